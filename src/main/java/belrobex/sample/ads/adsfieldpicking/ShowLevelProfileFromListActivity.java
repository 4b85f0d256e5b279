/*
 * Shows a list of strings passed in through the "listProfile" extra as a multi-choice list and
 * sends the IDs of the checked entries back to the caller. onCreate runs InitScreen, which binds
 * the views and takes the passed list minus its first element, then fillListView, which wraps that
 * list in an adapter. The select-all and deselect-all buttons set the checked state of every row
 * the adapter reports. The done button joins the checked IDs with commas into the "result" extra
 * and finishes with RESULT_OK. GetOption separately reads one value from the OPTIONS table of the
 * on-device database.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowLevelProfileFromListActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended to the external storage root, with a slash between, to form
     * the database file path that GetOption opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    private ListView listViewA;
    ArrayAdapter<String> adapter;
    EditText inputSearch;

    private List<String> listData = new ArrayList<String>();

    String strParam;
    String strTeamID = "";
    String strTeamButton = "";
    String strProfileID = "";
    String AllowTeamSync;
    String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_view);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // InitScreen must run first, because it assigns listViewA and replaces listData with the
        // passed list, and fillListView builds its adapter over whatever listData holds at that
        // moment.
        InitScreen();
        fillListView();    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_back:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the database, returns the Value column of the first OPTIONS row whose Entry equals the
     * given name, and closes the database again on every call. It returns an empty string when no
     * row matches or when opening or querying throws, so a caller cannot tell a missing option
     * from one stored as empty.
     */
    public String GetOption(String UseOptionName){
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath +DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null){
                if (c.moveToFirst()){
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception ex){

        }
        return RetVal;
    }

    /**
     * Returns true only when there is an active network and it reports itself connected; with no
     * active network it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    private void fillListView() {
        adapter = new ArrayAdapter<String>(this, R.layout.activity_show_list_view_detail, listData);
        // Multiple choice mode makes the list keep a checked state per position, which
        // onDoneCrewClick reads back.
        listViewA.setChoiceMode(listViewA.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1)
        {
            if(resultCode == RESULT_OK)
            {
                data.getStringExtra("result");
            }
        }
    }

    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setText("SELECT LEVEL");
        txtViewReportInfo.setVisibility(View.GONE);

        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        inputSearch.setVisibility(View.GONE);

        /** Enabling Search Filter */
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                ShowLevelProfileFromListActivity.this.adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

            @Override
            public void afterTextChanged(Editable arg0) { }
        });

        // The extra must be a non-empty ArrayList of strings: a missing extra fails with a null
        // pointer, and an empty list makes remove(0) throw. The first element is dropped before
        // anything is displayed.
        listData = (ArrayList<String>) getIntent().getSerializableExtra("listProfile");
        listData.remove(0);
    }

    public void onSelectAllCrewClick (View v){
        // The checked state is positional, so this covers exactly the count the adapter currently
        // reports.
        for (int i=0;i<listViewA.getAdapter().getCount(); i++){
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick (View v){
        for (int i=0;i<listViewA.getAdapter().getCount(); i++){
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick (View v){
        int cntChoice = listViewA.getCount();
        int intChecked = 0;
        SparseBooleanArray sparseBooleanArray = listViewA.getCheckedItemPositions();
        String strReturn = "";
        int iseq = 0;
        for(int i = 0; i < cntChoice; i++){
            // Positions that were never checked are absent from the array and read as false.
            if(sparseBooleanArray.get(i)) {
                // The ID is the trimmed text before the first hyphen, so an item "1234 - Level 2"
                // yields "1234", and an item with no hyphen is used whole.
                String strBadgeID = listViewA.getItemAtPosition(i).toString().split("-")[0].trim();
                // The first ID starts the string and each later one is appended after a comma, so
                // checking "A - x" and "C - z" returns "A,C".
                if (strReturn.trim().equals("")){
                    strReturn = strBadgeID;
                } else {
                    strReturn = strReturn +","+strBadgeID;
                }
                intChecked++;
                iseq = iseq + 2;
            }
        }
        // With nothing checked, the result is an empty string, still sent with RESULT_OK.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",strReturn);
        setResult(RESULT_OK,returnIntent);
        finish();
    }
}
