/*
 * Lets the user pick employees who have an open scan (empty EndScan) and writes an added-time
 * keypad sequence for each one into RAWDATA, plus one DATALOGS entry per employee. onCreate loads
 * the employee labels, wires the views and search filter, and fills a multi-choice list; it then
 * reads the active profile levels and builds listLevelProfile, which GetProfileID indexes by
 * position. On Done, each checked label is mapped back to a ButtonID. AddTime then writes either
 * one sequence stamped with the current time, or one sequence per day of a date range, prefixed by
 * default crew and profile entries. Every helper opens the same database file under external
 * storage, and any failed RAWDATA insert clears bSaved, which the closing toast reports.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialAddTimeScanBadgeActivityAddEmployee extends AppCompatActivity {

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    String strParam;
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    private SimpleCursorAdapter dataAdapter;
    private ListView listViewA;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Every helper builds the database path as the external storage directory, then "/", then
     * DBPath, then DBFILE.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Holds the labels shown in the list and is also the adapter's backing list, so it must be
     * filled before fillListView builds the adapter.
     */
    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    /**
     * Keeps checked labels across search filtering; onDoneCrewClick treats a label as chosen when
     * remove returns true for it.
     */
    private CheckedLabels checkedBadges = new CheckedLabels();

    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[]{R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

    /**
     * Holds EXTRA_ADD_TIME with colons removed; each of its characters becomes one keypad entry,
     * e.g. "08:30" gives "0830".
     */
    private String strAddTime = "";
    /**
     * The trimmed EXTRA_ADD_TIME with colons kept, used only in the log text.
     */
    private String strAddTime0 = "";
    private String strCaption = "";
    private String strEvent = "";
    private String strKey = "";
    private String strPrompt = "";
    /**
     * Running offset shared by every SaveData call during one Done click and not reset between
     * employees, so later entries get later timestamps.
     */
    private int intOff = 0;
    /**
     * Starts true and is set false by any RAWDATA insert that returns -1; nothing sets it back, so
     * a single failure marks the whole batch as failed.
     */
    private boolean bSaved = true;

    private String strStartDate = "";
    private String strEndDate = "";
    private String strProfile = "";
    /**
     * Uppercased Misc values of profile elements, each followed by ", ", as built by
     * getActiveProfileLevel.
     */
    String strActiveLevel = "";

    /**
     * Level names in lvlOrder that passed getLevelProfile's filters; GetProfileID reads entry
     * intLevelOrder - 1, so its order must match the profile parts' order.
     */
    ArrayList listLevelProfile = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_crewsetup_add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getListEmployee must run before fillListView because the adapter wraps listEmployee, and
        // InitScreen must run before it because listViewA is assigned there.
        getListEmployee();
        InitScreen();
        fillListView();

        // strActiveLevel must be set before getLevelProfile, which keeps only names found in it.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry equals the name, or "" when there is
     * no row or any exception occurs; callers compare the result with "" or "1".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry='" + UseOptionName + "'", null);

            if (c != null)
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {

        }
        return RetVal;
    }

    /**
     * Fills listEmployee with "Description (BadgeID) _ ButtonID" for employees whose scan has an
     * empty EndScan. onDoneCrewClick recovers ButtonID as the text after the last " _ ".
     */
    private void getListEmployee() {

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "";
            java.text.SimpleDateFormat sdfOrderDate = new java.text.SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            // With Overnight set to "1", a shift may cross midnight, so StartTime, EndTime and the
            // current time are compared as HHmm integers, e.g. "06:30" becomes 630.
            if (GetOption("Overnight").equals("1")) {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
                String dtmTodayDate = sdf.format(new Date());
                String dtmYesterdayDate = sdf.format(yesterday());

                String strStartTime = GetOption("StartTime");
                // An empty or non-numeric option makes parseInt throw; the outer catch then leaves
                // listEmployee empty.
                int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
                String strEndTime = GetOption("EndTime");
                int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
                java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));
                // Example with StartTime 22:00, EndTime 06:00 and now 02:15: 215 < 2200 selects
                // the else branch, which matches yesterday's scan started at 23:10 (2310 >= 2200)
                // and today's scan started at 01:00 (100 <= 600).
                if (intCurrentTime >= intStartTime) {
                    strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                    strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                    strQuery += " WHERE DD.EndScan = '' AND (( DD.strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) >= " + intStartTime + "))";
                    strQuery += " ORDER BY B.Description";
                } else {
                    strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                    strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                    strQuery += " WHERE DD.EndScan = ''  AND ((DD.strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) <= " + intEndTime + ")  OR ( DD.strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) >= " + intStartTime + "))";
                    strQuery += " ORDER BY B.Description";
                }

            } else {
                strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                // Without the overnight option, only scans dated today with an empty EndScan are
                // listed.
                strQuery += " WHERE DD.strDate='" + strOrderDate + "' AND DD.EndScan = ''";
                strQuery += " ORDER BY B.Description";
            }

            Cursor c = db.rawQuery(strQuery, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // Rows arrive sorted by Description, so the list shows employees
                        // alphabetically.
                        listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                    } while (c.moveToNext());
                }
            }
            c.close();
            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the current moment moved back one calendar day; only its date part is used, as
     * yesterday's yyyyMMdd.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private void fillListView() {
        // Create an ArrayAdapter from the employee list
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
        // Assign adapter to ListView
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // CHOICE_MODE_MULTIPLE lets setItemChecked mark several rows, which the select-all buttons
        // and onDoneCrewClick depend on.
        listViewA.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
        }
    }


    /**
     * Reads the optional extras; any extra that is absent leaves its field as "", which is how
     * AddTime detects that no date range was given.
     */
    public void InitScreen() {
        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("EXTRA_ADD_TIME")) {
            strAddTime0 = extras.getString("EXTRA_ADD_TIME").trim();
            strAddTime = strAddTime0.replace(":", "");
        }

        if (getIntent().hasExtra("EXTRA_CAPTION")) {
            strCaption = extras.getString("EXTRA_CAPTION").trim();
        }

        if (getIntent().hasExtra("EXTRA_EVENT")) {
            strEvent = extras.getString("EXTRA_EVENT").trim();
        }

        if (getIntent().hasExtra("EXTRA_KEY")) {
            strKey = extras.getString("EXTRA_KEY").trim();
        }

        if (getIntent().hasExtra("EXTRA_PROMPT")) {
            strPrompt = extras.getString("EXTRA_PROMPT").trim();
        }

        if (getIntent().hasExtra("EXTRA_START_DATE")) {
            strStartDate = extras.getString("EXTRA_START_DATE").trim();
        }

        if (getIntent().hasExtra("EXTRA_END_DATE")) {
            strEndDate = extras.getString("EXTRA_END_DATE").trim();
        }

        if (getIntent().hasExtra("EXTRA_PROFILE")) {
            // A comma-separated list of profile descriptions, used only when a date range is
            // given; a part containing "{keypad}" carries a keypad value.
            strProfile = extras.getString("EXTRA_PROFILE").trim();
        }

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportTitle.setText("Add Employee");
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setText("Add Employee");

        // get the listview
        listViewA = (ListView) findViewById(R.id.list_view);

        inputSearch = (EditText) findViewById(R.id.inputSearch);

        /**
         * Enabling Search Filter
         * */
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedBadges.filter(listViewA, adapter, cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    /**
     * Works over the adapter's current count, so while a search filter is active only the visible
     * rows are checked.
     */
    public void onSelectAllCrewClick(View v) {
        int i = 0;
        for (i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        int i = 0;
        for (i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick(View v) {
        int intChecked = 0;
        int i = 0;
        // Saving must happen before the loop so that checks made in the current filtered view are
        // recorded in checkedBadges.
        checkedBadges.save(listViewA, adapter);
        // Loops over the full list rather than the filtered adapter, so employees checked before
        // the filter changed are still processed.
        int cntChoice = listEmployee.size();

        String strBadgeID = "";
        for (i = 0; i < cntChoice; i++) {
            if (checkedBadges.remove(listEmployee.get(i))) {
                // The text after the last " _ " is the ButtonID appended by the employee query.
                String strLabel = listEmployee.get(i);
                // Example: "Smith (1234) _ 77" gives "77". intChecked counts every chosen label,
                // including those AddTime finds no BADGES row for.
                strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();
                AddTime(strBadgeID);
                intChecked++;
            }
        }

        // Reports the number of chosen employees and whether every insert succeeded, then returns
        // RESULT_OK to the caller.
        Toast.makeText(this, intChecked + " employees has been " + strCaption + (bSaved ? " successfully" : " failed"), Toast.LENGTH_LONG).show();

        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    /**
     * Resolves the ID to an employee row, then writes that employee's keypad sequence into RAWDATA
     * and one log line into DATALOGS.
     */
    private void AddTime(String prmBadgeID) {
        Calendar myCal;

        String strEmployeeName = "";
        String strBadgeID2 = "";
        String strBadgeID = prmBadgeID;

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        // The ID may match BadgeID, ButtonID or Misc; only the first matching row is used.
        Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[]{strBadgeID, strBadgeID, strBadgeID});
        boolean bFound = false;
        if (c != null) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    strBadgeID2 = strBadgeID;
                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();

                    // The RAWDATA entries use the row's ButtonID, while strBadgeID2 keeps the ID
                    // that was passed in, for the log text.
                    strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    prmBadgeID = c.getString(c.getColumnIndex("Misc"));
                    bFound = true;
                }
            }
        }
        c.close();
        db.close();
        // When no employee row matches, nothing is written and bSaved is left unchanged.
        if (bFound == true) {
            // Without a date range, a single sequence is written, stamped from the current time
            // through the shared intOff.
            if (strStartDate.equals("") && strEndDate.equals("")) {

                // The sequence is 00KCAN, then one keypad entry per digit of strAddTime, then
                // strKey, then the ButtonID.
                SaveData("00KCAN", ++intOff);
                String strData;
                String strQty = strAddTime;
                String strKeypad = "";
                String formatLeftPad = "000000";
                // Each digit becomes "K" plus the digit, left-padded with zeros to six characters:
                // "0830" gives 0000K0, 0000K8, 0000K3, 0000K0.
                for (int i = 0; i < strQty.length(); i++) {
                    strKeypad = strQty.substring(i, i + 1);
                    strData = "K" + strKeypad;
                    if (strData.length() <= 6) {
                        strData = formatLeftPad.substring(strData.length()) + strData;
                    }
                    SaveData(strData, ++intOff);
                }

                SaveData(strKey, ++intOff);
                SaveData(strBadgeID, ++intOff);

                ////// Save Log
                myCal = Calendar.getInstance();
                java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
                //get current date time with Calendar()
                String myClockTime = sdfTime.format(myCal.getTime());

                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat("MM/dd/yyyy");
                String strDate = sdf2.format(new Date());

                String strLogTeks = strDate + " - " + myClockTime;


                java.text.SimpleDateFormat sdfOrderDate = new java.text.SimpleDateFormat("yyyyMMdd");
                String strOrderDate = sdfOrderDate.format(new Date());
                java.text.SimpleDateFormat sdfOrderDateTime = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                String strLogs = strBadgeID2 + " - " + strEmployeeName + " - " + strCaption + " : " + strAddTime0 + " - at " + myClockTime;
                // The log row has scan type 55 and an empty BadgeID; the employee's identity
                // appears only inside the log text.
                InsertToLogData("", "", 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 55, strLogs);

            } else {
                // With a date range, a full sequence is written for each day that getDates
                // returns, stamped from that day's Date.
                List<Date> dates = getDates(strStartDate, strEndDate);
                String strData;
                String strQty;
                String strKeypad;
                String formatLeftPad;
                String strProfileID;
                String strProfile;
                String prmKeypad2;

                for (Date date : dates) {
                    // This local intOff hides the field and restarts at 0 for each date, so
                    // offsets within a day begin at 1.
                    int intOff = 0;
                    String[] partsProfile = this.strProfile.split(",");


                    // When DefaultCrew is set, it takes the first offset of the day.
                    String strDefaultCrew = GetOption("DefaultCrew").trim();
                    if (!strDefaultCrew.equals("")) {
                        SaveDataWithDate(strDefaultCrew, ++intOff, date);
                    }
                    for (int i = 0; i < partsProfile.length; i++) {
                        strProfile = partsProfile[i];
                        // A plain profile part is turned into a ButtonID at level i + 1; the
                        // offset advances even when no ID is found, leaving a gap in the sequence.
                        if (!strProfile.toLowerCase().contains("{keypad}")) {
                            strProfileID = GetProfileID(strProfile, i + 1);
                            ++intOff;
                            if (!strProfileID.equals("")) SaveDataWithDate(strProfileID, intOff, date);
                        } else {
                            // For a keypad part, the token is removed case-insensitively and
                            // spaces are stripped, leaving the value to enter.
                            strProfile = strProfile.replaceAll("(?i)\\{keypad\\}", "");
                            strProfile = strProfile.replace(" ", "").trim();
                            strProfileID = GetProfileID("{KEYPAD}", i + 1);
                            formatLeftPad = "";
                            // A numeric value gets a trailing "K" and is left-padded to 13
                            // characters: "12.5" becomes "12.5K", which is padded with eight zeros
                            // to "0000000012.5K".
                            if (strProfile.matches("\\d+(?:\\.\\d+)?")) {
                                formatLeftPad = "0000000000000";
                                prmKeypad2 = strProfile + "K";
                                strProfile = formatLeftPad.substring(prmKeypad2.length()) + prmKeypad2;
                            } else {
                                formatLeftPad = "000000";
                                // A non-numeric value shorter than six characters is padded to
                                // six, e.g. "AB" becomes "0000AB"; a longer value is kept
                                // unchanged.
                                if (strProfile.length() < 6) {
                                    strProfile = formatLeftPad.substring(strProfile.length()) + strProfile;
                                }
                            }

                            // The keypad value is written before the ButtonID of the {KEYPAD}
                            // element for the same level.
                            SaveDataWithDate(strProfile, ++intOff, date);
                            ++intOff;
                            if (!strProfileID.equals("")) SaveDataWithDate(strProfileID, intOff, date);
                        }
                    }
                    // After the profile entries comes the same tail as in the single-day case:
                    // 00KCAN, the digits, strKey and the ButtonID.
                    strData = "00KCAN";
                    SaveDataWithDate(strData, ++intOff, date);

                    strQty = strAddTime;
                    formatLeftPad = "000000";
                    for (int i = 0; i < strQty.length(); i++) {
                        strKeypad = strQty.substring(i, i + 1);
                        strData = "K" + strKeypad;
                        if (strData.length() <= 6) {
                            strData = formatLeftPad.substring(strData.length()) + strData;
                        }
                        SaveDataWithDate(strData, ++intOff, date);
                    }

                    SaveDataWithDate(strKey, ++intOff, date);
                    SaveDataWithDate(strBadgeID, ++intOff, date);
                }
                ////// Save Log
                myCal = Calendar.getInstance();
                java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
                //get current date time with Calendar()
                String myClockTime = sdfTime.format(myCal.getTime());

                java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat("MM/dd/yyyy");
                String strDate = sdf2.format(new Date());

                String strLogTeks = strDate + " - " + myClockTime;


                java.text.SimpleDateFormat sdfOrderDate = new java.text.SimpleDateFormat("yyyyMMdd");
                String strOrderDate = sdfOrderDate.format(new Date());
                java.text.SimpleDateFormat sdfOrderDateTime = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                // A single log row covers the whole range, written after all of the days.
                String strLogs = strBadgeID2 + " - " + strEmployeeName + " - " + strCaption + " : " + strAddTime0 + " from " + strStartDate + " to " + strEndDate + " - at " + myClockTime;
                InsertToLogData("", "", 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 55, strLogs);
            }

        }
    }


    /**
     * Appends the current time of day to both MM/dd/yyyy strings and returns one Date per day from
     * the start to the end, inclusive; for example, a start two days before the end gives three
     * Dates, and a start after the end gives an empty list.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {
        Calendar myCal;

        myCal = Calendar.getInstance();
        java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm:ss");
        //get current date time with Calendar()
        String myClockTime = sdfTime.format(myCal.getTime());
        dateString1 = dateString1 + " " + myClockTime;
        dateString2 = dateString2 + " " + myClockTime;

        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }


    /**
     * The timestamp takes Offset as SaveDataWithDate does: every ten entries push the time one
     * second ahead, and its last digit is Offset's unit digit.
     */
    private long SaveData(String UseValue, int Offset) {
        String strNewDBPath, myTimeStamp;
        long ret = -1;

        Calendar myCal;
        SimpleDateFormat sdf;

        myCal = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        myCal = Calendar.getInstance();
        // Example: Offset 23 adds 2 seconds and then appends "3", giving a 15-character timestamp
        // made of yyyyMMddHHmmss followed by the digit.
        myCal.add(Calendar.SECOND, Offset / 10);
        myTimeStamp = sdf.format(myCal.getTime());
        myTimeStamp += Offset % 10;

        try {
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            ContentValues values = new ContentValues();

            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            // Sent 0 marks the row as not yet transmitted.
            values.put("Sent", 0);

            ret = db.insert("RAWDATA", null, values);

            db.close();
        } catch (Exception e) {

        }
        // Both a failed insert and an exception leave ret at -1, and either one clears bSaved.
        if (ret == -1) bSaved = false;
        return ret;
    }

    /**
     * Works like SaveData, but the timestamp starts from dtDate, which carries the day from
     * getDates and the time of day at which getDates ran, instead of the current time.
     */
    private long SaveDataWithDate(String UseValue, int Offset, Date dtDate) {

        Calendar myCal;
        SimpleDateFormat sdf;

        myCal = Calendar.getInstance();
        int sequence = Offset;
        myCal.setTime(dtDate);
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long ret = -1;
        int inc_second = sequence / 10;
        // inc_offset equals sequence % 10 for non-negative sequences, e.g. 14 gives 1 second and
        // digit 4.
        int inc_offset = sequence - (inc_second * 10);

        // For sequences below 10, inc_second is 0, so skipping the add changes nothing.
        if (sequence >= 10) {
            myCal.add(Calendar.SECOND, inc_second);
        }

        sdf.setCalendar(myCal);
        String myTimeStamp = sdf.format(myCal.getTime());
        myTimeStamp += inc_offset;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            ContentValues values = new ContentValues();

            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);

            ret = db.insert("RAWDATA", null, values);

            db.close();
        } catch (Exception e) {

        }
        if (ret == -1) bSaved = false;

        return ret;
    }


    /**
     * Writes one DATALOGS row with intUpload 0; prmProfileID is not written, because ProfileID is
     * always stored as ''. strDateTime2 is the current time as yyyy-MM-dd HH:mm:ss.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        try {
            java.text.SimpleDateFormat sdf3 = new java.text.SimpleDateFormat("yyyy-MM-dd");
            java.text.SimpleDateFormat sdfTime2 = new java.text.SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                    "VALUES(?, '', ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[]{prmBadgeID, prmCount, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});

            // Exceptions are swallowed here and do not affect bSaved, so a failed log insert does
            // not change the toast.
            db.close();
        } catch (Exception ex) {
            String x = ex.toString();

        }
    }


    /**
     * Looks up the ButtonID of the profile element whose Description matches and whose Misc equals
     * the level name at position intLevelOrder - 1; it returns "" when there is no match, or when
     * the index falls outside listLevelProfile, because the exception is caught.
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[]{strProfileDesc, strMisc});


            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            c.close();
            db.close();
        } catch (Exception e) {

        }
        return RetVal;
    }


    /**
     * Keeps LEVELS names in lvlOrder. A name is skipped if it contains "(", is listed in
     * ListSkipProfile, is named by ProfileTeam, ProfilePack or ProfileBin, or is a whole ProfileRows
     * entry. It is kept only if its whole name is among the active profile levels. The other
     * checks are case-insensitive substring tests.
     */
    private void getLevelProfile() {

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            // The skip check is a substring test, so a name such as BIN is skipped if the list
            // contains BINS.
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            String strProfileTeam = GetOption("ProfileTeam");
            String strProfileProduct = GetOption("ProfilePack");
            String strProfileRows = GetOption("ProfileRows");
            String strProfileBin = GetOption("ProfileBin");


            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(")) {
                            if (!strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                // Prefixing ", " bounds every entry by ", " on both sides, which
                                // forces a whole-name match: ", ROW, BIN, " contains ", BIN, " but
                                // not ", BI, ".
                                if ((", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ")) {
                                    if (!strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                        if (!strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                            if (!ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                                if (!strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                                    listLevelProfile.add(c.getString(c.getColumnIndex("lvlName")).toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (c.moveToNext());
                }
            }
            c.close();
            db.close();
        } catch (Exception e) {

        }

    }



    /**
     * Builds "A, B, " from the distinct uppercased Misc values; the trailing ", " after the last
     * entry is needed for getLevelProfile's match, and on failure the result is "" and no level is
     * kept.
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    } while (c.moveToNext());
                }
            }
            c.close();
            db.close();
        } catch (Exception e) {

        }
        return strReturnResult;
    }

}
