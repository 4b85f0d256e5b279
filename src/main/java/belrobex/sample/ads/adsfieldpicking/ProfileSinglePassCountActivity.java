/*
 * Lets the user pick one single-pass profile from a list and returns its text to the calling
 * activity. onCreate first sets the step labels' language from the OPTIONS table through
 * GetOption. It then builds the list from the BADGES table of a SQLite file under external
 * storage. Each database read opens the file, queries it and closes it again, so the reads share
 * no connection. Typing in the search box filters the list, and tapping a row finishes with
 * RESULT_OK and the row's text under the "result" extra.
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
import android.view.MenuInflater;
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

import java.util.ArrayList;
import java.util.List;

public class ProfileSinglePassCountActivity extends AppCompatActivity {


    /**
     * Holds the description of the tapped row; it is set just before the result Intent is built.
     */
    private String strResult;

    //region Global Declarations

    private String SDCARDLOCATION="/storage/sdcard1/";//External
    private String ONBOARDLOCATION="/storage/sdcard0/";//On Board

    /**
     * Both reads append these to the external storage directory, giving
     * <external>/ADSBelroBex/ADSBelroBexDB.
     */
    private String DBPath="ADSBelroBex/";
    private String DBFILE="ADSBelroBexDB";

    private boolean mResumed = false;
    private boolean mWriteMode = false;

    private List<String> listLevel  = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue  = new ArrayList<String>();
    private String strUseKeyList = "";

    private String strLastProfile = "";
    private int intLastIndex = 0;
    private String strMappingCount = "";

    //parameters
    private String prmBadgeID = "";
    private String prmProfileID = "";
    private String prmEmployeeName = "";

    String[] m_Levels;
    String[] m_ActiveProfile;

    String m_Clamshells;
    int m_ClamShellSize;
    int m_ClamDone;
    int m_ContinuousOn;

    private String strSkipLevel = "";

    private String strSinglePassLevel = "";
    private String strDefaultProfileSinglePass = "";

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;

    private String mType1;
    private String mType2;
    private String mBadge;
    private String mDetails;
    private String mDescription;
    private String mButton;
    private String mMisc;
    private SimpleCursorAdapter dataAdapter;
    private ReaderManager mReaderManager;
    private BCRConfig mBCRConfig;
    private int mBCRManager;

    Uri MyNotification;

    private String LastBadge;

    IntentFilter[] mNdefExchangeFilters;
    private IntentFilter filter;


    /**
     * English defaults; SetLanguage swaps them for Spanish when the DefaultLanguage option is "2".
     */
    private String strStep1 = "Step ";
    private String strStep2 = " of ";
    private String strStep3 = "SELECT ";

    boolean fromBarcode;
    boolean bInEmployee;

    //endregion

    //region OnCreate Event
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before the list is built, because the header text is taken from strStep3.
        SetLanguage();

        // Any exception while building the screen is swallowed, leaving the layout as far as it
        // got.
        try {
            displayListViewFromCursor(0,"-");

        } catch (Exception e) {
        }

    }//onCreate

    public void SetLanguage()
    {
        // GetOption returns an empty string when the option row is missing or the read fails, so a
        // missing option keeps English, as does any value other than "2".
        if (GetOption("DefaultLanguage").equals("2")) {
            strStep1 = "Paso ";
            strStep2 = " de ";
            strStep3 = "SELEC. ";
        }
    }


    //endregion

    //region Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            case R.id.action_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // "result" extra.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region displayListViewFromCursor(int intIndex,String strParent)

    ArrayAdapter<String> adapter;
    EditText inputSearch;

    private void displayListViewFromCursor(int intIndex,String strParent) {

        //region Section 1

        TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
        TextView txtInfoStep    = (TextView) findViewById(R.id.txtInfoStep);

        String strProfileBefore = "";
        // The header shows the SinglePassCount option. When that option is missing, only the step
        // label appears.
        String strStep = strStep3 + GetOption("SinglePassCount");
        // With SinglePassCount stored as "Count", the header reads "SELECT Count", or "SELEC.
        // Count" in Spanish.
        txtInfoStep.setText(strStep);
        txtInfoProfile.setText(strProfileBefore);

        ListView listView1 = (ListView) findViewById(R.id.listView1);

        List<String> items = new ArrayList<String>();

        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // SQLite's SUBSTR with start 0 and length 4 yields only the first three characters, so
            // BadgeID "0SP12" gives "0SP" and matches. DISTINCT covers the ButtonID and
            // Description pair, so one description under two ButtonIDs is listed twice.
            String strQuery = "SELECT DISTINCT ButtonID, Description FROM BADGES WHERE Type1='Profile' and Type2='Single Pass' AND Description NOT LIKE '%~%' AND SUBSTR(BadgeID,0,4) = '0SP'";

            c = db.rawQuery(strQuery, null);

            // Rows are added in query order. An empty result, or a failed query caught below,
            // leaves items empty and shows an empty list.
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        String newEntry;
                        newEntry = c.getString(c.getColumnIndex("Description")).toString();
                        items.add(newEntry);
                    }while (c.moveToNext());
                }
            }

        } catch(Exception e) {
        } finally {
            // The cursor is closed before the database, and both closes also run when the query
            // throws.
            if (c != null) c.close();
            if (db != null) db.close();
        }


        // The single-choice row layout is a CheckedTextView, which is what lets the click handler
        // cast each row to TextView.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //Get the Item from ListView
                View view = super.getView(position, convertView, parent);

                // Set on every call, so recycled row views get the selector background too.
                view.setBackgroundResource(R.drawable.list_itemselector);

                return view;
            }
        };

        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's displayed text, so the right description is returned even while
                // a filter has changed the positions.
                strResult = ((TextView) view).getText().toString();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", strResult);
                setResult(RESULT_OK, returnIntent);
                // setResult must come before finish for the caller to receive the result.
                finish();

            }
        });

        //region adapter.getFilter().filter(cs)

        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // Adding Text Change listener
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.getFilter().filter(cs);

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3)
            {

            }

            @Override
            public void afterTextChanged(Editable arg0)
            {
            }
        });

        //endregion

    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry equals the name, passed as a
     * bound parameter. It returns an empty string when there is no row or the read throws.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal="";

        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { UseOptionName });
            if (c != null ) {
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }

        } catch(Exception e) {
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return RetVal;
    }

    //endregion

}
