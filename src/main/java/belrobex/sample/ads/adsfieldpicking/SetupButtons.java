/*
 * Settings screen for thirteen on/off button options, each kept as a "1" or "0" text column of the
 * MsButton table in an SQLite file on external storage. onCreate binds the checkboxes, fills them
 * from the first MsButton row and then relabels the screen if the OPTIONS table selects language
 * "2". Every database method opens its own connection to the same path and closes it before
 * returning, so no connection is shared between calls. onSave writes the checkboxes back to the
 * table, reads the stored row again to build a semicolon-separated string for the server, starts a
 * background upload and then closes the screen.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.json.JSONObject;

public class SetupButtons extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are joined with nothing in between, so DBPath must keep its trailing slash
     * for the file to land inside the ADSBelroBex folder.
     */
    private String DBPath = "ADSBelroBex/", DBFILE = "ADSBelroBexDB";

    /**
     * Bound by initValue. Each checkbox matches the MsButton column of the same name, except
     * chkSingleLogin, which is stored in Button1.
     */
    CheckBox chkDeductLunch, chkDeductBreak;
    CheckBox chkSingleLogin, chkSingleLogout, chkLogoutAll;
    CheckBox chkStartBreak, chkEndBreak;
    CheckBox chkStartLunch, chkEndLunch;
    CheckBox chkGroupStartLunch, chkGroupEndLunch;
    CheckBox chkGroupStartBreak, chkGroupEndBreak;

    /**
     * Holds the last value read by SetLanguage; any value other than "2" leaves the layout's own
     * label texts in place.
     */
    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setup_button);
            // Fixes the screen in portrait so the activity is not recreated, and the database not
            // read again, on rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // initValue has to run first, because getSetup dereferences every checkbox field. Any
            // exception in these three calls, including ones getSetup does not catch itself, is
            // shown as a toast and the screen stays open.
            initValue();
            getSetup();
            SetLanguage();

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void SetLanguage() {
        strDefaultLanguage = GetOption("DefaultLanguage");
        // Only "2" switches the labels to the Spanish texts below. GetOption returns "" when the
        // option is missing, so that case keeps the layout texts without failing.
        if (strDefaultLanguage.equals("2")) {
            TextView txtSetupTitle = (TextView) findViewById(R.id.txtSetupTitle);
            txtSetupTitle.setText("config. botón:");

            TextView lbl1 = (TextView) findViewById(R.id.lbl1);
            lbl1.setText("Lector Deducir Almuerzo");

            TextView lbl2 = (TextView) findViewById(R.id.lbl2);
            lbl2.setText("Lector Deducir Descanso");

            TextView lbl3 = (TextView) findViewById(R.id.lbl3);
            lbl3.setText("Logout Individual");

            TextView lblSingleLogin = (TextView) findViewById(R.id.lblSingleLogin);
            lblSingleLogin.setText("Login Individual");

            TextView lbl4 = (TextView) findViewById(R.id.lbl4);
            lbl4.setText("Logout Todos");

            TextView lbl5 = (TextView) findViewById(R.id.lbl5);
            lbl5.setText("Inicio Descanso Indiv.");

            TextView lbl6 = (TextView) findViewById(R.id.lbl6);
            lbl6.setText("Termino Descanso Indiv.");

            TextView lbl7 = (TextView) findViewById(R.id.lbl7);
            lbl7.setText("Inicio Almuerzo Indiv.");

            TextView lbl8 = (TextView) findViewById(R.id.lbl8);
            lbl8.setText("Termino Almuerzo Indiv.");

            TextView lbl9 = (TextView) findViewById(R.id.lbl9);
            lbl9.setText("Inicio Almuerzo Grupal");

            TextView lbl10 = (TextView) findViewById(R.id.lbl10);
            lbl10.setText("Termino Almuerzo Grupal");

            TextView lbl11 = (TextView) findViewById(R.id.lbl11);
            lbl11.setText("Inicio Descanso Grupal");

            TextView lbl12 = (TextView) findViewById(R.id.lbl12);
            lbl12.setText("Termino Descanso Grupal");

            Button btnSave = (Button) findViewById(R.id.btnSave);
            btnSave.setText("guardar");
        }

    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the given name. It
     * returns "" when no row matches or when anything in the block throws, such as a missing
     * OPTIONS table. For example, GetOption("DefaultLanguage") yields "2" when that row holds "2".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            // The same path is built in all four database methods: external storage root +
            // "/ADSBelroBex/ADSBelroBexDB". openOrCreateDatabase creates an empty file
            // there if none exists.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            // The name is passed as a bound argument, so it is not spliced into the SQL text.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }

            if (c != null) c.close();
            db.close();

        } catch (Exception e) {
        }
        return RetVal;
    }

    /**
     * Looks up all thirteen checkboxes in the current layout. It must follow setContentView, since
     * findViewById only finds views that have already been inflated.
     */
    public void initValue() {
        chkDeductLunch = (CheckBox) findViewById(R.id.chkDeductLunch);
        chkDeductBreak = (CheckBox) findViewById(R.id.chkDeductBreak);
        chkSingleLogin = (CheckBox) findViewById(R.id.chkSingleLogin);
        chkSingleLogout = (CheckBox) findViewById(R.id.chkSingleLogout);
        chkLogoutAll = (CheckBox) findViewById(R.id.chkLogoutAll);
        chkStartBreak = (CheckBox) findViewById(R.id.chkStartBreak);
        chkEndBreak = (CheckBox) findViewById(R.id.chkEndBreak);
        chkStartLunch = (CheckBox) findViewById(R.id.chkStartLunch);
        chkEndLunch = (CheckBox) findViewById(R.id.chkEndLunch);
        chkGroupStartLunch = (CheckBox) findViewById(R.id.chkGroupStartLunch);
        chkGroupEndLunch = (CheckBox) findViewById(R.id.chkGroupEndLunch);
        chkGroupStartBreak = (CheckBox) findViewById(R.id.chkGroupStartBreak);
        chkGroupEndBreak = (CheckBox) findViewById(R.id.chkGroupEndBreak);
    }

    /**
     * Copies the first MsButton row into the checkboxes. When the table is empty, the checkboxes
     * keep the states defined in the layout.
     */
    public void getSetup() {

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            //check if database is exist
            File dbFile = getDatabasePath(strNewDBPath);

            if (dbFile.exists()) {
                // Only the first row is read; saveSetup keeps all rows equal, because its update
                // has no WHERE clause.
                Cursor c = db.rawQuery("SELECT * FROM MsButton LIMIT 1", null);

                if (c != null) {
                    // An empty table skips the column reads, since a cursor with no rows has no
                    // row to read from.
                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        //DeductLunch
                        String strDeductLunch = c.getString(c.getColumnIndex("DeductLunch")).toString();
                        // Only the exact text "1" checks a box. "0", "" or any other value leaves
                        // it unchecked. The same rule is repeated for each of the columns below.
                        if (strDeductLunch.equals("1")) {
                            chkDeductLunch.setChecked(true);
                        } else {
                            chkDeductLunch.setChecked(false);
                        }

                        //DeductBreak
                        String strDeductBreak = c.getString(c.getColumnIndex("DeductBreak")).toString();
                        if (strDeductBreak.equals("1")) {
                            chkDeductBreak.setChecked(true);
                        } else {
                            chkDeductBreak.setChecked(false);
                        }

                        //SingleLogin
                        String strSingleLogin = c.getString(c.getColumnIndex("Button1")).toString();
                        if (strSingleLogin.equals("1")) {
                            chkSingleLogin.setChecked(true);
                        } else {
                            chkSingleLogin.setChecked(false);
                        }

                        //SingleLogout
                        String strSingleLogout = c.getString(c.getColumnIndex("SingleLogout")).toString();
                        if (strSingleLogout.equals("1")) {
                            chkSingleLogout.setChecked(true);
                        } else {
                            chkSingleLogout.setChecked(false);
                        }

                        //LogoutAll
                        String strLogoutAll = c.getString(c.getColumnIndex("LogoutAll")).toString();
                        if (strLogoutAll.equals("1")) {
                            chkLogoutAll.setChecked(true);
                        } else {
                            chkLogoutAll.setChecked(false);
                        }

                        //StartBreak
                        String strStartBreak = c.getString(c.getColumnIndex("StartBreak")).toString();
                        if (strStartBreak.equals("1")) {
                            chkStartBreak.setChecked(true);
                        } else {
                            chkStartBreak.setChecked(false);
                        }

                        //EndBreak
                        String strEndBreak = c.getString(c.getColumnIndex("EndBreak")).toString();
                        if (strEndBreak.equals("1")) {
                            chkEndBreak.setChecked(true);
                        } else {
                            chkEndBreak.setChecked(false);
                        }

                        //StartLunch
                        String strStartLunch = c.getString(c.getColumnIndex("StartLunch")).toString();
                        if (strStartLunch.equals("1")) {
                            chkStartLunch.setChecked(true);
                        } else {
                            chkStartLunch.setChecked(false);
                        }

                        //EndLunch
                        String strEndLunch = c.getString(c.getColumnIndex("EndLunch")).toString();
                        if (strEndLunch.equals("1")) {
                            chkEndLunch.setChecked(true);
                        } else {
                            chkEndLunch.setChecked(false);
                        }

                        //GroupStartLunch
                        String strGroupStartLunch = c.getString(c.getColumnIndex("GroupStartLunch")).toString();
                        if (strGroupStartLunch.equals("1")) {
                            chkGroupStartLunch.setChecked(true);
                        } else {
                            chkGroupStartLunch.setChecked(false);
                        }

                        //GroupEndLunch
                        String strGroupEndLunch = c.getString(c.getColumnIndex("GroupEndLunch")).toString();
                        if (strGroupEndLunch.equals("1")) {
                            chkGroupEndLunch.setChecked(true);
                        } else {
                            chkGroupEndLunch.setChecked(false);
                        }

                        //GroupStartBreak
                        String strGroupStartBreak = c.getString(c.getColumnIndex("GroupStartBreak")).toString();
                        if (strGroupStartBreak.equals("1")) {
                            chkGroupStartBreak.setChecked(true);
                        } else {
                            chkGroupStartBreak.setChecked(false);
                        }

                        //GroupEndBreak
                        String strGroupEndBreak = c.getString(c.getColumnIndex("GroupEndBreak")).toString();
                        if (strGroupEndBreak.equals("1")) {
                            chkGroupEndBreak.setChecked(true);
                        } else {
                            chkGroupEndBreak.setChecked(false);
                        }

                    } else {
                        // Calling initValue again only re-binds the same views, so their checked
                        // states stay as the layout set them.
                        initValue();
                    }
                    c.close();
                } else {
                    initValue();
                }
            }
            db.close();
        } catch (SQLiteException e) {
            // Only SQLite errors, such as a missing MsButton table, are reported here. Other
            // exceptions travel up to onCreate's catch.
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns each checkbox into "1" when checked and "0" otherwise, then writes the values to
     * MsButton. It updates the existing rows, or inserts one row when the table is empty. For
     * example, with only Deduct Lunch ticked, DeductLunch becomes '1' and the other twelve columns
     * become '0'.
     */
    public void saveSetup() {

        //Buttons
        String strDeductLunch, strDeductBreak;
        String strSingleLogin, strSingleLogout, strLogoutAll;
        String strStartBreak, strEndBreak;
        String strStartLunch, strEndLunch;
        String strGroupStartLunch, strGroupEndLunch;
        String strGroupStartBreak, strGroupEndBreak;

        if (chkDeductLunch.isChecked()) {
            strDeductLunch = "1";
        } else {
            strDeductLunch = "0";

        }

        if (chkDeductBreak.isChecked()) {
            strDeductBreak = "1";
        } else {
            strDeductBreak = "0";
        }

        if (chkSingleLogin.isChecked()) {
            strSingleLogin = "1";
        } else {
            strSingleLogin = "0";
        }

        if (chkSingleLogout.isChecked()) {
            strSingleLogout = "1";
        } else {
            strSingleLogout = "0";
        }

        if (chkLogoutAll.isChecked()) {
            strLogoutAll = "1";
        } else {
            strLogoutAll = "0";
        }

        if (chkStartBreak.isChecked()) {
            strStartBreak = "1";
        } else {
            strStartBreak = "0";
        }

        if (chkEndBreak.isChecked()) {
            strEndBreak = "1";
        } else {
            strEndBreak = "0";
        }

        if (chkStartLunch.isChecked()) {
            strStartLunch = "1";
        } else {
            strStartLunch = "0";
        }

        if (chkEndLunch.isChecked()) {
            strEndLunch = "1";
        } else {
            strEndLunch = "0";
        }

        if (chkGroupStartLunch.isChecked()) {
            strGroupStartLunch = "1";
        } else {
            strGroupStartLunch = "0";
        }

        if (chkGroupEndLunch.isChecked()) {
            strGroupEndLunch = "1";
        } else {
            strGroupEndLunch = "0";
        }

        if (chkGroupStartBreak.isChecked()) {
            strGroupStartBreak = "1";
        } else {
            strGroupStartBreak = "0";
        }

        if (chkGroupEndBreak.isChecked()) {
            strGroupEndBreak = "1";
        } else {
            strGroupEndBreak = "0";
        }

        //update the MsButton row, or insert a default one
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        // This open is outside any try block, so a failure here propagates to onSave's caller.
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                MODE_PRIVATE, null);

        Cursor c;
        try {
            // If MsButton cannot be read, the method closes the database and returns with nothing
            // written. onSave still goes on to the upload and then closes the screen.
            c = db.rawQuery("SELECT * FROM MsButton", null);
        } catch (SQLiteException e) {
            db.close();
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
            return;
        }

        boolean bFound = false;
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                // Without a WHERE clause the update sets every row of MsButton, so all rows carry
                // the same values afterwards.
                String strQuery = "update MsButton SET DeductLunch='" + strDeductLunch + "'";
                strQuery = strQuery + " ,DeductBreak = '" + strDeductBreak + "'";
                strQuery = strQuery + " ,Button1 = '" + strSingleLogin + "'";
                strQuery = strQuery + " ,SingleLogout = '" + strSingleLogout + "'";
                strQuery = strQuery + " ,LogoutAll = '" + strLogoutAll + "'";
                strQuery = strQuery + " ,StartBreak = '" + strStartBreak + "'";
                strQuery = strQuery + " ,EndBreak = '" + strEndBreak + "'";
                // The checkbox values are only ever "1" or "0", which is why they can be
                // concatenated directly into the SQL text.
                strQuery = strQuery + " ,StartLunch = " + strStartLunch;
                strQuery = strQuery + " ,EndLunch = '" + strEndLunch + "'";
                strQuery = strQuery + " ,GroupStartLunch = '" + strGroupStartLunch + "'";
                strQuery = strQuery + " ,GroupEndLunch = '" + strGroupEndLunch + "'";
                strQuery = strQuery + " ,GroupStartBreak = '" + strGroupStartBreak + "'";
                strQuery = strQuery + " ,GroupEndBreak = '" + strGroupEndBreak + "'";

                // bFound marks that the update ran, which keeps the insert below from adding a
                // second row.
                db.execSQL(strQuery);
                bFound = true;
            }
        }

        if (!bFound) {
            // Runs only when MsButton is empty. The new row holds the checkbox values, and '1' in
            // Button2 to Button6, which this screen never edits.
            db.execSQL("Insert into MsButton (DeductLunch, DeductBreak, SingleLogout, LogoutAll, StartBreak, EndBreak, StartLunch, EndLunch, GroupStartLunch, GroupEndLunch, GroupStartBreak, GroupEndBreak, Button1, Button2, Button3, Button4, Button5, Button6) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '1', '1', '1', '1', '1')",
                    new Object[]{strDeductLunch, strDeductBreak, strSingleLogout, strLogoutAll, strStartBreak, strEndBreak, strStartLunch, strEndLunch, strGroupStartLunch, strGroupEndLunch, strGroupStartBreak, strGroupEndBreak, strSingleLogin});
        }

        // The cursor is closed on both the update and the insert path; only the early return above
        // skips it.
        c.close();
        db.close();
        // The success toast appears after either the update or the insert has run.
        Toast.makeText(this, "Data has been saved successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Takes a View so it can be wired as a button click handler. The order matters: saveSetup
     * writes the table first, because saveSetupButtonToServer reads its values back from the
     * database rather than from the checkboxes.
     */
    public void onSave(View v) {
        saveSetup();

        saveSetupButtonToServer();

        // The screen closes right away. The upload keeps running in the background, and its result
        // is never shown.
        this.finish();
    }

    /**
     * Reads the stored MsButton row and sends it, together with the device's ANDROID_ID, through
     * AsyncSaveAdminButton. If the table has no row, all thirteen values stay "" and the upload
     * still starts.
     */
    public void saveSetupButtonToServer() {
        String strData = "";
        String DeductLunch = "", DeductBreak = "";
        String SingleLogin = "", SingleLogout = "", LogoutAll = "";
        String StartBreak = "", EndBreak = "";
        String StartLunch = "", EndLunch = "";
        String GroupStartLunch = "", GroupEndLunch = "";
        String GroupStartBreak = "", GroupEndBreak = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    MODE_PRIVATE, null);

            //check if database is exist
            File dbFile = getDatabasePath(strNewDBPath);

            // The existence check guards the read. When the file is absent, all values stay "" and
            // the string built below is made of separators only.
            if (dbFile.exists()) {
                Cursor c = db.rawQuery("SELECT * FROM MsButton LIMIT 1", null);

                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        // The read order differs from the table layout: SingleLogin (Button1) is
                        // read last, so that it matches its last position in the server string.
                        DeductLunch = c.getString(c.getColumnIndex("DeductLunch")).toString();
                        DeductBreak = c.getString(c.getColumnIndex("DeductBreak")).toString();
                        SingleLogout = c.getString(c.getColumnIndex("SingleLogout")).toString();
                        LogoutAll = c.getString(c.getColumnIndex("LogoutAll")).toString();
                        StartBreak = c.getString(c.getColumnIndex("StartBreak")).toString();
                        EndBreak = c.getString(c.getColumnIndex("EndBreak")).toString();
                        StartLunch = c.getString(c.getColumnIndex("StartLunch")).toString();
                        EndLunch = c.getString(c.getColumnIndex("EndLunch")).toString();
                        GroupStartLunch = c.getString(c.getColumnIndex("GroupStartLunch")).toString();
                        GroupEndLunch = c.getString(c.getColumnIndex("GroupEndLunch")).toString();
                        GroupStartBreak = c.getString(c.getColumnIndex("GroupStartBreak")).toString();
                        GroupEndBreak = c.getString(c.getColumnIndex("GroupEndBreak")).toString();
                        SingleLogin = c.getString(c.getColumnIndex("Button1")).toString();
                    }
                    c.close();
                }
            }
            db.close();

            // Each of the first twelve values is followed by " ;", and SingleLogin ends the string
            // without a separator. With only DeductLunch set, the result is "1 ;0 ;0 ;0 ;0 ;0 ;0
            // ;0 ;0 ;0 ;0 ;0 ;0".
            strData = strData + DeductLunch + " ;";
            strData = strData + DeductBreak + " ;";
            strData = strData + SingleLogout + " ;";
            strData = strData + LogoutAll + " ;";
            strData = strData + StartBreak + " ;";
            strData = strData + EndBreak + " ;";
            strData = strData + StartLunch + " ;";
            strData = strData + EndLunch + " ;";
            strData = strData + GroupStartLunch + " ;";
            strData = strData + GroupEndLunch + " ;";
            strData = strData + GroupStartBreak + " ;";
            strData = strData + GroupEndBreak + " ;";
            strData = strData + SingleLogin;

            // ANDROID_ID is passed as the first task argument and the data string as the second;
            // doInBackground reads them in that order.
            String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            new AsyncSaveAdminButton().execute(deviceId, strData);

        } catch (SQLiteException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the settings off the main thread, with params[0] as the device id and params[1] as the
     * semicolon-separated data. It runs api.saveAdminButton and reduces the JSON reply to a
     * message through JSONParser.getResultMessage.
     */
    protected class AsyncSaveAdminButton extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String strResultMessage;
            ADSFPRestAPI api = new ADSFPRestAPI();
            try {
                JSONObject json = api.saveAdminButton(params[0], params[1]);
                JSONParser jsonparser = new JSONParser();
                strResultMessage = jsonparser.getResultMessage(json);
            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * The result is not used. The activity has usually finished by this point, so nothing is
         * shown to the user.
         */
        @Override
        protected void onPostExecute(String result) {

        }
    }

}
