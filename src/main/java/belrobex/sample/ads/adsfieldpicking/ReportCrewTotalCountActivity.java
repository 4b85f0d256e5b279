/*
 * Shows a crew-wide total for employee badges: a one-row list with the summed count and, below it,
 * the number of distinct employees, both read from the SQLite database on external storage.
 * onCreate applies the language option, then reads the optional date range from the intent, then
 * runs the list query and the employee count. Both queries use the same filter: today's date in
 * yyyyMMdd form, unless both range dates were supplied. The list cursor's database stays open in
 * reportDb for the adapter and is handed to WinFunction.closeList on destroy. The option and count
 * lookups each open and close their own connection per call.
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

public class ReportCrewTotalCountActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    /**
     * Joined to the external storage root as root + "/" + DBPath + DBFILE, so DBPath must keep its
     * trailing slash.
     */
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    private SimpleCursorAdapter dataAdapter;
    private ListView listView;
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase reportDb;

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    String strParam;

    /**
     * Cursor columns bound by position to the views in report_employee_count; SimpleCursorAdapter
     * needs the "_id" column, which the query supplies as a constant.
     */
    final String[] from = new String[] { "_id", "EmployeeName", "intCount"};
    final int[] to = new int[] { R.id.txtEmployeeCountID, R.id.txtEmployeeCountEmployeeName, R.id.txtEmployeeCountEmployeeCount};

    /**
     * Empty means no range. The queries filter on a range only when both dates are non-empty, so a
     * single given date is ignored and today is used instead.
     */
    String strStartDate = "";
    String strEndDate = "";
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_report_list);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before getTotalEmployee, which builds its text from strLTotalEmployee as set
        // here. InitScreen must run before both queries because they read strStartDate and
        // strEndDate.
        SetLanguage();
        InitScreen();
        getReport();
        getTotalEmployee();
    }

    public void SetLanguage()
    {

        // Option value "2" switches the total label and the two date captions to Spanish. Any
        // other value keeps the English defaults, including the empty string returned on error.
        if (GetOption("DefaultLanguage").trim().equals("2"))
        {
            strLTotalEmployee="Total de empleados : ";

            TextView txtTitleStartDate= (TextView)findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate= (TextView)findViewById(R.id.txtTitleEndDate);

            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }

    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry matches. Returns "" when no
     * row matches or any exception is thrown; the database is opened and closed on every call.
     */
    public String GetOption (String UseOptionName)
    {
        String strNewDBPath;
        SQLiteDatabase db2 = null;
        String strQuery;
        Cursor c2 = null;
        String RetVal="";

        try
        {
            // The database file lives under external storage, at
            // ADSBelroBex/ADSBelroBexDB.
            strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;

            db2 = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            strQuery= "select * from OPTIONS where Entry=?";

            c2 = db2.rawQuery(strQuery, new String[] { UseOptionName });

            if (c2 != null)
            {
                if (c2.moveToFirst())
                {
                    RetVal=c2.getString(c2.getColumnIndex("Value"));
                }

            }

        }
        catch(Exception sqle2)
        {

        }
        finally
        {
            if (c2 != null)
            {
                c2.close();
            }
            if (db2 != null)
            {
                db2.close();
            }
        }
        return RetVal;
    }

    /**
     * The label comes from SetLanguage, so a count of "7" shows as "Total Employee : 7"; if the
     * count query failed, the label appears with nothing after it.
     */
    private void getTotalEmployee ()
    {
        String RetVal="";
        TextView txtViewReportInfo= (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        RetVal = getCountEmployee();

        String strValue = strLTotalEmployee + RetVal;

        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts each badge once however many DATACOUNTS rows it has, limited to badges whose BADGES
     * entry has Type1 'Employee'. Returns the count as text, or "" on error. Dates compare as
     * text, which orders correctly when both sides are yyyyMMdd strings.
     */
    public String getCountEmployee ()
    {
        String RetVal="";
        SQLiteDatabase db2 = null;
        Cursor c2 = null;
        try
        {
            String strNewDBPath;
            String strQuery;

            strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;

            db2 = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            // defaults to today unless both dates of a range were given
            String strQueryDate = " AND DC.dtmDate = ? ";
            String[] queryArgs = new String[] { myTimeStamp };

            if ((!strStartDate.equals("")) && (!strEndDate.equals("")))
            {
                strQueryDate = " AND DC.dtmDate >= ? AND DC.dtmDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };
            }

            strQuery = "SELECT COUNT(DISTINCT strBadgeID) as CountEmployee from DATACOUNTS DC INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' " + strQueryDate;

            c2 = db2.rawQuery(strQuery, queryArgs);

            if (c2 != null)
            {
                if (c2.moveToFirst())
                {
                    RetVal=c2.getString(c2.getColumnIndex("CountEmployee"));
                }

            }

        }
        catch (Exception sqle2)
        {

        }
        finally
        {
            if (c2 != null)
            {
                c2.close();
            }
            if (db2 != null)
            {
                db2.close();
            }
        }

        return RetVal;
    }

    private void getReport()
    {
        Cursor c = null;
        try
        {
            String strNewDBPath;
            SQLiteDatabase db ;
            String strQuery;

            strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Kept so the database behind the adapter's cursor stays open after this method
            // returns, until onDestroy.
            reportDb = db;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            // defaults to today unless both dates of a range were given
            String strQueryDate = " AND DC.dtmDate = ? ";
            String[] queryArgs = new String[] { myTimeStamp };

            if ((!strStartDate.equals("")) && (!strEndDate.equals("")))
            {
                strQueryDate = " AND DC.dtmDate >= ? AND DC.dtmDate <= ? ";
                queryArgs = new String[] { strStartDate, strEndDate };
            }

            // The aggregate yields exactly one row, with constant _id 0 and label 'Total Crew'.
            // With no matching rows SUM is NULL, so that row shows a blank count.
            strQuery = "SELECT 0 as _id, 'Total Crew' as EmployeeName, SUM(DC.intCount) as intCount FROM DATACOUNTS DC INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' " + strQueryDate;


            c = db.rawQuery(strQuery, queryArgs);

            String[] columnNames = c.getColumnNames();

            if (c != null )
            {
                c.moveToFirst();
            }
        }
        catch (Exception sqle) {
            // If the query throws, c stays null and the adapter is built with no cursor, so the
            // list shows its empty view.
            String strError = sqle.toString();

        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new SimpleCursorAdapter( this, // context
                R.layout.report_employee_count,
                c,
                from,
                to, 0);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Hands the adapter and the database held for its cursor to WinFunction.closeList before
        // the activity is torn down.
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
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.zoom_in) {
            Zoom(0.05, .05);
            return true;
        }
        else if (id == R.id.zoom_out) {
            Zoom(-0.05, -.05);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the step to the scale of the whole content view on both axes, e.g. one zoom-in from 1.0
     * gives 1.05.
     */
    private void Zoom( double deltaX, double deltaY )
    {
        View image;
        image = findViewById(android.R.id.content);
        float x  = image.getScaleX();
        float y = image.getScaleY();
        image.setScaleX((float) (x + deltaX));
        image.setScaleY((float) (y + deltaY));
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result= data.getStringExtra("result");
            }
        }

    }//onActivityResult

    /**
     * Requires the launching intent to carry an extras bundle. EXTRA_STARTDATE and EXTRA_ENDDATE
     * are optional and keep their empty defaults when absent; they are displayed as received.
     */
    public void InitScreen()
    {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo= (TextView) findViewById(R.id.txtViewReportInfo);

        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        if(extras.getString("EXTRA_STARTDATE") != null)
        {
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }

        if(extras.getString("EXTRA_ENDDATE") != null)
        {
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }

        TextView txtStartDate= (TextView) findViewById(R.id.txtStartDate);
        TextView txtEndDate= (TextView) findViewById(R.id.txtEndDate);

        txtStartDate.setText(strStartDate);
        txtEndDate.setText(strEndDate);

    }

}
