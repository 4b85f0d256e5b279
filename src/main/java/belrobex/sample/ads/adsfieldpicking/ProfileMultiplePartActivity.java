/*
 * Lets the user re-pick chosen levels of an existing profile, one level per step, and sends the
 * edited profile back to the caller. onCreate loads the ordered level names from a SQLite file on
 * external storage, filters them by options, and parses the level numbers and current values it
 * was started with. displayListViewFromCursor then lists the candidate descriptions for the
 * current step's level, narrowed by parent mapping and by default crews. Each pick moves
 * intLevelProfileNow forward and appends the chosen button ID to newProfile, and the back menu
 * item undoes one step. The pick on the last step returns "result" and "newprofile" and finishes;
 * each database helper opens its own connection to the same file.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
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
import android.text.TextUtils;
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
import java.util.Date;
import java.util.List;

public class ProfileMultiplePartActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Joined after the external storage directory and a slash to form the database file path that
     * every query in this activity opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    String[] m_Levels;
    String[] m_ActiveProfile;

    int m_ClamShellSize;
    String m_Clamshells;
    int m_ContinuousOn;
    int m_ClamDone;

    private String mBadge;
    private String mButton;
    private String mDescription;
    private String mType1;
    private String mType2;
    private String mMisc;
    private String mDetails;

    private String strResult;
    Uri MyNotification;

    boolean bInEmployee;
    boolean fromBarcode;

    private String LastBadge;

    //  Barcode Engine Reference
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    private IntentFilter filter;

    // list view search
    ArrayAdapter<String> adapter;
    EditText inputSearch;

    //for NFC Support
    NfcAdapter mNfcAdapter;
    IntentFilter mNdefExchangeFilters[];
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    //end NFC support

    private SimpleCursorAdapter dataAdapter;
    /**
     * Level names from LEVELS, in lvlOrder, that pass the filters in onCreate; the level numbers
     * passed in are 1-based positions in this list.
     */
    private List<String> listLevel = new ArrayList<String>();
    /**
     * Current value per level: starts as a copy of listValue and is overwritten as the user picks,
     * then joined into strResult.
     */
    private List<String> listResult = new ArrayList<String>();
    /**
     * Values as passed in by the caller; the back action restores listResult entries from here.
     */
    private List<String> listValue = new ArrayList<String>();
    /**
     * 1-based level numbers to step through, in the order given; its size is the number of steps
     * shown in the header.
     */
    private List<String> listLevelChange = new ArrayList<String>();
    private String prmProfile = "";
    /**
     * Level number of the step being shown, read from listLevelChange at intLevelProfileNow.
     */
    private int intIndexProfileChange = 0;
    /**
     * "1" from the SETUP table turns on parent mapping in displayListViewFromCursor, but only
     * together with strMappingCount.
     */
    private String strUseKeyList = "";
    /**
     * Set to "1" when MAPPINGPROFILE has any row, otherwise left empty.
     */
    private String strMappingCount = "";
    private String strSkipLevel = "";
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";
    private String strActiveLevel = "";
    private String strProfileTeam = "", strProfileProduct = "", strProfileRows = "", strProfileBin = "";
    /**
     * Zero-based index of the current step in listLevelChange; picks raise it and the back item
     * lowers it.
     */
    int intLevelProfileNow = 0;
    /**
     * Button IDs of the picks so far, each followed by a comma except the one added on the last
     * step.
     */
    private String newProfile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // SetLanguage must run before displayListViewFromCursor, which builds the header from the
        // step strings it may change.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Set button label before Profile List View to appear
        SetLanguage();

        getUseKeyList();

        // Uppercased so the substring test below matches the uppercased level names.
        strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
        // A string such as "BLOCK, ROW, " built from the Misc column of the profile elements.
        strActiveLevel = getActiveProfileLevel();
        strProfileTeam = GetOption("ProfileTeam");
        strProfileProduct = GetOption("ProfilePack");
        strProfileRows = GetOption("ProfileRows");
        strProfileBin = GetOption("ProfileBin");

        listLevel.clear();
        listResult.clear();
        listValue.clear();
        listLevelChange.clear();
        strResult = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // A level is kept only if its name has no "(", is not in ListSkipProfile,
                        // and appears among the active profile levels. All matches are trimmed and
                        // uppercase. The skip test is a substring test, so a name contained in a
                        // longer listed name also matches; the active test matches whole names.
                        if ((!c.getString(c.getColumnIndex("lvlName")).toString().contains("(") && !strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) && (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ")) {
                            // Levels named in the team, pack and bin options (case-insensitive
                            // substring test) or accepted by ProfileRowsActivity.isProfileRow are
                            // left out as well, so only the remaining levels can be picked here.
                            if (!strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                    !strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                    !ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
                                    !strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                // The original, untrimmed name is kept, since later queries
                                // compare it with BADGES.Misc.
                                listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                            }
                        }
                    }
                    while (c.moveToNext());
                }
            }

            // Any exception while reading the levels is shown as a long toast and onCreate goes on
            // with whatever was added to listLevel.
            c.close();
            db.close();
        } catch (Exception ex) {
            Toast.makeText(ProfileMultiplePartActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!extras.equals("")) {
                String prmListLevel = "", strProfileValue = "";
                // EXTRA_PROFILE holds the level numbers and the values separated by "__". For
                // example "1,3__A,B,C" gives listLevelChange ["1","3"] and listValue and
                // listResult ["A","B","C"]. Empty pieces are skipped, so "A,,C" yields only two
                // values and shifts later positions.
                String[] strData = extras.getString("EXTRA_PROFILE").split("__");
                prmListLevel = strData[0];
                strProfileValue = strData[1];
                prmProfile = strProfileValue;
                strResult = strProfileValue;
                String strProfile = "";
                String[] partsProfile = prmProfile.split(",");
                for (int i = 0; i < partsProfile.length; i++) {
                    strProfile = partsProfile[i];
                    if (!strProfile.equals("")) {
                        listValue.add(strProfile);
                        listResult.add(strProfile);
                    }
                }
                String strLevel = "";
                String[] partsLevel = prmListLevel.split(",");
                for (int i = 0; i < partsLevel.length; i++) {
                    strLevel = partsLevel[i];
                    if (!strLevel.equals("")) {
                        listLevelChange.add(strLevel);
                    }
                }
            }
        }

        // At least one level number is needed here; with an empty listLevelChange this get throws.
        intIndexProfileChange = Integer.parseInt(listLevelChange.get(intLevelProfileNow));

        if (listLevel.size() > 0) {
            // The parent of the first level is "-"; otherwise it is the value one level above. For
            // example, level 3 with values A,B,C gives parent "B".
            String strParentB = (intIndexProfileChange == 1 ? "-" : listValue.get(intIndexProfileChange - 2));

            displayListViewFromCursor(intIndexProfileChange - 1, strParentB);
        }

    }

    //Switches the step labels to Spanish when DefaultLanguage is 2
    public void SetLanguage() {

        // Any other value, including an empty one when the option is missing, keeps the English
        // labels.
        String strOption = GetOption("DefaultLanguage");
        if (strOption.equals("2")) {

            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
    }

    /**
     * Reads the two switches that decide whether displayListViewFromCursor filters by
     * MAPPINGPROFILE. Unlike the other helpers it has no try block, so a database error reaches
     * the caller.
     */
    public void getUseKeyList() {

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

        SQLiteDatabase db = openOrCreateDatabase(
                strNewDBPath,
                SQLiteDatabase.OPEN_READWRITE,
                null
        );

        //Check the Key list
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null)
            if (c.getCount() > 0) {
                c.moveToFirst();
                // Only the first SETUP row is read.
                strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
            }

        //Check if there is mapping
        c.close();
        c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
        if (c != null)
            if (c.getCount() > 0) {
                c.moveToFirst();
                strMappingCount = "1";
            }
        c.close();
        db.close();
    }


    /**
     * Builds a list of the distinct Misc values of profile elements, each trimmed, uppercased and
     * followed by ", ". The trailing separator lets onCreate match a whole name as ", NAME, ".
     * Returns "" when nothing is found or the query fails.
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null)
                if (c.moveToFirst()) {
                    do {
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    }
                    while (c.moveToNext());
                }

            c.close();
            db.close();
        } catch (Exception ex) {

        }
        return strReturnResult;
    }

    /**
     * Looks up the ButtonID of the element with the given description at the level named by
     * listLevel at 1-based position intLevelOrder. Returns the first match, or "" when none
     * matches or the lookup fails.
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            String strMisc = listLevel.get(intLevelOrder - 1).toString();

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[]{strProfileDesc, strMisc});

            if (c != null)
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }

            c.close();
            db.close();

        } catch (Exception ex) {

        }

        return RetVal;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    //proxy back button function
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_back) {
            // On the first step, back closes the activity without setting a result.
            if (intLevelProfileNow == 0) {
                this.finish();
                return true;
            } else {
                String[] partsProfile = strResult.split(",");
                // The level number of the previous step; its parent is the value one level above
                // it in the current result.
                int intBackLevel = Integer.parseInt(listLevelChange.get(intLevelProfileNow - 1));
                // For example, with strResult "A,X,C" and a previous level of 2, the parent is
                // "A"; level 1 always gets "-".
                String strParent = (intBackLevel == 1 ? "-" : partsProfile[intBackLevel - 2]);
                if (intLevelProfileNow == 1) {
                    // Back to the first step drops all collected IDs.
                    newProfile = "";
                }
                String strChild = partsProfile[intLevelProfileNow - 1];
                String[] partsButtonID = newProfile.split(",");
                // This removes the ID added by the step being left. For example, "12,15," at step
                // 2 loses "15," and becomes "12,". String.replace matches whole entries only, and an
                // ID chosen at two steps may be removed from both.
                String strLastButtonID = partsButtonID[intLevelProfileNow - 1] + ",";
                String strValue = listValue.get(intLevelProfileNow - 1);
                // Puts the original value back for the level being revisited, so the header and
                // parent lookups see the state before that pick.
                listResult.set(intBackLevel - 1, listValue.get(intBackLevel - 1));
                strResult = TextUtils.join(",", listResult);
                newProfile = ("," + newProfile).replace("," + strLastButtonID, ",").substring(1);
                intLevelProfileNow--;
                // intLevelProfileNow is lowered first because the display reads the level to show
                // from it.
                displayListViewFromCursor(intLevelProfileNow, strParent);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the step at intLevelProfileNow: fills the header, loads the candidate descriptions for
     * that level, and wires the list click and search box. The level is chosen from
     * intLevelProfileNow and listLevelChange.
     */
    private void displayListViewFromCursor(int intIndex, String strParent) {
        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep);

        String strProfileBefore = "";

        if (listValue.size() > 0) {
            // The header shows the value the caller passed in for this level, not the current
            // pick.
            strProfileBefore = listValue.get(Integer.parseInt(listLevelChange.get(intLevelProfileNow)) - 1);
        }

        String strMisc = listLevel.get(Integer.parseInt(listLevelChange.get(intLevelProfileNow)) - 1);
        String strInfoProfile = strStep3 + strMisc.toUpperCase();
        // For example, the second of three steps on level "Row" reads "Step 2 of 3 - SELECT ROW".
        String strStep = strStep1 + (intLevelProfileNow + 1) + strStep2 + listLevelChange.size() + " - " + strInfoProfile;
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);

        // Profile descriptions for the current level
        ArrayList<String> items = new ArrayList<String>();

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            // Base query: every profile element at this level whose description has no "~".
            String strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc=?";
            List<String> queryArgs = new ArrayList<String>();
            queryArgs.add(strMisc);

            //If use Key List and Mapping IS EXIST
            if ((strUseKeyList.equals("1")) && (strMappingCount.equals("1"))) {
                if (strParent.equals("-")) {
                    // At the top level with mapping on, only profiles mapped under the root parent
                    // "-" are offered.
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc=? AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')";
                } else
                {
                    //Get the correct parent to get the level
                    String strParentLevel = getParentLevel(strMisc);
                    String strTempParent = "";
                    int idxParentLevel = listLevel.indexOf(strParentLevel);
                    if (idxParentLevel > -1) {
                        String[] strTempProfile = strResult.split(",");
                        strTempParent = strTempProfile[idxParentLevel];
                    } else {
                        strTempParent = strParent;
                    }

                    int bFond = 0;
                    // Keeps only profiles that MAPPINGPROFILE maps under an element whose
                    // description equals the parent.
                    String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc=?" +
                            " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = ?)";

                    //Check is there any profile by parent
                    Cursor c = db.rawQuery(strQueryTemp, new String[]{strMisc, strTempParent});
                    if (c != null)
                        if (c.getCount() > 0) {
                            bFond = 1;
                        }
                    c.close();

                    // The mapped query is used only when it returns rows, so a parent without
                    // mappings still shows the whole level.
                    if (bFond == 1) {
                        strQuery = strQueryTemp;
                        queryArgs.add(strTempParent);
                    }

                    strParent = strTempParent;
                }
            }

            // Crew narrowing applies only to the root; a mapped parent lookup replaces strParent
            // above, so this test sees the resolved parent.
            if (strParent.equals("-") || strParent.equals("")) {
                //Restrict the top level to the default crews, if any of them exist
                String strDefaultCrewForProfile = GetOption("DefaultCrewForProfile");
                if (!strDefaultCrewForProfile.equals("")) {
                    String[] partsCrew = strDefaultCrewForProfile.split(",");
                    String strCrews = "";
                    // The placeholders and values are collected on a copy, so queryArgs is left
                    // unchanged if the crew filter is not applied.
                    List<String> crewArgs = new ArrayList<String>(queryArgs);
                    for (int i = 0; i < partsCrew.length; i++) {
                        if (strCrews.equals("")) {
                            // One "?" per comma-separated crew, for example "5,8" gives "?,?" with
                            // the two values bound in order.
                            strCrews = "?";
                        } else {
                            strCrews += ",?";
                        }
                        crewArgs.add(partsCrew[i]);
                    }

                    String strQueryCrew = " AND BadgeID IN (" + strCrews + ")";
                    // The crew filter is kept only if it leaves at least one row, so crews that do
                    // not exist do not empty the list.
                    if (bolProfileCrewExist(strQuery + strQueryCrew, crewArgs.toArray(new String[0]))) {
                        strQuery += strQueryCrew;
                        queryArgs = crewArgs;
                    }
                }
            }

            // The argument array must match the "?" count of strQuery, which is why queryArgs
            // grows with each clause added.
            Cursor c = db.rawQuery(strQuery, queryArgs.toArray(new String[0]));

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        items.add(c.getString(c.getColumnIndex("Description")).toString());
                    }
                    while (c.moveToNext());
                }
            }

            // A failure anywhere in the try leaves items as filled so far, and the list is still
            // shown.
            c.close();
            db.close();
        } catch (Exception ex) {

        }

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundResource(R.drawable.list_itemselector);
                return view;
            }
        };

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Any step but the last stores the pick and moves on; the last step returns the
                // result.
                if (intLevelProfileNow + 1 != listLevelChange.size()) {
                    intIndexProfileChange = Integer.parseInt(listLevelChange.get(intLevelProfileNow));
                    String strView = (((TextView) view).getText()).toString();
                    String strOldValue = listValue.get(intIndexProfileChange - 1);
                    String strNewValue = strView;
                    // The pick replaces the value at this level; strResult is rebuilt by joining
                    // listResult with commas, for example ["A","X","C"] gives "A,X,C".
                    listResult.set(intIndexProfileChange - 1, strNewValue);
                    strResult = "";
                    for (int j = 0; j < listResult.size(); j++) {
                        if (strResult == "") {
                            strResult = listResult.get(j);
                        } else {
                            strResult += "," + listResult.get(j);
                        }
                    }
                    // The step index must rise before the next display, which reads the new level
                    // from it; the pick is passed as that level's parent.
                    intLevelProfileNow += 1;
                    newProfile += GetProfileID(strView, intIndexProfileChange) + ",";
                    displayListViewFromCursor(intIndexProfileChange - 1, strView);
                } else {
                    intIndexProfileChange = Integer.parseInt(listLevelChange.get(intLevelProfileNow));
                    String strView = (((TextView) view).getText()).toString();
                    String strOldValue = listValue.get(intIndexProfileChange - 1);
                    String strNewValue = strView;
                    listResult.set(intIndexProfileChange - 1, strNewValue);

                    //get the button ID of the selected profile
                    newProfile += GetProfileID(strView, intIndexProfileChange);

                    listLevel.clear();

                    strResult = "";
                    for (int j = 0; j < listResult.size(); j++) {
                        if (strResult == "") {
                            strResult = listResult.get(j);
                        } else {
                            strResult += "," + listResult.get(j);
                        }
                    }
                    Intent returnIntent = new Intent();
                    // "result" holds the full comma-joined values and "newprofile" only the button
                    // IDs of the levels picked here.
                    returnIntent.putExtra("result", strResult);
                    returnIntent.putExtra("newprofile", newProfile);  // profile button IDs
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
        inputSearch = (EditText) findViewById(R.id.inputSearch);

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,int arg3) {
                // Filters the shown items by the typed text through the adapter's filter.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }


    //Create check if Crew defined for profile exist
    public boolean bolProfileCrewExist(String strQueryCrew) {
        return bolProfileCrewExist(strQueryCrew, null);
    }

    /**
     * Returns true when the query yields at least one row; false when it yields none or fails.
     */
    private boolean bolProfileCrewExist(String strQueryCrew, String[] queryArgs) {
        boolean bolIsExist = false;
        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
        String dateNow = sdfOrderDate.format(new Date());

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            Cursor c = db.rawQuery(strQueryCrew, queryArgs);
            if (c != null) {
                if (c.getCount() > 0) {
                    bolIsExist = true;
                }

            }
            c.close();
            db.close();

        } catch (Exception er) {

        }
        return bolIsExist;
    }

    /**
     * Returns the first strParent that MAPPINGLEVELNEW lists for the given level, or "" when there
     * is none or the query fails.
     */
    public String getParentLevel(String strProfile) {
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            Cursor c = db.rawQuery("SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ", new String[]{strProfile});

            if (c != null)
                if (c.moveToFirst()) {
                    strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
                }

            c.close();
            db.close();
        } catch (Exception ex) {

        }
        return strReturnResult;
    }

    /**
     * Counts today's DATA rows for the badge and scan type and lists their StartTime values. For
     * example, two rows starting at 0800 and 1200 give "2|0800; 1200; ". With no rows or on a
     * failure it returns "0|".
     */
    public String checkTimeStatus(String strBadgeID, Integer intType) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Today is formatted as yyyyMMdd to match WorkDate.
        String dtmTodayDate = sdf.format(new Date());

        String strStatus = "";
        int Count = 0;

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            Cursor c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ", new String[]{strBadgeID, dtmTodayDate});

            if (c != null) {

                if (c.moveToFirst()) {

                    do {

                        strStatus += c.getString(c.getColumnIndex("StartTime")) + "; ";
                        Count++;
                    }
                    while (c.moveToNext());

                }
            } else {

                strStatus = "";
            }

            c.close();
            db.close();

        } catch (Exception ex) {

        }

        return String.valueOf(Count) + "|" + strStatus;
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" when there is no row
     * or the lookup fails.
     */
    public String GetOption(String UseOptionName) {
        // Initialize Local Variable
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(
                    strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE,
                    null
            );

            // Create a cursor, if failure RetVal is empty, if success get value
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null)
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            c.close();
            db.close();
        }
        catch (Exception ex)
        {}
        //Return Found Value
        return RetVal;
    }

}
