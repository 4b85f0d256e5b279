package belrobex.sample.ads.adsfieldpicking;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * NFC setup (Setup's "NFC" button): maps a scanned NFC tag to a badge. The tag id is kept in
 * MsMirror.MirrorID in the form the badge screens look it up (the id's hex digits, upper case,
 * the last 12, left-padded with zeros) and the badge typed for it in MsMirror.BadgeID.
 */
public class NFCSetupActivity extends AppCompatActivity {

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    IntentFilter[] mNdefExchangeFilters;

    String strMirrorID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_setup);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RegisterNFC();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deliver NFC tags to this activity while it is in the foreground
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mNdefExchangeFilters, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null)
            mNfcAdapter.disableForegroundDispatch(this);
    }

    protected void RegisterNFC() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            Toast.makeText(this, "This device doesn't support NFC.", Toast.LENGTH_LONG).show();
        } else {
            mNfcPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            mNdefExchangeFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag myTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            strMirrorID = MirrorID(myTag.getId());
            ((TextView) findViewById(R.id.txtNFCTag)).setText(strMirrorID);
            ((EditText) findViewById(R.id.txtNFCBadge)).setText(GetBadgeID(strMirrorID));
        }
    }

    /** The tag id as the badge screens look it up in MsMirror. */
    static String MirrorID(byte[] id) {
        StringBuilder hex = new StringBuilder();
        for (byte b : id) {
            hex.append(String.format("%02X", b));
        }
        String strNFC = hex.length() > 12 ? hex.substring(hex.length() - 12) : hex.toString();
        return "000000000000".substring(strNFC.length()) + strNFC;
    }

    public String GetBadgeID(String strMirror) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT BadgeID FROM MsMirror WHERE MirrorID = ? LIMIT 1", new String[]{strMirror});
            if (c.moveToFirst()) {
                RetVal = c.getString(0);
            }
            c.close();
            db.close();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        return RetVal == null ? "" : RetVal;
    }

    public void onSave(View v) {
        String strBadgeID = ((EditText) findViewById(R.id.txtNFCBadge)).getText().toString().trim();
        if (strMirrorID.equals("")) {
            Toast.makeText(this, "Scan an NFC tag first", Toast.LENGTH_LONG).show();
            return;
        }
        if (strBadgeID.equals("")) {
            Toast.makeText(this, "Enter the badge for this tag", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("DELETE FROM MsMirror WHERE MirrorID = ?", new Object[]{strMirrorID});
            db.execSQL("INSERT INTO MsMirror (MirrorID, BadgeID) VALUES (?, ?)", new Object[]{strMirrorID, strBadgeID});
            db.close();
            Toast.makeText(this, "Tag " + strMirrorID + " is badge " + strBadgeID, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void onCancel(View v) {
        finish();
    }
}
