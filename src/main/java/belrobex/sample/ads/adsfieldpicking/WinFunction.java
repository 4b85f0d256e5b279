package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.SharedPreferences;

public class WinFunction {

    private static final String PREFERENCES = "ADSFieldPicking";

    public static void setPreference(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }
}
