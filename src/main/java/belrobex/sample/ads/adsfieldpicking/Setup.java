package belrobex.sample.ads.adsfieldpicking;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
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
    private String ONBOARDLOCATION  = "/storage/sdcard0/";
    private String DBPath ="ADSBelroBex/";
    private String DBFILE ="ADSBelroBexDB";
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
            String strSetupQuery = "insert into SETUP (strSetupDefaultBadgeNo, intSetupIsGroup, intCountFirstBreak, intCountSecondBreak, intCountLunch, intCountCheckingTime, intCountUploadTime, strUseKeyList, strFileName, LimitTime) VALUES('',0,0,0,0,0,0,'0','Filename','0')";
            db.execSQL(strSetupQuery);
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


}
