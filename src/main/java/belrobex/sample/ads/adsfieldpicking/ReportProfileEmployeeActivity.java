/*
 * Lists employees' worked hours and piece counts grouped by profile, for today or for a start/end
 * date range passed in the intent. For each profile the list shows a heading row, one row per
 * employee and a TOTAL row. A summary line gives the number of distinct employees in the same
 * period. onCreate applies the language, then InitScreen reads the extras that getReport and
 * getCountEmployee depend on, then builds the list and the summary. The database opened by
 * getReport stays in reportDb for the cursor's lifetime and is passed to WinFunction.closeList in
 * onDestroy.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportProfileEmployeeActivity extends AppCompatActivity {
    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private SimpleCursorAdapter adapter;
    /**
     * Left open after getReport, since the list's cursor reads from it until onDestroy.
     */
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * The database path is external storage root + "/" + DBPath + DBFILE, rebuilt in each method
     * that queries.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    // row list
    final String[] from = new String[]{
            "_id",
            "strProfileID",
            "EmployeeName",
            "TotalScan",
            "Counts"};

    // target views of the row layout
    final int[] to = new int[]{
            R.id.txtID,
            R.id.txtProfileID,
            R.id.txtEmployeeName,
            R.id.txtTotalTime,
            R.id.txtCount};
    TextView txtViewReportTitle, txtViewReportInfo;
    String strParam = "";
    /**
     * strStartDate and strEndDate stay "" unless the intent supplies them. Only when both are
     * non-empty are they used, and then they are compared as text with DD.strDate and dtmDate.
     * They must share the stored text format for the range to order correctly.
     */
    String strStartDate = "";
    String strEndDate = "";
    /**
     * SetLanguage may replace this prefix, so it must run before getTotalEmployee.
     */
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before SetLanguage and InitScreen look up its views.
        setContentView(R.layout.view_report_list);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // set the language
        SetLanguage();

        InitScreen();

        // get report
        getReport();
        // get total employee
        getTotalEmployee();

    }

    public void SetLanguage() {
        String strOption = "";
        strOption = GetOption("DefaultLanguage");

        // The value "2" selects Spanish labels. Anything else, including "" on failure, keeps
        // English.
        if (strOption.trim().equals("2")) {
            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }
    }

    /**
     * Returns Value from the first OPTIONS row whose Entry matches the bound name, or "" when none
     * exists or anything throws.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = null;
            try {
                c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

                if (c != null)
                    if (c.moveToFirst())
                        RetVal = c.getString(c.getColumnIndex("Value"));
            } finally {
                if (c != null)
                    c.close();
                // The inner finally closes the database even if the query throws. The outer catch
                // then swallows the error so "" is returned.
                db.close();
            }
        } catch (Exception e) {

        }
        return RetVal;
    }

    private void getTotalEmployee() {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strValue = this.strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts distinct DATADAILY badge IDs whose BADGES entry is an Employee, over the same day or
     * range as the report. It returns "" only if an exception occurs.
     */
    public String getCountEmployee() {
        String RetVal = "";

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            // By default today's date is inlined with a leading AND, and no bind arguments are
            // used.
            String strQueryDate = " AND DD.strDate = '" + myTimeStamp + "' ";
            String[] args = null;
            // If only one of the two dates is given, the count still falls back to today.
            if (strStartDate.equals("") == false && strEndDate.equals("") == false) {
                strQueryDate = " AND DD.strDate >= ? AND DD.strDate <= ? ";
                // Two placeholders match exactly these two arguments, in order.
                args = new String[]{strStartDate, strEndDate};
            }

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // count the employees
            Cursor c = null;
            try {
                c = db.rawQuery("SELECT COUNT(DISTINCT DD.BadgeID) as CountEmployee " +
                        "from DATADAILY DD " +
                        "INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID " +
                        "WHERE B.Type1 = 'Employee' " +
                        strQueryDate, args);

                if (c != null) {
                    if (c.moveToFirst()) {
                        RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                    }
                }
            } finally {
                if (c != null)
                    c.close();
                db.close();
            }
        } catch (Exception e) {
        }
        return RetVal;
    }

    /**
     * Builds the four-part report query, binds its cursor to the list and keeps the database in
     * reportDb. On any exception c stays null and the empty view is shown.
     */
    private void getReport() {
        Cursor c = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            // strQueryDate follows a WHERE directly and so has no AND. strCountDate is appended
            // after another condition and starts with AND.
            String strQueryDate = " DD.strDate = '" + myTimeStamp + "' ";
            String strCountDate = " AND dtmDate = '" + myTimeStamp + "' ";
            String[] args = null;
            // A range requires both dates to be non-empty. Otherwise each filter stays on today's
            // date.
            if (strStartDate.equals("") == false && strEndDate.equals("") == false) {
                // Each of the three data branches contains this filter once, and the piece sums of
                // branches 2 and 3 contain the count filter once. args must therefore hold one
                // start/end pair per filter, in query order, and a new filter needs another pair.
                strQueryDate = " DD.strDate >= ? AND DD.strDate <= ? ";
                strCountDate = " AND dtmDate >= ? AND dtmDate <= ? ";
                // the date filters are used in five parts of the query
                args = new String[]{strStartDate, strEndDate, strStartDate, strEndDate, strStartDate, strEndDate,
                        strStartDate, strEndDate, strStartDate, strEndDate};
            }

            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            // The current time of day, as HH:mm, stands in for a missing EndScan so that an
            // unfinished shift counts up to now.
            String currentTime = sdfTime.format(System.currentTimeMillis());

            // select the employee list
            String strQuery = "SELECT * FROM ( ";

            // order 1
            strQuery = strQuery + "SELECT 0 AS _id, 'Badge No' as BadgeNo, 'Badge ID' as BadgeID, 'Profile' as strProfileID, 'Employee Name' as EmployeeName ,";
            // The caption row (_id 0) supplies the column headings as literal text. Every UNION
            // ALL part must return these same nine columns in this order.
            strQuery = strQuery + " 'Total Hours' as TotalScan, 'Pieces' as Counts, 'Order By' as OrderNo, 'Order By 2' as OrderNoDua";

            // order 2
            strQuery = strQuery + " UNION ALL SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, '' as strProfileID,";
            // The name is shown as "Description (BadgeID)" from the employee's BADGES row.
            strQuery = strQuery + " B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName,";
            strQuery += "  substr('00' ||";
            // Worked time is in seconds: MAX(EndScan), or the current time when it is '', minus
            // MIN(StartScan). strftime('%s') converts these times of day to seconds. MAX is ''
            // only when every row's EndScan is '', since an empty string sorts before any time
            // text.
            strQuery += " CAST((  (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN '" + currentTime + "' ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan)))";
            // The lunch deduction is the end minus the start of lunch, taken only when a lunch
            // start exists. An unfinished lunch has its end replaced by its start and so deducts
            // 0.
            strQuery += " -  CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END";
            // Breaks are deducted the same way as lunch.
            strQuery += " -  CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END";
            // The hours part is net seconds / 3600 by integer division. substr('00' || n, -2, 2)
            // keeps the last two characters, so 8 becomes "08".
            strQuery += "  % (60 * 60 * 24)) / (60 * 60) AS TEXT), -2, 2) || ':' ||  substr('00' ||";
            strQuery += " CAST(((  (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN '" + currentTime + "' ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan)))";
            strQuery += " -  CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END";
            strQuery += " -  CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END";
            // Minutes are (net seconds % 3600) / 60. Example: scan 07:30 to 16:15 is 31500 s,
            // minus a 12:00 to 12:30 lunch of 1800 s gives 29700 s. That is 29700/3600 = 8 hours
            // and 900/60 = 15 minutes, so "08:15".
            strQuery += "  % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalScan,";
            // Pieces are summed from DATACOUNTS for the same badge and profile over the report's
            // day or range.
            strQuery += " (SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = DD.BadgeID AND strProfileID = DD.strProfileID" + strCountDate + ") as Counts , DD.strProfileID as OrderNo, 2 as OrderNoDua";

            strQuery = strQuery + " FROM DATADAILY DD ";
            strQuery = strQuery + " INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee'";
            // Employee rows are one per profile and badge, so an employee who worked under two
            // profiles appears under each.
            strQuery = strQuery + " WHERE " + strQueryDate + " GROUP BY DD.strProfileID, DD.BadgeID";


            // order 3
            strQuery = strQuery + " UNION ALL SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, '' as strProfileID,";
            // The TOTAL row groups by profile only. Its time therefore runs from the earliest
            // start to the latest end among that profile's employees, not the sum of their hours,
            // and Counts sums every piece of the profile.
            strQuery = strQuery + " 'TOTAL' as EmployeeName,";
            strQuery += "  substr('00' ||";
            strQuery += " CAST((  (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN '" + currentTime + "' ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan)))";
            strQuery += " -  CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END";
            strQuery += " -  CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END";
            strQuery += "  % (60 * 60 * 24)) / (60 * 60) AS TEXT), -2, 2) || ':' ||  substr('00' ||";
            strQuery += " CAST(((  (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN '" + currentTime + "' ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan)))";
            strQuery += " -  CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END";
            strQuery += " -  CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END";
            strQuery += "  % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalScan,";
            strQuery += " (SELECT SUM(intCount) FROM DATACOUNTS WHERE strProfileID = DD.strProfileID" + strCountDate + ") as Counts , DD.strProfileID as OrderNo, 3 as OrderNoDua";

            strQuery = strQuery + " FROM DATADAILY DD ";
            strQuery = strQuery + " INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee'";
            strQuery = strQuery + " WHERE " + strQueryDate + " GROUP BY DD.strProfileID";

            // order 4
            strQuery = strQuery + " UNION ALL SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, DD.strProfileID,";
            strQuery = strQuery + " '' as EmployeeName,";
            strQuery += "  '' AS TotalScan,";
            strQuery += " '' as Counts , DD.strProfileID as OrderNo, 1 as OrderNoDua";

            strQuery = strQuery + " FROM DATADAILY DD ";
            strQuery = strQuery + " INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee'";
            strQuery = strQuery + " WHERE " + strQueryDate + " GROUP BY DD.strProfileID";

            // The sort puts the caption (_id 0) first. Rows are then grouped by profile (OrderNo),
            // and within a profile OrderNoDua gives heading 1, employees 2 and TOTAL 3. For
            // example profile A yields A heading, A's employees, A TOTAL, then profile B.
            // Employees within a profile have no defined order.
            strQuery += " ) ORDER BY _id, OrderNo, OrderNoDua";

            // args is null for a single day, because the dates are inlined, or ten values for a
            // range.
            c = db.rawQuery(strQuery, args);

            c.getColumnNames();

            // move to first
            if (c != null) {
                // Moving to the first row is not needed for the adapter, which positions the
                // cursor itself.
                c.moveToFirst();
            }

        } catch (Exception e) {
            e.toString();
        }

        // find list view
        listView = (ListView) findViewById(R.id.list_view);
        // The empty view appears when the adapter has no rows, including when the cursor is null.
        listView.setEmptyView(findViewById(R.id.empty));

        // set adapter
        adapter = new SimpleCursorAdapter(this, R.layout.report_profile_employee, c, from, to, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // get the reference of the current object
                View v = super.getView(position, convertView, parent);

                // return the View that we have modified
                return v;
            }
        };

        // from and to are paired by index. The adapter also requires the _id column that each
        // query part supplies.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The adapter and database are released before the activity is torn down.
        WinFunction.closeList(adapter, reportDb);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.zoom_in) {
            // Each tap changes the content view's scale by 0.05 on both axes. From 1.0, one
            // zoom-out tap gives 0.95.
            this.Zoom(0.05, 0.05);
            return true;
        } else if (id == R.id.zoom_out) {
            this.Zoom(-0.05, -0.05);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The scale is adjusted relative to its current value, so repeated taps accumulate.
     */
    private void Zoom(double intx, double inty) {
        View image = findViewById(android.R.id.content);
        float x = image.getScaleX();
        float y = image.getScaleY();
        image.setScaleX((float) (x + intx));
        image.setScaleY((float) (y + inty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 returning RESULT_OK. Other results are ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
        }
    }

    /**
     * Reads EXTRA_PARAM and the optional start and end date extras, then shows the dates in the
     * header. These dates must be set before getReport and getCountEmployee build their date
     * filters.
     */
    public void InitScreen() {
        // find the text views
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        // get the parameter passed from previous form.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        // A missing extra leaves the field as "", which keeps the report on today.
        if (extras.getString("EXTRA_STARTDATE") != null)
            strStartDate = extras.getString("EXTRA_STARTDATE");
        if (extras.getString("EXTRA_ENDDATE") != null)
            strEndDate = extras.getString("EXTRA_ENDDATE");

        // show the date
        TextView txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        TextView txtEndDate = (TextView) findViewById(R.id.txtEndDate);
        txtStartDate.setText(strStartDate);
        // With no range passed, both date views show empty text.
        txtEndDate.setText(strEndDate);
    }
}
