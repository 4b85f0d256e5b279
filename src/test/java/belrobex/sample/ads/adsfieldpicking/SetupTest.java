package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setup and administration (area B): the password gate and the setup screens, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /** The password screen that the hub's Setup entry opens. */
    static AskPassword Gate() {
        MainActivity hub = AppTestSupport.Hub(false);
        hub.findViewById(R.id.btnMainSetup).performClick();
        return AppTestSupport.Next(hub, AskPassword.class);
    }

    static void Type(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.txtSetupPassword)).setText(password);
        Click(screen, "OK");
    }

    /** Clicks the button that shows this caption. */
    static void Click(Activity screen, String caption) {
        View button = Find(screen.getWindow().getDecorView(), caption);
        assertTrue("no button " + caption, button != null);
        button.performClick();
    }

    private static View Find(View view, String caption) {
        if (view instanceof Button && caption.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = Find(((ViewGroup) view).getChildAt(i), caption);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Setup, entered from the hub with the given password. */
    static Setup OpenSetup() {
        AskPassword gate = Gate();
        Type(gate, "setup_password_3");
        return AppTestSupport.Next(gate, Setup.class);
    }

    @Test
    public void passwordsOpenSetupOrTheAdministrativeScreen() {
        AskPassword gate = Gate();
        Type(gate, "setup_password_1");
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(Setup.class.getName(), next.getComponent().getClassName());
        assertEquals("SETUP_PASSWORD_1", next.getStringExtra("EXTRA_PASSWORD"));
        assertTrue(gate.isFinishing());

        gate = Gate();
        Type(gate, "SETUP_PASSWORD_2");
        AppTestSupport.Next(gate, SetupAdministrative.class);

        AppTestSupport.Exec("update OPTIONS set Value = '1' where Entry = 'AdministrativeOption'");
        AppTestSupport.Exec("insert into OPTIONS (Entry, Value) select 'AdministrativeOption', '1' where not exists (select 1 from OPTIONS where Entry = 'AdministrativeOption')");
        gate = Gate();
        Type(gate, "SETUP_PASSWORD_1");
        AppTestSupport.Next(gate, SetupAdministrative.class);
    }

    @Test
    public void threeWrongPasswordsCloseTheGate() {
        AskPassword gate = Gate();
        Type(gate, "SETUP");
        Type(gate, "");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isFinishing());
        Type(gate, "SETUP_PASSWORD_4");
        assertTrue(gate.isFinishing());
        assertEquals(null, shadowOf(gate).getNextStartedActivity());
    }
}
