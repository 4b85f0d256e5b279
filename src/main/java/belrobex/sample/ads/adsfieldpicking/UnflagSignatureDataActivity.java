/*
 * Lets the user pick a date and, after confirmation, passes it to
 * objDTFinalizedReportLog.unflagSignatureData. The date button opens a date dialog whose callback
 * shows the chosen date as MM/dd/yyyy and keeps it as yyyyMMdd in strOrderStartDate. The update
 * button asks for confirmation. When yes is pressed and a date has been picked, it makes the call
 * and shows a success toast.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UnflagSignatureDataActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    // Field Textbox
    private TextView txtStartDate;
    private android.app.DatePickerDialog datePickerDialog;
    private ImageButton btnStartDate;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat dateFormatter2;

    private boolean mResumed = false;
    private boolean mWriteMode = false;

    // Language
    String strDefaultLanguage = "1";
    String strPleaseWait = "Please wait...";
    String strDone = "Done";
    String strLConfirmation = "Confirmation";
    String strLOK = "OK";
    String strLCancel = "Cancel";

    /**
     * The chosen date in yyyyMMdd form. It stays empty until a date is picked, and confirming
     * while it is empty updates nothing.
     */
    private String strOrderStartDate = "";

    /**
     * Both helpers are built while the activity object itself is constructed, before onCreate
     * runs, and receive it as their context.
     */
    private Options objOption = new Options(this);
    private DTFinalizedReportLog objDTFinalizedReportLog = new DTFinalizedReportLog(this);

    // TextView
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unflag_signature_data);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SetLanguage();
        InitScreen();
    }

    public void SetLanguage(){

    }

    public void onButtonUpdateClick(View v) {
        // The message quotes whatever txtStartDate shows, which is empty until a date is picked;
        // the empty-date check runs only after yes is pressed.
        String strMessage = "Are you sure to unflag signature data for date : "+ txtStartDate.getText() +" ?";
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage(strMessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (strOrderStartDate.isEmpty()) {
                            Toast.makeText(UnflagSignatureDataActivity.this, "Please select a date first.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Receives the yyyyMMdd form, not the MM/dd/yyyy text shown on screen.
                        objDTFinalizedReportLog.unflagSignatureData(strOrderStartDate);
                        Toast.makeText(UnflagSignatureDataActivity.this, "Data has been updated successfully!", Toast.LENGTH_LONG).show();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the activity adds no menu items.
        return true;
    }

    public void InitScreen() {
        this.txtMessage = (TextView) findViewById(R.id.txtScanBadgeMessage);

        // Start Date
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
        // Both formatters are fixed to Locale.US, so their digits and layout do not change with
        // the device language.
        dateFormatter2 = new SimpleDateFormat("yyyyMMdd",Locale.US);
        txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        btnStartDate = (ImageButton) findViewById(R.id.btnStartDate);
        btnStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showDateDialog("StartDate");
            }
        });
    }

    /**
     * Opens a date dialog preset to today. strType selects which field the chosen date fills; only
     * "StartDate" is handled, and any other value leaves everything unchanged.
     */
    private void showDateDialog(final String strType) {
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based just like Calendar's month field, so it is passed in
                // unchanged, and the formatter writes it one-based: monthOfYear 2 becomes "03" in
                // yyyyMMdd. newDate keeps the current time of day, which neither format prints.
                newDate.set(year, monthOfYear, dayOfMonth);
                // StartDate
                if (strType.equals("StartDate")){
                    txtStartDate.setText("" + dateFormatter.format(newDate.getTime()));
                    strOrderStartDate = dateFormatter2.format(newDate.getTime());
                }
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
