/*
 * Registers the device with a remote service using its Android ID, the company and employee names
 * typed on screen, and a type code. onRegister checks that both names are filled and asks for
 * confirmation. RegisterDevice then collects the form values and passes them to a background task.
 * That task calls ADSFPRestAPI, turns the response or error into a message, and returns it to the
 * caller as the activity result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {
    Button btnRegister;
    TextView txtAboutMessage;
    TextView txtAboutAccountID;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setRequestedOrientation(1);

        getAccountInformation();
    }

    /**
     * The account ID field is filled with the device's ANDROID_ID setting. RegisterDevice later
     * reads the ID back from this view, so the value sent is whatever the view holds.
     */
    public void getAccountInformation() {
        txtAboutAccountID = (TextView) findViewById(R.id.txtRegistrationAccountID);
        btnRegister = (Button) findViewById(R.id.btnRegistrationRegister);
        txtAboutMessage = (TextView) findViewById(R.id.txtRegistrationMessage);
        String deviceId = Settings.Secure.getString(RegistrationActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        txtAboutAccountID.setText(deviceId);
        txtAboutMessage.setVisibility(View.GONE);
    }

    public void RegisterDevice() {
        EditText txtCompanyNumber = (EditText) findViewById(R.id.txtRegistrationCompanyNumber);
        EditText txtCompanyName = (EditText) findViewById(R.id.txtRegistrationCompanyName);
        EditText txtEmployeeName = (EditText) findViewById(R.id.txtRegistrationEmployeeName);

        String strAccountID = txtAboutAccountID.getText().toString();
        String strCompanyName = txtCompanyName.getText().toString();
        String strEmployeeName = txtEmployeeName.getText().toString();
        String strCompanyNumber = txtCompanyNumber.getText().toString();
        // The type code is "1" when the single option is checked and "2" otherwise.
        String strType = "2";

        RadioButton rdSingle = (RadioButton) findViewById(R.id.rdSingle);
        if (rdSingle.isChecked()) {
            strType = "1";
        }

        AsyncRegisterDevice asyncRegisterDevice = new AsyncRegisterDevice();
        // The argument order must match the params indices read in doInBackground: account ID,
        // company name, employee name, company number, type.
        asyncRegisterDevice.execute(strAccountID, strCompanyName, strEmployeeName, strCompanyNumber, strType);
    }

    public void onRegister(View v) {
        try {

            EditText txtCompanyName = (EditText) findViewById(R.id.txtRegistrationCompanyName);
            EditText txtEmployeeName = (EditText) findViewById(R.id.txtRegistrationEmployeeName);

            // Only company name and employee name are required; the company number is sent even
            // when empty. The first missing field's message is shown and registration stops.
            if (TextUtils.isEmpty(txtCompanyName.getText())) {
                String strMessage = "Company name must be filled!";

                txtAboutMessage.setText(strMessage);
                txtAboutMessage.setVisibility(View.VISIBLE);
                return;
            }

            if (TextUtils.isEmpty(txtEmployeeName.getText())) {
                String strMessage = "Employee name must be filled!";

                txtAboutMessage.setText(strMessage);
                txtAboutMessage.setVisibility(View.VISIBLE);
                return;
            }

            txtAboutMessage.setText("");
            txtAboutMessage.setVisibility(View.GONE);

            // Registration only starts from the positive button; the negative button just closes
            // the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("Do you want to register your device ?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            RegisterDevice();
                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .show();

        } catch (Exception ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the network call off the UI thread and hands the resulting message to onPostExecute on
     * the UI thread.
     */
    protected class AsyncRegisterDevice extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            ADSFPRestAPI api = new ADSFPRestAPI();
            String strResultMessage = "";

            try {
                JSONObject jsonObj = api.registerAccountWithSetup(params[0], params[1],
                        params[2], params[3], params[4]);

                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);

            } catch (Exception e) {
                // Any exception becomes the result text. Because getMessage can return null, the
                // result passed on may be null.
                Log.d("AsyncLogin", String.valueOf(e.getMessage()), e);
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(RegistrationActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            // The register button is disabled and RESULT_OK is returned with the message, whether
            // the server call succeeded or failed, and the activity closes.
            btnRegister.setEnabled(false);
            txtAboutMessage.setText(result);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", result);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
