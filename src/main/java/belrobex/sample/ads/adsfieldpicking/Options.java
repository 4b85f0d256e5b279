/*
 * Reads, updates and runs SQL against the shared database file under external storage through the
 * Context given to the constructor. Each method opens its own connection and closes it before
 * returning, and exceptions are swallowed, so a failure shows only as "" from GetOption or as no
 * change.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class Options {
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    Options(Context mContext) {
        this.context = mContext;
    }

    /**
     * Returns Value from the first OPTIONS row with this Entry, or "" when none matches; the
     * nested finally blocks close the cursor and then the database even when the read throws.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            try {
                Cursor myCursor = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
                if(myCursor != null)
                {
                    try {
                        if (myCursor.moveToFirst()) {
                            RetVal = myCursor.getString(myCursor.getColumnIndex("Value"));
                        }
                    } finally {
                        myCursor.close();
                    }
                }
            } finally {
                db.close();
            }

        }
        catch(Exception e)
        {
        }
        return RetVal;
    }

    /**
     * Only an UPDATE is issued, so a name with no OPTIONS row changes nothing and no row is
     * created.
     */
    public void SetOption(String UseOptionName, String UseValue) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            try {
                String strSql = "Update OPTIONS SET Value=? where Entry=?";
                db.execSQL(strSql, new Object[] { UseValue, UseOptionName });
            } finally {
                db.close();
            }

        }
        catch(Exception e)
        {
        }
    }

    public void ExecuteScript(String strQuery) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // The statement text runs as given, with no bound arguments.
            db.execSQL(strQuery);
            db.close();

        }
        catch(Exception e)
        {
        }
    }

}
