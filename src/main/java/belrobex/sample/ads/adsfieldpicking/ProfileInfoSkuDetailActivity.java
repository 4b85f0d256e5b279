/*
 * Shows the employees who have data today for the profile passed in EXTRA_PROFILE, each with the
 * SKU recorded for them in TrSKU, and saves the SKUs the user changes. onCreate reads the active
 * level names from BADGES, keeps the matching entries of LEVELS in listLevelProfile, binds the
 * views and fills the list from a query over DATADAILY, DATACOUNTS and BADGES. onDone appends an
 * ordered run of RAWDATA rows: the default crew, the profile element IDs, then a marker, the SKU
 * characters and the badge for each changed employee. It also rewrites TrSKU and relies on the
 * shared counter intOffSet to give those rows rising timestamps. Every database method opens and
 * closes the same SQLite file under external storage, and the "UpdatedProfileInfoSku" preference
 * decides whether leaving the screen needs confirmation.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import org.json.JSONArray;

public class ProfileInfoSkuDetailActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined after the external storage directory, as
     * <root>/ADSBelroBex/ADSBelroBexDB, by every database method here.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private SimpleCursorAdapter adapter;
    private ListView listView;
    private String strProfileID;
    private ListAdapterProfileSKU listAdapter;
    private List<String> listLevel = new ArrayList<String>();
    /**
     * from[i] names the cursor column meant for view to[i], so the two arrays must keep the same
     * length and order.
     */
    final String[] from = new String[] { "_id", "strBadgeID", "strEmployeeName", "strOldSKU","strSKU","strJustEmployeeName","Misc" };
    final int[] to = new int[] { R.id.txtID, R.id.txtBadgeID, R.id.txtEmployeeName, R.id.txtOldSKU, R.id.txtNewSKU, R.id.txtJustEmployeeName,R.id.txtMisc };
    /**
     * Rebuilt from scratch on each list refresh and handed to ListAdapterProfileSKU.
     */
    ArrayList<ProfileSKU> profileSKU;
    EditText inputSearch;
    boolean bInEmployee;
    boolean fromBarcode;
    String strRate = "";
    String strHourlyRate = "";
    String strPieceRate = "";
    JSONArray listProfile = new JSONArray();
    String[] m_ActiveProfile;
    String[] m_Levels;
    int m_ContinuousOn;
    int m_ClamShellSize;
    int m_ClamDone;
    String m_Clamshells;
    String strActiveLevel = "";
    /**
     * Level names in lvlOrder order that passed the filters in getLevelProfile. GetProfileID and
     * GetProfileBadgeID index it by the 1-based position of a part of strProfileID.
     */
    ArrayList listLevelProfile = new ArrayList();
    /**
     * Counter shared by onDone and updateDataSKU and passed to SaveData, so that later RAWDATA
     * rows get later timestamps.
     */
    int intOffSet = 0;
    /**
     * Set by SaveData when an insert fails and cleared at the start of onDone, which reads it to
     * pick the result toast.
     */
    boolean bSaveFailed = false;

    GPSService mGPSService;
    Uri MyNotification;
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_sku_detail);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters here: strActiveLevel must be filled before getLevelProfile filters against
        // it, and InitScreen must bind listView before displayListViewFromCursor sets its adapter.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();
        InitScreen();
        SetLanguage();
        displayListViewFromCursor();

    }

    public void SetLanguage() {

        // GetOption returns "" for a missing option or a database error, so equals is never called
        // on null here.
        String strLangID = GetOption("DefaultLanguage");
        if (strLangID.equals("2")) {
            // no language-specific labels are set on this screen
        }
    }

    public void InitScreen() {
        // strProfileID is set only from this extra. It can hold several profile descriptions
        // separated by commas, which onDone splits and matches to levels by position.
        if (getIntent().hasExtra("EXTRA_PROFILE")) {
            //Get the message from the Intent
            Bundle extras = getIntent().getExtras();

            strProfileID= extras.getString("EXTRA_PROFILE").trim();
        }
        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));
        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        txtInfoProfile.setText(strProfileID);
        intOffSet = 0;
    }

    public String getActiveProfileLevel() {
        String strReturnResult = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            // Each distinct Misc is trimmed, upper-cased and followed by ", ". Rows with Misc
            // "Farm" and " block " give "FARM, BLOCK, ". No rows or any error gives "".
            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null && c.moveToFirst()) {
                do {
                    strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", " ;
                } while (c.moveToNext());
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
            //
        }
        return strReturnResult;
    }

    private void getLevelProfile() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            // The skip list is upper-cased so the test below is case-insensitive on both sides.
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
            if (c != null && c.moveToFirst()) {
                do {
                    // Level names containing "(" are never kept.
                    if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(")) {
                        // This is a plain substring test against the whole option text, so a level
                        // is also skipped when its name appears inside a longer entry.
                        if (!strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                            // Prefixing ", " makes each level match only a whole entry. With
                            // strActiveLevel "FARM, BLOCK, ", the string ", FARM, BLOCK, "
                            // contains ", BLOCK, " but not ", LOCK, ".
                            if ((", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ")) {
                                // The untrimmed name in its original case is stored, and
                                // GetProfileID later binds it as the Misc value.
                                String strProfile = c.getString(c.getColumnIndex("lvlName")).toString();
                                listLevelProfile.add(strProfile);
                            }
                        }
                    }
                } while (c.moveToNext());
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
            //
        }
    }

    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            // intLevelOrder is 1-based. If there are more parts than kept levels, get throws, the
            // catch swallows it and "" is returned.
            String strMisc = listLevelProfile.get(intLevelOrder-1).toString();
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Returns the first ButtonID for this description at this level, or "" when nothing
            // matches.
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[] { strProfileDesc, strMisc });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("ButtonID"));
            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception e) {
            //
        }
        return RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_back) {
            // A value of "1" makes the user confirm before the activity finishes; any other value
            // finishes at once. displayListViewFromCursor sets it back to "0".
            String msg = WinFunction.getPreference(this,"UpdatedProfileInfoSku").toString();
            if(msg.equals("1")){
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("Confirmation")
                        .setMessage("are you sure? You haven’t saved yet")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Do nothing
                            }
                        })
                        .show();
            }else{
                finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //the method we use to populate the listview
    private void displayListViewFromCursor() {

        profileSKU = new ArrayList<ProfileSKU>();
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Today's date as yyyyMMdd, matched against strDate and dtmDate, so only the current
            // day's rows are listed.
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            // String.valueOf turns a null strProfileID into the text "null", so the query gets a
            // bindable argument rather than a null.
            String strProfileArg = String.valueOf(strProfileID);
            // The inner UNION collects each badge with data today in either table. strOldSKU and
            // strSKU use the same TrSKU lookup, so both start equal; the user edits strSKU, and
            // updateDataSKU compares the two. A badge with no Employee row in BADGES is dropped by
            // the inner join.
            String strQuery = " SELECT DISTINCT 0 as _id, DD.strBadgeID, B.Description as strJustEmployeeName, COALESCE(B.Misc,'temp') as Misc, B.Description || ' (' ||  B.BadgeID ||  ')' as strEmployeeName,  " +
                    " COALESCE((SELECT COALESCE(strSKU,'') FROM TrSKU WHERE strBadgeID = DD.strBadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.dtmDate),'') as strOldSKU,  " +
                    " COALESCE((SELECT COALESCE(strSKU,'') FROM TrSKU WHERE strBadgeID = DD.strBadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.dtmDate),'') as strSKU  " +
                    " FROM ( " +
                    " SELECT DISTINCT * FROM ( SELECT BadgeID as strBadgeID, strProfileID, strDate as dtmDate " +
                    " FROM DATADAILY WHERE strDate=? AND strProfileID = ? " +
                    " UNION SELECT strBadgeID, strProfileID, dtmDate FROM DATACOUNTS WHERE dtmDate=? AND strProfileID = ? " +
                    "   ) A " +
                    " ) DD " +
                    " INNER JOIN BADGES B ON DD.strBadgeID = B.ButtonID AND B.Type1 = 'Employee'  " +
                    " WHERE DD.dtmDate=? AND DD.strProfileID = ? " +
                    " ORDER BY B.Description";
            // The six arguments fill the three date/profile placeholder pairs in the order they
            // appear in the query.
            Cursor c = db.rawQuery(strQuery, new String[] { strOrderDate, strProfileArg, strOrderDate, strProfileArg, strOrderDate, strProfileArg });
            int ID = 0;
            if (c != null && c.moveToFirst()) {
                do {
                    // The constant _id from the query is replaced by a 1-based row number.
                    ID++;
                    String BadgeID = c.getString(c.getColumnIndex("strBadgeID"));
                    String strJustEmployeeName = c.getString(c.getColumnIndex("strJustEmployeeName"));
                    String Misc = c.getString(c.getColumnIndex("Misc"));
                    String strEmployeeName = c.getString(c.getColumnIndex("strEmployeeName"));
                    String strOldSKU = c.getString(c.getColumnIndex("strOldSKU"));
                    String strNewSKU = c.getString(c.getColumnIndex("strSKU"));
                    profileSKU.add(new ProfileSKU("" + ID, BadgeID, strJustEmployeeName, Misc,strEmployeeName, strOldSKU, strNewSKU));

                } while (c.moveToNext());
            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception e) {
            // On failure the error is shown, but the adapter below is still built from whatever
            // rows were read, possibly none.
            Toast.makeText(ProfileInfoSkuDetailActivity.this, e.toString(),
                    Toast.LENGTH_LONG).show();
        }
        // Create the adapter from the list
        listAdapter = new ListAdapterProfileSKU(this, profileSKU);

        // Bind the ListView to the adapter
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // Marks the freshly loaded list as unsaved-free, so back and cancel finish without asking.
        WinFunction.setPreference(this,"UpdatedProfileInfoSku","0");
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Only the first row with this Entry is used.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));

            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception e) {
            //
        }
        return RetVal;
    }

    public void onCancel (View v){

        // Same confirmation rule as the back menu item and onBackPressed.
        String msg = WinFunction.getPreference(this,"UpdatedProfileInfoSku").toString();
        if(msg.equals("1")){
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Do nothing
                        }
                    })
                    .show();

        }else{
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        String msg = WinFunction.getPreference(this,"UpdatedProfileInfoSku").toString();
        if(msg.equals("1")){
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Do nothing
                        }
                    })
                    .show();

        }else{
            finish();
        }
    }

    public void onDone(View v) {

        // Parts are not trimmed, so a space after a comma becomes part of the description passed
        // to GetProfileID.
        String[] partsProfile = strProfileID.split(",");
        String strProfile = "";
        intOffSet = 0;
        bSaveFailed = false;

        // default crew
        String strDefaultCrew = GetOption("DefaultCrew").trim();
        if (!strDefaultCrew.equals("")) {
            // With a default crew this row gets offset 1 and the profile rows offset 2; without
            // one, the profile rows get offset 1.
            SaveData(strDefaultCrew,++intOffSet);
        }

        // single/joint profile
        intOffSet++;
        // All profile element rows share one offset and so one timestamp. A part with no level at
        // its position, or no matching element, writes nothing.
        for (int i=0;i<partsProfile.length;i++){
            strProfile = partsProfile[i];
            String strProfileID = GetProfileID(strProfile,i+1);
            if (!strProfileID.equals("")) SaveData(strProfileID,intOffSet);
        }

        ArrayList<ProfileSKU> datas = listAdapter.getProfileSKU();
        for (int counter = 0; counter < datas.size(); counter++) {
            ProfileSKU data = datas.get(counter);
            // Only rows with a non-empty SKU are sent, so clearing an SKU to "" writes no RAWDATA
            // and leaves TrSKU unchanged.
            if (!data.strSKU.equals("")) {
                updateDataSKU(data.BadgeID,data.strOldSKU,data.strSKU,data.strJustEmployeeName,data.Misc);
            }

        }
        if (bSaveFailed) {
            Toast.makeText(ProfileInfoSkuDetailActivity.this, "Some data could not be saved!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ProfileInfoSkuDetailActivity.this, "Data has been updated successfully!", Toast.LENGTH_LONG).show();
        }
        // Reloading reads the new TrSKU values back as both old and new SKU and resets the unsaved
        // flag.
        displayListViewFromCursor();

    }

    public void updateDataSKU(String strBadgeID, String strOldSKU, String strNewSKU, String strEmployeeName, String strEmployeeID) {
        // An unchanged SKU writes nothing.
        if (!strOldSKU.equals(strNewSKU)) {
            // delete
            if (!strOldSKU.equals("")) {
                // There is nothing to delete when the employee had no SKU today.
                deleteOldSKU(strBadgeID,strOldSKU);
            }
            // insert
            insertToTableSKU(strBadgeID,strNewSKU);
            String strData = "";
            String strDays = "000000";

            // Marker row that opens each employee's SKU block.
            strData = "000TP2";
            SaveData(strData, ++intOffSet);

            //SKU
            intOffSet++;
            // One RAWDATA row per SKU character, all at the same offset. SKU "A7" gives "0000KA"
            // then "0000K7": "KA" has length 2, and strDays.substring(2) supplies "0000".
            for (int i = 0; i < strNewSKU.length(); i++) {
                strData = strNewSKU.substring(i, i+1);
                strData = "K" + strData;
                // left-pad each "K" + character entry with zeros to six characters
                if (strData.length() <= 6) {
                    strData = strDays.substring(strData.length()) + strData;
                }
                SaveData(strData,intOffSet);
            }

            // emp id
            strData = strBadgeID;
            // The badge row closes the block. Starting from offset 2, the first changed employee
            // uses offsets 3, 4 and 5, and the next starts at 6.
            SaveData(strData,++intOffSet);

        }
    }

    public void insertToTableSKU(String strBadgeID, String strNewSKU) {
        try {
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Binds the full strProfileID field, commas included, with today's date. A failure
            // here shows a toast but does not set bSaveFailed.
            db.execSQL(
                    "INSERT INTO TrSKU (strProfileID, strBadgeID, strSKU, dtmDate) " +
                            "VALUES (?, ?, ?, ?)",
                    new Object[] { strProfileID, strBadgeID, strNewSKU, strOrderDate });
            db.close();
        }
        catch(Exception e){
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }
    }

    public void deleteOldSKU(String strBadgeID,String strOldSKU) {
        try {
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // All four values must match, so only today's row for this profile, badge and old SKU
            // is removed.
            db.execSQL(
                    "DELETE FROM TrSKU " +
                            "WHERE strProfileID = ? " +
                            "AND strBadgeID = ? " +
                            "AND strSKU = ? " +
                            "AND dtmDate = ? ",
                    new Object[] { strProfileID, strBadgeID, strOldSKU, strOrderDate });
            db.close();
        }
        catch(Exception e){
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }
    }

    public String GetProfileBadgeID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Same lookup as GetProfileID, but returns BadgeID. An out-of-range level position
            // throws inside the try, so "" is returned.
            String strMisc = listLevelProfile.get(intLevelOrder-1).toString();
            Cursor c = db.rawQuery("SELECT DISTINCT BadgeID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[] { strProfileDesc, strMisc });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("BadgeID"));
            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception e) {
            //
        }
        return RetVal;
    }

    private long SaveData(String UseValue, int Offset) {
        long ret = -1;

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        // Each full ten of the Offset adds one second to the stamp: at 12:00:05, Offset 13 gives
        // seconds 06.
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        // The Offset's last digit is appended to the 14-digit yyyyMMddHHmmss stamp, making 15
        // characters; each further ten of the Offset moves the stamp one second later.
        myTimeStamp = myTimeStamp + (Offset % 10);

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            // New rows are written as not yet sent.
            values.put("Sent", 0);
            // insert returns -1 on failure, and an exception leaves ret at -1 too; both cases set
            // bSaveFailed below.
            ret = db.insert("RAWDATA", null, values);

            db.close();
        }
        catch(Exception e) {
            //
        }
        if (ret == -1) {
            bSaveFailed = true;
        }
        return ret;
    }
}
