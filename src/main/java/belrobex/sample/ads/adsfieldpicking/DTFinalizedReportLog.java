/*
 * Keeps a log of finalized report rows in table MsFinalizedReportLog of a SQLite file on external
 * storage, with two upload flags per row, Sent and SentImage. insert adds a row with both flags at
 * 0 and stamps today's date and time. getIDNotUpload and getDataNotUploadImage list rows whose
 * flag is still 0, getDataByID turns one row into a semicolon-joined string, and updateSent and
 * updateSentImage set a flag to 1 by _id. unflagSignatureData puts Sent back to 0 for one day's
 * rows so they are listed again. Each method opens its own connection and catches its exceptions,
 * so a failed read gives an empty list or empty string.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DTFinalizedReportLog {
    /**
     * Both parts are joined onto the external storage root as root + "/" + DBPath + DBFILE, so
     * DBPath must keep its trailing slash.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * The context is used only to open the database file by its absolute path.
     */
    private final Context context; 
    DTFinalizedReportLog (Context mContext) {
    	this.context = mContext;                        
    }
    
    
    /**
     * The Object array must keep the column order of the statement, because each argument is bound
     * by position.
     */
    protected void insert(String strEmployeeID, String strEmployeeName, String strTotalTime, String strTotalLunch, String strTotalBreak, String strTotalCount
    							, String strStartDate, String strEndDate, String strSignatureFileName, 
    							String strSignaturePath, String strRegularTime, String strOverTime, String strDoubleTime){
    	SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
    	SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyyMMddHHmmss");

    	// The yyyyMMdd value goes into strDate, the column that unflagSignatureData matches on;
    	// the second format adds the time to the second.
    	String strDate =sdfDate.format(new Date());
    	String strDateTime =sdfDateTime.format(new Date());
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		// Twelve placeholders come before the two literal zeros for Sent and SentImage, and
    		// three come after them for RegularTime, OverTime and DoubleTime, so a new column has
    		// to be placed in the right group.
    		db.execSQL("INSERT into MsFinalizedReportLog (EmployeeID, EmployeeName, TotalTime, TotalLunch, TotalBreak, TotalCount, strStartDate, strEndDate, strSignatureFileName, strSignaturePath, strDate, strDateTime, Sent, SentImage, RegularTime, OverTime, DoubleTime)  " +
    				"VALUES(?,?,?,?,?,?,?,?,?,?,?,?, 0, 0,?,?,?)",
    				new Object[] { strEmployeeID, strEmployeeName, strTotalTime, strTotalLunch, strTotalBreak, strTotalCount, strStartDate, strEndDate, strSignatureFileName, strSignaturePath,
    						strDate, strDateTime, strRegularTime, strOverTime, strDoubleTime });
    		
    		db.close();
    	} catch (Exception e) {
    		e.toString();
    	}
    }
    
    public void updateSent(String strID){
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		// Only the Sent flag changes; SentImage is set on its own by updateSentImage.
    		db.execSQL("UPDATE MsFinalizedReportLog SET Sent = 1 WHERE _id = ? ", new Object[] { strID });
    		
    		db.close();
    	} catch (Exception e) {
    		e.toString();
    	}
    }

    public void updateSentImage(String strID){
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		db.execSQL("UPDATE MsFinalizedReportLog SET SentImage = 1 WHERE _id = ? ", new Object[] { strID });
    		
    		db.close();
    	} catch (Exception e) {
    		e.toString();
    	}
    }

    /**
     * Returns the _id of every row whose Sent is 0, as decimal strings in cursor order, and an
     * empty list when there are none.
     */
    public ArrayList<String> getIDNotUpload() {
    	ArrayList<String> arrResult = new ArrayList<String>();
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		String strSQL = "SELECT _id from MsFinalizedReportLog WHERE Sent = 0";
    		Cursor c = db.rawQuery(strSQL, null);
    		try {
    		
    		if(c != null && c.moveToFirst()){
    			do{
    				String strData = "" + c.getInt(c.getColumnIndex("_id"));
    				arrResult.add(strData);    				
    			}while(c.moveToNext());
    		}
    		
    		} finally {
    			// The cursor is closed before the database, on both normal and error paths.
    			if (c != null) c.close();
    			db.close();
    		}
    	}catch(Exception e){}
    	
    	return arrResult;
    }
    
    /**
     * Returns fourteen fields joined by ";" in the order below, without strSignaturePath; a NULL
     * column appears as the text "null", and with no matching row the result is an empty string.
     */
    public String getDataByID(String _id) {
    	String RetVal = "";
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		String strSQL = "SELECT * from MsFinalizedReportLog WHERE _id = ? LIMIT 1";
    		
    		Cursor c = db.rawQuery(strSQL, new String[] { _id });
    		try {
    		
    		if(c != null && c.moveToFirst()){
				RetVal = c.getString(c.getColumnIndex("EmployeeID"));
				RetVal += ";" + c.getString(c.getColumnIndex("EmployeeName"));
				RetVal += ";" + c.getString(c.getColumnIndex("TotalTime"));
				RetVal += ";" + c.getString(c.getColumnIndex("TotalLunch"));
				RetVal += ";" + c.getString(c.getColumnIndex("TotalBreak"));
				RetVal += ";" + c.getString(c.getColumnIndex("TotalCount"));
				RetVal += ";" + c.getString(c.getColumnIndex("strStartDate"));
				RetVal += ";" + c.getString(c.getColumnIndex("strEndDate"));
				RetVal += ";" + c.getString(c.getColumnIndex("strSignatureFileName"));
				RetVal += ";" + c.getString(c.getColumnIndex("strDate"));
				RetVal += ";" + c.getString(c.getColumnIndex("strDateTime"));
				RetVal += ";" + c.getString(c.getColumnIndex("RegularTime"));
				RetVal += ";" + c.getString(c.getColumnIndex("OverTime"));
				RetVal += ";" + c.getString(c.getColumnIndex("DoubleTime"));
    		}
    		
    		} finally {
    			if (c != null) c.close();
    			db.close();
    		}
    	}catch(Exception e){}
    	
    	
    	return RetVal;
    }
    
    
    /**
     * Each entry has the form _id;strSignatureFileName;strSignaturePath;strDateTime, one for every
     * row whose SentImage is 0.
     */
    public ArrayList<String> getDataNotUploadImage() {
    	ArrayList<String> arrResult = new ArrayList<String>();
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		String strSQL = "SELECT * from MsFinalizedReportLog WHERE SentImage = 0";
    		Cursor c = db.rawQuery(strSQL, null);
    		try {
    		
    		if(c != null && c.moveToFirst()){
    			do{
    				String strData = "" + c.getInt(c.getColumnIndex("_id"));
    				strData += ";" + c.getString(c.getColumnIndex("strSignatureFileName"));
    				strData += ";" + c.getString(c.getColumnIndex("strSignaturePath"));
    				strData += ";" + c.getString(c.getColumnIndex("strDateTime"));

    				arrResult.add(strData);
    			}while(c.moveToNext());
    		}
    		
    		} finally {
    			if (c != null) c.close();
    			db.close();
    		}
    	}catch(Exception e){}
    	
    	return arrResult;
    }
    
    /**
     * strDate must be in yyyyMMdd form, as insert writes it; SentImage is left as it is, so only
     * the rows' Sent upload is repeated.
     */
    public void unflagSignatureData(String strDate) {
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		db.execSQL("UPDATE MsFinalizedReportLog SET Sent = 0 WHERE strDate = ? ", new Object[] { strDate });
    		
    		db.close();
    	} catch (Exception e) {
    		e.toString();
    	}
    }
    
}
