/*
 * Lists the profile ids that have DATADAILY rows for today's local date and opens
 * AddTimeGroupCreditCountActivity for the tapped profile. onCreate reads DefaultLanguage through
 * SetLanguage, then displayListViewFromCursor opens the database, keeps it in mListDb and gives
 * the open cursor to a SimpleCursorAdapter. The database and adapter stay open while the list is
 * shown, until onDestroy passes both to WinFunction.closeList. When the child returns RESULT_OK
 * under request 999, this activity sets RESULT_OK for its own caller but does not finish.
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
import android.provider.BaseColumns;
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

public class AddTimeGroupCreditActivity extends AppCompatActivity {
    Uri MyNotification;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";

    /**
     * Joined with the external storage root to form the database path used by both queries here.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    // NFC
    boolean fromBarcode;
    boolean bInEmployee;

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;

    private List<String> listLevel = new ArrayList<String>();

    private ListView listView;
    private SimpleCursorAdapter adapter;
    /**
     * Kept open after the query because the cursor adapter reads rows lazily while the list is
     * shown; it is released in onDestroy.
     */
    private SQLiteDatabase mListDb;
    EditText inputSearch;

    String[] m_Levels;
    String[] m_ActiveProfile;
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    int m_ContinuousOn;

    /**
     * SimpleCursorAdapter needs an _id column, which the query supplies as an alias; from[i] is
     * bound to to[i].
     */
    final String[] from = new String[]{
            BaseColumns._ID,
            "strProfileID"
    };

    final int[] to = new int[]{
            R.id.txtID,
            R.id.txtProfileID
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_credit);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();

        displayListViewFromCursor();
    }

    /**
     * GetOption returns "" rather than null for a missing row, so equals here never runs on null.
     */
    public void SetLanguage() {
        String strLanguage = GetOption("DefaultLanguage");

        if (strLanguage.equals("2")) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
    protected void onDestroy() {
        // The adapter and database are released before the superclass teardown, after the list no
        // longer needs them.
        WinFunction.closeList(adapter, mListDb);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 matches the request code used when a row is tapped; the result is passed on with an
        // empty intent.
        if (requestCode == 999) {
            if(resultCode == RESULT_OK){
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
            }
        }
    }


    private void displayListViewFromCursor() {

        Cursor c = null;

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            mListDb = db;

            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            // Today's local date as 8 digits, compared as text with DATADAILY.strDate.
            String strOrderDate = sdfOrderDate.format(new Date());

            // DISTINCT over the constant 0 and strProfileID leaves one row per profile, and every
            // row has _id 0.
            String strQuery = "SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY WHERE strDate='" + strOrderDate + "'";

            // If opening or querying throws, c stays null; the adapter then reports no rows and
            // the empty view is shown.
            c = db.rawQuery(strQuery, null);
            if (c != null) {
                c.moveToFirst();
            }

        } catch (Exception e) {
        }

        // Find ListView to populate
        listView = (ListView) findViewById(R.id.listView1);

        listView.setEmptyView(findViewById(R.id.empty));

        // Setup cursor adapter using cursor from last step
        adapter = new SimpleCursorAdapter(this, R.layout.profile_credit, c, from, to, 0) {
        };
        // Attach cursor adapter to the ListView
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Make list clickable
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Get values from selected ListView Item
                TextView txtProfileID =  (TextView) view.findViewById(R.id.txtProfileID);

                // Every row's id is 0, so the profile is read from the row's bound TextView rather
                // than from the id argument.
                String strProfileID = txtProfileID.getText().toString();


                // Start AddTimeGroupCreditCountActivity for Result
                Intent modify_intent = new Intent(getApplicationContext(),
                        AddTimeGroupCreditCountActivity.class);

                // The child activity reads the profile under "EXTRA_PROFILE"; request code 999
                // routes its answer to onActivityResult.
                modify_intent.putExtra("EXTRA_PROFILE", strProfileID);
                startActivityForResult(modify_intent,999);

            }
        });
    }

    /**
     * Returns the Value of the first OPTIONS row with a matching Entry, or "" when no row matches
     * or anything throws.
     */
    public String GetOption (String UseOptionName) {
        String RetVal = "";
        try {
            // Open Database
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            String strQuery = "select * from OPTIONS where Entry=?";

            Cursor c = null;
            try {
                c = db.rawQuery(strQuery, new String[]{UseOptionName});
                if (c != null && c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
                db.close();
            }
        } catch (Exception ex) {
        }
        return RetVal;
    }
}
