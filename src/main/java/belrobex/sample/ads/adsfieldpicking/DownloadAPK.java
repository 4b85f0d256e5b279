package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the installer that EXTRA_PARAM names ("STANDARD" or "V25") from the web service's address
 * (OPTIONS 'OverrideUrlServer' or the built-in one), saves it under external storage in Download/
 * and hands it to the system installer.
 */
public class DownloadAPK extends AppCompatActivity {

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    TextView txtDownloadAPKMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apk);
        txtDownloadAPKMessage = (TextView) findViewById(R.id.txtDownloadAPKMessage);

        String strFileName = "V25".equals(getIntent().getStringExtra("EXTRA_PARAM"))
                ? "ADSFieldPickingV25.apk" : "ADSFieldPicking.apk";
        txtDownloadAPKMessage.setText("Downloading " + strFileName + " ...");
        new AsyncDownloadAPK().execute(strFileName);
    }

    /** Opens the system installer on the saved file; from Android 7 on, through the app's FileProvider. */
    public void InstallAPK(File objFile) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", objFile)
                : Uri.fromFile(objFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    protected class AsyncDownloadAPK extends AsyncTask<String, Void, String> {

        File objFile;

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(ADSFPRestAPI.GetUrlServer() + "/" + params[0]).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(60000);
                int intCode = conn.getResponseCode();
                if (intCode != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return "Download failed: HTTP " + intCode;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                objFile = new File(dir, params[0]);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(objFile)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                conn.disconnect();
                return null;
            } catch (Exception ex) {
                return "Download failed: " + ex.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String strError) {
            if (strError != null) {
                txtDownloadAPKMessage.setText(strError);
            } else {
                InstallAPK(objFile);
            }
        }
    }
}
