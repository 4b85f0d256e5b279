/*
 * Runs one step of a multi-level profile picker. Levels are read in order from the LEVELS table,
 * and those that pass the option-based filters are kept; the activity then lists the selectable
 * values for the level being changed. The EXTRA_PROFILE extra carries a one-digit level position
 * and the current comma-separated profile. The value one level up becomes the parent that narrows
 * the choices through the MAPPINGPROFILE and MAPPINGLEVELNEW tables. Each helper opens its own
 * connection to the same database file, and picking a row rewrites the profile and returns it as
 * the activity result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfilePartActivity extends AppCompatActivity 
{
	private String SDCARDLOCATION = "/storage/sdcard1/";	
	/**
	 * Relative folder and file name of the SQLite database; every helper joins them to the
	 * external storage directory to build the path it opens.
	 */
	private String DBPath = "ADSBelroBex/";
	private String DBFILE = "ADSBelroBexDB";	

	String m_Clamshells; 
	int m_ClamShellSize;
	int m_ClamDone;
	int m_ContinuousOn;
	
	String[] m_Levels; 
	String[] m_ActiveProfile;
	
	private String LastBadge;
	
	private String mBadge, mDetails, mType1, mType2, mDescription, mButton, mMisc;

    private String ONBOARDLOCATION = "/storage/sdcard0/";
	
	// Variable to determine if the screen is resumed
	private boolean mResumed = false;
	
	private boolean mWriteMode = false;
	Uri MyNotification;
	boolean fromBarcode;
    NfcAdapter mNfcAdapter;
    
    // For BCR
    private int mBCRManager;
    private BCRConfig mBCRConfig;
    private IntentFilter filter;
    
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    
    private ReaderManager mReaderManager;
    private SimpleCursorAdapter dataAdapter;
	/**
	 * Level names in LEVELS order that survived the filters in onCreate; a position in this list
	 * is the step number minus one.
	 */
	private List<String> listLevel = new ArrayList<String>();
	private List<String> listResult = new ArrayList<String>();
	/**
	 * Non-empty values of the incoming profile, in order; listValue.get(i) is shown as the current
	 * value for step i + 1.
	 */
	private List<String> listValue = new ArrayList<String>();
    
    /**
     * Comma-separated profile from the caller, without its leading position digit; it is split
     * again to resolve parents and rewritten when a value is picked.
     */
    private String prmProfile = "";
    /**
     * One-based position of the level being changed, read from the first character of
     * EXTRA_PROFILE.
     */
    private int intIndexProfileChange = 0;
    
    boolean bInEmployee; 
    
    /**
     * Both flags are compared with "1"; only when both hold are the choices narrowed by the
     * mapping tables.
     */
    private String strUseKeyList = "";
    private String strMappingCount = "";
    
    private String strSkipLevel = "";
    /**
     * Parts of the step caption, e.g. "Step 2 of 4 - SELECT CREW"; SetLanguage may replace them.
     */
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";
    
    /**
     * Kept in a field so the search box listener filters the same adapter that backs the list.
     */
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    private String strResult;
    
    private String strActiveLevel = "";
    
    /**
     * Option values naming levels kept out of this picker; Team, Pack and Bin are searched as
     * text, Rows through ProfileRowsActivity.isProfileRow.
     */
    private String strProfileTeam = "";
    private String strProfileProduct = "";
    private String strProfileRows = "";
    private String strProfileBin = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
    	// Set main layout
    	setContentView(R.layout.activity_profile);

    	setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//SetLanguage
		SetLanguage();
    	
		// Loads the two flags that decide, in displayListViewFromCursor, whether the mapping
		// tables narrow the choices.
		getUseKeyList();
		
		// Upper-cased so the substring check against upper-cased level names below ignores case.
		strSkipLevel = GetOption("ListSkipProfile").toUpperCase();
		
		strActiveLevel = getActiveProfileLevel();
		
		strProfileTeam = GetOption("ProfileTeam"); 
		strProfileProduct = GetOption("ProfilePack"); 
		strProfileRows = GetOption("ProfileRows"); 
		strProfileBin = GetOption("ProfileBin"); 
		
		/* GET LEVEL */ 
    	// Clear all previous data in the array
		listLevel.clear();
		listResult.clear();
		listValue.clear();
		strResult = "";
		SQLiteDatabase db = null;
		Cursor c = null;
		
		try 
		{					
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);
			// Rows arrive in lvlOrder, so listLevel keeps that order and step numbers follow it.
			c = db.rawQuery("SELECT DISTINCT * FROM LEVELS ORDER BY lvlOrder", null);

			if (c != null) 
			{
				if  (c.moveToFirst()) 
				{ 
					do
					{  
						// A level is listed only if its name has no "(", is not in the skip list,
						// is an active profile level, and is not named in the Team, Pack, Rows or
						// Bin options. The active and Rows checks match whole names; the others
						// are substring checks, so "BIN" also matches "BINS".
						if (!c.getString(c.getColumnIndex("lvlName")).toString().contains("("))
						{					
							if (!strSkipLevel.contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()))
							{	
								if ( (", " + strActiveLevel).contains(", " + c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase() + ", ") )
								{
									if ( !strProfileTeam.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
										 !strProfileProduct.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&
										 !ProfileRowsActivity.isProfileRow(strProfileRows, c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) &&  
										 !strProfileBin.toUpperCase().contains(c.getString(c.getColumnIndex("lvlName")).toString().trim().toUpperCase()) )
									{
										// The name is stored as read, not trimmed or upper-cased,
										// because later queries compare it with Misc and strLevel
										// as is.
										listLevel.add(c.getString(c.getColumnIndex("lvlName")).toString());
									}
								}
							}
						}
					}
					while (c.moveToNext());
				}
			}
		}
		catch (Exception err) 
		{
			// On failure the message is shown and listLevel keeps whatever was added before the
			// error; an empty list skips the display below.
			Toast.makeText(this, err.toString(), Toast.LENGTH_LONG).show();
		}
		finally
		{
			if (c != null) c.close();
			if (db != null) db.close();
		}

		
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.equals("")) 
        {
        	String prmParam = extras.getString("EXTRA_PROFILE");

        	// Only one character is read, so the position is a single digit; e.g. "2,A,B" gives
        	// position 2 and profile "A,B".
        	intIndexProfileChange = Integer.parseInt(prmParam.substring(0,1));
        	
        	prmProfile = prmParam.substring(2);
        	
        	String[] partsProfile = prmProfile.split(",");
            for(int i = 0; i < partsProfile.length; i++)
            {
               String strProfile = partsProfile[i];
               
               // Empty entries are dropped, so "A,,B" yields two values.
               if (!strProfile.equals(""))
               {
            	   listValue.add(strProfile);
               }
            }
        }
        
        String strParent = "-";
        // With no levels, nothing is displayed and the list stays empty.
        if (listLevel.size() > 0)
        {
	        if (intIndexProfileChange == 1)
	        {
	        	strParent = "-";
	        }
	        else
	        {
	        	// The parent is the value one level above: for position 2 and profile "A,B",
	        	// listValue.get(0) gives "A" and step index 1 is shown.
	        	strParent = listValue.get(intIndexProfileChange - 2);
	        }

        	displayListViewFromCursor(intIndexProfileChange - 1, strParent); 
        }
	}	

    /**
     * Switches the caption words to Spanish when the DefaultLanguage option is "2"; any other
     * value, including a missing option (""), keeps the English defaults.
     */
    public void SetLanguage()
    {
    	String value = GetOption("DefaultLanguage");
    	
    	if (value.equals("2"))
    	{ 
    		strStep1 = "Paso ";
    		strStep2 = " de ";
    		strStep3 = "SELEC. ";
    	}
    }

    /**
     * Reads strUseKeyList from the first SETUP row and sets strMappingCount to "1" when
     * MAPPINGPROFILE has any row; each stays "" if its table is empty.
     */
    public void getUseKeyList()
    {
		String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 

		SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);
    		
		//Check Use Keylist
		Cursor c = db.rawQuery("SELECT * FROM SETUP",null);    		
		if (c != null)
		{     			
			if (c.getCount() > 0)
			{
       			 c.moveToFirst();
				 strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
			}
		}   
		
		if (c != null) c.close();

		//Check Mapping Count
		c = db.rawQuery("SELECT * FROM MAPPINGPROFILE", null);
		if (c != null)
		{        		    			
			if (c.getCount() > 0)
			{
				//MAPPING PROFILE AVAILABLE
	       	   c.moveToFirst(); 
	       	   
				strMappingCount = "1";
			}
		}
		if (c != null) c.close();
		db.close();
    }
    
    /**
     * Collects the distinct Misc values of Profile Element badges, trimmed and upper-cased, each
     * followed by ", "; e.g. rows Crew and Field give "CREW, FIELD, ". Because every name ends
     * with the separator, onCreate prefixes ", " and searches for ", NAME, ", which matches whole
     * names only. On error, whatever was gathered so far is returned.
     */
    public String getActiveProfileLevel()
    {
    	String strReturnResult = "";
    	
    	try								
    	{					
    		String strTemp = ""; 
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);

	        Cursor c = db.rawQuery("SELECT DISTINCT Misc FROM BADGES WHERE Type1 = 'Profile' AND Type2 = 'Element'", null);

	        if (c != null) 
	        {
				if  (c.moveToFirst()) 
				{ 
					do
					{  
						strTemp = c.getString(c.getColumnIndex("Misc")).toString().trim().toUpperCase() ;
				
						strReturnResult = strReturnResult + strTemp + ", " ;
					}
					while (c.moveToNext());
				}
			}
    	
			db.close();
    	} 
    	catch (Exception err)
    	{
    		//
    	}
    	
    	return strReturnResult;
    }
    
    /**
     * Fills the header and the list for the level at zero-based intIndex. strParent is the value
     * of the level above, or "-" at the top; it decides which mapping query runs and whether the
     * default crew filter applies.
     */
    private void displayListViewFromCursor(int intIndex, String strParent) 
    {
    	TextView txtInfoProfile = (TextView)findViewById(R.id.txtInfoProfile); 
    	TextView txtInfoStep = (TextView)findViewById(R.id.txtInfoStep);
     	
    	String strProfile = "", strStep = "";
    	
    	if (listValue.size() > 0)
    	{
    		// Requires intIndex < listValue.size() whenever listValue is non-empty.
    		strProfile = listValue.get(intIndex);
    	}
    	
    	String strMisc = listLevel.get(intIndex); 
    	// Quotes doubled for use inside SQL string literals
    	String strMiscSql = strMisc.replace("'", "''");
    	// E.g. intIndex 1 of four levels named Crew gives "Step 2 of 4 - SELECT CREW".
    	strStep = strStep1 + (intIndex + 1) + strStep2 + listLevel.size() + " - " + strStep3 + strMisc.toUpperCase();
    	
    	txtInfoStep.setText(strStep);
    	txtInfoProfile.setText(strProfile); 
    	
        ListView listView1 = (ListView)findViewById(R.id.listView1);
 
        List<String> items = new ArrayList<String>();
        
    	try 
		{						
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);
						
			//QUERY PROFILE
			String strQuery = ""; 
			
			// Without both flags, the unfiltered query in the else branch is used.
			if (strUseKeyList.equals("1") && strMappingCount.equals("1"))
		 	{
		 		if (strParent.equals("-"))
		 		{
					// Top level: only badges that MAPPINGPROFILE lists under parent "-".
					strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "' AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE WHERE strParent = '-')" ;		 					 			
		 		}
		 		else
		 		{
		 			// MAPPINGLEVELNEW names the level above this one; its position in listLevel
		 			// locates the parent's value in prmProfile.
		 			String strParentLevel = getParentLevel(strMisc);
		 			
		 			int idxParentLevel = listLevel.indexOf(strParentLevel);

	 				if (idxParentLevel > -1)
	 				{
		 				// The profile passed in is read as values aligned with listLevel. If the parent level
		 				// is not in listLevel, the strParent passed in is kept.
		 				String[] strTempProfile = prmProfile.split(",");
		 				
		 				strParent = strTempProfile[idxParentLevel];
	 				}
		 			
		 			//Check if parent is exist in db 
		 			String strQueryTemp = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "' AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = '" + strParent.replace("'", "''") + "')" ;		 					 			

		 			Cursor c = db.rawQuery(strQueryTemp,null);
		 			
		 			boolean bFond = false;
		 			if (c != null)
		 			{
		 				if (c.getCount() > 0)
		 				{
		 					bFond = true;
		 				}
		 				c.close();
		 			}
		 			
		 			// The narrowed list is used only if it is non-empty; otherwise every value of
		 			// the level is offered.
		 			if (bFond)
		 			{
		 				strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "' AND BadgeID IN (SELECT DISTINCT strProfile FROM MAPPINGPROFILE MP INNER JOIN BADGES B ON MP.strParent = B.BadgeID WHERE B.Type1='Profile' and B.Type2='Element' AND B.Description = '" + strParent.replace("'", "''") + "')" ;		 					 			
		 			}
		 			else
		 			{
		 				//If parent not in db, get all data profile (BACK TO NORMAL)
		 				strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'";
		 			}
		 		}    		 			 		
		 	}
		 	else
		 	{
				strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND Description NOT LIKE '%~%' and Misc='" + strMiscSql + "'"; 
		 	}

			//Filter by the default crews when there is no parent
			String strAllowCrewForProfile = "";

			// Default crews apply only at the top level, on top of any mapping filter already in
			// strQuery.
			if (strParent.equals("-") || strParent.equals(""))
			{  			
				String strDefaultCrewForProfile = GetOption("DefaultCrewForProfile");

		 		if (!strDefaultCrewForProfile.equals(""))
		 		{
		 			// E.g. the option "C1,C2" becomes " AND BadgeID IN ('C1','C2')", with quotes
		 			// in each name doubled.
		 			String[] partsCrew = strDefaultCrewForProfile.split(",");
		 			
		 			String strCrews = ""; 
		 			for (int i = 0; i < partsCrew.length; i++)
		 			{
		 				if (strCrews.equals(""))
		 				{
		 					strCrews = "'" + partsCrew[i].replace("'", "''") + "'"; 
		 				}
		 				else
		 				{
		 					strCrews = strCrews + ",'" + partsCrew[i].replace("'", "''") + "'"; 
		 				}
		 			}

		    		strAllowCrewForProfile = " AND BadgeID IN (" + strCrews + ")"; 

		    		// The crew clause is kept only when it still returns a row, so an option
		    		// naming no matching badge leaves the list unfiltered.
		    		if (bolProfileCrewExist(strQuery + strAllowCrewForProfile))
		    		{
			    		strQuery = strQuery + strAllowCrewForProfile;
		    		}
		 		} 
			} 			
			
			Cursor c = db.rawQuery(strQuery,null);

			if (c != null) 
			{
				if  (c.moveToFirst()) 
				{ 
					do
					{  
						// Only descriptions are listed; the click handler and the profile string
						// work on description text.
						items.add(c.getString(c.getColumnIndex("Description")).toString());
					}
					while (c.moveToNext());
				}
			}
					
			if (c != null) c.close();
			db.close();
		}
		catch (Exception err) 
		{
			// On error the list is built from the items gathered so far, possibly none.
			Toast.makeText(this, err.toString(), Toast.LENGTH_LONG).show();
		}

		// Android provides us with an pre-defined layout for a single list item, "simple_list_item_single_choice"
    	adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items) 
		{
	        @Override
	        public View getView(final int position, final View convertView, final ViewGroup parent) 
	        {
	            final View view = super.getView(position, convertView, parent);  
	           
	            // Set on every call because rows are recycled.
	            view.setBackgroundResource(R.drawable.list_itemselector); 

	            return view;
	        }
	    };
	    
        // Assign adapter to ListView
        listView1.setAdapter(adapter);

        //check item is clicked
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            { 	 								
 				// The value being replaced is the current one at the changed level, position
 				// intIndexProfileChange - 1 in listValue.
 				String strOldValue = listValue.get(intIndexProfileChange - 1); 
 				String strNewValue = ((TextView) view).getText().toString() ;
 				
 				// Only comma-separated values equal to the old value are swapped.
 				// For example, replacing "A" with "C" in "A,AB" gives "C,AB".
 				strResult = replaceProfileValue(prmProfile, strOldValue, strNewValue);
  				
 				listLevel.clear();

				// The caller receives the whole rewritten profile as "result" and the chosen value
				// alone as "newprofile".
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", strResult);
				returnIntent.putExtra("newprofile", strNewValue);
				setResult(RESULT_OK, returnIntent);     		
				finish();        
            }
        });

        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // Capture Text in EditText
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Filtering changes which rows are shown, so the click handler reads the clicked
                // row's text rather than an index into items.
                adapter.getFilter().filter(cs);   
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
     * Rewrites every comma-separated field equal to strOldValue and joins the fields again with
     * commas.
     */
    private String replaceProfileValue(String strProfile, String strOldValue, String strNewValue)
    {
    	// The limit of -1 keeps trailing empty fields, so "A,B," rejoins with its trailing comma
    	// and the field count is unchanged.
    	String[] parts = strProfile.split(",", -1);
    	for (int i = 0; i < parts.length; i++)
    	{
    		if (parts[i].equals(strOldValue))
    		{
    			parts[i] = strNewValue;
    		}
    	}
    	return TextUtils.join(",", parts);
    }

    /**
     * Runs the given query and reports whether it returns at least one row; any exception gives
     * false.
     */
    public boolean bolProfileCrewExist(String strQueryCrew)
    {
    	boolean bolIsExist = false; 
    	
    	final SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");	
    	String strWorkDate = sdfOrderDate.format(new Date()); 

    	try 
		{					
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);

			//QUERY PROFILE
		 	Cursor c = db.rawQuery(strQueryCrew, null);

			if (c != null)
			{
				if  (c.getCount() > 0) 
				{ 
					bolIsExist = true; 
				}
			}			
			
			db.close();
		} 
		catch (Exception err) 
		{    	
			//
		}    
    	
    	return bolIsExist;
    }
    
    /**
     * Returns strParent from the first MAPPINGLEVELNEW row for the level, or "" when none matches
     * or the query fails. An empty result is not found in listLevel, so the caller keeps its own
     * parent.
     */
    public String getParentLevel(String strProfile)
    {
    	String strReturnResult = "";
    	
    	try 
		{					
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);

			//QUERY PROFILE
		 	Cursor c = db.rawQuery("SELECT DISTINCT strParent FROM MAPPINGLEVELNEW WHERE strLevel = ? ", new String[] { strProfile });

			if (c != null)
			{
				if  (c.moveToFirst()) 
				{ 
					strReturnResult = c.getString(c.getColumnIndex("strParent")).toString();
				}
			}			
			
			db.close();
		} 
		catch (Exception err) 
		{    	
			//
		}  

    	return strReturnResult;
    }

	/**
	 * Summarises today's DATA rows for a badge and scan type as the count, a bar, then each
	 * StartTime followed by "; "; e.g. two scans at 0800 and 1200 give "2|0800; 1200; ". On error,
	 * the count reached so far is returned.
	 */
	public String checkTimeStatus(String strBadgeID, Integer intType)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// WorkDate is matched against today's date in yyyyMMdd form.
		String dtmTodayDate = sdf.format(new Date());

		String strStatus = ""; 
    	int Count = 0; 
    	
    	try 
    	{					
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);
    		
    		//Get today's scans of the badge for the given scan type
    		Cursor c = db.rawQuery("SELECT * FROM DATA WHERE BadgeID = ?"
										          		 + " AND WorkDate = ?"
										          		 + " AND ScanType = " + intType + " ", new String[] { strBadgeID, dtmTodayDate });
    	
    		
    		if (c != null) 
	        {
				if (c.moveToFirst()) 
				{ 
					do
					{  
						strStatus = strStatus + c.getString(c.getColumnIndex("StartTime")) + "; ";  
						Count++; 
					}
					while (c.moveToNext());
				}
			}
			else
			{ 
				strStatus = ""; 
			}

			db.close();
    	} 
    	catch (Exception err)
    	{
    		//
    	}
    	
    	return String.valueOf(Count) + "|" + strStatus; 
	}
	
    /**
     * Returns the Value of the OPTIONS row whose Entry equals the name, or "" when there is no
     * such row or the read fails; callers treat "" as unset.
     */
    public String GetOption(String UseOptionName) 
	{
		String RetVal = "";
		
    	try 
		{					
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			
			SQLiteDatabase db = ProfilePartActivity.this.openOrCreateDatabase(strNewDBPath, android.content.Context.MODE_PRIVATE, null);
											 	
			Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
		  	if (c != null && c.moveToFirst()) 
		  	{
		  		RetVal = c.getString(c.getColumnIndex("Value"));	
		  	}
            
            if (c != null) c.close();
            db.close();
		} 
		catch (Exception err)
		{
			//
		}
		
		return RetVal;
	}
}
