/*
 * Lists today's work orders whose profile field contains the DefaultCrewForProfile option, read
 * from the SQLite file under external storage. onCreate applies the language option and then
 * builds the list. Tapping a row looks up that order's comma separated profile IDs and turns each
 * into its BADGES description. It then opens MoveWorkOrderEmployeesDetailActivity with the joined
 * descriptions as EXTRA_PROFILE, and a RESULT_OK return under request code 8 rebuilds the list.
 * The list's cursor and its database live in adapter and listDb across rebuilds, while each lookup
 * helper opens and closes its own connection.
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

public class MoveWorkOrderEmployeesActivity extends AppCompatActivity {
    private SimpleCursorAdapter adapter;
    private ListView listView;
    /**
     * Database the adapter's cursor reads from; it must stay open while that cursor is in use, so
     * it is swapped and closed together with the cursor in displayListViewFromCursor and handed to
     * WinFunction.closeList in onDestroy.
     */
    private SQLiteDatabase listDb;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    EditText inputSearch;
    private List<String> listLevel = new ArrayList<String>();
    String[] m_ActiveProfile;
    String[] m_Levels;
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ContinuousOn;
    int m_ClamDone;

    boolean fromBarcode;
    boolean bInEmployee;
    Uri MyNotification;

    /**
     * Binds _id to txtID and strWorkOrderID to txtProfileID, so txtProfileID shows the work order
     * ID that the click handler reads back.
     */
    final String[] from = new String[] { "_id", "strWorkOrderID" };
    final int[] to = new int[] { R.id.txtID, R.id.txtProfileID };

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;
    IntentFilter[] mWriteTagFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_employees);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();

        displayListViewFromCursor();
    }

    @Override
    protected void onDestroy() {
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    public void SetLanguage() {
        String strDefaultLanguage = GetOption("DefaultLanguage");
        // Only the value "2" switches the header and title to the Spanish text; any other value,
        // including "" for a missing option or a failed read, keeps the layout's labels.
        if (strDefaultLanguage.equals("2")) {
            ((TextView) findViewById(R.id.txtInfoProfile)).setText("SELEC. PERFIL");
            setTitle("SELEC. PERFIL");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload the list when the detail screen returns successfully
        if(requestCode == 8)
        {
            if (resultCode == AppCompatActivity.RESULT_OK){
                displayListViewFromCursor();
            }
        }
    }

    private void displayListViewFromCursor() {
        // Get today's work orders for the default crew
        String strCrewSpecificWorkOrder = GetOption("DefaultCrewForProfile");
        Cursor myCursor = null;
        // The old cursor and database are kept so they can be closed after the new adapter is set;
        // closing them first would leave the list drawing from a closed cursor.
        Cursor oldCursor = (adapter != null) ? adapter.getCursor() : null;
        SQLiteDatabase oldDb = listDb;
        listDb = null;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            listDb = db;

            final SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            // yyyyMMdd is a fixed eight digit string, so the text comparisons with strStartDate
            // and strEndDate order the same way as the dates when those columns use the same
            // format.
            String strOrderDate = sdfOrderDate.format(new Date());
            // Every row gets _id 0 only because SimpleCursorAdapter needs an _id column; the row's
            // real key is strWorkOrderID.
            String strQuery = "SELECT 0 as _id, strWorkOrderID FROM MsWorkOrders WHERE '" + strOrderDate + "' >= strStartDate AND '" + strOrderDate + "' <= strEndDate AND strProfile LIKE ?";
            // Wrapping the crew option in % matches it anywhere inside strProfile; an empty option
            // gives "%%", which matches every row with a non-null profile.
            myCursor = db.rawQuery(strQuery, new String[] { "%" + strCrewSpecificWorkOrder + "%" });
            if(myCursor != null)
            {
                myCursor.moveToFirst();
            }
            // The database stays open while the adapter's cursor may still refill its window.
        }
        catch (Exception e)
        {

        }

        // create the adapter using the cursor pointing to the desired data
        //as well as the layout information
        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));

        // If the open or the query throws, myCursor is still null here, so the adapter has no rows
        // and the list's empty view shows.
        adapter = new SimpleCursorAdapter(this, R.layout.profile_credit, myCursor, from, to, 0)
        {
        };

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (oldCursor != null) {
            oldCursor.close();
        }
        if (oldDb != null) {
            oldDb.close();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
                String strResult = txtProfileID.getText().toString();
                String strProfile = "";
                String strProfileID;
                String strProfileDesc;
                // Build a comma separated list of profile descriptions for the work order
                String partsProfile[] = GetProfileIDForWorkOrder(strResult).split(",");
                for (int i=0;i<partsProfile.length;i++) {
                    strProfileID = partsProfile[i];
                    strProfileDesc = GetProfileDescription(strProfileID);
                    // An empty description met while the result is still empty is replaced by the
                    // next one, so the joined string never starts with a comma.
                    if (strProfile.equals("") == true)
                    {
                        strProfile = strProfileDesc;
                    }
                    else
                    {
                        strProfile = strProfile + "," + strProfileDesc;
                    }
                }

                Intent modify_intent = new Intent(getApplicationContext(), MoveWorkOrderEmployeesDetailActivity.class);
                modify_intent.putExtra("EXTRA_PROFILE", strProfile);
                startActivityForResult(modify_intent, 8);
            }
        });
    }

    /**
     * Returns the Description of the first matching Profile/Element badge, or "" when none matches
     * or any step throws; it uses its own connection and leaves listDb alone.
     */
    public String GetProfileDescription(String strProfileID) {
        String RetVal = "";
        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor myCursor = db.rawQuery("SELECT DISTINCT Description FROM BADGES " +
                    "WHERE Type1='Profile' and Type2='Element' " +
                    "AND BadgeID = ?", new String[] { strProfileID });
            if(myCursor != null)
            {
                if (myCursor.moveToFirst()) {
                    RetVal = myCursor.getString(myCursor.getColumnIndex("Description"));
                }
                myCursor.close();
            }
        }
        catch(Exception e)
        {
        }
        finally
        {
            if (db != null) {
                db.close();
            }
        }
        return RetVal;
    }

    /**
     * Returns strProfile from the first row for this work order, or "" when the order is missing
     * or the query fails.
     */
    public String GetProfileIDForWorkOrder(String strWorkOrderID) {
        String RetVal = "";
        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor myCursor = db.rawQuery("SELECT DISTINCT strProfile FROM MsWorkOrders " +
                    "WHERE strWorkOrderID = ? ", new String[] { strWorkOrderID });
            if(myCursor != null)
            {
                if (myCursor.moveToFirst()) {
                    RetVal = myCursor.getString(myCursor.getColumnIndex("strProfile"));
                }
                myCursor.close();
            }
        }
        catch(Exception e)
        {
        }
        finally
        {
            if (db != null) {
                db.close();
            }
        }
        return RetVal;
    }

    /**
     * Returns Value from the first OPTIONS row whose Entry matches, or "" for a missing entry or
     * any failure, which callers treat like an unset option.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            Cursor myCursor = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if(myCursor != null)
            {
                if (myCursor.moveToFirst()) {
                    RetVal = myCursor.getString(myCursor.getColumnIndex("Value"));
                }
                myCursor.close();
            }

        }
        catch(Exception e)
        {
        }
        finally
        {
            if (db != null) {
                db.close();
            }
        }
        return RetVal;
    }
}
