/*
 * Lists employees from BADGES who are not yet in MsSetupCrew and lets the user add them to the
 * crew, one at a time by tapping a row or in bulk by checking rows and pressing Done.
 * getListEmployee fills listEmployee with display labels, and fillListView binds them to a
 * multiple-choice ListView with a search filter. Each label ends with the ButtonID that gets
 * inserted. A single tap inserts at once and rebuilds both the list and the view, so the added
 * employee drops out. Done inserts every checked label held in checkedBadges, returns RESULT_OK
 * and closes; SetupCrewActivity answers by reloading its list.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetupCrewActivityAdd extends AppCompatActivity {



    ArrayAdapter<String> adapter;
    private SimpleCursorAdapter dataAdapter;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    EditText inputSearch;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    String strParam;

    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    /**
     * Holds checked rows by label across filter changes. fillListView clears it together with the
     * list's own choices.
     */
    private CheckedLabels checkedBadges = new CheckedLabels();

    // ListView 계속 업뎃
    private ListView listViewA;


    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[] { R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_crewsetup_add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getListEmployee loads the data and InitScreen finds the views. fillListView needs both
        // listViewA and inputSearch, so it must come after InitScreen.
        getListEmployee();

        InitScreen();

        fillListView();

        SetLanguage();
    }



    public void SetLanguage() {
        // Any value other than "2", including the empty string GetOption returns on error, keeps
        // the layout's texts.
        strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")) {
            TextView txtViewReportInfo = (TextView)findViewById(R.id.txtViewReportInfo);
            txtViewReportInfo.setText("agregar cuadrilla");

            Button btnDoneCrew = (Button)findViewById(R.id.btnDoneCrew);
            btnDoneCrew.setText("terminar");

            Button btnSelectAllCrew = (Button)findViewById(R.id.btnSelectAllCrew);
            btnSelectAllCrew.setText("selec. todos");

            Button btnDeSelectAllCrew = (Button)findViewById(R.id.btnDeSelectAllCrew);
            btnDeSelectAllCrew.setText("deselec. todos");
        }
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, read on a connection it
     * opens and closes itself. Any failure gives an empty string.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?" , new String[]{UseOptionName});

            if (c != null && c.moveToFirst()){
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            if (c != null) c.close();
            db.close();

        } catch (Exception e) {

        }

        return RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Each entry reads "Description | BadgeID | Misc  _ ButtonID", for example "ABC | 1234 | X  _
     * 77". Parsing splits at the last " _ ", so the ButtonID must come last. Rows
     * flagged Unused are left out (a NULL flag counts as used), as are employees already in the
     * crew, so nobody is offered twice.
     */
    private void getListEmployee() {
        // Clearing first means each call after an insert rebuilds the list instead of appending to
        // it. The same list object stays bound to the adapter.
        listEmployee.clear();

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String strQuery = " SELECT B.Description || ' | ' ||  B.BadgeID || ' | ' ||  B.Misc ||  ' ' || ' _ ' || B.ButtonID as EmployeeName";
            // The CASE gives 0 when BadgeID contains the Description and 1 otherwise, and DESC
            // puts the 1 rows first. For example, Description "ABC" with BadgeID "ABC01" sorts
            // after one with BadgeID "1234". Within each group, rows sort by Description.
            strQuery = strQuery + " FROM BADGES B WHERE B.Type1 = 'Employee' AND COALESCE(B.strFlag,'') <> 'Unused' AND B.ButtonID NOT IN (SELECT BadgeID FROM MsSetupCrew) ORDER BY CASE WHEN B.BadgeID LIKE '%'||B.Description||'%' THEN 0 ELSE 1 END DESC, B.Description";


            Cursor c = db.rawQuery(strQuery,null);

            if( c != null && c.moveToFirst() ){
                do{
                    listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());

                } while (c.moveToNext());
            }
            if (c != null) c.close();

            db.close();

        } catch (Exception ex) {

        }
    }

    private void fillListView() {
        // Each call builds a new adapter and clears both the list's choices and checkedBadges, so
        // any checks made before a single-tap add are dropped.
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
        listViewA.clearChoices();
        checkedBadges.clear();
        listViewA.clearTextFilter();
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
        listViewA.setTextFilterEnabled(true);
        // The new adapter starts unfiltered, so the current search text is applied again.
        // ArrayAdapter's filter matches labels whose text, or any space-separated word, starts
        // with that text.
        adapter.getFilter().filter(inputSearch.getText());

        inputSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                CharSequence strContains = cs;
                checkedBadges.filter(listViewA, adapter, strContains);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listViewA.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Add to crew

                String strView = ((TextView) view).getText().toString();
                // "ABC | 1234 | X  _ 77" gives "77", the ButtonID after the last " _ ".
                String strBadgeID = strView.substring(strView.lastIndexOf(" _ ") + 3).trim();

                InsertToMsCrew(strBadgeID);

                // Keeps the text before the last " _ " and then the part before the first "|", so
                // "ABC | 1234 | X  _ 77" gives the name "ABC".
                String strName = strView.substring(0, strView.lastIndexOf(" _ ")).split("\\|")[0].trim();

                String strMessage = strName + " has been added to crew!";

                Toast.makeText(SetupCrewActivityAdd.this, strMessage, Toast.LENGTH_SHORT).show();


                // The rebuild drops the employee just added, because getListEmployee leaves out
                // ButtonIDs already in MsSetupCrew.
                getListEmployee();

                fillListView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String returnedResult = data.getStringExtra("result");
            }
        }
    }


    /**
     * Only looks the views up. The search watcher is attached later, in fillListView.
     */
    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);



        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);


    }
    public void onSelectAllCrewClick(View v) {
        // getCount is the adapter's filtered count, so only the rows currently shown get checked,
        // by position.
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    /**
     * Checked rows are kept by label, so rows hidden by the search filter still count. The count
     * includes every checked row, whether or not its insert succeeded.
     */
    public void onDoneCrewClick(View v) {

        checkedBadges.save(listViewA, adapter);
        int cntChoice = listEmployee.size();

        int intChecked = 0;

        // The loop runs over all of listEmployee rather than the filtered adapter, so each row is
        // matched by label text alone.
        for(int i = 0; i < cntChoice; i++){

            if(checkedBadges.contains(listEmployee.get(i))) {
                String strLabel = listEmployee.get(i);
                // Same parsing as the tap handler: the text after the last " _ ", trimmed.
                String strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();

                InsertToMsCrew(strBadgeID);

                intChecked = intChecked + 1;
            }
        }

        Toast.makeText(this, intChecked + " crews has been added successfully", Toast.LENGTH_LONG).show();

        Intent returnIntent = new Intent();
        // The returned intent carries no extras.
        setResult(RESULT_OK, returnIntent);
        finish();

    }




    /**
     * Opens a connection for each insert and closes it. An exception is swallowed, so the caller
     * cannot tell a failed insert from a successful one.
     */
    private void InsertToMsCrew(String prmBadgeID) {
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);


            db.execSQL("INSERT INTO MsSetupCrew (BadgeID) VALUES (?)", new Object[]{prmBadgeID});


            db.close();
        } catch (Exception ex) {
            String strMessage  = ex.toString();
        }
    }
}
