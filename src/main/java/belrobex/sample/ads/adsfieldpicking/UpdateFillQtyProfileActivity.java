/*
 * Records a changed count for one profile row: it logs the change as RAWDATA rows, then overwrites
 * intCount in DATACOUNTSPROFILE. onButtonUpdateClick validates the entry, runs insertData, and
 * runs updateProfileCount only when no insert failed, with the two sharing the dbError flag. Any
 * failure leaves the activity open with a message; otherwise it returns RESULT_OK. SaveData
 * inserts each logged value under a timestamp key built from an offset.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpdateFillQtyProfileActivity extends AppCompatActivity {
    private TextView txtProductID;
    private TextView txtOldQty;
    private EditText txtNewQty;
    private TextView txtMessage;
    private Button updateBtn;
    private String strProductID;
    private String strProfileID;
    private String strCount;
    private String strID;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /**
     * Set true by SaveData when an insert returns -1 and by updateProfileCount on an exception. It
     * is reset only in onButtonUpdateClick, before the writes.
     */
    private boolean dbError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Update Qty");
        setContentView(R.layout.profile_count_modify_record);

        txtProductID = findViewById(R.id.txtProfileCountEditProductID);
        txtOldQty = findViewById(R.id.txtProfileCountEditOldQty);
        txtNewQty = findViewById(R.id.txtProfileCountEditNewQty);
        txtMessage = findViewById(R.id.txtProfileCountEditMessage);
        updateBtn = findViewById(R.id.btn_profile_count_update);
        Intent intent = getIntent();
        strProductID = intent.getStringExtra("EXTRA_PRODUCT_ID");
        strProfileID = intent.getStringExtra("EXTRA_PROFILE_ID");
        strCount = intent.getStringExtra("EXTRA_COUNT");
        strID = intent.getStringExtra("EXTRA_ID");

        txtProductID.setText(strProductID);
        txtOldQty.setText(strCount);
    }

    public void onButtonUpdateClick( View v){
        String strNewQty = txtNewQty.getText().toString().trim();
        if(strNewQty.equals("")){
            txtMessage.setText("You should fill new qty!");
            return;
        }
        try {
            // Parses only to validate; the result is thrown away.
            Double.valueOf(Double.parseDouble(strNewQty));
        }catch( NumberFormatException ex){
            txtMessage.setText("You should fill new qty with valid number !");
            return ;
        }
        dbError = false;
        insertData();
        // The count is overwritten only when every RAWDATA insert succeeded.
        if (!dbError) {
            updateProfileCount();
        }
        if (dbError) {
            txtMessage.setText("Could not save new qty!");
            return;
        }
        Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    public void onButtonCancelClick( View v){
        finish();
    }
    /**
     * Writes the double form of the entry, so 7 is stored through "SET intCount = 7.0", keyed by
     * the row id from EXTRA_ID.
     */
    protected void updateProfileCount(){
        double dblCount = Double.parseDouble(txtNewQty.getText().toString());
        int _ID = Integer.parseInt(strID);
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,  0, null);
            db.execSQL("UPDATE DATACOUNTSPROFILE SET intCount = "+ dblCount+" WHERE _id = "+  _ID );
            db.close();
        }catch (Exception ex){
            String e = ex.toString();
            dbError = true;
        }
    }
    // Writes the product, the qty difference and a DISTRIBUTE marker as RAWDATA entries
    protected void insertData(){
        String strData = txtProductID.getText().toString().trim();
        SaveData(strData, 0);
        strData = "0000KC" ;
        SaveData(strData, 1);

        // Logs the difference rather than the new value: an old count of 3 and a new count of 5
        // give 2.0.
        double dblQtyOld = Double.parseDouble(txtOldQty.getText().toString());
        double dblQty = Double.parseDouble(txtNewQty.getText().toString()) - dblQtyOld;

        String strQty = dblQty + "" ;
        // Strips a whole-number suffix: 2.0 becomes "2" and -1.0 becomes "-1", while 2.5 stays
        // "2.5".
        Character lastChar = strQty.charAt(strQty.length()-1);
        if (lastChar.equals('0')){
            strQty = strQty.replace(".0", "").replace(".00", "");
        }
        String formatLeftPad = "0000000000000";
        strData = strQty + "K" ;
        // Left-pads to 13 characters: "2K" has length 2, so 11 zeros are prepended, giving
        // "000000000002K".
        strData = formatLeftPad.substring(strData.length())  + strData;
        int i = 0 ;
        SaveData(strData, i+1);

        // The DISTRIBUTE marker goes at offset 3, so it sorts after the earlier entries within the
        // same second.
        strData = "DISTRIBUTE" ;
        SaveData(strData, i+3);
    }
    /**
     * The key is the current time as yyyyMMddHHmmss, shifted by Offset/10 seconds, with the digit
     * Offset%10 appended. At 12:00:05, offset 3 gives "…1200053" and offset 12 gives "…1200062".
     * The row is stored with Sent 0. The method returns the row id from insert, or -1 when the
     * insert fails or throws.
     */
    private long SaveData( String UseValue, int Offset){
        long ret = -1;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        myCalNow.add(Calendar.SECOND, Offset / 10);
        String myTimeStamp = sdf.format(myCalNow.getTime());
        myTimeStamp = myTimeStamp + (Offset % 10);
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,  0, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0) ;
            ret = db.insert("RAWDATA", null, values);
            db.close();
        }catch (Exception ex){
        }
        // A -1 from insert and a swallowed exception both leave ret at -1, and either one flags
        // the whole save as failed.
        if (ret == -1) {
            dbError = true;
        }
        return (ret ) ;
    }
}
