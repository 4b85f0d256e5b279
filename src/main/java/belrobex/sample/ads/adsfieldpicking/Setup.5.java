package belrobex.sample.ads.adsfieldpicking;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity that builds the local SQLite schema under external storage and seeds default rows;
 * every step is written to be rerun against an existing database without losing stored values.
 */
public class Setup extends AppCompatActivity {
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    // databasenya
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Creates any missing tables and columns, then inserts defaults only where a table or option
     * row is still empty, so running it again leaves user data in place.
     */
    private void StartDB(){
        try {
            // The folder is made only when the fixed root exists; any failure here is swallowed so
            // the database step below still runs.
            File obFile = new File(ONBOARDLOCATION);
            if (obFile.exists()) {
                File f1 = new File(ONBOARDLOCATION + DBPath);
                f1.mkdirs();
            }
        }
        catch (Exception e)
        {
            String Temp = e.getMessage();
        }

        try {

            // This path is built from the external storage root, not ONBOARDLOCATION, so it
            // matches the folder made above only when that root is /storage/sdcard0/. Otherwise
            // DBPath must already exist or opening fails and the catch below shows the message.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.CREATE_IF_NECESSARY, null);
            db.execSQL("create table if not exists BADGES (BadgeID TEXT, Type1 TEXT, Type2 TEXT, ButtonID, Description TEXT, Misc TEXT)");
            db.execSQL("create table if not exists LEVELS (lvlOrder INT, lvlName TEXT)");
            db.execSQL("create table if not exists OPTIONS (Entry TEXT, Value TEXT)");
            db.execSQL("create table if not exists DATA (BadgeID TEXT, Count INT, WorkDate TEXT, StartTime TEXT, EndTime TEXT, ProfileID INT, ScanType INT, ScanTypeGroup INT, intMulti INT)");
            // DATA is created without Status, so this appends it as the last column on the first
            // run. On later runs SQLite rejects the duplicate column and the empty catch ignores
            // that.
            try {
                db.execSQL("ALTER TABLE DATA ADD COLUMN Status TEXT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists PROFILES (BadgeID TEXT, JobID TEXT, LocationID TEXT, Profile1 TEXT, Profile2 TEXT, Profile3 TEXT)");
            db.execSQL("create table if not exists RAWDATA (ID INTEGER PRIMARY KEY,TimeStamp TEXT, Value TEXT, Sent INT) ");
            db.execSQL("create table if not exists SETUP (strSetupDefaultBadgeNo TEXT, intSetupIsGroup INT, intCountFirstBreak INT, intCountSecondBreak INT, intCountLunch INT, intCountCheckingTime INT, intCountUploadTime INT, strUseKeyList TEXT, strFileName TEXT, LimitTime TEXT) ");
            db.execSQL("create table if not exists DETAILS (BadgeID TEXT, Details TEXT)");
            db.execSQL("create table if not exists DATACOUNTS (strProfileID TEXT, strBadgeID TEXT, intCount double, dtmDate TEXT, strLevel1 TEXT, dtmTime TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists DATACOUNTSPROFILE (_id INTEGER PRIMARY KEY AUTOINCREMENT, strProfileID TEXT, strProductID TEXT, intCount double, dtmDate TEXT)");
            db.execSQL("create table if not exists MsCounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, strCounts TEXT)");
            db.execSQL("create table if not exists MAPPINGPROFILE (strProfile TEXT, strParent TEXT)");
            db.execSQL("create table if not exists DATALOGS (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, ProfileID TEXT, Count double, strDate TEXT, strDateTime TEXT, dtmDate TEXT, dtmTime TEXT, ScanType INT, strLogTeks TEXT, strDateTime2 TEXT, intUpload TEXT)");
            // DATALOGS is created with both of these columns, so these two statements only add
            // them to a DATALOGS table that already exists without them. Otherwise the
            // duplicate-column error is ignored.
            try {
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN strDateTime2 TEXT");
            }catch (Exception ex){}
            try {
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN intUpload TEXT");
            }catch (Exception ex){}
            db.execSQL("create table if not exists MsLocalUpdate (LastUpdate TEXT)");

            db.execSQL("create table if not exists DATADAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, strDate TEXT, dtmDate TEXT, StartScan TEXT, EndScan TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT)");
            // strProfileID exists only through this statement, so it always sits after EndLunch in
            // DATADAILY's column order.
            try {
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN strProfileID TEXT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists MsParam (strParam1 TEXT, strParam2 TEXT, strParam3 TEXT, strParam4 TEXT, strParam5 TEXT, strParam6 TEXT, strParam7 TEXT, strParam8 TEXT)");

            db.execSQL("create table if not exists MsEmployee (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, EmployeeID TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, Status TEXT, ImageLocation TEXT, Desc1 TEXT, Desc2 TEXT, Desc3 TEXT, Desc4 TEXT, Desc5 TEXT)");

            db.execSQL("create table if not exists MultiPackCountTemp (_id INTEGER PRIMARY KEY AUTOINCREMENT, strPackID TEXT, strPack TEXT, intCount double)");

            db.execSQL("create table if not exists MsSequence (dtmDate TEXT, intSequence INTEGER)");

            db.execSQL("create table if not exists MsSetupCrew (BadgeID TEXT)");

            db.execSQL("create table if not exists MsSetupForeman (BadgeID TEXT)");

            db.execSQL("create table if not exists MsButton (DeductLunch TEXT, DeductBreak TEXT, SingleLogout TEXT, LogoutAll TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT, GroupStartLunch TEXT, GroupEndLunch TEXT, GroupStartBreak TEXT, GroupEndBreak TEXT, Button1 TEXT, Button2 TEXT, Button3 TEXT, Button4 TEXT, Button5 TEXT, Button6 TEXT)");

            boolean bFound;
            // Seed rows are inserted only when the table is empty, so a button setup the user
            // changed is kept.
            Cursor c = db.rawQuery("SELECT * FROM MsButton", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                // One row with all 18 flags set to '1'; code reading MsButton can rely on exactly
                // this single row when it was created here.
                db.execSQL("Insert into MsButton (DeductLunch, DeductBreak, SingleLogout, LogoutAll, StartBreak, EndBreak, StartLunch, EndLunch, GroupStartLunch, GroupEndLunch, GroupStartBreak, GroupEndBreak, Button1, Button2, Button3, Button4, Button5, Button6) VALUES ('1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1')");
            }

            db.execSQL("create table if not exists GPS (strProfileID TEXT, strBadgeID TEXT, strEmployeeName TEXT, strLatitude TEXT, strLongitude TEXT, strLocation TEXT, strCreatedDate TEXT, strType TEXT, intUpload INT)");

            db.execSQL("create table if not exists CustomButton (strBtn1Caption TEXT, strBtn1Key TEXT, bolBtn1Visibility TEXT, strBtn2Caption TEXT, strBtn2Key TEXT, bolBtn2Visibility TEXT, strBtn3Caption TEXT, strBtn3Key TEXT, bolBtn3Visibility TEXT, strBtn4Caption TEXT, strBtn4Key TEXT, bolBtn4Visibility TEXT)");

            c = db.rawQuery("SELECT * FROM CustomButton", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                // Four custom buttons with empty caption and key and visibility '0'.
                db.execSQL("Insert into CustomButton (strBtn1Caption, strBtn1Key, bolBtn1Visibility, strBtn2Caption, strBtn2Key, bolBtn2Visibility, strBtn3Caption, strBtn3Key, bolBtn3Visibility, strBtn4Caption, strBtn4Key, bolBtn4Visibility) VALUES ('', '', '0', '', '', '0', '', '', '0', '', '', '0')");
            }

            // Each OPTIONS key is checked on its own, so a key can be added to a database that
            // already has others without resetting their values.
            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Folder'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Folder', 'JIMTEST')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Expired'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Expired', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseKeyList'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseKeyList', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CustomerNo', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', '')");
            }

            c = db.rawQuery("SELECT * FROM MsLocalUpdate", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("DELETE FROM MsLocalUpdate");
                // "kk" is the 1–24 hour field, so a time of 00:30 is written as "24:30:00", not
                // "00:30:00". Anything parsing LastUpdate has to accept hour 24.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                db.execSQL("INSERT INTO MsLocalUpdate VALUES ('" + strOrderDateTime + "')");
            }

            c = db.rawQuery("SELECT * FROM MsSequence", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                db.execSQL("DELETE FROM MsSequence");
                // One row with today's date as yyyyMMdd (eight digits) and sequence 0.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());
                db.execSQL("INSERT INTO MsSequence VALUES ('" + strOrderDateTime + "',0)");
            }

            db.execSQL("create table if not exists MsTeam (_id INTEGER PRIMARY KEY AUTOINCREMENT, TeamID TEXT, TeamDescription TEXT, Status TEXT)");
            c = db.rawQuery("SELECT * FROM MsTeam", null);
            if (c != null && c.getCount() > 0) {
                bFound = true;
            }
            else {
                bFound = false;
            }

            if (bFound == false) {
                String strTeamID;
                // 100 rows, "Team 1" to "Team 100", each using the same text for ID and
                // description; Status stays null.
                for (int i=1;i<=100;i++) {
                    //Default Team ID 1 - 100
                    strTeamID = "Team " + i;
                    db.execSQL("INSERT INTO MsTeam (TeamID, TeamDescription) VALUES ('" + strTeamID + "', '" + strTeamID + "')");
                }
            }

            db.execSQL("create table if not exists MsTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtmDate TEXT, TeamID TEXT, BadgeID TEXT, Status TEXT)");
            // Same add-if-missing pattern as above: the first run appends the column, and later
            // runs ignore the duplicate-column error.
            try {
                db.execSQL("ALTER TABLE MsTeamDetail ADD COLUMN ProfileID TEXT");
            }catch (Exception ex2){}

            try {
                db.execSQL("ALTER TABLE DATACOUNTS ADD COLUMN strTeamID TEXT");
            }catch (Exception ex){}

            db.execSQL("create table if not exists DATACOUNTDETAILS (strTeamID TEXT, strProfileID TEXT, strBadgeID TEXT, strLevel1 TEXT, strFuture1 TEXT, intCount double, dtmDate TEXT, dtmTime TEXT, dtmDateTime TEXT)");

            db.execSQL("create table if not exists MsTempJson (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTipe TEXT, strMessage TEXT, strStatus TEXT)");

            db.execSQL("create table if not exists MsTempTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");
            db.execSQL("create table if not exists MsTempSyncData (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");


            // Closed before the media scan so the file is scanned in its finished state.
            db.close();

            //scan media
            String strFList[] = {
                    Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE};

            // Registers the database file with the media store so it is listed to other apps and
            // over USB. The callback only logs the path.
            MediaScannerConnection.scanFile(getBaseContext(), strFList, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    System.out.println("SCAN COMPLETED: " + path);
                }
            });

            Toast.makeText(this, "Database has been re-create successfully", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            // Any failure in the block above ends setup at that point with the message as a toast.
            // Tables and rows created before the failure stay, and a rerun completes the rest.
            String Temp = ex.getMessage();
            Toast.makeText(this, Temp, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a directory that still has entries.
     */
    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                DeleteRecursive(child);

        fileOrDirectory.delete();
    }

}
