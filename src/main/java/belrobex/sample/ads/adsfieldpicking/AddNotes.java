package belrobex.sample.ads.adsfieldpicking;

import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crew notes: the text AddCrewFromListActivity builds (EXTRA_LISTCREW, the picked crews under a
 * "NOTES :" header) is completed by the user and saved as today's DATALOGS entry, so it shows in
 * HistoryActivity and goes up with the logs.
 */
public class AddNotes extends AppCompatActivity {

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    EditText txtNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_notes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        txtNotes = (EditText) findViewById(R.id.txtNotes);
        String strListCrew = getIntent().getStringExtra("EXTRA_LISTCREW");
        txtNotes.setText(strListCrew == null ? "" : strListCrew);
        txtNotes.setSelection(txtNotes.getText().length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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

    public void onSaveClick(View v) {
        Date now = new Date();
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            db.execSQL("insert into DATALOGS  (BadgeID, ProfileID, Count, strDate, strDateTime, dtmDate, dtmTime, ScanType, strLogTeks, strDateTime2, intUpload) VALUES('', '', 0, ?, ?, ?, ?, 0, ?, ?, 0)",
                    new Object[]{new SimpleDateFormat("yyyyMMdd").format(now), new SimpleDateFormat("yyyyMMddHHmmss").format(now),
                            new SimpleDateFormat("MM/dd/yyyy").format(now), new SimpleDateFormat("HH:mm").format(now),
                            txtNotes.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)});
            db.close();
            Toast.makeText(this, "Notes have been saved", Toast.LENGTH_LONG).show();
            finish();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
