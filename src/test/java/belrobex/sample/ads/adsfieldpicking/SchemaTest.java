package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The schema that StartDB makes at the app's start, on a new database and on an older one. */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    /** Tables with the columns that the code's statements name. */
    private static final String[] SCHEMA = {
            "BADGES:BadgeID,ButtonID,Description,Misc,strFlag",
            "DATA:BadgeID,WorkDate,ScanTypeGroup,Status,strDateTime,intUpload",
            "DATADAILY:BadgeID,strDate,StartScan,EndScan,strProfileID,strSinglePass,StartTime",
            "MsTeamDetail:dtmDate,TeamID,BadgeID,Status,ProfileID,StartTime",
            "ADDTIMEGROUP:strProfileID,strBadgeID,strTime,strPieces,dtmDate,dtmDateTime",
            "DATAGROUPEVENT:strDate,dtmDate,StartTime,EndTime,ScanType,ScanTypeGroup",
            "EMPLOYEEDEF:EmployeeID,Sequence,Status",
            "GROUPCOUNTS:strProfileID,intCount,dtmDate,dtmDateTime",
            "MAPPINGLEVELNEW:strLevel,strParent",
            "MsClamshell:strDate,strClamshell",
            "MsDTReport:ID,EmployeeID,WorkDate,OTLevel,TotalTime,LunchTime,BreakTime,Counts",
            "MsFinalizedReportLog:_id,EmployeeID,TotalTime,strSignaturePath,strDateTime,Sent,SentImage,DoubleTime",
            "MsMirror:MirrorID,BadgeID",
            "MsPrintQrLogs:_id,strTimeStamp,strEmployeeID,strQR,strDateTimeQR,dtmDate,strStatus",
            "MsPrintTicketSummaryLogs:_id,strTimeStamp,strProfile,strQR,dtmDate",
            "MsPrinterList:strPrinterName",
            "MsProfile:strProfileID,strDate",
            "MsProfileElement:BadgeID,Element",
            "MsReviewActivity:_id,strActivity",
            "MsTempBadge:_id,strBadgeID",
            "MsTicketAssignNew:strDate,TicketID,BadgeID,TicketNo,TicketSeq",
            "MsTicketNew:strDate,TicketID,TicketNo",
            "MsWorkOrders:strWorkOrderID,strProfile,strStartDate,strEndDate",
            "MultiPackCountTeamTemp:_id,intCount",
            "TrSKU:strProfileID,strBadgeID,strSKU,dtmDate",
            "MsActivityLogs:dtmDate,strLog", "MsRawUploadLogs:dtmDate,strLog", "MsError:strDate,strForm,strMessage",
            "MsSetupScreenLogs:strDate,strLogs", "MsHistoryJson:strDate,strData", "MsPackFilter:strDate,strProfile,strPack",
            "MsPiecesVersion:strDate,strEvent", "MsScanditScan:strDate,strBarcode", "MsTempJsonProcess:strStatus",
            "LogBatteryLevel:dtmDate", "MsRows:strProfileID", "MsHistorySyncUpload:strData", "MsScaleLogs:strLog",
            "MsPrinterLogs:strLog", "MsProductGroup:strProductID", "MsProfileAll:strProfileID", "MsProfileSync:strProfileID",
            "RAWDATATEMP:Value", "RAWDATATEMPSENT:Value", "RAWDATATEMPSENTHISTORY:Value",
    };

    private static Set<String> Columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor c = db.rawQuery("SELECT name FROM pragma_table_info(?)", new String[]{table});
        while (c.moveToNext()) names.add(c.getString(0));
        c.close();
        return names;
    }

    private static void assertSchema() {
        SQLiteDatabase db = AppTestSupport.Db();
        for (String entry : SCHEMA) {
            // An entry must hold exactly one ":" between the table and a comma list; one without
            // it throws on index 1.
            String table = entry.split(":")[0];
            Set<String> columns = Columns(db, table);
            for (String column : entry.split(":")[1].split(",")) {
                assertTrue(table + "." + column, columns.contains(column));
            }
        }
        // The handle from Db is closed once all entries are checked.
        db.close();
    }

    @Test
    public void afterTheStartEveryTableAndColumnTheCodeNamesExists() {
        // Building the hub alone is enough to run the schema setup on a new database.
        AppTestSupport.Hub(true);
        assertSchema();
        // The review lists these activities in this order; they are seeded once.
        assertEquals("12", AppTestSupport.Scalar("SELECT COUNT(*) FROM MsReviewActivity"));
        // Ordering by _id both ways reads the first and the last seeded activity.
        assertEquals("Scan In", AppTestSupport.Scalar("SELECT strActivity FROM MsReviewActivity ORDER BY _id"));
        assertEquals("Scan Out", AppTestSupport.Scalar("SELECT strActivity FROM MsReviewActivity ORDER BY _id DESC"));
    }

    @Test
    public void anOlderDatabaseKeepsItsRowsAndGainsWhatWasMissing() {
        // The parent folder is made first so that openOrCreateDatabase can create the file where
        // the app's start will open it.
        StartTest.DatabaseFile().getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(StartTest.DatabaseFile(), null);
        // These older tables lack columns that SCHEMA requires, such as BADGES.strFlag,
        // DATA.Status, DATADAILY.strProfileID and MsTeamDetail.ProfileID, so the start must add
        // them rather than only create missing tables.
        old.execSQL("create table BADGES (BadgeID TEXT, Type1 TEXT, Type2 TEXT, ButtonID, Description TEXT, Misc TEXT)");
        old.execSQL("create table DATA (BadgeID TEXT, Count INT, WorkDate TEXT, StartTime TEXT, EndTime TEXT, ProfileID INT, ScanType INT, ScanTypeGroup INT, intMulti INT)");
        old.execSQL("create table DATADAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, strDate TEXT, dtmDate TEXT, StartScan TEXT, EndScan TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT)");
        old.execSQL("create table MsTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtmDate TEXT, TeamID TEXT, BadgeID TEXT, Status TEXT)");
        old.execSQL("create table OPTIONS (Entry TEXT, Value TEXT)");
        // One row per table detects a table that the start drops and recreates instead of
        // altering.
        old.execSQL("insert into BADGES (BadgeID, Type1, ButtonID, Description) VALUES (?, ?, ?, ?)", new Object[]{"7", "Employee", "E7", "Ana"});
        old.execSQL("insert into DATA (BadgeID, WorkDate, ScanType) VALUES (?, ?, ?)", new Object[]{"E7", "20240102", 1});
        old.execSQL("insert into DATADAILY (BadgeID, strDate, StartScan, EndScan) VALUES (?, ?, ?, ?)", new Object[]{"E7", "20240102", "07:00", ""});
        old.execSQL("insert into MsTeamDetail (dtmDate, TeamID, BadgeID) VALUES (?, ?, ?)", new Object[]{"20240102", "Team 3", "E7"});
        old.execSQL("insert into OPTIONS (Entry, Value) VALUES (?, ?)", new Object[]{"Folder", "FARM2"});
        old.close();

        // A second launch runs against an already upgraded database; the checks below catch
        // inserts that are repeated on each start.
        StartTest.Launch();
        StartTest.Launch();

        assertSchema();
        assertEquals("Ana", AppTestSupport.Scalar("SELECT Description FROM BADGES WHERE ButtonID = ?", "E7"));
        assertEquals("20240102", AppTestSupport.Scalar("SELECT WorkDate FROM DATA WHERE BadgeID = ?", "E7"));
        assertEquals("07:00", AppTestSupport.Scalar("SELECT StartScan FROM DATADAILY WHERE BadgeID = ?", "E7"));
        assertEquals("Team 3", AppTestSupport.Scalar("SELECT TeamID FROM MsTeamDetail WHERE BadgeID = ?", "E7"));
        // group_concat joins every Folder value with commas, so a duplicated row reads as more
        // than "FARM2", and an overwrite with a default also fails.
        assertEquals("FARM2", AppTestSupport.Scalar("SELECT group_concat(Value) FROM OPTIONS WHERE Entry = ?", "Folder"));
        assertEquals("12", AppTestSupport.Scalar("SELECT COUNT(*) FROM MsReviewActivity"));
    }
}
