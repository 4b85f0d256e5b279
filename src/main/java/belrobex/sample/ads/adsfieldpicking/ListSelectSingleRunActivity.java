/*
 * Lists the Description values of BADGES rows whose Type1 is 'Combo' and whose Description starts
 * with "SRC", and returns the tapped description to the caller. displayListViewFromCursor copies
 * the values into memory inside nested try-finally blocks, which close the cursor and then the
 * database. The rows are then shown through an ArrayAdapter with no live cursor. A result for
 * request code 8 with RESULT_OK rebuilds the list, and the back menu item finishes without a
 * result.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListSelectSingleRunActivity extends AppCompatActivity  {

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    private List<String> listLevel = new ArrayList<String>();
    private SimpleCursorAdapter adapter;
    final String[] from = new String[] {"_id", "strDescription"};
    final int[] to = new int[] { R.id.txtID, R.id.txtDescription };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain txtInfoProfile and listView1, which SetLanguage and the list
        // code look up.
        setContentView(R.layout.activity_list_singlerun);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Activity portrait mode
        SetLanguage();
        displayListViewFromCursor();
    }

    public void SetLanguage() {
        // A missing option or any read error gives "", which keeps the layout's default text; only
        // "2" replaces it.
        if (GetOption("DefaultLanguage").equals("2"))
        {
            TextView txtInfoProfile = (TextView) findViewById(R.id.txtInfoProfile);
            txtInfoProfile.setText("SELEC. PERFIL");
            setTitle("SELEC. PERFIL");
        }
    }

    //Action Bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without setResult returns RESULT_CANCELED to the caller.
        if (item.getItemId() == R.id.action_back)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child result for request code 8 with RESULT_OK reloads the descriptions from the
        // database.
        if (requestCode == 8) {
            if(resultCode == RESULT_OK){
                displayListViewFromCursor();

            }

        }
    }


        /**
         * Nested finally blocks close the cursor before the database, and close the database even
         * if the query throws. The outer catch then swallows the error, leaving the list with
         * whatever was read, possibly nothing.
         */
        private void displayListViewFromCursor() {
        String strOrderDate;
        List<String> items = new ArrayList<String>();

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            try {
            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            strOrderDate = sdfOrderDate.format(new Date());

            // DISTINCT removes repeated descriptions. LIKE 'SRC%' keeps those that begin with SRC;
            // SQLite's LIKE ignores ASCII case by default, so "src 2" matches too.
            String strQuery="SELECT DISTINCT 0 as _id, Description " +
                    "FROM BADGES " +
                    "WHERE " +
                    "Type1 = 'Combo' AND Description LIKE 'SRC%' ";

            Cursor c = db.rawQuery(strQuery, null);
            try {

            if (c != null ) {
                if  (c.moveToFirst()) {
                    do {
                        // Only Description is read; the constant _id column is not used by this
                        // list.
                        String strDescription = c.getString(c.getColumnIndex("Description")).toString();
                        items.add(strDescription);
                    }
                    while (c.moveToNext());
                }
            }
            } finally { if (c != null) c.close(); }
            } finally { db.close(); }

        }catch(Exception e)
        {
        }

        final ListView listView1 = (ListView) findViewById(R.id.listView1);

        // Each row uses the framework's single-choice layout, with only its background changed to
        // list_itemselector.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, items)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                // change the appearance
                view.setBackgroundResource(R.drawable.list_itemselector);

                return view;
            }

        };

        listView1.setAdapter(dataAdapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is a CheckedTextView, so its text is the description that was
                // shown.
                String strResult = ((TextView) view).getText().toString();

                listLevel.clear();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",strResult);
                // The description goes back under the "result" key, the same key the other
                // selection screens use.
                setResult(RESULT_OK,returnIntent);
                finish(); // close the activity

            }
        });
    }

    /**
     * Looks up the Value for the given Entry in OPTIONS and returns "" when there is no row or any
     * step throws. The inner finally closes the cursor and the outer one closes the database, even
     * on failure.
     */
    public String GetOption(String UseOptionName)
    {
        String RetVal = "";

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            try {
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[] {UseOptionName});
            try {
            if (c != null ) {
                if  (c.moveToFirst()) { RetVal = c.getString(c.getColumnIndex("Value")); } }
            } finally { if (c != null) c.close(); }
            } finally { db.close(); }
        } catch(Exception e) {}

        return RetVal;
    }
}
