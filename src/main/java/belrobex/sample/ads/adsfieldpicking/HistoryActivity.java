/*
 * Shows today's log entries from a SQLite database file on external storage as a list, highest _ID
 * first. onCreate locks the screen to portrait and calls getLogData. getLogData opens the
 * database, queries DATALOGS for today's rows and binds the cursor to the list through a
 * SimpleCursorAdapter. The database handle and the adapter are kept in fields so that onDestroy
 * can release the cursor before closing the database. The back menu item just finishes the
 * activity.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryActivity extends AppCompatActivity  {

    /**
     * Owns the list's cursor; changeCursor(null) in onDestroy closes it.
     */
    private SimpleCursorAdapter adapter;
    private String SDCARDLOCATION =  "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath =  "ADSBelroBex/";
    private String DBFILE =  "ADSBelroBexDB";
    private ListView listView;
    /**
     * Must stay open while the adapter's cursor is read, so it is closed only in onDestroy.
     */
    private SQLiteDatabase db;

    /**
     * The two arrays pair by index: the first column fills txtLogID and the second fills
     * txtLogText. SimpleCursorAdapter also requires the cursor to have an _id column.
     */
    final String[] from = new String[] { "_id",  "strLogTeks"};
    final int[] to = new int[] {R.id.txtLogID, R.id.txtLogText};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getLogData();
    }

    @Override
    protected void onDestroy () {
        // The cursor is released before the database it reads from is closed.
        if (adapter != null) {
            adapter.changeCursor(null);
        }
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop () {
        super.onStop();

    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

    }

    /**
     * With repeat count 7 the fade runs 8 times in all. REVERSE makes each run alternate between
     * fading in and fading out.
     */
    protected void AnimationTextView(TextView txtBlink){
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(7);
        txtBlink.startAnimation(anim);

    }

    @Override
    protected void onResume () {
        super.onResume();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * If opening or querying throws, c can stay null. The adapter is then built with no cursor,
     * and the list falls back to its empty view.
     */
    private void getLogData(){
        Cursor c = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Only rows whose strDate equals today's date in this eight-digit year-month-day form
            // are selected.
            String myTimeStamp = sdf.format(new Date());

            // The database lives in an ADSBelroBex folder at the root of external storage, not
            // in the app's private database directory.
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);

            c = db.rawQuery("SELECT _ID, strLogTeks FROM DATALOGS WHERE strDate = '" + myTimeStamp + "' ORDER BY _ID DESC", null);
            c.getColumnNames();
            if(c!=null){
                c.moveToFirst();
            }
        } catch(Exception e) {
        }

        listView = (ListView) findViewById(R.id.list_view);
        // Shown whenever the adapter has no rows, including when the cursor is null.
        listView.setEmptyView(findViewById(R.id.empty));
        // Flags 0 registers no content observer, so the list does not refresh by itself when
        // DATALOGS changes.
        adapter = new SimpleCursorAdapter(this, R.layout.logs_record, c, from, to, 0);

        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }




}
