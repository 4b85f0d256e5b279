/*
 * Adds or edits one time-clock entry for today: the user picks one of six activities and types an
 * hh:mm time, and saving inserts into RAWDATA a row with the activity code and, when the default
 * badge resolves to an employee, a row with that employee's ButtonID under the same timestamp.
 * InitScreen binds the views, installs a watcher that inserts the colon, loads the badge through
 * LoadSetupData and prefills the form from the EXTRA_TIME, EXTRA_ACTIVITY and EXTRA_TIME_STAMP
 * extras. When EXTRA_TIME_STAMP is given, onSaveClick also removes the rows of that old stamp,
 * then returns RESULT_OK and finishes.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReviewAddActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    RadioButton rdScanIn;
    RadioButton rdScanOut;
    RadioButton rdStartLunch;
    RadioButton rdEndLunch;
    RadioButton rdStartBreak;
    RadioButton rdEndBreak;

    EditText txtTime;

    /**
     * ButtonID of the employee matched from the SETUP default badge; it stays null when there is
     * no match, and then only the activity row is saved.
     */
    String strButtonID;
    String strParam;
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;

    /**
     * Last character of the time field before each edit. For example, typing "0" then "8" gives
     * "08" with lastChar " ", so ":" is appended; deleting the ":" from "08:" leaves "08" with
     * lastChar ":", so it is not immediately re-added.
     */
    String lastChar = " ";
    /**
     * Stamp of the entry being edited, or "" when a new entry is added.
     */
    String prmOldTimeStamp = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.review_add_activity);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        InitScreen();
    }

    @Override
    protected void onResume(){
        super.onResume();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The back action closes the screen without setting a result.
            case R.id.action_back:
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);


        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }


    public void InitScreen(){

        txtViewReportTitle = (TextView)findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView)findViewById(R.id.txtViewReportInfo);
        txtTime = (EditText)findViewById(R.id.txtTime);
        rdScanIn = (RadioButton)findViewById(R.id.rdScanIn);
        rdScanOut = (RadioButton)findViewById(R.id.rdScanOut);
        rdStartLunch = (RadioButton)findViewById(R.id.rdStartLunch);
        rdEndLunch = (RadioButton)findViewById(R.id.rdEndLunch);
        rdStartBreak = (RadioButton)findViewById(R.id.rdStartBreak);
        rdEndBreak = (RadioButton)findViewById(R.id.rdEndBreak);


        // Inserts ':' automatically after the hour digits
        txtTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                 int num = txtTime.getText().toString().length();

                if(num > 1)
                    lastChar = txtTime.getText().toString().substring(num -1);
                else
                    lastChar = " ";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int num = txtTime.getText().toString().length();
                Log.d("LENGTH",""+num);
                // setText re-enters this watcher, but the text is then three characters long, so
                // the append happens only once.
                if(!lastChar.equals(":") && num==2 && !txtTime.getText().toString().contains(":") ){
                    txtTime.setText(txtTime.getText().toString()+":");
                    txtTime.setSelection(txtTime.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LoadSetupData();


        // An empty bundle replaces missing extras so the lookups below need no null checks.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY;

        if(extras.getString("EXTRA_TIME") != null){
            String prmTime = extras.getString("EXTRA_TIME");

            if(!prmTime.equals("")){
                txtTime.setText(prmTime);
            }
        }

        if(extras.getString("EXTRA_ACTIVITY") != null){
            String strActivity = extras.getString("EXTRA_ACTIVITY");

            // Any other value, "Scan In" included, checks no radio button here and leaves the
            // layout's default state.
            if(strActivity.equals("Scan Out")){
                rdScanOut.setChecked(true);
            }else if(strActivity.equals("Start Lunch")){
                rdStartLunch.setChecked(true);
            }else if(strActivity.equals("End Lunch")){
                rdEndLunch.setChecked(true);
            }else if(strActivity.equals("Start Break")){
                rdStartBreak.setChecked(true);
            }else if(strActivity.equals("End Break")){
                rdEndBreak.setChecked(true);
            }

            // Focuses the time field with select-all so typing replaces the prefilled time.
            txtTime.setSelectAllOnFocus(true);
            txtTime.requestFocus();
        }

        if(extras.getString("EXTRA_TIME_STAMP") != null){
            prmOldTimeStamp = extras.getString("EXTRA_TIME_STAMP");
        }

    }

    /**
     * Reads the default badge number from the first SETUP row and, if it is not empty, looks up
     * the employee's ButtonID.
     */
    public void LoadSetupData(){
        String strBadgeID = "";

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);
            String s = "SELECT DISTINCT * FROM SETUP";
            Cursor c = db.rawQuery(s, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    strBadgeID = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")) ;
                }
                c.close();
            }



            if(!strBadgeID.equals("")){
                String formatLeftPad = "000000";
                if(strBadgeID.length() < 6){
                    // Left-pads to six digits: "123" takes "000000".substring(3) = "000" and
                    // becomes "000123"; six or more characters are left as they are.
                    strBadgeID = formatLeftPad.substring(strBadgeID.length()) + strBadgeID;
                }

                //Check employee from badges
                c = db.rawQuery("SELECT * FROM BADGES WHERE Type1 = 'Employee' AND (BadgeID=? OR ButtonID = ? OR Misc = ?)",
                        new String[]{strBadgeID, strBadgeID, strBadgeID});
                if(c != null){
                    if(c.getCount() > 0){
                        c.moveToFirst();
                        strButtonID = c.getString(c.getColumnIndex("ButtonID")).toString();
                    }
                    c.close();
                }
            }


            db.close();
        } catch (Exception e) {
            // Errors are swallowed, leaving strButtonID null.
            e.toString();

        }
    }


    public void onSaveClick(View v){
        String strActivity = "";

        // Maps the checked radio button to its six-character activity code; with none checked the
        // code stays empty and saving stops below.
        if(rdScanIn.isChecked()){
            strActivity = "SLOGIN";
        }else if(rdScanOut.isChecked()){
            strActivity = "00SOUT";
        }else if(rdStartLunch.isChecked()){
            strActivity = "SLUN01";
        }else if(rdEndLunch.isChecked()){
            strActivity = "ELUN01";
        }else if(rdStartBreak.isChecked()){
            strActivity = "SBRK01";
        }else if(rdEndBreak.isChecked()){
            strActivity = "EBRK01";
        }


        if(strActivity.equals("")){
            Toast.makeText(this, "You should select activity!", Toast.LENGTH_LONG).show();
            return;
        }

        String strTime = txtTime.getText().toString().trim();
        // Together with the colon check, this accepts five-character input such as "08:30" and
        // rejects "8:30"; the digits themselves are not checked.
        if(strTime.length() != 5){
            Toast.makeText(this, "Time should be in right format (hh:mm)!", Toast.LENGTH_LONG).show();
            return;
        }

        if(!strTime.contains(":")){
            Toast.makeText(this, "Time should be in right format (hh:mm)!", Toast.LENGTH_LONG).show();
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String strDate = sdf.format(new Date());

        // Today's date plus "0830" plus "00" gives a 14-digit stamp; SaveData gets it with a
        // trailing "0", so 15 characters are stored.
        String strTimeStamp = strDate + strTime.replace(":","") + "00";

        // DeleteRawData matches on the first 14 characters, so when the edit keeps the same minute
        // it must delete before inserting; deleting afterwards would remove the new rows as well.
        boolean sameStamp = prmOldTimeStamp.startsWith(strTimeStamp);
        if(sameStamp){
            DeleteRawData(prmOldTimeStamp);
        }

        // The ButtonID row is inserted only after the activity row succeeds; if that second insert
        // fails, the activity row stays and the error toast is shown.
        long ret = SaveData(strActivity, strTimeStamp + "0");
        if(ret != -1 && strButtonID != null){
            ret = SaveData(strButtonID, strTimeStamp + "0");
        }
        if(ret == -1){
            Toast.makeText(this, "Data could not be saved!", Toast.LENGTH_LONG).show();
            return;
        }

        //Delete old stamp
        if(!prmOldTimeStamp.equals("") && !sameStamp){
            DeleteRawData(prmOldTimeStamp);
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result","");
        setResult(RESULT_OK,returnIntent);
        finish();

    }

    /**
     * Removes every RAWDATA row stamped in the same second, whatever its value; substr(TimeStamp,
     * 0, 15) yields 14 characters in SQLite. A stamp shorter than 14 characters makes substring
     * throw, which is only logged.
     */
    public void DeleteRawData(String strTimeStamp) {


        try {

            strTimeStamp = strTimeStamp.substring(0,14);
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);

            db.execSQL("DELETE FROM RAWDATA WHERE substr(TimeStamp, 0, 15) = ? ", new Object[]{strTimeStamp});

            db.close();

        } catch(Exception e) {
            Log.d("DeleteRawData", String.valueOf(e.getMessage()));
        }

    }
    /**
     * Inserts one RAWDATA row with Sent set to 0 and returns its row ID, or -1 when the insert
     * fails or an exception is caught.
     */
    private long SaveData(String UseValue, String strTimeStamp) {
        long ret = -1;

        try {

            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,
                    SQLiteDatabase.OPEN_READWRITE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", strTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);

            ret = db.insert("RAWDATA", null, values);

            db.close();

            Toast.makeText(this, "Data has been saved successfully!", Toast.LENGTH_LONG).show();


        }
        catch (Exception ex) {
            Log.d("SaveData", ex.toString());
        }
        return ret;
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void onCancelClick(View v){

        finish();
    }

}
