package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Setup screen for the customer options. Sets up the screen on creation, applies the
 * Spanish labels when that language is chosen, and resets the setup input fields to
 * their defaults.
 */
public class SetupCustomer extends AppCompatActivity {
    Button btnDownload;
    String[] m_Levels;
    Spinner spinnerHourlyRateELement;
    Spinner spinnerPieceRateELement;
    Spinner spinnerPrinterList;
    private String strCustomerNo;
    private String strSyncOption;
    private String SDCARDLOCATION = "/storage/sdcard1/";
    private String ONBOARDLOCATION = "/storage/sdcard0/";
    private String DBPath = "ADSBelroBex/";
    private String DBFILE    = "ADSBelroBexDB";
    private int intLevelProfile = 0;
    private int intGroup;
    String strFileName = "";
    String lastCharEndTime = "";
    String lastCharStartTime = "";
    Context cont                = this;
    String strDefaultLanguage   = "1";
    private String strOnlineFolder;

    // Activity Log
    ActivityLog objActivityLog = new ActivityLog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the setup steps below ends up in the catch. The steps after the one
        // that failed are skipped, so the screen can open half set up and without the log entry.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setup_customer);
            // Locking the screen to portrait stops a rotation from recreating the activity, which
            // would run onCreate and every setup step again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            populateSpinner();
            getSetup();
            // This runs after the layout is inflated and after getSetup, so the Spanish labels are
            // written over the layout's own text.
            SetLanguage();
            //Write the entering screen on log
            SaveSetupLogs("Customer - Entering Setup Screen");
        }catch ( Exception e){
            // The raw exception text is shown to the user; the activity stays open rather than
            // finishing.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Relabels the setup screen in Spanish when the stored DefaultLanguage option is "2". Any
     * other stored value leaves the layout's text untouched, so English needs no code path here.
     */
    public void SetLanguage() {
        // This overwrites the field's initial "1", so the field always holds the stored option,
        // not the default.
        strDefaultLanguage = GetOption("DefaultLanguage");

        // Only the exact string "2" selects Spanish; values like " 2" or "02" fall through to the
        // layout text.
        if (strDefaultLanguage.equals("2")) {
            // Every id below has to exist in activity_setup_customer. A missing view makes its
            // setText throw. The labels set before it stay in Spanish, and the rest keep the
            // layout text once onCreate's catch shows the error.
            Button btnSaveSetup           = (Button) findViewById(R.id.btnSaveSetup);
            Button btnCancelSetup         = (Button) findViewById(R.id.btnCancelSetup);
            TextView txtSetupTitle        = (TextView) findViewById(R.id.txtSetupTitle);
            Button btnSetupCrew           = (Button) findViewById(R.id.btnSetupCrew);
            Button btnSetupForeman        = (Button) findViewById(R.id.btnSetupForeman);
            Button btnSetupButton         = (Button) findViewById(R.id.btnSetupButton);
            Button btnSetupNfc            = (Button) findViewById(R.id.btnSetupNfc);
            // This local shadows the btnDownload field of the same name, so the field is not
            // assigned by this method.
            Button btnDownload            = (Button) findViewById(R.id.btnDownload);
            Button btnReSync              = (Button) findViewById(R.id.btnReSync);
            TextView txtOptionTitle       = (TextView) findViewById(R.id.txtOptionTitle);
            TextView lblSetupDefaultLanguageTitle = (TextView) findViewById(R.id.lblSetupDefaultLanguageTitle);
            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);

            TextView lblSetupDefaultTitle = (TextView) findViewById(R.id.lblSetupDefaultTitle);
            TextView lblSetupFileName     = (TextView) findViewById(R.id.lblSetupFileName);
            TextView lblSetupUseKeyListTitle = (TextView) findViewById(R.id.lblSetupUseKeyListTitle);
            TextView lblSetupUseGPSOnCountTitle = (TextView) findViewById(R.id.lblSetupUseGPSOnCountTitle);
            TextView lblSetupSingleProfileTitle = (TextView) findViewById(R.id.lblSetupSingleProfileTitle);
            TextView lblSetupShowTicketTitle = (TextView) findViewById(R.id.lblSetupShowTicketTitle);
            TextView lblSetupShowPrinterTitle = (TextView) findViewById(R.id.lblSetupShowPrinterTitle);
            TextView lblDefaultPrinterSerial = (TextView) findViewById(R.id.lblDefaultPrinterSerial);
            TextView lblSetupLimitTime    = (TextView) findViewById(R.id.lblSetupLimitTime);
            TextView lblSetupLoginRequiredForCounts = (TextView) findViewById(R.id.lblSetupLoginRequiredForCounts);
            TextView lblSetupLockedToCount = (TextView) findViewById(R.id.lblSetupLockedToCount);
            TextView lblSetupCountWithoutProfile = (TextView) findViewById(R.id.lblSetupCountWithoutProfile);
            TextView txtSetupOvernight    = (TextView) findViewById(R.id.txtSetupOvernight);
            TextView lblSetupONOvernight  = (TextView) findViewById(R.id.lblSetupONOvernight);
            TextView lblSetupONStartTime  = (TextView) findViewById(R.id.lblSetupONStartTime);
            TextView lblSetupONEndTime    = (TextView) findViewById(R.id.lblSetupONEndTime);
            TextView txtTitleSpeech       = (TextView) findViewById(R.id.txtTitleSpeech);
            RadioButton rdSpeechNone      = (RadioButton) findViewById(R.id.rdSpeechNone);
            RadioButton rdSpeechCount     = (RadioButton) findViewById(R.id.rdSpeechCount);
            RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);
            TextView txtOptionLevel       = (TextView) findViewById(R.id.txtOptionLevel);
            TextView txtSpinner           = (TextView) findViewById(R.id.txtSpinner);
            TextView txtSpinner2          = (TextView) findViewById(R.id.txtSpinner2);
            TextView txtSpinnerTeam       = (TextView) findViewById(R.id.txtSpinnerTeam);
            TextView txtSpinnerRate       = (TextView) findViewById(R.id.txtSpinnerRate);
            TextView txtSpinnerCrew       = (TextView) findViewById(R.id.txtSpinnerCrew);
            TextView txtTitleListOfSkipProfile = (TextView) findViewById(R.id.txtTitleListOfSkipProfile);
            TextView txtTitleListOfSkipProfileIndividual = (TextView) findViewById(R.id.txtTitleListOfSkipProfileIndividual);
            TextView txtTitleListOfSkipProfileTeamCredit = (TextView) findViewById(R.id.txtTitleListOfSkipProfileTeamCredit);
            TextView txtTitleDefaultProfileSinglePass = (TextView) findViewById(R.id.txtTitleDefaultProfileSinglePass);
            TextView txtTitleDefaultCrew  = (TextView) findViewById(R.id.txtTitleDefaultCrew);
            TextView txtOptionBreakLunch  = (TextView) findViewById(R.id.txtOptionBreakLunch);
            TextView lblSetupFirstBreak   = (TextView) findViewById(R.id.lblSetupFirstBreak);
            TextView lblSetupSecondBreak  = (TextView) findViewById(R.id.lblSetupSecondBreak);
            TextView lblSetupLunch        = (TextView) findViewById(R.id.lblSetupLunch);
            TextView lblSetupCheckingEvery = (TextView) findViewById(R.id.lblSetupCheckingEvery);
            TextView lblSetupUploadEvery  = (TextView) findViewById(R.id.lblSetupUploadEvery);
            TextView lblMinLunchTime      = (TextView) findViewById(R.id.lblMinLunchTime);
            TextView lblSetupSyncTeamEvery = (TextView) findViewById(R.id.lblSetupSyncTeamEvery);
            TextView lblSetupAlarmLunchSingle = (TextView) findViewById(R.id.lblSetupAlarmLunchSingle);
            TextView txtOptionSpecial     = (TextView) findViewById(R.id.txtOptionSpecial);
            TextView lblSetupShowTimeClock = (TextView) findViewById(R.id.lblSetupShowTimeClock);
            TextView lblSetupVMS          = (TextView) findViewById(R.id.lblSetupVMS);
            TextView lblSetupProfileCredit = (TextView) findViewById(R.id.lblSetupProfileCredit);
            TextView lblSetupGroupCredit  = (TextView) findViewById(R.id.lblSetupGroupCredit);
            TextView lblSetupShowAllEmployee = (TextView) findViewById(R.id.lblSetupShowAllEmployee);
            TextView lblSetupFullSyncWhenAutoSend = (TextView) findViewById(R.id.lblSetupFullSyncWhenAutoSend);

            // Only the visible text changes; ids, listeners and checked states are left as they
            // are. A new label added to the layout needs both a lookup above and a setText here,
            // or it stays in English.
            btnSaveSetup.setText("guardar");
            btnCancelSetup.setText("cancelar");
            txtSetupTitle.setText("Configuraciones");
            btnSetupCrew.setText("config. cuadrilla");
            btnSetupForeman.setText("config. supervisores");
            btnSetupButton.setText("config. administradores");
            btnSetupNfc.setText("config. NFC");
            btnDownload.setText("descargar instalador");
            btnReSync.setText("re-sinc data");
            txtOptionTitle.setText("Opciones");
            lblSetupDefaultLanguageTitle.setText("Idioma por default");
            rdLanguageEnglish.setText("Ingles");
            rdLanguageSpanish.setText("Español");

            lblSetupDefaultTitle.setText("# Tarjeta por default");

            lblSetupFileName.setText("Nombre de Carpeta");
            lblSetupUseKeyListTitle.setText("Usar Keylist");
            lblSetupUseGPSOnCountTitle.setText("Habilitar GPS X Destajo");
            lblSetupSingleProfileTitle.setText("Usar Perfil en Registro Individual");
            lblSetupShowTicketTitle.setText("Mostrar Etiqueta");
            lblSetupShowPrinterTitle.setText("Mostrar Impresora");
            lblDefaultPrinterSerial.setText("Serie de Impresora X Default");
            lblSetupLimitTime.setText("Tiempo Limite X Destajo");
            lblSetupLoginRequiredForCounts.setText("Registro Requerido para Destajos");
            lblSetupLockedToCount.setText("Permitir Solo Destajos");
            lblSetupCountWithoutProfile.setText("Permitir Destajos sin Perfil");
            txtSetupOvernight.setText("Config. Nocturno");
            lblSetupONOvernight.setText("Nocturno");
            lblSetupONStartTime.setText("Hora de Inicio");
            lblSetupONEndTime.setText("Hora de Término");
            txtTitleSpeech.setText("Vocalizaciones");
            rdSpeechNone.setText("Ninguno");
            rdSpeechCount.setText("Ultimo Destajo");
            rdSpeechRunningTotal.setText("Total Destajos");
            txtOptionLevel.setText("Niveles");
            txtSpinner.setText("Nivel de Empaque");
            txtSpinner2.setText("Nivel de Ubicacion");
            txtSpinnerTeam.setText("Nivel de Equipo");
            txtSpinnerRate.setText("Nivel de Tasa");
            txtSpinnerCrew.setText("Nivel de Cuadrilla");
            txtTitleListOfSkipProfile.setText("Lista de Omisión Perfil Cuadrilla");
            txtTitleListOfSkipProfileIndividual.setText("Lista de Omisión Perfil Individual");
            txtTitleListOfSkipProfileTeamCredit.setText("Lista de Omisión Perfil Crédito X Equipo");
            txtTitleDefaultProfileSinglePass.setText("Perfil Individual Default");
            txtTitleDefaultCrew.setText("Cuadrilla Default");
            txtOptionBreakLunch.setText("Descansos y Almuerzos");
            lblSetupFirstBreak.setText("Agregar 1er Descanso");
            lblSetupSecondBreak.setText("Agregar 2ndo Descanso");
            lblSetupLunch.setText("Agregar Almuerzo");
            lblSetupCheckingEvery.setText("Revisar Cada (min)");
            lblSetupUploadEvery.setText("Cargar Cada (Min)");
            lblMinLunchTime.setText("Tiempo Almuerzo Min.");
            lblSetupSyncTeamEvery.setText("Sincro. Equipo Cada (min)");
            lblSetupAlarmLunchSingle.setText("Alarma Almuerzo Individual (min)");
            txtOptionSpecial.setText("Especial");
            lblSetupShowTimeClock.setText("Reloj de Registro");
            lblSetupVMS.setText("VMS");
            lblSetupProfileCredit.setText("Acreditar X Perfil");
            lblSetupGroupCredit.setText("Acreditar X Grupo");
            lblSetupShowAllEmployee.setText("Mostrar todo Empleado");
            lblSetupFullSyncWhenAutoSend.setText("Sincro. Completo Automat.");
        }
    }

    /**
     * Resets the setup input fields to their defaults. The count and time fields go to "0", the
     * badge and folder name go to empty, and the key list is unchecked. No other option on the
     * screen is touched.
     */
    public void initValue() {
        EditText txtSetupDefaultBadgeNo = (EditText) findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak = (EditText) findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak = (EditText) findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch = (EditText) findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery = (EditText) findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) findViewById(R.id.txtSetupFilename);
        CheckBox chkUseKeyList = (CheckBox) findViewById(R.id.chkUseKeylist);
        EditText txtSetupLimitTime = (EditText) findViewById(R.id.txtSetupLimitTime);

        // An empty default badge number means no default badge is set, unlike the numeric fields,
        // which default to zero.
        txtSetupDefaultBadgeNo.setText("");
        // The break, lunch, checking and upload counts reset to "0" rather than empty, so any
        // later numeric parse of them gets a number.
        txtSetupCountFirstBreak.setText("0");
        txtSetupCountSecondBreak.setText("0");
        txtSetupCountLunch.setText("0");
        txtSetupCountCheckingEvery.setText("0");
        txtSetupCountUploadEvery.setText("0");
        chkUseKeyList.setChecked(false);
        txtSetupFilename.setText("");
        // The time limit also resets to "0", matching the other numeric fields rather than the
        // empty text fields.
        txtSetupLimitTime.setText("0");
    }
}
