/*
 * Base for the Robolectric tests. Before each test it starts a NewsApiServer on stubs/data and
 * makes it the HTTP proxy; after each test it stops the server and puts back the JVM proxy
 * properties. Subclasses call serve to swap the data, dataWithoutDefaultStream to build altered
 * data, launch to run the splash up to the screen it opens, and waitFor to poll while running the
 * main looper.
 */
package com.norrorel.vaishalinews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.NewsApiServer;

/** Runs the app on the news API stand-in, as stubs/run-app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public NewsApiServer server;
    public SplashScreenActivity splash;
    /**
     * These are read when the test instance is made, before startServer, so they keep the values
     * from before any server was installed.
     */
    private final String proxyHost = System.getProperty("http.proxyHost");
    private final String proxyPort = System.getProperty("http.proxyPort");

    @Before
    public void startServer() throws IOException {
        serve(Paths.get("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop();
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        // System.setProperty rejects null, so a property that was unset before is cleared instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    public void serve(Path data) throws IOException {
        // Stops the server from startServer before a test swaps in other data.
        if (server != null) {
            server.stop();
        }
        server = new NewsApiServer(data);
        server.useAsProxy();
    }

    /** The sample data with no default Genesys stream and 7 live users. */
    public static Path dataWithoutDefaultStream() throws IOException {
        Path news = Files.createDirectories(Files.createTempDirectory("data").resolve("api/v2/news"));
        Files.writeString(news.resolve("livetv"), Files.readString(Paths.get("stubs/data/api/v2/news/livetv"))
                .replace("\"IsDefault\": true", "\"IsDefault\": false"));
        Files.writeString(news.resolve("liveuser"), "{\"Total\": \"7\"}");
        // Three getParent calls climb from news past v2 and api to the temp root, which mirrors
        // the layout of stubs/data.
        return news.getParent().getParent().getParent();
    }

    /** Starts the app and returns the intent of the screen that the splash opens. */
    public Intent launch() {
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Peeks rather than pops, so the intent stays queued for getNextStartedActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    public static void waitFor(BooleanSupplier done) {
        // At most 400 rounds of 25 ms, about 10 s, before the final assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs the main-looper tasks queued meanwhile, such as AsyncTask results, which do not
            // run while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
