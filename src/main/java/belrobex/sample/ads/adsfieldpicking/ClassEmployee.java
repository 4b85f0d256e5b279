/*
 * Maps a badge button ID to an employee ID by reading the Misc column of a matching BADGES row.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class ClassEmployee {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassEmployee (Context mContext) {
        this.context = mContext;
    }
    /**
     * Returns an empty string when no row matches or anything throws. When several rows match,
     * LIMIT 1 without ORDER BY leaves SQLite to pick which row comes back. The database is opened
     * and closed per call.
     */
    public String GetEmployeeIDbyButtonID (String strButtonID) {
        String RetVal = "";
        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT Misc as Value FROM BADGES WHERE ButtonID = ?"
                    + " LIMIT 1"
                    , new String[] {strButtonID});
            //Check if empty
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) c.close();
            db.close();
        }
        catch (Exception ee) {}
        return RetVal;
    }
}
