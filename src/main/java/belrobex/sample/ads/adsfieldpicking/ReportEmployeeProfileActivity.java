/*
 * Builds and shows today's per-employee scan report from a SQLite database kept under external
 * storage, in landscape, and lets a row open profile or quantity editing. onCreate picks the label
 * language from the OPTIONS table, reads EXTRA_PARAM, loads the list through one UNION query and
 * shows the distinct employee count. A tapped row opens ProfileActivity (request 7) or
 * FillQtyActivity (request 8), depending on a radio button. A request 7 result logs the change,
 * writes RAWDATA rows and reloads; a request 8 result only reloads. Each helper opens and closes
 * its own database handle, except the report's handle, which is kept in reportDb while the list's
 * cursor uses it.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportEmployeeProfileActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined under Environment.getExternalStorageDirectory() to give the
     * database path that every helper here opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    String strParam;

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private SimpleCursorAdapter dataAdapter;

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
	
	private ListView listView;
	private SimpleCursorAdapter adapter;
	/**
	 * Holds the database handle behind the adapter's current cursor. It is replaced only after the
	 * adapter drops its cursor, and it is passed to WinFunction.closeList with the adapter on
	 * destroy.
	 */
	private SQLiteDatabase reportDb;
	
	/**
	 * Columns map by position to the view IDs in to, so the two arrays must keep the same length
	 * and order. SimpleCursorAdapter needs the cursor to have an _id column, which here also fills
	 * txtEmployeeID.
	 */
	final String[] from = new String[] { "_id", "BadgeNo", "BadgeID", "EmployeeName", "strProfileID", "StartScan", "EndScan", "TotalScan", "StartLunch", "EndLunch", "StartBreak", "EndBreak", "Counts"};
    
    final int[] to = new int[] { R.id.txtEmployeeID, R.id.txtBadgeNo, R.id.txtBadgeID, R.id.txtEmployeeName, R.id.txtProfileID, R.id.txtStartTime, R.id.txtEndTime, R.id.txtTotalTime, R.id.txtStartLunch, R.id.txtEndLunch, R.id.txtStartBreak, R.id.txtEndBreak, R.id.txtCount};

    /**
     * Prefix for the employee count line; SetLanguage swaps it for the alternative text before
     * getTotalEmployee uses it.
     */
    String strLTotalEmployee = "Total Employee : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_report_list_employee_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // SetLanguage must run before getTotalEmployee, which builds its text from
        // strLTotalEmployee; InitScreen needs the launching intent to carry extras.
        SetLanguage();
        InitScreen ();
        getReport ();
        getTotalEmployee ();
    }

    public void SetLanguage () {
        // GetOption returns "" for a missing entry or any error, so the default label stays unless
        // the stored value trims to exactly "2".
        if (GetOption ("DefaultLanguage").trim().equals("2")) {
            strLTotalEmployee = "Total de empleados : ";
        }
    }

    /**
     * Opens the database, reads the Value column of the first OPTIONS row whose Entry equals the
     * argument, then closes both. Any exception is swallowed and "" is returned, for example when
     * the table or row is absent.
     */
    public String GetOption(String UseOptionName){
        String RetVal = "";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            Cursor c=db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null)
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            if (c != null) c.close();
            db.close();

        }catch(Exception ex){
        }
        return RetVal;
    }

    /**
     * The local txtViewReportInfo shadows the field of the same name. If the count query fails,
     * the line shows the prefix followed by an empty string.
     */
    private void getTotalEmployee () {
        TextView txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.VISIBLE);

        String strValue = strLTotalEmployee + getCountEmployee();
        txtViewReportInfo.setText(strValue);
    }

    /**
     * Counts distinct DATADAILY BadgeIDs dated today that join to a BADGES row with Type1
     * 'Employee' through ButtonID. The count comes back as text, or "" on any error.
     */
    public String getCountEmployee () {
        String RetVal = "";
        try{
            // Today's date in the eight-digit yyyyMMdd form must match how DATADAILY.strDate is
            // stored, or the count is zero.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            Cursor c=db.rawQuery("SELECT COUNT(DISTINCT DD.BadgeID) as CountEmployee from " +
                    "DATADAILY DD " +
                    "INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' " +
                    "where DD.strDate = '" + myTimeStamp + "'", null);
            if (c != null)
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("CountEmployee"));
                }
            if (c != null) c.close();
            db.close();

        }catch(Exception ex){
        }
        return RetVal;
    }

    /**
     * Rebuilds the list adapter from a fresh query each time. It runs at creation, after a request
     * 8 result and at the end of updateProfile.
     */
    private void getReport () {

        Cursor c = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            // The adapter lets go of the old cursor before the previous handle is closed, so the
            // list never reads through a closed database; the new handle is then kept for later
            // release.
            if (adapter != null) adapter.changeCursor(null);
            if (reportDb != null) reportDb.close();
            reportDb = db;
            // Four SELECTs are unioned. The _id 0 row carries the column captions as values and
            // sorts first. Each employee then gets a name row (OrderNoDua 1), one row per profile
            // (2) and a TOTAL row (3), and these stay together because OrderNo is the description
            // plus badge number. TotalScan takes seconds from the first start to the last end, or
            // zero when the last end is empty, and subtracts the lunch and break spans when
            // present. Example: 08:00:00 to 16:30:00 with lunch 12:00:00 to 12:30:00 gives 30600 -
            // 1800 = 28800 seconds, and that becomes "08:00".
            String strQuery = ""
                    + " SELECT * FROM ( "
                    + " SELECT 0 AS _id, 'Badge No' as BadgeNo, 'Badge ID' as BadgeID, 'Employee Name' as EmployeeName , 'Profile' as strProfileID, 'Start' as StartScan, 'End' as EndScan, 'S.Lunch' as StartLunch, 'E.Lunch' as EndLunch, 'S.Break' as StartBreak, 'E.Break' as EndBreak, 'Total' as TotalScan, 'Counts' as Counts, 'Order By' as OrderNo, 'Order By 2' as OrderNoDua "
                    + " UNION ALL "
                    + " SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, '' as EmployeeName, DD.strProfileID, "
                    + " MIN(DD.StartScan) AS StartScan, MAX(DD.EndScan) as EndScan, "
                    + " MIN(DD.StartLunch) AS StartLunch, MAX(DD.EndLunch) as EndLunch, "
                    + " MIN(DD.StartBreak) AS StartBreak, MAX(DD.EndBreak) as EndBreak, "
                    + " substr('00' || CAST((  "
                    + " (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN MIN(DD.StartScan) ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan))) -  "
                    + " CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END -  "
                    + " CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END  "
                    + " % (60 * 60 * 24)) / (60 * 60) AS TEXT), -2, 2) || ':' ||  "
                    + " substr('00' || CAST(((  "
                    + " (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN MIN(DD.StartScan) ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan))) -  "
                    + " CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END -  "
                    + " CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END  "
                    + " % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalScan,  "
                    + " (SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = DD.BadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.strDate) as Counts , "
                    + " B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo, 2 as OrderNoDua  "
                    + " FROM DATADAILY DD  "
                    + "INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' "
                    + "WHERE DD.strDate = '" + myTimeStamp + "' GROUP BY DD.BadgeID, DD.strProfileID "
                    + "UNION ALL "
                    + "SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, '' as EmployeeName, 'TOTAL' AS strProfileID, "
                    + "CASE WHEN MIN(DD.StartScan)='' THEN MAX(DD.StartScan) ELSE MIN(DD.StartScan) END AS StartScan, MAX(DD.EndScan) as EndScan, "
                    + "(SELECT MIN(StartLunch) FROM DATADAILY WHERE strDate = DD.strDate AND BadgeID = DD.BadgeID AND StartLunch <> '') AS StartLunch, MAX(DD.EndLunch) as EndLunch, "
                    + "(SELECT MIN(StartBreak) FROM DATADAILY WHERE strDate = DD.strDate AND BadgeID = DD.BadgeID AND StartBreak <> '') AS StartBreak, MAX(DD.EndBreak) as EndBreak, "
                    + " substr('00' || CAST((  "
                    + " (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN MIN(DD.StartScan) ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan))) -  "
                    + " CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END -  "
                    + " CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END  "
                    + " % (60 * 60 * 24)) / (60 * 60) AS TEXT), -2, 2) || ':' ||  "
                    + " substr('00' || CAST(((  "
                    + " (strftime('%s', CASE WHEN MAX(DD.EndScan)='' THEN MIN(DD.StartScan) ELSE MAX(DD.EndScan) END) - strftime('%s', MIN(DD.StartScan))) -  "
                    + " CASE WHEN MIN(DD.StartLunch) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndLunch)='' THEN MIN(DD.StartLunch) ELSE MAX(DD.EndLunch) END) - strftime('%s', MIN(DD.StartLunch)))  ELSE 0 END -  "
                    + " CASE WHEN MIN(DD.StartBreak) != '' THEN (strftime('%s', CASE WHEN MAX(DD.EndBreak)='' THEN MIN(DD.StartBreak) ELSE MAX(DD.EndBreak) END) - strftime('%s', MIN(DD.StartBreak)))  ELSE 0 END  "
                    + " % (60 * 60 * 24)) % (60 * 60)) / 60 AS TEXT), -2, 2)  AS TotalScan,  "
                    + "(SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = DD.BadgeID AND dtmDate = DD.strDate) as Counts , "
                    + "B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo, 3 as OrderNoDua  "
                    + " FROM DATADAILY DD  "
                    + " INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' "
                    + "WHERE DD.strDate = '" + myTimeStamp + "' GROUP BY DD.BadgeID "
                    + "UNION ALL "
                    + " SELECT DISTINCT 1 as _id, B.BadgeID as BadgeNo, DD.BadgeID as BadgeID, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName, '' AS strProfileID, "
                    + " '' AS StartScan, '' as EndScan, "
                    + " '' AS StartLunch, '' as EndLunch, "
                    + " '' AS StartBreak, '' as EndBreak, "
                    + " '' AS TotalScan,  "
                    + " '' as Counts , B.Description || ' (' ||  B.BadgeID ||  ')' as OrderNo, 1 as OrderNoDua "
                    + " FROM DATADAILY DD "
                    + " INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' "
                    + "WHERE DD.strDate = '" + myTimeStamp + "' GROUP BY DD.BadgeID "
                    + ") ORDER BY _id, OrderNo, OrderNoDua";

            // The SELECT before the first UNION gives the header row its captions, and DISTINCT
            // with GROUP BY gives one row per badge and profile. Hours come from integer division
            // by 3600 and minutes from the remainder divided by 60. substr('00' || n, -2, 2) pads
            // each to two digits, so 8 becomes "08".
            c=db.rawQuery(strQuery, null);
            c.getColumnNames();

            // In the TOTAL part, StartLunch and StartBreak come from subqueries that skip empty
            // strings, because MIN would otherwise pick '' over a real time. StartScan falls back
            // to MAX when MIN is empty for the same reason.
            if (c != null)
                c.moveToFirst();
        } catch (Exception ex) {
            // On failure c may stay null, and the adapter is then built with no cursor, so the
            // empty view appears.
            String strError = ex.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);
        // The view with id empty is shown whenever the adapter has no rows, including the
        // header-less state after a failed query.
        listView.setEmptyView(findViewById(R.id.empty));

        // Flags 0 registers no content observer, so the list changes only when getReport builds a
        // new adapter.
        adapter = new SimpleCursorAdapter(this,
                R.layout.report_employee_profile, c, from, to, 0){
        };

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Only rows whose EmployeeName cell is empty react: per-profile rows and TOTAL rows. The
        // caption row and the employee name rows both carry text there, so they are ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

                int intProfile = 0;

                // The radio button lives in the activity layout, not in the row; its state picks
                // profile editing over quantity entry.
                RadioButton rdProfile = (RadioButton) findViewById(R.id.rdProfile);
                if (rdProfile.isChecked()) {
                    intProfile = 1;
                }

                TextView txtBadgeNo = (TextView) v.findViewById(R.id.txtBadgeNo);
                TextView txtBadgeID = (TextView) v.findViewById(R.id.txtBadgeID);
                TextView txtProfileID = (TextView) v.findViewById(R.id.txtProfileID);
                TextView txtEmployeeName = (TextView) v.findViewById(R.id.txtEmployeeName);
                TextView txtCount = (TextView) v.findViewById(R.id.txtCount);

                String strBadgeNo = txtBadgeNo.getText().toString();
                String strBadgeID = txtBadgeID.getText().toString();
                String strProfileID = txtProfileID.getText().toString();
                String strEmployeeName = txtEmployeeName.getText().toString();
                String strCount = txtCount.getText().toString();

                // A TOTAL row also passes this check and is sent on with the profile value
                // "TOTAL".
                if (strEmployeeName.equals("")) {
                    if (intProfile == 1) {
                        Intent modify_intent = new Intent(getApplicationContext(), ProfileActivity.class);
                        modify_intent.putExtra("EXTRA_BADGE_ID", strBadgeID);
                        modify_intent.putExtra("EXTRA_PROFILE_ID", strProfileID);
                        // EXTRA_PROFILE_ID and EXTRA_PROFILE carry the same value, and
                        // EXTRA_EMPLOYEE_NAME is always "" on this branch.
                        modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
                        modify_intent.putExtra("EXTRA_EMPLOYEE_NAME", strEmployeeName);
                        startActivityForResult(modify_intent, 7);
                    } else {
                        Intent modify_intent = new Intent(getApplicationContext(), FillQtyActivity.class);
                        modify_intent.putExtra("EXTRA_FROM", "ReportProfile");
                        // The quantity screen receives BadgeNo, which is BADGES.BadgeID, while the
                        // profile screen receives DATADAILY.BadgeID, which matches ButtonID.
                        modify_intent.putExtra("EXTRA_BADGE", strBadgeNo);
                        modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
                        modify_intent.putExtra("EXTRA_NAME", strEmployeeName);
                        modify_intent.putExtra("EXTRA_COUNT", strCount);
                        startActivityForResult(modify_intent, 8);
                    }
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's cursor and the kept report database together when the activity
        // goes away.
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

        if (id == R.id.zoom_in) {
            // Each tap changes both scale factors by 0.05.
            Zoom (0.05,0.05);
            return true;
        } else if (id == R.id.zoom_out) {
            Zoom (-0.05,-0.05);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the deltas to the content view's current scale around its pivot, with no bounds, so 1.0
     * becomes 1.05 on one zoom in and 0.95 on one zoom out.
     */
    private void Zoom (double intx, double inty) {
        View image = findViewById(android.R.id.content);

        float x = image.getScaleX();
        float y = image.getScaleY();

        image.setScaleX((float)(x + intx));
        image.setScaleY((float)(y + inty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
        }

        // ProfileActivity returns the new profile list in "result" and echoes the badge, profile
        // and name it was given as prm extras.
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                String strNewProfile = data.getStringExtra("result");
                String strOldProfile = data.getStringExtra("prmProfileID");
                String strBadgeID = data.getStringExtra("prmBadgeID");
                String strEmployeeName = data.getStringExtra("prmEmployeeName");
                updateProfile (strBadgeID, strOldProfile, strNewProfile, strEmployeeName);
            }
        }

        // Quantity entry changes data outside this screen, so the report is rebuilt to show the
        // new counts.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                getReport ();
            }
        }
    }

    /**
     * Logs the change and then queues RAWDATA rows for the new profile elements and the badge. Any
     * failure is swallowed, and the report is still rebuilt at the end.
     */
    private void updateProfile (String prmBadgeID, String prmOldProfile, String prmNewProfile, String prmEmployeeName) {

        try {

            SimpleDateFormat sdfTime = new SimpleDateFormat ("HH:mm");
            final String myClockTime = sdfTime.format(new java.util.Date().getTime());

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf.format(new Date());

            String strDateTime = strDate + " - " + myClockTime;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            // Log - Change Profile
            String strLogs = "Change Profile - " + prmEmployeeName + " " + strDateTime;
            // Uses count 0 and scan type 88; the log text joins the employee name with the
            // MM/dd/yyyy - HH:mm stamp.
            InsertToLogData (prmBadgeID, prmNewProfile, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 88, strLogs);

            // The new profile is a comma-separated list of descriptions. Each one is saved as its
            // ButtonID with offsets 1..n. A description with no match is not saved.
            String[] partsProfile = prmNewProfile.split(",");
            int i=0;
            for (i=0;i<partsProfile.length;i++) {
                String strProfile = partsProfile[i];
                String strProfileID = (GetProfileID (strProfile));
                if (!strProfileID.equals("")) SaveData (strProfileID,i+1);
            }

            // After the loop i equals the number of parts, so the badge gets parts+2. For "A,B"
            // the offsets are 1, 2 and then 4, and all of them fall in the current second.
            SaveData (prmBadgeID,i+2);
        } catch (Exception ex) {
            String strError = ex.toString();
        }
        // Runs whether or not the writes above succeeded, so the list always reflects the database
        // afterward.
        getReport ();

    }

    /**
     * Caches the title and info views and reads EXTRA_PARAM; getExtras() must not return null
     * here.
     */
    public void InitScreen () {

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        strParam = getIntent().getExtras().getString("EXTRA_PARAM");

    }

    /**
     * Inserts one DATALOGS row with the caller's fields, using bound parameters, and opens and
     * closes its own handle. Errors are swallowed, so a failed log does not stop the profile
     * writes that follow.
     */
    private void InsertToLogData (
            String prmBadgeID,
            String prmProfileID,
            int prmCount,
            String prmStrDate,
            String prmStrDateTime,
            String prmDtmDate,
            String prmDtmTime,
            int prmScanType,
            String prmLogTeks) {
        try {

            SimpleDateFormat sdf3 = new SimpleDateFormat ("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat ("HH:mm:ss");

            final String strDate2 = sdf3.format(new java.util.Date().getTime());
            final String myClockTime2 = sdfTime2.format(new java.util.Date().getTime());
            final String strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            // intUpload starts at 0 for every log row. strDateTime2 records the insert time as
            // yyyy-MM-dd HH:mm:ss, separate from the caller's date fields.
            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[] { prmBadgeID, prmProfileID, prmCount, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2 });
            db.close();
        } catch (Exception ex) {
            String strError = ex.toString();
        }
    }

    /**
     * Builds a RAWDATA key from the current time plus the offset. The tens digit is added as
     * seconds and the units digit is appended as a fifteenth character. Offset 4 gives the current
     * yyyyMMddHHmmss followed by "4"; offset 13 gives one second later followed by "3". Returns
     * the new row id, or -1 when the insert fails.
     */
    private long SaveData (String UseValue, int Offset){
        String myTimeStamp;
        String myTimeStamp1;
        int inc_second;
        int inc_offset;
        int sequence = Offset;//so up to 10 can be placed on the same second

        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long ret= -1L;
        inc_second=sequence/10;
        inc_offset=sequence-(inc_second * 10);

        // inc_second is nonzero only when sequence is 10 or more, so offsets 0 to 9 always keep
        // the current second.
        if (sequence>=10){
            myCal.add(Calendar.SECOND, inc_second);//increment timestamp when 10 numbers in the same second have been created
        }
        sdf.setCalendar(myCal);

        myTimeStamp = sdf.format(myCal.getTime());
        myTimeStamp1 = myTimeStamp + inc_offset;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp1);
            values.put("Value", UseValue);
            // Sent starts at 0 for each new row.
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();

        }
        catch (Exception ex){
        }
        return ret;
    }

    /**
     * Returns the ButtonID of the first BADGES row with Type1 'Profile', Type2 'Element' and an
     * exactly equal Description, or "" when none matches or the query fails.
     */
    public String GetProfileID (String strProfileDesc) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[] { strProfileDesc });
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();

        } catch (Exception ex) {
        }
        return RetVal;
    }



}
