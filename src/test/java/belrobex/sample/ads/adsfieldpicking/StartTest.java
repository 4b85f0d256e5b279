/*
 * Checks the app's first screen. Launching it creates the database file, and each mode button
 * stores the chosen mode in SETUP.intSetupIsGroup and opens the hub titled for that mode. Both
 * tests run the same checkMode steps with a different button, expected value and title.
 */
package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Path of the app's SQLite database on external storage; SetupWebTest also compares uploads
     * with this file.
     */
    static File DatabaseFile() {
        return new File(Environment.getExternalStorageDirectory(), "ADSBelroBex/ADSBelroBexDB");
    }

    static int SetupIsGroup() {
        // Opens the database separately and read-only, then reads intSetupIsGroup from the first
        // SETUP row; the assert fails the test if the table has no row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select intSetupIsGroup from SETUP", null);
        assertTrue(c.moveToFirst());
        int value = c.getInt(0);
        c.close();
        db.close();
        return value;
    }

    /** Starts the manifest's launcher, as the device does. */
    static Activity Launch() {
        // The launch intent only has to exist, which shows the manifest declares a launcher. The
        // activity built is always MainScreenActivity, started with that intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("belrobex.sample.ads.adsfieldpicking");
        assertNotNull(launch);
        return Robolectric.buildActivity(MainScreenActivity.class, launch).setup().get();
    }

    private void checkMode(int buttonId, int expectedGroup, String expectedTitle) {
        Activity start = Launch();
        assertTrue(DatabaseFile().exists());
        start.findViewById(buttonId).performClick();
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Crew mode stores 2 and individual mode stores 1, as the two tests below pass in.
        assertEquals(expectedGroup, SetupIsGroup());
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(expectedTitle, hub.getTitle().toString());
    }

    @Test
    public void crewOpensTheHubInCrewMode() {
        checkMode(R.id.btnMainScreenCrew, 2, "Crew");
    }

    @Test
    public void individualOpensTheHubInIndividualMode() {
        checkMode(R.id.btnMainScreenIndividual, 1, "Individual");
    }
}
