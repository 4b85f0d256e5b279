package belrobex.sample.ads.adsfieldpicking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder so the build compiles; the area's issue writes this screen.
public class ScanSingleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
