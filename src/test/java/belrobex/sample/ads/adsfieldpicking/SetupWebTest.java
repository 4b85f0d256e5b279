package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The setup jobs that reach the web service: administrative settings, uploads, resync. */
@RunWith(RobolectricTestRunner.class)
public class SetupWebTest {

    @After
    public void stop() throws Exception {
        WebStandIn.Stop();
    }

    static String Kept(String path) throws Exception {
        return new String(Files.readAllBytes(WebStandIn.File(path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void administrativeSettingsAreSavedAndSent() throws Exception {
        AskPassword gate = SetupTest.Gate();
        WebStandIn.Start();
        // This password leads past the gate to the administrative screen, as the Next call checks.
        SetupTest.Type(gate, "SETUP_PASSWORD_2");
        SetupAdministrative admin = AppTestSupport.Next(gate, SetupAdministrative.class);
        SetupTest.Text(admin, R.id.txtSetupOnlineFolder, "FARM3");
        ((RadioButton) admin.findViewById(R.id.rdLanguageSpanish)).setChecked(true);
        SetupTest.Text(admin, R.id.txtDefaultPrinterSerial, "PRN1");
        SetupTest.Text(admin, R.id.txtSetupDefaultCrew, "C9");
        SetupTest.Click(admin, "Save");

        assertEquals("FARM3", SetupTest.Option("Folder"));
        // Choosing Spanish stores DefaultLanguage as 2.
        assertEquals("2", SetupTest.Option("DefaultLanguage"));
        assertEquals("PRN1", SetupTest.Option("DefaultPrinterSerial"));
        assertEquals("C9", SetupTest.Option("DefaultCrew"));
        Intent next = shadowOf(admin).getNextStartedActivity();
        // After saving, the app moves on to ScanSingleActivity and passes CLOSE as EXTRA_PARAM.
        assertEquals(ScanSingleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CLOSE", next.getStringExtra("EXTRA_PARAM"));
        String sent = "devices/" + WebStandIn.DEVICE_ID + "/saveSetupAdministrative.txt";
        WebStandIn.Until(() -> WebStandIn.File(sent).exists());
        // The sent line holds the folder, language, printer serial and crew in that order, joined
        // by ' ;'.
        assertEquals("FARM3 ;2 ;PRN1 ;C9", Kept(sent));
    }

    @Test
    public void theDatabaseFileIsUploaded() throws Exception {
        Setup setup = SetupTest.OpenSetup();
        WebStandIn.Start();
        // strFileName becomes the start of the uploaded file's name, followed by an underscore.
        AppTestSupport.Exec("update SETUP set strFileName = 'DEV7'");
        SetupTest.Click(setup, "Upload database");
        File uploads = WebStandIn.File("uploads/database");
        WebStandIn.Until(() -> "Database has been uploaded successfully!".equals(ShadowToast.getTextOfLatestToast()));
        File[] stored = uploads.listFiles();
        assertEquals(1, stored.length);
        assertTrue(stored[0].getName().startsWith("DEV7_"));
        // The stored upload must match the on-device database byte for byte.
        assertArrayEquals(Files.readAllBytes(StartTest.DatabaseFile().toPath()), Files.readAllBytes(stored[0].toPath()));

        AskPassword gate = SetupTest.Gate();
        SetupTest.Type(gate, "SETUP_PASSWORD_2");
        SetupAdministrative admin = AppTestSupport.Next(gate, SetupAdministrative.class);
        AppTestSupport.Exec("update SETUP set strFileName = 'DEV8'");
        // The first success toast is cleared, so the wait below can only end on the second
        // upload's toast.
        ShadowToast.reset();
        SetupTest.Click(admin, "Upload database");
        WebStandIn.Until(() -> "Database has been uploaded successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // The upload from the administrative screen adds its own file under the new DEV8 prefix.
        assertEquals(1, uploads.listFiles((dir, name) -> name.startsWith("DEV8_")).length);
    }

    @Test
    public void rawDataOfADateRangeIsResent() throws Exception {
        Setup setup = SetupTest.OpenSetup();
        WebStandIn.Start();
        AppTestSupport.Exec("update SETUP set strFileName = 'DEV7'");
        AppTestSupport.Exec("update OPTIONS set Value = 'FARM5' where Entry = 'Folder'");
        // Four sent scans: one on the day before the range, two inside it and one after it. Only
        // the middle two are expected in the resent file.
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401041700000', '000000000001', 1)");
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401050715300', '000000001001', 1)");
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401061600000', '00000000LOGO', 1)");
        AppTestSupport.Exec("insert into RAWDATA (TimeStamp, Value, Sent) values ('202401070600000', '000000000002', 1)");
        SetupTest.Click(setup, "Resync data");
        ResyncActivity resync = AppTestSupport.Next(setup, ResyncActivity.class);
        SetupTest.Text(resync, R.id.txtStartDate, "20240105");
        SetupTest.Text(resync, R.id.txtEndDate, "20240106");
        SetupTest.Click(resync, "Resync");
        SetupTest.Yes();

        File sent = new File(Environment.getExternalStorageDirectory(), "ADSBelroBex/RawFiles/Sent");
        // The resent file appears in the Sent folder once its upload ends; the poll waits for
        // exactly one file there.
        WebStandIn.Until(() -> sent.list() != null && sent.list().length == 1);
        String name = sent.list()[0];
        assertTrue(name.startsWith("RecoveryPending") && name.endsWith("0DEV7.RAW"));
        // The file is moved, not copied: none with that name is left in the RawFiles folder above
        // Sent.
        assertFalse(new File(sent.getParentFile(), name).exists());
        String raw = Kept("uploads/raw/FARM5/" + name);
        assertTrue(raw.startsWith("H "));
        // After a header line that starts with H and ends with the DEV7 file-name setting, each
        // in-range scan is written as its timestamp, AD and its value, one per line.
        assertTrue(raw.endsWith(" 00 DEV7\n202401050715300 AD 000000001001\n202401061600000 AD 00000000LOGO\n"));
        // The upload log entry ends with the name of the file that was sent.
        assertTrue(AppTestSupport.Scalar("select strLog from MsRawUploadLogs").endsWith(" - " + name));
    }
}
