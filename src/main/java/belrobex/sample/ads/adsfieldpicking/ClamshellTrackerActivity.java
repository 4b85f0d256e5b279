/*
 * Runs a screen that counts clamshell scans against a quantity the user types in, for one badge or
 * ticket at a time. Typed text, NFC tags from onNewIntent and reader broadcasts caught by
 * myDataReceiver all go through GetTagStatus, which sets mType, mButton and mValue. RunTouch then
 * acts on those values and enforces the order: a badge or ticket first, then clamshells until
 * intCounter reaches intPallet. Each accepted scan is written to RAWDATA and DATALOGS in the
 * SQLite file under external storage, and the log list is refreshed. The counts and info text are
 * saved to preferences when the user confirms leaving, and ResetScreen restores them on the next
 * start. After a reader broadcast scan, UpdateClamshell switches the reader to continuous
 * triggering, and EndClamshells undoes this in onDestroy.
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
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ClamshellTrackerActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private  String ONBOARDLOCATION = "/storage/sdcard0/";

    /**
     * DBPath and DBFILE are joined under Environment.getExternalStorageDirectory() by each
     * database helper here, giving <external>/ADSBelroBex/ADSBelroBexDB. Each helper opens and
     * closes its own connection, except getLogData, which keeps its connection for the list.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    TextView txtTotalTicket;
    private SimpleCursorAdapter adapter;
    /**
     * Connection behind the cursor shown in the log list. It stays open while the list uses it and
     * is closed together with the adapter by WinFunction.closeList in getLogData and onDestroy.
     */
    private SQLiteDatabase logDb;

    GPSService mGPSService;

    private boolean mResumed = false;
    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;

    TextView txtQty;
    TextView txtInfo;
    EditText txtInput;
    Button btnNewQty, btnDone;
    ImageButton btnOK;

    MediaPlayer mpScanCompleted;
    MediaPlayer mpAlert;
    MediaPlayer mpCount;
    Uri MyNotification;

    /**
     * intCounter counts the clamshells accepted for the current badge or ticket, and intPallet is
     * the target. RunTouch ends the batch when the two become equal, and a target of 0 means no
     * quantity has been entered yet.
     */
    int intCounter = 0;
    int intPallet = 0;

    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    /**
     * The value "2" selects the Spanish texts in SetLanguage and ProcessPallet. Any other value
     * read from OPTIONS keeps the English defaults below.
     */
    String strDefaultLanguage = "1";

    String strPleaseWait = "Please wait...";
    String strDone = "Done";
    String strLConfirmation="Confirmation";
    String strLOK="OK";
    String strLCancel="Cancel";

    String strLMsgErrorConnection = "No Connection. Please re-sync when you get WIFI / LTE";
    String strLMsgErrorSelectProfile = "Please select a profile first!";

    String strLLeaveScreen = "Are you sure you want to leave the clamshell tracker screen?";

    /**
     * Maps the _id and strLogTeks columns of getLogData's cursor onto the two text views of each
     * logs_record row.
     */
    final String[] from = new String[] { "_id", "strLogTeks" };
    final int[] to = new int[] { R.id.txtLogID, R.id.txtLogText };

    /**
     * Non-empty while a badge or ticket is active. RunTouch accepts clamshells only in that state,
     * and refuses a new badge or ticket until EndScanPallet clears this field.
     */
    String strBadge = "";

    boolean fromBarcode;
    /**
     * Bumped twice per ticket by SaveTicketToRawData, and reset to 0 by InitScreen and
     * StartScanPallet.
     */
    int intOffSet;

    String strProfile;

    // Cipherlab
    private ReaderManager mReaderManager;
    private IntentFilter filter;
    /**
     * Result of the last GetTagStatus call, read by RunTouch. mType is BADGE, TICKET, CLAMSHELL or
     * UNKNOWN, and mButton and mValue hold the normalised code.
     */
    private String mType;
    private String mButton;
    private String mValue;
    /**
     * Set to "1" by myDataReceiver and to "" by the keypad and NFC paths. This way UpdateClamshell
     * and EndClamshells only change the reader after a broadcast scan.
     */
    String isCipher = "";
    /**
     * Equals 1 while the reader is in the continuous mode set by UpdateClamshell. The receiver
     * re-triggers the reader only while this is 1.
     */
    int m_ContinuousOn;
    int m_ClamDone;

    // Zebra Set up
    private int mBCRManager;
    private BCRConfig mBCRConfig;

    /**
     * Clamshell store used by RunTouch. A code for which isDatExist is true makes RunTouch return
     * early, and a new code is passed to insert.
     */
    ClassClamshell objClamshell = new ClassClamshell(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clamshell_tracker);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // InitScreen must run before registerDevice, because registerDevice attaches a listener to
        // txtInput, which InitScreen looks up. SetLanguage then reads DefaultLanguage from
        // OPTIONS.
        InitScreen();
        registerDevice();
        SetLanguage();

        // The three players are released in onDestroy. mpScanCompleted plays when a batch ends,
        // mpAlert on rejected input, and mpCount on each accepted scan.
        mpScanCompleted = MediaPlayer.create(ClamshellTrackerActivity.this, R.raw.complete);
        mpAlert = MediaPlayer.create(ClamshellTrackerActivity.this, R.raw.alert);
        mpCount = MediaPlayer.create(ClamshellTrackerActivity.this, R.raw.glitchy_tone);

    }

    /**
     * Only the value "2" switches the texts. GetOption returns "" when the option is missing or
     * the read fails, which leaves English in place.
     */
    public void SetLanguage()
    {
        strDefaultLanguage = GetOption("DefaultLanguage");

        if (strDefaultLanguage.equals("2"))
        {
            strPleaseWait = "Por favor Esperar…";
            strDone = "Listo";
            strLConfirmation="Confirmar";
            strLOK="OK";
            strLCancel="Cancelar";
            strLMsgErrorConnection = "Sin conexión. Por favor vuelve a sincronizar cuando obtienes WIFI / LTE";
            strLMsgErrorSelectProfile = "Por favor, seleccione un perfil primero!";
        }
    }

    // Register Device -- Cipherlab
    private void registerDevice() {
        // mBCRManager set to 0 selects the ReaderManager branches in UpdateClamshell,
        // EndClamshells, onDestroy and the receiver. A value of 1 selects the BCRManager branches.
        mReaderManager = ReaderManager.InitInstance(this);
        mBCRManager = 0;

        // One receiver handles both readers: the three CipherLab actions and the bcr.newdata
        // action. It is unregistered in onDestroy.
        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        filter.addAction("android.intent.action.bcr.newdata");
        registerReceiver(myDataReceiver, filter);
        m_ContinuousOn = 0;

        // getDefaultAdapter returns null on devices without NFC, and onResume checks for null
        // before enabling dispatch.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            // Create a PendingIntent object so the Android system can populate it with the details of the tag when it is scanned.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            // Declare intent filters to handle the intents that the developer wants to intercept.
            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            // FLAG_ACTIVITY_SINGLE_TOP on the pending intent delivers a discovered tag to
            // onNewIntent of this running instance. Both filter arrays match
            // ACTION_TAG_DISCOVERED, and onResume passes mNdefExchangeFilters.
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] { tagDetected };
        }
        mWriteMode = false;

        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the soft keyboard's Done action and a hardware Enter key-down. Returning
                // true consumes the event, while the Enter key-up falls through as false.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onOkFunction();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the views, clears the scan state, restores the saved batch through ResetScreen, and
     * then fills in the counter and the log list.
     */
    private void InitScreen() {

        txtInput = (EditText) findViewById(R.id.txtInput);
        btnNewQty = (Button) findViewById(R.id.btnNewQty);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnOK = (ImageButton) findViewById(R.id.imageButtonOK);

        txtInfo = (TextView) findViewById(R.id.txtInfo);
        txtQty = (TextView) findViewById(R.id.txtQty);

        txtTotalTicket = (TextView) findViewById(R.id.txtTotalTicket);

        btnNewQty.setEnabled(true);
        btnDone.setEnabled(true);

        mType = "";
        mButton = "";
        mValue = "";

        intOffSet = 0;

        Bundle extras = getIntent().getExtras();

        // ResetScreen uses txtInfo, txtQty and btnNewQty, so it must run after the findViewById
        // calls above.
        ResetScreen();

        getTotalScanned();

        getLogData();

    }

    /**
     * Shows a quantity dialog with labels in the chosen language and forces the soft keyboard
     * open. OK hands the typed text to StartScanPallet, while Cancel only dismisses and keeps the
     * current quantity.
     */
    private void ProcessPallet()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogViewDigit = layoutinflater.inflate(R.layout.newpallet_value, null);

        alertDialogBuilder.setView(dialogViewDigit);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Button btnOK = (Button) dialog.findViewById(R.id.btnOK);

        final EditText txtInputAlert = (EditText) dialog.findViewById(R.id.txtInput);
        final TextView txtTitle = (TextView) dialog.findViewById(R.id.lblTitle);

        if (strDefaultLanguage.equals("2"))
        {
            txtTitle.setText("Ingresar Cantidad : ");
            btnCancel.setText("CANCELAR");
            btnOK.setText("ACEPTAR");
        }
        else
        {
            txtTitle.setText("Enter Qty : ");
            btnCancel.setText("CANCEL");
            btnOK.setText("OK");
        }

        txtInputAlert.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartScanPallet(txtInputAlert.getText().toString());

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Starts a new batch. Empty input is ignored; otherwise the counter restarts at 0 and the
     * typed number becomes the target. For example, "12" shows QTY : 12 and Total Scanned : 0 of
     * 12. Text that is not an integer makes parseInt throw.
     */
    private void StartScanPallet(String strInput)
    {
        if (strInput.equals(""))
        {
            return;
        }

        intOffSet = 0;

        intCounter = 0;
        intPallet = Integer.parseInt(strInput);

        txtQty.setText("QTY : " + intPallet);

        getTotalScanned();

    }

    /**
     * Resumes a batch restored from preferences. Both strings come from int values saved in
     * onBackPressed; for example, "3" and "10" give Total Scanned : 3 of 10.
     */
    private void ContinueScanPallet(String prmCounter, String prmPallet)
    {
        intCounter = Integer.parseInt(prmCounter);
        intPallet = Integer.parseInt(prmPallet);

        getTotalScanned();
    }

    /**
     * Closes the current badge or ticket. Clearing strBadge makes RunTouch ask for a new badge or
     * ticket. intPallet is kept, so the next batch uses the same quantity.
     */
    private void EndScanPallet()
    {
        strBadge = "";
        txtInfo.setText("");

        intCounter = 0;

        getTotalScanned();

        mpScanCompleted.start();

        showAlertCompleteDialog();
    }

    /**
     * Shows a completion message that closes by itself after 4000 ms through a one-shot Timer.
     * Cancelling the timer inside its task ends the timer's background thread.
     */
    private void showAlertCompleteDialog()
    {
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);

        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogUpdate = layoutinflater.inflate(R.layout.alertdialog_messagebox, null);

        dlgAlert.setCancelable(true);
        dlgAlert.setView(dialogUpdate);

        final AlertDialog closedialog  = dlgAlert.create();
        closedialog.show();

        final TextView txtTitle=(TextView)closedialog.findViewById(R.id.lblTitle);
        final TextView txtMessage=(TextView)closedialog.findViewById(R.id.txtMessage);

        txtTitle.setText("Information");
        txtMessage.setText("Scan clamshell completed!");

        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask()
        {
            public void run()
            {
                closedialog.dismiss();
                timer2.cancel(); //this will cancel the timer of the system
            }
        }, 4000); // close the dialog after 4 seconds
    }

    public void onNewQtyClick(View v)
    {
        ProcessPallet();
    }

    /**
     * Ends the batch at once when the count matches the target. Otherwise it ends only after the
     * user confirms in a dialog.
     */
    public void onDoneClick(View v)
    {
        if (intCounter != intPallet)
        {
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You didn’t complete all scans")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            EndScanPallet();

                        }})
                    .setNegativeButton(android.R.string.no, null).show();
        }
        else
        {
            EndScanPallet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 888 is the request code that onScanBarcodeClick uses for both scan activities. Only
        // RESULT_OK ends the batch; any other result leaves the counts unchanged.
        if (requestCode == 888) {
            if(resultCode == RESULT_OK){
                EndScanPallet();

                getTotalScanned();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Foreground dispatch sends tags to this activity while it is in front, and onNewIntent
        // reads them.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WinFunction.releasePlayer(mpScanCompleted);
        WinFunction.releasePlayer(mpAlert);
        WinFunction.releasePlayer(mpCount);

        // CipherLab
        unregisterReceiver(myDataReceiver);

        // The reader's settings are restored before it is released.
        EndClamshells();

        // Release applies only to the ReaderManager branch. It comes after EndClamshells, which
        // still needs the reader to restore its settings.
        if (mReaderManager != null && mBCRManager == 0) {
            mReaderManager.Release();
        }
        // Closes the log cursor and the connection that getLogData left open for the list.
        WinFunction.closeList(adapter, logDb);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns the device identifier reported by TelephonyManager as a string.
     */
    public String GetSerialID() {
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId().toString();
    }

    /**
     * Restores the batch saved by onBackPressed. A missing counter or quantity reads as 0. The
     * info line has its BADGE or TICKET prefix stripped to rebuild strBadge; for example, "BADGE :
     * 000123" gives 000123.
     */
    public void ResetScreen()
    {
        String strClamshellCounter = WinFunction.getPreference(this, "ClamshellCounter");
        String strClamshellPallet = WinFunction.getPreference(this, "ClamshellPallet");
        String strInfo = WinFunction.getPreference(this, "ClamshellInfo");

        if (strClamshellCounter.equals(""))
        {
            strClamshellCounter = "0";
            intCounter = 0;
        }
        else
        {
            intCounter = Integer.parseInt(strClamshellCounter);
        }

        if (strClamshellPallet.equals(""))
        {
            strClamshellPallet = "0";
            intPallet = 0;
        }
        else
        {
            intPallet = Integer.parseInt(strClamshellPallet);
        }

        if (strInfo.equals(""))
        {
            strInfo = "";
        }

        String strBadgeInfo = strInfo.replace("BADGE : ", "");
        strBadgeInfo = strBadgeInfo.replace("TICKET : ", "");

        strBadge = strBadgeInfo;

        txtInfo.setText(strInfo);
        txtQty.setText("QTY : " + strClamshellPallet);

        // An unfinished batch, such as counter "3" with pallet "10", resumes. Equal values with a
        // zero target open the quantity dialog through btnNewQty. Equal non-zero values leave the
        // screen as restored.
        if (!strClamshellCounter.equals(strClamshellPallet ))
        {
            ContinueScanPallet(strClamshellCounter, strClamshellPallet);
        }
        else if (intPallet == 0)
        {
            btnNewQty.performClick();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {

        // Tag discovered
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {

            // retrieve the tag
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // bytesToHex returns uppercase pairs separated by spaces, and the spaces are stripped
            // here; bytes 0x04 0xA1 give 04A1. A 7-byte UID of 14 digits keeps its last 12 and is
            // classed CLAMSHELL, while a 4-byte UID of 8 digits is classed TICKET.
            String contents = bytesToHex(tag.getId()).replace(" ", "");

            if (contents.length() > 12)
            {
                contents = contents.substring(contents.length() - 12);
            }

            fromBarcode = false;
            int GetVal = GetTagStatus(contents);
            // Clearing isCipher marks this scan as NFC, so UpdateClamshell leaves the reader mode
            // alone.
            isCipher = "";
            if (GetVal==1)
            {
                RunTouch();
            }

        }

    }

    /**
     * Acts on the code that GetTagStatus classified. A badge or ticket opens a batch only when
     * none is active. A clamshell counts only inside a batch, and only once. UNKNOWN is refused
     * with an alert. Each accepted code goes to RAWDATA through SaveData and to DATALOGS with a
     * text such as "Scan Clamshell : <code> at MM/dd/yyyy - HH:mm", and then the log list is
     * reloaded.
     */
    public void RunTouch()
    {
        try
        {
            SimpleDateFormat sdfTime = null;
            String myClockTime = null;

            SimpleDateFormat sdf = null;
            String strDate = null;

            String strDateTime = "";

            String strLog = "";

            if (mType.equals("BADGE"))
            {
                // A badge or ticket is already active, so a new one is refused until the batch
                // ends.
                if (!strBadge.equals(""))
                {
                    Toast.makeText(this, "You need to scan a clamshell!", Toast.LENGTH_LONG).show();

                    mpAlert.start();
                    return;
                }

                // strBadge holds the zero-padded badge code. ResetScreen rebuilds it from the
                // BADGE : prefix kept in txtInfo.
                strBadge = mValue;
                txtInfo.setText("BADGE : "+ mValue);

                SaveData(mButton, 0);

                sdfTime = new SimpleDateFormat("HH:mm");
                myClockTime = sdfTime.format(new Date().getTime());

                sdf = new SimpleDateFormat("MM/dd/yyyy");
                strDate = sdf.format(new Date());

                strDateTime= strDate + " - " + myClockTime;

                strLog = "Scan Badge : " + mButton + " at " + strDateTime;

                InsertToLogData(mButton, strLog);

                getLogData();

                mpCount.start();

            }
            else if (mType.equals("TICKET"))
            {
                if (!strBadge.equals(""))
                {
                    Toast.makeText(this, "You need to scan a clamshell!", Toast.LENGTH_LONG).show();

                    mpAlert.start();
                    return;
                }


                strBadge = mValue;
                txtInfo.setText("TICKET : "+ mValue);

                SaveData(mButton, 0);

                sdfTime = new SimpleDateFormat("HH:mm");
                myClockTime = sdfTime.format(new Date().getTime());

                sdf = new SimpleDateFormat("MM/dd/yyyy");
                strDate = sdf.format(new Date());

                strDateTime= strDate + " - " + myClockTime;

                strLog = "Scan Ticket : " + mButton + " at " + strDateTime;

                InsertToLogData(mButton, strLog);

                getLogData();

                mpCount.start();

            }
            else if (mType.equals("CLAMSHELL"))
            {
                if (strBadge.equals(""))
                {
                    Toast.makeText(this, "You need to scan badge or ticket first!", Toast.LENGTH_LONG).show();

                    mpAlert.start();
                    return;
                }

                // A code that is already recorded returns silently, with no sound, count change or
                // log entry.
                if (objClamshell.isDatExist(mButton) == true)
                {
                    return;
                }

                objClamshell.insert(mButton);

                SaveData(mButton, 0);

                sdfTime = new SimpleDateFormat("HH:mm");
                myClockTime = sdfTime.format(new Date().getTime());

                sdf = new SimpleDateFormat("MM/dd/yyyy");
                strDate = sdf.format(new Date());

                strDateTime= strDate + " - " + myClockTime;

                intCounter++;

                getTotalScanned();

                strLog = "Scan Clamshell : " + mButton + " at " + strDateTime;

                InsertToLogData(mButton, strLog);

                getLogData();

                mpCount.start();

                // Reaching the target, such as the 10th clamshell of 10, closes the batch.
                // UpdateClamshell still runs afterwards and switches a broadcast reader to
                // continuous mode while that mode is still off.
                if (intCounter == intPallet)
                {
                    EndScanPallet();
                }
                UpdateClamshell();

            }
            else
            {
                Toast.makeText(this, "Please scan the right barcode!", Toast.LENGTH_LONG).show();

                mpAlert.start();

            }


        } catch (Exception e) {
            // Any exception is shown as a toast and written to MsError. Changes made before the
            // throw, such as the store insert or the counter, are kept.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

            SaveError("ClamshellTracker - RunTouch", e.toString());
        }
    }

    /**
     * Formats each byte as two uppercase hex digits followed by a space, so an n-byte array gives
     * 3n characters, including a trailing space.
     */
    public static String bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return (buf.toString());
    }

    /**
     * >>> works on the sign-extended int, but masking with 0x0F keeps only the wanted nibble; for
     * example, byte -1 gives "ff".
     */
    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return (buf.toString());
    }

    /**
     * Maps 0 to 9 to digits and 10 to 15 to lowercase a to f. Both callers pass values already
     * masked into 0 to 15.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9)) {
            return (char) ('0' + i);
        } else {
            return (char) ('a' + (i - 10));
        }
    }

    /**
     * Writes one RAWDATA row per character. A dot becomes 00KCAN, and any other character c
     * becomes 0000Kc; for example, "1.5" gives 0000K1, 00KCAN, 0000K5.
     */
    private void SaveKeypadData(String UseKeypad) {
        int Count = 0;
        String SaveValue = "";

        // =================================================================
        // If User used Keypad to key in Correction or Quantity
        // facility to save value into the Scaned Data Table
        // Keypad Hex Start with 0000K, Keypad Decimal Start with 00KC
        // =================================================================
        for (Count = 0; Count < UseKeypad.length(); Count++) {
            if (UseKeypad.substring(Count, Count + 1).equals(".")) {
                SaveData("00KCAN", 0);
            } else {
                SaveValue = "0000K" + UseKeypad.substring(Count, Count + 1);

                SaveData(SaveValue, 0);
            }
        }

    }

    /**
     * Inserts one RAWDATA row with Sent 0, stamped yyyyMMddHHmmss plus a trailing 0, which is 15
     * characters in all. Returns the new row id, or -1 when the open or the insert fails;
     * exceptions are swallowed.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;

        // ===============================================================
        // Facility to save every data into database
        // ===============================================================

        Calendar myTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();

        String myTimeStamp = "";
        myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp += "0";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            // 0 is not send, 1 is Sent
            values.put("Sent", 0);

            ret = db.insert("RAWDATA", null, values);

            db.close();
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * For a ticket of 8 or 10 characters, writes two RAWDATA rows: a 12-character key built from
     * the leading digits, and the full code wrapped as TB...T. "12345678" gives 000000001234 and
     * TB0012345678T, and "1234567890" gives 000000123456 and TB1234567890T. Other lengths write
     * nothing, and the result is 1 in every case.
     */
    private long SaveTicketToRawData(String UseValue) {
        String strTicket = "";

        try
        {
            int intLengthTicket = UseValue.length();

            int intClamz = 0;

            if ( (intLengthTicket == 10) || (intLengthTicket == 8) )
            {
                intClamz = 1;
            }

            // Save Data 6 alphanumeric
            if (intClamz ==1)
            {
                if (intLengthTicket == 8)
                {
                    strTicket = UseValue.substring(0, 4);
                    strTicket = "00000000" + strTicket;
                }
                else
                {
                    strTicket = UseValue.substring(0, 6);
                    strTicket = "000000" + strTicket;
                }

                SaveData(strTicket, ++intOffSet);

                strTicket = "TB" + UseValue + "T";

                if (intLengthTicket == 8)
                {
                    strTicket = "TB00" + UseValue + "T";
                }

                SaveData(strTicket, ++intOffSet);
            }
        }
        catch (Exception e)
        {
        }

        return 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            Intent i = new Intent(this, Settings.class);
            // Settings is started under request code 199.
            startActivityForResult(i, 199);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the Value of an existing OPTIONS entry and does not add a missing one. Returns true
     * even when the write fails.
     */
    public boolean SetOption(String UseOptionName, String UseValue) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,SQLiteDatabase.OPEN_READWRITE, null);
            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[] { UseValue, UseOptionName });
            db.close();

        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches. Returns "" when there is no
     * such row or the database cannot be read.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            Cursor c;
            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (null != c) {

                if (c != null)
                {
                    if (c.moveToFirst())
                    {
                        RetVal = c.getString(c.getColumnIndex("Value"));
                    }
                }
            }

            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
        }

        return RetVal;
    }

    /**
     * Click handler with the same flow as onOkFunction, plus haptic feedback. The field is cleared
     * before the check, so an empty entry simply returns.
     */
    public void onOK(View v)
    {
        EditText et = (EditText)findViewById(R.id.txtInput);
        String Temp = et.getText().toString();

        et.setText("");

        if (Temp.equals("")) {
            return;
        }

        isCipher="";
        v.performHapticFeedback(1);

        int Ret = GetTagStatus(Temp.trim());

        if (Ret == 1)
        {
            RunTouch();
        }
    }

    /**
     * Called by the editor listener when Done or Enter is pressed. It follows the same
     * classify-then-RunTouch path as a reader scan.
     */
    protected void onOkFunction()
    {

        String Temp = txtInput.getText().toString();
        txtInput.setText("");

        if (Temp.equals("")) {
            return;
        }

        isCipher="";
        int Ret = GetTagStatus(Temp.trim());

        if (Ret == 1)
        {
            RunTouch();
        }
    }

    /**
     * Classifies a code by its length and sets mType, mButton and mValue for RunTouch. Up to 6
     * characters is a badge, left-padded with zeros to 6, so "123" becomes 000123. 8 or 10
     * characters is a ticket and 12 is a clamshell, both kept as given. Any other length is
     * UNKNOWN and leaves mValue as it was. Every branch returns 1.
     */
    public int GetTagStatus(String UseTagID)
    {
        int Ret = 0;

        String NewTagID = "000000000000" + UseTagID;
        String NewBadgeID = "000000" + UseTagID;

        NewTagID = NewTagID.substring(NewTagID.length() -12);
        NewBadgeID = NewBadgeID.substring(NewBadgeID.length() -6);

        if (UseTagID.length()<=6)
        {
            mType = "BADGE";
            mButton = NewBadgeID;
            mValue = NewBadgeID;
            Ret = 1;
        }
        else if ( (UseTagID.length()==10) || (UseTagID.length()==8) )
        {
            mType = "TICKET";
            mButton = UseTagID;
            mValue = UseTagID;
            Ret = 1;
        }
        else if (UseTagID.length()==12)
        {
            mType = "CLAMSHELL";
            mButton = UseTagID;
            mValue = UseTagID;
            Ret = 1;
        }
        else
        {
            mType = "UNKNOWN";
            mButton = UseTagID;
            Ret = 1;
        }

        return Ret;
    }

    /**
     * True when every character is an ASCII letter A-Z or a-z. An empty string returns true.
     */
    public boolean isAlpha(String str) {
        boolean ret = true;
        char[] strSeq = str.toCharArray();

        for (int Count = 0; Count < str.length(); Count++) {
            if (((strSeq[Count] >= 65) && (strSeq[Count] <= 90)) || ((strSeq[Count] >= 97) && (strSeq[Count] <= 122))) {
                // letter, keep checking
            } else {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Relies on Double.parseDouble, so signed, decimal and exponent forms such as "-1.5e3" count
     * as numeric, and surrounding whitespace is allowed.
     */
    public boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }

        return true;
    }

    /**
     * Looks up the Misc value of the employee badge assigned today to a ticket. The ticket number
     * is the first 4 characters of an 8-character ID, or the first 6 of any other, matched in
     * MsTicketAssignNew against today's yyyyMMdd date. Returns "" when nothing matches or the
     * query fails. An ID shorter than 6 characters makes substring throw before the try.
     */
    public String getEmployeeIDByTicketID(String strTicketID)
    {
        int intLength = strTicketID.length();
        String strTicketNo = "";
        String RetVal = "";

        if (intLength == 8)
        {
            strTicketNo = strTicketID.substring(0, 4);
        }
        else
        {
            strTicketNo = strTicketID.substring(0, 6);
        }


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            String myTimeStamp = "";
            myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String strQuery = "";
            strQuery = strQuery + " SELECT B.Misc";
            strQuery = strQuery + " FROM MsTicketAssignNew T LEFT JOIN BADGES B ON T.BadgeID = B.ButtonID";
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' AND  T.strDate = ? AND T.TicketNo = ? LIMIT 1";

            Cursor c = db.rawQuery(strQuery, new String[] { myTimeStamp, strTicketNo });

            if (null != c) {

                if (c != null)
                {
                    if (c.moveToFirst())
                    {
                        RetVal = c.getString(c.getColumnIndex("Misc"));
                    }
                }
            }

            db.close();
        } catch (Exception e) {
        }

        return RetVal;
    }

    public void SaveClamshells()
    {
        m_ClamDone = 1;
    }

    /**
     * Switches the reader to continuous scanning once, after an accepted clamshell from a
     * broadcast scan. m_ContinuousOn stops the change from repeating and lets the receiver keep
     * re-triggering.
     */
    public void UpdateClamshell()
    {
        if (m_ContinuousOn == 0 && isCipher.equals("1")) {
            m_ContinuousOn = 1;

            // CipherLab
            if (mReaderManager != null && mBCRManager == 0) {
                // Reads the current preferences first, so only the fields set below change when
                // they are written back.
                UserPreference upSettings = new UserPreference();
                mReaderManager.Get_UserPreferences(upSettings);
                upSettings.laserOnTime = 8000;

                upSettings.displayMode = Enable_State.TRUE;
                upSettings.timeoutBetweenSameSymbol = 1500;
                mReaderManager.Set_UserPreferences(upSettings);
                ClResult result2 = ClResult.S_OK;

            }

            // Zebra
            if (mBCRManager == 1) {
                // The BCRManager branch sets read mode 1 and read time 10, then presses the
                // trigger. EndClamshells reverses this with a trigger release and the values 0 and
                // 3.
                BCRManager.getDefault().BCRSetReadMode(1);

                BCRManager.getDefault().BCRSetReadTimeOption(10);

                BCRManager.getDefault().BCRTriggerPress();
            }
        }
    }

    public void EndClamshells()
    {

        // Does nothing unless continuous mode is on and the latest scan came from the receiver,
        // because an NFC or typed scan resets isCipher.
        if (m_ContinuousOn == 1 && isCipher.equals("1")) {
            if (mReaderManager != null && mBCRManager == 0) {
                UserPreference upSettings = new UserPreference();

                mReaderManager.Get_UserPreferences(upSettings);
                // Restores level triggering, as set in SERVICE_CONNECTED, and sets laserOnTime to
                // 0 before writing the preferences back.
                upSettings.triggerMode = TriggerType.LevelMode;
                upSettings.laserOnTime = 0;
                upSettings.displayMode = Enable_State.FALSE;

                mReaderManager.Set_UserPreferences(upSettings);

                findViewById(R.id.txtCount).invalidate();

                upSettings.displayMode = Enable_State.TRUE;

                mReaderManager.Set_UserPreferences(upSettings);
            }

            if (mBCRManager == 1) {
                BCRManager.getDefault().BCRTriggerRelease();

                BCRManager.getDefault().BCRSetReadMode(0);
                BCRManager.getDefault().BCRSetReadTimeOption(3);
            }


            // Cleared last, so a re-trigger already posted by the receiver sees 0 and does not
            // fire.
            m_ContinuousOn = 0;
        }
    }

    /**
     * Opens a camera scan activity for the remaining count; a target of 10 with 3 done passes
     * EXTRA_QTY 7. UseGoogleScanner set to "1" picks ScanBarcodeGoogleTicketActivity, and any
     * other value picks ScanBarcodeZxingTicketActivity. The result comes back to onActivityResult
     * under request code 888.
     */
    public void onScanBarcodeClick(View v)
    {
        if (intPallet == 0)
        {
            Toast.makeText(this, "You should fill qty first before scan barcode!", Toast.LENGTH_LONG).show();
            return;
        }

        if (GetOption("UseGoogleScanner").equals("1")) {
            Intent intent = new Intent(this, ScanBarcodeGoogleTicketActivity.class);

            intent.putExtra("EXTRA_QTY", intPallet - intCounter);

            startActivityForResult(intent, 888);
        }
        else {
            Intent intent = new Intent(this, ScanBarcodeZxingTicketActivity.class);

            intent.putExtra("EXTRA_QTY", intPallet - intCounter);

            startActivityForResult(intent, 888);
        }
    }

    private void getTotalScanned() {
        // Shows progress such as Total Scanned : 3 of 10. Callers refresh it after changing the
        // counts.
        String strMessage = "Total Scanned : " + intCounter + " of "+  intPallet;
        txtTotalTicket.setText(strMessage);
    }

    /**
     * Appends a row to MsError with a yyyyMMddHHmmss stamp, the calling method's label and the
     * message. Failures inside the try are swallowed.
     */
    private void SaveError(String strForm, String strMessage)
    {
        String strNewDBPath = Environment.getExternalStorageDirectory()
                + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                SQLiteDatabase.OPEN_READWRITE, null);

        try {

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            db.execSQL("INSERT INTO  MsError (strDate, strForm, strMessage) VALUES(?, ?, ?)",
                    new Object[] { strOrderDateTime, strForm, strMessage });

            db.close();
        } catch (Exception e) {

            String strError = e.toString();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a confirmed exit saves the counter, quantity and info line to preferences for
        // ResetScreen. Answering no keeps the screen open and saves nothing.
        new AlertDialog.Builder(this)
                .setTitle(strLConfirmation)
                .setMessage(strLLeaveScreen)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        WinFunction.setPreference(ClamshellTrackerActivity.this, "ClamshellCounter", "" + intCounter);
                        WinFunction.setPreference(ClamshellTrackerActivity.this, "ClamshellPallet", "" + intPallet);
                        WinFunction.setPreference(ClamshellTrackerActivity.this, "ClamshellInfo", txtInfo.getText().toString().trim());


                        // finish leads to onDestroy, which restores the reader, releases the
                        // players and closes the log list.
                        finish();
                    }})
                .setNegativeButton(android.R.string.no, null).show();

    }

    /**
     * Writes one DATALOGS row with ScanType 8888 and strDate in yyyyMMdd form, which are the two
     * values getLogData filters on, so the entry shows in today's list. intUpload starts at 0, and
     * errors are swallowed.
     */
    private void InsertToLogData(String prmBadgeID, String prmLogTeks)
    {
        int intScanType = 8888;

        //Setup log
        try {

            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");

            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());

            String strDateTime2= strDate2 + " " + myClockTime2;


            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String myClockTime = sdfTime.format(new Date().getTime());

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            String strDate = sdf.format(new Date());

            String strDateTime= strDate + " - " + myClockTime;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload)"
                    + " VALUES"
                    + "(?, '', " + 0 + ", ?, ?, ?, ?, " + intScanType + ", ?, ?, 0)",
                    new Object[] { prmBadgeID, strOrderDate, strOrderDateTime, strDate, myClockTime, prmLogTeks, strDateTime2 });

            db.close();
        } catch (Exception e) {

            String strError = e.toString();
        }

    }

    /**
     * Reloads the log list with today's rows, newest first. The previous adapter and connection
     * are closed before the new ones replace them. If the query throws, the cursor stays null and
     * the list shows its empty view.
     */
    private void getLogData() {

        Cursor c = null;

        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = "";
            myTimeStamp = sdf.format(new Date());

            String strNewDBPath = Environment.getExternalStorageDirectory()
                    + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);


            // The previous list's cursor and database are closed; this one stays open for its list.
            WinFunction.closeList(adapter, logDb);
            logDb = db;

            // The date comes from the formatter above and must use the same yyyyMMdd format that
            // InsertToLogData writes to strDate.
            c = db.rawQuery("SELECT _ID, strLogTeks FROM DATALOGS WHERE ScanType = 8888 AND strDate = '" +  myTimeStamp + "' ORDER BY _ID DESC", null);
            c.getColumnNames();

            if (null != c) {
                c.moveToFirst();
            }

        } catch (Exception e) {}


        ListView listView = (ListView) findViewById(R.id.list_view);
        // The empty view shows whenever the adapter has no rows, including when the cursor is
        // null.
        listView.setEmptyView(findViewById(R.id.empty));

        adapter = new SimpleCursorAdapter(this, R.layout.logs_record, c,
                from, to, 0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    //region ==>> CIPHERLAB
        // Broadcast receiver for the scan results
        private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // Set for every action handled here, so the UpdateClamshell call inside
                    // RunTouch knows the scan came from a reader broadcast.
                    isCipher = "1";

                    final String action = intent.getAction();
                    if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)
                            || "com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                        final String decoderString = intent.getStringExtra("Decoder_Data");
                        // Decoded text takes the same GetTagStatus and RunTouch path as typed and
                        // NFC input.
                        int GetVal = GetTagStatus(decoderString.trim());

                        if (GetVal == 1) {
                            RunTouch();
                        }

                        // keep triggering the scanner while continuous mode is on
                        if (m_ContinuousOn == 1) {
                            // Posts a soft trigger 25 ms later to scan again. The flag is checked
                            // again when the runnable runs, because EndClamshells may have turned
                            // continuous mode off in the meantime.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (m_ContinuousOn == 1) {
                                        mReaderManager.SoftScanTrigger();
                                    }
                                }
                            }, 25);
                        }
                    } else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action)) {
                        // When the service connects, the reader is set up for this screen.
                        // Keyboard emulation is turned off, and in the ReaderManager branch level
                        // triggering with laserOnTime 3000 is set and continuous mode is marked
                        // off.
                        mReaderManager.GetReaderType();
                        ReaderOutputConfiguration settings = new ReaderOutputConfiguration();
                        mReaderManager.Get_ReaderOutputConfiguration(settings);
                        settings.enableKeyboardEmulation = KeyboardEmulationType.None;
                        mReaderManager.Set_ReaderOutputConfiguration(settings);

                        if (mReaderManager != null && mBCRManager == 0) {
                            UserPreference upSettings = new UserPreference();
                            mReaderManager.Get_UserPreferences(upSettings);

                            upSettings.triggerMode = TriggerType.LevelMode;

                            upSettings.laserOnTime = 3000;

                            mReaderManager.Set_UserPreferences(upSettings);

                            m_ContinuousOn = 0;
                        }
                    } else if ("android.intent.action.bcr.newdata".equals(action)) {
                        byte[] data = intent.getByteArrayExtra("com.zallalio.barcode.data");
                        int type = intent.getIntExtra("com.zallalio.barcode.type", -1);
                        String decodedBarcode = intent.getStringExtra("com.zallalio.barcode.string");

                        String test_encode = intent.getStringExtra("com.zallalio.barcode.encoding");

                        // The string extra is classified and handled the same way as a CipherLab
                        // scan.
                        int GetVal = GetTagStatus(decodedBarcode.trim());

                        if (GetVal == 1) {
                            RunTouch();
                        }
                    }
                } catch (Exception ex) {

                    // Any failure while handling a broadcast is recorded in MsError and not shown
                    // to the user.
                    SaveError("ClamshellTracker - myDataReceiver", ex.toString());
                }
            }
        };
    //endregion
}
