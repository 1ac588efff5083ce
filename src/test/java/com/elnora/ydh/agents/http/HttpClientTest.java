/*
 * Checks the two failure reports of HttpClient.download against local endpoints: a status outside
 * 2xx comes back as itself with no file written, and a refused connection comes back as -1.
 */
package com.elnora.ydh.agents.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elnora.ydh.agents.data.bean.base.MResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Downloads url and gives the code that onError reports. */
    private static int downloadError(String url, File file) throws Exception {
        // The future carries the error code from the pool thread to the test thread; an unexpected
        // success completes it exceptionally so get throws, and the 10-second limit turns a
        // missing callback into a TimeoutException.
        CompletableFuture<Integer> error = new CompletableFuture<>();
        HttpClient.getInstance().download(url, file.getAbsolutePath(), 1, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(MResponse mResponse, int type) {
            }

            @Override
            public void onSuccess(File downloadFile, int reqType) {
                error.completeExceptionally(new AssertionError("unexpected success"));
            }

            @Override
            public void onProgress(long progress, boolean done, int requestCode) {
            }

            @Override
            public void onError(int errorCode) {
                error.complete(errorCode);
            }
        });
        return error.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void statusOutside2xxReportsItAndWritesNoFile() throws Exception {
        // Port 0 takes a free port, and a server with no context answers 404 to every path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            File file = new File(folder.getRoot(), "missing.jpg");
            assertEquals(404, downloadError("http://127.0.0.1:" + server.getAddress().getPort() + "/missing", file));
            assertFalse(file.exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedConnectionReportsMinusOne() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(-1, downloadError("http://127.0.0.1:" + port + "/image.png", new File(folder.getRoot(), "x.jpg")));
    }
}
