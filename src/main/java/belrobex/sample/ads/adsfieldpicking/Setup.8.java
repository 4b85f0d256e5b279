package belrobex.sample.ads.adsfieldpicking;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/*
 * The nested AsyncTask classes below call the REST API to save individual
 * setup values in the background and return the result message.
 */
public class Setup extends AppCompatActivity {

    /**
     * Each single-value task takes exactly two strings, params[0] and params[1], and passes them
     * straight to the matching ADSFPRestAPI save method. The same pattern repeats in every class
     * below, so a change to the call or the error handling has to be made in each one.
     */
    protected class AsyncSaveSetupNew extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String strResultMessage;
            // A new REST client and parser are created on every run, so nothing is shared between
            // tasks that run at the same time.
            ADSFPRestAPI rest = new ADSFPRestAPI();

            try {
                // Reading params[0] and params[1] inside the try means calling execute with fewer
                // than two strings ends in the catch, not in a crash on the worker thread.
                JSONObject jsonobj = rest.saveSetupNew(params[0],params[1]);
                JSONParser jp = new JSONParser();
                strResultMessage = jp.getResultMessage(jsonobj);

            } catch (Exception ex) {
                // All of these tasks log under the same "AsyncLogin" tag, so filtering by tag
                // cannot tell one save from another.
                Log.d("AsyncLogin", ex.getMessage());
                // The caller receives either the parsed result message or the exception's own text
                // through the same String. There is no separate success flag, and getMessage may
                // return null.
                strResultMessage = ex.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The result is dropped and no UI is updated, so a failed save of this single value is
         * visible only in the log.
         */
        @Override
        protected void onPostExecute(String result) {
        }

    }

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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
                Log.d("AsyncLogin", ex.getMessage());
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
