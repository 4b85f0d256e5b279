/*
 * Cycles through the Description values of the BADGES rows that share one Misc value, in ascending
 * order, and wraps to the first after the last.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class ClassProfile {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassProfile (Context mContext) {
        this.context = mContext;
    }
    /**
     * Example: with descriptions A, B and C, current B gives C and current C wraps to A. An empty
     * current gives A, since any non-empty text sorts above it. The result is empty when the group
     * has no rows or anything throws.
     */
    public String GetNextRow (String strMisc, String strCurrentRow) {
        String RetVal = "";
        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT Description as Value FROM BADGES WHERE Misc = ?"
                        + " AND Description > ? ORDER BY Description LIMIT 1"
                    , new String[] {strMisc, strCurrentRow});
            //Check if empty
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }

            // No larger Description was found. The first cursor is closed before c is reassigned,
            // and the database is reopened for the wrap-around query.
            if (RetVal.equals("")  ) {
                //Read from First
                if (c != null) c.close();
                db.close();

                db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
                c = db.rawQuery("SELECT Description as Value FROM BADGES WHERE Misc = ?"
                        + " ORDER BY Description LIMIT 1"
                        , new String[] {strMisc});
                //Check if empty
                if (c != null && c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }

            }


            if (c != null) c.close();
            db.close();
        }
        catch (Exception ee) {}
        return RetVal;
    }

}
