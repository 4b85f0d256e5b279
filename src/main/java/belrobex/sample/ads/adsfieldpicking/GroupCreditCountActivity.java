/*
 * Lists each profile found in today's DATADAILY rows together with the group count already
 * credited for it, and lets the user enter an extra count per row through ListAdapterGroupCredit.
 * onDone adds each entry to the old total and writes the sum through GroupCount. It then returns a
 * summary string and finishes. The "UpdatedGroupCreditCount" preference works as an
 * unsaved-changes flag: each list load resets it to "0". The menu back item, onCancel and
 * onBackPressed ask for confirmation before leaving only when it reads "1".
 */
package belrobex.sample.ads.adsfieldpicking;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupCreditCountActivity extends AppCompatActivity {

    /**
     * Rebuilt on each list load and handed to the adapter; onDone reads the edited rows back from
     * the adapter, not from this field.
     */
    ArrayList<GroupCredit> GroupCredit;
    private SimpleCursorAdapter adapter;
    private ListAdapterGroupCredit listAdapter;

    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";
    GroupCount objGroupCount;

    private List<String> listLevel = new ArrayList<String>();

    final String[] from = new String[] { "_id", "strProfileID", "intOldCount", "intCount" };
    final int[] to = new int[] { R.id.txtID, R.id.txtProfile, R.id.txtOldCount, R.id.txtNewCount };

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_credit_count);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        objGroupCount = new GroupCount(GroupCreditCountActivity.this);

        InitScreen();

        SetLanguage();

        displayListViewFromCursor("");

    }

    public void SetLanguage() {
    }

    public void InitScreen() {
        //global object
        listView = (ListView) findViewById(R.id.listView1);
        listView.setEmptyView(findViewById(R.id.empty));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_back) {
            if (WinFunction.getPreference(GroupCreditCountActivity.this, "UpdatedGroupCreditCount").toString().equals("1")) {

                new AlertDialog.Builder(GroupCreditCountActivity.this)
                        .setCancelable(false)
                        .setTitle("Confirmation")
                        .setMessage("are you sure? You haven’t saved yet")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick (DialogInterface dialog, int whichButton)
                            {
                                GroupCreditCountActivity.this.finish();
                                return;
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick (DialogInterface dialog, int whichButton)
                            {
                                return;
                            }
                        })
                        .show();
            } else {
                GroupCreditCountActivity.this.finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passing "1" keeps only profiles whose summed group count for today is 0. Each SQL row gets
     * _id 0 and intCount 0, and the ID counter gives 1-based row ids instead. Rows are sorted by
     * old count ascending, so profiles not yet credited come first.
     */
    private void displayListViewFromCursor(String strHideCreditedProfiles) {
        GroupCredit =  new ArrayList<GroupCredit>();

        String strQueryHideCreditedProfiles = "";
        int ID = 0;
        if (strHideCreditedProfiles.equals("1")) {
            strQueryHideCreditedProfiles = " AND COALESCE((SELECT SUM(intCount) FROM GROUPCOUNTS GC WHERE GC.strProfileID = DD.strProfileID AND GC.dtmDate = DD.strDate),0) = 0 ";
        }

        SQLiteDatabase db;
        Cursor c;

        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);


            SimpleDateFormat sdfOrderDate = new SimpleDateFormat("yyyyMMdd");
            String strOrderDate1 = sdfOrderDate.format(new Date());

            // The nested COALESCE gives 0 when no GROUPCOUNTS row exists. DISTINCT collapses
            // several DATADAILY rows of one profile into one row, as long as their computed old
            // count is the same.
            String strQuery = "SELECT * FROM ( SELECT DISTINCT 0 as _id, DD.strProfileID, 0 as intCount,  COALESCE((SELECT COALESCE(SUM(intCount),0) FROM GROUPCOUNTS GC WHERE GC.strProfileID = DD.strProfileID AND GC.dtmDate = DD.strDate),0)  as intOldCount  FROM DATADAILY DD  WHERE DD.strDate='"+strOrderDate1+"'"+ strQueryHideCreditedProfiles +" ) A ORDER BY intOldCount ASC";
            c = db.rawQuery(strQuery, null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        ID++;
                        String strProfileID = c.getString(c.getColumnIndex("strProfileID")).toString();
                        String intOldCount = c.getString(c.getColumnIndex("intOldCount")).toString();
                        String intCount = c.getString(c.getColumnIndex("intCount")).toString();


                        // A zero entry is blanked so the input starts empty and onDone skips rows
                        // left untouched.
                        if (intCount.equals("0") ) {
                            intCount = "";
                        }

                        GroupCredit.add(new GroupCredit(ID + "", strProfileID , intOldCount, intCount));
                    } while (c.moveToNext());
                }
                c.close();
            }

            db.close();
        } catch (Exception e) {
        }

        listAdapter =  new ListAdapterGroupCredit(this, GroupCredit);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // Reloading discards entries not yet saved, including when hiding credited profiles, so
        // the unsaved flag is reset here.
        WinFunction.setPreference(GroupCreditCountActivity.this,"UpdatedGroupCreditCount", "0");

    }

    public void onCancel(View v){

        if (WinFunction.getPreference(GroupCreditCountActivity.this, "UpdatedGroupCreditCount").toString().equals("1")) {

            new AlertDialog.Builder(GroupCreditCountActivity.this)
                    .setCancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            GroupCreditCountActivity.this.finish();
                            return;
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            return;
                        }
                    })
                    .show();
        } else {
            GroupCreditCountActivity.this.finish();
        }


    }

    public void onHideCreditedProfiles(View v){

        displayListViewFromCursor("1");
    }

    @Override
    public void onBackPressed() {

        if (WinFunction.getPreference(GroupCreditCountActivity.this, "UpdatedGroupCreditCount").toString().equals("1")) {

            new AlertDialog.Builder(GroupCreditCountActivity.this)
                    .setCancelable(false)
                    .setTitle("Confirmation")
                    .setMessage("are you sure? You haven’t saved yet")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            GroupCreditCountActivity.this.finish();
                            return;
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            return;
                        }
                    })
                    .show();
        } else {
            GroupCreditCountActivity.this.finish();
        }

    }

    /**
     * For each row with an entry, the entry is added to the old count and the sum is stored. For
     * example, old "5" plus entry "3" stores 8.0 for that profile. The result joins profile==entry
     * pairs with "##", for example "P1==3##P2==2", and is empty when nothing was entered.
     */
    public void onDone(View v){

        String strResult = "";

        ArrayList<GroupCredit> datas = listAdapter.getGroupCredit();
        for (int counter = 0; counter < datas.size(); counter++) {

            GroupCredit data = datas.get(counter);

            if (data.intCount.equals("") == false) {

                Double dblTotalCount = Double.parseDouble(data.intOldCount) + Double.parseDouble(data.intCount);

                objGroupCount.updateGroupCount(data.strProfile, dblTotalCount);
                if (strResult.equals(""))
                    strResult = data.strProfile +"=="+ data.intCount.toString();
                else
                    strResult += "##"+ data.strProfile +"=="+ data.intCount.toString();
            }
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",strResult);
        // RESULT_OK is set even when no row changed.
        setResult(RESULT_OK,returnIntent);

        GroupCreditCountActivity.this.finish();
    }

    /**
     * Inserts one RAWDATA row marked Sent = 0, with a yyyyMMddHHmmss timestamp followed by "0",
     * which makes 15 characters. Returns the new row id, or -1 if the insert fails or an exception
     * occurs.
     */
    private long SaveData(String UseValue, int Offset) {
        SQLiteDatabase db;
        long ret = -1;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar myCalNow = Calendar.getInstance();
        String myTimeStamp = sdf.format(myCalNow.getTime());

        myTimeStamp = myTimeStamp + "0";

        try {
            String strNewDBPath =  Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;

            db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            ContentValues values = new ContentValues();
            values.put("TimeStamp", myTimeStamp);
            values.put("Value", UseValue);
            values.put("Sent", 0);
            ret = db.insert("RAWDATA", null, values);
            db.close();
        } catch (Exception e) {
        }
        return ret;
    }

}
