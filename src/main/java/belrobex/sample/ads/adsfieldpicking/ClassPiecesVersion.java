/*
 * Keeps a per-day record of piece-version events in MsPiecesVersion and reports whether today
 * already has one. Each method opens the database under external storage, runs one statement and
 * closes it. Exceptions are swallowed.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassPiecesVersion {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassPiecesVersion (Context mContext) {
        this.context = mContext;
    }

    /**
     * Stores the text in strEvent beside today's yyyyMMdd date. If opening or inserting fails, no
     * row is added and the caller gets no signal.
     */
    public void insert (String strPiecesVersion) {

        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDateTime.format(new Date());

        try{
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            db.execSQL("insert into MsPiecesVersion (strDate, strEvent) VALUES(?, ?)",
                    new Object[] {strOrderDate, strPiecesVersion});

            db.close();
        }
        catch (Exception ee) {

        }
    }

    /**
     * True when any row has today's date, whatever its event text. It reads false for an empty
     * table, a row dated only on an earlier day, and any error. The date string comes from the
     * formatter, not from the caller.
     */
    public boolean isDatExist (){
        boolean bolReturn  = false;

        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDateTime.format(new Date());

        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor  c;

            c = db.rawQuery("select * from MsPiecesVersion where strDate = '" + strOrderDate + "'", null);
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
