/*
 * Exercises setup and administration from the hub through small helpers. Gate opens the password
 * screen, Type fills the password and clicks OK, Click finds a Button by its caption anywhere in
 * the window, and Yes confirms the latest alert. Click and Yes idle the main looper, so work
 * posted by a click has run before anything is asserted. The tests check which screen each
 * password leads to, that the setup screens save into the SETUP and OPTIONS tables and log the
 * save, and that drop, clear and folder settings act only behind their confirmations or passwords.
 * Saved values are read back with Option and AppTestSupport.Scalar.
 */
package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Setup and administration: the password gates and the setup screens, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /** The password screen that the hub's Setup entry opens. */
    static AskPassword Gate() {
        MainActivity hub = AppTestSupport.Hub(false);
        hub.findViewById(R.id.btnMainSetup).performClick();
        return AppTestSupport.Next(hub, AskPassword.class);
    }

    static void Type(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.txtSetupPassword)).setText(password);
        // The OK button is found by its caption, so a renamed caption breaks every password step.
        Click(screen, "OK");
    }

    /** Setup, entered from the hub with its password. */
    static Setup OpenSetup() {
        AskPassword gate = Gate();
        Type(gate, "setup_password_3");
        return AppTestSupport.Next(gate, Setup.class);
    }

    /** Clicks the button that shows this caption. */
    static void Click(Activity screen, String caption) {
        // The search starts at the decor view and walks it depth first, so the first Button with
        // that caption in the window is the one clicked.
        View button = Find(screen.getWindow().getDecorView(), caption);
        assertNotNull("no button " + caption, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View Find(View view, String caption) {
        // Only Button views match; contentEquals compares the caption with whatever CharSequence
        // the button holds.
        if (view instanceof Button && caption.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = Find(((ViewGroup) view).getChildAt(i), caption);
                if (found != null) return found;
            }
        }
        // Null when no view matches; Click turns that into a failed assertion naming the caption.
        return null;
    }

    /** Answers yes to the confirmation the screen shows. */
    static void Yes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Requiring the dialog to be showing keeps an old, dismissed dialog from being confirmed
        // by mistake.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void Text(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String Option(String entry) {
        return AppTestSupport.Scalar("select Value from OPTIONS where Entry = ?", entry);
    }

    @Test
    public void passwordsOpenSetupOrTheAdministrativeScreen() {
        AskPassword gate = Gate();
        Type(gate, "setup_password_1");
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(Setup.class.getName(), next.getComponent().getClassName());
        // The password was typed in lower case, and the extra carries it in upper case.
        assertEquals("SETUP_PASSWORD_1", next.getStringExtra("EXTRA_PASSWORD"));
        // The gate closes once it has forwarded, so it does not stay below Setup.
        assertTrue(gate.isFinishing());

        gate = Gate();
        Type(gate, "SETUP_PASSWORD_2");
        AppTestSupport.Next(gate, SetupAdministrative.class);

        // Delete and then insert leaves exactly one AdministrativeOption row.
        AppTestSupport.Exec("delete from OPTIONS where Entry = 'AdministrativeOption'");
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) values ('AdministrativeOption', '1')");
        gate = Gate();
        // With AdministrativeOption set to 1, the password that opened Setup before now leads to
        // SetupAdministrative.
        Type(gate, "SETUP_PASSWORD_1");
        AppTestSupport.Next(gate, SetupAdministrative.class);
    }

    @Test
    public void threeWrongPasswordsCloseTheGate() {
        AskPassword gate = Gate();
        Type(gate, "SETUP");
        // After two wrong entries, a toast warns and the gate stays open.
        Type(gate, "");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        Type(gate, "SETUP_PASSWORD_4");
        // The third wrong entry closes the gate without starting any screen.
        assertTrue(gate.isFinishing());
        assertEquals(null, shadowOf(gate).getNextStartedActivity());
    }

    @After
    public void stop() throws Exception {
        // Runs after every test of the class, including those that never started the web service.
        WebStandIn.Stop();
    }

    @Test
    public void setupLoadsAndSavesTheSettings() throws Exception {
        AskPassword gate = Gate();
        // The web service is started before the password is typed, so it is running when Setup
        // opens and when Save sends the settings.
        WebStandIn.Start();
        // The customer number is changed before Setup opens, so the check below shows that Setup
        // loads it from OPTIONS.
        AppTestSupport.Exec("update OPTIONS set Value = '4411' where Entry = 'CustomerNo'");
        Type(gate, "SETUP_PASSWORD_3");
        Setup setup = AppTestSupport.Next(gate, Setup.class);
        assertEquals("4411", ((EditText) setup.findViewById(R.id.txtSetupCustomerNo)).getText().toString());
        assertTrue(((RadioButton) setup.findViewById(R.id.rdSingleUser)).isChecked());

        Text(setup, R.id.txtSetupDefaultBadgeNo, "000123");
        Text(setup, R.id.txtSetupCountLunch, "30");
        Text(setup, R.id.txtSetupOnlineFolder, "FARM2");
        ((RadioButton) setup.findViewById(R.id.rdMultiUserGroup)).setChecked(true);
        ((RadioButton) setup.findViewById(R.id.rdSpeechRunningTotal)).setChecked(true);
        ((CheckBox) setup.findViewById(R.id.chkShowTicket)).setChecked(true);
        Click(setup, "Save");

        assertEquals("000123", AppTestSupport.Scalar("select strSetupDefaultBadgeNo from SETUP"));
        assertEquals("30", AppTestSupport.Scalar("select intCountLunch from SETUP"));
        // Picking rdMultiUserGroup is stored as 3; the customer screen's save below stores 2.
        assertEquals("3", AppTestSupport.Scalar("select intSetupIsGroup from SETUP"));
        assertEquals("FARM2", Option("Folder"));
        assertEquals("2", Option("Speech"));
        assertEquals("1", Option("ShowTicket"));
        // The customer number was not edited, so Save keeps it as loaded.
        assertEquals("4411", Option("CustomerNo"));
        assertEquals("1", AppTestSupport.Scalar("select count(*) from MsSetupScreenLogs where strLogs = 'Admin - Save Data'"));
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(ScanSingleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CLOSE", next.getStringExtra("EXTRA_PARAM"));
        // After saving, Setup returns to ScanSingleActivity with CLEAR_TOP and the CLOSE
        // parameter, and finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(setup.isFinishing());
        File sent = WebStandIn.File("devices/" + WebStandIn.DEVICE_ID + "/saveSetupNew.txt");
        // The test waits until the sent file exists rather than expecting it right after Save.
        WebStandIn.Until(sent::exists);
        String data = new String(Files.readAllBytes(sent.toPath()), StandardCharsets.UTF_8);
        // Values are matched together with their " ;" separators so that a partial match cannot
        // pass; " ;3 ;000123 ;" also shows that the group value sits directly before the default
        // badge.
        assertTrue(data, data.contains(" ;30 ;") && data.contains(" ;3 ;000123 ;") && data.contains(" ;FARM2 ;") && data.contains(" ;4411 ;"));
    }

    @Test
    public void customerSetupSavesItsSettings() {
        MainActivity hub = AppTestSupport.Hub(true);
        // The customer setup opens straight from the hub, with no password.
        hub.findViewById(R.id.btnMainSetupCustomer).performClick();
        SetupCustomer customer = AppTestSupport.Next(hub, SetupCustomer.class);
        Text(customer, R.id.txtSetupCountFirstBreak, "15");
        Text(customer, R.id.txtSetupDefaultCrew, "C7");
        ((CheckBox) customer.findViewById(R.id.chkShowPrinter)).setChecked(true);
        Click(customer, "Save");

        assertEquals("15", AppTestSupport.Scalar("select intCountFirstBreak from SETUP"));
        assertEquals("2", AppTestSupport.Scalar("select intSetupIsGroup from SETUP"));
        assertEquals("C7", Option("DefaultCrew"));
        assertEquals("1", Option("ShowPrinter"));
        assertEquals("1", AppTestSupport.Scalar("select count(*) from MsSetupScreenLogs where strLogs = 'Customer - Save Data'"));
        assertTrue(customer.isFinishing());
    }

    @Test
    public void theDatabaseIsDroppedAndMadeAgainBehindItsPassword() {
        MainActivity hub = AppTestSupport.Hub(true);
        // A badge row and a non-default folder are seeded so that the drop visibly empties BADGES
        // and resets Folder to its default.
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, ButtonID, Description) values ('1001', 'Employee', '1001', 'ANA')");
        AppTestSupport.Exec("update OPTIONS set Value = 'OLD' where Entry = 'Folder'");
        hub.findViewById(R.id.btnMainSetupCustomer).performClick();
        SetupCustomer customer = AppTestSupport.Next(hub, SetupCustomer.class);
        Click(customer, "Drop database");
        // peek leaves the intent queued so that Next can still start the gate, and the intent is
        // kept to hand the result back below.
        Intent ask = shadowOf(customer).peekNextStartedActivity();
        AskPasswordDatabaseDrop gate = AppTestSupport.Next(customer, AskPasswordDatabaseDrop.class);
        // The setup password is refused here; only the drop password is accepted.
        Type(gate, "SETUP_PASSWORD_1");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        Type(gate, "fcfcok");
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
        // The gate's RESULT_OK is delivered to the customer screen by hand, which then performs
        // the drop.
        shadowOf(customer).receiveResult(ask, Activity.RESULT_OK, new Intent());

        assertEquals("0", AppTestSupport.Scalar("select count(*) from BADGES"));
        assertEquals("JIMTEST", Option("Folder"));
        // Before dropping, the database is backed up under the ADSBelroBex folder of external
        // storage, and exactly one backup file is expected.
        File[] backups = new File(Environment.getExternalStorageDirectory(), "ADSBelroBex")
                .listFiles((dir, name) -> name.startsWith("ADSBelroBexDB_BU"));
        assertEquals(1, backups.length);
    }

    @Test
    public void clearDataAndClearJsonDataEmptyTheirTables() {
        Setup setup = OpenSetup();
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, ButtonID, Description) values ('1001', 'Employee', '1001', 'ANA')");
        AppTestSupport.Exec("insert into MsTempJson (strTipe, strMessage, strStatus) values ('T', '{}', '0')");
        // Clear JSON data empties MsTempJson only; the BADGES row survives, as checked below.
        Click(setup, "Clear JSON data");
        Yes();
        assertEquals("All data has been cleared!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsTempJson"));
        assertEquals("1", AppTestSupport.Scalar("select count(*) from BADGES"));

        AppTestSupport.Exec("insert into MsClamshell default values");
        // Clear data empties BADGES and the MsClamshell row added just before.
        Click(setup, "Clear data");
        Yes();
        assertEquals("All data has been cleared!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppTestSupport.Scalar("select count(*) from BADGES"));
        assertEquals("0", AppTestSupport.Scalar("select count(*) from MsClamshell"));
    }

    @Test
    public void theOnlineFolderIsSetBehindItsPassword() {
        ClamshellTrackerActivity tracker = TicketTest.tracker(AppTestSupport.Hub(true), "2");
        shadowOf(tracker).clickMenuItem(R.id.action_settings);
        Settings settings = AppTestSupport.Next(tracker, Settings.class);
        EditText password = settings.findViewById(R.id.txtPassword);
        EditText folder = settings.findViewById(R.id.txtOnlineFolder);
        assertEquals("JIMTEST", folder.getText().toString());
        shadowOf(settings).setCurrentFocus(password);
        // A setup password is not the settings password, so the folder field stays hidden.
        password.setText("SETUP_PASSWORD_1");
        settings.findViewById(R.id.imageButtonPass).performClick();
        assertEquals(View.GONE, folder.getVisibility());

        password.setText("YOUR_SETTINGS_PASSWORD");
        settings.findViewById(R.id.imageButtonPass).performClick();
        // The settings password shows the folder field and enables it for editing.
        assertEquals(View.VISIBLE, folder.getVisibility());
        assertTrue(folder.isEnabled());
        folder.setText("FARM9");
        settings.findViewById(R.id.imageButtonSave).performClick();
        assertEquals("FARM9", Option("Folder"));
        // The result code is 1, which is Activity.RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }
}
