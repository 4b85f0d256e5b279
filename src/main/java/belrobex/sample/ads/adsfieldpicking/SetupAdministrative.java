/*
 * Administrative setup screen that keeps its settings as Entry/Value rows in the OPTIONS table of
 * an SQLite file on external storage. onCreate fills the folder and printer spinners, then copies
 * the stored options into the form; onSave writes the form back through SetOption, then sends a
 * semicolon-joined summary of the saved options to a REST call on a background task.
 * onUploadDatabase sends the whole database file as a multipart POST through the Volley queue.
 * Each database helper opens its own connection to the same file path and closes it again; the
 * class keeps no shared connection.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SetupAdministrative extends AppCompatActivity {
    RadioGroup rgSetup;
    Spinner spinnerOnlineFolder, spinnerPrinterList;
    private String SDCARDLOCATION = "/storage/sdcard1/";			// SD - Card Location
    private String ONBOARDLOCATION = "/storage/sdcard0/";			// On Board Location
    /**
     * DBPath and DBFILE are appended to the external storage root to form the database path that
     * every helper rebuilds, giving "<root>/ADSBelroBex/ADSBelroBexDB".
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private int intLevelProfile = 0;
    /**
     * Cached by GetSerialID; if the SETUP table has no rows, the previous value (initially empty)
     * is returned again.
     */
    String strFileName = "";
    /**
     * Set from the stored option by SetLanguage; getParameter and setParameter declare locals of
     * the same name, so they neither read nor change this field.
     */
    String strDefaultLanguage = "1";
    String[] m_Levels;
    // Object
    ActivityLog objActivityLog = new ActivityLog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setup_administrative);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rgSetup = (RadioGroup) findViewById(R.id.rdGroupOption);
            // The spinners are filled before getSetup writes the stored values into the text
            // fields; if any of these steps throws, the remaining steps are skipped and the toast
            // below shows the exception text.
            populateSpinner();
            getSetup();
            SetLanguage();
            // Saving Logs
            SaveSetupLogs("Administrative - Entering Setup Screen");
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * GetOption returns an empty string when the option is missing or the read fails, so the field
     * can end up empty rather than keeping "1".
     */
    public void SetLanguage() {
        strDefaultLanguage = GetOption("DefaultLanguage");
    }

    public void getSetup() {
        try {
            getParameter();
        } catch (SQLiteException e) {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    public void saveSetup() {
        setParameter();
    }

    /**
     * The order matters: saveSetup writes the form into OPTIONS first, because
     * saveSetupNewToServer reads those options back to build what it sends; the server call is
     * asynchronous, so this screen closes without waiting for it.
     */
    public void onSave(View v) {
        objActivityLog.insert("Setup - Button Save Click");
        SaveSetupLogs("Administrative - Save Data");
        saveSetup();
        saveSetupNewToServer();
        Intent intent = null;
        intent = new Intent(this, ScanSingleActivity.class);
        // CLEAR_TOP brings an existing ScanSingleActivity forward and removes the activities above
        // it, and it receives "CLOSE" as EXTRA_PARAM.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_PARAM", "CLOSE");
        startActivity(intent);
        Toast.makeText(this, "Data has been saved successfully", Toast.LENGTH_LONG).show();
        finish();
    }

    public void onCancel(View v) {
        finish();
    }

    /**
     * Reads the strFileName column of the first SETUP row; there is no catch here, so a missing
     * table or file makes the exception reach the caller.
     */
    public String GetSerialID() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
        }
        if (c != null) c.close();
        db.close();
        return strFileName;
    }

    public void onUploadDatabase(View v) {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMddHHmmss");
        String strOrderDate = sdfOrderDate.format(new Date());
        // The upload name is the serial from SETUP, an underscore and a 14-digit yyyyMMddHHmmss
        // timestamp, so a serial "T1" gives "T1_" followed by those 14 digits.
        String strFilename = GetSerialID() + "_" + strOrderDate;
        uploadDatabaseToServer(strFilename, Uri.fromFile(new File(strNewDBPath)));
    }

    /**
     * Posts a multipart request with the text field strFileName and a file part named "employee"
     * that carries the database bytes under the same name. A response body containing "SUCCESS"
     * counts as success; any other body shows a failure toast, and network errors are only logged.
     */
    private void uploadDatabaseToServer(final String prmFileName, final Uri prmUrlFile) {
        String url = "https://belrobex-upload.example/zInterface/adsfp_uploaddatabase.aspx";
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                String s = new String(response.data);
                try {
                    if (s.contains("SUCCESS")) {
                        Toast.makeText(SetupAdministrative.this, "Database has been uploaded successfully!", Toast.LENGTH_LONG).show();
                        Log.i("Messsage", "");
                    } else {
                        Toast.makeText(SetupAdministrative.this, "Uploading database failed!", Toast.LENGTH_LONG).show();
                        Log.i("Unexpected", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Error", "");
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("strFileName", prmFileName);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The file is read into memory in full by getByteArray when the request asks for
                // its byte data, not when onUploadDatabase runs.
                params.put("employee", new DataPart(prmFileName, getByteArray(prmUrlFile), "application/*"));
                return params;
            }
        };
        // Only queues the request; the listeners above run later with the result.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(multipartRequest);
    }

    /**
     * Reads the file at the URI's path fully into memory; a missing file gives an empty array and
     * a read error gives the bytes read so far, since both failures are only printed and never
     * thrown.
     */
    public byte[] getByteArray(Uri uri) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(uri.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        byte[] buf = new byte[1024];
        if (fis != null) {
            try {
                // Loops until read returns -1 and writes only the n bytes actually read, so a
                // final short chunk is not padded to 1024.
                for (int n; -1 != (n = fis.read(buf)); ) {
                    baos.write(buf, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return baos.toByteArray();
    }

    /**
     * True only when at least one RAWDATA row still has Sent=0; any exception, such as a missing
     * table, yields false.
     */
    public boolean bolDataExist() {
        boolean bolIsExist = false;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0", null);
            if (c != null) {
                // Already exist
                if (c.getCount() > 0) {
                    bolIsExist = true;
                }
                c.close();
            }
            db.close();
        } catch (Exception ex) {
            bolIsExist = false;
        }
        return bolIsExist;
    }

    public void onButtonSetupCrewClick(View v) {
        Intent i = new Intent(this, SetupCrewActivity.class);
        startActivity(i);
    }

    /**
     * Copies the stored Folder, DefaultLanguage, DefaultPrinterSerial and DefaultCrew options into
     * the form; any exception stops the remaining fields from being filled and shows its text in a
     * toast.
     */
    public void getParameter() {
        try {
            // Online folder
            EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);
            // With no input type the keyboard cannot edit the folder field, and the grey
            // background marks this; it changes only through the folder spinner's listener.
            txtOnlineFolder.setInputType(InputType.TYPE_NULL);
            txtOnlineFolder.setBackgroundColor(Color.LTGRAY);
            String onlineFolder = GetOption("Folder");
            txtOnlineFolder.setText(onlineFolder);
            // See Default Language Settings
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null).close();
            String strDefaultLanguage = GetOption("DefaultLanguage");
            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);
            // Only the stored value "2" selects Spanish; "1", an empty string or any other value
            // selects English.
            if (strDefaultLanguage.equals("2")) {
                rdLanguageSpanish.setChecked(true);
            } else {
                rdLanguageEnglish.setChecked(true);
            }
            // Default Printer Serial
            EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
            String strDefaultPrinterSerial = GetOption("DefaultPrinterSerial");
            txtDefaultPrinterSerial.setText(strDefaultPrinterSerial);
            EditText txtDefaultCrew = (EditText) findViewById(R.id.txtSetupDefaultCrew);
            String strDefaultCrew = GetOption("DefaultCrew");
            txtDefaultCrew.setText(strDefaultCrew);
        } catch (Exception ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes each form field back with SetOption; SetOption's boolean result is ignored, so a
     * failed write is silent.
     */
    public void setParameter() {
        // If neither radio button is checked, an empty language is stored, which getParameter
        // later shows as English.
        String strDefaultLanguage = "";
        try {
            // Online folder
            EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);
            String strOnlineFolder = txtOnlineFolder.getText().toString();
            SetOption("Folder", strOnlineFolder);
            // Default Language
            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);
            if (rdLanguageEnglish.isChecked()) {
                strDefaultLanguage = "1";
            }
            if (rdLanguageSpanish.isChecked()) {
                strDefaultLanguage = "2";
            }
            SetOption("DefaultLanguage", strDefaultLanguage);
            // Default Printer Serial
            EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
            String strDefaultPrinterSerial = txtDefaultPrinterSerial.getText().toString();
            SetOption("DefaultPrinterSerial", strDefaultPrinterSerial);
            // Default Crew
            EditText txtDefaultCrew = (EditText) findViewById(R.id.txtSetupDefaultCrew);
            String strDefaultCrew = txtDefaultCrew.getText().toString();
            SetOption("DefaultCrew", strDefaultCrew);
        } catch (Exception ex) {
            String strError = ex.toString();
            Toast.makeText(this, strError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Deletes depth-first, children before their directory, because a directory is only removed by
     * delete once it is empty.
     */
    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Fills the folder spinner from the comma-separated OnlineFolderList option and the printer
     * spinner from MsPrinterList, and makes each spinner's selection copy its item into the
     * matching text field.
     */
    private void populateSpinner() {
        List<String> listOnlineFolder = new ArrayList<String>();
        List<String> listPrinterList = new ArrayList<String>();
        spinnerOnlineFolder = (Spinner) findViewById(R.id.spinnerOnlineFolder);
        spinnerPrinterList = (Spinner) findViewById(R.id.spinnerPrinterList);
        // Folder list
        String strFolderList = GetOption("OnlineFolderList");
        // split(",") on "A,B" gives two items, and on an empty or missing option it gives a single
        // empty item, so the folder spinner always has at least one entry.
        String[] data = strFolderList.split(",");
        for (int i = 0; i < data.length; i++) {
            String strData = data[i];
            listOnlineFolder.add(strData);
        }
        ArrayAdapter<String> spinnerAdapterOnlineFolder = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOnlineFolder);
        spinnerAdapterOnlineFolder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOnlineFolder.setAdapter(spinnerAdapterOnlineFolder);
        final EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);
        // The listener is registered in a posted Runnable, so it is attached only after the work
        // already queued on the spinner's message queue has run.
        spinnerOnlineFolder.post(new Runnable() {
            @Override
            public void run() {
                spinnerOnlineFolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerOnlineFolder.getItemAtPosition(position);
                        // Choosing a folder overwrites the read-only folder field and clears the
                        // stored strProfileID preference, so a profile tied to the previous folder
                        // is not kept.
                        txtOnlineFolder.setText(newValue);
                        // Reset the stored profile ID
                        WinFunction.setPreference(SetupAdministrative.this, "strProfileID", "");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
        // Fill In Printer Details
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // DISTINCT applies to whole rows, so two rows with the same printer name but other
            // differing columns both appear in the list.
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM MsPrinterList", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    // A blank first entry is added only when the table has rows, so the user can
                    // choose an empty serial; an empty or missing table leaves the printer spinner
                    // with no items.
                    listPrinterList.add("");
                    do {
                        String strPrinterName = c.getString(c.getColumnIndex("strPrinterName")).toString();
                        listPrinterList.add(strPrinterName);
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        } catch (Exception ignored) {
        }
        ArrayAdapter<String> spinnerAdapterPrinterList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listPrinterList);
        spinnerAdapterPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinterList.setAdapter(spinnerAdapterPrinterList);
        // ---------------------------------------------------------------------------------------------------------------------
        final EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
        spinnerPrinterList.post(new Runnable() {
            @Override
            public void run() {
                spinnerPrinterList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerPrinterList.getItemAtPosition(position);
                        // The selected strPrinterName value is what lands in the default printer
                        // serial field and is later saved as DefaultPrinterSerial.
                        txtDefaultPrinterSerial.setText(newValue);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Upserts one option: it counts rows whose Entry matches, then updates every matching row or
     * inserts a new one. It returns false when any exception occurs and true otherwise.
     */
    public boolean SetOption(String UseOptionName, String UseValue) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            //Now check if its in the database.
            int bFound = 0;
            Cursor c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.getCount() > 0) {
                    bFound = 1;
                }
                c.close();
            }
            if (bFound == 1) {
                db.execSQL("update OPTIONS set Value=? where Entry=?", new Object[]{UseValue, UseOptionName});
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES(?, ?)", new Object[]{UseOptionName, UseValue});
            }
            db.close();
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    // Back to Activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns the Value of the first row whose Entry matches, or an empty string when no row
     * matches or any exception occurs, so callers cannot tell a missing option from a failed read.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            //Now check if its in the database.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            //close the database.
            if (c != null) c.close();
            db.close();
        } catch (Exception ignored) {
        }
        return RetVal;
    }

    /**
     * Appends a row to MsSetupScreenLogs stamped with the local time as "yyyy-MM-dd HH:mm:ss"; any
     * failure is swallowed and the screen continues.
     */
    private void SaveSetupLogs(String prmLogs) {
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // Store the log entry
            db.execSQL("insert into MsSetupScreenLogs  (strDate, strLogs) VALUES(?, ?)", new Object[]{strOrderDateTime, prmLogs});
            //close the database.
            db.close();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Joins the four saved options with " ;" after removing every semicolon from each value, so a
     * value cannot add a field. For example, folder "F1", language "2", serial "P9" and crew "C"
     * become "F1 ;2 ;P9 ;C".
     */
    public void saveSetupNewToServer() {
        String strData = "";
        try {
            // Settings data to Save
            strData = GetOption("Folder").replace(";", "") + " ;";
            strData = strData + GetOption("DefaultLanguage").replace(";", "") + " ;";
            strData = strData + GetOption("DefaultPrinterSerial").replace(";", "") + " ;";
            strData = strData + GetOption("DefaultCrew").replace(";", "");
            // Device ID from ANDROID_ID
            final String deviceId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // Starts the network call off the UI thread, so only a SQLiteException raised before
            // this point is reported to the user here.
            new AsyncSaveSetupAdministrative().execute(deviceId, strData);
        } catch (SQLiteException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Its parameters are the device ID and the settings string, in that order; doInBackground
     * returns the parsed result message, or the exception message on failure, and onPostExecute
     * does nothing with it.
     */
    protected class AsyncSaveSetupAdministrative extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            ADSFPRestAPI api = new ADSFPRestAPI();
            String strResultMessage = "";
            try {
                // The REST call and JSON parsing both run on the background thread; params[0] is
                // the device ID and params[1] the joined settings.
                JSONObject jsonObj = api.saveSetupAdministrative(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);
            } catch (Exception ex) {
                Log.d("AsyncLogin", String.valueOf(ex.getMessage()));
                // getMessage can be null, which String.valueOf turns into "null" for the log line
                // while the returned result stays null.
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

}
