/*
 * Shows and edits the members of one team for the current shift. Badges arrive from typed entry,
 * hardware reader broadcasts, a camera-scan activity or NFC tags. Each badge is matched against
 * BADGES and refused if any team already holds it in the shift window. If accepted, it is written
 * to MsTeamDetail and to the RAWDATA, DATA, DATADAILY and DATALOGS tables. When team sync is on,
 * the change is also sent to the server, or queued in MsTempTeamDetail when offline. Removal works
 * from a list row through a confirmation dialog. The shift window comes from the OPTIONS values
 * StartTime, EndTime and Overnight, and every query that selects "today's" rows repeats the same
 * window logic. onCreate builds the screen and list; onResume enables NFC dispatch and registers
 * the reader receiver.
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
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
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
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class TeamDetailActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Every database method builds its path as external storage root + "/" + DBPath + DBFILE, so
     * each helper opens its own short-lived connection to the same file, ending in
     * ADSBelroBex/ADSBelroBexDB.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * NFC foreground-dispatch state, filled by RegisterNFC in onCreate and handed to
     * enableForegroundDispatch in onResume; all stay null on a device without an NFC adapter.
     */
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    /**
     * Holds the EXTRA_TEAMBUTTON extra, not EXTRA_TEAMID; it is the key written to and filtered on
     * in MsTeamDetail.TeamID.
     */
    String strTeamID = "";
    /**
     * Holds the EXTRA_TEAMID extra and is passed back under that same key to the add-employee and
     * credit screens.
     */
    String strTeamDescription = "";
    /**
     * Member count as text, set by getEmployeeData to the list row count minus the header row;
     * stays "" until the first load.
     */
    String strCount = "";
    EditText txtBadgeID;
    Button btnAddEmployee, btnCredit;
    ImageButton btnOK;
    TextView txtMessage, txtTeamID, txtTeamDescription, txtCount;
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    String strEmployeeName;
    /**
     * Created in onCreate and released in onDestroy; MediaPlayer.create returns null when it
     * cannot prepare the sound, hence the null checks before release.
     */
    MediaPlayer mpLogin, mpLogout, mpCount;
    String strDeviceID = "";
    /**
     * Cleared by ResetScreen after every scan; a non-empty strIMEInput makes InsertToDATAFromIME
     * write that single value to RAWDATA instead of one keypad row per digit.
     */
    String strCountsIME = "";
    String strIMEInput = "";
    boolean fromBarcode;
    /**
     * Set to 1 by GetTagStatus while a hardware-reader scan is being processed and back to 0 by
     * ResetScreen; the editor listener only starts a lookup while it is 0.
     */
    int intFromScanner = 0;
    private ListView listViewA;
    private SimpleCursorAdapter adapter;
    /**
     * Database connection behind the cursor the list adapter is showing; it must stay open while
     * that cursor is displayed, and getEmployeeData closes it only after a new one has replaced
     * it.
     */
    private SQLiteDatabase employeeDb;
    /**
     * Column-to-view mapping for the list rows, paired by position; the names must match the
     * aliases in getEmployeeData's query, and "_id" is required by the cursor adapter.
     */
    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName", "ButtonID"};
    final int[] to = new int[]{R.id.txtID, R.id.txtBadgeID, R.id.txtEmployeeName, R.id.txtButtonID};
    String strMessageProfileChanged = "Profile has been changed!";

    /**
     * Clamshell batch state: m_Clamshells is a ";"-terminated list of scanned IDs, m_ClamShellSize
     * the count that ends a batch, and m_ClamDone a flag that makes the next UpdateClamshell start
     * a new list.
     */
    int m_ClamShellSize;
    String m_Clamshells;
    int m_ClamDone;
    /**
     * 1 while continuous scanning is on; the reader receiver re-triggers a soft scan after each
     * result only while this is 1, and EndClamshells resets it to stop the loop.
     */
    int m_ContinuousOn;
    String m_Levels[];
    String m_ActiveProfile[];

    Uri MyNotification;
    /**
     * Reset to 0 by initScanner and EndClamshells, and set to -2 by StartPalletID.
     */
    private int WaitingPalletQty;
    private String LastBadge;
    boolean bInEmployee;
    String deviceId = "";
    String AllowTeamSync;

    private ReaderManager mReaderManager;
    /**
     * Chooses the reader backend: 0 drives ReaderManager, 1 drives BCRManager; initScanner sets 0,
     * so the ReaderManager branches are the ones taken.
     */
    private int mBCRManager;
    private BCRConfig mBCRConfig;
    private IntentFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_detail);

        // Device identifier sent as the first argument of every team-detail upload or delete
        // request.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //Disable screen rotation
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must be looked up before InitScreen, because InitScreen calls ResetScreen, which calls
        // getEmployeeData, which writes the member count into txtCount.
        txtCount = (TextView)findViewById(R.id.txtCount);

        // Reads the team extras from the launching intent and loads the member list; the activity
        // needs both EXTRA_TEAMBUTTON and EXTRA_TEAMID to be present.
        InitScreen();

        // Prepares the pending intent and filters here so they exist before onResume enables
        // foreground dispatch.
        RegisterNFC();

        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);
        mpCount = MediaPlayer.create(this, R.raw.glitchy_tone);

        // onResume registers the reader receiver; registering it here as well took each scan twice.
    }

    /**
     * The DefaultLanguage option value "2" switches the title, labels and buttons to the
     * countscreen_spa_* string resources; any other value, including "" when the option is
     * missing, keeps the layout's own text.
     */
    public void SetLanguage(){

        String strLanguage = GetOption("DefaultLanguage");
        if (strLanguage.equals("2")){

            setTitle(getResources().getString(R.string.countscreen_spa_counts));
            TextView txtCount = (TextView)findViewById(R.id.txtFillQty_title);
            TextView txtScanBadge = (TextView)findViewById(R.id.txtFillQty_title2);
            txtCount.setText(getResources().getString(R.string.countscreen_spa_count));
            txtScanBadge.setText(getResources().getString(R.string.countscreen_spa_scanbadge));

            Button btnCount = (Button)findViewById(R.id.btnFillQty);
            Button btnGroupCount = (Button)findViewById(R.id.btnGroupCount);
            btnCount.setText(getResources().getString(R.string.countscreen_spa_count));
            btnGroupCount.setText(getResources().getString(R.string.countscreen_spa_groupcount));
        }
    }

    /**
     * Resets the clamshell and pallet state, attaches to the reader service and listens for its
     * broadcasts. onResume runs it on every return to the foreground, so it must tolerate repeated
     * calls.
     */
    protected  void initScanner(){

        m_ClamShellSize = 8;
        m_Levels = new String[12];
        m_ActiveProfile = new String[12];
        m_Clamshells = "";
        m_ClamDone = 0;
        MyNotification = null;
        WaitingPalletQty = 0;

        LastBadge = "";
        bInEmployee = false;

        // The reader service answers with SERVICE_CONNECTED, which the receiver uses to finish
        // configuring the reader.
        mReaderManager = ReaderManager.InitInstance(this);

        /****************** Register Reader Service *********************/
        mBCRManager = 0;

        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        filter.addAction("android.intent.action.bcr.newdata");

        // Removing any earlier registration first keeps one registration after repeated onResume
        // calls; unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, which is expected on the first call.
        try {
            unregisterReceiver(myDataReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered yet
        }
        // The filter covers both reader backends' actions, so one receiver handles data from
        // either.
        registerReceiver(myDataReceiver, filter);

        // Continuous scanning always starts off, so a re-trigger posted before the activity left
        // the foreground does nothing after it returns.
        m_ContinuousOn = 0;
        mWriteMode = false;

    }



    @Override
    protected void onDestroy() {
        // Releases the sounds, then detaches from the reader.
        super.onDestroy();
        if (mpLogin != null) mpLogin.release();
        if (mpLogout != null) mpLogout.release();
        if (mpCount != null) mpCount.release();
        try{
            // If onStop has already unregistered, this call throws and the catch swallows it, so
            // the Release line below is skipped here; onStop has already released the reader in
            // that case.
            unregisterReceiver(myDataReceiver);
            if (mReaderManager != null && mBCRManager == 0)
                mReaderManager.Release();
        }
        catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            // Stops scan delivery while the screen is hidden; onResume re-registers through
            // initScanner.
            unregisterReceiver(myDataReceiver);

            if (mReaderManager != null && mBCRManager == 0)
                mReaderManager.Release();
        }
        catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Receives scan results and reader service events. Data actions from either backend are
     * trimmed and routed to GetTagStatus, which runs the same badge lookup as typed input.
     */
    private final BroadcastReceiver myDataReceiver =
            new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {

                    String action = intent.getAction();
                    if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)) {
                        String data = intent.getStringExtra("Decoder_Data");

                        // Every decoded barcode goes through the badge lookup and team-assignment
                        // path.
                        GetTagStatus(data.trim());

                        // In continuous mode another soft scan is fired 25 ms after each result,
                        // so the reader keeps scanning without a trigger press.
                        if (m_ContinuousOn == 1){
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is checked again when the delay expires, so
                                    // EndClamshells turning continuous mode off in between cancels
                                    // the pending re-trigger.
                                    if (m_ContinuousOn == 1){
                                        //Auto continuous Scan
                                        mReaderManager.SoftScanTrigger();
                                    }
                                }
                            }, 25);
                        }

                    } else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                        // Handled the same way as SOFTTRIGGER_DATA, including the continuous
                        // re-trigger.
                        String data = intent.getStringExtra("Decoder_Data");

                        GetTagStatus(data.trim());

                        if (m_ContinuousOn == 1){
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (m_ContinuousOn == 1){
                                        //Auto continuous Scan
                                        mReaderManager.SoftScanTrigger();
                                    }
                                }
                            }, 25);
                        }
                    } else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action)) {
                        // Configures the reader once the service is connected; calls made before
                        // this point have no reader to act on.
                        mReaderManager.GetReaderType();
                        ReaderOutputConfiguration mReaderOutputConfiguration = new ReaderOutputConfiguration();
                        mReaderManager
                                .Get_ReaderOutputConfiguration(mReaderOutputConfiguration);
                        // With keyboard emulation off, scans arrive only through these broadcasts
                        // and are not also typed into txtBadgeID.
                        mReaderOutputConfiguration.enableKeyboardEmulation = KeyboardEmulationType.None;
                        mReaderManager
                                .Set_ReaderOutputConfiguration(mReaderOutputConfiguration);

                        if (mReaderManager != null) {
                            if (mBCRManager == 0) {
                                UserPreference mUserPreference = new UserPreference();
                                mReaderManager
                                        .Get_UserPreferences(mUserPreference);
                                // Level trigger mode with a laserOnTime of 3000 is the reader's
                                // baseline; UpdateClamshell and EndClamshells change these
                                // settings later.
                                mUserPreference.triggerMode = TriggerType.LevelMode;
                                mUserPreference.laserOnTime = 3000;
                                mReaderManager
                                        .Set_UserPreferences(mUserPreference);

                                // A fresh service connection always leaves continuous mode off.
                                m_ContinuousOn = 0;
                            }
                        }
                    } else if ("android.intent.action.bcr.newdata".equals(action)) {
                        byte[] pbdata = intent.getByteArrayExtra("com.zallalio.barcode.data");
                        int stype = intent.getIntExtra("com.zallalio.barcode.type", -1);
                        String strData = intent.getStringExtra("com.zallalio.barcode.string");
                        String strEncoding = intent.getStringExtra("com.zallalio.barcode.encoding");

                        // The other backend delivers the decoded text in the string extra; the raw
                        // bytes, type and encoding extras are read but not used further.
                        GetTagStatus(strData.trim());

                    }
                }

            };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the foreground.
        mResumed = true;
        Intent intent = getIntent();
        String action = intent.getAction();
        // When the activity was launched by a tag intent, the tag ID is shown as spaced upper-case
        // hex, e.g. bytes 0A FF show "0A FF ".
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            byte[] tagId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            if (tagId != null) Toast.makeText(this, bytesToHex(tagId), Toast.LENGTH_LONG).show();
        }
        // Foreground dispatch routes tags seen while this screen is in front to onNewIntent
        // through the single-top pending intent.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);

        try {

            // Reader setup failures are swallowed so that the screen still works for typed and NFC
            // input.
            initScanner();

        }
        catch (Exception e){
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
        int id = item.getItemId();

        // The menu item is how this screen is left, since onBackPressed does nothing; it reports
        // RESULT_OK with an empty intent.
        if (id == R.id.action_back) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes pair with the launches in this class: 15 from onAddEmployee and 888
        // from onScanBarcodeClick.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("result");
                txtBadgeID.requestFocus();
            }
        } else if (requestCode == 8) {
            // Nothing to do for this request
        } else if (requestCode == 15) {
            if(resultCode == RESULT_OK){
                // After an employee is added on the other screen, the list and count are reloaded
                // from the database.
                getEmployeeData();
            }
        } else if (requestCode == 888) {
            if(resultCode == RESULT_OK){
                String result=data.getStringExtra("barcode");
                // A camera scan is stored directly through SaveDataToTeam, without the BADGES
                // lookup, six-digit padding or duplicate-team check that ScanBadge applies.
                SaveDataToTeam(result);
            }
        }
    }

    public void InitScreen(){
        txtBadgeID = (EditText)findViewById(R.id.txtBadgeID);
        txtMessage = (TextView)findViewById(R.id.txtMessage);
        txtTeamID = (TextView)findViewById(R.id.txtTeamID);
        txtTeamDescription = (TextView)findViewById(R.id.txtTeamDescription);
        btnOK = (ImageButton) findViewById(R.id.btnOK);
        btnCredit = (Button) findViewById(R.id.btnCredit);
        btnAddEmployee = (Button)findViewById(R.id.btnAddEmployee);

        // getExtras returns null when the intent carries no extras, and the getString calls below
        // would then throw; the caller must always supply both team extras.
        Bundle extras = getIntent().getExtras();
        strTeamID = extras.getString("EXTRA_TEAMBUTTON");
        txtTeamID.setText(strTeamID);

        strTeamDescription = extras.getString("EXTRA_TEAMID");
        txtTeamDescription.setText(strTeamDescription);



        // Loads the list before AllowTeamSync is read; getEmployeeData does not use that option,
        // so the order is harmless.
        ResetScreen();

        txtBadgeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the IME Done action or on an Enter key-down from a hardware keyboard;
                // the separate key-up event falls into the else branch and only refocuses.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Calls ScanBadgeFromIME with an empty badge so that it reads the text field
                    // itself; while a reader scan is in progress (intFromScanner 1) typed input is
                    // ignored.
                    if (intFromScanner == 0){
                        ScanBadgeFromIME(txtTeamID.getText().toString().trim(), "", "IME");
                        txtBadgeID.requestFocus();
                    }
                } else {
                    if (intFromScanner == 0){
                        txtBadgeID.requestFocus();
                    }
                }

                // Returning true consumes every editor action, so the keyboard never moves focus
                // away from the badge field.
                return true;
            }
        });

        // "1" turns on server sync for adds and removes; any other value, including "" when the
        // option is missing, keeps changes local.
        AllowTeamSync = GetOption("AllowTeamSync");

    }

    /**
     * Clears all input state after each scan attempt and reloads the member list, so the count and
     * the list always reflect the database.
     */
    public void ResetScreen(){
        txtBadgeID.setText("");
        strCountsIME = "";
        strIMEInput = "";
        txtBadgeID.requestFocus();
        // Clearing the flag re-enables the editor listener for the next typed badge.
        intFromScanner = 0;

        // Every reset reloads the list from the database, even when nothing changed.
        getEmployeeData();

    }

    public void onSelectProfileClick(View view) {

    }

    public void onAddEmployee(View view) {
        // The extras use the same key-to-field pairing that InitScreen reads, so the add screen
        // receives the same two values this screen was given.
        Intent i = new Intent(this, TeamDetailAddEmployeeActivity.class);
        i.putExtra("EXTRA_TEAMID", strTeamDescription);
        i.putExtra("EXTRA_TEAMBUTTON", strTeamID);
        i.putExtra("EXTRA_PROFILEID", "");
        startActivityForResult(i, 15);
    }

    public void onCreditClick(View view) {
        Intent i = new Intent(this, ProfileTeamActivity.class);

        // Crediting requires the ProfilePack option; without it the screen shows a toast and
        // stays.
        String strProfilePack = GetOption("ProfilePack");
        if (strProfilePack.equals("")){
            String strMessage = "You should setup profile pack first in setup screen!";
            Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
            return;
        }

        // An empty count, before the list is first loaded, is treated as zero so that parseInt
        // does not throw.
        if (strCount.equals("")) strCount = "0";
        if (Integer.parseInt(strCount) < 1){
            String strMessage = "You can't credit team with 0 member!";
            Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
        }
        i.putExtra("EXTRA_TEAMID", strTeamDescription);
        i.putExtra("EXTRA_TEAMBUTTON", strTeamID);
        i.putExtra("EXTRA_COUNT", strCount);
        startActivity(i);
    }

    public void onOK(View view) {


        try {
            // An empty badge argument makes ScanBadge read the typed text field; the catch logs
            // any runtime failure so that the button never crashes the screen.
            ScanBadge(strTeamID, "", "");
        } catch (Exception e) {
            Log.e("", "Unsupported Encoding", e);
        }

    }

    private Date yesterday() {
        // Same wall-clock time one day earlier; used for the part of an overnight shift that began
        // before midnight.
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Returns the TeamID of whichever team already holds this badge within the current shift
     * window, or "" when none does. No TeamID filter is applied, so a badge can belong to only one
     * team per shift. Any database error also returns "", which reads as "not in any team".
     */
    private String isDatExist(String strBadgeID) {
        String strReturn = "";
        String strTeamID = txtTeamID.getText().toString().trim();

        SQLiteDatabase db = null;
        Cursor c = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strTodayDate = sdf.format(new Date());

        //Check time
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(yesterday());
        //Get start from options
        String strStartTime = GetOption("StartTime");
        if (strStartTime.equals("")) strStartTime = "00:00";
        // Times are compared as integers with the colon removed: "06:30" becomes 630, and the
        // defaults give 0 and 2359.
        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
        String strEndTime = GetOption("EndTime");
        if (strEndTime.equals("")) strEndTime = "23:59";
        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
        String strOvernight = GetOption("Overnight");
        Boolean bOvernight = false;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // With Overnight "1", the window depends on whether the clock is past the start time:
            // at or after it, only today's rows that started at or after the start count.
            if (strOvernight.equals("1")) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(System.currentTimeMillis());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));
                // Example with start 22:00: at 23:10, 2310 >= 2200, so only today's rows with
                // StartTime 2200 or later match.
                if (intCurrentTime >= intStartTime) {
                    c = db.rawQuery("SELECT * FROM MsTeamDetail WHERE (( dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND BadgeID = ?", new String[]{strBadgeID.trim()});
                } else {
                    // After midnight, e.g. start 22:00, end 06:00 and now 02:15 (215 < 2200),
                    // today's rows with StartTime up to 600 match, as do yesterday's rows with
                    // StartTime 2200 or later.
                    c = db.rawQuery("SELECT * FROM MsTeamDetail WHERE ((dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND BadgeID = ?", new String[]{strBadgeID.trim()});
                }
            } else {
                // Without the overnight option, the shift is simply the calendar day.
                c = db.rawQuery("SELECT * FROM MsTeamDetail WHERE dtmDate = '" + strTodayDate + "'" + " AND BadgeID = ?", new String[]{strBadgeID.trim()});
            }


            if (c != null)
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    // The first matching row decides which team is reported.
                    strReturn = c.getString(c.getColumnIndex("TeamID")).toString();
                }

        } catch (Exception e) {
            // Errors leave strReturn as "", and the cursor and connection are still closed below.
            e.getMessage();
        }

        if (c != null) c.close();
        if (db != null) db.close();

        return strReturn;
    }

    /**
     * Records the badge in this team, then writes the time-keeping entries and optionally syncs.
     * Any exception after the insert skips the remaining steps.
     */
    private void SaveDataToTeam(String strBadgeID) {

        SQLiteDatabase db = null;
        String strProfileID = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strTodayDate = sdf.format(new Date());
        SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
        String strTeamDate = sdfTeam.format(new Date());
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        // This HH:mm StartTime is what every shift-window query compares, e.g. "07:05" is compared
        // as 705.
        String strStartTime = sdfTime.format(System.currentTimeMillis());

        Boolean bOvernight = false;

        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "INSERT INTO MsTeamDetail (dtmDate, TeamID, BadgeID, ProfileID, StartTime) VALUES (?, ?, ?, ?, ?)";
            // The date is yyyyMMdd and ProfileID is stored empty; the same date format is used by
            // the window queries.
            db.execSQL(strQuery, new Object[]{strTodayDate, strTeamID, strBadgeID, strProfileID, strStartTime});
            // After the team row is written, two RAWDATA rows (team, then badge) go in through
            // InsertToDATA, and LoginForData records the login in DATALOGS, DATADAILY and DATA.
            txtMessage.setText("Data has been saved successfully");

            //Save to data
            InsertToDATA(strBadgeID);
            //Save login
            LoginForData(strBadgeID);

            // The server payload is "team;badge;yyyy-MM-dd", e.g. "T1;000123;2024-01-31" for team
            // T1 and badge 000123.
            if (AllowTeamSync.equals("1")){

                //Send to the server, or keep it for later when offline
                String strData = strTeamID + ";" + strBadgeID + ";" + strTeamDate;
                // Network state is checked once, before the request starts; a request that later
                // fails in the background is not added to the offline queue.
                if (isNetworkAvailable(this))
                    new AsyncUploadTeamDetail().execute(deviceId, strData);
                else
                    SaveTeamDetailTemp(strData);

            }

        }
        catch(Exception e){
            e.getMessage();
        }

        if (db != null) db.close();
    }

    /**
     * Queues an add for later upload as a MsTempTeamDetail row with status 'INSERT'; errors are
     * swallowed, and the change is then kept only locally.
     */
    private void SaveTeamDetailTemp(String prmData){

        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            db.execSQL("insert into MsTempTeamDetail  (strData, strStatus) VALUES(?, 'INSERT')", new Object[]{prmData});

            db.close();
        }
        catch (Exception e){e.toString();}

    }

    /**
     * Removes this badge from this team within the same shift window isDatExist uses. It then
     * writes RAWDATA rows and syncs the removal in the same way SaveDataToTeam syncs an add.
     */
    private void DeleteDataFromTeam(String strBadgeID) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strTodayDate = sdf.format(new Date());
        SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
        String strTeamDate = sdfTeam.format(new Date());
        //Check time
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(yesterday());
        //Get start from options
        String strStartTime = GetOption("StartTime");
        if (strStartTime.equals("")) strStartTime = "00:00";
        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
        String strEndTime = GetOption("EndTime");
        if (strEndTime.equals("")) strEndTime = "23:59";
        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
        String strOvernight = GetOption("Overnight");
        Boolean bOvernight = false;

        SQLiteDatabase db = null;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "";

            // Same window rules as isDatExist, but restricted to this TeamID, so rows in other
            // teams are left alone.
            if (strOvernight.equals("1")) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(System.currentTimeMillis());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));
                if (intCurrentTime >= intStartTime) {
                    strQuery = "DELETE FROM MsTeamDetail WHERE (( dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND TeamID = ? AND BadgeID = ? ";
                } else {
                    strQuery = "DELETE FROM MsTeamDetail WHERE ((dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND TeamID = ? AND BadgeID = ? ";
                }
            }
            else{
                strQuery = "DELETE FROM MsTeamDetail WHERE dtmDate = '" + strTodayDate + "' AND TeamID = ? AND BadgeID = ? ";

            }
            // Deleting a badge that has no matching row changes nothing and still reports success.
            db.execSQL(strQuery, new Object[]{strTeamID, strBadgeID});
            txtMessage.setText("Data has been deleted successfully");

            // Offsets 0 and 1 give the two RAWDATA rows timestamps from the same second ending in
            // 0 and 1, so the fixed "000FIX" row sorts before the badge row.
            int intSeq = 0;
            SaveData("000FIX", intSeq);
            intSeq = intSeq + 1;
            SaveData(strBadgeID, intSeq);

            if (AllowTeamSync.equals("1")){

                //Send to the server, or keep it for later when offline
                String strData = strTeamID + ";" + strBadgeID + ";" + strTeamDate;
                // An online delete is sent with the same "team;badge;yyyy-MM-dd" payload; offline
                // it is queued with status 'DELETE'.
                if (isNetworkAvailable(this))
                    new AsyncDeleteTeamDetail().execute(deviceId, strData);
                else
                    DeleteTeamDetailTemp(strData);

            }
        }
        catch(Exception e){
            e.getMessage();
        }


        if (db != null) db.close();
    }

    /**
     * Queues a removal as a MsTempTeamDetail row with status 'DELETE'; errors are swallowed.
     */
    private void DeleteTeamDetailTemp(String prmData){

        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            db.execSQL("insert into MsTempTeamDetail  (strData, strStatus) VALUES(?, 'DELETE')", new Object[]{prmData});

            db.close();
        }
        catch (Exception e){e.toString();}

    }

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Writes the team ID and the badge to RAWDATA at offsets 0 and 1, so they get consecutive
     * trailing timestamp digits within one second.
     */
    private void InsertToDATA(String strBadgeID) {

        try {

            int intSeq = 0;
            // A failure here shows the exception text in a toast rather than stopping the caller.
            SaveData(strTeamID, intSeq);
            intSeq = intSeq + 1;
            SaveData(strBadgeID, intSeq);

        } catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Logs a badge in: it looks up the employee, then writes a DATALOGS entry, opens a DATADAILY
     * row and adds a DATA row, all with the same clock time. An empty badge writes nothing.
     */
    public void LoginForData(String prmBadgeID) {

        String strBadgeID = prmBadgeID;
        String strEmployeeName = "";
        String strDescription = "";
        String strMisc = "";
        // Date strings: strOrderDate is yyyyMMdd, strDate is MM/dd/yyyy, and strDateTime is e.g.
        // "01/31/2024 - 07:05".
        if (!strBadgeID.equals("")) {

            final SQLiteDatabase db;
            Cursor c = null;
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String myClockTime = sdfTime.format(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf.format(new Date());
            String strDateTime = strDate + " - " + myClockTime;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // A badge may match the BadgeID, ButtonID or Misc column of an Employee row; the first
            // match is used.
            c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[]{strBadgeID, strBadgeID, strBadgeID});
            if (c != null)
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                    String strBadgeID1 = c.getString(c.getColumnIndex("BadgeID")).toString();
                    strMisc = "(" + c.getString(c.getColumnIndex("Misc")) + ")";
                    strDescription = strEmployeeName + " (" + strBadgeID1 + ")";

                }

            // This connection is closed before the insert helpers open their own.
            if (c != null) c.close();
            db.close();

            //Save Logs entry
            String strLogs = "Login - " + strDescription + " " + strDateTime;
            // When no employee matched, the description stays "" and the log text still reads
            // "Login -  " followed by the date and time.
            InsertToLogData(strBadgeID, "", 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 1, strLogs);

            //Save Data entry
            InsertToDailyData(strBadgeID, "1", strOrderDate, strDate, myClockTime);

            // The literal 1 is an int, so this resolves to the int-typed overload that writes to
            // DATA, not to the double-typed overload that writes counts.
            long lID = InsertToDATA(strEmployeeName, strBadgeID, 1, myClockTime);
        }
    }

    /**
     * Adds one DATA row whose start and end times are both prmTime, tagged with the scan type and
     * its pair group.
     */
    private long InsertToDATA(String strEmployeeName, String strBadgeID, int intType, String prmTime) {
        long ret = -1;
        SQLiteDatabase db;

        Calendar myCalNow = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String myTimeStamp = sdf.format(new Date());
        String myClockTime = prmTime;

        // Values outside 1-6 leave the group at 0.
        int newType = 0;

        // Types are paired into groups: 1-2, 3-4 and 5-6
        switch (intType) {
            case 1:
                newType = 1;
                break;
            case 2:
                newType = 1;
                break;
            case 3:
                newType = 3;
                break;
            case 4:
                newType = 3;
                break;
            case 5:
                newType = 5;
                break;
            case 6:
                newType = 5;
                break;
        }

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // intType and the group are concatenated into the SQL as integers, and intMulti is
            // always 1; the date is yyyyMMdd.
            db.execSQL("insert into DATA (BadgeID, WorkDate, StartTime, EndTime, ScanType, ScanTypeGroup, intMulti) VALUES(?, ?, ?, ?, " + intType + ", " + newType + ", 1)",
                    new Object[]{strBadgeID, myTimeStamp, myClockTime, myClockTime}
            );

            db.close();
            switch (intType){
                case 1:
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }

        return ret;
    }

    /**
     * Maintains one DATADAILY row per badge per shift. Type "1" inserts a fresh row with empty
     * end, break and lunch fields. Types "2" to "6" fill EndScan, StartBreak, EndBreak, StartLunch
     * or EndLunch on the badge's open row, meaning one whose EndScan is still ''. Types "7" to "9"
     * fill EndScan, StartLunch or StartBreak on every open row in the window, whatever the badge.
     */
    private void InsertToDailyData(String prmBadgeID, String prmTypeID, String prmStrDate, String prmDtmDate, String prmStrTime) {
        SQLiteDatabase db;

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strOvernight = GetOption("Overnight");

            // The overnight branches choose rows with the same two-sided window as isDatExist; the
            // plain branch matches strDate to the date passed in.
            if (strOvernight.equals("1")) {

                //Check time
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dtmTodayDate = sdf.format(new Date());
                String dtmYesterdayDate = sdf.format(yesterday());
                //Get start from options
                String strStartTime = GetOption("StartTime");
                if (strStartTime.equals("")) strStartTime = "00:00";
                int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
                String strEndTime = GetOption("EndTime");
                if (strEndTime.equals("")) strEndTime = "23:59";
                int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

                //Get current time
                SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime1.format(System.currentTimeMillis());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));
                // At or after the start time only today's rows qualify; before it, yesterday's
                // late rows qualify as well.
                if (intCurrentTime >= intStartTime) {

                    // Insert does not check for an existing open row, so logging in twice in a
                    // shift yields two open rows.
                    if (prmTypeID.equals("1")) {
                        db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')",
                                new Object[]{prmBadgeID, prmStrDate, prmDtmDate, prmStrTime}
                        );
                    } else if (prmTypeID.equals("2")) {
                        // The EndScan = '' condition means that once EndScan is set, the row no
                        // longer takes any further update.
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("3")) {
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("4")) {
                        db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("5")) {
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("6")) {
                        db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    }else if (prmTypeID.equals("7")) {
                        //AutoTimeOut
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }else if (prmTypeID.equals("8")) {
                        //Other Type
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }else if (prmTypeID.equals("9")) {
                        //Other Type
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE (( strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }

                }
                else {
                    // The after-midnight branch applies the same type mapping over today's early
                    // rows and yesterday's late ones.
                    if (prmTypeID.equals("1")) {
                        db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')",
                                new Object[]{prmBadgeID, prmStrDate, prmDtmDate, prmStrTime}
                        );
                    } else if (prmTypeID.equals("2")) {
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("3")) {
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("4")) {
                        db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("5")) {
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    } else if (prmTypeID.equals("6")) {
                        db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID});
                    }else if (prmTypeID.equals("7")) {
                        //End Scan
                        db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }else if (prmTypeID.equals("8")) {
                        //Other Type
                        db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }else if (prmTypeID.equals("9")) {
                        //Other Type
                        db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE ((strDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND EndScan = ''", new Object[]{prmStrTime});
                    }
                }

            }
            else {
                // Outside overnight mode every update is bound by the exact date string
                // prmStrDate, e.g. "20240131".
                if (prmTypeID.equals("1")) {
                    db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES(?, ?, ?, ?, '', '', '', '', '')",
                            new Object[]{prmBadgeID, prmStrDate, prmDtmDate, prmStrTime}
                    );
                } else if (prmTypeID.equals("2")) {
                    // The date is bound as a parameter here, unlike the overnight branches, which
                    // build it into the SQL text.
                    db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID, prmStrDate});
                } else if (prmTypeID.equals("3")) {
                    db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID, prmStrDate});
                } else if (prmTypeID.equals("4")) {
                    db.execSQL("UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID, prmStrDate});
                } else if (prmTypeID.equals("5")) {
                    db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID, prmStrDate});
                } else if (prmTypeID.equals("6")) {
                    db.execSQL("UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmBadgeID, prmStrDate});
                }else if (prmTypeID.equals("7")) {
                    //End Scan
                    db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmStrDate});
                }else if (prmTypeID.equals("8")) {
                    //Other Type
                    db.execSQL("UPDATE DATADAILY SET StartLunch = ? WHERE strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmStrDate});
                }else if (prmTypeID.equals("9")) {
                    //Other Type
                    db.execSQL("UPDATE DATADAILY SET StartBreak = ? WHERE strDate = ? AND EndScan = ''", new Object[]{prmStrTime, prmStrDate});
                }
            }

            // Errors are swallowed, so a failed daily update leaves no trace beyond the missing
            // change.
            db.close();

        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Resolves a badge to an employee and adds it to the team if no team holds it this shift. An
     * empty prmBadgeID means "read the text field". Every path ends in ResetScreen, so the field
     * is cleared and the list reloaded whatever happened.
     */
    public void ScanBadge(String strTeamID, String prmBadgeID, String prmFrom) {
        String strBadgeID = "";
        String strMessage = "";
        String strEmployeeName = "";

        // NFC calls pass the tag ID, while the OK button passes "" so that the typed text is used.
        if (prmBadgeID.trim() == "")
            strBadgeID = txtBadgeID.getText().toString();
        else
            strBadgeID = prmBadgeID;

        if (!strBadgeID.equals("")){
            String strFiller = "000000";
            // Short badges are left-padded to six digits: "123" becomes "000" + "123" = "000123";
            // six or more characters are left unchanged.
            if (strBadgeID.length() < 6)
                strBadgeID = strFiller.substring(strBadgeID.length()) + strBadgeID;

            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = null;
            // The padded value may match the BadgeID, ButtonID or Misc column of an Employee row.
            c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[]{strBadgeID, strBadgeID, strBadgeID});
            boolean bFound = false;
            if (c != null)
                if (c.getCount() > 0) {
                    bFound = true;
                    c.moveToFirst();
                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                    // From here on the badge is the employee's ButtonID, which is what
                    // MsTeamDetail stores and what getEmployeeData joins on (T.BadgeID =
                    // B.ButtonID).
                    strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    c.getString(c.getColumnIndex("BadgeID")).toString();
                } else {
                    // InitScreen re-reads the extras, re-attaches the editor listener and reloads
                    // the list before the message is shown.
                    InitScreen();
                    strMessage = "Data not found";
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                }

            if (c != null) c.close();
            db.close();

            //Available
            if (bFound == true){
                // The duplicate check uses the ButtonID, matching the value stored by
                // SaveDataToTeam.
                String strTeam = isDatExist(strBadgeID).trim();
                if (strTeam.equals("")) {

                    // Only a badge found in BADGES and not held by any team this shift reaches the
                    // insert.
                    SaveDataToTeam(strBadgeID);
                }
                else{
                    InitScreen();
                    strMessage = "Badge already exist in team : " + strTeam;
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();

                }

            }


        }
        else{
            strMessage = "You should fill badge first!";
            txtMessage.setText(strMessage);
            InitScreen();
        }

        // Clears the field and resets intFromScanner, so the next typed or scanned badge starts
        // clean.
        ResetScreen();

    }

    public void onScanBarcodeClick(View view) {

        // The camera scanner returns its result under request code 888, which onActivityResult
        // saves without a lookup.
        Intent i = new Intent(this, ScanBarcodeZxingActivity.class);
        startActivityForResult(i, 888);
    }

    /**
     * Same lookup, padding, duplicate check and save as ScanBadge. It serves typed Enter/Done
     * input and hardware reader scans routed through GetTagStatus.
     */
    public void ScanBadgeFromIME(String strTeamID, String prmBadgeID, String prmFrom) {
        String strBadgeID = "";
        String strMessage = "";
        String strEmployeeName = "";

        // The blank test uses equals, so whitespace-only input also falls back to the text field.
        if (prmBadgeID.trim().equals(""))
            strBadgeID = txtBadgeID.getText().toString();
        else
            strBadgeID = prmBadgeID;

        if (!strBadgeID.equals("")){
            String strFiller = "000000";
            if (strBadgeID.length() < 6)
                strBadgeID = strFiller.substring(strBadgeID.length()) + strBadgeID;

            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = null;
            c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[]{strBadgeID, strBadgeID, strBadgeID});
            boolean bFound = false;
            if (c != null)
                if (c.getCount() > 0) {
                    bFound = true;
                    c.moveToFirst();
                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                    strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    c.getString(c.getColumnIndex("BadgeID")).toString();
                } else {
                    InitScreen();
                    strMessage = "Data not found";
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                }

            if (c != null) c.close();
            db.close();

            //Available
            if (bFound == true){
                // Duplicate check across all teams in the current shift window, by ButtonID.
                String strTeam = isDatExist(strBadgeID).trim();
                if (strTeam.equals("")) {

                    SaveDataToTeam(strBadgeID);
                }
                else{
                    InitScreen();
                    strMessage = "Badge already exist in team : " + strTeam;
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();

                }

            }


        }
        else{
            strMessage = "You should fill badge first!";
            txtMessage.setText(strMessage);
            InitScreen();
        }

        // ResetScreen also returns intFromScanner to 0, ending the reader-scan state that
        // GetTagStatus set.
        ResetScreen();

    }


    /**
     * Blinks a text view by fading it from invisible to visible.
     */
    protected void AnimationTextView(TextView txtBlink){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        // Seven repeats give eight 300 ms passes in alternating direction, about 2.4 s after the
        // 20 ms start offset.
        anim.setRepeatCount(7);
        txtBlink.startAnimation(anim);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reached through foreground dispatch while this screen is in front; the tag ID becomes a
        // 12-character hex badge passed to ScanBadge.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String strBadge = "";
            // The separating spaces that bytesToHex adds are stripped, so a 4-byte ID gives 8 hex
            // characters.
            String contents = bytesToHex(detectedTag.getId()).replace(" ","");
            // Longer IDs keep their last 12 hex characters, e.g. a 7-byte ID's 14 characters lose
            // the first two.
            if (contents.length() > 12)
                contents = contents.substring(contents.length() - 12);

            String strFiller = "000000000000";
            // Shorter IDs are left-padded with zeros to 12, e.g. 8 hex characters get "0000" in
            // front; ScanBadge's six-digit padding then leaves them unchanged.
            if (contents.length() < 12)
                strBadge = strFiller.substring(contents.length()) + contents;
            else
                strBadge = contents;

            // NFC badges go through ScanBadge, not ScanBadgeFromIME, and do not touch
            // intFromScanner.
            if (!strBadge.equals(""))
                ScanBadge(strTeamID, strBadge, "NFC");

        }
    }

    /**
     * Decodes an NDEF text record: 0077 is an octal literal (63, binary 111111) that keeps the
     * status byte's low six bits as the language-code length. The text starts after the status
     * byte and that code, e.g. status 0x02 with "en" starts the text at index 3.
     */
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
        /*
         * Status byte of the text record:
         * bit_7 defines encoding
         * the low bits hold the length of the IANA language code
         */

        byte[] payload = record.getPayload();

        // Get the Text Encoding
        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";

        // Get the Language Code
        int languageCodeLength = payload[0] & 0077;

        // Get the Text
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * Each byte becomes two upper-case hex digits followed by a space, trailing one included:
     * {0x0A, (byte)0xFF} gives "0A FF ".
     */
    public static String bytesToHex(byte[] data){
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return(buf.toString());
    }

    public static String byteToHex(byte data){
        StringBuffer buf = new StringBuffer();
        // The byte is sign-extended to int before the shift, but masking with 0x0F keeps only the
        // high nibble: (byte)0xF3 gives 0xFFFFFFF3 >>> 4 & 0x0F = 0xF.
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return(buf.toString());
    }
    //Function declare for byteToHex
    public static char toHexChar(int i){
        // Maps 0-9 to digits and 10-15 to lower-case 'a'-'f'; callers pass only masked nibbles and
        // upper-case the result.
        if ((0 <= i) && (i <= 9))
            return((char)('0' + i));
        else
            return((char)('a' + (i-10)));
    }

    private void SaveKeypadData(String UseKeypad) {
        String SaveValue = "";
        int Count = 0;
        String Number = "";
        for (Count = 0; Count <= UseKeypad.length() - 1; Count++) {
            Number = UseKeypad.substring(Count, Count);
            if (Number.equals(".")) {
                SaveData("00KCAN", 0);
            } else {
                SaveValue = "0000K" + UseKeypad.substring(Count, Count);
                SaveData(SaveValue, 0);
            }
        }
    }

    /**
     * Appends one value to RAWDATA with Sent 0 and a 15-digit timestamp. It returns the new row
     * ID, or -1 when the insert fails or any exception is swallowed.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        SQLiteDatabase db;

        Calendar myCalNow = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // Offset becomes a trailing digit after the seconds; each further ten moves it one second later.
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        // Example at 10:15:30 with Offset 12: one second is added, giving ...101531, then "2" is
        // appended, giving ...1015312.
        myTimeStamp = myTimeStamp + (Offset % 10);
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues values = new ContentValues();

            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);

            // SQLiteDatabase.insert reports failure as -1 rather than throwing.
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception e) {

        }

        return ret;
    }


    /**
     * Returns the Value of the OPTIONS row named UseOptionName, or "" when the row is missing or
     * any error occurs; callers treat "" as "use the default".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Only the first matching row is read if the entry appears more than once.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if ((c != null) && (c.moveToFirst()))
                RetVal = c.getString(c.getColumnIndex("Value"));

            if (c != null) c.close();
            db.close();

        } catch (Exception e) {
        }

        return RetVal;
    }

    /**
     * Records a counted quantity: a DATACOUNTS row, a DATALOGS row with scan type 10, then RAWDATA
     * rows encoding the quantity keypad-style, followed by the badge.
     */
    private long InsertToDATA(String strProfile, String strBadgeID, double intQty, String strNmEmployee) {
        long ret = -1;
        SQLiteDatabase db;
        String strLevel1 = "";

        try {

            String strProfilePack = GetOption("ProfilePack");
            if (!strProfilePack.equals("")){
                // The first character of ProfilePack is a 1-based index into the comma-separated
                // profile, e.g. "2" with "A, B, C" gives Level1 "B". A non-digit or "0" throws,
                // and the catch turns that into a toast before anything is written.
                int intIndexProfileChange = Integer.parseInt(strProfilePack.substring(0,1));
                String[] partsProfile = strProfile.split(",");
                if (intIndexProfileChange <= partsProfile.length){
                    strLevel1 = partsProfile[intIndexProfileChange - 1].trim();
                }

            }

            Calendar myCalNow = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(System.currentTimeMillis());
            String myDateTime = sdfDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // The quantity is concatenated into the SQL as a double's text, e.g. 2.0.
            db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, " + intQty + ", ?, ?, ?, ?)",
                    new Object[]{strProfile, strBadgeID, myTimeStamp, strLevel1, myClockTime, myDateTime}
            );

            //Insert Logs Data
            SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
            String myClockTime1 = sdfTime1.format(System.currentTimeMillis());

            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf1.format(new Date());
            String strDateTime = strDate + " - " + myClockTime1;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String prmLogTeks = "Count : " + intQty + " - " + strNmEmployee  + " " + strDateTime;

            //Upload Date Time
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(System.currentTimeMillis());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            // Both the count and the fixed scan type 10 are placed in the SQL text; intUpload 0
            // marks the row as not yet uploaded.
            db.execSQL(
                    "insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                            "VALUES(?, ?, " + intQty + ", ?, ?, ?, ?, 10, ?, ?, 0)",
                    new Object[]{strBadgeID, strProfile, strOrderDate, strOrderDateTime, strDate, myClockTime1, prmLogTeks, strDateTime2});

            db.close();

            // The fixed "0000KC" row goes in at offset 1, ahead of the digit rows that start at
            // offset 2.
            String strData =  "0000KC";

            SaveData(strData,1);

            String strQty = intQty + "";
            Character lastChar = strQty.charAt(strQty.length() - 1);
            // A whole quantity drops its ".0", e.g. 2.0 becomes "2" and 20.0 becomes "20"; 2.5
            // ends in '5' and stays "2.5".
            if (lastChar.equals('0')) strQty = strQty.replace(".0", "").replace(".00", "");
            String strFiller = "000000";
            int intIndex = 0;
            String strKeypad = "";
            for (intIndex = 0; intIndex < strQty.length(); intIndex++) {
                strKeypad = strQty.substring(intIndex, intIndex + 1);
                strData = "K" + strKeypad.replace(".", "D");
                // Each character becomes "K" plus the digit, with '.' as "D", left-padded to six:
                // '5' gives "0000K5" and '.' gives "0000KD".
                if (strData.length() <= 6) strData = strFiller.substring(strData.length()) + strData;
                SaveData(strData, intIndex + 2);
            }

            // Whole quantities 0 and 1 are also stored as the "strCounts" preference through
            // WinFunction.setPreference.
            String strCount = intQty + "";
            strCount = strCount.replace(".0", "").replace(".00", "");
            if (strCount.equals("0") || strCount.equals("1")) {
                WinFunction.setPreference(this, "strCounts", strCount);
            }

            SaveData(strBadgeID, intIndex + 1);

        } catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }

        return ret;
    }

    /**
     * Same as the double-typed InsertToDATA, except for how the RAWDATA quantity rows are written
     * when strIMEInput holds text.
     */
    private long InsertToDATAFromIME(String strProfile, String strBadgeID, double intQty, String strNmEmployee) {
        long ret = -1;
        SQLiteDatabase db;
        String strLevel1 = "";

        try {

            String strProfilePack = GetOption("ProfilePack");
            if (!strProfilePack.equals("")){
                int intIndexProfileChange = Integer.parseInt(strProfilePack.substring(0,1));
                String[] partsProfile = strProfile.split(",");
                if (intIndexProfileChange <= partsProfile.length){
                    strLevel1 = partsProfile[intIndexProfileChange - 1].trim();
                }

            }

            Calendar myCalNow = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(System.currentTimeMillis());
            String myDateTime = sdfDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, " + intQty + ", ?, ?, ?, ?)",
                    new Object[]{strProfile, strBadgeID, myTimeStamp, strLevel1, myClockTime, myDateTime}
            );

            //Insert Logs Data
            SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
            String myClockTime1 = sdfTime1.format(System.currentTimeMillis());

            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf1.format(new Date());
            String strDateTime = strDate + " - " + myClockTime1;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String prmLogTeks = "Count : " + intQty + " - " + strNmEmployee  + " " + strDateTime;

            //Upload Date Time
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(System.currentTimeMillis());
            String strDateTime2 = strDate2 + " " + myClockTime2;


            db.execSQL(
                    "insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                            "VALUES(?, ?, " + intQty + ", ?, ?, ?, ?, 10, ?, ?, 0)",
                    new Object[]{strBadgeID, strProfile, strOrderDate, strOrderDateTime, strDate, myClockTime1, prmLogTeks, strDateTime2});

            db.close();

            // The "0000KC" row is written only when there is no typed IME input.
            if (strIMEInput.equals("")){
                String strData =  "0000KC";
                SaveData(strData,1);

            }


            int intSeq = 0;
            String strQty = intQty + "";
            Character lastChar = strQty.charAt(strQty.length() - 1);
            if (lastChar.equals('0')) strQty = strQty.replace(".0", "").replace(".00", "");
            String strFiller = "000000";
            int intIndex = 0;
            String strKeypad = "";
            // With no IME input, the digits are encoded one row each starting at offset 2, as in
            // InsertToDATA.
            if (strIMEInput.equals(""))
            {
                for (intIndex = 0; intIndex < strQty.length(); intIndex++)
                {

                    strKeypad = strQty.substring(intIndex, intIndex + 1);
                    String strData = "K" + strKeypad.replace(".", "D");
                    if (strData.length() <= 6)
                        strData = strFiller.substring(strData.length()) + strData;

                    SaveData(strData, intIndex + 2);
                }

            }
            else{
                // Otherwise the typed text goes in as a single row at offset 1, and the badge
                // follows at offset 2.
                intSeq = intSeq + 1;
                SaveData( strIMEInput, intSeq);
                intIndex = intSeq;
            }



            String strCount = intQty + "";
            strCount = strCount.replace(".0", "").replace(".00", "");
            if (strCount.equals("0") || strCount.equals("1")) {
                WinFunction.setPreference(this, "strCounts", strCount);
            }

            SaveData(strBadgeID, intIndex + 1);

        } catch (Exception e) {
            String err = e.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }

        return ret;
    }

    /**
     * Sets up NFC tag dispatch for this activity; a device without NFC only gets a toast, and the
     * null adapter makes onResume skip dispatch.
     */
    protected void RegisterNFC(){
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        }
        else{

            // The pending intent reopens this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a
            // tag reaches onNewIntent of the running instance instead of starting a new one.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0,  new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);



            // Intent filters for exchanging over p2p.
            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            // ACTION_TAG_DISCOVERED matches every tag technology, so any tag in range is
            // dispatched here.
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }

        mWriteMode = false;
    }

    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen
    }

    public void RunTouch()
    {
        return;
    }

    public void ClearClamshells()
    {
        // Set active clamshell list to empty...
        m_Clamshells = "";
        return;
    }

    /**
     * Ends a clamshell batch: it turns continuous scanning off on whichever backend is selected,
     * then arms pallet-ID waiting through StartPalletID.
     */
    public void EndClamshells()
    {
        WaitingPalletQty = 0;
        // Stop bipping...
        if (m_ContinuousOn == 1)
        {
            // laserOnTime 0 is applied with displayMode off and then applied again with
            // displayMode on, in two separate Set_UserPreferences calls.
            if (mReaderManager != null && mBCRManager == 0) {
                UserPreference mUserPreference = new UserPreference();
                mReaderManager.Get_UserPreferences(mUserPreference);
                mUserPreference.triggerMode = TriggerType.LevelMode;
                mUserPreference.laserOnTime = 0;
                mUserPreference.displayMode = Enable_State.FALSE;
                mReaderManager
                        .Set_UserPreferences(mUserPreference);
                mUserPreference.displayMode = Enable_State.TRUE;
                mReaderManager
                        .Set_UserPreferences(mUserPreference);
            }


            // The other backend is stopped by releasing its trigger and restoring read mode 0 and
            // read-time option 3.
            if (mBCRManager == 1)
            {
                BCRManager.getDefault().BCRTriggerRelease();
                BCRManager.getDefault().BCRSetReadMode(0);
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }



            // Clearing the flag also cancels any 25 ms re-trigger the receiver has already posted.
            m_ContinuousOn = 0;
        }

        // Called whether or not continuous mode was on, so WaitingPalletQty always ends at -2.
        StartPalletID();

        return;
    }

    /**
     * Sets WaitingPalletQty to -2.
     */
    public void StartPalletID()
    {
        // Set the trigger to listen to the barcode scanner...
        WaitingPalletQty = -2;

        return;
    }

    public void SaveClamshells()
    {

    }


    /**
     * Adds a scanned ID to the batch; the first new ID starts continuous scanning, and reaching
     * m_ClamShellSize IDs ends the batch.
     */
    public void UpdateClamshell(String UseShell)
    {
        // The batch size is derived from this ID's length, so every ID in one batch is expected to
        // have the same length.
        int TicketLen = UseShell.length();
        // Has active clamshells been finished?
        if (m_ClamDone == 1)
        {
            ClearClamshells();
        }

        // Update clamshells from pallet ID...
        if (m_Clamshells.indexOf(UseShell)== -1)
        {
            // Each entry ends with ";", which FormatClamshells relies on to split entries.
            m_Clamshells = m_Clamshells + UseShell + ";";
            m_ClamDone = 0;

            // Example with 6-character IDs: "aaaaaa;bbbbbb;cccccc;" is 21 characters, and 21 / 7 =
            // 3 entries.
            int ClamCount = m_Clamshells.length() / (TicketLen + 1);
            // With the size of 8, the eighth distinct ID ends the batch.
            if (ClamCount >= m_ClamShellSize)
            {
                EndClamshells();
                SaveClamshells();
            }

            else if (ClamCount >= 0)
            {
                // Start beep the scanner...
                if (m_ContinuousOn == 0)
                {

                    // Setting the flag before configuring the reader lets the receiver re-trigger
                    // after the very next result.
                    m_ContinuousOn = 1;

                    if (mReaderManager != null && mBCRManager == 0) {
                        UserPreference mUserPreference = new UserPreference();
                        mReaderManager
                                .Get_UserPreferences(mUserPreference);
                        // A longer laser time and a 1500 timeout between identical symbols suit
                        // repeated scanning without a trigger press.
                        mUserPreference.laserOnTime = 8000;
                        mUserPreference.displayMode = Enable_State.TRUE;
                        mUserPreference.timeoutBetweenSameSymbol = 1500;
                        mReaderManager
                                .Set_UserPreferences(mUserPreference);
                        ClResult result = ClResult.S_OK;
                    }

                    if (mBCRManager == 1)
                    {
                        // The other backend gets read mode 1 and read-time option 10, and its
                        // trigger is pressed and held until EndClamshells releases it.
                        BCRManager.getDefault().BCRSetReadMode(1);
                        BCRManager.getDefault().BCRSetReadTimeOption(10);
                        BCRManager.getDefault().BCRTriggerPress();
                    }

                }

            }

        }

        return;
    }

    /**
     * Lays out the batch two IDs per line: "A;B;C;" becomes "A\t\tB\nC\t\t".
     */
    public String FormatClamshells()
    {
        String Ret = "";
        String Temp = "", Temp2 = "";
        boolean bCheck = false;

        Temp = m_Clamshells;

        // Two entries per line, separated by tabs
        Ret = "";
        while (Temp.equals("") == false)
        {
            // Every entry must end with ";"; a missing terminator would make indexOf return -1 and
            // substring throw.
            Temp2 = Temp.substring(0,Temp.indexOf(";"));
            Ret = Ret + Temp2;
            Temp = Temp.substring(Temp.indexOf(";")+1);

            if (bCheck)
                Ret = Ret + "\n";
            else
                Ret = Ret + "\t\t";

            // Alternating the flag puts a tab pair after odd entries and a newline after even
            // ones.
            bCheck = (bCheck == false);
        }

        return Ret;
    }

    /**
     * Discards the current batch, stops continuous scanning and arms pallet-ID waiting.
     */
    public void onCancelShells(View view) {

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        ClearClamshells();
        EndClamshells();
    }

    /**
     * Entry point for every hardware reader scan: it routes the trimmed code through the same
     * lookup as typed input, with the team from the screen.
     */
    public int GetTagStatus(String UseTagID)
    {
        int Ret = -1;

            // Marks the scan as coming from the reader; ScanBadgeFromIME's final ResetScreen sets
            // it back to 0.
            intFromScanner = 1;

            ScanBadgeFromIME(txtTeamID.getText().toString().trim(), UseTagID.trim(), "IME");

        return Ret;
    }

    /**
     * True when every character is an ASCII letter A-Z or a-z; an empty string gives true.
     */
    public boolean isAlpha(String str)
    {
        boolean ret = true;

        char[] strSeq = str.toCharArray();
        for (int Count=0; Count <= str.length()-1; Count ++){
            if ((strSeq[Count] >= 'A') && (strSeq[Count] <= 'Z')){
            }
            else
            if ((strSeq[Count] >= 'a') && (strSeq[Count] <= 'z')){
            }
            else
            {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Anything Double.parseDouble accepts counts, including "1e3", "NaN" and text with surrounding
     * whitespace; a null argument throws NullPointerException, which is not caught here.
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
     * Reloads the member list. The query returns a fixed header row followed by this team's
     * members in the current shift window. The adapter keeps reading its cursor lazily, so the
     * cursor and its connection stay open until the next reload replaces them.
     */
    private void getEmployeeData() {

        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            //Check time
            String dtmTodayDate = sdf.format(new Date());
            String dtmYesterdayDate = sdf.format(yesterday());
            //Get start from options
            String strStartTime = GetOption("StartTime");
            if (strStartTime.equals("")) strStartTime = "00:00";
            int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
            String strEndTime = GetOption("EndTime");
            if (strEndTime.equals("")) strEndTime = "23:59";
            int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
            //Get current time
            String strOvernight = GetOption("Overnight");
            String strQuery;

            if (strOvernight.equals("1")) {

                SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime1.format(System.currentTimeMillis());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));
                // Uses the same two-sided shift window as isDatExist; the unqualified StartTime
                // refers to the MsTeamDetail row's time.
                if (intCurrentTime >= intStartTime) {
                    // CAST(REPLACE(StartTime,':','') as INT) turns the time into an integer
                    strQuery = "SELECT _id, BadgeID, EmployeeName, ButtonID FROM (";
                    // The header row has _id 0 and strOrder 0, so ORDER BY strOrder puts it first
                    // and it displays the column captions as a list row.
                    strQuery = strQuery + " SELECT 0 as _id, 'Badge ID' as BadgeID, 'Employee Name' as EmployeeName, 'Button ID' as ButtonID, 0 as strOrder";
                    strQuery = strQuery + " UNION ALL";
                    strQuery = strQuery + " SELECT _id, B.BadgeID as BadgeID,  B.Description  as EmployeeName, T.BadgeID as ButtonID, 1 as strOrder FROM MsTeamDetail T ";
                    // Members join on T.BadgeID = B.ButtonID, which is why ScanBadge stores the
                    // ButtonID; teams are matched on the bound strTeamID.
                    strQuery = strQuery + " INNER JOIN BADGES B ON T.BadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' AND T.TeamID = ? AND (( T.dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))";
                    strQuery = strQuery + " ) ORDER BY strOrder";
                } else {
                    strQuery = "SELECT _id, BadgeID, EmployeeName, ButtonID FROM (";
                    strQuery = strQuery + " SELECT 0 as _id, 'Badge ID' as BadgeID, 'Employee Name' as EmployeeName, 'Button ID' as ButtonID, 0 as strOrder";
                    strQuery = strQuery + " UNION ALL";
                    strQuery = strQuery + " SELECT _id, B.BadgeID as BadgeID,  B.Description  as EmployeeName, T.BadgeID as ButtonID, 1 as strOrder FROM MsTeamDetail T ";
                    // After-midnight variant: today's early rows or yesterday's late rows.
                    strQuery = strQuery + " INNER JOIN BADGES B ON T.BadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' AND T.TeamID = ? AND ((T.dtmDate = '" + dtmTodayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( T.dtmDate = '" + dtmYesterdayDate + "'" + " AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + "))";
                    strQuery = strQuery + " ) ORDER BY strOrder";
                }
            } else {
                strQuery = "SELECT _id, BadgeID, EmployeeName, ButtonID FROM (";
                strQuery = strQuery + " SELECT 0 as _id, 'Badge ID' as BadgeID, 'Employee Name' as EmployeeName, 'Button ID' as ButtonID, 0 as strOrder";
                strQuery = strQuery + " UNION ALL";
                strQuery = strQuery + " SELECT _id, B.BadgeID as BadgeID,  B.Description  as EmployeeName, T.BadgeID as ButtonID, 1 as strOrder FROM MsTeamDetail T ";
                // Without overnight mode only rows dated today (yyyyMMdd) are listed.
                strQuery = strQuery + " INNER JOIN BADGES B ON T.BadgeID = B.ButtonID  WHERE B.Type1 = 'Employee' AND T.TeamID = ? AND T.dtmDate = '" + myTimeStamp + "'";
                strQuery = strQuery + " ) ORDER BY strOrder";
            }

            // On any error before or during this query the catch leaves c null, and the adapter
            // below is built with no cursor.
            c = db.rawQuery(strQuery, new String[]{strTeamID});

            String[] columnNames = c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }

        }
        catch (Exception e){e.toString();}

        // The previous cursor is fetched before the adapter is replaced, and it and its connection
        // are closed only once the new adapter is set, so the list never reads a closed cursor.
        Cursor oldCursor = (adapter != null) ? adapter.getCursor() : null;
        listViewA = (ListView) findViewById(R.id.list_view);
        adapter = new SimpleCursorAdapter(
                this, R.layout.team_detail_employee,
                c,
                from,
                to,
                0){
        };

        listViewA.setAdapter(adapter);
        if (oldCursor != null) oldCursor.close();
        if (employeeDb != null) employeeDb.close();
        employeeDb = db;
        adapter.notifyDataSetChanged();



        // The first row is the header, so credit needs at least one member

        if (listViewA.getCount() > 1){
            // The header row always makes the count at least 1, so crediting is enabled only when
            // at least one member row exists.
            btnCredit.setEnabled(true);
        }
        else {
            btnCredit.setEnabled(false);
        }

        // Example: a header plus three members gives 4 rows, so strCount is "3".
        strCount = (listViewA.getCount()-1) + "";
        txtCount.setText(strCount);

        // Tapping a row asks for confirmation and then removes that row's stored badge, its
        // ButtonID column, from this team.
        listViewA.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                TextView txtBadgeID = (TextView)view.findViewById(R.id.txtBadgeID);
                final TextView txtButtonID = (TextView)view.findViewById(R.id.txtButtonID);
                String strButtonID = txtButtonID.getText().toString();

                new AlertDialog.Builder(TeamDetailActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you really want to remove employee from team?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Removes within the current shift window and then reloads, which
                                // updates the count and the credit button.
                                DeleteDataFromTeam(txtButtonID.getText().toString().trim());
                                getEmployeeData();
                            }})
                        .setNegativeButton(android.R.string.no, null).show();

            }
        });

    }



    /**
     * Writes one DATALOGS row; the ProfileID column receives the team ID shown on screen, while
     * the count and scan type are placed in the SQL text and intUpload starts at 0.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {

        SQLiteDatabase db = null;
        try{
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(System.currentTimeMillis());
            String strDateTime2 = strDate2 + " " + myClockTime2;


            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // strDateTime2 is "yyyy-MM-dd HH:mm:ss" at the moment of writing, separate from the
            // date strings the caller passed.
            db.execSQL(
                    "insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                            "VALUES(?, ?, " + prmCount + ", ?, ?, ?, ?, " + prmScanType + ", ?, ?, 0)",
                    new Object[]{prmBadgeID, txtTeamID.getText().toString().trim(), prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmLogTeks, strDateTime2});
            db.close();
        }
        catch (Exception e){e.toString();}

    }

    /**
     * Returns the ButtonID of a Profile/Element badge with this description, or "" when none
     * matches or an error occurs.
     */
    public String GetProfileID(String strProfileDesc) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[]{strProfileDesc});
            if ((c != null) && (c.moveToFirst()))
                RetVal = c.getString(c.getColumnIndex("ButtonID"));

            db.close();

        } catch (Exception e) {
        }

        return RetVal;
    }

    /**
     * Sends a removal to the server on a background thread; params are the device ID and the
     * "team;badge;yyyy-MM-dd" payload.
     */
    protected class AsyncDeleteTeamDetail extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String strResultMessage = "";

            ADSFPRestAPI api = new ADSFPRestAPI();
            try
            {
                // The result message comes from JSONParser.getResultMessage, or from the exception
                // text when the call fails.
                JSONObject jsonObj = api.deleteTeamDetail(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage =  parser.getResultMessage(jsonObj);
            }
            catch (Exception e)
            {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            // onPostExecute ignores the result, so a failed request is neither retried nor queued
            // in MsTempTeamDetail.
            return strResultMessage;

        }

        @Override
        protected void onPostExecute(String result) {
        }

    }

    /**
     * Sends an addition to the server on a background thread with the same two parameters as the
     * delete task.
     */
    protected class AsyncUploadTeamDetail extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String strResultMessage = "";

            ADSFPRestAPI api = new ADSFPRestAPI();
            try
            {
                // As with the delete task, the result is discarded, and local data stays as
                // written whether or not the server accepted it.
                JSONObject jsonObj = api.saveTeamDetail(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage =  parser.getResultMessage(jsonObj);
            }
            catch (Exception e)
            {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;

        }

        @Override
        protected void onPostExecute(String result) {
        }

    }



}
