package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Individual mode's working screen: an employee scans a badge (typed, reader, NFC tag or camera)
 * to scan in, and scans it again to scan out, as the review screen lists them (SLOGIN, 00SOUT).
 * Its settings menu leads to setup through AskPassword. Setup and SetupAdministrative bring it
 * back on save with FLAG_ACTIVITY_CLEAR_TOP and EXTRA_PARAM "CLOSE": it then closes, so the hub
 * below it is shown again.
 */
public class ScanSingleActivity extends AppCompatActivity {
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    EditText txtInput;
    TextView txtMessage;
    MediaPlayer mpError;
    MediaPlayer mpLogin;
    MediaPlayer mpLogout;

    private ReaderManager mReaderManager;
    private IntentFilter filter;
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;

    final String[] from = new String[]{"_id", "strLogTeks"};
    final int[] to = new int[]{R.id.txtLogID, R.id.txtLogText};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("CLOSE".equals(getIntent().getStringExtra("EXTRA_PARAM"))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_scan_badge);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Scan in / Scan out");

        mpError = MediaPlayer.create(this, R.raw.error);
        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);

        txtInput = (EditText) findViewById(R.id.txtScanBadgeInput);
        txtMessage = (TextView) findViewById(R.id.txtScanBadgeMessage);
        txtMessage.setText("Scan your badge");
        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ScanBadge("");
                }
                txtInput.requestFocus();
                return true;
            }
        });
        if (GetOption("DisableManualInput").equals("1")) {
            txtInput.setEnabled(false);
        }

        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");

        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter != null) {
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            mNdefExchangeFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        }

        getLogData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(myDataReceiver, filter);
        mReaderManager = ReaderManager.InitInstance(this);
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(myDataReceiver);
        if (mReaderManager != null) {
            mReaderManager.Release();
        }
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, AskPassword.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onOK(View v) {
        ScanBadge("");
    }

    public void onScanBarcodeClick(View v) {
        if (GetOption("UseGoogleScanner").equals("1")) {
            startActivityForResult(new Intent(this, ScanBarcodeGoogleActivity.class), 888);
        } else {
            startActivityForResult(new Intent(this, ScanBarcodeZxingActivity.class), 888);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == RESULT_OK) {
            ScanBadge(data.getStringExtra("barcode"));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String contents = "";
            for (byte b : tag.getId()) {
                contents += String.format("%02X", b);
            }
            if (contents.length() > 12) {
                contents = contents.substring(contents.length() - 12);
            }
            ScanBadge(getBadgeIDByNFC(contents));
        }
    }

    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = intent.getStringExtra("Decoder_Data");
            if (barcode != null) {
                ScanBadge(barcode.trim());
            }
        }
    };

    /**
     * An empty prmBadgeID takes the typed input; short badges are left-padded to 6 digits. A badge
     * with an open DATADAILY row today scans out, any other scans in.
     */
    public void ScanBadge(String prmBadgeID) {
        String strBadgeID = prmBadgeID.trim().equals("") ? txtInput.getText().toString().trim() : prmBadgeID.trim();
        txtInput.setText("");
        txtInput.requestFocus();

        if (strBadgeID.equals("")) {
            txtMessage.setText("You should fill badge!");
            return;
        }
        if (strBadgeID.length() < 6) {
            strBadgeID = "000000".substring(strBadgeID.length()) + strBadgeID;
        }

        String strOrderDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String strEmployeeName = "", strButtonID = "", strBadgeNo = "";
        boolean bScanOut = false;
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)",
                    new String[]{strBadgeID, strBadgeID, strBadgeID});
            if (c.moveToFirst()) {
                strEmployeeName = c.getString(c.getColumnIndex("Description"));
                strButtonID = c.getString(c.getColumnIndex("ButtonID"));
                strBadgeNo = c.getString(c.getColumnIndex("BadgeID"));
            }
            c.close();
            c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new String[]{strButtonID, strOrderDate});
            bScanOut = c.getCount() > 0;
            c.close();
            db.close();
        } catch (Exception ex) {
            ex.toString();
        }

        if (strButtonID.equals("")) {
            String strMessage = "Data not found";
            txtMessage.setText(strMessage);
            Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
            if (mpError != null) mpError.start();
            return;
        }

        String myClockTime = new SimpleDateFormat("HH:mm").format(new Date());
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        String strOrderDateTime = new SimpleDateFormat("yyyyMMddkkmmss").format(new Date());
        String strLog = (bScanOut ? "Logout - " : "Login - ") + strEmployeeName + " (" + strBadgeNo + ") " + strDate + " - " + myClockTime;

        SaveData(bScanOut ? "00SOUT" : "SLOGIN", 0);
        SaveData(strButtonID, 1);
        InsertToDailyData(strButtonID, bScanOut, strOrderDate, strDate, myClockTime);
        InsertToDATA(strButtonID, bScanOut ? 2 : 1, myClockTime);
        InsertToLogData(strButtonID, strOrderDate, strOrderDateTime, strDate, myClockTime, bScanOut ? 2 : 1, strLog);

        MediaPlayer mp = bScanOut ? mpLogout : mpLogin;
        if (mp != null) mp.start();
        txtMessage.setText(strLog);
        Toast.makeText(this, strLog, Toast.LENGTH_LONG).show();
        getLogData();
    }

    /** The badge mapped to an NFC tag id in MsMirror, else the tag id left-padded to 12 digits. */
    public String getBadgeIDByNFC(String strNFC) {
        if (strNFC.length() < 12) {
            strNFC = "000000000000".substring(strNFC.length()) + strNFC;
        }
        String RetVal = "";
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            Cursor c = db.rawQuery("SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1", new String[]{strNFC});
            if (c.moveToFirst()) {
                RetVal = c.getString(0);
            }
            c.close();
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return RetVal.equals("") ? strNFC : RetVal;
    }

    /** One unsent RAWDATA row; the stamp is yyyyMMddHHmmss plus the offset digit, which keeps the order. */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        String myTimeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Offset;
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return ret;
    }

    /**
     * Scan in starts the badge's row of the day under the current profile (preference strProfileID)
     * and notes the profile in today's MsProfile; scan out sets EndScan on its open rows.
     */
    private void InsertToDailyData(String prmBadgeID, boolean bScanOut, String prmStrDate, String prmDtmDate, String prmStrTime) {
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            if (bScanOut) {
                db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''",
                        new Object[]{prmStrTime, prmBadgeID, prmStrDate});
            } else {
                String strProfileID = WinFunction.getPreference(this, "strProfileID");
                db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch, strProfileID) VALUES(?, ?, ?, ?, '', '', '', '', '', ?)",
                        new Object[]{prmBadgeID, prmStrDate, prmDtmDate, prmStrTime, strProfileID});
                db.execSQL("insert into MsProfile (strProfileID, strDate) SELECT ?, ? WHERE NOT EXISTS (SELECT 1 FROM MsProfile WHERE strProfileID = ? AND strDate = ?)",
                        new Object[]{strProfileID, prmStrDate, strProfileID, prmStrDate});
            }
            db.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    /** One DATA row: scan type 1 (in) or 2 (out), both in group 1. */
    private void InsertToDATA(String strBadgeID, int intType, String prmTime) {
        String strDateTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            db.execSQL("insert into DATA (BadgeID, WorkDate, StartTime, EndTime, ScanType, ScanTypeGroup, intMulti, strDateTime, intUpload) VALUES(?, ?, ?, ?, ?, 1, 1, ?, 0)",
                    new Object[]{strBadgeID, new SimpleDateFormat("yyyyMMdd").format(new Date()), prmTime, prmTime, intType, strDateTime2});
            db.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    private void InsertToLogData(String prmBadgeID, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        String strDateTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            db.execSQL("insert into DATALOGS (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, '', 0, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[]{prmBadgeID, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});
            db.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    /** Today's scan in and scan out logs, newest first. */
    private void getLogData() {
        Cursor c = null;
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            c = db.rawQuery("SELECT _id, strLogTeks FROM DATALOGS WHERE ScanType IN (1, 2) AND strDate = ? ORDER BY _id DESC",
                    new String[]{new SimpleDateFormat("yyyyMMdd").format(new Date())});
        } catch (Exception e) {
            e.toString();
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(new SimpleCursorAdapter(this, R.layout.logs_record, c, from, to, 0));
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, 0, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            c.close();
            db.close();
        } catch (Exception e) {
            e.toString();
        }
        return RetVal == null ? "" : RetVal;
    }
}
