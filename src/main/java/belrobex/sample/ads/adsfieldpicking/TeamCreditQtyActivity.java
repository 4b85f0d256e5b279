/*
 * Shows the team, profile and member count passed by intent and lists the pack elements from
 * BADGES that match the level chosen in OPTIONS. On save, it checks that a pack is selected and
 * the quantity is positive before writing anything. InsertToDATA writes DATACOUNTS, DATALOGS and
 * the LastReceipt option in one database session, then appends RAWDATA rows through SaveData,
 * which opens its own session for each row. listPackID and listPack are filled together, so one
 * list position indexes both. RESULT_OK is set only after InsertToDATA returns without throwing.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Credits a quantity of one pack to a team, after ProfileTeamActivity has saved the profile picks.
 * It writes the DATACOUNTS row that TeamMainActivity's Total view shows (strTeamID and strBadgeID
 * are the team button, strLevel1 the pack's ButtonID), its DATALOGS entry and RAWDATA keypad rows,
 * and keeps the receipt text in OPTIONS LastReceipt for TeamMainActivity's print menu.
 */
public class TeamCreditQtyActivity extends AppCompatActivity {

    /**
     * DBPath and DBFILE are joined under the external-storage root into the database path used by
     * every query here.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private String prmProfileID = "";
    private String prmTeamID = "";
    private String prmTeamButton = "";
    private String prmCount = "";

    /**
     * Parallel to listPack: the entry at each position is the ButtonID of the description at the
     * same position.
     */
    private List<String> listPackID = new ArrayList<String>();
    private List<String> listPack = new ArrayList<String>();

    ListView listPackView;
    EditText txtQty;
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_credit_qty);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        // These extras are used as given; a missing one becomes null and reads as "null" in the
        // labels, log and receipt text.
        prmProfileID = intent.getStringExtra("EXTRA_PROFILEID");
        prmTeamID = intent.getStringExtra("EXTRA_TEAMID");
        prmTeamButton = intent.getStringExtra("EXTRA_TEAMBUTTON");
        prmCount = intent.getStringExtra("EXTRA_COUNT");

        ((TextView) findViewById(R.id.txtTeamID)).setText(prmTeamButton + " - " + prmTeamID);
        ((TextView) findViewById(R.id.txtProfile)).setText(prmProfileID);
        ((TextView) findViewById(R.id.txtCount)).setText(prmCount);
        txtQty = (EditText) findViewById(R.id.txtQty);
        txtMessage = (TextView) findViewById(R.id.txtMessage);

        // The lists are filled before the adapter wraps listPack, so the rows appear on first
        // display.
        getPackList();
        listPackView = (ListView) findViewById(R.id.listView1);
        // Single choice lets onSaveClick read the picked row with getCheckedItemPosition.
        listPackView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listPackView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, listPack));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The elements of the pack level named by OPTIONS ProfilePack ("position-level"). */
    private void getPackList() {
        // For a value such as "3 - Size", split gives "3 " and " Size", and the trimmed second
        // part "Size" becomes the level. Without a "-", the level is "" and only elements with an
        // empty Misc match.
        String[] strPack = GetOption("ProfilePack").split("-");
        String strMiscPack = strPack.length > 1 ? strPack[1].trim() : "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // DISTINCT on the ButtonID and Description pair, sorted by Description, which gives
            // the display order.
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' and Misc=? ORDER BY Description",
                    new String[]{strMiscPack});
            if (c.moveToFirst()) {
                do {
                    // Column 0 (ButtonID) and column 1 (Description) are appended in the same
                    // pass, which keeps the two lists aligned.
                    listPackID.add(c.getString(0));
                    listPack.add(c.getString(1));
                } while (c.moveToNext());
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
    }

    public void onSaveClick(View v) {
        // INVALID_POSITION when no row is checked.
        int intPack = listPackView.getCheckedItemPosition();
        double dblQty = 0;
        try {
            // Empty or unparsable text, such as "1,5", leaves 0, which the check below rejects.
            dblQty = Double.parseDouble(txtQty.getText().toString().trim());
        } catch (NumberFormatException e) {
        }
        if (intPack == ListView.INVALID_POSITION) {
            txtMessage.setText("Select a pack first!");
        } else if (dblQty <= 0) {
            txtMessage.setText("Quantity must be more than 0!");
        } else {
            try {
                // The checked position selects both the ButtonID and the description of the same
                // row.
                InsertToDATA(listPackID.get(intPack), listPack.get(intPack), dblQty);
                Toast.makeText(this, "Data has been saved successfully", Toast.LENGTH_LONG).show();
                setResult(RESULT_OK, new Intent());
                finish();
            } catch (Exception e) {
                // Shows the exception text and keeps the screen open, so the save can be tried
                // again.
                txtMessage.setText(e.toString());
            }
        }
    }

    /**
     * intQty is a double despite its name; fractional quantities are accepted.
     */
    private void InsertToDATA(String strPackID, String strPack, double intQty) {
        // Each stamp below formats its own new Date, so stamps taken across a second boundary can
        // differ by one second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String myTimeStamp = sdf.format(new Date());
        String myClockTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        String myDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        String myClockTime1 = new SimpleDateFormat("HH:mm").format(new Date());
        String strDateTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // Drops a trailing ".0": 5.0 becomes "5", while 2.5 stays "2.5".
        String strQty = (intQty + "").replaceAll("\\.0$", "");
        String strTeam = prmTeamButton + " - " + prmTeamID;
        String prmLogTeks = "Count : " + strQty + " - " + strTeam + " " + strDate + " - " + myClockTime1;

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        // The team button fills both strBadgeID and strTeamID. dtmDate here is yyyyMMdd and
        // dtmTime is HH:mm:ss.
        db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime, strTeamID) VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{prmProfileID, prmTeamButton, intQty, myTimeStamp, strPackID, myClockTime, myDateTime, prmTeamButton});
        // Logged with ScanType 10. Here dtmDate is MM/dd/yyyy and dtmTime is HH:mm, unlike the
        // DATACOUNTS row above.
        db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, 10, ?, ?, 0)",
                new Object[]{prmTeamButton, prmProfileID, intQty, myTimeStamp, myDateTime, strDate, myClockTime1, prmLogTeks, strDateTime2});

        // The text ends with three line breaks after the Qty line.
        String strReceipt = "TEAM CREDIT\n" + strDate + " " + myClockTime1 + "\nTeam : " + strTeam + "\nMembers : " + prmCount
                + "\nProfile : " + prmProfileID + "\nPack : " + strPack + "\nQty : " + strQty + "\n\n\n";
        ContentValues values = new ContentValues();
        values.put("Value", strReceipt);
        // update returns the number of changed rows. 0 means no LastReceipt row exists yet, so one
        // is inserted with Entry added.
        if (db.update("OPTIONS", values, "Entry=?", new String[]{"LastReceipt"}) == 0) {
            values.put("Entry", "LastReceipt");
            db.insert("OPTIONS", null, values);
        }
        // Closed before the SaveData calls, each of which reopens the database for its own row.
        db.close();

        // RAWDATA: the pack, the keypad entry of the quantity, then the team
        SaveData(strPackID);
        // A fixed "0000KC" marker row comes before the quantity keystrokes.
        SaveData("0000KC");
        // Each character becomes "K" plus that character, with "." written as "D", left-padded
        // with zeros to 6 characters. For example, "2.5" gives "0000K2", "0000KD" and "0000K5".
        for (int i = 0; i < strQty.length(); i++) {
            String strData = "K" + strQty.substring(i, i + 1).replace(".", "D");
            SaveData("000000".substring(strData.length()) + strData);
        }
        // The team button row comes last, after the quantity rows.
        SaveData(prmTeamButton);
    }

    /**
     * Returns the new row id, or -1 when the insert fails or throws.
     */
    private long SaveData(String UseValue) {
        long ret = -1;
        // The same 15-character shape as in SaveClamshell: a 14-digit stamp followed by "0".
        String myTimeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "0";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Reads the OPTIONS Value for an Entry; returns "" for a missing row, a NULL value or any
     * failure.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select Value from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c.moveToFirst()) {
                RetVal = c.getString(0);
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
        return RetVal == null ? "" : RetVal;
    }
}
