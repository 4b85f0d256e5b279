/*
 * Refills table MsDTReport from a delimited string and reports the highest ID in it. insert first
 * deletes every row whose WorkDate is on or after the first day of the previous month, then
 * inserts one row for each "#"-separated segment, with ";" between its nine columns. getLastID
 * returns MAX(ID) as text.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DTReport {
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private final Context context; 
    DTReport (Context mContext) {
    	this.context = mContext;                        
    }
    
    /**
     * A segment with fewer than nine columns throws inside the loop and is skipped, while the
     * other segments are still inserted.
     */
    protected void insert(String strData){
    	try{
	    	String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
	    	SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
	    	try {

	    	//Clear rows from the first day of the previous month onward
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMM");
			String strDate = sdfDate.format(new Date());
			
			int intYear = Integer.parseInt(strDate.substring(0,4));
			int intMonth = Integer.parseInt(strDate.substring(4,6));
	
			// Month 1 rolls back to month 12 of the year before; any other month just drops by
			// one, so month 7 gives 6.
			if (intMonth == 1) {
				intYear = intYear - 1;
				intMonth = 12;
			} else
				intMonth = intMonth - 1;
	
			String strYear = "" + intYear;
			String strMonth = "" + intMonth;
			
			String formatLeftPad = "00";
			
			// A one-digit month is padded to two digits, so "6" becomes "06" and the bound reads
			// yyyy0601.
			if (strMonth.length() < 2)
				strMonth = formatLeftPad.substring(strMonth.length()) + strMonth;
			
			String strDateBegin = strYear + strMonth + "01"; //Tgl tarik mulai
			// WorkDate is compared as text, so the bound only orders correctly if WorkDate is
			// stored as a yyyyMMdd string.
			db.execSQL("DELETE FROM MsDTReport WHERE WorkDate >= '" + strDateBegin + "' " );
	    	
			//Proses Insert Data
			String [] arrRow = strData.split("#");
			for(int i = 0; i < arrRow.length; i++) {
				// A try for each row keeps one bad segment from stopping the remaining inserts.
				try {
					String strBaris = arrRow[i];
					
					if (!strBaris.equals("")&&!strBaris.equals("#")) {
						String [] arrColumn = strBaris.split(";");
						
						// Rows whose first column is empty or ":" are skipped.
						if (!arrColumn[0].equals("")&&!arrColumn[0].equals(":")) {
							String strSql =  "INSERT into MsDTReport VALUES(?,?,?,?,?,?,?,?,?)";
							db.execSQL(strSql, new Object[] { arrColumn[0], arrColumn[1], arrColumn[2], arrColumn[3], arrColumn[4], arrColumn[5],
									arrColumn[6], arrColumn[7], arrColumn[8] });
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
	
	    	} finally {
				db.close();
	    	}
    	}catch(Exception e){
    		e.toString();
    	}
    } 
    
    /**
     * COALESCE makes an empty table give "0"; "0" is also returned if the query fails.
     */
    public String getLastID() {
		 String RetVal = "0";
		
		 try {
			 String strNewDBPath = Environment.getExternalStorageDirectory() + "/"
			 +
			 DBPath + DBFILE;
			
			 SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath,
			 SQLiteDatabase.OPEN_READWRITE, null);
			 String strSQL = "select COALESCE(MAX(ID),0) as ID from MsDTReport ";
			 Cursor c = null;
			 try {
			 c = db.rawQuery(strSQL, null);
			 if (c != null && c.moveToFirst()) {
			
				 RetVal = "" + c.getInt(c.getColumnIndex("ID"));
			 }
			 } finally {
				 if (c != null)
					 c.close();
				 db.close();
			 }
		 } catch (Exception e) {
			 e.toString();
		 }
		
		 return RetVal;
	}
}
