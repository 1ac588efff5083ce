/*
 * Checks under Robolectric that the host creates the manifest's AppApplication and that its
 * onCreate makes getInstance return that same object.
 */
package com.elnora.ydh.agents.app;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void hostStartsTheManifestApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.getInstance());
    }
}
