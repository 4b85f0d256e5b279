/*
 * Shows a camera barcode scanner built on the Mobile Vision BarcodeCapture fragment and returns
 * one accepted code to the calling activity. onCreate sets up the fragment through setupQREader
 * and the flash toggle through setActionButton. GetOption reads the title language and the camera
 * facing from an OPTIONS table in a SQLite file on external storage. Each decoded barcode arrives
 * in onRetrieved, is moved to the UI thread and filtered by length in setUI. An accepted value
 * goes into the "barcode" extra with RESULT_OK, a sound plays and the activity finishes; a denied
 * camera permission also finishes it, with no result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class ScanBarcodeGoogleActivity extends AppCompatActivity implements BarcodeRetriever {
    BarcodeCapture barcodeCapture;
    ImageButton btnFlash;
    MediaPlayer mpLogin;
    private String SDCARDLOCATION = "/storage/sdcard1/" ;
    private String ONBOARDLOCATION = "/storage/sdcard0/" ;
    /**
     * Appended to the external storage root and a slash to form the database file that GetOption
     * opens.
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_google);

        // Played when an accepted code is returned, and handed to WinFunction.releasePlayer in
        // onDestroy.
        mpLogin = MediaPlayer.create(this, R.raw.ti_na);

        btnFlash = findViewById(R.id.btnFlash);
        SetLanguage();

        // setupQREader runs before setActionButton, so barcodeCapture is already assigned when the
        // flash listener can first fire.
        setupQREader();
        setActionButton();
    }

    public void SetLanguage() {
        // Value "2" switches the title to the Spanish text; a missing row or any other value keeps
        // the default title.
        if (GetOption("DefaultLanguage").equals("2")) {
            this.setTitle("Escanear Codigo de Barra");
        }
    }

    /**
     * Opens the database at the external-storage path, reads the Value column of the first OPTIONS
     * row whose Entry matches, then closes the cursor and the database. Returns "" when no row
     * matches or when anything throws; the catch closes whatever was opened before the failure.
     */
    public String GetOption(String UseOptionName) {
        String RetVal = "";
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null) {
                if (c.moveToFirst()) {
                    // The unconditional break means only the first matching row is read, so later
                    // rows with the same Entry are ignored.
                    do {
                        RetVal = c.getString(c.getColumnIndex("Value"));
                        break;
                    } while (c.moveToNext());
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
            if (c != null) c.close();
            if (db != null && db.isOpen()) db.close();
        }
        return RetVal;
    }

    void setupQREader() {
        barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.barcode);
        barcodeCapture.setRetrieval(this);
        // Only Code 128 and Code 39 are decoded; the bitwise OR combines the two format flags into
        // one mask.
        barcodeCapture.shouldAutoFocus(true).setBarcodeFormat(
                Barcode.CODE_128| Barcode.CODE_39);

        // Option value "1" selects facing 1 (front); anything else, including a missing option,
        // selects facing 0 (back).
        if (GetOption("UseFrontCamera").equals("1")) barcodeCapture.setCameraFacing(1);
        else barcodeCapture.setCameraFacing(0);

        // Check if device has flash.
        boolean hasFlash = getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Without a camera flash the toggle is removed from the layout, so its click listener can
        // never run.
        if (!hasFlash) {
            btnFlash.setVisibility(View.GONE);
        }
        barcodeCapture.refresh(true);
    }

    protected void setActionButton() {

        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the current flash state and must already be set on the button
                // before the first tap, or toString fails. A tag of "off" turns the flash on and
                // shows the flash-off icon, so the icon shows what the next tap will do.
                if (btnFlash.getTag().toString().equals("off")) {

                    btnFlash.setTag("on");
                    barcodeCapture.setShowFlash(true);
                    btnFlash.setImageResource(R.drawable.icon_flash_off);

                } else {

                    btnFlash.setTag("off");
                    barcodeCapture.setShowFlash(false);
                    btnFlash.setImageResource(R.drawable.icon_flash_on);
                }
                // Both branches end with refresh, just as setupQREader does after it changes the
                // capture settings.
                barcodeCapture.refresh(true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WinFunction.releasePlayer(mpLogin);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back item closes the scanner without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if(id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUI(String result){
        // Accepts only texts of 4 to 10 characters or exactly 12. For example, a 12-character code
        // is returned, while an 11- or 13-character code is dropped with no result and the
        // activity stays open.
        if (result.length() == 4 || result.length() == 5 || result.length() == 6 || result.length() == 7 || result.length() == 8 || result.length() == 9 || result.length() == 10 || result.length() == 12) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("barcode", result);
            setResult(Activity.RESULT_OK, returnIntent);
            mpLogin.start();
            finish();
        }
    }

    @Override
    public void onRetrieved(final Barcode barcode) {
        Log.d("BarcodeScanner", "Barcode read: " + barcode.displayValue);
        // Posted to the UI thread so that setResult, the sound and finish all run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUI(barcode.displayValue);
            }
        });
    }

    /**
     * The multiple-barcode, bitmap and failure callbacks do nothing, so only onRetrieved can
     * return a code.
     */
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
        // A denied camera permission closes the scanner without a result, so the caller sees
        // RESULT_CANCELED.
        finish();
    }
}
