/*
 * Shows today's counts grouped by employee and, under each employee, by product, read from the
 * SQLite database under external storage, with one summary line for the employee count. onCreate
 * calls SetLanguage, InitScreen, getReport and getTotalEmployee in that order, so the employee
 * label is already translated when the summary is built. InitScreen hides the date range controls,
 * and every query filters on today's yyyyMMdd date. getReport builds a single cursor: its first
 * row is a header, and after it each employee's total row is followed by that employee's product
 * rows. A custom getView hides empty cells and styles the header.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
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

public class ReportTotalCountByProductActivity extends AppCompatActivity  {

    private SimpleCursorAdapter adapter;
    private ListView listView;
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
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
     * SimpleCursorAdapter pairs each column in from with the view whose ID is at the same index in
     * to, so both arrays must keep the same length and order.
     */
    final String[] from = new String[] {"_id", "EmployeeName",  "Product", "intCount" };
    final int[] to = new int[] {R.id.txtEmployeeCountID,R.id.txtEmployeeCountEmployeeName, R.id.txtEmployeeCountProductID, R.id.txtEmployeeCountEmployeeCount};

    /**
     * Summary label, which SetLanguage replaces with Spanish text before getTotalEmployee reads
     * it.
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

    public void SetLanguage(){

        // Only the value "2" switches the labels; any other result, including the empty fallback
        // from GetOption, keeps the English text.
        if (GetOption("DefaultLanguage").trim().equals("2")){

            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");
        }

    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry matches, or an empty string
     * when there is no match or any step throws.
     */
    public String GetOption(String UseOptionName){

        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});

            if(c != null ) {

                if  (c.moveToFirst()) {
                    RetVal =  c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();

        } catch(Exception e) {

        }

        return RetVal;

    }

    /**
     * Puts a single summary line, the label followed by the employee count, into the info view.
     */
    private void getTotalEmployee(){

        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strValue = strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);

    }

    /**
     * Counts the distinct employee badges with DATACOUNTS rows dated today and returns the count
     * as text, or an empty string if the query fails.
     */
    public String getCountEmployee() {

        String RetVal = "";

        try {

            //get today's date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT COUNT(DISTINCT strBadgeID) as CountEmployee from DATACOUNTS DC INNER JOIN ");
            sb.append("BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' ");
            // Today's date goes into the SQL as a quoted text literal, so dtmDate must hold the
            // same yyyyMMdd text for rows to match.
            sb.append(" AND DC.dtmDate = '" + myTimeStamp + "'");

            Cursor c = db.rawQuery(sb.toString(), null);

            if(c != null ) {

                if  (c.moveToFirst()) {
                    RetVal =  c.getString(c.getColumnIndex("CountEmployee"));
                }
                c.close();
            }
            db.close();

        } catch(Exception e) {
        }

        return RetVal;

    }

    /**
     * Builds one cursor that mixes a header row, employee total rows and product rows, and binds
     * it to the list through an adapter that adjusts each row's look. The cursor and its
     * connection stay open because the adapter keeps reading them, and the connection is kept in
     * reportDb for onDestroy.
     */
    private void getReport() {

        Cursor c = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            reportDb = db;

            String strQuery = "SELECT * FROM (";
            // In the header row, the _id of 0 sorts it ahead of every data row, and its cells hold
            // the column titles that getView shows in bold on a dark background.
            strQuery = strQuery + " SELECT 0 as _id, 'Employee Name' as EmployeeName, 'Product' as Product, 'Counts' as intCount, 'OrderBy' as strOrder";
            strQuery = strQuery + " UNION ALL";
            // In the employee total rows, Product is empty and the sum is prefixed with nine
            // spaces to indent it. strOrder holds the employee label so these rows sort next to
            // their products.
            strQuery = strQuery + " SELECT 1 as _id, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName, '' as Product, '         ' || SUM(DC.intCount) as intCount, B.Description || ' (' ||  B.BadgeID ||  ')' as strOrder FROM DATACOUNTS DC ";
            strQuery = strQuery + " INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' AND DC.dtmDate = '" + myTimeStamp + "'";
            strQuery = strQuery + " GROUP BY DC.strBadgeID, B.Description";

            strQuery = strQuery + " UNION ALL";
            // In the product rows, EmployeeName is empty, concatenating with an empty string turns
            // the sum into text as in the other branches, and strOrder repeats the employee label.
            // A second join on BADGES, aliased P, maps strLevel1 to a product description and
            // keeps only Profile/Element badges.
            strQuery = strQuery + " SELECT 1 as _id, '' as EmployeeName, P.Description as Product, '' || SUM(DC.intCount) as intCount, B.Description || ' (' ||  B.BadgeID ||  ')' as strOrder FROM DATACOUNTS DC";
            strQuery = strQuery + " INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID ";
            strQuery = strQuery + " INNER JOIN BADGES P ON DC.strLevel1 = P.ButtonID ";
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' AND DC.dtmDate = '" + myTimeStamp + "'";
            strQuery = strQuery + " AND P.Type1='Profile' and P.Type2='Element'";
            strQuery = strQuery + " GROUP BY DC.strBadgeID, B.Description, DC.strLevel1";

            // The order puts the header first, then groups rows by employee label. Within a group,
            // EmployeeName DESC puts the named total row above the product rows, whose name is
            // empty, and products follow in text order. For example, a badge labelled Crew (7)
            // with product X counting 5 and product Y counting 7 lists Crew (7) with 12, then X
            // with 5, then Y with 7.
            strQuery = strQuery + " ) ORDER BY _id, strOrder, EmployeeName DESC, Product";

            c = db.rawQuery(strQuery, null);

            String[] columns = c.getColumnNames();

            if( c != null ){
                c.moveToFirst();
            }

        } catch(Exception e) {

            // If the query throws, c may still be null, and the list then shows the empty view
            // instead of rows.
            String Test = e.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));

        // getView is overridden because the rows differ in kind. It reads the row's three text
        // columns and hides any cell whose value is empty, so total rows show a name and a count
        // while product rows show a product and a count.
        adapter = new SimpleCursorAdapter(this, R.layout.report_employee_count_byproduct, c, from, to, 0) {
            @Override
            public View getView(int pos, View inView, ViewGroup parent) {

                View v = super.getView(pos, inView, parent);

                Cursor c = this.getCursor();

                c.moveToPosition(pos);

                String strEmployeeName = c.getString(c.getColumnIndexOrThrow("EmployeeName"));
                String strProduct = c.getString(c.getColumnIndexOrThrow("Product"));
                String strCount = c.getString(c.getColumnIndexOrThrow("intCount"));

                LinearLayout transaction = (LinearLayout) v.findViewById(R.id.lineCount);

                TextView txtEmployeeCountEmployeeName = (TextView) v.findViewById(R.id.txtEmployeeCountEmployeeName);
                TextView txtEmployeeCountProductID = (TextView) v.findViewById(R.id.txtEmployeeCountProductID);
                TextView txtEmployeeCountEmployeeCount = (TextView) v.findViewById(R.id.txtEmployeeCountEmployeeCount);

                // Row views are recycled, so each branch sets visibility explicitly; setting it in
                // only one case would leave a hidden cell hidden for the next row that reuses the
                // view.
                if (!strEmployeeName.equals("")) {
                    txtEmployeeCountEmployeeName.setVisibility(View.VISIBLE);
                } else
                {
                    txtEmployeeCountEmployeeName.setVisibility(View.GONE);
                }

                if (!strProduct.equals("")) {
                    txtEmployeeCountProductID.setVisibility(View.VISIBLE);
                } else
                {
                    txtEmployeeCountProductID.setVisibility(View.GONE);
                }

                if (!strCount.equals("")) {
                    txtEmployeeCountEmployeeCount.setVisibility(View.VISIBLE);
                } else
                {
                    txtEmployeeCountEmployeeCount.setVisibility(View.GONE);
                }

                // the first row is the column header
                if (pos == 0) {
                    transaction.setBackgroundResource(R.drawable.header_dark_blue);
                    txtEmployeeCountEmployeeName.setTypeface(null, Typeface.BOLD);
                    txtEmployeeCountEmployeeCount.setTypeface(null, Typeface.BOLD);
                } else{
                    // The else branch resets the background and the typeface because a recycled
                    // header view would otherwise carry its bold, dark styling into a data row.
                    transaction.setBackgroundResource(R.drawable.list_selected);
                    txtEmployeeCountEmployeeName.setTypeface(null, Typeface.NORMAL);
                    txtEmployeeCountEmployeeCount.setTypeface(null, Typeface.NORMAL);
                }

                return(v);
            }
        };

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
     * Reads EXTRA_PARAM from the launching intent and hides the start and end date rows, since
     * this report always covers today only.
     */
    public void InitScreen(){

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        LinearLayout layoutStartDate = (LinearLayout) findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = (LinearLayout) findViewById(R.id.layoutEndDate);

        layoutStartDate.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);

    }

}
