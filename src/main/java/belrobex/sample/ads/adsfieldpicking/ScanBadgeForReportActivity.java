/*
 * Reads an employee badge from typed input, a camera scan screen, hardware barcode-reader
 * broadcasts, NFC tags or a crew list, and finds that badge in the BADGES table of a SQLite file
 * under external storage. When the badge is found, it opens viewMarcReport for that employee,
 * passing along the report type this screen was started with. Every badge source ends in
 * ScanBadge. ScanBadge can check the sequence digits of a 12-character badge, left-pads short IDs
 * and looks up the employee. Database helpers open the file by path on each call, and OPTIONS rows
 * read through GetOption switch features on or off. onCreate sets the language and loads profile
 * levels; onResume enables NFC foreground dispatch and registers the reader receiver through
 * initScanner; onPause and onDestroy unregister it and release the reader.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.provider.BaseColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its fields hold three kinds of state: the reader and NFC wiring, clamshell and profile state
 * that initScanner resets on every resume, and UI strings that SetLanguage may replace before the
 * screen is built.
 */
public class ScanBadgeForReportActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Folder and file name appended to Environment.getExternalStorageDirectory() plus "/" by every
     * database helper, giving <external>/ADSBelroBex/ADSBelroBexDB.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private boolean mResumed = false;
    /**
     * Set back to false by both initScanner and RegisterNFC.
     */
    private boolean mWriteMode = false;
    private ListView listView;
    private SimpleCursorAdapter adapter;

    /**
     * RunTouch sets this true for an Employee badge and false for a profile or any other badge. A
     * CLAMSHELL badge is handled only while it is true.
     */
    boolean bInEmployee;
    int m_ClamDone;
    /**
     * initScanner sets this to 8. RunTouch overrides it from a {CLAMSHELLSIZE} or PALLET value in
     * mDetails.
     */
    int m_ClamShellSize;
    String m_Clamshells;
    /**
     * m_Levels and m_ActiveProfile are parallel 12-slot arrays. LoadLevels fills m_Levels with
     * level names in lvlOrder. UpdateProfile stores a profile name in the slot whose level
     * matches, and FormatProfile joins the stored names.
     */
    String[] m_Levels;
    String[] m_ActiveProfile;
    Uri MyNotification;
    /**
     * 0 after initScanner. RunTouch sets it to -1 when it shows the "Enter Pallet Qty:" prompt.
     * EndClamshells leaves it at -2 through StartPalletID.
     */
    private int WaitingPalletQty;
    private String LastBadge;
    private String mBadge;
    /**
     * mType1, mType2, mDescription, mButton, mMisc and mDetails are the badge attributes RunTouch
     * dispatches on; initScanner clears each of them to "".
     */
    private String mType1;
    private String mType2;
    private String mDescription;
    private String mButton;
    private String mMisc;
    private String mDetails;
    /**
     * 1 means continuous reading. While it stays 1, the receiver fires a new soft trigger 25 ms
     * after each read. EndClamshells and the SERVICE_CONNECTED handler set it back to 0.
     */
    int m_ContinuousOn;
    private ReaderManager mReaderManager;
    /**
     * 0 selects the ReaderManager calls and 1 selects the BCRManager calls in EndClamshells and
     * the receiver. initScanner always sets it to 0.
     */
    private int mBCRManager;
    private BCRConfig mBCRConfig;
    /**
     * Holds the four broadcast actions myDataReceiver handles; initScanner rebuilds it on each
     * resume.
     */
    private IntentFilter filter;
    String strProfile = "";
    String strProfileVMS = "";

    NfcAdapter mNfcAdapter;
    /**
     * Built by RegisterNFC and handed to enableForegroundDispatch in onResume. Both stay null when
     * the device has no NFC adapter.
     */
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    TextView txtMessage;
    EditText txtInput;
    ImageButton btnOK;

    /**
     * Taken from the EXTRA_REPORTTYPE extra by InitScreen and forwarded unchanged to
     * viewMarcReport.
     */
    String strReportType;

    // Cursor
    final String[] from = {BaseColumns._ID, "BadgeID", "EmployeeName"};
    final int[] to = {R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

    JSONArray listProfile = new JSONArray();

    private String TimeClock = "";

    /**
     * Upper-cased, trimmed profile level names, each followed by ", ", for example "LINE, ROW, ".
     * getActiveProfileLevel builds it and getLevelProfile filters against it.
     */
    String strActiveLevel = "";
    /**
     * Level names kept by getLevelProfile, in lvlOrder. GetProfileID(desc, order) reads the entry
     * at order - 1.
     */
    ArrayList listLevelProfile = new ArrayList();

    int intSetupIsGroup = 0;
    /**
     * The device's Settings.Secure.ANDROID_ID, read in InitScreen and sent as the first parameter
     * of AsyncDeleteTeamDetail.
     */
    String deviceId = "";
    /**
     * DeleteDataFromTeam syncs a team-detail delete remotely only when this equals "1".
     */
    String AllowTeamSync = "";

    /**
     * English defaults. SetLanguage replaces them when the DefaultLanguage option is "2".
     */
    String strDefaultLanguage = "1";
    String strPleaseWait = "Please wait...";
    String strDone = "Done";
    String strLConfirmation = "Confirmation";
    String strLOK = "OK";
    String strLCancel = "Cancel";
    String strLMsgErrorConnection = "No Connection. Please re-sync when you get WIFI / LTE";
    String strLMsgErrorSelectProfile = "Please select a profile first!";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before InitScreen, which looks up the input, message and OK button by
        // id.
        setContentView(R.layout.activity_scan_badge);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set language
        SetLanguage();

        InitScreen();
        // strActiveLevel must be filled before getLevelProfile, which keeps only levels listed in
        // it.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();

        // Prepares the pending intent and filters that onResume passes to
        // enableForegroundDispatch; onCreate always runs before the first onResume.
        RegisterNFC();
        // onResume registers the reader receiver; registering it here as well took each scan twice.
    }

    public void onScanBarcodeClick(View v) {
        // An option value of "1" selects the Google scanner screen; any other value, including a
        // missing option read as "", selects the ZXing screen. Both start with request code 888,
        // which onActivityResult matches.
        if(GetOption("UseGoogleScanner").equals("1")) {
            Intent intent = new Intent(this, ScanBarcodeGoogleActivity.class);
            startActivityForResult(intent, 888);
        }
        else {
            Intent intent = new Intent(this, ScanBarcodeZxingActivity.class);
            startActivityForResult(intent, 888);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen started by onScanBarcodeClick returns the badge it read.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            // Passes the "barcode" extra straight to ScanBadge. A blank value makes ScanBadge fall
            // back to the text in txtInput.
            ScanBadge(data.getStringExtra("barcode"), "camera");
        }
    }

    public void SetLanguage() {
        // Only the value "2" switches strings. Any other value, or a missing option returned as
        // "", keeps the English defaults and the default title.
        strDefaultLanguage = GetOption("DefaultLanguage");
        if(strDefaultLanguage.equals("2")) {
            setTitle("Escanear tu tarjeta:");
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
     * Called from onResume on every resume. It resets the clamshell, profile and badge state and
     * registers myDataReceiver, which onPause unregisters, so registration stays paired per resume
     * cycle.
     */
    protected void initScanner() {
        m_ClamShellSize = 8;
        // Both arrays must exist before LoadLevels, which writes into m_Levels and blanks every
        // m_ActiveProfile slot.
        m_Levels = new String[12];
        m_ActiveProfile = new String[12];
        m_Clamshells = "";
        m_ClamDone = 0;
        LoadLevels();
        MyNotification = null;
        WaitingPalletQty = 0;
        LastBadge = "";
        bInEmployee = false;
        mType1 = "";
        mType2 = "";
        mBadge = "";
        mButton = "";
        mDescription = "";
        mMisc = "";
        mDetails = "";

        // Obtains the reader service handle. Its SERVICE_CONNECTED broadcast later arrives at
        // myDataReceiver to finish configuration.
        this.mReaderManager = ReaderManager.InitInstance(this);
        this.mBCRManager = 0;

        // Covers the reader service's soft-trigger, pass-data and connected broadcasts, plus the
        // BCR new-data broadcast handled in the last branch of the receiver.
        this.filter = new IntentFilter();
        this.filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        this.filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        this.filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        this.filter.addAction("android.intent.action.bcr.newdata");
        this.registerReceiver(this.myDataReceiver, this.filter);
        this.m_ContinuousOn = 0;
        this.mWriteMode = false;
    }

    /**
     * Keeps the LEVELS names that contain no "(", are not in the ListSkipProfile option and do
     * appear in strActiveLevel. For example, with strActiveLevel "LINE, ROW, ", the level "Row" is
     * kept because ", LINE, ROW, " contains ", ROW, ". The skip test is a plain substring test, so
     * a skip list of "ROWS" also drops "ROW". Kept names keep their original case. On an
     * exception, the list keeps whatever was added before it.
     */
    private void getLevelProfile() {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        if (!(c.getString(c.getColumnIndex("lvlName")).toString().contains("("))
                            && !(strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()))
                            && ((", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", "))
                        ) {
                            String strProfile = c.getString(c.getColumnIndex("lvlName")).toString();
                            listLevelProfile.add(strProfile);
                        }
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Joins the distinct Misc values of Profile/Element badges, trimmed, upper-cased and each
     * followed by ", ". Returns "" when there are no rows or when the query fails.
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        strReturnResult += c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return strReturnResult;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;

        Intent intent = getIntent();
        // When the activity was launched by a tag, its raw id is shown as spaced hex through
        // bytesToHex. Tags that arrive while the screen is open go to onNewIntent instead.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            byte[] tagId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            if (tagId != null) {
                Toast.makeText(this, bytesToHex(tagId), Toast.LENGTH_LONG).show();
            }
        }

        if (mNfcAdapter != null) {
            // Foreground dispatch sends tags discovered while this screen is in front to this
            // instance through the SINGLE_TOP pending intent, so they arrive in onNewIntent.
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
        }
        try {
            // Any exception from reader setup is swallowed, so the screen still opens without a
            // hardware reader.
            initScanner();
        } catch(Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }

    /**
     * Called by onCreate and again by ScanBadge after empty input or an unknown badge. Each call
     * clears the input, re-reads the report type extra and resets the message caption.
     */
    public void InitScreen()
    {
        // Settings.Secure.ANDROID_ID is stable per app signing key and user, and is sent with
        // remote team deletes.
        deviceId= Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);

        txtInput = findViewById(R.id.txtScanBadgeInput);
        txtMessage = findViewById(R.id.txtScanBadgeMessage);
        btnOK = findViewById(R.id.btnScanBadgeOK);

        txtInput.setText("");

        Bundle extras = getIntent().getExtras();

        if(getIntent().hasExtra("EXTRA_REPORTTYPE")) {
            // Guarded by hasExtra. When the extra is missing, strReportType keeps its earlier
            // value, which is null on first entry.
            strReportType = extras.getString("EXTRA_REPORTTYPE").trim();
        }

        String strCaption = "Scan your badge";

        if(strDefaultLanguage.equals("2")) {
            strCaption = "Escanear tu tarjeta para ";
        }

        String strMessage = strCaption;

        txtMessage.setText(strMessage);

        // Replaces any listener set by an earlier InitScreen call, so repeated calls never stack
        // handlers.
        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The IME Done action, or an Enter key-down from a hardware keyboard, submits the
                // typed text through ScanBadge with a blank ID. Every other action is consumed as
                // well, because both paths return true.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ScanBadge("", "");
                    txtInput.requestFocus();
                    return true;
                }
                txtInput.requestFocus();
                return true;
            }
        });

        // Only the text field is disabled. Camera, NFC, list clicks and reader broadcasts pass IDs
        // to ScanBadge directly and keep working.
        if(GetOption("DisableManualInput").equals("1")) {
            txtInput.setEnabled(false);
        }
    }

    /**
     * OK button handler. It submits the typed text exactly as the Enter key does.
     */
    public void onOK(View v)
    {
        ScanBadge("", "");
    }

    /**
     * Resolves a badge to an employee and opens the report screen. A blank prmBadgeID means the
     * text in txtInput is used instead. prmFrom tags the source ("camera", "NFC", "IME" or ""),
     * but nothing below branches on it. Each failure path shows a message and returns or falls
     * through to refocus, leaving the screen ready for the next scan.
     */
    public void ScanBadge(String prmBadgeID, String prmFrom) {
        String strEmployeeID = "";
        String formatLeftPad = "";
        String strBadgeID = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmYesterdayDate = sdf.format(this.yesterday());

        // Callers that read from the input field, such as onOK and the editor listener, pass "" so
        // this branch takes the typed text.
        if(prmBadgeID.trim().equals("")) {
            strBadgeID = txtInput.getText().toString();
        }
        else {
            strBadgeID = prmBadgeID;
        }

        if (strBadgeID.equals(""))
        {
            // Clears the field and message first, then overwrites the message with the prompt.
            InitScreen();
            if(strDefaultLanguage.equals("2")) {
                txtMessage.setText("¡Debes llenar tu tarjeta!");
            }
            else {
                txtMessage.setText("You should fill badge!");
            }
        }
        else
        {
            // With SequenceValidation on, a badge has 12 or more characters. Characters 4 to 9 are
            // the badge number and characters 10 to 11 its issue sequence.
            if(GetOption("SequenceValidation").equals("1")) {
                // Validate Badge ID
                if (strBadgeID.length() < 12) {
                    // barcode or RFID should have 12 digits
                    String strMessage = "Barcode length should be in 12 digits!";
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                    return;
                }

                // For "ABCD12345603", the badge number is "123456" and the sequence is "03".
                String strBadgeIDInput = strBadgeID.substring(4, 10);
                String strSeqInput = strBadgeID.substring(10, 12);

                // Looks up the 6-character number exactly as cut, with no padding, against
                // BADGES.BadgeID.
                String strEmpIDInput = getEmployeeIDByBadgeID(strBadgeIDInput);

                if (strEmpIDInput.equals("")) {
                    String strMessage = "This employee isn't Active!";

                    if(strDefaultLanguage.equals("2")) {
                        strMessage = "¡Este empleado no está activo!";
                    }
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // getSequenceValidation returns "" when no EMPLOYEEDEF row has Status '1', so
                    // an inactive or missing employee is rejected here.
                    String strSeq = getSequenceValidation(strEmpIDInput);
                    if (strSeq.equals("")) {
                        String strMessage = "This employee isn't Active!";

                        if(strDefaultLanguage.equals("2")) {
                            strMessage = "¡Este empleado no está activo!";
                        }
                        txtMessage.setText(strMessage);
                        Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        boolean bSeqValid;
                        try {
                            // The scanned sequence must be at least the stored one. With a stored
                            // "02", "03" passes and "01" fails. A non-numeric part on either side
                            // counts as invalid.
                            bSeqValid = Integer.parseInt(strSeqInput) >= Integer.parseInt(strSeq);
                        } catch (NumberFormatException nfe) {
                            bSeqValid = false;
                        }
                        if (!bSeqValid) {
                            String strMessage =  "This badge is no longer Active!";

                            if(strDefaultLanguage.equals("2")) {
                                strMessage = "¡Este tarjeta no está activo!";
                            }
                            txtMessage.setText(strMessage);
                            Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // From here on, only the 6-character badge number is matched, not the full scanned
                // string.
                strBadgeID = strBadgeIDInput;
            }

            formatLeftPad =  "000000";

            // Pads short IDs to 6 characters: "123" becomes "000" + "123". IDs of 6 or more
            // characters pass unchanged.
            if(strBadgeID.length() < 6) {
                strBadgeID = formatLeftPad.substring(strBadgeID.length()) + strBadgeID;
            }


            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // One value is tried against BadgeID, ButtonID and Misc, so a badge number, button id
            // or employee id all resolve. Only the first matching row is used.
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)", new String[] {strBadgeID, strBadgeID, strBadgeID});
            int bFound = 0;
            if (c != null ) {
                if (c.getCount() > 0)
                {
                    c.moveToFirst();
                    String strDescription = c.getString(c.getColumnIndex("Description")).toString();
                    String strEmpID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    // The Misc column holds the value passed on as the employee ID.
                    strEmployeeID = c.getString(c.getColumnIndex("Misc")).toString();
                    bFound = 1;
                }
                else
                {
                    String strMessage = "Data not found";
                    if(strDefaultLanguage.equals("2")) {
                        strMessage = "Datos no encontrados";
                    }

                    // Clears the input so the unmatched ID is not submitted again with the next
                    // Enter.
                    InitScreen();
                    txtMessage.setText(strMessage);
                    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
                }
            }

            // Both are closed before the report screen starts, so the next lookup opens the file
            // fresh.
            if (c != null) {
                c.close();
            }
            db.close();

            if (bFound == 1) {
                // The report screen receives the report type this activity was opened with and the
                // employee ID taken from Misc.
                Intent intent = new Intent(this, viewMarcReport.class);
                intent.putExtra("EXTRA_REPORTTYPE", strReportType);
                intent.putExtra("EXTRA_EMPLOYEEID", strEmployeeID);
                // Start Activity
                startActivity(intent);
            }
        }
        // Focus returns to the input on every path except the early returns, so typed text lands
        // in it.
        txtInput.requestFocus();
    }


    /**
     * intLevelOrder is 1-based into listLevelProfile, so order 1 reads element 0. It returns the
     * first ButtonID of a Profile/Element badge whose Description and Misc match. An out-of-range
     * order throws inside the try and yields "".
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder)
    {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String  strMisc = listLevelProfile.get(intLevelOrder - 1).toString();
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?", new String[] {strProfileDesc, strMisc});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Matches Single Pass profile badges by description alone and returns the first ButtonID, or
     * "" when none match or on error.
     */
    public String GetProfileSinglePass(String strProfileDesc, int intLevelOrder)
    {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description = ? ", new String[] {strProfileDesc});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Returns true when lunch may end. The MinLunchTime option is in minutes, and an empty value
     * or 0 allows it at once. Otherwise the minutes since the badge's latest ScanType 3 DATALOGS
     * row today are compared with the minimum. A non-numeric option throws NumberFormatException
     * out of this method.
     */
    public boolean checkMinLunch(String strBadgeID)
    {
        boolean bolResult = false;
        int intMinLunch = 0;
        int intCount = 0;
        String strMinLunchTime = GetOption("MinLunchTime");

        if(!strMinLunchTime.equals(""))
        {
            intMinLunch = Integer.parseInt(strMinLunchTime);
        }

        if(intMinLunch == 0)
        {
            bolResult = true;
        }
        else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(new Date().getTime());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // SQLite's strftime('%s') turns both HH:mm values into seconds on the same default
            // day, and / 60 gives whole minutes. With now "12:40" and a dtmTime of "12:10", the
            // difference is 30.
            Cursor c = db.rawQuery("SELECT CAST((((strftime('%s', ?) - strftime('%s', dtmTime)))) / 60 AS TEXT) as Counts FROM DATALOGS WHERE BadgeID = ? AND ScanType = 3 AND strDate = ? ORDER BY strDateTime DESC LIMIT 1", new String[] {myClockTime, strBadgeID, myTimeStamp});

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String strCount = c.getString(c.getColumnIndex("Counts")).toString();
                    intCount = Integer.parseInt(strCount);

                    if (intCount < intMinLunch) {
                        bolResult = false;
                    } else {
                        bolResult = true;
                    }
                } else {
                    // No lunch-start row today means nothing to wait for, so ending is allowed.
                    bolResult = true;
                }
            }

            if (!bolResult) {
                // With a 45-minute minimum and 30 minutes elapsed, the message reads "Wait 15
                // minutes before ending lunch!". The message is in English only.
                String strMessage = "Wait " + (intMinLunch - intCount) + " minutes before ending lunch!";
                txtMessage.setText(strMessage);
            }
        }

        return bolResult;
    }

    /**
     * True when the badge has at least one open DATADAILY session in the current window. The
     * Overnight option chooses which window query runs.
     */
    public boolean isLogin(String strBadgeID)
    {
        boolean result = false;

        String[] resultMessage = {"", ""};

        if(GetOption("Overnight").equals("1"))
        {
            resultMessage[0] = checkTimeGroupStatusOvernight(strBadgeID, 1);
        }
        else
        {
            resultMessage[0] = checkTimeGroupStatus(strBadgeID, 1);
        }

        String strTime = resultMessage[0];

        // Splits the "count,times" string at its first comma. For "2,08:00; 13:00; ", the count is
        // "2", so the result is true.
        resultMessage[0] = strTime.substring(0, strTime.indexOf(','));
        resultMessage[1] = strTime.substring(strTime.indexOf(',') + 1);

        Integer intCountData = Integer.parseInt(resultMessage[0]);

        if(intCountData > 0)
            result = true;
        else
            result = false;

        return result;
    }

    /**
     * Counts today's DATADAILY rows for the badge whose EndScan is empty. Returns
     * "count,StartScan; StartScan; ", or "0," when there are none. On an exception, it returns
     * what was gathered so far.
     */
    public String checkTimeGroupStatus(String strBadgeID, Integer intType)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());

        String strStatus = "";
        String output = "";
        int Count = 0;
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery( "SELECT * FROM DATADAILY WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new String[] {strBadgeID, dtmTodayDate});

            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        String strBadgeIDTmp = c.getString(c.getColumnIndex("StartScan"));
                        strStatus += strBadgeIDTmp + "; ";
                        Count++;
                    }
                    while (c.moveToNext());
                }
            }
            else
            {
                strStatus = "";
            }
            db.close();
        }
        catch(Exception ex)
        {
        }
        output = strStatus;

        return String.valueOf(Count)  + "," + output;
    }


    /**
     * Calendar.add handles month and year rollover, so the day before the 1st of a month is that
     * month's predecessor's last day.
     */
    private java.util.Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Same result format as checkTimeGroupStatus, but for a shift that may cross midnight.
     * StartTime and EndTime options become HHmm integers ("22:00" to 2200), defaulting to 0 and
     * 2359 when empty.
     */
    public String checkTimeGroupStatusOvernight(String strBadgeID, Integer intType)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(this.yesterday());

        String strStartTime = GetOption("StartTime");

        if(strStartTime.equals(""))
        {
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

        String strEndTime = GetOption("EndTime");

        if(strEndTime.equals(""))
        {
            strEndTime = "23:59";
        }

        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

        String strStatus = "";
        String output = "";
        int Count = 0;
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);


            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String strCurrentTime = sdfTime.format(new Date().getTime());
            // "02:15" becomes 215, so the current time compares numerically with the HHmm bounds.
            int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

            Cursor c;
            // At or after the shift start, only today's rows that started at or after the start
            // count.
            if(intCurrentTime >= intStartTime)
            {
                c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? AND EndScan = ''" + " AND (( strDate = ? AND CAST(REPLACE(StartScan,':','') as INT) >= " + intStartTime + ")) ", new String[] {strBadgeID, dtmTodayDate});
            }
            else
            {
                // Before the shift start, the shift may have begun yesterday. With a start of
                // 22:00, an end of 06:00 and the time 02:15, this counts today's rows started by
                // 600 and yesterday's rows started from 2200. Only parsed integers are
                // concatenated into the SQL; badge and dates stay bound parameters.
                c = db.rawQuery ("SELECT * FROM DATADAILY WHERE BadgeID = ? AND EndScan = ''" + " AND ((strDate = ?  AND CAST(REPLACE(StartScan,':','') as INT) <= " + intEndTime + ")  OR ( strDate = ? AND CAST(REPLACE(StartScan,':','') as INT) >= " + intStartTime + ")) ", new String[] {strBadgeID, dtmTodayDate, dtmYesterdayDate});
            }

            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        String strBadgeIDTmp = c.getString(c.getColumnIndex("StartScan"));
                        strStatus += strBadgeIDTmp + "; ";
                        Count++;
                    }
                    while (c.moveToNext());
                }
            }
            else
            {
                strStatus = "";
            }
            db.close();
        }
        catch(Exception ex)
        {
        }
        output = strStatus;

        return String.valueOf(Count)  + "," + output;
    }

    /**
     * Returns the strDate of an open DATADAILY session for the badge: any from today, or from
     * yesterday at or after StartTime. When the cursor holds several rows, the last one it returns
     * wins. Returns "" when none exist or on error.
     */
    public String getDateFromScanIn(String strBadgeID)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(this.yesterday());

        String strStartTime = GetOption("StartTime");

        if(strStartTime.equals(""))
        {
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

        String strEndTime = GetOption("EndTime");

        if(strEndTime.equals(""))
        {
            strEndTime = "23:59";
        }

        Integer.parseInt(strEndTime.replace(":" , ""));

        String strStatus = "";
        String result = "";
        int Count = 0;
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c  = db.rawQuery ("SELECT * FROM DATADAILY WHERE BadgeID = ? AND EndScan = ''" + " AND (strDate = ?  OR ( strDate = ? AND CAST(REPLACE(StartScan,':','') as INT) >= " + intStartTime + ")) ", new String[] {strBadgeID, dtmTodayDate, dtmYesterdayDate});

            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        strStatus = c.getString(c.getColumnIndex("strDate"));
                        Count++;
                    }
                    while (c.moveToNext());
                }
            }
            else
            {
                strStatus = "";
            }
            db.close();
        }
        catch(Exception ex)
        {
        }
        result = strStatus;
        return result;
    }

    /**
     * Receives tags delivered by foreground dispatch. The tag's UID becomes a hex string without
     * spaces, is trimmed to its last 12 characters, and is mapped to a badge ID before ScanBadge
     * runs.
     */
    @Override
    public void onNewIntent(Intent intent) {


        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag myTag = intent
                    .getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // bytesToHex separates bytes with spaces, which are removed next. A 7-byte UID gives
            // 14 hex digits, and the last 12 are kept.
            String contents=bytesToHex(myTag.getId());
            contents = contents.replace(" ", "");
            if (contents.length() > 12)
                contents = contents.substring(contents.length() - 12);

            String strBadge;

            strBadge = getBadgeIDByNFC(contents);

            // If the mirror lookup comes back empty, the hex string is left-padded to 12
            // characters so it matches the form stored for NFC badges.
            if(strBadge.equals("")) {
                String formatLeftPad = "000000000000";
                if (contents.length() < 12) {
                    strBadge = formatLeftPad.substring(contents.length()) + contents;
                } else {
                    strBadge = contents;
                }
            }

            ScanBadge(strBadge , "NFC");

        }

    }

    /**
     * Upper-case hex with no separators: {0x0A, 0xFF} gives "0AFF". The & 0xff keeps negative
     * bytes in 0 to 255 before the nibbles are split.
     */
    private String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String retval = "";
        String[] hex = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F" };

        for (j = 0; j < inarray.length; ++j){
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            retval += hex[i];
            i = in & 0x0f;
            retval += hex[i];
        }

        return retval;
    }

    /**
     * Decodes an NDEF Text record. Bit 7 of the status byte picks UTF-16 over UTF-8, and its low
     * six bits (octal 0077) give the language code length. Both the status byte and the language
     * code are skipped, so [0x02,'e','n','H','i'] yields "Hi".
     */
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
        byte[] payload = record.getPayload();
        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
        int languageCodeLength = payload[0] & 0077;

        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * Acts on the badge attributes held in the m-fields, first reading any size setting carried in
     * mDetails, then dispatching on mType1. Employee starts a fresh clamshell run, profile badges
     * set the active profile for their level, and clamshell badges count only inside an employee
     * run.
     */
    public void RunTouch()
    {
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setCalendar(myCal);
        String s1 = sdf.format(myCal.getTime());

        SimpleDateFormat sdfTime = new SimpleDateFormat("hhmmss");
        sdfTime.setCalendar(myCal);
        String s2 = sdfTime.format(myCal.getTime());

        String ST = s2 + "0";

        if (mDetails.contains("{CLAMSHELLSIZE}"))
        {
            // "{CLAMSHELLSIZE}" is 15 characters long, so "{CLAMSHELLSIZE}12" sets the size to 12.
            // The tag must start mDetails for the cut to land on the number.
            if (isNumeric(mDetails.substring(15)))
            {
                m_ClamShellSize = Integer.parseInt(mDetails.substring(15));
            }
        }
        if (mDetails.contains("PALLET"))
        {
            // "PALLET24" gives 24, shown through mMisc. "PALLET0", or "PALLET" with nothing after
            // it, asks for a quantity and sets WaitingPalletQty to -1.
            if (mDetails.length() > 6)
            {
                if (isNumeric(mDetails.substring(6)))
                {
                    m_ClamShellSize = Integer.parseInt(mDetails.substring(6));
                    mMisc = String.format("%d", m_ClamShellSize);
                    if (m_ClamShellSize == 0)
                    {
                        WaitingPalletQty = -1;
                        mMisc = "Enter Pallet Qty:";
                    }
                }
            }
            else
            {
                mMisc = "Enter Pallet Qty:";
                WaitingPalletQty = -1;
            }
        }

        if (mType1.equals("Employee"))
        {
            // An employee badge clears any pending clamshells and ends continuous reading before
            // the run begins.
            ClearClamshells();
            EndClamshells();
            bInEmployee = true;
        }
        else if (mType1.equals("CANCELCLAMSHELLS"))
        {
            // Abort/Cancel clamshells
            onCancelShells(findViewById(R.id.imageButtonCancel));
        }
        else if (mType1.equals("ENDEARLYCLAMSHELLS"))
        {
            // End clamshells early
            onOK(findViewById(R.id.imageButtonOK));
        }
        else if (mType1.equals("Profile") && (mType2.equals("Element") || mType2.equals("Single Pass")))
        {
            // Profile
            UpdateProfile(mDescription, mMisc);
            bInEmployee = false;
        }
        else if (mType1.equals("TICKET"))
        {
            UpdateClamshell(mButton);
            try {
                // Pauses the calling thread for 50 ms after recording a ticket.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        else if (mType1.equals("CLAMSHELL"))
        {
            if (bInEmployee)
            {
                UpdateClamshell(mButton);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // Other badge, isnt employee/ticket/
            bInEmployee = false;
        }
    }
    /**
     * Each byte becomes two upper-case hex digits followed by a space, including after the last
     * one: {0x04, 0xA1} gives "04 A1 ".
     */
    public static String bytesToHex(byte[] data)
    {
        StringBuffer buf = new StringBuffer();

        for(int i = 0;i < data.length;i++)
        {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }

        return(buf.toString());
    }
    /**
     * Lower-case pair for one byte. >>> promotes the byte to a sign-extended int, but the 0x0F
     * mask keeps only the high nibble, so (byte)0xA1 gives "a1".
     */
    public static String byteToHex(byte data)
    {
        StringBuffer buf = new StringBuffer();

        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));

        return buf.toString();
    }

    /**
     * Callers pass a masked nibble from 0 to 15. Values 10 to 15 map to 'a' through 'f'.
     */
    public static char toHexChar(int i)
    {
        if((0 <= i) && (i <= 9))
        {
            return((char)('0' + i));
        }
        else
        {
            return((char)('a' + (i-10)));
        }
    }
    /**
     * Writes one RAWDATA row through SaveData for each character position in UseKeypad.
     */
    private void SaveKeypadData(String UseKeypad)
    {
        int Count=0;

        while (Count<UseKeypad.length())
        {
            if (UseKeypad.substring(Count, Count).equals("."))
                SaveData("00KCAN",0);
            else
            {
                String SaveValue="0000K"+UseKeypad.substring(Count, Count);
                SaveData(SaveValue,0);
            }
            Count++;
        }
    }

    public String GetSerialID()
    {
        // TelephonyManager.getDeviceId needs the phone-state permission. If it throws inside
        // FormatPendingData, the catch there leaves the batch text empty.
        TelephonyManager tm = (TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);  
        return tm.getDeviceId().toString();
    }
    /**
     * Builds an upload batch: a header line "H <yyyyMMddhhmmss>0 00 <serial>" followed by
     * "<TimeStamp> AD <Value>" for each unsent RAWDATA row, each line ending in a newline. The hh
     * pattern gives a 12-hour clock. Returns "" if anything throws before the header is assigned.
     */
    private String FormatPendingData()
    {
        String RetVal="";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0", null);

            Calendar myCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
            sdf.setCalendar(myCal);
            RetVal="H " + sdf.format(myCal.getTime()) + "0 00 " + this.GetSerialID() + "\n";

            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        String LineString=c.getString(c.getColumnIndex("TimeStamp")).toString();
                        LineString += " AD ";
                        LineString += c.getString(c.getColumnIndex("Value")).toString();
                        LineString += "\n";
                        RetVal += LineString;
                    }
                    while (c.moveToNext());
                }
            }
            // Marks every RAWDATA row as sent, not only the rows just read. An exception earlier
            // in the try skips this step, so those rows stay unsent.
            db.execSQL("update RAWDATA set Sent=1");
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Appends one unsent RAWDATA row. Its TimeStamp is the 24-hour yyyyMMddHHmmss time plus a
     * trailing "0", 15 characters in all. Returns the new row id, or -1 on failure.
     */
    private long SaveData(String UseValue,int Offset)
    {
        long ret=-1;
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        String myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp+="0";

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);

            db.close();
        }
        catch(Exception ex)
        {

        }
        return(ret);
    }

    /**
     * Stamps after-midnight data as hours 24 and beyond of the previous day. The tens of Offset
     * add whole seconds and its last digit becomes the trailing character. With Offset 23 at
     * 01:05:30, 2 seconds are added, giving 01:05:32, and the stamp is yesterday's date + "250532"
     * + "3".
     */
    private long SaveDataOvernight(String UseValue,int Offset)
    {
        int sequence = Offset;
        Calendar myCal = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");

        long ret=-1;
        int inc_second = (sequence / 10);
        int inc_offset = sequence - (inc_second * 10);

        if(sequence >= 10) {
            myCal.add(Calendar.SECOND , inc_second);
        }

        sdf.setCalendar(myCal);
        String strTime = sdf.format(myCal.getTime());
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyyMMdd");

        String dtmYesterdayDate = sdf0.format(this.yesterday());
        // Adding 240000 always gives six digits (from 240000 to 475959), so no leading zero is
        // lost from hours before 10.
        int intTime = 240000 + Integer.parseInt(strTime);
        String myTimeStamp = dtmYesterdayDate + intTime;
        myTimeStamp+= inc_offset;

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);

            db.close();
        }
        catch(Exception ex)
        {

        }
        return(ret);
    }

    /**
     * Returns "1" when the badge has an odd number of DATA rows of ScanTypeGroup intType in the
     * current window, and "0" otherwise. Three scans give "1". Windows follow the same Overnight
     * rules as checkTimeGroupStatusOvernight, but use WorkDate and StartTime.
     */
    public String checkStatus(String strBadgeID, Integer intType)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(this.yesterday());

        String strStartTime = GetOption("StartTime");

        if(strStartTime.equals(""))
        {
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

        String strEndTime = GetOption("EndTime");

        if(strEndTime.equals(""))
        {
            strEndTime = "23:59";
        }

        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

        int Count = 0;
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c;

            if(GetOption("Overnight").equals("1"))
            {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                if(intCurrentTime >= intStartTime)
                {
                    c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND (( WorkDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND ScanTypeGroup = " + intType, new String[] {strBadgeID, dtmTodayDate});
                }
                else
                {
                    c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND ((WorkDate = ? AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( WorkDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND ScanTypeGroup = " + intType, new String[] {strBadgeID, dtmTodayDate, dtmYesterdayDate});
                }
            }
            else
            {
                c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanTypeGroup = " + intType, new String[] {strBadgeID, dtmTodayDate});
            }

            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        Count++;
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        // An exception leaves Count at the rows counted so far, so the parity reflects only those.
        return "" + (Count % 2);
    }

    /**
     * Deletes every LEVELS row; errors are ignored.
     */
    public void ClearLevels()
    {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        }
        catch(Exception ex)
        {

        }
    }
    /**
     * Copies LEVELS names in lvlOrder into m_Levels from slot 0. Slots past the number of rows
     * stay as they were (null after initScanner), and a 13th row throws inside the try, which
     * stops loading. Every m_ActiveProfile slot is blanked afterwards, whatever happened.
     */
    public void LoadLevels()
    {
        try
        {
            int Count=0;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from LEVELS order by lvlOrder", null);
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    do
                    {
                        m_Levels[Count]=c.getString(c.getColumnIndex("lvlName")).toString();
                        Count++;
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        for (int Index=0;Index<12;Index++)
            m_ActiveProfile[Index]="";
    }
    public void ClearClamshells()
    {
        m_Clamshells = "";
    }
    /**
     * Always leaves WaitingPalletQty at -2, because StartPalletID overwrites the 0. The reader is
     * reconfigured only when continuous mode was on.
     */
    public void EndClamshells()
    {
        WaitingPalletQty = 0;
        if (m_ContinuousOn == 1)
        {
            if (this.mReaderManager != null && mBCRManager == 0) {
                UserPreference upSettings = new UserPreference();
                this.mReaderManager.Get_UserPreferences(upSettings);
                // Puts the reader back on level-trigger mode with no laser-on time. displayMode is
                // written false and then true in two separate Set calls.
                upSettings.triggerMode = TriggerType.LevelMode;
                upSettings.laserOnTime = 0;
                upSettings.displayMode = Enable_State.FALSE;
                this.mReaderManager.Set_UserPreferences(upSettings);
                upSettings.displayMode = Enable_State.TRUE;
                this.mReaderManager.Set_UserPreferences(upSettings);
            }

            if (mBCRManager == 1) {
                BCRManager.getDefault().BCRTriggerRelease();
                // Cancel continuous mode
                BCRManager.getDefault().BCRSetReadMode(0);
                // Reset read time
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }

            m_ContinuousOn = 0;
        }
        StartPalletID();
    }
    public void StartPalletID()
    {
        WaitingPalletQty = -2;
    }
    public void SaveClamshells()
    {
    }
    public void UpdateClamshell(String UseShell)
    {
    }

    /**
     * Splits m_Clamshells on ";" and pairs the entries: the first of each pair is followed by two
     * tabs, the second by a newline. "A;B;C;" gives "A\t\tB\nC\t\t". Every entry must end with
     * ";", otherwise indexOf returns -1 and substring throws.
     */
    public String FormatClamshells()
    {
        String Temp=m_Clamshells;
        boolean bCheck=false;
        String LineString="";

        while (!Temp.equals(""))  {
            int loc=Temp.indexOf(";");
            LineString += Temp.substring(0, loc);
            Temp=Temp.substring(Temp.indexOf(";")+1);
            if (bCheck)
                LineString += "\n";
            else
                LineString += "\t"+"\t";

            if (bCheck)
                bCheck=false;
            else
                bCheck=true;
        }
        return LineString;
    }
    /**
     * Stores UseName in the first m_Levels slot equal to UseLevel. If no slot matches, nothing
     * changes. Every slot checked before a match must be non-null.
     */
    public void UpdateProfile(String UseName,String UseLevel)
    {
        for (int Count=0;Count<12;Count++)
        {
            if (m_Levels[Count].equals(UseLevel))
            {
                m_ActiveProfile[Count]=UseName;
                break;
            }
        }
    }
    /**
     * Joins the 12 profile slots with commas, collapses runs of commas and trims the ends.
     * ["A","","B", the rest ""] gives "A,B". All blank gives the prompt "Scan Profile...".
     */
    public String FormatProfile()
    {
        String LineString="";
        for (int Count=0;Count<12;Count++)
        {
            LineString+=m_ActiveProfile[Count]+",";
        }
        //get rid of duplicate commas
        while (LineString.indexOf(",,")>=0)
        {
            LineString=LineString.replace(",,", ",");
        }
        if (LineString.endsWith(","))
            LineString=LineString.substring(0, LineString.length()-1);
        if (LineString.startsWith(","))
            LineString=LineString.substring(1);
        if (LineString.equals(""))
            LineString="Scan Profile...";
        return LineString;
    }
    /**
     * Updates an existing OPTIONS entry only; a name with no row changes nothing. Always returns
     * true, even when the update threw.
     */
    public boolean SetOption(String UseOptionName,String UseValue)
    {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[] {UseValue, UseOptionName});
            db.close();
        }
        catch(Exception ex)
        {

        }
        return(true);
    }
    /**
     * Returns the Value of the OPTIONS row whose Entry matches, or "" when the entry is missing or
     * the query fails. Callers compare with "1" or "2", so a missing option acts as off or
     * default. Each call opens and closes the database file.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal="";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal=c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Handles reader broadcasts on the main thread. Decoded text is suffixed with "ScanBadge" and
     * routed through GetTagStatus, which strips the suffix and calls ScanBadge.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(intent.getAction())) {
                final String data = intent.getStringExtra("Decoder_Data");

                GetTagStatus(data.trim() + "ScanBadge");

                // The continuous-read chain re-arms the soft trigger 25 ms after each read. The
                // run method checks m_ContinuousOn again, so clearing it in between stops the
                // chain.
                if(m_ContinuousOn == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(intent.getAction())) {
                String data = intent.getStringExtra("Decoder_Data");

                GetTagStatus(data.trim() + "ScanBadge");

                if(m_ContinuousOn == 1) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }
            }
            else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(intent.getAction())) {
                mReaderManager.GetReaderType();
                ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(settings);
                // With keyboard emulation off, decoded data arrives only through these broadcasts
                // and is not also typed into the focused input.
                settings.enableKeyboardEmulation = KeyboardEmulationType.None;
                mReaderManager.Set_ReaderOutputConfiguration(settings);

                // Hardware trigger in level mode with a 3 second laser on time
                if (mReaderManager != null && mBCRManager == 0) {
                    UserPreference upSettings = new UserPreference();
                    mReaderManager.Get_UserPreferences(upSettings);
                    upSettings.triggerMode = TriggerType.LevelMode;
                    upSettings.laserOnTime = 3000;
                    mReaderManager.Set_UserPreferences(upSettings);
                    m_ContinuousOn = 0;
                }
            }
            else if ("android.intent.action.bcr.newdata".equals(intent.getAction())) {
                byte[] bArr = intent.getByteArrayExtra("com.zallalio.barcode.data");
                int type = intent.getIntExtra("com.zallalio.barcode.type", -1);
                String str = intent.getStringExtra("com.zallalio.barcode.string");
                String encoding = intent.getStringExtra("com.zallalio.barcode.encoding");
                // Only the string extra feeds the badge lookup here.
                GetTagStatus(str.trim() + "ScanBadge");
            }
        }
    };


    /**
     * Button handler that gives haptic feedback, drops pending clamshells and ends continuous
     * reading. RunTouch also calls it with the cancel button view.
     */
    public void onCancelShells(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        ClearClamshells();
        EndClamshells();
    }
    /**
     * Only tag IDs that carry the "ScanBadge" marker reach ScanBadge, with every occurrence of the
     * marker removed and the source set to "IME". Always returns -1.
     */
    public int GetTagStatus(String UseTagID)
    {
        int Ret=-1;

        if (UseTagID.contains("ScanBadge"))  {
            ScanBadge(UseTagID.trim().replace("ScanBadge", ""), "IME");
        }

        return Ret;
    }

    /**
     * True only when every character is an ASCII letter A-Z or a-z. An empty string gives true.
     */
    public boolean isAlpha(String str)
    {
        boolean ret=true;
        char[] strSeq;
        strSeq = str.toCharArray();

        for (int Count=0;Count<str.length();Count++)
        {
            if ((strSeq[Count]<'A' || strSeq[Count]>'Z') && (strSeq[Count]<'a' || strSeq[Count]>'z'))
            {
                ret=false;
                break;
            }
        }
        return(ret);
    }
    /**
     * True for any string Double.parseDouble accepts, such as "12", "1.5" or "1e3". RunTouch calls
     * it before Integer.parseInt on the same text.
     */
    public boolean isNumeric(String str)
    {
        boolean ret=true;
        try
        {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            ret=false;
        }
        return(ret);

    }
    /**
     * Returns the first ButtonID among Profile/Element badges whose Description matches, with no
     * level filter, or "" when none match.
     */
    public String GetProfileID(String strProfileDesc)
    {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[] {strProfileDesc});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Without NFC hardware, it shows a toast and leaves the pending intent and filters null, so
     * onResume skips foreground dispatch.
     */
    protected void RegisterNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Check if this device has NFC hardware.
        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            // FLAG_ACTIVITY_SINGLE_TOP delivers tag intents to this running instance's onNewIntent
            // instead of stacking a new copy of the screen.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }
        mWriteMode = false;
    }

    /**
     * Appends a DATALOGS row with intUpload 0. strDateTime2 is stamped with the current
     * "yyyy-MM-dd HH:mm:ss". Failures are swallowed.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            db.execSQL("insert into DATALOGS " +
                    " (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
                    new Object[] {prmBadgeID, strProfile, prmCount, prmStrDate, prmStrDateTime,
                            prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});

            db.close();
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Fills the list with employees who have an open DATADAILY session today, ordered by name.
     * DATADAILY.BadgeID is joined to BADGES.ButtonID, and each row shows "Description (BadgeID)".
     * Tapping a row feeds its BadgeID to ScanBadge.
     */
    private void getCrew()
    {
        Cursor c = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dtmTodayDate = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            // A constant 0 is aliased as _id because SimpleCursorAdapter needs that column, even
            // though every row gets the same value.
            String strQuery = " SELECT 0 as _id, B.BadgeID as BadgeID, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName";
            strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
            // strOrderDate is a formatted yyyyMMdd string of digits, concatenated into the query
            // text.
            strQuery += " WHERE DD.strDate='" + strOrderDate + "' AND DD.EndScan = ''";
            strQuery += " ORDER BY B.Description";

            c = db.rawQuery(strQuery, null);

            c.getColumnNames();
            if (c != null) {
                c.moveToFirst();
            }
        }
        catch (Exception ex) {
            ex.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);

        View emptyView = findViewById(R.id.empty);
        // The empty view is shown in place of the list when the cursor has no rows.
        listView.setEmptyView(emptyView);

        // Flag 0 registers no content observer, so the list does not refresh by itself when the
        // tables change.
        adapter = new SimpleCursorAdapter(this, R.layout.view_crewsetup_listcrew, c, from, to, 0) {};
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , View view, int position, long Id) {
                TextView txtBadgeID = (TextView) view.findViewById(R.id.txtBadgeID);
                TextView txtEmployeeName = (TextView) view.findViewById(R.id.txtEmployeeName);

                String strBadgeID = txtBadgeID.getText().toString();
                String strEmployeeName = txtEmployeeName.getText().toString();

                ScanBadge(strBadgeID, "NFC");
            }
        });
    }


    /**
     * If onPause already unregistered the receiver, unregisterReceiver throws
     * IllegalArgumentException. The catch absorbs it, and Release is then skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(myDataReceiver);
            if (mReaderManager != null && mBCRManager == 0) {
                mReaderManager.Release();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Undoes initScanner's registration and releases the ReaderManager. Each onResume registers
     * and initialises again, so every pause must unregister to avoid duplicate deliveries.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(myDataReceiver);
            if (mReaderManager != null && mBCRManager == 0) {
                mReaderManager.Release();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Maps an NFC hex ID to a badge ID through MsMirror. The input is first left-padded to 12
     * characters: "A1B2C3" becomes "000000A1B2C3". A mirror hit is padded to at least 6
     * characters; a miss returns the padded NFC string itself.
     */
    public String getBadgeIDByNFC(String strNFC){
        String formatLeftPad = "000000000000";

        if(strNFC.length() < 12) {
            strNFC = formatLeftPad.substring(strNFC.length()) + strNFC;
        }

        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strQuery = "SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1";
            Cursor c = db.rawQuery(strQuery, new String[] {strNFC});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("BadgeID"));
                }
                c.close();
            }
            db.close();
        }
        catch(Exception ex)
        {
        }

        if(RetVal.equals("")) {
            RetVal = strNFC;
        } else {
            formatLeftPad =  "000000";

            if(RetVal.length() < 6) {
                RetVal = formatLeftPad.substring(RetVal.length()) + RetVal;
            }
        }

        return RetVal;
    }

    /**
     * Returns the TeamID of the badge's first MsTeamDetail row in the current window, or "" when
     * none exists. The Overnight option selects the same today/yesterday window rules as the
     * DATADAILY queries, applied to dtmDate and StartTime.
     */
    private String getTeamIDByBadge(String strBadgeID) {
        String strReturn = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strTodayDate = sdf.format(new Date());

        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(this.yesterday());

        String strStartTime = GetOption("StartTime");

        if(strStartTime.equals(""))
        {
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

        String strEndTime = GetOption("EndTime");

        if(strEndTime.equals(""))
        {
            strEndTime = "23:59";
        }

        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
        String strOvernight = GetOption("Overnight");

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c;
            if(strOvernight.equals("1"))
            {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                if(intCurrentTime >= intStartTime)
                {
                    c = db.rawQuery("SELECT * FROM MsTeamDetail WHERE (( dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND BadgeID = ?", new String[] {dtmTodayDate, strBadgeID.trim()});
                }
                else
                {
                    c = db.rawQuery ("SELECT * FROM MsTeamDetail WHERE ((dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND BadgeID = ?", new String[] {dtmTodayDate, dtmYesterdayDate, strBadgeID.trim()});
                }
            } else {
                c = db.rawQuery("SELECT * FROM MsTeamDetail WHERE dtmDate = ? AND BadgeID = ?", new String[] {strTodayDate, strBadgeID.trim()});
            }

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String strTeamID = c.getString(c.getColumnIndex("TeamID")).toString();
                    strReturn = strTeamID;
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return strReturn;
    }

    /**
     * Deletes the badge's MsTeamDetail rows for its current team within the current window. When
     * AllowTeamSync is "1", the delete is also sent to the server as "TeamID;BadgeID;yyyy-MM-dd"
     * if a network is connected. Otherwise it is queued in MsTempTeamDetail.
     */
    private void DeleteDataFromTeam(String strBadgeID) {
        String strTeamID = getTeamIDByBadge(strBadgeID);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strTodayDate = sdf.format(new Date());

        SimpleDateFormat sdfTeam = new SimpleDateFormat("yyyy-MM-dd");
        String strTeamDate = sdfTeam.format(new Date());


        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(this.yesterday());

        String strStartTime = GetOption("StartTime");

        if(strStartTime.equals(""))
        {
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

        String strEndTime = GetOption("EndTime");

        if(strEndTime.equals(""))
        {
            strEndTime = "23:59";
        }

        int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
        String strOvernight = GetOption("Overnight");

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String strQuery;
            Object[] args;
            if(strOvernight.equals("1"))
            {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                if(intCurrentTime >= intStartTime)
                {
                    strQuery = "DELETE FROM MsTeamDetail WHERE (( dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND TeamID = ? AND BadgeID = ? ";
                    args = new Object[] {dtmTodayDate, strTeamID, strBadgeID};
                }
                else
                {
                    strQuery = "DELETE FROM MsTeamDetail WHERE ((dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( dtmDate = ? AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) AND TeamID = ? AND BadgeID = ? ";
                    args = new Object[] {dtmTodayDate, dtmYesterdayDate, strTeamID, strBadgeID};
                }
            } else {
                strQuery = "DELETE FROM MsTeamDetail WHERE dtmDate = ? AND TeamID = ? AND BadgeID = ? ";
                args = new Object[] {strTodayDate, strTeamID, strBadgeID};
            }

            // Runs even when getTeamIDByBadge returned "", in which case only rows with an empty
            // TeamID match.
            db.execSQL(strQuery, args);

            if(AllowTeamSync.equals("1"))
            {
                String strData = strTeamID + ";" + strBadgeID + ";" + strTeamDate;


                if( isNetworkAvailable(this)) {
                    // The server call runs off the main thread, and its result is ignored in
                    // onPostExecute.
                    new AsyncDeleteTeamDetail().execute(deviceId, strData);


                } else {
                    DeleteTeamDetailTemp(strData);
                }

            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Queues a team-detail delete as a MsTempTeamDetail row with strStatus 'DELETE', carrying the
     * same "TeamID;BadgeID;date" text the server call would have sent.
     */
    private void DeleteTeamDetailTemp(String prmData) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            db.execSQL("insert into MsTempTeamDetail " +
                    " (strData, strStatus) " +
                    "VALUES(?, 'DELETE')", new Object[] {prmData});

            db.close();
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Reads intSetupIsGroup from the first SETUP row. It is left unchanged when the table is empty
     * or the query fails.
     */
    public void LoadSetupData()
    {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM SETUP", null);
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    intSetupIsGroup = c.getInt(c.getColumnIndex("intSetupIsGroup"));
                }
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * True only when an active network exists and reports itself connected. Either network type
     * counts.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            return true;
        }

        return false;
    }


    /**
     * Runs ADSFPRestAPI.deleteTeamDetail(deviceId, data) in the background and returns the parsed
     * result message, or the exception message on failure.
     */
    protected class AsyncDeleteTeamDetail extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String strResultMessage = "";

            ADSFPRestAPI api = new ADSFPRestAPI() ;

            try {
                JSONObject jsonObj = api.deleteTeamDetail(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);
            } catch ( Exception e ) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Returns the stored Sequence of the employee's active (Status '1') EMPLOYEEDEF row. "" means
     * no active row, which ScanBadge reports as an inactive employee.
     */
    public String getSequenceValidation(String strEmployeeID) {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT Sequence FROM EMPLOYEEDEF WHERE EmployeeID = ?  AND Status = '1' ", new String[] {strEmployeeID});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("Sequence"));
                }
                c.close();
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }

    /**
     * Returns the Misc value of the first Employee badge whose BadgeID equals the argument
     * exactly, or "". No padding is applied, so callers must pass the stored form.
     */
    public String getEmployeeIDByBadgeID(String strBadgeID) {
        String RetVal = "";
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND BadgeID=? ", new String[] {strBadgeID});
            if (c != null)
            {
                if  (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("Misc"));
                }
                c.close();
            }
            db.close();
        }
        catch(Exception ex)
        {

        }
        return RetVal;
    }
}
