package belrobex.sample.ads.adsfieldpicking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Account information and registration go to the licence server, which refuses here. */
@RunWith(RobolectricTestRunner.class)
public class WebAccountTest {

    private About about;

    @Before
    public void setUp() throws Exception {
        MainActivity hub = AppTestSupport.Hub(true);
        WebStandIn.Start();
        hub.findViewById(R.id.btnMainAbout).performClick();
        about = AppTestSupport.Next(hub, About.class);
        TextView message = about.findViewById(R.id.txtAboutMessage);
        // About's message is filled asynchronously; Until pumps the main looper every 50 ms, for
        // up to 400 rounds, until the text arrives or the test fails.
        WebStandIn.Until(() -> message.length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        WebStandIn.Stop();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNotRegisteredAndRegistrationIsRefused() throws Exception {
        // WebStandIn.Start sets this value as the Android ID, so About is expected to show it as
        // the account ID.
        assertEquals(WebStandIn.DEVICE_ID, text(about, R.id.txtAboutAccountID));
        assertTrue(text(about, R.id.txtAboutMessage).startsWith("Your device hasn't registered yet."));
        View register = about.findViewById(R.id.btnAboutRegister);
        assertTrue(register.isEnabled());

        register.performClick();
        RegistrationActivity registration = AppTestSupport.Next(about, RegistrationActivity.class);
        assertEquals(WebStandIn.DEVICE_ID, text(registration, R.id.txtRegistrationAccountID));
        ((EditText) registration.findViewById(R.id.txtRegistrationCompanyName)).setText("Valley Farms");
        ((EditText) registration.findViewById(R.id.txtRegistrationEmployeeName)).setText("Ana Ruiz");
        registration.findViewById(R.id.btnRegistrationRegister).performClick();
        // The register button opens a confirmation dialog, and only its positive button sends the
        // registration.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The registration screen finishes only after the service answers, so the test waits on
        // isFinishing instead of checking at once.
        WebStandIn.Until(registration::isFinishing);

        Intent result = shadowOf(registration).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        // Hands the registration screen's result intent back to About through its shadow; About's
        // message and button below are checked after this call.
        shadowOf(about).receiveResult(new Intent(about, RegistrationActivity.class), Activity.RESULT_OK, result);
        assertTrue(text(about, R.id.txtAboutMessage).startsWith("Registration refused"));
        // After a refusal the register button stays disabled.
        assertFalse(register.isEnabled());
    }

    @Test
    public void registrationWithoutEmployeeNameSendsNothing() {
        about.findViewById(R.id.btnAboutRegister).performClick();
        RegistrationActivity registration = AppTestSupport.Next(about, RegistrationActivity.class);
        ((EditText) registration.findViewById(R.id.txtRegistrationCompanyName)).setText("Valley Farms");
        registration.findViewById(R.id.btnRegistrationRegister).performClick();

        // The empty employee name is caught on the form itself: the message is shown, no dialog is
        // created and the screen stays open.
        assertEquals("Employee name must be filled!", text(registration, R.id.txtRegistrationMessage));
        assertEquals(View.VISIBLE, registration.findViewById(R.id.txtRegistrationMessage).getVisibility());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(registration.isFinishing());
    }
}
