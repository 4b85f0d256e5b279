package belrobex.sample.ads.adsfieldpicking;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

// Inner AsyncTask classes of the SetupCustomer activity. Each one saves setup or customer
// settings through ADSFPRestAPI and reads back the result message.
public class SetupCustomer extends AppCompatActivity {

    /**
     * Takes two strings and passes them unchanged, in order, to saveSetupNew. The two-argument
     * tasks below follow the same pattern, each with its own ADSFPRestAPI call.
     */
    protected class AsyncSaveSetupNew extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            // doInBackground runs on a worker thread, so the blocking REST call is made here and
            // not on the UI thread.
            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveSetupNew(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                // Any failure ends here, including a missing argument. The returned string then
                // holds the exception's message instead of the server's result message, and a
                // caller cannot tell the two apart by type.
                strResultMessage = e.getMessage();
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
     * Same flow as AsyncSaveSetupNew: voids[0] and voids[1] go to saveSkipProfileIndividual.
     */
    protected class AsyncSaveSkipProfileIndividual extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveSkipProfileIndividual(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Same flow: voids[0] and voids[1] go to saveSkipProfile.
     */
    protected class AsyncSaveSkipProfile extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveSkipProfile(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Same flow: voids[0] and voids[1] go to saveDefaultLanguage.
     */
    protected class AsyncSaveDefaultLanguage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveDefaultLanguage(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Same flow: voids[0] and voids[1] go to saveMinLunchTime, passed as strings without any
     * conversion here.
     */
    protected class AsyncSaveMinLunchTime extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveMinLunchTime(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Same flow: voids[0] and voids[1] go to saveGPSOnCount.
     */
    protected class AsyncSaveGPSOnCount extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveGPSOnCount(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Same flow: voids[0] and voids[1] go to saveCustomerNo.
     */
    protected class AsyncSaveCustomerNo extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveCustomerNo(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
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
     * Inner, non-static class, so its callbacks can reach SetupCustomer.this for the toasts. It
     * expects 13 strings. With fewer, the index lookup throws inside the try, and the task returns
     * that exception's message.
     */
    protected class AsyncSaveSetup extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                // The order of voids must match the parameter order of saveSetupInformation.
                // Nothing here checks the count or the meaning of each value.
                jsonResult = adsfpRestAPI.saveSetupInformation(voids[0], voids[1], voids[2], voids[3],
                        voids[4], voids[5], voids[6], voids[7], voids[8], voids[9], voids[10], voids[11], voids[12]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", e.getMessage());
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, which is why the
            // toast can be shown here.
            Toast.makeText(SetupCustomer.this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground returns. The result is not read, so
            // "DONE" appears after a server message and after a caught exception message alike.
            Toast.makeText(SetupCustomer.this, "DONE", Toast.LENGTH_SHORT).show();
        }
    }

}
