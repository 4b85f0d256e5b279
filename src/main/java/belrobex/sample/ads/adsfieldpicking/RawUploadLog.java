/*
 * Appends one timestamped line to the MsRawUploadLogs table in the shared database file on
 * external storage. Each insert opens and closes the database on its own.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RawUploadLog {

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    RawUploadLog(Context mContext){
        this.context = mContext;
    }

    protected void insert(String strLog) {
        SQLiteDatabase db = null;
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            SimpleDateFormat sdfOrderDate= new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());

            // dtmDate stores the day as yyyyMMdd for grouping, while the log text itself carries
            // the full date and time prefix.
            strLog = strOrderDateTime + " - " + strLog;

            db.execSQL("INSERT INTO  MsRawUploadLogs (dtmDate, strLog) VALUES(?, ?)", new Object[]{strOrderDate, strLog});

        } catch (Exception ex) {
            // Any Exception is discarded here, so a logging failure does not reach the caller.
            ex.toString();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


}
