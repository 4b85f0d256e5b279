/*
 * Walks the user through a sequence of profile levels, one list per step, and collects one picked
 * element per level before handing the picks to TeamCreditQtyActivity. onCreate loads settings and
 * the ordered, filtered level names from the SQLite file, then calls displayListViewFromCursor for
 * step 0. Each list click either shows the next step with the pick as its parent, or on the last
 * step saves one RAWDATA row per pick and starts the quantity screen. strResult, listResult,
 * listLevel and intLastIndex are shared between the click handler and the back menu item, which
 * removes the last pick and shows the previous step. Every database helper opens the same file by
 * its full path and closes it again before returning.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.ContentValues;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfileTeamActivity extends AppCompatActivity {

    String[] m_ActiveProfile,m_Levels;
    int m_ClamShellSize;

    private String SDCARDLOCATION                                   = "/storage/sdcard1/";
    private String ONBOARDLOCATION                                  = "/storage/sdcard0/";
    /**
     * The database file is the external storage directory, then this folder, then DBFILE; every
     * helper below builds that path again rather than using the sdcard location fields.
     */
    private String DBPath                                           = "ADSBelroBex/";
    private String DBFILE                                           = "ADSBelroBexDB";


    private boolean mResumed = false;
    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;
    /**
     * The comma-joined picks made so far, each followed by a comma except the final one; it
     * becomes EXTRA_PROFILEID.
     */
    private String strResult;

    // Badgesystem class attributes
    private String mBadge;
    private String mButton;
    private String mType1;
    private String mType2;
    private String mDetails;
    private String mMisc;
    private String mDescription;
    private String LastBadge;
    /**
     * Level names shown as steps, in lvlOrder; the step index passed to displayListViewFromCursor
     * indexes this list.
     */
    private List<String> listLevel = new ArrayList<String>();
    /**
     * One picked Description per completed step, so its size equals the current step index.
     */
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    private String strUseKeyList = "";
    private String strLastProfile = "";
    /**
     * Index of the step on screen; the back menu item uses it to decide between closing and
     * stepping back.
     */
    private int intLastIndex = 0;
    String m_Clamshells;
    int m_ClamDone = 0;
    int m_ContinuousOn = 0;

    private SimpleCursorAdapter dataAdapter;

    // Start RFID/NFC variables / objects
    private IntentFilter filter;

    // Start BARCODE variables / objects
    private int mBCRManager;
    private BCRConfig mBCRConfig;
    private ReaderManager mReaderManager;

    private String strMappingCount = "";
    /**
     * Team values passed in by the caller and forwarded unchanged to TeamCreditQtyActivity; they
     * are null when the starting intent lacks those extras.
     */
    private String prmTeamID = "";
    private String prmTeamButton = "";
    private String prmCount = "";
    private String strSkipLevel = "";
    private String strSkipLevelTeamCredit = "";

    Uri MyNotification;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    boolean fromBarcode = false;
    boolean bInEmployee;

    /**
     * Step header pieces; SetLanguage may replace them, so it has to run before the first step is
     * drawn.
     */
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";

    /**
     * Option values holding level names that are chosen elsewhere, so onCreate leaves those levels
     * out of the steps here.
     */
    private String strProfileTeam = "";
    private String strProfileProduct = "";
    private String strProfileRows = "";
    private String strProfileBin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs before any step is drawn, because displayListViewFromCursor reads the step texts it
        // sets.
        SetLanguage();

        Intent intent = getIntent();
        prmTeamID = intent.getStringExtra("EXTRA_TEAMID");
        prmTeamButton = intent.getStringExtra("EXTRA_TEAMBUTTON");
        prmCount = intent.getStringExtra("EXTRA_COUNT");

        // Has no try block, so a database error while reading SETUP or MAPPINGPROFILE ends
        // onCreate with an exception rather than a toast.
        getUseKeyList();

        strProfileTeam = GetOption("ProfileTeam");
        strProfileProduct = GetOption("ProfilePack");
        strProfileRows = GetOption("ProfileRows");
        strProfileBin = GetOption("ProfileBin");
        // The skip lists are upper-cased here, and each level name is upper-cased before the
        // contains test below, so the match ignores case.
        strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
        strSkipLevelTeamCredit = GetOption("ListSkipProfileTeamCredit").toUpperCase();

        // The lists are cleared so a recreated activity starts again from step 0 with no picks.
        listLevel.clear();
        listResult.clear();
        listValue.clear();

        strResult = "";
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // openOrCreateDatabase opens the existing file or creates an empty one; a missing
            // LEVELS table then throws and only shows the toast below.
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String selectQuery = "SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // The match is a case-insensitive substring test, so a level is also
                        // hidden when its name only appears inside a longer skip or profile option
                        // value; ProfileRows alone is matched by whole entry. Names containing "("
                        // are always dropped.
                        if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(") &&
                                !strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                !strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                !strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                !ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                !strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                !strSkipLevelTeamCredit.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())

                                ) {
                            listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception e) {
            // On failure listLevel keeps whatever levels were read before the error, so the flow
            // continues with those.
            Toast.makeText(ProfileTeamActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }

        if (listLevel.size() > 0) {
            // The first step has no parent pick, and "-" marks the mapping root in MAPPINGPROFILE.
            displayListViewFromCursor(0, "-");
        }
        else
        {
            // No profile level to select: go straight to the quantity screen
            Intent newintent = new Intent(this, TeamCreditQtyActivity.class);
            newintent.putExtra("EXTRA_PROFILEID", "");
            newintent.putExtra("EXTRA_TEAMID", prmTeamID);
            newintent.putExtra("EXTRA_TEAMBUTTON", prmTeamButton);
            newintent.putExtra("EXTRA_COUNT", prmCount);
            startActivity(newintent);
            finish();
        }

    }


    /**
     * Option value "2" switches the three step texts to Spanish; any other value keeps the English
     * defaults.
     */
    public void SetLanguage() {
        if (GetOption("DefaultLanguage").equals("2")) {
            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the bar
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_back) {
            // At step 0 there is no pick to remove, so Back closes the activity.
            if (intLastIndex == 0) {
                finish();
                return true;
            } else {
                String strParent = "-";
                // strResult holds one pick per completed step, each with its comma, and listResult
                // the same picks. The last pick is removed whole, even when it contains a comma, and
                // strParent becomes the pick before it, or "-" at the first step.
                String strTrim = listResult.remove(listResult.size() - 1) + ",";
                // For example, with strResult "A,B," the removed pick "B" gives strTrim "B,",
                // which has length 2, so strResult becomes "A,".
                strResult = strResult.substring(0, strResult.length() - strTrim.length());
                if (strResult.length() > 0)
                {
                    strParent = listResult.get(listResult.size() - 1);
                }
                // After stepping back the method does not return here and falls through to the
                // superclass call.
                displayListViewFromCursor(intLastIndex - 1, strParent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the ButtonID of the profile element with this Description at the level named by
     * strMisc, or "" when there is no match or any error occurs.
     */
    public String GetProfileID(String strProfileDesc, String strMisc) {
        String RetVal="";
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String selectQuery = "SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?" +
                    " AND Misc = ? LIMIT 1";
            Cursor c = db.rawQuery(selectQuery, new String[] { strProfileDesc, strMisc });
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        }
        catch (Exception e) {
        }
        return RetVal;
    }

    /**
     * Sets strUseKeyList from the first SETUP row, and sets strMappingCount to "1" when
     * MAPPINGPROFILE has any row; the mapped lists are used only when both are "1".
     */
    public void getUseKeyList() {
        String strNewDBPath;
        strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
            }
            c.close();
        }
        c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                strMappingCount = "1";
            }
            c.close();
        }
        db.close();
    }

    ArrayAdapter<String> adapter;
    EditText inputSearch;

    /**
     * Draws step intIndex: it sets the header, fills the list with the element Descriptions for
     * level listLevel[intIndex], and attaches the click and search handlers for that step.
     * strParent is the previous pick, or "-" at the first step.
     */
    private void displayListViewFromCursor(final int intIndex, String strParent) {

        intLastIndex = intIndex;
        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep);
        String strProfileBefore = "";
        // The second header line shows the listValue entry for this step and stays blank when
        // there is none.
        if (listValue.size() > 0) {
            if (intIndex < listValue.size()) {
                strProfileBefore = listValue.get(intIndex);
            }
        }

        // listLevel must hold more than intIndex entries here; onCreate calls this only when the
        // list is non-empty.
        String strMisc = listLevel.get(intIndex);
        String strInfoProfile = strStep3 + strMisc.toUpperCase();

        // For example, index 1 of three levels with level name "Size" gives "Step 2 of 3 - SELECT
        // SIZE".
        String strStep = strStep1 + String.valueOf(intIndex + 1) + strStep2 + String.valueOf(listLevel.size()) + " - " + strInfoProfile;
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);
        List<String> items = new ArrayList<String>();

        try {

            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "";
            String[] strQueryArgs;
            // In mapped mode, the elements offered depend on earlier picks through MAPPINGPROFILE;
            // otherwise every element of the level is listed.
            if (strUseKeyList.equals("1") && strMappingCount.equals("1")) {
                if (strParent.equals("-")) {
                    // The first step lists only elements whose BadgeID is mapped with parent "-".
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element'"
                            + " AND Description NOT LIKE '%~%' and Misc=?"
                            + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')";
                    strQueryArgs = new String[] { strMisc };
                } else {
                    String strTempParent;
                    // If the parent level of this level is one of the shown steps, take the pick
                    // made at that step instead of the previous one. listResult holds one entry per
                    // completed step, in listLevel order, so the indexes line up.
                    String strParentLevel = getParentLevel(strMisc);
                    int idxParentLevel = listLevel.indexOf(strParentLevel);
                    if (idxParentLevel > -1) {
                        strTempParent = listResult.get(idxParentLevel);
                    } else {
                        strTempParent = strParent;
                    }

                    // This probe counts elements of this level that are mapped under the badge
                    // whose Description equals the chosen parent.
                    String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element'"
                            + " AND Description NOT LIKE '%~%' and Misc=?"
                            + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID "
                            + "WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = ?)";
                    Cursor c = db.rawQuery(strQueryTemp, new String[] { strMisc, strTempParent });
                    int bFond = 0;
                    if (c != null) {
                        if (c.getCount() > 0) {
                            bFond = 1;
                        } else {
                            bFond = 0;
                        }
                        c.close();
                    }
                    // If the parent has no mapped children at this level, the step falls back to
                    // all elements of the level instead of showing an empty list.
                    if (bFond == 1) {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element'"
                                + " AND Description NOT LIKE '%~%' and Misc=?"
                                + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID "
                                + "WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = ?)";
                        strQueryArgs = new String[] { strMisc, strTempParent };
                    } else {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element'"
                                + " AND Description NOT LIKE '%~%' and Misc=?";
                        strQueryArgs = new String[] { strMisc };
                    }
                }
            } else {
                strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element'"
                        + " AND Description NOT LIKE '%~%' and Misc=?";
                strQueryArgs = new String[] { strMisc };
            }

            // Descriptions containing "~" are left out in every branch, and DISTINCT works on the
            // ButtonID and Description pair, so two buttons with the same Description appear
            // twice.
            Cursor c = db.rawQuery(strQuery, strQueryArgs);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        items.add(c.getString(c.getColumnIndex("Description")).toString());
                    } while (c.moveToNext());
                }
            }
            // On any error the list is shown with the items read so far, possibly none.
            db.close();
        } catch (Exception e) {
        }

        // Populating list adapter.
        listView1.setAdapter(adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Each row gets the selector background, replacing the default background of the
                // single-choice row layout.
                view.setBackgroundResource(R.drawable.list_itemselector);
                return view;
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // intIndex is captured per step, so this listener knows which step it belongs to;
                // only the last level's click finishes the flow.
                if ((intIndex + 1) != listLevel.size()) {
                    String strView = ((TextView) view).getText().toString();
                    strResult = strResult + strView + ",";
                    listResult.add(strView);
                    strLastProfile = strView + ",";
                    // The text of the clicked row becomes the parent for the next step's mapping
                    // lookup.
                    displayListViewFromCursor(intIndex + 1, strView);
                } else {
                    // On the last step no trailing comma is added. listResult holds one pick per
                    // level in listLevel order, and pick i is looked up with level i, even when a
                    // description contains a comma. For example "A,B,C" saves three RAWDATA rows.
                    strResult = strResult + ((TextView) view).getText();
                    listResult.add(((TextView) view).getText().toString());

                    // listResult and listLevel have the same length here, one pick per level, so
                    // index i pairs a pick with its own level.
                    for (int i = 0; i < listResult.size(); i++) {
                        String strProfile = listResult.get(i);
                        String strProfileID = GetProfileID(strProfile, listLevel.get(i));
                        // Offset is i + 1, which gives each saved row a different timestamp within
                        // the same save.
                        if (!strProfileID.equals("")) SaveData(strProfileID, i + 1);
                    }

                    // Cleared before leaving, so the activity's level list is empty after it
                    // finishes.
                    listLevel.clear();

                    Intent newintent = new Intent(ProfileTeamActivity.this, TeamCreditQtyActivity.class);
                    // For example, picks "Red" then "Large" send "Red,Large".
                    newintent.putExtra("EXTRA_PROFILEID", strResult);
                    newintent.putExtra("EXTRA_TEAMID", prmTeamID);
                    newintent.putExtra("EXTRA_TEAMBUTTON", prmTeamButton);
                    newintent.putExtra("EXTRA_COUNT", prmCount);
                    startActivity(newintent);
                    finish();
                }
            }
        });

        // Each call adds another watcher to the same field; every watcher filters whatever adapter
        // the field holds at that moment.
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                ProfileTeamActivity.this.adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Returns the strParent of the first MAPPINGLEVELNEW row for this level, or "" when there is
     * none or on error; the caller treats a name not among the shown steps as "no parent step".
     */
    public String getParentLevel(String strProfile) {
        String strReturnResult = "";
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSQLUse = "SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ";
            Cursor c = db.rawQuery(strSQLUse, new String[] { strProfile });
            if (c != null) {
                if (c.moveToFirst()) {
                    strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
                }
            }
            db.close();
        } catch (Exception e) {
        }

        return strReturnResult;
    }

    /**
     * The timestamp is yyyyMMddHHmmss plus the Offset's last digit, 15 characters; each further
     * ten of the Offset moves it one second later. Sent = 0 marks the row as not yet sent. Returns
     * the new row id, or -1 on failure.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        String myTimeStamp;
        // Integer division and remainder split the offset; for example, Offset 12 moves the time 1
        // second later and appends the digit 2.
        myCalNow.add(Calendar.SECOND, Offset / 10);
        myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp += Offset % 10;
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues LogEntry = new ContentValues();
            LogEntry.put("TimeStamp", myTimeStamp);
            LogEntry.put("Value", UseValue);
            LogEntry.put("Sent", 0);
            // insert returns -1 on a failed insert without throwing, and an exception also leaves
            // ret at -1.
            ret = db.insert("RAWDATA", null, LogEntry);
            db.close();
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Lists today's DATA rows for this badge and scan type and returns "count|times". For example,
     * two rows give "2|" followed by both StartTime values, each ending in "; ".
     */
    public String checkTimeStatus(String strBadgeID, Integer intType) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        int Count = 0;
        String strStatus = "";
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // intType is concatenated into the SQL, while the badge and date are bound as
            // arguments; a null intType makes the condition "ScanType = null", which matches no
            // rows.
            String strSQLUse = "SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ";
            Cursor c = db.rawQuery(strSQLUse, new String[] { strBadgeID, dtmTodayDate });
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";
                        Count ++;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            db.close();
        } catch (Exception e) {
        }

        // When the query fails, the result is "0|".
        return String.valueOf(Count) + "|" + strStatus;
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry equals the name, or "" when there is
     * no such row or on error.
     */
    public String GetOption(String UseOptionName) {
        String RetVal="";
        try {
            String strNewDBPath;
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }
        catch (Exception e) {
        }
        return RetVal;
    }
}
