/*
 * Appends a timestamped text entry to the MsActivityLogs table of the shared database under
 * external storage, opening and closing the database on every call.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityLog {

    private final Context context;
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    ActivityLog(Context mContext){
        context = mContext;
    }

    protected void insert(String strLog){

        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // The device's local time, to the second.
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            db.execSQL("INSERT INTO  MsActivityLogs " +
                    "(dtmDate, strLog)" +
                    " VALUES" +
                    "(?, ?)", new Object[]{strOrderDateTime, strLog});

        }catch(Exception ex) {
           String strError = ex.toString();
        } finally {
            // On any failure the entry is not written and the caller is not told; the database is
            // still closed here if it was opened.
            if (db != null) {
                db.close();
            }
        }

    }
}
