/*
 * Walks from the hub to today's Employee Summary sheet and changes a profile row in two ways: a
 * new count through FillQtyActivity and a new profile through ProfileActivity. Each screen is
 * started for a result, and its result is fed back to the sheet. The checks read the redrawn rows
 * and the DATALOGS, RAWDATA and DATACOUNTS tables that the changes write. The second test moves
 * the default time zone so the change happens at 00:30 local time, which is why the zone is saved
 * at construction and restored after each test.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.ReportSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Today's sheet, with a count change (FillQtyActivity) and a profile change (ProfileActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReportSheetTest {

    /**
     * Captured when JUnit creates the test instance, before any test body moves the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test, including a failed one, so a moved zone does not carry into later
     * tests in the same JVM.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void sheetTakesANewCountAndANewProfile() {
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        // A profile badge whose Description, Pears, is what the picker returns below; its Misc
        // value CROP matches the level inserted next.
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('PR2', 'Profile', 'Element', 'PR2', 'Pears', 'CROP')");
        AppTestSupport.Exec("insert into LEVELS (lvlOrder, lvlName) values (1, 'CROP')");
        hub.findViewById(R.id.btnMainViewReport).performClick();
        Activity sheet = Generate(AppTestSupport.Next(hub, ViewReport.class), "Employee Summary");
        // Ann's P1 row shows count 12 before the change.
        assertTrue(Rows(sheet).contains("\n|P1|08:00|12:30|10:00|10:30|||04:00|12\n"));

        // A tap on the profile row asks for its new count.
        Tap(sheet, 2);
        ShadowActivity.IntentForResult fill = shadowOf(sheet).getNextStartedActivityForResult();
        // Request code 8 marks the count change; the profile change below uses 7.
        assertEquals(8, fill.requestCode);
        assertEquals("ReportProfile|000101|P1", fill.intent.getStringExtra("EXTRA_FROM") + "|" + fill.intent.getStringExtra("EXTRA_BADGE") + "|" + fill.intent.getStringExtra("EXTRA_PROFILE"));
        FillQtyActivity qty = Robolectric.buildActivity(FillQtyActivity.class, fill.intent).setup().get();
        ((EditText) qty.findViewById(R.id.txtProfileCountEditNewQty)).setText("20");
        qty.findViewById(R.id.btn_profile_count_update).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(qty).getResultCode());
        // The result is fed back with no data intent, and the sheet must show 20 in both the P1
        // row and the TOTAL row.
        shadowOf(sheet).receiveResult(fill.intent, Activity.RESULT_OK, null);
        assertTrue(Rows(sheet), Rows(sheet).contains("\n|P1|08:00|12:30|10:00|10:30|||04:00|20\n|TOTAL|08:00|12:30|10:00|10:30|||04:00|20\n"));

        // With "Change profile" checked the tap opens the profile picker; Pears goes to RAWDATA with the badge.
        sheet.findViewById(R.id.rdProfile).performClick();
        Tap(sheet, 2);
        ShadowActivity.IntentForResult pick = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(7, pick.requestCode);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, pick.intent).setup().get();
        ListView levels = profile.findViewById(R.id.listView1);
        levels.performItemClick(levels.getAdapter().getView(1, null, levels), 1, 1);
        assertEquals("Pears", shadowOf(profile).getResultIntent().getStringExtra("result"));
        shadowOf(sheet).receiveResult(pick.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // The profile change is logged under badge B101 with profile Pears, while the sheet passed
        // 000101 as the badge.
        assertEquals("88", AppTestSupport.Scalar("select ScanType from DATALOGS where BadgeID = 'B101' and ProfileID = 'Pears'"));
        // The device's raw scans: the count change as keypad entries for the badge, then the new profile and the badge.
        assertEquals("0000KC 000000000008K B101 PR2 B101", AppTestSupport.Scalar("select group_concat(Value, ' ') from (select Value from RAWDATA order by ID)"));
    }

    @Test
    public void aCountChangedAtHalfPastMidnightIsStampedHour00() {
        // A zone in which it is now 00:30 of today's date.
        long now = System.currentTimeMillis();
        int offset = zone.getOffset(now);
        // Gives a zone whose offset puts now at 00:30 on the same date. With offset 0 and now at
        // 14:00 UTC, (now + offset) % day is 50,400,000 ms, so the new offset is −50,400,000 +
        // 1,800,000 = −13:30, and 14:00 − 13:30 = 00:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset - (now + offset) % 86400000L + 1800000L), "00:30"));
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        hub.findViewById(R.id.btnMainViewReport).performClick();
        Activity sheet = Generate(AppTestSupport.Next(hub, ViewReport.class), "Employee Summary");
        Tap(sheet, 2);
        FillQtyActivity qty = Robolectric.buildActivity(FillQtyActivity.class, shadowOf(sheet).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) qty.findViewById(R.id.txtProfileCountEditNewQty)).setText("20");
        qty.findViewById(R.id.btn_profile_count_update).performClick();
        // 8 equals the new 20 minus the 12 the row showed. Characters 9–10 of that row's timestamp
        // must read 00, the local hour at 00:30.
        assertEquals("00", AppTestSupport.Scalar("select substr(dtmDateTime, 9, 2) from DATACOUNTS where intCount = 8"));
    }

    /**
     * Builds the row's view from the list's adapter and clicks it, passing the position as both
     * position and id.
     */
    private static void Tap(Activity sheet, int position) {
        ListView list = sheet.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
