/*
 * Shows today's per-product counts for one profile, taken from the launching intent, and keeps
 * them in the DATACOUNTSPROFILE table of a SQLite database under external storage. onCreate reads
 * the profile in InitScreen, then CreateProfileProduct adds a zero-count row for each product
 * element of the last level, using InsertToProfileCount. After that, getCountInformationByProfile
 * binds today's rows to the list. Tapping a row opens UpdateFillQtyProfileActivity with request
 * code 7, and an OK result reloads the list. Each helper opens and closes its own connection,
 * except the list's connection, which stays in countDb while the adapter's cursor is in use.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FillQtyByProfileActivity extends AppCompatActivity {

    /**
     * Bound to the cursor from countDb; getCountInformationByProfile closes its cursor and
     * replaces the adapter on every reload.
     */
    private SimpleCursorAdapter adapter;
    private SimpleCursorAdapter dataAdapter;
    TextView txtProfile;
    TextView txtMessage;

    MediaPlayer mpLogin;
    MediaPlayer mpCount;
    MediaPlayer mpLogout;

    Uri MyNotification;
    private IntentFilter filter;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private BCRConfig mBCRConfig;
    private ReaderManager mReaderManager;
    private int mBCRManager;
    private String mBadge;
    private String mType1;
    private String mType2;
    private String mButton;
    private String mDescription;
    private String mMisc;
    private String mDetails;
    boolean fromBarcode;
    private String LastBadge;

    String strProfile;

    // NFC Variables
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    // Level build up
    String[] m_Levels;
    String[] m_ActiveProfile;

    String m_Clamshells;
    int m_ContinuousOn;
    int m_ClamDone;
    int m_ClamShellSize;
    boolean bInEmployee;


    private boolean mResumed = false;
    private boolean mWriteMode = false;

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    /**
     * Column i of the cursor is shown in view to[i]; the click handler reads these same three
     * views back, so both arrays must stay in the same order.
     */
    final String[] from = new String[] { "_id", "strProductID", "intCount" };
    final int[] to = new int[] { R.id.txtProfileCountViewID, R.id.txtProfileCountViewProductID, R.id.txtProfileCountViewCount };

    private ListView listView;
    /**
     * Kept open because SimpleCursorAdapter reads rows from the cursor as the list scrolls; it is
     * closed only when the list is reloaded.
     */
    private SQLiteDatabase countDb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_count_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run first: both CreateProfileProduct and the list query filter by strProfile, which
        // InitScreen sets.
        InitScreen();

        CreateProfileProduct();

        getCountInformationByProfile();

        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);
        mpCount = MediaPlayer.create(this, R.raw.filling_your_inbox);
    }

    /**
     * Works in two passes. The first collects level names in lvlOrder order and skips any name
     * containing "(". The last name kept then becomes the Misc filter for profile element badges.
     * For example, levels A, B(x), C give listLevel [A, C] and Misc "C". Each badge Description
     * other than "No Product" becomes a product row with count 0.
     */
    protected void CreateProfileProduct() {
        listLevel.clear();
        listResult.clear();
        listValue.clear();

        int intIdx = 0;

        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder" , null);
            if (c != null) {
                if  (c.moveToFirst()) {
                    do {
                        // Level name is stored in lvlName
                        if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(")) {
                            listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                        }
                    }while (c.moveToNext());
                }
            }

            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
            // Errors in the first pass are shown as a toast; if no level was collected, the second
            // pass is skipped.
            Toast.makeText(FillQtyByProfileActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            if (c != null) c.close();
            if (db != null && db.isOpen()) db.close();
        }

        intIdx = listLevel.size();

        if (intIdx > 0) {
            String strMisc = listLevel.get(intIdx - 1);
            try {
                String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

                db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
                c = db.rawQuery("SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' and Misc=?" , new String[] { strMisc });
                if (c != null) {
                    if  (c.moveToFirst()) {
                        do {
                            String strProductID = c.getString(c.getColumnIndex("Description")).toString();
                            if (!strProductID.equals("No Product")) {
                                // Insert into DB
                                InsertToProfileCount(strProfile, strProductID, 0D);
                            }
                        }while (c.moveToNext());
                    }
                }
                if (c != null) c.close();
                db.close();
            } catch (Exception e) {
                // Errors here, including one raised by the lookup inside InsertToProfileCount, end
                // the loop silently; products already inserted stay.
                if (c != null) c.close();
                if (db != null && db.isOpen()) db.close();
            }
        }

    }
    
    private void getCountInformationByProfile() {
        Cursor c = null;

        try {
            // An eight-digit year-month-day key, the same format InsertToProfileCount stores in
            // dtmDate, so only today's rows are listed.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new java.util.Date());

            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // The previous cursor and connection are closed before reopening, so repeated reloads
            // from onActivityResult do not pile up open handles.
            if (adapter != null && adapter.getCursor() != null) adapter.getCursor().close();
            if (countDb != null && countDb.isOpen()) countDb.close();
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            countDb = db;

            // If opening or querying throws, c stays null and the adapter below gets a null
            // cursor, so the list shows its empty view.
            c = db.rawQuery("SELECT _id, strProductID, intCount FROM DATACOUNTSPROFILE WHERE strProfileID = ? AND dtmDate = ?" , new String[] { strProfile, myTimeStamp });
            String[] columnNames = c.getColumnNames();
            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception e) {
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new SimpleCursorAdapter(this, R.layout.profile_count_view_record, c, from, to, 0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The row's values are read from its views rather than from the cursor; the _id shown goes
        // out as EXTRA_ID, and request code 7 is matched in onActivityResult.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) {
                TextView txtID = (TextView) view.findViewById(R.id.txtProfileCountViewID);
                TextView txtProductID = (TextView) view.findViewById(R.id.txtProfileCountViewProductID);
                TextView txtCount = (TextView) view.findViewById(R.id.txtProfileCountViewCount);

                String strProductID = txtProductID.getText().toString();
                String strCount = txtCount.getText().toString();
                String strID = txtID.getText().toString();

                Intent modify_intent = new Intent(getApplicationContext(), UpdateFillQtyProfileActivity.class);
                modify_intent.putExtra("EXTRA_PRODUCT_ID", strProductID);
                modify_intent.putExtra("EXTRA_COUNT", strCount);
                modify_intent.putExtra("EXTRA_PROFILE_ID", strProfile);
                modify_intent.putExtra("EXTRA_ID", strID);
                startActivityForResult(modify_intent, 7);

            }
        });
    }

    /**
     * Checks for today's row and then inserts, using two separate connections, so at most one row
     * per profile, product and date is added from here. The lookup is outside any try, so an
     * exception from it reaches the caller. An insert error is swallowed.
     */
    private void InsertToProfileCount(String strProfile, String strProductID, double intQty) {
        boolean bFound = false;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        String myTimeStamp = sdf.format(new java.util.Date());
        String myTimeTimeStamp = sdfTime.format(new java.util.Date(System.currentTimeMillis()));

        SQLiteDatabase db;
        String strNewDBPath;

        strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
        Cursor c2 = db.rawQuery("SELECT * FROM DATACOUNTSPROFILE WHERE strProfileID = ? AND strProductID = ? AND dtmDate = ?" , new String[] { strProfile, strProductID, myTimeStamp });
        if (c2 != null) {
            if  (c2.getCount() > 0) {
                bFound = true;
            }
            c2.close();
        }
        db.close();

        if (bFound == false) {
            try {
                strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

                db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
                db.execSQL("insert into DATACOUNTSPROFILE (strProfileID, strProductID, intCount, dtmDate) VALUES(?, ?, ?, ?)", new Object[] { strProfile, strProductID, intQty, myTimeStamp });
                db.close();
            } catch (Exception e) {
                String strErr = e.toString();
            }
        }
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" when there is no such
     * row or any error occurs.
     */
    public String GetOption(String UseOptionName) {
        SQLiteDatabase db;
        Cursor c;

        String RetVal = "";
        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
        }
        return RetVal;
    }

    @Override
    protected void onResume() {
        super.onResume();

        mResumed = true;
    }

    @Override
    protected void onDestroy() {
        if (mpLogin != null) mpLogin.release();
        if (mpLogout != null) mpLogout.release();
        if (mpCount != null) mpCount.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the fill_qty_menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fill_qty, menu);
        // Only the exact value "1" hides the correction item; a missing option gives "" and leaves
        // it visible.
        if (GetOption("DisableCountFix").equals("1")) {
            MenuItem item=menu.findItem(R.id.action_correction);
            item.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            FillQtyByProfileActivity.this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 only plays the count sound on OK; the result extra is read but not shown.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("result");
                mpCount.start();
            }
        }

        // A cancelled edit leaves the list as it is; only OK triggers a reload.
        if (requestCode == 7) {
            if(resultCode == RESULT_OK){
                getCountInformationByProfile();
            }
        }
    }

    public void InitScreen() {

        //global object
        txtProfile =  (TextView) findViewById(R.id.txtFillProfileInfo);
        txtMessage =  (TextView) findViewById(R.id.txtFillProfileMessage);

        //Extract filter by active Profile
        strProfile = getIntent().getExtras().getString("EXTRA_PROFILE");
        // Removes every "No Product;" occurrence; for example "No Product;P1" becomes "P1".
        strProfile = strProfile.replace("No Product;","");
        txtProfile.setText( strProfile);
    }

    /**
     * The high bit of the status byte selects UTF-16, otherwise UTF-8. For example, a status byte
     * of 0x02 means UTF-8 with a 2-byte language code, so the text starts at offset 3.
     */
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
        byte[] payload = record.getPayload();
        String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16"; // Get the Text Encoding
        // 0077 is also an octal mask on the status byte. The text starts right after the status
        // byte and that many language-code bytes.
        int languageCodeLength = payload[0] & 0077; // Get the Language Code length
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding); // Get the Text
    }

    /**
     * Writes each byte as two uppercase hex digits followed by a space, trailing space included;
     * for example {0x0A, 0xFF} gives "0A FF ".
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return (buf.toString());
    }

    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        // The byte is sign-extended to int before >>>, so the 0x0F mask is needed. For example,
        // byte 0xFF is -1, and (-1 >>> 4) & 0x0F is 15, which gives 'f'.
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return buf.toString();
    }

    /**
     * Expects 0 to 15; 10 to 15 map to 'a' to 'f', and the caller upper-cases the result.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9))
            return (char) ('0' + i);
        else
            return (char) ('a' + (i-10));
    }


    protected void RegisterNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Check if NFC is supported on Android device
        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            // FLAG_ACTIVITY_SINGLE_TOP makes a scanned tag return to this activity instead of
            // stacking a new copy.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);    // Create a PendingIntent object so the Android system can
            // populate it with the details of the tag when it is scanned.

            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);    // Declare intent filters to handle the intents that the architecture should
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };                // be alerted to when a tag is scanned.

            // Both filter arrays listen for ACTION_TAG_DISCOVERED, so neither narrows tags by NDEF
            // content.
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }
        mWriteMode = false;
    }

}
