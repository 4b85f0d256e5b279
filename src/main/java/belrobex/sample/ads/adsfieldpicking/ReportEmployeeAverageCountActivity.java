/*
 * Builds a per-employee productivity list from the local SQLite database on external storage,
 * showing worked time and pieces per hour for each employee badge, plus a line with the number of
 * distinct employees. onCreate runs SetLanguage, InitScreen, getReport and getTotalEmployee in
 * that order, because the two queries read the label text and date range that the first two store
 * in fields. Both queries use the same filter: today's yyyyMMdd date unless both a start and an
 * end date arrived in the launching intent. The report cursor and its connection stay open for the
 * list until onDestroy hands them to WinFunction.closeList.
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

public class ReportEmployeeAverageCountActivity extends AppCompatActivity {

    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private SimpleCursorAdapter adapter;
    /**
     * Holds the connection behind the list cursor; unlike the per-call connections in GetOption
     * and getCountEmployee, it cannot be closed while the list still reads the cursor.
     */
    private SQLiteDatabase reportDb;
    String strParam;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    /**
     * Column names bound to row views by position, so from[i] fills to[i]. In a UNION, result
     * column names come from the first SELECT, which is the header row, so piece totals arrive as
     * TotalPieces even though the data rows alias them Counts.
     */
    final String[] from = new String[] { "EmployeeName", "TotalTime",
                                            "TotalPieces", "AveragePiece" };
    final int[] to = new int[] { R.id.txtEmployeeName, R.id.txtTotalTime,
                                    R.id.txtTotalPieces, R.id.txtAveragePiece};


    /**
     * Both stay empty unless InitScreen finds the extras; if either is empty, the queries fall
     * back to today only.
     */
    String strStartDate = "";
    String strEndDate = "";

    /**
     * Label prefix for the employee count; SetLanguage may replace it, so it must run before
     * getTotalEmployee.
     */
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_report_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();

        InitScreen();
        getReport();
        getTotalEmployee();
    }

    /**
     * Option value "2" selects the Spanish texts. Any other value keeps the English defaults,
     * including the empty string GetOption returns for a missing row or an error.
     */
    public void SetLanguage(){
        if(GetOption("DefaultLanguage").trim().equals("2")) {
            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);

            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");

        }
    }

    /**
     * Returns the Value column of the OPTIONS row whose Entry matches, or "" when there is no row
     * or any exception occurs. It opens and closes its own connection on each call, so it works
     * before the report connection exists.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String sql = "select * from OPTIONS where Entry=?";

            c = db.rawQuery(sql, new String[] { UseOptionName });

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
        } catch(Exception ex) {
        } finally {
            if (c != null) { c.close(); }
            if (db != null) { db.close(); }
        }

        return RetVal;
    }

    private void getTotalEmployee(){
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        // If the count query failed, getCountEmployee returns "" and the label shows the prefix
        // alone.
        String strValue = strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }


    /**
     * Counts distinct badges with a DATADAILY row in the selected dates, joined to BADGES so only
     * badges of type 'Employee' count, and returns the number as text for display.
     */
    public String getCountEmployee(){

        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            String strQueryDate = " AND DD.strDate = ? ";
            String[] queryArgs = new String[] { myTimeStamp };

            // A range is used only when both ends are set; its bounds are inclusive and compared
            // as strings against DD.strDate.
            if(!(strStartDate.equals("")) && !(strEndDate.equals(""))){

                strQueryDate = " AND DD.strDate >= ? AND DD.strDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };

            }

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String sql = "SELECT COUNT(DISTINCT DD.BadgeID) as CountEmployee from DATADAILY DD " +
                            "INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID " +
                            "WHERE B.Type1 = 'Employee' " + strQueryDate ;

            c = db.rawQuery(sql, queryArgs);

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                }
            }
        } catch(Exception ex) {
        } finally {
            if (c != null) { c.close(); }
            if (db != null) { db.close(); }
        }

        return RetVal;

    }


    /**
     * Runs the time-and-pieces query and binds its cursor to the list. If anything throws, c stays
     * null, the adapter gets no cursor, and the list shows its empty view.
     */
    private void getReport(){


        Cursor c = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            String strQueryDate = " AND DC.strDate = ? ";
            String[] queryArgs = new String[] { myTimeStamp };

            if(!(strStartDate.equals("")) && !(strEndDate.equals(""))){

                strQueryDate = " AND DC.strDate >= ? AND DC.strDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };

            }


            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

            // Current HH:mm time. The query uses it as the end of any shift whose EndScan is
            // blank, so an open shift counts up to now. Worked seconds per row are end minus
            // StartScan, less the lunch span and less the break span; a blank lunch or break end
            // makes that span zero. Example: StartScan 08:00, blank EndScan at 12:45, lunch
            // 12:00–12:30 and no break give 17100 − 1800 = 15300 s.
            String currentTime = sdfTime.format(new Date().getTime());


            // Header row, then per employee the worked time (less lunch and break) and pieces per hour
            String strQuery =  "SELECT * FROM ( SELECT 1 as _id, " +
                                "'Employee Name' as EmployeeName, " +
                                "'Total Time' as TotalTime, " +
                                "'Total Pieces' as TotalPieces , " +
                                "'Avg Piece' as AveragePiece  UNION  SELECT 0 as _id, " +
                                "B.Description || '(' ||  B.BadgeID ||  ')' as EmployeeName, " +
                                "printf('%02d', SUM( " +
                                " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) " +
                                "  - CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                                " ELSE 0 END - CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                                " ELSE 0 END % (60 * 60 * 24) " +
                                ") / (60 * 60)) || ':' ||  " +
                                "substr('00' || CAST((SUM( " +
                                " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) " +
                                " - CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                                " ELSE 0 END - CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                                " ELSE 0 END % (60 * 60 * 24) " +
                                ") % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalTime  , SUM(C.intCount) as Counts " +
                                ", ROUND( SUM(C.intCount) / ( CAST(printf('%02d', SUM( " +
                                " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) " +
                                " - CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                                " ELSE 0 END - CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                                " ELSE 0 END % (60 * 60 * 24) " +
                                ") / (60 * 60)) AS INT) + " +
                                "ROUND((CAST(substr('00' || CAST((SUM( " +
                                " (strftime('%s', CASE WHEN EndScan='' THEN '" + currentTime + "' ELSE EndScan END) - strftime('%s', StartScan)) " +
                                " - CASE WHEN StartLunch != '' THEN (strftime('%s', CASE WHEN EndLunch='' THEN StartLunch ELSE EndLunch END) - strftime('%s', StartLunch)) " +
                                " ELSE 0 END - CASE WHEN StartBreak != '' THEN (strftime('%s', CASE WHEN EndBreak='' THEN StartBreak ELSE EndBreak END) - strftime('%s', StartBreak)) " +
                                " ELSE 0 END % (60 * 60 * 24) " +
                                ") % (60 * 60)) / 60 AS TEXT), -2, 2) AS DOUBLE) / 60),2) " +
                                "),2) as AveragePiece FROM DATADAILY DC " +
                                "INNER JOIN BADGES B ON DC.BadgeID = B.ButtonID " +
                                "LEFT JOIN (SELECT strBadgeID, dtmDate, SUM(intCount) AS intCount FROM DATACOUNTS GROUP BY strBadgeID, dtmDate) C ON DC.BadgeID = C.strBadgeID AND DC.strDate = C.dtmDate " +
                                "WHERE B.Type1 = 'Employee' " + strQueryDate + " GROUP BY  B.BadgeID, B.Description ) A ORDER BY _id DESC";

            // Continuing the example, TotalTime is 15300/3600 = 4 hours, padded to "04", and
            // (15300 % 3600)/60 = 15 minutes, padded by substr to "15", giving "04:15".
            // AveragePiece divides summed counts by hours plus minutes/60 rounded to two places:
            // 340 / (4 + 0.25) = 80.0. Zero worked time makes SQLite's division return NULL.
            // DATACOUNTS is pre-summed per badge and date, and a badge without counts gets NULL
            // through the LEFT JOIN. The header row has _id 1, so ORDER BY _id DESC lists it
            // first.
            c = db.rawQuery(strQuery, queryArgs);

            c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }



        } catch(Exception ex) {
            ex.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));

        // SimpleCursorAdapter needs the _id column the query supplies. With flags 0 it registers
        // no content observer, so the list shows only this one query's result.
        adapter = new SimpleCursorAdapter(this,
                R.layout.report_employee_average_count, c,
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
        // Hands over the list cursor's adapter and the connection kept in reportDb, neither of
        // which getReport closes.
        WinFunction.closeList(adapter, reportDb);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.zoom_in) {
            Zoom(0.05,0.05);
            return true;
        } else if (id == R.id.zoom_out) {
            Zoom(-0.05,-0.05);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds the step to the whole content view's current scale; one zoom-in tap turns 1.0 into
     * 1.05, and zoom-out subtracts the same step.
     */
    private void Zoom(double scaleX, double scaleY) {
        final View image = findViewById(android.R.id.content);
        final float x = image.getScaleX();
        final float y = image.getScaleY();
        image.setScaleX((float)(x + scaleX));
        image.setScaleY((float)(y + scaleY));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        if (requestCode == 1) {
            if(resultCode == RESULT_OK){

                data.getStringExtra("result");
            }

        }

    }


    /**
     * EXTRA_STARTDATE and EXTRA_ENDDATE replace the empty defaults only when present and are shown
     * as given. This must run before getReport and getTotalEmployee, which read both dates.
     */
    public void InitScreen(){

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        Bundle extras = getIntent().getExtras();

        strParam = extras.getString("EXTRA_PARAM");

        if(!(extras.getString("EXTRA_STARTDATE") == null)) {
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }

        if(!(extras.getString("EXTRA_ENDDATE") == null)) {
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }

        TextView txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        TextView txtEndDate = (TextView) findViewById(R.id.txtEndDate);

        txtStartDate.setText(strStartDate);
        txtEndDate.setText(strEndDate);

    }

}
