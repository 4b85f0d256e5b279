/*
 * Decodes CODE_128 and CODE_39 barcodes with the Google Vision BarcodeCapture fragment and counts
 * the accepted ones toward the quantity passed in EXTRA_QTY. Each decoded value arrives in
 * onRetrieved and is moved to the UI thread before ScanClamshell handles it. ScanClamshell stores
 * codes through ScanBarcodeZxingTicketActivity.SaveClamshell, and the language and camera options
 * are read through that class's GetOption. intCounter and intQty hold the progress, which
 * txtTotalTicket shows; reaching the quantity sets RESULT_OK and finishes.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

/**
 * Camera path of the clamshell tracker (Google Vision): scans clamshells until EXTRA_QTY of them
 * are recorded, each once a day as the tracker records its own scans, then returns RESULT_OK.
 */
public class ScanBarcodeGoogleTicketActivity extends AppCompatActivity implements BarcodeRetriever {
    /**
     * Taken from the layout's R.id.barcode fragment in setupQREader; it delivers results to this
     * activity as its BarcodeRetriever.
     */
    BarcodeCapture barcodeCapture;
    ImageButton btnFlash;
    MediaPlayer mpCount;

    TextView txtTotalTicket;
    int intQty = 0;
    int intCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_google_ticket);
        mpCount = MediaPlayer.create(this, R.raw.glitchy_tone);

        // A missing extra gives 0, so the first decoded barcode of any content already meets the
        // intCounter >= intQty check and ends the screen.
        intQty = getIntent().getIntExtra("EXTRA_QTY", 0);
        txtTotalTicket = (TextView) findViewById(R.id.txtTotalTicket);
        // Shows "0 of N" before any scan.
        getTotalScanned();

        btnFlash = findViewById(R.id.btnFlash);
        // GetOption returns "" rather than null for a missing row or any failure, so equals needs
        // no null check here.
        if (ScanBarcodeZxingTicketActivity.GetOption(this, "DefaultLanguage").equals("2")) {
            this.setTitle("Escanear Codigo de Barra");
        }
        // Must run after btnFlash is looked up, because setupQREader may hide the button and
        // attaches its listener.
        setupQREader();
    }

    void setupQREader() {
        barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.barcode);
        barcodeCapture.setRetrieval(this);
        // The two format flags are OR-ed into one mask, so only these two symbologies are decoded.
        barcodeCapture.shouldAutoFocus(true).setBarcodeFormat(Barcode.CODE_128 | Barcode.CODE_39);
        // An option value of exactly "1" selects camera facing 1; anything else, including an
        // empty value, selects 0.
        barcodeCapture.setCameraFacing(ScanBarcodeZxingTicketActivity.GetOption(this, "UseFrontCamera").equals("1") ? 1 : 0);

        // The button is hidden on devices without a flash, but the listener below is still
        // attached.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            btnFlash.setVisibility(View.GONE);
        }
        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag carries the flash state as the string "off" or "on", so the layout must
                // give the button an initial tag. Tapping while the tag is "off" turns the flash
                // on.
                boolean bOn = btnFlash.getTag().toString().equals("off");
                btnFlash.setTag(bOn ? "on" : "off");
                barcodeCapture.setShowFlash(bOn);
                btnFlash.setImageResource(bOn ? R.drawable.icon_flash_off : R.drawable.icon_flash_on);
                // Refreshes the capture so the new flash setting takes effect.
                barcodeCapture.refresh(true);
            }
        });
        barcodeCapture.refresh(true);
    }

    /** Records a clamshell code; once EXTRA_QTY of them are recorded, returns RESULT_OK. */
    void ScanClamshell(String strCode) {
        // Trimmed before the length check, so surrounding whitespace does not count toward the 12
        // characters.
        strCode = strCode.trim();
        // Results that are already queued after finish() are dropped, so nothing more is saved and
        // the result is not set again.
        if (isFinishing()) {
            return;
        }
        // Only codes of exactly 12 characters reach SaveClamshell; the && short-circuits, so other
        // codes never touch the database. A refused code leaves the counter unchanged.
        if (strCode.length() == 12 && ScanBarcodeZxingTicketActivity.SaveClamshell(this, strCode)) {
            intCounter++;
            getTotalScanned();
            // mpCount is null when MediaPlayer.create could not load the tone.
            if (mpCount != null) mpCount.start();
        }
        // With EXTRA_QTY 2, the first accepted code shows "1 of 2" and scanning continues; the
        // second shows "2 of 2" and the screen closes with RESULT_OK.
        if (intCounter >= intQty) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void getTotalScanned() {
        txtTotalTicket.setText("Total Scanned : " + intCounter + " of " + intQty);
    }

    @Override
    public void onRetrieved(final Barcode barcode) {
        // ScanClamshell updates the TextView and may finish the activity, so the work is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScanClamshell(barcode.displayValue);
            }
        });
    }

    @Override
    public void onRetrievedMultiple(Barcode closetToClick, List<BarcodeGraphic> barcodeGraphics) {
    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {
    }

    @Override
    public void onRetrievedFailed(String reason) {
    }

    @Override
    public void onPermissionRequestDenied() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        WinFunction.releasePlayer(mpCount);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            // Back leaves without RESULT_OK, even if some clamshells were already saved.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
