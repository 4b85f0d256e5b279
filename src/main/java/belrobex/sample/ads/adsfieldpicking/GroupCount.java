/*
 * Keeps one group count row per profile per day in the GROUPCOUNTS table. updateGroupCount calls
 * isGroupCountDataExist for today's date and then either overwrites the existing row or inserts a
 * new one. Both methods open the database through the Context given at construction, at the same
 * external-storage path the activities use. Each method opens its own connection and closes it
 * before returning.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupCount {

    private final Context context;

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    GroupCount(Context mContext) {
        context = mContext;
    }

    /**
     * Stores dblCount as the new total rather than adding to it, so callers must pass the full
     * amount. It also stamps the full date and time of the change. Errors are swallowed, and the
     * finally block always closes the connection.
     */
    protected void updateGroupCount(String strProfile, Double dblCount){
        SQLiteDatabase db = null;

        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // "HH" is hour 0-23, so half past midnight formats as 00:30.
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
            String strDate = sdfDate.format(new Date());

            // The check opens and closes its own second connection while db is still open.
            if (isGroupCountDataExist(strProfile,strDate)) {
                db.execSQL("UPDATE  GROUPCOUNTS SET intCount = ?, dtmDateTime = ? WHERE strProfileID = ? AND dtmDate = ? ", new Object[] { dblCount, strOrderDateTime, strProfile, strDate });
            } else {
                db.execSQL("INSERT INTO  GROUPCOUNTS (strProfileID, intCount, dtmDate, dtmDateTime) VALUES(?, ?, ?, ? )", new Object[] { strProfile, dblCount, strDate, strOrderDateTime });
            }
        }catch(Exception e) {
            String strError = e.toString();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns false on any error, so a failed check leads updateGroupCount to try an INSERT.
     */
    public boolean isGroupCountDataExist(String strProfile, String strDate){
        boolean bolIsExist = false;
        SQLiteDatabase db;
        Cursor c1;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() +"/"+ DBPath + DBFILE;
            db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c1 = db.rawQuery("select * from GROUPCOUNTS WHERE strProfileID = ? AND dtmDate = ?", new String[] { strProfile, strDate });
            if(c1 != null && c1.getCount() > 0){
                bolIsExist = true;
            }
            if (c1 != null) {
                c1.close();
            }
            db.close();
        }catch(Exception e){
        }
        return bolIsExist;
    }
}
