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
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** From the app's start through the hub's Setup entry, with the stand-in serving its folder. */
    private Setup openSetup() throws Exception {
        Setup setup = SetupTest.OpenSetup();
        WebStandIn.Start();
        return setup;
    }

    @Test
    public void downloadSavesTheInstallerAndOpensTheInstaller() throws Exception {
        Setup setup = openSetup();
        byte[] installer = "PK installer".getBytes("UTF-8");
        Files.write(WebStandIn.File("ADSFieldPicking.apk").toPath(), installer);

        setup.findViewById(R.id.btnDownload).performClick();
        DownloadAPK download = AppTestSupport.Next(setup, DownloadAPK.class);
        WebStandIn.Until(download::isFinishing);

        File saved = new File(Environment.getExternalStorageDirectory(), "Download/ADSFieldPicking.apk");
        assertArrayEquals(installer, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(download).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://belrobex.sample.ads.adsfieldpicking.fileprovider/download/ADSFieldPicking.apk",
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
