/*
 * Runs the downloader against a local MockWebServer while a five-byte partial file is already in
 * place, then polls until the observer reports an end. The server answers first with a full body
 * and then with a 416. The assertions expect an error report and an untouched partial file, so the
 * downloader's own request order decides which reply each of its calls gets.
 */
package com.priroren.stock.util.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The resumable file download: a partial file is continued by a ranged request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    /**
     * A fresh folder for each test, removed afterwards, holds the partial file and serves as the
     * download directory.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void refusedRangeLeavesThePartialFileAndReportsAnError() throws Exception {
        File partial = dir.newFile("app.apk");
        // The five bytes already on disk under the target name are what the downloader is expected
        // to continue from.
        Files.write(partial.toPath(), "abcde".getBytes(StandardCharsets.UTF_8));
        MockWebServer server = new MockWebServer();
        // Replies are served in queue order: a 200 with all ten bytes, then a 416 that refuses a
        // range.
        server.enqueue(new MockResponse().setBody("abcdefghij"));
        server.enqueue(new MockResponse().setResponseCode(416).setBody("bad range"));
        server.start();
        try {
            AtomicReference<String> end = new AtomicReference<>();
            FileDownloader.getInstance().download(server.url("/app.apk").toString(), dir.getRoot().getPath(), "app.apk",
                    new DownloadObserver() {
                        @Override
                        public void onFileReady(File file) {
                            end.set("ready");
                        }

                        @Override
                        public void onError(Throwable e) {
                            end.set("error");
                        }
                    });
            // The observer is called asynchronously, so the loop sleeps and idles the paused main
            // looper so that any callback posted to it runs. It tries up to 100 times, about five
            // seconds, and stops once a result is set.
            for (int i = 0; i < 100 && end.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull("the download ends", end.get());
            // The file must still hold abcde: the body of neither reply is written into it.
            assertEquals("the partial file", "abcde", new String(Files.readAllBytes(partial.toPath()), StandardCharsets.UTF_8));
            assertTrue("an error", "error".equals(end.get()));
        } finally {
            // Shutting the server down in finally frees its port even when an assertion fails.
            server.shutdown();
        }
    }
}
