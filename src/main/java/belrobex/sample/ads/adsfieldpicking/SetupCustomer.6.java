package belrobex.sample.ads.adsfieldpicking;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetupCustomer extends AppCompatActivity {

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";


    private int intLevelProfile = 0;
    Button btnDownload;
    Spinner spinnerHourlyRateELement, spinnerPieceRateELement, spinnerPrinterList;
    //======

    String strFileName = "";

    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Children are deleted before their directory, because File.delete fails on a
            // directory that is not empty.
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    private void populateSpinner() {
        List<String> listProfiles = new ArrayList<String>();
        List<String> listPrinterList = new ArrayList<String>();
        //================================================================================
        Spinner spinnerViewProfile, spinnerViewLocation, spinnerViewTeam, spinnerViewRate,spinnerViewCrew, spinnerViewBin, spinnerViewOverwriteCount, spinnerViewProduct;
        spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
        spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
        spinnerViewTeam = (Spinner) findViewById(R.id.spinnerViewTeam);
        spinnerViewRate = (Spinner) findViewById(R.id.spinnerViewRate);
        spinnerViewCrew = (Spinner) findViewById(R.id.spinnerViewCrew);
        spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
        spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
        spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
        spinnerPrinterList = findViewById(R.id.spinnerPrinterList);
        //================================================================================
        try {
            // Every method opens the same file under external storage at
            // ADSBelroBex/ADSBelroBexDB, and closes its own connection when done.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c;
            String strSql;
            //====================================================
            strSql="SELECT" +
                    " DISTINCT *" +
                    " FROM LEVELS" +
                    " ORDER BY lvlOrder";
            c = db.rawQuery(strSql, null);
            int intLevel = 0;
            if (c != null && c.moveToFirst()) {
                    // The blank first entry is added only when LEVELS has at least one row; an
                    // empty table or failed query leaves every profile spinner empty.
                    listProfiles.add("");
                do {
                    // Levels whose name contains "(" are skipped and do not advance the numbering,
                    // so LEVELS rows A, B(x), C become "1-A", "2-C".
                    if( !(c.getString(c.getColumnIndex("lvlName")).toString().contains("(") ) ) {
                        intLevel = intLevel + 1;
                        String strProfile = "";
                        strProfile = intLevel + "-" + c.getString(c.getColumnIndex("lvlName")).toString();
                        listProfiles.add(strProfile);
                    }
                } while (c.moveToNext());
            }
            // Holds the count of numbered levels only; it stays at its previous value if the query
            // throws before this line.
            intLevelProfile = intLevel;
            //====================================================
            db.close();
        } catch (Exception e) {
        }
        // Creating adapter for spinner is below with the adapter of "spinnerAdapter"
        //================================================================================
        List<String> listRateElement = new ArrayList<String>();
        spinnerHourlyRateELement = (Spinner) findViewById(R.id.spinnerHourlyRateELement);
        spinnerPieceRateELement = (Spinner) findViewById(R.id.spinnerPieceRateELement);
        // The list holds the strings "1" to "26". Both rate spinners share this single adapter.
        for (int i = 1; i <= 26; i++)
        {
            listRateElement.add("" + i);
        }
        ArrayAdapter<String> spinnerAdapterElement = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listRateElement);
        spinnerAdapterElement.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHourlyRateELement.setAdapter(spinnerAdapterElement);
        spinnerPieceRateELement.setAdapter(spinnerAdapterElement);
        //================================================================================
        // Creating adapter for spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listProfiles);
        // Drop down layout style - list view with radio button
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerViewProfile.setAdapter(spinnerAdapter);
        // All eight level spinners share one adapter and list, so they always offer the same
        // choices.
        spinnerViewLocation.setAdapter(spinnerAdapter);
        spinnerViewTeam.setAdapter(spinnerAdapter);
        spinnerViewRate.setAdapter(spinnerAdapter);
        spinnerViewCrew.setAdapter(spinnerAdapter);
        spinnerViewBin.setAdapter(spinnerAdapter);
        spinnerViewOverwriteCount.setAdapter(spinnerAdapter);
        spinnerViewProduct.setAdapter(spinnerAdapter);
        //================================================================================
        // Creating adapter for spinner
        ArrayAdapter<String> spinnerAdapterPrinterList = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listPrinterList);
        // Drop down layout style - list view with radio button
        spinnerAdapterPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerPrinterList.setAdapter(spinnerAdapterPrinterList);
        final EditText txtDefaultPrinterSerial = findViewById(R.id.txtDefaultPrinterSerial);
        // The printer list is empty here. Whatever entry is later selected is copied as-is into
        // the default printer serial field.
        spinnerPrinterList.post(new Runnable() {
            public void run() {
                spinnerPrinterList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, final int position, long id) {
                        String newValue = (String) spinnerPrinterList.getItemAtPosition(position);
                        txtDefaultPrinterSerial.setText(newValue);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Only a RESULT_OK for request 77 drops the database; any exception from DropDBx is
        // swallowed.
        if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                try {
                    DropDBx();
                } catch (Exception e) {
                    String tstr = e.toString();
                }
            }
        }
    }

    public void exportDatabase(String databaseName) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // Nothing is copied when external storage is not writable or the database file does
            // not exist yet.
            if (sd.canWrite()) {
                String currentDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                String backupDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + "backupname.db";
                File currentDB = new File(currentDBPath);
                File backupDB = new File(backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // FileOutputStream truncates an existing backupname.db, so each export
                    // replaces the previous backup with a full copy.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();

                }
            }
        } catch (Exception err) {
            String tstr = err.toString();
        }
    }


    public void copyDatabase(File src, File dst) throws IOException {

        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);

            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // The nested finally blocks close the output even if a write throws, and close the
                // input even if opening the output fails.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public void RetrieveData(int UseDirection) {

    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // The name is bound as a parameter. Only the first matching row is used, and "" is
            // returned when no row matches or any error occurs.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            db.close();
        } catch (Exception e) {
        }
        return RetVal;
    }

    public String GetSerialID()
    {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c;
        c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null) {
            // With an empty SETUP table the field keeps its earlier value, initially "".
            // Exceptions are not caught here, so they reach the caller.
            if (c.getCount() > 0) {
                c.moveToFirst();
                strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
            }
        }
        db.close();
        return strFileName;
    }

    private String FormatPendingData() {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            //=========================================================================================
            Cursor c = db.rawQuery("SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA WHERE Sent=0 ORDER BY ID", null);
            Calendar myCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
            sdf.setCalendar(myCal);
            // The header has the shape "H <yyyyMMddhhmmss>0 00 <serial>" followed by a newline;
            // the pending rows follow it.
            RetVal = "H " + sdf.format(myCal.getTime()) + "0 00 " + GetSerialID() + "\n";
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // Each unsent row, taken in ID order, becomes one line "<TimeStamp> AD
                        // <Value>".
                        String LineString = c.getString(c.getColumnIndex("TimeStamp")).toString();
                        LineString = LineString + " AD ";
                        LineString = LineString + c.getString(c.getColumnIndex("Value")).toString();
                        LineString = LineString + "\n";
                        RetVal = RetVal + LineString;
                    } while (c.moveToNext());
                }
            }
            // Runs after the text is built, and afterwards no row has Sent=0, so the next call
            // returns only the header line.
            db.execSQL("update RAWDATA set Sent=1");
            db.close();
            //=========================================================================================
            btnDownload.performClick();
        } catch (Exception e) {
        }
        // On failure this returns whatever was built so far, or "" if the failure came before the
        // header.
        return RetVal;
    }

    public void ClearLevels() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql;
            // Removes every row from LEVELS; the table itself remains.
            strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        } catch (Exception e) {
        }
    }

    //=============================================================================================
    // function to save new log entry in database table
    private void SaveSetupLogs(String prmLogs)
    {
        // kk gives hours 1 to 24, so midnight is written with hour 24.
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // add new record to the setup log table
            String strSql = "insert into MsSetupScreenLogs  (strDate, strLogs) VALUES(?, ?)";
            // Values are bound as parameters, so quotes in the log text need no escaping.
            db.execSQL(strSql, new Object[]{strOrderDateTime, prmLogs});
            db.close();
        } catch (Exception err) {
            String tstr = err.toString();
        }
    }
}
