/*
 * Lists the distinct profile IDs that have DATADAILY rows for today, read from the same
 * external-storage SQLite file, and opens AddEmployees for the tapped profile. onCreate reads the
 * DefaultLanguage option through GetOption and then builds the list with
 * displayListViewFromCursor. When AddEmployees returns RESULT_OK for request 8, the list is
 * rebuilt. Each rebuild gives the new cursor to a fresh adapter and closes the previous connection
 * held in listDb; onDestroy passes both to WinFunction.closeList. GetOption uses its own
 * short-lived connection, which it closes before returning.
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

public class ListActiveProfileActivity extends AppCompatActivity {

    int m_ContinuousOn, m_ClamDone, m_ClamShellSize;
    String m_Clamshells, m_ActiveProfile[], m_Levels[];
    boolean fromBarcode, bInEmployee;
    private String SDCARDLOCATION =  "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath =  "ADSBelroBex/";
    private String DBFILE =  "ADSBelroBexDB";
    private ListView listView;
    private List<String> listLevel = new ArrayList<String>();
    EditText inputSearch;
    private SimpleCursorAdapter adapter;
    /**
     * The connection behind the current adapter's cursor; it stays open until a rebuild replaces
     * it or the activity is destroyed.
     */
    private SQLiteDatabase listDb;
    Uri MyNotification;
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;

    /**
     * The query gives every row _id 0; the column exists only because SimpleCursorAdapter requires
     * it.
     */
    final String[] from = new String[] { "_id", "strProfileID"};
    final int[] to = new int[] {R.id.txtID, R.id.txtProfileID};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_profile_active);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();
        displayListViewFromCursor();

    }

    public void SetLanguage() {

        // GetOption returns "" rather than null when the option is absent, so this equals call
        // cannot hit a null.
        String strLanguage = GetOption("DefaultLanguage");
        if(strLanguage.equals("2")) {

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

        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // 8 matches the request code passed to startActivityForResult in the row click listener.
        if (requestCode == 8) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                displayListViewFromCursor();
            }
        }
    }

    @Override
    protected void onDestroy() {
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    /**
     * The order of steps matters. The old adapter's cursor is released first, then the old
     * connection is closed, and the new one is stored in listDb. If opening or querying fails, the
     * list shows its empty view and listDb becomes null.
     */
    private void displayListViewFromCursor()
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            // DISTINCT over the constant 0 and strProfileID leaves one row per profile. For
            // example, three of today's rows for profile A and one for B give two list rows.
            String strQuery = "SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY WHERE strDate='"+strOrderDate+"'";
            c = db.rawQuery(strQuery, null);
            if(c!=null){
                c.moveToFirst();
            }
        } catch(Exception e) {
        }

        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));
        if (adapter != null) {
            // changeCursor closes the previous cursor while its database is still open.
            adapter.changeCursor(null);
        }
        // The empty braces make an anonymous subclass with no overrides, so it behaves like a
        // plain SimpleCursorAdapter.
        adapter = new SimpleCursorAdapter(this, R.layout.profile_credit, c, from, to, 0){};
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Safe to close only now, after its cursor was released at the changeCursor call above.
        if (listDb != null) {
            listDb.close();
        }
        listDb = db;

        // A new listener replaces the previous one on every rebuild.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) {
                // The profile ID is read back from the text the adapter bound into the row, not
                // from the cursor.
                TextView txtProfileID = (TextView) view.findViewById(R.id.txtProfileID);
                String strProfileID = txtProfileID.getText().toString();
                Intent modify_intent = new Intent(getApplicationContext(), AddEmployees.class);
                modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
                startActivityForResult(modify_intent, 8);
            }


        });

    }


    /**
     * Returns the Value column of the first OPTIONS row whose Entry matches. It returns "" when no
     * row matches or anything throws. Both the cursor and the connection are closed in finally on
     * every path.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            c = db.rawQuery("select * from OPTIONS where Entry='" + UseOptionName + "'", null);
            if(c!=null && c.moveToFirst()){
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
        } catch(Exception e) {
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return RetVal;

    }





}
