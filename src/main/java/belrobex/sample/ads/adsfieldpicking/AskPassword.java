/*
 * Password screen in front of the setup screens: the typed password, upper-cased, is compared with
 * three fixed values to open SetupAdministrative or Setup, and three wrong tries close the screen.
 * GetOption reads settings from the OPTIONS table of the shared SQLite file on external storage,
 * and its result also picks the label language.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AskPassword extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    String strDefaultLanguage = "1";

    /**
     * Counts wrong passwords for this instance; it starts at 0 in onCreate, and the activity
     * finishes when it reaches 3.
     */
    private int intCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askpassword);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        intCount = 0;
        SetLanguage();
    }

    public void onOK(View v) {

        Intent i;
        EditText txtPassword = (EditText) findViewById(R.id.txtSetupPassword);
        String strPassword = txtPassword.getText().toString();

        // The input is upper-cased before each comparison, so the letter case typed does not
        // matter.
        if (strPassword.toUpperCase().equals("SETUP_PASSWORD_1")) {
            // With AdministrativeOption set to "1" the first password opens SetupAdministrative;
            // otherwise it opens Setup and passes the upper-cased password as EXTRA_PASSWORD.
            if (GetOption("AdministrativeOption").equals("1")){
                i = new Intent(this, SetupAdministrative.class);
                startActivity(i);
                finish();
            } else {
                i = new Intent(this, Setup.class);
                i.putExtra("EXTRA_PASSWORD", strPassword.toUpperCase());
                startActivity(i);
                finish();
            }
        } else if (strPassword.toUpperCase().equals("SETUP_PASSWORD_2")) {
            i = new Intent(this, SetupAdministrative.class);
            startActivity(i);
            finish();
        } else if (strPassword.toUpperCase().equals("SETUP_PASSWORD_3")) {
            i = new Intent(this, Setup.class);
            i.putExtra("EXTRA_PASSWORD", strPassword.toUpperCase());
            startActivity(i);
            finish();
        } else {
            intCount = intCount + 1;
            Toast.makeText(this,"Wrong Password" , Toast.LENGTH_LONG).show();
            if (intCount == 3) {
                finish();
            }
        }

    }

    public void SetLanguage(){
        strDefaultLanguage = GetOption("DefaultLanguage");

        // Language "2" replaces the password label text; any other value keeps the label from the
        // layout.
        if (strDefaultLanguage.equals("2")){
            TextView lblPass = (TextView) findViewById(R.id.lblPass);
            lblPass.setText("Ingresar Contrase\u00f1a");

        }
    }

    /**
     * Returns the OPTIONS Value for the entry, or "" when there is no row; failures are logged and
     * also yield "".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null && c.moveToFirst() ) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
        }
        catch (Exception e) {
            Log.e("AskPassword", "GetOption failed for " + UseOptionName, e);
        }
        finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return  RetVal;
    }
}
