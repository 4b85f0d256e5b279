package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.fail;

import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import webservice.WebServiceStandIn;

/**
 * Shared test step: the web service stand-in (stubs/server) on a free local port, with the app
 * pointed at it through OPTIONS 'OverrideUrlServer'. Call Start() after the app's start (the
 * database must exist), Stop() in @After. What the stand-in keeps is under Folder():
 * devices/{DEVICE_ID}/{method}.txt, devices/{DEVICE_ID}/teams/{yyyy-MM-dd}.txt,
 * devices/{DEVICE_ID}/reviews/{dbName}.txt, uploads/database/, uploads/raw/{folder}/.
 */
public final class WebStandIn {

    /** The device's Android ID while the stand-in runs, the deviceId the app sends. */
    public static final String DEVICE_ID = "testdevice01";

    private static HttpServer server;
    private static File folder;

    private WebStandIn() {
    }

    /** Starts the stand-in and points the app at it; returns its folder (installers go there). */
    public static File Start() throws IOException {
        folder = Files.createTempDirectory("webstandin").toFile();
        server = WebServiceStandIn.Start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), folder);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
        AppTestSupport.Exec("DELETE FROM OPTIONS WHERE Entry = 'OverrideUrlServer'");
        AppTestSupport.Exec("INSERT INTO OPTIONS (Entry, Value) VALUES ('OverrideUrlServer', ?)",
                "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort());
        return folder;
    }

    public static void Stop() throws IOException {
        if (server != null) {
            server.stop(0);
            server = null;
            try (Stream<Path> files = Files.walk(folder.toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /**
     * Waits (up to 20 s) until the condition holds, running the main looper meanwhile, so that the
     * answers of the app's background calls (AsyncTask, Volley) are delivered.
     */
    public static void Until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("the answer did not come in time");
    }

    /** The stand-in's folder. */
    public static File Folder() {
        return folder;
    }

    /** A file the stand-in keeps, relative to its folder. */
    public static File File(String path) {
        return new File(folder, path);
    }
}
