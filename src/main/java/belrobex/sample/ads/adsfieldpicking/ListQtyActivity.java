/*
 * Shows the distinct strCounts values from the MsCounts table as a single-choice list and returns
 * the tapped value to the calling activity. onCreate applies the language option, clears the
 * working lists and strResult, then builds the list. GetOption and displayListViewFromCursor each
 * open the database file under external storage, read from it, and close it in a finally block, so
 * no connection stays open after onCreate. A tap puts the row's text into the result intent under
 * "result" with RESULT_OK and finishes the activity.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.util.ArrayList;
import java.util.List;

public class ListQtyActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended to the external storage directory to form the database path
     * that both queries open.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private String mDetails, mDescription, strResult, mMisc, mType1,mType2 , mButton;
    private String mBadge,LastBadge;
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    private SimpleCursorAdapter dataAdapter;

    String[] m_Levels;
    String[] m_ActiveProfile;
    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    int m_ContinuousOn;
    private ReaderManager mReaderManager;
    boolean fromBarcode=false;
    boolean bInEmployee=false;

    private IntentFilter filter;
    private BCRConfig mBCRConfig;
    private int mBCRManager;
    private boolean mResumed = false;
    private boolean mWriteMode = false;
    NfcAdapter mNfcAdapter;

    // Creating Intents for NFC operation
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    IntentFilter[] mNdefExchangeFilters;
    Uri MyNotification;
    // END NFC Variables

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_qty);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Activity portrait mode
        // SetLanguage opens and closes its own connection before the list query opens another one.
        SetLanguage();
        listLevel.clear();
        listResult.clear();
        listValue.clear();
        // Reset to empty so that the tap handler's concatenation gives exactly the tapped row's
        // text; the activity finishes after the first tap, so nothing is ever appended twice.
        strResult = "";
        displayListViewFromCursor();
    }

    public void SetLanguage() {
        // GetOption returns "" when the entry is missing or any exception occurs, so only a stored
        // value of exactly "2" replaces the layout's default title.
        if (GetOption("DefaultLanguage").equals("2"))
        {
            setTitle(getResources().getString(R.string.countscreen_spa_selectcount));
            TextView txtTitle = (TextView) findViewById(R.id.txtInfoQty);
            txtTitle.setText(getResources().getString(R.string.countscreen_spa_selectcount));

        }
    }

    /**
     * Reads the Value column of the first OPTIONS row whose Entry equals the given name, binding
     * the name as a query argument. Returns "" when there is no row or when anything throws,
     * because the catch swallows the error. The cursor and then the database are closed in finally
     * whether or not the read succeeded.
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
        } catch(Exception e) {}
        finally
        {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return RetVal;
    }

    /**
     * Copies every strCounts value into memory and closes the database before building the
     * adapter, so the list holds no cursor. If the query fails partway, the list shows only the
     * rows read so far, or none.
     */
    private void displayListViewFromCursor() {

        final ListView listView1 = (ListView) findViewById(R.id.listView1);

        List<String> items = new ArrayList<String>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            // DISTINCT collapses repeated values. There is no ORDER BY, so the rows come in
            // whatever order SQLite returns them.
            c = db.rawQuery("SELECT DISTINCT strCounts FROM MsCounts ", null);

            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String strCounts = c.getString(c.getColumnIndex("strCounts")).toString();
                        items.add(strCounts);
                    }
                    while (c.moveToNext());
                }
            }
        }catch(Exception e)
        {
        }
        finally
        {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        // This local adapter is built over the in-memory items. Its getView keeps the framework's
        // row and only swaps in the list_itemselector background.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, items)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                // change the appearance
                view.setBackgroundResource(R.drawable.list_itemselector);

                return view;
            }

        };


        listView1.setAdapter(dataAdapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast works because the root of the single-choice row layout is a
                // CheckedTextView.
                strResult = strResult + ((TextView) view).getText();

                listLevel.clear();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strResult);
                // The result must be set before finish so the caller receives it in
                // onActivityResult.
                setResult(Activity.RESULT_OK,returnIntent);

                finish(); // close the activity

            }
        });


    }

}
