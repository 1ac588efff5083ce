/*
 * Checks that each ThreadPoolManager executor accepts a null task without throwing and still runs
 * the next task on a thread other than the caller's.
 */
package com.elnora.ydh.agents.utils.simple;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadPoolManagerTest {

    private static void assertRunsOnPoolThread(ThreadPoolManager.TaskExecutor executor) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // Must not throw; the task queued after it proves the pool still works.
        executor.execute(null);
        executor.execute(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // The 5-second wait fails the test rather than hanging if the task never runs.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());
    }

    @Test
    public void bothPoolsRunTasksAndDropNull() throws InterruptedException {
        assertRunsOnPoolThread(ThreadPoolManager.getInstance().getPrimaryExecutor());
        assertRunsOnPoolThread(ThreadPoolManager.getInstance().getSecondaryExecutor());
    }
}
