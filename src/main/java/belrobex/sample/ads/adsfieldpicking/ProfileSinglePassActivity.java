/*
 * Guides the user through a sequence of profile levels, one list screen per level, and returns the
 * chosen values to the caller as one comma-joined string. onCreate reads options and levels from a
 * SQLite file on external storage and builds listLevel, the ordered steps. It then hands step 0 to
 * displayListViewFromCursor. That method fills the list from BADGES, optionally narrowed by
 * MAPPINGPROFILE to children of the parent pick, and either waits for a tap or auto-advances when
 * only one row exists. strResult and intLastIndex are shared between displayListViewFromCursor and
 * onBackClick, which trims the last pick and redisplays the previous level.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Ends with setResult(RESULT_OK) carrying "result" plus the three incoming prm values, so a caller
 * only receives the picks if it started this activity for a result.
 */
public class ProfileSinglePassActivity extends AppCompatActivity {

    private String SDCARDLOCATION ="/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Every reader joins the external storage directory, this folder and DBFILE into one absolute
     * path, and opens and closes its own database handle per call.
     */
    private String DBPath = "ADSBelroBex/";
    private String  DBFILE="ADSBelroBexDB";

    EditText inputSearch;
    ArrayAdapter<String> adapter;

    String m_Clamshells;
    int m_ClamShellSize;
    int m_ContinuousOn;
    int m_ClamDone;
    String[] m_Levels;
    String[] m_ActiveProfile;
    Uri MyNotification;
    boolean fromBarcode;

    private BCRConfig mBCRConfig;
    private int mBCRManager;
    private ReaderManager mReaderManager;
    private String mButton, mMisc, mBadge, mType1, mType2, mDescription, mDetails;
    private String LastBadge;

    private SimpleCursorAdapter dataAdapter;

    private IntentFilter filter;

    private boolean mResumed = false;

    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    /**
     * Level names shown one per step, in lvlOrder order; a step number is an index into this list.
     */
    private List<String> listLevel = new ArrayList<>();
    private List<String> listResult = new ArrayList<>();
    /**
     * Earlier profile values from EXTRA_PROFILE, matched to levels by position; used as a display
     * hint and to find the first parent.
     */
    private List<String> listValue = new ArrayList<>();

    /**
     * Picks so far, each followed by a comma, e.g. "P1,L3," after two steps; the final pick is
     * appended without a comma.
     */
    private String strResult = "";
    /**
     * strLastProfile keeps the newest pick with its comma so onBackClick can cut exactly that
     * suffix off strResult.
     */
    private String strUseKeyList="", strLastProfile="";
    /**
     * Index of the level currently on screen; 0 means Back closes the activity.
     */
    private int intLastIndex=0;
    /**
     * Set to "1" by getUseKeyList when MAPPINGPROFILE has any row; with strUseKeyList also "1" it
     * enables parent-based filtering.
     */
    private String strMappingCount="";
    private String prmBadgeID="",prmProfileID="", prmEmployeeName="";
    boolean bInEmployee;
    private String strSkipLevel = "";
    private String strSinglePassLevel = "";
    private String strDefaultProfileSinglePass = "";
    /**
     * Step label pieces in English; SetLanguage swaps all three for Spanish.
     */
    private String strStep1 = "Step ";  //"Paso "
    private String strStep2 = " of ";
    private String strStep3 = "SELECT "; //SELEC.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Set language
        SetLanguage();

        Intent intent = getIntent();
         prmBadgeID = intent.getStringExtra("EXTRA_BADGE_ID");
         prmProfileID = intent.getStringExtra("EXTRA_PROFILE_ID");
         prmEmployeeName = intent.getStringExtra("EXTRA_EMPLOYEE_NAME");

        //Check if will use Key List
        getUseKeyList();

        //Get level options
        strSkipLevel=GetOption("ListSkipProfile").toUpperCase();
        // With the skip list read just above, these strings filter LEVELS below; the single-pass
        // string has the form "LINE, SHIFT, " and every test against it is substring containment.
        strSinglePassLevel = getSinglePassLevel();
        strDefaultProfileSinglePass = GetOption("DefaultProfileSinglePass");
        //Get Data Sent to Activity
        if (getIntent().hasExtra("EXTRA_GROUP"))
        {
            Bundle extras = getIntent().getExtras();
            // The group extra "SINGLE", trimmed, replaces the skip list with the individual
            // variant.
            if(extras.getString("EXTRA_GROUP").trim().equals("SINGLE")) {
                strSkipLevel = GetOption("ListSkipProfileIndividual").toUpperCase();
            }
        }

        //Get Levels
        listLevel.clear();
        // All lists and the result start empty, so the walk always begins at step 1.
        listResult.clear();
        listValue.clear();
        strResult="";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            //Select records from "LEVELS" table
            Cursor c= db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            //Checking if no records found
            if(c != null){
                //Moving Cursor to the first record
                if(c.moveToFirst()){

                    // A level is kept only if its name has no "(", its trimmed upper-case name is
                    // not inside the skip list, it is inside the single-pass list, and the default
                    // option is blank or contains it. Because these are substring tests, a skip
                    // list "SUBLINE" also drops a level named "Line".
                    do {
                        if(!c.getString(c.getColumnIndex("lvlName")).toString().contains("(") ) {

                            if(!strSkipLevel.contains(
                                        c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()
                            )) {

                                if (strSinglePassLevel.contains(
                                            c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()
                                )
                                    ) {

                                        if (strDefaultProfileSinglePass.trim().equals("")) {
                                            listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                                        } else if (strDefaultProfileSinglePass.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                            listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                                        }
                                }
                            }
                        }
                        //Move to next row
                    }while (c.moveToNext());
                }
            }

            c.close();
            db.close();
        } catch (Exception ex) {
            // Any failure shows the exception text; levels added before the failure stay in
            // listLevel.
            Toast.makeText(ProfileSinglePassActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
        }

        //Get Values From Intent Extras
        Bundle extras = getIntent().getExtras();

        // EXTRA_PROFILE is split on commas with empty pieces dropped, so "A,,B" gives [A, B] and
        // later values move one position left.
        if (extras != null && !extras.equals("")){
            String[] partsProfile = extras.getString("EXTRA_PROFILE").split(",");
            for (int i = 0; i < partsProfile.length; i++) {
                String strProfile = partsProfile[i];
                if (!strProfile.equals("")) {
                    listValue.add(strProfile);
                }
            }
        }
        // With no levels nothing is displayed and the list stays empty.
        if(listLevel.size()>0) {
            String strLevelDescription=listLevel.get(0);
            // The order of the first level's parent level is used as a 1-based position into
            // listValue: order 2 picks listValue[1]. Order 0 or one past the list size keeps "-",
            // which means no parent filter.
            int intLevelOrder=getLevelOrder(strLevelDescription);
            String strParent="-";
            if (intLevelOrder>0 && intLevelOrder<=listValue.size()){
                strParent=listValue.get(intLevelOrder-1);
            }
            //Get First Level
            displayListViewFromCursor(0, strParent, "Forward");
        }
    }

    /**
     * Returns lvlOrder of the parent level named for this level in MAPPINGLEVELNEW, or 0 when
     * there is none or a query fails.
     */
    public int getLevelOrder(String strLevelDescription){
        int intLevelOrder=0;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            String strQuery="";
            //Order of the parent level
            strQuery="SELECT lvlOrder FROM LEVELS WHERE lvlName IN (SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? LIMIT 1) ";
            Cursor c= db.rawQuery(strQuery, new String[] {strLevelDescription});
            //Moving to first record
            if(c != null && c.moveToFirst()) {
                // If several LEVELS rows match, the last row read wins.
                do {
                    intLevelOrder = c.getInt(c.getColumnIndex("lvlOrder"));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        }catch(Exception ex){

            ex.toString();
        }
        return intLevelOrder;
    }

    /**
     * Collects every distinct single-pass Misc value in upper case as "A, B, "; an empty result
     * lets no level pass the filter in onCreate.
     */
    public String getSinglePassLevel() {
        String strReturnResult="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            //Select records from "BADGES" table
            Cursor c= db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass'", null);

            //Checking if no records found
            if(c != null ){
                //Moving Cursor to the first record
                if(c.moveToFirst()){

                    do {
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().toUpperCase() + ", ";
                    }while (c.moveToNext());
                }
            }

            c.close();
            db.close();
        }catch(Exception ex){ }
        return strReturnResult;
    }

    /**
     * Only the stored value "2" switches to Spanish; any other value, including a missing option,
     * keeps English.
     */
    public void SetLanguage() {

        if (GetOption("DefaultLanguage").equals("2")){
            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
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

        // The toolbar back item uses the same one-level-back logic as the list, not a plain
        // finish.
        if (id == R.id.action_back) {
            onBackClick();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the key-list flag from the first SETUP row and whether MAPPINGPROFILE has rows. It has
     * no try, so a query error is thrown to onCreate.
     */
    public void getUseKeyList(){
        //Get Setting from setup
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);

        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            strUseKeyList=c.getString(c.getColumnIndex("strUseKeyList")).toString();
        }
        c.close();

        c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
        if(c!=null && c.getCount()>0){
            c.moveToFirst();
            strMappingCount="1";
        }
        c.close();
        db.close();

    }

    /**
     * Steps back one level. Example: strResult "P1,L3," on index 2 splits to [P1, L3], so the
     * parent is P1, "L3," is cut off leaving "P1,", and index 1 is shown with parent P1.
     */
    public void onBackClick(){
        int intIndex=intLastIndex;
        String strParent="";

        if(intLastIndex==0){
            finish();
        }else{
            // Going back to the first level clears everything, and its parent is "-".
            if (intLastIndex==1){
                strParent="-";
                strResult="";
            }else{
                String[] partsProfile = strResult.split(",");
                // String.split drops the trailing empty piece, so the pieces line up with the
                // level indexes of the picks.
                strParent = partsProfile[intLastIndex-2];
                strLastProfile = partsProfile[intLastIndex-1] + ",";
            }
            if (strResult.endsWith(strLastProfile)) {
                strResult=strResult.substring(0, strResult.length()-strLastProfile.length());
            }

            // "Back" tells the display that, if this level has only one row, it should keep
            // stepping back rather than auto-advance.
            displayListViewFromCursor(intIndex-1, strParent, "Back");
        }
    }

    /**
     * Shows level intIndex: it sets the step label, queries its BADGES descriptions, installs a
     * fresh adapter and click handler, and auto-selects when exactly one row exists.
     */
    private void displayListViewFromCursor(int intIndex, String strParent, final String strAction){
        String strItem="";
        int intCount=0;
        // Set first, so a Back pressed on this screen, or the auto-back below, steps back from
        // this level.
        intLastIndex=intIndex;

        TextView infoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep);
        String strProfileBefore="";
        // The previous value at this position is shown only as a hint and does not preselect
        // anything.
        if (listValue.size()>0 && intIndex<listValue.size()) {
            strProfileBefore = listValue.get(intIndex);
        }

        String strMisc=listLevel.get(intIndex);
        String strInfoProfile= strStep3 + strMisc.toUpperCase();
        // For example "Step 2 of 3 - SELECT LINE", or in Spanish "Paso 2 de 3 - SELEC. LINE".
        String strStep = strStep1 + (intIndex + 1) + strStep2 + listLevel.size() + " - " + strInfoProfile;
        txtInfoStep.setText(strStep);
        infoProfile.setText(strProfileBefore);

        // Initialize list view
        final ListView listView1 = (ListView) findViewById(R.id.listView1);

        // Initializing a new String Array
        String[] strItems = new String[] {};

        // Convert the String Array to List on start up
        final List<String> listProfiles  = new ArrayList<>(Arrays.asList(strItems));

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c;
            String strQuery = "";
            String[] strArgs;

                //Check if skip child-select, and set level//
                if (strUseKeyList.equals("1") && strMappingCount.equals("1")) {
                    // With no parent, every single-pass badge whose Misc is this level is listed;
                    // descriptions containing "~" are always excluded.
                    if (strParent.equals("-")) {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                        strArgs = new String[] {strMisc};
                    } else {
                        //Check if Level Have Parent
                        boolean bFond = false;
                        // The parent level need not be the one just before. For levels [Plant,
                        // Line, Shift] where Shift's parent is Plant and strResult is "P1,L3,",
                        // the parent becomes P1, at index 0. An empty or unknown parent level
                        // keeps the passed parent.
                        String strParentLevel = getParentLevel(strMisc);
                        int idxParentLevel = listLevel.indexOf(strParentLevel);
                        if (idxParentLevel > -1) {
                            //Get Actual Level
                            String[] strTempProfile = strResult.split(",");
                            strParent = strTempProfile[idxParentLevel];
                        }

                        //Check if Key-Parent in Mapping
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass' AND Description NOT LIKE '%~%' and Misc=?" +
                                " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' AND (B.Type2='Single Pass' OR B.Type2='Element') AND B.Description = ?)";
                        strArgs = new String[] {strMisc, strParent};
                        // This query checks whether the mapping gives any child for this parent.
                        // If not, the unfiltered list is used, so the step is never left empty
                        // only because of a missing mapping.
                        Cursor c1 = db.rawQuery(strQuery, strArgs);
                        if (c1 != null && c1.getCount() > 0) {
                            bFond = true;
                        }
                        c1.close();

                        if (bFond == true) {
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass' AND Description NOT LIKE '%~%' and Misc=?" +
                                    " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' AND (B.Type2='Single Pass' OR B.Type2='Element') AND B.Description = ?)";
                            strArgs = new String[] {strMisc, strParent};
                        } else {
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                            strArgs = new String[] {strMisc};
                        }
                    }
                } else {
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                    strArgs = new String[] {strMisc};
                }
            c = db.rawQuery(strQuery, strArgs);
            // The row count is taken here and drives the auto-selection at the end.
            intCount=c.getCount();

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        //Get Available Profile
                        strItem =  c.getString(c.getColumnIndex("Description")).toString();

                        listProfiles.add(strItem);

                    } while (c.moveToNext());
                }
            }

            // Any database or split-index error lands in the empty catch, leaving the list empty.
            c.close();
            db.close();
        } catch (Exception ex) {
        }

        // A new adapter is built per level; single-choice rows show a radio mark, with the
        // background replaced by the item selector.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, listProfiles){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Set the item background color
                view.setBackgroundResource(R.drawable.list_itemselector);
                return view;
            }
        };

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Unless this is the last level, the tapped text is recorded and becomes the
                // parent of the next level.
                if (intIndex+1 != (listLevel.size())) {
                    // The text is read from the tapped row itself, so the pick is right even while
                    // the search filter has reordered positions.
                    String strView = ((TextView) view).getText().toString();
                    strResult = strResult + strView + ",";
                    strLastProfile=strView+",";
                    displayListViewFromCursor(intIndex + 1, strView, "Forward");
                }else{
                    // On the last level the pick is appended without a comma, and listLevel is
                    // cleared before returning, e.g. "P1,L3,S1".
                    strResult=strResult+((TextView) view).getText();
                    listLevel.clear();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result",strResult);
                    returnIntent.putExtra("prmBadgeID",prmBadgeID);
                    returnIntent.putExtra("prmProfileID",prmProfileID);
                    returnIntent.putExtra("prmEmployeeName",prmEmployeeName);
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }
        });

        // Each display adds another watcher to the same field. All of them filter whichever
        // adapter the field holds, which is the newest one; the typed text is kept between levels.
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                ProfileSinglePassActivity.this.adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // A level with exactly one row is chosen automatically, using the description read last.
        // With zero rows nothing happens and the user can only go back.
        if (intCount==1) {
            if (strAction.equals("Back")) {
                // Going back through a one-row level skips it too. Since intLastIndex now equals
                // intIndex, onBackClick moves one level further back, and at index 0 it closes the
                // activity.
                onBackClick();
            }else if (intIndex+1 != (listLevel.size())) {
                strResult = strResult + strItem + ",";
                strLastProfile=strItem+",";
                displayListViewFromCursor(intIndex + 1, strItem, "Forward");
            }else{
                strResult=strResult+strItem;
                listLevel.clear();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strResult);
                returnIntent.putExtra("prmBadgeID",prmBadgeID);
                returnIntent.putExtra("prmProfileID",prmProfileID);
                returnIntent.putExtra("prmEmployeeName",prmEmployeeName);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        }
    }

    /**
     * Returns the first parent level name mapped to the given level in MAPPINGLEVELNEW, or "" when
     * none is found or a query fails.
     */
    public String getParentLevel(String strProfile){
        String strReturnResult="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            String strQuery="";
            //Select Parent Level
            strQuery="SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ";

            Cursor c= db.rawQuery(strQuery, new String[] {strProfile});

            //Moving to first record
            if(c != null && c.moveToFirst()) {
                strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
            }

            c.close();
            db.close();
        }catch(Exception ex){ }
        return strReturnResult;
    }

    /**
     * Counts today's DATA rows for a badge and scan type and lists their start times. Two rows at
     * 0800 and 1200 give "2|0800; 1200; ", and no rows give "0|".
     */
    public String checkTimeStatus(String strBadgeID, Integer intType){
        // get today date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // WorkDate is compared as a yyyyMMdd string in the device's default time zone.
        String dtmTodayDate = sdf.format(new Date());
        String strStatus = "";
        int strStartTimeAll = 0;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            //Select records from DATA table with today, badge, and type
            Cursor c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ", new String[] {strBadgeID, dtmTodayDate});

            //Checking if no records found
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";
                        strStartTimeAll++;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception ex) { }
        return String.valueOf(strStartTimeAll) + "|" + strStatus;
    }
    /**
     * Returns the Value column of the first OPTIONS row whose Entry matches; a missing row or any
     * error gives "".
     */
    public String GetOption(String UseOptionName){
        String RetVal="";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db= openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c= db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            if(c != null){
                //Moving Cursor to the first record
                if(c.moveToFirst()){
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }catch(Exception ex){}
        return RetVal;
    }
}
