/*
 * Lists the profile IDs that have rows for today's date in DATADAILY or DATACOUNTS, read from a
 * SQLite file under external storage, and opens ProfileCreditCountActivity for the profile the
 * user taps. onCreate builds the list once. The database handle and adapter kept in fields are
 * released together through WinFunction.closeList in onDestroy. When the count screen ends with
 * RESULT_OK under request code 999, this screen sets its own OK result. The options menu either
 * finishes the screen or logs a click and opens ProfileCreditCorrectionActivity.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileCreditActivity extends AppCompatActivity 
{
	NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    int m_ClamShellSize;
    String m_Clamshells;
    String[] m_ActiveProfile;
    int m_ClamDone;
    int m_ContinuousOn;
    String[] m_Levels;
    EditText inputSearch;
    Uri MyNotification;
    boolean fromBarcode;
    boolean bInEmployee;
    
	private String SDCARDLOCATION = "/storage/sdcard1/";
	private String ONBOARDLOCATION = "/storage/sdcard0/";
	private String DBPath = "ADSBelroBex/";
	private String DBFILE = "ADSBelroBexDB";
	private ListView listView;
	private SimpleCursorAdapter adapter;
	private SQLiteDatabase db;
	private List<String> listLevel = new ArrayList<String>();
	final String[] from = new String[] {"_id", "strProfileID"};
	final int[] to = new int[] {R.id.txtID, R.id.txtProfileID};
	ActivityLog objActivityLog;
	
	/**
	 * ActivityLog is created here, before onCreate runs, so it is ready when the correction menu
	 * item logs its click.
	 */
	public ProfileCreditActivity() 
	{
	      super();
	      objActivityLog = new ActivityLog(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_credit);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		SetLanguage();
		
		displayListViewFromCursor();
	}
	
	@Override
	protected void onDestroy() 
	{
		WinFunction.closeList(adapter, db);
		super.onDestroy();
	}
	
	public void SetLanguage()
	{
		// GetOption returns an empty string when the option row is missing or the read fails, so
		// equals is never called on null.
		String strsen = GetOption("DefaultLanguage");
		if(strsen.equals("2"))
		{
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.menu_profile_credit, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		int id = item.getItemId();
		
		if (id == R.id.action_back) 
		{
			finish();
			return true;
		}
		else if (id == R.id.action_correction) 
		{
			objActivityLog.insert("Profile Credit Correction Click");
			Intent i = new Intent(ProfileCreditActivity.this, ProfileCreditCorrectionActivity.class);
			startActivity(i);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
        // 999 is the request code passed to startActivityForResult in the list's click handler.
        if (requestCode == 999) 
        {
            if (resultCode == Activity.RESULT_OK) 
            {
            	Intent returnIntent = new Intent();
                // The returned intent carries no extras; only the OK status is passed back to
                // whichever screen started this one.
                setResult(RESULT_OK, returnIntent);  
            }
        }
    }
	
	private void displayListViewFromCursor()
	{
		Cursor c = null;
		try
		{
			// The path is the external storage root plus "/ADSBelroBex/ADSBelroBexDB".
			// OPEN_READWRITE without a create flag expects the file to exist already; a failure
			// here lands in the empty catch below.
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
			
			SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
			// The date is formatted as an eight-digit year, month and day string, which must match
			// the text stored in DATADAILY.strDate and DATACOUNTS.dtmDate.
			String strOrderDate = sdfOrderDate.format(new Date());
			
			// SimpleCursorAdapter requires a column named _id, so every row gets the constant 0.
			// UNION already drops duplicate profile IDs found in both tables, and the outer
			// DISTINCT keeps one row per profile.
			String strQuery = " SELECT DISTINCT * FROM (";
			strQuery += "SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY WHERE strDate='" + strOrderDate + "'";
			strQuery += " UNION ";
			strQuery += " SELECT DISTINCT 0 as _id, strProfileID FROM DATACOUNTS WHERE dtmDate='" + strOrderDate + "' ";
			strQuery += " )";

			// If opening or querying throws, c stays null and the adapter below is built with no
			// cursor, so the list shows its empty view.
			c = db.rawQuery(strQuery, null);
			if (c != null)
			   c.moveToFirst();
		} 
		catch (Exception e) 
		{
		}
		
		listView = (ListView) findViewById( R.id.listView1 );
		listView.setEmptyView(findViewById(R.id.empty));
		
		// The from and to arrays bind _id to txtID and strProfileID to txtProfileID in the
		// profile_credit row layout. Flag 0 registers no content observer, so the list only
		// changes when it is rebuilt.
		adapter = new SimpleCursorAdapter(
							this,
							R.layout.profile_credit,
							c,
							from,
							to,
							0)
		{};
		
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) 
			{
				// The profile is read from the row's text view because every row's _id is 0 and
				// cannot tell the rows apart.
				TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
				String strProfileID = txtProfileID.getText().toString();
				
				Intent modify_intent = new Intent(getApplicationContext(), ProfileCreditCountActivity.class);
				modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
				startActivityForResult(modify_intent, 999);
			}
		});
	}

	/**
	 * Opens its own database handle, separate from the db field, and returns the Value column of
	 * the first OPTIONS row whose Entry equals the argument. It closes the cursor and the handle
	 * before returning. No match or any exception leaves the result as "".
	 */
	public String GetOption(String UseOptionName)
	{
		String RetVal = "";

		//Fetch the options
		try
		{
			SQLiteDatabase db;
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
			db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
		
			Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
			if (c != null ) 
			{
				if  (c.moveToFirst()) 
				{
					RetVal =  c.getString(c.getColumnIndex("Value"));
				}
				c.close();
			}
			db.close();
		}
		catch (Exception e) 
		{
		}
		return RetVal;
	}
}
