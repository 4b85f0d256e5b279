package belrobex.sample.ads.adsfieldpicking;

import org.json.JSONObject;

/**
 * Client of the web service's live data report: posts reviewed field events as JSON to the same
 * server as ADSFPRestAPI (OPTIONS 'OverrideUrlServer' or the built-in address).
 */
public class LiveDataReportWebAPI {

    public JSONObject updateReviewFieldEvents(String deviceId, String dbName, String json) throws Exception {
        return ADSFPRestAPI.PostForm(ADSFPRestAPI.GetUrlServer() + "/updateReviewFieldEvents",
                "deviceId", deviceId, "dbName", dbName, "json", json);
    }
}
