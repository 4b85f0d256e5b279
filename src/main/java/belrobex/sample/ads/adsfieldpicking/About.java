/*
 * Shows this device's account details: the Android ID as account number, the online folder from
 * the local options table, and a status message fetched in the background from the account REST
 * call keyed by that ID. The server reply is read as a status character, then a message after the
 * first semicolon. Status "0" enables the Register button, which opens the registration screen and
 * shows the text it returns. A DefaultLanguage option of "2" switches some labels and known
 * phrases to Spanish.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class About extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    TextView txtAboutAccountID;
    Button btnRegister;
    TextView txtAboutMessage;
    TextView txtAboutOnlineFolder;
    /**
     * Replaced in SetLanguage by the DefaultLanguage option. A missing option or a read failure
     * yields "", which keeps English text just as "1" does.
     */
    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The task started here reports through onPostExecute on the main thread, which cannot run
        // until onCreate returns. So SetLanguage below has already set strDefaultLanguage by the
        // time the reply is translated.
        getAccountInformation();
        SetLanguage();
    }

    public void SetLanguage(){
        strDefaultLanguage = GetOption("DefaultLanguage");
        if(strDefaultLanguage.equals("2")){
            TextView txtTitle = (TextView) findViewById(R.id.txtSetupTitle);
            txtTitle.setText("Informacion de Cuenta");
            TextView txtAcc = (TextView) findViewById(R.id.txtAboutTitleAccountID);
            txtAcc.setText("# Cuenta");
        }
    }

    /**
     * Opens the shared database under external storage and returns the Value column of the first
     * OPTIONS row whose Entry matches. It returns "" when no row matches or any step throws, and
     * closes the cursor and database in finally either way.
     */
    public String GetOption(String UseOptionName){
        String RetVal="";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
        }catch (Exception ex){

        }finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }
        return RetVal;
    }

    public void getAccountInformation(){
        try {
            txtAboutAccountID = (TextView) findViewById(R.id.txtAboutAccountID);
            btnRegister = (Button) findViewById(R.id.btnAboutRegister);
            txtAboutMessage = (TextView) findViewById(R.id.txtAboutMessage);
            txtAboutOnlineFolder = (TextView) findViewById(R.id.txtAboutOnlineFolder);

            // Stays disabled until the server reply reports the device as unregistered.
            btnRegister.setEnabled(false);
            String deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            txtAboutAccountID.setText(deviceId);
            txtAboutOnlineFolder.setText(GetOption("Folder"));
            new AsyncAccountInformataion().execute(
                    deviceId
            );
        }catch(Exception ex){

        }
    }

    /**
     * Request code 10 ties the registration result to the check in onActivityResult.
     */
    public void onRegister(View view){
        Intent intent = new Intent(this, RegistrationActivity.class);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        if(reqCode==10){
            // On success the button is disabled again, and the text from the registration screen's
            // "result" extra replaces the message.
            if(resultCode==RESULT_OK){
                String result = data.getStringExtra("result");
                btnRegister.setEnabled(false);
                txtAboutMessage.setText(result);
            }
        }
    }

    protected class AsyncAccountInformataion extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String strResultMessage = "";
            try {
                ADSFPRestAPI api = new ADSFPRestAPI();
                JSONObject jsonObj = api.getAccountInformation(params[0]);
                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);
            }catch (Exception ex){
                Log.d("AsyncLogin", "Account request failed", ex);
                // Falls back to toString when the exception has no message, so onPostExecute still
                // receives a string.
                strResultMessage = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            }
            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(About.this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Example: "1;Your license is active" gives status "1" and message "Your license is
            // active". Without any ";", indexOf returns -1, so the message starts at index 0 and
            // is the whole reply.
            String strStatus = result.substring(0,1);
            String strMessage = result.substring(result.indexOf (";") +1);
            if(strStatus.equals("0")){
                btnRegister.setEnabled(true);
                strMessage = "Your device hasn't registered yet.\n";
                strMessage += "Please register your device first and\n";
                strMessage += "contact ADS Tech to activate your device.";
            }else{
                btnRegister.setEnabled(false);
            }

            // Only these exact English phrases inside the server text are swapped; the rest is
            // shown as received.
            if(strDefaultLanguage.equals("2")){
                strMessage = strMessage.replace("Your license is active","Estado Licencia: Activo")
                        .replace("Your license is inactive","Estado Licencia : Inactivo")
                        .replace("Company Name","Nombre Empresa")
                        .replace("Employee Name","Nombre Empleado")
                        .replace("Registration Date","Fecha de Registro")
                        .replace("Expiration Date","Fecha Vencimiento");
            }
            txtAboutMessage.setText(strMessage);
        }
    }
}
