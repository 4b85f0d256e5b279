/*
 * Logs each QR print in MsPrintQrLogs and reads the newest entry back as one semicolon-joined
 * string. insert stores the eight caller values plus today's yyyyMMdd in dtmDate and an empty
 * strStatus. getLastData takes the row with the highest _id and joins eight of its columns in the
 * same order as insert's parameters. Both methods open and close the database per call and swallow
 * exceptions.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassPrintQrLog {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassPrintQrLog (Context mContext) {
        this.context = mContext;
    }

    /**
     * All eight values are bound as strings, so count and total keep whatever format the caller
     * gives them. On failure the exception text goes only into a local, and nothing reaches the
     * caller.
     */
    protected void insert (String prmTimeStamp, String prmProfile, String prmEmployeeName, String prmEmployeeID, String prmCount, String prmTotal, String prmQR, String prmDateTimeQR) {
        try{
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDateTime.format(new Date());

            db.execSQL("INSERT INTO  MsPrintQrLogs (strTimeStamp, strProfile, strEmployeeName, strEmployeeID, strCount, strTotal, strQR, strDateTimeQR, dtmDate, strStatus) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, '')",
                    new Object[] {prmTimeStamp, prmProfile, prmEmployeeName, prmEmployeeID, prmCount, prmTotal, prmQR, prmDateTimeQR, strOrderDate});
            db.close();
        }
        catch (Exception ee) {
            String strMsg = ee.toString();
        }
    }

    /**
     * Example: a row with timestamp T, profile P, name N, ID E, count 3, total 10, QR Q and QR
     * time D yields "T;P;N;E;3;10;Q;D". An empty table or an error yields an empty string. dtmDate
     * and strStatus are left out.
     */
    public String getLastData () {
        String RetVal = "";

        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor  c = db.rawQuery("select * from MsPrintQrLogs ORDER BY _id DESC LIMIT 1"
                    , null);

            //Check if empty
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("strTimeStamp"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strProfile"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strEmployeeName"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strEmployeeID"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strCount"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strTotal"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strQR"));
                RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strDateTimeQR"));
            }
            if (c != null) c.close();
            db.close();
        }
        catch (Exception ee) {}

        return RetVal;
    }

}
