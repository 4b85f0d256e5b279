/*
 * Runs a portrait scanning screen that turns barcode reads, NFC tag IDs and typed entries into
 * rows of a RAWDATA table in an SQLite file under external storage. Every input first goes through
 * GetTagStatus. That method either consumes the input for a pending pallet prompt, or fills the
 * mType1/mButton/mDescription/mMisc/mDetails fields from the BADGES/DETAILS tables or from the
 * input's shape. Only a return of 1 leads to RunTouch, which acts on those fields, so the two must
 * run in that order. Clamshell codes scanned after an employee badge, and ticket codes at any
 * time, are collected in m_Clamshells until m_ClamShellSize distinct codes arrive or the batch is
 * ended early; then the codes are saved with staggered timestamps and a sound plays.
 * WaitingPalletQty, m_ContinuousOn and m_ClamDone carry this flow between calls.
 */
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
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cipherlab.barcode.ReaderManager;
import com.cipherlab.barcode.decoder.ClResult;
import com.cipherlab.barcode.decoder.Enable_State;
import com.cipherlab.barcode.decoder.KeyboardEmulationType;
import com.cipherlab.barcode.decoder.TriggerType;
import com.cipherlab.barcode.decoderparams.ReaderOutputConfiguration;
import com.cipherlab.barcode.decoderparams.UserPreference;
import com.zallalio.barcode.BCRConfig;
import com.zallalio.barcode.BCRManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TicketActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended to the external storage directory to give the one database
     * file that every read and write in this class opens and closes per call.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Number of distinct codes that completes a batch; starts at 8 and can be replaced by a
     * "{CLAMSHELLSIZE}n" or "PALLETn" details value or by a typed pallet quantity.
     */
    int m_ClamShellSize;
    /**
     * Level names from the LEVELS table in lvlOrder order, index-aligned with m_ActiveProfile;
     * slots beyond the rows loaded stay null.
     */
    String[] m_Levels;
    String[] m_ActiveProfile;
    /**
     * Batch codes, each terminated by ";", e.g. "1234567890;2345678901;"; the parsers in
     * SaveClamshells and FormatClamshells rely on that terminator.
     */
    String m_Clamshells;
    /**
     * 1 while a batch is open and the reader is in continuous mode; the receiver re-fires the soft
     * trigger after each read only while this is 1.
     */
    int m_ContinuousOn;
    /**
     * Set to 1 once a batch has been saved, so that the next UpdateClamshell starts a new list;
     * until then the saved codes stay visible.
     */
    int m_ClamDone;
    /**
     * Padded ID of the last tag that reached the database lookup, used to drop an immediate repeat
     * of the same tag.
     */
    private String LastBadge;

    Uri MyNotification;

    /**
     * Prompt state read by GetTagStatus: 0 normal, -1 the next integer input becomes the batch
     * size, -2 the next non-empty input is stored as a pallet ID.
     */
    private int WaitingPalletQty;

    boolean fromBarcode;

    /**
     * True after an Employee badge; while it is true CLAMSHELL codes join the batch, otherwise
     * each is saved on its own. Profile and unrecognised types reset it.
     */
    boolean bInEmployee;

    /**
     * Fields filled by GetTagStatus and read by RunTouch; they describe the most recent accepted
     * input.
     */
    private String mType1;
    private String mType2;
    private String mBadge;
    private String mButton;
    private String mDescription;
    private String mMisc;
    private String mDetails;

    String strProfile;

    NfcAdapter mNfcAdapter;

    private ReaderManager mReaderManager;
    /**
     * Selects the reader backend: 0 drives ReaderManager, 1 drives BCRManager; onCreate sets 0.
     */
    private int mBCRManager;
    private IntentFilter filter;

    private BCRConfig     mBCRConfig;

    private boolean          mResumed            = false;
    private boolean          mWriteMode          = false;
    /**
     * Foreground-dispatch intent that sends tag discoveries back to this activity with SINGLE_TOP,
     * so they arrive in onNewIntent instead of starting a new instance.
     */
    PendingIntent                       mNfcPendingIntent;
    IntentFilter[]                      mNdefExchangeFilters;
    IntentFilter[]                      mWriteTagFilters;
    /**
     * Handles decoded data from both reader backends plus the reader service's connect notice; the
     * two data actions of the first backend are handled identically.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)) {
                String data = intent.getStringExtra("Decoder_Data");
                // A status of 1 means GetTagStatus filled the m-fields and RunTouch must act on
                // them; 0 means the input was consumed or was a repeat.
                if (GetTagStatus(data.trim())==1)
                {
                    RunTouch();
                }

                // In continuous batch mode the next scan is triggered 25 ms later; the runnable
                // checks the flag again because the batch may have been ended in between.
                if (m_ContinuousOn == 1) {
                    Handler handlerTimer = new Handler();
                    handlerTimer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (m_ContinuousOn==1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    },25);
                }

            } else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                String data = intent.getStringExtra("Decoder_Data");
                if (GetTagStatus(data.trim())==1)
                {
                    RunTouch();
                }
                if (m_ContinuousOn == 1) {
                    Handler handlerTimer = new Handler();
                    handlerTimer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (m_ContinuousOn==1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    },25);
                }
            } else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action)) {
                // Turning off keyboard emulation makes scans arrive only through this broadcast
                // rather than also being typed into the focused txtInput.
                mReaderManager.GetReaderType();
                ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(settings);
                settings.enableKeyboardEmulation = KeyboardEmulationType.None;
                mReaderManager.Set_ReaderOutputConfiguration(settings);

                // Starts in level-trigger mode with a 3000 ms laser time and continuous mode off;
                // UpdateClamshell later switches to continuous mode for a batch.
                if (null != mReaderManager && 0 == mBCRManager) {
                    UserPreference upSettings = new UserPreference();
                    mReaderManager.Get_UserPreferences(upSettings);
                    upSettings.triggerMode = TriggerType.LevelMode;
                    upSettings.laserOnTime = 3000;
                    mReaderManager.Set_UserPreferences(upSettings);
                    m_ContinuousOn=0;
                }
            }
            else if("android.intent.action.bcr.newdata".equals(action))
            {
                // Only the string form of the read is passed on; the byte, type and encoding
                // extras are read but not used.
                byte[]  barcode = intent.getByteArrayExtra("com.zallalio.barcode.data");
                int     barcodeType = intent.getIntExtra("com.zallalio.barcode.type", -1);
                String  barcodeStr = intent.getStringExtra("com.zallalio.barcode.string");
                String  barcodeEncoding = intent.getStringExtra("com.zallalio.barcode.encoding");

                if (GetTagStatus(barcodeStr.trim())==1) {
                    RunTouch();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Default batch size used until a details value or typed quantity overrides it.
        m_ClamShellSize=8;
        m_Levels = new String[12];
        m_ActiveProfile = new String[12];
        m_Clamshells="";
        m_ClamDone=0;
        // m_Levels and m_ActiveProfile must be allocated first, because LoadLevels fills both.
        LoadLevels();
        MyNotification = null;

        WaitingPalletQty=0;

        LastBadge="";

        bInEmployee=false;

        mType2="";
        mType1="";
        mBadge="";
        mButton="";
        mDescription="";
        mMisc="";
        mDetails="";

        // Get the textbox
        EditText txtInput= (EditText) findViewById(R.id.txtInput);

        // The reader instance must exist before the receiver is registered, since the
        // SERVICE_CONNECTED branch calls it.
        mReaderManager = ReaderManager.InitInstance(this);
        mBCRManager=0;

        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        filter.addAction("android.intent.action.bcr.newdata");
        registerReceiver(myDataReceiver, filter);

        m_ContinuousOn=0;


        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            if (!mNfcAdapter.isEnabled()) {
                txtInput.setText("NFC is disabled.");
            } else {
                txtInput.setText("NFC is ENABLED.");
            }

            // Both filter arrays match plain tag discovery, so any tag type is delivered through
            // this pending intent.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mNdefExchangeFilters = new IntentFilter[]{ndefDetected};

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[]{tagDetected};
        }

        mWriteMode = false;

        Intent intent    = getIntent();
        Bundle extras   = intent.getExtras();
        // The launching intent must carry extras with EXTRA_PROFILE; the value is shown in the
        // profile field by ResetScreen.
        strProfile = extras.getString("EXTRA_PROFILE");

        ResetScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;

        // If the activity itself was started by a tag, the tag ID is shown as spaced hex, e.g. "04
        // A1 ".
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(getIntent().getAction())) {
            Toast.makeText(this,bytesToHex(getIntent().getByteArrayExtra(NfcAdapter.EXTRA_ID)),Toast.LENGTH_LONG).show();
        }

        // Foreground dispatch routes tags to onNewIntent while this activity is in front.
        if(mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myDataReceiver);
        // Only the ReaderManager backend is released here, matching the one backend onCreate
        // initialises.
        if (null != mReaderManager && 0 == mBCRManager) {
            mReaderManager.Release();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Clears input and result fields and restores the profile name given at launch.
     */
    public void ResetScreen() {
        TextView etDesc = (TextView) findViewById(R.id.txtDescription);
        TextView etMisc = (TextView) findViewById(R.id.txtMisc);
        TextView etCount = (TextView) findViewById(R.id.txtCount);
        EditText txtInput = (EditText) findViewById(R.id.txtInput);
        TextView etProfile = (TextView) findViewById(R.id.txtProfileName);
        txtInput.setText("");
        etDesc.setText("");
        etMisc.setText("");
        etCount.setText("");
        etProfile.setText(strProfile);
        txtInput.requestFocus();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // The tag ID becomes unspaced uppercase hex, e.g. bytes 0x04,0xA1 give "04A1", which
            // GetTagStatus then pads to 12 characters.
            String contents = bytesToHex(tag.getId()).replace(" ","");

            fromBarcode=false;

            if (GetTagStatus(contents)==1)
            {
                RunTouch();
            }
        }
    }

    /**
     * Acts on the fields GetTagStatus just filled: it first applies batch-size hints from
     * mDetails, then branches on mType1, and finally logs every type except CLAMSHELL and TICKET
     * as a raw row.
     */
    public void RunTouch() {
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setCalendar(myCal);
        String myDate = sdf.format(myCal.getTime());

        SimpleDateFormat sdfTime = new SimpleDateFormat("hhmmss");
        sdfTime.setCalendar(myCal);
        String myTime = sdfTime.format(myCal.getTime()) + "0";

        TextView etProfile = (TextView) findViewById(R.id.txtProfileName);
        TextView etDesc = (TextView) findViewById(R.id.txtDescription);
        TextView etMisc = (TextView) findViewById(R.id.txtMisc);
        TextView etCount = (TextView) findViewById(R.id.txtCount);

        etCount.setBackgroundColor(Color.WHITE);
        etCount.invalidate();

        // "{CLAMSHELLSIZE}" is 15 characters, so the size is read only when the marker starts the
        // text, e.g. "{CLAMSHELLSIZE}12" gives 12.
        if (mDetails.contains("{CLAMSHELLSIZE}") && isInteger(mDetails.substring(15))) {
            m_ClamShellSize = Integer.parseInt(mDetails.substring(15));
        }

        // "PALLET" is 6 characters: "PALLET24" sets size 24 and shows "24"; "PALLET0" or plain
        // "PALLET" sets WaitingPalletQty to -1 so the next integer typed or scanned becomes the
        // size.
        if (mDetails.contains("PALLET")) {
            if (mDetails.length() > 6) {
                if (isInteger(mDetails.substring(6))) {
                    m_ClamShellSize = Integer.parseInt(mDetails.substring(6));
                    mMisc = String.format("%d", m_ClamShellSize);
                    if (m_ClamShellSize == 0) {
                        WaitingPalletQty = -1;
                        mMisc = "Enter Pallet Qty:";
                    }
                }
            } else {
                mMisc = "Enter Pallet Qty:";
                WaitingPalletQty = -1;
            }
        }

        // Opening an employee batch clears any old codes; EndClamshells then replaces the
        // description with the "Scan Pallet ID" prompt and sets WaitingPalletQty to -2.
        if (mType1.equals("Employee")) {
            etDesc.setText(mDescription);
            etMisc.setText(mMisc);
            ClearClamshells();
            EndClamshells();
            etCount.setText("");
            bInEmployee = true;
        } else if (mType1.equals("CANCELCLAMSHELLS")) {
            // Reuses the cancel handler with the cancel button as its view, which it only needs
            // for haptic feedback.
            onCancelShells(findViewById(R.id.imageButtonCancel));
        } else if (mType1.equals("ENDEARLYCLAMSHELLS")) {
            // onOK ends the batch early only when the input box is empty; any text in the box is
            // processed as a new scan instead.
            onOK(findViewById(R.id.imageButtonOK));
        } else if (mType1.equals("Profile") && (mType2.equals("Element") || mType2.equals("Single Pass"))) {

            // mMisc carries the level name here, so the profile name goes into the slot of the
            // matching level.
            UpdateProfile(mDescription, mMisc);

            etProfile.setText(FormatProfile());
            bInEmployee = false;
        } else if (mType1.equals("TICKET")) {
            // Tickets join the batch whether or not an employee badge was scanned.
            UpdateClamshell(mButton);
            etCount.setText(FormatClamshells());
            try {
                etCount.invalidate();
                Thread.sleep(50);
                etCount.invalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } else if (mType1.equals("CLAMSHELL")) {
            if (bInEmployee) {
                UpdateClamshell(mButton);
                etCount.setText(FormatClamshells());
                try {
                    etCount.invalidate();
                    Thread.sleep(50);
                    etCount.invalidate();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // A clamshell outside an employee batch is shown and saved as a single raw row.
                etDesc.setText(mButton);
                etMisc.setText("");
                etCount.setText("");

                SaveData(mButton, 0);
            }
        } else {
            etDesc.setText(mDescription);
            etMisc.setText(mMisc);
            etCount.setText("");
            bInEmployee = false;
        }
        // CLAMSHELL and TICKET are the only types not logged here; their rows are written by
        // SaveClamshells or by the single save above.
        if (!mType1.equals("CLAMSHELL") && !mType1.equals("TICKET")) {
            SaveData(mButton, 0);
        }
    }

    /**
     * Each byte becomes two uppercase hex digits plus a trailing space, e.g. {0x0A, 0xFF} gives
     * "0A FF ".
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return buf.toString();
    }

    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        // The byte is sign-extended before >>>, but masking with 0x0F keeps only the high nibble,
        // so 0xFF still gives 15.
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return buf.toString();
    }

    /**
     * Valid for 0 to 15; letters come out lowercase and bytesToHex uppercases them.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9))
            return (char) ('0' + i);
        else
            return (char) ('a' + (i-10));
    }
    /**
     * Writes one row per character with the same timestamp: "." becomes "00KCAN", any other
     * character c becomes "0000K" + c, e.g. "5" gives "0000K5".
     */
    private void SaveKeypadData(String UseKeypad) {
        int Count;
        for (Count=0;Count<UseKeypad.length();Count++) {
            if (UseKeypad.substring(Count,Count+1).equals(".")) {
                SaveData("00KCAN",0);
            } else {
                String SaveValue = "0000K" + UseKeypad.substring(Count,Count+1);
                SaveData(SaveValue,0);
            }
        }
    }

    /**
     * Writes one batch code as two or three rows sharing a timestamp and returns the last row ID,
     * or -1 if an exception occurs. The tens of Offset add seconds and the units become a 15th
     * digit, e.g. Offset 23 adds 2 s and appends "3".
     */
    private long SaveDataV2(String UseValue, int Offset) {
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        int inc_second;
        int inc_offset;

        long ret=-1;

        inc_second = Offset/10;
        inc_offset = Offset-(inc_second*10);
        if (Offset>=10) {
            myCal.add(Calendar.SECOND, inc_second);
        }
        sdf.setCalendar(myCal);
        String myTimeStamp = sdf.format(myCal.getTime());

        myTimeStamp = myTimeStamp + inc_offset;

        try {
            String strNewDBPath = String.valueOf(Environment.getExternalStorageDirectory()) + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            String badgeID = "";

            int intClamz=0;

            // Codes of 10 or more characters skip the raw-value row and instead yield an ID from
            // the fifth character on, e.g. "1234567890" gives "567890".
            if (UseValue.length() >= 10) {
                intClamz = 1;
                badgeID = UseValue.substring(4);
            }


            if (intClamz == 0) {
                ContentValues values = new ContentValues();
                values.put("TimeStamp", myTimeStamp);
                values.put("Value", UseValue);
                values.put("Sent", 0);
                ret = db.insert("RAWDATA", null, values);
            }
            String formatLeftPad="000000000000";

            // Left-pads to 12 with zeros, e.g. "567890" becomes "000000567890"; a code shorter
            // than 10 leaves the ID empty, so the row is twelve zeros.
            if (badgeID.length() < 12) {
                badgeID = formatLeftPad.substring(badgeID.length()) + badgeID;
            }

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", badgeID);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);

            // Final row wraps the full code, e.g. "TB1234567890T".
            badgeID = "TB" + UseValue + "T";

            values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", badgeID);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);

            db.close();
        } catch (Exception e) {
            Log.e("db error:", "SaveDataV2", e);
            ret = -1;
        }

        return ret;
    }

    /**
     * Inserts one raw row and returns its row ID, or -1 with a toast if opening or inserting
     * throws. The timestamp scheme matches SaveDataV2: Offset/10 seconds are added and Offset%10
     * is appended.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        Calendar myCalNow = Calendar.getInstance();
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp = myTimeStamp + (Offset % 10);

        try {
            String strNewDBPath = String.valueOf(Environment.getExternalStorageDirectory()) + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception e) {
            Log.e("db error:", "SaveData", e);
            Toast.makeText(this, "Scan not saved", Toast.LENGTH_LONG).show();
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads up to 12 level names; any error, including a 13th row overflowing the array, is
     * swallowed and leaves the slots filled so far. Every active-profile slot is reset to ""
     * afterwards regardless.
     */
    public void LoadLevels() {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = String.valueOf(Environment.getExternalStorageDirectory()) + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from LEVELS order by lvlOrder", null);
            if (c != null) {
                int Count=0;
                if (c.moveToFirst()) {
                    do {
                        m_Levels[Count]=c.getString(c.getColumnIndex("lvlName")).toString();
                        Count++;
                    } while (c.moveToNext());
                }
            }

        } catch (Exception e) {

        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        for(int Count=0;Count<12;Count++) {
            m_ActiveProfile[Count]="";
        }
    }

    public void ClearClamshells() {
        m_Clamshells="";
    }
    /**
     * Leaves continuous mode when it is on, hides the cancel button and always ends by prompting
     * for a pallet ID. Setting WaitingPalletQty to 0 first is overridden by StartPalletID's -2.
     */
    public void EndClamshells() {
        WaitingPalletQty=0;
        // Turn off continuous scanning
        if (m_ContinuousOn==1) {
            if (null != mReaderManager && 0 == mBCRManager) {
                UserPreference upSettings = new UserPreference();
                mReaderManager.Get_UserPreferences(upSettings);
                upSettings.triggerMode = TriggerType.LevelMode;
                upSettings.laserOnTime = 0;
                // The display mode is switched off and back on around a redraw of the count field.
                upSettings.displayMode = Enable_State.FALSE;
                mReaderManager.Set_UserPreferences(upSettings);


                TextView v = (TextView) findViewById(R.id.txtCount);
                v.invalidate();

                upSettings.displayMode = Enable_State.TRUE;
                mReaderManager.Set_UserPreferences(upSettings);
            }
            // The second backend stops its held trigger and returns to read mode 0 with time
            // option 3.
            if (mBCRManager ==1)
            {
                BCRManager.getDefault().BCRTriggerRelease();
                BCRManager.getDefault().BCRSetReadMode(0);
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }
            m_ContinuousOn=0;
        }

        // Hide cancel button
        ImageButton ib = (ImageButton) findViewById(R.id.imageButtonCancel);
        ib.setVisibility(View.INVISIBLE);
        StartPalletID();
    }

    public void StartPalletID() {
        TextView etDesc = (TextView) findViewById(R.id.txtDescription);
        TextView etMisc = (TextView) findViewById(R.id.txtMisc);
        etDesc.setText("Scan Pallet ID");
        etMisc.setText("");
        etMisc.setBackgroundColor(Color.YELLOW);
        // -2 makes GetTagStatus store the next non-empty input as "SGLTAG" followed by that input.
        WaitingPalletQty=-2;
    }

    /**
     * Saves each batch code with its index as the offset, so codes 0 to 9 share a second with
     * suffixes 0 to 9 and code 10 moves one second on. A closing "SHELLS" row follows, using the
     * count as its offset.
     */
    public void SaveClamshells() {
        int SaveCount=0;
        String Temp="";
        String strSubType="";
        m_ClamDone=1;
        boolean bSaved=true;

        Temp = m_Clamshells;
        SaveCount=0;
        // Needs every entry terminated by ";"; indexOf would return -1 on an unterminated tail.
        while (Temp.equals("")==false)
        {
            strSubType = Temp.substring(0,Temp.indexOf(";"));
            if (SaveDataV2(strSubType,SaveCount) < 0) bSaved=false;
            Temp=Temp.substring(Temp.indexOf(";")+1);
            SaveCount++;
        }

        TextView etCount = (TextView) findViewById(R.id.txtCount);
        etCount.setBackgroundResource(R.color.LightBackground);
        etCount.invalidate();

        // With 8 codes the "SHELLS" row gets suffix 8, right after the last code's suffix 7.
        SaveData("SHELLS", SaveCount);

        Toast.makeText(this, bSaved ? String.format("%d Clamshells Applied",SaveCount) : "Clamshells not saved", Toast.LENGTH_LONG).show();
        try {

            // With backend 0 the first notification sound whose title contains "Sirrah" is cached;
            // if none matches, the search repeats on the next save. The default notification URI
            // is used only with the other backend.
            if ((MyNotification==null)  && (0==mBCRManager))
            {
                RingtoneManager manager = new RingtoneManager( this );
                manager.setType(RingtoneManager.TYPE_NOTIFICATION);
                Cursor cursor = manager.getCursor();
                Map<String,String> names = new HashMap<String, String>();

                while (cursor.moveToNext()) {
                    String notificationTitle = cursor.getString( RingtoneManager.TITLE_COLUMN_INDEX);
                    String notificationUri = cursor.getString( RingtoneManager.URI_COLUMN_INDEX);
                    String notificationID = cursor.getString( RingtoneManager.ID_COLUMN_INDEX);

                    if (notificationTitle.contains("Sirrah"))
                    {
                        MyNotification = Uri.parse(notificationUri + "/" + notificationID);
                        break;
                    }
                }
            }
            else if (MyNotification==null)
            {
                MyNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), MyNotification);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a code unless it already occurs in the list as a substring. The first code starts
     * continuous scanning; reaching m_ClamShellSize ends and saves the batch.
     */
    public void UpdateClamshell(String UseShell) {
        int TicketLen = UseShell.length();

        if (m_ClamDone==1) {
            ClearClamshells();
        }

        if (m_Clamshells.indexOf(UseShell)==-1)
        {
            m_Clamshells += UseShell + ";";
            m_ClamDone=0;

            // Assumes all entries share this code's length, e.g. three 10-digit tickets give 33 /
            // 11 = 3.
            int ClamCount = m_Clamshells.length() / (TicketLen + 1);

            if (ClamCount>=m_ClamShellSize) {
                // EndClamshells runs first so scanning stops and the pallet prompt appears; it
                // does not clear m_Clamshells, so SaveClamshells still sees the codes.
                EndClamshells();
                SaveClamshells();
            } else if (ClamCount>=0) {
                ImageButton ib = (ImageButton) findViewById(R.id.imageButtonCancel);
                ib.setVisibility(View.VISIBLE);

                if (m_ContinuousOn==0) {
                    m_ContinuousOn=1;
                    if (null != mReaderManager && 0 == mBCRManager) {
                        UserPreference upSettings = new UserPreference();
                        mReaderManager.Get_UserPreferences(upSettings);
                        // Continuous mode: 8000 ms laser time, and the same symbol is ignored for
                        // 1500 ms so a held code is not re-read at once.
                        upSettings.laserOnTime = 8000;
                        upSettings.displayMode = Enable_State.TRUE;
                        upSettings.timeoutBetweenSameSymbol = 1500;
                        mReaderManager.Set_UserPreferences(upSettings);

                        ClResult result2  = ClResult.S_OK;
                    }
                    if (mBCRManager ==1)
                    {
                        // The second backend gets read mode 1, time option 10 and a held trigger.
                        BCRManager.getDefault().BCRSetReadMode(1);
                        BCRManager.getDefault().BCRSetReadTimeOption(10);
                        BCRManager.getDefault().BCRTriggerPress();
                    }
                }
            }
        }
    }

    /**
     * Lays codes out two per line, e.g. "A;B;C;" gives "A\t\tB\nC\t\t".
     */
    public String FormatClamshells() {
        String Temp;
        String LineString;
        int indexOf;
        boolean bCheck;
        bCheck=false;

        Temp = m_Clamshells;
        LineString="";
        while (Temp.equals("")==false)
        {
            indexOf = Temp.indexOf(";");
            LineString = LineString + Temp.substring(0,indexOf);
            Temp=Temp.substring(Temp.indexOf(";")+1);

            if (bCheck) {
                LineString = LineString  + "\n";
            } else {
                LineString = LineString + "\t\t";
            }
            bCheck = !bCheck;
        }
        return LineString;
    }

    /**
     * Stores the name in the first slot whose level equals UseLevel; null slots are skipped and an
     * unknown level changes nothing.
     */
    public void UpdateProfile(String UseName, String UseLevel) {
        int Count;

        for(Count=0;Count<12;Count++) {
            if (m_Levels[Count] != null && m_Levels[Count].equals(UseLevel)) {
                // Update Profile
                m_ActiveProfile[Count]=UseName;
                break;
            }
        }
    }

    /**
     * Joins the 12 slots with commas and collapses the gaps left by empty slots, e.g. "A","","B"
     * and nine empties give "A,B"; an all-empty profile shows "Scan Profile...".
     */
    public String FormatProfile() {
        int Count;
        String LineString;

        LineString="";
        for (Count=0;Count<12;Count++) {
            LineString = LineString + m_ActiveProfile[Count] + ",";
        }
        // A single replace pass leaves ",," from ",,,", so the loop repeats until no doubled comma
        // remains.
        while (LineString.indexOf(",,")>=0) {
            LineString = LineString.replace(",,",",");
        }
        if (LineString.endsWith(",")) {
            LineString = LineString.substring(0,LineString.length()-1);
        }
        if (LineString.startsWith(",")) {
            LineString = LineString.substring(1);
        }
        if (LineString.equals("")) {
            LineString="Scan Profile...";
        }
        return LineString;
    }

    /**
     * Discards the batch without saving it, then stops continuous mode and prompts for a pallet ID
     * via EndClamshells.
     */
    public void onCancelShells(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        TextView etCount = (TextView) findViewById(R.id.txtCount);
        etCount.setText("");
        etCount.invalidate();

        ClearClamshells();
        EndClamshells();
    }

    /**
     * Text in the box is processed like a scan; an empty box ends a non-empty batch early and
     * saves it.
     */
    public void onOK(View v)
    {
        EditText txtInput= (EditText) findViewById(R.id.txtInput);
        String Temp = txtInput.getText().toString();
        txtInput.setText("");

        if (Temp.equals("")==false)
        {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

            if (GetTagStatus(Temp.trim())==1)
            {
                RunTouch();
            }
        }
        else {
            if (m_Clamshells.equals("")==false)
            {
                EndClamshells();
                SaveClamshells();
            }
        }
    }

    /**
     * Returns 1 when the m-fields were set and RunTouch should run, 0 when the input was consumed
     * by a prompt or repeated, and -1 if the lookup throws. The input is padded or cut to 12
     * characters for tags and 6 for badges, e.g. "4711" gives "000000004711" and "004711".
     */
    public int GetTagStatus(String UseTagID) {
        String NewTagID;
        String NewBadgeID;

        int Ret=-1;

        NewTagID = "000000000000"+UseTagID;
        NewBadgeID = "000000" + UseTagID;
        NewTagID = NewTagID.substring(NewTagID.length()-12);
        NewBadgeID = NewBadgeID.substring(NewBadgeID.length()-6);

        EditText v = (EditText) findViewById(R.id.txtInput);

        // A non-integer input while waiting for a quantity is not consumed and falls through to
        // normal handling.
        if (WaitingPalletQty==-1) {
            if (isInteger(UseTagID)) {
                m_ClamShellSize = Integer.parseInt(UseTagID);
                WaitingPalletQty=0;
                TextView etMisc = (TextView) findViewById(R.id.txtMisc);
                etMisc.setText(String.format("%d",m_ClamShellSize));
                return 0;
            }
        }
        // Any input is consumed in this state; an empty one leaves the prompt active.
        if (WaitingPalletQty==-2) {
            if (UseTagID.length()>0) {
                TextView etCount = (TextView) findViewById(R.id.txtCount);
                etCount.setText(UseTagID);

                SaveData("SGLTAG", 0);
                SaveData(UseTagID, 0);

                WaitingPalletQty=0;
            }
            return 0;
        }

        // Matches "CANCEL" with optional leading zeros once padded; "EARLY" below works the same
        // way.
        if (NewTagID.equals("000000CANCEL")) {
            mDescription=NewTagID;
            mBadge=NewTagID;
            mMisc="";
            mType1="CANCELCLAMSHELLS";
            mType2="";
            mDetails="";
            mButton=NewTagID;
            return 1;
        }
        if (NewTagID.equals("0000000EARLY")) {
            mDescription=NewTagID;
            mBadge=NewTagID;
            mMisc="";
            mType1="ENDEARLYCLAMSHELLS";
            mType2="";
            mDetails="";
            mButton=NewTagID;
            return 1;
        }
        // Matches only when the text after PALLET is at most 2 characters, e.g. "PALLET24" pads to
        // "0000PALLET24", but "PALLET123" pads to "000PALLET123" and does not match.
        if (NewTagID.contains("0000PALLET")) {
            mDescription="Scan Pallet:";
            mBadge=NewTagID;
            mMisc="";
            mType1="PALLETSTART";
            mType2="";
            mDetails=UseTagID;
            mButton=NewTagID;
            return 1;
        }

        // LastBadge is updated before the lookup, so even an input that fails the lookup blocks an
        // immediate identical rescan.
        if ((LastBadge.equals(NewTagID)) && (NewTagID.contains("PALLET") == false)) {
            return 0 ;
        } else {
            LastBadge = NewTagID;

            try {
                boolean bFound = false;
                String strNewDBPath = String.valueOf(Environment.getExternalStorageDirectory()) + "/" + DBPath + DBFILE;
                SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
                Cursor c = db.rawQuery("select * from BADGES LEFT JOIN DETAILS on Badges.BadgeID=DETAILS.BadgeID where ButtonID=?", new String[]{NewTagID});

                if (c != null) {
                    if (c.moveToFirst()) {
                        bFound = true;
                    }
                }
                // The badge-ID lookup is tried only when the input fit in 6 characters, i.e. the
                // padded tag is six zeros followed by the badge form.
                if ((bFound == false) && (NewTagID.equals("000000" + NewBadgeID))) {
                    if (c != null) c.close();
                    c = db.rawQuery("select * from BADGES LEFT JOIN DETAILS on Badges.BadgeID=DETAILS.BadgeID where BADGES.BadgeID=?", new String[]{NewBadgeID});

                    if (c != null) {
                        if (c.moveToFirst()) {
                            bFound = true;
                        }
                    }
                }

                if (bFound) {
                    Ret=1;

                    // Fields come from the first joined row; the LEFT JOIN can leave Details null,
                    // which is normalised to "".
                    mBadge = c.getString(c.getColumnIndex("BadgeID"));
                    mButton = c.getString(c.getColumnIndex("ButtonID"));
                    mType1 = c.getString(c.getColumnIndex("Type1"));
                    mType2 = c.getString(c.getColumnIndex("Type2"));
                    mDescription = c.getString(c.getColumnIndex("Description"));
                    mMisc = c.getString(c.getColumnIndex("Misc"));
                    mDetails = c.getString(c.getColumnIndex("Details"));

                    if (mDetails==null)
                    {
                        mDetails="";
                    }
                } else {
                    // An unknown input is still accepted with Ret 1 and logged raw unless its
                    // shape marks it as a clamshell or ticket.
                    mDescription=NewTagID;
                    mBadge = NewTagID;
                    mMisc = "";
                    mType1 = "";
                    mType2 = "";
                    mDetails = "";
                    mButton = NewTagID;
                    Ret = 1;

                    // A 12-character input such as "AB1234567890" is a clamshell when its first
                    // two characters are letters and characters 3 to 10 parse as a number;
                    // character 2 is not checked.
                    if ((UseTagID.length()==12) && (isNumeric(NewTagID.substring(3,11)))  && (isAlpha(NewTagID.substring(0,2)))) {
                        mType1="CLAMSHELL";
                    }
                    // A 10-digit input is a ticket, and the unpadded input is kept as mButton so
                    // batch entries are 10 characters long.
                    if ((UseTagID.length()==10) && (isNumeric(NewTagID))) {
                        mType1="TICKET";
                        mButton=UseTagID;
                    }
                }
                if (c != null) c.close();
                db.close();
            } catch (Exception ee) {
                Log.e("db error:", String.valueOf(ee.getMessage()));
            }
            return Ret;
        }
    }
    /**
     * True when every character is an ASCII letter; an empty string returns true.
     */
    public boolean isAlpha(String str) {
        char[] strSeq;
        boolean ret=true;
        int Count;
        strSeq = str.toCharArray();
        for(Count=0;Count<str.length();Count++){
            if (((strSeq[Count]<'A') || (strSeq[Count]>'Z')) && ((strSeq[Count]<'a') || (strSeq[Count]>'z'))) {
                ret=false;
                break;
            }
        }

        return ret;
    }

    /**
     * Uses Double.parseDouble, so forms such as "12.5", "-3" and "1e5" also count as numeric.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    /**
     * Integer.parseInt accepts an optional sign and rejects empty text and values beyond the int
     * range.
     */
    private boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
