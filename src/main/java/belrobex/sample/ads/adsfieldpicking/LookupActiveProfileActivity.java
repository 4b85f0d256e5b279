/*
 * Lists the distinct profiles that have DATADAILY rows dated today and returns the tapped profile
 * ID to the caller. The list is bound through a SimpleCursorAdapter over a cursor whose database
 * is kept open in listDb for the activity's life. That database and the adapter are handed to
 * WinFunction.closeList in onDestroy. SetLanguage reads the language option through GetOption, and
 * the back action finishes without setting a result.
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

public class LookupActiveProfileActivity extends AppCompatActivity {
    Uri MyNotification;

    private SimpleCursorAdapter adapter;
    private SQLiteDatabase listDb;
    private ListView listView;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();

    boolean bInEmployee;

    EditText inputSearch;
    boolean fromBarcode;

    // clamshell
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    String m_Levels[];
    String m_ActiveProfile[];
    int m_ContinuousOn;

    // nfc
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;

    final String[] from;
    final int[] to;

    /**
     * Maps the _id and strProfileID cursor columns onto the row's txtID and txtProfileID views;
     * SimpleCursorAdapter needs an _id column in the cursor.
     */
    public LookupActiveProfileActivity() {
        from = new String[]{ "_id", "strProfileID"};
        to = new int[]{ R.id.txtID, R.id.txtProfileID} ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list_profile_active);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();

        displayListViewFromCursor();

    }

    public void SetLanguage()
    {
        String strLanguage = "";
        strLanguage   = GetOption("DefaultLanguage");
        if (strLanguage.equals("2"))
        {
        }
    }

    //back to previous activity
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onDestroy() {
        // Hands the list adapter and the database kept open for its cursor to
        // WinFunction.closeList before the activity is torn down.
        WinFunction.closeList(adapter, listDb);
        super.onDestroy();
    }

    /**
     * Queries today's profiles and binds them to listView1 with an empty-view fallback. If opening
     * or querying fails, the cursor stays null and the adapter has no rows, so the empty view
     * appears.
     */
    private void displayListViewFromCursor(){
        Cursor c = null;
        SQLiteDatabase db = null;
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            String strQuery = "";

            // profiles with daily data for today
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new Date());
            // DISTINCT applies to both columns, but _id is the constant 0, so each profile appears
            // once. Because every row shares id 0, the tap handler reads the profile from the
            // row's view.
            strQuery = "SELECT DISTINCT 0 as _id, strProfileID FROM DATADAILY";
            // The formatter yields only eight digits, so the date can sit inside the quotes
            // directly; it must match strDate's stored format exactly.
            strQuery = strQuery + " WHERE strDate='" + strOrderDate + "'";

            c = db.rawQuery(strQuery, null);

            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception e) {
        }
        // The database stays open while the list's cursor may refill; it is closed in onDestroy.
        listDb = db;

        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty ));

        // Flag 0 turns off automatic requery, so the list shows the cursor's rows as they were
        // when it was created.
        adapter = new SimpleCursorAdapter(this, R.layout.profile_credit, c, from,
                to, 0) {
        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view,
                                    int position, long viewId) {

                // Each profile_credit row carries its profile ID in txtProfileID, and that text
                // becomes the "result" extra.
                TextView txtProfileID   = (TextView) view.findViewById(R.id.txtProfileID);
                String strProfileID     = txtProfileID.getText().toString();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strProfileID);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });
    }

    /**
     * Returns the first matching OPTIONS Value, or the initial value. The finally block closes the
     * cursor and then the database whether the query succeeded, threw or found nothing.
     */
    public String GetOption(String UseOptionName)
    {
        String  RetVal      = "";
        SQLiteDatabase db = null;
        Cursor c23 = null;

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            c23 = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

            if (c23 != null) {
                if  (c23.moveToFirst()) {
                    RetVal      = c23.getString(c23.getColumnIndex("Value"));
                }
            }

        } catch (Exception e) {
        } finally {
            if (c23 != null) {
                c23.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return RetVal;
    }

}
