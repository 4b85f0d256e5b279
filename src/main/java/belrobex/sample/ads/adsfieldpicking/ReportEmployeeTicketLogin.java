/*
 * Lists today's ticket assignments for employee badges as rows of ticket, name and badge, and
 * shows how many distinct employees hold one, using the same external-storage SQLite file as
 * ReportEmployeeSummaryActivity. onCreate applies the language option, hides the date rows, builds
 * the list cursor and then fills the count label. Both queries filter on today's date in yyyyMMdd
 * form, taken from the device clock. The list's database stays open in reportDb for the adapter
 * and is passed on in onDestroy; zoom menu items scale the whole screen.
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

public class ReportEmployeeTicketLogin extends AppCompatActivity {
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
     * The cursor's _id goes to txtID and EmployeeName goes to txtEmployeeName, matched by position
     * with to.
     */
    final String[] from = new String[] { "_id","EmployeeName"  };
    final int[] to = new int[] { R.id.txtID, R.id.txtEmployeeName };

    String strParam;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    /**
     * SetLanguage may replace this prefix before getTotalEmployee uses it.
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
    } // onCreate

    public void SetLanguage()
    {
        // An empty result, from a missing option or a failed read, leaves the English texts in
        // place.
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
     * Returns the Value of the first OPTIONS row whose Entry matches, or an empty string. Cursor
     * and database are closed only in finally, so they are released on both the success path and
     * the exception path.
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
            }
        }
        catch (Exception ex){
        }
        finally {
            // Close Database
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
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
     * Counts distinct badge IDs in MsTicketAssignNew joined to Employee badges for today only. It
     * returns the count as text, "0" when there is none, or an empty string when the query throws.
     */
    public String getCountEmployee()
    {
        String RetVal = "";
        try{

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The yyyyMMdd form matches the strDate values the query compares against.
            String myTimeStamp = sdf.format(new Date());

            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE ;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            // Get Data
            Cursor c = db.rawQuery("SELECT COUNT(DISTINCT DC.BadgeID) as CountEmployee from MsTicketAssignNew DC INNER JOIN BADGES B ON DC.BadgeID = B.ButtonID " +
                    " WHERE B.Type1 = 'Employee' " +
                    " AND DC.strDate = '"  + myTimeStamp + "'", null);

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

        return  RetVal;

    }
    /**
     * Builds today's ticket list and binds it to the list view. If building the cursor throws, c
     * stays null and the list shows its empty view.
     */
    private void getReport()
    {
        Cursor c = null;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE ;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            reportDb = db;

            // Every row gets _id 1, which satisfies the adapter's need for an _id column. DISTINCT
            // drops repeated pairs of ticket and employee, since each row's text is built from the
            // ticket number, description and badge ID.
            String strQuery = " SELECT DISTINCT 1 as _id, T.TicketNo || ' -- ' || B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName";
            strQuery = strQuery + " , B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo, 1 as OrderNoDua";
            strQuery = strQuery + " FROM MsTicketAssignNew T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID  AND B.Type1 = 'Employee' WHERE T.strDate = '"  + myTimeStamp + "'";
            // Sorted by ticket number first, so all employees on one ticket appear together,
            // ordered by badge ID.
            strQuery = strQuery + " ORDER BY T.TicketNo, B.BadgeID";

            c = db.rawQuery(strQuery, null);

            c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }

            // The database stays open because the adapter reads from the cursor
        }
        catch (Exception ex){
            // The exception is not rethrown; the code below still runs and binds whatever cursor
            // was obtained.
            ex.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);

        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this,
                R.layout.report_ticket_summary_detail,
                c,
                from,
                to,
                0){
            // Calls the parent to bind the row, then adjusts the typeface of the name view only.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v =  super.getView(position, convertView, parent);

                TextView textView = (TextView) v.findViewById(R.id.txtEmployeeName);
                TextView txtCount = (TextView) v.findViewById(R.id.txtCount);

                // Header row is shown in bold
                if (textView.getText().toString().trim().equals("Employee Name"))
                {
                    textView.setTypeface(null, Typeface.BOLD);
                }else
                {
                    // Rows are recycled through convertView, so the typeface is reset here;
                    // otherwise a reused header row would leave ordinary rows bold.
                    textView.setTypeface(null, Typeface.NORMAL);
                }

                return v;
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
        // Passes on the adapter and the database kept open since getReport.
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
     * Adds the step to the root content view's scale on both axes, so zooming in from 1.0 gives
     * 1.05.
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
     * Hides both date rows because this report always covers today and has no date range.
     */
    public void InitScreen()
    {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        LinearLayout layoutStartDate = (LinearLayout) findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = (LinearLayout) findViewById(R.id.layoutEndDate);
        layoutStartDate.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);

    }
}
