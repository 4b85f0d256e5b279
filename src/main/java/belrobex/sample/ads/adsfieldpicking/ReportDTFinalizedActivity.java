/*
 * Shows one employee's finalized time summary for an order date range, lets the employee sign, and
 * records the confirmation. InitScreen reads the intent and the language option; getReport fills
 * the list with a label row over a totals row, and getReportValue loads the same totals into
 * string fields, disabling signing when nothing matches. Signing starts SignaturePadActivity with
 * request code 1, whose result supplies the image path, shows the signature and reveals the
 * confirm button. Confirming writes the totals and signature location through DTFinalizedReportLog
 * once, then closes the screen. The list's database stays open in dbReport until onDestroy.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.io.File;

public class ReportDTFinalizedActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private SimpleCursorAdapter adapter;
    private ListView listView;
    private SQLiteDatabase dbReport;

    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    TextView txtEmployeeName;
    TextView txtEmployeeName2;
    TextView txtStartDate;
    TextView txtEndDate;
    TextView txtAgreementEnglish;
    TextView txtAgreementSpanish;
    TextView txtTitleEndDate;
    TextView txtTitleStartDate;
    TextView txtTitleEmployeeName;
    TextView txtTitleNameSignature;

    Button btnConfirm;
    Button btnSignEmployee;
    ImageView imgSignEmployee;

    String strParam;

    /**
     * Cursor columns mapped by position onto the views in report_dt_finalized. The label row and
     * the totals row use the same names, so each label lines up above its value.
     */
    final String[] from = new String[] { "RegularTime", "OverTime", "DoubleTime", "TotalLunch", "TotalBreak", "TotalCount" };
    final int[] to = new int[] { R.id.txtRegularTime, R.id.txtOverTime, R.id.txtDoubleTime, R.id.txtTotalLunch, R.id.txtTotalBreak, R.id.txtTotalCount};

    /**
     * strStartDate and strEndDate are only displayed; the queries and the signature file name use
     * strOrderStartDate and strOrderEndDate.
     */
    String strStartDate = "";
    String strEndDate = "";
    String strOrderStartDate = "";
    String strOrderEndDate = "";
    String strEmployeeID = "";
    String strEmployeeName = "";
    /**
     * Supplies the language option and the EmployeeName option used in the signature file name.
     */
    Options objOption = new Options(this);
    String strDefaultLanguage = "";

    String strEmployeeSignaturePath = "";
    String strEmployeeSignatureFileName = "";

    String strTotalTime = "";
    String strTotalLunch = "";
    String strTotalBreak = "";
    String strTotalCount = "";
    String strRegularTime = "";
    String strOverTime = "";
    String strDoubleTime = "";

    DTFinalizedReportLog objDTLog = new DTFinalizedReportLog(this);
    /**
     * Empty until the first confirmation; doConfirmation sets it to "1" so the log row is inserted
     * once per activity instance.
     */
    String strConfirmationProcess = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_dt_finalized);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // InitScreen must come first. It sets strDefaultLanguage, the employee ID and the order
        // dates that both queries use, and binds the buttons and agreement texts that
        // getReportValue may disable or overwrite.
        InitScreen();
        getReport();

        getReportValue();

    }

    private void getReport()
    {
        Cursor c = null;
        try
        {
            String strNewDBPath;
            SQLiteDatabase db ;
            String strQuery;

            strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Kept so the database behind the list cursor stays open until onDestroy.
            dbReport = db;

            String strHeader = " SELECT 1 as _id, 'Reg Time' as RegularTime, 'Over Time' as OverTime, 'Double Time' as DoubleTime, 'T. Lunch' as TotalLunch , 'T. Break' as TotalBreak, 'T. Count' as TotalCount ";

            // The labels are text values in the same columns as the totals, so one row layout
            // renders both rows.
            if (strDefaultLanguage.equals("2"))
            {
                strHeader = " SELECT 1 as _id, 'Tiempo regular' as RegularTime, 'Tiempo extraordinario' as OverTime, 'Tiempo dobel' as DoubleTime, 'Almuerzo total' as TotalLunch , 'Descanso total' as TotalBreak, 'Cuenta total' as TotalCount ";
            }

            // header row (_id 1) is sorted above the totals row (_id 0)
            strQuery = "SELECT * FROM (" + strHeader + " UNION "
                    + " SELECT  0 as _id, " +
                    " (SUM(CASE WHEN OTLevel = 'REG' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'REG' THEN TotalTime ELSE 0 END)/86400.0) AS RegularTime, " +
                    " (SUM(CASE WHEN OTLevel = 'OT' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'OT' THEN TotalTime ELSE 0 END)/86400.0) AS OverTime, " +
                    " (SUM(CASE WHEN OTLevel = 'DT' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'DT' THEN TotalTime ELSE 0 END)/86400.0) AS DoubleTime, " +
                    " (SUM(LunchTime)/3600) || ':' || strftime('%M:%S', SUM(LunchTime)/86400.0) AS TotalLunch, " +
                    " (SUM(BreakTime)/3600) || ':' || strftime('%M:%S', SUM(BreakTime)/86400.0) AS TotalBreak, " +
                    " SUM(Counts) as TotalCount " +
                    " FROM MsDTReport " +
                    " WHERE EmployeeID = ? AND Workdate >= ? AND WorkDate <= ? ) A " +
                    " ORDER BY _id DESC";

            // Parameters bind in order to EmployeeID, the lower Workdate bound and the upper
            // WorkDate bound. Each time column sums seconds and splits them into two parts.
            // Division by 3600 gives whole hours when the sum is an integer, and strftime on the
            // sum as a fraction of a day gives minutes and seconds. For example, 5430 gives 1 and
            // '30:30', shown as "1:30:30", and the hour part is not capped at 24.
            c = db.rawQuery(strQuery, new String[] { strEmployeeID, strOrderStartDate, strOrderEndDate });

            String[] columnNames = c.getColumnNames();

            if (c != null )
            {
                c.moveToFirst();
            }
        }
        catch (Exception sqle) {
            String strError = sqle.toString();

        }

        // If the query throws, c stays null and the list shows its empty view.
        listView = (ListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty));
        adapter = new SimpleCursorAdapter( this, // context
                R.layout.report_dt_finalized,
                c,
                from,
                to, 0);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike getReport, this wraps the total, lunch, break and count sums in COALESCE. An employee
     * with no rows in the range gets '' for TotalTime, which the check below treats as no data.
     * The aggregate has no GROUP BY, so it returns one row even when nothing matches.
     */
    private void getReportValue()
    {
        try
        {
            String strNewDBPath;
            SQLiteDatabase db2 ;
            String strQuery2;
            Cursor c2;

            strNewDBPath = Environment.getExternalStorageDirectory()+ "/" + DBPath + DBFILE;

            db2 = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

            strQuery2 = " SELECT " +
                    "  COALESCE((SUM(TotalTime)/3600) || ':' || strftime('%M:%S', SUM(TotalTime)/86400.0),'') AS TotalTime, " +
                    " (SUM(CASE WHEN OTLevel = 'REG' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'REG' THEN TotalTime ELSE 0 END)/86400.0) AS RegularTime, " +
                    " (SUM(CASE WHEN OTLevel = 'OT' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'OT' THEN TotalTime ELSE 0 END)/86400.0) AS OverTime, " +
                    " (SUM(CASE WHEN OTLevel = 'DT' THEN TotalTime ELSE 0 END)/3600) || ':' || strftime('%M:%S', SUM(CASE WHEN OTLevel = 'DT' THEN TotalTime ELSE 0 END)/86400.0) AS DoubleTime, " +
                    " COALESCE((SUM(LunchTime)/3600) || ':' || strftime('%M:%S', SUM(LunchTime)/86400.0),'') AS TotalLunch, " +
                    " COALESCE((SUM(BreakTime)/3600) || ':' || strftime('%M:%S', SUM(BreakTime)/86400.0),'') AS TotalBreak, " +
                    " COALESCE(SUM(Counts),'') as TotalCount " +
                    " FROM MsDTReport " +
                    " WHERE EmployeeID = ? AND Workdate >= ? AND WorkDate <= ?";

            c2 = db2.rawQuery(strQuery2, new String[] { strEmployeeID, strOrderStartDate, strOrderEndDate });

            if (c2 != null)
            {
                if (c2.getCount() > 0)
                {
                    c2.moveToFirst();
                    strTotalTime=c2.getString(c2.getColumnIndex("TotalTime"));
                    strRegularTime=c2.getString(c2.getColumnIndex("RegularTime"));
                    strOverTime=c2.getString(c2.getColumnIndex("OverTime"));
                    strDoubleTime="" + c2.getString(c2.getColumnIndex("DoubleTime"));
                    strTotalLunch=c2.getString(c2.getColumnIndex("TotalLunch"));
                    strTotalBreak=c2.getString(c2.getColumnIndex("TotalBreak"));
                    // TotalCount is read as a double and turned into text, so a sum of 12 is
                    // stored as "12.0".
                    strTotalCount= c2.getDouble(c2.getColumnIndex("TotalCount"))+"";
                }

            }

            c2.close();
            db2.close();

            // An empty total time means no MsDTReport rows for this employee in the range. Signing
            // and confirming are then disabled, and the agreement texts are replaced by the
            // not-found message.
            if (strTotalTime.equals(""))
            {
                btnSignEmployee.setEnabled(false);
                btnConfirm.setEnabled(false);

                txtAgreementSpanish.setText("¡DATOS NO ENCONTRADOS!");
                txtAgreementEnglish.setText("NO DATA FOUND!");
            }
        }
        catch(Exception sqle)
        {
            // On any error both buttons are disabled, but the agreement texts are kept.
            sqle.toString();
            btnSignEmployee.setEnabled(false);
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Hands the list adapter and the database kept open for its cursor to
        // WinFunction.closeList.
        WinFunction.closeList(adapter, dbReport);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.zoom_in) {
            Zoom(0.05, .05);
            return true;
        }
        else if (id == R.id.zoom_out) {
            Zoom(-0.05, -.05);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the step to the scale of the whole content view on both axes, e.g. one zoom-in from 1.0
     * gives 1.05.
     */
    private void Zoom( double deltaX, double deltaY )
    {
        View image;
        image = findViewById(android.R.id.content);
        float x  = image.getScaleX();
        float y = image.getScaleY();
        image.setScaleX((float) (x + deltaX));
        image.setScaleY((float) (y + deltaY));
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        // Request code 1 is the signature pad started from btnSignEmployee. The returned file name
        // and path are kept for the log insert, the image is shown, and only then is the confirm
        // button made visible.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                strEmployeeSignatureFileName = data.getStringExtra("prmFileName");
                strEmployeeSignaturePath = data.getStringExtra("prmPath");
                setImageSignature(strEmployeeSignaturePath);
                btnConfirm.setVisibility(View.VISIBLE);
            }
        }

    }//onActivityResult

    public void InitScreen()
    {
        strDefaultLanguage = objOption.GetOption("DefaultLanguage");
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo= (TextView) findViewById(R.id.txtViewReportInfo);
        txtEmployeeName= (TextView) findViewById(R.id.txtEmployeeName);
        txtEmployeeName2= (TextView) findViewById(R.id.txtEmployeeName2);
        txtStartDate= (TextView) findViewById(R.id.txtStartDate);
        txtEndDate= (TextView) findViewById(R.id.txtEndDate);
        txtAgreementEnglish= (TextView) findViewById(R.id.txtAgreementEnglish);
        txtAgreementSpanish= (TextView) findViewById(R.id.txtAgreementSpanish);
        btnConfirm= (Button) findViewById(R.id.btnConfirm);
        btnSignEmployee= (Button) findViewById(R.id.btnSignEmployee);
        imgSignEmployee = (ImageView) findViewById(R.id.imgSignEmployee);
        txtTitleStartDate = (TextView) findViewById(R.id.txtTitleStartDate);
        txtTitleEndDate = (TextView) findViewById(R.id.txtTitleEndDate);
        txtTitleEmployeeName = (TextView) findViewById(R.id.txtTitleEmployeeName);
        txtTitleNameSignature = (TextView) findViewById(R.id.txtTitleNameSignature);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ReportDTFinalizedActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure to confirm ?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Yes runs doConfirmation and then finish, so the screen closes
                                // after the log write; No only dismisses the dialog.
                                doConfirmation();
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show();

            }
        });

        btnSignEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the trimmed "name (ID)" text, the EmployeeName option and the order range
                // as nameID + "_" + option + "_" + start + "to" + end.
                String strFileName = txtEmployeeName.getText().toString().trim() + "_" + objOption.GetOption("EmployeeName") + "_" + strOrderStartDate + "to" + strOrderEndDate;
                Intent intent = new Intent(ReportDTFinalizedActivity.this, SignaturePadActivity.class);
                intent.putExtra("EXTRA_FILENAME", strFileName);
                startActivityForResult(intent, 1);
            }
        });

        // Requires an extras bundle. Every extra is optional, and an absent one leaves its field's
        // empty default.
        Bundle extras = getIntent().getExtras();
        strParam = extras.getString("EXTRA_PARAM");

        if(extras.getString("EXTRA_STARTDATE") != null)
        {
            strStartDate = extras.getString("EXTRA_STARTDATE");
        }

        if(extras.getString("EXTRA_ENDDATE") != null)
        {
            strEndDate = extras.getString("EXTRA_ENDDATE");
        }

        if(extras.getString("EXTRA_ORDERSTARTDATE") != null)
        {
            strOrderStartDate = extras.getString("EXTRA_ORDERSTARTDATE");
        }

        if(extras.getString("EXTRA_ORDERENDDATE") != null)
        {
            strOrderEndDate = extras.getString("EXTRA_ORDERENDDATE");
        }

        if(extras.getString("EXTRA_EMPLOYEEID") != null)
        {
            strEmployeeID = extras.getString("EXTRA_EMPLOYEEID");
        }

        if(extras.getString("EXTRA_EMPLOYEENAME") != null)
        {
            strEmployeeName = extras.getString("EXTRA_EMPLOYEENAME");
        }

        txtStartDate.setText(strStartDate);
        txtEndDate.setText(strEndDate);

        // The first name view shows "name (ID)"; the second, near the signature, shows the name
        // alone.
        String strEmp = strEmployeeName + " (" + strEmployeeID + ")";
        txtEmployeeName.setText(strEmp);
        txtEmployeeName2.setText(strEmployeeName);

        String strAgreementEnglish = "I acknowledge I was allowed an uninterrupted meal period that was at least 30 minutes in duration,  \n "+
                "and I was also provided 2 ten minute breaks when applicable.  \n"+
                " By signing my name, I certify that I was given the opportunity to take and did not work my targeted meal times and breaks. \n"+
                " I certify that the hours shown here represent the specific and total hours worked this week by me.";

        String strAgreementSpanish = "Reconozco que se me permitió un período de comida ininterrumpida de por lo menos \n "+
                "30 minutos de duración, y también me dieron 2 descansos de 10 minutos cuando sea aplicable. \n" +
                " Al firmar mi nombre, certifico que se me brindó la oportunidad de tomar y no trabajé los horarios de comida y descansos específicos. \n" +
                " Certifico que las horas que se muestran aquí representan las horas específicas y totales que he trabajado esta semana.";

        txtAgreementEnglish.setText(strAgreementEnglish);
        txtAgreementSpanish.setText(strAgreementSpanish);

        // Only value "2" switches the captions and button labels to Spanish; the agreement texts
        // are shown in both languages either way.
        if (strDefaultLanguage.equals("2"))
        {
            txtTitleStartDate.setText("Fecha de inicio");
            txtTitleEndDate.setText("Fecha final");
            txtTitleEmployeeName.setText("Nombre de empleado");
            txtTitleNameSignature.setText("Nombre y firma");

            btnSignEmployee.setText("Haga clic para firmar");
            btnConfirm.setText("Confirmo");
        }

        // Reset so this screen can log exactly one confirmation.
        strConfirmationProcess = "";
    }

    /**
     * Loads the bitmap only if a file exists at the path; otherwise the image view is left
     * unchanged.
     */
    private void setImageSignature(String strPath)
    {
        File imgFile = new  File(strPath);
        if(imgFile.exists())
        {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imgSignEmployee.setImageBitmap(myBitmap);
        }

    }

    /**
     * The guard stops repeated confirmations on the same screen from inserting more than one log
     * row. The values written are those loaded by getReportValue plus the signature fields set in
     * onActivityResult.
     */
    private void doConfirmation()
    {
        if (strConfirmationProcess.equals(""))
        {
            objDTLog.insert(strEmployeeID,strEmployeeName,strTotalTime,strTotalLunch,strTotalBreak,strTotalCount,strOrderStartDate,strOrderEndDate,strEmployeeSignatureFileName,strEmployeeSignaturePath,strRegularTime,strOverTime,strDoubleTime);
            strConfirmationProcess = "1";
        }
    }

}
