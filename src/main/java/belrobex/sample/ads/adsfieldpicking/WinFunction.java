package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.widget.CursorAdapter;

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

    /** Closes a list screen's cursor and the database that it reads, at destroy. */
    public static void closeList(CursorAdapter adapter, SQLiteDatabase db) {
        closeList(adapter != null ? adapter.getCursor() : null, db);
    }

    public static void closeList(androidx.cursoradapter.widget.CursorAdapter adapter, SQLiteDatabase db) {
        closeList(adapter != null ? adapter.getCursor() : null, db);
    }

    private static void closeList(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) cursor.close();
        if (db != null && db.isOpen()) db.close();
    }
}
