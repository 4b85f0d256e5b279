package belrobex.sample.ads.adsfieldpicking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scandit.barcodepicker.BarcodePicker;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ProcessFrameListener;
import com.scandit.barcodepicker.ScanSession;
import com.scandit.barcodepicker.ScanSettings;
import com.scandit.barcodepicker.ScanditLicense;
import com.scandit.recognition.Barcode;
import com.scandit.recognition.TrackedBarcode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Scans many codes per camera frame and returns to the caller through "result". It returns
 * RESULT_OK with "badge#codes" once intTotalCount distinct codes are held. It returns
 * RESULT_CANCELED with the code itself when a code from today's history is seen.
 */
public class MatrixScanScanditActivity extends Activity implements OnScanListener, ProcessFrameListener {

    /**
     * Scandit SDK license key.
     */
    public static final String sScanditSdkAppKey = "YOUR_SCANDIT_APP_KEY";

    /**
     * The barcode picker user interface.
     */
    private BarcodePicker mBarcodePicker;

    // Shows the number of scanned codes
    TextView txtCount;

    // We define a custom request code we use when we ask the user for usage of
    // camera.
    private static final int CAMERA_PERMISSION_REQUEST = 0;

    /**
     * We keep track whether the user has denied camera access so we do not
     * repeatedly ask for permissions.
     */
    private boolean mDeniedCameraAccess = false;
    /**
     * This starts true so that a permission result arriving before the first onResume does not
     * start the camera.
     */
    private boolean mPaused = true;
    // storage locations
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";

    // string variable that contains the Database path and name of the database
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /**
     * Keep track of the barcodes which were recognized, see
     * isAlreadyRecognized().
     */
    private ArrayList<Barcode> mRecognizedBarcodes = new ArrayList<Barcode>();
    // set the amount needed to be scanned
    int intTotalCount = 9;
    // history
    String strScanditHistory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Before using the library a license key must be set.
         */
        ScanditLicense.setAppKey(sScanditSdkAppKey);

        /**
         * Initialize the scanning activity.
         */
        initializeAndStartBarcodeScanning();

        // This runs after the picker and UI exist. It sets the target count and history that
        // didProcess reads.
        initSetup();
    }

    // ///////////////////////////////////////////////////////////////
    // Function : initSetup()
    // Desc : Reads the scan type and loads today's scan history
    // ///////////////////////////////////////////////////////////////
    protected void initSetup() {
        // Get EXTRA_TYPE
        Bundle extras = this.getIntent().getExtras();
        // set if EXTRA_TYPE = 2LB
        if (extras.getString("EXTRA_TYPE") != null && extras.getString("EXTRA_TYPE").equals("2LB")) {
            intTotalCount = 5;
        }

        // Get History;
        strScanditHistory = GetHistoryScandit();
    }

    // ///////////////////////////////////////////////////////////////
    // Function : GetHistoryScandit()
    // Return : today's scanned barcodes, each prefixed with ';'
    // ///////////////////////////////////////////////////////////////
    public String GetHistoryScandit() {

        String RetVal = "";

        try {

            // The eight-digit day key matches the strDate column.
            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
            String strOrderDateTime = sdfOrderDateTime.format(new Date());

            // initialize
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = null;
            try {
                c = db.rawQuery("SELECT DISTINCT strBarcode FROM MsScanditScan WHERE strDate='" + strOrderDateTime
                        + "' ", null);
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            // Each code is prefixed with ';', so codes A and B give ";A;B".
                            RetVal = RetVal + ";" + c.getString(c.getColumnIndex("strBarcode"));
                        } while (c.moveToNext());
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
                db.close();
            }

        } catch (Exception ex) {
            // errors are ignored, an empty history is returned
        }

        // This is "" when there are no rows or on any error, and then no scanned code counts as
        // history.
        return RetVal;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning is stopped here and started again from onResume.
        mBarcodePicker.stopScanning();
        mPaused = true;
    }

    /**
     * The user may need to grant access to the camera: if he has not yet done
     * so ask for permissions, otherwise start the scanning itself.
     */
    private void grantCameraPermissionsThenStartScanning() {
        // Check if the application has access to the camera.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // After one denial the dialog is not shown again by this instance. Only a grant in
            // onRequestPermissionsResult clears the flag.
            if (!mDeniedCameraAccess) {
                // Shows the system permission dialog in which the user can
                // grant or deny the permission.
                requestPermissions(new String[] { Manifest.permission.CAMERA }, CAMERA_PERMISSION_REQUEST);
            }
        } else {
            // Already have permission, so we can start scanning.
            mBarcodePicker.startScanning();
        }
    }

    /**
     * This method is called when the system permission dialog has been
     * dismissed. If we got permission to access the camera then we start
     * scanning, otherwise we remember the denial.
     * 
     * @param requestCode
     *            The request code that we passed along with the permission
     *            request.
     * @param permissions
     *            The permissions we requested.
     * @param grantResults
     *            The results for the corresponding permissions, either granted
     *            or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // For each permission either PERMISSION_GRANTED or
            // PERMISSION_DENIED is returned in grantResults.
            // Check the result for the camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted. Start scanning.
                mDeniedCameraAccess = false;
                // The dialog result may arrive while the activity is paused. In that case scanning
                // starts in onResume, not here.
                if (!mPaused) {
                    mBarcodePicker.startScanning();
                }
            } else {
                // Permission denied.
                mDeniedCameraAccess = true;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        // Checks and waits if needed until we have the permission to use the
        // camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            grantCameraPermissionsThenStartScanning();
        } else {
            mBarcodePicker.startScanning();
        }
    }

    /**
     * Configures the {@link BarcodePicker} for matrix scanning of the
     * symbologies defined here, builds the user interface and registers this
     * activity as scan and frame processing listener.
     */
    public void initializeAndStartBarcodeScanning() {

        // Switch to full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hide the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Create the ScanSettings with the default settings. Further down we
        // enable the symbologies that we want to read.
        ScanSettings settings = ScanSettings.create();

        // Enable the symbologies that are needed by the application.
        int[] symbologiesToEnable = { Barcode.SYMBOLOGY_QR, Barcode.SYMBOLOGY_MICRO_QR, Barcode.SYMBOLOGY_CODE39,
                Barcode.SYMBOLOGY_CODE128, Barcode.SYMBOLOGY_DATA_MATRIX, };

        // set all symbologies that needs to be activated
        for (int sym : symbologiesToEnable) {
            settings.setSymbologyEnabled(sym, true);
        }

        // Enable matrix scan mode - this allows scanning many barcodes in
        // different orientations
        // and multiple barcodes of the same type in one image.
        settings.setMatrixScanEnabled(true);

        // Set the max number of code per frame to 20.
        settings.setMaxNumberOfCodesPerFrame(20);

        // Enable rejection of codes that are located at the borders and not
        // fully visible in the camera preview image.
        settings.setCodeRejectionEnabled(true);

        // Enable High Density Mode.
        settings.setHighDensityModeEnabled(true);

        settings.setCameraFacingPreference(0);

        /*
         * Initialize the {@link BarcodePicker} with the settings.
         */
        boolean emulatePortraitMode = !BarcodePicker.canRunPortraitPicker();
        // The orientation is fixed to landscape before the picker is built when the picker cannot
        // run in portrait.
        if (emulatePortraitMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        BarcodePicker picker = new BarcodePicker(this, settings);

        // Set the overlay GUI style and turn off vibration.
        picker.getOverlayView().setGuiStyle(3);
        picker.getOverlayView().setVibrateEnabled(false);
        mBarcodePicker = picker;

        // Configure the user interface of this activity: the barcode picker
        // view, the result list and the buttons.
        prepareUI();

        /*
         * Add this activity as scan and processing callback for the picker.
         */
        mBarcodePicker.setOnScanListener(this);
        mBarcodePicker.setProcessFrameListener(this);
    }

    /**
     * Prepares the user interface by configuring the barcode picker layout,
     * the result list and the done and restart buttons.
     */
    private void prepareUI() {
        /*
         * Create the layout from the definition in the XML document and place
         * the picker view in its container.
         */
        setContentView(R.layout.matrix_scan_main);

        RelativeLayout pickerContainer = (RelativeLayout) findViewById(R.id.picker);

        // The picker view is placed inside the layout container, below the result views defined in
        // the XML.
        pickerContainer.addView(mBarcodePicker.getRootView());

        final RelativeLayout resultContainer = (RelativeLayout) findViewById(R.id.results);

        // Add listener to the done button.
        Button doneButton = (Button) findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                mBarcodePicker.pauseScanning();
                finish();
            }
        });

        // init
        txtCount = (TextView) findViewById(R.id.lblCount);

        // Add listener to the restart button.
        Button restartButton = (Button) findViewById(R.id.restart_button);
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter shows the cleared size on the next processed frame.
                synchronized (mRecognizedBarcodes) {
                    mRecognizedBarcodes.clear();
                }
                mBarcodePicker.resumeScanning();
                resultContainer.setVisibility(View.GONE);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter is given the same list instance that didProcess appends to.
        ResultsAdapter adapter = new ResultsAdapter(mRecognizedBarcodes);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    // will occur after frame is scanned
    @Override
    public void didScan(ScanSession session) {

    }

    // will occur while session is being processed
    @Override
    public void didProcess(byte[] imageBuffer, int width, int height, ScanSession session) {
        // Reject any tracked EAN8 code.
        for (TrackedBarcode code : session.getTrackedCodes().values()) {
            // EAN8 is not in the enabled symbologies, and any tracked EAN8 code is rejected here
            // as well.
            if (code.getSymbology() == Barcode.SYMBOLOGY_EAN8) {
                session.rejectTrackedCode(code);
            }
        }

        // Accept all new recognized codes that aren't duplicates; a code
        // already in today's history ends the scanning.
        synchronized (mRecognizedBarcodes) {
            for (Barcode newBarcode : session.getNewlyRecognizedCodes()) {

                // A duplicate needs both the same symbology and the same data, so equal data read
                // under two symbologies is kept twice.
                if (!isAlreadyRecognized(newBarcode)) {
                    // The history is one ';'-joined string, so each code is matched whole between
                    // ';' separators.
                    if ((strScanditHistory + ";").contains(";" + newBarcode.getData() + ";")) {
                        StopScanning(newBarcode.getData());
                    }
                    mRecognizedBarcodes.add(newBarcode);
                }
            }
            // Refresh the count even when nothing new is recognized.
            updateUI();
        }
    }

    // To set Text on TextView
    private void setText(final TextView text,final String value){
        // The text change is posted to the UI thread because it is called from the frame callback
        // in didProcess.
        runOnUiThread(new Runnable() {
         @Override
         public void run() {
             text.setText(value);
         }
        });
    }

    /**
     * Update recognized barcode count.
     */
    private void updateUI() {
        try {
            // Update counter on the screen
            String strCount = "" + mRecognizedBarcodes.size();
            setText(txtCount, "Scanned : " + strCount);
            // The total is 9 by default and 5 when EXTRA_TYPE is "2LB".
            if (mRecognizedBarcodes.size() >= intTotalCount) {
               DoneScanning();
            }

        } catch (Exception ex) {
            ex.getMessage();
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();

        }
    }

    private void StopScanning(String strBarcode) {
        mBarcodePicker.pauseScanning();
        Intent returnIntent = new Intent();

        returnIntent.putExtra("result", strBarcode);
        // RESULT_CANCELED with the repeated code lets the caller tell a history hit from a
        // completed pick, which uses RESULT_OK.
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();

    }

    /**
     * Finish the barcode picking, pass back the badge ID and the barcodes as
     * "badge#code1;code2;..." and finish this activity.
     */
    private void DoneScanning() {

        /* Get Barcode Data */
        String strBadgeID = "";
        String strBarcode = "";
        for (int i = 0; i < mRecognizedBarcodes.size(); i++) {
            Barcode barcode = mRecognizedBarcodes.get(i);
            String strData = barcode.getData();

            // Data of six characters or fewer is taken as the badge ID, and a later short code
            // replaces an earlier one. Longer data is joined with ';'.
            if (strData.length() <= 6) {
                strBadgeID = strData;
            } else {
                if (strBarcode == "") {
                    strBarcode = strData;
                } else {
                    strBarcode = strBarcode + ";" + strData;
                }
            }

        }

        // For example, "A12345", "X0001234567" and "X0001234568" give
        // "A12345#X0001234567;X0001234568". With no short code the message starts with "#".
        String strMessage = strBadgeID + "#" + strBarcode;

        mBarcodePicker.pauseScanning();

        Intent returnIntent = new Intent();

        returnIntent.putExtra("result", strMessage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    /**
     * Determine if a barcode with the same symbology and data exists in the
     * ArrayList of barcodes that were recognized.
     *
     * @param barcode
     * @return <code>true</code> if a barcode with the same properties exists in
     *         the ArrayList {@link #mRecognizedBarcodes},
     *         <code>false</code> otherwise.
     */
    private boolean isAlreadyRecognized(Barcode barcode) {
        boolean recognized = false;
        for (Barcode bcode : mRecognizedBarcodes) {
            if (bcode.getSymbology() == barcode.getSymbology() && bcode.getData().equals(barcode.getData())) {
                recognized = true;
                break;
            }
        }
        return recognized;
    }

    @Override
    public void onBackPressed() {
        // Back also finishes without a result, so the caller sees RESULT_CANCELED.
        mBarcodePicker.stopScanning();
        finish();
    }
}
