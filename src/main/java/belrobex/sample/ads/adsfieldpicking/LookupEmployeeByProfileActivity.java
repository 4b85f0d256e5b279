/*
 * Shows the employees with open scans under one profile in a multi-select list and returns the
 * checked employees' ButtonIDs to the caller. onCreate first reads the profile from the intent
 * extras, then loads the list from the SQLite database on external storage, then binds it to the
 * ListView. The database is opened and closed again on every read, including each option lookup. A
 * search box filters the rows, and onDoneCrewClick turns the checked labels back into IDs and
 * finishes with RESULT_OK.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LookupEmployeeByProfileActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    /**
     * The database is always reached as the external storage root plus "/" plus DBPath plus
     * DBFILE, and each method rebuilds this path itself.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    TextView txtViewReportTitle,txtViewReportInfo;
    private SimpleCursorAdapter dataAdapter;
    ListView listViewA;
    EditText inputSearch;
    ArrayAdapter<String> adapter;
    /**
     * Holds the full, unfiltered labels in query order. It backs the ArrayAdapter and is the list
     * onDoneCrewClick walks, so rows hidden by the search still reach the result.
     */
    private List<String> listEmployee = new ArrayList<>();
    // Checked rows are kept by their text, so a search filter does not move them to other rows.
    private CheckedLabels checkedEmployees = new CheckedLabels();
    final String[] from = new String[] { "_id","BadgeID", "EmployeeName"};
    final int[] to = new int[] { R.id.txtEmployeeID,R.id.txtBadgeID, R.id.txtEmployeeName };
    String strParam;

    /**
     * Set in InitScreen and bound to the single ? placeholder of each employee query, so it must
     * be filled before getListEmployee runs.
     */
    String strProfileID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_crewsetup_add);
        // LOCK THE SCREEN TO PORTRAIT UNLESS OTHERWISE NOTED.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // INITIALIZE THE SCREEN
        InitScreen();
        // The order matters: InitScreen sets strProfileID and listViewA, getListEmployee fills
        // listEmployee, and fillListView needs both.
        getListEmployee();
        fillListView();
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
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    //region Crew Functions
    private void getListEmployee() {
        // Appends one label per open scan (EndScan empty) for this profile to listEmployee. Any
        // exception is logged and leaves the list as far as it got, and the cursor and database
        // are closed either way.
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate = sdfOrderDate.format(new java.util.Date());
            String strQuery = "";

            // CHECK IF WE ARE DOING OVERNIGHT
            if (GetOption("Overnight").equals("1")) {
                // Prepping variables for overnight need
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                // In overnight mode a shift can start on one calendar day and run into the next,
                // so both today's and yesterday's dates are needed.
                String dtmTodayDate = sdf.format(new java.util.Date());
                String dtmYesterdayDate = sdf.format(yesterday());
                String strStartTime = GetOption("StartTime");
                // Times become HHmm integers, for example "18:00" becomes 1800. A missing or
                // non-numeric StartTime or EndTime throws here, and the catch leaves the list
                // empty.
                int intStartTime = Integer.parseInt(strStartTime.replace(":", ""));
                String strEndTime = GetOption("EndTime");
                int intEndTime = Integer.parseInt(strEndTime.replace(":", ""));
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                String strCurrentTime = sdfTime.format(System.currentTimeMillis());
                int intCurrentTime = Integer.parseInt(strCurrentTime.replace(":", ""));

                // OPEN START DAY OVERNIGHT CREW SELECTION
                if (intCurrentTime >= intStartTime) {
                    // TIME IS LATER THAN THE START TIME OF OVERNIGHT
                    strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                    // At or after the start time, for example 20:15 (2015) against a start of
                    // 1800, only today's scans that began at 1800 or later count.
                    strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                    strQuery += " WHERE DD.strProfileID = ? AND DD.EndScan = '' AND (( DD.strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) >= " + intStartTime + "))";
                    strQuery += " ORDER BY B.Description";
                }
                else {
                    // TIME IS EARLIER THAN THE START TIME OF OVERNIGHT
                    strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                    // Before the start time, for example 03:30 (330) with EndTime "06:00" (600), a
                    // row counts if it is today's and started at 600 or earlier, or yesterday's
                    // and started at 1800 or later.
                    strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                    strQuery += " WHERE DD.strProfileID = ? AND DD.EndScan = ''  AND ((DD.strDate = '" + dtmTodayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) <= " + intEndTime + ")  OR ( DD.strDate = '" + dtmYesterdayDate + "' AND CAST(REPLACE(DD.StartScan,':','') as INT) >= " + intStartTime + "))";
                    strQuery += " ORDER BY B.Description";
                }
            }
            else {
                strQuery = " SELECT B.Description || ' (' ||  B.BadgeID ||  ')' || ' _ ' || B.ButtonID as EmployeeName";
                strQuery += " FROM DATADAILY DD INNER JOIN BADGES B ON DD.BadgeID = B.ButtonID AND B.Type1 = 'Employee' ";
                // Outside overnight mode only today's rows, by yyyyMMdd date, are listed.
                strQuery += " WHERE DD.strDate='" + strOrderDate + "' AND DD.strProfileID = ? AND DD.EndScan = ''";
                strQuery += " ORDER BY B.Description";
            }
            // The profile is the only bound argument. The dates and times are already part of the
            // SQL text.
            c = db.rawQuery(strQuery, new String[] { String.valueOf(strProfileID) });
            // LOOP IT
            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        // Each label has the form Description (BadgeID) _ ButtonID, for example
                        // "Loader (7) _ 12". onDoneCrewClick depends on that suffix.
                        listEmployee.add(c.getString(c.getColumnIndex("EmployeeName")).toString());
                    }while (c.moveToNext());
                }
            }
        }
        catch (Exception ex) {
            Log.e("LookupEmployee", "Employee list load failed", ex);
        }
        finally {
            // close cursor and db connection
            if (c != null) { c.close(); }
            if (db != null) { db.close(); }
        }
    }

    /**
     * Calendar.add shifts by one day across month and year boundaries. The time of day is kept,
     * which is harmless because only the yyyyMMdd part is formatted.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * Returns the Value column of the first OPTIONS row whose Entry matches. It gives "" when
     * there is no such row or when the read throws, so callers compare against strings without a
     * null check.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] { String.valueOf(UseOptionName) });
            if (c != null && c.moveToFirst()) {
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
        }
        catch (Exception e) {
        }
        finally {
            if (c != null) { c.close(); }
            if (db != null) { db.close(); }
        }
        return RetVal;
    }


    private void fillListView() {
        // The adapter wraps listEmployee itself. CHOICE_MODE_MULTIPLE lets any number of rows stay
        // checked.
        adapter = new ArrayAdapter<>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
        listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewA.setAdapter(adapter);
    }


    //endregion

    @Override
    protected void onResume() {
        super.onResume();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                data.getStringExtra("result");
            }
        }
    }



    public void InitScreen()
    {

        // Throws if the activity is started without extras. The caller must pass EXTRA_PROFILE.
        strProfileID = getIntent().getExtras().getString("EXTRA_PROFILE");
        // Hide report labels
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportTitle.setVisibility(View.GONE);
        txtViewReportInfo= (TextView) findViewById(R.id.txtViewReportInfo);
        txtViewReportInfo.setVisibility(View.GONE);

        listViewA = (ListView) findViewById(R.id.list_view);
        inputSearch = (EditText)findViewById(R.id.inputSearch);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                checkedEmployees.filter(listViewA, adapter, cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }





    public void onSelectAllCrewClick(View v) {
        // getCount covers only the rows the current search leaves visible, so Select All and
        // Deselect All touch just those rows.
        for(int i=0;i<listViewA.getAdapter().getCount();i++)
        {
            listViewA.setItemChecked(i, true);
        }
    }

    public void onDeSelectAllCrewClick(View v) {
        for(int i=0;i<listViewA.getAdapter().getCount();i++)
        {
            listViewA.setItemChecked(i, false);
        }
    }

    public void onDoneCrewClick(View v) {
        String strReturnMessage="";
        // Checked rows hidden by the search filter count too. The result is the checked
        // ButtonIDs joined by ';', for example "12;40", or "" when none are checked.
        checkedEmployees.save(listViewA, adapter);
        // Walking listEmployee, not the filtered adapter, keeps the IDs in Description order and
        // includes hidden checked rows. For example, checked "A (7) _ 12" and "B (9) _ 40" give
        // "12;40".
        int cntChoice = listEmployee.size();
        for(int i = 0; i < cntChoice; i++){
            if(checkedEmployees.contains(listEmployee.get(i))) {
                // The ButtonID is taken as the text after the last ' _ ' separator. The query label
                // ends in ' _ ' plus B.ButtonID, so that separator must stay in front of ButtonID.
                String strBadgeID = listEmployee.get(i).substring(listEmployee.get(i).lastIndexOf(" _ ") + 3).trim();
                if (strReturnMessage.equals("")) { strReturnMessage = strBadgeID; }
                else { strReturnMessage = strReturnMessage + ";" + strBadgeID; }
            }
        }
        //Response
        Intent returnIntent = new Intent();
        // The profile is sent back with the IDs so the caller can tell which profile the selection
        // belongs to.
        returnIntent.putExtra("prmProfileID", strProfileID);
        returnIntent.putExtra("prmBadgeID", strReturnMessage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }




}
