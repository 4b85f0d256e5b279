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

// Setup screen: fills its spinners from the local database, saves and reads options,
// backs up and resets the database, and writes setup logs.
public class Setup extends AppCompatActivity{

    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    String strFileName = "";

    private int intLevelProfile = 0;

    Spinner spinnerOnlineFolder;
    Spinner spinnerPrinterList;

    Spinner spinnerHourlyRateELement;
    Spinner spinnerPieceRateELement;

    private void populateSpinner() {
        List<String> listProfiles = new ArrayList<String>();
        List<String> listOnlineFolder = new ArrayList<String>();
        List<String> listPrinterList = new ArrayList<String>();

        Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
        Spinner spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
        Spinner spinnerViewTeam = (Spinner) findViewById(R.id.spinnerViewTeam);
        Spinner spinnerViewRate = (Spinner) findViewById(R.id.spinnerViewRate);
        Spinner spinnerViewCrew = (Spinner) findViewById(R.id.spinnerViewCrew);
        Spinner spinnerViewRows = (Spinner) findViewById(R.id.spinnerViewRows);
        Spinner spinnerViewRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
        Spinner spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
        Spinner spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
        Spinner spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
        Spinner spinnerViewProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
        Spinner spinnerViewGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
        Spinner spinnerViewTandem = (Spinner) findViewById(R.id.spinnerViewTandem);

        spinnerOnlineFolder = (Spinner) findViewById(R.id.spinnerOnlineFolder);
        spinnerPrinterList = (Spinner) findViewById(R.id.spinnerPrinterList);


        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);
            int intLevel = 0;
            if (c != null) {
                if  (c.moveToFirst()) {
                    // A blank first entry lets a spinner show no profile. It is added only when
                    // LEVELS has at least one row.
                    listProfiles.add("");
                    do {
                        // level names containing "(" are not offered as profiles
                        boolean bValid = true;
                        if ((c.getString(c.getColumnIndex("lvlName")).toString().contains("(")))
                            bValid = false;

                        if (bValid == true)
                        {
                            intLevel++;
                            String strProfile = "";
                            // Only accepted levels are numbered. For levels A, B(x) and C, the
                            // entries are "1-A" and "2-C".
                            strProfile = intLevel + "-" + c.getString(c.getColumnIndex("lvlName")).toString();
                            listProfiles.add(strProfile);
                        }
                    }
                    while (c.moveToNext());
                }
            }

            // This holds the count of accepted levels, not of all rows in LEVELS. It is 0 when the
            // table is empty or the query fails.
            intLevelProfile = intLevel;

            db.close();
        } catch(Exception e) {};

        List<String> listRateElement = new ArrayList<String>();

        spinnerHourlyRateELement = (Spinner) findViewById(R.id.spinnerHourlyRateELement);
        spinnerPieceRateELement = (Spinner) findViewById(R.id.spinnerPieceRateELement);

        // The rate element choices are the strings "1" through "26". Both rate spinners share this
        // one adapter.
        for (int i=1; i<=26; i++)
        {
            listRateElement.add("" + i);
        }

        ArrayAdapter<String> spinnerAdapterElement = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listRateElement);
        spinnerAdapterElement.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHourlyRateELement.setAdapter(spinnerAdapterElement);
        spinnerPieceRateELement.setAdapter(spinnerAdapterElement);

        // This one adapter is shared by all thirteen view spinners, so they always list the same
        // profiles.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listProfiles);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerViewProfile.setAdapter(spinnerAdapter);
        spinnerViewLocation.setAdapter(spinnerAdapter);
        spinnerViewTeam.setAdapter(spinnerAdapter);
        spinnerViewRate.setAdapter(spinnerAdapter);
        spinnerViewCrew.setAdapter(spinnerAdapter);
        spinnerViewRows.setAdapter(spinnerAdapter);
        spinnerViewRanch.setAdapter(spinnerAdapter);
        spinnerViewBin.setAdapter(spinnerAdapter);
        spinnerViewOverwriteCount.setAdapter(spinnerAdapter);
        spinnerViewProduct.setAdapter(spinnerAdapter);
        spinnerViewGrouping.setAdapter(spinnerAdapter);
        spinnerViewProduct2.setAdapter(spinnerAdapter);
        spinnerViewTandem.setAdapter(spinnerAdapter);


        // GetOption returns "" when the entry is missing. Splitting "" gives one empty string, so
        // the folder list then holds a single blank item.
        String strParsed[] = GetOption("OnlineFolderList").split(",");
        for (int i=0; i<strParsed.length; i++)
        {
            String strData = strParsed[i];
            listOnlineFolder.add(strData);
        }

        final ArrayAdapter<String> spinnerAdapterOnlineFolder = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOnlineFolder);
        spinnerAdapterOnlineFolder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOnlineFolder.setAdapter(spinnerAdapterOnlineFolder);

        final EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);

        // The listener is registered in a posted Runnable, so it is attached after the adapter's
        // initial selection. Attached directly, that first selection could overwrite the text
        // field and clear strProfileID before the user picks anything.
        spinnerOnlineFolder.post(new Runnable() {
            public void run() {
                spinnerOnlineFolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerOnlineFolder.getItemAtPosition(position);
                        txtOnlineFolder.setText(newValue);
                        // Re-initialize menu basta na-change ang folder
                        WinFunction.setPreference(Setup.this, "strProfileID", "");
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });

        // List of Printer
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("SELECT DISTINCT * FROM MsPrinterList", null);
            if (c != null) {
                if  (c.moveToFirst()) {
                    // As with profiles, the blank first entry exists only when MsPrinterList has
                    // rows. An empty table leaves the spinner with no items.
                    listPrinterList.add("");

                    do {
                        String strPrinterName = c.getString(c.getColumnIndex("strPrinterName")).toString();
                        listPrinterList.add(strPrinterName);
                    }
                    while (c.moveToNext());
                }
            }
            db.close();
        } catch(Exception e) {};


        final ArrayAdapter<String> spinnerAdapterPrinterList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listPrinterList);
        spinnerAdapterPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinterList.setAdapter(spinnerAdapterPrinterList);

        final EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);

        spinnerPrinterList.post(new Runnable() {
            public void run() {
                spinnerPrinterList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        String newValue = (String) spinnerPrinterList.getItemAtPosition(position);
                        txtDefaultPrinterSerial.setText(newValue);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        });

    }

    //update if duplicate
    public boolean SetOption(String UseOptionName, String UseValue){
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            boolean bFound = false;

            // Assumes at most one row per Entry. An existing entry is updated and a new one is
            // inserted.
            Cursor c=db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null)
                if (c.getCount() > 0) bFound = true;

            if (bFound == true) {
                db.execSQL("update OPTIONS set Value=? where Entry=?",
                        new Object[]{String.valueOf(UseValue), String.valueOf(UseOptionName)});
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES(?, ?)",
                        new Object[]{String.valueOf(UseOptionName), String.valueOf(UseValue)});
            }

            db.close();

        } catch(Exception e) {};

        // Returns true on every path, including when opening the database or the query throws.
        return true;
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // The backup-and-reset runs only for request 77 when it returns RESULT_OK.
        if ((requestCode == 77)&&(resultCode == RESULT_OK)) {
            try {
                DropDBx();

            }
            catch (Exception e) { e.toString(); };
        }
    }

    /**
     * Missing parent folders and the destination file are created before copying. The whole
     * source, from position 0 up to source.size(), is transferred in a single call.
     */
    public static void copyFileBU(File sourceFile, File destFile) throws IOException {
        if(!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if(!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // transferFrom may move fewer bytes than requested; this single call does not retry.
            destination.transferFrom(source, 0, source.size());
        }
        finally {
            if(source != null) {
                source.close();
            }
            if(destination != null) {
                destination.close();
            }
        }
    }

    public void DropDBx(){

        try {
            String strPath;

            //back up current DB
            {
                String strSource = Environment.getExternalStorageDirectory() + "/" + DBPath +DBFILE;
                File src = new File(strSource);

                // kk is the 1–24 hour field, so a backup taken at midnight is stamped with hour
                // 24, not 00.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMddkkmmss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                String strNewFile = "_BU" + strOrderDateTime;

                String strDestination = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE + strNewFile;
                File dst = new File(strDestination);
                // A failed backup is ignored, so the database is still deleted and rebuilt
                // afterwards.
                try {
                    copyDatabase(src, dst);
                }
                catch (Exception e) {
                }
            }

            //drop the DB
            {
                strPath = ONBOARDLOCATION + DBPath + DBFILE;
                deleteDatabase(strPath);

                // StartDB and getSetup run only after the delete has been issued.
                StartDB();
                getSetup();
            }
        }
        catch (Exception e) {}
    }

    /**
     * Copies the file in 1024-byte chunks. The loop ends when read returns 0 or -1, and the nested
     * finally blocks close the output before the input.
     */
    public void copyDatabase(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            finally {
                out.close();
            }
        }
        finally {
            in.close();
        }
    }

    Button btnDownload;

    public void RetrieveData(int UseDirection) {
    }

    /**
     * Returns the Value of the first matching row. Returns "" when there is no match or when any
     * error occurs.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c=db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null)
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }

            db.close();

        } catch(Exception e) {};

        return RetVal;

    }

    /**
     * There is no try block here, so database errors propagate to the caller. When SETUP is empty,
     * the value left in strFileName from an earlier call is returned.
     */
    public String GetSerialID() {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

        Cursor c=db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null)
            if (c.getCount() > 0) {
                c.moveToFirst();
                strFileName =  c.getString(c.getColumnIndex("strFileName")).toString();
            }

        db.close();

        return strFileName;
    }

    private String FormatPendingData() {
        String RetVal = "";

        try{

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // In SQLite, substr with start 0 begins before the first character, so
            // substr(TimeStamp,0,16) yields only the first 15 characters of TimeStamp.
            Cursor c = db.rawQuery("SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA WHERE Sent=0 ORDER BY ID",null);

            Calendar myCal = Calendar.getInstance();
            // Here hh is the 12-hour field (01–12) and there is no AM/PM marker, so the header
            // stamp alone cannot separate morning from afternoon.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddhhmmss");
            sdf.setCalendar(myCal);
            String aDate = sdf.format(myCal.getTime());

            // The header is "H ", the 14-digit stamp, "0 00 ", then the serial, then a newline.
            // Each data line below reads "<timestamp> AD <value>".
            RetVal= "H " + aDate + "0 00 " + GetSerialID() + "\n";

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String LineString = "";
                        LineString = c.getString(c.getColumnIndex("TimeStamp")).toString();
                        LineString = LineString + " AD ";
                        LineString = LineString + c.getString(c.getColumnIndex("Value")).toString();
                        LineString = LineString + "\n";
                        RetVal = RetVal + LineString;
                    }while (c.moveToNext());
                }
            }

            // Marks every RAWDATA row as sent, not only the rows read above. The next call then
            // includes only rows whose Sent is still 0.
            db.execSQL("update RAWDATA set Sent=1");

            db.close();

            // If this throws, for example when btnDownload is null, the catch swallows it and the
            // text built so far is still returned. The rows stay marked sent.
            btnDownload.performClick();
        } catch (Exception ex) {
        }
        return RetVal;
    }

    public void ClearLevels(){

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql = "";
            // Removes every row from LEVELS. Errors are ignored.
            strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        } catch(Exception e) {};

    }


    private void SaveSetupLogs(String prmLogs)
    {
        // The log timestamp also uses kk, so hours run 1–24. A failed insert leaves no trace.
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            db.execSQL("insert into MsSetupScreenLogs  (strDate, strLogs) VALUES(?, ?)",
                    new Object[]{strOrderDateTime, String.valueOf(prmLogs)});

            db.close();
        }
        catch (Exception ex)
        {
            ex.toString();
        }

    }


}
