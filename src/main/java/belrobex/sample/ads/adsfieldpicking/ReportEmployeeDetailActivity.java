/*
 * Shows today's piece counts per employee badge from the local SQLite database: a header row, then
 * for each employee a total row followed by one row per product (strLevel1). onCreate runs
 * SetLanguage, InitScreen, getReport and getTotalEmployee in that order. The date rows are hidden
 * because every query here filters on today's yyyyMMdd date only. The list cursor and its
 * connection live until onDestroy hands them to WinFunction.closeList.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportEmployeeDetailActivity extends AppCompatActivity {

    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private SimpleCursorAdapter adapter;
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
     * _id is bound as well, so its view shows 0 on the header and 1 on every other row. intCount
     * is text on all rows because each SELECT builds it by concatenation.
     */
    final String[] from = new String[] { "_id", "EmployeeName", "Product", "intCount" };
    final int[] to = new int[] { R.id.txtEmployeeCountID, R.id.txtEmployeeCountEmployeeName,
            R.id.txtEmployeeCountProductID, R.id.txtEmployeeCountEmployeeCount};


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
        // Option value "2" selects the Spanish labels; the empty string GetOption returns for a
        // missing row or a failure keeps English.
        if(GetOption("DefaultLanguage").trim().equals("2")) {
            strLTotalEmployee = "Total de empleados : ";

            TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);

            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");

        }
    }

    /**
     * Returns the Value of the OPTIONS row whose Entry matches, or "" if there is none or anything
     * throws.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String sql = "select * from OPTIONS where Entry=?";

            Cursor c = db.rawQuery(sql, new String[] { UseOptionName });

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
                c.close();
            }

            db.close();
        } catch(Exception ex) {}

        return RetVal;
    }

    private void getTotalEmployee(){
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strValue = strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts distinct badges with DATACOUNTS rows dated today, joined to BADGES so only type
     * 'Employee' counts. It returns "" on failure, which leaves the info line with just its label.
     */
    public String getCountEmployee(){

        String RetVal = "";

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String sql = "SELECT COUNT(DISTINCT strBadgeID) as CountEmployee from DATACOUNTS DC " +
                            "INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee'  AND DC.dtmDate = '" + myTimeStamp + "'";

            Cursor c = db.rawQuery(sql, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                }
                c.close();
            }

            db.close();
        } catch(Exception ex) {}

        return RetVal;

    }


    private void getReport(){


        Cursor c = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Kept so onDestroy can release the connection once the list no longer reads the
            // cursor.
            reportDb = db;

            // Header row, then per employee a total row followed by one row per product
            String strQuery =  "SELECT * FROM (";
            // The header takes _id 0 so it sorts ahead of every data row, which all use 1.
            strQuery = strQuery + " SELECT 0 as _id, 'Employee Name' as EmployeeName, 'Product' as Product, 'Counts' as intCount, 'OrderBy' as strOrder";
            strQuery = strQuery + " UNION ALL";
            // One total row per employee: the product is blank, the sum is prefixed by nine spaces
            // to indent it, and strOrder is the employee label so the matching product rows group
            // with it.
            strQuery = strQuery + " SELECT 1 as _id, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName, '' as Product, '         ' || SUM(DC.intCount) as intCount, B.Description || ' (' ||  B.BadgeID ||  ')' as strOrder FROM DATACOUNTS DC ";
            strQuery = strQuery + " INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' AND DC.dtmDate = '" + myTimeStamp + "'";
            strQuery = strQuery + " GROUP BY DC.strBadgeID, B.Description";

            strQuery = strQuery + " UNION ALL";
            // Product rows share that strOrder but leave EmployeeName blank.
            strQuery = strQuery + " SELECT 1 as _id, '' as EmployeeName, DC.strLevel1 as Product, '' || SUM(DC.intCount) as intCount, B.Description || ' (' ||  B.BadgeID ||  ')' as strOrder FROM DATACOUNTS DC";
            strQuery = strQuery + " INNER JOIN BADGES B ON DC.strBadgeID = B.ButtonID ";

            strQuery = strQuery + " WHERE B.Type1 = 'Employee' AND DC.dtmDate = '" + myTimeStamp + "'";

            strQuery = strQuery + " GROUP BY DC.strBadgeID, B.Description, DC.strLevel1";

            // Rows sort with the header first, then by employee label. Within one employee,
            // EmployeeName DESC puts the named total row before the blank-named product rows,
            // which then follow by product. Example: products A = 3 and B = 5 give the indented
            // total "8", then A 3, then B 5.
            strQuery = strQuery + " ) ORDER BY _id, strOrder, EmployeeName DESC, Product";

            // If this throws, c stays null, the list shows its empty view, and the exception text
            // appears in a toast.
            c = db.rawQuery(strQuery, null);


            c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }



        } catch(Exception ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this,
                R.layout.report_employee_detail, c,
                from,
                to,
                0){

            @Override
            public void bindView(View v, Context ctx, Cursor cursor) {

                super.bindView(v,ctx,cursor);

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
     * Adds the step to the content view's current scale; one zoom-in turns 1.0 into 1.05.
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
     * Reads EXTRA_PARAM but no date extras, and hides both date rows since the report is fixed to
     * today.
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
