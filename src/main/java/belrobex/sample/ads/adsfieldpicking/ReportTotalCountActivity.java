/*
 * Shows a per-employee report of summed counts, read from an SQLite database under external
 * storage, with two summary lines for the employee count and the total count. onCreate runs
 * SetLanguage, InitScreen, getReport and getTotalEmployee in that order. The language step comes
 * first so the summary labels are already switched when the summary is built. InitScreen must
 * precede the queries because it fills strStartDate and strEndDate, which every query reads. Each
 * query joins DATACOUNTS to BADGES on the badge ID, keeps Employee badges, and filters to today
 * unless both dates are set; the helper queries open and close their own connection, while the
 * report's connection stays open in reportDb.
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

public class ReportTotalCountActivity extends AppCompatActivity  {

    private SimpleCursorAdapter adapter;
    private ListView listView;
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Every query method joins these under the external storage root to locate the database file.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private SimpleCursorAdapter dataAdapter;

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    String strParam;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    /**
     * SimpleCursorAdapter pairs the arrays by index, writing each column named in from into the
     * view whose ID sits at the same index in to, so both arrays must keep the same length and
     * order.
     */
    final String[] from = new String[] {"_id", "EmployeeName",  "intCount" };
    final int[] to = new int[] {R.id.txtEmployeeCountID,R.id.txtEmployeeCountEmployeeName, R.id.txtEmployeeCountEmployeeCount};

    /**
     * These stay empty unless the launching intent supplies them, and both must be non-empty for
     * the queries to switch from today's date to a range.
     */
    String strStartDate = "";
    String strEndDate = "";
    /**
     * Summary labels, which SetLanguage may replace with Spanish text before getTotalEmployee
     * reads them.
     */
    String strLTotalEmployee = "Total Employee : ";
    String strLTotalCount = "Total Counts : ";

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

    public void SetLanguage(){

        // Only an OPTIONS value of "2" switches the labels; any other result, including the
        // fallback from GetOption, keeps the English defaults.
        if (GetOption("DefaultLanguage").trim().equals("2")){
            strLTotalEmployee = "Total de empleados : ";
            strLTotalCount = "Cantidad Total : ";
            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }

    }

    /**
     * Looks up one setting by its Entry key and returns the Value column of the first matching
     * row, or an empty string when there is no matching row or any step throws.
     */
    public String GetOption(String UseOptionName){

        String RetVal = "";

        try {
            // The database file sits under the external storage root, as
            // <root>/ADSBelroBex/ADSBelroBexDB.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // Passing an absolute path makes openOrCreateDatabase use the file at that location;
            // if it does not exist an empty one is created, and querying its missing tables throws
            // into the catch.
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = null;
            try {
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});

            if(c != null )
            {
                if  (c.moveToFirst())
                {
                    RetVal =  c.getString(c.getColumnIndex("Value"));
                }
            }
            } finally {
                // The finally block closes the cursor and the connection even when the query
                // throws, before the outer catch swallows the exception.
                if (c != null) c.close();
                db.close();
            }

        } catch(Exception e) {
        }

        return RetVal;

    }

    /**
     * Fills the info view with two lines, the employee count and the total count, each after its
     * possibly translated label, indented 5 pixels from the left.
     */
    private void getTotalEmployee()
    {

        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        txtViewReportInfo.setVisibility(View.VISIBLE);
        txtViewReportInfo.setPadding(5,0,0,0);

        String strValue = strLTotalEmployee + getCountEmployee();
        strValue = strValue + "\n";
        strValue = strValue + strLTotalCount + getTotalCount();
        txtViewReportInfo.setText(strValue);

    }

    /**
     * Counts the distinct employee badges that have DATACOUNTS rows in the date window and returns
     * the count as text, or an empty string if the query fails.
     */
    public String getCountEmployee() {

        String RetVal = "";

        try {

            //get today's date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Today's date in yyyyMMdd form is compared as text against dtmDate, so stored dates
            // must use this form to match.
            String myTimeStamp = sdf.format(new Date());

            String strQueryDate = " AND DC.dtmDate = ? " ;
            String[] args = new String[] {myTimeStamp};

            // A range applies only when both bounds are set, and both ends are inclusive; with
            // only one set, the query falls back to today. Because yyyyMMdd is fixed width, text
            // comparison follows date order.
            if (!strStartDate.equals("") && !strEndDate.equals("")){
                strQueryDate = " AND DC.dtmDate >= ? AND DC.dtmDate <= ? " ;
                args = new String[] {strStartDate, strEndDate};
            }

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT COUNT(DISTINCT strBadgeID) as CountEmployee from DATACOUNTS DC INNER JOIN ");
            // Only badges whose BADGES row has Type1 'Employee' count, and the inner join drops
            // DATACOUNTS rows whose badge has no BADGES row.
            sb.append("BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' ");
            sb.append(strQueryDate);

            Cursor c = null;
            try {
            c = db.rawQuery(sb.toString(), args);

            if(c != null )
            {
                if  (c.moveToFirst())
                {
                    RetVal =  c.getString(c.getColumnIndex("CountEmployee"));
                }
            }
            } finally {
                if (c != null) c.close();
                db.close();
            }

        } catch(Exception e) {
        }

        return RetVal;

    }

    /**
     * Sums intCount over the same rows that getCountEmployee counts. When no rows match, SUM
     * yields SQL NULL and getString returns null, so RetVal becomes null rather than staying
     * empty.
     */
    public String getTotalCount() {

        String RetVal = "";

        try {

            //get today's date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strQueryDate = " AND DC.dtmDate = ? " ;
            String[] args = new String[] {myTimeStamp};

            if (!strStartDate.equals("") && !strEndDate.equals("")){
                strQueryDate = " AND DC.dtmDate >= ? AND DC.dtmDate <= ? " ;
                args = new String[] {strStartDate, strEndDate};
            }

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT SUM(DC.intCount) as intCount FROM DATACOUNTS DC INNER JOIN ");
            sb.append("BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' ");
            sb.append(strQueryDate);

            Cursor c = null;
            try {
            c = db.rawQuery(sb.toString(), args);

            if(c != null )
            {
                if  (c.moveToFirst())
                {
                    RetVal =  c.getString(c.getColumnIndex("intCount"));
                }
            }
            } finally {
                if (c != null) c.close();
                db.close();
            }

        } catch(Exception e) {
        }

        return RetVal;


    }

    /**
     * Runs the grouped report query and binds its cursor to the list. The cursor and its
     * connection are left open because the adapter reads rows from them while the list is shown,
     * and the connection is kept in reportDb for onDestroy.
     */
    private void getReport() {

        Cursor c = null;

        try {


            //get today's date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            String strQueryDate = " AND DC.dtmDate = ? " ;
            String[] args = new String[] {myTimeStamp};

            if (!strStartDate.equals("") && !strEndDate.equals("")){
                strQueryDate = " AND DC.dtmDate >= ? AND DC.dtmDate <= ? " ;
                args = new String[] {strStartDate, strEndDate};
            }

            StringBuilder sb = new StringBuilder();
            // CursorAdapter needs a column named _id, so the constant 0 fills it on every row.
            // Each row is one employee badge labelled Description(BadgeID) with its summed
            // intCount; for example, two DATACOUNTS rows of 3 and 4 for one badge become one row
            // showing 7.
            sb.append("SELECT 0 as _id, B.Description || '(' ||  B.BadgeID ||  ')' as EmployeeName, SUM(DC.intCount) as intCount ");
            sb.append("FROM DATACOUNTS DC INNER JOIN ");
            sb.append("BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' ");
            sb.append(strQueryDate);
            sb.append(" GROUP BY DC.strBadgeID, B.Description");

            c = db.rawQuery(sb.toString(), args);

            String[] columns = c.getColumnNames();

            if( c != null ){ c.moveToFirst();  }

        } catch(Exception e) {

            // If anything above throws, c can still be null, and the adapter then holds no rows,
            // so the list shows the empty view.
            String Test = e.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this, R.layout.report_employee_count, c, from, to, 0);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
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

            Zoom(.05,.05);

            return true;
        }

        if (id == R.id.zoom_out) {

            Zoom(-.05,-.05);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shifts the scale of the whole content view by the given step on each axis; from 1.0, one
     * zoom in gives 1.05, and two zoom outs from there give 0.95.
     */
    private void Zoom(double intx, double inty){
        View image = findViewById(android.R.id.content);
        float x = image.getScaleX();
        float y = image.getScaleY();
        image.setScaleX((float)(x+intx));
        image.setScaleY((float)(y+inty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {

            // Make sure the request was successful

            if (resultCode == RESULT_OK) {

                String result = data.getStringExtra("result");

            }
        }
    }

    /**
     * Reads the launch parameter and the date bounds from the intent extras and shows the dates.
     * An absent date extra leaves its field as the empty string, which keeps the queries on
     * today's date.
     */
    public void InitScreen(){

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        if (extras.getString("EXTRA_STARTDATE") != null){
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }

        if (extras.getString("EXTRA_ENDDATE") != null){
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }

        TextView txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        TextView txtEndDate = (TextView) findViewById(R.id.txtEndDate);

        txtStartDate.setText(strStartDate);
        txtEndDate.setText(strEndDate);
    }

}
