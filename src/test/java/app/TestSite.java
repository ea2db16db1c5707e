/*
 * Sets up a loopback image server and a temporary JSON database file whose image URLs point at
 * that server, plus helpers for storage permission and for waiting on background work. The
 * constructor points the firebase.database.file system property at the new file, and close puts
 * back the earlier value. A test must therefore build a site before starting any screen that loads
 * data, and close it after.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * For the tests: a loopback HTTP server that serves a small PNG for each path ending in .png (404
 * for any other), and a database file for the database stand-in whose image URLs point at it.
 */
public class TestSite {

    /**
     * Built once when the class loads: a blank 8 by 8 RGB PNG, served for every .png path.
     */
    public static final byte[] IMAGE = image();

    public final HttpServer server;
    public final String url;
    /**
     * Captured before the constructor overwrites it, so close can restore what the property held.
     */
    private final String previousDatabase = System.getProperty("firebase.database.file");

    public TestSite() throws IOException {
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 sends the 404 with no body. A PNG sends its exact byte length up
            // front.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? IMAGE.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(IMAGE);
                }
            }
            exchange.close();
        });
        server.start();
        // Uses the port actually bound and ends in a slash, so a name such as l1.png can be
        // appended directly.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Written with single quotes, then turned into JSON double quotes, and every U/ is
        // replaced by url. So 'U/l1.png' becomes url followed by l1.png.
        String json = ("{'admob': {'wallpapers-scaryclowen-horrorimage-creepyphoto': {'app_id': 'app', 'banner_id': 'banner',"
                + " 'interstitial_id': 'interstitial', 'appOpen_id': 'open', 'publisher_id': 'publisher'}},"
                + " 'Category': [{'name': 'Clowns', 'logo': 'U/clowns.png', 'image': ['U/c1.png', 'U/c2.png']},"
                + " {'name': 'Masks', 'logo': 'U/masks.png', 'image': ['U/m1.png']}],"
                + " 'LatestWallpapers': ['U/l1.png', 'U/l2.png', 'U/l3.png'],"
                + " 'TrendingWallpapers': ['U/t1.png', 'U/t2.png'], 'RandomWallpapers': ['U/r1.png']}")
                .replace('\'', '"').replace("U/", url);
        // Temporary, deleted when the JVM exits.
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        Files.write(database.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", database.getPath());
    }

    public void close() {
        server.stop(0);
        System.setProperty("firebase.database.file", previousDatabase);
    }

    /** Grants the storage permissions that the app asks for. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper, and lets time pass for the app's threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds. Each one moves main-looper time by 100 ms and sleeps 10 ms of real
        // time so background threads can progress, so the wait gives up after about 10 s of real
        // time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked again so that a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static byte[] image() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
