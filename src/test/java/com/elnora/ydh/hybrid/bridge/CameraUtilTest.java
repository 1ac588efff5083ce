/*
 * Checks CameraUtil.openCamera under Robolectric. With a camera app registered it must start an
 * image-capture intent for result whose output is a FileProvider content URI, the same one
 * getImageUri returns, for a file named by fourteen digits plus .jpeg. With external storage
 * mounted the file goes in a ydh folder on external storage; without it, and with no external
 * cache dir, the test expects the app's cache dir. With no app answering the intent, nothing
 * starts.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilTest {

    /** FileProvider keeps each authority's roots in a static cache, while each test has its own folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the support library's private field is
        // renamed; left uncleared, a later test would reuse roots built for an earlier test's
        // folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void openCameraStartsCaptureWithFileProviderUri() {
        // Set before openCamera so the mounted branch is the one taken.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = activityWithCamera(Activity.class);

        CameraUtil.getInstance().openCamera(activity, 7);

        // Pops the next recorded start; it gives null when nothing was started, as the last test
        // relies on.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.elnora.ydh.agents.fileProvider", output.getAuthority());
        // The stored URI must be the very one placed in the intent.
        assertEquals(CameraUtil.getInstance().getImageUri(), output);
        String path = CameraUtil.getInstance().getImagePath();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ydh").getAbsolutePath(), new File(path).getParent());
        assertTrue(path, new File(path).getName().matches("\\d{14}\\.jpeg"));
    }

    @Test
    public void withoutExternalStorageThePhotoGoesToTheCache() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity activity = activityWithCamera(NoExternalStorageActivity.class);

        CameraUtil.getInstance().openCamera(activity, 8);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertEquals("content", ((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The photo folder falls back to ydh under the app's internal cache dir.
        assertEquals(new File(activity.getCacheDir(), "ydh").getAbsolutePath(),
                new File(CameraUtil.getInstance().getImagePath()).getParent());
    }

    /** A device whose external storage is gone. */
    public static class NoExternalStorageActivity extends Activity {
        /**
         * Returning null makes the external cache directory unavailable for this activity.
         */
        @Override
        public File getExternalCacheDir() {
            return null;
        }
    }

    /** The device's part: a camera app that answers the capture intent. */
    private static Activity activityWithCamera(Class<? extends Activity> activityClass) {
        // setup drives the activity through create, start and resume before use.
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents sent through startActivity only match filters that list
        // CATEGORY_DEFAULT, so without it the camera would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
        return activity;
    }

    @Test
    public void withoutCameraAppNothingStarts() {
        // No camera is registered, so the capture intent resolves to no activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraUtil.getInstance().openCamera(activity, 7);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
