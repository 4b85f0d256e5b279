/*
 * Walks the user through a fixed sequence of profile levels, showing one list per level, and
 * builds a comma-separated string of the chosen descriptions. onCreate reads options and setup
 * flags from the SQLite file on external storage, then filters the LEVELS table into listLevel.
 * displayListViewFromCursor shows the choices for one level at a time. Each tap either moves on to
 * the next level or, on the last level, hands the finished string back to the caller or on to
 * ScanBadgeActivity. strResult, strLastProfile and intLastIndex are shared between the item-click
 * handler and the back menu item, which undoes the last selection. getUseKeyList must run before
 * the first display, because its two flags decide which query is used.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Context;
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

public class ProfileVMSActivity extends AppCompatActivity {

    String[] m_Levels;
    String[] m_ActiveProfile;
    int m_ClamShellSize;
    String m_Clamshells;
    int m_ClamDone;
    int m_ContinuousOn;
    /**
     * Holds the selections made so far, each followed by a comma. The final level's choice is
     * appended without one: picking "L1" and then "P3" on two levels gives "L1,P3".
     */
    private String strResult;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    private SimpleCursorAdapter dataAdapter;
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    private String strUseKeyList = "";
    /**
     * Holds the last segment appended to strResult, including its trailing comma, so the back item
     * can strip exactly that text from the end.
     */
    private String strLastProfile = "";
    /**
     * Index into listLevel of the level currently on screen. The back item reads it to decide
     * between finishing and stepping back.
     */
    private int intLastIndex = 0;
    /**
     * Set to "1" by getUseKeyList when MAPPINGPROFILE has any row. Together with strUseKeyList
     * equal to "1", this switches displayListViewFromCursor to the mapping-restricted queries.
     */
    private String strMappingCount = "";
    private String mBadge;
    private String mType1;
    private String mType2;
    private String mMisc;
    private String mButton;
    private String mDescription;
    private String mDetails;
    private String LastBadge;
    private String prmBadgeID = "";
    private String prmProfileID = "";
    private String prmEmployeeName = "";
    /**
     * Both strings are uppercased and tested with contains, so a level name matches when it
     * appears anywhere inside them, not only as a whole entry.
     */
    private String strSkipLevel = "";
    private String strSinglePassLevel = "";
    private String strDefaultProfileSinglePass = "";
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    private String strFrom = "";
    private String strType = "";
    /**
     * Prompt fragments joined into a header such as "Step 2 of 3 - SELECT PAYGRADE". SetLanguage
     * may replace them before the first display.
     */
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";
    boolean bInEmployee;
    boolean fromBarcode;
    private IntentFilter filter;
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    private int mBCRManager;
    Uri MyNotification;

    // NFC Stuff
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(1);

        SetLanguage();

        // Get the intent
        Intent intent = getIntent();

        getUseKeyList();

        // Uppercased so the later contains checks against uppercased level names ignore case.
        strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
        // Must be computed before the LEVELS scan, because a level is kept only if its uppercased
        // name appears in this list of single-pass Misc values.
        strSinglePassLevel = getSinglePassLevel();
        strDefaultProfileSinglePass = GetOption("DefaultProfileSinglePass");
        if (getIntent().hasExtra("EXTRA_PROFILE_ID")) {
            Bundle extras = getIntent().getExtras();
            prmProfileID = extras.getString("EXTRA_PROFILE_ID").trim();
        }

        if (getIntent().hasExtra("EXTRA_GROUP")) {
            Bundle extras = getIntent().getExtras();

            if (extras.getString("EXTRA_GROUP").trim().equals("SINGLE")) {
                // When the group extra is SINGLE, this option's value replaces the default skip
                // list read above.
                strSkipLevel = GetOption("ListSkipProfileIndividual").toUpperCase();
            }
        }

        if (getIntent().hasExtra("EXTRA_FROM")) {
            Bundle extras = getIntent().getExtras();
            strFrom = extras.getString("EXTRA_FROM").trim();
        }

        if (getIntent().hasExtra("EXTRA_TYPE")) {
            Bundle extras = getIntent().getExtras();
            strType = extras.getString("EXTRA_TYPE").trim();
        }

        listLevel.clear();
        listResult.clear();
        listValue.clear();

        strResult = "";

        // Display listview
        try {
            // Every database helper here opens the same file on external storage and closes it
            // itself. A failure here is shown and leaves listLevel empty.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // A level is kept only if its name has no "(", is not found in the skip
                        // list and is found in the single-pass list. For example, with a skip list
                        // of "SHIFT, AREA", a level named "Area" is dropped.
                        if (!(c.getString(c.getColumnIndex("lvlName")).toString().contains("(")) && !(strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) && strSinglePassLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                            // For the SICK type only the ACTIVITY level survives. Otherwise a name
                            // is kept when its uppercase form is a substring of the fixed text, so
                            // "Paygrade" passes because "PAYGRADE" is contained in it.
                            if (strType.toUpperCase().equals("SICK"))
                                {
                                    if (c.getString(c.getColumnIndex("lvlName")).toString().toUpperCase().equals("ACTIVITY")) {
                                        listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                                    }
                                }
                            else if ("ACTING LEVEL, PAYGRADE".contains(c.getString(c.getColumnIndex("lvlName")).toString().toUpperCase())) {
                                listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                            }
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        } catch (Exception ex) {
            Toast.makeText(ProfileVMSActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
        }

        // displayListViewFromCursor reads listLevel.get(index) directly, so it is only started
        // when at least one level qualified.
        if (listLevel.size() > 0) {
            displayListViewFromCursor(0, "-");
        }
    }

    /**
     * Returns every distinct Misc value of single-pass profile badges, uppercased and each
     * followed by ", ", for example "PAYGRADE, ACTIVITY, ". It returns "" when there are no rows
     * or the query fails, and in that case onCreate keeps no levels.
     */
    public String getSinglePassLevel()
    {
        String strReturnResult = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Single Pass'", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().toUpperCase() + ", ";
                    } while (c.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception ex)
        {

        }

        return strReturnResult;
    }

    /**
     * Only the option value "2" switches the step prompt to Spanish; any other value, or a missing
     * option, keeps the English defaults.
     */
    public void SetLanguage()
    {
        if (GetOption("DefaultLanguage").equals("2")) {
            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // At the first level, back closes the activity. Otherwise the parent of the previous level
        // is recovered from strResult. For example, at index 2 with strResult "L1,P3,", split
        // gives ["L1","P3"], so the parent is "L1", strResult becomes "L1," and index 1 is
        // redrawn.
        if (item.getItemId() == R.id.action_back) {
            if (intLastIndex == 0) {
                finish();
                return true;
            }

            String strParent = "-";
            if (intLastIndex == 1) {
                strParent = "-";
            } else {
                String[] partsProfile = strResult.split(",");
                strParent = partsProfile[intLastIndex - 2];
            }
            if (strResult.endsWith(strLastProfile)) {
                strResult = strResult.substring(0, strResult.length() - strLastProfile.length());
            }
            // After stepping back, the new last segment is the parent plus its comma, or nothing
            // when returning to the first level. This keeps the next back press able to strip it.
            strLastProfile = (intLastIndex == 1) ? "" : strParent + ",";
            displayListViewFromCursor(intLastIndex - 1, strParent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads two flags from SETUP and MAPPINGPROFILE. It has no try block, so a database error here
     * propagates out of onCreate.
     */
    public void getUseKeyList() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
        }

        if (c != null) c.close();
        c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            strMappingCount = "1";
        }
        if (c != null) c.close();
        db.close();
    }

    /**
     * Redraws the screen for level intIndex. strParent is the description picked at the previous
     * level, or "-" for the first level. The query that fills the list depends on the key-list and
     * mapping flags and, for later levels, on the mapped parent level.
     */
    private void displayListViewFromCursor(final int intIndex, String strParent) {
        intLastIndex = intIndex;

        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        txtInfoProfile.setVisibility(View.GONE);

        TextView txtInfoStep = (TextView) findViewById(R.id.txtInfoStep);
        String strProfileBefore = "";
        // listValue is only cleared in this class, so strProfileBefore stays "" unless that list
        // has entries for this index.
        if (listValue.size() > 0) {
            if (intIndex >= listValue.size()) {

            } else {
                strProfileBefore = listValue.get(intIndex);
            }
        }

        String strMisc = listLevel.get(intIndex);
        String strInfoProfile = strStep3 + strMisc.toUpperCase();

        String strStep = strStep1 + (intIndex + 1) + strStep2 + listLevel.size() + " - " + strInfoProfile;
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);
        List<String> items = new ArrayList<String>();
        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            String strQuery;
            String[] queryArgs;

            if (strUseKeyList.equals("1")) {
                if (strMappingCount.equals("1")) {
                    // At the first level, with mapping on, only profiles mapped directly under the
                    // root parent "-" in MAPPINGPROFILE are offered.
                    if (strParent.equals("-")) {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description NOT LIKE '%~%' and Misc=? AND BadgeID IN " +
                                "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')";
                        queryArgs = new String[]{strMisc};
                    } else {
                        // The parent level comes from MAPPINGLEVELNEW. If that level is in
                        // listLevel, the selection made at its position in strResult becomes the
                        // parent description; otherwise the previous level's pick is used.
                        String strParentLevel = getParentLevel(strMisc);
                        int idxParentLevel = listLevel.indexOf(strParentLevel);
                        String strTempParent = "";
                        if (idxParentLevel > -1) {
                            String[] strTempProfile = strResult.split(",");
                            strTempParent = strTempProfile[idxParentLevel];
                        } else {
                            strTempParent = strParent;
                        }

                        String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc=? AND BadgeID IN " +
                                "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Single Pass' AND B.Description = ?)";
                        // This probe only checks whether any element badges are mapped under the
                        // chosen single-pass parent. It decides between the restricted query and
                        // the plain per-level query.
                        Cursor c = db.rawQuery(strQueryTemp, new String[]{strMisc, strTempParent});
                        boolean bFond = false;
                        if (c != null && c.getCount() > 0) {
                            bFond = true;
                        }
                        if (c != null) c.close();
                        if (bFond) {
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc=? AND BadgeID IN " +
                                    "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Single Pass' AND B.Description = ?)";
                            queryArgs = new String[]{strMisc, strTempParent};
                        } else {
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                            queryArgs = new String[]{strMisc};
                        }
                    }
                } else {
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                    queryArgs = new String[]{strMisc};
                }
            } else {
                strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description NOT LIKE '%~%' and Misc=?";
                queryArgs = new String[]{strMisc};
            }

            // Only the Description column is shown, and descriptions containing "~" are excluded
            // by every query. On any exception the list is simply left empty.
            Cursor c = db.rawQuery(strQuery, queryArgs);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        items.add(c.getString(c.getColumnIndex("Description")).toString());
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        } catch (Exception ex) {

        } finally {
            // Closes the database on the exception path, where the close inside the try was
            // skipped.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        // Wraps the default single-choice row so every row gets the list selector background.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View view = super.getView(position, convertView, parent);
                view.setBackgroundResource(R.drawable.list_itemselector);
                return view;
            }
        };

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any level other than the last appends the tapped text plus a comma and redraws
                // the next level, with that text as its parent.
                if ((intIndex + 1) != listLevel.size()) {
                    String strView = ((TextView) view).getText().toString();
                    strResult += strView + ",";
                    strLastProfile = strView + ",";
                    displayListViewFromCursor(intIndex + 1, strView);
                } else {
                    // The last pick is appended without a comma. The string is then returned as
                    // the "result" extra when started from SINGLE, or passed with the profile ID
                    // and type to ScanBadgeActivity; either way this activity finishes.
                    strResult += ((TextView) view).getText();
                    listLevel.clear();
                    if (strFrom.toUpperCase().equals("SINGLE")) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result", strResult);
                        setResult(RESULT_OK, returnIntent);
                    } else {
                        Intent intent = new Intent(ProfileVMSActivity.this, ScanBadgeActivity.class);
                        intent.putExtra("EXTRA_PROFILE", prmProfileID);
                        intent.putExtra("EXTRA_PROFILE_VMS", strResult);
                        intent.putExtra("EXTRA_TYPE", strType);
                        startActivity(intent);
                    }
                    finish();

                }
            }
        });

        inputSearch = (EditText) findViewById(R.id.inputSearch);
        // Each call to this method adds another watcher, and every watcher filters whatever
        // adapter the field holds at that moment, which is the current level's list.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Returns the first strParent mapped to the given level in MAPPINGLEVELNEW, or "" when there
     * is none or the query fails.
     */
    public String getParentLevel(String strProfile) {
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ", new String[]{strProfile});
            if (c != null) {
                if (c.moveToFirst()) {
                    strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
                }
            }
            db.close();
        } catch (Exception ex) {

        }
        return strReturnResult;
    }

    /**
     * Counts today's DATA rows for the badge and scan type and returns "count|times". For example,
     * two rows with StartTime values 0800 and 1200 give "2|0800; 1200; ". If the query fails, it
     * returns whatever was gathered before the failure, at least "0|".
     */
    public String checkTimeStatus(String strBadgeID, Integer intType) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());

        String strStatus = "";
        int Count = 0;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            Cursor c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ", new String[]{strBadgeID, dtmTodayDate});
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";
                        Count++;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            db.close();

        } catch (Exception ex) {

        }
        return String.valueOf(Count) + "|" + strStatus;
    }

    /**
     * Returns the Value of the OPTIONS row whose Entry equals the name, or "" if no row exists or
     * the query fails. Callers rely on the "" so they can call toUpperCase or equals without a
     * null check.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry='" + UseOptionName + "'", null);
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
