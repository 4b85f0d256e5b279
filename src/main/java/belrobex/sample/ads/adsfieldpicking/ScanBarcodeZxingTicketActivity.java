/*
 * Decodes barcodes with a ZXingScannerView placed into frameScanner and counts the 12-character
 * codes that SaveClamshell accepts toward EXTRA_QTY. The camera starts in onResume and stops in
 * onPause. Each decoded result goes through handleResult, which either finishes or resumes the
 * preview for the next scan. SaveClamshell and GetOption are static and package-visible, so the
 * Google Vision screen reuses them. Both open the shared ADSBelroBexDB under the external-storage
 * root on every call.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera path of the clamshell tracker (ZXing): scans clamshells until EXTRA_QTY of them are
 * recorded, each once a day as the tracker records its own scans, then returns RESULT_OK.
 */
public class ScanBarcodeZxingTicketActivity extends AppCompatActivity
        implements ZXingScannerView.ResultHandler {
    /**
     * Created in code in onCreate and added to the frameScanner container, not declared in the
     * layout.
     */
    private ZXingScannerView mScannerView;
    MediaPlayer mpCount;

    TextView txtTotalTicket;
    int intQty = 0;
    int intCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_zxing_ticket);
        mpCount = MediaPlayer.create(this, R.raw.glitchy_tone);

        // A missing extra gives 0, so the first decoded result, whatever its content, ends the
        // screen with RESULT_OK.
        intQty = getIntent().getIntExtra("EXTRA_QTY", 0);
        txtTotalTicket = (TextView) findViewById(R.id.txtTotalTicket);
        getTotalScanned();

        mScannerView = new ZXingScannerView(this);
        ((FrameLayout) findViewById(R.id.frameScanner)).addView(mScannerView);
        // The handler is registered in onCreate, before onResume starts the camera, so no result
        // is lost.
        mScannerView.setResultHandler(this);
        SetLanguage();
    }

    public void SetLanguage() {
        if (GetOption(this, "DefaultLanguage").equals("2")) {
            this.setTitle("Escanear Codigo de Barra");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An option value of exactly "1" starts camera id 1; any other value uses the scanner's
        // default camera.
        if (GetOption(this, "UseFrontCamera").equals("1")) mScannerView.startCamera(1);
        else mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped on every pause and started again in onResume, so it is not held
        // while the screen is in the background.
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WinFunction.releasePlayer(mpCount);
    }

    @Override
    public void handleResult(Result rawResult) {
        if (ScanClamshell(rawResult.getText())) {
            // ScanClamshell has already set RESULT_OK when it returns true.
            finish();
        } else {
            // The preview is resumed after each rejected or non-final code so that scanning can go
            // on.
            mScannerView.resumeCameraPreview(this);
        }
    }

    /** Records a clamshell code; true once EXTRA_QTY of them are recorded (RESULT_OK is set). */
    boolean ScanClamshell(String strCode) {
        // Trimmed before the length check, as on the Google Vision screen.
        strCode = strCode.trim();
        if (strCode.length() == 12 && SaveClamshell(this, strCode)) {
            intCounter++;
            getTotalScanned();
            if (mpCount != null) mpCount.start();
        }
        // Checked even when the code was refused; this only matters when intQty is 0.
        if (intCounter >= intQty) {
            setResult(Activity.RESULT_OK);
            return true;
        }
        return false;
    }

    private void getTotalScanned() {
        txtTotalTicket.setText("Total Scanned : " + intCounter + " of " + intQty);
    }

    /**
     * The tracker's record of one clamshell: refused when already scanned today (MsClamshell),
     * else registered there, saved to RAWDATA and logged in DATALOGS (ScanType 8888).
     */
    static boolean SaveClamshell(Context context, String strClamshell) {
        // When isDatExist is true, the code is refused and nothing is written to RAWDATA or
        // DATALOGS.
        ClassClamshell objClamshell = new ClassClamshell(context);
        if (objClamshell.isDatExist(strClamshell)) {
            return false;
        }
        // Registered before the log writes. If those writes fail below, the clamshell stays
        // recorded and the method still returns true.
        objClamshell.insert(strClamshell);

        // One Date feeds every formatted stamp, so the RAWDATA and DATALOGS values agree to the
        // second.
        Date now = new Date();
        String strLog = "Scan Clamshell : " + strClamshell + " at "
                + new SimpleDateFormat("MM/dd/yyyy").format(now) + " - " + new SimpleDateFormat("HH:mm").format(now);
        SQLiteDatabase db = null;
        try {
            // The same database file that GetOption reads, found from the external-storage root.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/ADSBelroBex/ADSBelroBexDB";
            db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);

            ContentValues values = new ContentValues();
            // A 14-digit yyyyMMddHHmmss stamp with "0" appended, 15 characters in all, the same
            // shape TeamCreditQtyActivity.SaveData writes.
            values.put("TimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + "0");
            values.put("Value", strClamshell);
            // Sent starts at 0 for every new RAWDATA row.
            values.put("Sent", 0);
            db.insert("RAWDATA", null, values);

            // BadgeID holds the clamshell code, ProfileID is empty and Count is 0. The bound
            // values fill strDate (yyyyMMdd), strDateTime (yyyyMMddHHmmss), dtmDate (MM/dd/yyyy),
            // dtmTime (HH:mm), the log text and strDateTime2 (yyyy-MM-dd HH:mm:ss), in that order.
            db.execSQL("insert into DATALOGS (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload)"
                            + " VALUES (?, '', 0, ?, ?, ?, ?, 8888, ?, ?, 0)",
                    new Object[] { strClamshell, new SimpleDateFormat("yyyyMMdd").format(now),
                            new SimpleDateFormat("yyyyMMddHHmmss").format(now), new SimpleDateFormat("MM/dd/yyyy").format(now),
                            new SimpleDateFormat("HH:mm").format(now), strLog,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now) });
            db.close();
        } catch (Exception e) {
            // Any failure in either write is absorbed here after closing the database; it does not
            // change the return value.
            if (db != null && db.isOpen()) db.close();
        }
        return true;
    }

    /**
     * Returns the Value of the OPTIONS row whose Entry matches, or "" when there is no row, the
     * value is null or anything throws.
     */
    static String GetOption(Context context, String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/ADSBelroBex/ADSBelroBexDB";
            SQLiteDatabase db = context.openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c.moveToFirst()) {
                // The query selects *, so the column is found by its name "Value".
                RetVal = c.getString(c.getColumnIndex("Value"));
            }
            c.close();
            db.close();
        } catch (Exception e) {
        }
        // A NULL Value in the table becomes "".
        return RetVal == null ? "" : RetVal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            // Back leaves without RESULT_OK.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
