/*
 * Records lunch and break start and end events in DATAGROUPEVENT and reports whether a lunch or
 * break is open today. A start and its end share a group code: lunch uses group "3" with types "3"
 * and "4", and break uses group "5" with types "5" and "6". checkStatus counts today's rows for a
 * group and treats an odd count as open, which holds only while start and end calls alternate
 * within a day.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataGroupEvent {
	private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private final Context context; 
    DataGroupEvent(Context mContext) {
    	this.context = mContext;                        
    }
    
    protected void insertToGroupStartLunch() {
    	insertToDataGroupEvent("3", "3");
    }
    
    protected void insertToGroupEndLunch(){
    	insertToDataGroupEvent("4", "3");
    }
    
    protected void insertToGroupStartBreak(){
    	insertToDataGroupEvent("5", "5");
    }
    
    protected void insertToGroupEndBreak(){
    	insertToDataGroupEvent("6", "5");
    }
    
    /**
     * strDate holds yyyyMMdd for matching in checkStatus, dtmDate holds the full timestamp, and
     * StartTime and EndTime are stored empty; on failure the error is logged and no row is added.
     */
    private void insertToDataGroupEvent(String strScanType, String strScanTypeGroup){
    	SQLiteDatabase db = null;
    	try {
    		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
    		
    		db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
    		
    		SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		String strOrderDateTime = sdfOrderDateTime.format(new Date());
    		
    		SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
    		String strOrderDate = sdfOrderDate.format(new Date());
    		
    		db.execSQL("INSERT INTO  DATAGROUPEVENT (strDate, dtmDate, StartTime, EndTime, ScanType, ScanTypeGroup) VALUES('"+strOrderDate+"', '"+strOrderDateTime+"', '','', '"+strScanType+"','"+strScanTypeGroup+"')");

    	} catch (Exception e) {
    		Log.e("DataGroupEvent", "Failed to record group event " + strScanType, e);
    	} finally {
    		if (db != null) db.close();
    	}
    }
    
    /**
     * True while a lunch started today has no matching end.
     */
    public  boolean checkGroupLunch(){
        return checkStatus("3");
    }

    public  boolean checkGroupBreak(){
        return checkStatus("5");
    }
    
    // An odd number of events today means the group is still open
    private Boolean checkStatus(String strScanTypeGroup){
    	  
    		// Only rows with today's yyyyMMdd date are counted, so the open state starts over each
    		// day.
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        	final String dtmTodayDate = sdf.format(new Date());
        	int Count =0;
        	SQLiteDatabase db = null;
        	Cursor c = null;
      	  try {
      		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
      		
      		db = context.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
      		  
      		String strSql ="SELECT * FROM DATAGROUPEVENT WHERE ScanTypeGroup = '"+strScanTypeGroup+"' AND strDate = '"+dtmTodayDate+"'";
      		c = db.rawQuery(strSql, null);
  			if(c != null && c.moveToFirst()){
  				do{
  					Count++;
  		      	} 
  		      	while(c.moveToNext());
  		     }
      		// The database is closed here on success, so the finally block checks isOpen before
      		// closing it again.
      		db.close();
            
      	  }
      	  catch(Exception e){
      		  // A failed query reports the group as not open; the finally block still runs and
      		  // releases the cursor and database.
      		  return false;
      	  }
      	  finally {
      		  if (c != null) c.close();
      		  if (db != null && db.isOpen()) db.close();
      	  }
      	 
      	  // For example, start, end, start gives 3 rows, which is odd, so the result is true;
      	  // start, end gives 2 and no events give 0, so both return false.
      	  if (Count %2 ==0 ) {
      		 return false;
      	  }
      	  else{
      		 return true;
      		  
      	  } 
    	
    }
    
    
}
