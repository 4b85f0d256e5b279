package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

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

    /** Releases a screen's player at destroy; a sound still playing (a screen that plays its tone
     *  and then finishes) is released when it ends. */
    public static void releasePlayer(MediaPlayer mp) {
        if (mp == null) return;
        if (mp.isPlaying()) {
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } else {
            mp.release();
        }
    }
}
