/*
 * Lists every TeamID from the MsTeam table in a multi-choice list with a search box, and deletes
 * the teams that are checked. onCreate loads the IDs with getData, binds the views in InitScreen
 * and then builds the adapter, so the list shows whatever getData read. Typing in the search box
 * passes the list, adapter and text to checkedTeams. The delete button first calls checkedTeams'
 * save step, then walks the full loaded list and deletes each ID it contains, opening the database
 * once per ID. Delete and the back menu item finish with RESULT_OK and an empty intent.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamDeleteActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private ListView listViewA;
    ArrayAdapter<String> adapter;
    EditText inputSearch;

    private List<String> listData = new ArrayList<String>();
    private CheckedLabels checkedTeams = new CheckedLabels();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_delete);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getData();
        InitScreen();
        // This must come after InitScreen, which assigns listViewA, and after getData, because the
        // adapter wraps listData as it stands at this point.
        fillListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_back_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_back:
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
                finish();
                // After finishing, control still falls through to the superclass handler, and its
                // result is returned.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Load team IDs
    private void getData() {
        // Any failure while opening or reading the database is swallowed, and listData keeps only
        // the IDs read before it, possibly none.
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath +DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String strQuery = " SELECT * FROM MsTeam" ;
            Cursor c = db.rawQuery(strQuery, null);
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        listData.add(c.getString(c.getColumnIndex("TeamID")).toString());
                    } while (c.moveToNext());
                }
                c.close();
            }
            db.close();
        } catch (Exception ex){

        }
    }

    // Listview team IDs
    private void fillListView() {
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listData);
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
        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);

        /** Enabling Search Filter */
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedTeams.filter(listViewA, adapter, cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { }

            @Override
            public void afterTextChanged(Editable arg0) { }
        });
    }

    // Button Select All
    public void onSelectAllClick(View v) {
        // Uses the adapter's current count, so while a search filter is active only the rows still
        // shown get checked.
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    // Button Deselect All
    public void onDeSelectAllClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    // Button Delete
    public void onDeleteClick(View v) {
        // Checked teams are kept by ID, so rows hidden by the search filter still count.
        checkedTeams.save(listViewA, adapter);
        // Loops over listData rather than the adapter's rows. For example, with listData
        // ["T1","T2","T3"] and T1 and T3 saved as checked, DeleteFromTeam runs twice and the toast
        // reads "2 datas has been deleted successfully".
        int cntChoice = listData.size();
        int intChecked = 0;
        for (int i = 0; i < cntChoice; i++) {
            if (checkedTeams.contains(listData.get(i))) {
                String selected = listData.get(i);
                DeleteFromTeam(selected);
                // The count rises for every call, because DeleteFromTeam swallows its own errors
                // and reports nothing back.
                intChecked++;
            }
        }
        Toast.makeText(this, intChecked + " datas has been deleted successfully", Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Deletes every MsTeam row whose TeamID equals the argument exactly, letter case included, and
     * opens and closes the database just for this statement. Failures are caught and dropped.
     */
    private void DeleteFromTeam(String strParam){
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath +DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            db.execSQL("DELETE FROM MsTeam WHERE TeamID = ?", new Object[]{strParam});
            db.close();
        } catch (Exception ex){
            String msg = ex.toString();
        }
    }
}
