/*
 * Exports the RAWDATA rows whose timestamps fall between two yyyyMMdd dates from the on-device
 * SQLite database into a .RAW text file and uploads it. onReSync asks for confirmation and checks
 * for an active network, then createMrgFiles reads both date fields, builds a header line plus one
 * "timestamp AD value" line per row, writes it under RawFiles and hands it to
 * uploadMrgFileToServer. That method posts the file as a Volley multipart request; when the reply
 * contains SUCCESSUPLOAD, the file name after the last delimiter is logged through RawUploadLog
 * and the file is moved into RawFiles/Sent. The serial ID in the header and file name is
 * strFileName, which getFileName loads from SETUP in onCreate, so that call must come before any
 * export.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ResyncActivity extends AppCompatActivity {

    TextView txtMessage;
    LinearLayout progressBarLayout;
    TextView progressBarText;
    String[] m_Levels;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * Folder and file names relative to external storage; each ends with "/" so they are joined by
     * plain concatenation.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private String DBPathRawFiles = "ADSBelroBex/RawFiles/";
    private String DBPathRawFilesSent = "ADSBelroBex/RawFiles/Sent/";
    /**
     * Filled from the SETUP table's strFileName column by getFileName and returned by GetSerialID;
     * stays empty if SETUP has no rows.
     */
    String strFileName = "";
    RawUploadLog objRawUploadLog = new RawUploadLog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any failure here, including database errors from getFileName, becomes a long toast;
        // initValue is then skipped and the progress views stay unbound.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_resync_new);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            getFileName();

            initValue();

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }


    }

    public void initValue() {
        EditText txtStartDate = (EditText) findViewById(R.id.txtStartDate);
        EditText txtEndDate = (EditText) findViewById(R.id.txtEndDate);

        // Both date fields start at today in the same eight-digit form that the export query
        // compares against.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
        String strDate = sdfDate.format(new Date());

        txtStartDate.setText(strDate);
        txtEndDate.setText(strDate);

        progressBarLayout = (LinearLayout) findViewById(R.id.progressBarView);
        progressBarText = (TextView) findViewById(R.id.pbText);

    }

    /**
     * Asks for confirmation first; "No" just dismisses the dialog.
     */
    public void onReSync(View v) {

        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you really want to resync the data?")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Checking internet connection
                        if (isNetworkAvailable(ResyncActivity.this)) {
                            // createMrgFiles returns "SUCCESS" once the file is written and the
                            // upload is queued, and returns the exception text otherwise; on
                            // failure the progress bar it showed is hidden here, while on success
                            // it stays until a Volley callback hides it.
                            String strResult = createMrgFiles();
                            if (!"SUCCESS".equals(strResult)) {
                                progressBarLayout.setVisibility(View.GONE);
                                Toast.makeText(ResyncActivity.this, strResult, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ResyncActivity.this, "No Connection!", Toast.LENGTH_SHORT).show();
                        }

                    }})
                .setNegativeButton(android.R.string.no, null).show();


    }

    /**
     * True only when an active network exists and reports itself connected; it does not test
     * whether the upload server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public void RetrieveData(int UseDirection) {
    }


    /**
     * Builds the export text from the date range, writes it to RawFiles and queues the upload,
     * returning "SUCCESS" or the text of the first exception.
     */
    protected String createMrgFiles() {

        EditText txtStartDate = (EditText) findViewById(R.id.txtStartDate);
        EditText txtEndDate = (EditText) findViewById(R.id.txtEndDate);

        final String strStartDate = txtStartDate.getText().toString();
        final String strEndDate = txtEndDate.getText().toString();

        progressBarLayout.setVisibility(View.VISIBLE);
        progressBarText.setText("Creating mrg file...");

        String strReturn = "";
        final String strFileName;
        final String strTimeStamp;
        String RetVal;
        SQLiteDatabase db;
        try {

            Calendar myCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setCalendar(myCal);
            // One 14-digit timestamp is shared by the header and the file name so the two match.
            strTimeStamp = sdf.format(myCal.getTime());

            String strSerialID = GetSerialID();

            //strHeader
            RetVal = "H " + strTimeStamp + " 00 " + strSerialID + "\n";
            // For example, a timestamp T and serial S give the name "RecoveryPendingT0S.RAW"; the
            // header is "H T 00 S".
            strFileName = "RecoveryPending" + strTimeStamp + "0" + strSerialID + ".RAW";

            //strDetail
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);
            // SQLite's substr counts from 1 and treats start 0 as one place before the first
            // character, so substr(TimeStamp,0,9) yields the first 8 characters (the yyyyMMdd
            // date) and substr(TimeStamp,0,16) the first 15. The fixed-width digit strings compare
            // as text, and both ends of the range are inclusive.
            String strSQl = "SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA" +
                    " WHERE SUBSTR(TimeStamp,0,9) >= ? AND SUBSTR(TimeStamp,0,9) <= ? ORDER BY ID";
            Cursor c = db.rawQuery(strSQl, new String[]{strStartDate, strEndDate});

            // Each row adds a line "<15-char stamp> AD <value>"; with no matching rows the file
            // holds only the header line.
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String LineString = c
                                .getString(c.getColumnIndex("TimeStamp"))
                                .toString();
                        String LineString1 = LineString + " AD ";
                        String LineString2 = LineString1
                                + c.getString(c.getColumnIndex("Value"))
                                .toString();
                        LineString2 = LineString2 + "\n";
                        RetVal += LineString2;

                    } while (c.moveToNext());
                }
                c.close();
            }

        } catch (Exception e) {
            // Any failure while reading returns the exception text, which onReSync shows as a
            // toast.
            strReturn = e.toString();
            return strReturn;

        }


        try {
            try {

                String strRawPath = Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFiles;
                // Creating RawFiles/Sent also creates its parent RawFiles, so the FileWriter below
                // has a folder to write into and moveFile later has a destination.
                new File(Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFilesSent).mkdirs();
                File objFile = new File(strRawPath, strFileName);
                FileWriter writer = new FileWriter(objFile);

                writer.append(RetVal);
                writer.flush();
                writer.close();

                // The database stays open until the file is written and is closed on both this
                // path and the IOException path below.
                db.close();

                // Set before the upload because the upload is asynchronous; "SUCCESS" means only
                // that the request was queued.
                strReturn = "SUCCESS";

                uploadMrgFileToServer(strFileName, Uri.fromFile(objFile));

            } catch (IOException e) {
                db.close();
                e.printStackTrace();
                strReturn = e.toString();
                return strReturn;
            }
        } catch (Exception e) {
            strReturn = e.toString();
            return strReturn;
        }

        return strReturn;


    }

    /**
     * Posts the file with Volley; the listeners run later on the main thread and hide the progress
     * bar that this method shows.
     */
    private void uploadMrgFileToServer(final String prmFileName, Uri prmUrlFile) {
        progressBarLayout.setVisibility(View.VISIBLE);
        progressBarText.setText("Uploading mrg file...");

        final String url = "https://www.upload-server.example/Interface/adsdtdataexandroidv2.php";

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                String resultResponse = new String(response.data);
                try {
                    if (resultResponse.contains("SUCCESSUPLOAD")) {
                        // Takes the text after the last "<adsdelimiter>" and trims it, so a reply
                        // ending in "SUCCESSUPLOAD<adsdelimiter>X.RAW" yields "X.RAW"; the name
                        // logged and moved comes from the server reply, not from prmFileName.
                        String strFileName = resultResponse.substring(resultResponse.lastIndexOf("<adsdelimiter>")).replace("<adsdelimiter>", "").trim();

                        objRawUploadLog.insert(strFileName);

                        String strFileSource = Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFiles + "/" + strFileName;
                        String strFileDestination = Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFilesSent + "/" + strFileName;

                        // Both paths must resolve inside their folders, so a reply name containing
                        // "../" that points elsewhere leaves the file where it is.
                        if (isInsideFolder(Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFiles, strFileSource)
                                && isInsideFolder(Environment.getExternalStorageDirectory().toString() + "/" + DBPathRawFilesSent, strFileDestination)) {
                            moveFile(strFileSource, strFileDestination);
                        }
                        progressBarLayout.setVisibility(View.GONE);
                    } else {
                        progressBarLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only hides the progress bar; the file stays in RawFiles.
                Log.i("Error", "");
                error.printStackTrace();
                progressBarLayout.setVisibility(View.GONE);
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields sent with the file: its name, and the Folder option from OPTIONS,
                // which is an empty string when that entry is missing.
                Map<String, String> params = new HashMap<>();
                params.put("strFileName", prmFileName);
                params.put("FOLDER", GetOption("Folder"));
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                // Runs when Volley builds the request body, so the file is read then and not when
                // the request is created.
                Map<String, DataPart> params = new HashMap<>();
                params.put("file", new VolleyMultipartRequest.DataPart(prmFileName, getByteArray(prmUrlFile), "application/*"));
                return params;
            }
        };

        // Queued on the shared singleton queue; the method returns before any response arrives.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(multipartRequest);

    }

    /**
     * Compares canonical paths, with "." and ".." resolved, and appends a separator to the base so
     * a sibling such as "RawFilesX" is not taken as inside "RawFiles".
     */
    private boolean isInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder).getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }

    /**
     * Moves the file by copying it in 1 KB chunks and then deleting the source; an exception is
     * only logged, and if it comes before the delete the source file remains.
     */
    private void moveFile(String inputPath, String outputPath) {

        InputStream in = null;
        OutputStream out = null;
        try {

            in = new FileInputStream(inputPath);
            out = new FileOutputStream(outputPath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

            // delete the original file
            new File(inputPath).delete();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", String.valueOf(fnfe1.getMessage()));
        } catch (Exception e) {
            Log.e("tag", String.valueOf(e.getMessage()));
        }


    }

    /**
     * Returns the whole file in memory, read in 1 KB chunks; if an IOException occurs mid-read,
     * the bytes read so far are returned.
     */
    public byte[] getByteArray(Uri uri) {
        // Inbound data
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(uri.getPath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        byte[] buf = new byte[1024];
        int n;
        try {
            while (-1 != (n = fis.read(buf)))
                baos.write(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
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
     * Returns the value getFileName loaded from SETUP; it is empty if onCreate found no SETUP row.
     */
    public String GetSerialID() {

        return strFileName;
    }

    /**
     * Runs the same date-range export as createMrgFiles but writes it into the ADSBelroBex folder
     * as serial + date + ".RAW" and returns the text instead of uploading it. On an exception it
     * returns whatever had been built by then.
     */
    private String FormatPendingData() {

        EditText txtStartDate = (EditText) findViewById(R.id.txtStartDate);
        EditText txtEndDate = (EditText) findViewById(R.id.txtEndDate);

        String strStartDate = txtStartDate.getText().toString();
        String strEndDate = txtEndDate.getText().toString();

        String RetVal = "";
        String LineString = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            String s = "SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA" +
                    " WHERE SUBSTR(TimeStamp,0,9) >= '" + strStartDate + "' AND SUBSTR(TimeStamp,0,9) <= '" + strEndDate + "' ORDER BY ID";
            Cursor c = db.rawQuery("SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA" +
                    " WHERE SUBSTR(TimeStamp,0,9) >= ? AND SUBSTR(TimeStamp,0,9) <= ? ORDER BY ID",
                    new String[]{strStartDate, strEndDate});


            //strHeader
            Calendar myCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String strDate = sdf.format(myCal.getTime());
            String strSerialID = GetSerialID();
            sdf.setCalendar(myCal);
            // The "0" after the 14-digit date makes the header stamp 15 characters wide, the same
            // width as the row stamps.
            RetVal = "H " + strDate + "0 00 " + strSerialID + "\n";

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String LineString1 = "";
                        LineString = c
                                .getString(c.getColumnIndex("TimeStamp"))
                                .toString();
                        LineString1 = LineString + " AD ";
                        LineString = LineString1
                                + c.getString(c.getColumnIndex("Value"))
                                .toString();
                        LineString = LineString + "\n";
                        RetVal = RetVal + LineString;

                    } while (c.moveToNext());
                }
            }

            //Save mrg to local
            String filename = strSerialID + strDate + ".RAW";
            writeToFile(RetVal, filename);

            db.close();
        } catch(Exception e) {
            e.toString();

        }

        return RetVal;

    }


    /**
     * Overwrites any existing file of that name; a write failure is only logged.
     */
    private void writeToFile(String data, String filename) {


        try {

            String path = Environment.getExternalStorageDirectory() + "/" + DBPath;
            File file = new File(path, filename);

            FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(data.getBytes());
            } finally {
                stream.close();
            }
        }
        catch (IOException e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
        }


    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" when nothing matches
     * or any error occurs.
     */
    public String GetOption(String UseOptionName) {
        String RetVal="";

        try{

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal=c.getString(c.getColumnIndex("Value"));
                }

            }
            if (c != null) c.close();
            db.close();
        }catch (Exception e){

        }


        return RetVal;
    }

    /**
     * Not wrapped in try, so database errors reach onCreate's catch; only the first SETUP row is
     * read.
     */
    public void getFileName(){
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                SQLiteDatabase.OPEN_READWRITE, null);

        String s = "SELECT * FROM SETUP";
        Cursor c = db.rawQuery(s, null);

        if(c != null){
            if(c.getCount() > 0){
                c.moveToFirst();
                strFileName = c.getString(c.getColumnIndex("strFileName")).toString();

            }
            c.close();
        }
        db.close();
    }

    /**
     * Deletes every LEVELS row; errors are swallowed.
     */
    public void ClearLevels(){


        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            String strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();

        } catch(Exception e) {

        }


    }

    /**
     * Only updates an existing OPTIONS entry and never inserts one, and it returns true even when
     * the update fails or matches no row.
     */
    public boolean SetOption(String UseOptionName, String UseValue) {


        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            String strSql = "Update OPTIONS SET Value=? where Entry=?";
            db.execSQL(strSql, new Object[]{UseValue, UseOptionName});
            db.close();

        } catch(Exception e) {

        }

        return true;
    }

}
