/*
 * Provides one shared instance holding two separate task pools, each built on first request under
 * its own lock, so creating one never waits on the other. Each TaskExecutor creates its
 * ThreadPoolExecutor only when its first non-null task arrives. Both pools have no core threads,
 * an Integer.MAX_VALUE thread cap and a 60-second idle timeout.
 */
package com.elnora.ydh.agents.utils.simple;

import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
	/**
	 * Being volatile lets the unlocked null check in getInstance see a fully constructed instance.
	 */
	private static volatile ThreadPoolManager instance = null;
	private TaskExecutor primaryExecutor = null;
	private Object primaryLock = new Object();
	private TaskExecutor secondaryExecutor = null;
	private Object secondaryLock = new Object();

	private ThreadPoolManager() {
	}

	public static ThreadPoolManager getInstance() {
		if (instance == null) {
			synchronized (ThreadPoolManager.class) {
				if (instance == null) {
					instance = new ThreadPoolManager();
				}
			}
		}
		return instance;
	}

	public TaskExecutor getPrimaryExecutor() {
		if (primaryExecutor == null) {
			synchronized (primaryLock) {
				if (primaryExecutor == null)
					primaryExecutor = new TaskExecutor(0, Integer.MAX_VALUE,
							60);
			}
		}
		return primaryExecutor;
	}

	public TaskExecutor getSecondaryExecutor() {
		if (secondaryExecutor == null) {
			synchronized (secondaryLock) {
				if (secondaryExecutor == null)
					secondaryExecutor = new TaskExecutor(0, Integer.MAX_VALUE,
							60);
			}
		}
		return secondaryExecutor;
	}

	public static class TaskExecutor {
		private ThreadPoolExecutor executor;
		private int corePoolSize;
		private int maximumPoolSize;
		private long keepAliveSeconds;

		public TaskExecutor(int corePoolSize, int maximumPoolSize,
				long keepAliveSeconds) {
			this.corePoolSize = corePoolSize;
			this.maximumPoolSize = maximumPoolSize;
			this.keepAliveSeconds = keepAliveSeconds;
		}

		/**
		 * A null task is ignored, so it never triggers pool creation.
		 */
		public synchronized void execute(Runnable runnable) {
			if (runnable == null)
				return;
			// The pool is created lazily on first use
			if (executor == null)
				executor = new ThreadPoolExecutor(corePoolSize,
						maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
						new SynchronousQueue<Runnable>(),
						Executors.defaultThreadFactory());
			// A SynchronousQueue holds no tasks, so each one goes straight to an idle thread or to
			// a newly started one.
			executor.execute(runnable);
		}

		public synchronized void remove(Runnable runnable) {
			// Returns early when no task or pool exists, or while the pool is shutting down but
			// has not yet terminated.
			if (runnable == null || executor == null || 
					(executor.isShutdown() && !executor.isTerminated()))
				return ;
			executor.getQueue().remove(runnable);
		}
	}
}
