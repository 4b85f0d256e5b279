package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Admin setup screen. Every database action here opens the same file on external storage, built
 * from DBPath and DBFILE, rather than the app's private database directory.
 */
public class Setup extends AppCompatActivity {
    /**
     * Must keep its trailing slash, because DBFILE is appended directly to it when building the
     * database path.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    ActivityLog objActivityLog = new ActivityLog(this);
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
        }
        byte[] bytes = baos.toByteArray();
        return bytes;
    }
    public void DropDatabase()
    {
        String strPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        String strDestDir = Environment.getExternalStorageDirectory() + "/" + DBPath + "/Backup";
        File src = new File(strPath);
        String strNewFile;
        // "kk" is the 1–24 hour field, so a time of 00:30:15 gives "243015", unlike the "HH"
        // format used for uploads.
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddkkmmss");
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

        StartDB();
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
}
