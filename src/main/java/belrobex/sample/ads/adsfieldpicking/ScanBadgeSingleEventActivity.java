/*
 * Records a single event for one employee: a badge id arrives from typed input, the OK button, a
 * camera scanner result, an NFC tag or a hardware barcode broadcast, and every path ends in
 * ScanBadge. ScanBadge looks the id up in the BADGES table of an SQLite file on external storage.
 * On a match it writes two RAWDATA rows (event button, then badge), one DATALOGS row and, when
 * enabled, one GPS row, then refreshes the list of today's logs. Every database helper opens the
 * file by path, runs its statement and closes it again, except for the list cursor, which stays
 * open until closeLogCursor. Settings are read from the OPTIONS table through GetOption. The
 * launching intent must carry EXTRA_SINGLE_EVENT_BUTTON, EXTRA_SINGLE_EVENT_NAME and
 * EXTRA_PROFILE.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.provider.BaseColumns;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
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
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;

public class ScanBadgeSingleEventActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined under the external storage directory by every database helper
     * in this class, giving the path <external>/ADSBelroBex/ADSBelroBexDB.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;
    String strProfile = "";
    String strProfileVMS = "";
    String strRequestFrom = "";
    private SimpleCursorAdapter adapter;
    /**
     * The two arrays are paired by position: getLogData's cursor column _ID goes to txtLogID and
     * strLogTeks goes to txtLogText in each logs_record row, so both arrays must keep the same
     * order and length.
     */
    final String[] from = new String[]{BaseColumns._ID, "strLogTeks"};
    final int[] to = new int[]{R.id.txtLogID, R.id.txtLogText};
    /**
     * Rebuilt by generateJSONProfile from the comma list in EXTRA_PROFILE, with one element per
     * piece.
     */
    JSONArray listProfile = new JSONArray();
    private String TimeClock = "";
    ImageButton btnOK;
    TextView txtMessage;
    EditText txtInput;
    MediaPlayer mpError;
    MediaPlayer mpLogin;
    
    Timer timerDialogMessageBox;
    
    String strAdminSpeech = "";
    
    /**
     * Both arrays get 12 slots in initScanner; UpdateProfile and FormatProfile walk all 12 slots
     * by index, so the length must stay at least 12.
     */
    String[] m_ActiveProfile;
    String[] m_Levels;
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    Uri MyNotification;
    /**
     * Starts at 0 in initScanner; RunTouch sets it to -1 when a pallet quantity must still be
     * entered, and EndClamshells leaves it at -2 through StartPalletID.
     */
    private int WaitingPalletQty;
    private TextToSpeech tts;
    private String LastBadge;
    boolean bInEmployee;
    private String mType1;
    private String mType2;
    private String mBadge;
    private String mButton;
    private String mDescription;
    private String mMisc;
    private String mDetails;
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    /**
     * Chooses the reader API: 0 makes EndClamshells, the receiver and onPause/onDestroy call
     * ReaderManager, and 1 makes EndClamshells call BCRManager. initScanner always sets it to 0.
     */
    private int mBCRManager;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    PendingIntent mNfcPendingIntent;
    private IntentFilter filter;
    /**
     * When 1, the receiver re-fires the soft trigger after each read so scanning continues;
     * EndClamshells and the SERVICE_CONNECTED handler set it back to 0.
     */
    int m_ContinuousOn;

    String strActiveLevel = "";
    /**
     * Filled once by getLevelProfile with the level names that pass its filters; entries are
     * appended and never cleared.
     */
    ArrayList listLevelProfile = new ArrayList();

    int intSetupIsGroup = 0;

    String deviceId = "";
    String AllowTeamSync = "";

    /**
     * Only the value "2" switches the texts below to Spanish; any other value, including the empty
     * string GetOption returns for a missing option, keeps these English defaults.
     */
    String strDefaultLanguage = "1";
    String strPleaseWait = "Please wait...";
    String strDone = "Done";
    String strLConfirmation = "Confirmation";
    String strLOK = "OK";
    String strLCancel = "Cancel";
    String strLMsgErrorConnection = "No Connection. Please re-sync when you get WIFI / LTE";
    String strLMsgErrorSelectProfile = "Please select a profile first!";

    String strReturnEmployeeName = "";
    /**
     * Set by ScanBadge on a match as "BadgeID - ButtonID" from the matched BADGES row.
     */
    String strReturnEmployeeBadge = "";

    AlertDialog dialogMessageBox;

    /**
     * Both come from the intent extras in InitScreen. The button value is saved as the first
     * RAWDATA row of each event and the name goes into the log text.
     */
    String strSingleEventButton;
    String strSingleEventName;

    GPSService mGPSService;

    boolean fromBarcode;

    /**
     * Kept by ScanBadge so UploadGPSData, which takes no arguments, can put the matched badge and
     * name into the GPS row.
     */
    String strPublicBadgeID = "";
    String strPublicEmployeeName = "";

    String strLiveDataReport = "";


    /**
     * Reads DefaultLanguage from OPTIONS and, only for "2", replaces the title and the shared
     * texts with Spanish ones. onCreate runs it first because the speech setup and ScanBadge's
     * messages both test strDefaultLanguage.
     */
    public void SetLanguage(){
        strDefaultLanguage = GetOption("DefaultLanguage");
        if(strDefaultLanguage.equals("2")){
            this.setTitle("Escanear tu tarjeta:");
            strPleaseWait = "Por favor Esperar…";
            strDone = "Listo";
            strLConfirmation = "Confirmar";
            strLOK = "OK";
            strLCancel = "Cancelar";
            strLMsgErrorConnection = "Sin conexión. Por favor vuelve a sincronizar cuando obtienes WIFI / LTE";
            strLMsgErrorSelectProfile = "Por favor, seleccione un perfil primero!";
        }
    }

    /**
     * The order of steps matters: the language is set before the speech engine reads it, and
     * getActiveProfileLevel fills strActiveLevel before getLevelProfile filters by it. The reader
     * and its receiver are not set up here; onResume, which follows onCreate, does that.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_badge_singleevent);

        //Force potrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Set language
        SetLanguage();

        //Call this method to initiate the screen
        InitScreen();

        //Set Badge Level
        strActiveLevel = getActiveProfileLevel();

        // Get level active profile
        getLevelProfile();

        RegisterNFC();

        try {
            strAdminSpeech = GetOption("AdminSpeech");
            // The speech engine is created only when AdminSpeech is "1"; otherwise tts stays null
            // and onDestroy skips stopping it.
            if (strAdminSpeech.equals("1")) {
                tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            if (strDefaultLanguage.equals("2")) {
                                // "spa" is the three-letter ISO 639 code for Spanish.
                                // isLanguageAvailable returns LANG_AVAILABLE or a higher value
                                // when the language is present, and negative values when it is
                                // missing or unsupported.
                                Locale locSpanish = new Locale("spa");
                                int result = tts.isLanguageAvailable(locSpanish);
                                if (result >= TextToSpeech.LANG_AVAILABLE) {
                                    tts.setLanguage(locSpanish);
                                } else {
                                    SaveError("Speech", "Spanish language isn't available");
                                }
                            }else{
                                // English prefers the US locale and falls back to the UK locale;
                                // when neither is present, the failure is recorded in MsError and
                                // the engine keeps its default language.
                                int result = tts.isLanguageAvailable(Locale.US);
                                if (result >= TextToSpeech.LANG_AVAILABLE) {
                                    tts.setLanguage(Locale.US);
                                } else {
                                    result = tts.isLanguageAvailable(Locale.UK);
                                    if (result >= TextToSpeech.LANG_AVAILABLE) {
                                        tts.setLanguage(Locale.UK);
                                    } else {
                                        SaveError("Speech", "English language isn't available");
                                    }
                                }
                            }

                            // Pitch 1.3 is above the normal 1.0; the speech rate stays at normal
                            // speed.
                            tts.setPitch(1.3f);
                            tts.setSpeechRate(1.0f);
                        } else if (i == TextToSpeech.ERROR) {
                            Toast.makeText(getApplicationContext(), "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
                            SaveError("Speech", "Text to speech failed");
                        }
                    }
                });
            }
        }
        catch (Exception ex)
        {
            // Any failure while building the engine is swallowed, so the screen still opens
            // without speech.
            ex.toString();
        }
    }

    /**
     * Appends one row to MsError holding the current local time as a 14-digit yyyyMMddHHmmss
     * string, the source name and the text. Every failure is swallowed, so callers such as the
     * speech callback never see an exception from it.
     */
    private void SaveError(String strForm, String strMessage){
        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strOrderDateTime = "";

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            strOrderDateTime = sdfOrderDateTime.format(new Date());

            String sql = "INSERT INTO  MsError (strDate, strForm, strMessage) VALUES(?, ?, ?)";
            db.execSQL(sql, new Object[]{strOrderDateTime, strForm, strMessage});
            db.close();
        }
        catch (Exception ex){
            ex.toString();
        }
    }

    /**
     * Resets every scan-state field, gets the ReaderManager instance and registers myDataReceiver
     * for four actions: three from the ReaderManager service and the BCRManager "bcr.newdata"
     * action. Each onResume calls it, and onPause unregisters the receiver, which keeps
     * registration and unregistration paired.
     */
    protected void initScanner() {
        this.m_ClamShellSize = 8;
        this.m_Levels = new String[12];
        this.m_ActiveProfile = new String[12];
        this.m_Clamshells = "";
        this.m_ClamDone = 0;
        this.MyNotification = null;
        this.WaitingPalletQty = 0;
        this.LastBadge = "";
        this.bInEmployee = false;
        this.mType1 = "";
        this.mType2 = "";
        this.mBadge = "";
        this.mButton = "";
        this.mDescription = "";
        this.mMisc = "";
        this.mDetails = "";
        this.mReaderManager = ReaderManager.InitInstance(this);
        this.mBCRManager = 0;
        this.filter = new IntentFilter();
        this.filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        this.filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        this.filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        this.filter.addAction("android.intent.action.bcr.newdata");
        // The filter must hold all four actions before this call; an action added afterwards would
        // not reach the receiver.
        registerReceiver(this.myDataReceiver, this.filter);
        this.m_ContinuousOn = 0;
        this.mWriteMode = false;
    }

    /**
     * Reads LEVELS in lvlOrder order and appends the names that pass the filters below to
     * listLevelProfile. On any exception the list keeps whatever was added before the failure.
     */
    private void getLevelProfile(){
        //get profile in LEVELS
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String UseSQL = "SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder";
            Cursor c = db.rawQuery(UseSQL, null); // Read records
            String strProfile = "";
            // Read once and uppercased, so the skip test below ignores case on both sides.
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();

            if (c != null ) {
                if (c.moveToFirst()) {
                    do {
                        // A level is kept only if its name has no "(", is not listed in the
                        // ListSkipProfile option, and appears in strActiveLevel. The skip test is a
                        // case-insensitive substring test; the active test matches whole names:
                        // "Line1" passes when strActiveLevel is "LINE1, LINE2, ", "Line" does not.
                        if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("(")) {
                            if (!(strSkipLevel).contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase())) {
                                if((", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ")){
                                    strProfile = c.getString(c.getColumnIndex("lvlName")).toString();
                                    listLevelProfile.add(strProfile);
                                }
                            }
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        }catch (Exception ex){

        }
    }

    /**
     * Builds an uppercase list such as "LINE1, LINE2, " from the distinct trimmed Misc values of
     * Profile/Element badges. The trailing ", " after every name, together with the ", " that
     * getLevelProfile puts in front, lets a whole name be matched. An empty table or any error
     * gives "".
     */
    public String getActiveProfileLevel(){
        //get profile levels in BADGES
        String strReturnResult = "";
        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String UseSQL = "SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'";
            Cursor c = db.rawQuery(UseSQL, null); // Read records
            if (c != null ) {
                if (c.moveToFirst()) {
                    do {
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    } while (c.moveToNext());
                }
            }
            db.close();
        }
        catch (Exception ex){

        }

        return strReturnResult;
    }

    protected void onResume() {
        super.onResume();
        this.mResumed = true;
        // Only a tag that launched the activity is handled here, by showing its id as spaced hex
        // such as "0A FF "; tags that arrive while the screen is open go to onNewIntent.
        if ("android.nfc.action.TAG_DISCOVERED".equals(getIntent().getAction())) {
            byte[] tagId = getIntent().getByteArrayExtra("android.nfc.extra.ID");
            if (tagId != null) Toast.makeText(this, bytesToHex(tagId), Toast.LENGTH_LONG).show();
        }
        if (this.mNfcAdapter != null) {
            // Foreground dispatch sends TAG_DISCOVERED intents to this activity while it is in
            // front, through the single-top pending intent built in RegisterNFC.
            this.mNfcAdapter.enableForegroundDispatch(this, this.mNfcPendingIntent, this.mNdefExchangeFilters, null);
        }

        // onPause unregisters the receiver and releases the reader, so returning to the screen must
        // register and initialise them again. This also resets every scan-state field to its
        // starting value.
        try {
            this.initScanner(); //Initiate scanner
        }
        catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Inflates menu_back; its action_back item is handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 888 is the request code that onScanBarcodeClick uses for both camera scanners. The "barcode"
     * extra is passed on as the badge id; cancelled results and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 888 && resultCode == RESULT_OK){
            String result = intent.getStringExtra("barcode");
            ScanBadge(strSingleEventButton, result, "camera");
        }

    }

    /**
     * Loads options, sounds, views and intent extras and wires the input field, then reloads the
     * log list. ScanBadge calls it again to reset the screen after a failed scan, so every
     * resource it creates first releases or cancels the previous one.
     */
    public void InitScreen(){
        strLiveDataReport = GetOption("LiveDataReport");

        //open media
        if (mpError != null) mpError.release();
        // Releasing the previous players before creating new ones keeps repeated InitScreen calls
        // from holding several MediaPlayer instances.
        if (mpLogin != null) mpLogin.release();
        mpError = MediaPlayer.create(this, R.raw.error);
        mpLogin = MediaPlayer.create(this, R.raw.ti_na);

        deviceId = android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        TimeClock = GetOption("ShowTimeClock");

        txtInput = (EditText)findViewById(R.id.txtScanBadgeInput);
        txtMessage = (TextView)findViewById(R.id.txtScanBadgeMessage);
        btnOK = (ImageButton) findViewById(R.id.btnScanBadgeOK);
        ImageButton btnScanBarcode = (ImageButton) findViewById(R.id.btnScanBarcode);

        txtInput.setText("");

        // The extras must be present; strSingleEventButton, strSingleEventName and strProfile all
        // come from them.
        Bundle b = getIntent().getExtras();
        strSingleEventButton = b.getString("EXTRA_SINGLE_EVENT_BUTTON");
        strSingleEventName = b.getString("EXTRA_SINGLE_EVENT_NAME");

        String strCaption = "";

        strCaption = "Scan your badge for single event";

        String strMessage = strCaption;

        // Every InitScreen call restores this caption, which is why ScanBadge sets its error text
        // only after calling InitScreen.
        txtMessage.setText(strMessage);

        //////////
        strProfile = b.getString("EXTRA_PROFILE");

        generateJSONProfile();

        //handling when pressing ENTER button
        txtInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            // Both branches return true, so every editor action is consumed and focus returns to
            // the input field.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null unless the action comes from the enter key.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty badge argument makes ScanBadge read the typed text from txtInput.
                    ScanBadge(strSingleEventButton, "", "");
                    txtInput.requestFocus();
                    return true;
                }else{
                    txtInput.requestFocus();
                    return true;// Return true if you have consumed the action, else false.
                }
            }
        });

        AllowTeamSync = GetOption("AllowTeamSync");

        //Set disable manual input
        if(GetOption("DisableManualInput").equals("1")) {
            txtInput.setEnabled(false);
        }

        //Set disable manual OK button
        if(GetOption("DisableCollectDataOkayButton").equals("1")) {
            btnOK.setEnabled(false);
            btnOK.setImageResource(R.drawable.ic_action_done_grey);
            btnOK.setBackgroundResource(R.drawable.circle_grey);
        }

        //Set disable manual camera button
        if(GetOption("DisableCollectDataCameraButton").equals("1")) {
            btnScanBarcode.setEnabled(false);
            btnScanBarcode.setImageResource(R.drawable.camera_icon_grey);
            btnScanBarcode.setBackgroundResource(R.drawable.circle_grey);
        }


        // These two preferences are cleared on each InitScreen call.
        WinFunction.setPreference(this, "TimeClockLunchEmployeeName", "");
        WinFunction.setPreference(this, "TimeClockLunchEmployeeBadge", "");

        // Read here so ScanBadge can compare it with "1"; GetOption gives "" when the option is
        // missing, which leaves GPS recording off.
        GPSOnCount = GetOption("GPSOnCount");

        //initiate MessageBox
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View attributeView = inflater.inflate(R.layout.alertdialog_messagebox, null);
        builder.setCancelable(true);
        builder.setView(attributeView);
        dialogMessageBox = builder.create();

        // The previous Timer is cancelled before it is replaced, so repeated InitScreen calls do
        // not leave earlier timer threads running.
        if (timerDialogMessageBox != null) timerDialogMessageBox.cancel();
        timerDialogMessageBox = new Timer();

        getLogData();
    }

    /**
     * Used after a successful save: it clears the field and reloads the list so the new DATALOGS
     * row appears at the top.
     */
    public void resetScreen(){
        txtInput.setText("");
        txtInput.requestFocus();
        getLogData();
    }

    /**
     * Splits strProfile on "," without trimming, so "A, B" gives the elements "A" and " B". When
     * strProfile is null, the previous array is kept.
     */
    public void generateJSONProfile(){
        if(strProfile!=null && strProfile!="") {
            listProfile = new JSONArray();
            String[] partsProfile = strProfile.split(",");
            for(int i=0; i<partsProfile.length; i++){
                String strProfileN = partsProfile[i];
                listProfile.put(strProfileN);
            }
        }
    }

    /**
     * UseGoogleScanner set to "1" chooses the Google activity and any other value chooses ZXing;
     * both use request code 888, so onActivityResult handles either result.
     */
    public void onScanBarcodeClick(View v) {
        if (GetOption("UseGoogleScanner").equals("1")){
            Intent intent = new Intent(this, ScanBarcodeGoogleActivity.class);
            startActivityForResult(intent, 888);
        }else{
            Intent intent = new Intent(this, ScanBarcodeZxingActivity.class);
            startActivityForResult(intent, 888);
        }
    }

    public void onOK(View v) {
        ScanBadge(strSingleEventButton, "", "");
    }

    /**
     * An empty (after trim) prmBadgeID makes the typed text the id. Ids shorter than 6 characters
     * are left-padded with zeros. The first BADGES employee row whose BadgeID, ButtonID or Misc
     * equals the id decides the match. On a match the stored id becomes that row's ButtonID before
     * anything is saved. An empty id or no match only resets the screen and shows a message. Every
     * exception is swallowed.
     */
    public void ScanBadge(String strSingleEventButton, String prmBadgeID, String prmFrom) {
        String strBadgeID = "";

        String strEmployeeName = "";

        try {
            SQLiteDatabase db;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            if(prmBadgeID.trim().equals("")){
                String strBarcodeBadgeID = txtInput.getText().toString();
                strBadgeID = strBarcodeBadgeID;
            }else{
                strBadgeID = prmBadgeID;
            }

            if (strBadgeID.equals("") == false ){
                /////////////////
                String formatLeftPad = "000000";

                // The pad comes from the tail of "000000": for "123", substring(3) is "000",
                // giving "000123". Ids of 6 or more characters are kept unchanged.
                if (strBadgeID.length()<6) {
                    String strFormatLeftPad = formatLeftPad.substring(strBadgeID.length());
                    strBadgeID = strFormatLeftPad + strBadgeID;
                }
                /////////////////
                String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

                // All three columns are compared with the same padded id as bound parameters, so
                // the id text is never placed into the SQL string.
                String strQueryEmployee = "Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)";

                String UseSQL = "select * from BADGES where " + strQueryEmployee;
                Cursor c = db.rawQuery(UseSQL, new String[]{strBadgeID, strBadgeID, strBadgeID}); // Read records

                boolean bFound = false;
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                        // From here on strBadgeID holds ButtonID, the value written to RAWDATA and
                        // DATALOGS, while strPublicBadgeID keeps the row's BadgeID.
                        strBadgeID = c.getString(c.getColumnIndex("ButtonID")).toString();
                        String strEmployeeNumber = c.getString(c.getColumnIndex("Misc"));
                        strReturnEmployeeName = strEmployeeName;
                        strReturnEmployeeBadge = c.getString(c.getColumnIndex("BadgeID")).toString() + " - " + strBadgeID;

                        strPublicBadgeID = c.getString(c.getColumnIndex("BadgeID")).toString();
                        strPublicEmployeeName = strEmployeeName;

                        bFound = true;
                    } else {
                        String strMessage = "Data not found";

                        if (strDefaultLanguage.equals("2")) {
                            strMessage = "Datos no encontrados";
                        }
                        // InitScreen resets txtMessage to its caption, so it must run before the
                        // error text is set, or the message would be overwritten.
                        InitScreen();

                        txtMessage.setText(strMessage);
                        Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();

                        mpError.start();
                    }
                    c.close();
                }
                db.close();

                if(bFound == true) {
                    // Offsets 0 and 1 give both rows the same second with final digits 0 and 1, so
                    // the button row sorts before the badge row.
                    SaveData(strSingleEventButton, 0);
                    SaveData(strBadgeID, 1);
                    ////////////////
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                    long millis = new Date().getTime();
                    String myClockTime = sdfTime.format(millis).toString();

                    String strDate = "";

                    SimpleDateFormat sdfLog = new SimpleDateFormat("MM/dd/yyyy");
                    strDate = sdfLog.format(new Date());

                    String strDateTime = strDate + " - " + myClockTime;

                    // Gives text such as "Single Event - <event name> - <employee> at MM/dd/yyyy -
                    // HH:mm", which getLogData later lists.
                    String strLog = "Single Event - " + strSingleEventName + " - " + strEmployeeName + " at " + strDateTime;

                    InsertToLogData(strBadgeID, strLog);
                    if (GPSOnCount.equals("1")) {
                        UploadGPSData();
                    }
                    ////////////////
                    resetScreen();
                }
            } else {
                String strMessage = "You should fill badge!";

                if (strDefaultLanguage.equals("2")) {
                    strMessage = "¡Debes llenar tu tarjeta!";
                }

                // Same ordering as the not-found branch: reset the screen first, then show the
                // message.
                InitScreen();

                txtMessage.setText(strMessage);
            }
            txtInput.requestFocus();
        } catch (Exception ex){
            ex.toString();
        }
    }

    /**
     * Arrives through the single-top pending intent while foreground dispatch is on. The tag id
     * becomes hex with the spaces removed, and only the last 12 characters are kept: a 7-byte id
     * gives 14 characters, and its first 2 are dropped.
     */
    public void onNewIntent(Intent intent) {
        if ("android.nfc.action.TAG_DISCOVERED".equals(intent.getAction())) {
            Tag detectedTag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
            String contents = bytesToHex(detectedTag.getId());

            contents = contents.replace(" ", "");

            if(contents.length() > 12) {
                contents = contents.substring(contents.length() - 12);
            }

            String strBadge = "";
            // The lookup maps the tag through MsMirror, and when no mapping exists it falls back
            // to the 12-character padded tag id.
            strBadge = getBadgeIDByNFC(contents);

            if(strBadge.equals("")){
                String formatLeftPad = "000000000000";

                if (contents.length()<12) {
                    String strFormatLeftPad = formatLeftPad.substring(contents.length());
                    strBadge = strFormatLeftPad + contents;
                }else{
                    strBadge = contents;
                }
            }

            // A 12-character value passes through ScanBadge's 6-character padding unchanged.
            ScanBadge(strSingleEventButton, strBadge, "NFC");
        }
    }

    // Get Badge ID for an NFC tag id
    public String getBadgeIDByNFC(String strNFC){
        String RetVal = "";
        String strNFCFormated = "";
        String formatLeftPad = "000000000000";

        if (strNFC.length()<12) {
            String strFormatLeftPad = formatLeftPad.substring(strNFC.length());
            strNFCFormated = strFormatLeftPad + strNFC;
        }else{
            strNFCFormated = strNFC;
        }

        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1";
            Cursor c = db.rawQuery(strQuery, new String[]{strNFCFormated});

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("BadgeID"));
                }
                c.close();
            }

            db.close();

        } catch (Exception e) {
        }

        if (RetVal.equals("")) {
            RetVal = strNFCFormated;
        }else{
            formatLeftPad = "000000";

            if (RetVal.length()<6) {
                String strFormatLeftPad = formatLeftPad.substring(RetVal.length());
                RetVal = strFormatLeftPad + RetVal;
            }
        }
        return RetVal;

    }

    /**
     * Two uppercase hex digits per byte and no separators: {0x0A, 0xFF} gives "0AFF". The & 0xff
     * turns a negative byte such as -1 into 255 before the digits are taken, which gives "FF".
     */
    private String ByteArrayToHexString(byte [] inarray) {
        int i, j, in;
        String [] hex = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
        String out= "";

        for(j = 0; j < inarray.length ; ++j)
        {
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }

        return out;
    }

    /**
     * The text starts after the status byte and the language code. For example, a status byte of
     * 0x02 selects UTF-8 and a 2-byte code, so decoding starts at index 3 and covers the rest of
     * the payload.
     */
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
   /*
    * Status byte of a text record:
    * bit_7 defines encoding
    * bit_6 reserved for future use, must be 0
    * bit_5..0 length of IANA language code
    */

        byte[] payload = record.getPayload();

        // Get the Text Encoding
        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";

        // Get the Language Code
        int languageCodeLength = payload[0] & 0x3F;

        // Get the Text
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * Acts on the fields of the last scanned item: mDetails can change the shell size or ask for a
     * pallet quantity, then mType1 and mType2 choose the action. CLAMSHELL scans are applied only
     * while bInEmployee is true; an Employee scan sets it, and a Profile scan or an unmatched type
     * clears it.
     */
    public void RunTouch() {
        java.util.Calendar myCal = java.util.Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setCalendar(myCal);
        String myTimeStamp = sdf.format(myCal.getTime());


        SimpleDateFormat sdfTime = new SimpleDateFormat("hhmmss");
        sdfTime.setCalendar(myCal);
        String myTimeOnly = sdfTime.format(myCal.getTime());

        myTimeOnly += "0";

        //The code is "{CLAMSHELLSIZE}nnn"
        if (this.mDetails.contains("{CLAMSHELLSIZE}")){
            // "{CLAMSHELLSIZE}" is 15 characters long, so substring(15) is the number that follows
            // it: "{CLAMSHELLSIZE}24" gives 24.
            if(isNumeric(this.mDetails.substring(15)))
                this.m_ClamShellSize = Integer.parseInt(this.mDetails.substring(15));

        }

        // "PALLET" is 6 characters long: "PALLET40" sets the size to 40 and mMisc to "40".
        // "PALLET0", or "PALLET" alone, asks for the quantity and sets WaitingPalletQty to -1.
        if (this.mDetails.contains("PALLET")){
            if (this.mDetails.length()>6) {
                if (isNumeric(this.mDetails.substring(6))) {
                    this.m_ClamShellSize = Integer.parseInt(this.mDetails.substring(6));
                    this.mMisc = String.format("%d", this.m_ClamShellSize);
                    if(this.m_ClamShellSize == 0) {
                        this.WaitingPalletQty = -1;
                        this.mMisc = "Enter Pallet Qty:";
                    }
                }
            }
            else
            {
                this.mMisc = "Enter Pallet Qty:";
                this.WaitingPalletQty = -1;
            }
        }

        if (this.mType1.equals("Employee")) {
            ClearClamshells();
            EndClamshells();
            this.bInEmployee = true;
        }
        else if (this.mType1.equals("CANCELCLAMSHELLS")) {
            // The view is passed because onCancelShells calls performHapticFeedback on it.
            onCancelShells(findViewById(R.id.imageButtonCancel));
        }
        else if (this.mType1.equals("ENDEARLYCLAMSHELLS")){
            onOK(findViewById(R.id.imageButtonOK));
        }
        else if (this.mType1.equals("Profile") && (this.mType2.equals("Element") || this.mType2.equals("Single Pass"))) {
            UpdateProfile(this.mDescription, this.mMisc);
            this.bInEmployee = false;

        }
        else if (this.mType1.equals("TICKET")){
            // Each shell update is followed by a 50 ms pause on the calling thread.
            UpdateClamshell(this.mButton);
            try {
                // short pause
                Thread.sleep(50);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        else if (this.mType1.equals("CLAMSHELL"))
        {
            if (this.bInEmployee == true){
                UpdateClamshell(this.mButton);
                try {
                    // short pause
                    Thread.sleep(50);
                }catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        else
            this.bInEmployee = false;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so {0x0A, 0xFF} gives "0A FF
     * " with a trailing space; onNewIntent strips the spaces.
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" "); // optional space between hex values
        }
        return (buf.toString());
    }

    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        // The byte is widened to int before >>>, so a negative byte shifts in ones, and & 0x0F
        // keeps only the wanted nibble: for -1 both nibbles are 15, giving "ff".
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return (buf.toString());
    }

    /**
     * Defined only for 0 to 15: 0 to 9 map to '0' to '9' and 10 to 15 map to lowercase 'a' to 'f'.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9)) {
            return (char)('0' + i);
        } else {
            return (char)('a' + (i-10));
        }
    }

    /**
     * Writes one RAWDATA row per character: "." becomes "00KCAN" and any other character c becomes
     * "0000K" + c, so "7." gives "0000K7" and then "00KCAN". Every row uses offset 0, so rows
     * saved in the same second share one stamp.
     */
    private void SaveKeypadData( String UseKeypad) {
        String SaveValue = "";
        for (int Count = 0; Count < (UseKeypad.length()); Count++) {
            if (UseKeypad.substring(Count, Count + 1).equals(".")) {
                SaveValue = "00KCAN";
                SaveData(SaveValue,0);
            } else {
                SaveValue = "0000K" + UseKeypad.substring(Count, Count + 1);
                SaveData(SaveValue,0);
            }

        }
    }

    /**
     * Returns the device id from TelephonyManager.
     */
    public String GetSerialID() {
        TelephonyManager tm = (TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId().toString();
    }

    /**
     * Inserts one unsent row (Sent = 0) into RAWDATA and returns the new row id. A failed insert
     * or any exception gives -1. For example, offset 12 adds 1 second and ends the stamp with "2".
     */
    private long SaveData(String UseValue, int Offset)
    {
        Calendar myCalNow;
        String myTimeStamp;
        long ret = -1;
        SQLiteDatabase db;

        Calendar myCal = java.util.Calendar.getInstance();

        // The stored stamp is 15 characters: the 14-digit yyyyMMddHHmmss value followed by the
        // Offset digit; each further ten of the Offset moves it one second later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        myCalNow = java.util.Calendar.getInstance();
        myCalNow.add(Calendar.SECOND, Offset / 10);
        myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp += (Offset % 10);

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);

            db.close();
        }
        catch (Exception ex)
        {

        }

        return ret;
    }//SaveData

    public void ClearClamshells() {
        this.m_Clamshells = "";
    }

    /**
     * When continuous scanning is on, it switches the active reader back to level-trigger mode and
     * clears m_ContinuousOn. It always ends with StartPalletID, so WaitingPalletQty finishes at -2
     * and not at the 0 set first.
     */
    public void EndClamshells() {
        this.WaitingPalletQty = 0;

        if (this.m_ContinuousOn == 1) {
            if ((this.mReaderManager != null) && (this.mBCRManager == 0)) {
                UserPreference upSettings = new UserPreference();
                this.mReaderManager.Get_UserPreferences(upSettings);
                upSettings.triggerMode = TriggerType.LevelMode;
                upSettings.laserOnTime = 0;
                upSettings.displayMode = Enable_State.FALSE;
                // The preferences are applied twice, first with displayMode FALSE and then with
                // TRUE, so the reader receives both states in that order.
                this.mReaderManager.Set_UserPreferences(upSettings);
                upSettings.displayMode = Enable_State.TRUE;
                this.mReaderManager.Set_UserPreferences(upSettings);
            }
            if (this.mBCRManager == 1) {
                BCRManager.getDefault().BCRTriggerRelease();
                BCRManager.getDefault().BCRSetReadMode(0);
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }
            this.m_ContinuousOn = 0;
        }

        StartPalletID();
    }

    public void StartPalletID() {
        this.WaitingPalletQty = -2;
    }

    public void SaveClamshells() {

    }

    // UPDATE CLAM SHELL ----------------------------------------------
    public void UpdateClamshell(String UseShell) {

    }

    // Two ";"-separated shells per line
    public String FormatClamshells()
    {
        boolean bCheck = false;
        String Temp = this.m_Clamshells;
        String LineString = "";
        while (!Temp.equals(""))
        {
            LineString = LineString + Temp.substring(0, Temp.indexOf(";"));
            Temp = Temp.substring(Temp.indexOf(";") + 1);
            if (bCheck)
                LineString = LineString + "\n";
            else
                LineString = LineString + "\t\t";
            bCheck = !bCheck;
        }
        return LineString;
    }//FormatClamshells

    /**
     * Stores UseName in the first of the 12 slots whose level equals UseLevel. When no level
     * matches, nothing changes. Every m_Levels entry must be non-null, because equals is called on
     * each one.
     */
    public void UpdateProfile(String UseName, String UseLevel) {
        for (int Count = 0; Count < 12; Count++) {
            if (this.m_Levels[Count].equals(UseLevel)){
                this.m_ActiveProfile[Count] = UseName;
                break;
            }
        }
    }

    /**
     * Joins the 12 slots with commas, collapses runs of commas and trims a leading or trailing
     * comma: slots "A", "", "B" with the rest empty give "A,B". All-empty slots give "Scan
     * Profile...".
     */
    public String FormatProfile() {
        String LineString = "";

        for (int Count = 0; Count < 12; Count++)
            LineString = LineString + this.m_ActiveProfile[Count] + ",";
        while (LineString.indexOf(",,")>=0)
            LineString = LineString.replace(",,",",");
        if (LineString.endsWith(","))
            LineString = LineString.substring(0,LineString.length()-1);
        if (LineString.startsWith(","))
            LineString = LineString.substring(1);
        if (LineString.equals(""))
            LineString = "Scan Profile...";
        return(LineString);
    }//FormatProfile

    /**
     * Updates an existing OPTIONS row only; an entry that is not present is not created. It
     * returns true even when the update fails.
     */
    public boolean SetOption(String UseOptionName, String UseValue)
    {
        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[]{UseValue, UseOptionName});
            db.close();
        }
        catch (Exception ex){

        }

        return true;
    }//SetOption

    /**
     * Returns the Value of the matching OPTIONS row, or "" when there is no row or the query
     * fails. That is why every caller's comparison with "1" treats a missing option as off.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }
        catch (Exception ex)
        {

        }
        return RetVal;
    }//GetOption

    /**
     * Gives key-press haptic feedback on the given view, then empties the shell list and stops
     * continuous scanning.
     */
    public void onCancelShells(View v){
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        ClearClamshells();
        EndClamshells();
    }

    /**
     * Every reader path appends the marker "ScanBadge" to its text; this removes it and passes the
     * rest on, so "12345ScanBadge" reaches ScanBadge as "12345" and is padded there to "012345".
     * Text without the marker is ignored. The return value is always -1.
     */
    public int GetTagStatus(String UseTagID)
    {
        int Ret = -1;
        if (UseTagID.contains("ScanBadge")) {
            ScanBadge(strSingleEventButton, UseTagID.trim().replace("ScanBadge", ""),"IME");
        }
        return (Ret);
    }//GetTagStatus

    /**
     * True only when every character is an ASCII letter; an empty string gives true.
     */
    public boolean isAlpha(String str) {
        char[] strSeq;
        boolean ret = true;
        int Count;

        strSeq = str.toCharArray();
        for (Count=0; Count<str.length(); Count++)
        {
            if ((strSeq[Count]>='A' && strSeq[Count]<='Z') || (strSeq[Count]>='a' && strSeq[Count]<='z')){

            }else{
                ret = false;
                break;
            }
        }
        return ret;
    }//isAlpha

    /**
     * True for any text that Double.parseDouble accepts, such as "12", "-3.5" or "1e3".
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
    }//isNumeric

    /**
     * Without an NFC adapter the user gets a toast and the NFC fields stay null, and onResume then
     * skips foreground dispatch. With an adapter, the pending intent reopens this same activity as
     * single-top, so a tag reaches onNewIntent and does not start a new instance.
     */
    protected void RegisterNFC(){
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            // Intent filters for reading a tag.
            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);

            // This filter set is the one onResume passes to enableForegroundDispatch, so only
            // TAG_DISCOVERED intents are routed here.
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }

        mWriteMode = false;
    }//RegisterNFC

    public void onDoneClick(View view) {
        finish();
    }

    // speech text to voice
    private void StartSpeak(String data) {
        speakWords(data);
    }

    // speech words to voice
    private void speakWords(String speech) {
        // QUEUE_FLUSH drops any speech still queued before speaking. tts must be non-null, which
        // holds only when AdminSpeech was "1" in onCreate.
        tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
    }

    // Destroy initiator for scanner
    protected void onDestroy() {
        super.onDestroy();

        if (mpError != null) mpError.release();
        if (mpLogin != null) mpLogin.release();
        if (timerDialogMessageBox != null) timerDialogMessageBox.cancel();

        try {
            // onPause normally unregisters the receiver already, and a second unregisterReceiver
            // throws IllegalArgumentException, so that case is caught here.
            try { unregisterReceiver(myDataReceiver); } catch (IllegalArgumentException ex) { }
            if ((mReaderManager != null) && (mBCRManager == 0))
                mReaderManager.Release();

            if (mGPSService != null) mGPSService.closeGPS();

            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            closeLogCursor();
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    // onPause initiator for scanner
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(myDataReceiver);
            if ((mReaderManager != null) && (mBCRManager == 0))
                mReaderManager.Release();
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
    }

    /**
     * Both ReaderManager data actions and the BCRManager action send the decoded text through
     * GetTagStatus to ScanBadge. In continuous mode the soft trigger is fired again after 25 ms,
     * and m_ContinuousOn is checked again when the delayed task runs, so a stop within those 25 ms
     * prevents the next trigger.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action))
            {
                String barcode = intent.getStringExtra("Decoder_Data");
                GetTagStatus(barcode.trim() + "ScanBadge");
                if(m_ContinuousOn == 1)
                {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if(m_ContinuousOn == 1)
                                mReaderManager.SoftScanTrigger();
                        }
                    },25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action))
            {
                String barcode = intent.getStringExtra("Decoder_Data");
                GetTagStatus(barcode.trim() + "ScanBadge");
                if(m_ContinuousOn == 1)
                {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if(m_ContinuousOn == 1)
                                mReaderManager.SoftScanTrigger();
                        }
                    },25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action))
            {
                // On service connection, keyboard emulation is turned off and, for the
                // ReaderManager path, level-trigger mode is set and continuous scanning is
                // cleared.
                mReaderManager.GetReaderType();
                ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(settings);
                settings.enableKeyboardEmulation = KeyboardEmulationType.None;
                mReaderManager.Set_ReaderOutputConfiguration(settings);
                if ((mReaderManager != null) && (mBCRManager == 0))
                {
                    UserPreference upSettings = new UserPreference();
                    mReaderManager.Get_UserPreferences(upSettings);
                    upSettings.triggerMode = TriggerType.LevelMode;
                    upSettings.laserOnTime = 3000;
                    mReaderManager.Set_UserPreferences(upSettings);
                    m_ContinuousOn = 0;
                }
            }
            else if ("android.intent.action.bcr.newdata".equals(action))
            {
                byte[] state = intent.getByteArrayExtra("com.zallalio.barcode.data");
                int type = intent.getIntExtra("com.zallalio.barcode.type", -1);
                String barcode = intent.getStringExtra("com.zallalio.barcode.string");
                String encoding = intent.getStringExtra("com.zallalio.barcode.encoding");


                // The marker is appended so GetTagStatus accepts this text like the other reader
                // paths.
                String Value = barcode.trim() + "ScanBadge";

                GetTagStatus(Value);
            }
        }
    };

    // checking connectivity
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Filled from the GPSOnCount option in InitScreen; ScanBadge records GPS only when it is "1".
     */
    String GPSOnCount = "";

    /**
     * Creates a GPSService, reads one fix and closes it again, then writes one GPS row with the
     * badge and name that ScanBadge last matched. When no location is available, latitude and
     * longitude are left empty and the address column holds "Location is not available".
     */
    private void UploadGPSData() {
        // The service is also kept in mGPSService, so onDestroy can close the last one created.
        mGPSService = new GPSService(this);

        mGPSService.getLocation();

        String strLocation = "";
        String strGPSAddress = "";
        String strLatitude = "";
        String strLongitude = "";

        //In case location is not available
        if (!mGPSService.isLocationAvailable) {

            strGPSAddress = "Location is not available";
        } else {
            // Getting location co-ordinates
            double latitude = mGPSService.getLatitude();
            strLatitude = "" + latitude;

            double longitude = mGPSService.getLongitude();
            strLongitude = "" + longitude;

            //Badge ID insert into String Location
            String strBadgeID = strPublicBadgeID;
            String strEmployeeName = strPublicEmployeeName;

            strLocation += "BadgeID:" + strBadgeID + " | Employee Name: " + strEmployeeName;
            strLocation += " | Latitude:" + latitude + " | Longitude: "+ longitude;

            strGPSAddress = mGPSService.getLocationAddress();

            strLocation += " | Location:" + strGPSAddress;

        }

        // make sure to close the gps after using it
        mGPSService.closeGPS();

        // Insert to gps table in database
        insertToGPS("", strPublicBadgeID, strPublicEmployeeName, strLatitude, strLongitude, strGPSAddress);
    }

    //Insert to GPS
    protected void insertToGPS(String prmProfileID, String prmBadgeID, String prmEmployeeName
            , String prmLatitude,  String prmLongitude, String prmLocation){

        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            java.text.SimpleDateFormat sdf3 = new java.text.SimpleDateFormat("yyyy-MM-dd");
            java.text.SimpleDateFormat sdfTime2 = new java.text.SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime()).toString();
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String sql = "insert into GPS (strProfileID, strBadgeID, strEmployeeName, strLatitude, strLongitude, strLocation, strCreatedDate, intUpload, strType) "
                    + "VALUES(?, ?, ?, ?, ?, ?, '" + strDateTime2 + "', 0, 'Scan Out')";

            db.execSQL(sql, new Object[]{strProfile, prmBadgeID, prmEmployeeName, prmLatitude, prmLongitude, prmLocation});
            db.close();
        }catch (Exception ex) {
            String err = ex.toString();
            Toast.makeText(this, err, Toast.LENGTH_LONG).show();
        }
    }//insertToGPS

    //Insert to LOG data
    private void InsertToLogData(String prmBadgeID, String prmLogTeks){

        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            java.text.SimpleDateFormat sdf3 = new java.text.SimpleDateFormat("yyyy-MM-dd");
            java.text.SimpleDateFormat sdfTime2 = new java.text.SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime()).toString();
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strDate = "";
            java.text.SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
            String myClockTime = sdfTime.format(new Date().getTime()).toString();

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
            strDate = sdf.format(new Date());

            String strDateTime = strDate + " - " + myClockTime;

            int intCount = 0;
            int intScanType = 188; //ScanType
            String strProfileID = "";

            String strOrderDate = "";
            String strOrderDateTime = "";

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            strOrderDateTime = sdfOrderDateTime.format(new Date());


            // Only the badge id and the log text are bound parameters; the remaining values are
            // built in this method and spliced in.
            String sql = "insert into DATALOGS " +
                    " (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                    "VALUES(?, '" + strProfileID + "', " + intCount + ", '" + strOrderDate + "', '" + strOrderDateTime +  "', '" + strDate + "', '" + myClockTime + "', " + intScanType + ", ?, '" + strDateTime2 + "', 0)";

            db.execSQL(sql, new Object[]{prmBadgeID, prmLogTeks});
            db.close();
        }catch (Exception ex) {
            ex.toString();
        }
    }//InsertToLogData

    /**
     * The list cursor keeps its database open, so the database is taken from the cursor and closed
     * right after it. The cast holds because getLogData's cursor comes from rawQuery.
     */
    private void closeLogCursor() {
        if (adapter != null && adapter.getCursor() != null) {
            SQLiteDatabase oldDb = ((SQLiteCursor) adapter.getCursor()).getDatabase();
            adapter.getCursor().close();
            oldDb.close();
        }
    }

    // Display today's single event logs
    private void getLogData (){
        closeLogCursor();
        Cursor c = null;

        try {
            SQLiteDatabase db;
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());

            String strQuery ="SELECT _ID, strLogTeks FROM DATALOGS WHERE ScanType = 188 AND strDate = '" + myTimeStamp + "' ORDER BY _ID DESC" ;
            c = db.rawQuery(strQuery, null); // Read records

            String[] columnNames = c.getColumnNames();
            if (c != null ) {
                c.moveToFirst();
            }
        } catch (Exception e) {

        }

        ListView listView = (ListView)findViewById(R.id.list_view);
        // R.id.empty is shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new SimpleCursorAdapter(this, R.layout.logs_record, c, from, to, 0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }//getLogData
}
