/*
 * Lets the user pick crew members from a locally stored list and passes their names on to the
 * notes screen. The ProfileCrew option selects which crew's members are loaded from the BADGES
 * table. The names back a multiple-choice list, and a search box filters it through checkedCrews.
 * The Done handler turns the checked names into a text block and sends it to AddNotes. Options and
 * crew rows come from the shared SQLite file under external storage; helpers also look up profile
 * IDs, queue raw data rows and upload team details in the background.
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

public class AddCrewFromListActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private ListView listViewA;
    private SimpleCursorAdapter dataAdapter;

    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    private CheckedLabels checkedCrews = new CheckedLabels();

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    String strParam;
    String AllowTeamSync;

    // mapping from DB to List View
    final String[] from = new String[] {"_id","BadgeID","EmployeeName"};
    final int[] to = new int[] { R.id.txtEmployeeID, R.id.txtBadgeID,R.id.txtEmployeeName };
    String strTeamID="";
    String strTeamButton="";
    String strProfileID="";
    /**
     * Android ID of the device, read once in onCreate.
     */
    String deviceId = "";

    /**
     * Crew code that InitScreen takes from the ProfileCrew option; it filters the BADGES query in
     * getListEmployee.
     */
    String strMiscCrew = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_detail_employee_add);
        deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The order matters. InitScreen sets strMiscCrew and finds listViewA; getListEmployee
        // needs the first for its query, and fillListView needs the second to attach the adapter.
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
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" when none matches or
     * anything throws. The nested finally blocks close the cursor before the database.
     */
    public String GetOption(String UseOptionName){
        String RetVal="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            try {
                Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
                if (c != null) {
                    try {
                        if (c.moveToFirst()) {
                            RetVal = c.getString(c.getColumnIndex("Value"));
                        }
                    } finally {
                        c.close();
                    }
                }
            } finally {
                db.close();
            }
        }catch (Exception ex){

        }
        return RetVal;
    }

    /**
     * Current date and time moved back one calendar day. Calendar handles rollover, so the first
     * of a month gives the last day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Fills listEmployee with the description of every profile element whose Misc equals
     * strMiscCrew, sorted by description. If the query throws partway, the list keeps the names
     * added before the error.
     */
    private void getListEmployee(){
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            try {
            String strQuery = " SELECT B.Description  as EmployeeName";
            strQuery += " FROM BADGES B ";
            strQuery += " WHERE B.Type1='Profile' and B.Type2='Element' and Misc=?";
            strQuery += "  ORDER BY B.Description";
            Cursor c = db.rawQuery(strQuery, new String[]{strMiscCrew});
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        do {
                            listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                        } while (c.moveToNext());
                    }
                } finally {
                    c.close();
                }
            }
            } finally {
                db.close();
            }
        }catch (Exception ex){

        }
    }

    /**
     * True only when an active network exists and reports connected; with no active network the
     * result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void fillListView(){
        // Each row shows one name from listEmployee; multiple-choice mode lets several rows be
        // checked at once.
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        if(reqCode==1){
            if(resultCode==RESULT_OK){
                String result = data.getStringExtra("result");

            }
        }

    }

    public void InitScreen() {
        // Splits the option on "-" and keeps the trimmed second piece, so "Crew - 12" gives "12".
        // An option with no "-" leaves strMiscCrew as "".
        String[] strTemps = GetOption("ProfileCrew").split("-");
        if(strTemps.length>1){
            strMiscCrew = strTemps[1].trim();
        }

        txtViewReportTitle = (TextView)findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView)findViewById(R.id.txtViewReportInfo);
        txtViewReportTitle.setText("SELECT CREW");
        txtViewReportInfo.setText("SELECT CREW");

        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedCrews.filter(listViewA, adapter, cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        AllowTeamSync = GetOption("AllowTeamSync");
    }

    public void onSelectAllCrewClick(View view) {
        // Checks positions 0 up to the adapter's current count minus one.
        for(int i=0;i<listViewA.getAdapter().getCount();i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View view) {
        for(int i=0;i<listViewA.getAdapter().getCount();i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick(View view) {
        String strBadgeID="";
        // Checked crews are kept by name, so rows hidden by the search filter still count.
        checkedCrews.save(listViewA, adapter);
        // Walks the full employee list rather than the visible rows, so names keep their BADGES
        // description order.
        int cntChoice = listEmployee.size();
        int intChecked = 0;
        String strReturn = "";
        int iseq = 0;
        for(int i = 0; i < cntChoice; i++){
            if(checkedCrews.contains(listEmployee.get(i))) {
                strBadgeID = listEmployee.get(i).trim();
                // The first checked name starts the block with its header, and each later name
                // goes on a new line. Example: checking "Crew A" and "Crew B" gives "List Of Crews
                // : \nCrew A\nCrew B".
                if (strReturn.trim().equals("")){
                    strReturn = "List Of Crews" + " : \n" + strBadgeID ;
                }else{
                    strReturn = strReturn + "\n" + strBadgeID ;
                }
                intChecked++;
                iseq = iseq + 2;
            }
        }

        // With nothing checked, the extra is just "\nNOTES :\n".
        strReturn = strReturn + "\nNOTES :\n";
        Intent MyIntent = new Intent(AddCrewFromListActivity.this, AddNotes.class);
        MyIntent.putExtra("EXTRA_LISTCREW", strReturn);
        startActivity(MyIntent);
        // This screen closes after starting AddNotes, so going back from the notes screen does not
        // return here.
        finish();
    }

    /**
     * Returns the ButtonID of the first profile element whose Description matches, or "" when none
     * matches or a query step throws.
     */
    public String GetProfileID(String strProfileDesc){
        String RetVal="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[]{strProfileDesc});
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        RetVal = c.getString(c.getColumnIndex("ButtonID"));
                    }
                } finally {
                    c.close();
                }
            }
            db.close();

        }catch (Exception ex){

        }
        return RetVal;
    }

    /**
     * Queues UseValue as a new RAWDATA row with Sent = 0. Returns the new row id, or -1 when the
     * insert fails or an exception is thrown.
     */
    private long SaveData(String UseValue, int Offset){
        long ret = -1;
        Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        String myTimeStamp = sdf.format(myCalNow.getTime());
        // The timestamp is yyyyMMddHHmmss plus a trailing "0", 15 characters in all.
        myTimeStamp += "0";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        }catch (Exception ex){

        }
        return ret;
    }

    /**
     * Sends params[0] and params[1] to saveTeamDetail off the main thread and reduces the reply to
     * its result message. On an exception, the exception's message is returned instead.
     */
    protected class AsyncUploadTeamDetail extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            ADSFPRestAPI api = new ADSFPRestAPI();
            String strResultMessage = "";
            try {
                JSONObject jsonObj = api.saveTeamDetail(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);
            }catch (Exception ex){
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
        protected void onPostExecute(String result) {

        }
    }

}
