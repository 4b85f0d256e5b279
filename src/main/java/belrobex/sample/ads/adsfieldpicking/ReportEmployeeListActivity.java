/*
 * Shows a list of employee badges read from an SQLite database file under external storage, with a
 * header line giving the count of distinct employees. onCreate reads the intent extras and the
 * language option, then shows a blocking progress dialog. A helper thread waits half a second and
 * posts getReport to the UI thread, which queries BADGES, binds the cursor to the ListView and
 * dismisses the dialog. Both queries key on BadgeID, or on Misc when EXTRA_TYPE is "EmployeeNo",
 * and drop Unused rows when the ReportEmpOnly option is "1".
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportEmployeeListActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    ZoomControls simpleZoomControls;

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    String strParam;
    String strType;

    private SimpleCursorAdapter adapter;

    private ListView listView;


    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended to the external storage directory, giving
     * "<external>/ADSBelroBex/ADSBelroBexDB" for every query in this class.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();



    private SimpleCursorAdapter dataAdapter;

    /**
     * Holds the report connection open for as long as the adapter's cursor needs it, so onDestroy
     * can release it.
     */
    private SQLiteDatabase reportDb;

    /**
     * Each column name in from fills the view id at the same index in to; SimpleCursorAdapter
     * needs a column named _id, which getReport builds in SQL.
     */
    final String[] from = new String[] { "_id", "BadgeID", "EmployeeName" };
    final int[] to = new int[] { R.id.txtEmployeeID, R.id.txtEmployeeBadgeID, R.id.txtEmployeeName };

    /**
     * English default, replaced by SetLanguage; it must be set before getTotalEmployee builds the
     * header text.
     */
    String strLTotalEmployee = "Total Employee : ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_report_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // SetLanguage runs first so the label is translated before use; InitScreen must run before
        // getReport and getCountEmployee, which read strType and listView.
        SetLanguage();
        InitScreen();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Processing the report");
        progressDialog.setMessage("Please wait...until finished");
        // The dialog cannot be cancelled by the user and is only dismissed at the end of
        // getReport.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();


        // build the report on the UI thread after a short delay
        Thread splashTread = new Thread() // create new thread
        {
            @Override
            public void run() // Override the run
            {
                try {
                    // wait needs the monitor of the thread object, otherwise it throws
                    // IllegalMonitorStateException; nothing calls notify, so it returns after
                    // about 500 ms.
                    synchronized (this)
                    {
                        wait(500); // pause the current thread

                        // getReport sets the adapter on the ListView and dismisses the dialog, so
                        // it has to run on the UI thread.
                        ReportEmployeeListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getReport();
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };
        splashTread.start();

        // Runs on the UI thread right away and opens its own database connection, separate from
        // the report's.
        getTotalEmployee();
    }

    public void SetLanguage() {
        String strLanguage = "";
        // GetOption returns "" when the option is missing, so any value other than "2" keeps the
        // English labels.
        strLanguage = GetOption("DefaultLanguage");
        strLanguage = strLanguage.trim();

        if (strLanguage.equals("2")) { // SPANISH
            strLTotalEmployee = "Total de empleados : ";
            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");

        }
    }

    private void getTotalEmployee() {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);
        // A count of 42 gives "Total Employee : 42"; if the count query fails, the label shows no
        // number.
        String strValue = strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }


    /**
     * Opens the database fresh on each call and closes it in finally, returning the Value column
     * of the first OPTIONS row whose Entry matches, or "" when there is no row or any exception
     * occurs.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        String strNewDBPath = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {

            File sdcard = Environment.getExternalStorageDirectory();
            strNewDBPath = sdcard + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null); // null = CursorFactory
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null) {
                if (c.moveToFirst()) {
                    final int ValueColIndex = c.getColumnIndex("Value");
                    RetVal = c.getString(ValueColIndex);
                }
            }
        } catch (Exception ex) {
            // If we fail here, then probably the first time this is being run,
            // so Options may not exist. No big damage
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return RetVal;
    }

    /**
     * Returns the count as text from a one-row aggregate query, or "" when the query fails.
     */
    public String getCountEmployee() {

        String RetVal = "";

        String strDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date();
            strDate = dateFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SQLiteDatabase db = null;
        Cursor c = null;
        try {

            String strNewDBPath = "";
            File sdcard = Environment.getExternalStorageDirectory();
            strNewDBPath = sdcard + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "";

            // COUNT(DISTINCT) counts a repeated BadgeID once, so duplicate badge rows do not
            // inflate the total.
            strQuery = "SELECT COUNT(DISTINCT BadgeID) as CountEmployee from BADGES where Type1 = 'Employee'";
            if (strType.equals("EmployeeNo")) {
                strQuery = "SELECT COUNT(DISTINCT Misc) as CountEmployee from BADGES where Type1 = 'Employee'";
            }

            // there are other Employee records (or badges) which can be either Active or Unused on the system. Only show Active Employees if "ReportEmpOnly" set to true.
            if (GetOption("ReportEmpOnly").equals("1")) {
                // coalesce turns a NULL strFlag into '', so rows with no flag are kept and only
                // rows flagged 'Unused' are dropped; the clause extends the WHERE already in the
                // query.
                strQuery += " AND coalesce(strFlag,'') <> 'Unused' ";
            }

            c = db.rawQuery(strQuery, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    final int CountEmployee = c.getColumnIndex("CountEmployee");
                    RetVal = c.getString(CountEmployee);
                }
            }
        } catch (Exception ex) {
            // errors leave the count empty
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return RetVal;
    }

    /**
     * The database opened here is not closed, because the cursor stays bound to the adapter; the
     * connection is kept in reportDb for onDestroy.
     */
    private String getReport() {

        String strResult = "";

        Cursor c = null;

        String strDate = "";
        String strQuery = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date();
            strDate = dateFormat.format(date);

            String strNewDBPath = "";
            File sdcard = Environment.getExternalStorageDirectory();
            strNewDBPath = sdcard + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            // _id is the number of Employee rows whose key is at or below this row's, giving a
            // 1-based rank; keys A, B, C get 1, 2, 3, while duplicate keys share a rank and
            // DISTINCT folds identical rows into one.
            strQuery = "SELECT DISTINCT (SELECT COUNT(*) FROM BADGES AS t2 WHERE t2.BadgeID <= t1.BadgeID AND Type1 = 'Employee') AS _id , BadgeID, Description as EmployeeName FROM BADGES t1 WHERE Type1 = 'Employee'  ";
            if (strType.equals("EmployeeNo")) {
                strQuery = "SELECT DISTINCT (SELECT COUNT(*) FROM BADGES AS t2 WHERE t2.Misc <= t1.Misc AND Type1 = 'Employee') AS _id , Misc as BadgeID, Description as EmployeeName FROM BADGES t1 WHERE Type1 = 'Employee'  ";
            }

            // there are other Employee records (or badges) which can be either Active or Unused on the system. Only show Active Employees if "ReportEmpOnly" set to true.
            if (GetOption("ReportEmpOnly").equals("1")) {
                // The rank subquery does not apply this filter, so with ReportEmpOnly on, the _id
                // values can skip numbers where Unused rows sit.
                strQuery += " AND coalesce(strFlag,'') <> 'Unused' ";
            }

            // Appended last so that ORDER BY follows the optional filter clause.
            strQuery = strQuery + " ORDER BY BadgeID";

            c = db.rawQuery(strQuery, null);
            c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }

        } catch (Exception ex) {
            // Any failure is swallowed, leaving c null or unpositioned; the code below still runs,
            // so the list shows its empty view and the dialog is still dismissed.
            ex.toString();
        }






        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));


        // The flags value 0 means the adapter neither requeries nor observes the cursor; the rows
        // are fixed at the moment of binding.
        adapter = new SimpleCursorAdapter(this,R.layout.report_employee_list,c,from,to,0);
        listView.setAdapter( adapter );



        adapter.notifyDataSetChanged();

        // This is the only place that closes the dialog opened in onCreate.
        progressDialog.dismiss();

        return strResult;
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Hands the adapter and the report connection to WinFunction.closeList before the activity
        // is torn down.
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
            //Zoom in here
            Zoom(.05, .05);
            return true;
        }

        if (id == R.id.zoom_out) {
            //Zoom out here
            Zoom(-.05, -.05);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the step to the current scale of the root content view on both axes; from 1.0, two
     * zoom-in taps give 1.10 and one zoom-out gives 0.95, and nothing bounds the result.
     */
    private void Zoom(double x, double y) {
        final View contentView = findViewById(android.R.id.content);
        float newX = (float) (contentView.getScaleX() + x);
        float newY = (float) (contentView.getScaleY() + y);
        contentView.setScaleX(newX);
        contentView.setScaleY(newY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
            }
        }
    }

    public void InitScreen() {

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);


        // The launching intent must carry extras; EXTRA_TYPE chooses between BadgeID and Misc as
        // the employee key in both queries.
        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");
        strType = extras.getString("EXTRA_TYPE");

        listView = (ListView) findViewById(R.id.list_view);


        LinearLayout layoutStartDate = (LinearLayout) findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = (LinearLayout)  findViewById(R.id.layoutEndDate);

        // The date-range rows are hidden because neither query filters by date.
        layoutStartDate.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);

    }

    /**
     * Wraps getReport in an AsyncTask and returns a status string instead of a list.
     */
    public class SyncTaskRunReport extends AsyncTask<Void , Void, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(Void... params) {


            String strMessage = "";

            strMessage = getReport();

            if (strMessage == null) {
                strMessage = "No Result";
            }

            // getReport returns "" on every path, so the message built here is "DONE. Result : ".
            strMessage = "DONE. Result : " + strMessage;

            return strMessage;

        }

        @Override
        public void onPostExecute(String res) {

        }

    }
}
