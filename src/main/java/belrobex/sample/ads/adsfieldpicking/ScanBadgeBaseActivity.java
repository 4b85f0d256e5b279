package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Environment;
import android.view.KeyEvent;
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
 * The badge input that ScanBadgeActivity and ScanSingleActivity share, on activity_scan_badge: a
 * badge typed (OK or the keyboard's Done), read by the reader, an NFC tag (through MsMirror) or the
 * camera (request 888) is left-padded to 6 digits and looked up as an Employee row of BADGES (by
 * BadgeID, ButtonID or Misc); a found badge goes to OnEmployee. Also the RAWDATA, DATA, DATALOGS
 * and OPTIONS writes and reads both screens make.
 */
public abstract class ScanBadgeBaseActivity extends AppCompatActivity {
    String DBPath = "ADSBelroBex/";
    String DBFILE = "ADSBelroBexDB";

    EditText txtInput;
    TextView txtMessage;
    MediaPlayer mpError;

    private ReaderManager mReaderManager;
    private IntentFilter filter;
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;

    final String[] from = new String[]{"_id", "strLogTeks"};
    final int[] to = new int[]{R.id.txtLogID, R.id.txtLogText};

    private SQLiteDatabase mLogDb;
    private Cursor mLogCursor;

    /** A badge found in BADGES: its ButtonID, name (Description) and BadgeID. */
    abstract void OnEmployee(String strButtonID, String strEmployeeName, String strBadgeNo);

    /** Sets up the input, the reader's broadcasts and NFC; the screens call it in onCreate. */
    void InitBadgeInput() {
        mpError = MediaPlayer.create(this, R.raw.error);
        txtInput = (EditText) findViewById(R.id.txtScanBadgeInput);
        txtMessage = (TextView) findViewById(R.id.txtScanBadgeMessage);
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

    /** An empty prmBadgeID takes the typed input. */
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

        String strEmployeeName = "", strButtonID = "", strBadgeNo = "";
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)",
                    new String[]{strBadgeID, strBadgeID, strBadgeID});
            if (c.moveToFirst()) {
                strEmployeeName = c.getString(c.getColumnIndex("Description"));
                strButtonID = c.getString(c.getColumnIndex("ButtonID"));
                strBadgeNo = c.getString(c.getColumnIndex("BadgeID"));
            }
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
        OnEmployee(strButtonID, strEmployeeName, strBadgeNo);
    }

    /** The badge mapped to an NFC tag id in MsMirror, else the tag id left-padded to 12 digits. */
    public String getBadgeIDByNFC(String strNFC) {
        if (strNFC.length() < 12) {
            strNFC = "000000000000".substring(strNFC.length()) + strNFC;
        }
        String RetVal = "";
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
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
    long SaveData(String UseValue, int Offset) {
        long ret = -1;
        String myTimeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Offset;
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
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

    /** One DATA row; each pair of scan types (1-2, 3-4, 5-6) shares the group of its first type. */
    void InsertToDATA(String strBadgeID, int intType, String prmTime) {
        int intType2 = intType - (intType + 1) % 2;
        String strDateTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            db.execSQL("insert into DATA (BadgeID, WorkDate, StartTime, EndTime, ScanType, ScanTypeGroup, intMulti, strDateTime, intUpload) VALUES(?, ?, ?, ?, ?, ?, 1, ?, 0)",
                    new Object[]{strBadgeID, new SimpleDateFormat("yyyyMMdd").format(new Date()), prmTime, prmTime, intType, intType2, strDateTime2});
            db.close();
        } catch (Exception e) {
            Toast.makeText(this, "Scan not saved: " + e.toString(), Toast.LENGTH_LONG).show();
            if (mpError != null) mpError.start();
        }
    }

    void InsertToLogData(String prmBadgeID, String prmProfileID, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        String strDateTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            db.execSQL("insert into DATALOGS (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, 0, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[]{prmBadgeID, prmProfileID, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});
            db.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    /** Lists today's logs of the two scan types (the same twice for one), newest first. */
    void getLogData(int intScanType1, int intScanType2) {
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            c = db.rawQuery("SELECT _id, strLogTeks FROM DATALOGS WHERE ScanType IN (?, ?) AND strDate = ? ORDER BY _id DESC",
                    new String[]{String.valueOf(intScanType1), String.valueOf(intScanType2), new SimpleDateFormat("yyyyMMdd").format(new Date())});
        } catch (Exception e) {
            e.toString();
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(new SimpleCursorAdapter(this, R.layout.logs_record, c, from, to, 0));
        closeLogData();
        mLogCursor = c;
        mLogDb = db;
    }

    private void closeLogData() {
        if (mLogCursor != null) mLogCursor.close();
        if (mLogDb != null) mLogDb.close();
    }

    @Override
    protected void onDestroy() {
        closeLogData();
        if (mpError != null) mpError.release();
        super.onDestroy();
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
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
