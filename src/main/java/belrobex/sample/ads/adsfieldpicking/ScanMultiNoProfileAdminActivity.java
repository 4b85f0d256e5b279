/*
 * Runs a portrait admin screen for group lunch, group break and logout-all actions and for up to
 * four custom buttons, all configured from a SQLite database on external storage. onCreate binds
 * the views, and getSetup and getCustomButton then enable, label or hide buttons from the first
 * row of the MsButton and CustomButton tables. Confirmed actions flow through SaveData (the
 * RAWDATA queue), InsertToLogData (DATALOGS) and, for group actions, InsertToDailyData
 * (DATADAILY). Each action then returns a "code;text" string to the calling activity and finishes.
 * Every database helper opens its own connection to the same file path and closes it again, so no
 * connection is shared between calls.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScanMultiNoProfileAdminActivity extends AppCompatActivity {

	/**
	 * mpLogout is played after logout-all and after most sub-screen results; each player is
	 * created in onCreate and freed in onDestroy.
	 */
	MediaPlayer mpLogin, mpLogout, mpCount;
	
	int intSetupIsGroup;
	TextView txtLunch, txtBreak, txtLogoutAll, txtLogoutSingle, txtProfileInfo, txtEmployeeInfo, txtBadgeID;
    Button btnMultiSelectProfile, btnMultiBreak, btnMultiLunch, btnMultiLogout, btnMultiLogoutAll, btnCustom1, btnCustom2, btnCustom3, btnCustom4;
	ImageButton btnOK;

    String[] m_ActiveProfile;
    String[] m_Levels;
    String m_Clamshells;
    int m_ClamDone;
    int m_ClamShellSize;
    int m_ContinuousOn;

    private String SDCARDLOCATION = "/storage/sdcard1/";

    private String ONBOARDLOCATION =   "/storage/sdcard0/";

    /**
     * DBPath and DBFILE are appended to the external storage directory to form the single database
     * path every helper opens, e.g. "<external>/ADSBelroBex/ADSBelroBexDB".
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    boolean bInEmployee;
    boolean fromBarcode;
    
    /**
     * Filled by getCustomButton: each caption labels its button and the confirmation prompt, and
     * each key is the value written to RAWDATA when that button is confirmed.
     */
    String strCaption1, strKey1, strCaption2, strKey2, strCaption3, strKey3, strCaption4, strKey4; 
    
    private BCRConfig mBCRConfig;

    private ReaderManager mReaderManager;

    private int mBCRManager;
    private String LastBadge;
    
    private String mType1;
    private String mType2;
    private String mBadge;
    private String mDescription;
    private String mMisc;
    private String mDetails;
    private String mButton;
    
    /**
     * onResume uses the adapter, pending intent and NDEF filters for foreground dispatch, and
     * skips that step while the adapter is null.
     */
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    Uri MyNotification;
    private IntentFilter filter;


    
    //NFC
    private boolean mResumed = false;
    private boolean mWriteMode = false;

    /**
     * InitScreen runs before the players are created, so the button states and captions come from
     * the database as soon as the layout exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_multi_noprofile_admin);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        InitScreen();

        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);
        mpCount = MediaPlayer.create(this, R.raw.glitchy_tone);
    }

    /**
     * The null checks are needed because MediaPlayer.create returns null when a player can't be
     * built; the logout player is handed to WinFunction.releasePlayer instead.
     */
    @Override
    protected void onDestroy() {
        if (mpLogin != null) mpLogin.release();
        WinFunction.releasePlayer(mpLogout);
        if (mpCount != null) mpCount.release();
        super.onDestroy();
    }
    
    /**
     * Request codes 3 and 5 to 8 match the ScanBadgeActivity launches in this class; codes 1 and 2
     * are also accepted. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 1 || requestCode == 2 || requestCode == 3 ||
              requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8) {
           if (resultCode == RESULT_OK) {
            data.getStringExtra("result");
          }
           // Plays the logout sound for every accepted code except 1 and 2. For example, it plays
           // after the logout scan (3) or the single start-lunch scan (5), whether or not the
           // result was RESULT_OK.
           if (requestCode != 1 && requestCode != 2)
				mpLogout.start();
      }
    }

    /**
     * Blinks the view by fading alpha from 0 to 1 over 300 ms after a 20 ms offset. REVERSE with 7
     * repeats gives 8 runs, about 2.4 s in total. fillAfter isn't set, so the view returns to its
     * normal opacity afterwards.
     */
    protected void AnimationTextView(TextView txtBlink){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(7);
        txtBlink.startAnimation(anim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // The intent checked is the one that started the activity, so the tag id toast appears
        // only when a tag-discovered intent launched this screen.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(getIntent().getAction())) {
        	
        	byte[] tagId = getIntent().getByteArrayExtra(NfcAdapter.EXTRA_ID);
        	StringBuilder sbTagId = new StringBuilder();
        	// Each id byte becomes two upper-case hex digits, e.g. bytes 0x04 and 0xA1 give
        	// "04A1"; a null id shows an empty toast.
        	if (tagId != null)
        		for (byte b : tagId)
        			sbTagId.append(String.format("%02X", b));
        	Toast.makeText(this, sbTagId.toString(), Toast.LENGTH_LONG).show();
        }

        // NFC
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
    }
    
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.menu_back, menu);
	    return true;
	}
	
	/**
	 * The back item reports "99;xx" with RESULT_OK so the caller can tell a plain return from an
	 * action; other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  String strResult;
	  Intent returnIntent;
	  // Handle item selection
	  switch (item.getItemId()) {
	      case R.id.action_back:
	    	  strResult = "99" + ";" + "xx";
	          returnIntent = new Intent();
	          returnIntent.putExtra("result",strResult);
	          setResult(RESULT_OK,returnIntent);
	          finish();
	          return true;
	      default:
	          return super.onOptionsItemSelected(item);
	  }
	}

    /**
     * The views must be bound before getSetup and getCustomButton run, because both call
     * setEnabled, setText or setVisibility on these buttons.
     */
    public void InitScreen() {
		txtLunch = (TextView) findViewById(R.id.txtMultiLunch);
		txtBreak = (TextView) findViewById(R.id.txtMultiBreak);
		txtLogoutAll = (TextView) findViewById(R.id.txtMultiLogoutAll);
		txtLogoutSingle = (TextView) findViewById(R.id.txtMultiLogoutSingle);

        btnMultiBreak = (Button) findViewById(R.id.btnMultiBreak);
        btnMultiLunch = (Button) findViewById(R.id.btnMultiLunch);
        btnMultiLogout = (Button) findViewById(R.id.btnMultiLogout);
        btnMultiLogoutAll = (Button) findViewById(R.id.btnMultiLogoutAll);

        btnCustom1 = (Button) findViewById(R.id.btnCustomButton1);
        btnCustom2 = (Button) findViewById(R.id.btnCustomButton2);
        btnCustom3 = (Button) findViewById(R.id.btnCustomButton3);
        btnCustom4 = (Button) findViewById(R.id.btnCustomButton4);
        getSetup();
        getCustomButton();
    }

    /**
     * Reads only the first MsButton row. Each flag column whose text is exactly "0" disables its
     * button, and any other value leaves the button as the layout set it. With an empty table
     * every button stays unchanged, and an SQLiteException only shows a toast.
     */
    public void getSetup() {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // The query runs only when the database file is found on disk.
            File dbFile = getDatabasePath(strNewDBPath);
            if (dbFile.exists())
            {
                String strSQL = "SELECT * FROM MsButton LIMIT 1";
                Cursor c = db.rawQuery(strSQL, null);
                if (c != null)
                {
                    if (c.getCount() > 0)
                    {
                        c.moveToFirst();
                        String strDeductLunch = c.getString(c.getColumnIndex("DeductLunch")).toString();
                        // For example, DeductLunch "0" greys out the group lunch button, while "1"
                        // or "2" leave it usable.
                        if (strDeductLunch.equals("0"))
                        {
                            btnMultiLunch.setEnabled(false);
                        }
                        String strDeductBreak = c.getString(c.getColumnIndex("DeductBreak")).toString();
                        if (strDeductBreak.equals("0"))
                        {
                            btnMultiBreak.setEnabled(false);
                        }
                        String strSingleLogout = c.getString(c.getColumnIndex("SingleLogout")).toString();
                        if (strSingleLogout.equals("0"))
                        {
                            btnMultiLogout.setEnabled(false);
                        }
                        String strLogoutAll = c.getString(c.getColumnIndex("LogoutAll")).toString();
                        if (strLogoutAll.equals("0"))
                        {
                            btnMultiLogoutAll.setEnabled(false);
                        }
                    }
                    c.close();
                }
            }
            db.close();
        }
        catch (SQLiteException e)
        {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies the first CustomButton row to the four custom buttons. Each button gets its caption
     * as text and keeps its key for the click handler. Any visibility value other than "1" hides
     * the button with GONE, which also removes its layout space.
     */
    public void getCustomButton() {
        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            File dbFile = getDatabasePath(strNewDBPath);
            if (dbFile.exists())
            {
                String strSQL = "SELECT * FROM CustomButton LIMIT 1";
                Cursor c = db.rawQuery(strSQL, null);
                if (c != null)
                {
                    if (c.getCount() > 0)
                    {
                        c.moveToFirst();

                        strCaption1 = c.getString(c.getColumnIndex("strBtn1Caption")).toString();
                        strKey1 = c.getString(c.getColumnIndex("strBtn1Key")).toString();
                        String strVisibility1 = c.getString(c.getColumnIndex("bolBtn1Visibility")).toString();
                        btnCustom1.setText(strCaption1);
                        // For example, bolBtn1Visibility "0" hides button 1, yet strCaption1 and
                        // strKey1 are still loaded.
                        if (!strVisibility1.equals("1"))
                        {
                            btnCustom1.setVisibility(View.GONE);
                        }

                        strCaption2 = c.getString(c.getColumnIndex("strBtn2Caption")).toString();
                        strKey2 = c.getString(c.getColumnIndex("strBtn2Key")).toString();
                        String strVisibility2 = c.getString(c.getColumnIndex("bolBtn2Visibility")).toString();
                        btnCustom2.setText(strCaption2);
                        if (!strVisibility2.equals("1"))
                        {
                            btnCustom2.setVisibility(View.GONE);
                        }

                        strCaption3 = c.getString(c.getColumnIndex("strBtn3Caption")).toString();
                        strKey3 = c.getString(c.getColumnIndex("strBtn3Key")).toString();
                        String strVisibility3 = c.getString(c.getColumnIndex("bolBtn3Visibility")).toString();
                        btnCustom3.setText(strCaption3);
                        if (!strVisibility3.equals("1"))
                        {
                            btnCustom3.setVisibility(View.GONE);
                        }

                        strCaption4 = c.getString(c.getColumnIndex("strBtn4Caption")).toString();
                        strKey4 = c.getString(c.getColumnIndex("strBtn4Key")).toString();
                        String strVisibility4 = c.getString(c.getColumnIndex("bolBtn4Visibility")).toString();
                        btnCustom4.setText(strCaption4);
                        if (!strVisibility4.equals("1"))
                        {
                            btnCustom4.setVisibility(View.GONE);
                        }
                    }
                    c.close();
                }
            }
            db.close();
        }
        catch (SQLiteException e)
        {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation using strCaption1; "no" just closes the dialog. "Yes" writes strKey1
     * to RAWDATA, logs a DATALOGS entry with empty badge and profile, returns "2;Data set
     * <caption> successfully" and finishes.
     */
    public void onCustomButton1Click(View v) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you really want to " + strCaption1 + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Calendar myCal = Calendar.getInstance();
                        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                        String myClockTime = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeBreak = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeLunch = sdfTime.format(myCal.getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        String strDate = sdf.format(new Date());
						// Log text time is "MM/dd/yyyy - HH:mm", with the clock part taken from
						// the same Calendar reading as myClockTime, e.g. "... - 14:05".
						String strDateTime = strDate + " - " + myClockTime;
                        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
                        String strOrderDate = sdfOrderDate.format(new Date());
                        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                        String strOrderDateTime = sdfOrderDateTime.format(new Date());
                        String strBadgeID = "";
                        String strProfileID = "";
                        // The custom key becomes the RAWDATA Value, and FormatPendingData later
                        // emits it as "<TimeStamp> AD <key>".
                        long ret = SaveData(strKey1,0);
                        String strMessage = "Data set " + strCaption1 + " successfully";
                        Toast.makeText(ScanMultiNoProfileAdminActivity.this, strMessage, Toast.LENGTH_LONG).show();
                        String strResult;
                        // Code 2 is the same prefix the group-break path returns, so the caller
                        // receives a custom action as code 2 with the message as text.
                        strResult = "2;" + strMessage;
                        String strLogs = strCaption1 + " " + strDateTime;
                        // Count 0 and scan type 5 are the same values the group-break log uses.
                        InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 5, strLogs);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result",strResult);
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Same flow as the first custom button, but with strCaption2 and strKey2.
     */
    public void onCustomButton2Click(View v) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you really want to " + strCaption2 + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Calendar myCal = Calendar.getInstance();
                        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                        String myClockTime = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeBreak = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeLunch = sdfTime.format(myCal.getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        String strDate = sdf.format(new Date());
						String strDateTime = strDate + " - " + myClockTime;
                        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
                        String strOrderDate = sdfOrderDate.format(new Date());
                        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                        String strOrderDateTime = sdfOrderDateTime.format(new Date());
                        String strBadgeID = "";
                        String strProfileID = "";
                        long ret = SaveData(strKey2,0);
                        String strMessage = "Data set " + strCaption2 + " successfully";
                        Toast.makeText(ScanMultiNoProfileAdminActivity.this, strMessage, Toast.LENGTH_LONG).show();
                        String strResult;
                        strResult = "2;" + strMessage;
                        String strLogs = strCaption2 + " " + strDateTime;
                        InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 5, strLogs);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result",strResult);
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Same flow as the first custom button, but with strCaption3 and strKey3.
     */
    public void onCustomButton3Click(View v) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you really want to " + strCaption3 + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Calendar myCal = Calendar.getInstance();
                        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                        String myClockTime = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeBreak = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeLunch = sdfTime.format(myCal.getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        String strDate = sdf.format(new Date());
						String strDateTime = strDate + " - " + myClockTime;
                        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
                        String strOrderDate = sdfOrderDate.format(new Date());
                        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                        String strOrderDateTime = sdfOrderDateTime.format(new Date());
                        String strBadgeID = "";
                        String strProfileID = "";
                        long ret = SaveData(strKey3,0);
                        String strMessage = "Data set " + strCaption3 + " successfully";
                        Toast.makeText(ScanMultiNoProfileAdminActivity.this, strMessage, Toast.LENGTH_LONG).show();
                        String strResult;
                        strResult = "2;" + strMessage;
                        String strLogs = strCaption3 + " " + strDateTime;
                        InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 5, strLogs);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result",strResult);
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Same flow as the first custom button, but with strCaption4 and strKey4.
     */
    public void onCustomButton4Click(View v) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you really want to " + strCaption4 + "?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Calendar myCal = Calendar.getInstance();
                        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                        String myClockTime = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeBreak = sdfTime.format(myCal.getTime());
                        myCal.add(Calendar.MINUTE, 15);
                        String myClockTimeLunch = sdfTime.format(myCal.getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        String strDate = sdf.format(new Date());
						String strDateTime = strDate + " - " + myClockTime;
                        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
                        String strOrderDate = sdfOrderDate.format(new Date());
                        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                        String strOrderDateTime = sdfOrderDateTime.format(new Date());
                        String strBadgeID = "";
                        String strProfileID = "";
                        long ret = SaveData(strKey4,0);
                        String strMessage = "Data set " + strCaption4 + " successfully";
                        Toast.makeText(ScanMultiNoProfileAdminActivity.this, strMessage, Toast.LENGTH_LONG).show();
                        String strResult;
                        strResult = "2;" + strMessage;
                        String strLogs = strCaption4 + " " + strDateTime;
                        InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 5, strLogs);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("result",strResult);
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }
    
	public void ResetScreen() {
		
	}
    
    /**
     * Queues one RAWDATA row per character: "." becomes "00KCAN" and any other character c becomes
     * "0000K" followed by c. For example, "12." writes "0000K1", "0000K2" and "00KCAN" in that
     * order, and an empty string writes nothing. Rows written within the same second share a
     * TimeStamp.
     */
    private void SaveKeypadData (String UseKeypad) {
		int Count;
		String SaveValue;
		
		for (Count=0;Count<UseKeypad.length();Count ++){
			if(UseKeypad.substring(Count,Count + 1).equals(".")){
				SaveValue = "00KCAN";
				SaveData(SaveValue,0);
			}else{ 
				SaveValue = "0000K" + UseKeypad.substring(Count,Count + 1);
				SaveData(SaveValue,0);
			}
		}
	}
    
    /**
     * Returns the telephony device id, which FormatPendingData puts in its header line.
     */
    public String GetSerialID() {
        TelephonyManager tm = (TelephonyManager) getBaseContext()
        .getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId().toString();
    }
    
    /**
     * Builds an upload text from the RAWDATA queue. The header is "H " plus a timestamp, "0 00 "
     * and the device id. Each row with Sent=0 then adds a line "<TimeStamp> AD <Value>". After
     * reading, every RAWDATA row is flagged Sent=1. Any exception is swallowed, and the text built
     * so far is returned, "" if the failure came before the header.
     */
    private String FormatPendingData() {
	  String LineString, RetVal;
	  RetVal= "";
	 	  
      try 
      {
    	  String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
		  SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);  
      	  Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0", null);
      	  Calendar myCal=Calendar.getInstance();
      	  SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
   		  sdf.setCalendar(myCal);
      	  // The "0" appended to the timestamp matches the trailing digit SaveData adds to each row
      	  // stamp.
      	  RetVal="H "+ sdf.format(myCal.getTime()) + "0 " + "00 " + GetSerialID() + "\n";
   		  if (c != null ) {
   			  if  (c.moveToFirst()) {
   				  do {
   					  LineString = c.getString(c.getColumnIndex("TimeStamp")).toString();
   					  LineString = LineString + " AD ";
   	    			  LineString = LineString + c.getString(c.getColumnIndex("Value")).toString();
   					  LineString = LineString + "\n";
   					  RetVal = RetVal + LineString;
   					  } 
   					  
   				  while (c.moveToNext());
   			  }
   		  }
 		  // The update has no WHERE clause, so it flags every row in the table, not only those
 		  // listed above.
 		  db.execSQL ("update RAWDATA set Sent=1");
          db.close();	
      } catch (Exception e) {
    	
      }	
      return (RetVal);	
    }

	/**
	 * Appends one unsent RAWDATA row holding the current timestamp and UseValue. It returns the
	 * new row id from insert, or -1 when insert fails or any exception occurs.
	 */
	private long SaveData(String UseValue, int Offset) {
	  long ret;
	      
      SimpleDateFormat sdf;
	  sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	  Calendar myCalNow = Calendar.getInstance();
	  String myTimeStamp = sdf.format(myCalNow.getTime());
	  // The appended "0" makes the stamp 15 digits, yyyyMMddHHmmss followed by 0.
	  myTimeStamp=myTimeStamp + "0";
	  ret = -1;	  	  
      try 
      {
    	  String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
		  SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);  
		  ContentValues values = new ContentValues();
          values.put("TimeStamp", myTimeStamp);
          values.put("Value", UseValue);
          values.put("Sent", 0);
          ret = db.insert("RAWDATA", null, values);
          db.close();	
      } catch (Exception e) {
    	
      }	
      return (ret);	
	}
	
	/**
	 * Inserts one DATA row for a badge: WorkDate is today as yyyyMMdd, and both StartTime and
	 * EndTime are prmTime. The row also gets the scan type and its group, intMulti 1, a
	 * "yyyy-MM-dd HH:mm:ss" stamp and intUpload 0. Exceptions are caught and kept only in a local
	 * string.
	 */
	private long InsertToDATA(String strEmployeeName, String strBadgeID, int intType, String prmTime) {
		long ret;
			    
        SimpleDateFormat sdf;
	    sdf = new SimpleDateFormat("yyyyMMdd");
	    ret = -1; 
	   
	    String myTimeStamp = sdf.format(new Date());
	    
	    String mTwoNumbers = prmTime;
	    String myClockTime = mTwoNumbers;
		
		SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
		String myDate = sdf3.format(new Date());
		String myClockTime2 = sdfTime2.format(Long.valueOf(new Date().getTime()));
		String strDateTime2 = myDate + " " + myClockTime2;
		
	  // Each pair of scan types shares the group of its first type
	  int intType2;
	  // For example, type 2 maps to group 1, type 4 to group 3 and type 6 to group 5; any other
	  // type, such as 0 or 7, maps to group 0.
	  switch (intType) {
		  case 1:
			  intType2 = 1;
			  break;
		  case 2:
			  intType2 = 1;
			  break;
		  case 3:
			  intType2 = 3;
			  break;
		  case 4:
			  intType2 = 3;
			  break;
		  case 5:
			  intType2 = 5;
			  break;
		  case 6:
			  intType2 = 5;
			  break;
		  default: 
			  intType2 = 0;
	  }
	  
	  try 
      {
    	String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    	SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    	// Badge, dates and types are bound as parameters, while intMulti 1 and intUpload 0 are
    	// literals in the statement.
    	String query = "insert into DATA (BadgeID, WorkDate, StartTime, EndTime, ScanType, ScanTypeGroup, intMulti, strDateTime, intUpload) VALUES("
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "1, "
			+ "?, 0)";
		db.execSQL (query, new Object[] { strBadgeID, myTimeStamp, myClockTime, myClockTime, intType, intType2, strDateTime2 });
		db.close();
	
		switch (intType) {
			default:
				break;
		} 
      } catch (Exception e) {
    	  String strError = e.toString();
      }	
      return (ret);	
    }

    
	/**
	 * Lists the StartTime of today's DATA rows for the badge and scan type, each followed by "; ".
	 * For example, rows at 08:00 and 12:30 give "08:00; 12:30; ". No match or any error gives "".
	 */
	public String checkTimeStatus(String strBadgeID, Integer intType) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dtmTodayDate = sdf.format(new Date());
		int Count = 0;
		String strStatus = "";
		try {
			String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
			SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
			// The type is spliced into the SQL text while badge and date are bound; a null intType
			// produces "ScanType = null", which matches no row.
			String strSQL = "SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanType = " + intType + " ";
			Cursor c = db.rawQuery(strSQL, new String[] { strBadgeID, dtmTodayDate });
			if (c != null ) {
			  if  (c.moveToFirst()) {
				do {
					strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";
					Count++;
				} while (c.moveToNext());
			  }
			} else {
				strStatus = "";
			}
			db.close();	
        } catch (Exception e) {}
		return (strStatus);
    }
	
	/**
	 * Same lookup on ScanTypeGroup, prefixed by the row count and a comma. For example, two rows
	 * give "2,08:00; 12:30; " and none gives "0,". After an error partway through, the count
	 * covers only the rows already read.
	 */
	public String checkTimeGroupStatus(String strBadgeID, Integer intType) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String dtmTodayDate = sdf.format(new Date());
		int Count = 0;
		String strStatus = "";
		try {
			String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
			SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
			String strSQL = "SELECT * FROM DATA WHERE BadgeID = ? AND WorkDate = ? AND ScanTypeGroup = " + intType + " ";
			Cursor c = db.rawQuery(strSQL, new String[] { strBadgeID, dtmTodayDate });
			if (c != null ) {
			  if  (c.moveToFirst()) {
				do {
					strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";
					Count++;
				} while (c.moveToNext());
			  }
			} else {
				strStatus = "";
			}
			db.close();	
        } catch (Exception e) {}
		return (String.valueOf(Count) + "," + strStatus);
    }
	
	/**
	 * Confirms, then runs the group lunch path (LunchBreakBabey with 1); "no" does nothing.
	 */
	public void onLunchClick(View v) {
		new AlertDialog.Builder(this)
        .setTitle("Confirmation")
        .setMessage("Do you really want to lunch?")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	LunchBreakBabey(1);
			}})
         .setNegativeButton(android.R.string.no, null).show();
	}
	
	/**
	 * Confirms, then runs the group break path (LunchBreakBabey with 2).
	 */
	public void onBreakClick(View v) {
		new AlertDialog.Builder(this)
        .setTitle("Confirmation")
        .setMessage("Do you really want to break?")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	LunchBreakBabey(2);
			}})
         .setNegativeButton(android.R.string.no, null).show();
	}
	
	/**
	 * Starts the badge scan screen for a single logout with an empty profile; request code 3 makes
	 * onActivityResult play the logout sound.
	 */
	public void onLogoutClick(View v){
		Intent intent = new Intent(this, ScanBadgeActivity.class);
		intent.putExtra("EXTRA_TYPE", "Logout");
		intent.putExtra("EXTRA_PROFILE", "");
    	startActivityForResult(intent, 3);
	}


    /**
     * The four single lunch/break launches differ only in the EXTRA_TYPE text and request codes 5
     * to 8, all of which onActivityResult answers with the logout sound.
     */
    public void onSingleStartLunchClick(View v) {
        Intent intent = new Intent(this, ScanBadgeActivity.class);
        intent.putExtra("EXTRA_TYPE", "Lunch");
        intent.putExtra("EXTRA_PROFILE", "");
        startActivityForResult(intent, 5);
    }

    public void onSingleEndLunchClick(View v) {
        Intent intent = new Intent(this, ScanBadgeActivity.class);
        intent.putExtra("EXTRA_TYPE", "EndLunch");
        intent.putExtra("EXTRA_PROFILE", "");
        startActivityForResult(intent, 6);
    }

    public void onSingleStartBreakClick(View v) {
        Intent intent = new Intent(this, ScanBadgeActivity.class);
        intent.putExtra("EXTRA_TYPE", "Break");
        intent.putExtra("EXTRA_PROFILE", "");
        startActivityForResult(intent, 7);
    }

    public void onSingleEndBreakClick(View v) {
        Intent intent = new Intent(this, ScanBadgeActivity.class);
        intent.putExtra("EXTRA_TYPE", "EndBreak");
        intent.putExtra("EXTRA_PROFILE", "");
        startActivityForResult(intent, 8);
    }

	/**
	 * Confirms before LogOutAll, because that path closes the open daily rows of every badge for
	 * today.
	 */
	public void onLogoutAllClick(View v) {
		new AlertDialog.Builder(this)
        .setTitle("Confirmation")
        .setMessage("Do you really want to log out all data?")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	LogOutAll();
			}})
         .setNegativeButton(android.R.string.no, null).show();
	}
	
	/**
	 * Group logout: queues a "LOGOUT" RAWDATA row and shows the time. It sets the "strProfileID"
	 * preference to "" and plays the logout sound. It then logs scan type 2, closes today's open
	 * DATADAILY rows, returns "4;<MM/dd/yyyy - HH:mm>" and finishes.
	 */
	public void LogOutAll() {
		SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
		String myClockTime = sdfTime.format(Long.valueOf(new Date().getTime()));
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String strDate = sdf.format(new Date());
		String strDateTime = strDate + " - " + myClockTime;
		SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
		String strOrderDate = sdfOrderDate.format(new Date());
		SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
		String strOrderDateTime = sdfOrderDateTime.format(new Date());
		String strBadgeID = "";
		String strProfileID = "";
		
		long ret = SaveData("LOGOUT",0);
		String strMessage = "Data scan out successfully";
		Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();
		// The label is set just before finish, so it shows only until the activity closes.
		txtLogoutAll.setText(myClockTime);

        WinFunction.setPreference(this, "strProfileID", "");
        mpLogout.start();
        String strLogs = "Logout All " + strDateTime;
        InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 2, strLogs);

        // Type "7" sets EndScan to this HH:mm on every row of today whose EndScan is still empty,
        // regardless of badge.
        InsertToDailyData("", "7", strOrderDate, strDate, myClockTime, "");

        String strResult;
        strResult = "4;" + strDateTime;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",strResult);
        setResult(RESULT_OK,returnIntent);
        finish();
	}
	
	/**
	 * Group lunch when intTipe is 1, group break for any other value. The planned end is 15
	 * minutes after now for a break and 30 minutes for lunch, both taken from one Calendar. For
	 * example, at 11:50 the break end is 12:05 and the lunch end is 12:20. At 23:50 they roll over
	 * to 00:05 and 00:20, because only HH:mm is kept.
	 */
	public void LunchBreakBabey(int intTipe){
		Calendar myCal = Calendar.getInstance();
		SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
		String myClockTime = sdfTime.format(myCal.getTime());
		myCal.add(Calendar.MINUTE, 15);
        String myClockTimeBreak = sdfTime.format(myCal.getTime());
        myCal.add(Calendar.MINUTE, 15);
		String myClockTimeLunch = sdfTime.format(myCal.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String strDate = sdf.format(new Date());
		String strDateTime = strDate + " - " + myClockTime;
		SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
		String strOrderDate = sdfOrderDate.format(new Date());
		SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
		String strOrderDateTime = sdfOrderDateTime.format(new Date());
		long ret;
		String strBadgeID = "";
		String strProfileID = "";
		String strTipe;
		// The RAWDATA value is "GLUNCH" for lunch and "GBREAK" for break.
		if (intTipe==1){
			ret = SaveData("GLUNCH",0);
			strTipe = "lunch";
		}else {
			ret = SaveData("GBREAK",0);
			strTipe = "break";
        }
		
		String strMessage = "Data set " + strTipe + " successfully";				
		Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show();

		String strResult;
		// Lunch returns code 1, logs scan type 3 and fills the daily rows through type "8". Break
		// returns code 2, logs scan type 5 and uses type "9".
		if (intTipe==1){
			txtLunch.setText(myClockTime);
			strResult = "1;" + strDateTime;
			String strLogs = "Lunch " + strDateTime;
            InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 3, strLogs);

            InsertToDailyData("", "8", strOrderDate, strDate, myClockTime, myClockTimeLunch);
		}else {
			txtBreak.setText(myClockTime);
			strResult = "2;" + strDateTime;
			String strLogs = "Break " + strDateTime;
            InsertToLogData(strBadgeID, strProfileID, 0, strOrderDate, strOrderDateTime, strDate, myClockTime, 5, strLogs);

            InsertToDailyData("", "9", strOrderDate, strDate, myClockTime, myClockTimeBreak);
		}
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",strResult);
        setResult(RESULT_OK,returnIntent);
        finish();
	}

    /**
     * Appends one DATALOGS row with the given fields, plus a "yyyy-MM-dd HH:mm:ss" stamp of the
     * moment of insertion and intUpload 0. Any exception is caught and dropped, so callers
     * continue as if the log was written.
     */
    private void InsertToLogData(String prmBadgeID, String prmProfileID, int prmCount, String prmStrDate, String prmStrDateTime, String prmDtmDate, String prmDtmTime, int prmScanType, String prmLogTeks) {
        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTime2 = new SimpleDateFormat("HH:mm:ss");
            String strDate2 = sdf3.format(new Date());
            String myClockTime2 = sdfTime2.format(Long.valueOf(new Date().getTime()));
            String strDateTime2 = strDate2 + " " + myClockTime2;

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String query = "insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES("
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, 0)";
            db.execSQL(query, new Object[] { prmBadgeID, prmProfileID, prmCount, prmStrDate, prmStrDateTime, prmDtmDate, prmDtmTime, prmScanType, prmLogTeks, strDateTime2 });
            db.close();
        } catch (Exception e) {
            String ee = e.toString();
        }
    }

    /**
     * Applies one attendance event to DATADAILY, chosen by prmTypeID. "1" inserts a new row with
     * StartScan set and the other times blank. "2" to "6" update only the badge's open row for the
     * date (EndScan still ''). "7" to "9" update every open row of the date. An unknown id runs no
     * statement, and errors show a "Scan not saved" toast.
     */
    private void InsertToDailyData(String prmBadgeID, String prmTypeID, String prmStrDate, String prmDtmDate, String prmStrTime, String prmStrTimeLunchBreak) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String query;
            // prmStrDate is the yyyyMMdd day used for matching, and prmDtmDate is the MM/dd/yyyy
            // form stored alongside it.
            if (prmTypeID.equals("1")){//StartSCAN
                query = "insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch) VALUES("
                    + "?, "
                    + "?, "
                    + "?, "
                    + "?"
                    + ", '', '', '', '', '')";
                db.execSQL(query, new Object[] { prmBadgeID, prmStrDate, prmDtmDate, prmStrTime });
            }else if (prmTypeID.equals("2")){//EndSCAN
                // Filtering on EndScan = '' means a second end-scan the same day finds no open row
                // and changes nothing.
                query = "UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmBadgeID, prmStrDate });
            }else if (prmTypeID.equals("3")){//StartBreak
                query = "UPDATE DATADAILY SET StartBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmBadgeID, prmStrDate });
            }else if (prmTypeID.equals("4")){//EndBreak
                query = "UPDATE DATADAILY SET EndBreak = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmBadgeID, prmStrDate });
            }else if (prmTypeID.equals("5")){//StartLunch
                query = "UPDATE DATADAILY SET StartLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmBadgeID, prmStrDate });
            }else if (prmTypeID.equals("6")){//EndLunch
                query = "UPDATE DATADAILY SET EndLunch = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmBadgeID, prmStrDate });
            }else if (prmTypeID.equals("7")){//LogoutAll
                // No BadgeID condition, so one logout-all closes the open rows of all badges for
                // that date.
                query = "UPDATE DATADAILY SET EndScan = ? WHERE strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmStrDate });
            }else if (prmTypeID.equals("8")){//StartLunchAll
                // The start time is overwritten on every open row, but the end time is set only
                // where EndLunch is still blank. For example, with open rows A (EndLunch '') and B
                // (EndLunch '12:20'), a group lunch at 13:00 ending 13:30 gives both rows
                // StartLunch 13:00, sets A's EndLunch to 13:30 and keeps B's at 12:20.
                query = "UPDATE DATADAILY SET StartLunch = ? WHERE strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmStrDate });
                query = "UPDATE DATADAILY SET EndLunch = ? WHERE strDate = ? AND EndScan = '' AND EndLunch = ''";
                db.execSQL(query, new Object[] { prmStrTimeLunchBreak, prmStrDate });
            }else if (prmTypeID.equals("9")){//StartBreakAll
                // Same two-step rule as group lunch, using the break columns and the 15-minute end
                // time.
                query = "UPDATE DATADAILY SET StartBreak = ? WHERE strDate = ? AND EndScan = ''";
                db.execSQL(query, new Object[] { prmStrTime, prmStrDate });
                query = "UPDATE DATADAILY SET EndBreak = ? WHERE strDate = ? AND EndScan = '' AND EndBreak = ''";
                db.execSQL(query, new Object[] { prmStrTimeLunchBreak, prmStrDate });
            }
            db.close();
        } catch (Exception e) {
            Toast.makeText(this, "Scan not saved: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
