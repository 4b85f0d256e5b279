/*
 * Drives the report picker end to end under Robolectric. Each test seeds rows through ReportSteps
 * and AppTestSupport, opens View Report from the hub, may move the start date back, then generates
 * a report and checks the rows and the info line that its screen shows. Rows arrive flattened:
 * each row's visible cell texts joined by "|" with one row per line. Expected values are therefore
 * substrings of that form, and leading or trailing "\n" anchors a fragment to whole rows. Worked
 * hours are derived from the seeded 08:00 to 12:30 day minus its 10:00 to 10:30 lunch, giving
 * 04:00 a day.
 */
package belrobex.sample.ads.adsfieldpicking;

import static belrobex.sample.ads.adsfieldpicking.ReportSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Pick a report by mode and language, with a date range, and open each report the list offers. */
@RunWith(RobolectricTestRunner.class)
public class ReportViewTest {

    @Test
    public void crewReportsShowTheTotalsOfTodaysRows() {
        // The hub is built with true here and with false in the Spanish test, and the set of
        // labels the spinner offers depends on that choice.
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        // One ticket is assigned to Ann today and defined in MsTicketNew, so each of the three
        // ticket reports has exactly one ticket, T1 or N1, to show.
        AppTestSupport.Exec("insert into MsTicketAssignNew (strDate, TicketID, BadgeID, TicketNo, TicketSeq) values (?, 'T1', 'B101', 'N1', '1')", TODAY);
        AppTestSupport.Exec("insert into MsTicketNew (strDate, TicketID, TicketNo) values (?, 'T1', 'N1')", TODAY);
        hub.findViewById(R.id.btnMainViewReport).performClick();
        ViewReport view = AppTestSupport.Next(hub, ViewReport.class);

        // Each entry holds the spinner label, the simple class name of the screen it must open,
        // and then fragments that must appear in the rows. Ann's counts give 5 + 7 = 12. Her day
        // gives 04:30 - 00:30 = 04:00, so the average is 12 / 4 = 3 an hour. The two employee
        // lists open the same screen and differ in showing badge 000101 or employee number 501.
        String[][] expected = {
                {"Employee Summary", "ReportEmployeeProfileActivity", "Ann (000101)|", "\n|P1|08:00|12:30|10:00|10:30|||04:00|12\n|TOTAL|08:00|12:30|10:00|10:30|||04:00|12\n"},
                {"Employee Hours Summary", "ReportEmployeeSummaryActivity", "\nAnn(000101)|04:00|00:30|00:00\n"},
                {"Profile Summary Report", "ReportProfileEmployeeActivity", "\nP1|||\n|Ann (000101)|04:00|12\n|TOTAL|04:00|12\n"},
                {"Crew Total Counts", "ReportCrewTotalCountActivity", "Total Crew|12\n"},
                {"Employee Total Counts", "ReportTotalCountActivity", "Ann(000101)|12\n"},
                {"Average Pieces by Employee", "ReportEmployeeAverageCountActivity", "\nAnn(000101)|04:00|12|3\n"},
                {"Employee Counts by Product", "ReportTotalCountByProductActivity", "\nAnn (000101)|         12\nApples|12\n"},
                {"Location Counts by Product", "ReportLocationCountByProductActivity", "\nP1||         12\n|Apples|12\n"},
                {"Employee Detail", "ReportEmployeeDetailActivity", "\nAnn (000101)||         12\n|PR1|12\n"},
                {"Ticket Summary Report", "ReportTicketSummary", "Ann (000101)|1\n"},
                {"Ticket Detail Report", "ReportTicketSummaryDetail", "Ann (000101) -- Total : 1|\n          T1|\n"},
                {"Employee Ticket Login", "ReportEmployeeTicketLogin", "N1 -- Ann (000101)|\n"},
                {"Employee List By Badge#", "ReportEmployeeListActivity", "1|000101|Ann\n"},
                {"Employee List By Emp#", "ReportEmployeeListActivity", "1|501|Ann\n"},
        };
        Spinner spinner = view.findViewById(R.id.spinnerViewReport);
        // The spinner must offer exactly these reports, so adding or removing one in this mode
        // fails here before any report is opened.
        assertEquals(expected.length, spinner.getCount());
        for (String[] report : expected) {
            Activity screen = Generate(view, report[0]);
            assertEquals(report[0], report[1], screen.getClass().getSimpleName());
            String rows = Rows(screen);
                        // Checks start at index 2 so that an entry may list several fragments; the
                        // message carries the rendered rows so that a failure shows what was
                        // actually drawn.
                        for (int i = 2; i < report.length; i++) assertTrue(report[0] + ":\n" + rows, rows.contains(report[i]));
            // Only Ann's badge has type Employee; PR1 is a Profile badge, so the total stays at 1.
            assertTrue(report[0], Text(screen, R.id.txtViewReportInfo).startsWith("Total Employee : 1"));
        }
    }

    @Test
    public void individualSpanishSummaryCoversThePickedRange() {
        MainActivity hub = AppTestSupport.Hub(false);
        AnnWorkedToday();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        AppTestSupport.Exec("insert into BADGES (BadgeID, Type1, Type2, ButtonID, Description, Misc) values ('000102', 'Employee', '', 'B102', 'Bob', '502')");
        Worked("B102", new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime()), "P1");
        // The option is written after the hub is built but before View Report opens, so the report
        // screen reads Spanish when it starts, as the title and labels below confirm.
        Option("DefaultLanguage", "2");
        hub.findViewById(R.id.btnMainViewReport).performClick();
        ViewReport view = AppTestSupport.Next(hub, ViewReport.class);
        assertEquals("Ver Reporte", view.getTitle().toString());
        List<String> labels = Labels(view.findViewById(R.id.spinnerViewReport));
        assertEquals("Resumen Por Empleado", labels.get(0));
        assertFalse(labels.contains("Resumen Por Cuadrilla"));

        // PickDate takes a month from 1 to 12, while Calendar.MONTH counts from 0, hence the + 1.
        PickDate(view, R.id.btnStartDate, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        Activity summary = Generate(view, "Resumen Por Empleado");
        assertEquals(ReportEmployeeSummaryActivity.class, summary.getClass());
        // Bob worked only yesterday, so a total of 2 proves that the picked start date pulled his
        // day into the range.
        assertEquals("Total de empleados : 2", Text(summary, R.id.txtViewReportInfo));
        String rows = Rows(summary);
        // Both days run 08:00 to 12:30 with a half-hour lunch, so each employee shows 04:00 worked
        // and 00:30 of lunch.
        assertTrue(rows, rows.contains("\nAnn(000101)|04:00|00:30|00:00\n") && rows.contains("\nBob(000102)|04:00|00:30|00:00\n"));
    }

    /** Opens View Report, picks the start date and generates the report: today's rows and those back to the start. */
    private static Activity Since(MainActivity hub, Calendar start, String report) {
        // Each call opens a fresh View Report from the hub, so one test can call Since twice in a
        // row.
        hub.findViewById(R.id.btnMainViewReport).performClick();
        ViewReport view = AppTestSupport.Next(hub, ViewReport.class);
        PickDate(view, R.id.btnStartDate, start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        return Generate(view, report);
    }

    @Test
    public void averageCoversEveryDayOfTheRange() {
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        Calendar day = Calendar.getInstance();
        // The loop steps back 24 days, leaving day 24 days ago. With today that makes 25 worked
        // days of 04:00, or 100:00 in all.
        for (int i = 1; i < 25; i++) {
            day.add(Calendar.DATE, -1);
            Worked("B101", new SimpleDateFormat("yyyyMMdd").format(day.getTime()), "P1");
        }
        // The count lands on the earliest day, the one later picked as the start, so it is
        // included only if the start date counts. 5 + 7 + 6 = 18, and 18 / 100 hours = 0.18.
        AppTestSupport.Exec("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1) values ('P1', 'B101', 6, ?, 'PR1')", new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        String rows = Rows(Since(hub, day, "Average Pieces by Employee"));
        assertTrue(rows, rows.contains("\nAnn(000101)|100:00|18|0.18\n"));
    }

    @Test
    public void summariesCoverEveryDayOfTheRange() {
        MainActivity hub = AppTestSupport.Hub(true);
        AnnWorkedToday();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String date = new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime());
        Worked("B101", date, "P1");
        AppTestSupport.Exec("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1) values ('P1', 'B101', 3, ?, 'PR1')", date);
        // Yesterday adds 3 pieces to today's 12, giving 15 for both Ann's row and TOTAL. The
        // pattern leaves the hours cell free and pins only the count.
        String rows = Rows(Since(hub, yesterday, "Profile Summary Report"));
        assertTrue(rows, rows.matches("(?s).*\n\\|Ann \\(000101\\)\\|[^|]*\\|15\n\\|TOTAL\\|[^|]*\\|15\n.*"));
        rows = Rows(Since(hub, yesterday, "Employee Hours Summary"));
        // Two days of 04:00 worked and 00:30 of lunch sum to 08:00 and 01:00.
        assertTrue(rows, rows.contains("\nAnn(000101)|08:00|01:00|00:00\n"));
    }
}
