/*
 * Adds a team to the MsTeam table from a single text field. onSave rejects blank input and any ID
 * that already exists in any letter case; saveData then inserts the trimmed text, and initValue
 * clears the form for the next entry. Each database step opens the database file on external
 * storage and closes it afterward. Cancel and the back menu item both finish with RESULT_OK and an
 * empty intent.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TeamAddActivity extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    EditText txtTeamID;
    TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup, including one from layout inflation or view lookup, is shown
        // as a long toast instead of ending the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.team_add);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            initValue();

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears both fields and puts focus back on the ID box; onSave calls it after a save so the
     * next team can be typed straight away.
     */
    public void initValue() {
        txtTeamID = (EditText) findViewById(R.id.txtTeamID);
        txtMessage = (TextView) findViewById(R.id.txtMessage);

        txtTeamID.setText("");
        txtMessage.setText("");
        txtTeamID.requestFocus();
    }

    public void saveData() {
        try {
            // The text is stored trimmed, matching the value onSave validates.
            String strTeamID = txtTeamID.getText().toString().trim();

            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            String strQuery = "INSERT into MsTeam (TeamID, TeamDescription) VALUES ";
            strQuery = strQuery + " (?, ?)";
            // The same trimmed text fills both TeamID and TeamDescription. The bound arguments
            // keep quotes in the text from breaking the statement.
            db.execSQL(strQuery, new Object[]{strTeamID, strTeamID});
            db.close();
            Toast.makeText(this, "Data has been saved successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // A failed insert, such as an unreadable database or a missing table, is reported
            // here, and the success toast is not shown.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // Button Save
    public void onSave (View v){
        if (txtTeamID.getText().toString().trim().equals("")){
            txtMessage.setText("Team # can't be empty!");
        } else {
            // Check before insert into MsTeam
            if (isDatExist(txtTeamID.getText().toString().trim())) {
                txtMessage.setText("Team # is already exist!");
            } else {
                // initValue runs whether or not the insert succeeded, because saveData catches its
                // own errors and reports nothing back.
                saveData();
                initValue();
            }
        }
    }

    private boolean isDatExist(String strParam){
        Boolean bolResult = false;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            // Both sides are upper-cased, so "ab1" matches an existing "AB1". SQLite's built-in
            // UPPER folds only ASCII letters, so IDs with other letters can match only in the same
            // case.
            Cursor c = db.rawQuery("SELECT * FROM MsTeam WHERE UPPER(TeamID) = ?", new String[]{strParam.toUpperCase()});
            if (c != null && c.getCount() > 0) bolResult = true;
            if (c != null) c.close();
            db.close();
        }catch(Exception ex){
            // If opening or querying throws, the method returns false and onSave goes on to
            // attempt the insert.
            String message = ex.getMessage();
        }
        return bolResult;
    }

    public void onCancel (View v){
        Intent returnIntent = new Intent();
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_back:
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
