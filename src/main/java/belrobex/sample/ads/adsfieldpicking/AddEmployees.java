/*
 * Collects a temporary list of employees for one profile and, on Done, writes it out as
 * timestamped RAWDATA and DATADAILY rows in an SQLite file on external storage. Badges come in
 * from typed input, hardware reader broadcasts, a camera scan activity, NFC tags or a picker
 * activity. Each input is padded, matched against Employee rows in BADGES by BadgeID, ButtonID or
 * Misc, and stored by its ButtonID in MsTempBadge. That table is emptied in onCreate, so every
 * visit starts with an empty list. After each change the list view is rebuilt from it with a
 * header row. Every database helper opens the file by path on each call rather than sharing one
 * connection.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.cipherlab.barcode.decoder.ClResult;
import com.cipherlab.barcode.decoder.Enable_State;
import com.cipherlab.barcode.decoder.KeyboardEmulationType;
import com.cipherlab.barcode.decoder.TriggerType;
import com.cipherlab.barcode.decoderparams.ReaderOutputConfiguration;
import com.cipherlab.barcode.decoderparams.UserPreference;
import com.zallalio.barcode.BCRConfig;
import com.zallalio.barcode.BCRManager;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddEmployees extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended to the external storage directory to give the one database
     * file that every query in this activity opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    EditText txtBadgeID;
    TextView txtMessage, txtProfile;

    ImageButton btnOK;
    Button btnDone, btnAddEmployee;

    String strEmployeeName;

    private boolean mResumed = false;
    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;

    /**
     * Comma-separated profile descriptions from the EXTRA_PROFILE extra; onDoneClick splits it
     * into one part per level, and DATADAILY rows store the whole string.
     */
    String strProfile = "";

    String strDeviceID = "";

    /**
     * Both values are loaded from the first SETUP row by getSetup; strFileNameUpload is what
     * GetSerialID returns.
     */
    String strFileNameUpload = "";

    int intLimitTime = 0;

    /**
     * ResetScreen clears both IME fields after every lookup; InsertToDATAFromIME branches on
     * whether strIMEInput is empty.
     */
    String strCountsIME = "";
    String strIMEInput = "";
    /**
     * Set to 1 by GetTagStatus just before a reader-sourced lookup and back to 0 by ResetScreen;
     * while it is 1 the Enter/Done handler in InitScreen does not start its own lookup.
     */
    int intFromScanner = 0;

    /**
     * The positions in from and to must line up, so column i of the cursor fills view to[i]; the
     * _id column is required by SimpleCursorAdapter.
     */
    final String[] from = new String[] {"_id", "BadgeID", "EmployeeName", "ButtonID"};
    final int[] to = new int[] {R.id.txtID,  R.id.txtBadgeID, R.id.txtEmployeeName, R.id.txtButtonID};
    ListView listViewA;
    private SimpleCursorAdapter adapter;
    /**
     * Connection that backs the adapter's cursor; it stays open while the list is shown and
     * getEmployeeData closes it before opening the next one.
     */
    private SQLiteDatabase dbEmployee;
    String strMessageProfileChanged = "Profile has been changed!";

    String deviceId = "";
    int intSave = 0;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    /**
     * Level names kept by getLevelProfile in lvlOrder order; entry i pairs with profile part i in
     * onDoneClick through GetProfileID(desc, i + 1).
     */
    ArrayList listLevelProfile = new ArrayList();
    /**
     * Uppercased Misc values joined as "A, B, " with a trailing separator, which is the form
     * getLevelProfile relies on for whole-entry matching.
     */
    String strActiveLevel = "";

    MediaPlayer mpLogin;
    MediaPlayer mpLogout;
    MediaPlayer mpCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employees);

        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MsTempBadge is emptied before InitScreen renders the list, so leftovers from an earlier
        // visit, including one left by the confirmed back menu, are dropped here.
        ClearDataTemp();

        InitScreen();

        // getSetup expects LimitTime in SETUP to hold an integer string, because Integer.parseInt
        // is applied to it with no catch.
        getSetup();

        RegisterNFC();

        // Must run before getLevelProfile, which filters level names against strActiveLevel.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();

        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);
        mpCount = MediaPlayer.create(this, R.raw.glitchy_tone);

        // onResume registers the reader receiver; registering it here as well took each scan twice.
    }

    //region " BCR INIT "
    private ReaderManager  mReaderManager;
    /**
     * Chooses between the two reader APIs in the clamshell methods: 0 takes the ReaderManager
     * branches and 1 the BCRManager ones; initScanner sets it to 0.
     */
    private int mBCRManager;
    private IntentFilter filter;
    private BCRConfig mBCRConfig;

    /**
     * Clamshell state: m_ClamShellSize is the entry count that closes a list, m_Clamshells holds
     * entries each ending with ";", and m_ContinuousOn = 1 makes the receiver re-fire the soft
     * trigger after each read.
     */
    int     m_ClamShellSize;
    String[] m_Levels;
    String[] m_ActiveProfile;
    String  m_Clamshells;
    int     m_ClamDone;
    Uri MyNotification;
    private int WaitingPalletQty;
    private String LastBadge;
    boolean bInEmployee;

    int     m_ContinuousOn; //Continuous mode for clamshells

    /**
     * Runs on every onResume and resets the clamshell and reader state; onPause undoes its
     * receiver registration and reader instance, so the two stay paired.
     */
    protected void initScanner()
    {
        m_ClamShellSize=8;
        m_Levels=new String[12];
        m_ActiveProfile=new String[12];
        m_Clamshells="";
        m_ClamDone=0;
        MyNotification = null;
        WaitingPalletQty=0;
        LastBadge="";
        bInEmployee=false;

        // Only creates the reader instance; output and trigger settings are applied later, when
        // the SERVICE_CONNECTED broadcast reaches myDataReceiver.
        mReaderManager = ReaderManager.InitInstance(this);
        mBCRManager=0;


        filter = new IntentFilter();

        // The first three actions come from the ReaderManager service and the last from the other
        // reader stack; all four go to the one receiver below.
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        filter.addAction("android.intent.action.bcr.newdata");

        registerReceiver(myDataReceiver, filter);
        m_ContinuousOn=0;

        mWriteMode=false;
    }

    /**
     * If onPause has already unregistered the receiver, unregisterReceiver throws
     * IllegalArgumentException here, and the catch absorbs it so the reader release is skipped
     * rather than the activity crashing.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (mpLogin != null) mpLogin.release();
        if (mpLogout != null) mpLogout.release();
        if (mpCount != null) mpCount.release();
        try{
            unregisterReceiver(myDataReceiver);
            if (null != mReaderManager && mBCRManager == 0)
                mReaderManager.Release();
        }
        catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try
        {
            // The receiver is removed and the reader released on every pause, so the next onResume
            // can register and create them again through initScanner without stacking
            // registrations.
            unregisterReceiver(myDataReceiver);
            if (null !=mReaderManager && mBCRManager == 0)
                mReaderManager.Release();
        }
        catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads only the first SETUP row; if the table has no rows, intLimitTime and strFileNameUpload
     * keep their defaults, 0 and "".
     */
    public void getSetup() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        String strQuery = "SELECT * FROM SETUP";

        // The cursor and this connection are left open after the method returns.
        Cursor c = db.rawQuery(strQuery, null);
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();

                intLimitTime = Integer.parseInt(c.getString(c.getColumnIndex("LimitTime")).toString());
                strFileNameUpload = c.getString(c.getColumnIndex("strFileName"));
            }
        }

        strDeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Each data action trims the decoded text and hands it to GetTagStatus, which runs the
            // same BADGES lookup as typed input.
            String action = intent.getAction();
            if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action))
            {
                //Decoder data return
                String result = intent.getStringExtra("Decoder_Data");
                result = result.trim();
                GetTagStatus(result);

                // In continuous clamshell mode the soft trigger is fired again 25 ms later; the
                // flag is checked again inside run so that EndClamshells can stop the loop within
                // that gap.
                if (m_ContinuousOn==1)
                {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (m_ContinuousOn==1) mReaderManager.SoftScanTrigger();

                        }
                    }, 25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                //Decoder data return
                String result = intent.getStringExtra("Decoder_Data");
                result = result.trim();
                GetTagStatus(result);

                if (m_ContinuousOn == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (m_ContinuousOn == 1) mReaderManager.SoftScanTrigger();

                        }
                    }, 25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action))
            {
                //At this point the decode services are connected !
                mReaderManager.GetReaderType();

                // Reads the current output settings, turns keyboard emulation off so decoded text
                // arrives through this receiver instead of being typed into the focused field, and
                // writes the settings back.
                ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(settings);
                settings.enableKeyboardEmulation =  KeyboardEmulationType.None;
                ClResult result1 =  mReaderManager.Set_ReaderOutputConfiguration(settings);

                // Puts the reader in level trigger mode with a laserOnTime of 3000 and makes sure
                // continuous re-triggering starts off.
                if (null != mReaderManager && mBCRManager == 0)
                {
                    UserPreference upSettings = new UserPreference();
                    mReaderManager.Get_UserPreferences(upSettings);
                    upSettings.triggerMode = TriggerType.  LevelMode;
                    upSettings.laserOnTime =3000;
                    mReaderManager.Set_UserPreferences(upSettings);

                    m_ContinuousOn=0;
                }
            }
            else if("android.intent.action.bcr.newdata".equals(action)){
                //OEM decoder data return

                byte[] barcode = intent.getByteArrayExtra("com.zallalio.barcode.data");

                int symbology = intent.getIntExtra("com.zallalio.barcode.type", -1);
                // Only the decoded string extra is passed on, after trimming; a missing string
                // extra would make trim throw.
                String result = intent.getStringExtra("com.zallalio.barcode.string");

                //Data encoding
                String codeid = intent.getStringExtra("com.zallalio.barcode.encoding");

                GetTagStatus(result.trim());
            }
        }
    };

    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // When the activity was started by a tag discovery, the raw tag ID is shown as
        // space-separated hex in a toast; tags found later arrive through onNewIntent.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(getIntent().getAction())){
            Toast.makeText(this, bytesToHex(getIntent().getByteArrayExtra(NfcAdapter.EXTRA_ID)), Toast.LENGTH_LONG).show();
        }
        // Foreground dispatch sends tags scanned while this screen is in front to this instance,
        // using the single-top PendingIntent built in RegisterNFC.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent,
                    mNdefExchangeFilters, null);

        // Init Scanner
        try {
            initScanner();
        }
        catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_back) {
            // Yes finishes without setResult, so the caller receives RESULT_CANCELED, and the
            // MsTempBadge rows stay until the next onCreate clears them.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    finish();
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                }
                            }).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            // Request 1 only returns focus to the badge field; its result string is read but not
            // used.
            case (1) : {
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    txtBadgeID.requestFocus();
                }
                break;
            }
            // Request 15 comes from AddEmployeeAddFromListActivity with a comma-separated list in
            // "result"; the entries are inserted and the list is redrawn.
            case (15) : {
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");

                    InsertDataFromListEmployee(result);
                    getEmployeeData();
                }
                break;
            }
            // Request 888 comes from ScanBarcodeZxingActivity; the raw "barcode" text is inserted
            // directly, without the padding, BADGES lookup or duplicate check that ScanBadge
            // applies.
            case (888): {

                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("barcode");

                    InsertDataToList(result);
                }
                break;
            }

        }

    }

    /**
     * Returns "" if there are no Profile Element rows or if any step throws; otherwise returns
     * every distinct Misc value, trimmed and uppercased.
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'";

            Cursor c = db.rawQuery(strQuery, null);

            if (c != null && c.moveToFirst()) {
                do {

                    // Example: Misc values "line" and " Pack " produce "LINE, PACK, ".
                    strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                } while (c.moveToNext());
            }
            db.close();
        }
        catch (Exception e){

        }

        return strReturnResult;
    }

    /**
     * Appends to listLevelProfile rather than replacing it, so it relies on being called once per
     * activity instance, as onCreate does.
     */
    private void getLevelProfile() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder";

            Cursor c = db.rawQuery(strQuery, null);

            // A missing ListSkipProfile option gives "", which skips nothing.
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            if (c != null && c.moveToFirst()) {
                do {
                    // A level is kept when three tests pass: its name has no "(", it is not a
                    // substring of the skip option, and it is a whole entry of strActiveLevel.
                    // Wrapping both sides in ", " makes the last test exact: ", LINE, PACK, "
                    // contains ", PACK, " but not ", PAC, ". The skip test is a plain substring
                    // check, so a skip entry "PACKING" also drops "PACK".
                    if (c.getString(c.getColumnIndex("lvlName")).toString().contains("(") == false
                            && strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false
                            && (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ") == true) {

                        // The stored name keeps its original case and spacing, even though the
                        // tests above compared trimmed, uppercased text.
                        String strProfile = c.getString(c.getColumnIndex("lvlName")).toString();

                        listLevelProfile.add(strProfile);
                    }

                } while (c.moveToNext());
            }

            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Besides binding views, this calls ResetScreen, which reloads the list. The lookup methods
     * call it again after errors, which rebinds the views, adds the editor listener again and
     * rereads AllowTeamSync.
     */
    public void InitScreen() {

        txtBadgeID = (EditText) findViewById(R.id.txtBadgeID);
        txtMessage = (TextView) findViewById(R.id.txtMessage);
        txtProfile = (TextView) findViewById(R.id.txtProfile);
        btnOK = (ImageButton) findViewById(R.id.btnOK);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnAddEmployee = (Button) findViewById(R.id.btnAddEmployee);

        // Requires the launching intent to carry extras with EXTRA_PROFILE; the text is also shown
        // in txtProfile, which the IME and reader lookups read back.
        strProfile = getIntent().getExtras().getString("EXTRA_PROFILE");

        txtProfile.setText(strProfile);

        ResetScreen();

        txtBadgeID.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
                        // A lookup starts on the IME Done action or on an Enter key-down;
                        // returning true consumes every editor action, including Enter key-ups, so
                        // they do not reach the default handling.
                        if (actionID == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                            if (intFromScanner == 0) {
                                ScanBadgeFromIME(txtProfile.getText().toString().trim(), "", "IME");

                                txtBadgeID.requestFocus();
                            }
                        }
                        else if (intFromScanner == 0)
                        {
                            txtBadgeID.requestFocus();

                        }
                        return true;
                    }
                }

        );

        AllowTeamSync = GetOption("AllowTeamSync");
    }

    /**
     * Called at the end of every lookup and from InitScreen, so each path leaves an empty badge
     * field, intFromScanner reset to 0 and a freshly queried list.
     */
    public void ResetScreen() {

        txtBadgeID.setText("");

        strCountsIME = "";
        strIMEInput = "";

        txtBadgeID.requestFocus();

        intFromScanner = 0;

        getEmployeeData();
    }

    public void onSelectProfileClick(View v) {

    }

    /**
     * Loaded from the OPTIONS table by InitScreen.
     */
    String AllowTeamSync;

    public void onAddEmployee(View v) {
        Intent intent = new Intent(this, AddEmployeeAddFromListActivity.class);
        startActivityForResult(intent, 15);
    }

    /**
     * intSave is set even when nothing is saved.
     */
    public void onDoneClick(View v) {
        intSave = 1;

        // The first list row is always the header, so more than one row means at least one
        // employee; with only the header the button does nothing and the screen stays open.
        if (listViewA.getCount() > 1)
        {
            String[] partsProfile = strProfile.split(",");

            // Each RAWDATA row in this batch gets the next offset, which SaveData turns into a
            // distinct timestamp. Example: DefaultCrew "C1", profile "A,B" and two badges give
            // offsets C1=1, A=2, B=3, badges 4 and 5.
            int intOffSet = 0;

            String strDefaultCrew = GetOption("DefaultCrew").trim();

            if (strDefaultCrew.equals("") == false)
            {
                intOffSet++;
                SaveData(strDefaultCrew, intOffSet);
            }

            for(int i=0; i < partsProfile.length; i++)
            {
                String strProfile = partsProfile[i];

                // Level i + 1 takes the i-th entry of listLevelProfile; if there are more profile
                // parts than levels, GetProfileID catches the index error and returns "".
                String strProfileID = GetProfileID(strProfile, i + 1);

                // The offset advances even when no profile ID was found, so later rows keep their
                // positions in the sequence.
                intOffSet++;
                if (!strProfileID.equals("")) SaveData(strProfileID, intOffSet);
            }

            try {
                String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
                SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

                String strQuery = " SELECT * FROM MsTempBadge";

                Cursor c = db.rawQuery(strQuery, null);

                if (c != null && c.moveToFirst()) {
                    do {
                        intOffSet = intOffSet + 1;

                        // Each MsTempBadge entry is a ButtonID, because the lookup methods store
                        // ButtonID whatever identifier was scanned.
                        String strBadgeID = c.getString(c.getColumnIndex("strBadgeID")).toString();

                        SaveData(strBadgeID, intOffSet);

                        // insertIntoDataDaily uses the field strProfile, the whole comma-separated
                        // string, not the part shadowed in the loop above, and it opens its own
                        // connection while this cursor is still open.
                        insertIntoDataDaily(strBadgeID);

                    } while (c.moveToNext());
                }

                db.close();
            } catch (Exception e) {

            }

            // RESULT_OK is set only on this path; the back menu finishes without a result.
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }

    public void onOK(View v) {

        try {
            ScanBadge(strProfile, "", "");
        } catch (Exception e) {
            Log.e("", "Unsupported Encoding", e);
        }

    }

    /**
     * Calendar.add rolls months and years as needed, so the first day of a month gives the last
     * day of the previous month.
     */
    private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Deletes every MsTempBadge row with this ButtonID, so duplicate entries are removed together.
     */
    private void DeleteDataFromList(String strBadgeID) {
        Boolean RecordExists = false;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "DELETE FROM MsTempBadge WHERE strBadgeID = ? ";

            db.execSQL(strQuery, new Object[] {strBadgeID});
            db.close();
        } catch (Exception e) {

            e.getMessage();
        }
    }

    private void ClearDataTemp() {
        Boolean RecordExists = false;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "DELETE FROM MsTempBadge ";

            db.execSQL(strQuery);
            db.close();
        } catch (Exception e) {

            e.getMessage();
        }
    }

    /**
     * No duplicate check happens here; ScanBadge and ScanBadgeFromIME check with isDatExist first,
     * while the picker and camera paths insert directly.
     */
    private void InsertDataToList(String strBadgeID) {
        Boolean RecordExists = false;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "INSERT INTO MsTempBadge (strBadgeID) VALUES (?)  ";

            db.execSQL(strQuery, new Object[] {strBadgeID});
            db.close();
        } catch (Exception e) {

            e.getMessage();
        }
    }

    private void InsertDataFromListEmployee(String strList) {
        // An empty result adds nothing and shows no toast.
        if (strList.equals("") == true) return;

        int intCount = 0;
        // split drops only trailing empty strings, so "A,,B" gives three parts and inserts an
        // empty entry; the count in the toast equals the number of parts.
        String[] partsProfile = strList.split(",");
        for(int i=0; i < partsProfile.length; i++)
        {
            intCount++;
            InsertDataToList(partsProfile[i]);

        }

        String strMessage = intCount + " employees has been added in list";
        Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Used by onOK and by NFC; strTeamID and prmFrom are not read. The badge comes from
     * prmBadgeID, or from the text field when prmBadgeID is blank.
     */
    public void ScanBadge(String strTeamID, String prmBadgeID, String prmFrom) {
        int bFound = 0;

        String strBadgeID = "";

        if (prmBadgeID.trim() == "")
            strBadgeID = txtBadgeID.getText().toString();
        else
            strBadgeID = prmBadgeID;

        if (strBadgeID.equals("") == false) {
            String formatLeftPad = "000000";
            // Inputs shorter than six characters are left-padded with zeros: "123" takes
            // formatLeftPad.substring(3) = "000" and becomes "000123", while longer inputs are
            // left as they are.
            if (strBadgeID.length() < 6) {

                strBadgeID = formatLeftPad.substring(strBadgeID.length()) + strBadgeID;
            }
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // The padded value is compared with all three columns, so a short ButtonID or Misc
            // value matches only if it is stored in padded form.
            String strQuery = "SELECT * FROM BADGES WHERE Type1 = 'Employee'"
                    + " AND (BadgeID = ? OR ButtonID = ? OR Misc = ?)";

            Cursor c = db.rawQuery(strQuery, new String[] {strBadgeID, strBadgeID, strBadgeID});
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    String strDescription = c.getString(c.getColumnIndex("Description")).toString();
                    // The first match's ButtonID replaces the input, so the list is always keyed
                    // by ButtonID, whichever of the three columns matched.
                    strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    String strMisc1 = c.getString(c.getColumnIndex("BadgeID")).toString();
                    bFound = 1;

                } else {
                    // InitScreen runs before the message is set, and neither it nor the final
                    // ResetScreen touches txtMessage, so the message stays visible.
                    InitScreen();

                    txtMessage.setText("Data not found");
                    Toast.makeText(this, "Data not found", Toast.LENGTH_LONG).show();
                }
            }

            if (c != null) c.close();
            db.close();

            if (bFound == 1){
                // isDatExist returns "1" when the ButtonID is already listed; only a new employee
                // is inserted.
                String strTeam = isDatExist(strBadgeID).trim();
                if (strTeam.equals("") == true) {
                    InsertDataToList(strBadgeID);
                }
                else {

                    InitScreen();

                    String strMessage = "Employee already exist in list";

                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            txtMessage.setText("You should fill badge first!");

            InitScreen();
        }

        // Runs on every path, including errors, so the field is cleared and the list requeried
        // after each attempt.
        ResetScreen();

    }

    /**
     * Adds at most one DATADAILY row per day, profile string and badge; an existing row leaves the
     * table unchanged.
     */
    private void insertIntoDataDaily(String prmBadgeID) {
        if (!isDatExistInDataDaily(strProfile, prmBadgeID).equals("1")) {
            Calendar cal1 = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            SimpleDateFormat sdfTimeInsert = new SimpleDateFormat("HH:mm");
            String myClockTimeInsert = sdfTimeInsert.format(new Date().getTime());

            SimpleDateFormat sdfInsert = new SimpleDateFormat("MM/dd/yyyy");
            String strDateInsert = sdfInsert.format(new Date());

            // strDate is yyyyMMdd and is the key isDatExistInDataDaily checks, dtmDate is
            // MM/dd/yyyy, and StartScan is HH:mm; the end, break and lunch columns start empty.
            String strOrderDate = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "INSERT into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch, strProfileID)"
                    + " VALUES(?, ?, ?, ?, '', '', '', '', '', ?)";

            db.execSQL(strQuery, new Object[] {prmBadgeID, strOrderDate, strDateInsert, myClockTimeInsert, strProfile});

        }
    }

    /**
     * Returns "1" when a DATADAILY row exists for today's yyyyMMdd date, this badge and this
     * profile string, and "" when none exists or the query fails.
     */
    private String isDatExistInDataDaily(String strProfileID, String strBadgeID) {
        String strReturn = "";

        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdf.format(new Date());

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT * FROM DATADAILY WHERE strDate = ? AND BadgeID = ? AND strProfileID = ? ";

            Cursor c = db.rawQuery(strQuery, new String[] {strOrderDate, strBadgeID, strProfileID});

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    strReturn = "1";
                }
            }
        } catch (Exception e) {
            String err = e.getMessage();
        }

        return strReturn;
    }

    /**
     * Returns "1" when the ButtonID is already in MsTempBadge, and "" when it is not or the query
     * fails.
     */
    private String isDatExist(String strBadgeID) {
        String strReturn = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT * FROM MsTempBadge WHERE strBadgeID = ? ";

            Cursor c = db.rawQuery(strQuery, new String[] {strBadgeID});

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    strReturn = "1";
                }
                c.close();
            }
            db.close();
        } catch (Exception e) {
            String err = e.getMessage();
        }

        return strReturn;
    }

    public void onScanBarcodeClick(View v) {
        Intent intent = new Intent(this, ScanBarcodeZxingActivity.class);
        startActivityForResult(intent, 888);
    }

    /**
     * Same lookup, insert and reset steps as ScanBadge; it is the path for Enter/Done in the badge
     * field and for reader data through GetTagStatus.
     */
    public void ScanBadgeFromIME(String strTeamID, String prmBadgeID, String prmFrom) {
        int bFound = 0;

        String strInput = "";

        // A blank parameter falls back to the typed text, so the IME handler passes "" and the
        // reader path passes the decoded value.
        if (prmBadgeID.trim().equals(""))
            strInput = txtBadgeID.getText().toString();
        else
            strInput = prmBadgeID;

        String strBadgeID = strInput;

        if (strBadgeID.equals("") == false) {
            String formatLeftPad = "000000";
            if (strBadgeID.length() < 6) {

                strBadgeID = formatLeftPad.substring(strBadgeID.length()) + strBadgeID;
            }

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "SELECT * FROM BADGES WHERE Type1 = 'Employee'"
                    + " AND (BadgeID = ? OR ButtonID = ? OR Misc = ?)";

            Cursor c = db.rawQuery(strQuery, new String[] {strBadgeID, strBadgeID, strBadgeID});

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    String strDescription = c.getString(c.getColumnIndex("Description")).toString();
                    strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    String strMisc1 = c.getString(c.getColumnIndex("BadgeID")).toString();
                    bFound = 1;

                } else {
                    InitScreen();

                    txtMessage.setText("Data not found");
                    Toast.makeText(this, "Data not found", Toast.LENGTH_LONG).show();
                }
            }

            if (c != null) c.close();
            db.close();

            if (bFound == 1) {
                String strTeam = isDatExist(strBadgeID).trim();
                if (strTeam.equals("") == true) {
                    InsertDataToList(strBadgeID);
                }
                else {

                    InitScreen();

                    String strMessage = "Employee already exist in list";

                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                }
            }

        } else {
            txtMessage.setText("You should fill badge first!");

            InitScreen();
        }

        ResetScreen();
    }

    /**
     * Alpha fades 0 to 1 over 300 after a 20 offset, reversing on each repeat; a repeat count of 7
     * gives eight passes in all.
     */
    protected void AnimationTextView(TextView txtBlink) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(7);
        txtBlink.startAnimation(anim);
    }

    /**
     * Maps a tag hex ID to a badge. The tag ID is left-padded to 12 characters and looked up in
     * MsMirror. A mapped BadgeID is padded to six characters; otherwise the padded tag ID itself
     * is returned.
     */
    public String getBadgeIDByNFC(String strNFC) {
        String formatLeftPad = "000000000000";
        if (strNFC.length() < 12) {

            // Example: "04A1B2C3" (8 chars) takes four zeros from formatLeftPad and becomes
            // "000004A1B2C3".
            strNFC = formatLeftPad.substring(strNFC.length()) + strNFC;
        }
        String RetVal = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1";

            Cursor c = db.rawQuery(strQuery, new String[] {strNFC});

            if (c != null && c.moveToFirst()) {

                RetVal = c.getString(c.getColumnIndex("BadgeID"));

            }

            db.close();
        } catch (Exception e) {
        }

        // A missing mapping, an empty BadgeID and a failed query all fall back to the padded tag
        // ID.
        if (RetVal.equals("")) {
            RetVal = strNFC;
        }
        else
        {
            formatLeftPad = "000000";
            if (RetVal.length() < 6) {

                RetVal = formatLeftPad.substring(RetVal.length()) + RetVal;
            }
        }

        return RetVal;
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Tags arrive here through the foreground dispatch set up in onResume, because the
        // PendingIntent targets this activity as single top.
        String action = intent.getAction();

        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)){
            Tag mytag =  intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);


            String contents = bytesToHex(mytag.getId());

            // bytesToHex adds a space after each pair, so spaces are removed before the length
            // checks; IDs longer than 12 hex characters keep their last 12, so a 7-byte ID of 14
            // characters loses its first byte.
            contents = contents.replace(" ", "");

            if (contents.length() > 12)
                contents = contents.substring(contents.length() - 12);

            String strBadge = getBadgeIDByNFC(contents);

            if (strBadge.equals("")) {
                String formatLeftPad = "000000000000";
                if (contents.length() < 12) {

                    strBadge = formatLeftPad.substring(contents.length()) + contents;
                }
                else {
                    strBadge = contents;
                }
            }

            if (strBadge != "") {
                // The resolved ID goes through the same BADGES lookup as a manual entry; at 12
                // characters it is already longer than the six-character padding.
                ScanBadge(strProfile, strBadge, "NFC");
            }

        }

    }


    /**
     * Text starts after the status byte and the language code, so a status byte of 0x02 means
     * UTF-8 with a two-byte code such as "en" and text from index 3. 0077 is an octal literal, 63,
     * which keeps the low six bits. An empty payload makes payload[0] throw.
     */
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
        /*
         * Status byte of an NDEF text record:
         * bit_7 defines encoding
         * bit_6 reserved for future use, must be 0
         * bit_5..0 length of IANA language code
         */

        byte[] payload = record.getPayload();

        // Get the Text Encoding
        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";

        // Get the Language Code
        int languageCodeLength = payload[0] & 0077;

        // e.g. "en"

        // Get the Text
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * Converts the given bytes to space-separated uppercase hex pairs.
     *
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        // Example: {0x0A, (byte) 0xFF} gives "0A FF ", with a trailing space after the last pair.
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return buf.toString();
    }

    /**
     * Writes a single byte as two hex characters.
     *
     */
    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        // A byte is sign-extended when promoted, so (byte) 0xFF becomes -1 and -1 >>> 4 is
        // 0x0FFFFFFF; the mask keeps 15, giving 'f'.
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return buf.toString();
    }

    /**
     * Gives the hex character of the least significant nibble.
     *
     */
    public static char toHexChar(int i) {
        // Values 10 to 15 give lowercase 'a' to 'f', which bytesToHex uppercases; byteToHex only
        // passes 0 to 15.
        if ((0 <= i) && (i <= 9))
            return (char) ('0' + i);
        else
            return (char) ('a' + (i - 10));
    }

    /**
     * Each character of the input becomes one six-character keypad code: "." becomes "00KCAN" and
     * a digit d becomes "0000Kd", so "12." saves 0000K1, 0000K2, 00KCAN. Every code uses offset 0,
     * so they share one timestamp.
     */
    private void SaveKeypadData(String UseKeypad) {
        for (int Count = 0; Count < UseKeypad.length(); Count++) {
            if (UseKeypad.substring(Count, Count + 1).equals(".")) {
                SaveData("00KCAN", 0);
            }
            else {
                String SaveValue = "0000K" + UseKeypad.substring(Count, Count + 1);
                SaveData(SaveValue, 0);
            }
        }
    }

    /**
     * Inserts one unsent RAWDATA row and returns its row ID, or -1 if opening or inserting fails.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        // The offset adds whole seconds and its last digit is appended, which makes the stamp 15
        // characters: offset 23 gives the current time plus 2 seconds followed by "3".
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp = myTimeStamp + (Offset % 10);

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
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
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" when there is no such
     * row or the query fails.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry = ?", new String[] {UseOptionName});

            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }

            if (c != null) c.close();
            db.close();
        } catch (Exception e) {

        }

        return RetVal;
    }

    /**
     * Writes one count three ways: one DATACOUNTS row, one DATALOGS row with ScanType 10 and
     * intUpload 0, then a RAWDATA keypad sequence of "0000KC", the quantity and the badge. Any
     * exception stops the remaining steps and shows a toast; ret is returned unchanged.
     */
    private long InsertToDATA(String strProfile, String strBadgeID, double intQty, String strNmEmployee) {
        long ret = -1;
        String strLevel1 = "";

        try {
            String strProfilePack = GetOption("ProfilePack");

            if (!strProfilePack.equals("")) {
                // The first character of ProfilePack is a 1-based level index. "2" with profile
                // "A, B" gives strLevel1 "B". A first character of 0 indexes -1, and a non-digit
                // fails to parse; either goes to the catch before any row is written.
                int intIndexProfileChange = Integer.parseInt(strProfilePack.substring(0, 1));

                String[] partsProfile = strProfile.split(",");

                if (intIndexProfileChange <= partsProfile.length) {
                    strLevel1 = partsProfile[intIndexProfileChange - 1].trim();
                }
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(new Date().getTime());
            String myDateTime = sdfDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    new Object[] {strProfile, strBadgeID, intQty, myTimeStamp, strLevel1, myClockTime, myDateTime});

            SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
            String myClockTime1 = sdfTime1.format(new Date().getTime());

            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf1.format(new Date());

            String strDateTime = strDate + " - " + myClockTime1;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String prmLogTeks = "Count : " + intQty + " - " + strNmEmployee + " " + strDateTime;

            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");

            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, 10, ?, ?, 0)",
                    new Object[] {strBadgeID, strProfile, intQty, strOrderDate, strOrderDateTime, strDate, myClockTime1, prmLogTeks, strDateTime2});

            db.close();

            String strData = "0000KC";
            SaveData(strData, 1);

            // Double text always has a decimal part, so 5.0 becomes "5.0" and is trimmed to "5",
            // 100.0 becomes "100", and 2.5 keeps "2.5".
            String strQty = "" + intQty;

            // Drop the decimal part of whole quantities
            if (strQty.charAt(strQty.length() - 1) == '0') {
                strQty = strQty.replace(".0", "").replace(".00", "");
            }

            String formatLeftPad = "000000";

            int i;
            for (i = 0; i < strQty.length(); i++) {
                String strKeypad = strQty.substring(i, i + 1);

                // Each character becomes a keypad code padded to six characters, with "." written
                // as "D": "2.5" saves 0000K2, 0000KD, 0000K5 at offsets 2, 3 and 4.
                String strData1 = "K" + strKeypad.replace(".", "D");

                if (strData1.length() <= 6) {
                    strData1 = formatLeftPad.substring(strData1.length()) + strData1;
                }

                SaveData(strData1, i + 2);
            }

            String strCount = "" + intQty;
            String strCount1 = strCount.replace(".0", "").replace(".00", "");

            // Only counts that reduce to "0" or "1" are stored, under the preference key
            // strCounts.
            if (strCount1.equals("0") || strCount1.equals("1")) {
                WinFunction.setPreference(this, "strCounts", strCount1);
            }

            // After the loop i equals the quantity's length, so the badge row is saved with offset
            // i + 1.
            String strData1 = strBadgeID;
            SaveData(strData1, i + 1);
        }
        catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }

        return ret;
    }

    /**
     * Same as InsertToDATA when strIMEInput is empty. When it is not empty, "0000KC" and the
     * per-digit codes are skipped, and strIMEInput itself is saved at offset 1 and the badge at
     * offset 2.
     */
    private long InsertToDATAFromIME(String strProfile, String strBadgeID, double intQty, String strNmEmployee) {
        long ret = -1;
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

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(new Date().getTime());
            String myDateTime = sdfDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    new Object[] {strProfile, strBadgeID, intQty, myTimeStamp, strLevel1, myClockTime, myDateTime});

            SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
            String myClockTime1 = sdfTime1.format(new Date().getTime());

            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf1.format(new Date());

            String strDateTime = strDate + " - " + myClockTime1;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String prmLogTeks = "Count : " + intQty + " - " + strNmEmployee + " " + strDateTime;

            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");

            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, ?, ?, ?, ?, ?, ?, 10, ?, ?, 0)",
                    new Object[] {strBadgeID, strProfile, intQty, strOrderDate, strOrderDateTime, strDate, myClockTime1, prmLogTeks, strDateTime2});

            db.close();

            if (strIMEInput.equals("")) {
                String strData = "0000KC";
                SaveData(strData, 1);
            }

            String strQty = "" + intQty;

            // Drop the decimal part of whole quantities
            if (strQty.charAt(strQty.length() - 1) == '0') {
                strQty = strQty.replace(".0", "").replace(".00", "");
            }

            String formatLeftPad = "000000";

            int i;
            if (strIMEInput.equals("")) {
                for (i = 0; i < strQty.length(); i++) {
                    String strKeypad = strQty.substring(i, i + 1);

                    String strData = "K" + strKeypad.replace(".", "D");

                    if (strData.length() <= 6) {
                        strData = formatLeftPad.substring(strData.length()) + strData;
                    }

                    SaveData(strData, i + 2);
                }
            }
            else {
                i = 1;
                SaveData(strIMEInput, i);
            }

            String strCount = "" + intQty;
            String strCount1 = strCount.replace(".0", "").replace(".00", "");

            if (strCount1.equals("0") || strCount1.equals("1")) {
                WinFunction.setPreference(this, "strCounts", strCount1);
            }

            String strData = strBadgeID;
            SaveData(strData, i + 1);
        }
        catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }

        return ret;
    }

    protected void RegisterNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        }
        else {
            // FLAG_ACTIVITY_SINGLE_TOP sends a tag that is dispatched while this screen is on top
            // to onNewIntent of this instance instead of starting a new one.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            // Both filter arrays match ACTION_TAG_DISCOVERED; onResume passes mNdefExchangeFilters
            // to foreground dispatch.
            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }

        mWriteMode = false;
    }

    public String GetSerialID() {

        return strFileNameUpload;
    }

    /**
     * Left empty, so the hardware back key does nothing; leaving goes through the confirmed back
     * menu or through Done.
     */
    @Override
    public void onBackPressed() {

    }

    public void RunTouch() {

    }

    public void ClearClamshells()
    {
        m_Clamshells="";
    }
    /**
     * Leaves continuous mode if it is on by resetting the reader's trigger settings, then
     * StartPalletID sets WaitingPalletQty to -2, overwriting the 0 set here.
     */
    public void EndClamshells()
    {
        WaitingPalletQty=0;

        if (m_ContinuousOn==1)
        {
            if (null !=mReaderManager && mBCRManager == 0)
            {
                UserPreference upSettings = new UserPreference();
                mReaderManager.Get_UserPreferences(upSettings);
                upSettings.triggerMode = TriggerType.   LevelMode;
                // A laserOnTime of 0 is written, then displayMode is set FALSE and TRUE in two
                // separate Set_UserPreferences calls.
                upSettings.laserOnTime =0;
                upSettings.displayMode = Enable_State.FALSE;
                mReaderManager.Set_UserPreferences(upSettings);
                upSettings.displayMode = Enable_State.TRUE;
                mReaderManager.Set_UserPreferences(upSettings);
            }
            if (mBCRManager == 1)
            {
                BCRManager.getDefault().BCRTriggerRelease();
                BCRManager.getDefault().BCRSetReadMode(0);
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }
            m_ContinuousOn=0;
        }
        StartPalletID();
    }
    public void StartPalletID()
    {
        WaitingPalletQty=-2;
    }
    public void SaveClamshells()
    {
        //No implementation for this project
    }
    /**
     * Adds a scan to the clamshell list and switches on continuous reading when the list is
     * started. The list is closed when it reaches m_ClamShellSize (8).
     */
    public void UpdateClamshell(String UseShell)
    {
        int TicketLen= UseShell.length();

        // A finished list is cleared before the next scan is added.
        if (m_ClamDone==1) ClearClamshells();


        // indexOf is a substring test, so a scan that appears inside an existing entry, such as
        // "12" in "123;", is ignored as already present.
        if (m_Clamshells.indexOf(UseShell)==-1)
        {
            m_Clamshells=m_Clamshells+UseShell+";"; //Add scan to list

            m_ClamDone=0;

            //Check if the list is completed
            int ClamCount=m_Clamshells.length()/(TicketLen+1);
            // The count assumes that every entry has this scan's length: three 6-character scans
            // take 21 characters, and 21 / 7 = 3.
            if (ClamCount>=m_ClamShellSize)
            {
                EndClamshells();

                SaveClamshells();
            }
            else {
                // ClamCount cannot be negative, so this branch runs for every list below the
                // limit, and the reader settings change only on the first such scan because of the
                // m_ContinuousOn check.
                if (ClamCount>=0)
                {
                    if (m_ContinuousOn==0)
                    {
                        m_ContinuousOn=1;

                        if (null !=mReaderManager && mBCRManager == 0)
                        {
                            UserPreference upSettings = new UserPreference();
                            mReaderManager.Get_UserPreferences(upSettings);

                            // Continuous mode uses a laserOnTime of 8000 and 1500 between reads of
                            // the same symbol; the receiver then re-fires the soft trigger after
                            // each read.
                            upSettings.laserOnTime =8000;
                            upSettings.displayMode = Enable_State.TRUE;
                            upSettings.timeoutBetweenSameSymbol = 1500;
                            mReaderManager.Set_UserPreferences(upSettings);

                            ClResult result = ClResult.S_OK;
                        }
                        if (mBCRManager == 1)
                        {
                            BCRManager.getDefault().BCRSetReadMode(1);
                            BCRManager.getDefault().BCRSetReadTimeOption(10);
                            BCRManager.getDefault().BCRTriggerPress();
                        }

                    }
                }
            }
        }
    }
    /**
     * Lays entries out two per line: "A;B;C;" gives "A\t\tB\nC\t\t", with each odd entry followed
     * by two tabs and each even one by a newline.
     */
    public String FormatClamshells()
    {
        boolean bCheck=false;
        String Temp=m_Clamshells;

        String LineString="";

        while (!Temp.equals(""))
        {

            LineString=LineString+Temp.substring(0, Temp.indexOf(";")); //Add the first entry

            Temp=Temp.substring(Temp.indexOf(";")+1); //Parse the list

            if (bCheck) LineString=LineString+"\n";
            else LineString=LineString+"\t\t";

            bCheck=!bCheck;
        }

        return LineString;
    }
    public void onCancelShells(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);


        ClearClamshells();
        EndClamshells();
    }

    /**
     * Always returns -1. The reader data is looked up with txtProfile's text, and intFromScanner
     * is raised first so that the editor handler does not run a second lookup.
     */
    public int GetTagStatus(String UseTagID) {
        int Ret=-1;

        intFromScanner = 1;

        ScanBadgeFromIME(txtProfile.getText().toString().trim(), UseTagID.trim(), "IME");


        return Ret;
    }

    /**
     * Only ASCII letters count; an empty string returns true.
     */
    public boolean isAlpha(String str)
    {
        boolean ret=true;

        char []strSeq= str.toCharArray();
        for (int Count=0; Count < str.length(); Count++)
        {
            if ((strSeq[Count]>='A' && strSeq[Count]<='Z') || (strSeq[Count]>='a' && strSeq[Count]<='z'))

            {
            }
            else
            {
                ret=false;
                break;
            }
        }

        return ret;
    }

    public boolean isNumeric(String str)
    {
        try
        {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding
            // whitespace; a null argument throws NullPointerException, which is not caught.
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the list from MsTempBadge. The old cursor and connection are closed first, because
     * the new cursor needs its own connection to stay open for as long as the adapter shows it.
     */
    private void getEmployeeData()
    {
        Cursor c = null;
        if (adapter != null && adapter.getCursor() != null) adapter.getCursor().close();
        if (dbEmployee != null) dbEmployee.close();
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            dbEmployee = db;

            String strQuery = "SELECT _id, BadgeID, EmployeeName, ButtonID FROM (";

            // Header row with _id 0 and strOrder 0; ordering by strOrder puts it above every
            // employee row, which have strOrder 1.
            strQuery += " SELECT 0 as _id, 'Badge ID' as BadgeID, 'Employee Name' as EmployeeName, 'Button ID' as ButtonID, 0 as strOrder";
            strQuery += " UNION ALL";
            strQuery += " SELECT _id, B.BadgeID as BadgeID,  B.Description  as EmployeeName, T.strBadgeID as ButtonID, 1 as strOrder FROM MsTempBadge T ";
            // An inner join, so entries whose ButtonID matches no Employee row in BADGES stay in
            // MsTempBadge but do not appear in the list.
            strQuery += " INNER JOIN BADGES B ON T.strBadgeID = B.ButtonID  WHERE B.Type1 = 'Employee'";

            strQuery += " ) ORDER BY strOrder";

            c = db.rawQuery(strQuery, null);
            String[] columnNames = c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception e) {
            e.toString();
        }

        listViewA = (ListView) findViewById(R.id.list_view);

        adapter = new SimpleCursorAdapter(this, R.layout.team_detail_employee, c,
                from, to, 0) {

            // Rows whose _id is 0 are drawn in bold; the header row is the one built with _id 0.
            // Views are recycled, so a bold typeface can be carried into a reused row.
            public View getView(int position, View convertView, ViewGroup parent) {

                // Get the Item from ListView
                View row = super.getView(position, convertView, parent);

                TextView txtID = ((TextView)row.findViewById(R.id.txtID));
                int intID = Integer.parseInt(txtID.getText().toString().trim());

                // The header row has _id 0
                if (intID == 0) {

                    ((TextView) row.findViewById(R.id.txtID)).setTypeface(null, Typeface.BOLD);
                    ((TextView) row.findViewById(R.id.txtBadgeID)).setTypeface(null, Typeface.BOLD);
                    ((TextView) row.findViewById(R.id.txtEmployeeName)).setTypeface(null, Typeface.BOLD);
                    ((TextView) row.findViewById(R.id.txtButtonID)).setTypeface(null, Typeface.BOLD);


                }


                return row;
            };
        };

        listViewA.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Tapping a row asks for confirmation and then deletes by the row's ButtonID text; on the
        // header row that text is "Button ID".
        listViewA.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long viewId)
            {
                TextView txtID = (TextView)view.findViewById(R.id.txtBadgeID);
                final TextView txtButtonID = (TextView)view.findViewById(R.id.txtButtonID);
                String strMessage = txtButtonID.getText().toString();

                new AlertDialog.Builder(AddEmployees.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you really want to remove employee from list?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                DeleteDataFromList(txtButtonID.getText().toString().trim());
                                getEmployeeData();
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }

        });
    }

    /**
     * The ProfileID column takes txtProfile's trimmed text, so prmProfileID is not written;
     * strDateTime2 is the current time as yyyy-MM-dd HH:mm:ss.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {

        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");

            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES("
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                    + "0)",
                    new Object[] {
                            prmBadgeID,
                            txtProfile.getText().toString().trim(),
                            prmCount,
                            prmStrDate,
                            prmStrDateTime,
                            prmDtmDate,
                            prmDtmTime,
                            prmScanType,
                            prmLogTeks,
                            strDateTime2});

            db.close();
        }
        catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * Returns the first ButtonID of a Profile Element row with this Description, or "" when there
     * is none or the query fails.
     */
    public String GetProfileID(String strProfileDesc)
    {
        String RetVal="";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element'" +
                    " AND Description = ?", new String[] {strProfileDesc});

            if (c != null && c.moveToFirst()) {

                RetVal = c.getString(c.getColumnIndex("ButtonID"));



            }

            db.close();
        } catch (Exception e) {

        }

        return RetVal;
    }


    /**
     * Like GetProfileID(desc), but it also requires Misc to equal the level name at position
     * intLevelOrder - 1. That comparison is exact, whereas getLevelProfile compared uppercased
     * text. An out-of-range order is caught and gives "".
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder)
    {
        String RetVal="";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();

            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element'" +
                    " AND Description = ? AND Misc = ?", new String[] {strProfileDesc, strMisc});

            if (c != null && c.moveToFirst()) {

                RetVal = c.getString(c.getColumnIndex("ButtonID"));



            }

            db.close();
        } catch (Exception e) {

        }

        return RetVal;
    }

}
