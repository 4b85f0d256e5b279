/*
 * Shows a per-employee list of worked, lunch and break time for employee badges, plus a count of
 * distinct employees, both read from one SQLite file under external storage. onCreate applies the
 * language option first, then reads the start and end dates from the launching intent, then builds
 * the list and fills the count label. Both queries follow one rule: they use the date range only
 * when both dates are set, and today's date otherwise. The list's cursor and database stay open in
 * reportDb for the adapter and are passed on in onDestroy, and the menu items scale the whole
 * screen.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportEmployeeSummaryActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    private ListView listView;
    private SimpleCursorAdapter adapter,dataAdapter;
    private SQLiteDatabase reportDb;

    /**
     * Paired by position with to: column i of the cursor fills view i, so EmployeeName goes to
     * txtEmployeeName and TotalBreak goes to txtTotalBreak.
     */
    final String[] from = new String[] { "EmployeeName"  ,"TotalTime", "TotalLunch" , "TotalBreak"};
    final int[] to = new int[] { R.id.txtEmployeeName, R.id.txtTotalTime,R.id.txtTotalLunch,R.id.txtTotalBreak };

    String strParam;
    /**
     * An empty string means no range was given; then both queries fall back to today's date.
     */
    String strStartDate = "";
    String strEndDate = "";
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    /**
     * Label prefix for the count line; SetLanguage may replace it, so it must run before
     * getTotalEmployee.
     */
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_report_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters: the language sets the label text, and InitScreen loads the dates that
        // getReport and getCountEmployee read.
        SetLanguage();

        InitScreen();

        getReport();

        getTotalEmployee();
    } // onCreate

    public void SetLanguage()
    {
        // GetOption returns an empty string when the option is missing or reading fails, so the
        // English defaults stay in that case.
        String strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.trim().equals("2"))
        {
            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }
    }

    /**
     * Opens the database at the external storage directory plus DBPath and DBFILE, and returns the
     * Value column of the first OPTIONS row whose Entry matches. It returns an empty string when
     * there is no such row or when any exception is thrown.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try
        {
            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE ;
            db = this.openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            // Get Data
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
                c.close();
            }

            // Close Database
            db.close();
        }
        catch (Exception ex){
        }
        finally {
            // On success the try block has already closed both, so these checks avoid closing
            // twice. After an exception they release whatever was opened.
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }

        return  RetVal;
    }

    private void getTotalEmployee()
    {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strTotalEmployee = getCountEmployee();
        String strValue = strLTotalEmployee + strTotalEmployee;
        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts distinct badge IDs that have DATADAILY rows joined to Employee badges inside the date
     * window. COUNT returns one row, so a successful query gives at least "0"; an error gives an
     * empty string.
     */
    public String getCountEmployee()
    {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try{

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            // Dates are bound as query arguments
            String[] queryArgs = new String[] { myTimeStamp };
            String strQueryDate = " AND DD.strDate = ? ";
            // Both dates must be non-empty; one date alone falls back to today. The argument array
            // must match the placeholders: one value for today, two for the range, compared as
            // text against strDate.
            if (strStartDate.equals("") == false && strEndDate.equals("") == false)
            {
                strQueryDate =  " AND DD.strDate >= ? AND DD.strDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };
            }

            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE ;
            db = this.openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            // Get Data
            c = db.rawQuery("SELECT COUNT(DISTINCT DD.BadgeID) as CountEmployee from DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID " +
                    "WHERE B.Type1 = 'Employee' " + strQueryDate, queryArgs);

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                }
                c.close();
            }

            // Close Database
            db.close();
        }
        catch (Exception ex){
        }
        finally {
            if (c != null && !c.isClosed()) c.close();
            if (db != null && db.isOpen()) db.close();
        }

        return  RetVal;

    }
    /**
     * Builds the summary cursor and binds it to the list; on any failure the list receives a null
     * cursor and shows the empty view.
     */
    private void getReport()
    {
        Cursor c = null;
        try{

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            // Dates are bound as query arguments
            String[] queryArgs = new String[] { myTimeStamp };
            String strQueryDate = " AND DC.strDate = ? ";
            if (strStartDate.equals("") == false && strEndDate.equals("") == false)
            {
                strQueryDate =  " AND DC.strDate >= ? AND DC.strDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };
            }

            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE ;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            // Kept in a field so onDestroy can release it; the cursor given to the adapter reads
            // from this database.
            reportDb = db;

            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            // An empty EndScan is replaced by this HH:mm text, so an employee still clocked in is
            // counted up to now, for example until 17:30. The value is written into the SQL text,
            // not bound.
            String currentTime = sdfTime.format(new Date().getTime());

            // Header row (_id 1) followed by one row per employee with worked, lunch and break durations as HH:mm
            String strQuery = "SELECT * FROM ( SELECT 1 as _id, 'Employee Name' as EmployeeName, 'Total Time' as TotalTime, 'Total Lunch' as TotalLunch , 'Total Break' as TotalBreak" +
                    ", 'Total Count' as Counts " +
                    " UNION  SELECT  0 as _id, B.Description || '(' ||  B.BadgeID ||  ')' as EmployeeName, " +
                    " printf('%02d', SUM( " +
                    " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) -  " +
                    " CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                    " ELSE 0 END - " +
                    " CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) / (60 * 60)) || ':' ||  " +
                    "substr('00' || CAST((SUM( " +
                    " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) - " +
                    " CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                    " ELSE 0 END - " +
                    " CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalTime, " +
                    " printf('%02d', SUM( " +
                    " CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) / (60 * 60)) || ':' ||  " +
                    "substr('00' || CAST((SUM( " +
                    " CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalLunch, " +
                    " printf('%02d', SUM( " +
                    " CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) / (60 * 60)) || ':' ||  " +
                    "substr('00' || CAST((SUM( " +
                    " CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                    " ELSE 0 END " +
                    " % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalBreak " +
                    ", SUM(C.intCount) as Counts" +
                    " FROM DATADAILY DC INNER JOIN BADGES B ON DC.BadgeID = B.ButtonID LEFT JOIN (SELECT strBadgeID, dtmDate, SUM(intCount) AS intCount FROM DATACOUNTS GROUP BY strBadgeID, dtmDate) C ON DC.BadgeID = C.strBadgeID AND DC.strDate = C.dtmDate WHERE B.Type1 = 'Employee' " +
                    strQueryDate +
                    " GROUP BY  B.BadgeID, B.Description ) A ORDER BY _id DESC";

            // Each total is a sum of seconds. Hours are seconds / 3600 padded by printf, and
            // minutes are (seconds % 3600) / 60 padded by prefixing '00' and keeping the last two
            // characters, so 9000 s gives 02:30. An empty EndLunch or EndBreak is replaced by its
            // start and adds 0. The header row has _id 1 and employee rows have _id 0, so ORDER BY
            // _id DESC lists the header first.
            c = db.rawQuery(strQuery, queryArgs);

            c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }

            // The database stays open because the adapter reads from the cursor
        }
        catch (Exception ex){
            ex.toString();
            // Nulling both fields hands a null cursor to the adapter and a null database to
            // onDestroy.
            if (c != null) { c.close(); c = null; }
            if (reportDb != null) { reportDb.close(); reportDb = null; }
        }

        listView = (ListView) findViewById(R.id.list_view);

        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));

        // SimpleCursorAdapter needs an _id column, which the query supplies. Flag 0 registers no
        // content observer, so the list does not requery on its own.
        adapter = new SimpleCursorAdapter(this,
                R.layout.report_employee_summary,
                c,
                from,
                to,
                0);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passes on the adapter and the database held since getReport, both of which are still
        // open after a successful query.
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.zoom_in) {
            Zoom(0.05, 0.05);
            return true;
        }

        if (id == R.id.zoom_out) {
            Zoom(-0.05, -0.05);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the step to the root content view's current scale on each axis, so one zoom in from 1.0
     * gives 1.05 and one zoom out then brings it back to 1.0.
     */
    private void Zoom(double ScaleX, double ScaleY)
    {
        View label = findViewById(android.R.id.content);
        float scale_x = label.getScaleX() ;
        float scale_y = label.getScaleY();

        scale_x = (float) (scale_x + ScaleX);
        scale_y = (float) (scale_y + ScaleY);
        label.setScaleX(scale_x);
        label.setScaleY(scale_y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                data.getStringExtra("result");
            }
        }
    }

    /**
     * The launching intent must carry extras, since getExtras returns null without them. A missing
     * start or end date keeps its empty default, which selects today's rows.
     */
    public void InitScreen()
    {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);


        // Get Param
        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        if (extras.getString("EXTRA_STARTDATE") != null) {
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }

        if (extras.getString("EXTRA_ENDDATE") != null) {
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }

        TextView txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        TextView txtEndDate = (TextView) findViewById(R.id.txtEndDate);
        txtStartDate.setText(strStartDate);
        txtEndDate.setText(strEndDate);

    }
}
