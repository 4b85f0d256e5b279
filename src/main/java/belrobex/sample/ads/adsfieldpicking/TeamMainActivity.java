/*
 * Shows the teams stored in a SQLite database under external storage, with member counts for the
 * current shift, in one of three modes picked by radio buttons. From the list the user can open
 * team detail, credit a team, pick or change a profile, print a stored receipt, and pull team
 * detail through ADSFPRestAPI into MsTeamDetail. onCreate must run InitScreen before getData and
 * RunTimer, because they read the strMiscTeam and AllowTeamSync values it sets. It must also run
 * getActiveProfileLevel before getLevelProfile and populateSpinnerProfiles, which filter by its
 * result. getData and getDataFilter share dbList and strListQuery, and the second of them runs on
 * the filter's worker thread.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TeamMainActivity extends AppCompatActivity{

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Joined with the external storage directory and DBFILE, this gives the single database path
     * that every database method here opens, so changing either value moves all reads and writes
     * together.
     */
    private String DBPath = "ADSBelroBex/";

    private String DBFILE = "ADSBelroBexDB";
    /**
     * Replaced on each getData call. The cursor it held is closed once the new adapter is
     * attached. Its filter provider and row colouring depend on which mode was active when it was
     * built.
     */
    private SimpleCursorAdapter adapter;
    private ListView listViewA;
    /**
     * A connection kept open between calls and reached only through getListDatabase, so list and
     * filter queries reuse one handle. It is handed to WinFunction.closeList in onDestroy.
     */
    private SQLiteDatabase dbList;
    /**
     * Holds the full list query in credit and total modes and "" in admin mode. getData writes it
     * on the UI thread and getDataFilter reads it on the filter thread, which is why it is
     * volatile.
     */
    private volatile String strListQuery = "";

    /**
     * Columns matched by position to the view ids in the next array. Every admin and credit query
     * must return these four column names, and _id is also required by the cursor adapter.
     */
    final String[] from = new String[]{ "_id","TeamButton", "TeamDescription", "Count"};
    final int[] to = new int[]{R.id.txtID,R.id.txtTeamButton, R.id.txtTeamID, R.id.txtCount};

    /**
     * Same mapping as from/to, plus the Total column that only the total-mode queries produce and
     * only the team_main_list_total layout shows.
     */
    final String[] fromTotal = new String[]{ "_id","TeamButton", "TeamDescription", "Count","Total"};
    final int[] toTotal = new int[]{R.id.txtID,R.id.txtTeamButton, R.id.txtTeamID, R.id.txtCount,R.id.txtTotal};

    /**
     * The trimmed text after the first '-' of the ProfileTeam option. For example, "3 - Teams"
     * gives "Teams". Only BADGES rows whose Misc equals it are listed as teams. It stays "" when
     * the option has no '-'.
     */
    String strMiscTeam = "";
    EditText inputSearch;
    TextView txtProfileInfo;

    /**
     * Created on the main thread while the activity is constructed, so runnables posted to it from
     * the Timer thread run on the main thread, where an AsyncTask has to be started.
     */
    Handler handler = new Handler();
    Timer timer = new Timer();
    /**
     * The device's ANDROID_ID. It is sent as the first argument of each team-detail download.
     */
    String deviceId = "";

    /**
     * Read from the AllowTeamSync option in InitScreen. Only "1" enables the periodic and manual
     * downloads. GetOption returns "" rather than null, so equals calls on it do not fail.
     */
    String AllowTeamSync;
    /**
     * Sync period in minutes, set by LoadSetupData. It stays 0 when the option is missing or
     * malformed, and RunTimer then schedules nothing.
     */
    int intSetupSyncEvery;

    /**
     * Set by onChangeProfileClick with quotes already doubled, and read by the request 80 and 81
     * branches of onActivityResult when they call ChangeProfile.
     */
    private String strOldProfile = "";
    /**
     * Caption of the spinner's first item. It is also stripped from the selected text to tell "no
     * level chosen" (leaves "") from a numbered level entry.
     */
    String strItemChangeProfileLevel ="Change Profile Level";
    /**
     * Upper-cased Misc values joined as "A, B, " by getActiveProfileLevel. getLevelProfile and
     * populateSpinnerProfiles test it with ", NAME, " patterns.
     */
    String strActiveLevel = "";
    String strMessageProfileChanged = "Profile has been changed!";
    
    
    /**
     * The order of calls matters. InitScreen sets the search box, strMiscTeam and AllowTeamSync,
     * which getData and RunTimer read. LoadSetupData must run before RunTimer so the period is
     * known. strActiveLevel must be filled before the two level lists are built. onResume calls
     * getData again right after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.team_main);
        
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Stored for the downloads. Settings.Secure.ANDROID_ID is the standard per-device
        // identifier string.
        deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        InitScreen();
        
        LoadSetupData();
        
        getData();

        // Needs AllowTeamSync from InitScreen and intSetupSyncEvery from LoadSetupData, both
        // already set by the calls above.
        RunTimer();

        strActiveLevel = getActiveProfileLevel();

        getLevelProfile();
        populateSpinnerProfiles();
    }

    /**
     * A TimerTask can be scheduled only once, so this must run at most once per activity instance.
     * A second call that reaches schedule would throw IllegalStateException.
     */
    public void RunTimer(){
        if (AllowTeamSync.equals("1")){
            if (intSetupSyncEvery > 0){
                // Converts minutes to milliseconds. For example, a setting of "1:30" gives 90
                // minutes, so 90 × 60 × 1000 = 5,400,000 ms. The int stays positive up to 35,791
                // minutes.
                int intSetupLimitUploadTimeInMiliSecond = intSetupSyncEvery * 60 * 1000;
                // The first download starts after 10 ms and repeats at a fixed period on the
                // Timer's own thread. The task only posts to handler.
                timer.schedule(doSyncTeamInBackground, 10, intSetupLimitUploadTimeInMiliSecond);
            }
        }
    }

    /**
     * Level names in lvlOrder order that pass the filters below. GetProfileID reads entry N−1 for
     * level N, and populateSpinnerProfiles numbers the same names 1..N in the same order, so the
     * list and the spinner labels line up.
     */
    List<String> listLevelProfile = new ArrayList<String>();
    /**
     * Appends to listLevelProfile, not replacing it, so it is called only once, from onCreate. Any
     * database error leaves the list with whatever was added before the failure.
     */
    private void getLevelProfile()
    {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);

            // Upper-cased so it can be compared with the upper-cased level names. The match is by
            // substring, so a skip list of "JOBCODE" also hides a level named "Job".
            String strSkipLevel =  GetOption("ListSkipProfile").toUpperCase();

            if (c != null)
            {
                if (c.moveToFirst())
                {
                    // A level is kept when its name has no "(", is not found inside the skip list,
                    // and equals one of the active Misc values. For example, strActiveLevel "CREW,
                    // JOB, " becomes ", CREW, JOB, ", which contains ", JOB, " for a level named
                    // "Job".
                    do
                    {
                        // Don't include those having parameter
                        if (c.getString(c.getColumnIndex("lvlName")).toString().contains("(") == false &&
                            strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())  == false &&
                                (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ") == true){
                            String strProfile = c.getString(c.getColumnIndex("lvlName")).toString();
                            listLevelProfile.add(strProfile);
                        }

                    } while (c.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception e) { }
    }

    /**
     * Parses the SyncTeamEvery option as hours:minutes into total minutes. For example, "2:15"
     * gives 2 × 60 + 15 = 135. Without a colon, or with non-numeric parts, the exception is
     * swallowed and intSetupSyncEvery keeps its previous value.
     */
    public void LoadSetupData(){
        try{
            int intHour, intMinutes;

            String strSetup = GetOption("SyncTeamEvery");
            if (strSetup.indexOf(":") > -1){
                // lastIndexOf splits at the final colon. Everything before it must parse as the
                // hour count.
                intHour = Integer.parseInt(strSetup.substring(0, strSetup.lastIndexOf(":")));
                intMinutes = Integer.parseInt(strSetup.substring(strSetup.lastIndexOf(":")+1));
                intSetupSyncEvery = (intHour * 60) + intMinutes;
            }

        }catch(Exception ee){
            ee.toString();
        }
    }
    
    
    /**
     * Builds one of nine SQL queries, one for each mode (admin, credit, total) and time window
     * (overnight after start, overnight before start, single day). Each query unions a header row
     * with _id 0 and strOrder 0 above rows with strOrder 1, so ORDER BY strOrder keeps the header
     * first. It then swaps in a new adapter with row colouring, installs the filter provider and
     * sets the click handling.
     */
    private void getData() {

        Cursor c = null;

        RadioButton rdAdmin = (RadioButton) findViewById(R.id.rdAdmin);
        RadioButton rdCredit = (RadioButton) findViewById(R.id.rdCredit);
        RadioButton rdTotal = (RadioButton) findViewById(R.id.rdTotal);


        try
        {

            // The yyyyMMdd form is the one the dtmDate columns are compared with in every query
            // below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = getListDatabase();


            String strQuery = "";

            // Becomes the header row's description. It is put into the SQL as a literal, so its
            // text is shown as the column heading.
            String strCaption = GetOption("TeamCreditCaption");

            String dtmTodayDate = sdf.format(new Date());
            String dtmYesterdayDate = sdf.format(yesterday());

            // Times are compared as HHMM integers on both sides. For example, "06:30" becomes 630,
            // and StartTime columns are turned into the same form with REPLACE and CAST. A missing
            // option means 0, the start of the day.
            String strStartTime = GetOption("StartTime");
            if (strStartTime.equals("")) {strStartTime = "00:00";}
            int intStartTime = Integer.parseInt (strStartTime.replace(":",""));

            String strEndTime = GetOption("EndTime");
            if (strEndTime.equals("")) {strEndTime = "23:59";}
            // A missing end time defaults to 23:59, which is 2359.
            int intEndTime = Integer.parseInt (strEndTime.replace(":",""));

            String strOvernight = GetOption("Overnight");

            // An overnight shift crosses midnight. If the clock is already past the start time,
            // the shift began today and only today's rows at or after the start count. Otherwise
            // it began yesterday. For example, with start 22:00 and end 06:00, at 03:15 the value
            // 315 < 2200 selects the second branch.
            if (strOvernight.equals("1")){

                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt (strCurrentTime.replace(":",""));

                int intTime1 = Integer.parseInt (strCurrentTime.replace(":",""));

                if (intCurrentTime >= intStartTime) {
                    // Admin view lists every team of this Misc group, including teams with no
                    // members today, since COALESCE(COUNT) yields 0 for them. All team rows share
                    // _id 1.
                    if (rdAdmin.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND (" +
                                "( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) " +
                                ") as Count, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                        strQuery += " ) ORDER BY strOrder, _id";
                    } else if (rdCredit.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND " +
                                "(( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))" +
                                ") as Count, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "'" +
                                " and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE (( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                                ") ) ORDER BY BadgeID) T";
                        // Member rows have an empty TeamButton and Count and an indented "BadgeID
                        // - Description" text. The empty values are how the row colouring and the
                        // click handler tell them apart from team rows.
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamID as _id, '' as TeamButton, '   ' || B.BadgeID || ' - ' || B.Description as TeamDescription, '' as Count, 1 as strOrder  ";
                        strQuery += " FROM";
                        strQuery += " MsTeamDetail T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID WHERE  B.Type1 = 'Employee' AND " +
                                "(( T.dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) ";
                        strQuery += " ) ORDER BY strOrder, _id";

                    } else if (rdTotal.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 'Total' as Total, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND " +
                                "(( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) " +
                                ") as Count, '' as Total, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "'" +
                                " and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE (( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                                ") ) ORDER BY BadgeID) T";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.strTeamID as _id, '' as TeamButton, '   ' || B.Description as TeamDescription, '' as Count, T.intCount as Total, 1 as strOrder  ";
                        strQuery += " FROM";
                        // Four characters starting at the ninth of dtmDateTime are cast to an
                        // integer and compared like the HHMM start time.
                        strQuery += " DATACOUNTS T INNER JOIN BADGES B ON T.strLevel1 = B.ButtonID  WHERE  B.Type1 = 'Profile' AND " +
                                "(( T.dtmDate = '" + dtmTodayDate + "' AND CAST(SUBSTR(dtmDateTime,9,4) as INT) >= " + intStartTime + ")) ";
                        strQuery += " ) ORDER BY strOrder, _id";
                    }
                } else {
                    // Before the start time on an overnight shift, rows count when they are from
                    // today up to the end time, or from yesterday at or after the start. For
                    // example, with start 2200 and end 600, a row from yesterday at 23:10 (2310)
                    // and one from today at 05:00 (500) both count.
                    if (rdAdmin.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                                ") ) as Count, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                        strQuery += " ) ORDER BY strOrder, _id";
                    } else if (rdCredit.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND (" +
                                "(dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))" +
                                ") as Count, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "'" +
                                " and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))" +
                                " ) ORDER BY BadgeID) T";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamID as _id, '' as TeamButton, '   ' || B.BadgeID || ' - ' || B.Description as TeamDescription, '' as Count, 1 as strOrder  ";
                        strQuery += " FROM";
                        strQuery += " MsTeamDetail T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID WHERE  B.Type1 = 'Employee' AND " +
                                "((T.dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( T.dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) ";
                        strQuery += " ) ORDER BY strOrder, _id";

                    } else if (rdTotal.isChecked()) {
                        strQuery = "SELECT * FROM (";
                        strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 'Total' as Total, 0 as strOrder";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                                ") ) as Count, '' as Total, 1 as strOrder ";
                        strQuery += " FROM";
                        strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "'" +
                                " and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                                ") ) ORDER BY BadgeID) T";
                        strQuery += " UNION ALL";
                        strQuery += " SELECT T.strTeamID as _id, '' as TeamButton, '   ' || B.Description as TeamDescription, '' as Count, T.intCount as Total, 1 as strOrder  ";
                        strQuery += " FROM";
                        strQuery += " DATACOUNTS T INNER JOIN BADGES B ON T.strLevel1 = B.ButtonID  WHERE  B.Type1 = 'Profile' AND " +
                                "((T.dtmDate = '" + dtmTodayDate + "' AND CAST(SUBSTR(dtmDateTime,9,4) as INT) <= " + intEndTime + ")  OR ( T.dtmDate = '" + dtmYesterdayDate + "' AND CAST(SUBSTR(dtmDateTime,9,4) as INT) >= " + intStartTime + ")) ";
                        strQuery += " ) ORDER BY strOrder, _id";
                    } // end total
                }
            } else {
                // Without an overnight shift, each mode counts only rows dated today, with no time
                // bounds.
                if (rdAdmin.isChecked()) {
                    strQuery = "SELECT * FROM (";
                    strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND dtmDate = '" + myTimeStamp + "') as Count, 1 as strOrder ";
                    strQuery += " FROM";
                    strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                    strQuery += " ) ORDER BY strOrder, _id";
                } else if (rdCredit.isChecked()) {
                    strQuery = "SELECT * FROM (";
                    strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 0 as strOrder";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND dtmDate = '" + myTimeStamp + "') as Count, 1 as strOrder ";
                    strQuery += " FROM";
                    strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "' and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE dtmDate = '" + myTimeStamp + "' ) ORDER BY BadgeID) T";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT T.TeamID as _id, '' as TeamButton, '   ' || B.BadgeID || ' - ' || B.Description as TeamDescription, '' as Count, 1 as strOrder  ";
                    strQuery += " FROM";
                    strQuery += " MsTeamDetail T INNER JOIN BADGES B ON T.BadgeID = B.ButtonID WHERE  B.Type1 = 'Employee' AND T.dtmDate = '" + myTimeStamp + "' ";
                    strQuery += " ) ORDER BY strOrder, _id";
                } else if (rdTotal.isChecked()) {
                    strQuery = "SELECT * FROM (";
                    strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, '" + strCaption + "' as TeamDescription, 'Member' as Count, 'Total' as Total, 0 as strOrder";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT T.TeamButton as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND dtmDate = '" + myTimeStamp + "') as Count, '' as Total, 1 as strOrder ";
                    strQuery += " FROM";
                    strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and ButtonID != '000000NOTEAM' and Description != 'NO TEAM  [SD]' and Misc='" + strMiscTeam + "' and ButtonID IN (SELECT TeamID FROM MsTeamDetail WHERE dtmDate = '" + myTimeStamp + "' ) ORDER BY BadgeID) T";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT T.strTeamID as _id, '' as TeamButton, '   ' || B.Description as TeamDescription, '' as Count, T.intCount as Total, 1 as strOrder  ";
                    strQuery += " FROM";
                    strQuery += " DATACOUNTS T INNER JOIN BADGES B ON T.strLevel1 = B.ButtonID  WHERE  B.Type1 = 'Profile' AND T.dtmDate = '" + myTimeStamp + "' ";
                    strQuery += " ) ORDER BY strOrder, _id";
                } // end total
        }
            // Admin mode stores "" so getDataFilter falls back to its own admin-shaped query. The
            // other modes store the exact query so filtering can wrap it and keep the same rows
            // and columns.
            strListQuery = rdAdmin.isChecked() ? "" : strQuery;
            c = db.rawQuery(strQuery, null);

            String[] columnNames = c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }


        }catch (Exception e){
            // If anything above fails, c stays null and the adapter is built with no cursor, so
            // the list shows the empty view.
            e.toString();
        }

        // Find ListView to populate
        listViewA = (ListView) findViewById(R.id.list_view);
        // Setup Empty
        listViewA.setEmptyView(findViewById(R.id.empty));
        // Setup cursor adapter
        Cursor oldCursor = (adapter != null) ? adapter.getCursor() : null;

        // Views are recycled through convertView, so both branches set the colours. Otherwise a
        // reused row would keep the red of a previous team row.
        if (rdTotal.isChecked()){
            adapter = new SimpleCursorAdapter(this, R.layout.team_main_list_total, c, fromTotal, toTotal, 0){
                @Override
                public View getView(int position, View convertView,ViewGroup parent){

                    View view = super.getView(position, convertView, parent);

                    TextView text = (TextView) view.findViewById(R.id.txtTeamButton);
                    TextView text2 = (TextView) view.findViewById(R.id.txtTeamID);
                    TextView text3 = (TextView) view.findViewById(R.id.txtCount);
                    TextView text4 = (TextView) view.findViewById(R.id.txtTotal);

                    // Team rows in red, header and member rows in black
                    if (text.getText().toString().trim().equals("") || text.getText().toString().trim().equals("Team Button")){
                        // The header (TeamButton "Team Button") and the member or count rows
                        // (blank TeamButton) are drawn black. Only team rows are red.
                        text2.setTextColor(Color.BLACK);
                        text3.setTextColor(Color.BLACK);
                    }else{
                        text2.setTextColor(Color.RED);
                        text3.setTextColor(Color.RED);
                    }

                    // The Total column is reset to black on every call for the same recycling
                    // reason.
                    text4.setTextColor(Color.BLACK);

                    return view;
                }
            };
        }else if (rdCredit.isChecked()) {
            // Same colouring as the total view, without the Total column.
            adapter = new SimpleCursorAdapter(this, R.layout.team_main_list, c, from, to, 0){
                @Override
                public View getView(int position, View convertView,ViewGroup parent){

                    View view = super.getView(position, convertView, parent);

                    TextView text = (TextView) view.findViewById(R.id.txtTeamButton);
                    TextView text2 = (TextView) view.findViewById(R.id.txtTeamID);
                    TextView text3 = (TextView) view.findViewById(R.id.txtCount);

                    if (text.getText().toString().trim().equals("") || text.getText().toString().trim().equals("Team Button")){
                        text2.setTextColor(Color.BLACK);
                        text3.setTextColor(Color.BLACK);
                    }else{
                        text2.setTextColor(Color.RED);
                        text3.setTextColor(Color.RED);
                    }

                    return view;
                }
            };
        }else{
            // Admin mode uses the plain adapter, so its rows keep the layout's own colours.
            adapter = new SimpleCursorAdapter(this, R.layout.team_main_list, c, from, to, 0);
        }


        // Assign adapter to ListView
        listViewA.setAdapter(adapter);
        // Closed only after the new adapter is attached, so the list is never bound to a closed
        // cursor.
        if (oldCursor != null) oldCursor.close();

        listViewA.setTextFilterEnabled(true);

        adapter.notifyDataSetChanged();

        // The provider is called on the filter's worker thread, which is why getDataFilter goes
        // through the synchronized getListDatabase and reads the volatile strListQuery.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                String strItemCode = constraint.toString();
                return getDataFilter(strItemCode);
            }
        });

        // ListView Item Click Listener
        listViewA.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Values are read back from the row's views, not from the cursor. The team description
            // therefore arrives as strTeamID and the Count text as strCount.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView txtID = (TextView) view.findViewById(R.id.txtID);
                TextView txtTeamID = (TextView) view.findViewById(R.id.txtTeamID);
                TextView txtTeamButton = (TextView) view.findViewById(R.id.txtTeamButton);
                TextView txtCount = (TextView) view.findViewById(R.id.txtCount);

                String itemID = txtID.getText().toString();
                String strTeamID = txtTeamID.getText().toString();
                String strButtonID = txtTeamButton.getText().toString();
                String strCount = txtCount.getText().toString();

                // Rows whose description is exactly "Team #" are ignored. That is the header text
                // that getDataFilter produces, and also the getData header when TeamCreditCaption
                // holds it.
                if (strTeamID.equals("Team #")) {
                } else {

                    RadioButton rdCredit = (RadioButton) findViewById(R.id.rdCredit);
                    RadioButton rdAdmin = (RadioButton) findViewById(R.id.rdAdmin);

                    // In credit mode a Count of "0" is refused and the blank Count of a member row
                    // does nothing. In total mode neither branch matches, so clicks have no
                    // effect.
                    if (rdCredit.isChecked()){
                        if (strCount.equals("0")){
                            String strMessage = "You can't credit team with 0 member!";
                            Toast.makeText(TeamMainActivity.this, strMessage, Toast.LENGTH_LONG).show();
                        }
                        else if (strCount.equals("")){
                        } else {
                            // Crediting needs the ProfilePack option. When it is "" a toast is
                            // shown and no activity starts.
                            String strProfilePack = GetOption("ProfilePack");
                            if (strProfilePack.equals("")){
                                Toast.makeText(TeamMainActivity.this, "You should setup profile pack first in setup screen!", Toast.LENGTH_LONG).show();
                            } else {

                                Intent intent = new Intent(TeamMainActivity.this, ProfileTeamActivity.class);
                                intent.putExtra("EXTRA_TEAMBUTTON", strButtonID);
                                intent.putExtra("EXTRA_TEAMID", strTeamID);
                                intent.putExtra("EXTRA_COUNT", strCount);

                                startActivity(intent);
                            }
                        }
                    }
                    else if (rdAdmin.isChecked()){
                        // Request code 10 makes onActivityResult reload the list when the detail
                        // screen returns RESULT_OK.
                        Intent intent = new Intent(TeamMainActivity.this, TeamDetailActivity.class);
                        intent.putExtra("EXTRA_TEAMID", strTeamID);
                        intent.putExtra("EXTRA_TEAMBUTTON", strButtonID);
                        startActivityForResult(intent, 10);

                    }

                } // end else
            } // end onItemClickListener
        });
    }


    /**
     * Opens the database on every call and returns the Value of the first OPTIONS row whose Entry
     * matches. It returns "" when there is no such row or on any exception, and callers treat ""
     * as "not set".
     */
    public String GetOption(String UseOptionName){
        String RetVal = "";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry='" + UseOptionName + "'", null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    RetVal=c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }catch(Exception e){
        }
        return RetVal;
    }

    /**
     * Calendar.add rolls the month and year over, so on the first of a month this returns the last
     * day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Synchronized because getData calls it on the UI thread and getDataFilter on the filter
     * thread. It reopens the shared handle if it was never opened or has been closed.
     */
    private synchronized SQLiteDatabase getListDatabase() {
        if (dbList == null || !dbList.isOpen()) {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            dbList = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
        }
        return dbList;
    }

    /**
     * Returns the cursor for a search text. The outer LIKE ? also applies to the header row, whose
     * description is "Team #". For example, the header stays for an empty search or "Team" but
     * disappears for "A1". It returns null if the query fails.
     */
    private Cursor getDataFilter(String strParam) {

        Cursor c = null;

        try
        {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = getListDatabase();


            String strQuery = "";

            String dtmTodayDate = sdf.format(new Date());
            String dtmYesterdayDate = sdf.format(yesterday());

            String strStartTime = GetOption("StartTime");
            if (strStartTime.equals("")) {strStartTime = "00:00";}
            int intStartTime = Integer.parseInt (strStartTime.replace(":",""));

            String strEndTime = GetOption("EndTime");
            if (strEndTime.equals("")) {strEndTime = "23:59";}
            int intEndTime = Integer.parseInt (strEndTime.replace(":",""));

            String strOvernight = GetOption("Overnight");

            if (strOvernight.equals("1")){
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt (strCurrentTime.replace(":",""));

                // Uses the same overnight window rules as getData, but always in the admin shape
                // and with _id 1 for every team.
                if (intCurrentTime >= intStartTime) {

                    strQuery = "SELECT * FROM (";
                    strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, 'Team #' as TeamDescription, 'Member' as Count, 0 as strOrder";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND (" +
                            "( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                            ") ) as Count, 1 as strOrder ";
                    strQuery += " FROM";
                    strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and Description != 'NO TEAM  [SD]' and ButtonID != '000000NOTEAM' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                    strQuery += " ) WHERE TeamDescription LIKE ? ORDER BY strOrder, _id";


                } else {
                    strQuery = "SELECT * FROM (";
                    strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, 'Team #' as TeamDescription, 'Member' as Count, 0 as strOrder";
                    strQuery += " UNION ALL";
                    strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")" +
                            ") ) as Count, 1 as strOrder ";
                    strQuery += " FROM";
                    strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and Description != 'NO TEAM  [SD]' and ButtonID != '000000NOTEAM' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                    strQuery += " ) WHERE TeamDescription LIKE ? ORDER BY strOrder, _id";
                }

            } else {
                strQuery = "SELECT * FROM (";
                strQuery += " SELECT 0 as _id, 'Team Button' as TeamButton, 'Team #' as TeamDescription, 'Member' as Count, 0 as strOrder";
                strQuery += " UNION ALL";
                strQuery += " SELECT 1 as _id, T.TeamButton, T.TeamDescription, (SELECT COALESCE(COUNT(BadgeID),0) FROM MsTeamDetail WHERE TeamID = T.TeamButton AND dtmDate = '" + myTimeStamp + "') as Count, 1 as strOrder ";
                strQuery += " FROM";
                strQuery += " (SELECT DISTINCT ButtonID as TeamButton, BadgeID as TeamID, Description as TeamDescription FROM BADGES WHERE Type1='Profile' and Type2='Element' and Description != 'NO TEAM  [SD]' and ButtonID != '000000NOTEAM' and Misc='" + strMiscTeam + "' ORDER BY BadgeID) T";
                strQuery += " ) WHERE TeamDescription LIKE ? ORDER BY strOrder, _id";
            }


            // Copied once so both embeddings below use the same text, even if getData replaces the
            // field meanwhile.
            String strBaseQuery = strListQuery;
            if (!strBaseQuery.equals("")) {
                // Keeps every row of the base query whose _id is shared by at least one matching
                // row. Team rows and their member or count rows share an _id, so searching a
                // member's text keeps its team row and all siblings, and searching a team name
                // keeps its members. The search is wrapped in % on both sides, so it matches
                // anywhere in the text.
                strQuery = "SELECT * FROM (" + strBaseQuery + ") WHERE _id IN (SELECT _id FROM (" + strBaseQuery + ") WHERE TeamDescription LIKE ?) ORDER BY strOrder, _id";
            }

            // The search text is passed as a bound argument
            c = db.rawQuery(strQuery, new String[]{"%" + strParam + "%"});

        }catch (Exception e){
            e.toString();
        }

        return c;
    }
    
    /**
     * Reloads the list each time the screen returns to the front, so changes made in started
     * activities show up without a result code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_team, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_back) {
            finish();
            return true;
        }

        if (id == R.id.action_admin) {

            // The admin scanner is started with an empty EXTRA_PROFILE.
            Intent intent = new Intent(TeamMainActivity.this, ScanMultiNoProfileAdminActivity.class);

            String strProfileID = "";

            intent.putExtra("EXTRA_PROFILE", strProfileID);

            startActivity(intent);

            return true;
        }

        if (id == R.id.action_refresh) {

            // Runs the same download as the timer, but on demand. When sync is disabled, the item
            // is still consumed and nothing happens.
            if (AllowTeamSync.equals("1")){
                SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
                String strTeamDate = sdfTeam.format(new Date());
                new AsyncDownloadTeamDetail().execute(deviceId, strTeamDate);
            }

            return true;
        }

        if (id == R.id.action_history) {
            Intent intent = new Intent(TeamMainActivity.this, HistoryActivity.class);
            startActivity(intent);
            return true;
        }

        // Prints only when the ShowPrinter option is "1" (checked inside PrintLastReceipt).
        if (id == R.id.action_print) {
            PrintLastReceipt();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10, 11 and 12 are the codes used for the detail, add and delete team screens. Any of
        // them returning RESULT_OK reloads the list.
        if (requestCode == 10 || requestCode == 11 || requestCode == 12) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        }

        // Result of onSelectProfileClick. The chosen profile text is shown, saved as a preference,
        // stored in the PROFILES row keyed "MULTI", and broken into RAWDATA entries.
        if (requestCode == 88) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("result");
                txtProfileInfo.setText(result);
                WinFunction.setPreference(TeamMainActivity.this, "strProfileID", result);

                // Quotes are doubled after the preference is saved, so the preference keeps the
                // raw text while the SQL built from result sees a valid literal.
                result = result.replace ("'", "''");

                InsertToPROFILE("MULTI", result, "", "", "", "");

                // Save to RawData

                String strIN = result;
                // Each comma-separated part is a level value in spinner order: part i is looked up
                // at level i+1.
                String[] partsProfile = strIN.split(",");

                int intOffSet = 0;

                // When DefaultCrew is set it takes offset 1 and the parts follow it. For example,
                // DefaultCrew set and result "A,B" gives offsets 1, 2 and 3.
                String strDefaultCrew = GetOption("DefaultCrew").trim();
                if (strDefaultCrew.equals("") == false) {
                    intOffSet += 1;
                    SaveData(strDefaultCrew,intOffSet);
                }

                for (int i = 0; i < partsProfile.length; i++) {
                    String strProfile = partsProfile[i];
                    String strProfileID = GetProfileID(strProfile, i + 1);

                    intOffSet += 1;
                    // The offset is advanced even when the lookup returns "", so each part keeps
                    // its own timestamp slot.
                    if (!strProfileID.equals("")) SaveData(strProfileID,intOffSet);
                }

                Toast.makeText(getBaseContext(), strMessageProfileChanged, Toast.LENGTH_LONG).show ();
            }
        }


        // Result of onChangeProfileClick with no level chosen. It writes the same records as
        // request 88, then a "0PMOVE" entry after the last part, and closes the old profile's open
        // DATADAILY rows.
        if (requestCode == 80) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("result");
                
                txtProfileInfo.setText(result);
                WinFunction.setPreference(TeamMainActivity.this, "strProfileID", result);

                result = result.replace ("'", "''");

                InsertToPROFILE("MULTI", result, "", "", "", "");

                // Save to RawData

                String strIN = result;
                String[] partsProfile = strIN.split(",");

                int intOffSet = 0;

                String strDefaultCrew = GetOption("DefaultCrew").trim();
                if (strDefaultCrew.equals("") == false) {
                    intOffSet += 1;
                    SaveData(strDefaultCrew,intOffSet);
                }

                for (int i = 0; i < partsProfile.length; i++) {
                    String strProfile = partsProfile[i];
                    String strProfileID = GetProfileID(strProfile, i + 1);

                    intOffSet += 1;
                    if (!strProfileID.equals("")) SaveData(strProfileID,intOffSet);
                }

                // For example, result "A,B" without DefaultCrew gives A at 1, B at 2 and "0PMOVE"
                // at 3.
                intOffSet += 1;
                SaveData("0PMOVE",intOffSet);

                Toast.makeText(getBaseContext(), strMessageProfileChanged, Toast.LENGTH_LONG).show ();

                // strOldProfile was captured when the change started, so the old rows are found by
                // the profile text shown before this result replaced it.
                ChangeProfile(strOldProfile, result);
            }
        }

        // Result of changing a single level. "result" is the full new profile text and
        // "newprofile" the replaced part, which is resolved at the chosen level.
        if (requestCode == 81) {
            if(resultCode == RESULT_OK){
                String result = data.getStringExtra("result");
                String newprofile = data.getStringExtra("newprofile");

                txtProfileInfo.setText(result);
                WinFunction.setPreference(TeamMainActivity.this, "strProfileID", result);

                result = result.replace ("'", "''");

                InsertToPROFILE("MULTI", result, "", "", "", "");

                // Save to RawData
                String strIN = result;
                String[] partsProfile = strIN.split(",");

                int intOffSet = 0;

                Spinner mySpinner = (Spinner) findViewById(R.id.spinnerViewProfile);
                String strProfile = mySpinner.getSelectedItem().toString();
                // This branch is only reached with a numbered level item selected, so its first
                // character is the level digit. For example, "2-Job" gives 2.
                String strParam  = strProfile.replace(strItemChangeProfileLevel,"").trim().substring(0, 1);
                int intLevel = 0;
                if (strParam == ""){
                    intLevel = 0;
                }else{
                    intLevel = Integer.parseInt (strParam);
                }

                // intOffSet stays 0 here, so the ButtonID lands at offset 3 and "0EMOVE" at offset
                // 4.
                String strProfileID = GetProfileID(newprofile.replace ("'", "''"),intLevel);
                if (!strProfileID.equals("")) SaveData(strProfileID, intOffSet + 3);
                SaveData("0EMOVE",intOffSet + 4);
                Toast.makeText(getBaseContext(), strMessageProfileChanged, Toast.LENGTH_LONG).show ();

                Spinner spnrViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
                // Returns the spinner to the caption item, so the next change defaults to a full
                // profile change.
                spnrViewProfile.setSelection(0);

                ChangeProfile(strOldProfile, result);
            }
        }


    }


    /**
     * Moves today's open DATADAILY rows (empty EndScan) from the old profile to the new one. Each
     * badge gets a new open row starting one minute from now, and then the old rows are closed at
     * the current minute. For example, at 14:05 the old rows end "14:05" and the new rows start
     * "14:06".
     */
    private void ChangeProfile(String prmOldProfile, String prmNewProfile){

        // strDate uses yyyyMMdd and dtmDate uses MM/dd/yyyy. Both are written, and only the first
        // is used for matching.
        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDate.format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String strDate = sdf.format(new Date());

        Calendar myCal = Calendar.getInstance();

        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        String timeNow = sdfTime.format(myCal.getTime());

        // At 23:59 this gives "00:00" while the rows still carry today's date.
        myCal.add(Calendar.MINUTE, 1);
        String timeNext = sdfTime.format(myCal.getTime());;

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // Read before the UPDATE below, because after it these rows no longer have an empty
            // EndScan and would not be found.
            Cursor c = db.rawQuery  ("SELECT * FROM DATADAILY WHERE strProfileID = '" + prmOldProfile + "' AND strDate = '" + strOrderDate + "' AND EndScan = ''", null);

            if (c!=null)
            {
                if (c.moveToFirst())
                {
                    do  {
                        String prmBadgeID  = c.getString(c.getColumnIndex("BadgeID")).toString();

                        db.execSQL  ("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch, strProfileID) " +
                                "VALUES('" + prmBadgeID + "', '" + strOrderDate + "', '" + strDate + "', '" + timeNext + "', '', '', '', '', '', '" + prmNewProfile + "')");

                    } while (c.moveToNext());
                }
            }
            // Only rows of the old profile are affected, so the rows just inserted for the new
            // profile stay open.
            db.execSQL  ("UPDATE DATADAILY SET EndScan = '" + timeNow + "'" +
                    " WHERE strProfileID = '" + prmOldProfile + "' AND strDate = '" + strOrderDate + "' AND EndScan = ''");
            db.close();
        }
        catch (Exception e) {}
    }
    
    /**
     * Finds the ButtonID of a Profile element by its exact description within the level's Misc
     * group. The description must already have its quotes doubled. A level order outside 1..size
     * of listLevelProfile, or no match, returns "".
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder){
        String RetVal = "";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // Converts the 1-based level order to a list index.
            String strMisc = listLevelProfile.get(intLevelOrder -1).toString();

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = '" + strProfileDesc + "' AND Misc = '" + strMisc + "'" , null);
            if (c != null) {
                if  (c.moveToFirst()) {
                    RetVal=c.getString(c.getColumnIndex("ButtonID"));
                }
            }

            db.close();
        }catch(Exception e){
        }

        return RetVal;
    }
    
    /**
     * Inserts one unsent RAWDATA row and returns its row id, or -1 on failure. Offset shapes the
     * timestamp so entries written in one burst get distinct, ordered values.
     */
    private long SaveData(String UseValue, int Offset){
        long ret=-1;

        Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        // Every ten offsets add one second. The last digit of the offset is appended below. For
        // example, Offset 12 gives now + 1 s followed by "2", a 15-character stamp.
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());

        myTimeStamp += Offset % 10;

        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            // create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("TimeStamp",myTimeStamp);
            values.put("Value",UseValue);
            values.put("Sent",0);
            // Sent starts at 0, so the row counts as not yet sent.
            ret=db.insert("RAWDATA", null, values);
            db.close();
        }catch(Exception e){
        }
        return ret;
    }
    
    /**
     * Updates the PROFILES row with this BadgeID if one exists, or inserts it otherwise. Unlike
     * the other helpers, exceptions are not caught here and reach onActivityResult.
     */
    private void InsertToPROFILE(String strBadgeID, String strJobID, String strLocationID, String strProfile1, String strProfile2, String strProfile3){
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

        int bFound = 0;

        // --> Check the profile has been inserted or not
        Cursor c = db.rawQuery  ("SELECT * FROM PROFILES WHERE BadgeID='" + strBadgeID + "'", null);
        // Any existing row counts. A second row with the same BadgeID is updated by the same
        // statement, not added.
        if (c!= null && c.getCount() > 0){
            // Update
            db.execSQL  ("UPDATE PROFILES SET BadgeID = '" + strBadgeID + "', JobID = '" + strJobID + "', LocationID = '" + strLocationID + "', Profile1 = '" + strProfile1 + "', Profile2 = '" + strProfile2 + "', Profile3 = '" + strProfile3 +
                    "' WHERE BadgeID = '" + strBadgeID + "'");
            bFound =1;
        }
        // <--
        if (bFound == 0) {
            db.execSQL  ("insert into PROFILES (BadgeID, JobID, LocationID, Profile1, Profile2, Profile3) VALUES('" + strBadgeID + "', '" + strJobID + "', '" + strLocationID + "', '" + strProfile1 + "', '" + strProfile2 + "', '" + strProfile3 + "')");
        }
        db.close();
    }
    
    /**
     * Resets bPrinterFound so a stale connection flag from an earlier print cannot let
     * PrinterWrite run before InitBT has searched again.
     */
    public void PrintLastReceipt(){
        strDefaultPrinterSerial = GetOption("DefaultPrinterSerial");
        bPrinterFound = false;

        // Connect, print and disconnect happen in one pass, so no connection is kept between
        // prints.
        if (GetOption("ShowPrinter").equals("1")){
            printReceipt();
            DisconnectPrinter();
        }
    }


    public void printReceipt(){
        try {

            // An empty DefaultPrinterSerial means no printer is configured, and nothing is
            // searched.
            if (strDefaultPrinterSerial.equals("") == false) {
                InitBT();
                if(bPrinterFound) {
                    RunPrintCommand();
                }
            }

        }catch( Exception e){
            e.toString();
        }
    }

    public void RunPrintCommand()
    {

        Toast.makeText(TeamMainActivity.this, "Printing Receipt ...", Toast.LENGTH_LONG).show();
        try {

            // The text printed is the LastReceipt option, as stored.
            String tmp = GetOption("LastReceipt");
            PrinterWrite(tmp);
        }catch( Exception ee){
            Toast.makeText(TeamMainActivity.this, ee.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing unless InitBT found the printer and opened a stream.
     */
    public void PrinterWrite(String strData) throws IOException {
        if (!bPrinterFound) {return;}
        if (outputStream != null){
            // String.getBytes() uses the platform's default charset. flush pushes the bytes out
            // before DisconnectPrinter closes the stream.
            outputStream.write(strData.getBytes());

            outputStream.flush();
        }
    }

    public void DisconnectPrinter(){
        if (!bPrinterFound) {return;}
        // Cleared before closing, so a repeat call returns at once.
        bPrinterFound = false;
        try
        {
            outputStream.close();
        }
        catch(Exception ee)
        {
            Toast.makeText(TeamMainActivity.this, ee.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set by InitBT from the connected RFCOMM socket and used by PrinterWrite and
     * DisconnectPrinter.
     */
    private OutputStream outputStream;
    /**
     * True once a bonded device's name matched the serial. It gates both writing and
     * disconnecting.
     */
    private boolean bPrinterFound;

    /**
     * Loaded from DefaultPrinterSerial in PrintLastReceipt and matched against paired device
     * names.
     */
    String strDefaultPrinterSerial;

    /**
     * Searches only already-paired devices and opens an RFCOMM connection to the first one whose
     * name contains the configured serial. For example, serial "1234" matches a device named
     * "Printer-1234". Any failure is shown as a toast.
     */
    private void InitBT()
    {
        try
        {
            String SearchSerial = strDefaultPrinterSerial;
            BluetoothSocket tmp = null;

            bPrinterFound = false;

            BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();
            if (blueAdapter != null) {
                if (blueAdapter.isEnabled())
                {
                    Set<BluetoothDevice> bondedDevices = blueAdapter.getBondedDevices();

                    if(bondedDevices.size() > 0)
                    {
                        Object[] devices = bondedDevices.toArray();
                        BluetoothDevice device;
                        String dName;
                        int position = 0;

                        // Pick the first paired device whose name contains the configured printer serial
                        for (int i=0; i < devices.length; i++){
                            // getName can return null, which is why it is checked before the
                            // substring test.
                            dName = ((BluetoothDevice)devices[i]).getName();

                            if (dName != null && dName.contains(SearchSerial)) {
                                bPrinterFound = true;
                                position = i;
                                break;
                            }
                        }
                        if (bPrinterFound) {
                            if(position >= 0)
                            {
                                device = (BluetoothDevice)devices[position];
                                // The socket uses the first service UUID the paired device
                                // reports.
                                ParcelUuid[] uuis = device.getUuids();
                                tmp = device.createRfcommSocketToServiceRecord(uuis[0].getUuid());
                                try {
                                    tmp.connect();
                                }
                                catch (IOException ce) {
                                    // The socket is closed before the error is passed on, so a
                                    // failed connection does not leave it open. The outer catch
                                    // then reports it.
                                    tmp.close();
                                    throw ce;
                                }

                                outputStream = tmp.getOutputStream();
                            }
                        }
                        else {
                            bPrinterFound = false;
                        }
                    }

                    Log.e("error", "No appropriate paired devices.");
                }
                else {
                    Log.e("error", "Bluetooth is disabled.");
                }
            }
        }
        catch(Exception ee)
        {
            Toast.makeText(TeamMainActivity.this, ee.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    public void InitScreen(){

        // Splits on every '-', but only the second piece is kept.
        String[] arrProfileTeam = GetOption("ProfileTeam").split("-");
        strMiscTeam = (arrProfileTeam.length > 1) ? arrProfileTeam[1].trim() : "";

        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);

        txtProfileInfo = (TextView) findViewById(R.id.txtMultiProfileInfo);

        // The filter runs through the provider installed in getData, so the adapter must already
        // exist. onCreate calls getData before the user can type.
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rdGroupOption);
        // Changing mode rebuilds the query, adapter and click behaviour from scratch.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                getData();
            }
        });
        
        AllowTeamSync = GetOption("AllowTeamSync");

        LinearLayout linearlayoutTeamCreditProfile = (LinearLayout) findViewById(R.id.linearLayoutTeamCreditProfile);
        // The layout is shown only when the option is "1". Otherwise it keeps the visibility set
        // in the layout.
        if (GetOption("TeamCreditProfile").equals("1")){
            linearlayoutTeamCreditProfile.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Code 11 makes onActivityResult reload the list when adding succeeds.
     */
    public void onAddTeamClick(View v){

        Intent i = new Intent(TeamMainActivity.this, TeamAddActivity.class);
        startActivityForResult(i, 11);
    }

    /**
     * Code 12 makes onActivityResult reload the list when deleting succeeds.
     */
    public void onDeleteTeamClick(View v){

        Intent i = new Intent(TeamMainActivity.this, TeamDeleteActivity.class);
        startActivityForResult(i, 12);
    }

    /**
     * Replaces the downloaded members of the current shift window with the data in prmData, then
     * reloads the list. If the database file does not exist the data is dropped.
     */
    public void saveTeamDetail(String prmData){
        try
        {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            File dbFile = getDatabasePath(strNewDBPath);

            if (dbFile.exists()){

                strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);


                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String strTodayDate = sdf.format(new Date());

                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String StartTime = sdfTime.format(new Date().getTime());

                String dtmTodayDate = sdf.format(new Date());
                String dtmYesterdayDate = sdf.format(yesterday());

                String strStartTime = GetOption("StartTime");
                if (strStartTime.equals("")) {strStartTime = "00:00";}
                int intStartTime = Integer.parseInt (strStartTime.replace(":",""));

                String strEndTime = GetOption("EndTime");
                if (strEndTime.equals("")) {strEndTime = "23:59";}
                int intEndTime = Integer.parseInt (strEndTime.replace(":",""));

                String strOvernight = GetOption("Overnight");

                // Deletes only rows carrying Status 'D', the status this method gives its own
                // inserts, within the same window getData counts. A repeated download therefore
                // replaces the rows instead of adding them twice.
                if (strOvernight.equals("1")){
                    String strCurrentTime = sdfTime.format(new Date().getTime());
                    int intCurrentTime = Integer.parseInt (strCurrentTime.replace(":",""));

                    if (intCurrentTime >= intStartTime) {
                        db.execSQL("DELETE FROM MsTeamDetail WHERE Status = 'D' AND (( dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))");
                    }
                    else {
                        db.execSQL("DELETE FROM MsTeamDetail WHERE Status = 'D' AND ((dtmDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))");
                    }
                } else {
                    db.execSQL("DELETE FROM MsTeamDetail WHERE Status = 'D' AND dtmDate = '" + strTodayDate + "'");
                }


                // Rows are separated by '#', columns by ';'
                String strIN = prmData;
                // Rows are separated by '#' and fields by ';': field 0 is the team id and field 1
                // the badge id. For example, "T1;B7#T1;B8#" gives two rows for team T1.
                String[] arrRow = strIN.split("#");

                for (int i = 0; i < arrRow.length; i++)
                {
                    try {
                        String strBaris = arrRow[i];
                        // Empty pieces, such as the one after a trailing '#', are skipped.
                        if (strBaris.equals("") == new Boolean(false) && strBaris.equals("#") == new Boolean(false))
                        {
                            String strIN2 = strBaris;
                            String[] arrColumn = strIN2.split(";");

                            if (arrColumn[0].equals("") == new Boolean(false) && arrColumn[0].equals(";") == new Boolean(false))
                            {
                                // Values are passed as bound arguments. Every row gets today's
                                // date and the same HH:mm taken when the method started.
                                db.execSQL("INSERT into MsTeamDetail (dtmDate, TeamID, BadgeID, Status, ProfileID, StartTime) VALUES(?, ?, ?, 'D', '', ?)",
                                        new Object[]{strTodayDate, arrColumn[0], arrColumn[1], StartTime});
                            }
                        }
                    } catch (Throwable e) {
                        // A row with fewer than two fields throws here. The error is only logged
                        // and the remaining rows are still saved.
                        e.printStackTrace();
                    }
                }

                db.close();
                getData();
            }
        }catch (SQLiteException e) {
            // The outer handler catches only SQLiteException and shows it in a toast.
            Toast.makeText(TeamMainActivity.this, "" + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    
    
    /**
     * Takes the device id and a yyyy-MM-dd date, fetches team detail off the main thread, and
     * saves it on the main thread.
     */
    protected class AsyncDownloadTeamDetail extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage = "";
            ADSFPRestAPI api = new ADSFPRestAPI();

            try {

                // params[0] is the device id and params[1] the date, in the order both callers
                // pass them.
                JSONObject jsonObj = api.getTeamDetail(params[0], params[1]);

                // A reply without "Value" throws here and counts as a failure, not as team data.
                strResultMessage = jsonObj.getString("Value");

            } catch(Exception e) {

                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                // null marks any failure, so onPostExecute skips saving and the stored team data
                // stays unchanged.
                strResultMessage = null;
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            // Replies containing "failed" or "Unable to resolve host" are treated as errors and
            // not saved. Anything else is parsed by saveTeamDetail.
            if (result == null || result.contains("failed") || result.contains("Unable to resolve host")) {

            } else {

                saveTeamDetail(result);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further sync runs. purge drops cancelled tasks from the timer's queue.
        timer.purge();
        timer.cancel();
        WinFunction.closeList(adapter, dbList);

    }

    /**
     * Runs on the Timer's thread and only posts to handler, so the AsyncTask is created and
     * executed on the main thread.
     */
    TimerTask doSyncTeamInBackground = new TimerTask() {
        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    
                    SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
                    String strTeamDate = sdfTeam.format(new Date());
                    new AsyncDownloadTeamDetail().execute(deviceId, strTeamDate);
                    
                }
            });
        }
    };

    /**
     * Passes the current profile text so the chooser can start from it. The choice returns under
     * code 88.
     */
    public void onSelectProfileClick(View v){

        Intent intent = new Intent(TeamMainActivity.this, ProfileActivity.class);
        String strProfileID = txtProfileInfo.getText().toString();
        intent.putExtra("EXTRA_PROFILE", strProfileID);
        startActivityForResult(intent, 88);
    }

    /**
     * Starts either a full profile change (code 80), when the spinner shows the caption item, or a
     * single-level change (code 81). Nothing happens while no profile is shown.
     */
    public void onChangeProfileClick(View v){

        String strProfileID = txtProfileInfo.getText().toString();

        // Saved before the empty check, with quotes doubled, because ChangeProfile later embeds it
        // in SQL.
        strOldProfile = strProfileID.replace ("'", "''");

        if (strProfileID.equals("")){
            // Not allow for changing profile
        }else{

            Spinner mySpinner = (Spinner) findViewById(R.id.spinnerViewProfile);
            String strProfile = mySpinner.getSelectedItem().toString();
            strProfile  = strProfile.replace(strItemChangeProfileLevel,"").trim();
            if (strProfile.equals("")){
                Intent intent = new Intent(TeamMainActivity.this, ProfileActivity.class);
                intent.putExtra("EXTRA_PROFILE", strProfileID);
                startActivityForResult(intent, 80);
            }else {

                // For example, spinner item "2-Job" and profile "A,B" give "2-A,B": the level
                // digit, then the whole current profile.
                String strParam = strProfile.substring(0, 1) + "-" + strProfileID;

                Intent intent = new Intent(TeamMainActivity.this, ProfilePartActivity.class);
                intent.putExtra("EXTRA_PROFILE", strParam);
                startActivityForResult(intent, 81);
            }
        }

    }

    /**
     * Fills the level spinner with the caption item followed by "N-name" entries. These use the
     * same filters and order as getLevelProfile, so N matches the index GetProfileID uses. If
     * LEVELS has no rows, even the caption item is left out.
     */
    private void populateSpinnerProfiles()
    {
        List<String> listProfiles = new ArrayList<String>();

        Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);

        try
        {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);

            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            int intLevel = 0;

            if (c != null)
            {
                if (c.moveToFirst())
                {
                    listProfiles.add(strItemChangeProfileLevel);

                    do
                    {
                        if (c.getString(c.getColumnIndex("lvlName")).toString().contains("(") == false &&
                                strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false &&
                                (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ") == true ) {
                            // Counts only the levels that pass the filter, so numbering has no
                            // gaps where levels are skipped.
                            intLevel += 1;
                            String strProfile = intLevel + "-" + c.getString(c.getColumnIndex("lvlName")).toString();
                            listProfiles.add(strProfile);
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception e) { Toast.makeText(TeamMainActivity.this, e.toString(), Toast.LENGTH_LONG).show(); }

        // Creating adapter for spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(TeamMainActivity.this, R.layout.spinner_item_header, listProfiles);

        // Drop down layout style
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);

        // attaching data adapter to spinner
        spinnerViewProfile.setAdapter(spinnerAdapter);

    }


    /**
     * Collects the distinct Misc values of Profile elements. For example, "Crew" and " job" give
     * "CREW, JOB, ". The trailing ", " lets the last name match the ", NAME, " pattern used by the
     * level filters.
     */
    public String getActiveProfileLevel(){
        String strReturnResult = "";

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);

            if (c != null)
            {
                if (c.moveToFirst())
                {
                    do
                    {
                        // A null Misc makes toString throw. The catch below then returns the names
                        // gathered so far.
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    } while (c.moveToNext());
                }
            }

            db.close();
        }
        catch (Exception e) { }
        return strReturnResult;
    }



}
