/*
 * Follows a badge from the hub's web report entry to a loaded web page. ScanBadgeForReportActivity
 * resolves the badge, whether it comes from the camera or is typed, and on success starts a screen
 * whose WebView loads a path built from the CustomerNo option and the employee number held in the
 * badge's Misc column. A refused badge leaves the scan screen showing a message and starts no
 * other screen.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.ReportSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A badge opens the employee's report on the web host. */
@RunWith(RobolectricTestRunner.class)
public class ReportWebTest {

    private static ScanBadgeForReportActivity OpenWebReport() {
        MainActivity hub = AppTestSupport.Hub(false);
        AnnWorkedToday();
        // The loaded address ends in the customer number C77 and then Ann's employee number 501,
        // not her badge number 000101.
        Option("CustomerNo", "C77");
        hub.findViewById(R.id.btnMainEmployeeWebReport).performClick();
        return AppTestSupport.Next(hub, ScanBadgeForReportActivity.class);
    }

    @Test
    public void cameraBadgeLoadsTheEmployeeSummaryOfTheCustomer() {
        ScanBadgeForReportActivity scan = OpenWebReport();
        scan.onScanBarcodeClick(null);
        // The scan click starts an activity for result; the result is handed back by hand with a
        // barcode extra, as if the camera had read 000101.
        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("barcode", "000101"));
        Activity web = StartNext(scan);
        assertEquals(viewMarcReport.class, web.getClass());
        // The web screen's content root is expected to hold the WebView as its first child.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://reports-host.example/fieldtrack/fieldreports/employeesummary/C77/501", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void underSequenceValidationABadgeWithLettersForItsSequenceIsRefused() {
        ScanBadgeForReportActivity scan = OpenWebReport();
        // Sequence validation is switched on and employee 501 gets sequence 02 and status 1 before
        // the typed badge is checked, so the refusal comes from the letters where the sequence is
        // read.
        Option("SequenceValidation", "1");
        AppTestSupport.Exec("insert into EMPLOYEEDEF (EmployeeID, Sequence, Status) values ('501', '02', '1')");
        ((EditText) scan.findViewById(R.id.txtScanBadgeInput)).setText("C770000101AB");
        scan.findViewById(R.id.btnScanBadgeOK).performClick();
        assertEquals("This badge is no longer Active!", Text(scan, R.id.txtScanBadgeMessage));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void unknownBadgeIsRefused() {
        // 999999 matches no row in BADGES.
        ScanBadgeForReportActivity scan = OpenWebReport();
        ((EditText) scan.findViewById(R.id.txtScanBadgeInput)).setText("999999");
        scan.findViewById(R.id.btnScanBadgeOK).performClick();
        assertEquals("Data not found", Text(scan, R.id.txtScanBadgeMessage));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
