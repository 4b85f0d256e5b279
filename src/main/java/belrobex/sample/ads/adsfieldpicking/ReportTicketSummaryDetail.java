/*
 * Shows, for a date range passed in the launching intent, each employee badge with ticket total
 * lines followed by one indented line per assigned ticket, read from a SQLite database file under
 * external storage. onCreate runs SetLanguage, InitScreen, getReport and getTotalEmployee in that
 * order, and InitScreen must precede the queries since it sets the start and end dates they bind.
 * GetOption and getCountEmployee open, read and close their own connection. getReport keeps its
 * connection in reportDb and its cursor in the adapter until onDestroy passes both to
 * WinFunction.closeList. The options menu scales the whole screen.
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

public class ReportTicketSummaryDetail extends AppCompatActivity {

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase reportDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    String strParam;
    /**
     * Only _id and the EmployeeName text are shown; every row's _id is 1, and EmployeeName holds
     * either a total line or an indented ticket ID.
     */
    final String[] from = new String[] {"_id", "EmployeeName" };
    final int[] to = new int[] { R.id.txtID, R.id.txtEmployeeName};

    /**
     * Inclusive bounds bound into both halves of the report query and into the count query; ""
     * unless the intent supplies them.
     */
    String strStartDate = "";
    String strEndDate = "";

    /**
     * Prefix for the summary line, possibly replaced by SetLanguage before getTotalEmployee reads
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

    /**
     * Only a DefaultLanguage value of "2" switches the labels to Spanish; any other value, or the
     * "" GetOption returns on failure, keeps English.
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
     * Returns Value from the first OPTIONS row whose Entry matches, or "" when nothing matches or
     * a step throws.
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

            // The connection is closed as soon as the value is read; the isOpen check in finally
            // keeps it from being closed a second time.
            db.close();

        } catch (Exception e) {

        } finally {
            if (c != null) c.close();
            if (db != null && db.isOpen()) db.close();
        }

        return RetVal;
    }

    /**
     * Shows the label followed by the count, e.g. "Total de empleados : 4" when the Spanish option
     * is set.
     */
    private void getTotalEmployee() {
        String strValue = "";
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        txtViewReportInfo.setVisibility(View.VISIBLE);
        strValue =  strLTotalEmployee + getCountEmployee();

        txtViewReportInfo.setText(strValue);

    }

    /**
     * Counts distinct badge IDs with an Employee-typed BADGES row among assignments in the date
     * range. COUNT always yields a row, so an empty range gives "0", and "" means an exception was
     * caught.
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

            db.close();

        } catch (Exception e) {

        } finally {
            if (c != null) c.close();
            if (db != null && db.isOpen()) db.close();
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
            // Held in a field because the adapter reads its cursor from this connection for as
            // long as the list is shown.
            reportDb = db;

            // Ticket rows per employee, followed by one total row per employee
            String strQuery = "SELECT * FROM ";
            // Ticket rows: ten leading spaces indent the ticket ID under its employee, OrderNo is
            // the employee label used for grouping, and OrderNoDua 2 places them after the totals.
            // DISTINCT means a ticket assigned to one badge on several dates is listed once.
            strQuery = strQuery + "( SELECT DISTINCT 1 as _id, '          ' || A.TicketID as EmployeeName, ";
            strQuery = strQuery + " B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo, ";
            strQuery = strQuery + " 2 as OrderNoDua";
            // The Employee test sits in the join condition, so only assignments whose badge is an
            // Employee row in BADGES take part.
            strQuery = strQuery + " FROM (SELECT DISTINCT strDate, TicketID, BadgeID, TicketNo, TicketSeq FROM MsTicketAssignNew) T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
            strQuery = strQuery + " LEFT JOIN MsTicketNew A ON T.TicketNo = A.TicketNo AND T.strDate = A.strDate ";
            strQuery = strQuery + "WHERE T.strDate >= ? AND T.strDate <= ? ";

            strQuery = strQuery + " UNION ALL";

            strQuery = strQuery + " SELECT DISTINCT 1 as _id, ";
            // Total rows: the label is Description (BadgeID) followed by " -- Total : " and a
            // count, e.g. "Picker (12) -- Total : 3". OrderNoDua 1 places it before that
            // employee's tickets.
            strQuery = strQuery + " B.Description || ' (' ||  B.BadgeID ||  ')' || ' -- Total : ' || ";
            // The correlated subquery counts joined ticket rows for the badge and date of the
            // outer T row. DISTINCT then merges total rows whose text is equal, so a badge with 3
            // tickets on each of two dates gives one "Total : 3" row, while 3 and 2 give two rows.
            strQuery = strQuery + " (SELECT COUNT(A.TicketID) FROM MsTicketNew A LEFT JOIN (SELECT DISTINCT strDate, TicketID, BadgeID, TicketNo, TicketSeq FROM MsTicketAssignNew) B ON A.TicketNo = B.TicketNo ";
            strQuery = strQuery + " WHERE B.BadgeID = T.BadgeID AND B.strDate = T.strDate AND A.strDate = T.strDate) ";
            strQuery = strQuery + " as EmployeeName, ";
            strQuery = strQuery + " B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo,  ";
            strQuery = strQuery + " 1 as OrderNoDua";
            strQuery = strQuery + " FROM (SELECT DISTINCT strDate, TicketID, BadgeID, TicketNo, TicketSeq FROM MsTicketAssignNew) T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID  AND B.Type1 = 'Employee' ";
            strQuery = strQuery + "WHERE T.strDate >= ? AND T.strDate <= ?";


            // Sorting by OrderNo keeps each employee's rows together in label order, and
            // OrderNoDua puts the total lines (1) before the tickets (2); _id is the same for all
            // rows.
            strQuery = strQuery + " ) ORDER BY _id, OrderNo, OrderNoDua";

            // Four placeholders, bound in pairs: start and end for the ticket rows, then start and
            // end for the total rows.
            c = db.rawQuery(strQuery, new String[] { strStartDate, strEndDate, strStartDate, strEndDate });
            String[] names = c.getColumnNames();

            if (c != null ) {
                if  (c.moveToFirst()) {
                }
            }

        } catch (Exception e) {
            String test = e.toString() ;
        }

        listView = (ListView) findViewById(R.id.list_view);
        // Shown in place of the list when the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this, R.layout.report_ticket_summary_detail, c, from, to, 0) { public View getView(int position, View convertView, ViewGroup parent)
        {   View view = super.getView(position, convertView, parent);
            TextView text1 = (TextView) view.findViewById(R.id.txtEmployeeName);
            TextView text2 = (TextView) view.findViewById(R.id.txtCount);

            // The else resets recycled views to NORMAL, so a bold style set on one row does not
            // carry over to another.
            if (text1.getText().toString().trim().equals("Employee Name")) text1.setTypeface(null, Typeface.BOLD);
            else  text1.setTypeface(null, Typeface.NORMAL);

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
        // WinFunction.closeList before the activity is torn down.
        WinFunction.closeList(adapter, reportDb);
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {   getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {   int id = item.getItemId();
        // Each zoom tap moves both scale factors by 0.05, e.g. 1.0 to 1.05 on zoom in and back to
        // 1.0 on zoom out.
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
        // Scales the whole content view around its pivot, the view's centre by default.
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
     * Binds the title views, hides the date layouts and copies the date extras into the fields,
     * keeping "" for any extra that is absent.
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
