/*
 * Reads the "Value" field of a JSON response, either as a boolean for user authentication or as a
 * string for result messages and employee reports.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
  // region USER AUTH
    public boolean parseUserAuth (JSONObject json) {
        // Stays false when Value is missing or is not a boolean.
        boolean userAtuh = false;
        try {
            userAtuh = json.getBoolean("Value");
        } catch (JSONException e) {

        }

        return userAtuh;
    }
  // endregion

  // region GET RESULT MESSAGE
  public String getResultMessage (JSONObject json) {
      // On a JSONException the exception's message is returned in place of the value, so the
      // caller gets text either way and never null from this path.
      String strMessage;
      try {
          strMessage = json.getString("Value");
      } catch (JSONException e) {
          Log.d("", e.getMessage());
          strMessage = e.getMessage();
      }

      return strMessage;
  }
  // endregion

  // region GET REPORTS
  public String getEmployeeReport (JSONObject json) {
      String strMessage;
      try {
          strMessage = json.getString("Value");
      } catch (JSONException e) {
          Log.d("", e.getMessage());
          strMessage = e.getMessage();
      }
      return strMessage;
  }
  // endregion
}
