/*
 * Shows the employees in the crew table MsSetupCrew, joined to BADGES for their names, and lets
 * the user remove one by tapping it, remove all after a confirmation, or open SetupCrewActivityAdd
 * to add more. getData builds a new SimpleCursorAdapter over a cursor from the shared connection
 * kept by openCrewDb. DeleteBadge, DeleteAllBadge and the return from the add screen each end by
 * calling getData again. Typing in the search box runs the adapter's FilterQueryProvider, which
 * asks getDataFilter for names containing the text. Labels switch to Spanish texts when the
 * DefaultLanguage option in the OPTIONS table is "2".
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetupCrewActivity extends AppCompatActivity {



    private SimpleCursorAdapter adapter;
    private SimpleCursorAdapter dataAdapter;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    EditText inputSearch;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    String strParam;

    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();

    // ListView 계속 업뎃
    private ListView listView;

    private SQLiteDatabase crewDb;


    /**
     * Pairs by index with the to array: _id fills txtEmployeeID, BadgeID fills txtBadgeID and
     * EmployeeName fills txtEmployeeName. Each name must match a column alias in the queries of
     * both getData and getDataFilter.
     */
    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[] { R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_crewsetup);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // InitScreen must run before getData, because getData reads inputSearch to re-apply a
        // search.
        InitScreen();


        getData();

        // Runs last, so the language texts overwrite the layout's defaults once all views exist.
        SetLanguage();
    }



    public void SetLanguage() {
        // GetOption returns an empty string when the row is missing or the read fails, so any
        // value other than "2" keeps the layout's own texts.
        strDefaultLanguage = GetOption("DefaultLanguage");
        if (strDefaultLanguage.equals("2")) {
            TextView txtViewReportInfo = (TextView)findViewById(R.id.txtViewReportInfo);
            txtViewReportInfo.setText("config. cuadrilla");

            TextView listViewMsg = (TextView)findViewById(R.id.empty);
            listViewMsg.setText("Ningun registro encontrado");

            Button btnAddCrew = (Button)findViewById(R.id.btnAddCrew);
            btnAddCrew.setText("agregar cuadrilla");

            Button btnDeleteAllCrew = (Button)findViewById(R.id.btnDeleteAllCrew);
            btnDeleteAllCrew.setText("borrar todos");
        }
    }

    /**
     * Opens and closes its own connection, separate from crewDb, and returns the Value column of
     * the first OPTIONS row whose Entry equals the given name. Any exception is swallowed and
     * gives "".
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";

        try {
            // For example, a storage root of /storage/emulated/0 gives
            // /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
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

    /**
     * Same query as getData plus a LIKE on the description. For input "an" the argument is "%an%",
     * which matches "DANA" as well as "Anne", since SQLite LIKE ignores ASCII case. Returns null
     * if the query throws.
     */
    private Cursor getDataFilter(String strParam) {
        Cursor c = null;

        try {
            final String DATEFORMAT = "yyyyMMdd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT);
            String reportDate = sdf.format(new Date());

            android.database.sqlite.SQLiteDatabase db = openCrewDb();

            // Every row gets _id 0 because CursorAdapter requires an _id column. EmployeeName
            // reads like "ABC (1234)" from Description and BadgeID. The BadgeID column is the crew
            // row's own value, which matches BADGES.ButtonID.
            String strQuery = " SELECT 0 as _id, C.BadgeID as BadgeID, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName";
            strQuery = strQuery + " FROM MsSetupCrew C ";
            strQuery = strQuery + " INNER JOIN BADGES B ON C.BadgeID = B.ButtonID ";
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' AND B.Description LIKE ? ORDER BY B.Description";

            c = db.rawQuery(strQuery, new String[]{"%" + strParam + "%"});

        }
        catch(Exception ex)
        {
            String strMessage  = ex.toString();
        }

        return c;
    }


    /**
     * Rebuilds the whole list: runs the unfiltered crew query on the shared connection, swaps in a
     * new adapter, and reattaches the filter provider and the click handler. A refresh after a
     * delete then re-applies the text still in the search box.
     */
    private void getData() {
        Cursor c = null;

        try {
            final String DATEFORMAT = "yyyyMMdd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT);
            String reportDate = sdf.format(new Date());

            android.database.sqlite.SQLiteDatabase db = openCrewDb();

            String strQuery = " SELECT 0 as _id, C.BadgeID as BadgeID, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName";
            strQuery = strQuery + " FROM MsSetupCrew C ";
            strQuery = strQuery + " INNER JOIN BADGES B ON C.BadgeID = B.ButtonID ";
            strQuery = strQuery + " WHERE B.Type1 = 'Employee' ORDER BY B.Description";

            c = db.rawQuery(strQuery,null);

            String[] abc = c.getColumnNames();

            if (c != null) {
                c.moveToFirst();
            }
        }
        catch(Exception ex)
        {
            String strMessage  = ex.toString();
        }


        listView = (ListView)findViewById(R.id.list_view);

        // Assign adapter to ListView
        listView.setEmptyView(findViewById(R.id.empty));

        if (adapter != null) {
            // changeCursor(null) closes the old adapter's cursor before the adapter is replaced,
            // so a refresh does not leave the previous cursor open on crewDb.
            adapter.changeCursor(null);
        }
        adapter = new SimpleCursorAdapter(this, R.layout.view_crewsetup_listcrew, c,
                from, to, 0) {
        };
        listView.setAdapter(adapter);


        adapter.notifyDataSetChanged();


        // Filter the crew list by employee name
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {

                // Called by the adapter's filter off the UI thread. An empty constraint gives
                // "%%", which matches every non-null description.
                String strItemCode = constraint.toString();
                return getDataFilter(strItemCode);
            }
        });

        // A new adapter starts unfiltered, so a pending search has to be applied again.
        if (inputSearch.getText().length() > 0) {
            adapter.getFilter().filter(inputSearch.getText());
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the badge shown in the tapped row. A tap removes that crew member at once,
                // with no confirmation, and DeleteBadge then reloads the list.
                TextView txtBadgeID = (TextView)view.findViewById(R.id.txtBadgeID);
                TextView txtEmployeeName = (TextView)view.findViewById(R.id.txtEmployeeName);
                String strBadgeID = txtBadgeID.getText().toString();
                String strEmployeeName = txtEmployeeName.getText().toString();

                // Delete From Crew
                DeleteBadge(strBadgeID);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The adapter and the shared connection are handed to WinFunction.closeList when the
        // screen is torn down.
        WinFunction.closeList(adapter, crewDb);
        super.onDestroy();
    }

    /** The list's cursors read through this one connection, which stays open until onDestroy. */
    private SQLiteDatabase openCrewDb() {
        // Reopens only when crewDb was never opened or has been closed. Otherwise the existing
        // connection is returned.
        if (crewDb == null || !crewDb.isOpen()) {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            crewDb = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
        }
        return crewDb;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8 is the request code used by onAddCrewClick. The list reloads whatever the result code
        // is, so leaving the add screen with Back also refreshes it.
        if (requestCode == 8) {
            getData();
        }
    }


    /**
     * Deletes every crew row with that BadgeID on a short-lived connection of its own, then
     * getData reloads the list. A failed delete is swallowed, and the list simply reloads
     * unchanged.
     */
    private void DeleteBadge(String prmBadgeID) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String query = "DELETE from MsSetupCrew WHERE BadgeID =  ? ";
            db.execSQL(query, new Object[]{prmBadgeID});

            db.close();
        } catch (Exception ex) {
            String strMessage  = ex.toString();
        }

        getData();
    }

    /**
     * Empties MsSetupCrew. The success toast sits inside the try, so it shows only when execSQL
     * and close did not throw; otherwise the failure toast shows. The list is reloaded either way.
     */
    private void DeleteAllBadge() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            android.database.sqlite.SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String query = "DELETE from MsSetupCrew ";
            db.execSQL(query);

            db.close();

            Toast.makeText(SetupCrewActivity.this,
                    "All crew has been deleted", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            String strMessage  = ex.toString();
            Toast.makeText(SetupCrewActivity.this,
                    "Could not delete all crew", Toast.LENGTH_SHORT).show();
        }

        getData();
    }

    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);

        inputSearch = (EditText) findViewById(R.id.inputSearch);

        // The watcher reads the adapter field on each keystroke, so it keeps working after getData
        // swaps in a new adapter.
        inputSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                CharSequence strContains = cs;
                adapter.getFilter().filter(strContains);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onAddCrewClick(View v) {
        Intent i = new Intent(this, SetupCrewActivityAdd.class);
        startActivityForResult(i, 8);
    }

    public void onDeleteAllCrewClick(View v) {
        // Only the Yes button deletes. No dismisses the dialog without a listener.
        new android.app.AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure to delete all crew ?")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                DeleteAllBadge();
                            }
                        }).setNegativeButton(android.R.string.no, null).show();

    }
}
