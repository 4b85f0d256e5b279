package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the employees of one profile for today with their counted total, and credits the count
 * typed beside each one: on Done every filled row is written as a count of that employee
 * (DATACOUNTS, DATALOGS and the keypad records in RAWDATA), after the profile records.
 */
public class ProfileCreditCountActivity extends AppCompatActivity {

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private ListAdapterProfileCredit listAdapter;
    private ListView listView;
    protected String strProfileID = "";

    // The day credited, as DATACOUNTS.dtmDate (yyyyMMdd), DATALOGS.dtmDate (MM/dd/yyyy) and the
    // date part of DATALOGS.strDateTime2 (yyyy-MM-dd).
    protected String strOrderDate;
    protected String strDate;
    protected String strPostMarcDate;

    String strActiveLevel = "";
    ArrayList listLevelProfile = new ArrayList();
    int intOffSet = 0;

    ArrayList<ProfileCredit> ProfileCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_credit_count);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();

        InitScreen();
        displayListViewFromCursor();
    }

    /**
     * Today's date; ProfileCreditCountCorrectionActivity takes the picked date instead.
     */
    protected void InitDate() {
        Date now = new Date();
        strOrderDate = new SimpleDateFormat("yyyyMMdd").format(now);
        strDate = new SimpleDateFormat("MM/dd/yyyy").format(now);
        strPostMarcDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
    }

    public void InitScreen() {
        if (getIntent().hasExtra("EXTRA_PROFILE")) {
            strProfileID = getIntent().getExtras().getString("EXTRA_PROFILE").trim();
        }
        InitDate();

        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));

        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        txtInfoProfile.setText(strProfileID + " - " + strDate);
    }

    public String getActiveProfileLevel() {
        String strReturnResult = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null && c.moveToFirst()) {
                do {
                    strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).trim().toUpperCase() + ", ";
                } while (c.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return strReturnResult;
    }

    private void getLevelProfile() {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            if (c != null && c.moveToFirst()) {
                do {
                    String strLevel = c.getString(c.getColumnIndex("lvlName"));
                    if (!strLevel.contains("(")
                            && !strSkipLevel.contains(strLevel.trim().toUpperCase())
                            && (", " + strActiveLevel).contains(", " + strLevel.trim().toUpperCase() + ", ")) {
                        listLevelProfile.add(strLevel);
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
    }

    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();

            c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[]{strProfileDesc, strMisc});
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("ButtonID"));
            }
        } catch (Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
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
        if (item.getItemId() == R.id.action_back) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The employees with a scan or a count for the profile on the day, with the day's counted
     * total as the old count; new counts start blank.
     */
    private void displayListViewFromCursor() {
        ProfileCredit = new ArrayList<ProfileCredit>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            String strQuery = " SELECT DISTINCT 0 as _id, DD.strBadgeID, B.Description as strJustEmployeeName, COALESCE(B.Misc,'temp') as Misc, B.Description || ' (' ||  B.BadgeID ||  ')' as strEmployeeName, " +
                    " COALESCE((SELECT SUM(intCount) FROM DATACOUNTS WHERE strBadgeID = DD.strBadgeID AND strProfileID = DD.strProfileID AND dtmDate = DD.dtmDate),0) as intOldCount " +
                    " FROM ( SELECT BadgeID as strBadgeID, strProfileID, strDate as dtmDate FROM DATADAILY WHERE strDate=? AND strProfileID = ? " +
                    " UNION SELECT strBadgeID, strProfileID, dtmDate FROM DATACOUNTS WHERE dtmDate=? AND strProfileID = ? ) DD " +
                    " INNER JOIN BADGES B ON DD.strBadgeID = B.ButtonID AND B.Type1 = 'Employee' " +
                    " ORDER BY B.Description";

            c = db.rawQuery(strQuery, new String[]{strOrderDate, strProfileID, strOrderDate, strProfileID});
            int ID = 0;
            if (c != null && c.moveToFirst()) {
                do {
                    ID++;
                    ProfileCredit.add(new ProfileCredit("" + ID,
                            c.getString(c.getColumnIndex("strBadgeID")),
                            c.getString(c.getColumnIndex("strJustEmployeeName")),
                            c.getString(c.getColumnIndex("Misc")),
                            c.getString(c.getColumnIndex("strEmployeeName")),
                            c.getString(c.getColumnIndex("intOldCount")),
                            ""));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        listAdapter = new ListAdapterProfileCredit(this, ProfileCredit);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        WinFunction.setPreference(this, "UpdatedProfileCreditCount", "0");
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
        } catch (Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return RetVal;
    }

    /**
     * Asks before leaving when a count was typed and not saved; leaving passes RESULT_OK up.
     */
    @Override
    public void onBackPressed() {
        if (WinFunction.getPreference(this, "UpdatedProfileCreditCount").equals("1")) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("Confirmation").setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    public void onCancel(View v) {
        onBackPressed();
    }

    /**
     * Credits every filled count; a count that is not a number saves nothing.
     */
    public void onDone(View v) {
        ArrayList<ProfileCredit> datas = listAdapter.getProfileCredit();
        ArrayList<ProfileCredit> credits = new ArrayList<ProfileCredit>();
        for (ProfileCredit data : datas) {
            if (!data.intCount.trim().equals("")) {
                try {
                    Double.parseDouble(data.intCount.trim());
                } catch (NumberFormatException ex) {
                    Toast.makeText(this, "Count should be a number: " + data.strJustEmployeeName, Toast.LENGTH_LONG).show();
                    return;
                }
                credits.add(data);
            }
        }

        if (credits.size() > 0) {
            // profile records first, as a profile change writes them
            intOffSet = 0;
            String strDefaultCrew = GetOption("DefaultCrew").trim();
            if (!strDefaultCrew.equals("")) {
                SaveData(strDefaultCrew, ++intOffSet);
            }
            String[] partsProfile = strProfileID.split(",");
            for (int i = 0; i < partsProfile.length; i++) {
                String strPartID = GetProfileID(partsProfile[i], i + 1);
                ++intOffSet;
                if (!strPartID.equals("")) SaveData(strPartID, intOffSet);
            }

            for (ProfileCredit data : credits) {
                InsertToDATA(strProfileID, data.BadgeID, Double.parseDouble(data.intCount.trim()), data.strJustEmployeeName);
            }
            Toast.makeText(this, "Data has been updated successfully!", Toast.LENGTH_LONG).show();
        }

        displayListViewFromCursor();
    }

    /**
     * One count of intQty for the employee on the day: the DATACOUNTS and DATALOGS rows, then
     * "0000KC", a keypad record per character of the quantity and the badge in RAWDATA.
     */
    private void InsertToDATA(String strProfile, String strBadgeID, double intQty, String strNmEmployee) {
        String strLevel1 = "";
        try {
            String strProfilePack = GetOption("ProfilePack");
            if (!strProfilePack.equals("")) {
                int intIndexProfileChange = Integer.parseInt(strProfilePack.substring(0, 1));
                String[] partsProfile = strProfile.split(",");
                if (intIndexProfileChange <= partsProfile.length) {
                    strLevel1 = partsProfile[intIndexProfileChange - 1].trim();
                }
            }

            Date now = new Date();
            String myClockTime = new SimpleDateFormat("HH:mm:ss").format(now);
            String myClockTime1 = new SimpleDateFormat("HH:mm").format(now);
            String myDateTime = strOrderDate + new SimpleDateFormat("HHmmss").format(now);

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{strProfile, strBadgeID, intQty, strOrderDate, strLevel1, myClockTime, myDateTime});

            String prmLogTeks = "Credit Count : " + intQty + " - " + strNmEmployee + " " + strDate + " - " + myClockTime1;

            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, 10, ?, ?, 0)",
                    new Object[]{strBadgeID, strProfile, intQty, strOrderDate, myDateTime, strDate, myClockTime1, prmLogTeks, strPostMarcDate + " " + myClockTime});
            db.close();

            SaveData("0000KC", ++intOffSet);

            String strQty = "" + intQty;
            // Drop the decimal part of whole quantities
            if (strQty.endsWith(".0")) {
                strQty = strQty.substring(0, strQty.length() - 2);
            }
            String formatLeftPad = "000000";
            for (int i = 0; i < strQty.length(); i++) {
                String strData = "K" + strQty.substring(i, i + 1).replace(".", "D");
                SaveData(formatLeftPad.substring(strData.length()) + strData, ++intOffSet);
            }

            SaveData(strBadgeID, ++intOffSet);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One unsent RAWDATA record stamped with the credited day and the time now, Offset as the
     * last digit; each further ten moves the time one second later.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        String myTimeStamp = strOrderDate + new SimpleDateFormat("HHmmss").format(new Date(System.currentTimeMillis() + Offset / 10 * 1000L)) + Offset % 10;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception ex) {
        }
        return ret;
    }
}
