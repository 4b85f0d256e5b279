/*
 * Screen that guards a step behind a typed code. onOK sends RESULT_OK back to the caller and
 * closes when the entry matches. Otherwise it shows a toast and counts the miss; the third miss
 * closes the screen with no result set.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AskPasswordDatabaseDrop extends AppCompatActivity {
    /**
     * Wrong entries since onCreate reset it to 0. Only failures raise it.
     */
    private int intCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askpassword);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intCount = 0;
    }

    public void onOK (View v){
        EditText txtPassword = (EditText) findViewById(R.id.txtSetupPassword);
        String strPassword = txtPassword.getText().toString();

        // The entry is upper-cased before the compare, so any mix of upper and lower case of the
        // right letters passes.
        if (strPassword.toUpperCase().equals("FCFCOK") ) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
        else {
            intCount ++;
            Toast.makeText(this, "Wrong Password", Toast.LENGTH_LONG).show();
            if (intCount == 3) {
                finish();
            }
        }
    }
}
