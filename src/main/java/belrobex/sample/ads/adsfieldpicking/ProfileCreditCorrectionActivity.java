/*
 * Shows the same profile list as the daily credit screen, but for a date the user picks, and opens
 * ProfileCreditCountCorrectionActivity for the profile tapped. onCreate only wires the date
 * button, so no list appears until a date is chosen. Each date choice stores three formats of that
 * date in fields and rebuilds the list. The click handler reads those fields. One database handle
 * opened on the first rebuild is reused for later dates and is closed with the adapter in
 * onDestroy. A RESULT_OK from the count screen under request code 999 is passed up as this
 * screen's result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProfileCreditCorrectionActivity extends AppCompatActivity 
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
	private ImageButton btnDate;
	private DatePickerDialog datePickerDialog;
	private SimpleDateFormat dateFormatter;
	private SimpleDateFormat dateFormatter2;
	private SimpleDateFormat dateFormatter3;
	private TextView txtDate;
    /**
     * Holds the picked date as yyyyMMdd. It is used in the list query and sent as
     * EXTRA_ORDER_DATE, and it is null until the first date is set.
     */
    private String strOrderDate;
    /**
     * Holds the picked date as yyyy-MM-dd. It is only passed on as EXTRA_POST_MARC_DATE.
     */
    private String strPostMarcDate;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_credit_correction);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initScreen();
		SetLanguage();
	}
	
	@Override
	protected void onDestroy()
	{
		WinFunction.closeList(adapter, db);
		super.onDestroy();
	}
	
	private void initScreen()
	{
		// Locale.US keeps the month, day and year as ASCII digits on any device locale. One day
		// yields MM/dd/yyyy for display, yyyyMMdd for queries and yyyy-MM-dd for the extra.
		dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		dateFormatter2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
		dateFormatter3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		txtDate = (TextView) findViewById(R.id.txtDate);
		btnDate = (ImageButton) findViewById(R.id.btnDate);
		btnDate.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				showDateDialog();
			}
		});
	}
	
	public void SetLanguage()
	{
		String strsen = GetOption("DefaultLanguage");
		if(strsen.equals("2"))
		{
		}
	}
	
	private void showDateDialog()
	{
		//Get the date
		Calendar newCalendar = Calendar.getInstance();
		
	    datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() 
	    {
	        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
	        {
	        	Calendar newDate = Calendar.getInstance();
	            // The picker's monthOfYear is zero-based, as Calendar.set expects, so it is passed
	            // straight through. The time of day left over from now is dropped by all three
	            // formats.
	            newDate.set(year, monthOfYear, dayOfMonth);
	            txtDate.setText("" + dateFormatter.format(newDate.getTime()));
	            strOrderDate = dateFormatter2.format(newDate.getTime());
	            strPostMarcDate = dateFormatter3.format(newDate.getTime());
	            // The list is rebuilt only after all three date fields are set, because the query
	            // and the click handler read them.
	            displayListViewFromCursor();
	        }

	    },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
	    
	    datePickerDialog.show();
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
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
        // 999 matches the request code used when a profile is tapped. The empty intent sends back
        // only the OK status.
        if (requestCode == 999) 
        {
            if (resultCode == Activity.RESULT_OK) 
            {
            	Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);  
            }
        }
    }
	
	private void displayListViewFromCursor()
	{
		Cursor c = null;
		try
		{
			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE; 
			// The handle is opened only on the first rebuild and then reused for each later date.
			if (db == null)
				db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
			
			SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
			
			String strQuery = " SELECT DISTINCT * FROM (";
			// The query uses the strOrderDate field set in onDateSet, not a freshly formatted
			// date. Constant _id 0 satisfies the adapter's _id column, and UNION merges profiles
			// found in both tables.
			strQuery += "SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY WHERE strDate='" + strOrderDate + "'";
			strQuery += " UNION ";
			strQuery += " SELECT DISTINCT 0 as _id, strProfileID FROM DATACOUNTS WHERE dtmDate='" + strOrderDate + "' ";
			strQuery += " )";

			// A query failure leaves c null, so the new adapter has no rows and the empty view
			// shows.
			c = db.rawQuery(strQuery, null);
			if (c != null)
			   c.moveToFirst();
		} 
		catch (Exception e) 
		{
		}
		
		listView = (ListView) findViewById( R.id.listView1 );
		listView.setEmptyView(findViewById(R.id.empty));
		
		// changeCursor(null) closes the cursor left from the previous date before a new adapter
		// replaces it.
		if (adapter != null)
			adapter.changeCursor(null);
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

		// The profile comes from the row's text view because every row's _id is 0.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) 
			{
				TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
				String strProfileID = txtProfileID.getText().toString();
				
				Intent modify_intent = new Intent(getApplicationContext(), ProfileCreditCountCorrectionActivity.class);
				modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
				// EXTRA_DATE carries the displayed MM/dd/yyyy text, trimmed. The other two extras
				// carry the same day in the two stored formats.
				modify_intent.putExtra("EXTRA_DATE", txtDate.getText().toString().trim());
				modify_intent.putExtra("EXTRA_ORDER_DATE", strOrderDate);
				modify_intent.putExtra("EXTRA_POST_MARC_DATE", strPostMarcDate);
				
				startActivityForResult(modify_intent, 999);
			}
		});
	}

	/**
	 * Uses a separate, short-lived database handle. It returns the Value of the first OPTIONS row
	 * matching the entry name, or "" when no row matches or any step throws.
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
