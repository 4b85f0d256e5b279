/*
 * Lists the profile IDs in MsProfile whose strDate is today's date and returns the tapped ID to
 * the caller. displayListViewFromCursor leaves the query's cursor and database open for the
 * SimpleCursorAdapter that reads from them. The handle is kept in listDb; a reload closes the
 * previous cursor and then the previous database, and onDestroy passes both to
 * WinFunction.closeList. When an activity started with request code 8 returns RESULT_OK, the list
 * is reloaded. GetOption opens and closes its own connection for each lookup.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Context;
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

public class ListSelectProfileActivity extends AppCompatActivity   {

    private ListView listView;
    private SimpleCursorAdapter adapter;
    /**
     * Holds the open database behind the adapter's cursor. It is replaced and closed on reload and
     * handed off in onDestroy.
     */
    private SQLiteDatabase listDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();

    /**
     * _id is needed by the cursor adapter and is always 0 here; strProfileID fills txtProfileID,
     * which the tap handler reads.
     */
    final String[] from = new String[] {"_id", "strProfileID"};
    final int[] to = new int[] { R.id.txtID, R.id.txtProfileID };

    EditText inputSearch;

    String[] m_Levels;
    String[] m_ActiveProfile;
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    int m_ContinuousOn;

    boolean fromBarcode=false;
    boolean bInEmployee=false;

    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    NfcAdapter mNfcAdapter;

    // Creating Intents for NFC operation
    PendingIntent mNfcPendingIntent;

    Uri MyNotification;
    // END NFC Variables


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_profile_active);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Activity portrait mode
        SetLanguage();
        displayListViewFromCursor();
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter and its database together before the superclass tears the activity
        // down.
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    public void SetLanguage() {
        // A missing option or a failed read gives "", so only a stored "2" changes the title and
        // header text.
        if (GetOption("DefaultLanguage").equals("2"))
        {
            TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
            txtInfoProfile.setText("SELEC. PERFIL");
            setTitle("SELEC. PERFIL");


        }

    }

    //Action Bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here without setResult gives the caller RESULT_CANCELED.
        if (item.getItemId() == R.id.action_back)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 8 with RESULT_OK rebuilds the list from a fresh query; other
        // results change nothing.
        if (requestCode == 8) {
            if(resultCode == RESULT_OK){
                displayListViewFromCursor();

            }

        }
    }

    private void displayListViewFromCursor() {
        String strOrderDate;
        Cursor c=null;
        SQLiteDatabase db = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            // Gives an eight-digit year-month-day string that must equal strDate exactly as text
            // for a row to match.
            strOrderDate = sdfOrderDate.format(new Date());

            // Unlike the active-profile query, this one has no EndScan condition. Because the
            // constant _id makes every row's id 0, DISTINCT dedupes on profile ID alone, and the
            // ORDER BY does not rank the IDs.
            String strQuery="SELECT DISTINCT 0 as _id, strProfileID " +
                    "FROM MsProfile WHERE " +
                    "strDate='" + strOrderDate + "'" +
                    " ORDER BY _id DESC";
            c = db.rawQuery(strQuery, null);
            if (c != null) {
                c.moveToFirst();
            }
            // The database stays open while the list's cursor may refill; it is closed on reload and in onDestroy.

        }catch(Exception e) {}

        listView = (ListView) findViewById(R.id.listView1);
        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));

        // changeCursor closes the old adapter's cursor, and only then is the old database closed,
        // so a cursor is never left over a closed connection.
        if (adapter != null) adapter.changeCursor(null);
        adapter = new SimpleCursorAdapter(this,R.layout.profile_credit, c, from, to, 0)
        {

        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (listDb != null) listDb.close();
        // The new connection is kept so that the next reload or onDestroy can close it.
        listDb = db;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) {
                // The profile ID comes from the row's text view, since every row id is 0.
                TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
                String strProfileID = txtProfileID.getText().toString();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strProfileID);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry equals the given name, or "" if there
     * is no row or any exception occurs. finally closes the cursor and then the database in every
     * case.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            if (c != null ) {
                if  (c.moveToFirst()) { RetVal = c.getString(c.getColumnIndex("Value")); } }
        } catch(Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return RetVal;
    }
}
