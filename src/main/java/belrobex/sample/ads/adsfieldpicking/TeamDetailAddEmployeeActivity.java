/*
 * Shows the employees who are not yet on any team for the current work window and lets the user
 * check several and add them to the team passed in the launching Intent. onCreate calls
 * InitScreen, getListEmployee and fillListView in that order, because the list view and the intent
 * extras must exist before the adapter is bound. The Done handler, onDoneCrewClick, calls
 * SaveDataToTeam once per checked label. Each call writes a team-detail row, two RAWDATA rows, a
 * DATALOGS entry, a DATADAILY login row and a DATA scan row, then either uploads the team detail
 * or queues it. Every method opens its own connection to the SQLite file under external storage
 * and closes it again. OPTIONS entries (StartTime, EndTime, Overnight, AllowTeamSync) decide which
 * dates and times count as the current shift.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TeamDetailAddEmployeeActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined to Environment.getExternalStorageDirectory() to form the
     * database path used by every query in this screen.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /**
     * Holds one label per selectable employee, built by the SQL as Description, a space, BadgeID,
     * " _ ", ButtonID. It is the adapter's backing list, and onDoneCrewClick walks it by index to
     * find the checked rows.
     */
    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    /**
     * Receives the list view's checked state in onDoneCrewClick before the labels are read, and is
     * handed the list and adapter on every search keystroke.
     */
    private CheckedLabels checkedBadges = new CheckedLabels();

    TextView txtViewReportTitle, txtViewReportInfo;
    private ListView listViewA;
    ArrayAdapter<String> adapter;
    private SimpleCursorAdapter dataAdapter;
    EditText inputSearch;

    String strParam;

    final String[] from = new String[] {"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[] {R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

    /**
     * Filled from the Intent extras in InitScreen. strTeamButton is what gets stored as the team
     * key in MsTeamDetail and RAWDATA, and strProfileID goes into MsTeamDetail.ProfileID.
     */
    String strTeamID = "";
    String strTeamButton = "";
    String strProfileID = "";

    /**
     * Read once in InitScreen. Only the exact value "1" turns on the team-detail upload or
     * queueing in SaveDataToTeam.
     */
    String AllowTeamSync;
    /**
     * The ANDROID_ID secure setting, sent as the first argument of every team-detail upload.
     */
    String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_detail_employee_add);
        deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // Lock orientation to portrait
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // InitScreen must run first: it reads the extras, finds listViewA and loads AllowTeamSync,
        // and fillListView and SaveDataToTeam depend on all of these.
        InitScreen();
        getListEmployee();
        fillListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the argument. An empty
     * string comes back when no row matches or anything throws, so callers test for "" to apply
     * their defaults.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            // The entry name is bound as a parameter, so option names are never pasted into the
            // SQL text.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            if(c!=null){
                if(c.moveToFirst()){
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception e) {
        }
        return RetVal;
    }

    /**
     * The current date and time moved back one calendar day. Callers only format it as yyyyMMdd to
     * name the previous shift day.
     */
    private Date yesterday()
    {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Fills listEmployee with employee badges that are not marked 'Unused' and are not yet in
     * MsTeamDetail for the current shift window, sorted by description. Any exception, such as a
     * badly formed time option, leaves the list with whatever rows were added before the failure.
     */
    private void getListEmployee(){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String strTodayDate = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);

            String dtmTodayDate = sdf.format(new Date());
            String dtmYesterdayDate = sdf.format(yesterday());

            String strStartTime = GetOption("StartTime");
            if (strStartTime.equals("")) {
                strStartTime = "00:00";
            }
            // Times become HHmm integers by dropping the colon, so they compare in clock order:
            // "07:30" gives 730 and the default "00:00" gives 0. This only holds while options are
            // stored zero-padded as HH:mm.
            int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

            String strEndTime = GetOption("EndTime");
            if (strEndTime.equals("")) {
                strEndTime = "23:59";
            }
            int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

            String strQuery =  "";
            // In overnight mode a shift starts at StartTime on one day and ends at EndTime on the
            // next. The current time decides which calendar day the running shift began on. For
            // example, with StartTime 22:00 (2200), EndTime 06:00 (600) and a current time of
            // 02:15 (215), 215 is below 2200, so the else branch also looks at yesterday's
            // assignments.
            if (GetOption("Overnight").equals("1")) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                // The shift began today, so only today's assignments made at or after the start
                // time count as already taken. With StartTime 18:00 and a current time of 19:30,
                // 1930 >= 1800 chooses this branch.
                if (intCurrentTime >= intStartTime)
                {
                    strQuery = " SELECT B.Description || ' ' ||  B.BadgeID ||  '' || ' _ ' || B.ButtonID as EmployeeName";
                    // The exclusion compares B.ButtonID with MsTeamDetail.BadgeID. This matches
                    // because onDoneCrewClick saves the ButtonID part of the label as the BadgeID.
                    strQuery = strQuery + " FROM BADGES B WHERE B.Type1 = 'Employee' AND COALESCE(B.strFlag,'') <> 'Unused' AND B.ButtonID NOT IN (SELECT BadgeID FROM MsTeamDetail WHERE (( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) ) ORDER BY B.Description";
                }
                else
                {
                    strQuery = " SELECT B.Description || ' ' ||  B.BadgeID ||  '' || ' _ ' || B.ButtonID as EmployeeName";
                    // In the early-morning tail of an overnight shift, a badge is taken if it was
                    // assigned today at or before the end time, or yesterday at or after the start
                    // time. In the 22:00 to 06:00 example, an assignment dated yesterday at 23:10
                    // (2310 >= 2200) hides the badge.
                    strQuery = strQuery + " FROM BADGES B WHERE B.Type1 = 'Employee' AND COALESCE(B.strFlag,'') <> 'Unused' AND B.ButtonID NOT IN (SELECT BadgeID FROM MsTeamDetail WHERE ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) ) ORDER BY B.Description";
                }
            }
            else
            {
                strQuery = " SELECT B.Description || ' ' ||  B.BadgeID ||  '' || ' _ ' || B.ButtonID as EmployeeName";
                // Without overnight mode any assignment dated today, to any team, removes the
                // badge from the list.
                strQuery = strQuery + " FROM BADGES B WHERE B.Type1 = 'Employee' AND COALESCE(B.strFlag,'') <> 'Unused' AND B.ButtonID NOT IN (SELECT BadgeID FROM MsTeamDetail WHERE dtmDate = '" + strTodayDate + "') ORDER BY B.Description";
            }
            Cursor c = db.rawQuery(strQuery, null);
            if(c!=null){
                if(c.moveToFirst()){
                    do{
                        listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                    }while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        }
        catch(Exception e) {
        }
    }

    /**
     * Records one employee on the team and then logs them in. The MsTeamDetail insert runs first;
     * if it throws, the catch below skips the RAWDATA, login and sync steps for this badge. intSeq
     * is the first of the two RAWDATA offsets this employee uses.
     */
    private void SaveDataToTeam(String strBadgeID, int intSeq) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The yyyyMMdd date and HH:mm start time match the formats getListEmployee compares
        // against, which keeps a saved employee out of the list next time.
        String strTodayDate = sdf.format(new Date());

        SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
        String strTeamDate = sdfTeam.format(new Date());

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        String strStartTime = sdfTime.format(new Date().getTime());

        Boolean DoDBWork = false;
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);

            String strQuery = "INSERT INTO MsTeamDetail (dtmDate, TeamID, BadgeID, ProfileID, StartTime) VALUES (?, ?, ?, ?, ?)";
            // The TeamID column receives strTeamButton, the same key written as the first RAWDATA
            // value.
            db.execSQL(strQuery, new Object[] {strTodayDate, strTeamButton, strBadgeID, strProfileID, strStartTime});
            db.close();

            InsertToDATA(strBadgeID, intSeq);
            LoginForData(strBadgeID);

            if (AllowTeamSync.equals("1")) {
                // Upload payload is semicolon-separated: team button, badge id, then today's date
                // as yyyy-MM-dd.
                String strData = strTeamButton + ";" + strBadgeID + ";" + strTeamDate;

                // With a connected network the upload runs on a background AsyncTask. Otherwise
                // the payload is stored in MsTempTeamDetail.
                if(isNetworkAvailable(this)) {
                    new AsyncUploadTeamDetail().execute(deviceId, strData);
                } else {
                    SaveTeamDetailTemp(strData);
                }

            }
        }
        catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Inserts the semicolon payload into MsTempTeamDetail with strStatus '0'. Failures are caught
     * and the row is simply not written.
     */
    private void SaveTeamDetailTemp(String prmData) {

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            db.execSQL("insert into MsTempTeamDetail  (strData, strStatus) VALUES(?, '0')", new Object[] {prmData});

            db.close();
        }
        catch(Exception Ex) {
            Ex.toString();
        }
    }

    /**
     * True only when the system reports an active network and that network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Writes two RAWDATA rows: the team button at offset intSeq and the badge at intSeq + 1.
     * onDoneCrewClick steps intSeq by 2, so the third checked employee uses offsets 4 and 5, and
     * no two rows from one Done press share an offset.
     */
    private void InsertToDATA(String strBadgeID, int intSeq) {
        try
        {
            SaveData(strTeamButton, intSeq);
            SaveData(strBadgeID, intSeq + 1);
        }
        catch(Exception rst) {
            String err = rst.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Logs the given id in. It finds the first Employee badge whose BadgeID, ButtonID or Misc
     * equals the id, then writes DATALOGS, DATADAILY and DATA rows. An empty id does nothing. An
     * id with no matching badge still writes all three rows, but with an empty name in the log
     * text.
     */
    public void LoginForData( String prmBadgeID )
    {
        String strEmployeeName = "";
        String strCombine = "";
        String strBadgeID = prmBadgeID;


        if (!strBadgeID.equals("")  )
        {

            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String myClockTime = sdfTime.format(new Date().getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf.format(new Date());

            String strDateTime = strDate + " - " + myClockTime;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            // The same id is bound to all three columns, so a ButtonID taken from the list label
            // finds the badge just as a BadgeID would.
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[] {strBadgeID, strBadgeID, strBadgeID});
            if (c != null && c.getCount() > 0){
                c.moveToFirst();
                strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                String strFoundBadgeID = c.getString(c.getColumnIndex("BadgeID")).toString();
                String strButtonID = "(" + c.getString(c.getColumnIndex("Misc")) + ")";

                strCombine = strEmployeeName + " (" + strFoundBadgeID + ")";
            }
            c.close();
            db.close();

            // The log text looks like "Login - Ann Lee (1001) MM/dd/yyyy - HH:mm", using the
            // badge's own BadgeID in the brackets.
            String strLogs = "Login - " + strCombine + " " + strDateTime;
            // Writes with scan type 1 and count 0. The DATALOGS BadgeID column gets the id passed
            // in, not the BadgeID found in BADGES.
            InsertToLogData(strBadgeID, "", 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 1, strLogs);

            //Insert To Daily
            InsertToDailyData(strBadgeID, "1", strOrderDate, strDate, myClockTime);
            // Scan type 1 (login), with the same HH:mm time used for the log and daily rows.
            InsertToDATA(strEmployeeName, strBadgeID, 1, myClockTime);
        }
    }

    /**
     * Inserts one DATA row for a scan on today's yyyyMMdd work date, with StartTime and EndTime
     * both set to prmTime. The group column holds the odd first type of each pair: intType 4 gives
     * 3, and a type outside 1 to 6 gives 0.
     */
    private long InsertToDATA(String strEmployeeName , String strBadgeID,  int intType, String prmTime)
    {
        long ret = -1;
        Calendar myCalNow = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String myTimeStamp  = sdf.format(new Date());
        String myClockTime = prmTime;
        // Scan types are grouped in pairs: 1-2, 3-4, 5-6
        int newType = 0;
        switch (intType)
        {
            case 1:
            {
                newType = 1;
                break;
            }
            case 2:
            {
                newType = 1;
                break;
            }
            case 3:
            {
                newType = 3;
                break;
            }
            case 4:
            {
                newType = 3;
                break;
            }
            case 5:
            {
                newType = 5;
                break;
            }
            case 6:
            {
                newType = 5;
                break;
            }
        }

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);

            // intType and newType are ints, so only their digits are joined into the SQL; the
            // string values stay bound parameters.
            db.execSQL("insert into DATA (BadgeID, WorkDate, StartTime, EndTime, ScanType, ScanTypeGroup, intMulti) VALUES(?, ?, ?, ?, " + intType + ", " + newType + ", 1)",
                    new Object[] {strBadgeID, myTimeStamp, myClockTime, myClockTime});
            db.close();
        }
        catch(Exception Ex) {
            Ex.toString();
        }
        return ret;
    }

    /**
     * Adds one DATALOGS row with intUpload 0. strDateTime2 is taken fresh at insert time as
     * "yyyy-MM-dd HH:mm:ss", separate from the caller's date and time fields. The ProfileID column
     * is filled from the local strProfile.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        try
        {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());

            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strProfile = "";
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[] {prmBadgeID, strProfile, prmCount, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});
            db.close();
        }
        catch(Exception Ex) {
            Ex.toString();
        }
    }

    /**
     * Updates DATADAILY for one scan. Type "1" inserts a new row with empty end, break and lunch
     * columns. Types "2" to "6" set one column on that badge's rows that still have EndScan = ''.
     * Types "7" to "9" set a column on every such open row. Once EndScan is filled, later scans no
     * longer touch that row.
     */
    private void InsertToDailyData(String prmBadgeID, String prmTypeID, String prmStrDate, String prmDtmDate, String prmStrTime)
    {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            // Uses the same overnight rule and HHmm arithmetic as getListEmployee, so both agree
            // on which calendar day the running shift belongs to.
            String strOvernight = GetOption("Overnight");

            if (strOvernight.equals("1"))
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dtmTodayDate = sdf.format(new Date());

                String dtmYesterdayDate = sdf.format(yesterday());

                String strStartTime = GetOption("StartTime");
                if (strStartTime.equals("")) {
                    strStartTime = "00:00";
                }
                int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

                String strEndTime = GetOption("EndTime");
                if (strEndTime.equals("")) {
                    strEndTime = "23:59";
                }
                int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                // Same choice as in getListEmployee: a current time at or after StartTime means
                // the shift began today, and only today's rows are matched.
                if (intCurrentTime >= intStartTime)
                {
                    // Type "1" inserts the same row in all three branches; only the update types
                    // depend on the shift window.
                    if (prmTypeID.equals("1"))
                    {
                        //LOG-IN
                        db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')", new Object[] {prmBadgeID, prmStrDate, prmDtmDate, prmStrTime});
                    }
                    else if (prmTypeID.equals("2"))
                    {
                        //LOG-OUT
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("3"))
                    {
                        //BREAK-START
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("4"))
                    {
                        //BREAK-END
                        db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("5"))
                    {
                        //LUNCH-START
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("6"))
                    {
                        //LUNCH-END
                        db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("7"))
                    {
                        //LOG-OUT for all open records
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }
                    else if (prmTypeID.equals("8"))
                    {
                        //LUNCH-START
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }
                    else if (prmTypeID.equals("9"))
                    {
                        //BREAK-START
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }

                }
                else
                {
                    // Early-morning tail of an overnight shift: rows dated today up to EndTime, or
                    // yesterday from StartTime on, are treated as the current shift.
                    if (prmTypeID.equals("1"))
                    {
                        //LOG-IN
                        db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')", new Object[] {prmBadgeID, prmStrDate, prmDtmDate, prmStrTime});
                    }
                    else if (prmTypeID.equals("2"))
                    {
                        //LOG-OUT
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("3"))
                    {
                        //BREAK-START
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("4"))
                    {
                        //BREAK-END
                        db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("5"))
                    {
                        //LUNCH-START
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("6"))
                    {
                        //LUNCH-END
                        db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID});
                    }
                    else if (prmTypeID.equals("7"))
                    {
                        //LOG-OUT for all open records
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }
                    else if (prmTypeID.equals("8"))
                    {
                        //LUNCH-START
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }
                    else if (prmTypeID.equals("9"))
                    {
                        //BREAK-START
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[] {prmStrTime});
                    }
                }
            }
            else
            {
                // Without overnight mode the window is just strDate equal to the caller's yyyyMMdd
                // date.
                if (prmTypeID.equals("1"))
                {
                    //LOG-IN
                    db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')", new Object[] {prmBadgeID, prmStrDate, prmDtmDate, prmStrTime});
                }
                else if (prmTypeID.equals("2"))
                {
                    //LOG-OUT
                    db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID, prmStrDate});
                }
                else if (prmTypeID.equals("3"))
                {
                    //BREAK-START
                    db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID, prmStrDate});
                }
                else if (prmTypeID.equals("4"))
                {
                    //BREAK-END
                    db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID, prmStrDate});
                }
                else if (prmTypeID.equals("5"))
                {
                    //LUNCH-START
                    db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID, prmStrDate});
                }
                else if (prmTypeID.equals("6"))
                {
                    //LUNCH-END
                    db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmBadgeID, prmStrDate});
                }
                else if (prmTypeID.equals("7"))
                {
                    //LOG-OUT for all open records
                    db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmStrDate});
                }
                else if (prmTypeID.equals("8"))
                {
                    //LUNCH-START
                    db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmStrDate});
                }
                else if (prmTypeID.equals("9"))
                {
                    //BREAK-START
                    db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE strDate = ? AND EndScan = ''", new Object[] {prmStrTime, prmStrDate});
                }
            }

            db.close();
        }
        catch(Exception Ex) {
            Ex.toString();
        }
    }

    /**
     * Binds listEmployee to the list with one row layout per label. Multiple-choice mode lets the
     * select-all, deselect-all and Done handlers work through the list view's checked positions.
     */
    private void fillListView(){
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);

        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                String result=data.getStringExtra("result");
            }
        }
    }

    /**
     * Expects the launching Intent to carry extras: getExtras() returns null otherwise, and the
     * next line would throw. The team id, team button and profile id are read from fixed extra
     * keys.
     */
    public void InitScreen()
    {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        Bundle extras = getIntent().getExtras();
        strTeamID = extras.getString("EXTRA_TEAMID");
        strTeamButton = extras.getString("EXTRA_TEAMBUTTON");
        strProfileID = extras.getString("EXTRA_PROFILEID");

        listViewA = (ListView) findViewById(R.id.list_view);

        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // Each text change hands the current list view, adapter and search text to
        // checkedBadges.filter.
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedBadges.filter(listViewA, adapter, cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Read once per screen, so an option change made while the screen is open is not seen by
        // SaveDataToTeam.
        AllowTeamSync = GetOption("AllowTeamSync");
    }

    /**
     * Checks every row the adapter currently reports, one position at a time.
     */
    public void onSelectAllCrewClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    /**
     * Saves the checked state first so that it reflects the view at the moment Done was pressed.
     * It then walks the full label list, adds each checked employee to the team, shows a count and
     * returns RESULT_OK with an empty Intent.
     */
    public void onDoneCrewClick(View v) {
        checkedBadges.save(listViewA, adapter);
        int cntChoice = listEmployee.size();
        int intChecked = 0;

        String strBadgeID;

        int iseq = 0;
        for(int i = 0; i < cntChoice; i++){
            // Checked labels are kept by text, so rows hidden by the search filter still count.
            if(checkedBadges.contains(listEmployee.get(i))) {
                //SplitString
                String strLabel = listEmployee.get(i);
                // Takes the text after the last " _ " and skips its three characters, so "Ann Lee
                // 1001 _ B17" gives "B17". Using lastIndexOf keeps this correct when a description
                // itself contains " _ ".
                strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();

                SaveDataToTeam(strBadgeID, iseq);

                intChecked += 1;
                // Steps by 2 because each employee uses two RAWDATA offsets, one for the team
                // button and one for the badge.
                iseq += 2;
            }
        }

        Toast.makeText(this, intChecked + " employees has been added successfully", Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns the ButtonID of the first Profile/Element badge with the given description, or ""
     * when none matches or the query throws.
     */
    public String GetProfileID(String strProfileDesc)
    {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[] {strProfileDesc});
            if(c!=null){
                if(c.moveToFirst()){
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        }
        catch(Exception e) {
        }
        return RetVal;
    }

    /**
     * Inserts one RAWDATA row holding the time stamp, the value and Sent 0. It returns the new row
     * id from SQLiteDatabase.insert, or -1 when the insert fails or anything throws.
     */
    private long SaveData(String UseValue, int Offset)
    {
        long ret = -1;
        Calendar myCalNow = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCal = Calendar.getInstance();
        // Offset becomes a trailing digit after the seconds, as in the other screens: Offsets 0-9
        // share the current second, and each further ten moves it one second later.
        myCal.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp  = sdf.format(myCal.getTime());
        // The stamp is yyyyMMddHHmmss plus the Offset digit, 15 characters in all. A time of
        // 14:05:09 and Offset 3 end the stamp in "1405093".
        myTimeStamp = myTimeStamp + (Offset % 10);

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            //insert row
            ret = db.insert("RAWDATA", null, values);
            db.close();
        }
        catch(Exception e) {
        }
        return ret;
    }

    /**
     * Uploads one team-detail payload off the main thread: params[0] is the device id and
     * params[1] is the semicolon payload. The returned message is either the parsed result or the
     * exception text, and onPostExecute leaves it unused.
     */
    protected class AsyncUploadTeamDetail extends AsyncTask <String, Void, String>    {
        @Override
        protected String doInBackground(String... params) {
            ADSFPRestAPI api = new ADSFPRestAPI();
            String strResultMessage = null;
            try {
                JSONObject jsonObj = api.saveTeamDetail(params[0], params[1]);
                JSONParser parser  = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);
            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

}
