package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Individual mode's working screen: an employee scans a badge (typed, reader, NFC tag or camera)
 * (ScanBadgeBaseActivity's input) to scan in, and scans it again to scan out, as the review screen
 * lists them (SLOGIN, 00SOUT).
 * Its settings menu leads to setup through AskPassword. Setup and SetupAdministrative bring it
 * back on save with FLAG_ACTIVITY_CLEAR_TOP and EXTRA_PARAM "CLOSE": it then closes, so the hub
 * below it is shown again.
 */
public class ScanSingleActivity extends ScanBadgeBaseActivity {
    MediaPlayer mpLogin;
    MediaPlayer mpLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("CLOSE".equals(getIntent().getStringExtra("EXTRA_PARAM"))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_scan_badge);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Scan in / Scan out");

        mpLogin = MediaPlayer.create(this, R.raw.ti_na);
        mpLogout = MediaPlayer.create(this, R.raw.unexpected);
        InitBadgeInput();
        txtMessage.setText("Scan your badge");
        getLogData(1, 2);
    }

    @Override
    protected void onDestroy() {
        if (mpLogin != null) mpLogin.release();
        if (mpLogout != null) mpLogout.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, AskPassword.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A badge with an open DATADAILY row today scans out, any other scans in. */
    @Override
    void OnEmployee(String strButtonID, String strEmployeeName, String strBadgeNo) {
        String strOrderDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        boolean bScanOut = false;
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT * FROM DATADAILY WHERE BadgeID = ? AND strDate = ? AND EndScan = ''", new String[]{strButtonID, strOrderDate});
            bScanOut = c.getCount() > 0;
            c.close();
            db.close();
        } catch (Exception ex) {
            ex.toString();
            txtMessage.setText("Could not read today's scans, please scan again");
            return;
        }

        String myClockTime = new SimpleDateFormat("HH:mm").format(new Date());
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        String strOrderDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String strLog = (bScanOut ? "Logout - " : "Login - ") + strEmployeeName + " (" + strBadgeNo + ") " + strDate + " - " + myClockTime;

        try {
            InsertToDailyData(strButtonID, bScanOut, strOrderDate, strDate, myClockTime);
        } catch (RuntimeException e) {
            txtMessage.setText("Could not save the scan, please scan again");
            return;
        }
        SaveData(bScanOut ? "00SOUT" : "SLOGIN", 0);
        SaveData(strButtonID, 1);
        InsertToDATA(strButtonID, bScanOut ? 2 : 1, myClockTime);
        InsertToLogData(strButtonID, "", strOrderDate, strOrderDateTime, strDate, myClockTime, bScanOut ? 2 : 1, strLog);

        MediaPlayer mp = bScanOut ? mpLogout : mpLogin;
        if (mp != null) mp.start();
        txtMessage.setText(strLog);
        Toast.makeText(this, strLog, Toast.LENGTH_LONG).show();
        getLogData(1, 2);
    }

    /**
     * Scan in starts the badge's row of the day under the current profile (preference strProfileID)
     * and notes the profile in today's MsProfile; scan out sets EndScan on its open rows.
     */
    private void InsertToDailyData(String prmBadgeID, boolean bScanOut, String prmStrDate, String prmDtmDate, String prmStrTime) {
        try {
            SQLiteDatabase db = openOrCreateDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, MODE_PRIVATE, null);
            if (bScanOut) {
                db.execSQL("UPDATE DATADAILY SET EndScan = ? WHERE BadgeID = ? AND strDate = ? AND EndScan = ''",
                        new Object[]{prmStrTime, prmBadgeID, prmStrDate});
            } else {
                String strProfileID = WinFunction.getPreference(this, "strProfileID");
                db.execSQL("insert into DATADAILY (BadgeID, strDate, dtmDate, StartScan, EndScan, StartBreak, EndBreak, StartLunch, EndLunch, strProfileID) VALUES(?, ?, ?, ?, '', '', '', '', '', ?)",
                        new Object[]{prmBadgeID, prmStrDate, prmDtmDate, prmStrTime, strProfileID});
                db.execSQL("insert into MsProfile (strProfileID, strDate) SELECT ?, ? WHERE NOT EXISTS (SELECT 1 FROM MsProfile WHERE strProfileID = ? AND strDate = ?)",
                        new Object[]{strProfileID, prmStrDate, strProfileID, prmStrDate});
            }
            db.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
