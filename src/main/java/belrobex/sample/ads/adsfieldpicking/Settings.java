/*
 * Shows and edits the Folder option, which is stored in the OPTIONS table of a SQLite file on
 * external storage, behind a password prompt. onCreate fills the folder field through GetOption.
 * onPassOK reveals the field, its label and the Save and Cancel buttons when the password matches,
 * and it hides the keyboard in every case. The button handlers end the activity with different
 * result codes: onCancel with RESULT_CANCELED, onSync with 99, and onSave with 1 after writing the
 * field back through SetOption. onAddWifi registers a fixed hidden WPA-PSK network and enables it.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/" ;
    private String ONBOARDLOCATION = "/storage/sdcard0/" ;
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        EditText etOF = findViewById(R.id.txtOnlineFolder);

        // Shows the stored Folder value, or an empty field when no Folder row exists.
        etOF.setText(GetOption("Folder"));
    }

    /**
     * Runs an UPDATE only, so if no OPTIONS row has this Entry, nothing is written and no row is
     * added. It returns true whenever execSQL does not throw; an exception from opening or
     * executing reaches the caller.
     */
    public boolean SetOption(String UseOptionName, String UseValue) {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        String strSql = "Update OPTIONS SET Value=? where Entry=?";
        db.execSQL(strSql, new Object[]{String.valueOf(UseValue), String.valueOf(UseOptionName)});
        db.close();
        return true;
    }

    /**
     * Has no exception handling, so a failure to open the file or query the table propagates to
     * onCreate. Otherwise it returns the first matching row's Value, or "" when no row matches.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
        if (c != null ) {
            if  (c.moveToFirst()) {
                do {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                    // The break limits the read to the first matching row.
                    break;
                }while(c.moveToNext());
            }
        }
        if (c != null) c.close();
        db.close();
        return RetVal;
    }
    /**
     * Builds a WPA-PSK configuration restricted to the RSN protocol with TKIP and CCMP ciphers. It
     * is marked hidden so the device probes for the SSID rather than waiting for it to be
     * broadcast.
     */
    public void onAddWifi(View v) {
        WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiConfiguration wc=new WifiConfiguration();
        wc.SSID="\"Example office\""; //IMP! This should be in Quotes!!
        wc.preSharedKey="\"YOUR_WIFI_PASSWORD\"";
        wc.hiddenSSID = true;
        wc.status = WifiConfiguration.Status.ENABLED;
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        // addNetwork returns -1 on failure; otherwise the returned network id is enabled, and
        // passing true disables the other configured networks.
        int res = wifi.addNetwork(wc);
        if (res != -1 ) {
            wifi.enableNetwork(res, true);
        }
    }
    public void onCancel(View v) {
        Intent i = this.getIntent();
        // The launching intent is returned as result data, and RESULT_CANCELED tells the caller
        // that nothing was saved.
        setResult(RESULT_CANCELED, i);
        finish();
    }
    public void onSync(View v) {
        Intent i = this.getIntent();
        // 99 is a custom result code the caller has to check for; no option is written on this
        // path.
        setResult(99, i);
        finish();
    }
    public void onSave(View v) {
        Intent i = this.getIntent();
        // Result code 1 marks a save. The field text, even when empty, overwrites the stored
        // Folder value before finish.
        setResult(1, i);
        EditText etOF = findViewById(R.id.txtOnlineFolder);
        SetOption("Folder", etOF.getText().toString());
        finish();
    }


    /**
     * A wrong password changes no view; only a match reveals the folder controls.
     */
    public void onPassOK(View v) {
        EditText etPassword = (EditText) findViewById(R.id.txtPassword);
        ImageButton cmdPassOK = findViewById(R.id.imageButtonPass);
        ImageButton cmdCancel = findViewById(R.id.imageButtonCancel);
        ImageButton cmdSave = findViewById(R.id.imageButtonSave);
        EditText etOF = findViewById(R.id.txtOnlineFolder);
        TextView tvOF = findViewById(R.id.lblOnlineFolder);

        // Correct password unlocks the folder setting and hides the password prompt
        if (etPassword.getText().toString().equals("YOUR_SETTINGS_PASSWORD")) {
            cmdCancel.setVisibility(View.VISIBLE);
            cmdSave.setVisibility(View.VISIBLE);
            etOF.setVisibility(View.VISIBLE);
            tvOF.setVisibility(View.VISIBLE);
            etOF.setEnabled(true);
            tvOF.setEnabled(true);
            // The prompt is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            etPassword.setVisibility(View.INVISIBLE);
            cmdPassOK.setVisibility(View.INVISIBLE);
        }

        // Runs whether or not the password matched, so a wrong entry only closes the keyboard and
        // leaves the prompt in place.
        InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

    }
}
