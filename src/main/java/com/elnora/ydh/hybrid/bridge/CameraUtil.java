/*
 * Launches the system camera so it writes a full-size photo to a file this class picks, and
 * remembers that file for the caller. openCamera picks a timestamped file, turns it into a URI
 * another app may write to, grants access and starts the capture. After the activity result
 * arrives, the caller reads getImagePath or getImageUri. Both fields live on one process-wide
 * instance, so each launch replaces the previous values. A launch that is skipped (no camera app,
 * or no file) leaves the old values in place.
 */
package com.elnora.ydh.hybrid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraUtil {


    private static final String CAMERA_TAG = "CameraUtil";
    private static final String JPEG_SUFFIX = ".jpeg";

    /**
     * This is null until the first successful launch. Afterwards it always names the file given to
     * the most recent launch, even if that capture was cancelled.
     */
    private String imagePath;
    /**
     * This refers to the same file as imagePath: a content URI on Android 7.0 and later, a file
     * URI before that.
     */
    private Uri imageUri;

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {

        return imageUri;
    }

    /**
     * getInstance first touches this holder class, and JVM class initialization creates INSTANCE
     * exactly once at that moment.
     */
    private static class InstanceHolder {
        private static CameraUtil INSTANCE = new CameraUtil();
    }

    private CameraUtil(){}

    public static CameraUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * 拍照功能
     *
     * @param code 请求码
     */
    public void openCamera(Activity activity,int code) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有相机
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // A failure here is only printed; photoFile stays null and the launch below is
                // skipped.
                photoFile = createImageFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                //保存照片路径
                imagePath = photoFile.getAbsolutePath();
                // The camera app writes the full-size image to this URI rather than returning it
                // in the result intent, so the file is the only place the photo ends up.
                imageUri = getUriForFile(photoFile, activity);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Before Lollipop the write flag on the intent does not reach the EXTRA_OUTPUT Uri,
                // so every matching camera app is granted access by package.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<ResolveInfo> resInfoList = activity.getApplicationContext().getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.getApplicationContext().grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
                // The result comes back to this activity's onActivityResult under the given
                // request code. The photo is then read from getImagePath, not from the result
                // data.
                activity.startActivityForResult(cameraIntent, code);
            }
        }
    }

    /**
     * 获得uri
     *
     * @param file 文件
     * @param context 上下文
     * @return 返回文件的uri
     */
    public static Uri getUriForFile(File file, Context context) {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context applicationContext = context.getApplicationContext();
            imageUri = FileProvider.getUriForFile(applicationContext,
                    applicationContext.getPackageName() + ".fileProvider", file);
        } else {
            // Older versions accept a plain file URI, which the camera app can open directly.
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * 创建图片文件
     * @return 以当前时间命名的图片文件
     * @throws IOException
     */
    private File createImageFile(Context context) throws IOException {
        String state = Environment.getExternalStorageState();
        File fileDir;
        // When external storage is mounted, the photo goes under the shared storage root.
        // Otherwise the app's external cache is tried, and the null check below falls back further
        // to internal cache.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            fileDir = Environment.getExternalStorageDirectory();
        }else {
            //获取cache目录
            fileDir = context.getExternalCacheDir();
        }
        if (fileDir == null) {
            // No external storage at all: the app's own cache, shared through FileProvider too.
            fileDir = context.getCacheDir();
        }
        // The ydh folder is created on demand. The mkdirs result is ignored, so a failure only
        // shows when the camera app tries to write.
        File pictureDir = new File(fileDir.getAbsolutePath()+"/ydh/");
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        // The resulting names have one-second resolution. Two launches within the same second
        // therefore point at the same file, and the later capture replaces the earlier one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault());
        String timeStamp = simpleDateFormat.format(new Date());
        String fileName = timeStamp + JPEG_SUFFIX;
        // Only a File object is returned; the file itself is created by the camera app when it
        // writes the photo.
        return new File(pictureDir,fileName);
    }
}
