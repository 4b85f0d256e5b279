/*
 * Lists the employees set up as foremen in MsSetupForeman, deletes one when its row is tapped or
 * all of them after confirmation, and opens the add screen for more. getData builds the list from
 * a join with BADGES over one connection kept in foremanDb. GetOption and the delete methods open
 * their own connections to the same file. Each delete path, and a RESULT_OK return under request
 * code 8, calls getData again, which swaps in a fresh adapter and cursor. onDestroy passes the
 * last adapter and the shared connection to WinFunction.closeList.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetupForemanActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    private SimpleCursorAdapter adapter;
    private SimpleCursorAdapter dataAdapter;
    private List<String> listLevel = new ArrayList<String>();
    private List<String> listResult = new ArrayList<String>();
    private List<String> listValue = new ArrayList<String>();
    final String[] from = new String[]{"_id", "BadgeID", "EmployeeName"};
    final int[] to = new int[]{R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private ListView listView;
    /**
     * Opened by the first getData call and reused by later refreshes, because the adapter's cursor
     * reads through it.
     */
    private SQLiteDatabase foremanDb;
    String strParam;
    String strDefaultLanguage = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_foremansetup);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        InitScreen();
        getData();
        // SetLanguage runs after getData, so the empty view exists before its text is replaced.
        SetLanguage();
    }

    public void SetLanguage() {
        strDefaultLanguage = GetOption("DefaultLanguage");
        // Only "2" switches the texts; a failed lookup returns "" and keeps the layout's own
        // texts.
        if (strDefaultLanguage.equals("2")) {

            TextView txtReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
            txtReportInfo.setText("config. supervisores");

            TextView txtEmpty = (TextView) findViewById(R.id.empty);
            // The list shows this view whenever the cursor has no rows, because getData registers
            // it with setEmptyView.
            txtEmpty.setText("Ningun registro encontrado");

            Button btnAddCrew = (Button) findViewById(R.id.btnAddCrew);
            btnAddCrew.setText("agregar supervisores");

            Button btnDeleteAllCrew = (Button) findViewById(R.id.btnDeleteAllCrew);
            btnDeleteAllCrew.setText("borrar todos");

        }
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches, or "" on any failure.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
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

        return RetVal;
    }

    private void getData() {
        Cursor c = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentDate = sdf.format(new Date());
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            // Only the first call opens a connection; later refreshes reuse it.
            if (foremanDb == null) foremanDb = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            SQLiteDatabase db = foremanDb;

            // SimpleCursorAdapter requires an _id column, so every row is given a constant 0. The
            // click handler therefore reads the badge from the row's views instead of the id
            // argument.
            String strQuery = " SELECT 0 as _id, C.BadgeID as BadgeID, B.Description || ' (' ||  B.BadgeID ||  ')' as EmployeeName";
            strQuery += " FROM MsSetupForeman C ";
            // MsSetupForeman.BadgeID holds the ButtonID that the add screen stores, so the join
            // matches on ButtonID. Foreman rows with no Employee badge in BADGES are not shown.
            strQuery += " INNER JOIN BADGES B ON C.BadgeID = B.ButtonID ";
            strQuery += " WHERE B.Type1 = 'Employee' ORDER BY B.Description";
            c = db.rawQuery(strQuery, null);
            String[] columnNames = c.getColumnNames();
            if (c != null) {
                c.moveToFirst();
            }
        } catch (Exception ex) {
            // If the query fails, c stays null and the adapter below shows an empty list, which
            // brings up the empty view.
            ex.toString();
        }

        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));

        // changeCursor(null) closes the previous adapter's cursor before it is replaced, so
        // repeated refreshes do not pile up open cursors.
        if (adapter != null) adapter.changeCursor(null);
        adapter = new SimpleCursorAdapter(this, R.layout.view_crewsetup_listcrew, c, from, to, 0) {
        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Tapping a foreman removes it from the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // txtBadgeID is filled through the from/to mapping with C.BadgeID, which is
                // exactly the key the delete needs.
                TextView txtBadgeID = (TextView) view.findViewById(R.id.txtBadgeID);
                TextView txtEmployeeName = (TextView) view.findViewById(R.id.txtEmployeeName);
                String strBadgeID = txtBadgeID.getText().toString();
                String strEmployeeName = txtEmployeeName.getText().toString();
                // Deletes with no confirmation, then DeleteBadge refreshes the list.
                DeleteBadge(strBadgeID);

            }
        });

    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both stay open for the life of the screen because the list reads from them, so they are
        // handed over for closing only here.
        WinFunction.closeList(adapter, foremanDb);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_back:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8 matches onAddCrewClick, and the add screen sets RESULT_OK only from its Done button,
        // so backing out skips the reload.
        if (requestCode == 8) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                getData();
            }
        }
    }

    private void DeleteBadge(String prmBadgeID) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            // Removes every row with that BadgeID, so duplicate entries go together.
            db.execSQL("DELETE from MsSetupForeman WHERE BadgeID = ? ", new Object[]{prmBadgeID});
            db.close();
        } catch (Exception ex) {
            ex.toString();
        }
        // The list is rebuilt whether or not the delete succeeded.
        getData();
    }

    private void DeleteAllBadge() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            db.execSQL("DELETE from MsSetupForeman ");
            db.close();
            // The success toast appears only if the delete did not throw, because it follows the
            // execSQL call.
            Toast.makeText(SetupForemanActivity.this, "All foreman has been deleted", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.toString();
            Toast.makeText(SetupForemanActivity.this, "Could not delete all foreman", Toast.LENGTH_SHORT).show();
        }
        // Refreshes in both the success and failure cases.
        getData();
    }

    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
    }

    public void onAddCrewClick(View v) {
        Intent i = new Intent(SetupForemanActivity.this, SetupForemanActivityAdd.class);
        startActivityForResult(i, 8);
    }

    public void onDeleteAllCrewClick(View v) {
        // DeleteAllBadge runs only from the positive button; the negative button has no listener
        // and just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure to delete all foreman ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        DeleteAllBadge();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }
}
