package belrobex.sample.ads.adsfieldpicking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the company's web service. Each call posts its arguments as a form to
 * {server}/{method name} and returns the service's JSON answer, whose "Value" the callers read
 * through JSONParser. OPTIONS 'OverrideUrlServer' points it at another server.
 */
public class ADSFPRestAPI {

    static final String DEFAULT_URL_SERVER = "https://adsfp-service.example/ADSFPRestAPI";
    private static final String DBPath = "ADSBelroBex/";
    private static final String DBFILE = "ADSBelroBexDB";

    private final String urlServer;

    public ADSFPRestAPI() {
        urlServer = GetUrlServer();
    }

    /** The override from OPTIONS 'OverrideUrlServer' when set, otherwise the built-in address. */
    static String GetUrlServer() {
        String strUrl = "";
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE, null, SQLiteDatabase.OPEN_READONLY);
            Cursor c = db.rawQuery("SELECT Value FROM OPTIONS WHERE Entry = ?", new String[]{"OverrideUrlServer"});
            if (c.moveToFirst() && c.getString(0) != null) {
                strUrl = c.getString(0).trim();
            }
            c.close();
            db.close();
        } catch (Exception ex) {
            // No database or no option: the built-in address.
        }
        if (strUrl.endsWith("/")) {
            strUrl = strUrl.substring(0, strUrl.length() - 1);
        }
        return strUrl.isEmpty() ? DEFAULT_URL_SERVER : strUrl;
    }

    private JSONObject post(String method, String... namesAndValues) throws Exception {
        return PostForm(urlServer + "/" + method, namesAndValues);
    }

    /** Posts the name/value pairs as a form and returns the JSON answer; an HTTP error throws. */
    static JSONObject PostForm(String url, String... namesAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(namesAndValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        int code = conn.getResponseCode();
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            in.close();
        }
        conn.disconnect();
        if (code >= 400) {
            throw new Exception("HTTP " + code + " " + body.toString("UTF-8"));
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    public JSONObject saveSetupNew(String deviceId, String data) throws Exception {
        return post("saveSetupNew", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveSetupAdministrative(String deviceId, String data) throws Exception {
        return post("saveSetupAdministrative", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveAdminButton(String deviceId, String data) throws Exception {
        return post("saveAdminButton", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveOverrideUrlServer(String deviceId, String data) throws Exception {
        return post("saveOverrideUrlServer", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveDefaultLanguage(String deviceId, String data) throws Exception {
        return post("saveDefaultLanguage", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveMinLunchTime(String deviceId, String data) throws Exception {
        return post("saveMinLunchTime", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveVMS(String deviceId, String data) throws Exception {
        return post("saveVMS", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveSpecialButton(String deviceId, String data) throws Exception {
        return post("saveSpecialButton", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveKeylistV2(String deviceId, String data) throws Exception {
        return post("saveKeylistV2", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveGPSOnCount(String deviceId, String data) throws Exception {
        return post("saveGPSOnCount", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveCustomerNo(String deviceId, String data) throws Exception {
        return post("saveCustomerNo", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveSkipProfileIndividual(String deviceId, String data) throws Exception {
        return post("saveSkipProfileIndividual", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveSkipProfile(String deviceId, String data) throws Exception {
        return post("saveSkipProfile", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveSetupInformation(String deviceId, String prm1, String prm2, String prm3, String prm4,
                                          String prm5, String prm6, String prm7, String prm8, String prm9,
                                          String prm10, String prm11, String prm12) throws Exception {
        return post("saveSetupInformation", "deviceId", deviceId, "prm1", prm1, "prm2", prm2, "prm3", prm3,
                "prm4", prm4, "prm5", prm5, "prm6", prm6, "prm7", prm7, "prm8", prm8, "prm9", prm9,
                "prm10", prm10, "prm11", prm11, "prm12", prm12);
    }

    public JSONObject getTeamDetail(String deviceId, String data) throws Exception {
        return post("getTeamDetail", "deviceId", deviceId, "data", data);
    }

    public JSONObject saveTeamDetail(String deviceId, String data) throws Exception {
        return post("saveTeamDetail", "deviceId", deviceId, "data", data);
    }

    public JSONObject deleteTeamDetail(String deviceId, String data) throws Exception {
        return post("deleteTeamDetail", "deviceId", deviceId, "data", data);
    }

    public JSONObject getAccountInformation(String deviceId) throws Exception {
        return post("getAccountInformation", "deviceId", deviceId);
    }

    public JSONObject registerAccountWithSetup(String deviceId, String companyName, String employeeName,
                                               String companyNumber, String type) throws Exception {
        return post("registerAccountWithSetup", "deviceId", deviceId, "companyName", companyName,
                "employeeName", employeeName, "companyNumber", companyNumber, "type", type);
    }
}
