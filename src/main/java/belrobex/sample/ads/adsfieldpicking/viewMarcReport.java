/*
 * Shows a web report for one customer inside a full-screen WebView. initData reads the report type
 * and employee id from the launching intent, and reads the customer number and live-data flag from
 * the OPTIONS table of the same external-storage database through GetOption. It then builds the
 * report address from these and loads it with caching turned off.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class viewMarcReport extends AppCompatActivity {
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";

    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Holds the LiveDataReport option; "1" selects the live-data endpoints.
     */
    String strLiveDataReport = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initData();
    }

    /**
     * A missing extra stays "", and a report type that matches neither branch leaves url empty.
     */
    protected void initData()
    {
        String strReportType = "";
        String strEmployeeID = "";
        if (getIntent().hasExtra("EXTRA_REPORTTYPE")) {
            Bundle extras = getIntent().getExtras();
            strReportType = extras.getString("EXTRA_REPORTTYPE").trim();
        }
        if (getIntent().hasExtra("EXTRA_EMPLOYEEID")) {
            Bundle extras = getIntent().getExtras();
            strEmployeeID = extras.getString("EXTRA_EMPLOYEEID").trim();
        }

        String url = "";
        // Uri.encode escapes characters such as "/" and spaces, so each value fills exactly one
        // path segment of the address.
        String customerNo = Uri.encode(GetOption("CustomerNo"));
        strEmployeeID = Uri.encode(strEmployeeID);
        strLiveDataReport = GetOption("LiveDataReport");
        // Both report types have a live and a non-live endpoint. Only the by-employee type appends
        // the employee id after the customer number.
        if (strReportType.equals("EmployeeSummaryAll")) {
            if (strLiveDataReport.equals("1")) {
                url = "https://www.reports-host.example/employeereporting/Mobile/LiveDataCompanySummary/" + customerNo;
            } else {
                url = "https://reports-host.example/fieldtrack/fieldreports/employeecondensed/" + customerNo;
            }
        } else if (strReportType.equals("EmployeeSummaryByEmployee")) {
            if (strLiveDataReport.equals("1")) {
                url = "https://www.reports-host.example/employeereporting/Mobile/LiveDataEmployeeSummary/" + customerNo + "/" +strEmployeeID;
            } else {
                url = "https://reports-host.example/fieldtrack/fieldreports/employeesummary/" + customerNo + "/" +strEmployeeID;
            }
        }
        WebView webview;
        webview = new WebView(this);
        // Cache is turned off so each opening fetches the report again rather than showing stored
        // pages.
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.loadUrl(url);
        // The WebView is created in code and set as the whole content view. No layout resource is
        // used.
        setContentView(webview);
    }
    /**
     * Same lookup as in ViewReport: the first matching OPTIONS Value, or "" when there is no row
     * or anything throws.
     */
    public String GetOption(String UseOptionName) {

        String RetVal = "";

        try
        {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});
            if (c != null)
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            if (c != null) c.close();
            db.close();
        } catch (Exception e)
        {

        }
        return RetVal;
    }
}
