/*
 * Shows a searchable, multi-select list of profile element descriptions (packs) for one level and
 * records the checked ones. onCreate must call InitScreen first, because it binds the views and
 * reads EXTRA_PROFILE into strProfile. getlistData then uses strProfile and the ProfilePack option
 * to pick a level, sets strMisc and fills listData, and fillListView attaches listData to the
 * list. On Done, today's MsPackFilter rows are deleted and each checked pack is inserted with
 * strProfile. RAWDATA then gets the pack's ButtonID, looked up through the same strMisc, plus a
 * move marker, before RESULT_OK is returned.
 */
package belrobex.sample.ads.adsfieldpicking;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PackFilterActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private ListView listViewA;
    private SimpleCursorAdapter dataAdapter;
    private List<String> listData = new ArrayList<>();
    private List<String> listResult = new ArrayList<>();
    private List<String> listValue = new ArrayList<>();
    private List<String> listLevel = new ArrayList<>();
    /**
     * Receives the list and adapter on each search change and on Done; onDoneCrewClick asks it by
     * pack name whether an entry counts as checked.
     */
    private CheckedLabels checkedPacks = new CheckedLabels();
    String strParam;
    String strDefaultLanguage = "1";
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    /**
     * Comma separated profile descriptions from EXTRA_PROFILE; null when the extra is absent.
     */
    String strProfile = "";
    /**
     * One-based level position taken from the first character of ProfilePack; stays 0, leaving the
     * list empty, when strProfile is empty or null.
     */
    private int intIndexProfileChange = 0;
    /**
     * "1" from SETUP limits the packs through MAPPINGPROFILE; stays "" when SETUP has no row.
     */
    private String strUseKeyList = "";
    /**
     * Name of the chosen level, matched against BADGES.Misc here and again in getProfileIDPack, so
     * getlistData must set it before Done is pressed.
     */
    private String strMisc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list_add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        InitScreen();
        getlistData();
        fillListView();
        SetLanguage();
    }

    public void SetLanguage() {
        strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")) {
            ((TextView) findViewById(R.id.txtViewReportInfo)).setText("agregar supervisores");
            ((Button) findViewById(R.id.btnDoneCrew)).setText("terminar");
            ((Button) findViewById(R.id.btnSelectAllCrew)).setText("selec. todos");
            ((Button) findViewById(R.id.btnDeSelectAllCrew)).setText("deselec. todos");
        }
    }

    /**
     * Returns Value from the first OPTIONS row with this Entry, or "" for a missing row or any
     * failure; the finally blocks close the cursor and then the database.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            try {
                Cursor myCursor = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
                if(myCursor != null)
                {
                    try {
                        if (myCursor.moveToFirst()) {
                            RetVal = myCursor.getString(myCursor.getColumnIndex("Value"));
                        }
                    } finally {
                        myCursor.close();
                    }
                }
            } finally {
                db.close();
            }

        }
        catch(Exception e)
        {
        }
        return RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getlistData() {
        // This call sits outside the try below, so an error opening the database or reading SETUP
        // reaches onCreate instead of showing a toast.
        getUseKeyList();
        String strProfilePack = GetOption("ProfilePack");
        listLevel.clear();
        listResult.clear();
        listValue.clear();
        // Get the distinct levels in order, skipping names that contain "("
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor myCursor = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            if(myCursor != null)
            {
                if (myCursor.moveToFirst()) {
                    do {
                        // Level names containing "(" are left out, so listLevel positions count
                        // only the remaining levels, and those are what intIndexProfileChange
                        // indexes.
                        if (!myCursor.getString(myCursor.getColumnIndex("lvlName")).toString().contains("("))
                        {
                            listLevel.add(myCursor.getString(myCursor.getColumnIndex("lvlName")).toString());
                        }
                    } while (myCursor.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception e)
        {
            // On failure the error text is shown as a toast and listLevel keeps whatever was read,
            // possibly nothing, which stops the pack query below.
            Toast.makeText(PackFilterActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }

        if (strProfile != null && strProfile.equals("") == false) {
            // Only the first character of ProfilePack is used, so the option must be non-empty and
            // start with a digit; e.g. "3" picks the third entry of listLevel and the second entry
            // of listValue as parent.
            this.intIndexProfileChange = Integer.parseInt(strProfilePack.substring(0, 1));
            String partsProfile[] = strProfile.split(",");
            for (int i=0;i<partsProfile.length;i++) {
                // This local hides the field, so the field keeps the whole comma list that
                // InsertToPackFilter stores.
                String strProfile = partsProfile[i];
                // Empty pieces, as in "A,,B", are skipped, so listValue positions count only
                // non-empty descriptions.
                if (!strProfile.equals("")) {
                    listValue.add(strProfile);
                }
            }
        }

        int intIdx = listLevel.size();
        // Nothing is queried when no levels were read or no level was picked, leaving listData and
        // the list empty.
        if (intIdx > 0 && intIndexProfileChange > 0) {
            String strParent;
            // Level 1 has no parent and uses "-", the same marker the query matches in
            // MAPPINGPROFILE.strParent; from level 2 on, the parent is the profile one position
            // earlier, at listValue index intIndexProfileChange - 2, which must exist.
            if (intIndexProfileChange == 1) {
                strParent = "-";
            } else {
                strParent = listValue.get(intIndexProfileChange - 2);
            }
            int intIndex = intIndexProfileChange - 1;
            // Converts the one-based position to an index, e.g. 3 gives listLevel index 2, which
            // must exist.
            strMisc = listLevel.get(intIndex);
            try {
                String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
                try {
                // MultiPackCountTemp is emptied each time the list is built, before the pack query
                // runs.
                db.execSQL("DELETE from MultiPackCountTemp");

                String strQuery;
                String[] strQueryArgs;
                if (strUseKeyList.equals("1")){
                    if (strParent.equals("-") == true)
                    {
                        strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES " +
                                "WHERE Type1='Profile' and Type2='Element' " +
                                "and Misc=? " +
                                "AND BadgeID IN " +
                                "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')";
                        strQueryArgs = new String[] { strMisc };
                    }
                    else
                    {
                        // Use the parent mapping only if it yields any rows
                        String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES " +
                                "WHERE Type1='Profile' and Type2='Element' " +
                                "and Misc=? " +
                                "AND BadgeID IN " +
                                "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID " +
                                "WHERE B.Type1='Profile' and B.Type2='Element' " +
                                "AND B.Description = ?)";
                        // The parent is matched by its description, and a count above zero means
                        // it has mapped children in this level.
                        Cursor myCursorTemp = db.rawQuery(strQueryTemp, new String[] { strMisc, strParent });
                        boolean bFond = false;
                        if (myCursorTemp != null && myCursorTemp.getCount() > 0)
                        {
                            bFond = true;
                        }
                        // The probe cursor serves only for its row count and is closed before the
                        // real query.
                        if (myCursorTemp != null) {
                            myCursorTemp.close();
                        }
                        if (bFond == true) {
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES " +
                                    "WHERE Type1='Profile' and Type2='Element' " +
                                    "and Misc=? " +
                                    "AND BadgeID IN " +
                                    "(SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID " +
                                    "WHERE B.Type1='Profile' and B.Type2='Element' " +
                                    "AND B.Description = ?)";
                            strQueryArgs = new String[] { strMisc, strParent };
                        } else {
                            // With no mapped children, every element of the level is offered
                            // instead of an empty list.
                            strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES " +
                                    "WHERE Type1='Profile' and Type2='Element' " +
                                    "and Misc=?";
                            strQueryArgs = new String[] { strMisc };
                        }
                    }
                }
                else {
                    // With the key list off, every Profile/Element badge whose Misc is the chosen
                    // level is offered.
                    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES " +
                            "WHERE Type1='Profile' and Type2='Element' " +
                            "and Misc=?";
                    strQueryArgs = new String[] { strMisc };
                }
                // Each row's Description becomes one entry of listData; the matching ButtonID is
                // looked up again later by getProfileIDPack with the same strMisc.
                Cursor myCursor = db.rawQuery(strQuery, strQueryArgs);
                if (myCursor != null) {
                    if (myCursor.moveToFirst()) {
                        do {
                            listData.add(myCursor.getString(myCursor.getColumnIndex("Description")).toString());
                        } while (myCursor.moveToNext());
                    }
                    myCursor.close();
                }
                } finally {
                    // The finally closes the database even when a query throws; the outer catch
                    // then drops the error, keeping any rows already added.
                    db.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    public void getUseKeyList()
    {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

        // Get Setup
        Cursor myCursor = db.rawQuery("SELECT * FROM SETUP", null);
        // Only the first SETUP row is read; with no rows strUseKeyList keeps its initial "".
        if(myCursor != null && myCursor.getCount() > 0)
        {
            myCursor.moveToFirst();
            strUseKeyList = myCursor.getString(myCursor.getColumnIndex("strUseKeyList")).toString();
        }
        if (myCursor != null) {
            myCursor.close();
        }
        db.close();
    }

    private void fillListView() {
        // The ArrayAdapter shows listData with checkbox rows, and CHOICE_MODE_MULTIPLE makes the
        // list track a checked flag for each position.
        adapter = new ArrayAdapter<>(this, R.layout.view_list_checkbox, listData);
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1)
        {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                data.getStringExtra("result");
            }
        }
    }

    public void InitScreen()
    {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo =  (TextView) findViewById(R.id.txtViewReportInfo);

        listViewA = (ListView) findViewById(R.id.list_view);

        //enable text filtering
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        // Each text change hands the list, the adapter and the typed text to checkedPacks.filter.
        this.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedPacks.filter(listViewA, adapter, cs);
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }
            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!extras.equals("")) {
                // getString gives null when EXTRA_PROFILE is missing, which the null check in
                // getlistData covers.
                strProfile = extras.getString("EXTRA_PROFILE");
            }
        }
    }

    public void onSelectAllCrewClick(View v) {
        // Marks each position up to the adapter's current count as checked.
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i,false);
        }
    }

    public void onDoneCrewClick(View v) {
        // Save Record
        int intChecked = 0;
        // checkedPacks.save gets the list and adapter before the loop, which then asks
        // checkedPacks rather than the list view which names are checked.
        checkedPacks.save(listViewA, adapter);
        int cntChoice = listData.size();

        // Replace today's pack filter with the checked packs
        deleteFromPackFilter();
        // Walks the full listData, not the filtered adapter.
        for (int i=0; i<cntChoice; i++)
        {
            // Checked packs are kept by name, so rows hidden by the search filter still count.
            if(checkedPacks.contains(listData.get(i))) {
                final String selected = listData.get(i);
                String strData = selected;
                InsertToPackFilter(strData);
                // Counts each pack handed to InsertToPackFilter, which swallows its own errors, so
                // the toast reports packs attempted.
                intChecked++;
            }
        }

        Toast.makeText(PackFilterActivity.this, intChecked + " pack has been added successfully", Toast.LENGTH_LONG).show();

        // Return result
        Intent returnIntent = new Intent();
        // RESULT_OK is sent with an empty intent, so the caller gets no data back.
        setResult(AppCompatActivity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * intOffSet restarts at 0 on each call, so for every pack the ButtonID row gets Offset 1 and
     * the marker Offset 2, giving stamps in the same second ending in 1 and 2 unless the clock
     * passes a second between the two calls.
     */
    private void InsertToPackFilter(String prmData) {
        int intOffSet = 0;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strDate = sdf.format(new Date());
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strSql = "INSERT INTO MsPackFilter (strDate, strProfile, strPack) VALUES (?, ?, ?)";
            // strProfile is stored whole, with its commas, next to the pack description and
            // today's yyyyMMdd date.
            db.execSQL(strSql, new Object[] { strDate, strProfile, prmData });
            db.close();

            // Record the pack's button ID followed by the move marker in RAWDATA
            intOffSet = intOffSet + 1;
            // The ButtonID is "" when the pack isn't found for strMisc, and then its row is not
            // written.
            String strProfileID = getProfileIDPack(prmData);
            if (!strProfileID.equals("")) SaveData(strProfileID, intOffSet);

            intOffSet = intOffSet + 1;
            SaveData("0TMOVE", intOffSet);
        } catch (Exception e) {
            String strValue = e.toString();
        }
    }

    /**
     * Inserts one unsent RAWDATA row and returns its row ID, or -1 on failure. The Offset is the
     * stamp's last digit, and each further ten moves it one second later.
     */
    private long SaveData(String UseValue, int Offset){
        long ret = -1;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        // Worked: Offset 23 adds 2 seconds and appends 3; Offset 1 or 2 adds no seconds.
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        // The Offset digit makes the stamp 15 digits: 14 from yyyyMMddHHmmss plus one.
        myTimeStamp = myTimeStamp + (Offset % 10);
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);

            // Insert the row into your table
            ret = db.insert("RAWDATA", null, values);
            db.close();
        }
        catch(Exception e)
        {
        }
        return ret;
    }

    /**
     * Returns the ButtonID of a Profile/Element badge in level strMisc with this description, or
     * "" when none matches or the query fails; LIMIT 1 means the loop body runs at most once.
     */
    private String getProfileIDPack(String strPack) {
        String strReturn = "";
        final String strQuery = "SELECT DISTINCT ButtonID FROM BADGES " +
                "WHERE Type1='Profile' and Type2='Element' " +
                "and Misc=? AND Description = ? LIMIT 1";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor cursor = db.rawQuery(strQuery, new String[] { strMisc, strPack });
            if (cursor.moveToFirst()) {
                do {
                    strReturn = cursor.getString(cursor.getColumnIndex("ButtonID")).toString();
                } while (cursor.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            String strValue = e.toString();
        }
        return strReturn;
    }

    private void deleteFromPackFilter() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strDate = sdf.format(new Date());
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // The date is built here with yyyyMMdd, so it is eight digits, the same form
            // InsertToPackFilter writes.
            String strSql = "DELETE FROM MsPackFilter WHERE strDate = '" + strDate + "' ";
            db.execSQL(strSql);
            db.close();
        } catch (Exception e) {
            String strValue = e.toString();
        }
    }
}
