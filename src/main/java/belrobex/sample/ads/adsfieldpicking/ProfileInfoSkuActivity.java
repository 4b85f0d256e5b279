/*
 * Lists the distinct profile IDs that have rows for today's date in DATACOUNTS or DATADAILY, and
 * opens ProfileInfoSkuDetailActivity for the profile tapped. The list is built once in onCreate
 * from a SQLite file under external storage. The handle and adapter held in fields are closed
 * together in onDestroy. The detail screen is started without asking for a result, so this screen
 * has no result handling. Its options menu only finishes the screen.
 */
package belrobex.sample.ads.adsfieldpicking;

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

public class ProfileInfoSkuActivity extends AppCompatActivity 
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_sku);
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
		// An empty string from GetOption when the option is missing keeps equals from being called
		// on null.
		String strsen = GetOption("DefaultLanguage");
		if(strsen.equals("2"))
		{
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.menu_back, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if (item.getItemId() == R.id.action_back) 
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void displayListViewFromCursor()
	{
		Cursor c = null;
		try
		{
			// The path is the external storage root plus "/ADSBelroBex/ADSBelroBexDB", opened
			// read-write; if the file is missing, the open throws and the empty catch leaves c
			// null.
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
			
			SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
			// The eight-digit yyyyMMdd form must match the stored dtmDate and strDate text exactly
			// for today's rows to be found.
			String strOrderDate = sdfOrderDate.format(new Date());
			
			// Here the inner UNION of the two tables, aliased A, merges the profile IDs first. The
			// outer select then adds the constant _id 0 that SimpleCursorAdapter requires, giving
			// the same two columns the profile_credit row layout binds.
			String strQuery = " SELECT DISTINCT 0 as _id, strProfileID FROM (";
			strQuery += " SELECT DISTINCT strProfileID FROM DATACOUNTS WHERE dtmDate = '" + strOrderDate + "'" ;
			strQuery += " UNION";
			strQuery += " SELECT DISTINCT strProfileID FROM DATADAILY WHERE strDate = '" + strOrderDate + "'" ;
			strQuery += " )A";

			c = db.rawQuery(strQuery, null);
			if (c != null)
			   c.moveToFirst();
		} 
		catch (Exception e) 
		{
		}
		
		// With a null cursor, or none of today's rows, the list shows the empty view.
		listView = (ListView) findViewById( R.id.listView1 );
		listView.setEmptyView(findViewById(R.id.empty));
		
		// The adapter binds _id to txtID and strProfileID to txtProfileID. Flag 0 means it does
		// not watch the database, so rows added later appear only when the screen is recreated.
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
				// The profile is taken from the row's text view because every row has the same _id
				// of 0.
				TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
				String strProfileID = txtProfileID.getText().toString();
				
				Intent modify_intent = new Intent(getApplicationContext(), ProfileInfoSkuDetailActivity.class);
				modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
				// startActivity is used, not startActivityForResult, so nothing comes back from
				// the detail screen.
				startActivity(modify_intent);
			}
		});
	}

	/**
	 * Opens and closes its own handle, separate from the db field. It returns the Value of the
	 * first OPTIONS row whose Entry matches the argument, or "" on no match or any exception.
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
