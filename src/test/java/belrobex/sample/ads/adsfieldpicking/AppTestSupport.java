package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Shared steps of the job tests: from the app's start to its screens, and the app's database. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Launches the app and clicks Crew (crew mode) or Individual, returning the hub. */
    public static MainActivity Hub(boolean crew) {
        Activity start = StartTest.Launch();
        start.findViewById(crew ? R.id.btnMainScreenCrew : R.id.btnMainScreenIndividual).performClick();
        return Next(start, MainActivity.class);
    }

    /** Starts, with its intent, the screen that the given screen just opened. */
    public static <T extends Activity> T Next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The app's database, open for reading and writing. */
    public static SQLiteDatabase Db() {
        return SQLiteDatabase.openDatabase(StartTest.DatabaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Runs one statement on the app's database, as the back office or another screen would. */
    public static void Exec(String sql, Object... args) {
        SQLiteDatabase db = Db();
        db.execSQL(sql, args);
        db.close();
    }

    /** The first column of the first row of a query, or null when there is no row. */
    public static String Scalar(String sql, String... args) {
        SQLiteDatabase db = Db();
        Cursor c = db.rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return value;
    }
}
