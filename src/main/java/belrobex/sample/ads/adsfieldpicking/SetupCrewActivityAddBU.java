/*
 * Shows a searchable multi-select list of Employee badges whose ButtonID is not yet in
 * MsSetupCrew, and inserts each checked one into that table. onCreate must fill listEmployee
 * before fillListView wraps it, and InitScreen must assign listViewA before fillListView uses it.
 * The search watcher and the Done handler both pass the list view and adapter to checkedBadges.
 * Each query or insert opens the database file under external storage for that one call. Done
 * finishes with RESULT_OK so the calling screen can reload.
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

public class SetupCrewActivityAddBU extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * DBPath and DBFILE are appended after the external storage root and a slash, giving
     * <root>/ADSBelroBex/ADSBelroBexDB, in every method that opens the database.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private SimpleCursorAdapter dataAdapter;

    /**
     * Filled once in onCreate in query order; it backs the adapter and is the full set scanned on
     * Done, whatever the search text.
     */
    private List<String> listEmployee = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    /**
     * Shared by the search watcher and onDoneCrewClick, which calls save before it asks contains.
     */
    private CheckedLabels checkedBadges = new CheckedLabels();
    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[]{R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private ListView listViewA;
    ArrayAdapter<String> adapter;
    EditText inputSearch;
    String strParam;
    /**
     * Replaced in SetLanguage by the OPTIONS value, or by "" when that lookup fails.
     */
    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_crewsetup_add);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getListEmployee();
        InitScreen();
        fillListView();
        SetLanguage();
    }

    public void SetLanguage() {
        // Only the exact value "2" switches the texts; "" from a failed lookup, or any other
        // value, keeps the layout's own texts.
        strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")) {

            TextView txtReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
            txtReportInfo.setText("agregar cuadrilla");

            Button btnAddCrew = (Button) findViewById(R.id.btnDoneCrew);
            btnAddCrew.setText("terminar");

            Button btnSelectAllCrew = (Button) findViewById(R.id.btnSelectAllCrew);
            btnSelectAllCrew.setText("selec. todos");

            Button btnDeSelectAllCrew = (Button) findViewById(R.id.btnDeSelectAllCrew);
            btnDeSelectAllCrew.setText("deselec. todos");

        }
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // The entry name is bound as a parameter; if several rows share the Entry, only the
            // first one read is used.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null) {
                if (c.moveToFirst()) {

                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception ex) {
        }

        // Returns "" when the database, table, row or Value column is missing, because every
        // exception above is swallowed.
        return RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishing here sets no result, so the caller gets the default RESULT_CANCELED and
            // does not treat it as a Done.
            case R.id.action_back:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getListEmployee() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Each entry ends with " _ " followed by the ButtonID, which is read back when saving
            String strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
            // COALESCE turns a NULL strFlag into '' so those employees stay listed; a bare NULL <>
            // 'Unused' would be NULL and drop them.
            strQuery += " FROM BADGES B WHERE B.Type1 = 'Employee' AND COALESCE(B.strFlag,'') <> 'Unused' ";
            // Badges already in MsSetupCrew are left out, so none is offered twice. The CASE gives
            // 0 when BadgeID contains Description and 1 otherwise, and DESC puts the 1 rows first.
            // For example, Description 'Ana' with BadgeID 'ANA01' matches (SQLite LIKE ignores
            // ASCII case) and sorts after every non-matching row. Ties are ordered by Description.
            strQuery += " AND B.ButtonID NOT IN (SELECT BadgeID FROM MsSetupCrew) ORDER BY CASE WHEN B.BadgeID LIKE '%'||B.Description||'%' THEN 0 ELSE 1 END DESC, B.Description";
            Cursor c = db.rawQuery(strQuery, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // A NULL in any joined column makes the whole label NULL, and toString on
                        // it throws; the catch ends loading and keeps the rows already added.
                        listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception ex) {
        }
    }


    private void fillListView() {
        adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);

        // Multiple-choice mode lets setItemChecked toggle each row independently.
        listViewA.setChoiceMode(listViewA.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);

    }

    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
        }
    }

    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // Every text change passes the new text to checkedBadges together with the list and
        // adapter, rather than filtering the adapter directly.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedBadges.filter(listViewA, adapter, cs);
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

    public void onSelectAllCrewClick(View v) {

        // The count comes from the adapter, so with a search active only the rows it currently
        // exposes are checked.
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        for (int i = 0; i < listViewA.getAdapter().getCount(); i++) {
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick(View v) {
        // property to get checked
        // row item position
        checkedBadges.save(listViewA, adapter);
        // The scan covers all of listEmployee, not the filtered adapter, and relies on the save
        // call above having recorded the current checks.
        int cntChoice = listEmployee.size();
        // Checked labels are kept by text, so rows hidden by the search filter still count.
        int intChecked = 0;
        String strBadgeID = "";
        for (int i = 0; i < cntChoice; i++) {
            if (checkedBadges.contains(listEmployee.get(i))) {
                // The appended ' _ ' is the separator, so the ButtonID follows its last occurrence.
                String strLabel = listEmployee.get(i);
                // For the label "Ana Perez (A12) _ 305", lastIndexOf finds the separator, +3 skips
                // its three characters, and trim leaves "305".
                strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();
                InsertToMsCrew(strBadgeID);
                // The count rises even when InsertToMsCrew fails, because that method swallows its
                // own errors.
                intChecked += 1;
            }
        }
        Toast.makeText(SetupCrewActivityAddBU.this, intChecked + " crews has been added successfully", Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        // RESULT_OK signals the caller to refresh; the Intent carries no extras.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Stores only the ButtonID in the BadgeID column; getListEmployee's NOT IN subquery reads this
     * table to hide badges already added.
     */
    private void InsertToMsCrew(String prmBadgeID) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("INSERT INTO MsSetupCrew (BadgeID) VALUES (?)", new Object[]{prmBadgeID});
            db.close();
        } catch (Exception ex) {
            ex.toString();
        }
    }
}
