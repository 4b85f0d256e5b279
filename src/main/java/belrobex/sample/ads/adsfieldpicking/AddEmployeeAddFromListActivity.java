/*
 * Shows a multi-select list of employee badges read from a SQLite database under external storage,
 * then returns the ButtonIDs of the checked rows to the calling activity. onCreate binds the views
 * and reads an option in InitScreen, fills listEmployee from the BADGES table in getListEmployee,
 * and then wraps that list in the adapter in fillListView. The search box's watcher passes the
 * list view, that adapter and the typed text to checkedBadges. On Done, checkedBadges is saved,
 * and each label it reports as contained is cut after its last " _ " and joined with commas into
 * the "result" extra before the activity finishes with RESULT_OK. The query helpers open the
 * database file, close the cursor and database in a finally block, and swallow any exception,
 * returning their default value.
 */
package belrobex.sample.ads.adsfieldpicking;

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
import android.provider.BaseColumns;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddEmployeeAddFromListActivity extends AppCompatActivity {

    String strParam;

    TextView txtViewReportTitle, txtViewReportInfo;

    EditText inputSearch;
    ArrayAdapter<String> adapter;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";

    /**
     * Folder and file name are joined to the external storage root, giving
     * <root>/ADSBelroBex/ADSBelroBexDB, the file every query in this class opens.
     */
    private String DBPath = "ADSBelroBex/";

    private String DBFILE = "ADSBelroBexDB";

    private ListView listViewA;

    /**
     * Holds one label per employee in query order; the ArrayAdapter is built on this list, and
     * onDoneCrewClick walks it by index.
     */
    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    /**
     * Receives the list view and adapter on every search text change and on Done, and answers
     * contains for each label when the result is built.
     */
    private CheckedLabels checkedBadges = new CheckedLabels();

    private SimpleCursorAdapter dataAdapter;

    String AllowTeamSync;


    /**
     * Column names and view ids are paired by position: from[i] is shown in to[i], so both arrays
     * must keep the same order and length.
     */
    final String[] from = new String[]{
            BaseColumns._ID,
            "BadgeID",
            "EmployeeName"
    };

    final int[] to = new int[]{
            R.id.txtEmployeeID,
            R.id.txtBadgeID,
            R.id.txtEmployeeName
    };

    String strTeamID = "";
    String strTeamButton = "";
    String strProfileID = "";

    String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_detail_employee_add);

        // Secure.ANDROID_ID gives a per-device identifier string.
        deviceId = android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // InitScreen must run first because fillListView uses listViewA, which is only assigned
        // there, and getListEmployee must fill the list before it is wrapped.
        InitScreen();

        getListEmployee();
        fillListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the name. It returns ""
     * when no row matches, or when opening, querying or reading the column throws.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "select * from OPTIONS where Entry=?";

            Cursor c = null;
            try {
                c = db.rawQuery(strQuery, new String[]{UseOptionName});
                if (c != null && c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            } finally {
                if (c != null) c.close();
                db.close();
            }
        } catch (Exception ex) {
        }
        return RetVal;
    }

    /**
     * Current time minus one calendar day; Calendar.add carries across month and year, so the
     * first day of a month yields the last day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Appends to listEmployee without clearing it, so a second call would add every label again.
     */
    private void getListEmployee(){

        try {
            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery;

            // Each label is "Description (BadgeID) _ ButtonID". onDoneCrewClick keeps the text after
            // the last " _ ", so the ButtonID must come last in the label.
            strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
            // Keeps Employee badges whose ButtonID is not already in MsTempBadge. The CASE gives 0
            // when BadgeID contains Description and 1 otherwise, and DESC puts the 1 rows first,
            // each group sorted by Description. For example, Description "Ann" with BadgeID
            // "Ann01" gets 0 and sorts after badges whose ids do not contain the name.
            strQuery += " FROM BADGES B WHERE B.Type1 = 'Employee' AND B.ButtonID NOT IN (SELECT strBadgeID FROM MsTempBadge) ORDER BY CASE WHEN B.BadgeID LIKE '%'||B.Description||'%' THEN 0 ELSE 1 END DESC, B.Description";

            Cursor c = null;
            try {
                c = db.rawQuery(strQuery, null);
                if (c != null ) {
                    if  (c.moveToFirst()) {
                        do {
                            // A NULL in any concatenated column makes the whole label NULL in
                            // SQLite. getString then returns null and toString throws, and the
                            // catch leaves only the rows read so far.
                            listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                        }while (c.moveToNext());
                    }
                }
            } finally {
                if (c != null) c.close();
                db.close();
            }
        }
        catch (Exception ex) {
            // Right now we do nothing
        }
    }

    //Checking Network connection or WiFi connection
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void fillListView() {

        // The adapter shares listEmployee, so positions in the unfiltered list match indexes into
        // that list.
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
        // Multiple choice mode lets setItemChecked keep several positions checked at once, which
        // the select-all and deselect-all handlers rely on.
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("result");
            }
        }
    }


    public void InitScreen() {

        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // Every keystroke hands the current text to checkedBadges together with the list and
        // adapter. adapter is only assigned later, in fillListView.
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

        // Get option for AllowTeamSync
        AllowTeamSync =  GetOption("AllowTeamSync");

    }

    /**
     * Checks positions 0 to the adapter's current count minus one, so it covers only the rows the
     * adapter holds at that moment.
     */
    public void onSelectAllCrewClick (View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick (View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick (View v) {

        // Saving must come first so the checks made since the last filter are recorded before
        // contains is queried below.
        checkedBadges.save(listViewA, adapter);
        int cntChoice = listEmployee.size();
        int intChecked = 0;

        String strReturn = "";

        int iseq = 0;
        for (int i = 0; i < cntChoice; i++) {
            // Checked labels are kept by text, so rows hidden by the search filter still count.
            if (checkedBadges.contains(listEmployee.get(i))) {
                // Get Badge No
                String strLabel = listEmployee.get(i);
                // The cut starts just after the last " _ " (+3 skips the separator) and is
                // trimmed, so "Ann Lee (B7) _ 42" yields "42".
                String strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();

                // The first id gets no leading comma, so two checked rows give "42,57", and no
                // checked rows leave the result "".
                if (strReturn.trim().equals("")) {
                    strReturn = strBadgeID;
                }
                else {
                    strReturn = strReturn + "," + strBadgeID;
                }

                intChecked++;
                iseq += 2;
            }
        }

        // The caller gets the joined ButtonIDs under the key "result", always with RESULT_OK, even
        // when the string is empty.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",strReturn);
        setResult(RESULT_OK,returnIntent);
        finish();

    }

    /**
     * Returns the ButtonID of the first Profile badge of type Element whose Description equals the
     * argument. It returns "" when none matches or on any exception; with several matches, the
     * first row in SQLite's order wins.
     */
    public String GetProfileID(String strProfileDesc) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = null;
            try {
                c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[]{strProfileDesc});
                if (c != null && c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            } finally {
                if (c != null) c.close();
                db.close();
            }
        } catch (Exception ex) {
            // Right now we do nothing
        }
        return RetVal;
    }

    /**
     * Inserts one RAWDATA row with a timestamp, the value and Sent=0. It returns the new row id,
     * or -1 when the insert fails or an exception is caught.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        String myTimeStamp = sdf.format(myCalNow.getTime());
        // The pattern gives 14 digits; the appended "0" makes the stored TimeStamp 15 characters
        // long.
        myTimeStamp += "0";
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
        return ret;
    }

    /**
     * Async invoking Upload Team Detail
     */
    protected class AsyncUploadTeamDetail extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... params) {
            String strResultMessage = "";

            ADSFPRestAPI api = new ADSFPRestAPI();

            try {
                JSONObject jsonObj = api.saveTeamDetail(params[0], params[1]);
                JSONParser parser = new JSONParser();

                strResultMessage = parser.getResultMessage(jsonObj);

            } catch (Exception ex) {
                // String.valueOf logs a null message as the text "null", but the value returned
                // below can still be null.
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
            }
            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String strResultMessage) {

        }

    }

}
