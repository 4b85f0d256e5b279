package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * Customer setup screen. Loads and saves the setup stored in the local database,
 * handles the setup screen buttons and starts the related activities.
 */
public class SetupCustomer extends AppCompatActivity {
    private String ONBOARDLOCATION =  "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private int intGroup;
    String strFileName = "";
    ActivityLog objActivityLog =new ActivityLog(this);

    public void getSetup(){
        EditText txtSetupDefaultBadgeNo = (EditText) this.findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak= (EditText) this.findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak= (EditText) this.findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch= (EditText) this.findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery= (EditText) this.findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) this.findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) this.findViewById(R.id.txtSetupFilename);
        CheckBox chkUseKeyList = (CheckBox) this.findViewById(R.id.chkUseKeylist);
        EditText txtSetupLimitTime = (EditText) this.findViewById(R.id.txtSetupLimitTime);

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db  = openOrCreateDatabase(strNewDBPath, 0, null);
            File dbFile = getDatabasePath(strNewDBPath);
            if (dbFile.exists()) {
                Cursor c =  db.rawQuery("SELECT * FROM SETUP LIMIT 1",null);
                if (c != null) {
                    if  (c.getCount() > 0) {
                        c.moveToFirst();
                        String strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                        String strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                        String strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                        String strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                        String strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                        intGroup = c.getInt(c.getColumnIndex("intSetupIsGroup"));
                        String strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                        String strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                        String strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();

                        // Older databases may not have the upload interval column
                        String strSetupCountUploadEvery = "0";
                        if (c.getColumnIndex("intCountUploadTime") != -1) {
                            strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                        }

                        txtSetupDefaultBadgeNo.setText(strSetupDefaultBadgeNo);
                        txtSetupCountFirstBreak.setText(strSetupCountFirstBreak);
                        txtSetupCountSecondBreak.setText(strSetupCountSecondBreak);
                        txtSetupCountLunch.setText(strSetupCountLunch);
                        txtSetupCountCheckingEvery.setText(strSetupCountCheckingEvery);
                        txtSetupCountUploadEvery.setText(strSetupCountUploadEvery);
                        txtSetupFilename.setText(strFileName);
                        txtSetupLimitTime.setText(strLimitTime);

                        RadioButton button = (RadioButton) this.findViewById(R.id.rdSingleUser);
                        RadioButton button1 = (RadioButton) this.findViewById(R.id.rdMultiUser);
                        RadioButton button2 = (RadioButton) this.findViewById(R.id.rdMultiUserGroup);
                        RadioButton button3 = (RadioButton) this.findViewById(R.id.rdMultiUserNoProfile);
                        RadioButton button4 = (RadioButton) this.findViewById(R.id.rdMultiUserMultiPack);

                        if (strUseKeyList.equals("1")){
                            chkUseKeyList.setChecked(true);
                        }else{
                            chkUseKeyList.setChecked(false);
                        }
                    } else {
                        initValue();
                    }
                } else {
                    initValue();
                }
                getParameter();
            }
        } catch (SQLiteException e) {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    public void saveSetup(){
        EditText txtSetupDefaultBadgeNo = (EditText) this.findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak= (EditText) this.findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak= (EditText) this.findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch= (EditText) this.findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery= (EditText) this.findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) this.findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) this.findViewById(R.id.txtSetupFilename);
        CheckBox chkUseKeyList = (CheckBox) this.findViewById(R.id.chkUseKeylist);
        EditText txtSetupLimitTime = (EditText) this.findViewById(R.id.txtSetupLimitTime);

        int intSetupIsGroup = intGroup;

        String strSetupDefaultBadgeNo = txtSetupDefaultBadgeNo.getText().toString();
        String strSetupCountFirstBreak = txtSetupCountFirstBreak.getText().toString();
        String strSetupCountSecondBreak = txtSetupCountSecondBreak.getText().toString();
        String strSetupCountLunch = txtSetupCountLunch.getText().toString();
        String strSetupCountCheckingEvery = txtSetupCountCheckingEvery.getText().toString();
        String strSetupCountUploadEvery = txtSetupCountUploadEvery.getText().toString();
        String strFileName = txtSetupFilename.getText().toString();
        String strLimitTime = txtSetupLimitTime.getText().toString();

        String strUseKeyList = "";
        if (chkUseKeyList.isChecked()){
            strUseKeyList = "1";
        }else{
            strUseKeyList = "0";
        }
        String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
        SQLiteDatabase db  = openOrCreateDatabase(strNewDBPath, 0, null);
        Cursor c;
        int bFound = 0;
        c =  db.rawQuery("SELECT * FROM SETUP",null);
        if (c != null) {
            if  (c.getCount() > 0) {
                c.moveToFirst();

                String strQuery = "update SETUP SET strSetupDefaultBadgeNo=?";
                strQuery += " ,intCountFirstBreak = ?";
                strQuery += " ,intCountSecondBreak = ?";
                strQuery += " ,intCountLunch = ?";
                strQuery += " ,intCountCheckingTime = ?";
                strQuery += " ,intCountUploadTime = ?";
                strQuery += " ,intSetupIsGroup = " + intSetupIsGroup ;
                strQuery += " ,strUseKeyList = ?";
                strQuery += " ,strFileName = ?";
                strQuery += " ,LimitTime = ?";

                db.execSQL(strQuery, new Object[]{strSetupDefaultBadgeNo, strSetupCountFirstBreak,
                        strSetupCountSecondBreak, strSetupCountLunch, strSetupCountCheckingEvery,
                        strSetupCountUploadEvery, strUseKeyList, strFileName, strLimitTime});
                bFound = 1;
            }
        }
        if (bFound == 0) {
            db.execSQL("insert into SETUP (strSetupDefaultBadgeNo, intSetupIsGroup, intCountFirstBreak, intCountSecondBreak, intCountLunch, intCountCheckingTime, intCountUploadTime, strUseKeyList, strFileName, LimitTime) VALUES('',0,0,0,0,0,0,'0','Filename','0')");
        }
        db.close();
        setParameter();
        // Read the device's Android ID
        String deviceId =  Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        CharSequence text = "Data has been saved successfully";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }

    public void onSave(View v) {
        objActivityLog.insert("Setup - Button Save Click");
        SaveSetupLogs("Customer - Save Data");
        saveSetup();
        saveSetupNewToServer();

        // Close this screen
        finish();
    }

    public void onCancel(View v) {
        finish();
    }
    public void onAddWifi(View v) {
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = "\"Office WiFi\"";
        wc.preSharedKey = "\"WIFI_PASSWORD\"";
        wc.hiddenSSID = true;
        wc.status = WifiConfiguration.Status.ENABLED;
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        int res = wifi.addNetwork(wc);

        if (res != -1) {
            wifi.enableNetwork(res, true);
        }
    }
    public void onSync(View v) {
        Intent i = getIntent();
        setResult(99, i);
        finish();
    }

    public void onDropDatabase(View v) {
        Intent intent = new Intent(this, AskPasswordDatabaseDrop.class);
        startActivityForResult(intent,77);
    }

    public void DropDBx() {
        try {
            String strSource = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            File src = new File(strSource);

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat( "yyyyMMddkkmmss" );
            String strOrderDateTime = sdfOrderDateTime.format(new Date());
            String strNewFile =  "_BU" + strOrderDateTime;

            String strDestination = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE + strNewFile;
            File dst = new File(strDestination);

            try {
                copyDatabase(src, dst);
            } catch (Exception e) {
            }
            String strPath = ONBOARDLOCATION+DBPath+DBFILE;
            deleteDatabase(strPath);
            StartDB();
            getSetup();
        } catch (Exception ex) {

        }
    }

    public void onButtonNFCClick(View v) {
        objActivityLog.insert("Setup - Button Setup NFC Click");
        Intent i = new Intent(this, NFCSetupActivity.class);
        startActivity(i);
    }

    public  boolean bolDataExist(){
        boolean bolIsExist = false;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0", null);
            if (c != null) {
                if  (c.getCount() > 0) {
                    bolIsExist = true;
                }
            }
            db.close();

        }catch(Exception ex){
        }
        return bolIsExist;
    }

    public void onButtonDownloadClick(View v) {
        objActivityLog.insert("Setup - Button Setup Download Installer Click");
        if(bolDataExist()){
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            i.putExtra("EXTRA_PARAM", "STANDARD");
            startActivity(i);
        }
    }

    public void onButtonDownload25Click(View v) {
        if(bolDataExist()){
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            i.putExtra("EXTRA_PARAM", "V25");
            startActivity(i);
        }
    }

    public void onButtonResyncClick(View v) {
        objActivityLog.insert("Setup - Button Setup Resync Data Click");

        Intent i = new Intent(this, ResyncActivity.class);

        startActivity(i);
    }

    public void onButtonSetupCrewClick(View v) {
        objActivityLog.insert("Setup - Button Setup Crew Click");
        Intent i = new Intent(this, SetupCrewActivity.class);
        startActivity(i);
    }

    public void onButtonSetupForemanClick(View v) {
        objActivityLog.insert("Setup - Button Setup Foreman Click");
        Intent i = new Intent(this, SetupForemanActivity.class);
        startActivity(i);
    }
    public void onSetupButtonClick(View v) {
        objActivityLog.insert("Setup - Button Setup Admin Click");
        Intent i = new Intent(this, SetupButtons.class);
        startActivity(i);
    }

}
