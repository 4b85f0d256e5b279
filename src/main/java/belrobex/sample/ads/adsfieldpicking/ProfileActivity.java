/*
 * Walks the user through a sequence of profile levels read from a local SQLite file, one list per
 * level, and hands the chosen values back to the calling activity. onCreate loads options and the
 * ordered level names, dropping skipped and inactive ones. displayListViewFromCursor then shows
 * the choices for one level, queried from BADGES and optionally narrowed by the pick made at a
 * parent level and by a default crew list. Each pick is appended to strResult before moving to the
 * next level, a level with a single choice is picked automatically, and onBackClick trims
 * strResult to step back. The last pick either finishes with the result extras or, for a
 * "{keypad}" entry, first asks for a keypad value.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class ProfileActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private SimpleCursorAdapter dataAdapter;
    private String LastBadge; //Current Badge
    private ReaderManager mReaderManager;

    //CBE Manager
    private int mBCRManager;
    private IntentFilter filter;
    private BCRConfig mBCRConfig;
    private String mBadge;
    private String mType1;
    private String mType2;
    private String mMisc;
    private String mButton;
    private String mDescription;
    private String mDetails;

    private boolean mResumed = false;
    private boolean mWriteMode = false;
    /**
     * Picks so far, each followed by a comma; the last level's pick is appended without one, e.g.
     * "T1,P1,R1".
     */
    private String strResult;
    NfcAdapter mNfcAdapter;
    boolean bInEmployee;

    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    /**
     * Level names used as steps, in lvlOrder after filtering; a step index is a position in this
     * list, and the list is cleared once the last step is picked.
     */
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    /**
     * Earlier profile values from EXTRA_PROFILE, one per position, shown above the list for the
     * step at the same position.
     */
    private List<String> listValue = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    EditText inputSearch;

    /**
     * Both this and strMappingCount must be "1" for the choices of a level to be narrowed by their
     * parent through MAPPINGPROFILE.
     */
    private String strUseKeyList = "";
    private String strLastProfile = "";
    /**
     * Index into listLevel of the step on screen; set by each display call and read by
     * onBackClick.
     */
    private int intLastIndex = 0;
    private String strLastParent = "";
    private String strMappingCount = "";

    boolean fromBarcode;

    private String prmBadgeID = "";
    private String prmProfileID = "";
    private String prmEmployeeName = "";
    /**
     * Uppercased option text; a level whose name occurs anywhere in it is left out of the steps.
     */
    private String strSkipLevel = "";
    /**
     * Pieces of the step header, switched to Spanish by SetLanguage, e.g. "Step 2 of 4 - SELECT
     * PRODUCT".
     */
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";
    /**
     * Uppercased Misc values of profile elements, each followed by ", "; built by
     * getActiveProfileLevel.
     */
    private String strActiveLevel = "";

    PendingIntent mNfcPendingIntent;
    Uri MyNotification;

    String m_Levels[]; //Levels Available in SQLite Database
    String m_ActiveProfile[]; //Initial selected profile
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    int m_ContinuousOn;

    private String strProfileTeam = "";
    private String strProfileProduct = "";
    private String strProfileRows = "";
    private String strProfileBin = "";

    /**
     * Reads the caller's extras and the options, builds the list of steps, then shows the first
     * step with parent "-".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before any display call so the first step header already uses the chosen language.
        SetLanguage();

        Intent intent = getIntent();
        prmBadgeID = intent.getStringExtra("EXTRA_BADGE_ID");
        prmProfileID = intent.getStringExtra("EXTRA_PROFILE_ID");
        prmEmployeeName = intent.getStringExtra("EXTRA_EMPLOYEE_NAME");

        //check strUseKey
        getUseKeyList();

        //Get List Skip Option
        strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
        // Only levels that appear as a Misc value of some profile element can become steps.
        strActiveLevel = getActiveProfileLevel();

        //Check for individual group Profile Group Option
        if (getIntent().hasExtra("EXTRA_GROUP")) {
            // A SINGLE group replaces the skip list with the individual one, so the
            // ListSkipProfile value read above is discarded.
            Bundle extras = getIntent().getExtras();
            String strExtGroup = extras.getString("EXTRA_GROUP");
            if (strExtGroup.trim().equals("SINGLE")) {
                strSkipLevel = GetOption("ListSkipProfileIndividual").toUpperCase();
            }
        }

        // Levels named in any of these four options are kept out of the steps as well.
        strProfileTeam = GetOption("ProfileTeam");
        strProfileProduct = GetOption("ProfilePack");
        strProfileRows = GetOption("ProfileRows");
        strProfileBin = GetOption("ProfileBin");

        //Load Data Levels
        listLevel.clear();
        // listResult is only reset here; the steps use listLevel, listValue and strResult.
        listResult.clear();
        listValue.clear();
        strResult = "";

        try {
            // Every query opens the same file under external storage, e.g.
            // "<external>/ADSBelroBex/ADSBelroBexDB".
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            //Populate Parent Level
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // Level names containing "(" never become steps.
                        if (c.getString(c.getColumnIndex("lvlName")).toString().contains("(") == false) {
                            // The skip, team, product and bin tests are substring tests on option
                            // text, so a level is skipped when its name appears anywhere inside one
                            // of these options. The active and row tests match whole names.
                            if (!strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) //skip option
                                && (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ") //active setting
                                && !strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())// team
                                && !strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())// product
                                && !ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())//row
                                && !strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()))//bin
                            {
                                listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                            }
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        } catch (Exception ex) {
            // A database error shows its text in a toast and leaves listLevel with whatever was
            // added before the failure.
            Toast.makeText(ProfileActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
        }
        //split default selection profile
        Bundle extras = getIntent().getExtras();
        String strDefaultProfile;
        // EXTRA_PROFILE is split on commas and empty pieces are dropped, so "A,,B" gives two
        // entries and B lines up with the second step.
        if (extras != null && !extras.equals("")) {
            strDefaultProfile = extras.getString("EXTRA_PROFILE");
            String[] partsProfile = strDefaultProfile.split(",");
            for (int intProfile = 0; intProfile < partsProfile.length; intProfile++) {
                String strProfile = partsProfile[intProfile];
                if (!strProfile.equals("")) {
                    listValue.add(strProfile);
                }
            }
        }
        // When every level was filtered out, no step is shown.
        if (listLevel.size() > 0) {
            displayListViewFromCursor(0, "-", "Forward");
        }
    }

    /**
     * Only the value "2" switches the header to Spanish; any other value, including "" when the
     * option is missing, keeps English.
     */
    public void SetLanguage() {
        String strDefaultLanguage = "1";
        strDefaultLanguage = GetOption("DefaultLanguage");

        if (strDefaultLanguage.equals("2")) {
            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menuOption) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menuOption);

        return true;
    }

    /**
     * The back item steps back one level instead of leaving at once; super is still called for
     * every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_back) {
            onBackClick();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes the last pick and redisplays the previous step with the right parent. E.g. with
     * strResult "T1,P1," and step 2 on screen, parts are ["T1","P1"], the parent becomes "T1",
     * "P1," is cut off leaving "T1,", and step 1 is shown again.
     */
    public void onBackClick() {
        String strLastParent = "";
        // On the first step there is nothing to undo, so the activity closes without setting a
        // result.
        if (intLastIndex == 0) {
            finish();
        } else if (intLastIndex == 1) {
            // Going back to the first step clears every pick and queries its choices with the
            // top-level parent "-".
            strResult = "";
            strLastParent = "-";
            displayListViewFromCursor(intLastIndex - 1, strLastParent, "Back");
        } else {
            strLastParent = "";
            String[] partsProfile = strResult.split(",");
            strLastParent = partsProfile[intLastIndex - 2];
            strLastProfile = partsProfile[intLastIndex - 1] + ",";
            strResult = strResult.substring(0, strResult.lastIndexOf(strLastProfile));
            displayListViewFromCursor(intLastIndex - 1, strLastParent, "Back");
        }
    }

    /**
     * Reads the key-list flag from SETUP and sets strMappingCount to "1" when MAPPINGPROFILE holds
     * any row; it has no try block, so a database error is thrown to onCreate.
     */
    public void getUseKeyList() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null && c.getCount() > 0) {
            // Only the first SETUP row is read.
            c.moveToFirst();
            strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
        }
        if (c != null) c.close();
        c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
        // The MAPPINGPROFILE rows themselves are not read here, only whether there is one.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            strMappingCount = "1";
        }
        if (c != null) c.close();
        db.close();
    }


    /**
     * Builds a list such as "TEAM, RATE, " from the distinct Misc values of profile elements.
     * onCreate wraps it as ", TEAM, RATE, " so ", RATE, " matches but ", RAT, " does not. On a
     * database error it returns what was read so far, and an empty list lets no level through.
     */
    public String getActiveProfileLevel() {
        String strQuery;
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            strQuery = "SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'";
            Cursor c = db.rawQuery(strQuery, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    } while (c.moveToNext());
                }
            }
            db.close();
        } catch (Exception drawError2) {
        }
        return strReturnResult;
    }

    /**
     * Returns the first strParent stored for this level name in MAPPINGLEVELNEW, or "" when there
     * is none or the read fails; the caller then looks that name up in listLevel.
     */
    public String getParentLevel(String strProfile) {
        String strQuery;
        String strReturnResult = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            strQuery = "SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ";
            Cursor c = db.rawQuery(strQuery, new String[]{strProfile});
            if (c != null) {
                if (c.moveToFirst()) {
                    strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
                }
            }
            db.close();
        } catch (Exception drawError2) {
        }
        return strReturnResult;
    }

    /**
     * Shows the choices for step intIndex under the given parent pick, wires clicks and search to
     * them, and auto-picks when there is exactly one choice. strAction is "Forward" or "Back" and
     * only changes what happens on a single choice.
     */
    private void displayListViewFromCursor(int intIndex, String strParent, String strAction) {
        String strQuery;
        boolean bolProfileCrewExist = false;
        int intCount = 0;
        String strDescription = "";
        // Set first so onBackClick knows which step is on screen, including when this call
        // recurses.
        intLastIndex = intIndex;

        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile); //Existing Profile selected
        TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep); //Instruction to Pick Text

        String strProfileBefore = "";

        // Shows the earlier value for this step when EXTRA_PROFILE had one at the same position,
        // otherwise an empty line.
        if (listValue.size() > 0) {
            if (intIndex < listValue.size()) {
                strProfileBefore = listValue.get(intIndex);
            }
        }

        String strInfoProfile = "";
        String strMisc = listLevel.get(intIndex);
        strInfoProfile = strStep3 + strMisc.toUpperCase();

        // E.g. step index 1 of four levels named "Product" gives "Step 2 of 4 - SELECT PRODUCT".
        String strStep = strStep1 + (intIndex + 1) + strStep2 + listLevel.size() + " - " + strInfoProfile;
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);
        List<String> items = new ArrayList();

        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // quotes doubled so values can be placed inside SQL string literals
            String strMiscSql = strMisc.replace("'", "''");

            //check Parent profile
            if (strUseKeyList.equals("1") && strMappingCount.equals("1")) {
                // At the first step "-" means top level, so only elements mapped with parent "-"
                // are offered.
                if (strParent.equals("-")) {
                    // Descriptions containing "~" are never offered, in this or any other branch.
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
                    strQuery = strQuery + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')";
                } else {
                    // The parent pick comes from the mapped parent level when that level is one of
                    // the steps, taken from strResult at the same position. E.g. levels Team,
                    // Product, Rate with Rate's parent Team and strResult "T1,P1," give parent
                    // "T1", not "P1".
                    String strParentLevel = getParentLevel(strMisc);
                    int idxParentLevel = listLevel.indexOf(strParentLevel);
                    if (idxParentLevel > -1) {
                        String strTempProfile[] = strResult.split(",");
                        strParent = strTempProfile[idxParentLevel];
                    }
                    String strParentSql = strParent.replace("'", "''");

                    // Probes whether any element of this level is mapped under the parent's
                    // description, so a level with no mapping is shown in full rather than empty.
                    String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
                    strQueryTemp = strQueryTemp + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = '" + strParentSql + "')";
                    Cursor c = db.rawQuery(strQueryTemp, null);
                    boolean bolMappingFound = false;

                    if (c != null && c.getCount() > 0) {
                        bolMappingFound = true;
                    }
                    if (c != null) c.close();

                    if (bolMappingFound == true) {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
                        strQuery = strQuery + " AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = '" + strParentSql + "')";
                    } else {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
                    }
                }
            } else {
                // Without the key list and mappings, every element of this level is offered.
                strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
            }

            //Add Query
            if (strParent.equals("-") || strParent.equals("")) {
                //Check if need filter by Crew
                String strDefaultCrewForProfile = GetOption("DefaultCrewForProfile");
                // DefaultCrewForProfile is a comma-separated BadgeID list, used only at a step
                // without a parent, e.g. "C1,C2" gives " AND BadgeID IN ('C1','C2')".
                if (!strDefaultCrewForProfile.equals("")) {
                    String strCrews = "";
                    String[] partsCrew = strDefaultCrewForProfile.split(",");

                    for (int j = 0; j < partsCrew.length; j++) {
                        if (strCrews.equals("")) {
                            strCrews = "'" + partsCrew[j].replace("'", "''") + "'";
                        } else {
                            strCrews = strCrews + ",'" + partsCrew[j].replace("'", "''") + "'";
                        }
                    }
                    String strQueryCrew = " AND BadgeID IN (" + strCrews + ")";

                    String strQueryWithCrew = strQuery + strQueryCrew;

                    //Check first if exist
                    bolProfileCrewExist = bolProfileCrewExist(strQueryWithCrew);

                    // The crew filter is kept only if it leaves at least one row; otherwise the
                    // query without it is used.
                    if (bolProfileCrewExist == true) {
                        strQuery = strQueryWithCrew;
                    }
                }
            }

            Cursor c = db.rawQuery(strQuery, null);

            // This row count drives the automatic pick at the end of the method.
            intCount = c.getCount();

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strDescription = c.getString(c.getColumnIndex("Description")).toString();
                        items.add(strDescription);
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        } catch (Exception ex) {
            // On any error the list is shown empty, and the database is closed if it was opened.
            if (db != null) db.close();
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
        listView1.setTextFilterEnabled(true);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final CharSequence strItemText = ((TextView) view).getText();
                // intIndex is this call's step, fixed in the listener when it was created.
                if ((intIndex + 1) != listLevel.size()) {
                    strResult = strResult + strItemText + ",";
                    strLastProfile = strItemText + ",";
                    displayListViewFromCursor(intIndex + 1, strItemText.toString(), "Forward");
                } else {     //Save to Count No
                    // The last pick gets no trailing comma.
                    strResult = strResult + ((TextView) view).getText();

                    // Clearing listLevel ends the steps; the result is returned now or after the
                    // keypad dialog.
                    listLevel.clear();

                    if (((TextView) view).getText().toString().trim().toLowerCase().contains("{keypad}")) {
                        //Alert Keypad
                        alertKeypad();
                    } else { //Exit
                        // The caller gets the picks plus the badge, profile and employee values it
                        // passed in.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", strResult);
                        returnIntent.putExtra("prmBadgeID", prmBadgeID);
                        returnIntent.putExtra("prmProfileID", prmProfileID);
                        returnIntent.putExtra("prmEmployeeName", prmEmployeeName);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        });

        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.setText(""); //clear data

        inputSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep);
                CharSequence strContains = cs;
                // On a step whose header contains "RATE" (the level name is uppercased there), a
                // purely numeric entry is filtered as "r" plus the number, e.g. "12" becomes
                // "r12"; empty or non-numeric text is used as typed.
                if (txtInfoStep.getText().toString().contains("RATE") == true)//check if using rate profile
                {
                    int intNumb = 0;
                    try {
                        Integer.parseInt(cs.toString());
                        intNumb = 1;
                    } catch (NumberFormatException nfe) {
                        intNumb = 0;
                    }
                    if (intNumb == 1) {
                        //Add r
                        strContains = "r" + cs;
                    } else {
                        strContains = cs;
                    }
                }

                // ArrayAdapter's filter keeps items whose text, or a space-separated word in it,
                // starts with the entry, ignoring case.
                adapter.getFilter().filter(strContains);
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
            }
        });

        // A step with exactly one choice is picked without user input; when reached by Back it
        // steps back again instead, so single-choice steps are passed over in both directions.
        if (intCount == 1) {
            if (strAction.equals("Back")) {
                // intLastIndex is still this step, so onBackClick undoes the pick before it as
                // well.
                onBackClick();
            } else if ((intIndex + 1) != listLevel.size()) {
                strResult = strResult + strDescription + ",";
                strLastProfile = strDescription + ",";
                displayListViewFromCursor(intIndex + 1, strDescription, "Forward");

            } else {     //Save to Count No
                // Same ending as a click on the last step, using the single row's description.
                strResult = strResult + strDescription;

                listLevel.clear();

                if (strDescription.trim().toLowerCase().contains("{keypad}")) {
                    // Alert Keypad
                    alertKeypad();
                } else { // Exit
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", strResult);
                    returnIntent.putExtra("prmBadgeID", prmBadgeID);
                    returnIntent.putExtra("prmProfileID", prmProfileID);
                    returnIntent.putExtra("prmEmployeeName", prmEmployeeName);

                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Asks for a keypad value after a "{keypad}" pick, in a dialog that cannot be dismissed by
     * back or outside touch. Both buttons finish with RESULT_OK and the picks; only Save adds
     * prmKeypad.
     */
    public void alertKeypad()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProfileActivity.this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.specialbutton_text, null);
        alertDialogBuilder.setView(view);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();

        Button btnSPCancel = (Button) dialog.findViewById(R.id.btnSPCancel);
        btnSPCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", strResult);
                returnIntent.putExtra("prmBadgeID", prmBadgeID);
                returnIntent.putExtra("prmProfileID", prmProfileID);
                returnIntent.putExtra("prmEmployeeName", prmEmployeeName);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        Button btnSPSave = (Button) dialog.findViewById(R.id.btnSPSave);
        final EditText txtInput = (EditText) dialog.findViewById(R.id.txtSPInput);

        TextView lblTitle = (TextView) dialog.findViewById(R.id.lblTitle);
        lblTitle.setText("Enter Keypad :");
        txtInput.setSelectAllOnFocus(true);
        txtInput.requestFocus();

        btnSPSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strInput = txtInput.getText().toString().trim();

                // Colons are removed from the stored value but still shown in the toast, e.g.
                // "1:5" is saved as "15".
                strInput = strInput.replace(":", "");

                String strMessage = "Keypad : " + txtInput.getText().toString().trim() + " has been saved successfully";

                Toast.makeText(ProfileActivity.this, strMessage, Toast.LENGTH_LONG).show();
                dialog.dismiss();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", strResult);
                returnIntent.putExtra("prmBadgeID", prmBadgeID);
                returnIntent.putExtra("prmProfileID", prmProfileID);
                returnIntent.putExtra("prmEmployeeName", prmEmployeeName);
                returnIntent.putExtra("prmKeypad", strInput);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Runs the given query and reports whether it returns any row; any error counts as no rows.
     */
    public boolean bolProfileCrewExist(String strQueryCrew) {
        boolean bolIsExist = false;
        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");

        sdfOrderDate.format(new Date());

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery(strQueryCrew, null);

            if (c != null && c.getCount() > 0) {
                bolIsExist = true;
            }

            db.close();
        } catch (Exception ex) {
        }

        return bolIsExist;
    }

    /**
     * Counts today's DATA rows for a badge and scan type and joins their start times, e.g. two
     * rows at 08:00 and 12:00 give "2|08:00; 12:00; ". On a database error the rows read so far
     * are reported, "0|" if none.
     */
    public String checkTimeStatus(String strBadgeID, Integer intType) {
        int count = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // WorkDate is compared as the device's current date in yyyyMMdd form.
        String dtmTodayDate = sdf.format(new Date());
        String strStatus = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            //Open table for data
            Cursor c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ", new String[]{strBadgeID, dtmTodayDate});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";

                        count++;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }

            db.close();
        } catch (Exception ex) {
        }

        return String.valueOf(count) + "|" + strStatus;
    }


    /**
     * Returns the Value of the OPTIONS row whose Entry matches, or "" when there is no such row or
     * the read fails; SetLanguage and the step filters treat "" as no setting.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }

            if (c != null) c.close();
            db.close();
        } catch (Exception ex) {
        }

        return RetVal;
    }

}
