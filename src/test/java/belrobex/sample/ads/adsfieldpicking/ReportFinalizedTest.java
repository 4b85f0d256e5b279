/*
 * Drives the finalized sign-off screens from the hub through Robolectric, checking the totals
 * shown, the stored log row and each way a badge can be entered. OpenFinalized is the shared start
 * of all four tests: it seeds Ann's day and three MsDTReport rows for employee 501, walks from the
 * hub to the parameter screen and picks the start date, so each test begins with the date range
 * already set. From there the tests enter a badge by typing, reader broadcast, NFC tag or camera
 * result. They check that the report screen is started for 501 once per badge, or that a message
 * is shown instead. The sign-off test goes on through the signature pad and the confirm dialog and
 * reads the result back from MsFinalizedReportLog.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.ReportSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Finalized sign-off: badge, dates, the MsDTReport totals, signature, confirm. */
@RunWith(RobolectricTestRunner.class)
public class ReportFinalizedTest {

    /** From the hub to the finalized report's badge and date screen, with Ann's totals of two weeks in March 2024. */
    private static ReportDTFinalizedParameterActivity OpenFinalized() {
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        Option("DTDatabaseName", "DT");
        // Rows 1 and 2 fall inside the 03/04–03/17 range picked below and row 3 (03/20) falls
        // outside it, so the expected totals are 8:00:00 regular (28800 s), 1:00:00 overtime (3600
        // s), 0:30:00 lunch, 0:10:00 break and 40 + 2 = 42 counts.
        AppTestSupport.Exec("insert into MsDTReport (ID, EmployeeID, WorkDate, ProfileID, OTLevel, TotalTime, LunchTime, BreakTime, Counts) values "
                + "(1, '501', '20240305', 'P1', 'REG', 28800, 1800, 600, 40), (2, '501', '20240306', 'P1', 'OT', 3600, 0, 0, 2), (3, '501', '20240320', 'P1', 'REG', 28800, 1800, 600, 9)");
        hub.findViewById(R.id.btnMainViewReport).performClick();
        ViewReport view = AppTestSupport.Next(hub, ViewReport.class);
        Spinner spinner = view.findViewById(R.id.spinnerViewReport);
        spinner.setSelection(Labels(spinner).indexOf("Finalized Report"));
        shadowOf(Looper.getMainLooper()).idle();
        ReportDTFinalizedParameterActivity parameter = AppTestSupport.Next(view, ReportDTFinalizedParameterActivity.class);
        // Empties the view screen's record of started activities, so nothing from this walk is
        // left queued there.
        shadowOf(view).clearNextStartedActivities();
        PickDate(parameter, R.id.btnStartDate, 2024, 3, 4);
        // The end date follows from the start: 03/04 plus 13 days gives 03/17, a two-week range.
        assertEquals("03/17/2024", Text(parameter, R.id.txtEndDate));
        return parameter;
    }

    @Test
    public void signOffStoresTheTotalsAndTheSignature() {
        ReportDTFinalizedParameterActivity parameter = OpenFinalized();
        ((EditText) parameter.findViewById(R.id.txtScanBadgeInput)).setText("101");
        parameter.findViewById(R.id.btnScanBadgeOK).performClick();
        Activity report = StartNext(parameter);
        assertEquals(ReportDTFinalizedActivity.class, report.getClass());
        // A header row and a value row, each joined by '|'; because the 03/20 row is left out, the
        // count reads 42 rather than 51.
        assertEquals("Reg Time|Over Time|Double Time|T. Lunch|T. Break|T. Count\n8:00:00|1:00:00|0:00:00|0:30:00|0:10:00|42\n", Rows(report));

        report.findViewById(R.id.btnSignEmployee).performClick();
        // The employee signature is requested with code 1, and receiveResult below must carry that
        // same intent back.
        ShadowActivity.IntentForResult sign = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(1, sign.requestCode);
        SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class, sign.intent).setup().get();
        View padView = ((ViewGroup) pad.findViewById(R.id.layoutSignaturePad)).getChildAt(0);
        // Down, move and up at different points draw one stroke on the pad's first child view, so
        // the save has a drawing to write to the file checked below.
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 60, 40, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 90, 20, 0));
        pad.findViewById(R.id.btnSignatureSave).performClick();
        Intent signed = shadowOf(pad).getResultIntent();
        String path = signed.getStringExtra("prmPath");
        assertTrue(new File(path).isFile());
        // Hands the pad's result code and intent to the report as a return from the pad; the
        // employee signature image must then be set.
        shadowOf(report).receiveResult(sign.intent, shadowOf(pad).getResultCode(), signed);
        assertNotNull(((ImageView) report.findViewById(R.id.imgSignEmployee)).getDrawable());

        report.findViewById(R.id.btnConfirm).performClick();
        // Accepts the confirmation dialog, and idling the main looper lets posted work run before
        // the finish and the log row are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(report.isFinishing());
        // TotalTime 9:00:00 is the 8:00:00 regular plus the 1:00:00 overtime, and TotalCount comes
        // back as 42.0. The file name joins the name, the id and both dates in yyyyMMdd form.
        assertEquals("501|Ann|9:00:00|8:00:00|0:30:00|0:10:00|42.0|20240304|20240317|Ann (501)__20240304to20240317.png|" + path,
                AppTestSupport.Scalar("select EmployeeID || '|' || EmployeeName || '|' || TotalTime || '|' || RegularTime || '|' || TotalLunch || '|' || TotalBreak || '|' || TotalCount"
                        + " || '|' || strStartDate || '|' || strEndDate || '|' || strSignatureFileName || '|' || strSignaturePath from MsFinalizedReportLog"));
    }

    @Test
    public void readerNfcAndCameraBadgesOpenTheReportAndAnUnknownBadgeIsRefused() {
        ReportDTFinalizedParameterActivity parameter = OpenFinalized();
        // Sends the reader's data broadcast with 000101, which must lead to employee 501 just as
        // the typed 101 does.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", "000101"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("501", shadowOf(parameter).getNextStartedActivity().getStringExtra("EXTRA_EMPLOYEEID"));
        assertEquals("one scan, one report", null, shadowOf(parameter).getNextStartedActivity());

        // The tag's id is Ann's badge through MsMirror.
        AppTestSupport.Exec("insert into MsMirror (MirrorID, BadgeID) values ('0000A1B2C3D4', '101')");
        // The four id bytes A1 B2 C3 D4 match the last eight hex digits of the MirrorID inserted
        // above. The tag carries no tech list and no extras.
        Tag tag = Tag.createMockTag(new byte[] {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, new int[0], new Bundle[0], 0);
        parameter.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals("501", shadowOf(parameter).getNextStartedActivity().getStringExtra("EXTRA_EMPLOYEEID"));

        // Calls the click handler directly with no view; it must start the scanner screen for a
        // result.
        parameter.onScanBarcodeClick(null);
        ShadowActivity.IntentForResult camera = shadowOf(parameter).getNextStartedActivityForResult();
        assertEquals(ScanBarcodeZxingActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Returns the barcode extra as if the camera had read 000101.
        shadowOf(parameter).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("barcode", "000101"));
        assertEquals("501", shadowOf(parameter).getNextStartedActivity().getStringExtra("EXTRA_EMPLOYEEID"));
        // Empties the started-activity queue so the unknown-badge check below starts from nothing.
        shadowOf(parameter).clearNextStartedActivities();

        ((EditText) parameter.findViewById(R.id.txtScanBadgeInput)).setText("999999");
        parameter.findViewById(R.id.btnScanBadgeOK).performClick();
        assertEquals("Data not found", Text(parameter, R.id.txtScanBadgeMessage));
        // An unknown badge must start no report.
        assertEquals(null, shadowOf(parameter).getNextStartedActivity());
    }

    @Test
    public void okWithoutABadgeAsksForOne() {
        ReportDTFinalizedParameterActivity parameter = OpenFinalized();
        // Pressing OK with the badge field empty must show a prompt instead of opening a report.
        parameter.findViewById(R.id.btnScanBadgeOK).performClick();
        assertEquals("You should fill badge!", Text(parameter, R.id.txtScanBadgeMessage));
    }

    @Test
    public void afterAPauseOneScanStillOpensOneReport() {
        ReportDTFinalizedParameterActivity parameter = OpenFinalized();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // After the pause and resume the screen must still react to a scan exactly once. The first
        // check fails if the broadcast starts no report, and the second fails if it starts two.
        instrumentation.callActivityOnPause(parameter);
        instrumentation.callActivityOnResume(parameter);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", "000101"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("501", shadowOf(parameter).getNextStartedActivity().getStringExtra("EXTRA_EMPLOYEEID"));
        assertEquals("one scan, one report", null, shadowOf(parameter).getNextStartedActivity());
    }
}
