/*
 * Saves images to device storage in two ways. saveBitmap writes an already decoded Bitmap as a
 * JPEG under BridgeActions.CAMERA_DIR. saveImageFile hands a URL to HttpClient, which downloads it
 * straight into the public DCIM directory. downloadBitmap fetches and decodes an image, producing
 * the Bitmap that saveBitmap expects. Before writing, both save paths use isWithinDir to confirm
 * the resolved target stays inside its base directory, and afterwards they tell the media scanner
 * about the new file.
 */
package com.elnora.ydh.hybrid.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.elnora.ydh.agents.http.HttpClient;
import com.elnora.ydh.agents.utils.simple.FlagUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaver {

    /**
     * Created by the first getInstance call and kept for the life of the process. The Context
     * passed to later getInstance calls is ignored.
     */
    private static ImageSaver INSTANCE = null;
    Context context = null;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public static ImageSaver getInstance(Context context) {
        if(INSTANCE == null) {
            INSTANCE  = new ImageSaver(context);
        }
        return INSTANCE;
    }

    /**
     * This does blocking network I/O, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. It returns null when the bytes cannot be decoded as an image,
     * and the stream is closed in every case.
     */
    public Bitmap downloadBitmap(String url) throws IOException {
        URLConnection conn = new URL(url).openConnection();
        conn.connect();
        InputStream in = conn.getInputStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public void saveBitmap(final Bitmap bitmap, String fileName, String subFile) throws IOException{
        // subFile is appended as raw text, so it should start with a separator. For example,
        // subFile "/shop" with fileName "a" targets CAMERA_DIR/shop/a.jpg.
        String filePath = BridgeActions.CAMERA_DIR + subFile;
        File baseDir = new File(BridgeActions.CAMERA_DIR);
        File dirFile = new File(filePath);
        final File file = new File(filePath, fileName + ".jpg");
        // Canonical paths resolve ".." segments, so a subFile of "/../../x" lands outside
        // CAMERA_DIR. It is rejected here, before any directory is created.
        if (!isWithinDir(baseDir, dirFile) || !isWithinDir(baseDir, file)) {
            throw new IOException("Invalid image path: " + file.getPath());
        }
        // The mkdirs result is ignored; if it fails, createNewFile below throws IOException.
        if(!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // An existing file with this name is never overwritten; the user only sees the
        // already-saved toast.
        if(!file.exists()) {

            file.createNewFile();
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            boolean saved = false;
            try {
                // compress answers false when the stream fails, for example on a full disk.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                    os.flush();
                    saved = true;
                }
            } finally {
                // Closing comes before the delete so the file handle is released first.
                os.close();
                // A partial file would make each later save of this name say "已经保存".
                if (!saved) {
                    file.delete();
                }
            }
            if (!saved) {
                throw new IOException("Could not write image: " + file.getPath());
            }
            // Toast.makeText needs a thread with a Looper, so this method has to be called from
            // the main thread. The download should happen elsewhere beforehand.
            notifyMediaScanner(file.getPath(),context.getApplicationContext());
            Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(context, "已经保存", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * 保存图片到相册
     *
     * @param fileName 图片名称
     */
    public void saveImageFile(String url, String fileName) {

        // 获取存储路径
        String savePath = "";
        // When storage is mounted the target is the public DCIM folder. Otherwise it is the fixed
        // /mnt/sdcard path, not a DCIM folder.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            savePath = path.getAbsolutePath();
        } else {
            savePath = "/mnt/sdcard";
        }

        Log.d("saveImage", "saveImageFile: fileName:" + fileName + ",SAVE_PATH:" + savePath);
        File saveDir = new File(savePath);
        // mkdir creates only the last level, unlike the mkdirs calls used elsewhere in this class.
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        // fileName is used as given, so it must carry its own extension. The scan below labels the
        // file image/jpeg whatever that extension is.
        File file = new File(saveDir, fileName);
        // A name such as "../x" is logged and dropped here, with no download started and nothing
        // reported to the caller.
        if (!isWithinDir(saveDir, file)) {
            Log.w("saveImage", "saveImageFile: invalid fileName:" + fileName);
            return;
        }
        String filePath = file.getAbsolutePath();
        // The download runs asynchronously, so this method returns before it finishes. Success and
        // failure only reach the log; the caller gets nothing back.
        HttpClient.getInstance().download(url, filePath, 417, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(MResponse mResponse ,int type) {

            }

            @Override
            public void onSuccess(File downloadFile , int reqType) {
                // The file is scanned by the path captured before the download, with an explicit
                // MIME type, so the gallery picks it up.
                MediaScannerConnection.scanFile(context.getApplicationContext() ,
                        new String[]{filePath} ,
                        new String[]{"image/jpeg"} ,
                        null);
                FlagUtils.printLog("图片保存到:" + downloadFile.getParent() + "文件夹");
            }

            @Override
            public void onProgress(long progress, boolean done, int requestCode) {

            }

            @Override
            public void onError(int errorCode) {
                FlagUtils.printLog("保存失败,请确保手机存储权限打开");
            }
        });
    }

    /**
     * The separator is appended before startsWith so that sibling folders don't count as inside.
     * With base /a/Camera, the path /a/Camera2/x fails the prefix /a/Camera/. A path equal to the
     * base counts as inside, and any IOException during resolution counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 发送广播通知系统图库更新相册
     *
     * @param filePath 图片文件路径
     */
    public void notifyMediaScanner(String filePath, Context context) {
        // This uses the scan-file broadcast with a file URI, while saveImageFile calls
        // MediaScannerConnection.scanFile instead.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
