/*
 * Shows a single-choice list of profile element descriptions for the first matching rows level and
 * returns the tapped one to the caller. onCreate reads the ProfileRows option and the LEVELS table
 * from a SQLite file on external storage. It keeps the levels that have no "(" and that
 * isProfileRow accepts. displayListViewFromCursor then loads that level's descriptions from
 * BADGES, fills the list and links the search box to it. A tap puts the text in the "result" extra
 * with RESULT_OK and finishes; GetOption and both display steps each open their own database
 * connection.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.util.ArrayList;
import java.util.List;

public class ProfileRowsActivity extends AppCompatActivity
{
	private String SDCARDLOCATION = "/storage/sdcard1/";
	private String ONBOARDLOCATION = "/storage/sdcard0/";
	
	private SimpleCursorAdapter dataAdapter;
	
	/**
	 * Joined with the external storage directory as "<external>/ADSBelroBex/ADSBelroBexDB" in
	 * every database open below.
	 */
	private String DBPath = "ADSBelroBex/";
	private String DBFILE = "ADSBelroBexDB";
	
	private boolean mResumed = false;
	private boolean mWriteMode = false;
	
	// NFC
	NfcAdapter mNfcAdapter;
	PendingIntent mNfcPendingIntent;
	IntentFilter[] mNdefExchangeFilters;
	IntentFilter[] mWriteTagFilters;
	
	Uri MyNotification;
	
	boolean fromBarcode;
	
	// List
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    /**
     * Read at the same index as listLevel to fill the profile text above the list; onCreate clears
     * it.
     */
    private List<String> listValue = new ArrayList<String>();
     
    // define an adapter
    ArrayAdapter<String> adapter; 
    // EditText inputSearch
    EditText inputSearch;
    

    
    // Native Scanning for Cipherlab
    private ReaderManager mReaderManager; 
    
    // Native Scanning
	private int mBCRManager;
	private BCRConfig mBCRConfig;
    private IntentFilter filter;
	
	String m_ActiveProfile[];
	 
	private String strUseKeyList = "";
	
	private String strLastProfile = "";
	private int intLastIndex = 0;
	
	/**
	 * Reset to "" in onCreate and extended by the tapped row's text, so the returned result is
	 * that row's description.
	 */
	private String strResult;
	
	 private String mType1;
	 private String mType2;
	 private String mBadge;
	 private String mButton;
	 private String mMisc;
	 private String mDetails;
	 private String mDescription;
	 private String LastBadge;
	
	/**
	 * Parts of the step header; SetLanguage swaps all three when DefaultLanguage is "2".
	 */
	private String strStep1 = "Step ";
	private String strStep2 = " of ";
	private String strStep3 = "SELECT ";
	
	 boolean bInEmployee = false;
	 
	 int m_ContinuousOn;
	 String m_Clamshells;
	 int m_ClamShellSize;
	 int m_ClamDone;
	 
	 String m_Levels[];
	 
	 /**
	  * Upper-cased, comma-separated ProfileRows option that isProfileRow matches level names
	  * against.
	  */
	 String strProfileRows = "";
	 
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Runs before any text is built, so the step header uses the chosen language.
        SetLanguage();
        
        // GetOption returns "" when the option is absent, so toUpperCase cannot fail; an empty
        // value matches no level, and no list is shown.
        strProfileRows = GetOption("ProfileRows").toUpperCase();


        listLevel.clear();
        listResult.clear();
        listValue.clear();
        
        strResult = "";
        
        try
        {
            final String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // openOrCreateDatabase creates the file when it is absent. The query then fails on the
            // missing table, and the catch shows that error.
            final SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Ordering by lvlOrder makes index 0 of listLevel the lowest-ordered matching level.
            String selectQuery = "SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null) 
            {
                
                if (c.moveToFirst()) 
                {
                	do 
                	{
                		if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("("))
                		{
                			// Each comma-separated entry is matched exactly, without the "n-" that
                			// Setup puts before the level name. With ProfileRows "4-ROW", a level
                			// named "ROW" is kept, but not one named "RO".
                			if (isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()))
                			{
                				// Keeps the raw name, not the trimmed upper-case copy, because it
                				// is later bound as the Misc value in the BADGES query.
                				listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
                			}

                		}
                        
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        }
        catch(Exception e)
        { 
            // On any failure the exception text is shown, and listLevel may stay empty.
            Toast.makeText(ProfileRowsActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
        
        // Guards listLevel.get(0) in displayListViewFromCursor, which would throw on an empty
        // list.
        if (listLevel.size() > 0)
        {
        	displayListViewFromCursor(0, "-");
        }
	}

	// True when strLevel is a whole entry of the ProfileRows option; the other level lists use it
	// to leave the rows level out.
	static boolean isProfileRow(String strProfileRows, String strLevel)
	{
		// An empty level never matches, even against an empty entry from a blank option.
		if (strLevel.length() == 0)
		{
			return false;
		}
		for (String strRow : strProfileRows.toUpperCase().split(","))
		{
			// The regex strips one leading digits-and-dash prefix after trimming, e.g. " 12-BAY"
			// becomes "BAY"; strLevel is expected upper-cased by the caller.
			if (strRow.trim().replaceFirst("^[0-9]+-", "").equals(strLevel))
			{
				return true;
			}
		}
		return false;
	}

	public void SetLanguage()
	{
		String Language;
		
		Language = GetOption("DefaultLanguage");
		// Any value other than "2", including "" from a missing option, keeps the English
		// defaults.
		if (Language.equals("2"))
		{
			strStep1 = "Paso ";
			strStep2 = " de ";
			strStep3 = "SELEC. ";
		}
	}
	
	// **************************************************************************************
	// onCreateOptionsMenu
	// **************************************************************************************
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_back, menu);
	    return true;
	}
	
	// **************************************************************************************
	// onOptionsItemSelected
	// **************************************************************************************
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();

	    //noinspection SimplifiableIfStatement
	    if (id == R.id.action_back) 
	    {
			// Finishes without setResult, so the caller gets the default RESULT_CANCELED.
			finish(); // back button
	        return true;
	    }

	    return super.onOptionsItemSelected(item);
	}
	  
	/**
	 * intIndex must be below listLevel.size(); the method records it in intLastIndex, writes the
	 * header, loads the level's descriptions and wires the list and search box.
	 */
	private void displayListViewFromCursor(int intIndex, String strParent) 
	{
		intLastIndex = intIndex;
		
		// same index as listValue
		String strProfileBefore = "";
		String strMisc;
		String strInfoProfile;
		String strStep;
		
		TextView txtInfoProfile = (TextView)findViewById(R.id.txtInfoProfile);
		TextView txtInfoStep = (TextView)findViewById(R.id.txtInfoStep);

		// Leaves the profile text empty unless listValue has an entry at intIndex.
		if (listValue.size() > 0)
		{
			if (intIndex < listValue.size())
			{
				strProfileBefore = listValue.get(intIndex);
			}
		}
		
		strMisc = listLevel.get(intIndex);
		strInfoProfile = strStep3 + strMisc.toUpperCase();
		// With index 0, three levels and level "Row", the header reads "Step 1 of 3 - SELECT ROW".
		strStep = strStep1 + (intIndex+1) + strStep2 + listLevel.size() + " - " + strInfoProfile;
		
		txtInfoStep.setText(strStep);
		txtInfoProfile.setText(strProfileBefore);
		
		ListView listView1 = (ListView) findViewById(R.id.listView1);
		 
        // Descriptions of the profile elements for this level
        List<String> liststrResult = new ArrayList<String>();
         
        
        try
        {
            final String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            final SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            try
            {
            String strQuery = "";
            
       	    // Takes Profile/Element badges for this level and leaves out descriptions containing
       	    // "~"; DISTINCT covers ButtonID too, so one description can appear twice.
       	    strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' " +
			 		   "AND Description NOT LIKE '%~%' " +
					   "and Misc=?";
            
            final Cursor c = db.rawQuery(strQuery, new String[] { strMisc });
            if (c != null) 
            {
                
                if  (c.moveToFirst()) 
                {
                	do 
                	{
                        liststrResult.add(c.getString(c.getColumnIndex("Description")).toString());
                    } while (c.moveToNext());
                }
                c.close();
            }
            }
            finally
            {
                // Closes the database even when the query throws; the outer catch then leaves the
                // list empty.
                db.close();
            }
        }
        catch(Exception e)
        { 
        }
        
         
        
         
        // Stored in a field so the search watcher filters the adapter now on screen.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, liststrResult)
        {
	    	  @Override
	    	   public View getView(int position, View convertView, ViewGroup parent) 
	    	   {
	    	      View view = super.getView(position, convertView, parent);
	    	      // Set on every bind because convertView rows are reused.
	    	      view.setBackgroundResource(R.drawable.list_itemselector);
	    	      return view;
	    	   }
	    	};
        // Assign adapter to List
        listView1.setAdapter(adapter);
        
        listView1.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final  View view,
                                            int position, long id) {
                    	// Uses the row's own text, so the right description is returned even after
                    	// the search filter has moved positions.
                    	strResult = strResult + ((TextView) view).getText();
                    	
                    	listLevel.clear();
                    	 
	               		 Intent returnIntent = new Intent();
	               		 returnIntent.putExtra("result",strResult);
	               		 
	               		 // The caller receives RESULT_OK with the description under "result".
	               		 setResult(Activity.RESULT_OK, returnIntent);
	               		 finish();
                    	
                    }
                });
        
        inputSearch = (EditText) findViewById(R.id.inputSearch);
         
        /**
         * Enabling Search Filter
         * */
        inputSearch.addTextChangedListener(new TextWatcher() {
			 
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                ProfileRowsActivity.this.adapter.getFilter().filter(cs);  
            }
             
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                    int arg3) {
            }
             
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
	}
	/**
	 * Returns the Value column of the first OPTIONS row whose Entry equals UseOptionName, or ""
	 * when none exists or any error occurs.
	 */
	public String GetOption(String UseOptionName)
	{
		String	RetVal = "";
		Cursor c;

		try
	    {
			final String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
	        final SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);   
	        
	        c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
	        if (c != null ) 
	        {
	            if  (c.moveToFirst()) 
	            {
	                RetVal = c.getString(c.getColumnIndex("Value"));
	            }
	            c.close();
	        }
	        db.close();
	    }
	    catch(Exception e)
	    { 
	    }
		
		return RetVal;
	}
}
