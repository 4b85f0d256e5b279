/*
 * Records clamshell codes per calendar day in the MsClamshell table and answers whether a code was
 * already recorded today. Both methods format today as yyyyMMdd, open the database under external
 * storage, run one statement with bound arguments and close it. Every exception is swallowed, so a
 * failed insert gives no sign and a failed lookup reads as false.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassClamshell {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassClamshell (Context mContext) {
        this.context = mContext;
    }

    /**
     * Adds one row with today's eight-digit date. Repeating a call adds a duplicate row.
     */
    public void insert (String strClamshell) {

        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDateTime.format(new Date());

        try{
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            db.execSQL("insert into MsClamshell (strDate, strClamshell) VALUES(?, ?)",
                        new Object[] {strOrderDate, strClamshell});

            db.close();
        }
        catch (Exception ee) {

        }
    }

    /**
     * True only if a row holds both this code and today's date. A code stored on an earlier day
     * reads as false, and so do an empty table and a query error.
     */
    public boolean isDatExist (String strClamshell) {
        boolean bolReturn  = false;

        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDateTime.format(new Date());

        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor  c;
            c = db.rawQuery("select * from MsClamshell where strClamshell=? AND strDate = ?", new String[] {strClamshell, strOrderDate});
            if (c != null && c.moveToFirst()) {
                bolReturn = true;
            }
            if (c != null) {
                c.close();
            }
            db.close();
        }
        catch (Exception ee) {


        }


        return bolReturn;
    }
}
