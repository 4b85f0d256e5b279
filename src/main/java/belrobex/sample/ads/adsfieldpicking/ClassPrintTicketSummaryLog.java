/*
 * Logs printed ticket summaries in MsPrintTicketSummaryLogs and returns the newest one as a
 * semicolon-joined string. insert writes six caller values plus today's yyyyMMdd in dtmDate.
 * getLastData joins the same six columns of the row with the highest _id. Here the database and
 * cursor are closed in finally blocks, so they are released even when a statement or a column read
 * throws. The outer catch then swallows the exception.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassPrintTicketSummaryLog {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassPrintTicketSummaryLog(Context mContext) {
        this.context = mContext;
    }

    /**
     * The values bind to the listed columns in order. No status column is written here, and a
     * failure stays silent to the caller.
     */
    protected void insert(String prmTimeStamp, String prmProfile, String prmCount, String prmTotal, String prmQR, String prmDateTimeQR) {
        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            try {
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
                String strOrderDate = sdfOrderDateTime.format(new Date());

                db.execSQL("INSERT INTO  MsPrintTicketSummaryLogs (strTimeStamp, strProfile, strCount, strTotal, strQR, strDateTimeQR, dtmDate) VALUES(?, ?, ?, ?, ?, ?, ?)",
                        new Object[] {prmTimeStamp, prmProfile, prmCount, prmTotal, prmQR, prmDateTimeQR, strOrderDate});
            } finally {
                db.close();
            }
        } catch (Exception ee) {
            String strMsg = ee.toString();
        }
    }

    /**
     * Example: stored values T, P, 2, 5, Q, D give "T;P;2;5;Q;D". An empty table or any error
     * gives an empty string.
     */
    public String getLastData () {
        String RetVal = "";

        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            // It starts as null so the finally block can tell whether rawQuery produced a cursor
            // before closing it.
            Cursor  c = null;
            try {
                c = db.rawQuery("select * from MsPrintTicketSummaryLogs ORDER BY _id DESC LIMIT 1"
                        , null);

                //Check if empty
                if (c != null && c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("strTimeStamp"));
                    RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strProfile"));
                    RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strCount"));
                    RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strTotal"));
                    RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strQR"));
                    RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strDateTimeQR"));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
                db.close();
            }
        }
        catch (Exception ee) {}

        return RetVal;
    }
}
