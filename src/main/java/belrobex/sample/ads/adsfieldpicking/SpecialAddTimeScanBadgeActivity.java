/*
 * Records a special time entry for an employee: it takes a badge typed in, read by a barcode
 * scanner broadcast or taken from an NFC tag, finds the employee in the BADGES table of an SQLite
 * file on external storage, and writes an ordered run of values into RAWDATA. The time, caption,
 * key, prompt, date range and profile arrive as intent extras in onCreate and stay fixed for the
 * life of the activity. With no date range one run is written stamped with the current time; with
 * a range, one run per day is written, with profile IDs and quantities first. Each successful scan
 * then adds a line to DATALOGS with scan type 55, and getLogData reads those lines back into the
 * list on screen. Every database helper opens the file by path and closes it again, except
 * getLogData, which keeps its handle open for the list adapter.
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
import android.net.Uri;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class SpecialAddTimeScanBadgeActivity extends AppCompatActivity  {
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase logDb;
    /**
     * Badge fields that RunTouch reads to pick an action; initScanner resets each of them to an
     * empty string.
     */
    private String mBadge;
    private String mType1;
    private String mType2;
    private String mDescription;
    private String mButton;
    private String mDetails;
    private String mMisc;
    /**
     * Clamshell count, set to 8 by initScanner; RunTouch can replace it with a number taken from
     * mDetails.
     */
    int m_ClamShellSize;
    /**
     * Pallet wait state: 0 after a reset, -1 when RunTouch needs a pallet quantity typed in, and
     * -2 once EndClamshells has run StartPalletID.
     */
    private int WaitingPalletQty;
    String m_Clamshells;
    int m_ClamDone;
    /**
     * Parallel arrays of 12 slots: m_Levels holds level names in lvlOrder, and the slot with the
     * same index in m_ActiveProfile holds the profile chosen for that level.
     */
    String[] m_Levels;
    String[] m_ActiveProfile;
    Uri MyNotification;
    private IntentFilter filter;
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Joined to the external storage directory as directory plus "/" plus DBPath plus DBFILE to
     * give the one database file that every helper opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private boolean mResumed = false;
    private boolean mWriteMode = false;

    private String LastBadge;
    /**
     * Chooses the scanner path: 0 drives the ReaderManager settings and 1 drives BCRManager;
     * initScanner sets it to 0.
     */
    private int mBCRManager;
    String strType;
    boolean fromBarcode;
    boolean bInEmployee;

    IntentFilter[] mWriteTagFilters;

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;

    private ListView listView;
    /**
     * Maps the two selected log columns to the two text views of each list row;
     * SimpleCursorAdapter also needs an _id column in the cursor, which the log queries select.
     */
    final String[] from = new String[]{"_id", "strLogTeks"};
    final int[] to = new int[]{R.id.txtLogID, R.id.txtLogText};

    JSONArray listProfile = new JSONArray();

    /**
     * strAddTime has its colons removed so that each character can be written as one keypad value,
     * for example "1:30" becomes "130"; strAddTime0 keeps the trimmed text for messages.
     */
    private String strAddTime = "";
    private String strAddTime0 = "";
    private String strCaption = "";
    private String strEvent = "";
    private String strKey = "";
    private String strPrompt = "";
    private String strStartDate = "";
    private String strEndDate = "";
    private String strProfile = "";

    // Variable Control
    TextView txtMessage;
    EditText txtInput;
    ImageButton btnOK;
    String strActiveLevel = "";
    /**
     * Level names kept by getLevelProfile, in lvlOrder; GetProfileID reads position n-1 for the
     * nth profile part.
     */
    ArrayList listLevelProfile = new ArrayList();

    /**
     * When 1, the scan receiver triggers the next scan 25 ms after each result; EndClamshells and
     * the service-connected handler set it back to 0.
     */
    int m_ContinuousOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_badge);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // extras is only dereferenced after hasExtra has returned true, so an intent with no
        // extras never reaches a null Bundle here.
        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("EXTRA_ADD_TIME")) {
            strAddTime = extras.getString("EXTRA_ADD_TIME").trim();
            strAddTime0 = strAddTime;
            strAddTime = strAddTime.replace(":", "");
        }
        if (getIntent().hasExtra("EXTRA_CAPTION")) {
            strCaption = extras.getString("EXTRA_CAPTION").trim();
        }
        if (getIntent().hasExtra("EXTRA_EVENT")) {
            strEvent = extras.getString("EXTRA_EVENT").trim();
        }
        if (getIntent().hasExtra("EXTRA_KEY")) {
            strKey = extras.getString("EXTRA_KEY").trim();
        }
        if (getIntent().hasExtra("EXTRA_PROMPT")) {
            strPrompt = extras.getString("EXTRA_PROMPT").trim();
        }
        if (getIntent().hasExtra("EXTRA_START_DATE")) {
            strStartDate = extras.getString("EXTRA_START_DATE").trim();
        }
        if (getIntent().hasExtra("EXTRA_END_DATE")) {
            strEndDate = extras.getString("EXTRA_END_DATE").trim();
        }
        if (getIntent().hasExtra("EXTRA_PROFILE")) {
            strProfile = extras.getString("EXTRA_PROFILE").trim();
        }

        InitScreen();
        RegisterNFC();

        // getActiveProfileLevel must run first, because getLevelProfile keeps only levels that
        // appear in strActiveLevel.
        strActiveLevel = getActiveProfileLevel();
        getLevelProfile();
    }

    /**
     * Runs on every resume, so the level arrays are rebuilt and the receiver is registered again
     * after each onStop has unregistered it. m_Levels must be allocated before LoadLevels fills
     * it.
     */
    protected void initScanner() {
        m_ClamShellSize = 8;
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

        //Initial Reader Manager
        mReaderManager = ReaderManager.InitInstance(this);
        mBCRManager = 0;

        // One receiver handles four broadcasts: two kinds of decoded scan data, the reader service
        // connecting, and the BCR data action.
        filter = new IntentFilter();
        filter.addAction("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED");
        filter.addAction("android.intent.action.bcr.newdata");
        registerReceiver(myDataReceiver, filter);

        m_ContinuousOn = 0;
        mWriteMode = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mResumed = true;

        Intent intent = getIntent();
        String action = intent.getAction();

        // If the launching intent was itself a tag discovery, the tag ID is shown as spaced hex
        // and is not processed as a badge.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) && intent.getByteArrayExtra(NfcAdapter.EXTRA_ID) != null) {
            Toast.makeText(this, bytesToHex(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)), Toast.LENGTH_LONG).show();
        }

        // Foreground dispatch sends tags seen while this activity is in front to onNewIntent,
        // using the pending intent built in RegisterNFC; without an adapter this step is skipped.
        if(mNfcAdapter!= null) {
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
        }

        try {
            initScanner();
        } catch (Exception e1) {
            e1.getMessage();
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

        // The back item closes the activity; any other item falls through to the default handling.
        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the entry screen: clears and focuses the input, reinstalls the editor listener and
     * reloads the log list. ScanBadge calls it after every scan, so the list shows the new entry
     * at once.
     */
    public void InitScreen(){
        txtInput = (EditText)findViewById(R.id.txtScanBadgeInput);
        txtMessage = (TextView)findViewById(R.id.txtScanBadgeMessage);
        btnOK = (ImageButton)findViewById(R.id.btnScanBadgeOK);

        txtInput.setText("");
        txtInput.requestFocus();

        txtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event ) {
                // Acts on the IME Done action or on an Enter key press; testing only ACTION_DOWN
                // stops a hardware Enter from scanning twice, once on press and once on release.
                // The listener returns true, so every editor event is consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ScanBadge(strType,"","");
                    txtInput.requestFocus();
                }
                else
                {
                    txtInput.requestFocus();
                }
                return true;
            }
        });

        getLogData();
    }

    public void onOK(View v) {
        ScanBadge(strType, "", "");
    }

    /**
     * Matches a badge to an employee and writes its time entry. prmBadgeID comes from the NFC and
     * broadcast paths; when it is blank the typed text is used, and if that is empty too the
     * add-employee screen opens instead.
     */
    public void ScanBadge(String strType, String prmBadgeID, String prmFrom) {
        String strBadgeID, strBadgeID2;
        String strEmployeeName = "";
        boolean bFound;

        strBadgeID2 = "";

        if (prmBadgeID.trim().equals("")) {
            strBadgeID = txtInput.getText().toString();
        } else {
            strBadgeID = prmBadgeID;
        }

        if (!strBadgeID.equals("")) {
            bFound = false;

            // Badges shorter than six characters get zeros on the left, for example "123" becomes
            // "000" plus "123", that is "000123"; six or more characters are kept as they are.
            if (strBadgeID.length() < 6) {
                String formatLeftPad = "000000";
                strBadgeID = formatLeftPad.substring(strBadgeID.length()) + strBadgeID;
            }

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // Only Employee rows are searched, and the value may match the badge, button or misc
            // column; the first matching row wins. strBadgeID2 keeps the padded value that was
            // scanned, while strBadgeID becomes the row's ButtonID, which is what gets written.
            String strQuery = "SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)";
            Cursor c = db.rawQuery(strQuery, new String[]{strBadgeID, strBadgeID, strBadgeID});
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    strBadgeID2 = strBadgeID;
                    strEmployeeName = c.getString(c.getColumnIndex("Description")).toString();
                    String strButtonID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    c.getString(c.getColumnIndex("Misc"));
                    strBadgeID = strButtonID;

                    bFound = true;
                } else {
                    // On a miss the screen is reset before the message is set, so the message is
                    // not wiped; bFound stays false and nothing is written.
                    InitScreen();
                    txtMessage.setText("Data not found");
                    bFound = false;
                    Toast.makeText(this, "Data not found", Toast.LENGTH_LONG).show();
                }
                c.close();
            }
            db.close();

            if (bFound == true) {
                int intOff;
                boolean bSaved = true;
                String strData;
                String strQty;
                String formatLeftPad;

                // Without a date range, SaveData stamps each value with the current time: 00KCAN
                // at offset 0, each time digit at offsets 1 to n, then the key and the badge. For
                // "130" that gives 0000K1, 0000K3 and 0000K0 at 1, 2 and 3, the key at 4 and the
                // badge at 5.
                if ((strStartDate.equals("")) && (strEndDate.equals(""))) {
                    intOff = 0;

                    strData = "00KCAN";
                    // bSaved stays true only while every insert returns a row ID other than -1;
                    // the message then ends in "successfully" or "failed".
                    bSaved = SaveData(strData, 0) != -1;

                    strQty = strAddTime;
                    formatLeftPad = "000000";
                    for (int i = 0; i < strQty.length(); i++) {
                        String strKeypad = strQty.substring(i, i + 1);
                        strData = "K" + strKeypad;
                        // "K" plus one character is always two characters long, so the pad adds
                        // four zeros, as in "0000K7".
                        if (strData.length() <= 6) {
                            strData = formatLeftPad.substring(strData.length()) + strData;
                        }

                        intOff = i + 1;
                        bSaved &= SaveData(strData, intOff) != -1;
                    }

                    intOff++;
                    strData = strKey;
                    bSaved &= SaveData(strData, intOff) != -1;
                    intOff++;
                    strData = strBadgeID;
                    bSaved &= SaveData(strData, intOff) != -1;
                } else {
                    // With a date range, one full run is written for each day returned by
                    // getDates; the values returned by SaveDataWithDate are not checked, so bSaved
                    // stays true here.
                    List<Date> dates = getDates(strStartDate, strEndDate);

                    for (Date date : dates) {
                        intOff = 0;

                        // EXTRA_PROFILE is split on commas; part i is either a profile description
                        // looked up for level i+1, or a part holding {keypad} together with a
                        // quantity.
                        String[] partsProfile = strProfile.split(",");

                        // A DefaultCrew option that is not blank is written first, at offset 1,
                        // ahead of the profile values.
                        String strDefaultCrew = GetOption("DefaultCrew").trim();
                        if (!strDefaultCrew.equals("")) {
                            intOff++;
                            SaveDataWithDate(strDefaultCrew, intOff, date);
                        }

                        for (int i = 0; i < partsProfile.length; i++) {
                            strData = partsProfile[i];
                            if (!strData.toLowerCase().contains("{keypad}")) {
                                // intOff moves on even when no profile ID is found, so a part with
                                // no match leaves a gap in the offsets instead of moving the later
                                // values earlier.
                                strData = GetProfileID(strData, i + 1);

                                intOff++;
                                if (!strData.equals("")) SaveDataWithDate(strData, intOff, date);
                            } else {
                                // {keypad} is removed in any letter case and spaces are dropped. A
                                // decimal number gets K added and is padded to 13 characters, so
                                // "12.5" becomes "12.5K", then "0000000012.5K"; any other text
                                // shorter than six characters is padded to six.
                                strQty = strData.replaceAll("(?i)\\{keypad\\}", "");
                                strQty = strQty.replace(" ", "").trim();

                                strData = GetProfileID( "{KEYPAD}", i + 1);

                                if (strQty.matches("\\d+(?:\\.\\d+)?")) {
                                    formatLeftPad = "0000000000000";
                                    strQty = strQty + "K";
                                    strQty = formatLeftPad.substring(strQty.length()) + strQty;
                                } else {
                                    formatLeftPad = "000000";
                                    if (strQty.length() < 6) {
                                        strQty = formatLeftPad.substring(strQty.length()) + strQty;
                                    }
                                }

                                // The quantity is written before the keypad profile's ID, one
                                // offset apart.
                                intOff++;
                                SaveDataWithDate(strQty, intOff, date);

                                intOff++;
                                if (!strData.equals("")) SaveDataWithDate(strData, intOff, date);
                            }
                        }

                        // After the profile values, each day gets the same closing sequence as the
                        // single-run path (00KCAN, the time digits, the key, the badge), with
                        // offsets continuing from the profile part.
                        strData = "00KCAN";

                        intOff++;
                        SaveDataWithDate(strData, intOff, date);

                        strQty = strAddTime;
                        formatLeftPad = "000000";
                        for (int i = 0; i < strQty.length(); i++) {
                            String strKeypad = strQty.substring(i, i + 1);
                            strData = "K" + strKeypad;
                            if (strData.length() <= 6) {
                                strData = formatLeftPad.substring(strData.length()) + strData;
                            }

                            intOff++;
                            SaveDataWithDate(strData, intOff, date);
                        }

                        intOff++;
                        strData = strKey;
                        SaveDataWithDate(strData, intOff, date);
                        intOff++;
                        strData = strBadgeID;
                        SaveDataWithDate(strData, intOff, date);
                    }
                }

                // Several formats of now for the log row: strOrderDate (yyyyMMdd) is stored as
                // strDate, which getLogData filters on, and myClockTime (HH:mm) is stored as
                // dtmTime, which it compares after removing the colon.
                Calendar myCal = Calendar.getInstance();
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String myClockTime = sdfTime.format(myCal.getTime());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                String strDate = sdf.format(new Date());
                String strLoc = strDate + " - " + myClockTime;

                SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
                String strOrderDate = sdfOrderDate.format(new Date());

                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());

                String strLogs = "";
                String strLBLMessage = "";
                // The single-run message reports whether saving worked; the dated message lists
                // the range and reuses the log text.
                if ((strStartDate.equals("")) && (strEndDate.equals(""))) {
                    strLBLMessage = strBadgeID2 + " - " + strEmployeeName + " - " + strCaption + " : " + strAddTime0 + (bSaved ? " successfully" : " failed");
                    strLogs = strBadgeID2 + " - " + strEmployeeName + " - " + strCaption + " : " + strAddTime0 + " - at " + myClockTime;
                } else {
                    strLogs = strBadgeID2 + " - " + strEmployeeName + " - " + strCaption + " : " + strAddTime0 + " from " + strStartDate + " to " + strEndDate + " - at " + myClockTime;
                    strLBLMessage = strLogs;
                }

                // Scan type 55 is the value getLogData filters on, so only entries from this
                // screen appear in its list.
                InsertToLogData("", "", 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 55, strLogs);

                Toast.makeText(this, strLBLMessage, Toast.LENGTH_LONG).show();
                txtMessage.setText(strLBLMessage);
            }
        } else {
            // Forwards all the extras to the add-employee screen; note that EXTRA_ADD_TIME is sent
            // without its colons.
            Intent intent = new Intent(SpecialAddTimeScanBadgeActivity.this, SpecialAddTimeScanBadgeActivityAddEmployee.class);

            intent.putExtra("EXTRA_ADD_TIME", strAddTime);
            intent.putExtra("EXTRA_CAPTION", strCaption);
            intent.putExtra("EXTRA_EVENT", strEvent);
            intent.putExtra("EXTRA_KEY", strKey);
            intent.putExtra("EXTRA_PROMPT", strPrompt);
            intent.putExtra("EXTRA_START_DATE", strStartDate);
            intent.putExtra("EXTRA_END_DATE", strEndDate);
            intent.putExtra("EXTRA_PROFILE", strProfile);

            startActivity(intent);
        }

        // Runs in every branch, clearing the input and reloading today's log list.
        InitScreen();
    }

    /**
     * Adds the current clock time to both MM/dd/yyyy dates, then steps one calendar day at a time
     * from the start through the end, both ends included. Equal dates give one entry, and an end
     * before the start gives an empty list. Each entry carries the current time of day, which
     * SaveDataWithDate then uses in its stamps.
     */
    private static List<Date> getDates(String dateString1, String dateString2)
    {
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
        String myClockTime = sdfTime.format(myCal.getTime());

        dateString1 = dateString1 + " " + myClockTime;
        dateString2 = dateString2 + " " + myClockTime;

        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while(!cal1.after(cal2))
        {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * The moment exactly one calendar day before now; getLogData formats it to match yesterday's
     * rows in the overnight case.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Rebuilds the list from DATALOGS rows of scan type 55. The old cursor is detached and the old
     * handle closed first, because the adapter's cursor needs logDb to stay open after this method
     * returns.
     */
    private void getLogData() {
        Cursor c = null;
        if (adapter != null) {
            adapter.changeCursor(null);
        }
        if (logDb != null) {
            logDb.close();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String myTimeStamp = sdf.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            logDb = db;

            String dtmTodayDate = sdf.format(new Date());
            String dtmYesterdayDate = sdf.format(yesterday());

            // A missing StartTime or EndTime option falls back to 00:00 or 23:59; removing the
            // colon gives an HHmm integer, so "06:30" becomes 630.
            String strStartTime = GetOption("StartTime");
            if (strStartTime.equals("")) strStartTime = "00:00";
            int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));

            String strEndTime = GetOption("EndTime");
            if (strEndTime.equals("")) strEndTime = "23:59";
            int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));

            // Overnight shift: the date range depends on whether the current time is past the shift start
            if (GetOption("Overnight").equals("1")) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String dtmHoursMinuteNow = sdfTime.format(new Date().getTime());

                int intCurrentTime = Integer.parseInt(dtmHoursMinuteNow.replace(":", ""));
                if (intCurrentTime >= intStartTime) {
                    c = db.rawQuery("SELECT _ID, strLogTeks FROM DATALOGS WHERE (( strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(dtmTime,':','') as INT) >= " + intStartTime + ")) AND ScanType = 55 ORDER BY _ID DESC", null);
                } else {
                    c = db.rawQuery("SELECT _ID, strLogTeks FROM DATALOGS WHERE ((strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(dtmTime,':','') as INT) <= " + intEndTime + ")  OR ( strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(dtmTime,':','') as INT) >= " + intStartTime + ")) AND ScanType = 55 ORDER BY _ID DESC", null);
                }
            } else {
                // Without the overnight option, only rows whose strDate is today (yyyyMMdd) are
                // shown, newest _ID first.
                c = db.rawQuery("SELECT _ID, strLogTeks FROM DATALOGS WHERE strDate = '" + myTimeStamp + "' AND ScanType = 55 ORDER BY _ID DESC", null);
            }

            String[] columnNames = c.getColumnNames();
            if (c != null) {
                c.moveToFirst();
            }
        }
        catch (Exception e2)
        {
        }

        // Any exception above is dropped, and the adapter is still built with whatever cursor was
        // obtained; the empty view appears when there are no rows.
        listView = (ListView) findViewById(R.id.list_view);

        // Show the empty view when there are no logs
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new SimpleCursorAdapter(this, R.layout.logs_record, c, from, to, 0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * True when checkTimeGroupStatus counts at least one open row today; the count is the text
     * before the first comma.
     */
    public boolean isLogin(String strBadgeID) {
        String[] resultMessage = new String[]{"", ""};
        String strTime = checkTimeGroupStatus (strBadgeID, 1);
        resultMessage[0] = strTime.substring(0, strTime.indexOf(','));
        resultMessage[1] = strTime.substring(strTime.indexOf(',') + 1);

        Boolean bResult;
        Integer intCountData = Integer.parseInt(resultMessage[0]);
        if (intCountData > 0) {
            bResult = true;
        } else {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Counts today's DATADAILY rows for the badge whose EndScan is empty and returns
     * "count,starts", for example "2,0800; 1300; ". On a database error the result is "0,".
     */
    public String checkTimeGroupStatus(String strBadgeID, Integer intType) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dtmTodayDate = sdf.format(new Date());
        String strStatus = "";
        int Count = 0;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT * FROM DATADAILY WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
            Cursor c = db.rawQuery(strQuery, new String[]{strBadgeID, dtmTodayDate});
            if (c != null) {
                if (c.moveToFirst())
                {
                    do
                    {
                        strStatus = strStatus + c.getString(c.getColumnIndex("StartScan")) + "; ";
                        Count++;
                    }while(c.moveToNext());
                }
            } else {
                strStatus = "";
            }
            db.close();
        }catch(Exception e2) {
        }
        return String.valueOf(Count) + "," + strStatus;
    }

    /**
     * Pads the tag value to 12 characters and looks it up as a MirrorID in MsMirror. A hit returns
     * the mapped BadgeID padded to six characters; a miss returns the padded tag value, so the
     * result is never empty.
     */
    public String getBadgeIDByNFC(String strNFC) {
        String formatLeftPad = "000000000000";
        if (strNFC.length() < 12) {
            strNFC = formatLeftPad.substring(strNFC.length()) + strNFC;
        }

        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1";
            Cursor c = db.rawQuery(strQuery, new String[]{strNFC});

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("BadgeID"));
                }
                c.close();
            }

            db.close();
        } catch (Exception e2) {
        }

        if (RetVal.equals("")) {
            RetVal = strNFC;
        } else {
            formatLeftPad = "000000";
            if (RetVal.length() < 6) {
                RetVal = formatLeftPad.substring(RetVal.length()) + RetVal;
            }
        }

        return RetVal;
    }

    @Override
    public void onNewIntent(Intent intent) {
        String action = intent.getAction();
        if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)){
            byte[] rawId = ((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)).getId();
            String contents = bytesToHex(rawId);
            contents = contents.replace(" ", "");
            if (contents.length() > 12) {
                contents = contents.substring(contents.length() - 12);
            }

            String strBadge = getBadgeIDByNFC(contents);
            if (strBadge.equals("")) {
                String formatLeftPad = "000000000000";
                if (contents.length() < 12) {
                    strBadge = formatLeftPad.substring(contents.length()) + contents;
                } else {
                    strBadge = contents;
                }
            }

            if  (strBadge != "") {
                ScanBadge(strType, strBadge, "NFC");
            }
        }
    }

    /**
     * Gives two uppercase hex digits per byte, high nibble first, with no separator; masking with
     * 0xff removes the sign that Java bytes carry.
     */
    private String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String [] hex = {"0","1","2","3","4","5","6","7","8",
                "9","A","B","C","D","E","F"};
        String out = "";

        for(j = 0 ; j < inarray.length ; ++j)
        {
            in = inarray[j] & 0xff;

            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }
        return out;
    }

    //Method to decode NDEF Data from tags
    private String readText(NdefRecord record) throws UnsupportedEncodingException {
        byte[] payload = record.getPayload();
        String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
        int languageCodeLength = payload[0] & 0077;

        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * Acts on the current badge fields. mDetails holding {CLAMSHELLSIZE} (15 characters) is read
     * from index 15 onward as a clamshell size; "PALLET40" is read from index 6, giving 40, and
     * that number is also put in mMisc. A size of 0, or "PALLET" alone, sets WaitingPalletQty to
     * -1 and asks for a quantity.
     */
    public void RunTouch() {
        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setCalendar(myCal);
        String myTimeStamp = sdf.format(myCal.getTime());
        SimpleDateFormat sdfTime = new SimpleDateFormat("hhmmss");
        sdfTime.setCalendar(myCal);
        String myClockTime = sdfTime.format(myCal.getTime()) + "0";

        if ((mDetails.contains("{CLAMSHELLSIZE}")) && (isNumeric(mDetails.substring(15)))) {
            m_ClamShellSize = Integer.parseInt(mDetails.substring(15));
        }

        if (mDetails.contains("PALLET")) {
            if (mDetails.length() > 6) {
                if (isNumeric(mDetails.substring(6))) {
                    m_ClamShellSize = Integer.parseInt(mDetails.substring(6));
                    mMisc = String.format("%d",m_ClamShellSize );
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

        // Dispatch on mType1: an Employee scan resets the clamshells and sets bInEmployee, which a
        // later CLAMSHELL scan needs before it acts; a Profile element or single pass sets the
        // active profile for the level named in mMisc; any unknown type clears bInEmployee.
        if (mType1.equals("Employee")) {
            ClearClamshells();
            EndClamshells();
            bInEmployee = true;
        } else if (mType1.equals("CANCELCLAMSHELLS")) {
            // Cancel
            onCancelShells(findViewById(R.id.imageButtonCancel));
        } else if (mType1.equals("ENDEARLYCLAMSHELLS")) {
            // Finish
            onOK(findViewById(R.id.imageButtonOK));
        } else if ((mType1.equals("Profile")) && ((mType2.equals("Element")) || (mType2.equals("Single Pass")))) {
            UpdateProfile(mDescription, mMisc);
            bInEmployee = false;
        } else if (mType1.equals("TICKET")) {
            UpdateClamshell(mButton);

            try {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

        } else if (mType1.equals("CLAMSHELL")) {
            if (bInEmployee == true) {
                UpdateClamshell(mButton);
                try {
                    Thread.sleep(50);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        } else {
            bInEmployee = false;
        }
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so bytes 0x0A and 0xFF give
     * "0A FF "; callers remove the spaces.
     */
    public static String  bytesToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i]).toUpperCase());
            buf.append(" ");
        }
        return (buf.toString());
    }

    /**
     * The unsigned shift works on the byte after sign extension, and the mask keeps the right
     * digit: byte 0xFF becomes int -1, shifted gives 0x0FFFFFFF, and masking gives 15.
     */
    public static String byteToHex(byte data) {
        StringBuffer buf = new StringBuffer();
        buf.append(toHexChar((data >>> 4) & 0x0F));
        buf.append(toHexChar(data & 0x0F));
        return buf.toString();
    }

    /**
     * 0 to 9 map to digits and 10 to 15 map to lowercase a to f; bytesToHex makes them uppercase.
     */
    public static char toHexChar(int i) {
        if ((0 <= i) && (i <= 9)) {
            return (char) ('0' + i);
        } else {
            return (char) ('a' + (i - 10));
        }
    }

    /**
     * Writes one row per character: "." becomes 00KCAN and any other character becomes "0000K"
     * plus that character. Every row uses offset 0, so all of them share one timestamp.
     */
    private void SaveKeypadData(String UseKeypad) {
        String SaveValue;
        int Count;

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
     * The stamp is now plus Offset/10 seconds as yyyyMMddHHmmss, with Offset%10 added as a 15th
     * digit. Offset 12 at 10:00:05 gives 10:00:06 followed by "2", so the values of one run sort
     * by TimeStamp in the order they were written. Returns the new row ID, or -1 on any failure.
     */
    private long SaveData(String UseValue, int Offset) {
        long ret = -1;
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp = myTimeStamp + (Offset % 10);
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues values=new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret=db.insert("RAWDATA", null, values);
            db.close();
        }catch(Exception e2) {
        }
        return ret;
    }

    /**
     * Uses the same stamp scheme as SaveData, but based on the given date, which already carries
     * the clock time from getDates; seconds are added only from offset 10 up, where the
     * whole-second part stops being zero.
     */
    private long SaveDataWithDate(String UseValue, int Offset, Date dtDate) {
        long ret = -1;
        Calendar myCal = Calendar.getInstance();
        myCal.setTime(dtDate);

        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        int intOfset = Offset;
        int inc_second = intOfset / 10; // i.e. 21 / 10 = 2
        int inc_offset = intOfset - inc_second * 10; // i.e. 21 - 2 * 10 = 1

        if (intOfset >= 10) {
            myCal.add(Calendar.SECOND, inc_second);
        }

        sdf.setCalendar(myCal);

        String myTimeStamp = sdf.format(myCal.getTime());

        myTimeStamp = myTimeStamp + inc_offset;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            ContentValues values=new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret=db.insert("RAWDATA", null, values);
            db.close();
        }catch(Exception e2) {
        }
        return ret;
    }

    /**
     * Deletes every LEVELS row; errors are dropped.
     */
    public void ClearLevels(){
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        }catch(Exception e2){
        }
    }

    /**
     * Fills m_Levels with level names in lvlOrder, up to its 12 slots, and resets all 12
     * active-profile slots to empty strings; slots with no level row keep their earlier values.
     */
    public void LoadLevels() {
        int Count;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "select * from LEVELS order by lvlOrder";
            Cursor c = db.rawQuery(strQuery, null);
            if (c != null) {
                if (c.moveToFirst())
                {
                    Count = 0;
                    do
                    {
                        m_Levels[Count] = c.getString(c.getColumnIndex("lvlName")).toString();
                        Count++;
                    }while(c.moveToNext());
                }
            }

            db.close();
        }catch(Exception e2)
        {
        }
        for (Count = 0; Count < 12; Count++)
        {
            m_ActiveProfile[Count] = "";
        }
    }

    public void ClearClamshells()
    {
        m_Clamshells = "";
    }

    /**
     * Sets WaitingPalletQty to 0 and, if continuous scanning was on, restores single-trigger
     * reader settings on whichever scanner path is active. The display setting is applied off and
     * then on. StartPalletID then leaves WaitingPalletQty at -2.
     */
    public void EndClamshells()
    {
        WaitingPalletQty = 0;

        if (m_ContinuousOn == 1)
        {
            if (mReaderManager != null && mBCRManager == 0) {
                UserPreference upSettings = new UserPreference();
                mReaderManager.Get_UserPreferences(upSettings);
                upSettings.triggerMode = TriggerType.LevelMode;
                upSettings.laserOnTime = 0;
                upSettings.displayMode = Enable_State.FALSE;
                mReaderManager.Set_UserPreferences(upSettings);
                upSettings.displayMode = Enable_State.TRUE;
                mReaderManager.Set_UserPreferences(upSettings);
            }

            if (mBCRManager == 1) {
                BCRManager.getDefault().BCRTriggerRelease();
                BCRManager.getDefault().BCRSetReadMode(0);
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

    public void SaveClamshells() {
    }

    public void UpdateClamshell(String UseShell) {
    }

    /**
     * Expects m_Clamshells to be a list of entries each ending in ";", and lays them out two to a
     * line: "A;B;C;" becomes A, two tabs, B, a newline, then C and two tabs.
     */
    public String FormatClamshells()
    {
        boolean bCheck;
        String Temp;
        String LineString;
        String TempLeft;

        Temp = m_Clamshells;
        bCheck = false;
        LineString = "";

        while (Temp.equals("") == false)
        {
            TempLeft = Temp.substring(0, Temp.indexOf(";"));
            LineString = LineString + TempLeft;
            TempLeft = Temp.substring(Temp.indexOf(";") + 1);
            Temp = TempLeft;
            if (bCheck == true)
                LineString = LineString + "\n";
            else
                LineString = LineString + "\t\t";

            if (bCheck == true)
                bCheck = false;
            else
                bCheck = true;
        }

        return LineString;
    }

    /**
     * Puts the profile name in the slot of the first level whose name equals UseLevel; if no level
     * matches, nothing changes.
     */
    public void UpdateProfile(String UseName, String UseLevel)
    {
        int Count;

        for (Count = 0; Count < 12; Count++)
        {
            if (m_Levels[Count].equals(UseLevel))
            {
                m_ActiveProfile[Count] = UseName;
                break;
            }
        }

    }

    /**
     * Joins the 12 slots with commas, then removes the repeated, leading and trailing commas left
     * by empty slots: "A", "", "B" gives "A,B". With every slot empty it returns "Scan
     * Profile...".
     */
    public String FormatProfile()
    {
        String LineString;
        int Count;
        LineString = "";
        for (Count = 0; Count < 12; Count++)
        {
            LineString = LineString + m_ActiveProfile[Count] + ",";
        }
        while (LineString.indexOf(",,") >= 0)
        {
            LineString = LineString.replace(",,", ",");
        }
        if (LineString.endsWith(","))
            LineString = LineString.substring(0, LineString.length() - 1);
        if (LineString.startsWith(","))
            LineString = LineString.substring(1);
        if (LineString.equals(""))
            LineString = "Scan Profile...";
        return LineString;
    }

    /**
     * Only updates an existing OPTIONS row, so a name with no row stays absent; it returns true
     * even when the update fails.
     */
    public boolean SetOption(String UseOptionName, String UseValue)
    {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[]{UseValue, UseOptionName});
            db.close();
        }catch(Exception e2){

        }
        return true;
    }

    /**
     * Returns the Value of the first OPTIONS row for the name, or "" when there is no row or an
     * error occurs; callers treat "" as not set.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal;

        RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "select * from OPTIONS where Entry=?";
            Cursor c = db.rawQuery(strSql, new String[]{UseOptionName});
            if (c != null)
            {
                if (c.moveToFirst())
                {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }

            if (c != null) c.close();
            db.close();
        }catch(Exception e2)
        {
            RetVal = "";
        }

        return RetVal;
    }

    /**
     * Gives key-press feedback before clearing and ending the clamshells.
     */
    public void onCancelShells(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        ClearClamshells();
        EndClamshells();
    }

    /**
     * The receiver adds the "ScanBadge" marker to each decoded value; the marker is removed here
     * and the rest is scanned with source "IME". It always returns -1.
     */
    public int GetTagStatus(String UseTagID) {
        int Ret = -1;

        // Scanned employee badge
        if (UseTagID.contains("ScanBadge") == true) {
            ScanBadge(strType, UseTagID.trim().replace("ScanBadge", ""), "IME");
        }

        return Ret;
    }

    /**
     * True only when every character is an ASCII letter; an empty string gives true.
     */
    public boolean isAlpha(String str)
    {
        boolean ret;

        ret = true;

        char[] strSeq = str.toCharArray();

        for (int Count = 0; Count < str.length(); Count ++)
        {
            if (((strSeq[Count] >= 'A') && (strSeq[Count] <= 'Z')) || ((strSeq[Count] >= 'a') && (strSeq[Count] <= 'z')))
            {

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
     * Relies on Double.parseDouble, so signed values, decimals, exponents such as "1e3", "NaN",
     * "Infinity" and text with spaces around it all count as numeric.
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
     * The pending intent reopens this same class with SINGLE_TOP, so tags go to onNewIntent of the
     * running instance rather than starting a new one. Without an NFC adapter, only a notice is
     * shown and no filters are set up.
     */
    protected void RegisterNFC () {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();

        } else {

            mNfcPendingIntent = PendingIntent.getActivity(this, 0,new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            // Setup an intent filter for all Data based actions
            IntentFilter ndefDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mNdefExchangeFilters = new IntentFilter[] { ndefDetected };

            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            mWriteTagFilters = new IntentFilter[] {
                tagDetected
            };

        }
        mWriteMode = false;
    }

    /**
     * Receives the scanner broadcasts registered in initScanner and feeds each decoded value to
     * GetTagStatus.
     */
    private final BroadcastReceiver myDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String strData;

            if ("com.cipherlab.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)) {
                strData = intent.getStringExtra("Decoder_Data");
                GetTagStatus(strData.trim() + "ScanBadge");

                // Continuous scan: trigger the next scan
                if (m_ContinuousOn == 1) {
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }

            } else if ("com.cipherlab.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
                strData = intent.getStringExtra("Decoder_Data");
                GetTagStatus(strData.trim() + "ScanBadge");

                // Continuous scan: trigger the next scan
                if (m_ContinuousOn == 1) {
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (m_ContinuousOn == 1) {
                                mReaderManager.SoftScanTrigger();
                            }
                        }
                    }, 25);
                }
            }else if ("com.cipherlab.barcodebaseapi.SERVICE_CONNECTED".equals(action)){
                // When the reader service connects, keyboard emulation is turned off so that data
                // arrives only by broadcast; on the ReaderManager path, level trigger mode with a
                // 3000 ms laser time is set and continuous mode is turned off.
                mReaderManager.GetReaderType();

                // Disable keyboard emulation so scanned data arrives by broadcast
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
            } else if ("android.intent.action.bcr.newdata".equals(action)) {
                // On the BCR path, only the decoded string extra is used as the badge.
                byte[] bData = intent.getByteArrayExtra("com.zallalio.barcode.data");
                int iDataType = intent.getIntExtra("com.zallalio.barcode.type", -1);

                String szData = intent.getStringExtra("com.zallalio.barcode.string");
                String format = intent.getStringExtra("com.zallalio.barcode.encoding");
                GetTagStatus(szData.trim() + "ScanBadge");
            }
        }

    };

    /**
     * Adds one DATALOGS row, with intUpload set to 0 and strDateTime2 set to the current time as
     * yyyy-MM-dd HH:mm:ss; errors are dropped, so a failed log insert does not stop the scan
     * message.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(new Date().getTime());
            String strDateTime2;
            strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strSql = "insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES(?, '', ?, ?, ?, ?, ?, ?, ?, ?, 0)";
            db.execSQL(strSql, new Object[]{prmBadgeID, prmCount, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2});

            db.close();

        } catch (Exception e2) {
            e2.toString();
        }
    }

    /**
     * The try absorbs the exception thrown when the receiver is no longer registered, as happens
     * when onDestroy follows onStop; the reader is released only on the ReaderManager path.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        try
        {
            unregisterReceiver(myDataReceiver);

            if(mReaderManager != null  && mBCRManager == 0)
            {
                mReaderManager.Release();
            }
        }catch(Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * Unregisters and releases on every stop; onResume registers the receiver again through
     * initScanner.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try
        {
            unregisterReceiver(myDataReceiver);
            if(mReaderManager != null && mBCRManager == 0)
                mReaderManager.Release();
        }
        catch(Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * Uses the level name at position intLevelOrder-1 in listLevelProfile as Misc and returns the
     * ButtonID of the Profile element with that description. It returns "" when there is no match
     * or when the position is outside the list, because that exception is dropped too.
     */
    public String GetProfileID(String strProfileDesc, int intLevelOrder) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strMisc = listLevelProfile.get(intLevelOrder - 1).toString();

            String strQuery = "SELECT DISTINCT ButtonID FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description = ? AND Misc = ?";
            Cursor c = db.rawQuery(strQuery, new String[]{strProfileDesc, strMisc});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("ButtonID"));
                }
                c.close();
            }
            db.close();
        } catch (Exception e2) {
        }
        return RetVal;
    }

    /**
     * Adds to listLevelProfile each level name that has no "(", appears as a whole entry in
     * strActiveLevel, and is not found (upper-cased substring test) in the skip, team, pack or bin
     * options or by ProfileRowsActivity.isProfileRow. The list is appended to and never cleared,
     * so each call adds more entries.
     */
    private void getLevelProfile()
    {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder";
            Cursor c = db.rawQuery(strQuery, null);

            String strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
            String strProfileTeam = GetOption("ProfileTeam");
            String strProfileProduct = GetOption("ProfilePack");
            String strProfileRows = GetOption("ProfileRows");
            String strProfileBin = GetOption("ProfileBin");

            if (c != null) {
                if (c.moveToFirst())
                {
                    do
                    {
                        if ((c.getString(c.getColumnIndex("lvlName")).toString().contains("(") == false)
                         && (strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false)
                         && ((", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", "))
                         && (strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false)
                         && (strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false)
                         && (ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false)
                         && (strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) == false)) {
                            listLevelProfile.add(c.getString(c.getColumnIndex("lvlName")).toString());
                        }
                    }while(c.moveToNext());
                }
            }

            db.close();
        }catch(Exception e2) {
        }
    }


    /**
     * Returns every distinct Misc of the Profile element badges, trimmed, upper-cased and each
     * followed by ", ", for example "PACK, ROW, "; on an error it returns what was built so far.
     */
    public String getActiveProfileLevel() {
        String strReturnResult = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'";
            Cursor c = db.rawQuery(strQuery, null);

            if (c != null) {
                if (c.moveToFirst())
                {
                    do
                    {
                        strReturnResult = strReturnResult + c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() + ", ";
                    }while(c.moveToNext());
                }
            }

            db.close();
        }catch(Exception e2) {
        }

        return strReturnResult;
    }
}
