/*
 * Lets a user pick a report date range and identify themselves by badge, then opens
 * ReportDTFinalizedActivity for the matched employee. Every input path ends in ScanBadge: the OK
 * button and Enter key pass empty arguments so the text field is read, the camera result (request
 * 888) and NFC tags in onNewIntent pass an ID directly, and scanner broadcasts reach it through
 * GetTagStatus. Each database helper builds the same path from external storage, DBPath and
 * DBFILE, opens the SQLite file, queries it and closes it within the call, and settings come from
 * the OPTIONS table through GetOption. onCreate sets language, screen and NFC, in that order.
 * onResume enables NFC foreground dispatch and calls initScanner while mReaderManager is null, and
 * onStop releases the reader and nulls it so the next resume sets it up again.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cipherlab.barcode.ReaderManager;
import com.cipherlab.barcode.decoder.KeyboardEmulationType;
import com.cipherlab.barcode.decoder.TriggerType;
import com.cipherlab.barcode.decoderparams.ReaderOutputConfiguration;
import com.cipherlab.barcode.decoderparams.UserPreference;
import com.zallalio.barcode.BCRConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReportDTFinalizedParameterActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined under the external storage root to form the single database
     * path that every helper opens, so changing either moves all reads and writes at once.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    boolean fromBarcode;
    boolean bInEmployee;
    int m_ClamShellSize;
    String m_Clamshells;
    int m_ClamDone;
    /**
     * When 1, the receiver fires another soft scan 25 ms after each decode; initScanner and the
     * service-connected handler both reset it to 0.
     */
    int m_ContinuousOn;
    Uri MyNotification;
    private int WaitingPalletQty;
    private String LastBadge;
    String m_Levels[];
    String m_ActiveProfile[];
    /**
     * Replaced in SetLanguage by the DefaultLanguage option; "2" selects the Spanish texts used
     * throughout, and any other value, including the empty string GetOption returns for a missing
     * option, keeps English.
     */
    String strDefaultLanguage = "1";
    String strPleaseWait = "Please wait...";
    String strDone = "Done";
    String strLConfirmation = "Confirmation";
    String strLOK = "OK";
    String strLCancel = "Cancel";
    EditText txtInput;
    ImageButton btnOK;
    TextView txtMessage;
    /**
     * Date in yyyyMMdd form, set only from the date dialog and sent to the report as is; it stays
     * empty when no date has been picked.
     */
    private String strOrderStartDate = "";
    private String strOrderEndDate = "";

    private Options objOption = new Options(this);

    private TextView txtStartDate;
    private ImageButton btnStartDate;
    private TextView txtEndDate;
    private ImageButton btnEndDate;
    private DatePickerDialog datePickerDialog;
    /**
     * MM/dd/yyyy for the visible date fields, while dateFormatter2 gives yyyyMMdd for the
     * order-date extras; both are created in InitScreen, so the date dialog relies on InitScreen
     * having run.
     */
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat dateFormatter2;

    //Variables
    NfcAdapter mNfcAdapter;
    /**
     * Relaunches this same activity as single-top, so a tag discovered in the foreground is
     * delivered to onNewIntent instead of starting a new instance.
     */
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    private String mType1;
    private String mType2;
    private String mBadge;
    private String mButton;
    private String mDescription;
    private String mMisc;
    private String mDetails;
    private IntentFilter filter;
    //Barcode Variables
    private int mBCRManager; //0 : Cipherlab
    /**
     * A null value means the scanner is not set up; onResume calls initScanner only in that case,
     * and onStop sets it back to null.
     */
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_dtfinalized_parameter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // SetLanguage must run before InitScreen, because InitScreen chooses its prompt text from
        // strDefaultLanguage.
        SetLanguage();
        InitScreen();
        RegisterNFC();
        // onResume registers the reader receiver; registering it here as well took each scan twice.
    }

    /**
     * Only language "2" changes anything here; for any other value the English defaults from the
     * field initializers remain.
     */
    public void SetLanguage(){
        strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")){
            setTitle("Escanear tu tarjeta:");
            strPleaseWait = "Por favor Esperar…";
            strDone = "Listo";
            strLConfirmation = "Confirmar";
            strLOK = "OK";
            strLCancel = "Cancelar";
        }
    }
    public void onScanBarcodeClick(View view) {
        // An option value of exactly "1" picks the Google scanner activity, and anything else,
        // including a missing option, picks the ZXing one; both use request 888 and must return a
        // "barcode" string extra.
        if(this.GetOption("UseGoogleScanner").equals("1")) {
            Intent intent = new Intent(this, ScanBarcodeGoogleActivity.class);
            startActivityForResult(intent, 888);
        } else {
            Intent intent = new Intent(this, ScanBarcodeZxingActivity.class);
            startActivityForResult(intent, 888);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the report started by ScanBadge; returning from it clears and refocuses the
        // input whatever the result code, ready for the next badge.
        if (requestCode == 1) {
            txtInput.setText("");
            txtInput.requestFocus();
        } else if (requestCode == 888 && resultCode == RESULT_OK) {
            // If the returned barcode is blank or whitespace, ScanBadge falls back to whatever is
            // in the text field.
            String result = data.getStringExtra("barcode");
            ScanBadge(result,"camera");
        }
    }
    /**
     * Resets the scan bookkeeping, obtains the reader instance and registers myDataReceiver for
     * four broadcast actions; onStop and onDestroy undo the registration and release the reader.
     */
    protected void initScanner() {
        m_ClamShellSize = 8;
        m_Levels = new String[12];
        m_ActiveProfile = new String[12];
        m_Clamshells = "";
        m_ClamDone = 0;
        MyNotification = null;
        WaitingPalletQty = 0;
        LastBadge = "";
        bInEmployee = false;
        mType1 = "";
        mType2 = "";
        mBadge = "";
        mButton = "";        mDescription = "";
        mMisc = "";
        mDetails = "";
        // Once mReaderManager is non-null, onResume no longer calls initScanner, so the receiver
        // is registered once per set-up until onStop clears the reader.
        mReaderManager = ReaderManager.InitInstance(this);
        mBCRManager = 0;
        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("android.intent.action.bcr.newdata");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        registerReceiver(myDataReceiver, filter);
        m_ContinuousOn = 0;
        mWriteMode = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Covers a launch that came from a tag intent by showing the tag ID as spaced hex; tags
        // found later while the activity is open arrive in onNewIntent instead.
        if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(getIntent().getAction())) {
            byte[] tagId = getIntent().getByteArrayExtra(NfcAdapter.EXTRA_ID);
            if (tagId != null) Toast.makeText(this, bytesToHex(tagId), Toast.LENGTH_LONG).show();
        }
        // Deliver NFC tags to this activity while it is in the foreground
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent,
                    mNdefExchangeFilters, null);
        // If InitInstance throws, mReaderManager stays null and the next onResume tries the set-up
        // again; the exception itself is dropped.
        try {
            if (mReaderManager == null) {
                initScanner();
            }
        } catch (Exception e) {
            e.getMessage();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true with no items added.
        return true;
    }
    /**
     * Binds views, creates both date formats and attaches the date-button and editor listeners.
     * ScanBadge calls it again on empty input and on a failed lookup, which clears the field and
     * resets the prompt, so any message those paths show must be set after this call.
     */
    public void InitScreen(){
        txtInput = (EditText)findViewById(R.id.txtScanBadgeInput);
        txtMessage = (TextView)findViewById(R.id.txtScanBadgeMessage);

        btnOK  = (ImageButton)findViewById(R.id.btnScanBadgeOK);

        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        dateFormatter2 = new SimpleDateFormat("yyyyMMdd", Locale.US);

        txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        btnStartDate = (ImageButton) findViewById(R.id.btnStartDate);
        txtEndDate = (TextView) findViewById(R.id.txtEndDate);
        btnEndDate = (ImageButton) findViewById(R.id.btnEndDate);

        btnStartDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                showDateDialog("StartDate");
            }
        } );

        btnEndDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                showDateDialog("EndDate");
            }
        } );
        txtInput.setText("");
        getIntent().getExtras();
        String strMessage = "Scan your badge";
        if (strDefaultLanguage.equals("2")){
            strMessage = "Escanear tu tarjeta para ";
        }
        txtMessage.setText(strMessage);
        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME "done" may come with a null event, hence the null check; a hardware Enter is
                // acted on only for ACTION_DOWN, so one key press runs ScanBadge once. Empty
                // arguments make ScanBadge read the field text.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==KeyEvent.ACTION_DOWN)) {

                    ScanBadge("","");
                    txtInput.requestFocus();
                    return true;
                }
                // Other actions and the Enter key-up are also consumed by returning true, keeping
                // focus in the input.
                txtInput.requestFocus();
                return true;
            }
        });
        // With the option "1" the field cannot be typed into, so badges come from the camera, NFC
        // or scanner paths.
        if (GetOption("DisableManualInput").equals("1")) {
            txtInput.setEnabled(false);
        }
    }
    /**
     * The strType value "StartDate" updates the start and presets the end; any other value updates
     * only the end. The dialog opens on today's date.
     */
    private void showDateDialog(final String strType){
        /**
         * Calendar untuk mendapatkan tanggal sekarang
         **/
        Calendar newCalendar = Calendar.getInstance();

        /**
         * Initiate DatePicker dialog
         **/
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            /**
             * Dialog ketika draging tanggal
             **/
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // getInstance carries the current time of day, which neither format prints, so
                // only the picked date shows in the results.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                if ( strType.equals("StartDate")){
                    txtStartDate.setText("" +dateFormatter.format(newDate.getTime()));
                    strOrderStartDate = dateFormatter2.format(newDate.getTime());
                    // Adding 13 days presets a 14-day inclusive range: day 1 gives day 14, and
                    // Calendar rolls over month ends, so the 25th of a 31-day month gives the 7th
                    // of the next month.
                    newDate.add(Calendar.DATE, 13);
                    txtEndDate.setText("" +dateFormatter.format(newDate.getTime()));
                    strOrderEndDate = dateFormatter2.format(newDate.getTime());
                }else {
                    // Picking an end date leaves the start date and its order value untouched.
                    txtEndDate.setText("" +dateFormatter.format(newDate.getTime()));
                    strOrderEndDate = dateFormatter2.format(newDate.getTime());
                }
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    /**
     * Empty arguments make ScanBadge read the badge from the text field.
     */
    public void onOK(View view){
        ScanBadge("","");
    }
    /**
     * Takes the badge from the parameter, or from the field when the parameter is blank. It
     * optionally checks the badge's sequence and left-pads the ID, then looks it up among Employee
     * rows in BADGES. On a match it opens the report with request code 1.
     */
    public void ScanBadge(String prmBadgeID, String prmFrom){
        String strBadgeID = "";
        String strButtonID = "";
        String strEmployeeID = "";
        String strEmployeeName = "";
        int bFound = 0;
        int i = 0;
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(yesterday());

        // Only the parameter is trimmed for this test; text taken from the field is used without
        // trimming.
        if (prmBadgeID.trim().equals("")){
            strBadgeID = txtInput.getText().toString();
        } else {
            strBadgeID = prmBadgeID;
        }
        // An empty badge resets the screen and shows a prompt without touching the database.
        if (strBadgeID.equals("")) {
            InitScreen();
            if ( strDefaultLanguage.equals("2")){
                txtMessage.setText("¡Debes llenar tu tarjeta!");
            } else {
                txtMessage.setText("You should fill badge!");
            }
        } else {
            String strMessage = "";
            Toast ts;
            // With sequence validation on, the barcode must have at least 12 characters: indices 4
            // to 9 are the badge number and 10 to 11 the sequence. For example "000012345607"
            // gives badge "123456" and sequence "07"; the first four characters and anything past
            // the twelfth are ignored.
            if (GetOption("SequenceValidation").equals("1")){
                if (strBadgeID.length() < 12){
                    strMessage = "Barcode length should be in 12 digits!";
                    txtMessage.setText(strMessage);
                    ts = Toast.makeText(this,strMessage,Toast.LENGTH_LONG);
                    ts.show();
                    return;
                }
                String strBadgeIDInput = strBadgeID.substring(4,10);
                String strSeqInput = strBadgeID.substring(10,12);

                // The six-character badge number must map to an employee ID and that employee must
                // have an active sequence row; either lookup returning "" stops the scan with the
                // "not active" message.
                String strEmpIDInput = getEmployeeIDByBadgeID(strBadgeIDInput);
                if(strEmpIDInput.equals("")){
                    strMessage = "This employee isn't Active!";
                    if( strDefaultLanguage.equals("2")){
                        strMessage = "¡Este empleado no está activo!";
                    }
                    txtMessage.setText(strMessage);
                    ts = Toast.makeText(this,strMessage,Toast.LENGTH_LONG);
                    ts.show();
                    return;
                }

                String strSeq = getSequenceValidation(strEmpIDInput);
                if (strSeq.equals("")){
                    strMessage = "This employee isn't Active!";
                    if( strDefaultLanguage.equals("2")){
                        strMessage = "¡Este empleado no está activo!";
                    }
                    txtMessage.setText(strMessage);
                    ts = Toast.makeText(this,strMessage,Toast.LENGTH_LONG);
                    ts.show();
                    return;
                }

                // The scanned sequence must be at least the stored one: stored 03 rejects 02 and
                // accepts 03 or 04, with both compared as integers so "07" equals 7.
                if (Integer.parseInt(strSeqInput) < Integer.parseInt(strSeq)){
                    strMessage = "This badge is no longer Active!";
                    if( strDefaultLanguage.equals("2")){
                        strMessage = "¡Este tarjeta no está activo!";
                    }
                    txtMessage.setText(strMessage);
                    ts = Toast.makeText(this,strMessage,Toast.LENGTH_LONG);
                    ts.show();
                    return;
                }
                // From here only the six-character badge number is used; at length 6 it passes the
                // padding step unchanged.
                strBadgeID = strBadgeIDInput;
            }

            // Lengths 1 to 5 are zero-padded to 6 ("42" becomes "000042"), lengths 7 and 8 to 12
            // ("1234567" becomes "000001234567"), and lengths 6, 9 and above are kept as they are;
            // substring(length) yields exactly the number of missing zeros.
            String formatLeftPad = "000000";
            int intLength = strBadgeID.length();
            if (intLength < 6){
                strBadgeID = (formatLeftPad.substring(strBadgeID.length()) + strBadgeID);
            } else {
                if (intLength == 7){
                    formatLeftPad = "000000000000";
                    strBadgeID = (formatLeftPad.substring(strBadgeID.length()) + strBadgeID);
                } else if (intLength == 8){
                    formatLeftPad = "000000000000";
                    strBadgeID = (formatLeftPad.substring(strBadgeID.length()) + strBadgeID);
                }
            }
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            //check Employee
            Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? " +
                    "OR ButtonID = ? OR Misc = ?)", new String[]{strBadgeID, strBadgeID, strBadgeID});
            i = 0;
            if (!(c != null)) {
                i = 1;
            } else {
                if ((c.getCount() > 0)) {
                    c.moveToFirst();
                    // Description becomes the employee name and Misc the employee ID handed to the
                    // report.
                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                    strButtonID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    strEmployeeID = c.getString(c.getColumnIndex("Misc")).toString();
                    bFound = 1;
                    i = 1;
                } else {
                    // No match resets the screen first and then sets the message, so InitScreen's
                    // default prompt does not overwrite it.
                    strMessage = "Data not found";
                    if (strDefaultLanguage.equals("2")) {
                        strMessage = "Datos no encontrados";
                    }
                    InitScreen();
                    txtMessage.setText(strMessage);
                    i = 1;
                    ts = Toast.makeText(this,strMessage,Toast.LENGTH_LONG);
                    ts.show();
                }
            }
            // The cursor and database are closed before the report activity is started.
            if (c != null) {
                c.close();
            }
            db.close();
            if (bFound == 1) {

            // Display dates are whatever the date text views hold, trimmed, while the order dates
            // are yyyyMMdd values that stay empty if none was picked; request code 1 makes
            // onActivityResult clear the field on return.
            Intent intent = new Intent(this, ReportDTFinalizedActivity.class);
            intent.putExtra("EXTRA_PARAM", "Finalized Report");
            intent.putExtra("EXTRA_EMPLOYEEID", strEmployeeID);
            intent.putExtra("EXTRA_EMPLOYEENAME", strEmployeeName);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
            intent.putExtra("EXTRA_ORDERSTARTDATE", strOrderStartDate);
            intent.putExtra("EXTRA_ORDERENDDATE", strOrderEndDate);
                startActivityForResult(intent,1);
            }
        }

        // The early returns in the sequence checks leave before this line, so only the other
        // outcomes refocus the input here.
        txtInput.requestFocus();

    }
    /**
     * Returns true when the MinLunchTime option is empty or 0. Otherwise it takes the badge's
     * latest ScanType 3 row in DATALOGS for today and subtracts its dtmTime from the current HH:mm
     * in seconds, then divides by 60. Example: minimum 30, lunch scan at 12:00, now 12:25 gives
     * 25, so the method returns false and shows "Wait 5 minutes before ending lunch!". With no
     * such row today, it returns true.
     */
    public boolean checkMinLunch(String strBadgeID){
        boolean bolResult = false;
        int intMinLunch = 0;
        int intCount = 0;
        String strMinLunchTime = GetOption("MinLunchTime");
        if (!strMinLunchTime.equals("")) {
            intMinLunch = Integer.parseInt(strMinLunchTime);
        }
        if ( intMinLunch == 0){
            bolResult = true;
        }else {
            SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");

            String myTimeStamp = sdf.format(new Date());
            String myClockTime = sdfTime.format(new Date().getTime());
            //minutes since the badge's latest lunch scan today
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // SQLite's strftime('%s') reads both values as times of day on the same default date,
            // so their difference divided by 60 gives whole minutes.
            Cursor c = db.rawQuery("SELECT CAST((((strftime('%s', '"+myClockTime+"') - strftime('%s', dtmTime)))) / 60 AS TEXT) as Counts " +
                    "FROM DATALOGS WHERE BadgeID = ? "+
                    "AND ScanType = 3 AND strDate = '" + myTimeStamp+"' ORDER BY strDateTime DESC LIMIT 1", new String[]{String.valueOf(strBadgeID)});
            if ((c != null)){
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String strCount = c.getString(c.getColumnIndex("Counts")).toString();
                    intCount = Integer.parseInt(strCount);
                    if (intCount < intMinLunch) {
                        bolResult = false;
                    } else {
                        bolResult = true;
                    }
                }else {
                    bolResult = true;
                }
            }
            if (c != null) {
                c.close();
            }
            db.close();
            if ( !bolResult){
                String strMessage = "Wait " + (intMinLunch - intCount) + " minutes before ending lunch!";
                txtMessage.setText(strMessage);
            }
        }
        return (bolResult);
    }
    /**
     * Uses the overnight or same-day variant according to the Overnight option and reads the count
     * before the comma in its "count,list" result; both variants always include the comma, and a
     * count above zero means the badge has an open session.
     */
    public boolean isLogin(String strBadgeID){
        boolean bolReturn = false;
        String resultMessage[] = {"",""};
        String strTime ="";
        if (GetOption("Overnight").equals("1")){
            strTime =  checkTimeGroupStatusOvernight(strBadgeID, 1);
        }else {
            strTime =  checkTimeGroupStatus(strBadgeID, 1);
        }
        resultMessage[0] = strTime.substring(0,strTime.indexOf(','));
        resultMessage[1] = strTime.substring(strTime.indexOf(',') +1);
        Integer intCountData = Integer.parseInt(resultMessage[0]);
        if ( intCountData > 0){
            bolReturn = true;
        }
        return (bolReturn);
    }
    /**
     * Counts today's DATADAILY rows for the badge whose EndScan is empty and lists their StartScan
     * values. Two open rows starting 08:00 and 13:00 give "2,08:00; 13:00; ". Any database error
     * leaves the count at 0, giving "0,".
     */
    public String checkTimeGroupStatus(String strBadgeID, Integer intType){
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String strStatus = "";
        int Count = 0;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? " +
                    "AND strDate = '" + dtmTodayDate+"' AND EndScan = ''", new String[]{strBadgeID} );
            if ((c != null)){
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartScan")) + "; ";
                        Count = Count + 1;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            db.close();
        } catch (Exception e){
        }
        return (String.valueOf(Count) + "," + strStatus);
    }
    /**
     * Now minus one calendar day; Calendar handles month and year boundaries, and callers format
     * only the date part.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
    /**
     * Handles a shift that may cross midnight by turning times into HHmm integers, so "07:30"
     * becomes 730 and "22:00" becomes 2200. At or after the start time, it counts today's open
     * rows that start at or after the start time. Before it, it counts today's rows starting at or
     * before the end time plus yesterday's rows starting at or after the start time. Example:
     * start 22:00, end 06:00, now 02:15 (215) takes the second query, matching a 23:10 row from
     * yesterday and a 01:00 row from today.
     */
    public String checkTimeGroupStatusOvernight(String strBadgeID, Integer intType){
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(yesterday());
        String strStartTime=  GetOption("StartTime");
        if (strStartTime.equals("")){
            strStartTime = "00:00";
        }
        // With the default start "00:00" the value is 0, so the current time is always at or after
        // it and only today's rows are counted.
        int intStartTime = Integer.parseInt(strStartTime.replace(":",""));
        String strEndTime=  GetOption("EndTime");
        if (strEndTime.equals("")){
            strEndTime = "23:59";
        }
        int intEndTime = Integer.parseInt(strEndTime.replace(":",""));
        String strStatus = "";
        int Count = 0;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
            String strCurrentTime = sdfTime.format(new Date().getTime());
            int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":",""));
            Cursor c;
            if ( intCurrentTime >= intStartTime){
                c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? " +
                        "AND EndScan = '' AND (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartScan,':','') as INT) >= " + intStartTime + ")) ", new String[]{strBadgeID} );

            } else {
                c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? " +
                        "AND EndScan = '' AND ((strDate = '" + dtmTodayDate + "' " +
                        " AND CAST(REPLACE(StartScan,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartScan,':','') as INT) >= "+ intStartTime+")) ", new String[]{strBadgeID} );

            }
            if ((c != null)){
                if (c.moveToFirst()) {
                    do {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartScan")) + "; ";
                        Count = Count + 1;
                    } while (c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            db.close();
        } catch (Exception e){
        }
        return (String.valueOf(Count) + "," + strStatus);
    }
    /**
     * Converts the tag ID to hex without spaces and keeps its last 12 characters, so a 7-byte ID
     * (14 hex digits) loses its first two. It then maps the result to a badge through
     * getBadgeIDByNFC and passes it to ScanBadge, which bypasses the text field.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String strNFC = bytesToHex(myTag.getId());
            strNFC = strNFC.replace(" ","");
            if(strNFC.length() > 12){
                strNFC = strNFC.substring(strNFC.length() - 12);
            }

            String strBadge = getBadgeIDByNFC(strNFC);
            if ( strBadge.equals("")){
                String formatLeftPad = "000000000000";
                if(strNFC.length() < 12){
                    strBadge = (formatLeftPad.substring(strNFC.length()) + strNFC);
                } else {
                    strBadge = strNFC;
                }
            }
            ScanBadge(strBadge, "NFC");
        }
    }

    //Convert byte array to hex string
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sbuf = new StringBuffer();
        for (int idx = 0; idx < bytes.length; idx++) {
            sbuf.append(byteToHex(bytes[idx]).toUpperCase());
            sbuf.append(" ");
        }
        return sbuf.toString();
    }
    /**
     * The byte is widened with sign extension before the shift, but masking with 0x0F keeps only
     * bits 4 to 7, so (byte)0xF3 still gives "f3".
     */
    public static String byteToHex(byte num) {
        char[] hexDigits = new char[2];
        hexDigits[0] = toHexChar((num >>> 4) & 0x0F);
        hexDigits[1] = toHexChar(num & 0x0F);
        return new String(hexDigits);
    }
    /**
     * Maps 0 to 9 to digits and 10 to 15 to lowercase letters; both callers mask to 0 to 15 first,
     * and bytesToHex uppercases the result.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9))
            return (char)('0' + i);
        else
            return (char)('a' + (i-10));
    }
    /**
     * Counts DATA rows for the badge in the given ScanTypeGroup, either for today or, with
     * Overnight set to "1", inside the same shift window as checkTimeGroupStatusOvernight using
     * WorkDate and StartTime. It returns the count's parity as text: 3 scans give "1" and 4 give
     * "0". A database error leaves the count at 0, so the result is "0".
     */
    public String checkStatus(String strBadgeID, Integer intType){
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String dtmYesterdayDate = sdf.format(yesterday());
        String strStartTime=  GetOption("StartTime");
        if (strStartTime.equals("")){
            strStartTime = "00:00";
        }

        int intStartTime = Integer.parseInt(strStartTime.replace(":",""));
        String strEndTime=  GetOption("EndTime");
        if (strEndTime.equals("")){
            strEndTime = "23:59";
        }
        int intEndTime = Integer.parseInt(strEndTime.replace(":",""));
        int Count = 0;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor c;
            if (GetOption("Overnight").equals("1")){
                SimpleDateFormat sdfTime = new java.text.SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(new Date().getTime());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":",""));
                if ( intCurrentTime >= intStartTime){
                    c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? " +
                            "AND (( WorkDate = '" + dtmTodayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= " + intStartTime + ")) " +
                            "AND ScanTypeGroup = " + intType, new String[]{strBadgeID} );
                } else {
                    c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? " +
                            "AND ((WorkDate = '" + dtmTodayDate + "' " +
                            "AND CAST(REPLACE(StartTime,':','') as INT) <= " + intEndTime + ")  OR ( WorkDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(StartTime,':','') as INT) >= "+ intStartTime+")) " +
                            "AND ScanTypeGroup = " + intType, new String[]{strBadgeID} );
                }
            }else{
                c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ? " +
                        "AND WorkDate = '" + dtmTodayDate + "' " +
                        "AND ScanTypeGroup = " + intType, new String[]{strBadgeID} );
            }
            if ((c != null)){
                if (c.moveToFirst()) {
                    do{
                        Count = Count + 1;
                    } while (c.moveToNext());
                }
            }
            db.close();
        } catch (Exception e){
        }
        return ( Count%2 + "");

    }
    /**
     * Deletes every LEVELS row; failures are silently ignored.
     */
    public void ClearLevels(){
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        } catch ( Exception e){
        }
    }
    /**
     * Only updates an existing Entry row, so an unknown option name changes nothing; the method
     * returns true in every case, including when the update throws.
     */
    public boolean SetOption(String UseOptionName, String UseValue){
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[]{UseValue, UseOptionName});
            db.close();
        } catch ( Exception e){
        }
        return(true);
    }
    /**
     * Returns "" when the entry is missing or when opening or querying the database fails, and
     * callers treat "" as off or unset; with duplicate entries, the first row returned wins.
     */
    public String GetOption(String UseOptionName){
        String RetVal="";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if ((c != null)){
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        } catch ( Exception e){
        }
        return(RetVal);
    }
    /**
     * Only text containing the "ScanBadge" marker that the receiver appends is forwarded, with
     * every occurrence of the marker removed; for example "123456ScanBadge" scans "123456". The
     * return value is always -1.
     */
    public int GetTagStatus(String UseTagID){
        int Ret = -1;
        if(UseTagID.contains("ScanBadge")){
            ScanBadge(UseTagID.trim().replace("ScanBadge",""),"IME");
        }
        return Ret;

    }
    /**
     * Handles scanner broadcasts. The soft-trigger and pass-data actions carry the decode in
     * "Decoder_Data", and the bcr.newdata action carries it in a string extra. Each decode is
     * routed through GetTagStatus into ScanBadge. The service-connected action configures the
     * reader once it is ready.
     */
    private BroadcastReceiver myDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)) {
                String data = intent.getStringExtra("Decoder_Data");
                int nResult = GetTagStatus(data.trim() + "ScanBadge");
                // The flag is checked again inside the delayed task, so switching continuous mode
                // off during the 25 ms wait stops the next trigger.
                if (m_ContinuousOn == 1) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ( m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }
            } else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                String data = intent.getStringExtra("Decoder_Data");
                int nResult = GetTagStatus(data.trim() + "ScanBadge");
                if (m_ContinuousOn == 1) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ( m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }
            } else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action)) {
                mReaderManager.GetReaderType();

                ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(settings);
                // Turning keyboard emulation off means decodes arrive only as broadcasts and are
                // not also typed into the focused field, so each scan is handled once.
                settings.enableKeyboardEmulation = KeyboardEmulationType.None;
                mReaderManager.Set_ReaderOutputConfiguration(settings);

                if(mReaderManager != null){
                    if( mBCRManager == 0){
                        // Configures level trigger mode with a 3000 laser-on time and turns
                        // continuous re-triggering off.
                        UserPreference upSettings = new UserPreference();
                        mReaderManager.Get_UserPreferences(upSettings);
                        upSettings.triggerMode = TriggerType.LevelMode;
                        upSettings.laserOnTime = 3000;
                        mReaderManager.Set_UserPreferences(upSettings);
                        m_ContinuousOn = 0;
                    }
                }

            } else if ("android.intent.action.bcr.newdata".equals(action)) {
                byte[] byteArray = intent.getByteArrayExtra("com.zallalio.barcode.data");
                int codeType = intent.getIntExtra("com.zallalio.barcode.type", -1);
                String strInfo = intent.getStringExtra("com.zallalio.barcode.string");
                String encoding = intent.getStringExtra("com.zallalio.barcode.encoding");
                int nResult = GetTagStatus(strInfo.trim() + "ScanBadge");
            }
        }
    };
    /**
     * True only when every character is an ASCII letter A to Z or a to z; the empty string gives
     * true, and digits, spaces or accented letters give false.
     */
    public boolean isAlpha(String str)
    {
        boolean ret = true;
        int Count;

        char[] strSeq = str.toCharArray();
        for(Count = 0; Count<str.length();Count++) {
            if (strSeq[Count] >= 65 && strSeq[Count] <= 90) {
            } else if (strSeq[Count] >= 97 && strSeq[Count] <= 122) {
            } else {
                ret = false;
                break;
            }

        }
        return ret;
    }
    /**
     * Accepts anything Double.parseDouble parses, including "1e3", "NaN" and surrounding
     * whitespace, while "12a" gives false.
     */
    public boolean isNumeric(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch(NumberFormatException e) {
            return false;
        }
    }
    @Override
    protected void onDestroy() {
        // If onStop already unregistered the receiver, unregisterReceiver throws here; the catch
        // absorbs it.
        super.onDestroy();

        try{
            unregisterReceiver(myDataReceiver);
            if(mReaderManager != null){
                if( mBCRManager == 0){
                    mReaderManager.Release();
                }
            }
        } catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Unregisters the receiver and releases the reader, then nulls mReaderManager so the next
     * onResume runs initScanner and registers the receiver again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try{
            unregisterReceiver(myDataReceiver);
            if(mReaderManager != null){
                if( mBCRManager == 0){
                    mReaderManager.Release();
                }
            }
        } catch (Exception e){
            e.getMessage();
        }
        mReaderManager = null;
    }
    /**
     * Returns the first ButtonID of a Profile/Element badge row with that description, or "" if
     * none exists or the query fails.
     */
    public String GetProfileID(String strProfileDesc){
        String RetVal="";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ?", new String[]{strProfileDesc});
            if ((c != null)){
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
            }
            db.close();
        } catch ( Exception e){
        }
        return(RetVal);
    }
    /**
     * Without an adapter the NFC fields stay null and onResume skips foreground dispatch;
     * otherwise it prepares the pending intent and tag filters that onResume hands to
     * enableForegroundDispatch.
     */
    protected void RegisterNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if(mNfcAdapter == null){
            Toast ts = Toast.makeText(this, "This device doesn't support NFC.",Toast.LENGTH_LONG);
            ts.show();
        } else {
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            IntentFilter ndefDetected = new IntentFilter (NfcAdapter.ACTION_TAG_DISCOVERED);
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter (NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }
        mWriteMode = false;
    }
    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context mContext){
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Pads the NFC hex to 12 characters and looks it up in MsMirror. A found BadgeID is
     * left-padded to 6 ("42" becomes "000042"). With no match, the padded NFC value itself is
     * returned, so "ABCDEF" gives "000000ABCDEF".
     */
    public String getBadgeIDByNFC(String strNFC){
            String formatLeftPad = "";
            formatLeftPad = "000000000000";
            if (strNFC.length() < 12) {
                strNFC = (formatLeftPad.substring(strNFC.length()) + strNFC);
            }
            String RetVal="";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1";
            Cursor c = db.rawQuery(strQuery, new String[]{strNFC});
            if ((c != null)){
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("BadgeID"));
                }
            }
            db.close();
        } catch ( Exception e){
        }
            if ( RetVal.equals("")){
                RetVal = strNFC;
            } else {
                formatLeftPad = "000000";
                if (RetVal.length() < 6) {
                    RetVal = (formatLeftPad.substring(RetVal.length()) + RetVal);
                }
            }
        return(RetVal);
    }
    /**
     * Returns the Sequence of the employee's active row (Status '1'), or "" when there is none or
     * the query fails, which ScanBadge reports as an inactive employee.
     */
    public String getSequenceValidation(String strEmployeeID){
        String RetVal="";
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT Sequence FROM EMPLOYEEDEF WHERE EmployeeID = ?  AND Status = '1' ", new String[]{strEmployeeID});
            if ((c != null)){
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Sequence"));
                }
            }
            db.close();
        } catch ( Exception e){
        }
        return(RetVal);
    }
    /**
     * Matches only BadgeID, unlike the three-column lookup in ScanBadge, and returns that Employee
     * row's Misc value, or "" if nothing matches.
     */
    public String getEmployeeIDByBadgeID(String strBadgeID) {
    String RetVal = "";
        try {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        Cursor c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND BadgeID=? ", new String[]{strBadgeID});
        if ((c != null)) {
            if (c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Misc"));
            }
        }
        db.close();
    } catch (Exception e) {
    }
        return (RetVal);
}
}
