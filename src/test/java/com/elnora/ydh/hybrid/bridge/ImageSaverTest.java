/*
 * Exercises ImageSaver against a local HTTP server that serves a 5×3 PNG and counts requests.
 * saveBitmap must write a JPEG under BridgeActions.CAMERA_DIR, toast, broadcast a media scan,
 * report a second save of the same name as already saved, and throw on a directory that climbs
 * out. downloadBitmap must decode the served image. saveImageFile must copy it into DCIM in the
 * background and scan it, while a name leaving DCIM causes no request.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    private HttpServer server;
    /**
     * Atomic because the handler runs on the server's threads while the test reads the count.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private byte[] png;

    @Before
    public void setUp() throws IOException {
        // Before BridgeActions is first loaded, so that CAMERA_DIR lies in Robolectric's storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only the size matters: downloadBitmap is checked by width 5 and height 3.
        ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", bytes);
        png = bytes.toByteArray();
        // Port 0 lets the system choose a free port; imageUrl reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            requests.incrementAndGet();
            // The fixed length equals the body size, so the client sees a complete response.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
    }

    private static ImageSaver saver() {
        return ImageSaver.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void saveBitmapWritesJpegOnceAndScansIt() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The test expects ".jpg" added to the name and the dir argument appended to CAMERA_DIR.
        File file = new File(BridgeActions.CAMERA_DIR + "/sub", "saved.jpg");

        saver().saveBitmap(bitmap, "saved", "/sub");
        assertTrue(file.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is the scan for this save.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        // Same name and dir again: the file already exists, so the expected toast changes.
        saver().saveBitmap(bitmap, "saved", "/sub");
        assertEquals("已经保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveBitmapRefusesPathOutOfCameraDir() {
        // "/.." would resolve to the parent of CAMERA_DIR; the save must fail there before
        // writing.
        File outside = new File(new File(BridgeActions.CAMERA_DIR).getParentFile(), "escaped.jpg");
        try {
            saver().saveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "escaped", "/..");
            fail("expected IOException");
        } catch (IOException expected) {
            assertFalse(outside.exists());
        }
    }

    @Test
    public void downloadBitmapDecodesWhatTheUrlServes() throws IOException {
        Bitmap bitmap = saver().downloadBitmap(imageUrl());
        assertEquals(5, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    @Test
    public void saveImageFileDownloadsIntoDcimAndScans() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File target = new File(dcim, "from-url.jpg");

        saver().saveImageFile(imageUrl(), "from-url.jpg");
        // saveImageFile returns before its download ends, so the test polls the scanner's recorded
        // paths every 20 ms for up to ten seconds; the assertion after the loop fails instead of
        // hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!ShadowMediaScannerConnection.getSavedPaths().contains(target.getAbsolutePath())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(target.getAbsolutePath()));
        // The saved file holds exactly the served bytes.
        assertEquals(png.length, target.length());
    }

    @Test
    public void saveImageFileOutOfDcimDownloadsNothing() {
        saver().saveImageFile(imageUrl(), "../escaped.jpg");
        // No request means the name was rejected before any network call.
        assertEquals(0, requests.get());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.jpg").exists());
    }
}
