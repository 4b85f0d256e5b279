/*
 * Shows today's item counts as a list: one total row per location (profile ID), followed by one
 * row per product in that location. A summary line below gives how many distinct employees logged
 * counts today. onCreate inflates the layout, applies the language option, reads the intent
 * extras, builds the report cursor and then fills the summary line. Every query opens the SQLite
 * file under external storage. The report's database stays open in reportDb so the list cursor can
 * keep reading, and it is handed to WinFunction.closeList in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportLocationCountByProductActivity extends AppCompatActivity {
    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    /**
     * Built in getReport over the report cursor, which it keeps using while the list scrolls.
     */
    private SimpleCursorAdapter adapter;
    /**
     * Left open after getReport because the adapter's cursor depends on it.
     */
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * The database path is external storage root + "/" + DBPath + DBFILE. The same concatenation
     * is repeated in each query method.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    // row list
    final String[] from = new String[]{
            "_id",
            "LocationName",
            "Product",
            "intCount"};

    // target views of the row layout
    final int[] to = new int[]{
            R.id.txtEmployeeCountID,
            R.id.txtEmployeeCountLocationName,
            R.id.txtEmployeeCountProductID,
            R.id.txtEmployeeCountEmployeeCount};

    TextView txtViewReportTitle, txtViewReportInfo;
    String strParam = "";
    /**
     * SetLanguage may replace this prefix, so it has to run before getTotalEmployee reads it.
     */
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because SetLanguage and InitScreen look up views in
        // it and would get null without it.
        setContentView(R.layout.view_report_list);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // set the language
        SetLanguage();

        InitScreen();

        // get report
        getReport();
        // get total employee
        getTotalEmployee();

    }

    /**
     * Reads the DefaultLanguage option and, for Spanish, swaps the summary prefix and the date
     * captions.
     */
    public void SetLanguage() {
        String strOption = "";
        strOption = GetOption("DefaultLanguage");

        // Only the value "2" switches labels. Any other value, including the "" that GetOption
        // returns on failure, keeps the English defaults.
        if (strOption.trim().equals("2")) {
            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }
    }

    /**
     * Opens the database, reads the Value column of the first OPTIONS row whose Entry matches, and
     * closes both cursor and database in finally. A missing row or any exception yields "".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // The entry name is bound as a parameter instead of being pasted into the SQL text.
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

            if (c != null)
                if (c.moveToFirst())
                    RetVal = c.getString(c.getColumnIndex("Value"));

        } catch (Exception e) {

        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return RetVal;
    }

    /**
     * Makes the info line visible and fills it with the prefix plus the employee count, for
     * example "Total Employee : 12". If the count query failed, the line reads just "Total
     * Employee : ".
     */
    private void getTotalEmployee() {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strValue = this.strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts distinct badge IDs in today's DATACOUNTS rows whose BADGES entry has Type1
     * 'Employee'. COUNT returns "0" when there are no rows, and "" is returned only on an
     * exception.
     */
    public String getCountEmployee() {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The date is formatted as eight digits, year, month and day, in the device's default
            // time zone. It must match the text stored in DATACOUNTS.dtmDate.
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            c = db.rawQuery("SELECT COUNT(DISTINCT strBadgeID) as CountEmployee " +
                    "from DATACOUNTS DC " +
                    "INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID " +
                    " WHERE B.Type1 = 'Employee' " +
                    " AND DC.dtmDate = '" + myTimeStamp + "'", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                }
            }
        } catch (Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return RetVal;
    }

    /**
     * Runs the report query, keeps the open database in reportDb, and binds the cursor to the
     * list. If the query throws, c stays null and the list shows its empty view.
     */
    private void getReport() {
        Cursor c = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            // The query is a UNION ALL of three parts wrapped in an outer SELECT so the combined
            // rows can be sorted together. Part 0 is a caption row whose literal texts act as
            // column headers. Part 1 gives one total per location, left-padded with nine spaces.
            // Part 2 gives one row per location and product.
            String strQuery = "SELECT * FROM (";

            // 0
            strQuery = strQuery + " SELECT 0 as _id, 'Location' as LocationName, 'Product' as Product, 'Counts' as intCount, 'OrderBy' as strOrder";

            // UNION
            strQuery = strQuery + " UNION ALL";

            // 1
            strQuery = strQuery + " SELECT 1 as _id, DC.strProfileID as LocationName, '' as Product, " +
                    "'         ' || SUM(DC.intCount) as intCount, " +
                    "DC.strProfileID as strOrder " +
                    "FROM DATACOUNTS DC ";
            // The location total covers every DATACOUNTS row of today with no BADGES join. It can
            // therefore exceed the sum of the product rows, which keep only levels matching a
            // Profile/Element badge.
            strQuery = strQuery + " WHERE DC.dtmDate = '" + myTimeStamp + "'";
            strQuery = strQuery + " GROUP BY DC.strProfileID";

            // UNION
            strQuery = strQuery + " UNION ALL";

            // 2
            strQuery = strQuery + " SELECT 1 as _id, '' as LocationName, P.Description as Product, '' || SUM(DC.intCount) as intCount, " +
                    "DC.strProfileID as strOrder " +
                    "FROM DATACOUNTS DC";
            // The product name comes from the BADGES row whose ButtonID equals strLevel1. Levels
            // without such a badge drop out of the product rows.
            strQuery = strQuery + " INNER JOIN BADGES P ON DC.strLevel1 = P.ButtonID ";
            strQuery = strQuery + " WHERE DC.dtmDate = '" + myTimeStamp + "'";
            strQuery = strQuery + " AND P.Type1='Profile' and P.Type2='Element'";
            // The product rows get one row per location and level, with the location's ID in
            // strOrder so they sort next to their location row.
            strQuery = strQuery + " GROUP BY DC.strProfileID, DC.strLevel1";

            // order by
            strQuery = strQuery + " ) ORDER BY _id, strOrder, LocationName DESC, Product";

            // Sorting by _id puts the caption (0) first. strOrder then groups by location.
            // LocationName DESC places the location row, with its non-empty name, above that
            // location's product rows, whose name is ''. Products then sort by name. No bind
            // arguments are needed because the date is already in the SQL text.
            c = db.rawQuery(strQuery, null);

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
        // The empty view shows whenever the adapter has no rows, including when the cursor is
        // null.
        listView.setEmptyView(findViewById(R.id.empty));

        // set adapter
        adapter = new SimpleCursorAdapter(this, R.layout.report_location_count_byproduct, c, from, to, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // get the reference of the current object
                View v = super.getView(position, convertView, parent);

                // return the View that we have modified
                return v;
            }
        };

        // from and to are paired by index: each cursor column in from fills the view at the same
        // position in to. The adapter also requires the _id column that each query part supplies.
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
            // Each tap scales the whole content view by 0.05 on both axes. From the default 1.0,
            // two zoom-in taps give 1.1.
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
     * Caches the title and info views and stores EXTRA_PARAM from the launching intent in
     * strParam.
     */
    public void InitScreen() {
        // find the text views
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        // get the parameter passed from previous form.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        LinearLayout layoutStartDate = (LinearLayout) findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = (LinearLayout) findViewById(R.id.layoutEndDate);
        // The date range rows are hidden because this report is always for today.
        layoutStartDate.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);
    }
}
