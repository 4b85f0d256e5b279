/*
 * Lists the profile IDs that have a DATADAILY row for today's date with an empty EndScan, and
 * returns the tapped ID to the caller. displayListViewFromCursor keeps both the query's cursor and
 * its database open, because SimpleCursorAdapter reads from the cursor as rows are drawn. The
 * database handle is kept in listDb; a reload releases the previous cursor and the previous
 * listDb, and onDestroy hands the adapter and listDb to WinFunction.closeList. When an activity
 * started with request code 8 returns RESULT_OK, the list is rebuilt. GetOption uses its own
 * short-lived connection.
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

public class ListSelectActiveProfileActivity extends AppCompatActivity   {
    private ListView listView;
    private SimpleCursorAdapter adapter;
    /**
     * Owns the open database that backs the adapter's cursor. It must stay open until a reload
     * replaces it or onDestroy runs.
     */
    private SQLiteDatabase listDb;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();

    /**
     * Maps cursor columns to row views: _id to txtID and strProfileID to txtProfileID. A
     * CursorAdapter needs a column named _id, which the query supplies as the constant 0.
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

    public void SetLanguage() {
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
        // Returning true makes the inflated back menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back action finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and no data.
        if (item.getItemId() == R.id.action_back)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is ignored, so the list keeps what it showed.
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

            // The pattern gives eight digits (year, month, day), compared as text with strDate. A
            // row matches only if strDate is stored in that same form.
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            strOrderDate = sdfOrderDate.format(new Date());

            // Every row gets _id 0, so DISTINCT removes duplicates by profile ID alone, and the
            // ORDER BY does not rank the IDs.
            String strQuery="SELECT DISTINCT 0 as _id, strProfileID " +
                    "FROM DATADAILY " +
                    "WHERE " +
                    "strDate='" + strOrderDate + "'" + " AND EndScan = ''"  +
                    " ORDER BY _id DESC ";
            c = db.rawQuery(strQuery, null);
            if (c != null) {
                // Positions the cursor on its first row before it is handed to the adapter. An
                // empty result leaves the list blank, and the empty view is shown.
                c.moveToFirst();
            }
            // The database stays open while the list's cursor may refill; it is closed on reload and in onDestroy.

        }catch(Exception e) {
            // On failure the cursor is closed and set to null, so the adapter gets no cursor and
            // the empty view shows. db may still be open and is stored in listDb below.
            if (c != null) { c.close(); c = null; }
        }

        listView = (ListView) findViewById(R.id.listView1);
        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));

        // changeCursor closes the previous adapter's cursor before its database is closed a few
        // lines later, keeping cursor-then-database order.
        if (adapter != null) adapter.changeCursor(null);
        adapter = new SimpleCursorAdapter(this,R.layout.profile_credit, c, from, to, 0)
        {

        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The previous connection is closed only after the new adapter has been installed, so no
        // live cursor still points at it.
        if (listDb != null) listDb.close();
        listDb = db;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) {
                // The ID is read from the tapped row's view, because _id is always 0 and so the
                // row id cannot identify the profile.
                TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
                String strProfileID = txtProfileID.getText().toString();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strProfileID);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both the adapter and the database it reads from go to WinFunction.closeList before the
        // activity is torn down.
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    /**
     * Looks up Value for the given Entry in OPTIONS and returns "" if there is no row or anything
     * throws. The inner finally closes the cursor even if reading fails. The database is closed on
     * the normal path, or in the catch if it is still open.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        SQLiteDatabase db = null;

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            // The entry name is bound as a query argument rather than joined into the SQL text.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            try {
            if (c != null ) {
                if  (c.moveToFirst()) { RetVal = c.getString(c.getColumnIndex("Value")); } }
            } finally { if (c != null) c.close(); }
            db.close();
        } catch(Exception e) { if (db != null && db.isOpen()) db.close(); }

        return RetVal;
    }
}
