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

// ///////////////////////////////////////////////////////////////
// Class : MoveEmployeesActivity
// Desc : Lists today's open profiles; selecting one opens its detail screen
// ///////////////////////////////////////////////////////////////
public class MoveEmployeesActivity extends AppCompatActivity {
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;
    Uri MyNotification;
    EditText inputSearch;
    // storage locations
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    // string variable that contains the Database path and name of the database
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /*
     * List view and cursor adapter used by displayListViewFromCursor()
     */
    private ListView listView;
    private SimpleCursorAdapter adapter;
    private SQLiteDatabase listDb;
    // setup array to contain the profile levels
    private List<String> listLevel = new ArrayList<String>();
    // Option Values
    String[] m_Levels;
    int m_ContinuousOn;
    int m_ClamShellSize;
    int m_ClamDone;
    String m_Clamshells;
    String prmSource;
    boolean bInEmployee;
    String[] m_ActiveProfile;

    boolean fromBarcode;

    /*
     * Specify the columns we want to display in the result
     */
    final String[] from = new String[] { "_id", "strProfileID" };
    /*
     * And the corresponding resource id's These should be in the same order as
     * the from array
     */
    final int[] to = new int[] { R.id.txtID, R.id.txtProfileID };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_employees);

        // The screen is locked to portrait before the list is built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set Language
        SetLanguage();

        prmSource = getIntent().getStringExtra("EXTRA_SOURCE");

        // populate the listview
        displayListViewFromCursor();

    }

    // ///////////////////////////////////////////////////////////////
    // Function : MoveEmployeesActivity - SetLanguage()
    // Desc : Sets the screen caption
    // ///////////////////////////////////////////////////////////////
    public void SetLanguage() {
        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        txtInfoProfile.setText("SELECT PROFILE");

        GetOption("DefaultLanguage").equals("2");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item closes this screen.
        int id = item.getItemId();
        switch (id) {
        case R.id.action_back:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 is the one used when opening the detail screen. The list is reloaded only
        // when that screen returns RESULT_OK.
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                // redraw profile list
                displayListViewFromCursor();
            }
        }
    }

    @Override
    protected void onDestroy() {
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    // ///////////////////////////////////////////////////////////////
    // Function : MoveEmployeesActivity - displayListViewFromCursor()
    // Desc : Loads today's open profiles into the list view
    // ///////////////////////////////////////////////////////////////
    private void displayListViewFromCursor() {
        Cursor c = null;
        SQLiteDatabase db = null;

        try {
            /* initiate database */
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            // The day key is yyyyMMdd, the same format as strDate in both tables.
            String strOrderDate = sdfOrderDate.format(new Date());
            // The first part lists today's MsProfile entries that still have an open DATADAILY
            // row, where EndScan is empty. The second part adds open DATADAILY rows with a
            // non-empty strSinglePass. UNION ALL keeps a profile twice if it matches both parts.
            String strQuery = "SELECT DISTINCT 0 as _id, strProfileID FROM MsProfile WHERE strDate='"
                    + strOrderDate + "' ";
            strQuery += " AND strProfileID IN (SELECT DISTINCT strProfileID FROM DATADAILY WHERE strDate='" + strOrderDate + "' AND EndScan = '') ";
            strQuery += " UNION ALL ";
            strQuery += " SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY WHERE strDate='" + strOrderDate + "' AND EndScan = '' AND strSinglePass <> '' ";
            // Every row has _id 0, which the cursor adapter requires as a column name. Because of
            // that, this ordering keeps the query order and item ids are not unique.
            strQuery += " ORDER BY _id DESC";
            // query for the result set
            c = db.rawQuery(strQuery, null);

            if (c != null) {
                // If the query throws, c stays null, the adapter gets no cursor, and the empty
                // view is shown.
                c.moveToFirst();
            }

        } catch (Exception ex) {
            // errors are ignored, the list stays empty
        }

        // Get List View from layout xml, then make it aware of the empty view
        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));

        /*
         * Anonymous subclass of SimpleCursorAdapter that binds the cursor
         * columns to the row views.
         */
        if (adapter != null) adapter.changeCursor(null);
        adapter = new SimpleCursorAdapter(
                // Get the context associated with this ListView
                this,
                // points to the XML for a list item
                R.layout.profile_credit,
                // pass in the cursor to bind to this list view
                c,
                // Array of cursor columns to bind to UI
                from,
                // parallel int array of the ui elements to bind cursor columns
                // to
                to,
                // no flags
                0) {

        };

        // assign adapter to the ListView
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The database stays open while the list's cursor may refill; it is closed on reload and in onDestroy.
        if (listDb != null) listDb.close();
        listDb = db;

        /*
         * when a list view's item is clicked, the AdapterView.OnItemClickListener
         * listener is called
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> listView, View view, int position, long viewId) {
                /* get the profile value */
                TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
                // The profile ID is read from the bound row view, not from the cursor.
                String strProfileID = txtProfileID.getText().toString();

                /* Start of Profile Detail Entry */
                Intent modify_intent = new Intent(getApplicationContext(), MoveEmployeesDetailActivity.class);
                modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
                // EXTRA_SOURCE is passed on exactly as this screen received it, null included.
                modify_intent.putExtra("EXTRA_SOURCE", prmSource);
                startActivityForResult(modify_intent, 8);

            }
        });
    }

    // ///////////////////////////////////////////////////////////////
    // Function : MoveEmployeesActivity - GetOption(String UseOptionName)
    // Return : the option value, or "" if not found
    // ///////////////////////////////////////////////////////////////
    public String GetOption(String UseOptionName) {

        // This is "" when the option row is missing or on any error.
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            c = db.rawQuery("select * from OPTIONS where Entry='" + UseOptionName + "'", null);
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
                c.close();
            }
            db.close();

        } catch (Exception ex) {
            // errors are ignored, "" is returned
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return RetVal;

    }

}
