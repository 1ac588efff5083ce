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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilTest {

    @Test
    public void openCameraStartsCaptureWithFileProviderUri() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The device's part: a camera app that answers the capture intent.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);

        CameraUtil.getInstance().openCamera(activity, 7);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.elnora.ydh.agents.fileProvider", output.getAuthority());
        assertEquals(CameraUtil.getInstance().getImageUri(), output);
        String path = CameraUtil.getInstance().getImagePath();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ydh").getAbsolutePath(), new File(path).getParent());
        assertTrue(path, new File(path).getName().matches("\\d{14}\\.jpeg"));
    }

    @Test
    public void withoutCameraAppNothingStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraUtil.getInstance().openCamera(activity, 7);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
