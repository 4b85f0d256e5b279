/*
 * Shows the work orders whose date range covers today and whose profile contains the configured
 * crew, lets the user narrow them by typing, and returns the tapped one to the caller. onCreate
 * sets the layout, applies language strings through SetLanguage, and then builds the list. Both of
 * those steps read the OPTIONS table through GetOption, which opens and closes the database on
 * every call. A tap puts the row text in the "result" extra and finishes with RESULT_OK, while the
 * back action finishes with no result set.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.cipherlab.barcode.ReaderManager;
import com.zallalio.barcode.BCRConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListWorkOrder extends AppCompatActivity {
    Uri MyNotification;

    private BCRConfig mBCRConfig;
    private ReaderManager mReaderManager;
    private IntentFilter filter;
    private String mDescription;
    private String mBadge;
    private String mButton;
    private String mType1;
    private String mType2;
    private String mMisc;
    private String mDetails;
    private int mBCRManager;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private boolean mResumed = false;
    private boolean mWriteMode = false;

    private List<String> listLevel         = new ArrayList<String>();
    private List<String> listResult        = new ArrayList<String>();
    private List<String> listValue         = new ArrayList<String>();
    private SimpleCursorAdapter dataAdapter;

    private String strResult;
    private String strUseKeyList = "";
    private String strLastProfile = "";
    private int intLastIndex = 0;
    private String strMappingCount = "";
    private String prmBadgeID = "";
    private String prmProfileID = "";
    private String prmEmployeeName = "";
    private String strSkipLevel         = "";
    private String strSinglePassLevel   = "";
    private String strDefaultProfileSinglePass  = "";

    private String strStep1             = "Step ";
    private String strStep2             = " of ";
    private String strStep3             = "SELECT ";

    private String LastBadge;
    // search
    EditText inputSearch;
    ArrayAdapter<String> adapter;
    boolean bInEmployee;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SetLanguage();

        // Any exception while building the list is dropped, so the screen still opens, possibly
        // with no rows or listeners.
        try{
            displayListViewFromCursor(0, "-");

        } catch (Exception e) {
        }
    }

    /**
     * Only the option value "2" swaps the step strings to Spanish; any other value, or a missing
     * option, leaves the English defaults.
     */
    public void SetLanguage()
    {
        String strLanguage = "";
        strLanguage   = GetOption("DefaultLanguage");
        if (strLanguage.equals("2"))
        {
            strStep1    = "Paso ";
            strStep2    = " de ";
            strStep3    = "SELEC. ";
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
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries today's work orders into a plain string list, binds it to listView1 as a
     * single-choice list, and wires the tap and search handlers. Query failures are swallowed,
     * which leaves the list empty but still wired.
     */
    private void displayListViewFromCursor(int intIndex, String strParent) {
        // crew
        String strCrewSpecificWorkOrder = GetOption("DefaultCrewForProfile");

        TextView txtInfoProfile      = (TextView)findViewById(R.id.txtInfoProfile);
        TextView txtInfoStep      = (TextView)findViewById(R.id.txtInfoStep);

        String strProfileBefore = "";

        String strStep = "SELECT WORK ORDERS";
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);
        final List<String> items = new ArrayList<String>();

        // yyyyMMdd gives fixed-width digit strings, so the text comparisons against strStartDate
        // and strEndDate order the same way the dates do, provided those columns use the same
        // format; both bounds are inclusive.
        SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
        String strOrderDate = sdfOrderDate.format(new Date());

        try {
            // The database sits at an absolute path under the external storage root;
            // openOrCreateDatabase creates a new file there if none exists, in which case the
            // query fails and the error is ignored.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            try {

            String strQuery = "";

            // work orders active today for the crew
            strQuery = "SELECT strWorkOrderID FROM MsWorkOrders";
            strQuery = strQuery + " WHERE ? >= strStartDate AND ? <= strEndDate";
            // The crew option is wrapped in % wildcards, so any profile containing it as a
            // substring matches.
            strQuery = strQuery + " AND strProfile LIKE ?";

            Cursor c = db.rawQuery( strQuery, new String[]{strOrderDate, strOrderDate, "%" + strCrewSpecificWorkOrder + "%"});
            // The nested finally blocks close the cursor before the database, and they still close
            // both when reading a row throws.
            try {

            if (c != null) {
                if  (c.moveToFirst()) {
                    do {
                        String strValue = c.getString(c.getColumnIndex("strWorkOrderID")).toString();
                        items.add(strValue);
                    } while (c.moveToNext());
                }
            }
            } finally {
                if (c != null) c.close();
            }
            } finally {
                db.close();
            }
        }
        catch (Exception e) {
        }

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // User super class to create the View
                View v = super.getView(position, convertView, parent);
                // Each row, whether new or recycled, is given the same background drawable.
                v.setBackgroundResource(R.drawable.list_itemselector);

                return v;
            }
        };

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // The built-in single-choice row is a CheckedTextView, so the row view itself
                // holds the work order ID text.
                TextView txtSelected = (TextView) v;
                strResult = txtSelected.getText().toString();

                Intent returnIntent = new Intent();
                // The caller reads the chosen ID from the "result" extra.
                returnIntent.putExtra("result", strResult);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                ListWorkOrder.this.adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {


            }
        });
    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the given name, or the
     * initial value when no row matches or any error is caught.
     */
    public String GetOption(String UseOptionName)
    {
        String  RetVal      = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            try {

            Cursor c23 = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            try {

            if (c23 != null) {
                if  (c23.moveToFirst()) {
                    RetVal      = c23.getString(c23.getColumnIndex("Value"));
                }
            }
            } finally {
                if (c23 != null) c23.close();
            }
            } finally {
                db.close();
            }

        } catch (Exception e) {
        }

        return RetVal;
    }
}
