/*
 * Shows today's attendance scans from the local SQLite file under external storage, one row per
 * review activity, and lets the user set or correct a scan time. onCreate runs InitScreen, which
 * loads the default badge's button ID and two option flags into fields, and then getData, which
 * builds the list. Tapping an unsent data row opens a time dialog whose Save writes RAWDATA rows,
 * removes the replaced row and rebuilds the list through getData. When the LiveDataReport option
 * is "1", Save also starts a background task that builds a JSON event, logs it to MsHistoryJson,
 * may send it through the web API, and queues it in MsTempJson unless the reply contains SUCCESS.
 * Every method that touches the database opens its own connection to the same file path.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewScanSingleActivity extends AppCompatActivity {

    /**
     * Rebuilt by validateTime on every call; they carry no state from one check to the next.
     */
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Accepts one- or two-digit hours 0 to 23 and exactly two minute digits: "9:30", "09:30" and
     * "23:59" match, while "24:00" and "9:5" do not.
     */
    private static final String TIME24HOURS_PATTERN =
            "([01]?[0-9]|2[0-3]):[0-5][0-9]";
    private ListView listView;
    private SimpleCursorAdapter dataAdapter;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Together with DBFILE and the external storage root, forms the database path that every query
     * in this activity opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue= new ArrayList<String>();
    private SimpleCursorAdapter adapter;
    /**
     * Cursor columns bound by position to the row views in to; getView and the click handler read
     * these same views, so both arrays must stay in step.
     */
    final String[] from = new String[] { "_id","strTime", "strActivity", "TimeStamp", "strSent" };
    final int[] to = new int[] { R.id.txtID, R.id.txtTime,R.id.txtActivity, R.id.txtTimeStamp, R.id.txtSent };
    /**
     * Last character of the input before each edit, written in beforeTextChanged and read in
     * onTextChanged so the auto-colon is not re-added right after the user deletes it.
     */
    String lastChar = " ";
    TextView txtViewReportTitle, txtViewReportInfo;
    /**
     * Flag strings loaded by InitScreen from OPTIONS; only the exact value "1" turns the live post
     * on and, for the second, skips the network call so the payload is queued instead.
     */
    String strLiveDataReport = "";
    String strUploadLaterForLiveData = "";
    /**
     * Button ID of the default badge's employee, set by LoadSetupData; while it is null, Save
     * writes only the activity row and no second RAWDATA row.
     */
    String strButtonID;
    String strParam;
    private ClassEmployee objEmployee = new ClassEmployee(this);
    /**
     * The layout must be set before InitScreen looks up its views, and InitScreen fills
     * strButtonID and the option flags that the save dialog opened from getData's list relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_scan_single);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//prevent orientation to landscape
        InitScreen();
        getData();
    }
    /**
     * Rebuilds the list from scratch on each call, including after every save, by querying today's
     * rows and attaching a new adapter and click listener.
     */
    private void getData(){
        Cursor c = null;
        try {
            // Today's date as yyyyMMdd, the same prefix that RAWDATA time stamps start with.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String strDate =  sdf.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery ="SELECT _id, strTime, strActivity, TimeStamp, strSent FROM (";
            // A fixed header row with _id 0 and Seq 0, so it sorts first and getView styles it as
            // column titles.
            strQuery = strQuery + " SELECT 0 as _id, 0 as Seq, 'Time' as strTime, 'Activity' as strActivity, 'TimeStamp' as TimeStamp, 'Sent' as strSent";
            strQuery = strQuery + " UNION ALL";
            // One row per MsReviewActivity entry; the left join keeps activities with no scan
            // today, giving them empty time, stamp and sent values that getView paints red. Data
            // rows all carry _id 1, which getView and the click handler use only to tell them
            // apart from the header.
            strQuery = strQuery + " SELECT  1 as _id, A._id as Seq, COALESCE(B.strTime,''), A.strActivity, COALESCE(B.TimeStamp,''), COALESCE(B.Sent,'')   FROM MsReviewActivity A";
            strQuery = strQuery + " LEFT JOIN (";
            // Cuts HH and mm from characters 9 to 12 of the stamp; for a stamp made of the
            // eight-digit date followed by 0930000 this yields 09:30.
            strQuery = strQuery + " SELECT 1 as _id, SUBSTR(TimeStamp,9,2) || ':' || SUBSTR(TimeStamp,11,2) as strTime,";
            // Turns each RAWDATA code into the label that the join compares with
            // MsReviewActivity.strActivity and that the save dialog maps back to a code.
            strQuery = strQuery + " CASE WHEN Value = 'SLOGIN' THEN 'Scan In'";
            strQuery = strQuery + " WHEN Value = '00SOUT' THEN 'Scan Out'";
            strQuery = strQuery + " WHEN Value = 'SLUN01' THEN 'Start Lunch'";
            strQuery = strQuery + " WHEN Value = 'ELUN01' THEN 'End Lunch'";
            strQuery = strQuery + " WHEN Value = 'SLUN02' THEN '2nd Start Lunch'";
            strQuery = strQuery + " WHEN Value = 'ELUN02' THEN '2nd End Lunch'";
            strQuery = strQuery + " WHEN Value = 'SBRK01' THEN 'Start Break'";
            strQuery = strQuery + " WHEN Value = 'EBRK01' THEN 'End Break'";
            strQuery = strQuery + " WHEN Value = 'SBRK02' THEN '2nd Start Break'";
            strQuery = strQuery + " WHEN Value = 'EBRK02' THEN '2nd End Break'";
            strQuery = strQuery + " WHEN Value = 'SBRK03' THEN '3rd Start Break'";
            strQuery = strQuery + " WHEN Value = 'EBRK03' THEN '3rd End Break'";
            strQuery = strQuery + " ELSE 'Other'";
            strQuery = strQuery + " END as strActivity,";
            strQuery = strQuery + " TimeStamp, Sent";
            // In SQLite a start of 0 sits before the first character, so SUBSTR(TimeStamp,0,9)
            // returns the first eight characters, exactly the yyyyMMdd date being compared.
            strQuery = strQuery + " FROM RAWDATA WHERE SUBSTR(TimeStamp,0,9) = '" + strDate + "'";
            // Only these twelve codes are joined; other RAWDATA values never reach the list.
            strQuery = strQuery + " AND Value IN ('SLOGIN','00SOUT','SLUN01','ELUN01','SLUN02','ELUN02','SBRK01','EBRK01','SBRK02','EBRK02','SBRK03','EBRK03')";
            strQuery = strQuery + " ) B ON A.strActivity = B.strActivity  ";
            // Header first, then activities in MsReviewActivity id order; an activity scanned more
            // than once today shows one row per scan, earliest first.
            strQuery = strQuery + " ) ORDER BY Seq, TimeStamp";

            // The database is left open here because the adapter keeps reading from this cursor.
            c = db.rawQuery(strQuery, null);

            String[] dbCols = c.getColumnNames();
            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception e) {
            // On any failure c stays null or unmoved; with a null cursor the adapter has no rows
            // and the list shows the empty view set below.
            String err = e.toString();
        }
        // fill the listview
        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        // Each row's colors are set after super.getView has bound the cursor values, so the checks
        // below read the bound text.
        adapter = new SimpleCursorAdapter(this, R.layout.review_scansingle_listactivity, c, from, to,0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the row view for the current item
                View view = super.getView(position, convertView, parent);

                TextView txtID = (TextView) view.findViewById(R.id.txtID);
                TextView txtTime = (TextView) view.findViewById(R.id.txtTime);
                TextView txtActivity = (TextView) view.findViewById(R.id.txtActivity);
                TextView txtSent = (TextView) view.findViewById(R.id.txtSent);

                // Order matters: a sent row is grayed before the header and empty-time checks are
                // tried, and the header row is never gray because its Sent column holds the word
                // Sent.
                if(txtSent.getText().toString().trim().equals("1")){
                    txtActivity.setBackgroundColor(Color.GRAY);
                    txtTime.setBackgroundColor(Color.GRAY);
                }else if(txtID.getText().toString().trim().equals("0")){
                    txtTime.setTextColor(Color.BLACK);
                    txtActivity.setTextColor(Color.BLACK);
                    txtTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    txtActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                    txtTime.setTypeface(txtTime.getTypeface(), Typeface.BOLD);
                    txtActivity.setTypeface(txtTime.getTypeface(), Typeface.BOLD);
                    txtActivity.setBackgroundColor(Color.TRANSPARENT);
                    txtTime.setBackgroundColor(Color.TRANSPARENT);
                }else{
                    // Rows with no time are activities with no scan today and are flagged in red;
                    // views are recycled, so the transparent branch clears a red left by an
                    // earlier row.
                    txtTime.setTypeface(txtTime.getTypeface(), Typeface.NORMAL);
                    txtActivity.setTypeface(txtTime.getTypeface(), Typeface.NORMAL);
                    if(txtTime.getText().toString().trim().equals("")){
                        txtActivity.setBackgroundColor(Color.RED);
                        txtTime.setBackgroundColor(Color.RED);
                    }else{
                        txtActivity.setBackgroundColor(Color.TRANSPARENT);
                        txtTime.setBackgroundColor(Color.TRANSPARENT);
                    }

                }

                return view;
            }
        };

        // set the adapter content
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Taps open the time dialog only for unsent data rows; the header row does nothing and
        // posted rows only show a toast. strTimeStamp is empty for an activity with no scan, which
        // later tells Save there is no old row to delete.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                TextView txtID = (TextView)view.findViewById(R.id.txtID);
                TextView txtTime = (TextView)view.findViewById(R.id.txtTime);
                TextView txtActivity = (TextView) view.findViewById(R.id.txtActivity);
                TextView txtTimeStamp = (TextView) view.findViewById(R.id.txtTimeStamp);
                TextView txtSent = (TextView) view.findViewById(R.id.txtSent);
                String strTime = txtTime.getText().toString().trim();
                String strID = txtID.getText().toString().trim();
                String strActivity = txtActivity.getText().toString().trim();
                String strTimeStamp = txtTimeStamp.getText().toString().trim();
                if(! txtSent.getText().toString().trim().equals("1")){
                    if(! strID.equals("0")) {
                        showUpdateActivityDialog(strActivity, strTime,strTimeStamp);
                    }
                }else{
                    Toast.makeText(ReviewScanSingleActivity.this, "You can't updated this record, it's already posted!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Builds the time-entry dialog for one activity; prmTime pre-fills the field and prmTimeStamp
     * identifies the RAWDATA row being replaced, or is empty when none exists.
     */
    public void showUpdateActivityDialog(String prmActivity, String prmTime, String prmTimeStamp) {
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.review_addtime, null);


        alertDialogBuilderUserInput.setView(promptsView);
        final AlertDialog dialog = alertDialogBuilderUserInput.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The dialog is shown before its buttons and fields are looked up, since an AlertDialog's
        // custom view is not in place until it is shown.
        dialog.show();
        Button btnCancel;
        btnCancel = (Button) dialog.findViewById(R.id.btnSPCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnSave;
        btnSave = (Button) dialog.findViewById(R.id.btnSPSave);

        TextView lblTitle = (TextView)dialog.findViewById(R.id.lblTitle);
        lblTitle.setText("Input time");

        final EditText txtInput = (EditText)dialog.findViewById(R.id.txtSPInput);
        txtInput.setText(prmTime);

        // Selecting all on focus lets a fresh time overwrite the pre-filled one in one go.
        txtInput.setSelectAllOnFocus(true);
        txtInput.requestFocus();
        // Auto-inserts the colon: typing 0 then 9 makes the length 2 with no colon, so the text
        // becomes 09: with the cursor at the end. The setText call re-enters this watcher, but the
        // length is then 3 and nothing more happens.
        txtInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int digits = txtInput.getText().toString().length();
                if (digits > 1) {
                    lastChar = txtInput.getText().toString().substring((digits-1));
                } else {
                    lastChar = " ";
                }

            }

            // After backspacing 09: to 09, lastChar was the colon, so it is not re-added and the
            // user can keep deleting.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int digits = txtInput.getText().toString().length();
                Log.d("LENGTH",digits+"");
                // append the colon automatically after the hour digits
                if(! lastChar.equals(":")){
                    if ((digits == 2) && (! txtInput.getText().toString().contains(":"))) {
                        txtInput.setText(txtInput.getText().toString() + ":");
                        txtInput.setSelection(txtInput.getText().length());
                    }
                }

            }
        });
        btnSave.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                String strInputText = txtInput.getText().toString().trim();

                // An invalid entry closes the dialog without writing anything.
                if(! validateTime(strInputText)){
                    String strMessage = "you should input time in right format [hh]:[mm]!";
                    Toast t = Toast.makeText(ReviewScanSingleActivity.this, strMessage, Toast.LENGTH_LONG);
                    t.show();
                    dialog.dismiss();
                    return;
                }
                // The pattern takes a one-digit hour; the stamp and the live post need two.
                if (strInputText.length() == 4) strInputText = "0" + strInputText;
                // Maps the list label back to its RAWDATA code and to the event type sent in the
                // live post; a label outside this list leaves both empty.
                String strActivity = "";
                String strEventType ="";
                if(prmActivity.equals("Scan In")){
                    strEventType ="2";
                    strActivity = "SLOGIN";
                }else if(prmActivity.equals("Scan Out")){
                    strEventType ="3";
                    strActivity = "00SOUT";
                }else if (prmActivity.equals("Start Lunch")){
                    strEventType ="6";
                    strActivity = "SLUN01";
                }else if(prmActivity.equals("End Lunch")){
                    strEventType ="7";
                    strActivity = "ELUN01";
                }else if(prmActivity.equals("2nd Start Lunch")){
                    strEventType ="16";
                    strActivity = "SLUN02";
                }else if(prmActivity.equals("2nd End Lunch")){
                    strEventType ="17";
                    strActivity = "ELUN02";
                }else if (prmActivity.equals("Start Break")){
                    strEventType ="4";
                    strActivity = "SBRK01";
                }else if(prmActivity.equals("End Break")){
                    strEventType ="5";
                    strActivity = "EBRK01";
                }else if(prmActivity.equals("2nd Start Break")){
                    strEventType ="12";
                    strActivity = "SBRK02";
                }else if(prmActivity.equals("2nd End Break")){
                    strEventType ="13";
                    strActivity = "EBRK02";
                } else if(prmActivity.equals("3rd Start Break")){
                    strEventType ="14";
                    strActivity = "SBRK03";
                }else if(prmActivity.equals("3rd End Break")){
                    strEventType ="15";
                    strActivity = "EBRK03";
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String strDate =  sdf.format(new Date());
                // Example: input 9:30 was padded to 09:30 above, giving the eight-digit date
                // followed by 093000; one more 0 is appended on insert, making a 15-character
                // stamp.
                String strTimeStamp = strDate + strInputText.replace(":","") + "00";
                // True when the old stamp has the same date, hour, minute and zero seconds as the
                // new one. DeleteRawData matches on the first 14 characters, so in that case the
                // old row must go before inserting, or the delete would also remove the new row.
                boolean sameStamp = prmTimeStamp.startsWith(strTimeStamp);
                if(sameStamp){
                    DeleteRawData(prmTimeStamp);
                }

                // The activity row and the optional button-ID row share one stamp, so a later
                // DeleteRawData on that stamp removes both.
                long ret = SaveData(strActivity,strTimeStamp + "0");
                if(ret != -1 && strButtonID != null){
                    ret = SaveData(strButtonID,strTimeStamp + "0");
                }
                // Unless sameStamp already removed it, the old row survives a failed insert,
                // because its delete below runs only after this check passes.
                if(ret == -1){
                    Toast.makeText(ReviewScanSingleActivity.this, "Data could not be saved!", Toast.LENGTH_LONG).show();
                    return;
                }

                // An empty prmTimeStamp means no scan existed for this activity, so nothing is
                // deleted.
                if(! prmTimeStamp.equals("") && !sameStamp){
                    DeleteRawData(prmTimeStamp);
                }

                if(strLiveDataReport.equals("1")){
                    // Live posts use a dashed date and seconds: 09:30 becomes the yyyy-MM-dd date
                    // plus 09:30:00.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    String strDateTime2 =  sdf2.format(new Date());
                    strDateTime2 = strDateTime2 + " " +strInputText + ":00";
                    // Argument order must match doInBackground: event type, date-time, then button
                    // ID.
                    SyncTaskPostUpdateReviewEvent taskPostLiveData = new SyncTaskPostUpdateReviewEvent();
                    taskPostLiveData.execute(new String[] { strEventType, strDateTime2, strButtonID });
                }

                // getData replaces the adapter, so the list shows the new row at once.
                getData();
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    /**
     * Returns true when RAWDATA holds at least one row with Sent = 0; any database error yields
     * false.
     */
    public boolean bolRawDataExist(){
        boolean bolIsExist = false;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0 LIMIT 1", null);
            if (c != null && c.getCount() > 0) {
                bolIsExist = true;
            }
            db.close();
        }catch(Exception e){
        }
        return bolIsExist;
    }
    /**
     * Compiles the pattern on each call; matches() needs the whole string to fit, so trailing text
     * such as 09:30x fails.
     */
    public boolean validateTime(String time) {
        pattern = Pattern.compile(TIME24HOURS_PATTERN);
            matcher = pattern.matcher(time);
            return matcher.matches();
    }
    /**
     * Resolves the button ID of the badge stored as the default in SETUP; strButtonID is left
     * unchanged when no badge is set, no employee matches, or an error occurs.
     */
    public void LoadSetupData(){
        String strBadgeID ="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM SETUP", null);
            if (c != null && c.moveToFirst()) {
                strBadgeID = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo"));
            }

            if(! strBadgeID.equals("")) {
                // left-pad the badge number with zeros to six digits
                String strLength = "000000";
                // Example: 123 takes the last three zeros of 000000 to become 000123; IDs of six
                // or more characters are used as they are.
                if(strBadgeID.length() <6){
                    strBadgeID = strLength.substring(strBadgeID.length()) + strBadgeID;
                }
                // The padded value is tried as badge, button and misc ID; only the first matching
                // employee is used.
                c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)",
                        new String[] { strBadgeID, strBadgeID, strBadgeID });
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        strButtonID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    }
                }
            }

            db.close();

        }catch(Exception e){
            String err = e.toString();
        }
    }
    /**
     * Inserts one unsent RAWDATA row and returns its row ID, or -1 when the insert fails or
     * throws. A toast follows every insert call that does not throw, so a save that also writes
     * the button ID shows it twice.
     */
    private long SaveData(String UseValue, String strTimeStamp) {
        long ret = -1;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", strTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
            Toast.makeText(ReviewScanSingleActivity.this, "Data has been saved successfully!", Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
        return ret;
    }
    /**
     * Deletes every RAWDATA row whose first 14 characters, date plus HHmmss, equal those of
     * strTimeStamp, whatever its last digit or Value.
     */
    public void DeleteRawData(String strTimeStamp) {
        try {
            // A stamp shorter than 14 characters throws here and is only logged, so nothing is
            // deleted.
            String prmTimeStamp = strTimeStamp.substring(0,14);
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // substr(TimeStamp, 0, 15) yields the first 14 characters in SQLite, matching the Java
            // substring(0,14) above.
            db.execSQL("DELETE FROM RAWDATA WHERE substr(TimeStamp, 0, 15) = ? ", new Object[] { prmTimeStamp });
            db.close();

        } catch (Exception e) {
            String err = e.getMessage();
            Log.d("DeleteRawData", err);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the back item is handled here; it closes the screen.
     */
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
     * Both request codes reload the list on RESULT_OK; code 1 comes from onAddActivityClick.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 8 && resultCode == RESULT_OK) {
            getData();
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }

    }
    /**
     * Runs once from onCreate; the badge and option values it loads stay fixed while the screen is
     * open.
     */
    public void InitScreen(){
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        LoadSetupData();
        strLiveDataReport = GetOption("LiveDataReport");
        strUploadLaterForLiveData = GetOption("UploadLaterForLiveData");
    }
    public void onAddActivityClick(View v) {

        Intent intent = new Intent(ReviewScanSingleActivity.this, ReviewAddActivity.class);
        startActivityForResult(intent, 1);
    }
    /**
     * Hands RESULT_OK with an empty result extra back to the caller and closes.
     */
    public void onSyncClick(View v) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "");
            setResult(android.app.Activity.RESULT_OK,returnIntent);
            finish();
    }
    /**
     * Runs on the background thread of SyncTaskPostUpdateReviewEvent. It looks up the employee by
     * button ID, builds a payload of customerId plus a one-item events array, records it in
     * MsHistoryJson, then either skips the network when UploadLaterForLiveData is 1 or calls the
     * web API. The returned message, or null, decides whether the payload is also queued in
     * MsTempJson.
     */
    protected String PostUpdateReviewEvent(String prmEventType, String prmDate, String prmButtonID) {
        String strProfile = "Review";
        String strDTDatabase = GetOption("DTDatabaseName");
        String strEmployeeID="";
        String strBadgeID ="";
        String strEmployeeName="";
        JSONObject obj = new JSONObject();
        String strJson = "";
        String strResult;
        // The device's ANDROID_ID is sent both inside the payload and as the API's device
        // argument.
        String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String strDeviceID = deviceId;

        String strNewDBPath = Environment.getExternalStorageDirectory()
                + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        // Name, badge and employee ID come from the BADGES columns Description, BadgeID and Misc;
        // they stay empty when no employee has this button ID.
        Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND ButtonID = ? ",
                new String[] { String.valueOf(prmButtonID) });
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                strBadgeID = c.getString(c.getColumnIndex("BadgeID")).toString();
                strEmployeeID = c.getString(c.getColumnIndex("Misc"));
            }
        }

        try {
            String strCustomerID = GetOption("CustomerNo");
            obj.put("customerId", strCustomerID);

            JSONArray listProduct = new JSONArray();
            JSONObject objDetail = new JSONObject();
            objDetail.put("time", prmDate);
            objDetail.put("employeeId", strEmployeeID);
            objDetail.put("badgeId", strBadgeID);
            objDetail.put("employeeName", strEmployeeName);
            objDetail.put("deviceId",strDeviceID);
            objDetail.put("profile",strProfile);
            objDetail.put("eventType", prmEventType);
            // Distribution value and coordinates are always sent as 0.
            objDetail.put("distributionValue", "0");
            objDetail.put("latitude", "0");
            objDetail.put("longitude", "0");
            listProduct.put(objDetail);
            obj.put("events", listProduct);

        } catch (Exception e) {
            String err = e.toString();
        }


        try {
            strJson = obj.toString();
            // The history record is written before any send attempt, so each payload that reaches
            // this point is logged whether or not it goes out.
            SaveHistoryJson(strJson);
        // With upload-later on, the null result sends the payload straight to the queue below.
        if(strUploadLaterForLiveData.equals("1")){
            strResult = null;
        }else {
            LiveDataReportWebAPI APIDataReport = new LiveDataReportWebAPI();
            try {
                // Exceptions from the call become the result text, which lacks SUCCESS and so also
                // leads to queuing.
                JSONObject jsonObj = APIDataReport.updateReviewFieldEvents(strDeviceID, strDTDatabase, strJson);
                JSONParser parser = new JSONParser();
                strResult = parser.getResultMessage(jsonObj);
            } catch (Exception e) {
                strResult = e.getMessage();
            }
        }
        }catch (Exception e){
            strResult = e.toString();
            Toast toast = Toast.makeText(this,strResult, Toast.LENGTH_LONG);
            toast.show();
            strResult = null;
        }
        // Anything other than a message containing SUCCESS, including null, keeps the payload in
        // MsTempJson.
        if (strResult == null || ! strResult.contains("SUCCESS")) {
            /*SAVE TEMP DATA*/
            SaveTempJson(strJson);
        }

        return strResult;
    }
    /**
     * Returns the Value of the OPTIONS row whose Entry equals the name, or an empty string when it
     * is missing or the read fails; mode 0 equals MODE_PRIVATE.
     */
    public String GetOption(String UseOptionName){
        String RetVal = "";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase (strNewDBPath,
                    0, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { String.valueOf(UseOptionName) });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) c.close();
            db.close();
        }catch(Exception e){
        }
        return RetVal;
    }
    /**
     * Runs PostUpdateReviewEvent off the UI thread; execute needs the event type, date-time and
     * button ID in that order.
     */
    public class SyncTaskPostUpdateReviewEvent extends AsyncTask<String, Void, String> {
        String response = "";
        ProgressDialog progress;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * A null message is reported as No Result, and the returned text always starts with the
         * DONE prefix.
         */
        @Override
        protected String doInBackground(String... params) {

            String strMessage = PostUpdateReviewEvent(params[0],params[1], params[2]);
            if (strMessage == null){
                strMessage = "No Result";
            }
            return "DONE. Result : " + strMessage;
        }
        @Override
        public void onPostExecute(String res) {
            if (!res.equalsIgnoreCase("")) {
                if (res.equals("No Result")){

                }
            }
        }
    }
    /**
     * Stores a payload not confirmed by the server in MsTempJson with type Credit and status 0.
     */
    private void SaveTempJson(String prmData) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into MsTempJson  (strTipe, strMessage, strStatus) VALUES('Credit', ?, '0')",
                    new Object[] { prmData });
            db.close();
        } catch (Exception e) {
            String err = e.toString();
        }
    }
    /**
     * Logs each built payload in MsHistoryJson, stamped with the moment of writing as
     * yyyyMMddHHmmss.
     */
    private void SaveHistoryJson(String prmData) {
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into MsHistoryJson  (strDate, strData) VALUES(?, ?)",
                    new Object[] { strOrderDateTime, prmData });
            db.close();
        } catch (Exception e) {
            String err = e.toString();
        }
    }

}
