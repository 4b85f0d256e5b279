package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** B7: Setup's download button fetches the installer from the web service and opens the system installer. */
@RunWith(RobolectricTestRunner.class)
public class WebDownloadTest {

    @After
    public void tearDown() throws Exception {
        WebStandIn.Stop();
    }

    /** From the app's start to Setup, with the stand-in serving its folder (the hub's Setup entry comes with area B). */
    private Setup openSetup() throws Exception {
        AppTestSupport.Hub(false);
        WebStandIn.Start();
        AskPassword ask = Robolectric.buildActivity(AskPassword.class).setup().get();
        ((EditText) ask.findViewById(R.id.txtSetupPassword)).setText("SETUP_PASSWORD_3");
        ask.onOK(null);
        return AppTestSupport.Next(ask, Setup.class);
    }

    @Test
    public void downloadSavesTheInstallerAndOpensTheInstaller() throws Exception {
        Setup setup = openSetup();
        byte[] installer = "PK installer V25".getBytes("UTF-8");
        Files.write(WebStandIn.File("ADSFieldPickingV25.apk").toPath(), installer);

        setup.findViewById(R.id.btnDownload25).performClick();
        DownloadAPK download = AppTestSupport.Next(setup, DownloadAPK.class);
        WebStandIn.Until(download::isFinishing);

        File saved = new File(Environment.getExternalStorageDirectory(), "Download/ADSFieldPickingV25.apk");
        assertArrayEquals(installer, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(download).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://belrobex.sample.ads.adsfieldpicking.fileprovider/download/ADSFieldPickingV25.apk",
                install.getData().toString());
    }

    @Test
    public void missingInstallerIsReportedAndNothingIsInstalled() throws Exception {
        Setup setup = openSetup();

        setup.findViewById(R.id.btnDownload).performClick();
        DownloadAPK download = AppTestSupport.Next(setup, DownloadAPK.class);
        TextView message = download.findViewById(R.id.txtDownloadAPKMessage);
        WebStandIn.Until(() -> message.getText().toString().startsWith("Download failed"));

        assertEquals("Download failed: HTTP 404", message.getText().toString());
        assertNull(shadowOf(download).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/ADSFieldPicking.apk").exists());
    }
}
