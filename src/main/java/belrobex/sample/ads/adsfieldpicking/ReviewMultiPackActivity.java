/*
 * Lists the rows of the MultiPackCountTemp table whose count is above zero in a portrait-locked
 * list, and lets the user confirm or cancel. onCreate binds the report title views, then getData
 * opens the database file on external storage, runs the query and binds the cursor to a
 * SimpleCursorAdapter. The database and adapter stay in fields until onDestroy hands both to
 * WinFunction.closeList. Confirming through a yes/no dialog finishes with RESULT_OK, while Cancel
 * or the back menu item finishes without setting a result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

public class ReviewMultiPackActivity extends AppCompatActivity {
    TextView txtViewReportTitle;
    TextView txtViewReportInfo;
    private SimpleCursorAdapter adapter;
    private ListView listView;
    private SQLiteDatabase sampleDB;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    String strParam;
    /**
     * Paired by index with to, so "_id" fills txtProfileCountViewID, strPackID the product ID
     * view, strPack the description and intCount the count; CursorAdapter needs a column named
     * "_id".
     */
    final String[] from = new String[] { "_id", "strPackID", "strPack", "intCount"};
    final int[] to = new int[] { R.id.txtProfileCountViewID, R.id.txtProfileCountViewProductID, R.id.txtProfileCountViewProductDesc, R.id.txtProfileCountViewCount};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_multipack);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        InitScreen();
        getData();
    }

    private void getData() {
        Cursor cursor = null;
        // Any exception here is caught silently, leaving cursor null, so the adapter then has no
        // rows and the empty view appears.
        try {
            // DBPath ends in "/", giving <external storage>/ADSBelroBex/ADSBelroBexDB.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            sampleDB = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            // Rows with a count of zero or less are excluded from the review.
            String selectQuery = "SELECT * FROM MultiPackCountTemp WHERE intCount > 0";
            cursor = sampleDB.rawQuery(selectQuery, null);
            cursor.getColumnNames();
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {

        }
        listView = (ListView) findViewById(R.id.list_view);
        // The R.id.empty view is shown instead of the list whenever the adapter has zero rows.
        listView.setEmptyView(findViewById(R.id.empty));

        // create the adapter using the cursor pointing to the desired data
        //as well as the layout information
        adapter = new SimpleCursorAdapter(this, R.layout.multipack_review_record, cursor, from, to, 0);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The cursor and database are kept open while the list is shown, so they are released only
        // here.
        WinFunction.closeList(adapter, sampleDB);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here, so this method itself adds no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void InitScreen() {
        txtViewReportTitle = (TextView) findViewById(R.id.txtViewReportTitle);
        txtViewReportInfo = (TextView) findViewById(R.id.txtViewReportInfo);
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onConfirmClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Do you want to confirm the data ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent returnIntent = new Intent();
                        // The returned intent carries no extras; the caller learns only that the
                        // user confirmed.
                        setResult(RESULT_OK,returnIntent);
                        finish();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }
}
