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

/** Setup's download button sends unsent rows, fetches the installer from the web service and opens the system installer. */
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
        // The installer app gets read access to the saved file through this grant flag on the
        // intent.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://belrobex.sample.ads.adsfieldpicking.fileprovider/download/ADSFieldPicking.apk",
                install.getData().toString());
    }

    @Test
    public void unsentRowsGoToTheRawDataUploadBeforeTheDownload() throws Exception {
        Setup setup = openSetup();
        // strFileName and the Folder option decide where the upload goes and what its header
        // holds. With DEV7 and FARM5, the upload lands under uploads/raw/FARM5/. It starts with "H
        // ", its header line ends in " 00 DEV7", and it has one line per row: timestamp, AD,
        // value.
        AppTestSupport.Exec("update SETUP set strFileName = 'DEV7'");
        AppTestSupport.Exec("update OPTIONS set Value = 'FARM5' where Entry = 'Folder'");
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401050715300', '000000001001', 0)");

        setup.findViewById(R.id.btnDownload).performClick();
        AppTestSupport.Next(setup, DownloadAPK.class);
        // The row is expected to be marked sent as soon as DownloadAPK has opened, before the
        // upload file is awaited.
        assertEquals("0", AppTestSupport.Scalar("select count(*) from RAWDATA where Sent = 0"));
        File sent = new File(Environment.getExternalStorageDirectory(), "ADSBelroBex/RawFiles/Sent");
        WebStandIn.Until(() -> sent.list() != null && sent.list().length == 1);
        String raw = new String(Files.readAllBytes(WebStandIn.File("uploads/raw/FARM5/" + sent.list()[0]).toPath()), "UTF-8");
        assertTrue(raw, raw.startsWith("H ") && raw.endsWith(" 00 DEV7\n202401050715300 AD 000000001001\n"));

        // Customer setup: the same, and its download goes on too.
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401050716300', '000000001002', 0)");
        // Goes back to the hub for the customer flow. The RAWDATA row inserted just above is the
        // one this flow must upload.
        MainActivity hub = AppTestSupport.Hub(true);
        AppTestSupport.Exec("update SETUP set strFileName = 'DEV8'");   // another file name, even within the same second
        hub.findViewById(R.id.btnMainSetupCustomer).performClick();
        SetupCustomer customer = AppTestSupport.Next(hub, SetupCustomer.class);
        customer.findViewById(R.id.btnDownload).performClick();
        AppTestSupport.Next(customer, DownloadAPK.class);
        // The second upload is told apart from the first by its file name ending, which comes from
        // DEV8.
        WebStandIn.Until(() -> sent.list((dir, name) -> name.endsWith("0DEV8.RAW")).length == 1);
    }

    @Test
    public void customerSetupsSecondInstallerFollowsTheUnsentRows() throws Exception {
        MainActivity hub = AppTestSupport.Hub(true);
        WebStandIn.Start();
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401050715300', '000000001001', 0)");

        hub.findViewById(R.id.btnMainSetupCustomer).performClick();
        SetupCustomer customer = AppTestSupport.Next(hub, SetupCustomer.class);
        // The label's V25 becomes the EXTRA_PARAM of the DownloadAPK intent, as checked below.
        SetupTest.Click(customer, "Download installer (V25)");
        DownloadAPK download = AppTestSupport.Next(customer, DownloadAPK.class);

        // The unsent row is expected to be marked sent before this second installer's download
        // screen opens too.
        assertEquals("0", AppTestSupport.Scalar("select count(*) from RAWDATA where Sent = 0"));
        assertEquals("V25", download.getIntent().getStringExtra("EXTRA_PARAM"));
    }

    @Test
    public void missingInstallerIsReportedAndNothingIsInstalled() throws Exception {
        Setup setup = openSetup();

        setup.findViewById(R.id.btnDownload).performClick();
        DownloadAPK download = AppTestSupport.Next(setup, DownloadAPK.class);
        TextView message = download.findViewById(R.id.txtDownloadAPKMessage);
        WebStandIn.Until(() -> message.getText().toString().startsWith("Download failed"));

        assertEquals("Download failed: HTTP 404", message.getText().toString());
        // On failure no installer intent is started and no partial file is left in Download.
        assertNull(shadowOf(download).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/ADSFieldPicking.apk").exists());
    }
}
