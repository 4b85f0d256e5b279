/*
 * Main menu screen that chooses between crew and individual picking. On creation it creates the
 * database folder on external storage and calls Setup.StartDB. Each button writes a mode value
 * into the SETUP table and then starts MainActivity, which runs whatever UpdateSetup returns. On
 * destroy it resets two stored values through WinFunction.setPreference.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class MainScreenActivity extends AppCompatActivity {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_main);
        // The app's database (folder and schema) exists from the first start.
        new File(Environment.getExternalStorageDirectory() + "/" + DBPath).mkdirs();
        // StartDB runs only after mkdirs, because the database file lives inside that folder.
        // mkdirs does nothing when the folder already exists.
        Setup.StartDB(this);
        // LOCK THE SCREEN TO PORTRAIT UNLESS OTHERWISE NOTED.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clearing these values on destroy means a new session starts without the previous profile
        // and counts.
        WinFunction.setPreference(this, "strProfileID", "");
        WinFunction.setPreference(this, "strCounts", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mainscreen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_ms_close) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }




    //region Picking Setup
    public boolean UpdateSetup (int intSetup) {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // The update has no WHERE clause, so every SETUP row gets the new value, 1 for
            // individual or 2 for crew.
            String strSql = "update SETUP SET intSetupIsGroup = " + intSetup;
            db.execSQL(strSql);
            db.close();
        }
        catch (Exception ex)
        {
            return false;
        }
        // This returns false when opening the database or running the update failed.
        return true;
    }
    //endregion




    //region Button Click Events
    public void onMainScreenCrewClick (View v)
    {
        // The value 2 marks crew picking. The result of UpdateSetup is not checked before
        // MainActivity opens.
        UpdateSetup(2);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    public void onMainScreenIndividualClick (View v)
    {
        UpdateSetup(1);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    //endregion


}
