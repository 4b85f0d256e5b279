package belrobex.sample.ads.adsfieldpicking;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Changes the count of one row of today's sheet (ReportEmployeeProfileActivity): a profile row, or
 * the TOTAL row, whose change goes to the badge's current profile. Like
 * UpdateFillQtyProfileActivity it writes the difference to RAWDATA as keypad entries and stores
 * it, here as a DATACOUNTS row of today, so the sheet's sum shows the new count.
 */
public class FillQtyActivity extends AppCompatActivity {
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private TextView txtOldQty;
    private EditText txtNewQty;
    private TextView txtMessage;
    private String strBadge;
    private String strProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Update Qty");
        setContentView(R.layout.profile_count_modify_record);

        txtOldQty = findViewById(R.id.txtProfileCountEditOldQty);
        txtNewQty = findViewById(R.id.txtProfileCountEditNewQty);
        txtMessage = findViewById(R.id.txtProfileCountEditMessage);
        findViewById(R.id.btn_profile_count_update).setOnClickListener(this::onButtonUpdateClick);

        // EXTRA_BADGE is the badge number (BADGES.BadgeID); EXTRA_NAME is empty on the sheet's
        // profile and total rows.
        strBadge = getIntent().getStringExtra("EXTRA_BADGE");
        strProfile = getIntent().getStringExtra("EXTRA_PROFILE");
        String strName = getIntent().getStringExtra("EXTRA_NAME");
        ((TextView) findViewById(R.id.txtProfileCountEditProductID)).setText((strName + " " + strBadge + " - " + strProfile).trim());
        txtOldQty.setText(getIntent().getStringExtra("EXTRA_COUNT"));
    }

    public void onButtonUpdateClick(View v) {
        String strNewQty = txtNewQty.getText().toString().trim();
        if (strNewQty.equals("")) {
            txtMessage.setText("You should fill new qty!");
            return;
        }
        double dblNew;
        try {
            dblNew = Double.parseDouble(strNewQty);
        } catch (NumberFormatException ex) {
            txtMessage.setText("You should fill new qty with valid number !");
            return;
        }
        String strOld = txtOldQty.getText().toString().trim();
        double dblQty = dblNew - (strOld.equals("") ? 0 : Double.parseDouble(strOld));

        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        String strToday = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String strButtonID = Scalar(db, "SELECT ButtonID FROM BADGES WHERE Type1 = 'Employee' AND BadgeID = ?", strBadge);
        String strProfileID = strProfile;
        if (strProfileID.equals("TOTAL")) {
            strProfileID = Scalar(db, "SELECT strProfileID FROM DATADAILY WHERE BadgeID = ? AND strDate = ? ORDER BY _id DESC LIMIT 1", strButtonID, strToday);
        }
        db.execSQL("insert into DATACOUNTS (strProfileID, strBadgeID, intCount, dtmDate, strLevel1, dtmTime, dtmDateTime) VALUES(?, ?, ?, ?, '', ?, ?)",
                new Object[] {strProfileID, strButtonID, dblQty, strToday, new SimpleDateFormat("HH:mm:ss").format(new Date()), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())});

        // Keypad clear, the difference as one keypad entry, then the badge it counts for.
        SaveData(db, "0000KC");
        String strQty = dblQty + "";
        if (strQty.endsWith(".0")) {
            strQty = strQty.replace(".0", "");
        }
        String strData = strQty + "K";
        SaveData(db, "0000000000000".substring(Math.min(strData.length(), 13)) + strData);
        SaveData(db, strButtonID);
        db.close();

        setResult(RESULT_OK);
        finish();
    }

    public void onButtonCancelClick(View v) {
        finish();
    }

    private static String Scalar(SQLiteDatabase db, String strQuery, String... args) {
        Cursor c = db.rawQuery(strQuery, args);
        String RetVal = c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
        c.close();
        return RetVal;
    }

    private void SaveData(SQLiteDatabase db, String UseValue) {
        ContentValues values = new ContentValues();
        values.put("TimeStamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "0");
        values.put("Value", UseValue);
        values.put("Sent", 0);
        db.insert("RAWDATA", null, values);
    }
}
