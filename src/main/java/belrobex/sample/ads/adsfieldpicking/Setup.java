package belrobex.sample.ads.adsfieldpicking;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import android.graphics.Color;
import android.text.InputType;
import android.media.MediaScannerConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.os.AsyncTask;
import org.json.JSONObject;

public class Setup extends AppCompatActivity  {

    Button btnDownload;
    String[] m_Levels;
    RadioGroup rgSetup;
    RadioGroup rgSync;
    Spinner spinnerHourlyRateELement;
    Spinner spinnerOnlineFolder;
    Spinner spinnerPieceRateELement;
    Spinner spinnerPrinterList;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private static String ONBOARDLOCATION  = "/storage/sdcard0/";
    private static String DBPath ="ADSBelroBex/";
    private static String DBFILE ="ADSBelroBexDB";
    private int intLevelProfile=0;

    String strFileName ="";

    String strSuperAdmin="";

    String lastCharEndTime ="";
    String lastCharStartTime ="";

    String strDefaultLanguage ="1";

    ActivityLog objActivityLog = new ActivityLog(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setup);

            // Locks this screen to portrait orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Bundle extras;

            // strSuperAdmin becomes "1" only when the trimmed extra matches that exact string. If
            // the extra holds no string, trim() throws NullPointerException and the catch in
            // onCreate shows it.
            if (getIntent().hasExtra("EXTRA_PASSWORD")) {
                extras = getIntent().getExtras();
                String SentUser = extras.getString("EXTRA_PASSWORD");
                SentUser = SentUser.trim();

                if (SentUser.equals("SUPER_ADMIN_PASSWORD"))
                    strSuperAdmin="1";

            }

            rgSetup=(RadioGroup)findViewById(R.id.rdGroupOption);
            rgSync=(RadioGroup)findViewById(R.id.rdSyncOption);


            btnDownload=(Button)findViewById(R.id.btnDownload);

            // The order matters: getSetup fills the form before initData and SetLanguage run, and
            // the log entry is written last. If any step throws, the catch skips the steps after
            // it.
            populateSpinner();

            getSetup();

            initData();

            SetLanguage();

            SaveSetupLogs("Admin - Entering Setup Screen");

        }
        catch(Exception ex)
        {
            // Any exception from the setup steps ends here and only shows a toast, so the screen
            // can open half filled.
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void SetLanguage()
    {
        // Replaces the default "1" with the stored option.
        strDefaultLanguage=GetOption("DefaultLanguage");

        if (strDefaultLanguage.equals("2"))
        {

        }
    }


    public void initData() {

        Button btnSetupDeleteDatabase = (Button) findViewById(R.id.btnSetupDeleteDatabase);
        Button btnDownload25 = (Button) findViewById(R.id.btnDownload25);

        if (!strSuperAdmin.equals("1")) {
            btnSetupDeleteDatabase.setVisibility(View.GONE);
            btnDownload25.setVisibility(View.GONE);
        }
        else
        {
            btnSetupDeleteDatabase.setVisibility(View.GONE);
            btnDownload25.setVisibility(View.GONE);
        }

    }

    /**
     * These are the defaults shown when SETUP has no row: counts "0", an empty badge and file
     * name, and single login checked. The user-mode radio group is not reset here.
     */
    public void initValue() {
        EditText txtSetupDefaultBadgeNo = (EditText) findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak = (EditText) findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak = (EditText) findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch = (EditText) findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery = (EditText) findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) findViewById(R.id.txtSetupCountUploadEvery);

        EditText txtSetupFilename = (EditText) findViewById(R.id.txtSetupFilename);

        CheckBox chkUseKeyList = (CheckBox) findViewById(R.id.chkUseKeylist);
        CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);

        EditText txtSetupLimitTime = (EditText) findViewById(R.id.txtSetupLimitTime);

        txtSetupDefaultBadgeNo.setText("");
        txtSetupCountFirstBreak.setText("0");
        txtSetupCountSecondBreak.setText("0");
        txtSetupCountLunch.setText("0");
        txtSetupCountCheckingEvery.setText("0");
        txtSetupCountUploadEvery.setText("0");

        chkUseKeyList.setChecked(false);

        chkUseProfileSingleLogin.setChecked(true);

        txtSetupFilename.setText("");


        txtSetupLimitTime.setText("0");


    }

    /**
     * Loads the first SETUP row into the form and then loads the parameters. Each DB failure shows
     * the same "re-create database" toast and stops the method.
     */
    public void getSetup() {

        SQLiteDatabase db;
        EditText txtSetupDefaultBadgeNo = (EditText) findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak = (EditText) findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak = (EditText) findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch = (EditText) findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery = (EditText) findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) findViewById(R.id.txtSetupCountUploadEvery);

        EditText txtSetupFilename = (EditText) findViewById(R.id.txtSetupFilename);

        CheckBox chkUseKeyList = (CheckBox) findViewById(R.id.chkUseKeylist);

        EditText txtSetupLimitTime = (EditText) findViewById(R.id.txtSetupLimitTime);

        int intSetupIsGroup = 0;
        String strUseKeyList = "";
        String strSetupCountCheckingEvery = "";
        String strSetupCountSecondBreak = "";
        String strSetupCountFirstBreak = "";
        String strSetupCountLunch = "";
        String strSetupDefaultBadgeNo = "0";
        String strSetupCountUploadEvery = "";

        // This local shadows the field of the same name, so the field strFileName keeps "" after
        // loading.
        String strFileName = "";
        String strLimitTime = "0";

        boolean bSetupFound = false;


        try {
            // The file lives under the external storage root, e.g.
            // "<external>/ADSBelroBex/ADSBelroBexDB". saveSetup builds the same path and
            // must stay in step with this one.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            File dbFile = getDatabasePath( strNewDBPath);
            if (!dbFile.exists()) {
                return;
            }


            // A missing SETUP table throws SQLiteException here; the catch then returns before
            // getParameter, so parameters are not loaded either.
            Cursor c = db.rawQuery("SELECT * FROM SETUP LIMIT 1", null);

            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                // A NULL column makes getString return null, and toString() then throws
                // NullPointerException. The SQLiteException catch below does not take that, so it
                // reaches the catch in onCreate.
                strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                strSetupCountUploadEvery = "0";

                // getColumnIndex returns -1 when the table lacks this column, so a schema without
                // intCountUploadTime keeps "0" instead of failing.
                if (c.getColumnIndex("intCountUploadTime") != -1) {
                    strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                }
                intSetupIsGroup = c.getInt(c.getColumnIndex("intSetupIsGroup"));
                strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();

                bSetupFound = true;

            } else {
                // no setup row yet: show defaults, parameters are still loaded below
                initValue();
            }

        } catch (SQLiteException se) {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
            return;
        }


        if (bSetupFound) {
            RadioButton rdSingleUser;
            RadioButton rdMultiUser;
            RadioButton rdMultiUserGroup;
            RadioButton rdMultiUserNoProfile;
            RadioButton rdMultiUserMultiPack;
            RadioButton rdTeamCredit;

            try {
                txtSetupDefaultBadgeNo.setText(strSetupDefaultBadgeNo);
                txtSetupCountFirstBreak.setText(strSetupCountFirstBreak);
                txtSetupCountSecondBreak.setText(strSetupCountSecondBreak);
                txtSetupCountLunch.setText(strSetupCountLunch);
                txtSetupCountCheckingEvery.setText(strSetupCountCheckingEvery);
                txtSetupCountUploadEvery.setText(strSetupCountUploadEvery);

                txtSetupFilename.setText(strFileName);

                txtSetupLimitTime.setText(strLimitTime);


                rdSingleUser = (RadioButton) findViewById(R.id.rdSingleUser);
                rdMultiUser = (RadioButton) findViewById(R.id.rdMultiUser);
                rdMultiUserGroup = (RadioButton) findViewById(R.id.rdMultiUserGroup);
                rdMultiUserNoProfile = (RadioButton) findViewById(R.id.rdMultiUserNoProfile);
                rdMultiUserMultiPack = (RadioButton) findViewById(R.id.rdMultiUserMultiPack);
                rdTeamCredit = (RadioButton) findViewById(R.id.rdTeamCredit);


            }
            catch (SQLiteException se)
            {
                Toast.makeText( this,  "Please re-create database", Toast.LENGTH_LONG).show();
                return;
            }


            try {

                // Codes 1..6 pick the user-mode radio button; 0 or any other value leaves the
                // group as the layout set it. saveSetup writes the same codes back, so change both
                // together.
                if (intSetupIsGroup == 1) {
                    rdSingleUser.setChecked(true);
                } else if (intSetupIsGroup == 2) {
                    rdMultiUser.setChecked(true);
                } else if (intSetupIsGroup == 3) {
                    rdMultiUserGroup.setChecked(true);
                } else if (intSetupIsGroup == 4) {
                    rdMultiUserNoProfile.setChecked(true);
                } else if (intSetupIsGroup == 5) {
                    rdMultiUserMultiPack.setChecked(true);
                } else if (intSetupIsGroup == 6) {
                    rdTeamCredit.setChecked(true);
                }
            }
            catch (SQLiteException se)
            {
                Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
                return;
            }
            try {

                if (strUseKeyList.equals("1"))
                    chkUseKeyList.setChecked(true);
                else
                    chkUseKeyList.setChecked(false);
            }
            catch (SQLiteException se)
            {
                Toast.makeText( this,  "Please re-create database", Toast.LENGTH_LONG).show();
                return;
            }
        }


        // Runs whether or not a setup row was found, so parameters load even on a fresh table.
        try {

            getParameter();

        }
        catch (SQLiteException se)
        {
            Toast.makeText( this,  "Please re-create database", Toast.LENGTH_LONG).show();
            return;
        }

    }

    /**
     * Reads the form and writes it to SETUP, then calls setParameter. SQLiteException is not
     * caught in this method, so it goes to the caller.
     */
    public void saveSetup() {

        SQLiteDatabase db;
        EditText txtSetupDefaultBadgeNo = (EditText) findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak = (EditText) findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak = (EditText) findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch = (EditText) findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery = (EditText) findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) findViewById(R.id.txtSetupFilename);


        CheckBox chkUseKeyList = (CheckBox) findViewById(R.id.chkUseKeylist);

        EditText txtSetupLimitTime = (EditText) findViewById(R.id.txtSetupLimitTime);


        EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);

        String strSyncFolderName = txtOnlineFolder.getText().toString();

        int intSetupIsGroup = 0;
        String strUseKeyList = "";
        String strSetupCountCheckingEvery = "";
        String strSetupCountSecondBreak = "";
        String strSetupCountFirstBreak = "";
        String strSetupCountLunch = "";
        String strSetupDefaultBadgeNo = "";
        String strSetupCountUploadEvery = "";
        // This local shadows the field strFileName as well; saving does not change the field.
        String strFileName = "";
        String strLimitTime = "";

        strSetupDefaultBadgeNo = txtSetupDefaultBadgeNo.getText().toString();
        strSetupCountFirstBreak = txtSetupCountFirstBreak.getText().toString();
        strSetupCountSecondBreak = txtSetupCountSecondBreak.getText().toString();
        strSetupCountLunch = txtSetupCountLunch.getText().toString();
        strSetupCountCheckingEvery = txtSetupCountCheckingEvery.getText().toString();
        strSetupCountUploadEvery = txtSetupCountUploadEvery.getText().toString();

        strFileName = txtSetupFilename.getText().toString();

        strLimitTime = txtSetupLimitTime.getText().toString();


        RadioButton rdSingleUser = (RadioButton) findViewById(R.id.rdSingleUser);
        RadioButton rdMultiUser = (RadioButton) findViewById(R.id.rdMultiUser);
        RadioButton rdMultiUserGroup = (RadioButton) findViewById(R.id.rdMultiUserGroup);
        RadioButton rdMultiUserNoProfile = (RadioButton) findViewById(R.id.rdMultiUserNoProfile);
        RadioButton rdMultiUserMultiPack = (RadioButton) findViewById(R.id.rdMultiUserMultiPack);
        RadioButton rdTeamCredit = (RadioButton) findViewById(R.id.rdTeamCredit);


        // Must mirror the 1..6 mapping in getSetup. With no button checked the value stays 0, and
        // if more than one were checked the last test would win.
        if (rdSingleUser.isChecked()) {
            intSetupIsGroup = 1;
        }
        if (rdMultiUser.isChecked()) {
            intSetupIsGroup = 2;
        }
        if (rdMultiUserGroup.isChecked()) {
            intSetupIsGroup = 3;
        }
        if (rdMultiUserNoProfile.isChecked()) {
            intSetupIsGroup = 4;
        }
        if (rdMultiUserMultiPack.isChecked()) {
            intSetupIsGroup = 5;
        }
        if (rdTeamCredit.isChecked()) {
            intSetupIsGroup = 6;
        }

        // Stored as "1" or "0", which getSetup reads back, where only "1" checks the box.
        if (chkUseKeyList.isChecked())
            strUseKeyList = "1";
        else
            strUseKeyList = "0";

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        // Only the row count is checked; the row itself is not read.
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        boolean bFound = false;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();

            // The UPDATE has no WHERE clause, so every row in SETUP gets the form values, while
            // getSetup only reads the first row.
            String strQuery = "update SETUP SET strSetupDefaultBadgeNo = ?";
            strQuery += " ,intCountFirstBreak = ?";
            strQuery += " ,intCountSecondBreak = ?";
            strQuery += " ,intCountLunch = ?";
            strQuery += " ,intCountCheckingTime = ?";
            strQuery += " ,intCountUploadTime = ?";
            // intSetupIsGroup is joined into the SQL as an int, so it has no placeholder; the
            // bound array must list the other nine values in exactly the order of the nine ?
            // marks.
            strQuery += " ,intSetupIsGroup = " + intSetupIsGroup;
            strQuery += " ,strUseKeyList = ?";
            strQuery += " ,strFileName = ?";
            strQuery += " ,LimitTime = ?";

            db.execSQL(strQuery, new Object[]{
                    strSetupDefaultBadgeNo,
                    strSetupCountFirstBreak,
                    strSetupCountSecondBreak,
                    strSetupCountLunch,
                    strSetupCountCheckingEvery,
                    strSetupCountUploadEvery,
                    strUseKeyList,
                    strFileName,
                    strLimitTime});
            bFound = true;
        }

        if (bFound == false) {
            String strSetupQuery = "insert into SETUP (strSetupDefaultBadgeNo, intSetupIsGroup, intCountFirstBreak, intCountSecondBreak, intCountLunch, intCountCheckingTime, intCountUploadTime, strUseKeyList, strFileName, LimitTime) VALUES(?,?,?,?,?,?,?,?,?,?)";
            db.execSQL(strSetupQuery, new Object[]{strSetupDefaultBadgeNo, intSetupIsGroup, strSetupCountFirstBreak, strSetupCountSecondBreak, strSetupCountLunch, strSetupCountCheckingEvery, strSetupCountUploadEvery, strUseKeyList, strFileName, strLimitTime});
        }
        // The database is closed before setParameter runs.
        db.close();


        setParameter();

        String android_id = "0";
        // If the secure setting returns null, android_id becomes null and the "0" above is lost.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        RadioButton rdSyncRaw = (RadioButton) findViewById(R.id.rdSyncRaw);
        RadioButton rdSyncRawPost = (RadioButton) findViewById(R.id.rdSyncRawPost);


        if (rdSyncRaw.isChecked())
        {

        }

        if (rdSyncRawPost.isChecked())
        {

        }

        Toast.makeText(this, "Data has been saved successfully", Toast.LENGTH_LONG).show();


    }



    // ---- from Setup.2.java ----
    /**
     * Admin setup screen. Every database action here opens the same file on external storage, built
     * from DBPath and DBFILE, rather than the app's private database directory.
     */

    /**
     * Must keep its trailing slash, because DBFILE is appended directly to it when building the
     * database path.
     */
    /**
     * Order matters. Local setup is saved before it is sent to the server. The scan screen is then
     * brought forward with CLEAR_TOP so the screens above it, this one included, are removed. It
     * receives "CLOSE" as its EXTRA_PARAM.
     */
    public void onSave(View v)
    {
        objActivityLog.insert("Setup - Button Save Click");
        SaveSetupLogs("Admin - Save Data");
        saveSetup();
        saveSetupNewToServer();
        Intent intent = new Intent(this, ScanSingleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_PARAM", "CLOSE");
        startActivity(intent);
        finish();
    }
    public void onCancel(View v)
    {
        finish();
    }
    public void onAddWifi(View v)
    {
        WifiManager wifi;
        wifi=(WifiManager)getSystemService(WIFI_SERVICE);
        WifiConfiguration wc = new WifiConfiguration();
        // WifiConfiguration expects the SSID and key wrapped in double quotes. Without the quotes
        // they are read as raw or hex values.
        wc.SSID = "\"Example office\"";
        wc.preSharedKey  = "\"WIFI_PASSWORD\"";
        // Marked hidden so the device probes for this network even when it is not broadcast.
        wc.hiddenSSID = true;
        wc.status = WifiConfiguration.Status.ENABLED;
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        // addNetwork returns -1 on failure. Passing true to enableNetwork also disables the other
        // configured networks so this one is preferred.
        int res = wifi.addNetwork(wc);
        if (res != -1) {
            wifi.enableNetwork(res, true);
        }
    }
    public void onSync(View v)
    {
        Intent i = getIntent();
        // Result code 99 returns the launching intent unchanged. The caller decides what a sync
        // means.
        setResult(99, i);
        finish();
    }
    public void onDropDatabase(View v)
    {
        Intent intent = new Intent(this, AskPasswordDatabaseDrop.class);
        // The password screen's result comes back under request code 77. Keep the code matching
        // whatever handles that result.
        startActivityForResult(intent,77);
    }
    public void onUploadDatabase(View v)
    {
        objActivityLog.insert("Setup - Button Setup Upload Database Click");
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMddHHmmss");
        String strOrderDate = sdfOrderDate.format(new Date());

        // Name is serial + "_" + a 24-hour timestamp, so a time of 14:05:09 ends the name in
        // "140509".
        String strFilename = GetSerialID() + "_" + strOrderDate;

        uploadDatabaseToServer(strFilename, Uri.fromFile(new File(strNewDBPath)));
    }
    private void uploadDatabaseToServer(final String prmFileName, final Uri prmUrlFile)
    {
        String url = "https://upload.example/zInterface/adsfp_uploaddatabase.aspx";
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {

            @Override
            public void onResponse(NetworkResponse response) {
                // Decoded with the platform default charset. Success is decided only by "SUCCESS"
                // appearing anywhere in the body.
                String s = new String(response.data);
                try{
                    if (s.contains("SUCCESS")) {
                        Toast.makeText(Setup.this, "Database has been uploaded successfully!", Toast.LENGTH_LONG).show();
                        Log.i("Messsage", "");
                    } else {
                        Toast.makeText(Setup.this, "Uploading database failed!", Toast.LENGTH_LONG).show();
                        Log.i("Unexpected", "");
                    }
                }catch (Exception npE){
                    npE.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are only logged, so the user sees no toast on
                        // this path.
                        Log.i("Error", "");
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as the form field the server uses to name the stored file.
                params.put("strFileName", prmFileName);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The whole database file goes under the part name "employee", with the generated
                // name as its file name. The file is read fully into memory when the request body
                // is built.
                params.put("employee", new DataPart(prmFileName, getByteArray(prmUrlFile), "application/*"));
                return params;
            }
        };

        //adding the request to volley
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(multipartRequest);
    }
    /**
     * Reads the file in 1024-byte chunks. If a read fails partway, the bytes read so far are
     * returned.
     */
    public byte[] getByteArray(Uri uri) {

        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            File file=new File(uri.getPath());
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        byte[] buf = new byte[1024];
        int n;
        try {
            while (-1 != (n = fis.read(buf)))
                baos.write(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baos.toByteArray();
    }
    public void DropDatabase()
    {
        String strPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        String strDestDir = Environment.getExternalStorageDirectory() + "/" + DBPath + "/Backup";
        File src = new File(strPath);
        String strNewFile;
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());

        strNewFile = DBFILE + strOrderDateTime;

        File dst = new File(strDestDir, strNewFile);

        // Back up the database before dropping it; a failed backup does not stop the drop
        try {
            copyFileBU(src, dst);
        }catch (Exception ex1)
        {

        }

        // The delete runs only after the backup attempt. StartDB and getSetup run only after the
        // file is gone.
        deleteDatabase(strPath);

        StartDB(this);
        getSetup();
    }
    public void onButtonNFCClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup NFC Click");
        Intent i = new Intent(this, NFCSetupActivity.class);
        startActivity(i);
    }
    public void onUnflagSignatureDataClick(View v)
    {
        objActivityLog.insert("Setup - Unflag Signature Data");
        Intent i = new Intent(this, UnflagSignatureDataActivity.class);
        startActivity(i);
    }
    /**
     * True only when RAWDATA holds at least one row with Sent=0. Any failure, such as a missing
     * table, yields false.
     */
    public boolean bolDataExist(){
        String strNewDBPath;
        boolean bolIsExist = false;
        try{
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // Creates an empty database file at this path if none exists.
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            Cursor c=db.rawQuery("select * from RAWDATA WHERE Sent=0", null);
            if (c!=null){
                if (c.getCount() > 0){
                    bolIsExist = true;
                }
            }
            db.close();
        }
        catch (Exception ex1){
        }
        return bolIsExist;
    }
    public void onButtonDownloadClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Download Installer Click");
        // While unsent rows remain, RetrieveData(1) runs instead of the installer download.
        if (bolDataExist()){
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            // EXTRA_PARAM selects which installer DownloadAPK fetches: "STANDARD" here, "V25" in
            // the other handler.
            i.putExtra("EXTRA_PARAM", "STANDARD");
            startActivity(i);
        }
    }
    public void onButtonDownload25Click(View v)
    {
        if (bolDataExist()){
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            i.putExtra("EXTRA_PARAM", "V25");
            startActivity(i);
        }
    }
    public void onButtonResyncClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Resync Data Click");
        Intent i = new Intent(this, ResyncActivity.class);
        startActivity(i);
    }
    public void onButtonSetupCrewClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Crew Click");
        Intent i = new Intent(this, SetupCrewActivity.class);
        startActivity(i);
    }
    public void onButtonSetupForemanClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Foreman Click");
        Intent i = new Intent(this, SetupForemanActivity.class);
        startActivity(i);
    }
    public void onSetupButtonClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Admin Click");
        Intent i = new Intent(this, SetupButtons.class);
        startActivity(i);
    }
    public void onButtonClearDataClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Clear Data Click");
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure to clear data ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ClearData();
                    }})
                .setNegativeButton(android.R.string.no, null).show();

    }
    public void onButtonClearJSONDataClick(View v)
    {
        objActivityLog.insert("Setup - Button Setup Clear JSON Data Click");
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure to clear unprocessed json data ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ClearJSONData();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }
    /**
     * Deletes run one by one with no transaction. If one throws, the tables already emptied stay
     * empty, the preference is left untouched, and the exception message is shown instead.
     */
    private void ClearJSONData(){
        String strNewDBPath;
        try {
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);

            String  strSQL;
            strSQL = "DELETE FROM MsTempJson";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTempJsonProcess";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsHistoryJson";
            db.execSQL(strSQL);
            db.close();
            // strProfileID is reset only after every delete has succeeded.
            WinFunction.setPreference(this, "strProfileID", "");
            Toast.makeText(this, "All data has been cleared!", Toast.LENGTH_LONG).show();
        }
        catch(Exception e)
        {
            String Temp;
            Temp = e.getMessage();
            Toast.makeText(this,Temp,Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same rules as ClearJSONData. Each DELETE commits on its own, so a failure on any table
     * leaves every earlier table empty and every later one intact.
     */
    private void ClearData(){
        String strNewDBPath;
        try {
            strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE,null);
            String  strSQL;
            strSQL = "DELETE FROM BADGES";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATA";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM RAWDATA";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATACOUNTS";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATACOUNTSPROFILE";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATALOGS";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATADAILY";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM GPS";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTeamDetail";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTempJson";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTempTeamDetail";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsHistoryJson";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTicketNew";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTicketAssignNew";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM PROFILES";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsProfile";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsProfileAll";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsProfileSync";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MAPPINGPROFILE";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MAPPINGLEVELNEW";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsEmployee";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MultiPackCountTemp";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MultiPackCountTeamTemp";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsSequence";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsSetupCrew";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsSetupForeman";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsProfileElement";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsMirror";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTeam";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsTeamDetail";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM DATACOUNTDETAILS";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM LogBatteryLevel";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsRows";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsScanditScan";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsHistorySyncUpload";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsScaleLogs";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsPrinterLogs";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsWorkOrders";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM TrSKU";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsProductGroup";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsActivityLogs";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM RAWDATATEMPSENTHISTORY";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM RAWDATATEMP";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM RAWDATATEMPSENT";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM GROUPCOUNTS";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM ADDTIMEGROUP";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsFinalizedReportLog";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsDTReport";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsPackFilter";
            db.execSQL(strSQL);

            strSQL = "DELETE FROM MsClamshell";
            db.execSQL(strSQL);

            db.close();
            // strProfileID is reset only when all tables above were emptied without error.
            WinFunction.setPreference(this, "strProfileID", "");
            Toast.makeText(this, "All data has been cleared!", Toast.LENGTH_LONG).show();
        }
        catch(Exception e)
        {
            String Temp;
            Temp = e.getMessage();
            Toast.makeText(this,Temp,Toast.LENGTH_LONG).show();
        }
    }

    // ---- from Setup.3.java ----
    /**
     * Setup screen that shows the values kept in the OPTIONS table of the local SQLite file. Each
     * option is one row: the Entry column holds its name and the Value column holds its text.
     * getParameter copies those texts into check boxes, radio buttons, spinners and text fields.
     */


    /**
     * This is the folder under the external storage root. It must keep its trailing slash, because
     * DBFILE is appended to it with no separator of its own.
     */
    /**
     * File name only, with no extension. Joined to DBPath it gives
     * "ADSBelroBex/ADSBelroBexDB".
     */
    /**
     * This is the highest spinner position getParameter will restore for the "<position>-<text>"
     * profile options. While it is 0, only position 0 can be restored.
     */
    /**
     * Only the exact text "1" unlocks the online folder and override URL fields. Any other value,
     * including this empty default, makes them read-only and grey.
     */
    /**
     * This must be assigned before getParameter runs. A non-empty HourlyRateElement makes the
     * method call setSelection on it, and a null here throws into the catch, which skips every
     * option after that point.
     */
    /**
     * This needs the same early assignment as the hourly spinner, since a non-empty
     * PieceRateElement makes the method call setSelection on it.
     */
    /**
     * getParameter declares a local with this same name and never writes to this field, so loading
     * options leaves it at "1".
     */

    /*
     * Reads the saved options from the local database and fills the form controls with those values.
     */
    public void getParameter()
    {

        // All loading happens inside one try whose catch does nothing. The first exception ends
        // the load, for example a missing OPTIONS table, a NULL Value or a non-numeric profile
        // index. Controls filled before that point keep their stored values, and every later
        // control keeps what the layout gave it. Reordering the blocks below changes which options
        // survive a bad row.
        try
        {
            // This is seeded at the top rather than next to its query, so a missing
            // DontUploadRawData row near the end of the method still finds "0" and leaves its box
            // clear.
            String strDontUploadRawData = "0";
            String strSyncOption = "";
            String strSpeech = "";
            // An empty seed stands for "no row". No profile value contains a dash then, the sync
            // option matches neither radio, and no check box is ticked.
            String strUseProfileSingleLogin = "";
            String strShowTicket = "";
            String strShowPrinter = "";
            String strShowTimeClock = "";
            String strGPSOnCount = "";
            String strProfilePack = "";
            String strProfileLocation = "";
            String strProfileGrouping = "";
            String strProfileRate = "";
            String strSkipProfile = "";
            String strSkipProfileIndividual = "";
            String strSkipProfileTeamCredit = "";
            String strProfileTeam = "";
            String strProfileCrew = "";
            String strProfileRows = "";
            String strProfileTandem = "";
            String strProfileRanch = "";
            String strProfileBin = "";
            String strProfileProduct = "";
            String strProfileProduct2 = "";

            // findViewById returns null when the current layout has no view with this id. The
            // first call on it then throws, and the catch ends the load.
            EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);

            // TYPE_NULL keeps the soft keyboard from opening, and LTGRAY marks the field as
            // locked. The super-admin branch only recolours it white and sets no input type, so
            // the field keeps the input type it already has.
            if (!strSuperAdmin.equals("1")) {
                txtOnlineFolder.setInputType(InputType.TYPE_NULL);
                txtOnlineFolder.setBackgroundColor(Color.LTGRAY);
            } else {
                txtOnlineFolder.setBackgroundColor(Color.WHITE);
            }

            // This builds an absolute path from the external storage root. Example: with a root of
            // /storage/emulated/0, the file is
            // /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase DB = null;
            // A new empty file is created when none exists. The first query against OPTIONS then
            // throws because the table is absent, and every control below keeps its layout value.
            DB = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String folder = GetOption("Folder");

            // The folder is set before the first rawQuery, so it is shown even when a later query
            // throws.
            txtOnlineFolder.setText(folder);

            // Each option follows this pattern: query by Entry, read the first row only, and keep
            // the seed when no row matches. With duplicate Entry rows, only the first row the
            // cursor returns counts, and SQLite gives no row order without ORDER BY. The Entry
            // match is an exact, case-sensitive text compare.
            Cursor rs1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncOption'", null);
            if (rs1 != null) {
                if (rs1.getCount() > 0) {
                    rs1.moveToFirst();
                    // getColumnIndex returns -1 when the table has no Value column, and getString
                    // then throws. A NULL Value makes toString throw. Both end the load.
                    strSyncOption = rs1.getString(rs1.getColumnIndex("Value")).toString();
                }
            }
            RadioButton rdSyncRawData = (RadioButton) findViewById(R.id.rdSyncRaw);
            RadioButton rdSyncRawDataPost = (RadioButton) findViewById(R.id.rdSyncRawPost);

            // "1" checks the raw radio and "2" the raw-post radio. An empty or any other value
            // touches neither, so the group keeps its layout state.
            if (strSyncOption.equals(("1"))) {
                rdSyncRawData.setChecked(true);
            } else if (strSyncOption.equals(("2"))) {
                rdSyncRawDataPost.setChecked(true);
            }

            // This is seeded "0" so that a missing Speech row falls through to None below.
            strSpeech = "0";

            Cursor rs2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Speech'", null);

            if (rs2 != null) {
                if (rs2.getCount() > 0) {
                    rs2.moveToFirst();
                    strSpeech = rs2.getString(rs2.getColumnIndex("Value")).toString();
                }
            }

            RadioButton rdSpeechNone = (RadioButton) findViewById(R.id.rdSpeechNone);
            RadioButton rdSpeechCount = (RadioButton) findViewById(R.id.rdSpeechCount);
            RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);

            // Any value other than "1" or "2", including "0", an empty string or other text,
            // checks None. Unlike the sync group, this group always ends with one radio set.
            if (strSpeech.equals(("1"))) {
                rdSpeechCount.setChecked(true);
            } else if (strSpeech.equals(("2"))) {
                rdSpeechRunningTotal.setChecked(true);
            } else {
                rdSpeechNone.setChecked(true);
            }


            // Profile options are stored as "<position>-<text>". Only the part before the first
            // dash is used, and it becomes a spinner position.
            Cursor rs6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfilePack'", null);

            if (rs6 != null) {
                if (rs6.getCount() > 0) {
                    rs6.moveToFirst();
                    strProfilePack = rs6.getString(rs6.getColumnIndex("Value")).toString();

                    // A value with no dash is ignored and the spinner stays where it is. Example:
                    // "2-Pack" selects position 2 when intLevelProfile is at least 2.
                    if (strProfilePack.contains("-")) {
                        String[] arr = strProfilePack.split("-");
                        // This throws when the text before the first dash is not an integer, which
                        // ends the whole load. Example: "x-Pack" throws, and so does "-Pack",
                        // because splitting it gives an empty first part.
                        int intIndex = Integer.parseInt(arr[0]);

                        // arr[0] can never start with a dash, so a parsed index is never negative
                        // and only the upper bound needs checking. A stored index above
                        // intLevelProfile is ignored and the spinner keeps its current position.
                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
                            spinnerViewProfile.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileLocation uses the same "<position>-<text>" format and the same
            // intLevelProfile cap as ProfilePack.
            Cursor rs7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'", null);

            if (rs7 != null) {
                if (rs7.getCount() > 0) {
                    rs7.moveToFirst();
                    strProfileLocation = rs7.getString(rs7.getColumnIndex("Value")).toString();

                    if (strProfileLocation.contains("-")) {
                        String[] arr = strProfileLocation.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
                            spinnerViewLocation.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileTeam uses the same format and cap, and a missing row leaves the team spinner
            // unchanged.
            Cursor rs8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'", null);

            if (rs8 != null) {
                if (rs8.getCount() > 0) {
                    rs8.moveToFirst();
                    strProfileTeam = rs8.getString(rs8.getColumnIndex("Value")).toString();

                    if (strProfileTeam.contains("-")) {
                        String[] arr = strProfileTeam.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewTeam);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRate follows the same rule. A non-numeric prefix here stops every option
            // after it from loading.
            Cursor rs9 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRate'", null);

            if (rs9 != null) {
                if (rs9.getCount() > 0) {
                    rs9.moveToFirst();
                    strProfileRate = rs9.getString(rs9.getColumnIndex("Value")).toString();

                    if (strProfileRate.contains("-")) {
                        String[] arr = strProfileRate.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewRate);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileCrew follows the same format; only the digits before the first dash matter.
            Cursor rs10 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'", null);

            if (rs10 != null) {
                if (rs10.getCount() > 0) {
                    rs10.moveToFirst();
                    strProfileCrew = rs10.getString(rs10.getColumnIndex("Value")).toString();

                    if (strProfileCrew.contains("-")) {
                        String[] arr = strProfileCrew.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewCrew);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRows follows the same rule. Example: "0-Rows" selects position 0 whatever
            // intLevelProfile is.
            Cursor rs11 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRows'", null);

            if (rs11 != null) {
                if (rs11.getCount() > 0) {
                    rs11.moveToFirst();
                    strProfileRows = rs11.getString(rs11.getColumnIndex("Value")).toString();

                    if (strProfileRows.contains("-")) {
                        String[] arr = strProfileRows.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewRows = (Spinner) findViewById(R.id.spinnerViewRows);
                            spinnerViewRows.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRanch follows the same format and cap.
            Cursor rs12 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'", null);

            if (rs12 != null) {
                if (rs12.getCount() > 0) {
                    rs12.moveToFirst();
                    strProfileRanch = rs12.getString(rs12.getColumnIndex("Value")).toString();

                    if (strProfileRanch.contains("-")) {
                        String[] arr = strProfileRanch.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
                            spinnerViewRanch.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileBin follows the same format and cap.
            Cursor rs13 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileBin'", null);

            if (rs13 != null) {
                if (rs13.getCount() > 0) {
                    rs13.moveToFirst();
                    strProfileBin = rs13.getString(rs13.getColumnIndex("Value")).toString();

                    if (strProfileBin.contains("-")) {
                        String[] arr = strProfileBin.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
                            spinnerViewBin.setSelection(intIndex);
                        }
                    }
                }
            }

            // This is seeded empty, so a missing ProfileOverwriteCount row leaves its spinner
            // unchanged.
            String strProfileOverwriteCount = "";

            Cursor rs31 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'", null);

            if (rs31 != null) {
                if (rs31.getCount() > 0) {
                    rs31.moveToFirst();
                    strProfileOverwriteCount = rs31.getString(rs31.getColumnIndex("Value")).toString();

                    if (strProfileOverwriteCount.contains("-")) {
                        String[] arr = strProfileOverwriteCount.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
                            spinnerViewOverwriteCount.setSelection(intIndex);
                        }
                    }
                }
            }

            Cursor rs32 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'", null);

            if (rs32 != null) {
                if (rs32.getCount() > 0) {
                    rs32.moveToFirst();
                    strProfileProduct = rs32.getString(rs32.getColumnIndex("Value")).toString();

                    if (strProfileProduct.contains("-")) {
                        String[] arr = strProfileProduct.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
                            spinnerViewProduct.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileProduct2 has its own row and its own spinner; its value is not taken from
            // ProfileProduct.
            Cursor rs33 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'", null);

            if (rs33 != null) {
                if (rs33.getCount() > 0) {
                    rs33.moveToFirst();
                    strProfileProduct2 = rs33.getString(rs33.getColumnIndex("Value")).toString();

                    if (strProfileProduct2.contains("-")) {
                        String[] arr = strProfileProduct2.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
                            spinnerViewProduct2.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileGrouping follows the same format and cap as the other profile spinners.
            Cursor rs33_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'", null);

            if (rs33_1 != null) {
                if (rs33_1.getCount() > 0) {
                    rs33_1.moveToFirst();
                    strProfileGrouping = rs33_1.getString(rs33_1.getColumnIndex("Value")).toString();

                    if (strProfileGrouping.contains("-")) {
                        String[] arr = strProfileGrouping.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
                            spinnerViewGrouping.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileTandem is the last profile spinner. An exception in any profile block above
            // skips it and everything after.
            Cursor rs36 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'", null);

            if (rs36 != null) {
                if (rs36.getCount() > 0) {
                    rs36.moveToFirst();
                    strProfileTandem = rs36.getString(rs36.getColumnIndex("Value")).toString();

                    if (strProfileTandem.contains("-")) {
                        String[] arr = strProfileTandem.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewTandem = (Spinner) findViewById(R.id.spinnerViewTandem);
                            spinnerViewTandem.setSelection(intIndex);
                        }
                    }
                }
            }

            // This is seeded "1" and tested against "0". The box is ticked when the row is absent
            // and for any stored value except exactly "0", which is the reverse of most options
            // below.
            strUseProfileSingleLogin = "1";

            Cursor rs14 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);

            if (rs14 != null) {
                if (rs14.getCount() > 0) {
                    rs14.moveToFirst();
                    strUseProfileSingleLogin = rs14.getString(rs14.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);

            if (strUseProfileSingleLogin.equals("0")) {
                chkUseProfileSingleLogin.setChecked(false);
            } else {
                chkUseProfileSingleLogin.setChecked(true);
            }

            // From here on, most check boxes are ticked only by the exact text "1". So "0", "",
            // "true" or " 1" all leave them clear.
            strShowTicket = "0";

            Cursor rs15 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTicket'", null);

            if (rs15 != null) {
                if (rs15.getCount() > 0) {
                    rs15.moveToFirst();
                    strShowTicket = rs15.getString(rs15.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowTicket = (CheckBox) findViewById(R.id.chkShowTicket);

            if (strShowTicket.equals("1")) {
                chkShowTicket.setChecked(true);
            } else {
                chkShowTicket.setChecked(false);
            }

            strShowPrinter = "0";

            Cursor rs16 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'", null);

            if (rs16 != null) {
                if (rs16.getCount() > 0) {
                    rs16.moveToFirst();
                    strShowPrinter = rs16.getString(rs16.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowPrinter = (CheckBox) findViewById(R.id.chkShowPrinter);

            if (strShowPrinter.equals("1")) {
                chkShowPrinter.setChecked(true);
            } else {
                chkShowPrinter.setChecked(false);
            }

            strShowTimeClock = "0";

            Cursor rs17 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'", null);

            if (rs17 != null) {
                if (rs17.getCount() > 0) {
                    rs17.moveToFirst();
                    strShowTimeClock = rs17.getString(rs17.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowTimeClock = (CheckBox) findViewById(R.id.chkShowTimeClock);

            if (strShowTimeClock.equals("1")) {
                chkShowTimeClock.setChecked(true);
            } else {
                chkShowTimeClock.setChecked(false);
            }

            EditText txtSkipOfProfile = (EditText) findViewById(R.id.txtSetupSkipProfile);
            // The skip lists are shown as stored, without parsing. An absent row clears the field.
            strSkipProfile = "";

            Cursor rs18 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);

            if (rs18 != null) {
                if (rs18.getCount() > 0) {
                    rs18.moveToFirst();
                    strSkipProfile = rs18.getString(rs18.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfile.setText(strSkipProfile);

            EditText txtSkipOfProfileIndividual = (EditText) findViewById(R.id.txtSetupSkipProfileIndividual);
            strSkipProfileIndividual = "";

            Cursor rs19 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);

            if (rs19 != null) {
                if (rs19.getCount() > 0) {
                    rs19.moveToFirst();
                    strSkipProfileIndividual = rs19.getString(rs19.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfileIndividual.setText(strSkipProfileIndividual);

            EditText txtSkipOfProfileTeamCredit = (EditText) findViewById(R.id.txtSetupSkipProfileTeamCredit);
            strSkipProfileTeamCredit = "";

            Cursor rs20 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'", null);

            if (rs20 != null) {
                if (rs20.getCount() > 0) {
                    rs20.moveToFirst();
                    strSkipProfileTeamCredit = rs20.getString(rs20.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfileTeamCredit.setText(strSkipProfileTeamCredit);

            // The customer number is shown as stored; no numeric check is made.
            EditText txtCustomerNo = (EditText) findViewById(R.id.txtSetupCustomerNo);
            String strCustomerNo = "";

            Cursor rs21 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);

            if (rs21 != null) {
                if (rs21.getCount() > 0) {
                    rs21.moveToFirst();
                    strCustomerNo = rs21.getString(rs21.getColumnIndex("Value")).toString();
                }
            }

            txtCustomerNo.setText(strCustomerNo);

            CheckBox chkGPSOnCount = (CheckBox) findViewById(R.id.chkGPSOnCount);
            // This is seeded empty rather than "0". Since only "1" ticks the box, both seeds
            // behave the same.
            strGPSOnCount = "";

            Cursor rs22 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);

            if (rs22 != null) {
                if (rs22.getCount() > 0) {
                    rs22.moveToFirst();
                    strGPSOnCount = rs22.getString(rs22.getColumnIndex("Value")).toString();
                }
            }

            if (strGPSOnCount.equals(("1"))) {
                chkGPSOnCount.setChecked(true);
            } else {
                chkGPSOnCount.setChecked(false);
            }

            CheckBox chkKeylistV2 = (CheckBox) findViewById(R.id.chkKeylistV2);
            // The GPS holder is reused for KeylistV2. Resetting it to "" here stops the GPSOnCount
            // value from ticking the KeylistV2 box when no KeylistV2 row exists.
            strGPSOnCount = "";

            Cursor rs23 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeylistV2'", null);

            if (rs23 != null) {
                if (rs23.getCount() > 0) {
                    rs23.moveToFirst();
                    strGPSOnCount = rs23.getString(rs23.getColumnIndex("Value")).toString();
                }
            }

            if (strGPSOnCount.equals(("1"))) {
                chkKeylistV2.setChecked(true);
            } else {
                chkKeylistV2.setChecked(false);
            }

            CheckBox chkSpecialButton = (CheckBox) findViewById(R.id.chkSpecialButton);
            String strSpecialButton = "";

            Cursor rs24 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButton'", null);

            if (rs24 != null) {
                if (rs24.getCount() > 0) {
                    rs24.moveToFirst();
                    strSpecialButton = rs24.getString(rs24.getColumnIndex("Value")).toString();
                }
            }

            if (strSpecialButton.equals(("1"))) {
                chkSpecialButton.setChecked(true);
            } else {
                chkSpecialButton.setChecked(false);
            }

            // Lunch and break minimums are copied as text; no range or unit check happens here. An
            // absent row clears the field.
            EditText txtMinLunchTime = (EditText) findViewById(R.id.txtMinLunchTime);
            String strMinLunchTime = "";

            Cursor rs25 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);

            if (rs25 != null) {
                if (rs25.getCount() > 0) {
                    rs25.moveToFirst();
                    strMinLunchTime = rs25.getString(rs25.getColumnIndex("Value")).toString();
                }
            }

            txtMinLunchTime.setText(strMinLunchTime);

            EditText txtMinBreakTime = (EditText) findViewById(R.id.txtMinBreakTime);
            String strMinBreakTime = "";

            Cursor rs26 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'", null);

            if (rs26 != null) {
                if (rs26.getCount() > 0) {
                    rs26.moveToFirst();
                    strMinBreakTime = rs26.getString(rs26.getColumnIndex("Value")).toString();
                }
            }

            txtMinBreakTime.setText(strMinBreakTime);

            // This local shadows the field of the same name, so the language read here never
            // reaches the field.
            String strDefaultLanguage = "";

            Cursor rs27 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);

            if (rs27 != null) {
                if (rs27.getCount() > 0) {
                    rs27.moveToFirst();
                    strDefaultLanguage = rs27.getString(rs27.getColumnIndex("Value")).toString();
                }
            }

            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);

            // Only "2" selects Spanish. "1", an empty value, a missing row or any other text all
            // select English, so one language radio is always set.
            if (strDefaultLanguage.equals("2")) {
                rdLanguageSpanish.setChecked(true);
            } else {
                rdLanguageEnglish.setChecked(true);
            }

            EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
            String strDefaultPrinterSerial = "";

            Cursor rs28 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);

            if (rs28 != null) {
                if (rs28.getCount() > 0) {
                    rs28.moveToFirst();
                    strDefaultPrinterSerial = rs28.getString(rs28.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultPrinterSerial.setText(strDefaultPrinterSerial);

            EditText txtDefaultScaleName = (EditText) findViewById(R.id.txtDefaultScaleName);
            String strDefaultScaleName = "";

            Cursor rs29 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'", null);

            if (rs29 != null) {
                if (rs29.getCount() > 0) {
                    rs29.moveToFirst();
                    strDefaultScaleName = rs29.getString(rs29.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultScaleName.setText(strDefaultScaleName);

            EditText txtSetupSyncTeamEvery = (EditText) findViewById(R.id.txtSetupSyncTeamEvery);
            // "00:00" is shown when no SyncTeamEvery row exists, so the field is never blank from
            // a missing row.
            String strSetupSyncTeamEvery = "00:00";

            Cursor rs30 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'", null);

            if (rs30 != null) {
                if (rs30.getCount() > 0) {
                    rs30.moveToFirst();
                    strSetupSyncTeamEvery = rs30.getString(rs30.getColumnIndex("Value")).toString();
                }
            }

            txtSetupSyncTeamEvery.setText(strSetupSyncTeamEvery);

            EditText txtSetupAlarmLunchSingleUser = (EditText) findViewById(R.id.txtSetupAlarmLunchSingleUser);
            // This is the same "00:00" fallback, used for the single-user lunch alarm.
            String strSetupAlarmLunchSingleUser = "00:00";

            Cursor rs30_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'", null);

            if (rs30_1 != null) {
                if (rs30_1.getCount() > 0) {
                    rs30_1.moveToFirst();
                    strSetupAlarmLunchSingleUser = rs30_1.getString(rs30_1.getColumnIndex("Value")).toString();
                }
            }

            txtSetupAlarmLunchSingleUser.setText(strSetupAlarmLunchSingleUser);

            EditText txtDefaultProfileSinglePass = (EditText) findViewById(R.id.txtSetupDefaultProfileSinglePass);
            String strDefaultProfileSinglePass = "";

            Cursor rs34 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'", null);

            if (rs34 != null) {
                if (rs34.getCount() > 0) {
                    rs34.moveToFirst();
                    strDefaultProfileSinglePass = rs34.getString(rs34.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultProfileSinglePass.setText(strDefaultProfileSinglePass);

            EditText txtDefaultCrew = (EditText) findViewById(R.id.txtSetupDefaultCrew);
            String strDefaultCrew = "";

            Cursor rs35 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'", null);

            if (rs35 != null) {
                if (rs35.getCount() > 0) {
                    rs35.moveToFirst();
                    strDefaultCrew = rs35.getString(rs35.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultCrew.setText(strDefaultCrew);

            // From VMS on, each option is seeded with the value that leaves its control clear,
            // except where noted.
            String strVMS = "0";
            Cursor rs35_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VMS'", null);

            if (rs35_1 != null) {
                if (rs35_1.getCount() > 0) {
                    rs35_1.moveToFirst();
                    strVMS = rs35_1.getString(rs35_1.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkVMS = (CheckBox) findViewById(R.id.chkVMS);
            if (strVMS.equals("1")) {
                chkVMS.setChecked(true);
            } else {
                chkVMS.setChecked(false);
            }

            // This is seeded "1", so a missing row leaves the box ticked. Unlike
            // UseProfileSingleLogin, a stored "0", an empty value or any text other than "1"
            // clears it.
            String strLoginRequiredForCounts = "1";
            Cursor rs35_2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'", null);

            if (rs35_2 != null) {
                if (rs35_2.getCount() > 0) {
                    rs35_2.moveToFirst();
                    strLoginRequiredForCounts = rs35_2.getString(rs35_2.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLoginRequiredForCounts = (CheckBox) findViewById(R.id.chkLoginRequiredForCounts);
            if (strLoginRequiredForCounts.equals("1")) {
                chkLoginRequiredForCounts.setChecked(true);
            } else {
                chkLoginRequiredForCounts.setChecked(false);
            }

            // This follows the same rule as LoginRequiredForCounts: ticked when the row is absent,
            // clear for anything but "1".
            String strLockedToCount = "1";
            Cursor rs35_3 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToCount'", null);

            if (rs35_3 != null) {
                if (rs35_3.getCount() > 0) {
                    rs35_3.moveToFirst();
                    strLockedToCount = rs35_3.getString(rs35_3.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLockedToCount = (CheckBox) findViewById(R.id.chkLockedToCount);
            if (strLockedToCount.equals("1")) {
                chkLockedToCount.setChecked(true);
            } else {
                chkLockedToCount.setChecked(false);
            }

            String strCountWithoutProfile = "0";
            Cursor rs35_4 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'", null);

            if (rs35_4 != null) {
                if (rs35_4.getCount() > 0) {
                    rs35_4.moveToFirst();
                    strCountWithoutProfile = rs35_4.getString(rs35_4.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkCountWithoutProfile = (CheckBox) findViewById(R.id.chkCountWithoutProfile);
            if (strCountWithoutProfile.equals("1")) {
                chkCountWithoutProfile.setChecked(true);
            } else {
                chkCountWithoutProfile.setChecked(false);
            }

            String strAllowTeamSync = "0";
            Cursor rs35_5 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowTeamSync'", null);

            if (rs35_5 != null) {
                if (rs35_5.getCount() > 0) {
                    rs35_5.moveToFirst();
                    strAllowTeamSync = rs35_5.getString(rs35_5.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAllowTeamSync = (CheckBox) findViewById(R.id.chkAllowTeamSync);
            if (strAllowTeamSync.equals("1")) {
                chkAllowTeamSync.setChecked(true);
            } else {
                chkAllowTeamSync.setChecked(false);
            }

            String strTeamCreditProfile = "0";
            Cursor rs35_6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TeamCreditProfile'", null);

            if (rs35_6 != null) {
                if (rs35_6.getCount() > 0) {
                    rs35_6.moveToFirst();
                    strTeamCreditProfile = rs35_6.getString(rs35_6.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkTeamCreditProfile = (CheckBox) findViewById(R.id.chkTeamCreditProfile);
            if (strTeamCreditProfile.equals("1")) {
                chkTeamCreditProfile.setChecked(true);
            } else {
                chkTeamCreditProfile.setChecked(false);
            }

            String strReview = "0";
            Cursor rs35_7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Review'", null);

            if (rs35_7 != null) {
                if (rs35_7.getCount() > 0) {
                    rs35_7.moveToFirst();
                    strReview = rs35_7.getString(rs35_7.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkReview = (CheckBox) findViewById(R.id.chkReview);
            if (strReview.equals("1")) {
                chkReview.setChecked(true);
            } else {
                chkReview.setChecked(false);
            }

            // The URL is filled before the lock below is applied, so the stored value is visible
            // even when editing is blocked.
            EditText txtOverrideUrlServer = (EditText) findViewById(R.id.txtOverrideUrlServer);
            String strOverrideUrlServer = "";

            Cursor rs35_8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='OverrideUrlServer'", null);

            if (rs35_8 != null) {
                if (rs35_8.getCount() > 0) {
                    rs35_8.moveToFirst();
                    strOverrideUrlServer = rs35_8.getString(rs35_8.getColumnIndex("Value")).toString();
                }
            }

            txtOverrideUrlServer.setText(strOverrideUrlServer);

            // This is the same super-admin gate as the online folder: TYPE_NULL with grey, or
            // white with the input type left as it is.
            if (!strSuperAdmin.equals("1")) {
                txtOverrideUrlServer.setInputType(InputType.TYPE_NULL);
                txtOverrideUrlServer.setBackgroundColor(Color.LTGRAY);
            } else {
                txtOverrideUrlServer.setBackgroundColor(Color.WHITE);
            }

            EditText txtTeamCreditCaption = (EditText) findViewById(R.id.txtTeamCreditCaption);
            String strTeamCreditCaption = "";

            Cursor rs36_2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TeamCreditCaption'", null);

            if (rs36_2 != null) {
                if (rs36_2.getCount() > 0) {
                    rs36_2.moveToFirst();
                    strTeamCreditCaption = rs36_2.getString(rs36_2.getColumnIndex("Value")).toString();
                }
            }

            txtTeamCreditCaption.setText(strTeamCreditCaption);

            // No numeric check is made here. An absent row leaves the field empty rather than
            // showing a number.
            EditText txtMaxProductLimit = (EditText) findViewById(R.id.txtMaxProductLimit);
            String strMaxProductLimit = "";

            Cursor rs36_3 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'", null);

            if (rs36_3 != null) {
                if (rs36_3.getCount() > 0) {
                    rs36_3.moveToFirst();
                    strMaxProductLimit = rs36_3.getString(rs36_3.getColumnIndex("Value")).toString();
                }
            }

            txtMaxProductLimit.setText(strMaxProductLimit);

            CheckBox chkMultiUserSync = (CheckBox) findViewById(R.id.chkMultiUserSync);
            String strMultiUserSync = "";

            Cursor rs36_4 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'", null);

            if (rs36_4 != null) {
                if (rs36_4.getCount() > 0) {
                    rs36_4.moveToFirst();
                    strMultiUserSync = rs36_4.getString(rs36_4.getColumnIndex("Value")).toString();
                }
            }

            if (strMultiUserSync.equals("1")) {
                chkMultiUserSync.setChecked(true);
            } else {
                chkMultiUserSync.setChecked(false);
            }

            CheckBox chkGeofencing = (CheckBox) findViewById(R.id.chkGeofencing);

            String strGeofencing = "";

            Cursor rs36_5 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Geofencing'", null);

            if (rs36_5 != null) {
                if (rs36_5.getCount() > 0) {
                    rs36_5.moveToFirst();
                    strGeofencing = rs36_5.getString(rs36_5.getColumnIndex("Value")).toString();
                }
            }

            if (strGeofencing.equals("1")) {
                chkGeofencing.setChecked(true);
            } else {
                chkGeofencing.setChecked(false);
            }

            CheckBox chkImageVerification = (CheckBox) findViewById(R.id.chkImageVerification);
            String strImageVerification = "";

            Cursor rs36_6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ImageVerification'", null);

            if (rs36_6 != null) {
                if (rs36_6.getCount() > 0) {
                    rs36_6.moveToFirst();
                    strImageVerification = rs36_6.getString(rs36_6.getColumnIndex("Value")).toString();
                }
            }

            if (strImageVerification.equals("1")) {
                chkImageVerification.setChecked(true);
            } else {
                chkImageVerification.setChecked(false);
            }

            CheckBox chkDisableManualInput = (CheckBox) findViewById(R.id.chkDisableManualInput);
            String strDisableManualInput = "";

            Cursor rs36_7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'", null);

            if (rs36_7 != null) {
                if (rs36_7.getCount() > 0) {
                    rs36_7.moveToFirst();
                    strDisableManualInput = rs36_7.getString(rs36_7.getColumnIndex("Value")).toString();
                }
            }

            if (strDisableManualInput.equals("1")) {
                chkDisableManualInput.setChecked(true);
            } else {
                chkDisableManualInput.setChecked(false);
            }

            CheckBox chkCrewValidation = (CheckBox) findViewById(R.id.chkCrewValidation);
            String strCrewValidation = "";

            Cursor rs36_8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewValidation'", null);

            if (rs36_8 != null) {
                if (rs36_8.getCount() > 0) {
                    rs36_8.moveToFirst();
                    strCrewValidation = rs36_8.getString(rs36_8.getColumnIndex("Value")).toString();
                }
            }

            if (strCrewValidation.equals("1")) {
                chkCrewValidation.setChecked(true);
            } else {
                chkCrewValidation.setChecked(false);
            }

            CheckBox chkVibrationOnScan = (CheckBox) findViewById(R.id.chkVibrationOnScan);
            String strVibrationOnScan = "";

            Cursor rs36_9 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'", null);

            if (rs36_9 != null) {
                if (rs36_9.getCount() > 0) {
                    rs36_9.moveToFirst();
                    strVibrationOnScan = rs36_9.getString(rs36_9.getColumnIndex("Value")).toString();
                }
            }

            if (strVibrationOnScan.equals("1")) {
                chkVibrationOnScan.setChecked(true);
            } else {
                chkVibrationOnScan.setChecked(false);
            }

            CheckBox chkSequenceValidation = (CheckBox) findViewById(R.id.chkSequenceValidation);
            String strSequenceValidation = "";

            Cursor rs36_10 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'", null);

            if (rs36_10 != null) {
                if (rs36_10.getCount() > 0) {
                    rs36_10.moveToFirst();
                    strSequenceValidation = rs36_10.getString(rs36_10.getColumnIndex("Value")).toString();
                }
            }

            if (strSequenceValidation.equals("1")) {
                chkSequenceValidation.setChecked(true);
            } else {
                chkSequenceValidation.setChecked(false);
            }

            CheckBox chkOvernight = (CheckBox) findViewById(R.id.chkOvernight);
            String strOvernight = "";

            Cursor rs36_11 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Overnight'", null);

            if (rs36_11 != null) {
                if (rs36_11.getCount() > 0) {
                    rs36_11.moveToFirst();
                    strOvernight = rs36_11.getString(rs36_11.getColumnIndex("Value")).toString();
                }
            }

            if (strOvernight.equals("1")) {
                chkOvernight.setChecked(true);
            } else {
                chkOvernight.setChecked(false);
            }

            // The start time is shown as stored, with no format check. An absent row empties the
            // field, unlike the "00:00" fallbacks above.
            EditText txtStartTime = (EditText) findViewById(R.id.txtSetupONStartTime);
            String strStartTime = "";

            Cursor rs36_12 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StartTime'", null);

            if (rs36_12 != null) {
                if (rs36_12.getCount() > 0) {
                    rs36_12.moveToFirst();
                    strStartTime = rs36_12.getString(rs36_12.getColumnIndex("Value")).toString();
                }
            }

            txtStartTime.setText(strStartTime);

            // The end time is handled like the start time: no format check, and an empty field
            // when the row is missing.
            EditText txtEndTime = (EditText) findViewById(R.id.txtSetupONEndTime);
            String strEndTime = "";

            Cursor rs36_13 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='EndTime'", null);

            if (rs36_13 != null) {
                if (rs36_13.getCount() > 0) {
                    rs36_13.moveToFirst();
                    strEndTime = rs36_13.getString(rs36_13.getColumnIndex("Value")).toString();
                }
            }

            txtEndTime.setText(strEndTime);

            CheckBox chkProfileCredit = (CheckBox) findViewById(R.id.chkProfileCredit);
            String strProfileCredit = "";

            Cursor rs36_20 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'", null);

            if (rs36_20 != null) {
                if (rs36_20.getCount() > 0) {
                    rs36_20.moveToFirst();
                    strProfileCredit = rs36_20.getString(rs36_20.getColumnIndex("Value")).toString();
                }
            }

            if (strProfileCredit.equals(("1"))) {
                chkProfileCredit.setChecked(true);
            } else {
                chkProfileCredit.setChecked(false);
            }

            CheckBox chkGroupCredit = (CheckBox) findViewById(R.id.chkGroupCredit);
            String strGroupCredit = "";

            Cursor rs36_21 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GroupCredit'", null);

            if (rs36_21 != null) {
                if (rs36_21.getCount() > 0) {
                    rs36_21.moveToFirst();
                    strGroupCredit = rs36_21.getString(rs36_21.getColumnIndex("Value")).toString();
                }
            }

            if (strGroupCredit.equals(("1"))) {
                chkGroupCredit.setChecked(true);
            } else {
                chkGroupCredit.setChecked(false);
            }


            CheckBox chkShowAllEmployee = (CheckBox) findViewById(R.id.chkShowAllEmployee);
            String strShowAllEmployee = "";

            Cursor rs36_22 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'", null);

            if (rs36_22 != null) {
                if (rs36_22.getCount() > 0) {
                    rs36_22.moveToFirst();
                    strShowAllEmployee = rs36_22.getString(rs36_22.getColumnIndex("Value")).toString();
                }
            }

            if (strShowAllEmployee.equals(("1"))) {
                chkShowAllEmployee.setChecked(true);
            } else {
                chkShowAllEmployee.setChecked(false);
            }


            CheckBox chkFullSyncWhenAutoSend = (CheckBox) findViewById(R.id.chkFullSyncWhenAutoSend);
            String strFullSyncWhenAutoSend = "";

            Cursor rs36_24 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'", null);

            if (rs36_24 != null) {
                if (rs36_24.getCount() > 0) {
                    rs36_24.moveToFirst();
                    strFullSyncWhenAutoSend = rs36_24.getString(rs36_24.getColumnIndex("Value")).toString();
                }
            }

            if (strFullSyncWhenAutoSend.equals(("1"))) {
                chkFullSyncWhenAutoSend.setChecked(true);
            } else {
                chkFullSyncWhenAutoSend.setChecked(false);
            }

            // Both element options come from GetOption rather than a query on this DB handle. An
            // empty result skips the spinner update.
            String HourlyRateElement = GetOption("HourlyRateElement");

            String PieceRateElement = GetOption("PieceRateElement");

            // Stored element numbers are 1-based; spinner positions are 0-based
            if (!HourlyRateElement.equals("")) {
                // Stored element numbers are converted to 0-based positions. Example: "3" selects
                // spinner position 2, and "1" selects position 0. Text that is not an integer
                // throws here and skips every option after this point.
                int idx1 = Integer.parseInt(HourlyRateElement);
                idx1--;
                spinnerHourlyRateELement.setSelection(idx1);
            }

            // This applies the same 1-based to 0-based conversion to the piece-rate spinner.
            if (!PieceRateElement.equals("")) {
                int idx1 = Integer.parseInt(PieceRateElement);
                idx1--;
                spinnerPieceRateELement.setSelection(idx1);
            }

            CheckBox chkDisableUpgrade = (CheckBox) findViewById(R.id.chkDisableUpgrade);
            String strDisableUpgrade = "";

            Cursor rs36_25 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'", null);

            if (rs36_25 != null) {
                if (rs36_25.getCount() > 0) {
                    rs36_25.moveToFirst();
                    strDisableUpgrade = rs36_25.getString(rs36_25.getColumnIndex("Value")).toString();
                }
            }

            if (strDisableUpgrade.equals(("1"))) {
                chkDisableUpgrade.setChecked(true);
            } else {
                chkDisableUpgrade.setChecked(false);
            }


            // The default count value is shown as text; a missing row leaves the field empty.
            EditText txtDefaultCountValue = (EditText) findViewById(R.id.txtDefaultCountValue);

            String strDefaultCountValue = "";

            Cursor rs36_26 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'", null);

            if (rs36_26 != null) {
                if (rs36_26.getCount() > 0) {
                    rs36_26.moveToFirst();
                    strDefaultCountValue = rs36_26.getString(rs36_26.getColumnIndex("Value")).toString();
                }
            }
            txtDefaultCountValue.setText(strDefaultCountValue);


            CheckBox chkMultiSingleLogout = (CheckBox) findViewById(R.id.chkMultiSingleLogout);
            String strMultiSingleLogout = "";

            Cursor rs36_27 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'", null);

            if (rs36_27 != null) {
                if (rs36_27.getCount() > 0) {
                    rs36_27.moveToFirst();
                    strMultiSingleLogout = rs36_27.getString(rs36_27.getColumnIndex("Value")).toString();
                }
            }

            if (strMultiSingleLogout.equals(("1"))) {
                chkMultiSingleLogout.setChecked(true);
            } else {
                chkMultiSingleLogout.setChecked(false);
            }

            CheckBox chkScandit = (CheckBox) findViewById(R.id.chkScandit);
            String strScandit = "";

            Cursor rs36_28 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Scandit'", null);

            if (rs36_28 != null) {
                if (rs36_28.getCount() > 0) {
                    rs36_28.moveToFirst();
                    strScandit = rs36_28.getString(rs36_28.getColumnIndex("Value")).toString();
                }
            }

            if (strScandit.equals(("1"))) {
                chkScandit.setChecked(true);
            } else {
                chkScandit.setChecked(false);
            }


            CheckBox chkRows = (CheckBox) findViewById(R.id.chkRows);
            String strRows = "";

            Cursor rs36_29 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Rows'", null);

            if (rs36_29 != null) {
                if (rs36_29.getCount() > 0) {
                    rs36_29.moveToFirst();
                    strRows = rs36_29.getString(rs36_29.getColumnIndex("Value")).toString();
                }
            }

            if (strRows.equals(("1"))) {
                chkRows.setChecked(true);
            } else {
                chkRows.setChecked(false);
            }

            // The single-pass count is shown as text, without parsing.
            EditText txtSinglePassCount = (EditText) findViewById(R.id.txtSinglePassCount);

            String strSinglePassCount = "";

            Cursor rs36_30 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'", null);

            if (rs36_30 != null) {
                if (rs36_30.getCount() > 0) {
                    rs36_30.moveToFirst();
                    strSinglePassCount = rs36_30.getString(rs36_30.getColumnIndex("Value")).toString();
                }
            }
            txtSinglePassCount.setText(strSinglePassCount);

            CheckBox chkDisableCount = (CheckBox) findViewById(R.id.chkDisableCount);
            String strDisableCount = "";
            // Cursor names are local to their block. Their numbering, including gaps, has no
            // effect on which option is read.
            Cursor rs36_31 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCount'", null);
            if (rs36_31 != null) {
                if (rs36_31.getCount() > 0) {
                    rs36_31.moveToFirst();
                    strDisableCount = rs36_31.getString(rs36_31.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCount.equals(("1"))) {
                chkDisableCount.setChecked(true);
            } else {
                chkDisableCount.setChecked(false);
            }

            CheckBox chkSyncDataOnly = (CheckBox) findViewById(R.id.chkSyncDataOnly);
            String strSyncDataOnly = "";
            Cursor rs36_32 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'", null);
            if (rs36_32 != null) {
                if (rs36_32.getCount() > 0) {
                    rs36_32.moveToFirst();
                    strSyncDataOnly = rs36_32.getString(rs36_32.getColumnIndex("Value")).toString();
                }
            }
            if (strSyncDataOnly.equals(("1"))) {
                chkSyncDataOnly.setChecked(true);
            } else {
                chkSyncDataOnly.setChecked(false);
            }

            CheckBox chkDisableCountPrompt = (CheckBox) findViewById(R.id.chkDisableCountPrompt);
            String strDisableCountPrompt = "";
            Cursor rs36_33 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'", null);
            if (rs36_33 != null) {
                if (rs36_33.getCount() > 0) {
                    rs36_33.moveToFirst();
                    strDisableCountPrompt = rs36_33.getString(rs36_33.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountPrompt.equals(("1"))) {
                chkDisableCountPrompt.setChecked(true);
            } else {
                chkDisableCountPrompt.setChecked(false);
            }

            CheckBox chkDisableReportApp = (CheckBox) findViewById(R.id.chkDisableReportApp);
            String strDisableReportApp = "";
            Cursor rs36_34 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'", null);
            if (rs36_34 != null) {
                if (rs36_34.getCount() > 0) {
                    rs36_34.moveToFirst();
                    strDisableReportApp = rs36_34.getString(rs36_34.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableReportApp.equals(("1"))) {
                chkDisableReportApp.setChecked(true);
            } else {
                chkDisableReportApp.setChecked(false);
            }

            CheckBox chkKeepCountSelected = (CheckBox) findViewById(R.id.chkKeepCountSelected);
            String strKeepCountSelected = "";
            Cursor rs36_35 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'", null);
            if (rs36_35 != null) {
                if (rs36_35.getCount() > 0) {
                    rs36_35.moveToFirst();
                    strKeepCountSelected = rs36_35.getString(rs36_35.getColumnIndex("Value")).toString();
                }
            }
            if (strKeepCountSelected.equals(("1"))) {
                chkKeepCountSelected.setChecked(true);
            } else {
                chkKeepCountSelected.setChecked(false);
            }

            CheckBox chkWorkOrder = (CheckBox) findViewById(R.id.chkWorkOrder);
            String strWorkOrder = "";
            Cursor rs36_36 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='WorkOrder'", null);
            if (rs36_36 != null) {
                if (rs36_36.getCount() > 0) {
                    rs36_36.moveToFirst();
                    strWorkOrder = rs36_36.getString(rs36_36.getColumnIndex("Value")).toString();
                }
            }
            if (strWorkOrder.equals(("1"))) {
                chkWorkOrder.setChecked(true);
            } else {
                chkWorkOrder.setChecked(false);
            }

            CheckBox chkChangeWorkOrder = (CheckBox) findViewById(R.id.chkChangeWorkOrder);
            String strChangeWorkOrder = "";
            Cursor rs36_37 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'", null);
            if (rs36_37 != null) {
                if (rs36_37.getCount() > 0) {
                    rs36_37.moveToFirst();
                    strChangeWorkOrder = rs36_37.getString(rs36_37.getColumnIndex("Value")).toString();
                }
            }
            if (strChangeWorkOrder.equals(("1"))) {
                chkChangeWorkOrder.setChecked(true);
            } else {
                chkChangeWorkOrder.setChecked(false);
            }

            // The crew-specific work order is shown as stored; a missing row clears the field.
            EditText txtCrewSpecificWorkOrder = (EditText) findViewById(R.id.txtCrewSpecificWorkOrder);
            String strCrewSpecificWorkOrder = "";
            Cursor rs36_38 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'", null);
            if (rs36_38 != null) {
                if (rs36_38.getCount() > 0) {
                    rs36_38.moveToFirst();
                    strCrewSpecificWorkOrder = rs36_38.getString(rs36_38.getColumnIndex("Value")).toString();
                }
            }
            txtCrewSpecificWorkOrder.setText(strCrewSpecificWorkOrder);

            CheckBox chkDisableCountInput = (CheckBox) findViewById(R.id.chkDisableCountInput);
            String strDisableCountInput = "";
            Cursor rs36_39 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'", null);
            if (rs36_39 != null) {
                if (rs36_39.getCount() > 0) {
                    rs36_39.moveToFirst();
                    strDisableCountInput = rs36_39.getString(rs36_39.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountInput.equals(("1"))) {
                chkDisableCountInput.setChecked(true);
            } else {
                chkDisableCountInput.setChecked(false);
            }

            CheckBox chkHideOnlineReport = (CheckBox) findViewById(R.id.chkHideOnlineReport);
            String strHideOnlineReport = "";
            Cursor rs36_40 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'", null);
            if (rs36_40 != null) {
                if (rs36_40.getCount() > 0) {
                    rs36_40.moveToFirst();
                    strHideOnlineReport = rs36_40.getString(rs36_40.getColumnIndex("Value")).toString();
                }
            }
            if (strHideOnlineReport.equals(("1"))) {
                chkHideOnlineReport.setChecked(true);
            } else {
                chkHideOnlineReport.setChecked(false);
            }

            CheckBox chkUseDistribute = (CheckBox) findViewById(R.id.chkUseDistribute);
            String strUseDistribute = "";
            Cursor rs36_41 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseDistribute'", null);
            if (rs36_41 != null) {
                if (rs36_41.getCount() > 0) {
                    rs36_41.moveToFirst();
                    strUseDistribute = rs36_41.getString(rs36_41.getColumnIndex("Value")).toString();
                }
            }
            if (strUseDistribute.equals(("1"))) {
                chkUseDistribute.setChecked(true);
            } else {
                chkUseDistribute.setChecked(false);
            }

            CheckBox chkReportEmpOnly = (CheckBox) findViewById(R.id.chkReportEmpOnly);
            String strReportEmpOnly = "";
            Cursor rs36_42 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'", null);
            if (rs36_42 != null) {
                if (rs36_42.getCount() > 0) {
                    rs36_42.moveToFirst();
                    strReportEmpOnly = rs36_42.getString(rs36_42.getColumnIndex("Value")).toString();
                }
            }
            if (strReportEmpOnly.equals(("1"))) {
                chkReportEmpOnly.setChecked(true);
            } else {
                chkReportEmpOnly.setChecked(false);
            }

            CheckBox chkDisableChangeProfileLevel = (CheckBox) findViewById(R.id.chkDisableChangeProfileLevel);
            String strDisableChangeProfileLevel = "";
            Cursor rs36_43 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'", null);
            if (rs36_43 != null) {
                if (rs36_43.getCount() > 0) {
                    rs36_43.moveToFirst();
                    strDisableChangeProfileLevel = rs36_43.getString(rs36_43.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableChangeProfileLevel.equals(("1"))) {
                chkDisableChangeProfileLevel.setChecked(true);
            } else {
                chkDisableChangeProfileLevel.setChecked(false);
            }

            CheckBox chkDisableProfileInCountScreen = (CheckBox) findViewById(R.id.chkDisableProfileInCountScreen);
            String strDisableProfileInCountScreen = "";
            Cursor rs36_44 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'", null);
            if (rs36_44 != null) {
                if (rs36_44.getCount() > 0) {
                    rs36_44.moveToFirst();
                    strDisableProfileInCountScreen = rs36_44.getString(rs36_44.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableProfileInCountScreen.equals(("1"))) {
                chkDisableProfileInCountScreen.setChecked(true);
            } else {
                chkDisableProfileInCountScreen.setChecked(false);
            }

            CheckBox chkDisablePiecesOnly = (CheckBox) findViewById(R.id.chkDisablePiecesOnly);
            String strDisablePiecesOnly = "";
            Cursor rs36_45 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'", null);
            if (rs36_45 != null) {
                if (rs36_45.getCount() > 0) {
                    rs36_45.moveToFirst();
                    strDisablePiecesOnly = rs36_45.getString(rs36_45.getColumnIndex("Value")).toString();
                }
            }
            if (strDisablePiecesOnly.equals(("1"))) {
                chkDisablePiecesOnly.setChecked(true);
            } else {
                chkDisablePiecesOnly.setChecked(false);
            }

            // The default crew for a profile is shown as stored, with no lookup against crews.
            EditText txtDefaultCrewForProfile = (EditText) findViewById(R.id.txtDefaultCrewForProfile);
            String strDefaultCrewForProfile = "";
            Cursor rs36_46 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'", null);
            if (rs36_46 != null) {
                if (rs36_46.getCount() > 0) {
                    rs36_46.moveToFirst();
                    strDefaultCrewForProfile = rs36_46.getString(rs36_46.getColumnIndex("Value")).toString();
                }
            }
            txtDefaultCrewForProfile.setText(strDefaultCrewForProfile);

            CheckBox chkDisableCountFix = (CheckBox) findViewById(R.id.chkDisableCountFix);
            String strDisableCountFix = "";
            Cursor rs36_47 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'", null);
            if (rs36_47 != null) {
                if (rs36_47.getCount() > 0) {
                    rs36_47.moveToFirst();
                    strDisableCountFix = rs36_47.getString(rs36_47.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountFix.equals(("1"))) {
                chkDisableCountFix.setChecked(true);
            } else {
                chkDisableCountFix.setChecked(false);
            }

            CheckBox chkAllowSameProfileScan = (CheckBox) findViewById(R.id.chkAllowSameProfileScan);
            String strAllowSameProfileScan = "";
            Cursor rs36_48 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'", null);
            if (rs36_48 != null) {
                if (rs36_48.getCount() > 0) {
                    rs36_48.moveToFirst();
                    strAllowSameProfileScan = rs36_48.getString(rs36_48.getColumnIndex("Value")).toString();
                }
            }
            if (strAllowSameProfileScan.equals(("1"))) {
                chkAllowSameProfileScan.setChecked(true);
            } else {
                chkAllowSameProfileScan.setChecked(false);
            }

            CheckBox chkChangeSPToLogout = (CheckBox) findViewById(R.id.chkChangeSPToLogout);
            String strChangeSPToLogout = "";
            Cursor rs36_49 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'", null);
            if (rs36_49 != null) {
                if (rs36_49.getCount() > 0) {
                    rs36_49.moveToFirst();
                    strChangeSPToLogout = rs36_49.getString(rs36_49.getColumnIndex("Value")).toString();
                }
            }
            if (strChangeSPToLogout.equals(("1"))) {
                chkChangeSPToLogout.setChecked(true);
            } else {
                chkChangeSPToLogout.setChecked(false);
            }

            CheckBox chkDisableButtonRegisterEmployee = (CheckBox) findViewById(R.id.chkDisableButtonRegisterEmployee);
            String strDisableButtonRegisterEmployee = "";
            Cursor rs36_50 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'", null);
            if (rs36_50 != null) {
                if (rs36_50.getCount() > 0) {
                    rs36_50.moveToFirst();
                    strDisableButtonRegisterEmployee = rs36_50.getString(rs36_50.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonRegisterEmployee.equals(("1"))) {
                chkDisableButtonRegisterEmployee.setChecked(true);
            } else {
                chkDisableButtonRegisterEmployee.setChecked(false);
            }

            CheckBox chkDisableButtonCount = (CheckBox) findViewById(R.id.chkDisableButtonCount);
            String strDisableButtonCount = "";
            Cursor rs36_51 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'", null);
            if (rs36_51 != null) {
                if (rs36_51.getCount() > 0) {
                    rs36_51.moveToFirst();
                    strDisableButtonCount = rs36_51.getString(rs36_51.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonCount.equals(("1"))) {
                chkDisableButtonCount.setChecked(true);
            } else {
                chkDisableButtonCount.setChecked(false);
            }

            CheckBox chkDisableButtonProfiles = (CheckBox) findViewById(R.id.chkDisableButtonProfiles);
            String strDisableButtonProfiles = "";
            Cursor rs36_52 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'", null);
            if (rs36_52 != null) {
                if (rs36_52.getCount() > 0) {
                    rs36_52.moveToFirst();
                    strDisableButtonProfiles = rs36_52.getString(rs36_52.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonProfiles.equals(("1"))) {
                chkDisableButtonProfiles.setChecked(true);
            } else {
                chkDisableButtonProfiles.setChecked(false);
            }

            CheckBox chkDisableButtonOnlineReport = (CheckBox) findViewById(R.id.chkDisableButtonOnlineReport);
            String strDisableButtonOnlineReport = "";
            Cursor rs36_53 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'", null);
            if (rs36_53 != null) {
                if (rs36_53.getCount() > 0) {
                    rs36_53.moveToFirst();
                    strDisableButtonOnlineReport = rs36_53.getString(rs36_53.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonOnlineReport.equals(("1"))) {
                chkDisableButtonOnlineReport.setChecked(true);
            } else {
                chkDisableButtonOnlineReport.setChecked(false);
            }

            CheckBox chkDisableCollectDataAdminIcon = (CheckBox) findViewById(R.id.chkDisableCollectDataAdminIcon);
            String strDisableCollectDataAdminIcon = "";
            Cursor rs36_54 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'", null);
            if (rs36_54 != null) {
                if (rs36_54.getCount() > 0) {
                    rs36_54.moveToFirst();
                    strDisableCollectDataAdminIcon = rs36_54.getString(rs36_54.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataAdminIcon.equals(("1"))) {
                chkDisableCollectDataAdminIcon.setChecked(true);
            } else {
                chkDisableCollectDataAdminIcon.setChecked(false);
            }

            CheckBox chkDisableCollectDataOkayButton = (CheckBox) findViewById(R.id.chkDisableCollectDataOkayButton);
            String strDisableCollectDataOkayButton = "";
            Cursor rs36_55 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'", null);
            if (rs36_55 != null) {
                if (rs36_55.getCount() > 0) {
                    rs36_55.moveToFirst();
                    strDisableCollectDataOkayButton = rs36_55.getString(rs36_55.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataOkayButton.equals(("1"))) {
                chkDisableCollectDataOkayButton.setChecked(true);
            } else {
                chkDisableCollectDataOkayButton.setChecked(false);
            }

            CheckBox chkDisableCollectDataCameraButton = (CheckBox) findViewById(R.id.chkDisableCollectDataCameraButton);
            String strDisableCollectDataCameraButton = "";
            Cursor rs36_56 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'", null);
            if (rs36_56 != null) {
                if (rs36_56.getCount() > 0) {
                    rs36_56.moveToFirst();
                    strDisableCollectDataCameraButton = rs36_56.getString(rs36_56.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataCameraButton.equals(("1"))) {
                chkDisableCollectDataCameraButton.setChecked(true);
            } else {
                chkDisableCollectDataCameraButton.setChecked(false);
            }

            CheckBox chkDisableSyncTicketSync = (CheckBox) findViewById(R.id.chkDisableSyncTicketSync);
            String strDisableSyncTicketSync = "";
            Cursor rs36_57 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'", null);
            if (rs36_57 != null) {
                if (rs36_57.getCount() > 0) {
                    rs36_57.moveToFirst();
                    strDisableSyncTicketSync = rs36_57.getString(rs36_57.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncTicketSync.equals(("1"))) {
                chkDisableSyncTicketSync.setChecked(true);
            } else {
                chkDisableSyncTicketSync.setChecked(false);
            }

            CheckBox chkDisableSyncDataOnly = (CheckBox) findViewById(R.id.chkDisableSyncDataOnly);
            String strDisableSyncDataOnly = "";
            Cursor rs36_58 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'", null);
            if (rs36_58 != null) {
                if (rs36_58.getCount() > 0) {
                    rs36_58.moveToFirst();
                    strDisableSyncDataOnly = rs36_58.getString(rs36_58.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncDataOnly.equals(("1"))) {
                chkDisableSyncDataOnly.setChecked(true);
            } else {
                chkDisableSyncDataOnly.setChecked(false);
            }

            CheckBox chkDisableSyncFullSync = (CheckBox) findViewById(R.id.chkDisableSyncFullSync);
            String strDisableSyncFullSync = "";
            Cursor rs36_59 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'", null);
            if (rs36_59 != null) {
                if (rs36_59.getCount() > 0) {
                    rs36_59.moveToFirst();
                    strDisableSyncFullSync = rs36_59.getString(rs36_59.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncFullSync.equals(("1"))) {
                chkDisableSyncFullSync.setChecked(true);
            } else {
                chkDisableSyncFullSync.setChecked(false);
            }

            CheckBox chkDisableSyncResyncPrevDay = (CheckBox) findViewById(R.id.chkDisableSyncResyncPrevDay);
            String strDisableSyncResyncPrevDay = "";
            Cursor rs36_60 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'", null);
            if (rs36_60 != null) {
                if (rs36_60.getCount() > 0) {
                    rs36_60.moveToFirst();
                    strDisableSyncResyncPrevDay = rs36_60.getString(rs36_60.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncResyncPrevDay.equals(("1"))) {
                chkDisableSyncResyncPrevDay.setChecked(true);
            } else {
                chkDisableSyncResyncPrevDay.setChecked(false);
            }

            String strUseGoogleScanner = "0";
            Cursor rs36_61 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'", null);

            if (rs36_61 != null) {
                if (rs36_61.getCount() > 0) {
                    rs36_61.moveToFirst();
                    strUseGoogleScanner = rs36_61.getString(rs36_61.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseGoogleScanner = (CheckBox) findViewById(R.id.chkUseGoogleScanner);
            if (strUseGoogleScanner.equals("1")) {
                chkUseGoogleScanner.setChecked(true);
            } else {
                chkUseGoogleScanner.setChecked(false);
            }

            String strDisableWorkOrderKeypad = "0";
            Cursor rs36_62 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'", null);

            if (rs36_62 != null) {
                if (rs36_62.getCount() > 0) {
                    rs36_62.moveToFirst();
                    strDisableWorkOrderKeypad = rs36_62.getString(rs36_62.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableWorkOrderKeypad = (CheckBox) findViewById(R.id.chkDisableWorkOrderKeypad);
            if (strDisableWorkOrderKeypad.equals("1")) {
                chkDisableWorkOrderKeypad.setChecked(true);
            } else {
                chkDisableWorkOrderKeypad.setChecked(false);
            }

            String strHideMoveWorkOrderEmployees = "0";
            Cursor rs36_63 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'", null);

            if (rs36_63 != null) {
                if (rs36_63.getCount() > 0) {
                    rs36_63.moveToFirst();
                    strHideMoveWorkOrderEmployees = rs36_63.getString(rs36_63.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideMoveWorkOrderEmployees = (CheckBox) findViewById(R.id.chkHideMoveWorkOrderEmployees);
            if (strHideMoveWorkOrderEmployees.equals("1")) {
                chkHideMoveWorkOrderEmployees.setChecked(true);
            } else {
                chkHideMoveWorkOrderEmployees.setChecked(false);
            }

            // The default maximum count is copied as text, with no range check here.
            EditText txtDefaultMaxCount = (EditText) findViewById(R.id.txtDefaultMaxCount);
            String strDefaultMaxCount = "";

            Cursor rs36_64 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'", null);

            if (rs36_64 != null) {
                if (rs36_64.getCount() > 0) {
                    rs36_64.moveToFirst();
                    strDefaultMaxCount = rs36_64.getString(rs36_64.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultMaxCount.setText(strDefaultMaxCount);

            String strUploadDBWhenFullSync = "0";
            Cursor rs36_65 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'", null);

            if (rs36_65 != null) {
                if (rs36_65.getCount() > 0) {
                    rs36_65.moveToFirst();
                    strUploadDBWhenFullSync = rs36_65.getString(rs36_65.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUploadDBWhenFullSync = (CheckBox) findViewById(R.id.chkUploadDBWhenFullSync);
            if (strUploadDBWhenFullSync.equals("1")) {
                chkUploadDBWhenFullSync.setChecked(true);
            } else {
                chkUploadDBWhenFullSync.setChecked(false);
            }

            String strHideTotalInCountScreen = "0";
            Cursor rs36_71 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'", null);

            if (rs36_71 != null) {
                if (rs36_71.getCount() > 0) {
                    rs36_71.moveToFirst();
                    strHideTotalInCountScreen = rs36_71.getString(rs36_71.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideTotalInCountScreen = (CheckBox) findViewById(R.id.chkHideTotalInCountScreen);
            if (strHideTotalInCountScreen.equals("1")) {
                chkHideTotalInCountScreen.setChecked(true);
            } else {
                chkHideTotalInCountScreen.setChecked(false);
            }

            String strLockedToRegisterScreen = "0";
            Cursor rs36_72 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'", null);

            if (rs36_72 != null) {
                if (rs36_72.getCount() > 0) {
                    rs36_72.moveToFirst();
                    strLockedToRegisterScreen = rs36_72.getString(rs36_72.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLockedToRegisterScreen = (CheckBox) findViewById(R.id.chkLockedToRegisterScreen);
            if (strLockedToRegisterScreen.equals("1")) {
                chkLockedToRegisterScreen.setChecked(true);
            } else {
                chkLockedToRegisterScreen.setChecked(false);
            }

            String strJobOverrideInTimeClock = "0";
            Cursor rs36_73 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'", null);

            if (rs36_73 != null) {
                if (rs36_73.getCount() > 0) {
                    rs36_73.moveToFirst();
                    strJobOverrideInTimeClock = rs36_73.getString(rs36_73.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkJobOverrideInTimeClock = (CheckBox) findViewById(R.id.chkJobOverrideInTimeClock);
            if (strJobOverrideInTimeClock.equals("1")) {
                chkJobOverrideInTimeClock.setChecked(true);
            } else {
                chkJobOverrideInTimeClock.setChecked(false);
            }

            String strHideEmployeeInAdminScreen = "0";
            Cursor rs36_74 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'", null);

            if (rs36_74 != null) {
                if (rs36_74.getCount() > 0) {
                    rs36_74.moveToFirst();
                    strHideEmployeeInAdminScreen = rs36_74.getString(rs36_74.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideEmployeeInAdminScreen = (CheckBox) findViewById(R.id.chkHideEmployeeInAdminScreen);
            if (strHideEmployeeInAdminScreen.equals("1")) {
                chkHideEmployeeInAdminScreen.setChecked(true);
            } else {
                chkHideEmployeeInAdminScreen.setChecked(false);
            }

            String strUseActiveProfileInCountScreen = "0";
            Cursor rs36_75 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'", null);

            if (rs36_75 != null) {
                if (rs36_75.getCount() > 0) {
                    rs36_75.moveToFirst();
                    strUseActiveProfileInCountScreen = rs36_75.getString(rs36_75.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseActiveProfileInCountScreen = (CheckBox) findViewById(R.id.chkUseActiveProfileInCountScreen);
            if (strUseActiveProfileInCountScreen.equals("1")) {
                chkUseActiveProfileInCountScreen.setChecked(true);
            } else {
                chkUseActiveProfileInCountScreen.setChecked(false);
            }

            String strDisableRunningTotalOnReceipt = "0";
            Cursor rs36_76 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'", null);

            if (rs36_76 != null) {
                if (rs36_76.getCount() > 0) {
                    rs36_76.moveToFirst();
                    strDisableRunningTotalOnReceipt = rs36_76.getString(rs36_76.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableRunningTotalOnReceipt = (CheckBox) findViewById(R.id.chkDisableRunningTotalOnReceipt);
            if (strDisableRunningTotalOnReceipt.equals("1")) {
                chkDisableRunningTotalOnReceipt.setChecked(true);
            } else {
                chkDisableRunningTotalOnReceipt.setChecked(false);
            }

            String strProfileInfoInGroupCount = "0";
            Cursor rs36_77 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'", null);

            if (rs36_77 != null) {
                if (rs36_77.getCount() > 0) {
                    rs36_77.moveToFirst();
                    strProfileInfoInGroupCount = rs36_77.getString(rs36_77.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkProfileInfoInGroupCount = (CheckBox) findViewById(R.id.chkProfileInfoInGroupCount);
            if (strProfileInfoInGroupCount.equals("1")) {
                chkProfileInfoInGroupCount.setChecked(true);
            } else {
                chkProfileInfoInGroupCount.setChecked(false);
            }

            String strDisableKeylistOnFullSync = "0";
            Cursor rs36_78 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'", null);

            if (rs36_78 != null) {
                if (rs36_78.getCount() > 0) {
                    rs36_78.moveToFirst();
                    strDisableKeylistOnFullSync = rs36_78.getString(rs36_78.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableKeylistOnFullSync = (CheckBox) findViewById(R.id.chkDisableKeylistOnFullSync);
            if (strDisableKeylistOnFullSync.equals("1")) {
                chkDisableKeylistOnFullSync.setChecked(true);
            } else {
                chkDisableKeylistOnFullSync.setChecked(false);
            }

            String strUseFrontCamera = "0";
            Cursor rs36_79 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'", null);

            if (rs36_79 != null) {
                if (rs36_79.getCount() > 0) {
                    rs36_79.moveToFirst();
                    strUseFrontCamera = rs36_79.getString(rs36_79.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseFrontCamera = (CheckBox) findViewById(R.id.chkUseFrontCamera);
            if (strUseFrontCamera.equals("1")) {
                chkUseFrontCamera.setChecked(true);
            } else {
                chkUseFrontCamera.setChecked(false);
            }

            String strNFCOnly = "0";
            Cursor rs36_80 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NFCOnly'", null);

            if (rs36_80 != null) {
                if (rs36_80.getCount() > 0) {
                    rs36_80.moveToFirst();
                    strNFCOnly = rs36_80.getString(rs36_80.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkNFCOnly = (CheckBox) findViewById(R.id.chkNFCOnly);
            if (strNFCOnly.equals("1")) {
                chkNFCOnly.setChecked(true);
            } else {
                chkNFCOnly.setChecked(false);
            }

            String strKeepCameraActive = "0";
            Cursor rs36_81 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'", null);

            if (rs36_81 != null) {
                if (rs36_81.getCount() > 0) {
                    rs36_81.moveToFirst();
                    strKeepCameraActive = rs36_81.getString(rs36_81.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkKeepCameraActive = (CheckBox) findViewById(R.id.chkKeepCameraActive);
            if (strKeepCameraActive.equals("1")) {
                chkKeepCameraActive.setChecked(true);
            } else {
                chkKeepCameraActive.setChecked(false);
            }

            String strSingleDeduct = "0";
            Cursor rs36_82 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'", null);

            if (rs36_82 != null) {
                if (rs36_82.getCount() > 0) {
                    rs36_82.moveToFirst();
                    strSingleDeduct = rs36_82.getString(rs36_82.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeduct = (CheckBox) findViewById(R.id.chkSingleDeduct);
            if (strSingleDeduct.equals("1")) {
                chkSingleDeduct.setChecked(true);
            } else {
                chkSingleDeduct.setChecked(false);
            }

            String strAdministrativeOption = "0";
            Cursor rs36_83 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'", null);

            if (rs36_83 != null) {
                if (rs36_83.getCount() > 0) {
                    rs36_83.moveToFirst();
                    strAdministrativeOption = rs36_83.getString(rs36_83.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdministrativeOption = (CheckBox) findViewById(R.id.chkAdministrativeOption);
            if (strAdministrativeOption.equals("1")) {
                chkAdministrativeOption.setChecked(true);
            } else {
                chkAdministrativeOption.setChecked(false);
            }


            String strAdminSpeech = "0";
            Cursor rs36_84 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'", null);

            if (rs36_84 != null) {
                if (rs36_84.getCount() > 0) {
                    rs36_84.moveToFirst();
                    strAdminSpeech = rs36_84.getString(rs36_84.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdminSpeech = (CheckBox) findViewById(R.id.chkAdminSpeech);
            if (strAdminSpeech.equals("1")) {
                chkAdminSpeech.setChecked(true);
            } else {
                chkAdminSpeech.setChecked(false);
            }

            String strMultiSingleLunch = "0";
            Cursor rs36_85 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'", null);

            if (rs36_85 != null) {
                if (rs36_85.getCount() > 0) {
                    rs36_85.moveToFirst();
                    strMultiSingleLunch = rs36_85.getString(rs36_85.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiSingleLunch = (CheckBox) findViewById(R.id.chkMultiSingleLunch);
            if (strMultiSingleLunch.equals("1")) {
                chkMultiSingleLunch.setChecked(true);
            } else {
                chkMultiSingleLunch.setChecked(false);
            }

            String strMultiSingleBreak = "0";
            Cursor rs36_86 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'", null);

            if (rs36_86 != null) {
                if (rs36_86.getCount() > 0) {
                    rs36_86.moveToFirst();
                    strMultiSingleBreak = rs36_86.getString(rs36_86.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiSingleBreak = (CheckBox) findViewById(R.id.chkMultiSingleBreak);
            if (strMultiSingleBreak.equals("1")) {
                chkMultiSingleBreak.setChecked(true);
            } else {
                chkMultiSingleBreak.setChecked(false);
            }

            String strPrintOnCommand = "0";
            Cursor rs36_87 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'", null);

            if (rs36_87 != null) {
                if (rs36_87.getCount() > 0) {
                    rs36_87.moveToFirst();
                    strPrintOnCommand = rs36_87.getString(rs36_87.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPrintOnCommand = (CheckBox) findViewById(R.id.chkPrintOnCommand);
            if (strPrintOnCommand.equals("1")) {
                chkPrintOnCommand.setChecked(true);
            } else {
                chkPrintOnCommand.setChecked(false);
            }

            String strAddTimeInGroupCount = "0";
            Cursor rs36_88 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'", null);

            if (rs36_88 != null) {
                if (rs36_88.getCount() > 0) {
                    rs36_88.moveToFirst();
                    strAddTimeInGroupCount = rs36_88.getString(rs36_88.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAddTimeInGroupCount = (CheckBox) findViewById(R.id.chkAddTimeInGroupCount);
            if (strAddTimeInGroupCount.equals("1")) {
                chkAddTimeInGroupCount.setChecked(true);
            } else {
                chkAddTimeInGroupCount.setChecked(false);
            }

            String strDefaultCollectDataScreen = "0";
            Cursor rs36_89 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'", null);

            if (rs36_89 != null) {
                if (rs36_89.getCount() > 0) {
                    rs36_89.moveToFirst();
                    strDefaultCollectDataScreen = rs36_89.getString(rs36_89.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDefaultCollectDataScreen = (CheckBox) findViewById(R.id.chkDefaultCollectDataScreen);
            if (strDefaultCollectDataScreen.equals("1")) {
                chkDefaultCollectDataScreen.setChecked(true);
            } else {
                chkDefaultCollectDataScreen.setChecked(false);
            }

            // The Entry key begins with a digit; it is matched as exact text like every other key.
            String str8and7DigitBarcode = "0";
            Cursor rs36_90 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'", null);

            if (rs36_90 != null) {
                if (rs36_90.getCount() > 0) {
                    rs36_90.moveToFirst();
                    str8and7DigitBarcode = rs36_90.getString(rs36_90.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chk8and7DigitBarcode = (CheckBox) findViewById(R.id.chk8and7DigitBarcode);
            if (str8and7DigitBarcode.equals("1")) {
                chk8and7DigitBarcode.setChecked(true);
            } else {
                chk8and7DigitBarcode.setChecked(false);
            }

            String strChangeActiveProfileWithMove = "0";
            Cursor rs36_91 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'", null);

            if (rs36_91 != null) {
                if (rs36_91.getCount() > 0) {
                    rs36_91.moveToFirst();
                    strChangeActiveProfileWithMove = rs36_91.getString(rs36_91.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkChangeActiveProfileWithMove = (CheckBox) findViewById(R.id.chkChangeActiveProfileWithMove);
            if (strChangeActiveProfileWithMove.equals("1")) {
                chkChangeActiveProfileWithMove.setChecked(true);
            } else {
                chkChangeActiveProfileWithMove.setChecked(false);
            }

            String strProfileLockedForCountScreen = "0";
            Cursor rs36_92 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'", null);

            if (rs36_92 != null) {
                if (rs36_92.getCount() > 0) {
                    rs36_92.moveToFirst();
                    strProfileLockedForCountScreen = rs36_92.getString(rs36_92.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkProfileLockedForCountScreen = (CheckBox) findViewById(R.id.chkProfileLockedForCountScreen);
            if (strProfileLockedForCountScreen.equals("1")) {
                chkProfileLockedForCountScreen.setChecked(true);
            } else {
                chkProfileLockedForCountScreen.setChecked(false);
            }

            // The database name is shown as stored, with no check that such a database exists.
            EditText txtDTDatabaseName = (EditText) findViewById(R.id.txtDTDatabaseName);
            String strDTDatabaseName = "";

            Cursor rs36_93 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'", null);

            if (rs36_93 != null) {
                if (rs36_93.getCount() > 0) {
                    rs36_93.moveToFirst();
                    strDTDatabaseName = rs36_93.getString(rs36_93.getColumnIndex("Value")).toString();
                }
            }

            txtDTDatabaseName.setText(strDTDatabaseName);

            String strNextRow = "0";
            Cursor rs36_94 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NextRow'", null);

            if (rs36_94 != null) {
                if (rs36_94.getCount() > 0) {
                    rs36_94.moveToFirst();
                    strNextRow = rs36_94.getString(rs36_94.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkNextRow = (CheckBox) findViewById(R.id.chkNextRow);
            if (strNextRow.equals("1")) {
                chkNextRow.setChecked(true);
            } else {
                chkNextRow.setChecked(false);
            }

            String strPalletQR = "0";
            Cursor rs36_95 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PalletQR'", null);

            if (rs36_95 != null) {
                if (rs36_95.getCount() > 0) {
                    rs36_95.moveToFirst();
                    strPalletQR = rs36_95.getString(rs36_95.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPalletQR = (CheckBox) findViewById(R.id.chkPalletQR);
            if (strPalletQR.equals("1")) {
                chkPalletQR.setChecked(true);
            } else {
                chkPalletQR.setChecked(false);
            }

            String strSingleDeductLunch = "0";
            Cursor rs36_96 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'", null);

            if (rs36_96 != null) {
                if (rs36_96.getCount() > 0) {
                    rs36_96.moveToFirst();
                    strSingleDeductLunch = rs36_96.getString(rs36_96.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeductLunch = (CheckBox) findViewById(R.id.chkSingleDeductLunch);
            if (strSingleDeductLunch.equals("1")) {
                chkSingleDeductLunch.setChecked(true);
            } else {
                chkSingleDeductLunch.setChecked(false);
            }

            String strSingleDeductBreak = "0";
            Cursor rs36_97 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'", null);

            if (rs36_97 != null) {
                if (rs36_97.getCount() > 0) {
                    rs36_97.moveToFirst();
                    strSingleDeductBreak = rs36_97.getString(rs36_97.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeductBreak = (CheckBox) findViewById(R.id.chkSingleDeductBreak);
            if (strSingleDeductBreak.equals("1")) {
                chkSingleDeductBreak.setChecked(true);
            } else {
                chkSingleDeductBreak.setChecked(false);
            }

            String strSyncSignature = "0";
            Cursor rs36_98 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncSignature'", null);

            if (rs36_98 != null) {
                if (rs36_98.getCount() > 0) {
                    rs36_98.moveToFirst();
                    strSyncSignature = rs36_98.getString(rs36_98.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSyncSignature = (CheckBox) findViewById(R.id.chkSyncSignature);
            if (strSyncSignature.equals("1")) {
                chkSyncSignature.setChecked(true);
            } else {
                chkSyncSignature.setChecked(false);
            }

            String strScaleMultiCredit = "0";
            Cursor rs36_99 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'", null);

            if (rs36_99 != null) {
                if (rs36_99.getCount() > 0) {
                    rs36_99.moveToFirst();
                    strScaleMultiCredit = rs36_99.getString(rs36_99.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkScaleMultiCredit = (CheckBox) findViewById(R.id.chkScaleMultiCredit);
            if (strScaleMultiCredit.equals("1")) {
                chkScaleMultiCredit.setChecked(true);
            } else {
                chkScaleMultiCredit.setChecked(false);
            }

            String strLiveDataReport = "0";
            Cursor rs36_100 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'", null);

            if (rs36_100 != null) {
                if (rs36_100.getCount() > 0) {
                    rs36_100.moveToFirst();
                    strLiveDataReport = rs36_100.getString(rs36_100.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLiveDataReport = (CheckBox) findViewById(R.id.chkLiveDataReport);
            if (strLiveDataReport.equals("1")) {
                chkLiveDataReport.setChecked(true);
            } else {
                chkLiveDataReport.setChecked(false);
            }

            String strDisableButtonSinglePass = "0";
            Cursor rs36_101 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'", null);

            if (rs36_101 != null) {
                if (rs36_101.getCount() > 0) {
                    rs36_101.moveToFirst();
                    strDisableButtonSinglePass = rs36_101.getString(rs36_101.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableButtonSinglePass = (CheckBox) findViewById(R.id.chkDisableButtonSinglePass);
            if (strDisableButtonSinglePass.equals("1")) {
                chkDisableButtonSinglePass.setChecked(true);
            } else {
                chkDisableButtonSinglePass.setChecked(false);
            }

            String strDontCheckSync = "0";
            Cursor rs36_102 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'", null);

            if (rs36_102 != null) {
                if (rs36_102.getCount() > 0) {
                    rs36_102.moveToFirst();
                    strDontCheckSync = rs36_102.getString(rs36_102.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontCheckSync = (CheckBox) findViewById(R.id.chkDontCheckSync);
            if (strDontCheckSync.equals("1")) {
                chkDontCheckSync.setChecked(true);
            } else {
                chkDontCheckSync.setChecked(false);
            }

            String strFinalPalletScan = "0";
            Cursor rs36_103 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'", null);

            if (rs36_103 != null) {
                if (rs36_103.getCount() > 0) {
                    rs36_103.moveToFirst();
                    strFinalPalletScan = rs36_103.getString(rs36_103.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkFinalPalletScan = (CheckBox) findViewById(R.id.chkFinalPalletScan);
            if (strFinalPalletScan.equals("1")) {
                chkFinalPalletScan.setChecked(true);
            } else {
                chkFinalPalletScan.setChecked(false);
            }

            String strUseIntegratedVoice = "0";
            Cursor rs36_104 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'", null);

            if (rs36_104 != null) {
                if (rs36_104.getCount() > 0) {
                    rs36_104.moveToFirst();
                    strUseIntegratedVoice = rs36_104.getString(rs36_104.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseIntegratedVoice = (CheckBox) findViewById(R.id.chkUseIntegratedVoice);
            if (strUseIntegratedVoice.equals("1")) {
                chkUseIntegratedVoice.setChecked(true);
            } else {
                chkUseIntegratedVoice.setChecked(false);
            }

            // This block and the ones after it use the same rule: only the exact text "1" ticks
            // the box, and a missing row leaves it clear.
            String strSyncV2 = "0";
            Cursor rs37 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncV2'", null);

            if (rs37 != null) {
                if (rs37.getCount() > 0) {
                    rs37.moveToFirst();
                    strSyncV2 = rs37.getString(rs37.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSyncV2 = (CheckBox) findViewById(R.id.chkSyncV2);

            if (strSyncV2.equals(("1"))) {
                chkSyncV2.setChecked(true);
            } else {
                chkSyncV2.setChecked(false);
            }

            String strAutoLoginSingleUser = "0";
            Cursor rs38 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'", null);

            if (rs38 != null) {
                if (rs38.getCount() > 0) {
                    rs38.moveToFirst();
                    strAutoLoginSingleUser = rs38.getString(rs38.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAutoLoginSingleUser = (CheckBox) findViewById(R.id.chkAutoLoginSingleUser);

            if (strAutoLoginSingleUser.equals(("1"))) {
                chkAutoLoginSingleUser.setChecked(true);
            } else {
                chkAutoLoginSingleUser.setChecked(false);
            }

            String strDisableProfileRecallProfile = "0";
            Cursor rs39 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'", null);

            if (rs39 != null) {
                if (rs39.getCount() > 0) {
                    rs39.moveToFirst();
                    strDisableProfileRecallProfile = rs39.getString(rs39.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableProfileRecallProfile = (CheckBox) findViewById(R.id.chkDisableProfileRecallProfile);

            if (strDisableProfileRecallProfile.equals(("1"))) {
                chkDisableProfileRecallProfile.setChecked(true);
            } else {
                chkDisableProfileRecallProfile.setChecked(false);
            }

            String strMultiPackNoLogin = "0";
            Cursor rs40 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'", null);

            if (rs40 != null) {
                if (rs40.getCount() > 0) {
                    rs40.moveToFirst();
                    strMultiPackNoLogin = rs40.getString(rs40.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiPackNoLogin = (CheckBox) findViewById(R.id.chkMultiPackNoLogin);

            if (strMultiPackNoLogin.equals(("1"))) {
                chkMultiPackNoLogin.setChecked(true);
            } else {
                chkMultiPackNoLogin.setChecked(false);
            }


            String strStrictProductLimit = "0";
            Cursor rs41 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'", null);

            if (rs41 != null) {
                if (rs41.getCount() > 0) {
                    rs41.moveToFirst();
                    strStrictProductLimit = rs41.getString(rs41.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkStrictProductLimit = (CheckBox) findViewById(R.id.chkStrictProductLimit);

            if (strStrictProductLimit.equals(("1"))) {
                chkStrictProductLimit.setChecked(true);
            } else {
                chkStrictProductLimit.setChecked(false);
            }

            String strPackFilter = "0";
            Cursor rs42 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PackFilter'", null);

            if (rs42 != null) {
                if (rs42.getCount() > 0) {
                    rs42.moveToFirst();
                    strPackFilter = rs42.getString(rs42.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPackFilter = (CheckBox) findViewById(R.id.chkPackFilter);

            if (strPackFilter.equals(("1"))) {
                chkPackFilter.setChecked(true);
            } else {
                chkPackFilter.setChecked(false);
            }

            String strClamshellTracker = "0";
            Cursor rs43 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'", null);

            if (rs43 != null) {
                if (rs43.getCount() > 0) {
                    rs43.moveToFirst();
                    strClamshellTracker = rs43.getString(rs43.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkClamshellTracker = (CheckBox) findViewById(R.id.chkClamshellTracker);

            if (strClamshellTracker.equals(("1"))) {
                chkClamshellTracker.setChecked(true);
            } else {
                chkClamshellTracker.setChecked(false);
            }

            String strSingleRun = "0";
            Cursor rs44 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleRun'", null);

            if (rs44 != null) {
                if (rs44.getCount() > 0) {
                    rs44.moveToFirst();
                    strSingleRun = rs44.getString(rs44.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleRun = (CheckBox) findViewById(R.id.chkSingleRun);

            if (strSingleRun.equals(("1"))) {
                chkSingleRun.setChecked(true);
            } else {
                chkSingleRun.setChecked(false);
            }

            String strTurnOffSgltag = "0";
            Cursor rs45 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'", null);

            if (rs45 != null) {
                if (rs45.getCount() > 0) {
                    rs45.moveToFirst();
                    strTurnOffSgltag = rs45.getString(rs45.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkTurnOffSgltag = (CheckBox) findViewById(R.id.chkTurnOffSgltag);

            if (strTurnOffSgltag.equals(("1"))) {
                chkTurnOffSgltag.setChecked(true);
            } else {
                chkTurnOffSgltag.setChecked(false);
            }

            String strMoveEmployeeProfileOnly = "0";
            Cursor rs46 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'", null);

            if (rs46 != null) {
                if (rs46.getCount() > 0) {
                    rs46.moveToFirst();
                    strMoveEmployeeProfileOnly = rs46.getString(rs46.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeProfileOnly = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnly);

            if (strMoveEmployeeProfileOnly.equals(("1"))) {
                chkMoveEmployeeProfileOnly.setChecked(true);
            } else {
                chkMoveEmployeeProfileOnly.setChecked(false);
            }

            String strUnderReview = "0";
            Cursor rs47 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UnderReview'", null);

            if (rs47 != null) {
                if (rs47.getCount() > 0) {
                    rs47.moveToFirst();
                    strUnderReview = rs47.getString(rs47.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUnderReview = (CheckBox) findViewById(R.id.chkUnderReview);

            if (strUnderReview.equals(("1"))) {
                chkUnderReview.setChecked(true);
            } else {
                chkUnderReview.setChecked(false);
            }

            String strLostPhone = "0";
            Cursor rs48 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LostPhone'", null);

            if (rs48 != null) {
                if (rs48.getCount() > 0) {
                    rs48.moveToFirst();
                    strLostPhone = rs48.getString(rs48.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLostPhone = (CheckBox) findViewById(R.id.chkLostPhone);

            if (strLostPhone.equals(("1"))) {
                chkLostPhone.setChecked(true);
            } else {
                chkLostPhone.setChecked(false);
            }

            String strIgnoreProfileForEmpTotal = "0";
            Cursor rs49 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'", null);

            if (rs49 != null) {
                if (rs49.getCount() > 0) {
                    rs49.moveToFirst();
                    strIgnoreProfileForEmpTotal = rs49.getString(rs49.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkIgnoreProfileForEmpTotal = (CheckBox) findViewById(R.id.chkIgnoreProfileForEmpTotal);

            if (strIgnoreProfileForEmpTotal.equals(("1"))) {
                chkIgnoreProfileForEmpTotal.setChecked(true);
            } else {
                chkIgnoreProfileForEmpTotal.setChecked(false);
            }

            String strKeypadNumericOnly = "0";
            Cursor rs50 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'", null);

            if (rs50 != null) {
                if (rs50.getCount() > 0) {
                    rs50.moveToFirst();
                    strKeypadNumericOnly = rs50.getString(rs50.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkKeypadNumericOnly = (CheckBox) findViewById(R.id.chkKeypadNumericOnly);

            if (strKeypadNumericOnly.equals(("1"))) {
                chkKeypadNumericOnly.setChecked(true);
            } else {
                chkKeypadNumericOnly.setChecked(false);
            }

            String strMoveEmployeeProfileOnlyWithCombo = "0";
            Cursor rs51 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'", null);

            if (rs51 != null) {
                if (rs51.getCount() > 0) {
                    rs51.moveToFirst();
                    strMoveEmployeeProfileOnlyWithCombo = rs51.getString(rs51.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeProfileOnlyWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);

            if (strMoveEmployeeProfileOnlyWithCombo.equals(("1"))) {
                chkMoveEmployeeProfileOnlyWithCombo.setChecked(true);
            } else {
                chkMoveEmployeeProfileOnlyWithCombo.setChecked(false);
            }

            String strDoublePrintQRCode = "0";
            Cursor rs52 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'", null);

            if (rs52 != null) {
                if (rs52.getCount() > 0) {
                    rs52.moveToFirst();
                    strDoublePrintQRCode = rs52.getString(rs52.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDoublePrintQRCode = (CheckBox) findViewById(R.id.chkDoublePrintQRCode);

            if (strDoublePrintQRCode.equals(("1"))) {
                chkDoublePrintQRCode.setChecked(true);
            } else {
                chkDoublePrintQRCode.setChecked(false);
            }

            String strUploadLaterForLiveData = "0";
            Cursor rs53 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'", null);

            if (rs53 != null) {
                if (rs53.getCount() > 0) {
                    rs53.moveToFirst();
                    strUploadLaterForLiveData = rs53.getString(rs53.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUploadLaterForLiveData = (CheckBox) findViewById(R.id.chkUploadLaterForLiveData);

            if (strUploadLaterForLiveData.equals(("1"))) {
                chkUploadLaterForLiveData.setChecked(true);
            } else {
                chkUploadLaterForLiveData.setChecked(false);
            }

            String strRS51 = "0";
            Cursor rs54 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='RS51'", null);

            if (rs54 != null) {
                if (rs54.getCount() > 0) {
                    rs54.moveToFirst();
                    strRS51 = rs54.getString(rs54.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkRS51 = (CheckBox) findViewById(R.id.chkRS51);

            if (strRS51.equals(("1"))) {
                chkRS51.setChecked(true);
            } else {
                chkRS51.setChecked(false);
            }


            String strMoveEmployeeWithCombo = "0";

            Cursor rs55 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'", null);

            if (rs55 != null) {
                if (rs55.getCount() > 0) {
                    rs55.moveToFirst();
                    strMoveEmployeeWithCombo = rs55.getString(rs55.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeWithCombo);

            if (strMoveEmployeeWithCombo.equals(("1"))) {
                chkMoveEmployeeWithCombo.setChecked(true);
            } else {
                chkMoveEmployeeWithCombo.setChecked(false);
            }


            String strDisableMoveEmployeeProfileWithCombo = "0";

            Cursor rs56 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'", null);

            if (rs56 != null) {
                if (rs56.getCount() > 0) {
                    rs56.moveToFirst();
                    strDisableMoveEmployeeProfileWithCombo = rs56.getString(rs56.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableMoveEmployeeProfileWithCombo = (CheckBox) findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);

            if (strDisableMoveEmployeeProfileWithCombo.equals(("1"))) {
                chkDisableMoveEmployeeProfileWithCombo.setChecked(true);
            } else {
                chkDisableMoveEmployeeProfileWithCombo.setChecked(false);
            }

            String strDontRevertDefaultCount = "0";

            Cursor rs57 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'", null);

            if (rs57 != null) {
                if (rs57.getCount() > 0) {
                    rs57.moveToFirst();
                    strDontRevertDefaultCount = rs57.getString(rs57.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontRevertDefaultCount = (CheckBox) findViewById(R.id.chkDontRevertDefaultCount);

            if (strDontRevertDefaultCount.equals(("1"))) {
                chkDontRevertDefaultCount.setChecked(true);
            } else {
                chkDontRevertDefaultCount.setChecked(false);
            }

            String strLanguageManagement = "0";

            Cursor rs58 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'", null);

            if (rs58 != null) {
                if (rs58.getCount() > 0) {
                    rs58.moveToFirst();
                    strLanguageManagement = rs58.getString(rs58.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLanguageManagement = (CheckBox) findViewById(R.id.chkLanguageManagement);

            if (strLanguageManagement.equals(("1"))) {
                chkLanguageManagement.setChecked(true);
            } else {
                chkLanguageManagement.setChecked(false);
            }


            String strSpecialButtonAsCheck = "0";

            Cursor rs59 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'", null);

            if (rs59 != null) {
                if (rs59.getCount() > 0) {
                    rs59.moveToFirst();
                    strSpecialButtonAsCheck = rs59.getString(rs59.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSpecialButtonAsCheck = (CheckBox) findViewById(R.id.chkSpecialButtonAsCheck);

            if (strSpecialButtonAsCheck.equals(("1"))) {
                chkSpecialButtonAsCheck.setChecked(true);
            } else {
                chkSpecialButtonAsCheck.setChecked(false);
            }


            String strAdminButtonAsCheck = "0";

            Cursor rs60 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'", null);

            if (rs60 != null) {
                if (rs60.getCount() > 0) {
                    rs60.moveToFirst();
                    strAdminButtonAsCheck = rs60.getString(rs60.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdminButtonAsCheck = (CheckBox) findViewById(R.id.chkAdminButtonAsCheck);

            if (strAdminButtonAsCheck.equals(("1"))) {
                chkAdminButtonAsCheck.setChecked(true);
            } else {
                chkAdminButtonAsCheck.setChecked(false);
            }

            // This uses the "0" seed set at the top of the method, so a missing DontUploadRawData
            // row leaves the box clear.
            Cursor rs61 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'", null);

            if (rs61 != null) {
                if (rs61.getCount() > 0) {
                    rs61.moveToFirst();
                    strDontUploadRawData = rs61.getString(rs61.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontUploadRawData = (CheckBox) findViewById(R.id.chkDontUploadRawData);

            if (strDontUploadRawData.equals(("1"))) {
                chkDontUploadRawData.setChecked(true);
            } else {
                chkDontUploadRawData.setChecked(false);
            }

        }
        catch (Exception ex)
        {
        }
    }


    // ---- from Setup.4.java ----
    /**
     * Settings screen that copies the state of its inputs into the OPTIONS table of a SQLite file on
     * external storage. OPTIONS is used as a key/value store: Entry is the key and Value is always
     * stored as text. Checkboxes become "0" or "1", radio groups become small number strings, spinners
     * and text boxes are stored as their displayed text, and an empty input becomes "".
     */


    /**
     * File name of the settings database, appended to the DBPath folder to form the full path
     * opened in setParameter.
     */
    /**
     * setParameter declares a local of the same name, so this field keeps "1" no matter what is
     * saved there.
     */
    /**
     * Unlike the other views, this spinner is not looked up by id inside setParameter. It must be
     * assigned before setParameter runs, or the hourly rate step throws.
     */
    /**
     * Like the hourly rate spinner, this one is used by setParameter without a lookup. It must be
     * assigned before setParameter runs.
     */
    
    
    /**
     * Saves every setting on the screen in one pass, in a fixed order, one OPTIONS row per Entry
     * key. Apart from Folder, each entry follows the same steps: read the view, turn it into a
     * string, count existing rows for the key, then update them or insert one. The method takes no
     * input and returns nothing. Failures end the pass early through the catch at the end, and
     * entries already written are not rolled back.
     */
    public void setParameter() {
    	try
    	{
	        //Save the path
	        EditText  txtOnlineFolder= (EditText)findViewById(R.id.txtSetupOnlineFolder);
	        String strOnlineFolder = txtOnlineFolder.getText().toString();
    		// Builds an absolute path under external storage. For example, if the storage
    		// directory is /storage/emulated/0, the result is /storage/emulated/0/ADSBelroBex/
    		// and the database file becomes /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
    		// DBPath must keep its trailing slash, because DBFILE is appended to it directly.
    		String path = Environment.getExternalStorageDirectory() + "/" + DBPath;
    		String strNewDBPath = path + DBFILE;
    		// When the file does not exist, openOrCreateDatabase creates it empty. An empty file
    		// has no OPTIONS table, so the first statement below throws and the catch reports it
    		// before anything is saved. The same handle is reused by every statement in this
    		// method.
    		SQLiteDatabase comdb = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
    		String strSQL;
    		// Folder is the only entry that is updated without the look-up-then-insert step used
    		// below. If OPTIONS has no row with Entry='Folder', this statement changes zero rows
    		// and the typed folder is not stored, with no error raised. The value is bound as a
    		// parameter, so quotes or other SQL characters in the typed text are stored as typed.
    		comdb.execSQL("update OPTIONS set Value=? where Entry='Folder'", new Object[] { strOnlineFolder });
    		//Sync option (raw, raw and post).
    		String strSyncOption = "";
    		RadioButton rdSyncRaw = (RadioButton) findViewById(R.id.rdSyncRaw);
    		RadioButton rdSyncRawPost = (RadioButton) findViewById(R.id.rdSyncRawPost);
    		// Maps the sync choice to "1" for raw and "2" for raw and post. The second check runs
    		// after the first, so if both buttons report checked, "2" is stored. If neither is
    		// checked, the empty string set above is what gets written.
    		if (rdSyncRaw.isChecked())
    			strSyncOption = "1";
    		if (rdSyncRawPost.isChecked()) 
    			strSyncOption = "2";
    		//Save it now.
 	        int bFound = 0;
	        // Checks for an existing row so the entry is written once rather than inserted again
	        // on every save. If the key already has more than one row, the update below sets all
	        // of them to the same value, and no new row is added. The Entry literal is the key:
	        // changing the spelling here makes the next save insert a new row under the new name
	        // and leave the old row untouched.
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncOption'";
	        // Only getCount is used, so the columns returned by SELECT * do not matter. A key with
	        // zero rows takes the insert branch.
	        Cursor c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The value spliced into the SQL text here is always one of the literals set just
		        // above ("1", "2" or ""), so it never contains a quote.
		        strSQL = "update OPTIONS set Value='"+ strSyncOption + "' where Entry='SyncOption'";
		        comdb.execSQL(strSQL);
	        } else {
	        		// The first save for a key creates its row. Later saves take the update branch
	        		// because the count check then finds it.
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncOption', '" + strSyncOption + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Speech
	        String strSpeech = "";
	        // From here on, each block repeats the same read, look up, and update-or-insert steps.
	        // Only the Entry key, the view id and the way the view state becomes a string differ.
	        RadioButton rdSpeechNone = (RadioButton) findViewById(R.id.rdSpeechNone);
	        RadioButton rdSpeechCount = (RadioButton) findViewById(R.id.rdSpeechCount);
	        RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);   	
	        // Speech choice: "0" means none, "1" means count and "2" means running total. Later
	        // checks overwrite earlier ones, and with no button checked, "" is stored.
	        if (rdSpeechNone.isChecked())
	        		strSpeech = "0";
	        if (rdSpeechCount.isChecked()) 
	        		strSpeech = "1";
	        if (rdSpeechRunningTotal.isChecked()) 
	        		strSpeech = "2";
	        //Save it now.
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Speech'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpeech + "' where Entry='Speech'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Speech', '" + strSpeech + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Profile Pack Default
	        String strProfilePack = "";
	        Spinner mySpinner = (Spinner) findViewById(R.id.spinnerViewProfile);
	        // A spinner with no selection, for example one with an empty adapter, stores "".
	        // Otherwise the selected item's toString text is stored, so what is saved is the
	        // displayed text, not a position or id.
	        if (mySpinner.getSelectedItem() != null) {
	        		strProfilePack = mySpinner.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfilePack'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfilePack'";
		        // Spinner and text-box values are bound as parameters. A quote in the item text is
		        // stored as-is and does not change the statement.
		        comdb.execSQL(strSQL, new Object[] { strProfilePack });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfilePack', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfilePack });
	        	}
	        //Profile Location Default
	        String strProfileLocation = "";
	        Spinner mySpinnerLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerLocation.getSelectedItem() != null) {
	        		strProfileLocation = mySpinnerLocation.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileLocation'";
		        comdb.execSQL(strSQL, new Object[] { strProfileLocation });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileLocation', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileLocation });
	        	}
	        //Profile Team Default
	        String strProfileTeam = "";
	        Spinner mySpinnerT = (Spinner) findViewById(R.id.spinnerViewTeam);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerT.getSelectedItem() != null) {
	        		strProfileTeam = mySpinnerT.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileTeam'";
		        comdb.execSQL(strSQL, new Object[] { strProfileTeam });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileTeam', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileTeam });
	        	}
	        //Profile Rate Default
	        String strProfileRate = "";
	        Spinner mySpinnerR = (Spinner) findViewById(R.id.spinnerViewRate);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerR.getSelectedItem() != null) {
	        		strProfileRate = mySpinnerR.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRate'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRate'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRate });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRate', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRate });
	        	}
	        //Profile Crew Default
	        String strProfileCrew = "";
	        Spinner mySpinnerC = (Spinner) findViewById(R.id.spinnerViewCrew);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerC.getSelectedItem() != null) {
	        		strProfileCrew = mySpinnerC.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileCrew'";
		        comdb.execSQL(strSQL, new Object[] { strProfileCrew });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileCrew', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileCrew });
	        	}
	        //Profile Rows Default
	        String strProfileRows = "";
	        Spinner mySpinnerRows = (Spinner) findViewById(R.id.spinnerViewRows);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerRows.getSelectedItem() != null) {
	        		strProfileRows = mySpinnerRows.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRows'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRows'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRows });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRows', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRows });
	        	}
	        //Profile Ranch Default
	        String strProfileRanch = "";
	        Spinner mySpinnerRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerRanch.getSelectedItem() != null) {
	        		strProfileRanch = mySpinnerRanch.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRanch'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRanch });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRanch', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRanch });
	        	}
	        //Profile Bin Default
	        String strProfileBin = "";
	        Spinner mySpinnerBin = (Spinner) findViewById(R.id.spinnerViewBin);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerBin.getSelectedItem() != null) {
	        		strProfileBin = mySpinnerBin.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileBin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileBin'";
		        comdb.execSQL(strSQL, new Object[] { strProfileBin });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileBin', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileBin });
	        	}
	        //Profile Overwrite Count Default
	        String strProfileOverwriteCount = "";
	        Spinner mySpinnerOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
	        // The overwrite count is stored as the spinner's text, not converted to a number. No
	        // selection stores "".
	        if (mySpinnerOverwriteCount.getSelectedItem() != null) {
	        		strProfileOverwriteCount = mySpinnerOverwriteCount.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileOverwriteCount'";
		        comdb.execSQL(strSQL, new Object[] { strProfileOverwriteCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileOverwriteCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileOverwriteCount });
	        	}
	        //Profile Product Default
	        String strProfileProduct = "";
	        Spinner mySpinnerProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerProduct.getSelectedItem() != null) {
	        		strProfileProduct = mySpinnerProduct.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileProduct'";
		        comdb.execSQL(strSQL, new Object[] { strProfileProduct });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileProduct', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileProduct });
	        	}
	        //Profile Product2 Default
	        String strProfileProduct2 = "";
	        Spinner mySpinnerProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerProduct2.getSelectedItem() != null) {
	        		strProfileProduct2 = mySpinnerProduct2.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileProduct2'";
		        comdb.execSQL(strSQL, new Object[] { strProfileProduct2 });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileProduct2', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileProduct2 });
	        	}
	        //Grouping Default
	        String strProfileGrouping = "";
	        Spinner mySpinnerGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerGrouping.getSelectedItem() != null) {
	        		strProfileGrouping = mySpinnerGrouping.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileGrouping'";
		        comdb.execSQL(strSQL, new Object[] { strProfileGrouping });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileGrouping', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileGrouping });
	        	}
	        //Tandem Default
	        String strProfileTandem = "";
	        Spinner mySpinnerTandem = (Spinner) findViewById(R.id.spinnerViewTandem);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerTandem.getSelectedItem() != null) {
	        		strProfileTandem = mySpinnerTandem.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileTandem'";
		        comdb.execSQL(strSQL, new Object[] { strProfileTandem });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileTandem', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileTandem });
	        	}
	        //Use Profile Individual Login
	        String strUseProfileSingleLogin = "";
	        CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);
	        // Checkbox entries always store exactly "1" for checked and "0" for unchecked, never
	        // "". Every later checkbox block uses the same mapping.
	        if (chkUseProfileSingleLogin.isChecked()) {
	        		strUseProfileSingleLogin = "1";
	        } else {
	        		strUseProfileSingleLogin = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The spliced value can only be "0" or "1" here, so the quoted literal always
		        // stays well formed.
		        strSQL = "update OPTIONS set Value='"+ strUseProfileSingleLogin + "' where Entry='UseProfileSingleLogin'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '" + strUseProfileSingleLogin + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Show Ticket
	        String strShowTicket = "";
	        CheckBox chkShowTicket = (CheckBox) findViewById(R.id.chkShowTicket);
	        if (chkShowTicket.isChecked()) {
	        		strShowTicket = "1";
	        } else {
	        		strShowTicket= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowTicket'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowTicket + "' where Entry='ShowTicket'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowTicket', '" + strShowTicket + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //Show Printer
	        String strShowPrinter = "";
	        CheckBox chkShowPrinter = (CheckBox) findViewById(R.id.chkShowPrinter);
	        if (chkShowPrinter.isChecked()) {
	        		strShowPrinter = "1";
	        } else {
	        		strShowPrinter= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowPrinter + "' where Entry='ShowPrinter'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowPrinter', '" + strShowPrinter + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //Show TimeClock
	        String strShowTimeClock = "";
	        CheckBox chkShowTimeClock = (CheckBox) findViewById(R.id.chkShowTimeClock);
	        if (chkShowTimeClock.isChecked()) {
	        		strShowTimeClock = "1";
	        } else {
	        		strShowTimeClock= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowTimeClock + "' where Entry='ShowTimeClock'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowTimeClock', '" + strShowTimeClock + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //List Skip Profile
	        EditText  txtSkipOfProfile= (EditText)findViewById(R.id.txtSetupSkipProfile);
	        // Text boxes are stored exactly as typed, including leading and trailing spaces,
	        // unlike the few entries below that trim. An empty box stores "". No format or length
	        // is checked.
	        String strSkipOfProfile = txtSkipOfProfile.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfile'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfile });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfile });
	        	}  
	        //List Skip Profile Individual
	        EditText  txtSkipOfProfileIndividual= (EditText)findViewById(R.id.txtSetupSkipProfileIndividual);
	        // Stored as typed. An empty box stores "".
	        String strSkipOfProfileIndividual = txtSkipOfProfileIndividual.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfileIndividual'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfileIndividual });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfileIndividual });
	        	}  
	        //List Skip Profile Team Credit
	        EditText  txtSkipOfProfileTeamCredit= (EditText)findViewById(R.id.txtSetupSkipProfileTeamCredit);
	        // Stored as typed. An empty box stores "".
	        String strSkipOfProfileTeamCredit = txtSkipOfProfileTeamCredit.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfileTeamCredit'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfileTeamCredit });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileTeamCredit', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfileTeamCredit });
	        	}  
	        //Reads the android_id; the value is not used
	        Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID); 
	        //Save the Customer Number
	        EditText  txtCustomerNo= (EditText)findViewById(R.id.txtSetupCustomerNo);
	        // The customer number is saved as text exactly as typed. Leading zeros and spaces are
	        // kept, and an empty box stores "".
	        String strCustomerNo = txtCustomerNo.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CustomerNo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='CustomerNo'";
		        comdb.execSQL(strSQL, new Object[] { strCustomerNo });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CustomerNo', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strCustomerNo });
	        	}
	        //GPSOnCount
	        String strGPSOnCount = "";
	        CheckBox chkGPSOnCount = (CheckBox) findViewById(R.id.chkGPSOnCount);
	        if (chkGPSOnCount.isChecked()) {
	        		strGPSOnCount = "1";
	        } else {
	        		strGPSOnCount= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGPSOnCount + "' where Entry='GPSOnCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '" + strGPSOnCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}    
	        //KeylistV2
	        String strKeylistV2 = "";
	        CheckBox chkKeylistV2 = (CheckBox) findViewById(R.id.chkKeylistV2);
	        if (chkKeylistV2.isChecked()) {
	        		strKeylistV2 = "1";
	        } else {
	        		strKeylistV2 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeylistV2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeylistV2 + "' where Entry='KeylistV2'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeylistV2', '" + strKeylistV2 + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Special Button Available
	        String strSpecialButton = "";
	        CheckBox chkSpecialButton = (CheckBox) findViewById(R.id.chkSpecialButton);
	        if (chkSpecialButton.isChecked()) {
	        		strSpecialButton = "1";
	        } else {
	        		strSpecialButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SpecialButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpecialButton + "' where Entry='SpecialButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SpecialButton', '" + strSpecialButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Min Lunch Time
	        EditText  txtMinLunchTime= (EditText)findViewById(R.id.txtMinLunchTime);
	        // Saved as text with no number check. For example, "30", " 30" and "abc" are each
	        // stored unchanged, and an empty box stores "".
	        String strMinLunchTime = txtMinLunchTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MinLunchTime'";
		        comdb.execSQL(strSQL, new Object[] { strMinLunchTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMinLunchTime });
	        	}  
	        //Min Break Time
	        EditText  txtMinBreakTime= (EditText)findViewById(R.id.txtMinBreakTime);
	        // Saved as text with no number check, the same as the minimum lunch time. An empty box
	        // stores "".
	        String strMinBreakTime = txtMinBreakTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MinBreakTime'";
		        comdb.execSQL(strSQL, new Object[] { strMinBreakTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MinBreakTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMinBreakTime });
	        	}  
	        //Set the Default Language
	        String strDefaultLanguage = "";
	        RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
	        RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);
	        // English maps to "1" and Spanish to "2". The Spanish check runs second, so it wins if
	        // both report checked. If neither is checked, "" is stored.
	        if (rdLanguageEnglish.isChecked())
	        		strDefaultLanguage = "1";
	        if (rdLanguageSpanish.isChecked()) 
	        		strDefaultLanguage = "2";
	        //Update it.
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The spliced value is one of "1", "2" or "", so the SQL text always stays well
		        // formed.
		        strSQL = "update OPTIONS set Value='"+ strDefaultLanguage + "' where Entry='DefaultLanguage'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '" + strDefaultLanguage + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Default Printer Serial
	        EditText  txtDefaultPrinterSerial= (EditText)findViewById(R.id.txtDefaultPrinterSerial);
	        // Stored as typed. An empty box stores "".
	        String strDefaultPrinterSerial = txtDefaultPrinterSerial.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultPrinterSerial'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultPrinterSerial });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultPrinterSerial });
	        	}  
	        //Default Scale Name
	        EditText  txtDefaultScaleName= (EditText)findViewById(R.id.txtDefaultScaleName);
	        // Stored as typed. An empty box stores "".
	        String strDefaultScaleName = txtDefaultScaleName.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultScaleName'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultScaleName });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultScaleName', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultScaleName });
	        	}  
	        //Sync Team Every
	        EditText  txtSetupSyncTeamEvery= (EditText)findViewById(R.id.txtSetupSyncTeamEvery);
	        // Saved as text with no number check. An empty box stores "".
	        String strSetupSyncTeamEvery = txtSetupSyncTeamEvery.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='SyncTeamEvery'";
		        comdb.execSQL(strSQL, new Object[] { strSetupSyncTeamEvery });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncTeamEvery', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSetupSyncTeamEvery });
	        	}  
	        //Alarm Lunch Single User Every
	        EditText  txtSetupAlarmLunchSingleUser= (EditText)findViewById(R.id.txtSetupAlarmLunchSingleUser);
	        // Saved as text with no number check. An empty box stores "".
	        String strSetupAlarmLunchSingleUser = txtSetupAlarmLunchSingleUser.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='AlarmLunchSingleUser'";
		        comdb.execSQL(strSQL, new Object[] { strSetupAlarmLunchSingleUser });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AlarmLunchSingleUser', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSetupAlarmLunchSingleUser });
	        	}  
	        //Default Profile Single Pass
	        EditText  txtDefaultProfileSinglePass= (EditText)findViewById(R.id.txtSetupDefaultProfileSinglePass);
	        // Stored as typed. An empty box stores "".
	        String strDefaultProfileSinglePass = txtDefaultProfileSinglePass.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultProfileSinglePass'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultProfileSinglePass });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultProfileSinglePass', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultProfileSinglePass });
	        	}  
	        //Default Crew
	        EditText  txtDefaultCrew= (EditText)findViewById(R.id.txtSetupDefaultCrew);
	        // Stored as typed. An empty box stores "".
	        String strDefaultCrew = txtDefaultCrew.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCrew'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCrew });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCrew', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCrew });
	        	}  
	        //VMS On/Off
	        String strVMS = "";
	        CheckBox chkVMS = (CheckBox) findViewById(R.id.chkVMS);
	        if (chkVMS.isChecked()) {
	        		strVMS = "1";
	        } else {
	        		strVMS = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='VMS'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strVMS + "' where Entry='VMS'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('VMS', '" + strVMS + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //LoginRequiredForCounts On/Off
	        String strLoginRequiredForCounts = "";
	        CheckBox chkLoginRequiredForCounts = (CheckBox) findViewById(R.id.chkLoginRequiredForCounts);
	        if (chkLoginRequiredForCounts.isChecked()) {
	        		strLoginRequiredForCounts = "1";
	        } else {
	        		strLoginRequiredForCounts = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLoginRequiredForCounts + "' where Entry='LoginRequiredForCounts'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LoginRequiredForCounts', '" + strLoginRequiredForCounts + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //LockedToCount On/Off
	        String strLockedToCount = "";
	        CheckBox chkLockedToCount = (CheckBox) findViewById(R.id.chkLockedToCount);
	        if (chkLockedToCount.isChecked()) {
	        		strLockedToCount = "1";
	        } else {
	        		strLockedToCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LockedToCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLockedToCount + "' where Entry='LockedToCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LockedToCount', '" + strLockedToCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //CountWithoutProfile On/Off
	        String strCountWithoutProfile = "";
	        CheckBox chkCountWithoutProfile = (CheckBox) findViewById(R.id.chkCountWithoutProfile);
	        if (chkCountWithoutProfile.isChecked()) {
	        		strCountWithoutProfile = "1";
	        } else {
	        		strCountWithoutProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strCountWithoutProfile + "' where Entry='CountWithoutProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CountWithoutProfile', '" + strCountWithoutProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //AllowTeamSync On/Off
	        String strAllowTeamSync = "";
	        CheckBox chkAllowTeamSync = (CheckBox) findViewById(R.id.chkAllowTeamSync);
	        if (chkAllowTeamSync.isChecked()) {
	        		strAllowTeamSync = "1";
	        } else {
	        		strAllowTeamSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AllowTeamSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAllowTeamSync + "' where Entry='AllowTeamSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AllowTeamSync', '" + strAllowTeamSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //TeamCreditProfile On/Off
	        String strTeamCreditProfile = "";
	        CheckBox chkTeamCreditProfile = (CheckBox) findViewById(R.id.chkTeamCreditProfile);
	        if (chkTeamCreditProfile.isChecked()) {
	        		strTeamCreditProfile = "1";
	        } else {
	        		strTeamCreditProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TeamCreditProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strTeamCreditProfile + "' where Entry='TeamCreditProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TeamCreditProfile', '" + strTeamCreditProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Review On/Off
	        String strReview = "";
	        CheckBox chkReview = (CheckBox) findViewById(R.id.chkReview);
	        if (chkReview.isChecked()) {
	        		strReview = "1";
	        } else {
	        		strReview = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Review'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strReview + "' where Entry='Review'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Review', '" + strReview + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //OverrideUrlServer
	        EditText  txtOverrideUrlServer= (EditText)findViewById(R.id.txtOverrideUrlServer);
	        // Saved exactly as typed, with no URL format check and no trimming. An empty box
	        // stores "".
	        String strOverrideUrlServer = txtOverrideUrlServer.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='OverrideUrlServer'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='OverrideUrlServer'";
		        comdb.execSQL(strSQL, new Object[] { strOverrideUrlServer });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('OverrideUrlServer', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strOverrideUrlServer });
	        	}
	        //TeamCreditCaption
	        EditText  txtTeamCreditCaption= (EditText)findViewById(R.id.txtTeamCreditCaption);
	        // Stored as typed, spaces included. An empty box stores "".
	        String strTeamCreditCaption = txtTeamCreditCaption.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TeamCreditCaption'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='TeamCreditCaption'";
		        comdb.execSQL(strSQL, new Object[] { strTeamCreditCaption });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TeamCreditCaption', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strTeamCreditCaption });
	        	}
	        //MaxProductLimit
	        EditText  txtMaxProductLimit= (EditText)findViewById(R.id.txtMaxProductLimit);
	        // Saved as text with no number check. An empty box stores "".
	        String strMaxProductLimit = txtMaxProductLimit.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MaxProductLimit'";
		        comdb.execSQL(strSQL, new Object[] { strMaxProductLimit });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MaxProductLimit', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMaxProductLimit });
	        	}
	        //Multi User Sync
	        String strMultiUserSync = "";
	        CheckBox chkMultiUserSync = (CheckBox) findViewById(R.id.chkMultiUserSync);
	        if (chkMultiUserSync.isChecked()) {
	        		strMultiUserSync = "1";
	        } else {
	        		strMultiUserSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiUserSync + "' where Entry='MultiUserSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiUserSync', '" + strMultiUserSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Geofencing
	        String strGeofencing = "";
	        CheckBox chkGeofencing = (CheckBox) findViewById(R.id.chkGeofencing);
	        if (chkGeofencing.isChecked()) {
	        		strGeofencing = "1";
	        } else {
	        		strGeofencing = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Geofencing'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGeofencing + "' where Entry='Geofencing'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Geofencing', '" + strGeofencing + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Image Verification
	        String strImageVerification = "";
	        CheckBox chkImageVerification = (CheckBox) findViewById(R.id.chkImageVerification);
	        if (chkImageVerification.isChecked()) {
	        		strImageVerification = "1";
	        } else {
	        		strImageVerification = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ImageVerification'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strImageVerification + "' where Entry='ImageVerification'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ImageVerification', '" + strImageVerification + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Manual Input
	        String strDisableManualInput = "";
	        CheckBox chkDisableManualInput = (CheckBox) findViewById(R.id.chkDisableManualInput);
	        if (chkDisableManualInput.isChecked()) {
	        		strDisableManualInput = "1";
	        } else {
	        		strDisableManualInput = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableManualInput + "' where Entry='DisableManualInput'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableManualInput', '" + strDisableManualInput + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Crew Validation
	        String strCrewValidation = "";
	        CheckBox chkCrewValidation = (CheckBox) findViewById(R.id.chkCrewValidation);
	        if (chkCrewValidation.isChecked()) {
	        		strCrewValidation = "1";
	        } else {
	        		strCrewValidation = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CrewValidation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strCrewValidation + "' where Entry='CrewValidation'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CrewValidation', '" + strCrewValidation + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Vibration On Scan
	        String strVibrationOnScan = "";
	        CheckBox chkVibrationOnScan = (CheckBox) findViewById(R.id.chkVibrationOnScan);
	        if (chkVibrationOnScan.isChecked()) {
	        		strVibrationOnScan = "1";
	        } else {
	        		strVibrationOnScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strVibrationOnScan + "' where Entry='VibrationOnScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('VibrationOnScan', '" + strVibrationOnScan + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Sequence Validation
	        String strSequenceValidation = "";
	        CheckBox chkSequenceValidation = (CheckBox) findViewById(R.id.chkSequenceValidation);
	        if (chkSequenceValidation.isChecked()) {
	        		strSequenceValidation = "1";
	        } else {
	        		strSequenceValidation = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSequenceValidation + "' where Entry='SequenceValidation'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SequenceValidation', '" + strSequenceValidation + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Overnight
	        String strOvernight = "";
	        CheckBox chkOvernight = (CheckBox) findViewById(R.id.chkOvernight);
	        if (chkOvernight.isChecked()) {
	        		strOvernight = "1";
	        } else {
	        		strOvernight = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Overnight'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strOvernight + "' where Entry='Overnight'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Overnight', '" + strOvernight + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        EditText txtStartTime= (EditText)findViewById(R.id.txtSetupONStartTime);
	        // The start time is stored as the raw text of the box. No time format is enforced, and
	        // nothing here compares it with EndTime.
	        String strStartTime = txtStartTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='StartTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='StartTime'";
		        comdb.execSQL(strSQL, new Object[] { strStartTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('StartTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strStartTime });
	        	} 
	        EditText txtEndTime= (EditText)findViewById(R.id.txtSetupONEndTime);
	        // The end time is stored as typed. No check is made that it falls after StartTime, and
	        // an empty box stores "".
	        String strEndTime = txtEndTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='EndTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='EndTime'";
		        comdb.execSQL(strSQL, new Object[] { strEndTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('EndTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strEndTime });
	        	}
	        //ProfileCredit
	        String strProfileCredit = "";
	        CheckBox chkProfileCredit = (CheckBox) findViewById(R.id.chkProfileCredit);
	        if (chkProfileCredit.isChecked()) {
	        		strProfileCredit = "1";
	        } else {
	        		strProfileCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileCredit + "' where Entry='ProfileCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileCredit', '" + strProfileCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //GroupCredit
	        String strGroupCredit = "";
	        CheckBox chkGroupCredit = (CheckBox) findViewById(R.id.chkGroupCredit);
	        if (chkGroupCredit.isChecked()) {
	        		strGroupCredit = "1";
	        } else {
	        		strGroupCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='GroupCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGroupCredit + "' where Entry='GroupCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('GroupCredit', '" + strGroupCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Show All Employee
	        String strShowAllEmployee = "";
	        CheckBox chkShowAllEmployee = (CheckBox) findViewById(R.id.chkShowAllEmployee);
	        if (chkShowAllEmployee.isChecked()) {
	        		strShowAllEmployee = "1";
	        } else {
	        		strShowAllEmployee = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowAllEmployee + "' where Entry='ShowAllEmployee'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowAllEmployee', '" + strShowAllEmployee + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //FullSync When Auto Send
	        String strFullSyncWhenAutoSend = "";
	        CheckBox chkFullSyncWhenAutoSend = (CheckBox) findViewById(R.id.chkFullSyncWhenAutoSend);
	        if (chkFullSyncWhenAutoSend.isChecked()) {
	        		strFullSyncWhenAutoSend = "1";
	        } else {
	        		strFullSyncWhenAutoSend = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strFullSyncWhenAutoSend + "' where Entry='FullSyncWhenAutoSend'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('FullSyncWhenAutoSend', '" + strFullSyncWhenAutoSend + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //Hourly Rate Element
	        String strHourlyRateElement = "";
	        // spinnerHourlyRateELement is a field, and unlike the other spinners it is not looked
	        // up here with findViewById. It must already hold the spinner when setParameter runs.
	        // If it is null, the NullPointerException goes to the catch at the end, and
	        // HourlyRateElement and every entry after it are left unsaved.
	        if (spinnerHourlyRateELement.getSelectedItem() != null) {
	        		strHourlyRateElement = spinnerHourlyRateELement.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HourlyRateElement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='HourlyRateElement'";
		        comdb.execSQL(strSQL, new Object[] { strHourlyRateElement });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HourlyRateElement', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strHourlyRateElement });
	        	}
	        //Piece Rate Element
	        String strPieceRateElement = "";
	        // The same rule applies to spinnerPieceRateELement. The field must be assigned before
	        // setParameter runs, or the save stops here with PieceRateElement and all later
	        // entries unwritten.
	        if (spinnerPieceRateELement.getSelectedItem() != null) {
	        		strPieceRateElement = spinnerPieceRateELement.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PieceRateElement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='PieceRateElement'";
		        comdb.execSQL(strSQL, new Object[] { strPieceRateElement });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PieceRateElement', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strPieceRateElement });
	        	}	        
	        //Disable Upgrade
	        String strDisableUpgrade = "";
	        CheckBox chkDisableUpgrade = (CheckBox) findViewById(R.id.chkDisableUpgrade);
	        if (chkDisableUpgrade.isChecked()) {
	        		strDisableUpgrade = "1";
	        } else {
	        		strDisableUpgrade = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableUpgrade + "' where Entry='DisableUpgrade'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableUpgrade', '" + strDisableUpgrade + "')"; 
	        		comdb.execSQL(strSQL);
	        	}	        	        
	        //defaultCountValue
	        EditText  txtDefaultCountValue= (EditText)findViewById(R.id.txtDefaultCountValue);
	        // Trimmed before saving, unlike most text entries. For example, "  12 " is stored as
	        // "12", and a box holding only spaces stores "".
	        String strDefaultCountValue = txtDefaultCountValue.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCountValue'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCountValue });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCountValue', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCountValue });
	        	}
	        //MultiSingleLogout
	        String strMultiSingleLogout = "";
	        CheckBox chkMultiSingleLogout = (CheckBox) findViewById(R.id.chkMultiSingleLogout);
	        if (chkMultiSingleLogout.isChecked()) {
	        		strMultiSingleLogout = "1";
	        } else {
	        		strMultiSingleLogout = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleLogout + "' where Entry='MultiSingleLogout'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleLogout', '" + strMultiSingleLogout + "')"; 
	        		comdb.execSQL(strSQL);
	        	}	
	        //Scandit
	        String strScandit = "";
	        CheckBox chkScandit = (CheckBox) findViewById(R.id.chkScandit);
	        if (chkScandit.isChecked()) {
	        		strScandit = "1";
	        } else {
	        		strScandit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Scandit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strScandit + "' where Entry='Scandit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Scandit', '" + strScandit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Row
	        String strRows = "";
	        CheckBox chkRows = (CheckBox) findViewById(R.id.chkRows);
	        if (chkRows.isChecked()) {
	        		strRows = "1";
	        } else {
	        		strRows = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Rows'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strRows + "' where Entry='Rows'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Rows', '" + strRows + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //singlePassCount
	        EditText  txtSinglePassCount= (EditText)findViewById(R.id.txtSinglePassCount);
	        // Trimmed before saving. For example, " 3" is stored as "3", and a box of spaces
	        // stores "".
	        String strSinglePassCount = txtSinglePassCount.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='SinglePassCount'";
		        comdb.execSQL(strSQL, new Object[] { strSinglePassCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SinglePassCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSinglePassCount });
	        	}
	        //Disable Count Option
	        String strDisableCount = "";
	        CheckBox chkDisableCount = (CheckBox) findViewById(R.id.chkDisableCount);
	        if (chkDisableCount.isChecked()) {
	        		strDisableCount = "1";
	        } else {
	        		strDisableCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCount + "' where Entry='DisableCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCount', '" + strDisableCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Sync Data Only Option
	        String strSyncDataOnly = "";
	        CheckBox chkSyncDataOnly = (CheckBox) findViewById(R.id.chkSyncDataOnly);
	        if (chkSyncDataOnly.isChecked()) {
	        		strSyncDataOnly = "1";
	        } else {
	        		strSyncDataOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncDataOnly + "' where Entry='SyncDataOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncDataOnly', '" + strSyncDataOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Count Prompt 
	        String strDisableCountPrompt = "";
	        CheckBox chkDisableCountPrompt = (CheckBox) findViewById(R.id.chkDisableCountPrompt);
	        if (chkDisableCountPrompt.isChecked()) {
	        		strDisableCountPrompt = "1";
	        } else {
	        		strDisableCountPrompt = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountPrompt + "' where Entry='DisableCountPrompt'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountPrompt', '" + strDisableCountPrompt + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Report App
	        String strDisableReportApp = "";
	        CheckBox chkDisableReportApp = (CheckBox) findViewById(R.id.chkDisableReportApp);
	        if (chkDisableReportApp.isChecked()) {
	        		strDisableReportApp = "1";
	        } else {
	        		strDisableReportApp = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableReportApp + "' where Entry='DisableReportApp'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableReportApp', '" + strDisableReportApp + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Keep Count Selected
	        String strKeepCountSelected = "";
	        CheckBox chkKeepCountSelected = (CheckBox) findViewById(R.id.chkKeepCountSelected);
	        if (chkKeepCountSelected.isChecked()) {
	        		strKeepCountSelected = "1";
	        } else {
	        		strKeepCountSelected = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeepCountSelected + "' where Entry='KeepCountSelected'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeepCountSelected', '" + strKeepCountSelected + "')"; 
	        		comdb.execSQL(strSQL);
	        	}        
	        //Work Order
	        String strWorkOrder = "";
	        CheckBox chkWorkOrder = (CheckBox) findViewById(R.id.chkWorkOrder);
	        if (chkWorkOrder.isChecked()) {
	        		strWorkOrder = "1";
	        } else {
	        		strWorkOrder = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='WorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strWorkOrder + "' where Entry='WorkOrder'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('WorkOrder', '" + strWorkOrder + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Change Work Order
	        String strChangeWorkOrder = "";
	        CheckBox chkChangeWorkOrder = (CheckBox) findViewById(R.id.chkChangeWorkOrder);
	        if (chkChangeWorkOrder.isChecked()) {
	        		strChangeWorkOrder = "1";
	        } else {
	        		strChangeWorkOrder = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeWorkOrder + "' where Entry='ChangeWorkOrder'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeWorkOrder', '" + strChangeWorkOrder + "')"; 
	        		comdb.execSQL(strSQL);
	        	}   
	        //crewSpecificWorkOrder
	        EditText  txtCrewSpecificWorkOrder= (EditText)findViewById(R.id.txtCrewSpecificWorkOrder);
	        // Trimmed before saving. Surrounding spaces are dropped, and a box of spaces stores
	        // "".
	        String strCrewSpecificWorkOrder = txtCrewSpecificWorkOrder.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='CrewSpecificWorkOrder'";
		        comdb.execSQL(strSQL, new Object[] { strCrewSpecificWorkOrder });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CrewSpecificWorkOrder', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strCrewSpecificWorkOrder });
	        	}  
	      //Disable Count Input
	        String strDisableCountInput = "";
	        CheckBox chkDisableCountInput = (CheckBox) findViewById(R.id.chkDisableCountInput);
	        if (chkDisableCountInput.isChecked()) {
	        		strDisableCountInput = "1";
	        } else {
	        		strDisableCountInput = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountInput + "' where Entry='DisableCountInput'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountInput', '" + strDisableCountInput + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	      //Hide Online Report
	        String strHideOnlineReport = "";
	        CheckBox chkHideOnlineReport = (CheckBox) findViewById(R.id.chkHideOnlineReport);
	        if (chkHideOnlineReport.isChecked()) {
	        		strHideOnlineReport = "1";
	        } else {
	        		strHideOnlineReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideOnlineReport + "' where Entry='HideOnlineReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideOnlineReport', '" + strHideOnlineReport + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Use Distribute
	        String strUseDistribute = "";
	        CheckBox chkUseDistribute = (CheckBox) findViewById(R.id.chkUseDistribute);
	        if (chkUseDistribute.isChecked()) {
	        		strUseDistribute = "1";
	        } else {
	        		strUseDistribute = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseDistribute'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseDistribute + "' where Entry='UseDistribute'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseDistribute', '" + strUseDistribute + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Report Employee Totals Only
	        String strReportEmpOnly = "";
	        CheckBox chkReportEmpOnly = (CheckBox) findViewById(R.id.chkReportEmpOnly);
	        if (chkReportEmpOnly.isChecked()) {
	        		strReportEmpOnly = "1";
	        } else {
	        		strReportEmpOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strReportEmpOnly + "' where Entry='ReportEmpOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ReportEmpOnly', '" + strReportEmpOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Change Profile Level
	        String strDisableChangeProfileLevel = "";
	        CheckBox chkDisableChangeProfileLevel = (CheckBox) findViewById(R.id.chkDisableChangeProfileLevel);
	        if (chkDisableChangeProfileLevel.isChecked()) {
	        		strDisableChangeProfileLevel = "1";
	        } else {
	        		strDisableChangeProfileLevel = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableChangeProfileLevel + "' where Entry='DisableChangeProfileLevel'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableChangeProfileLevel', '" + strDisableChangeProfileLevel + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Profile in Count Screen
	        String strDisableProfileInCountScreen = "";
	        CheckBox chkDisableProfileInCountScreen = (CheckBox) findViewById(R.id.chkDisableProfileInCountScreen);
	        if (chkDisableProfileInCountScreen.isChecked()) {
	        		strDisableProfileInCountScreen = "1";
	        } else {
	        		strDisableProfileInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableProfileInCountScreen + "' where Entry='DisableProfileInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableProfileInCountScreen', '" + strDisableProfileInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Pieces Only
	        String strDisablePiecesOnly = "";
	        CheckBox chkDisablePiecesOnly = (CheckBox) findViewById(R.id.chkDisablePiecesOnly);
	        if (chkDisablePiecesOnly.isChecked()) {
	        		strDisablePiecesOnly = "1";
	        } else {
	        		strDisablePiecesOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisablePiecesOnly + "' where Entry='DisablePiecesOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisablePiecesOnly', '" + strDisablePiecesOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //defaultCrewForProfile
	        EditText  txtDefaultCrewForProfile= (EditText)findViewById(R.id.txtDefaultCrewForProfile);
	        // Not trimmed, unlike the trimmed entries before it. Surrounding spaces are kept as
	        // typed.
	        String strDefaultCrewForProfile = txtDefaultCrewForProfile.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCrewForProfile'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCrewForProfile });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCrewForProfile', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCrewForProfile });
	        	}  
	        //Disable Count Fix Option
	        String strDisableCountFix = "";
	        CheckBox chkDisableCountFix = (CheckBox) findViewById(R.id.chkDisableCountFix);
	        if (chkDisableCountFix.isChecked()) {
	        		strDisableCountFix = "1";
	        } else {
	        		strDisableCountFix = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountFix + "' where Entry='DisableCountFix'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountFix', '" + strDisableCountFix + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //AllowSameProfileScan
	        String strAllowSameProfileScan = "";
	        CheckBox chkAllowSameProfileScan = (CheckBox) findViewById(R.id.chkAllowSameProfileScan);
	        if (chkAllowSameProfileScan.isChecked()) {
	        		strAllowSameProfileScan = "1";
	        } else {
	        		strAllowSameProfileScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAllowSameProfileScan + "' where Entry='AllowSameProfileScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AllowSameProfileScan', '" + strAllowSameProfileScan + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //ChangeSPToLogout
	        String strChangeSPToLogout = "";
	        CheckBox chkChangeSPToLogout = (CheckBox) findViewById(R.id.chkChangeSPToLogout);
	        if (chkChangeSPToLogout.isChecked()) {
	        		strChangeSPToLogout = "1";
	        } else {
	        		strChangeSPToLogout = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeSPToLogout + "' where Entry='ChangeSPToLogout'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeSPToLogout', '" + strChangeSPToLogout + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonRegisterEmployee
	        String strDisableButtonRegisterEmployee = "";
	        CheckBox chkDisableButtonRegisterEmployee = (CheckBox) findViewById(R.id.chkDisableButtonRegisterEmployee);
	        if (chkDisableButtonRegisterEmployee.isChecked()) {
	        		strDisableButtonRegisterEmployee = "1";
	        } else {
	        		strDisableButtonRegisterEmployee = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonRegisterEmployee + "' where Entry='DisableButtonRegisterEmployee'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonRegisterEmployee', '" + strDisableButtonRegisterEmployee + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonCount
	        String strDisableButtonCount = "";
	        CheckBox chkDisableButtonCount = (CheckBox) findViewById(R.id.chkDisableButtonCount);
	        if (chkDisableButtonCount.isChecked()) {
	        		strDisableButtonCount = "1";
	        } else {
	        		strDisableButtonCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonCount + "' where Entry='DisableButtonCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonCount', '" + strDisableButtonCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonProfiles
	        String strDisableButtonProfiles = "";
	        CheckBox chkDisableButtonProfiles = (CheckBox) findViewById(R.id.chkDisableButtonProfiles);
	        if (chkDisableButtonProfiles.isChecked()) {
	        		strDisableButtonProfiles = "1";
	        } else {
	        		strDisableButtonProfiles = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonProfiles + "' where Entry='DisableButtonProfiles'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonProfiles', '" + strDisableButtonProfiles + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonOnlineReport
	        String strDisableButtonOnlineReport = "";
	        CheckBox chkDisableButtonOnlineReport = (CheckBox) findViewById(R.id.chkDisableButtonOnlineReport);
	        if (chkDisableButtonOnlineReport.isChecked()) {
	        		strDisableButtonOnlineReport = "1";
	        } else {
	        		strDisableButtonOnlineReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonOnlineReport + "' where Entry='DisableButtonOnlineReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonOnlineReport', '" + strDisableButtonOnlineReport + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataAdminIcon
	        String strDisableCollectDataAdminIcon = "";
	        CheckBox chkDisableCollectDataAdminIcon = (CheckBox) findViewById(R.id.chkDisableCollectDataAdminIcon);
	        if (chkDisableCollectDataAdminIcon.isChecked()) {
	        		strDisableCollectDataAdminIcon = "1";
	        } else {
	        		strDisableCollectDataAdminIcon = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataAdminIcon + "' where Entry='DisableCollectDataAdminIcon'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataAdminIcon', '" + strDisableCollectDataAdminIcon + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataOkayButton
	        String strDisableCollectDataOkayButton = "";
	        CheckBox chkDisableCollectDataOkayButton = (CheckBox) findViewById(R.id.chkDisableCollectDataOkayButton);
	        if (chkDisableCollectDataOkayButton.isChecked()) {
	        		strDisableCollectDataOkayButton = "1";
	        } else {
	        		strDisableCollectDataOkayButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataOkayButton + "' where Entry='DisableCollectDataOkayButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataOkayButton', '" + strDisableCollectDataOkayButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataCameraButton
	        String strDisableCollectDataCameraButton = "";
	        CheckBox chkDisableCollectDataCameraButton = (CheckBox) findViewById(R.id.chkDisableCollectDataCameraButton);
	        if (chkDisableCollectDataCameraButton.isChecked()) {
	        		strDisableCollectDataCameraButton = "1";
	        } else {
	        		strDisableCollectDataCameraButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataCameraButton + "' where Entry='DisableCollectDataCameraButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataCameraButton', '" + strDisableCollectDataCameraButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncTicketSync
	        String strDisableSyncTicketSync = "";
	        CheckBox chkDisableSyncTicketSync = (CheckBox) findViewById(R.id.chkDisableSyncTicketSync);
	        if (chkDisableSyncTicketSync.isChecked()) {
	        		strDisableSyncTicketSync = "1";
	        } else {
	        		strDisableSyncTicketSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncTicketSync + "' where Entry='DisableSyncTicketSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncTicketSync', '" + strDisableSyncTicketSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncDataOnly
	        String strDisableSyncDataOnly = "";
	        CheckBox chkDisableSyncDataOnly = (CheckBox) findViewById(R.id.chkDisableSyncDataOnly);
	        if (chkDisableSyncDataOnly.isChecked()) {
	        		strDisableSyncDataOnly = "1";
	        } else {
	        		strDisableSyncDataOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncDataOnly + "' where Entry='DisableSyncDataOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncDataOnly', '" + strDisableSyncDataOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncFullSync
	        String strDisableSyncFullSync = "";
	        CheckBox chkDisableSyncFullSync = (CheckBox) findViewById(R.id.chkDisableSyncFullSync);
	        if (chkDisableSyncFullSync.isChecked()) {
	        		strDisableSyncFullSync = "1";
	        } else {
	        		strDisableSyncFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncFullSync + "' where Entry='DisableSyncFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncFullSync', '" + strDisableSyncFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncResyncPrevDay
	        String strDisableSyncResyncPrevDay = "";
	        CheckBox chkDisableSyncResyncPrevDay = (CheckBox) findViewById(R.id.chkDisableSyncResyncPrevDay);
	        if (chkDisableSyncResyncPrevDay.isChecked()) {
	        		strDisableSyncResyncPrevDay = "1";
	        } else {
	        		strDisableSyncResyncPrevDay = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncResyncPrevDay + "' where Entry='DisableSyncResyncPrevDay'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncResyncPrevDay', '" + strDisableSyncResyncPrevDay + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseGoogleScanner
	        String strUseGoogleScanner = "";
	        CheckBox chkUseGoogleScanner = (CheckBox) findViewById(R.id.chkUseGoogleScanner);
	        if (chkUseGoogleScanner.isChecked()) {
	        		strUseGoogleScanner = "1";
	        } else {
	        		strUseGoogleScanner = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseGoogleScanner + "' where Entry='UseGoogleScanner'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseGoogleScanner', '" + strUseGoogleScanner + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableWorkOrderKeypad
	        String strDisableWorkOrderKeypad = "";
	        CheckBox chkDisableWorkOrderKeypad = (CheckBox) findViewById(R.id.chkDisableWorkOrderKeypad);
	        if (chkDisableWorkOrderKeypad.isChecked()) {
	        		strDisableWorkOrderKeypad = "1";
	        } else {
	        		strDisableWorkOrderKeypad = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableWorkOrderKeypad + "' where Entry='DisableWorkOrderKeypad'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableWorkOrderKeypad', '" + strDisableWorkOrderKeypad + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideMoveWorkOrderEmployees
	        String strHideMoveWorkOrderEmployees = "";
	        CheckBox chkHideMoveWorkOrderEmployees = (CheckBox) findViewById(R.id.chkHideMoveWorkOrderEmployees);
	        if (chkHideMoveWorkOrderEmployees.isChecked()) {
	        		strHideMoveWorkOrderEmployees = "1";
	        } else {
	        		strHideMoveWorkOrderEmployees = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideMoveWorkOrderEmployees + "' where Entry='HideMoveWorkOrderEmployees'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideMoveWorkOrderEmployees', '" + strHideMoveWorkOrderEmployees + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //defaultMaxCount
	        EditText  txtDefaultMaxCount= (EditText)findViewById(R.id.txtDefaultMaxCount);
	        // Trimmed before saving. For example, " 500 " is stored as "500". No number check is
	        // made, and a blank box stores "".
	        String strDefaultMaxCount = txtDefaultMaxCount.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultMaxCount'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultMaxCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultMaxCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultMaxCount });
	        	}
	        //UploadDBWhenFullSync
	        String strUploadDBWhenFullSync = "";
	        CheckBox chkUploadDBWhenFullSync = (CheckBox) findViewById(R.id.chkUploadDBWhenFullSync);
	        if (chkUploadDBWhenFullSync.isChecked()) {
	        		strUploadDBWhenFullSync = "1";
	        } else {
	        		strUploadDBWhenFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUploadDBWhenFullSync + "' where Entry='UploadDBWhenFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UploadDBWhenFullSync', '" + strUploadDBWhenFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideTotalInCountScreen
	        String strHideTotalInCountScreen = "";
	        CheckBox chkHideTotalInCountScreen = (CheckBox) findViewById(R.id.chkHideTotalInCountScreen);
	        if (chkHideTotalInCountScreen.isChecked()) {
	        		strHideTotalInCountScreen = "1";
	        } else {
	        		strHideTotalInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideTotalInCountScreen + "' where Entry='HideTotalInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideTotalInCountScreen', '" + strHideTotalInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //LockedToRegisterScreen
	        String strLockedToRegisterScreen = "";
	        CheckBox chkLockedToRegisterScreen = (CheckBox) findViewById(R.id.chkLockedToRegisterScreen);
	        if (chkLockedToRegisterScreen.isChecked()) {
	        		strLockedToRegisterScreen = "1";
	        } else {
	        		strLockedToRegisterScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLockedToRegisterScreen + "' where Entry='LockedToRegisterScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LockedToRegisterScreen', '" + strLockedToRegisterScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //JobOverrideInTimeClock
	        String strJobOverrideInTimeClock = "";
	        CheckBox chkJobOverrideInTimeClock = (CheckBox) findViewById(R.id.chkJobOverrideInTimeClock);
	        if (chkJobOverrideInTimeClock.isChecked()) {
	        		strJobOverrideInTimeClock = "1";
	        } else {
	        		strJobOverrideInTimeClock = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strJobOverrideInTimeClock + "' where Entry='JobOverrideInTimeClock'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('JobOverrideInTimeClock', '" + strJobOverrideInTimeClock + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideEmployeeInAdminScreen
	        String strHideEmployeeInAdminScreen = "";
	        CheckBox chkHideEmployeeInAdminScreen = (CheckBox) findViewById(R.id.chkHideEmployeeInAdminScreen);
	        if (chkHideEmployeeInAdminScreen.isChecked()) {
	        		strHideEmployeeInAdminScreen = "1";
	        } else {
	        		strHideEmployeeInAdminScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideEmployeeInAdminScreen + "' where Entry='HideEmployeeInAdminScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideEmployeeInAdminScreen', '" + strHideEmployeeInAdminScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseActiveProfileInCountScreen
	        String strUseActiveProfileInCountScreen = "";
	        CheckBox chkUseActiveProfileInCountScreen = (CheckBox) findViewById(R.id.chkUseActiveProfileInCountScreen);
	        if (chkUseActiveProfileInCountScreen.isChecked()) {
	        		strUseActiveProfileInCountScreen = "1";
	        } else {
	        		strUseActiveProfileInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseActiveProfileInCountScreen + "' where Entry='UseActiveProfileInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseActiveProfileInCountScreen', '" + strUseActiveProfileInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableRunningTotalOnReceipt
	        String strDisableRunningTotalOnReceipt = "";
	        CheckBox chkDisableRunningTotalOnReceipt = (CheckBox) findViewById(R.id.chkDisableRunningTotalOnReceipt);
	        if (chkDisableRunningTotalOnReceipt.isChecked()) {
	        		strDisableRunningTotalOnReceipt = "1";
	        } else {
	        		strDisableRunningTotalOnReceipt = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableRunningTotalOnReceipt + "' where Entry='DisableRunningTotalOnReceipt'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableRunningTotalOnReceipt', '" + strDisableRunningTotalOnReceipt + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //ProfileInfoInGroupCount
	        String strProfileInfoInGroupCount = "";
	        CheckBox chkProfileInfoInGroupCount = (CheckBox) findViewById(R.id.chkProfileInfoInGroupCount);
	        if (chkProfileInfoInGroupCount.isChecked()) {
	        		strProfileInfoInGroupCount = "1";
	        } else {
	        		strProfileInfoInGroupCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileInfoInGroupCount + "' where Entry='ProfileInfoInGroupCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileInfoInGroupCount', '" + strProfileInfoInGroupCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableKeylistOnFullSync
	        String strDisableKeylistOnFullSync = "";
	        CheckBox chkDisableKeylistOnFullSync = (CheckBox) findViewById(R.id.chkDisableKeylistOnFullSync);
	        if (chkDisableKeylistOnFullSync.isChecked()) {
	        		strDisableKeylistOnFullSync = "1";
	        } else {
	        		strDisableKeylistOnFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableKeylistOnFullSync + "' where Entry='DisableKeylistOnFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableKeylistOnFullSync', '" + strDisableKeylistOnFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseFrontCamera
	        String strUseFrontCamera = "";
	        CheckBox chkUseFrontCamera = (CheckBox) findViewById(R.id.chkUseFrontCamera);
	        if (chkUseFrontCamera.isChecked()) {
	        		strUseFrontCamera = "1";
	        } else {
	        		strUseFrontCamera = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseFrontCamera + "' where Entry='UseFrontCamera'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseFrontCamera', '" + strUseFrontCamera + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        //NFCOnly
	        String strNFCOnly = "";
	        CheckBox chkNFCOnly = (CheckBox) findViewById(R.id.chkNFCOnly);
	        if (chkNFCOnly.isChecked()) {
	        		strNFCOnly = "1";
	        } else {
	        		strNFCOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='NFCOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strNFCOnly + "' where Entry='NFCOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('NFCOnly', '" + strNFCOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        //KeepCameraActive
	        String strKeepCameraActive = "";
	        CheckBox chkKeepCameraActive = (CheckBox) findViewById(R.id.chkKeepCameraActive);
	        if (chkKeepCameraActive.isChecked()) {
	        		strKeepCameraActive = "1";
	        } else {
	        		strKeepCameraActive = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeepCameraActive + "' where Entry='KeepCameraActive'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeepCameraActive', '" + strKeepCameraActive + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //SingleDeduct
	        String strSingleDeduct = "";
	        CheckBox chkSingleDeduct = (CheckBox) findViewById(R.id.chkSingleDeduct);
	        if (chkSingleDeduct.isChecked()) {
	        		strSingleDeduct = "1";
	        } else {
	        		strSingleDeduct = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeduct + "' where Entry='SingleDeduct'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeduct', '" + strSingleDeduct + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AdministrativeOption
	        String strAdministrativeOption = "";
	        CheckBox chkAdministrativeOption = (CheckBox) findViewById(R.id.chkAdministrativeOption);
	        if (chkAdministrativeOption.isChecked()) {
	        		strAdministrativeOption = "1";
	        } else {
	        		strAdministrativeOption = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdministrativeOption + "' where Entry='AdministrativeOption'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdministrativeOption', '" + strAdministrativeOption + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AdminSpeech
	        String strAdminSpeech = "";
	        CheckBox chkAdminSpeech = (CheckBox) findViewById(R.id.chkAdminSpeech);
	        if (chkAdminSpeech.isChecked()) {
	        		strAdminSpeech = "1";
	        } else {
	        		strAdminSpeech = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdminSpeech + "' where Entry='AdminSpeech'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdminSpeech', '" + strAdminSpeech + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //MultiSingleLunch
	        String strMultiSingleLunch = "";
	        CheckBox chkMultiSingleLunch = (CheckBox) findViewById(R.id.chkMultiSingleLunch);
	        if (chkMultiSingleLunch.isChecked()) {
	        		strMultiSingleLunch = "1";
	        } else {
	        		strMultiSingleLunch = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleLunch + "' where Entry='MultiSingleLunch'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleLunch', '" + strMultiSingleLunch + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //MultiSingleBreak
	        String strMultiSingleBreak = "";
	        CheckBox chkMultiSingleBreak = (CheckBox) findViewById(R.id.chkMultiSingleBreak);
	        if (chkMultiSingleBreak.isChecked()) {
	        		strMultiSingleBreak = "1";
	        } else {
	        		strMultiSingleBreak = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleBreak + "' where Entry='MultiSingleBreak'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleBreak', '" + strMultiSingleBreak + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //PrintOnCommand
	        String strPrintOnCommand = "";
	        CheckBox chkPrintOnCommand = (CheckBox) findViewById(R.id.chkPrintOnCommand);
	        if (chkPrintOnCommand.isChecked()) {
	        		strPrintOnCommand = "1";
	        } else {
	        		strPrintOnCommand = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPrintOnCommand + "' where Entry='PrintOnCommand'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PrintOnCommand', '" + strPrintOnCommand + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AddTimeInGroupCount
	        String strAddTimeInGroupCount = "";
	        CheckBox chkAddTimeInGroupCount = (CheckBox) findViewById(R.id.chkAddTimeInGroupCount);
	        if (chkAddTimeInGroupCount.isChecked()) {
	        		strAddTimeInGroupCount = "1";
	        } else {
	        		strAddTimeInGroupCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAddTimeInGroupCount + "' where Entry='AddTimeInGroupCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AddTimeInGroupCount', '" + strAddTimeInGroupCount + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //DefaultCollectDataScreen
	        String strDefaultCollectDataScreen = "";
	        CheckBox chkDefaultCollectDataScreen = (CheckBox) findViewById(R.id.chkDefaultCollectDataScreen);
	        if (chkDefaultCollectDataScreen.isChecked()) {
	        		strDefaultCollectDataScreen = "1";
	        } else {
	        		strDefaultCollectDataScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDefaultCollectDataScreen + "' where Entry='DefaultCollectDataScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCollectDataScreen', '" + strDefaultCollectDataScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //8and7DigitBarcode
	        String str8and7DigitBarcode = "";
	        CheckBox chk8and7DigitBarcode = (CheckBox) findViewById(R.id.chk8and7DigitBarcode);
	        if (chk8and7DigitBarcode.isChecked()) {
	        		str8and7DigitBarcode = "1";
	        } else {
	        		str8and7DigitBarcode = "0";
	        }
 	        bFound = 0;
	        // The key begins with a digit, which works because it is a quoted string value and not
	        // a column name.
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ str8and7DigitBarcode + "' where Entry='8and7DigitBarcode'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('8and7DigitBarcode', '" + str8and7DigitBarcode + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //ChangeActiveProfileWithMove
	        String strChangeActiveProfileWithMove = "";
	        CheckBox chkChangeActiveProfileWithMove = (CheckBox) findViewById(R.id.chkChangeActiveProfileWithMove);
	        if (chkChangeActiveProfileWithMove.isChecked()) {
	        		strChangeActiveProfileWithMove = "1";
	        } else {
	        		strChangeActiveProfileWithMove = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeActiveProfileWithMove + "' where Entry='ChangeActiveProfileWithMove'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeActiveProfileWithMove', '" + strChangeActiveProfileWithMove + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //ProfileLockedForCountScreen
	        String strProfileLockedForCountScreen = "";
	        CheckBox chkProfileLockedForCountScreen = (CheckBox) findViewById(R.id.chkProfileLockedForCountScreen);
	        if (chkProfileLockedForCountScreen.isChecked()) {
	        		strProfileLockedForCountScreen = "1";
	        } else {
	        		strProfileLockedForCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileLockedForCountScreen + "' where Entry='ProfileLockedForCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileLockedForCountScreen', '" + strProfileLockedForCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //DTDatabaseName
	        EditText  txtDTDatabaseName= (EditText)findViewById(R.id.txtDTDatabaseName);
	        // Stored as typed and not trimmed. An empty box stores "".
	        String strDTDatabaseName = txtDTDatabaseName.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DTDatabaseName'";
		        comdb.execSQL(strSQL, new Object[] { strDTDatabaseName });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DTDatabaseName', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDTDatabaseName });
	        }
	        //NextRow
	        String strNextRow = "";
	        CheckBox chkNextRow = (CheckBox) findViewById(R.id.chkNextRow);
	        if (chkNextRow.isChecked()) {
	        		strNextRow = "1";
	        } else {
	        		strNextRow = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='NextRow'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strNextRow + "' where Entry='NextRow'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('NextRow', '" + strNextRow + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //PalletQR
	        String strPalletQR = "";
	        CheckBox chkPalletQR = (CheckBox) findViewById(R.id.chkPalletQR);
	        if (chkPalletQR.isChecked()) {
	        		strPalletQR = "1";
	        } else {
	        		strPalletQR = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PalletQR'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPalletQR + "' where Entry='PalletQR'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PalletQR', '" + strPalletQR + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	      //SingleDeduct Lunch
	        String strSingleDeductLunch = "";
	        CheckBox chkSingleDeductLunch = (CheckBox) findViewById(R.id.chkSingleDeductLunch);
	        if (chkSingleDeductLunch.isChecked()) {
	        		strSingleDeductLunch = "1";
	        } else {
	        		strSingleDeductLunch = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeductLunch + "' where Entry='SingleDeductLunch'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeductLunch', '" + strSingleDeductLunch + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SingleDeduct Break
	        String strSingleDeductBreak = "";
	        CheckBox chkSingleDeductBreak = (CheckBox) findViewById(R.id.chkSingleDeductBreak);
	        if (chkSingleDeductBreak.isChecked()) {
	        		strSingleDeductBreak = "1";
	        } else {
	        		strSingleDeductBreak = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeductBreak + "' where Entry='SingleDeductBreak'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeductBreak', '" + strSingleDeductBreak + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //SyncSignature
	        String strSyncSignature = "";
	        CheckBox chkSyncSignature = (CheckBox) findViewById(R.id.chkSyncSignature);
	        if (chkSyncSignature.isChecked()) {
	        		strSyncSignature = "1";
	        } else {
	        		strSyncSignature = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncSignature'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncSignature + "' where Entry='SyncSignature'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncSignature', '" + strSyncSignature + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //ScaleMultiCredit
	        String strScaleMultiCredit = "";
	        CheckBox chkScaleMultiCredit = (CheckBox) findViewById(R.id.chkScaleMultiCredit);
	        if (chkScaleMultiCredit.isChecked()) {
	        		strScaleMultiCredit = "1";
	        } else {
	        		strScaleMultiCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strScaleMultiCredit + "' where Entry='ScaleMultiCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ScaleMultiCredit', '" + strScaleMultiCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LiveDataReport
	        String strLiveDataReport = "";
	        CheckBox chkLiveDataReport = (CheckBox) findViewById(R.id.chkLiveDataReport);
	        if (chkLiveDataReport.isChecked()) {
	        		strLiveDataReport = "1";
	        } else {
	        		strLiveDataReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLiveDataReport + "' where Entry='LiveDataReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LiveDataReport', '" + strLiveDataReport + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //DisableButtonSinglePass
	        String strDisableButtonSinglePass = "";
	        CheckBox chkDisableButtonSinglePass = (CheckBox) findViewById(R.id.chkDisableButtonSinglePass);
	        if (chkDisableButtonSinglePass.isChecked()) {
	        		strDisableButtonSinglePass = "1";
	        } else {
	        		strDisableButtonSinglePass = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonSinglePass + "' where Entry='DisableButtonSinglePass'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonSinglePass', '" + strDisableButtonSinglePass + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //DontCheckSync
	        String strDontCheckSync = "";
	        CheckBox chkDontCheckSync = (CheckBox) findViewById(R.id.chkDontCheckSync);
	        if (chkDontCheckSync.isChecked()) {
	        		strDontCheckSync = "1";
	        } else {
	        		strDontCheckSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontCheckSync + "' where Entry='DontCheckSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontCheckSync', '" + strDontCheckSync + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //FinalPalletScan
	        String strFinalPalletScan = "";
	        CheckBox chkFinalPalletScan = (CheckBox) findViewById(R.id.chkFinalPalletScan);
	        if (chkFinalPalletScan.isChecked()) {
	        		strFinalPalletScan = "1";
	        } else {
	        		strFinalPalletScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strFinalPalletScan + "' where Entry='FinalPalletScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('FinalPalletScan', '" + strFinalPalletScan + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UseIntegratedVoice
	        String strUseIntegratedVoice = "";
	        CheckBox chkUseIntegratedVoice = (CheckBox) findViewById(R.id.chkUseIntegratedVoice);
	        if (chkUseIntegratedVoice.isChecked()) {
	        		strUseIntegratedVoice = "1";
	        } else {
	        		strUseIntegratedVoice = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseIntegratedVoice + "' where Entry='UseIntegratedVoice'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseIntegratedVoice', '" + strUseIntegratedVoice + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SyncV2
	        String strSyncV2 = "";
	        CheckBox chkSyncV2 = (CheckBox) findViewById(R.id.chkSyncV2);
	        if (chkSyncV2.isChecked()) {
	        		strSyncV2 = "1";
	        } else {
	        		strSyncV2 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncV2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncV2 + "' where Entry='SyncV2'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncV2', '" + strSyncV2 + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //AutoLoginSingleUser
	        String strAutoLoginSingleUser = "";
	        CheckBox chkAutoLoginSingleUser = (CheckBox) findViewById(R.id.chkAutoLoginSingleUser);
	        if (chkAutoLoginSingleUser.isChecked()) {
	        		strAutoLoginSingleUser = "1";
	        } else {
	        		strAutoLoginSingleUser = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAutoLoginSingleUser + "' where Entry='AutoLoginSingleUser'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AutoLoginSingleUser', '" + strAutoLoginSingleUser + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DisableProfileRecallProfile
	        String strDisableProfileRecallProfile = "";
	        CheckBox chkDisableProfileRecallProfile = (CheckBox) findViewById(R.id.chkDisableProfileRecallProfile);
	        if (chkDisableProfileRecallProfile.isChecked()) {
	        		strDisableProfileRecallProfile = "1";
	        } else {
	        		strDisableProfileRecallProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableProfileRecallProfile + "' where Entry='DisableProfileRecallProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableProfileRecallProfile', '" + strDisableProfileRecallProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MultiPackNoLogin
	        String strMultiPackNoLogin = "";
	        CheckBox chkMultiPackNoLogin = (CheckBox) findViewById(R.id.chkMultiPackNoLogin);
	        if (chkMultiPackNoLogin.isChecked()) {
	        		strMultiPackNoLogin = "1";
	        } else {
	        		strMultiPackNoLogin = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiPackNoLogin + "' where Entry='MultiPackNoLogin'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiPackNoLogin', '" + strMultiPackNoLogin + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //StrictProductLimit
	        String strStrictProductLimit = "";
	        CheckBox chkStrictProductLimit = (CheckBox) findViewById(R.id.chkStrictProductLimit);
	        if (chkStrictProductLimit.isChecked()) {
	        		strStrictProductLimit = "1";
	        } else {
	        		strStrictProductLimit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strStrictProductLimit + "' where Entry='StrictProductLimit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('StrictProductLimit', '" + strStrictProductLimit + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //PackFilter
	        String strPackFilter = "";
	        CheckBox chkPackFilter = (CheckBox) findViewById(R.id.chkPackFilter);
	        if (chkPackFilter.isChecked()) {
	        		strPackFilter = "1";
	        } else {
	        		strPackFilter = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PackFilter'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPackFilter + "' where Entry='PackFilter'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PackFilter', '" + strPackFilter + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //ClamshellTracker
	        String strClamshellTracker = "";
	        CheckBox chkClamshellTracker = (CheckBox) findViewById(R.id.chkClamshellTracker);
	        if (chkClamshellTracker.isChecked()) {
	        		strClamshellTracker = "1";
	        } else {
	        		strClamshellTracker = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strClamshellTracker + "' where Entry='ClamshellTracker'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ClamshellTracker', '" + strClamshellTracker + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SingleRun
	        String strSingleRun = "";
	        CheckBox chkSingleRun = (CheckBox) findViewById(R.id.chkSingleRun);
	        if (chkSingleRun.isChecked()) {
	        		strSingleRun = "1";
	        } else {
	        		strSingleRun = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleRun'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleRun + "' where Entry='SingleRun'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleRun', '" + strSingleRun + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //TurnOffSgltag
	        String strTurnOffSgltag = "";
	        CheckBox chkTurnOffSgltag = (CheckBox) findViewById(R.id.chkTurnOffSgltag);
	        if (chkTurnOffSgltag.isChecked()) {
	        		strTurnOffSgltag = "1";
	        } else {
	        		strTurnOffSgltag = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strTurnOffSgltag + "' where Entry='TurnOffSgltag'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TurnOffSgltag', '" + strTurnOffSgltag + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeProfileOnly
	        String strMoveEmployeeProfileOnly = "";
	        CheckBox chkMoveEmployeeProfileOnly = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnly);
	        if (chkMoveEmployeeProfileOnly.isChecked()) {
	        		strMoveEmployeeProfileOnly = "1";
	        } else {
	        		strMoveEmployeeProfileOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeProfileOnly + "' where Entry='MoveEmployeeProfileOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnly', '" + strMoveEmployeeProfileOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UnderReview
	        String strUnderReview = "";
	        CheckBox chkUnderReview = (CheckBox) findViewById(R.id.chkUnderReview);
	        if (chkUnderReview.isChecked()) {
	        		strUnderReview = "1";
	        } else {
	        		strUnderReview = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UnderReview'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUnderReview + "' where Entry='UnderReview'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UnderReview', '" + strUnderReview + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LostPhone
	        String strLostPhone = "";
	        CheckBox chkLostPhone = (CheckBox) findViewById(R.id.chkLostPhone);
	        if (chkLostPhone.isChecked()) {
	        		strLostPhone = "1";
	        } else {
	        		strLostPhone = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LostPhone'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLostPhone + "' where Entry='LostPhone'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LostPhone', '" + strLostPhone + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //IgnoreProfileForEmpTotal
	        String strIgnoreProfileForEmpTotal = "";
	        CheckBox chkIgnoreProfileForEmpTotal = (CheckBox) findViewById(R.id.chkIgnoreProfileForEmpTotal);
	        if (chkIgnoreProfileForEmpTotal.isChecked()) {
	        		strIgnoreProfileForEmpTotal = "1";
	        } else {
	        		strIgnoreProfileForEmpTotal = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strIgnoreProfileForEmpTotal + "' where Entry='IgnoreProfileForEmpTotal'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('IgnoreProfileForEmpTotal', '" + strIgnoreProfileForEmpTotal + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //KeypadNumericOnly
	        String strKeypadNumericOnly = "";
	        CheckBox chkKeypadNumericOnly = (CheckBox) findViewById(R.id.chkKeypadNumericOnly);
	        if (chkKeypadNumericOnly.isChecked()) {
	        		strKeypadNumericOnly = "1";
	        } else {
	        		strKeypadNumericOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeypadNumericOnly + "' where Entry='KeypadNumericOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeypadNumericOnly', '" + strKeypadNumericOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeProfileOnlyWithCombo
	        String strMoveEmployeeProfileOnlyWithCombo = "";
	        CheckBox chkMoveEmployeeProfileOnlyWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);
	        if (chkMoveEmployeeProfileOnlyWithCombo.isChecked()) {
	        		strMoveEmployeeProfileOnlyWithCombo = "1";
	        } else {
	        		strMoveEmployeeProfileOnlyWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeProfileOnlyWithCombo + "' where Entry='MoveEmployeeProfileOnlyWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnlyWithCombo', '" + strMoveEmployeeProfileOnlyWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DoublePrintQRCode
	        String strDoublePrintQRCode = "";
	        CheckBox chkDoublePrintQRCode = (CheckBox) findViewById(R.id.chkDoublePrintQRCode);
	        if (chkDoublePrintQRCode.isChecked()) {
	        		strDoublePrintQRCode = "1";
	        } else {
	        		strDoublePrintQRCode = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDoublePrintQRCode + "' where Entry='DoublePrintQRCode'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DoublePrintQRCode', '" + strDoublePrintQRCode + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UploadLaterForLiveData
	        String strUploadLaterForLiveData = "";
	        CheckBox chkUploadLaterForLiveData = (CheckBox) findViewById(R.id.chkUploadLaterForLiveData);
	        if (chkUploadLaterForLiveData.isChecked()) {
	        		strUploadLaterForLiveData = "1";
	        } else {
	        		strUploadLaterForLiveData = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUploadLaterForLiveData + "' where Entry='UploadLaterForLiveData'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UploadLaterForLiveData', '" + strUploadLaterForLiveData + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //RS51
	        String strRS51 = "";
	        CheckBox chkRS51 = (CheckBox) findViewById(R.id.chkRS51);
	        if (chkRS51.isChecked()) {
	        		strRS51 = "1";
	        } else {
	        		strRS51 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='RS51'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strRS51 + "' where Entry='RS51'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('RS51', '" + strRS51 + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeWithCombo
	        String strMoveEmployeeWithCombo = "";
	        CheckBox chkMoveEmployeeWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeWithCombo);
	        if (chkMoveEmployeeWithCombo.isChecked()) {
	        		strMoveEmployeeWithCombo = "1";
	        } else {
	        		strMoveEmployeeWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeWithCombo + "' where Entry='MoveEmployeeWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeWithCombo', '" + strMoveEmployeeWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DisableMoveEmployeeProfileWithCombo
	        String strDisableMoveEmployeeProfileWithCombo = "";
	        CheckBox chkDisableMoveEmployeeProfileWithCombo = (CheckBox) findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);
	        if (chkDisableMoveEmployeeProfileWithCombo.isChecked()) {
	        		strDisableMoveEmployeeProfileWithCombo = "1";
	        } else {
	        		strDisableMoveEmployeeProfileWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableMoveEmployeeProfileWithCombo + "' where Entry='DisableMoveEmployeeProfileWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableMoveEmployeeProfileWithCombo', '" + strDisableMoveEmployeeProfileWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DontRevertDefaultCount
	        String strDontRevertDefaultCount = "";
	        CheckBox chkDontRevertDefaultCount = (CheckBox) findViewById(R.id.chkDontRevertDefaultCount);
	        if (chkDontRevertDefaultCount.isChecked()) {
	        		strDontRevertDefaultCount = "1";
	        } else {
	        		strDontRevertDefaultCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontRevertDefaultCount + "' where Entry='DontRevertDefaultCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontRevertDefaultCount', '" + strDontRevertDefaultCount + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LanguageManagement
	        String strLanguageManagement = "";
	        CheckBox chkLanguageManagement = (CheckBox) findViewById(R.id.chkLanguageManagement);
	        if (chkLanguageManagement.isChecked()) {
	        		strLanguageManagement = "1";
	        } else {
	        		strLanguageManagement = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLanguageManagement + "' where Entry='LanguageManagement'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LanguageManagement', '" + strLanguageManagement + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SpecialButtonAsCheck
	        String strSpecialButtonAsCheck = "";
	        CheckBox chkSpecialButtonAsCheck = (CheckBox) findViewById(R.id.chkSpecialButtonAsCheck);
	        if (chkSpecialButtonAsCheck.isChecked()) {
	        		strSpecialButtonAsCheck = "1";
	        } else {
	        		strSpecialButtonAsCheck = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpecialButtonAsCheck + "' where Entry='SpecialButtonAsCheck'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SpecialButtonAsCheck', '" + strSpecialButtonAsCheck + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //AdminButtonAsCheck
	        String strAdminButtonAsCheck = "";
	        CheckBox chkAdminButtonAsCheck = (CheckBox) findViewById(R.id.chkAdminButtonAsCheck);
	        if (chkAdminButtonAsCheck.isChecked()) {
	        		strAdminButtonAsCheck = "1";
	        } else {
	        		strAdminButtonAsCheck = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdminButtonAsCheck + "' where Entry='AdminButtonAsCheck'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdminButtonAsCheck', '" + strAdminButtonAsCheck + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DontUploadRawData
	        String strDontUploadRawData = "";
	        CheckBox chkDontUploadRawData = (CheckBox) findViewById(R.id.chkDontUploadRawData);
	        if (chkDontUploadRawData.isChecked()) {
	        		strDontUploadRawData = "1";
	        } else {
	        		strDontUploadRawData = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontUploadRawData + "' where Entry='DontUploadRawData'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontUploadRawData', '" + strDontUploadRawData + "')"; 
	        		comdb.execSQL(strSQL);
	        }
    	}
	    catch (Exception e)
	    {
	    		// This catch is the only error handling for the whole save. Many things land here:
	    		// a view id missing from the layout, a null spinner field, a database file that
	    		// cannot be opened, or an OPTIONS table that does not exist. No transaction is
	    		// started in this method, so each execSQL above commits on its own. Entries
	    		// written before the failing statement keep their new values, and every entry
	    		// after it keeps its old value. The user sees only a long toast with the exception
	    		// text, and the method returns normally, so the caller cannot tell a partial save
	    		// from a full one.
	    		String strError = e.toString();
	    	    // The toast shows e.toString(), which is the exception's class name followed by
	    	    // its message.
	    	    Toast.makeText(this, strError, Toast.LENGTH_LONG).show();
	    	    // Returning here skips nothing further, because the catch is the last step. The
	    	    // early stop already happened at the statement that threw.
	    	    return;
	    }
    }

    // ---- from Setup.5.java ----
    /**
     * Activity that builds the local SQLite schema under external storage and seeds default rows;
     * every step is written to be rerun against an existing database without losing stored values.
     */

    // databasenya

    /**
     * Creates any missing tables and columns, then inserts defaults only where a table or option
     * row is still empty, so running it again leaves user data in place.
     */
    static void StartDB(Context context){
        try {
            // The folder is made only when the fixed root exists; any failure here is swallowed so
            // the database step below still runs.
            File obFile = new File(ONBOARDLOCATION);
            if (obFile.exists()) {
                File f1 = new File(ONBOARDLOCATION + DBPath);
                f1.mkdirs();
            }
        }
        catch (Exception e)
        {
            String Temp = e.getMessage();
        }

        try {

            // This path is built from the external storage root, not ONBOARDLOCATION, so it
            // matches the folder made above only when that root is /storage/sdcard0/. Otherwise
            // DBPath must already exist or opening fails and the catch below shows the message.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.CREATE_IF_NECESSARY, null);
            db.execSQL("create table if not exists BADGES (BadgeID TEXT, Type1 TEXT, Type2 TEXT, ButtonID, Description TEXT, Misc TEXT)");
            // 'Unused' marks an employee badge that the pickers and the employee list leave out.
            try {
                db.execSQL("ALTER TABLE BADGES ADD COLUMN strFlag TEXT");
            }catch (Exception ex){}
            db.execSQL("create table if not exists LEVELS (lvlOrder INT, lvlName TEXT)");
            db.execSQL("create table if not exists OPTIONS (Entry TEXT, Value TEXT)");
            db.execSQL("create table if not exists DATA (BadgeID TEXT, Count INT, WorkDate TEXT, StartTime TEXT, EndTime TEXT, ProfileID INT, ScanType INT, ScanTypeGroup INT, intMulti INT)");
            // DATA is created without Status, so this appends it as the last column on the first
            // run. On later runs SQLite rejects the duplicate column and the empty catch ignores
            // that.
            try {
                db.execSQL("ALTER TABLE DATA ADD COLUMN Status TEXT");
            }catch (Exception ex){}
            try {
                db.execSQL("ALTER TABLE DATA ADD COLUMN strDateTime TEXT");
            }catch (Exception ex){}
            try {
                db.execSQL("ALTER TABLE DATA ADD COLUMN intUpload INT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists PROFILES (BadgeID TEXT, JobID TEXT, LocationID TEXT, Profile1 TEXT, Profile2 TEXT, Profile3 TEXT)");
            db.execSQL("create table if not exists RAWDATA (ID INTEGER PRIMARY KEY,TimeStamp TEXT, Value TEXT, Sent INT) ");
            db.execSQL("create table if not exists RAWDATATEMP (ID INTEGER PRIMARY KEY, TimeStamp TEXT, Value TEXT, Sent INT)");
            db.execSQL("create table if not exists RAWDATATEMPSENT (ID INTEGER PRIMARY KEY, TimeStamp TEXT, Value TEXT, Sent INT)");
            db.execSQL("create table if not exists RAWDATATEMPSENTHISTORY (ID INTEGER PRIMARY KEY, TimeStamp TEXT, Value TEXT, Sent INT)");
            db.execSQL("create table if not exists SETUP (strSetupDefaultBadgeNo TEXT, intSetupIsGroup INT, intCountFirstBreak INT, intCountSecondBreak INT, intCountLunch INT, intCountCheckingTime INT, intCountUploadTime INT, strUseKeyList TEXT, strFileName TEXT, LimitTime TEXT) ");
            // The start screen updates the single SETUP row, so it is seeded (as getSetup does) when empty.
            if (DatabaseUtils.queryNumEntries(db, "SETUP") == 0) {
                db.execSQL("insert into SETUP (strSetupDefaultBadgeNo, intSetupIsGroup, intCountFirstBreak, intCountSecondBreak, intCountLunch, intCountCheckingTime, intCountUploadTime, strUseKeyList, strFileName, LimitTime) VALUES(?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{"", 0, 0, 0, 0, 0, 0, "0", "Filename", "0"});
            }
            db.execSQL("create table if not exists DETAILS (BadgeID TEXT, Details TEXT)");
            db.execSQL("create table if not exists DATACOUNTS (strProfileID TEXT, strBadgeID TEXT, intCount double, dtmDate TEXT, strLevel1 TEXT, dtmTime TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists DATACOUNTSPROFILE (_id INTEGER PRIMARY KEY AUTOINCREMENT, strProfileID TEXT, strProductID TEXT, intCount double, dtmDate TEXT)");
            db.execSQL("create table if not exists MsCounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, strCounts TEXT)");
            db.execSQL("create table if not exists MAPPINGPROFILE (strProfile TEXT, strParent TEXT)");
            db.execSQL("create table if not exists MAPPINGLEVELNEW (strLevel TEXT, strParent TEXT)");
            db.execSQL("create table if not exists DATALOGS (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, ProfileID TEXT, Count double, strDate TEXT, strDateTime TEXT, dtmDate TEXT, dtmTime TEXT, ScanType INT, strLogTeks TEXT, strDateTime2 TEXT, intUpload TEXT)");
            // DATALOGS is created with both of these columns, so these two statements only add
            // them to a DATALOGS table that already exists without them. Otherwise the
            // duplicate-column error is ignored.
            try {
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN strDateTime2 TEXT");
            }catch (Exception ex){}
            try {
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN intUpload TEXT");
            }catch (Exception ex){}
            db.execSQL("create table if not exists MsLocalUpdate (LastUpdate TEXT)");

            db.execSQL("create table if not exists DATADAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, strDate TEXT, dtmDate TEXT, StartScan TEXT, EndScan TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT)");
            // strProfileID exists only through this statement, so it always sits after EndLunch in
            // DATADAILY's column order.
            try {
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN strProfileID TEXT");
            }catch (Exception ex){}
            try {
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN strSinglePass TEXT");
            }catch (Exception ex){}
            // The team screens' overnight updates filter DATADAILY on StartTime.
            try {
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN StartTime TEXT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists MsParam (strParam1 TEXT, strParam2 TEXT, strParam3 TEXT, strParam4 TEXT, strParam5 TEXT, strParam6 TEXT, strParam7 TEXT, strParam8 TEXT)");

            db.execSQL("create table if not exists MsEmployee (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, EmployeeID TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, Status TEXT, ImageLocation TEXT, Desc1 TEXT, Desc2 TEXT, Desc3 TEXT, Desc4 TEXT, Desc5 TEXT)");

            db.execSQL("create table if not exists MultiPackCountTemp (_id INTEGER PRIMARY KEY AUTOINCREMENT, strPackID TEXT, strPack TEXT, intCount double)");
            db.execSQL("create table if not exists MultiPackCountTeamTemp (_id INTEGER PRIMARY KEY AUTOINCREMENT, strPackID TEXT, strPack TEXT, intCount double)");

            db.execSQL("create table if not exists MsSequence (dtmDate TEXT, intSequence INTEGER)");

            db.execSQL("create table if not exists MsSetupCrew (BadgeID TEXT)");

            db.execSQL("create table if not exists MsSetupForeman (BadgeID TEXT)");

            db.execSQL("create table if not exists MsButton (DeductLunch TEXT, DeductBreak TEXT, SingleLogout TEXT, LogoutAll TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT, GroupStartLunch TEXT, GroupEndLunch TEXT, GroupStartBreak TEXT, GroupEndBreak TEXT, Button1 TEXT, Button2 TEXT, Button3 TEXT, Button4 TEXT, Button5 TEXT, Button6 TEXT)");

            boolean bFound;
            // Seed rows are inserted only when the table is empty, so a button setup the user
            // changed is kept.
            Cursor c = db.rawQuery("SELECT * FROM MsButton", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                // One row with all 18 flags set to '1'; code reading MsButton can rely on exactly
                // this single row when it was created here.
                db.execSQL("Insert into MsButton (DeductLunch, DeductBreak, SingleLogout, LogoutAll, StartBreak, EndBreak, StartLunch, EndLunch, GroupStartLunch, GroupEndLunch, GroupStartBreak, GroupEndBreak, Button1, Button2, Button3, Button4, Button5, Button6) VALUES ('1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1')");
            }

            db.execSQL("create table if not exists GPS (strProfileID TEXT, strBadgeID TEXT, strEmployeeName TEXT, strLatitude TEXT, strLongitude TEXT, strLocation TEXT, strCreatedDate TEXT, strType TEXT, intUpload INT)");

            db.execSQL("create table if not exists CustomButton (strBtn1Caption TEXT, strBtn1Key TEXT, bolBtn1Visibility TEXT, strBtn2Caption TEXT, strBtn2Key TEXT, bolBtn2Visibility TEXT, strBtn3Caption TEXT, strBtn3Key TEXT, bolBtn3Visibility TEXT, strBtn4Caption TEXT, strBtn4Key TEXT, bolBtn4Visibility TEXT)");

            c = db.rawQuery("SELECT * FROM CustomButton", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                // Four custom buttons with empty caption and key and visibility '0'.
                db.execSQL("Insert into CustomButton (strBtn1Caption, strBtn1Key, bolBtn1Visibility, strBtn2Caption, strBtn2Key, bolBtn2Visibility, strBtn3Caption, strBtn3Key, bolBtn3Visibility, strBtn4Caption, strBtn4Key, bolBtn4Visibility) VALUES ('', '', '0', '', '', '0', '', '', '0', '', '', '0')");
            }

            // Each OPTIONS key is checked on its own, so a key can be added to a database that
            // already has others without resetting their values.
            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Folder'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Folder', 'JIMTEST')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Expired'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Expired', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseKeyList'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseKeyList', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CustomerNo', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', '')");
            }

            c = db.rawQuery("SELECT * FROM MsLocalUpdate", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("DELETE FROM MsLocalUpdate");
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                db.execSQL("INSERT INTO MsLocalUpdate VALUES ('" + strOrderDateTime + "')");
            }

            c = db.rawQuery("SELECT * FROM MsSequence", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("DELETE FROM MsSequence");
                // One row with today's date as yyyyMMdd (eight digits) and sequence 0.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                db.execSQL("INSERT INTO MsSequence VALUES ('" + strOrderDateTime + "',0)");
            }

            db.execSQL("create table if not exists MsTeam (_id INTEGER PRIMARY KEY AUTOINCREMENT, TeamID TEXT, TeamDescription TEXT, Status TEXT)");
            c = db.rawQuery("SELECT * FROM MsTeam", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                String strTeamID;
                // 100 rows, "Team 1" to "Team 100", each using the same text for ID and
                // description; Status stays null.
                for (int i=1;i<=100;i++) {
                    //Default Team ID 1 - 100
                    strTeamID = "Team " + i;
                    db.execSQL("INSERT INTO MsTeam (TeamID, TeamDescription) VALUES ('" + strTeamID + "', '" + strTeamID + "')");
                }
            }

            db.execSQL("create table if not exists MsTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtmDate TEXT, TeamID TEXT, BadgeID TEXT, Status TEXT)");
            // Same add-if-missing pattern as above: the first run appends the column, and later
            // runs ignore the duplicate-column error.
            try {
                db.execSQL("ALTER TABLE MsTeamDetail ADD COLUMN ProfileID TEXT");
            }catch (Exception ex2){}
            // HH:mm when the member joined; the overnight shift filters members by it.
            try {
                db.execSQL("ALTER TABLE MsTeamDetail ADD COLUMN StartTime TEXT");
            }catch (Exception ex2){}

            try {
                db.execSQL("ALTER TABLE DATACOUNTS ADD COLUMN strTeamID TEXT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists DATACOUNTDETAILS (strTeamID TEXT, strProfileID TEXT, strBadgeID TEXT, strLevel1 TEXT, strFuture1 TEXT, intCount double, dtmDate TEXT, dtmTime TEXT, dtmDateTime TEXT)");

            db.execSQL("create table if not exists MsTempJson (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTipe TEXT, strMessage TEXT, strStatus TEXT)");

            db.execSQL("create table if not exists MsTempTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");
            db.execSQL("create table if not exists MsTempSyncData (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");
            db.execSQL("create table if not exists MsTempJsonProcess (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTipe TEXT, strMessage TEXT, strStatus TEXT)");
            db.execSQL("create table if not exists MsHistoryJson (strDate TEXT, strData TEXT)");
            db.execSQL("create table if not exists MsHistorySyncUpload (strDate TEXT, strData TEXT)");

            // Profiles, crews, tickets and work orders as the jobs read them.
            db.execSQL("create table if not exists MsProfile (strProfileID TEXT, strDate TEXT)");
            db.execSQL("create table if not exists MsProfileAll (strProfileID TEXT, strDate TEXT)");
            db.execSQL("create table if not exists MsProfileSync (strProfileID TEXT, strDate TEXT)");
            db.execSQL("create table if not exists MsProfileElement (BadgeID TEXT, Element TEXT)");
            db.execSQL("create table if not exists MsMirror (MirrorID TEXT, BadgeID TEXT)");
            db.execSQL("create table if not exists EMPLOYEEDEF (EmployeeID TEXT, Sequence TEXT, Status TEXT)");
            db.execSQL("create table if not exists MsTempBadge (_id INTEGER PRIMARY KEY AUTOINCREMENT, strBadgeID TEXT)");
            db.execSQL("create table if not exists MsTicketNew (strDate TEXT, TicketID TEXT, TicketNo TEXT)");
            db.execSQL("create table if not exists MsTicketAssignNew (strDate TEXT, TicketID TEXT, BadgeID TEXT, TicketNo TEXT, TicketSeq TEXT)");
            db.execSQL("create table if not exists MsWorkOrders (strWorkOrderID TEXT, strProfile TEXT, strStartDate TEXT, strEndDate TEXT)");
            db.execSQL("create table if not exists MsProductGroup (strProductID TEXT, strGroup TEXT)");
            db.execSQL("create table if not exists MsRows (strProfileID TEXT, strRow TEXT)");

            // Counts, time and SKU entries per profile and day.
            db.execSQL("create table if not exists DATAGROUPEVENT (strDate TEXT, dtmDate TEXT, StartTime TEXT, EndTime TEXT, ScanType INT, ScanTypeGroup INT)");
            db.execSQL("create table if not exists GROUPCOUNTS (strProfileID TEXT, intCount double, dtmDate TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists ADDTIMEGROUP (strProfileID TEXT, strBadgeID TEXT, strTime TEXT, strPieces TEXT, dtmDate TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists TrSKU (strProfileID TEXT, strBadgeID TEXT, strSKU TEXT, dtmDate TEXT)");
            db.execSQL("create table if not exists MsPackFilter (strDate TEXT, strProfile TEXT, strPack TEXT)");
            db.execSQL("create table if not exists MsClamshell (strDate TEXT, strClamshell TEXT)");
            db.execSQL("create table if not exists MsPiecesVersion (strDate TEXT, strEvent TEXT)");
            db.execSQL("create table if not exists MsScanditScan (strDate TEXT, strBarcode TEXT)");

            // Time report rows (times in seconds) and the finalized reports waiting to be sent.
            db.execSQL("create table if not exists MsDTReport (ID INTEGER, EmployeeID TEXT, WorkDate TEXT, ProfileID TEXT, OTLevel TEXT, TotalTime INT, LunchTime INT, BreakTime INT, Counts double)");
            db.execSQL("create table if not exists MsFinalizedReportLog (_id INTEGER PRIMARY KEY AUTOINCREMENT, EmployeeID TEXT, EmployeeName TEXT, TotalTime TEXT, TotalLunch TEXT, TotalBreak TEXT, TotalCount TEXT, strStartDate TEXT, strEndDate TEXT, strSignatureFileName TEXT, strSignaturePath TEXT, strDate TEXT, strDateTime TEXT, Sent INT, SentImage INT, RegularTime TEXT, OverTime TEXT, DoubleTime TEXT)");

            // Printers and logs.
            db.execSQL("create table if not exists MsPrinterList (strPrinterName TEXT)");
            db.execSQL("create table if not exists MsPrintQrLogs (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTimeStamp TEXT, strProfile TEXT, strEmployeeName TEXT, strEmployeeID TEXT, strCount TEXT, strTotal TEXT, strQR TEXT, strDateTimeQR TEXT, dtmDate TEXT, strStatus TEXT)");
            db.execSQL("create table if not exists MsPrintTicketSummaryLogs (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTimeStamp TEXT, strProfile TEXT, strCount TEXT, strTotal TEXT, strQR TEXT, strDateTimeQR TEXT, dtmDate TEXT)");
            db.execSQL("create table if not exists MsPrinterLogs (dtmDate TEXT, strLog TEXT)");
            db.execSQL("create table if not exists MsScaleLogs (dtmDate TEXT, strLog TEXT)");
            db.execSQL("create table if not exists MsActivityLogs (dtmDate TEXT, strLog TEXT)");
            db.execSQL("create table if not exists MsRawUploadLogs (dtmDate TEXT, strLog TEXT)");
            db.execSQL("create table if not exists MsSetupScreenLogs (strDate TEXT, strLogs TEXT)");
            db.execSQL("create table if not exists MsError (strDate TEXT, strForm TEXT, strMessage TEXT)");
            db.execSQL("create table if not exists LogBatteryLevel (dtmDate TEXT, intLevel INT)");

            // The day's activities that the single-scan review lists, in event-type order with
            // Scan Out last; the names match those the review maps RAWDATA values to.
            db.execSQL("create table if not exists MsReviewActivity (_id INTEGER PRIMARY KEY AUTOINCREMENT, strActivity TEXT)");
            if (DatabaseUtils.queryNumEntries(db, "MsReviewActivity") == 0) {
                String[] arrActivity = {"Scan In", "Start Break", "End Break", "Start Lunch", "End Lunch",
                        "2nd Start Break", "2nd End Break", "3rd Start Break", "3rd End Break",
                        "2nd Start Lunch", "2nd End Lunch", "Scan Out"};
                for (String strActivity : arrActivity) {
                    db.execSQL("insert into MsReviewActivity (strActivity) VALUES(?)", new Object[]{strActivity});
                }
            }


            // Closed before the media scan so the file is scanned in its finished state.
            db.close();

            //scan media
            String strFList[] = {
                    Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE};

            // Registers the database file with the media store so it is listed to other apps and
            // over USB. The callback only logs the path.
            MediaScannerConnection.scanFile(context, strFList, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    System.out.println("SCAN COMPLETED: " + path);
                }
            });

            Toast.makeText(context, "Database has been re-create successfully", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            // Any failure in the block above ends setup at that point with the message as a toast.
            // Tables and rows created before the failure stay, and a rerun completes the rest.
            String Temp = ex.getMessage();
            Toast.makeText(context, Temp, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a directory that still has entries.
     */
    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                DeleteRecursive(child);

        fileOrDirectory.delete();
    }


    // ---- from Setup.6.java ----
    // Setup screen: fills its spinners from the local database, saves and reads options,
    // backs up and resets the database, and writes setup logs.






    private void populateSpinner() {
        List<String> listProfiles = new ArrayList<String>();
        List<String> listOnlineFolder = new ArrayList<String>();
        List<String> listPrinterList = new ArrayList<String>();

        Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
        Spinner spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
        Spinner spinnerViewTeam = (Spinner) findViewById(R.id.spinnerViewTeam);
        Spinner spinnerViewRate = (Spinner) findViewById(R.id.spinnerViewRate);
        Spinner spinnerViewCrew = (Spinner) findViewById(R.id.spinnerViewCrew);
        Spinner spinnerViewRows = (Spinner) findViewById(R.id.spinnerViewRows);
        Spinner spinnerViewRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
        Spinner spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
        Spinner spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
        Spinner spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
        Spinner spinnerViewProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
        Spinner spinnerViewGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
        Spinner spinnerViewTandem = (Spinner) findViewById(R.id.spinnerViewTandem);

        spinnerOnlineFolder = (Spinner) findViewById(R.id.spinnerOnlineFolder);
        spinnerPrinterList = (Spinner) findViewById(R.id.spinnerPrinterList);


        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            int intLevel = 0;
            if (c != null) {
                if  (c.moveToFirst()) {
                    // A blank first entry lets a spinner show no profile. It is added only when
                    // LEVELS has at least one row.
                    listProfiles.add("");
                    do {
                        // level names containing "(" are not offered as profiles
                        boolean bValid = true;
                        if ((c.getString(c.getColumnIndex("lvlName")).toString().contains("(")))
                            bValid = false;

                        if (bValid == true)
                        {
                            intLevel++;
                            String strProfile = "";
                            // Only accepted levels are numbered. For levels A, B(x) and C, the
                            // entries are "1-A" and "2-C".
                            strProfile = intLevel + "-" + c.getString(c.getColumnIndex("lvlName")).toString();
                            listProfiles.add(strProfile);
                        }
                    }
                    while (c.moveToNext());
                }
            }

            // This holds the count of accepted levels, not of all rows in LEVELS. It is 0 when the
            // table is empty or the query fails.
            intLevelProfile = intLevel;

            db.close();
        } catch(Exception e) { Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show(); };

        List<String> listRateElement = new ArrayList<String>();

        spinnerHourlyRateELement = (Spinner) findViewById(R.id.spinnerHourlyRateELement);
        spinnerPieceRateELement = (Spinner) findViewById(R.id.spinnerPieceRateELement);

        // The rate element choices are the strings "1" through "26". Both rate spinners share this
        // one adapter.
        for (int i=1; i<=26; i++)
        {
            listRateElement.add("" + i);
        }

        ArrayAdapter<String> spinnerAdapterElement = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listRateElement);
        spinnerAdapterElement.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHourlyRateELement.setAdapter(spinnerAdapterElement);
        spinnerPieceRateELement.setAdapter(spinnerAdapterElement);

        // This one adapter is shared by all thirteen view spinners, so they always list the same
        // profiles.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listProfiles);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerViewProfile.setAdapter(spinnerAdapter);
        spinnerViewLocation.setAdapter(spinnerAdapter);
        spinnerViewTeam.setAdapter(spinnerAdapter);
        spinnerViewRate.setAdapter(spinnerAdapter);
        spinnerViewCrew.setAdapter(spinnerAdapter);
        spinnerViewRows.setAdapter(spinnerAdapter);
        spinnerViewRanch.setAdapter(spinnerAdapter);
        spinnerViewBin.setAdapter(spinnerAdapter);
        spinnerViewOverwriteCount.setAdapter(spinnerAdapter);
        spinnerViewProduct.setAdapter(spinnerAdapter);
        spinnerViewGrouping.setAdapter(spinnerAdapter);
        spinnerViewProduct2.setAdapter(spinnerAdapter);
        spinnerViewTandem.setAdapter(spinnerAdapter);


        // GetOption returns "" when the entry is missing. Splitting "" gives one empty string, so
        // the folder list then holds a single blank item.
        String strParsed[] = GetOption("OnlineFolderList").split(",");
        for (int i=0; i<strParsed.length; i++)
        {
            String strData = strParsed[i];
            listOnlineFolder.add(strData);
        }

        final ArrayAdapter<String> spinnerAdapterOnlineFolder = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOnlineFolder);
        spinnerAdapterOnlineFolder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOnlineFolder.setAdapter(spinnerAdapterOnlineFolder);

        final EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);

        // The listener is registered in a posted Runnable, so it is attached after the adapter's
        // initial selection. Attached directly, that first selection could overwrite the text
        // field and clear strProfileID before the user picks anything.
        spinnerOnlineFolder.post(new Runnable() {
            public void run() {
                spinnerOnlineFolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerOnlineFolder.getItemAtPosition(position);
                        txtOnlineFolder.setText(newValue);
                        // Re-initialize menu basta na-change ang folder
                        WinFunction.setPreference(Setup.this, "strProfileID", "");
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });

        // List of Printer
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM MsPrinterList", null);
            if (c != null) {
                if  (c.moveToFirst()) {
                    // As with profiles, the blank first entry exists only when MsPrinterList has
                    // rows. An empty table leaves the spinner with no items.
                    listPrinterList.add("");

                    do {
                        String strPrinterName = c.getString(c.getColumnIndex("strPrinterName")).toString();
                        listPrinterList.add(strPrinterName);
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        } catch(Exception e) {};


        final ArrayAdapter<String> spinnerAdapterPrinterList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listPrinterList);
        spinnerAdapterPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinterList.setAdapter(spinnerAdapterPrinterList);

        final EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);

        spinnerPrinterList.post(new Runnable() {
            public void run() {
                spinnerPrinterList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerPrinterList.getItemAtPosition(position);
                        txtDefaultPrinterSerial.setText(newValue);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });

    }

    //update if duplicate
    public boolean SetOption(String UseOptionName, String UseValue){
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            boolean bFound = false;

            // Assumes at most one row per Entry. An existing entry is updated and a new one is
            // inserted.
            Cursor c=db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null)
                if (c.getCount() > 0) bFound = true;

            if (bFound == true) {
                db.execSQL("update OPTIONS set Value=? where Entry=?",
                        new Object[]{String.valueOf(UseValue), String.valueOf(UseOptionName)});
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES(?, ?)",
                        new Object[]{String.valueOf(UseOptionName), String.valueOf(UseValue)});
            }

            db.close();

        } catch(Exception e) {};

        // Returns true on every path, including when opening the database or the query throws.
        return true;
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // The backup-and-reset runs only for request 77 when it returns RESULT_OK.
        if ((requestCode == 77)&&(resultCode == RESULT_OK)) {
            try {
                DropDBx();

            }
            catch (Exception e) { e.toString(); };
        }
    }

    /**
     * Missing parent folders and the destination file are created before copying. The whole
     * source, from position 0 up to source.size(), is transferred in a single call.
     */
    public static void copyFileBU(File sourceFile, File destFile) throws IOException {
        if(!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if(!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // transferFrom may move fewer bytes than requested; this single call does not retry.
            destination.transferFrom(source, 0, source.size());
        }
        finally {
            if(source != null) {
                source.close();
            }
            if(destination != null) {
                destination.close();
            }
        }
    }

    public void DropDBx(){

        try {
            String strPath;

            //back up current DB
            {
                String strSource = Environment.getExternalStorageDirectory() + "/" + DBPath +DBFILE;
                File src = new File(strSource);

                // kk is the 1–24 hour field, so a backup taken at midnight is stamped with hour
                // 24, not 00.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                String strNewFile = "_BU" + strOrderDateTime;

                String strDestination = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE + strNewFile;
                File dst = new File(strDestination);
                // A failed backup is ignored, so the database is still deleted and rebuilt
                // afterwards.
                try {
                    copyDatabase(src, dst);
                }
                catch (Exception e) {
                }
            }

            //drop the DB
            {
                strPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                deleteDatabase(strPath);

                // StartDB and getSetup run only after the delete has been issued.
                StartDB(this);
                getSetup();
            }
        }
        catch (Exception e) {}
    }

    /**
     * Copies the file in 1024-byte chunks. The loop ends when read returns 0 or -1, and the nested
     * finally blocks close the output before the input.
     */
    public void copyDatabase(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            finally {
                out.close();
            }
        }
        finally {
            in.close();
        }
    }


    /**
     * Called with 1 before an installer download while RAWDATA has unsent rows: FormatPendingData
     * builds them as .RAW text, marks them sent and continues to the download, and the text goes
     * to the raw-data upload (UploadRawFile).
     */
    public void RetrieveData(int UseDirection) {
        String strFileName = "Pending" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "0" + GetSerialID() + ".RAW";
        UploadRawFile(this, strFileName, FormatPendingData(), GetOption("Folder"));
    }

    /**
     * Writes the .RAW text to RawFiles and uploads it as ResyncActivity uploads its files; on
     * SUCCESSUPLOAD the file is logged in MsRawUploadLogs and moved to RawFiles/Sent.
     */
    static void UploadRawFile(final Context context, final String strFileName, final String strData, final String strFolder) {
        final File objFile = new File(Environment.getExternalStorageDirectory(), "ADSBelroBex/RawFiles/" + strFileName);
        final File objSent = new File(Environment.getExternalStorageDirectory(), "ADSBelroBex/RawFiles/Sent/" + strFileName);
        try {
            objSent.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(objFile);
            out.write(strData.getBytes());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String url = "https://www.upload-server.example/Interface/adsdtdataexandroidv2.php";
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (new String(response.data).contains("SUCCESSUPLOAD")) {
                    new RawUploadLog(context).insert(strFileName);
                    objFile.renameTo(objSent);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("strFileName", strFileName);
                params.put("FOLDER", strFolder);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                params.put("file", new DataPart(strFileName, strData.getBytes(), "application/*"));
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);
    }

    /**
     * Returns the Value of the first matching row. Returns "" when there is no match or when any
     * error occurs.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c=db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null)
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }

            if (c != null) c.close();
            db.close();

        } catch(Exception e) {};

        return RetVal;

    }

    /**
     * There is no try block here, so database errors propagate to the caller. When SETUP is empty,
     * the value left in strFileName from an earlier call is returned.
     */
    public String GetSerialID() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

        Cursor c=db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null)
            if (c.getCount() > 0) {
                c.moveToFirst();
                strFileName =  c.getString(c.getColumnIndex("strFileName")).toString();
            }

        db.close();

        return strFileName;
    }

    private String FormatPendingData() {
        String RetVal = "";

        try{

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // In SQLite, substr with start 0 begins before the first character, so
            // substr(TimeStamp,0,16) yields only the first 15 characters of TimeStamp.
            Cursor c = db.rawQuery("SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA WHERE Sent=0 ORDER BY ID",null);

            Calendar myCal = Calendar.getInstance();
            // HH is the 24-hour field, so the header stamp separates morning from afternoon.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setCalendar(myCal);
            String aDate = sdf.format(myCal.getTime());

            // The header is "H ", the 14-digit stamp, "0 00 ", then the serial, then a newline.
            // Each data line below reads "<timestamp> AD <value>".
            RetVal= "H " + aDate + "0 00 " + GetSerialID() + "\n";

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String LineString = "";
                        LineString = c.getString(c.getColumnIndex("TimeStamp")).toString();
                        LineString = LineString + " AD ";
                        LineString = LineString + c.getString(c.getColumnIndex("Value")).toString();
                        LineString = LineString + "\n";
                        RetVal = RetVal + LineString;
                    }while (c.moveToNext());
                }
            }

            // Marks every RAWDATA row as sent, not only the rows read above. The next call then
            // includes only rows whose Sent is still 0.
            db.execSQL("update RAWDATA set Sent=1");

            db.close();

            // If this throws, for example when btnDownload is null, the catch swallows it and the
            // text built so far is still returned. The rows stay marked sent.
            btnDownload.performClick();
        } catch (Exception ex) {
        }
        return RetVal;
    }

    public void ClearLevels(){

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql = "";
            // Removes every row from LEVELS. Errors are ignored.
            strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        } catch(Exception e) {};

    }


    private void SaveSetupLogs(String prmLogs)
    {
        // A failed insert leaves no trace.
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            db.execSQL("insert into MsSetupScreenLogs  (strDate, strLogs) VALUES(?, ?)",
                    new Object[]{strOrderDateTime, String.valueOf(prmLogs)});

            db.close();
        }
        catch (Exception ex)
        {
            ex.toString();
        }

    }



    // ---- from Setup.7.java ----
    /**
     * Activity that reads the device's stored setup and sends it to the server as one
     * semicolon-separated string keyed by the device's ANDROID_ID.
     */

    /**
     * Ends with "/" so the file name can be appended directly, giving "<external
     * storage>/ADSBelroBex/ADSBelroBexDB".
     */

    /**
     * Background upload of the setup string. Parameters are positional: strings[0] is the device
     * id and strings[1] is the packed setup data.
     */
    protected class AsyncSaveSetupNew extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            ADSFPRestAPI restAPI = new ADSFPRestAPI();
            String strResultMessage = "";
            try{
                // Any failure from the call or the parsing is caught below. The exception message
                // then becomes the result string, so the task never throws to its caller.
                JSONObject jsonResult = restAPI.saveSetupNew(strings[0], strings[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);
            }catch (Exception ex){
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
            }
            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String strResultMessage) {
        }
    }

    /**
     * Builds the setup string from the SETUP table and the options, then starts the upload. The
     * method returns before the server answers. Only SQLiteException is handled here, and it is
     * shown as a toast.
     */
    public void saveSetupNewToServer() {
        String strData = "";
        String strSetupDefaultBadgeNo = "";
        String strSetupCountFirstBreak = "";
        String strSetupCountSecondBreak = "";
        String strSetupCountLunch = "";
        String strSetupCountCheckingEvery = "";
        String strSetupCountUploadEvery = "";
        String strUseKeyList = "";
        String strFileName = "";
        String strLimitTime = "";
        String intSetupIsGroup = "";
        try {
            // Absolute path on external storage, not the app's private database directory.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            File fileNewDatabase = getDatabasePath(strNewDBPath);
            Cursor c;
            // If there is no file or no SETUP row, every SETUP value stays "" but is still sent as
            // an empty slot, so the field positions do not change.
            if (fileNewDatabase.exists()) {
                // Load setup row
                c = db.rawQuery("SELECT * FROM SETUP LIMIT 1", null);
                // Only the first row is used. Each column read with getString must be non-null: a
                // NULL gives null, and the toString call then throws NullPointerException, which
                // the SQLiteException handler does not catch.
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    // Apart from intCountUploadTime, these columns are looked up without checking
                    // for -1, so the SETUP table must have all of them.
                    strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                    strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                    strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                    strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                    strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                    // Read as an int and turned into text, so a stored 1 is sent as "1".
                    intSetupIsGroup = c.getInt(c.getColumnIndex("intSetupIsGroup")) + "";
                    strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                    strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                    strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();
                    // "0" is sent when a SETUP row exists but has no intCountUploadTime column.
                    // When there is no row at all, this value stays "".
                    strSetupCountUploadEvery = "0";
                    // getColumnIndex returns -1 for a column the table does not have.
                    if (c.getColumnIndex("intCountUploadTime") != -1) {
                        strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                    }
                }
            }

            // The payload has no keys, so a value is identified only by its position. The order
            // below is not the order the columns are read above: IsGroup is 5th, DefaultBadgeNo
            // 6th, UploadEvery 7th and the Folder option 8th. Inserting, removing or reordering a
            // line shifts every later field. Semicolons are removed from each value so a value
            // cannot split into two fields. Each separator is a space plus ";". For example, first
            // break "10", second break "15" and an empty lunch give "10 ;15 ; ;".
            strData += strSetupCountFirstBreak.replace(";", "") + " ;";
            strData += strSetupCountSecondBreak.replace(";", "") + " ;";
            strData += strSetupCountLunch.replace(";", "") + " ;";
            strData += strSetupCountCheckingEvery.replace(";", "") + " ;";
            strData += intSetupIsGroup.replace(";", "") + " ;";
            strData += strSetupDefaultBadgeNo.replace(";", "") + " ;";
            strData += strSetupCountUploadEvery.replace(";", "") + " ;";
            // GetOption must return a non-null string for every key used here, because replace is
            // called on its result directly.
            strData += GetOption("Folder").replace(";", "") + " ;";
            strData += strUseKeyList.replace(";", "") + " ;";
            strData += strFileName.replace(";", "") + " ;";
            strData += strLimitTime.replace(";", "") + " ;";
            strData += GetOption("SyncOption").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfile").replace(";", "") + " ;";
            strData += GetOption("CustomerNo").replace(";", "") + " ;";
            strData += GetOption("GPSOnCount").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfileIndividual").replace(";", "") + " ;";
            strData += GetOption("MinLunchTime").replace(";", "") + " ;";
            strData += GetOption("DefaultLanguage").replace(";", "") + " ;";
            strData += GetOption("OverrideUrlServer").replace(";", "") + " ;";
            strData += GetOption("KeylistV2").replace(";", "") + " ;";
            strData += GetOption("VMS").replace(";", "") + " ;";
            strData += GetOption("SpecialButton").replace(";", "") + " ;";
            strData += GetOption("LoginRequiredForCounts").replace(";", "") + " ;";
            strData += GetOption("LockedToCount").replace(";", "") + " ;";
            strData += GetOption("CountWithoutProfile").replace(";", "") + " ;";
            strData += GetOption("Speech").replace(";", "") + " ;";
            strData += GetOption("UseProfileSingleLogin").replace(";", "") + " ;";
            strData += GetOption("ShowTicket").replace(";", "") + " ;";
            strData += GetOption("ShowPrinter").replace(";", "") + " ;";
            strData += GetOption("DefaultPrinterSerial").replace(";", "") + " ;";
            strData += GetOption("Overnight").replace(";", "") + " ;";
            strData += GetOption("StartTime").replace(";", "") + " ;";
            strData += GetOption("EndTime").replace(";", "") + " ;";
            strData += GetOption("ProfilePack").replace(";", "") + " ;";
            strData += GetOption("ProfileLocation").replace(";", "") + " ;";
            strData += GetOption("ProfileTeam").replace(";", "") + " ;";
            strData += GetOption("ProfileRate").replace(";", "") + " ;";
            strData += GetOption("ProfileCrew").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfileTeamCredit").replace(";", "") + " ;";
            strData += GetOption("DefaultProfileSinglePass").replace(";", "") + " ;";
            strData += GetOption("DefaultCrew").replace(";", "") + " ;";
            strData += GetOption("SyncTeamEvery").replace(";", "") + " ;";
            strData += GetOption("AlarmLunchSingleUser").replace(";", "") + " ;";
            strData += GetOption("ShowTimeClock").replace(";", "") + " ;";
            strData += GetOption("Review").replace(";", "") + " ;";
            strData += GetOption("AllowTeamSync").replace(";", "") + " ;";
            strData += GetOption("TeamCreditProfile").replace(";", "") + " ;";
            strData += GetOption("TeamCreditCaption").replace(";", "") + " ;";
            strData += GetOption("ProfileCredit").replace(";", "") + " ;";
            strData += GetOption("GroupCredit").replace(";", "") + " ;";
            strData += GetOption("ShowAllEmployee").replace(";", "") + " ;";
            strData += GetOption("FullSyncWhenAutoSend").replace(";", "") + " ;";
            strData += GetOption("MaxProductLimit").replace(";", "") + " ;";
            strData += GetOption("MultiUserSync").replace(";", "") + " ;";
            strData += GetOption("Geofencing").replace(";", "") + " ;";
            strData += GetOption("ImageVerification").replace(";", "") + " ;";
            strData += GetOption("DisableManualInput").replace(";", "") + " ;";
            strData += GetOption("CrewValidation").replace(";", "") + " ;";
            strData += GetOption("VibrationOnScan").replace(";", "") + " ;";
            strData += GetOption("SequenceValidation").replace(";", "") + " ;";
            strData += GetOption("OnlineFolderList").replace(";", "") + " ;";
            strData += GetOption("HourlyRateElement").replace(";", "") + " ;";
            strData += GetOption("PieceRateElement").replace(";", "") + " ;";
            strData += GetOption("DisableUpgrade").replace(";", "") + " ;";
            strData += GetOption("DefaultCountValue").replace(";", "") + " ;";
            strData += GetOption("MultiSingleLogout").replace(";", "") + " ;";
            strData += GetOption("SinglePassCount").replace(";", "") + " ;";
            strData += GetOption("Scandit").replace(";", "") + " ;";
            strData += GetOption("Rows").replace(";", "") + " ;";
            strData += GetOption("ProfileRows").replace(";", "") + " ;";
            strData += GetOption("DefaultScaleName").replace(";", "") + " ;";
            strData += GetOption("ProfileBin").replace(";", "") + " ;";
            strData += GetOption("DisableCount").replace(";", "") + " ;";
            strData += GetOption("SyncDataOnly").replace(";", "") + " ;";
            strData += GetOption("DisableCountPrompt").replace(";", "") + " ;";
            strData += GetOption("DisableReportApp").replace(";", "") + " ;";
            strData += GetOption("KeepCountSelected").replace(";", "") + " ;";
            strData += GetOption("MinBreakTime").replace(";", "") + " ;";
            strData += GetOption("ProfileRanch").replace(";", "") + " ;";
            strData += GetOption("WorkOrder").replace(";", "") + " ;";
            strData += GetOption("DisableCountInput").replace(";", "") + " ;";
            strData += GetOption("HideOnlineReport").replace(";", "") + " ;";
            strData += GetOption("UseDistribute").replace(";", "") + " ;";
            strData += GetOption("ProfileOverwriteCount").replace(";", "") + " ;";
            strData += GetOption("ProfileProduct").replace(";", "") + " ;";
            strData += GetOption("ReportEmpOnly").replace(";", "") + " ;";
            strData += GetOption("DefaultCrewForProfile").replace(";", "") + " ;";
            strData += GetOption("DisableCountFix").replace(";", "") + " ;";
            strData += GetOption("DisableChangeProfileLevel").replace(";", "") + " ;";
            strData += GetOption("DisableProfileInCountScreen").replace(";", "") + " ;";
            strData += GetOption("DisablePiecesOnly").replace(";", "") + " ;";
            strData += GetOption("ChangeWorkOrder").replace(";", "") + " ;";
            strData += GetOption("CrewSpecificWorkOrder").replace(";", "") + " ;";
            strData += GetOption("AllowSameProfileScan").replace(";", "") + " ;";
            strData += GetOption("ChangeSPToLogout").replace(";", "") + " ;";
            strData += GetOption("DisableButtonRegisterEmployee").replace(";", "") + " ;";
            strData += GetOption("DisableButtonCount").replace(";", "") + " ;";
            strData += GetOption("DisableButtonProfiles").replace(";", "") + " ;";
            strData += GetOption("DisableButtonOnlineReport").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataAdminIcon").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataOkayButton").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataCameraButton").replace(";", "") + " ;";
            strData += GetOption("DisableSyncTicketSync").replace(";", "") + " ;";
            strData += GetOption("DisableSyncDataOnly").replace(";", "") + " ;";
            strData += GetOption("DisableSyncFullSync").replace(";", "") + " ;";
            strData += GetOption("DisableSyncResyncPrevDay").replace(";", "") + " ;";
            strData += GetOption("UseGoogleScanner").replace(";", "") + " ;";
            strData += GetOption("DisableWorkOrderKeypad").replace(";", "") + " ;";
            strData += GetOption("HideMoveWorkOrderEmployees").replace(";", "") + " ;";
            strData += GetOption("DefaultMaxCount").replace(";", "") + " ;";
            strData += GetOption("UploadDBWhenFullSync").replace(";", "") + " ;";
            strData += GetOption("HideTotalInCountScreen").replace(";", "") + " ;";
            strData += GetOption("LockedToRegisterScreen").replace(";", "") + " ;";
            strData += GetOption("CheckingBatteryLevel").replace(";", "") + " ;";
            strData += GetOption("JobOverrideInTimeClock").replace(";", "") + " ;";
            strData += GetOption("HideEmployeeInAdminScreen").replace(";", "") + " ;";
            strData += GetOption("UseActiveProfileInCountScreen").replace(";", "") + " ;";
            strData += GetOption("DisableRunningTotalOnReceipt").replace(";", "") + " ;";
            strData += GetOption("ProfileInfoInGroupCount").replace(";", "") + " ;";
            strData += GetOption("DisableKeylistOnFullSync").replace(";", "") + " ;";
            strData += GetOption("UseFrontCamera").replace(";", "") + " ;";
            strData += GetOption("NFCOnly").replace(";", "") + " ;";
            strData += GetOption("KeepCameraActive").replace(";", "") + " ;";
            strData += GetOption("ProfileGrouping").replace(";", "") + " ;";
            strData += GetOption("SingleDeduct").replace(";", "") + " ;";
            strData += GetOption("AdministrativeOption").replace(";", "") + " ;";
            strData += GetOption("AdminSpeech").replace(";", "") + " ;";
            strData += GetOption("MultiSingleLunch").replace(";", "") + " ;";
            strData += GetOption("MultiSingleBreak").replace(";", "") + " ;";
            strData += GetOption("PrintOnCommand").replace(";", "") + " ;";
            strData += GetOption("AddTimeInGroupCount").replace(";", "") + " ;";
            strData += GetOption("DefaultCollectDataScreen").replace(";", "") + " ;";
            strData += GetOption("8and7DigitBarcode").replace(";", "") + " ;";
            strData += GetOption("ChangeActiveProfileWithMove").replace(";", "") + " ;";
            strData += GetOption("UpdateAPK").replace(";", "") + " ;";
            strData += GetOption("ProfileLockedForCountScreen").replace(";", "") + " ;";
            strData += GetOption("DTDatabaseName").replace(";", "") + " ;";
            strData += GetOption("NextRow").replace(";", "") + " ;";
            strData += GetOption("PalletQR").replace(";", "") + " ;";
            strData += GetOption("SingleDeductLunch").replace(";", "") + " ;";
            strData += GetOption("SingleDeductBreak").replace(";", "") + " ;";
            strData += GetOption("SyncSignature").replace(";", "") + " ;";
            strData += GetOption("ScaleMultiCredit").replace(";", "") + " ;";
            strData += GetOption("LiveDataReport").replace(";", "") + " ;";
            strData += GetOption("DisableButtonSinglePass").replace(";", "") + " ;";
            strData += GetOption("ProfileProduct2").replace(";", "") + " ;";
            strData += GetOption("DontCheckSync").replace(";", "") + " ;";
            strData += GetOption("FinalPalletScan").replace(";", "") + " ;";
            strData += GetOption("UseIntegratedVoice").replace(";", "") + " ;";
            strData += GetOption("SyncV2").replace(";", "") + " ;";
            strData += GetOption("QREncryption").replace(";", "") + " ;";
            strData += GetOption("AutoLoginSingleUser").replace(";", "") + " ;";
            strData += GetOption("DisableProfileRecallProfile").replace(";", "") + " ;";
            strData += GetOption("MultiPackNoLogin").replace(";", "") + " ;";
            strData += GetOption("StrictProductLimit").replace(";", "") + " ;";
            strData += GetOption("PackFilter").replace(";", "") + " ;";
            strData += GetOption("ClamshellTracker").replace(";", "") + " ;";
            strData += GetOption("SingleRun").replace(";", "") + " ;";
            strData += GetOption("TurnOffSgltag").replace(";", "") + " ;";
            strData += GetOption("MoveEmployeeProfileOnly").replace(";", "") + " ;";
            strData += GetOption("UnderReview").replace(";", "") + " ;";
            strData += GetOption("LostPhone").replace(";", "") + " ;";
            strData += GetOption("IgnoreProfileForEmpTotal").replace(";", "") + " ;";
            strData += GetOption("KeypadNumericOnly").replace(";", "") + " ;";
            strData += GetOption("MoveEmployeeProfileOnlyWithCombo").replace(";", "") + " ;";
            strData += GetOption("DoublePrintQRCode").replace(";", "") + " ;";
            strData += GetOption("UploadLaterForLiveData").replace(";", "") + " ;";
            strData += GetOption("RS51").replace(";", "") + " ;";
            strData += GetOption("MoveEmployeeWithCombo").replace(";", "") + " ;";
            strData += GetOption("DisableMoveEmployeeProfileWithCombo").replace(";", "") + " ;";
            strData += GetOption("DontRevertDefaultCount").replace(";", "") + " ;";
            strData += GetOption("ProfileTandem").replace(";", "") + " ;";
            strData += GetOption("LanguageManagement").replace(";", "") + " ;";
            strData += GetOption("SpecialButtonAsCheck").replace(";", "") + " ;";
            strData += GetOption("AdminButtonAsCheck").replace(";", "") + " ;";
            // The last field has no separator after it, so N fields are joined by N-1 separators.
            strData += GetOption("DontUploadRawData").replace(";", "");
            // Sent with the setup so the receiving side can tell which device it came from.
            final String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Starts the upload off the UI thread. The argument order must match strings[0] and
            // strings[1] in doInBackground.
            new AsyncSaveSetupNew().execute(android_id, strData);
        } catch (SQLiteException ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // ---- from Setup.8.java ----
    /*
     * The nested AsyncTask classes below call the REST API to save individual
     * setup values in the background and return the result message.
     */


    /**
     * Each single-value task takes exactly two strings, params[0] and params[1], and passes them
     * straight to the matching ADSFPRestAPI save method. The same pattern repeats in every class
     * below, so a change to the call or the error handling has to be made in each one.
     */

    protected class AsyncSaveOverrideUrlServer extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveOverrideUrlServer(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveDefaultLanguage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveDefaultLanguage(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveMinLunchTime extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveMinLunchTime(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveVMS extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveVMS(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveSpecialButton extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveSpecialButton(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveKeylistV2 extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveKeylistV2(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveGPSOnCount extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveGPSOnCount(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveCustomerNo extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveCustomerNo(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveSkipProfileIndividual extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveSkipProfileIndividual(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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

    protected class AsyncSaveSkipProfile extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                JSONObject jsonobj = rest.saveSkipProfile(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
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
     * Saves the whole setup form in one call. It is the only task here that gives the user visible
     * feedback, with a toast before and after the request.
     */
    protected class AsyncSaveSetup extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                // The thirteen values are passed by position, so execute must be given at least
                // thirteen strings (params[0] to params[12]) in the order saveSetupInformation
                // takes them. A shorter array throws ArrayIndexOutOfBoundsException inside this
                // try, and that exception's text is returned instead of a server message.
                JSONObject jsonobj = rest.saveSetupInformation(params[0],params[1],params[2],params[3],params[4]
                        ,params[5],params[6],params[7],params[8],params[9],params[10],params[11],params[12]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                strResultMessage = ex.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, so a Toast can be
            // shown here but not from doInBackground. Setup.this works only because this is an
            // inner (non-static) class of the activity.
            Toast.makeText(Setup.this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Shown whatever result holds, whether the server's message or an exception's text,
            // because the result is not inspected.
            Toast.makeText(Setup.this, "DONE", Toast.LENGTH_SHORT).show();
        }

    }

}
