/*
 * Runs a ZXingScannerView full screen and returns one accepted barcode to the caller. onCreate
 * builds the view and starts the camera through StartScanner, using the front camera when the
 * UseFrontCamera option read by GetOption is "1", and then sets the title from DefaultLanguage.
 * handleResult receives each decode. A text of an accepted length is returned in the "barcode"
 * extra with RESULT_OK after a sound; any other text resumes the preview for another scan. onPause
 * and onResume stop and restart the camera, coordinated through the cameraStopped flag.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanBarcodeZxingActivity extends AppCompatActivity
        implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    MediaPlayer mpLogin;
    private String SDCARDLOCATION = "/storage/sdcard1/" ;
    private String ONBOARDLOCATION = "/storage/sdcard0/" ;
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /**
     * Set only by onPause, so the first onResume after onCreate does not start the camera a second
     * time.
     */
    private boolean cameraStopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartScanner replaces this layout with the scanner view immediately afterwards.
        setContentView(R.layout.activity_scan_barcode_zxing);
        mpLogin = MediaPlayer.create(this, R.raw.ti_na);

        StartScanner();
        SetLanguage();
    }

    public void SetLanguage() {
        if (GetOption("DefaultLanguage").equals("2")) {
            this.setTitle("Escanear Codigo de Barra");
        }
    }

    /**
     * Returns the Value of the first OPTIONS row whose Entry matches. It returns "" when no row
     * matches or on any exception, and the cursor and database are closed on both paths.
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
                    do {
                        RetVal = c.getString(c.getColumnIndex("Value"));
                        // The break stops after the first row, so the loop condition is never
                        // reached.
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

    private void StartScanner() {
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view

        // Registers this activity so that each decode is delivered to handleResult.
        mScannerView.setResultHandler(this);

        // startCamera(1) opens camera id 1 when UseFrontCamera is "1"; otherwise the no-argument
        // call opens the library's default camera.
        if (GetOption("UseFrontCamera").equals("1")) mScannerView.startCamera(1);
        else mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
        cameraStopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraStopped) {
            cameraStopped = false;
            // The handler is registered again and the option is read again on restart, so a camera
            // setting changed while paused takes effect.
            mScannerView.setResultHandler(this);
            if (GetOption("UseFrontCamera").equals("1")) mScannerView.startCamera(1);
            else mScannerView.startCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WinFunction.releasePlayer(mpLogin);
    }

    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getText();

        // Lengths 4 to 10 and 12 are accepted. An 8-character code, for example, is returned,
        // while 11 or 13 characters fall to the else branch.
        if (result.length() == 4 || result.length() == 5 || result.length() == 6 || result.length() == 7 || result.length() == 8 || result.length() == 9 || result.length() == 10 || result.length() == 12) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("barcode",result);
            setResult(Activity.RESULT_OK,returnIntent);
            mpLogin.start();
            finish();
        } else {
            // A rejected text leaves the activity open; resumeCameraPreview lets the next decode
            // reach handleResult again.
            mScannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing without setResult gives the caller RESULT_CANCELED.
        if(id == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
