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

// Customer setup activity. StartDB creates the application's folder and SQLite database,
// makes any missing tables and columns, seeds default rows, and then scans the database
// file so it becomes visible.
public class SetupCustomer extends AppCompatActivity {
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Every step here can be rerun on an existing database. Tables use "if not exists", added
     * columns sit in their own try blocks, and default rows are inserted only when missing, so
     * rows already present are never overwritten.
     */
    private void StartDB(){
        try{
            // The folder is made only when this fixed location exists. If it does not, nothing is
            // created and the database open below is still attempted.
            File obFile = new File(ONBOARDLOCATION);
            if(obFile.exists()){
                File f1 = new File(ONBOARDLOCATION + DBPath);
                f1.mkdirs();

            }
        }
        catch (Exception e){
            // A failure while making the folder is ignored, and setup carries on to the database.
            e.getMessage();
        }
        SQLiteDatabase db;
        try{
            // With a storage root of /storage/sdcard0, this gives
            // /storage/sdcard0/ADSBelroBex/ADSBelroBexDB. openOrCreateDatabase needs the
            // ADSBelroBex folder to exist already.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/"+ DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.CREATE_IF_NECESSARY,null);
            db.execSQL("create table if not exists BADGES (BadgeID TEXT, Type1 TEXT, Type2 TEXT, ButtonID, Description TEXT, Misc TEXT)");
            db.execSQL("create table if not exists LEVELS (lvlOrder INT, lvlName TEXT)");
            db.execSQL("create table if not exists OPTIONS (Entry TEXT, Value TEXT)");
            db.execSQL("create table if not exists DATA (BadgeID TEXT, Count INT, WorkDate TEXT, StartTime TEXT, EndTime TEXT, ProfileID INT, ScanType INT, ScanTypeGroup INT, intMulti INT)");
            db.execSQL("create table if not exists PROFILES (BadgeID TEXT, JobID TEXT, LocationID TEXT, Profile1 TEXT, Profile2 TEXT, Profile3 TEXT)");
            db.execSQL("create table if not exists RAWDATA (ID INTEGER PRIMARY KEY,TimeStamp TEXT, Value TEXT, Sent INT) ");
            db.execSQL("create table if not exists SETUP (strSetupDefaultBadgeNo TEXT, intSetupIsGroup INT, intCountFirstBreak INT, intCountSecondBreak INT, intCountLunch INT, intCountCheckingTime INT, intCountUploadTime INT, strUseKeyList TEXT, strFileName TEXT, LimitTime TEXT) ");
            db.execSQL("create table if not exists DETAILS (BadgeID TEXT, Details TEXT)");
            db.execSQL("create table if not exists DATACOUNTS (strProfileID TEXT, strBadgeID TEXT, intCount double, dtmDate TEXT, strLevel1 TEXT, dtmTime TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists DATACOUNTSPROFILE (_id INTEGER PRIMARY KEY AUTOINCREMENT, strProfileID TEXT, strProductID TEXT, intCount double, dtmDate TEXT)");
            db.execSQL("create table if not exists MsCounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, strCounts TEXT)");
            db.execSQL("create table if not exists MAPPINGPROFILE (strProfile TEXT, strParent TEXT)");
            // The create statement already lists strDateTime2 and intUpload, so a new database
            // gets them here. The ALTERs below then fail as duplicate columns, and that failure is
            // swallowed.
            db.execSQL("create table if not exists DATALOGS (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, ProfileID TEXT, Count double, strDate TEXT, strDateTime TEXT, dtmDate TEXT, dtmTime TEXT, ScanType INT, strLogTeks TEXT, strDateTime2 TEXT, intUpload TEXT)");
            try{
                // Adds the column to a DATALOGS table made before it existed. Each ALTER must stay
                // in its own try block so one duplicate-column failure does not skip the next
                // ALTER.
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN strDateTime2 TEXT");
            } catch(Exception e){}
            try{
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN intUpload TEXT");
            } catch(Exception e){}
            db.execSQL("create table if not exists MsLocalUpdate (LastUpdate TEXT)");
            db.execSQL("create table if not exists DATADAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, strDate TEXT, dtmDate TEXT, StartScan TEXT, EndScan TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT)");
            try{
                // The DATADAILY create statement has no strProfileID, so this ALTER adds it on new
                // and old databases alike.
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN strProfileID TEXT");
            } catch(Exception e){}
            db.execSQL("create table if not exists MsParam (strParam1 TEXT, strParam2 TEXT, strParam3 TEXT, strParam4 TEXT, strParam5 TEXT, strParam6 TEXT, strParam7 TEXT, strParam8 TEXT)");
            db.execSQL("create table if not exists MsEmployee (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, EmployeeID TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, Status TEXT, ImageLocation TEXT, Desc1 TEXT, Desc2 TEXT, Desc3 TEXT, Desc4 TEXT, Desc5 TEXT)");
            db.execSQL("create table if not exists MultiPackCountTemp (_id INTEGER PRIMARY KEY AUTOINCREMENT, strPackID TEXT, strPack TEXT, intCount double)");
            db.execSQL("create table if not exists MsSequence (dtmDate TEXT, intSequence INTEGER)");
            db.execSQL("create table if not exists MsSetupCrew (BadgeID TEXT)");
            db.execSQL("create table if not exists MsSetupForeman (BadgeID TEXT)");

            db.execSQL("create table if not exists MsButton (DeductLunch TEXT, DeductBreak TEXT, SingleLogout TEXT, LogoutAll TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT, GroupStartLunch TEXT, GroupEndLunch TEXT, GroupStartBreak TEXT, GroupEndBreak TEXT, Button1 TEXT, Button2 TEXT, Button3 TEXT, Button4 TEXT, Button5 TEXT, Button6 TEXT)");
            // Defaults are seeded only when the table has no rows at all, so settings saved
            // earlier survive a rerun.
            Cursor c = db.rawQuery("SELECT * FROM MsButton", null);
            boolean bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                // There are 18 columns and 18 values, and every flag starts as '1'. Keep the two
                // lists the same length when adding a button.
                db.execSQL("Insert into MsButton (DeductLunch, DeductBreak, SingleLogout, LogoutAll, StartBreak, EndBreak, StartLunch, EndLunch, GroupStartLunch, GroupEndLunch, GroupStartBreak, GroupEndBreak, Button1, Button2, Button3, Button4, Button5, Button6) VALUES ('1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1')");
            }

            db.execSQL("create table if not exists GPS (strProfileID TEXT, strBadgeID TEXT, strEmployeeName TEXT, strLatitude TEXT, strLongitude TEXT, strLocation TEXT, strCreatedDate TEXT, strType TEXT, intUpload INT)");

            db.execSQL("create table if not exists CustomButton (strBtn1Caption TEXT, strBtn1Key TEXT, bolBtn1Visibility TEXT, strBtn2Caption TEXT, strBtn2Key TEXT, bolBtn2Visibility TEXT, strBtn3Caption TEXT, strBtn3Key TEXT, bolBtn3Visibility TEXT, strBtn4Caption TEXT, strBtn4Key TEXT, bolBtn4Visibility TEXT)");
            c = db.rawQuery("SELECT * FROM CustomButton", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                // The four custom buttons start with empty captions and keys, and their visibility
                // is '0'.
                db.execSQL("Insert into CustomButton (strBtn1Caption, strBtn1Key, bolBtn1Visibility, strBtn2Caption, strBtn2Key, bolBtn2Visibility, strBtn3Caption, strBtn3Key, bolBtn3Visibility, strBtn4Caption, strBtn4Key, bolBtn4Visibility) VALUES ('', '', '0', '', '', '0', '', '', '0', '', '', '0')");
            }

            // Each OPTIONS entry is checked by its Entry name on its own. An entry that is already
            // present keeps its Value, and only missing entries get the default.
            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Folder'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Folder', 'ALEXTEST')");

            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Expired'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Expired', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseKeyList'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseKeyList', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CustomerNo', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', '')");
            }

            c = db.rawQuery("SELECT * FROM MsLocalUpdate", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("DELETE FROM MsLocalUpdate");

                // The pattern "kk" gives hours 1 to 24, so five past midnight is written as
                // 24:05:00, not 00:05:00. Anything parsing LastUpdate must accept that form.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());

                // The timestamp is built from a fixed digit pattern, which is why it can be placed
                // directly inside the quotes.
                db.execSQL("INSERT INTO MsLocalUpdate VALUES ('" + strOrderDateTime + "')");

            }

            c = db.rawQuery("SELECT * FROM MsSequence", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("DELETE FROM MsSequence");
                // The sequence starts at 0 under today's date in the form yyyyMMdd, for example
                // 20240131.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());

                db.execSQL("INSERT INTO MsSequence VALUES ('" + strOrderDateTime + "',0)");
            }

            db.execSQL("create table if not exists MsTeam (_id INTEGER PRIMARY KEY AUTOINCREMENT, TeamID TEXT, TeamDescription TEXT, Status TEXT)");

            c = db.rawQuery("SELECT * FROM MsTeam", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }
            if(bFound == false){
                // Seeds 100 teams, "Team 1" to "Team 100". The ID and the description are the same
                // string, and Status is left null.
                for(int i = 1; i <101; i++) {
                    String strTeamID = "Team " + i;
                    db.execSQL("INSERT INTO MsTeam (TeamID, TeamDescription) VALUES ('" + strTeamID + "', '" + strTeamID + "')");
                }
            }

            db.execSQL("create table if not exists MsTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtmDate TEXT, TeamID TEXT, BadgeID TEXT, Status TEXT)");

            try{
                // The MsTeamDetail create statement has no ProfileID, so this adds it on every
                // database. A later run fails as a duplicate column, and that failure is ignored.
                db.execSQL("ALTER TABLE MsTeamDetail ADD COLUMN ProfileID TEXT");
            } catch(Exception e){}

            try{
                // Adds strTeamID to DATACOUNTS, which is created earlier without it. This
                // statement must stay after that create.
                db.execSQL("ALTER TABLE DATACOUNTS ADD COLUMN strTeamID TEXT");
            } catch(Exception e){}

            db.execSQL("create table if not exists DATACOUNTDETAILS (strTeamID TEXT, strProfileID TEXT, strBadgeID TEXT, strLevel1 TEXT, strFuture1 TEXT, intCount double, dtmDate TEXT, dtmTime TEXT, dtmDateTime TEXT)");

            db.execSQL("create table if not exists MsTempJson (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTipe TEXT, strMessage TEXT, strStatus TEXT)");

            db.execSQL("create table if not exists MsTempTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");

            // The database is closed before the scan, so the file handed to the scanner has all
            // the writes above. The scan path has to match the one opened at the top.
            db.close();
            String[] strFList = {Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE};
            MediaScannerConnection.scanFile(getBaseContext(), strFList, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    System.out.println("SCAN COMPLETED: " + path);
                }
            });
            // This toast is reached only if every statement above succeeded.
            Toast.makeText(SetupCustomer.this, "Database has been re-create successfully", Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            // Any failure stops the remaining steps, and its message is shown instead. Tables and
            // rows created before the failure stay in place, because no transaction wraps these
            // statements.
            String Temp = e.getMessage();
            Toast.makeText(SetupCustomer.this, Temp, Toast.LENGTH_LONG).show();
        }
    }
}
