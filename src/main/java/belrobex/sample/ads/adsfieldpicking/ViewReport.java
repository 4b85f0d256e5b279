/*
 * Lets the user choose a report from a spinner and a start/end date range, then opens the matching
 * report screen. onCreate calls SetLanguage, getSetup and initValue in that order. The language
 * option read first decides whether Spanish labels and Spanish spinner lists are used, and the
 * SETUP value read by getSetup picks the report list and later steers the Employee Summary choice.
 * Both settings come from a SQLite file under external storage, read through GetOption (OPTIONS
 * table) and getSetup (SETUP table). onGenerateReport maps the selected label, English or Spanish,
 * to an activity and passes the dates as yyyyMMdd strings.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewReport extends AppCompatActivity {

    /**
     * Rebuilt on each date-button tap, so only the most recent dialog is held here.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Set in initValue and used by the date picker callback, so initValue has to run before any
     * date can be picked.
     */
    private SimpleDateFormat dateFormatter;

    private TextView txtStartDate, txtEndDate;
    private ImageButton btnEndDate;
    private ImageButton btnStartDate;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";

    /**
     * Joined under the external storage root, these give the database path used by getSetup and
     * GetOption: root + "/" + "ADSBelroBex/" + "ADSBelroBexDB".
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Overwritten by SetLanguage; "2" selects Spanish text and spinner lists.
     */
    String strDefaultLanguage = "1";
    /**
     * Stays 0 unless a SETUP row is read. 5 and 2 pick special report lists, and any other value
     * gets the standard list.
     */
    int intSetupIsGroup = 0;
    private String strOrderStartDate = "";
    private String strOrderEndDate = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewreport);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // SetLanguage must come before getSetup, because getSetup reads strDefaultLanguage to
        // choose the Spanish or English report array.
        SetLanguage();

        getSetup();

        initValue();
    }

    public void SetLanguage()
    {
        strDefaultLanguage = GetOption("DefaultLanguage");
        // Any other value, including the "" that GetOption returns for a missing option, keeps the
        // layout's default text.
        if (strDefaultLanguage.equals("2")) {
            setTitle(getResources().getString(R.string.viewreport_spa_viewreport));

            TextView txtViewReportTitle = (TextView)findViewById(R.id.txtViewReportTitle);
            txtViewReportTitle.setText(getResources().getString(R.string.viewreport_spa_viewreport));

            Button btnGenerateReport = (Button)findViewById(R.id.btnGenerateReport);
            btnGenerateReport.setText(getResources().getString(R.string.viewreport_spa_generatereport));

        }
    }
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {

            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the date fields and buttons and seeds both dates with today, so a report can be run
     * without opening a picker.
     */
    public void initValue()
    {
        txtStartDate = (TextView)findViewById(R.id.txtStartDate);
        txtEndDate = (TextView)findViewById(R.id.txtEndDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String todayDate = sdf.format(new Date());
        txtStartDate.setText(todayDate);
        txtEndDate.setText(todayDate);


        dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        btnStartDate = (ImageButton) findViewById(R.id.btnStartDate);
        btnEndDate = (ImageButton) findViewById(R.id.btnEndDate);

        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDateDialog("StartDate");
            }
        });

        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDateDialog("EndDate");
            }
        });
    }

    /**
     * The dialog always opens on today's date, not on the date already shown in the field. strType
     * decides which field receives the pick.
     */
    private void showDateDialog(final String strType){

        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // DatePicker and Calendar both count months from zero, so the formatter's MM
                // prints the usual number: month index 0 becomes "01".
                newDate.set(year, monthOfYear, dayOfMonth);
                // Any strType other than "StartDate" writes to the end date field.
                if (strType.equals("StartDate"))
                    txtStartDate.setText(""+ dateFormatter.format(newDate.getTime()));
                else
                    txtEndDate.setText(""+ dateFormatter.format(newDate.getTime()));
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Called from the layout's button. The branches are independent ifs checked in order, so when
     * a label matches more than one branch, the last match decides the activity and its extras.
     */
    public void onGenerateReport(View v) {
        Spinner mySpinner = (Spinner) findViewById(R.id.spinnerViewReport);
        // An empty spinner, for example after getSetup failed before setting an adapter, does
        // nothing.
        if (mySpinner.getSelectedItem() == null) return;
        String txtReport = mySpinner.getSelectedItem().toString();
        // A bare Intent has no target component. The check before startActivity relies on that to
        // detect that no label matched.
        Intent intent = new Intent();
        //Employee Hours Summary

        if (txtReport.equals("Employee Hours Summary") || txtReport.equals("Resumen Por Empleado")) {
            intent = new Intent(this,
                    ReportEmployeeSummaryActivity.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        // Employee Detail opens without date extras.
        if (txtReport.equals("Employee Detail") || txtReport.equals("Employee Detail")) {
            intent = new Intent(this,
                    ReportEmployeeDetailActivity.class);
        }
        // Four labels share this screen. The two "Emp#" variants send EXTRA_TYPE "EmployeeNo", and
        // every other label here sends "BadgeNo".
        if (txtReport.equals("Employee List By Badge#") || txtReport.equals("Employee List By Emp#") || txtReport.equals("Lista De Empleados Por Tarjeta") || txtReport.equals("Lista De Empleados Por # de Empl")) {
            intent = new Intent(this,
                    ReportEmployeeListActivity.class);
            String strType = "BadgeNo";
            if (txtReport.equals("Employee List By Emp#") || txtReport.equals("Lista De Empleados Por # de Empl"))
                strType = "EmployeeNo";

            intent.putExtra("EXTRA_TYPE", strType);
        }
        if (txtReport.equals("Employee Counts by Product") || txtReport.equals("Total Empleado Por Producto")) {
            intent = new Intent(this,
                    ReportTotalCountByProductActivity.class);

        }
        if (txtReport.equals("Location Counts by Product") || txtReport.equals("Total Ubicacion Por Producto")) {
            intent = new Intent(this,
                    ReportLocationCountByProductActivity.class);
        }
        if (txtReport.equals("Crew Total Counts") || txtReport.equals("Destajos Por Cuadrilla")) {
            intent = new Intent(this,
                    ReportCrewTotalCountActivity.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        if (txtReport.equals("Employee Total Counts") || txtReport.equals("Destajos Por Empleado")) {
            intent = new Intent(this,
                    ReportTotalCountActivity.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        // "Resumen Por Empleado" also matches the first branch, and this later branch replaces
        // that intent. When intSetupIsGroup is 2 it opens the profile screen with no date extras;
        // otherwise it opens the summary screen with the dates.
        if (txtReport.equals("Employee Summary") || txtReport.equals("Resumen Por Empleado")) {
            if (intSetupIsGroup == 2)
                intent = new Intent(this,
                    ReportEmployeeProfileActivity.class);
            else {
                intent = new Intent(this,
                        ReportEmployeeSummaryActivity.class);
                intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
                intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
            }
        }
        if (txtReport.equals("Profile Summary Report") || txtReport.equals("Resumen Por Cuadrilla")) {
            intent = new Intent(this,
                    ReportProfileEmployeeActivity.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        if (txtReport.equals("Ticket Summary Report") || txtReport.equals("Resumen De Etiquetas")) {
            intent = new Intent(this,
                    ReportTicketSummary.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        if (txtReport.equals("Ticket Detail Report") || txtReport.equals("Detalle Por Etiquetas")) {
            intent = new Intent(this,
                    ReportTicketSummaryDetail.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }
        if (txtReport.equals("Employee Ticket Login") || txtReport.equals("Empleados De Entrada Etiquetas")) {
            intent = new Intent(this,
                    ReportEmployeeTicketLogin.class);
        }
        // Only the English label is checked here, because getSetup appends the English text
        // "Finalized Report" to every list.
        if (txtReport.equals("Finalized Report")) {
            intent = new Intent(this,
                    ReportDTFinalizedParameterActivity.class);
        }
        if (txtReport.equals("Average Pieces by Employee") || txtReport.equals("Destajos Promedio Por Empleado")) {
            intent = new Intent(this,
                    ReportEmployeeAverageCountActivity.class);
            intent.putExtra("EXTRA_STARTDATE", txtStartDate.getText().toString().trim());
            intent.putExtra("EXTRA_ENDDATE", txtEndDate.getText().toString().trim());
        }

        // A label that matches no branch opens nothing.
        if (intent.getComponent() == null) return;
        // Every report screen receives the selected label itself as EXTRA_PARAM.
        intent.putExtra("EXTRA_PARAM", txtReport);
        startActivity(intent);
    }
    /**
     * Reads the first SETUP row to set intSetupIsGroup, then fills the report spinner. Any
     * SQLiteException from opening or querying skips the rest, so the spinner is left without a
     * new adapter and only a toast is shown.
     */
    public void getSetup()
    {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            File dbFile = getDatabasePath(strNewDBPath);
            // The SETUP query runs only when the file exists; otherwise intSetupIsGroup keeps its
            // earlier value.
            if (dbFile.exists()) {

                Cursor c = db.rawQuery("SELECT * FROM SETUP LIMIT 1", null);
                if (c != null) {
                    // LIMIT 1 plus moveToFirst means only the first SETUP row counts.
                    if (c.getCount() > 0) {

                        c.moveToFirst();
                        intSetupIsGroup = c.getInt(c.getColumnIndex(
                                "intSetupIsGroup"));
                    }
                    c.close();
                }
            }
            db.close();

            Spinner spinnerReport = (Spinner) findViewById(R.id.spinnerViewReport);
            String[] listReport;
            Resources res = getResources();
            // Each group value has an English and a Spanish array; the Spanish one replaces it
            // only when the language option is "2".
            if (intSetupIsGroup == 5) {
                listReport = res.getStringArray(R.array.reports_arrays_multipack);
                if (strDefaultLanguage.equals("2")) {
                    listReport = res.getStringArray(R.array.reports_arrays_multipack_spa);
                }
            } else if (intSetupIsGroup == 2){
                listReport = res.getStringArray(R.array.reports_arrays_multi);
                if (strDefaultLanguage.equals("2")) {
                    listReport = res.getStringArray(R.array.reports_arrays_multi_spa);
                }
            } else {
                listReport = res.getStringArray(R.array.reports_arrays_standard);
                if (strDefaultLanguage.equals("2")) {
                    listReport = res.getStringArray(R.array.reports_arrays_standard_spa);
                }
            }
            // A non-empty DTDatabaseName option appends "Finalized Report" to the end of whichever
            // list was chosen. The array is copied into a list because the resource array has a
            // fixed size.
            if (!GetOption("DTDatabaseName").equals("")) {
                List<String> list = new ArrayList<String>(Arrays.asList(listReport));
                list.add("Finalized Report");
                listReport = list.toArray(new String[0]);
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listReport);
            spinnerReport.setAdapter(spinnerArrayAdapter);


            // Choosing "Finalized Report" opens its screen straight away, without the button. All
            // other labels wait for onGenerateReport.
            spinnerReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    String selSpinner = spinnerReport.getItemAtPosition(position).toString();
                    if (selSpinner.equals("Finalized Report")) {
                        Intent intent = new Intent(ViewReport.this,
                                ReportDTFinalizedParameterActivity.class);
                        intent.putExtra("EXTRA_PARAM", "Finalized Report");

                        startActivity(intent);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        }catch (SQLiteException e) {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up one OPTIONS row by its Entry name and returns its Value column. It returns "" when
     * no row matches or when opening or querying throws, because every exception is swallowed.
     */
    public String GetOption(String UseOptionName) {

        String RetVal = "";

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // The name is bound as a query argument rather than joined into the SQL text.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null)
                if (c.moveToFirst()) {
                    // If several rows share the name, only the first returned row is used.
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            if (c != null) c.close();
            db.close();
        } catch (Exception e)
        {

        }
        return RetVal;
    }
}
