/*
 * Holds the known printer names in MsPrinterList. insert replaces the whole table with the names
 * from a semicolon-separated string, and isDatExist tells whether one name is among them. Each
 * call opens and closes the database under external storage.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class ClassPrinterList {
    private String DBPath = ("ADSBelroBex/");
    private String DBFILE = "ADSBelroBexDB";
    private final Context context;

    ClassPrinterList (Context mContext) {
        this.context = mContext;
    }

    protected void insert (String prmPrinterList) {
        try{
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);



            // An empty list leaves the stored names untouched instead of wiping them.
            if (prmPrinterList.equals("")) {
                db.close();
                return;
            }
            try {
                // All old rows go first, so after the loop the table holds only this call's names.
                db.execSQL("DELETE FROM MsPrinterList");

                // Example: "P1;;P2;" splits into P1, an empty piece and P2, because split drops
                // trailing empty strings. The empty piece is skipped, so two rows are added.
                String[] arrCount = prmPrinterList.split(";");
                List<String> strLstSend = new ArrayList<>();

                for (int i = 0; i < arrCount.length; i++){
                    String strData = arrCount[i];
                    // Each row has its own catch, so one failed insert is printed and the
                    // remaining names are still stored.
                    try {
                        if (!strData.equals("") && !strData.equals(";")) {
                            db.execSQL("insert into MsPrinterList (strPrinterName) VALUES(?)", new Object[] {strData});
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                db.close();
            } catch (SQLiteException ee) {

            }

        }
        catch (Exception ee) {
            String strMsg = ee.toString();

        }
    }

    /**
     * Returns the stored name when a row equals prmPrinterName, and an empty string when none does
     * or anything throws. An empty result therefore means not found.
     */
    public String isDatExist (String prmPrinterName) {

        String RetVal = "";
        try {
            //Open DB
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT strPrinterName as Value FROM MsPrinterList WHERE strPrinterName = ? LIMIT 1", new String[] {prmPrinterName});  //Where statement


            //Check if empty
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) {
                c.close();
            }
            db.close();
        }
        catch (Exception ee) {}

        return RetVal;
    }


}
