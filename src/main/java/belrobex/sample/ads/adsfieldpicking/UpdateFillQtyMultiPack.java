/*
 * Lets the user replace the count of one multipack record in a temporary SQLite table on external
 * storage. onCreate reads the product, the old count and the row id from the launching intent,
 * switches the labels to Spanish when the DefaultLanguage option is "2", and forces the keyboard
 * open. onButtonUpdateClick validates the entry and checks it against the MaxProductLimit option,
 * then calls updateProfileCount, which picks the team or regular table from the EXTRA_FROM extra.
 * On success the activity returns RESULT_OK and finishes, and a failed write sets updateFailed and
 * keeps the screen open.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateFillQtyMultiPack extends AppCompatActivity {
    private TextView txtProductID;
    private TextView txtOldQty;
    private EditText txtNewQty;
    private TextView txtMessage;
    private TextView lblProductIDTitle;
    private TextView lblOldCountTitle;
    private TextView lblNewCountTitle;
    private Button updateBtn;
    private Button cancelBtn;
    private Button clearBtn;
    private String strProductID;
    private String strProfileID;
    private String strCount;
    private String strID;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    /**
     * Stays empty unless EXTRA_FROM is a non-empty string, and only the value "TEAM" sends updates
     * to the team table.
     */
    private String strFrom = "";
    /**
     * Written by updateProfileCount and read straight after it on both save paths to decide
     * whether to finish.
     */
    private boolean updateFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Update Qty");
        setContentView(R.layout.multipack_count_modify_record);

        txtProductID = findViewById(R.id.txtProfileCountEditProductID);
        txtOldQty = findViewById(R.id.txtProfileCountEditOldQty);
        txtNewQty = findViewById(R.id.txtProfileCountEditNewQty);
        txtMessage = findViewById(R.id.txtProfileCountEditMessage);

        lblProductIDTitle = findViewById(R.id.lblProductIDTitle);
        lblOldCountTitle = findViewById(R.id.lblOldCountTitle);
        lblNewCountTitle =  findViewById(R.id.lblNewCountTitle);

        updateBtn = findViewById(R.id.btn_profile_count_update);
        cancelBtn = findViewById(R.id.btn_profile_count_cancel);
        clearBtn = findViewById(R.id.btn_profile_count_clear);

        // GetOption returns "" when the option is missing or the database can't be read, so the
        // English labels stay in those cases.
        if(this.GetOption("DefaultLanguage").trim().equals("2")) {
            setTitle("Actualizar Cantidad");
            lblOldCountTitle.setText("CANTIDAD Anterior");
            lblNewCountTitle.setText("CANTIDAD Nuevo");
            updateBtn.setText("ACTUALIZAR");
            cancelBtn.setText("CANCELAR");
            clearBtn.setText("BORRAR");
        }

        Intent intent = getIntent();
        strProductID = intent.getStringExtra("EXTRA_PRODUCT_ID");
        strProfileID = intent.getStringExtra("EXTRA_PROFILE_ID");
        strCount = intent.getStringExtra("EXTRA_COUNT");
        strID = intent.getStringExtra("EXTRA_ID");

        txtProductID.setText(strProductID);
        txtOldQty.setText(strCount);

        Bundle extras = getIntent().getExtras();
        if (extras.getString("EXTRA_FROM")!=null && !extras.getString("EXTRA_FROM").equals("")) {
            strFrom = extras.getString("EXTRA_FROM");
        }

        // Focuses the new qty field and forces the soft keyboard, so the user can type at once.
        txtNewQty.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Opens the database file on each call, reads the Value column of the first OPTIONS row whose
     * Entry matches, and closes it again. Every exception is swallowed, so callers get "" both
     * when the option is absent and when the read fails.
     */
    public String GetOption(String UseOptionName){
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,  0, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null ) {
                if  (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception ex) {
        }
        return RetVal;
    }

    public void onButtonUpdateClick( View v){
        // Set to 1 only on the direct-save paths. When a dialog is shown it stays 0, and the
        // method ends without saving.
        int intProcess = 0;
        String strNewQty = txtNewQty.getText().toString().trim();
        if(strNewQty.equals("")){
            txtMessage.setText("You should fill new qty!");
            return;
        }

        try {
            Double dblNum = Double.parseDouble(strNewQty);
            // The limit is parsed inside the same try, so an unparseable MaxProductLimit also
            // shows the invalid-number message.
            if (!this.GetOption("MaxProductLimit").equals("")) {
                Double dblMax = Double.parseDouble(this.GetOption("MaxProductLimit"));
                // Drops a trailing ".0" for the message: a limit of 50 prints as "50", while 12.5
                // stays "12.5".
                String strMax = dblMax.toString().replaceAll("\\.0$","");
                if (dblNum > dblMax ) {
                    // With StrictProductLimit "1" the OK button does nothing, so an entry over the
                    // limit is never saved.
                    if ((this.GetOption("StrictProductLimit").equals("1"))){
                        new AlertDialog.Builder(this)
                                .setTitle("Confirmation")
                                .setMessage("This exceeds the maximum limit. Please enter a lower qty!")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    }else {
                        // In non-strict mode the save runs only inside the Yes handler, which
                        // repeats the direct success path.
                        new AlertDialog.Builder(this)
                                .setTitle("Confirmation")
                                .setMessage("This exceeds the max limit (" + strMax + "). Are you sure you want to continue?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        UpdateFillQtyMultiPack.this.updateProfileCount();
                                        if (updateFailed) return;
                                        Intent returnIntent = new Intent();
                                        setResult(RESULT_OK, returnIntent);
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.toggleSoftInput(0, 0);
                                        finish();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        //Do nothing
                                    }
                                }).show();
                    }
                }else{
                    // The comparison is strict, so with a limit of 50 an entry of exactly 50 saves
                    // without a prompt.
                    intProcess = 1;
                }
            }else{
                intProcess = 1;
            }
        }catch( NumberFormatException ex){
            txtMessage.setText("You should fill new qty with valid number !");
            return ;
        }
        if(intProcess == 1) {
            updateProfileCount();
            if (updateFailed) return;
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, undoing the forced show from onCreate
            // before the activity closes.
            imm.toggleSoftInput(0, 0);
            finish();
        }
    }

    public void onButtonCancelClick( View v){
        finish();
    }

    /**
     * Sets zero and reuses the whole update path, so the zero goes through the same limit checks
     * and save.
     */
    public void onButtonClearClick( View v){
        txtNewQty.setText("0");
        updateBtn.performClick();
    }
    /**
     * Reparses the field text, which the caller has already validated, and strID outside the try.
     * The double is concatenated into the SQL, so 5 is written as "SET intCount = 5.0 WHERE _id =
     * 17".
     */
    protected void updateProfileCount(){
        double dblCount = Double.parseDouble(txtNewQty.getText().toString());
        int _ID = Integer.parseInt(strID);
        updateFailed = false;
        try {			
            String strNewDBPath = Environment.getExternalStorageDirectory() +  "/" + DBPath + DBFILE;
		    SQLiteDatabase db = openOrCreateDatabase(strNewDBPath,  0, null);
            // Any strFrom other than "TEAM", including empty, writes to MultiPackCountTemp.
            if(strFrom.equals("TEAM")) {
                db.execSQL("UPDATE MultiPackCountTeamTemp SET intCount = "+ dblCount+" WHERE _id = "+  _ID );
            }else{
                db.execSQL("UPDATE MultiPackCountTemp SET intCount = "+ dblCount+" WHERE _id = "+  _ID );
            }
            db.close();
		}catch (Exception ex){
		    String e = ex.toString();
		    // Signals the caller to stay on screen. The message tells the user the value was not
		    // stored.
		    updateFailed = true;
		    txtMessage.setText("Could not save the new qty!");
		}
    }
}
