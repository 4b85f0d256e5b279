/*
 * Shows, for a date range passed in the launching intent, how many tickets each employee badge was
 * assigned, read from a SQLite database file under external storage. onCreate runs SetLanguage,
 * InitScreen, getReport and getTotalEmployee in that order. InitScreen must come before both
 * queries because it fills strStartDate and strEndDate, which they bind as parameters. GetOption
 * and getCountEmployee each open and close their own connection. getReport instead leaves its
 * connection in reportDb and its cursor in the adapter, so the list can keep reading rows until
 * onDestroy passes both to WinFunction.closeList. The options menu scales the whole screen up or
 * down.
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

public class ReportTicketSummary extends AppCompatActivity {

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Joined after the external storage root as root + "/" + DBPath + DBFILE; each query method in
     * this class builds the database path this way.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    String strParam;
    /**
     * Cursor columns and the row views they fill, paired by position. SimpleCursorAdapter needs
     * the _id column, and intCount carries the header text 'Ticket' as well as the counts.
     */
    final String[] from = new String[] {"_id", "EmployeeName", "intCount" };
    final int[] to = new int[] { R.id.txtID, R.id.txtEmployeeName, R.id.txtCount };

    /**
     * Inclusive lower and upper bounds bound into both queries; they stay empty unless the intent
     * supplies EXTRA_STARTDATE or EXTRA_ENDDATE.
     */
    String strStartDate = "";
    String strEndDate = "";

    /**
     * Prefix for the summary line; SetLanguage may replace it, so it must run before
     * getTotalEmployee reads it.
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
     * Reads the DefaultLanguage option. Only the value "2", after trimming, switches the summary
     * prefix and the two date titles to Spanish. Any other value, including the "" GetOption
     * returns on failure, keeps the English defaults.
     */
    public void SetLanguage() {

        String strValue = "";

        strValue = GetOption("DefaultLanguage");

        if (strValue.trim().equals("2")) {

            strLTotalEmployee = "Total de empleados : ";

            final TextView txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
            final TextView txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);

            txtTitleStartDate.setText("Fecha inicial");
            txtTitleEndDate.setText("Fecha final");

        }

    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the given name, or ""
     * when no row matches or any step throws.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });

            if (c != null ) {
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }

        } catch (Exception e) {

        } finally {
            // Closed in finally, so both are released whether the query succeeded, found nothing
            // or threw.
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return RetVal;
    }

    /**
     * Appends the count text to the label, e.g. "Total Employee : " and "3" give "Total Employee :
     * 3"; when the count query fails, the label is shown with nothing after it.
     */
    private void getTotalEmployee() {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        txtViewReportInfo.setVisibility(View.VISIBLE);
        String strValue =  strLTotalEmployee + getCountEmployee();

        txtViewReportInfo.setText(strValue);

    }

    /**
     * Counts distinct badge IDs among assignment rows in the date range whose badge joins to a
     * BADGES row of type Employee. COUNT always yields one row, so an empty range gives "0"; ""
     * comes back only when an exception is caught.
     */
    public String getCountEmployee(){
        String RetVal = "";
        String strCurrentDate;
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            strCurrentDate = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT COUNT(DISTINCT DC.BadgeID) as CountEmployee ";
            strQuery = strQuery + "from MsTicketAssignNew DC INNER JOIN BADGES B ON DC.BadgeID = B.ButtonID ";
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' ";
            strQuery = strQuery + " AND DC.strDate >= ? ";
            strQuery = strQuery + " AND DC.strDate <= ?";

            c = db.rawQuery(strQuery, new String[] { strStartDate, strEndDate });

            if (c != null ) {
                if  (c.moveToFirst()) {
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

    private void getReport() {

        String strCurrentDate;
        Cursor c = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            strCurrentDate = sdf.format(new Date());

            // Open the report database on external storage.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Kept in a field rather than closed here, because the adapter reads from the cursor
            // on this connection for as long as the list is shown.
            reportDb = db;

            String strQuery = "SELECT * FROM ";

            // Title
            strQuery = strQuery + "( SELECT 0 as _id, 'Employee Name' as EmployeeName, ";
            strQuery = strQuery + " '' as BadgeID, 'Ticket' as intCount, '' as Description, 0 as OrderBy";
            strQuery = strQuery + " UNION ALL";

            // Detail
            strQuery = strQuery + " SELECT 1 as _id, ";
            // Row label built as Description (BadgeID) from BADGES, e.g. description Picker and
            // badge 12 give "Picker (12)".
            strQuery = strQuery + " B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName, ";
            strQuery = strQuery + " T.BadgeID, COUNT(A.TicketID) as intCount, B.Description, 1 as OrderBy";
            // DISTINCT collapses repeated assignment rows with the same date, ticket, badge,
            // number and sequence, so a duplicated assignment does not add to the count.
            strQuery = strQuery + " FROM (SELECT DISTINCT strDate, TicketID, BadgeID, TicketNo, TicketSeq FROM MsTicketAssignNew) T";
            strQuery = strQuery + " LEFT JOIN BADGES B ON T.BadgeID = B.ButtonID";
            // COUNT(A.TicketID) skips NULLs, so an assignment with no ticket matching on both
            // TicketNo and strDate adds nothing to the count.
            strQuery = strQuery + " LEFT JOIN MsTicketNew A ON T.TicketNo = A.TicketNo AND T.strDate = A.strDate";

            // Filtering on B.Type1 here also drops assignments whose badge has no BADGES row,
            // since B.Type1 is NULL for them.
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' AND ";

            strQuery = strQuery + " T.strDate >= ?";
            strQuery = strQuery + " AND ";
            strQuery = strQuery + " T.strDate <= ?";

            // One detail row per employee label and badge ID.
            strQuery = strQuery + " GROUP BY B.Description || ' (' ||  B.BadgeID ||  ')', T.BadgeID ) A ";

            // After the header, the CASE gives 0 to rows whose BadgeID contains their Description
            // and 1 to the rest. DESC puts the 1 rows first, and Description orders rows
            // alphabetically within each group.
            strQuery = strQuery + " ORDER BY OrderBy, CASE WHEN BadgeID LIKE '%'||Description||'%' THEN 0 ELSE 1 END DESC, Description";

            // The two placeholders are bound in order: start date, then end date.
            c = db.rawQuery(strQuery, new String[] { strStartDate, strEndDate });
            String[] names = c.getColumnNames();

            if (c != null ) {
                if  (c.moveToFirst()) {
                }
            }

        } catch (Exception e) {
            String test = e.toString() ;
        }

        listView = (ListView) findViewById(R.id.list_view);
        // The empty view is shown in place of the list when the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this, R.layout.report_ticket_summary, c, from, to, 0) { public View getView(int position, View convertView, ViewGroup parent)
        {   View view = super.getView(position, convertView, parent);
            TextView text1 = (TextView) view.findViewById(R.id.txtEmployeeName);
            TextView text2 = (TextView) view.findViewById(R.id.txtCount);

            // Rows are recycled, so the else branches reset the typeface; without them, a view
            // last used for the header would stay bold on a detail row.
            if (text1.getText().toString().trim().equals("Employee Name")) text1.setTypeface(null, Typeface.BOLD);
            else  text1.setTypeface(null, Typeface.NORMAL);

            if (text2.getText().toString().trim().equals("Ticket")) text2.setTypeface(null, Typeface.BOLD);
            else  text2.setTypeface(null, Typeface.NORMAL);

            return view;
        }
        };

        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // Hands the adapter and reportDb, which hold getReport's cursor and connection, to
        // WinFunction.closeList when the screen is destroyed.
        WinFunction.closeList(adapter, reportDb);
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {   getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {   int id = item.getItemId();
        // Each zoom-in tap adds 0.05 to both scale factors and each zoom-out subtracts it, e.g.
        // 1.0 becomes 1.05, then 1.10.
        if ( id == R.id.zoom_in )
        {   Zoom(0.05,0.05);
            return true;
        }
        else if ( id == R.id.zoom_out )
        {   Zoom(-0.05,-0.05);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void Zoom(double intx, double inty) {
        // Scales the activity's whole content view around its pivot, which by default is its
        // centre.
        View image = findViewById(android.R.id.content);

        float x = image.getScaleX();
        float y = image.getScaleY();
        image.setScaleX((float) (x+intx));
        image.setScaleY((float) (y+inty));
    }

    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {   if (requestCode == 1 && resultCode == RESULT_OK)
    {   String result=data.getStringExtra("result");
    }
    }

    /**
     * Binds the title views, hides the two date layouts and copies the date extras into the
     * fields, keeping "" for an extra that is absent.
     */
    public void InitScreen() {

        // Assign Control
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        LinearLayout layoutStartDate = (LinearLayout) findViewById(R.id.layoutStartDate);
        LinearLayout layoutEndDate = (LinearLayout) findViewById(R.id.layoutEndDate);

        layoutStartDate.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if(extras.getString("EXTRA_STARTDATE") != null){
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }
        if(extras.getString("EXTRA_ENDDATE") != null){
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }
    }

}
