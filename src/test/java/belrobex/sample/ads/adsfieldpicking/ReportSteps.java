package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Steps of the report tests: the rows a back office or the scan screens leave, and the report screens. */
final class ReportSteps {
    static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    private ReportSteps() {
    }

    /** Ann (badge 000101, button B101, employee 501) worked today on profile P1 and picked 5 + 7 Apples. */
    static void AnnWorkedToday() {
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000101', 'Employee', '', 'B101', 'Ann', '501'), ('PR1', 'Profile', 'Element', 'PR1', 'Apples', 'CROP')");
        Worked("B101", TODAY, "P1");
        AppTestSupport.Exec("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1) values ('P1', 'B101', 5, ?, 'PR1'), ('P1', 'B101', 7, ?, 'PR1')", TODAY, TODAY);
    }

    /** A day from 08:00 to 12:30 with a half-hour lunch. */
    static void Worked(String button, String date, String profile) {
        AppTestSupport.Exec("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch, strProfileID) values (?, ?, '', '08:00', '12:30', '', '', '10:00', '10:30', ?)", button, date, profile);
    }

    static void Option(String entry, String value) {
        AppTestSupport.Exec("delete from OPTIONS where Entry = ?", entry);
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) values (?, ?)", entry, value);
    }

    /** Picks the report by its label and clicks Generate: the report screen it opens, after its list is filled. */
    static Activity Generate(ViewReport view, String label) {
        Spinner spinner = view.findViewById(R.id.spinnerViewReport);
        spinner.setSelection(Labels(spinner).indexOf(label));
        view.findViewById(R.id.btnGenerateReport).performClick();
        return StartNext(view);
    }

    static List<String> Labels(Spinner spinner) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) labels.add(spinner.getItemAtPosition(i).toString());
        return labels;
    }

    /** Starts the screen the given one just opened, whatever its class, and waits for its list. */
    static Activity StartNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(screen, intent).setup().get();
            ListView list = next.findViewById(R.id.list_view);
            for (int i = 0; list != null && list.getAdapter() == null && i < 100; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return next;
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }

    /** The visible texts of each row of the screen's list, cells joined by "|", one row a line. */
    static String Rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) rows.append(Texts(adapter.getView(i, null, list))).append('\n');
        // A whole count reads "12" or "12.0" depending on the SQLite build: compare it as "12".
        return rows.toString().replaceAll("(\\d)\\.0(?=[|\\n])", "$1");
    }

    static String Texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> cells = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = Texts(((ViewGroup) view).getChildAt(i));
            if (text != null) cells.add(text);
        }
        return String.join("|", cells);
    }

    static String Text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the date button and picks the date in the dialog it shows. */
    static void PickDate(Activity screen, int button, int year, int month, int day) {
        screen.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
