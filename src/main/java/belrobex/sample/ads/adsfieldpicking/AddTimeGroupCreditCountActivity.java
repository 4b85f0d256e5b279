/*
 * Lets a user enter time and piece counts for today's crew under one profile, then saves them and
 * queues keypad-style entries for sending. onCreate first builds the active level list from the
 * BADGES and LEVELS tables. InitScreen then turns the EXTRA_PROFILE list into RAWDATA rows, and
 * the screen loads today's DATADAILY employees with any times already recorded in ADDTIMEGROUP.
 * onDone writes each new, non-empty time through updateDataCount and reloads the list. Every
 * database helper opens the same SQLite file under external storage, does one task and closes it,
 * and GetOption is the shared reader for settings in the OPTIONS table; the preference
 * UpdatedAddTimeGroupCreditCount gates the leave-without-saving prompts and is reset to "0" after
 * each reload.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class AddTimeGroupCreditCountActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    /**
     * DBPath and DBFILE are joined under the external storage root to form the one database path
     * that every query in this activity opens.
     */
    private String DBFILE = "ADSBelroBexDB";

    private SimpleCursorAdapter adapter;
    private ListAdapterAddTimeGroupCredit listAdapter;
    private ListView listView;
    private String strProfileID;

    private List<String> listLevel = new ArrayList<String>();

    final String[] from = new String[]{"_id", "BadgeID", "strEmployeeName", "strTime", "strPieces", "strJustEmployeeName", "Misc"};
    final int[] to = new int[]{R.id.txtID, R.id.txtBadgeID, R.id.txtEmployeeName, R.id.txtTime,  R.id.txtPieces, R.id.txtJustEmployeeName,R.id.txtMisc};

    String[] m_Levels;
    String[] m_ActiveProfile;

    GPSService mGPSService;
    String strRate = "";
    String strHourlyRate = "";
    String strPieceRate = "";
    int m_ContinuousOn;
    int m_ClamShellSize;
    int m_ClamDone;
    String m_Clamshells;
    JSONArray listProfile = new JSONArray();

    /**
     * Comma-separated, upper-cased list of the Misc values of profile element badges, each
     * followed by ", "; getActiveProfileLevel sets it and getLevelProfile reads it.
     */
    String strActiveLevel = "";
    /**
     * Level names kept by getLevelProfile, in lvlOrder; entry i-1 is the Misc value that
     * GetProfileID and GetProfileBadgeID match for the i-th profile part.
     */
    ArrayList listLevelProfile = new ArrayList();
    /**
     * Running offset for the SaveData calls made by updateDataCount; because it is a field, it
     * keeps growing across all rows written in one onDone pass, so successive RAWDATA rows get
     * increasing offsets.
     */
    int intOffSet = 0;

    boolean bInEmployee;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    boolean fromBarcode;

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;

    Uri MyNotification;
    EditText inputSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtime_group_credit_count);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getLevelProfile filters levels against strActiveLevel, so the active list must be built
        // first; InitScreen then needs listLevelProfile to resolve profile IDs.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();

        InitScreen();
        SetLanguage();
        displayListViewFromCursor();

    }

    public void SetLanguage(){
        String strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")){
        }
    }

    /**
     * Each comma-separated part of EXTRA_PROFILE is matched to the level at the same position
     * (part i uses listLevelProfile entry i); intOff numbers the RAWDATA rows written here so they
     * keep their order.
     */
    public void InitScreen(){

        if (getIntent().hasExtra("EXTRA_PROFILE")) {

            Bundle extras = getIntent().getExtras();
            strProfileID =  extras.getString("EXTRA_PROFILE").trim();

            String[] partsProfile = strProfileID.split(",");
            int intOff = 0;

            // A non-empty DefaultCrew option is queued first, at offset 1.
            String strDefaultCrew = GetOption("DefaultCrew").trim();
            if (!strDefaultCrew.equals("")){
                intOff = intOff + 1;
                SaveData(strDefaultCrew,intOff );
            }

            for (int i = 0; i < partsProfile.length; i++) {
                String strProfile = partsProfile[i];

                if (!(strProfile.toLowerCase().contains("{keypad}"))){
                    String strProfileID = "";
                    strProfileID = GetProfileID(strProfile, i+1);
                    // The offset advances even when no profile ID is found, so a missing match
                    // leaves a gap instead of shifting later rows.
                    intOff = intOff + 1;
                    if (!strProfileID.equals("")) SaveData(strProfileID,intOff );
                } else {

                    // For a part such as "{KEYPAD} 12.5" the tag and the spaces are removed,
                    // leaving "12.5" as the keypad value.
                    String prmKeypad = strProfile.replaceAll("(?i)\\{keypad\\}","").replace(" ","").trim();
                    String strProfileID = "";
                    strProfileID = GetProfileID("{KEYPAD}", i+1);

                    String strOutputTime = prmKeypad;
                    String formatLeftPad = "000000";
                    String strReturn = prmKeypad;

                    // Numbers get a trailing K and are left-padded with zeros to 13 characters:
                    // "12.5" becomes "12.5K" and then "0000000012.5K". Other values shorter than 6
                    // are padded to 6, e.g. "AB" to "0000AB"; longer ones pass through unchanged.
                    if (prmKeypad.matches("\\d+(?:\\.\\d+)?")) {
                        String formatLeftPad_Decimal = "0000000000000";
                        prmKeypad = prmKeypad + "K";
                        strReturn = formatLeftPad_Decimal.substring(prmKeypad.length()) + prmKeypad;
                    } else {
                        if (strOutputTime.length() < 6){
                            strReturn = formatLeftPad.substring(strOutputTime.length()) + strOutputTime;
                        }
                    }
                    prmKeypad = strReturn;

                    // The padded keypad value is queued before the "{KEYPAD}" profile element of
                    // this level, so a keypad part uses two offsets.
                    intOff = intOff + 1;
                    SaveData(prmKeypad,intOff );

                    intOff = intOff + 1;
                    if (!strProfileID.equals("")) SaveData(strProfileID,intOff );
                }

            }

        }

        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));

        listProfile = new JSONArray();

        String[] partsProfile = strProfileID.split(",");
        for (int i = 0; i < partsProfile.length; i++) {
            String strProfile = partsProfile[i];
            listProfile.put(strProfile);
        }

        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        txtInfoProfile.setText(strProfileID);

    }

    /**
     * Returns each distinct, non-null Misc of the profile element badges, trimmed and upper-cased
     * and followed by ", ", e.g. "A, B, "; on a database error it returns whatever was built so
     * far, possibly "".
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);


            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null && c.moveToFirst()) {
                do {
                    if (!c.isNull(c.getColumnIndex("Misc"))) {
                        strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    }
                } while (c.moveToNext());
            }
            c.close();
            db.close();

        } catch (Exception e) {
        }

        return strReturnResult;
    }

    /**
     * Keeps LEVELS names, in lvlOrder, that contain no "(", do not occur in the ListSkipProfile
     * option and are listed in strActiveLevel.
     */
    private void getLevelProfile() {
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            if (c != null && c.moveToFirst()) {
                do {
                    // The skip test is a substring check, so a level whose upper-cased name occurs
                    // anywhere in the option text is left out.
                    if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(")
                            && !strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())
                            && (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ")) {
                        String strProfile = c.getString(c.getColumnIndex("lvlName")).toString();
                        listLevelProfile.add(strProfile);
                    }

                } while (c.moveToNext());
            }

            c.close();
            db.close();

        } catch (Exception e) {
        }
    }

    /**
     * Finds the ButtonID of the profile element with this description under the Misc of level
     * intLevelOrder (1-based). It returns "" when nothing matches or on any error, including a
     * level number past the end of listLevelProfile, because that lookup is inside the try.
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[]{strProfileDesc, strMisc});
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("ButtonID"));
            }
            c.close();

            db.close();
        }
        catch (Exception e) {
        }

        return RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A preference value of "1" means the list holds edits not yet saved, so leaving asks for
        // confirmation; otherwise the activity finishes with RESULT_OK at once.
        if (item.getItemId() == R.id.action_back) {
            String updated = WinFunction.getPreference(this, "UpdatedAddTimeGroupCreditCount").toString();

            if(updated.equals("1")){

            new AlertDialog.Builder(this).setCancelable(false).setTitle("Confirmation").setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent returnIntent = new Intent();
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            }
                    ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();

               } else {
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();

            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    ArrayList<AddTimeGroupCredit> AddTimeGroupCredit;

     private void displayListViewFromCursor() {
        AddTimeGroupCredit = new ArrayList<AddTimeGroupCredit>();
        SQLiteDatabase db = null;
        Cursor c = null;

         try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath,   Context.MODE_PRIVATE,null);

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            // For today's date (yyyyMMdd) and this profile, lists each DATADAILY badge that
            // matches an Employee badge, with a plain name and a "name (badge)" label. The two
            // subqueries pull any time and pieces already in ADDTIMEGROUP for the same badge,
            // profile and date, and fall back to "" so those columns come back as text; a missing
            // Misc becomes 'temp'.
            String strQuery = " SELECT DISTINCT 0 as _id, DD.BadgeID, B.Description as strJustEmployeeName, COALESCE(B.Misc,'temp') as Misc, B.Description || ' (' ||  B.BadgeID ||  ')' as strEmployeeName, " +
                    " COALESCE((SELECT COALESCE(strTime,'') FROM ADDTIMEGROUP WHERE strBadgeID = DD.BadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.strDate),'') as strTime, " +
                    " COALESCE((SELECT COALESCE(strPieces,'') FROM ADDTIMEGROUP WHERE strBadgeID = DD.BadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.strDate),'') as strPieces " +
                    " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' " +
                    " WHERE DD.strDate=? AND DD.strProfileID = ? ORDER BY B.Description";

            c = db.rawQuery(strQuery, new String[]{strOrderDate, strProfileID});

            // Rows get display IDs 1, 2, 3 in name order, because the query's _id is the constant
            // 0.
            int ID = 0;

            if (c != null && c.moveToFirst()) {
                do {
                    ID = ID + 1;
                    String BadgeID = c.getString(c.getColumnIndex("BadgeID")).toString();
                    String strJustEmployeeName = c.getString(c.getColumnIndex("strJustEmployeeName")).toString();
                    String Misc = c.getString(c.getColumnIndex("Misc")).toString();
                    String strEmployeeName = c.getString(c.getColumnIndex("strEmployeeName")).toString();
                    String strTime = c.getString(c.getColumnIndex("strTime")).toString();
                    String strPieces = c.getString(c.getColumnIndex("strPieces")).toString();
                    String strNotUpdate = "";

                    // A row that already has a saved time is marked "1" so onDone does not write
                    // it again.
                    if (!strTime.equals("")) {
                        strNotUpdate = "1";
                    }

                    AddTimeGroupCredit.add(new AddTimeGroupCredit("" + ID, BadgeID, strJustEmployeeName, Misc, strEmployeeName, strTime, strPieces, strNotUpdate));

                } while (c.moveToNext());
            }

        } catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        listAdapter = new ListAdapterAddTimeGroupCredit(this, AddTimeGroupCredit);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // The unsaved flag is reset after every reload, including one whose query raised an error.
        WinFunction.setPreference(this,"UpdatedAddTimeGroupCreditCount", "0");

    }

    /**
     * Returns the Value column of the OPTIONS row whose Entry equals the given name, or "" when
     * there is no such row or the read fails.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null && c.moveToFirst() ) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
        }
        catch (Exception e) {
        }
        finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return  RetVal;
    }

    /**
     * Makes the same unsaved check as the back handlers, but this path finishes without setting a
     * result.
     */
    public void onCancel(View v) {
        String updated = WinFunction.getPreference(this, "UpdatedAddTimeGroupCreditCount").toString();

        if(updated.equals("1")){

            new AlertDialog.Builder(this).setCancelable(false).setTitle("Confirmation").setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            }
                    ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();

        } else {
            finish();

        }
    }

    @Override
    public void onBackPressed() {

        String updated = WinFunction.getPreference(this, "UpdatedAddTimeGroupCreditCount").toString();

        if(updated.equals("1")){

            new AlertDialog.Builder(this).setCancelable(false).setTitle("Confirmation").setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent returnIntent = new Intent();
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            }
                    ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).show();

        } else {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();

        }
    }

    /**
     * Only rows without a saved time (strNotUpdate not "1") and with a non-empty time are written.
     * The success toast shows even when a row failed, since updateDataCount reports its own
     * errors, and the reload then marks the written rows as saved.
     */
    public void onDone(View v) {
        ArrayList<AddTimeGroupCredit> datas = listAdapter.getAddTimeGroupCredit();
        AddTimeGroupCredit data;

        for (int counter = 0; counter < datas.size(); counter++){
            data = datas.get(counter);

            if (!data.strNotUpdate.equals("1") ){
                if (!data.strTime.equals("")){
                 updateDataCount(data.BadgeID, data.strTime, data.strPieces, data.strJustEmployeeName, data.Misc);
                }
            }

        }

        Toast.makeText(this, "Data has been updated successfully!", Toast.LENGTH_LONG).show();

        displayListViewFromCursor();
    }

    /**
     * Inserts the entry into ADDTIMEGROUP and a text line into DATALOGS, then queues a RAWDATA
     * sequence: the time keys, a fixed marker, the badge, a second marker, the padded pieces and
     * the badge again.
     */
    public void updateDataCount(String strBadgeID, String strTime, String strPieces, String strEmployeeName, String strEmployeeID) {

        try {

            // Get current date in proper format
            final Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String myTimeStamp = sdf.format(new Date());
            String myDateTime = sdfDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,   Context.MODE_PRIVATE,null);

            db.execSQL("INSERT INTO ADDTIMEGROUP (strProfileID, strBadgeID, strTime, strPieces, dtmDate, dtmDateTime) " +
                    " VALUES(?, ?, ?, ?, ?, ?)", new Object[]{strProfileID, strBadgeID, strTime, strPieces, myTimeStamp, myDateTime});


            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String prmLogTeks = "Add Times : " + strTime + ", Pieces : " + strPieces + "  Profile : " + strProfileID + " - " + strEmployeeName + " " + strOrderDateTime;

            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2  = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(System.currentTimeMillis());

            String s = strDate2 + " " + myClockTime2;

            db.execSQL("insert into DATALOGS  (strDate, strLogTeks) VALUES(?, ?)", new Object[]{strOrderDate, prmLogTeks});
            db.close();


            // Colons are removed first, so "08:30" becomes "0830".
            String strOutputTime = strTime.replace(":","").trim();
            String formatLeftPad = "000000";
            String strData = "";

            // send each character of the time as a keypad code, skipping a leading zero
            for(int i = 0; i < strOutputTime.length(); i= i + 1 ) {
                String strKeypad = strOutputTime.substring(i, i + 1);
                // The test reduces to i == 0 and the character being "0": only a leading zero is
                // skipped, so "0830" queues 8, 3 and 0.
                if (!((i != 0) || !(strKeypad.equals("0")))){
                    continue;
                } else {
                    // Each key is "K" plus the character, with "." written as "D", then padded to
                    // six characters: "8" becomes "0000K8".
                    strData = "K" + strKeypad.replace(".","D");
                }

                if (strData.length() <= 6) {
                    strData = formatLeftPad.substring(strData.length()) +  strData;
                }
                // A minus sign and a decimal point are replaced by their own six-character codes
                // instead of the padded form.
                if (strData.equals("0000K-")){
                    strData = "00KNEG";
                } else if (strData.equals("0000KD")){
                    strData = "00KDEC";
                }

                intOffSet = intOffSet +  1;
                SaveData(strData, intOffSet);
            }

            //ADDTIMEGROUP
            strData = "0ADDTM";
            intOffSet = intOffSet +  1;
            SaveData(strData, intOffSet);

            strData = strBadgeID;
            intOffSet = intOffSet +  1;
            SaveData(strData, intOffSet);

            //CLR
            strData = "00KCAN";
            intOffSet = intOffSet +  1;
            SaveData(strData, intOffSet);

            //PIECES
            strData = strPieces + "K";

            String formatLeftPad_Decimal = "0000000000000";
            strData =  formatLeftPad_Decimal.substring(strData.length()) +  strData;

            intOffSet = intOffSet +  1;
            SaveData(strData, intOffSet);

            strData = strBadgeID;
            intOffSet = intOffSet +  1;
            SaveData(strData,intOffSet);

        } catch (Exception e) {

            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Returns the first Element listed in MsProfileElement for the badge, or "" when none is found
     * or the query fails.
     */
    public String GetProfileElement(String strRateBadgeID) {
        String RetVal = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,   Context.MODE_PRIVATE,null);

            Cursor c = db.rawQuery("SELECT DISTINCT Element FROM MsProfileElement WHERE BadgeID=? ", new String[]{strRateBadgeID});
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Element"));
            }
            c.close();

            db.close();
        }
        catch (Exception e) {
        }

        return RetVal;
    }

    /**
     * Does the same lookup as GetProfileID but returns the BadgeID column instead of ButtonID.
     */
    public String GetProfileBadgeID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();

            Cursor c = db.rawQuery("SELECT DISTINCT BadgeID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[]{strProfileDesc, strMisc});
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("BadgeID"));
            }
            c.close();

            db.close();
        }
        catch (Exception e) {
        }

        return RetVal;
    }

    /**
     * Inserts one unsent (Sent = 0) RAWDATA row and returns its row ID, or -1 if the write fails.
     * The timestamp is the current time plus Offset / 10 seconds as yyyyMMddHHmmss, followed by
     * the digit Offset % 10: offset 23 at 10:00:00 gives 10:00:02 and suffix 3, ending "1000023",
     * so up to ten rows per second stay in order.
     */
    private long SaveData(String UseValue, int Offset ) {
        long ret = -1;

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());

        myTimeStamp = myTimeStamp + (Offset % 10);

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();

        } catch(Exception ex) {
        }

        return ret;

    }

}
