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
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.os.AsyncTask;
import android.util.Log;
import org.json.JSONObject;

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
    private String strDownloadVariant = "STANDARD";

    // Activity Log
    ActivityLog objActivityLog = new ActivityLog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the setup steps below ends up in the catch. The steps after the one
        // that failed are skipped, so the screen can open half set up and without the log entry.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setup_customer);
            btnDownload = (Button) findViewById(R.id.btnDownload);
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

    // ---- from SetupCustomer.2.java ----
    /*
     * Customer setup screen. Loads and saves the setup stored in the local database,
     * handles the setup screen buttons and starts the related activities.
     */


    public void getSetup(){
        EditText txtSetupDefaultBadgeNo = (EditText) this.findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak= (EditText) this.findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak= (EditText) this.findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch= (EditText) this.findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery= (EditText) this.findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) this.findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) this.findViewById(R.id.txtSetupFilename);
        CheckBox chkUseKeyList = (CheckBox) this.findViewById(R.id.chkUseKeylist);
        EditText txtSetupLimitTime = (EditText) this.findViewById(R.id.txtSetupLimitTime);

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
            SQLiteDatabase db  = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
            File dbFile = getDatabasePath(strNewDBPath);
            if (dbFile.exists()) {
                Cursor c =  db.rawQuery("SELECT * FROM SETUP LIMIT 1",null);
                if (c != null) {
                    if  (c.getCount() > 0) {
                        c.moveToFirst();
                        String strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                        String strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                        String strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                        String strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                        String strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                        intGroup = c.getInt(c.getColumnIndex("intSetupIsGroup"));
                        String strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                        String strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                        String strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();

                        // Older databases may not have the upload interval column
                        String strSetupCountUploadEvery = "0";
                        if (c.getColumnIndex("intCountUploadTime") != -1) {
                            strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                        }

                        txtSetupDefaultBadgeNo.setText(strSetupDefaultBadgeNo);
                        txtSetupCountFirstBreak.setText(strSetupCountFirstBreak);
                        txtSetupCountSecondBreak.setText(strSetupCountSecondBreak);
                        txtSetupCountLunch.setText(strSetupCountLunch);
                        txtSetupCountCheckingEvery.setText(strSetupCountCheckingEvery);
                        txtSetupCountUploadEvery.setText(strSetupCountUploadEvery);
                        txtSetupFilename.setText(strFileName);
                        txtSetupLimitTime.setText(strLimitTime);

                        RadioButton button = (RadioButton) this.findViewById(R.id.rdSingleUser);
                        RadioButton button1 = (RadioButton) this.findViewById(R.id.rdMultiUser);
                        RadioButton button2 = (RadioButton) this.findViewById(R.id.rdMultiUserGroup);
                        RadioButton button3 = (RadioButton) this.findViewById(R.id.rdMultiUserNoProfile);
                        RadioButton button4 = (RadioButton) this.findViewById(R.id.rdMultiUserMultiPack);

                        if (strUseKeyList.equals("1")){
                            chkUseKeyList.setChecked(true);
                        }else{
                            chkUseKeyList.setChecked(false);
                        }
                    } else {
                        initValue();
                    }
                } else {
                    initValue();
                }
                if (c != null) c.close();
                getParameter();
            }
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(this, "Please re-create database", Toast.LENGTH_LONG).show();
        }
    }

    public void saveSetup(){
        EditText txtSetupDefaultBadgeNo = (EditText) this.findViewById(R.id.txtSetupDefaultBadgeNo);
        EditText txtSetupCountFirstBreak= (EditText) this.findViewById(R.id.txtSetupCountFirstBreak);
        EditText txtSetupCountSecondBreak= (EditText) this.findViewById(R.id.txtSetupCountSecondBreak);
        EditText txtSetupCountLunch= (EditText) this.findViewById(R.id.txtSetupCountLunch);
        EditText txtSetupCountCheckingEvery= (EditText) this.findViewById(R.id.txtSetupCountCheckingEvery);
        EditText txtSetupCountUploadEvery = (EditText) this.findViewById(R.id.txtSetupCountUploadEvery);
        EditText txtSetupFilename = (EditText) this.findViewById(R.id.txtSetupFilename);
        CheckBox chkUseKeyList = (CheckBox) this.findViewById(R.id.chkUseKeylist);
        EditText txtSetupLimitTime = (EditText) this.findViewById(R.id.txtSetupLimitTime);

        int intSetupIsGroup = intGroup;

        String strSetupDefaultBadgeNo = txtSetupDefaultBadgeNo.getText().toString();
        String strSetupCountFirstBreak = txtSetupCountFirstBreak.getText().toString();
        String strSetupCountSecondBreak = txtSetupCountSecondBreak.getText().toString();
        String strSetupCountLunch = txtSetupCountLunch.getText().toString();
        String strSetupCountCheckingEvery = txtSetupCountCheckingEvery.getText().toString();
        String strSetupCountUploadEvery = txtSetupCountUploadEvery.getText().toString();
        String strFileName = txtSetupFilename.getText().toString();
        String strLimitTime = txtSetupLimitTime.getText().toString();

        String strUseKeyList = "";
        if (chkUseKeyList.isChecked()){
            strUseKeyList = "1";
        }else{
            strUseKeyList = "0";
        }
        String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath+DBFILE;
        SQLiteDatabase db  = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
        Cursor c;
        int bFound = 0;
        c =  db.rawQuery("SELECT * FROM SETUP",null);
        if (c != null) {
            if  (c.getCount() > 0) {
                c.moveToFirst();

                String strQuery = "update SETUP SET strSetupDefaultBadgeNo=?";
                strQuery += " ,intCountFirstBreak = ?";
                strQuery += " ,intCountSecondBreak = ?";
                strQuery += " ,intCountLunch = ?";
                strQuery += " ,intCountCheckingTime = ?";
                strQuery += " ,intCountUploadTime = ?";
                strQuery += " ,intSetupIsGroup = " + intSetupIsGroup ;
                strQuery += " ,strUseKeyList = ?";
                strQuery += " ,strFileName = ?";
                strQuery += " ,LimitTime = ?";

                db.execSQL(strQuery, new Object[]{strSetupDefaultBadgeNo, strSetupCountFirstBreak,
                        strSetupCountSecondBreak, strSetupCountLunch, strSetupCountCheckingEvery,
                        strSetupCountUploadEvery, strUseKeyList, strFileName, strLimitTime});
                bFound = 1;
            }
        }
        if (c != null) c.close();
        if (bFound == 0) {
            db.execSQL("insert into SETUP (strSetupDefaultBadgeNo, intSetupIsGroup, intCountFirstBreak, intCountSecondBreak, intCountLunch, intCountCheckingTime, intCountUploadTime, strUseKeyList, strFileName, LimitTime) VALUES(?,?,?,?,?,?,?,?,?,?)", new Object[]{strSetupDefaultBadgeNo, intSetupIsGroup, strSetupCountFirstBreak, strSetupCountSecondBreak, strSetupCountLunch, strSetupCountCheckingEvery, strSetupCountUploadEvery, strUseKeyList, strFileName, strLimitTime});
        }
        db.close();
        setParameter();
        // Read the device's Android ID
        String deviceId =  Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        CharSequence text = "Data has been saved successfully";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }

    public void onSave(View v) {
        objActivityLog.insert("Setup - Button Save Click");
        SaveSetupLogs("Customer - Save Data");
        saveSetup();
        saveSetupNewToServer();

        // Close this screen
        finish();
    }

    public void onCancel(View v) {
        finish();
    }
    public void onAddWifi(View v) {
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = "\"Office WiFi\"";
        wc.preSharedKey = "\"WIFI_PASSWORD\"";
        wc.hiddenSSID = true;
        wc.status = WifiConfiguration.Status.ENABLED;
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        int res = wifi.addNetwork(wc);

        if (res != -1) {
            wifi.enableNetwork(res, true);
        }
    }
    public void onSync(View v) {
        Intent i = getIntent();
        setResult(99, i);
        finish();
    }

    public void onDropDatabase(View v) {
        Intent intent = new Intent(this, AskPasswordDatabaseDrop.class);
        startActivityForResult(intent,77);
    }

    public void DropDBx() {
        try {
            String strSource = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            File src = new File(strSource);

            SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat( "yyyyMMddHHmmss" );
            String strOrderDateTime = sdfOrderDateTime.format(new Date());
            String strNewFile =  "_BU" + strOrderDateTime;

            String strDestination = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE + strNewFile;
            File dst = new File(strDestination);

            try {
                copyDatabase(src, dst);
            } catch (Exception e) {
            }
            String strPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            deleteDatabase(strPath);
            Setup.StartDB(this);
            getSetup();
        } catch (Exception ex) {

        }
    }

    public void onButtonNFCClick(View v) {
        objActivityLog.insert("Setup - Button Setup NFC Click");
        Intent i = new Intent(this, NFCSetupActivity.class);
        startActivity(i);
    }

    public  boolean bolDataExist(){
        boolean bolIsExist = false;
        try{
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c = db.rawQuery("select * from RAWDATA WHERE Sent=0", null);
            if (c != null) {
                if  (c.getCount() > 0) {
                    bolIsExist = true;
                }
                c.close();
            }
            db.close();

        }catch(Exception ex){
        }
        return bolIsExist;
    }

    public void onButtonDownloadClick(View v) {
        objActivityLog.insert("Setup - Button Setup Download Installer Click");
        if(bolDataExist()){
            strDownloadVariant = "STANDARD";
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            i.putExtra("EXTRA_PARAM", "STANDARD");
            startActivity(i);
        }
    }

    public void onButtonDownload25Click(View v) {
        if(bolDataExist()){
            strDownloadVariant = "V25";
            RetrieveData(1);
        }else{
            Intent i = new Intent(this, DownloadAPK.class);
            i.putExtra("EXTRA_PARAM", "V25");
            startActivity(i);
        }
    }

    public void onButtonResyncClick(View v) {
        objActivityLog.insert("Setup - Button Setup Resync Data Click");

        Intent i = new Intent(this, ResyncActivity.class);

        startActivity(i);
    }

    public void onButtonSetupCrewClick(View v) {
        objActivityLog.insert("Setup - Button Setup Crew Click");
        Intent i = new Intent(this, SetupCrewActivity.class);
        startActivity(i);
    }

    public void onButtonSetupForemanClick(View v) {
        objActivityLog.insert("Setup - Button Setup Foreman Click");
        Intent i = new Intent(this, SetupForemanActivity.class);
        startActivity(i);
    }
    public void onSetupButtonClick(View v) {
        objActivityLog.insert("Setup - Button Setup Admin Click");
        Intent i = new Intent(this, SetupButtons.class);
        startActivity(i);
    }


    // ---- from SetupCustomer.3.java ----
    /**
     * Setup screen for the options kept in the OPTIONS table of the shared SQLite file on external
     * storage. getParameter loads each stored option into its matching spinner, checkbox, radio button
     * or text box.
     */

	
	/**
	 * Ends with "/" because DBFILE is appended with no separator between them.
	 */
	/**
	 * File name inside DBPath. The database is reached only through the path built from these two
	 * fields.
	 */
	

	/**
	 * Upper bound for profile indices that getParameter will apply to the profile spinners. A
	 * stored index above this value is skipped. At 0, only index 0 is ever applied.
	 */
	
	/**
	 * Used directly by getParameter without a findViewById lookup. Both must be assigned before
	 * that method runs.
	 */

	/**
	 * Starts as "1". getParameter reads DefaultLanguage into a local of the same name, so this
	 * field is not updated there.
	 */
	
	/**
	 * Copies every setup setting from the OPTIONS table into this screen's widgets. Each setting
	 * is one row, found by its Entry name, with its text in Value. findViewById is called
	 * throughout, so the content view holding all these ids must be set before this runs. A
	 * missing id returns null, and the first call on it throws. The whole body sits in one try, so
	 * the first exception of any kind ends the method. Every widget after that point keeps the
	 * state the layout gave it, and no later setting is loaded.
	 */
	public void getParameter(){
		try{
			// The path is external storage root + "/" + "ADSBelroBex/" + "ADSBelroBexDB".
			// Because a full path is passed, the file sits on shared external storage and not in
			// the app's own database folder. If the file cannot be opened, the call throws and no
			// widget on the screen is loaded.
			String strNewDBPath = Environment.getExternalStorageDirectory()+"/"+DBPath + DBFILE;
			final List<Cursor> listCursors = new ArrayList<Cursor>();
	 		SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, trackCursors(listCursors));
	 		
			Cursor c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Folder'", null);
			// Only the first row for an Entry is read. If duplicate Entry rows exist, the rest are
			// ignored. If Value is NULL in the table, getString returns null, toString throws, and
			// loading stops here. Every block below follows this same pattern.
			if ( c != null && c.getCount() > 0 ) {
                c.moveToFirst();
                // strOnlineFolder, strSyncOption and strCustomerNo are assigned only when their
                // row exists. Otherwise they keep their earlier values, which start out null.
                strOnlineFolder = c.getString(c.getColumnIndex("Value")).toString();
            }
			
			c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncOption'", null);
			if ( c != null && c.getCount() > 0 ) {
                c.moveToFirst();
                strSyncOption = c.getString(c.getColumnIndex("Value")).toString();
			}
			
			// CustomerNo is kept as raw text. Nothing here parses it, so any stored form is
			// accepted.
			c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);
			if ( c != null && c.getCount() > 0 ) {
                c.moveToFirst();
                strCustomerNo = c.getString(c.getColumnIndex("Value")).toString();
            }
			
			c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfilePack'", null);
			if ( c != null && c.getCount() > 0 ) {
                c.moveToFirst();
                String strProfilePack = c.getString(c.getColumnIndex("Value")).toString();
                // The stored value is read as "<index>-<rest>", and only the part before the first
                // hyphen is used. For "2-Block A", split gives ["2", "Block A"], so the candidate
                // position is 2. A value with no hyphen, such as "2", leaves the spinner where the
                // layout put it.
                if ( strProfilePack.contains("-") ){
                	String[] partsSplit = strProfilePack.split("-");
                    // A prefix that is not a plain integer throws here. Examples are "A-1", or an
                    // empty prefix as in "-3", where split yields "" first. The outer catch then
                    // ends the method, and every option after ProfilePack stays unloaded.
                    int intIndex = Integer.parseInt(partsSplit[0]);
                    // The index is applied only when it is not greater than intLevelProfile. With
                    // that field at its initial 0, only "0-..." moves the spinner, and "1-..." or
                    // higher is skipped without error. Every Profile* block below uses this same
                    // bound.
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
						// The index goes to the spinner as is, as a 0-based position with no
						// offset. This differs from the rate element spinners further down, which
						// subtract one.
						spinnerViewProfile.setSelection(intIndex);
                    }
                }
            }
			
			// Same "<index>-<rest>" rule and intLevelProfile bound as ProfilePack, applied to the
			// location spinner.
			Cursor c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileLocation = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileLocation.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileLocation.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
						spinnerViewLocation.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the team spinner. A "0-..." value selects the first
			// entry only when intLevelProfile is at least 0.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileTeam = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileTeam.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileTeam.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewTeam);
						spinnerView.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the rate spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRate'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileRate = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileRate.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileRate.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewRate);
						spinnerView.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the crew spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileCrew = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileCrew.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileCrew.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewCrew);
						spinnerView.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the rows spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRows'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileRows = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileRows.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileRows.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewRows = (Spinner) findViewById(R.id.spinnerViewRows);
						spinnerViewRows.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the ranch spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileRanch = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileRanch.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileRanch.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
						spinnerViewRanch.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the bin spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileBin'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileBin = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileBin.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileBin.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
						spinnerViewBin.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the overwrite count spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileOverwriteCount = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileOverwriteCount.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileOverwriteCount.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
						spinnerViewOverwriteCount.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the product spinner. ProfileProduct2 below is a separate
			// row with its own spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileProduct = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileProduct.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileProduct.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
						spinnerViewProduct.setSelection(intIndex);
                    }
                }
            }
			
			// Separate Entry from ProfileProduct, so the two spinners can hold different
			// positions.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileProduct2 = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileProduct2.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileProduct2.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
						spinnerViewProduct2.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the grouping spinner.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileGrouping = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileGrouping.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileGrouping.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
						spinnerViewGrouping.setSelection(intIndex);
                    }
                }
            }
			
			// Same index rule, applied to the tandem spinner. This is the last of the profile
			// spinners.
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                String strProfileTandem = c1.getString(c1.getColumnIndex("Value")).toString();
                if ( strProfileTandem.contains("-") ){
                	int intIndex = Integer.parseInt(strProfileTandem.split("-")[0]);
                    if ( intIndex <= intLevelProfile ) {
						Spinner spinnerViewTandem = (Spinner) findViewById(R.id.spinnerViewTandem);
						spinnerViewTandem.setSelection(intIndex);
                    }
                }
            }
			
			// Defaults to "1", so a missing row leaves the box checked.
			String strUseProfileSingleLogin = "1";
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                strUseProfileSingleLogin = c1.getString(c1.getColumnIndex("Value")).toString();
            }
			CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);
            // This test is the reverse of most boxes on this screen. Only an exact "0" unchecks
            // the box. Any other text checks it, including "", "false", or the default "1" used
            // when the row is missing.
            if ( strUseProfileSingleLogin.equals("0") )
				chkUseProfileSingleLogin.setChecked(false);
			else
				chkUseProfileSingleLogin.setChecked(true);
			
			// Defaults to "1", so ShowTicket is checked when its row is missing. Once a row
			// exists, only an exact "1" checks the box.
			String strShowTicket = "1";
			c1 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTicket'", null);
			if ( c1 != null && c1.getCount() > 0 ) {
                c1.moveToFirst();
                strShowTicket = c1.getString(c1.getColumnIndex("Value")).toString();
            }
			CheckBox chkShowTicket = (CheckBox) findViewById(R.id.chkShowTicket);
            // The false branch is needed. A stored "0" must clear a box even when the layout
            // declared it checked. Every checkbox below uses this two-way form for the same
            // reason.
            if ( strShowTicket.equals("1") )
				chkShowTicket.setChecked(true);
			else
				chkShowTicket.setChecked(false);
            
            // Defaults to "0", so ShowPrinter is unchecked when its row is missing.
            String strShowPrinter = "0";
			Cursor c2 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'", null);
			if ( c2 != null && c2.getCount() > 0 ) {
                c2.moveToFirst();
                strShowPrinter = c2.getString(c2.getColumnIndex("Value")).toString();
            }
			CheckBox chkShowPrinter = (CheckBox) findViewById(R.id.chkShowPrinter);
            if ( strShowPrinter.equals("1") )
				chkShowPrinter.setChecked(true);
			else
				chkShowPrinter.setChecked(false);
            
            // Defaults to "0", so the time clock box is unchecked when its row is missing.
            String strShowTimeClock = "0";
			Cursor c3 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'", null);
			if ( c3 != null && c3.getCount() > 0 ) {
                c3.moveToFirst();
                strShowTimeClock = c3.getString(c3.getColumnIndex("Value")).toString();
            }
			CheckBox chkShowTimeClock = (CheckBox) findViewById(R.id.chkShowTimeClock);
            if ( strShowTimeClock.equals("1") )
				chkShowTimeClock.setChecked(true);
			else
				chkShowTimeClock.setChecked(false);
			
			EditText txtSkipOfProfile  = (EditText) findViewById(R.id.txtSetupSkipProfile);
			// An empty default means a missing row clears any text the layout put in the box. The
			// text boxes below behave the same way.
			String strSkipProfile = "";
			Cursor c4 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
			if ( c4 != null && c4.getCount() > 0 ) {
                c4.moveToFirst();
                strSkipProfile = c4.getString(c4.getColumnIndex("Value")).toString();
            }
			// The list is shown exactly as stored. Nothing here splits or checks its separators.
			txtSkipOfProfile.setText(strSkipProfile);
			
			EditText txtSkipOfProfileIndividual  = (EditText) findViewById(R.id.txtSetupSkipProfileIndividual);
			String strSkipProfileIndividual = "";
			Cursor c5 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
			if ( c5 != null && c5.getCount() > 0 ) {
                c5.moveToFirst();
                strSkipProfileIndividual = c5.getString(c5.getColumnIndex("Value")).toString();
            }
			txtSkipOfProfileIndividual.setText(strSkipProfileIndividual);
			
			EditText txtSkipOfProfileTeamCredit  = (EditText) findViewById(R.id.txtSetupSkipProfileTeamCredit);
			String strSkipProfileTeamCredit = "";
			Cursor c6 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'", null);
			if ( c6 != null && c6.getCount() > 0 ) {
                c6.moveToFirst();
                strSkipProfileTeamCredit = c6.getString(c6.getColumnIndex("Value")).toString();
            }
			txtSkipOfProfileTeamCredit.setText(strSkipProfileTeamCredit);
			
            // This block's default is "", unlike the "0" used elsewhere. For a checkbox the two
            // act the same: the box is checked only by an exact "1".
            CheckBox chkGPSOnCount = (CheckBox) findViewById(R.id.chkGPSOnCount);
            String strGPSOnCount = "";
            Cursor c7 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            if ( c7 != null && c7.getCount() > 0 ){
                c7.moveToFirst();
                strGPSOnCount = c7.getString(c7.getColumnIndex("Value")).toString();
            }
            // The comparison is exact and case-sensitive. "1 " with a trailing space, "true" or
            // "01" all leave the box unchecked.
            if ( strGPSOnCount.equals("1") )
                chkGPSOnCount.setChecked(true);
            else
                chkGPSOnCount.setChecked(false);
            
            // Minutes or other units are shown as stored text. Nothing here parses the value or
            // checks its range.
            EditText txtMinLunchTime = (EditText) findViewById(R.id.txtMinLunchTime);
            String strMinLunchTime = "";
            Cursor c8 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            if ( c8 != null && c8.getCount() > 0 ){
                c8.moveToFirst();
                strMinLunchTime = c8.getString(c8.getColumnIndex("Value")).toString();
            }
            txtMinLunchTime.setText(strMinLunchTime);
            
            EditText txtMinBreakTime = (EditText) findViewById(R.id.txtMinBreakTime);
            String strMinBreakTime = "";
            Cursor c9 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'", null);
            if ( c9 != null && c9.getCount() > 0 ){
                c9.moveToFirst();
                strMinBreakTime = c9.getString(c9.getColumnIndex("Value")).toString();
            }
            txtMinBreakTime.setText(strMinBreakTime);
            
            // The product limit is shown as text. A non-numeric value does not fail at this point.
            EditText txtMaxProductLimit = (EditText) findViewById(R.id.txtMaxProductLimit);
            String strMaxProductLimit = "";
            Cursor c10= db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'", null);
            if ( c10 != null && c10.getCount() > 0 ){
                c10.moveToFirst();
                strMaxProductLimit = c10.getString(c10.getColumnIndex("Value")).toString();
            }
            txtMaxProductLimit.setText(strMaxProductLimit);
            
            // This local has the same name as the field strDefaultLanguage and hides it. The field
            // keeps its initial "1", and nothing read in this block reaches it.
            String strDefaultLanguage = "";
            Cursor c11 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            if ( c11 != null && c11.getCount() > 0 ){
                c11.moveToFirst();
                strDefaultLanguage = c11.getString(c11.getColumnIndex("Value")).toString();
            }
            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);
            // Only an exact "2" selects Spanish. A missing row (left as ""), "1", or any other
            // text selects English. Only one of the two buttons is set here, so the other keeps
            // whatever state it already had.
            if ( strDefaultLanguage.equals("2") ) {
                rdLanguageSpanish.setChecked(true);
            } else {
                rdLanguageEnglish.setChecked(true);
            }
            
            // A missing row gives an empty serial, and the box is cleared.
            EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
            String strDefaultPrinterSerial = "";
            Cursor c12 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            if ( c12 != null && c12.getCount() > 0 ){
                c12.moveToFirst();
                strDefaultPrinterSerial = c12.getString(c12.getColumnIndex("Value")).toString();
            }
            txtDefaultPrinterSerial.setText(strDefaultPrinterSerial);
            
            EditText txtDefaultScaleName = (EditText) findViewById(R.id.txtDefaultScaleName);
            String strDefaultScaleName = "";
            Cursor c13 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'", null);
            if ( c13 != null && c13.getCount() > 0 ){
                c13.moveToFirst();
                strDefaultScaleName = c13.getString(c13.getColumnIndex("Value")).toString();
            }
            txtDefaultScaleName.setText(strDefaultScaleName);
            
            EditText txtSetupSyncTeamEvery = (EditText) findViewById(R.id.txtSetupSyncTeamEvery);
            // Defaults to "00:00" when the row is missing, not "" as the other text boxes do.
            String strSetupSyncTeamEvery = "00:00";
            Cursor c14 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'", null);
            if ( c14 != null && c14.getCount() > 0 ){
                c14.moveToFirst();
                strSetupSyncTeamEvery = c14.getString(c14.getColumnIndex("Value")).toString();
            }
            txtSetupSyncTeamEvery.setText(strSetupSyncTeamEvery);
            
            EditText txtSetupAlarmLunchSingleUser = (EditText) findViewById(R.id.txtSetupAlarmLunchSingleUser);
            // Defaults to "00:00" when the row is missing, matching SyncTeamEvery.
            String strSetupAlarmLunchSingleUser = "00:00";
            Cursor c15 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'", null);
            if ( c15 != null && c15.getCount() > 0 ){
                c15.moveToFirst();
                strSetupAlarmLunchSingleUser = c15.getString(c15.getColumnIndex("Value")).toString();
            }
            txtSetupAlarmLunchSingleUser.setText(strSetupAlarmLunchSingleUser);
            
            // Shown as stored text. A missing row clears the box.
            EditText txtDefaultProfileSinglePass = (EditText) findViewById(R.id.txtSetupDefaultProfileSinglePass);
            String strDefaultProfileSinglePass = "";
            Cursor c16 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'", null);
            if ( c16 != null && c16.getCount() > 0 ){
                c16.moveToFirst();
                strDefaultProfileSinglePass = c16.getString(c16.getColumnIndex("Value")).toString();
            }
            txtDefaultProfileSinglePass.setText(strDefaultProfileSinglePass);
            
            // Crew text is shown as stored. A missing row clears the box.
            EditText txtDefaultCrew = (EditText) findViewById(R.id.txtSetupDefaultCrew);
            String strDefaultCrew = "";
            Cursor c17 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'", null);
            if ( c17 != null && c17.getCount() > 0 ){
                c17.moveToFirst();
                strDefaultCrew = c17.getString(c17.getColumnIndex("Value")).toString();
            }
            txtDefaultCrew.setText(strDefaultCrew);
            
            // Defaults to "0", so VMS is unchecked when its row is missing.
            String strVMS = "0";
			Cursor c18 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VMS'", null);
			if ( c18 != null && c18.getCount() > 0 ) {
                c18.moveToFirst();
				strVMS = c18.getString(c18.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkVMS = (CheckBox) findViewById(R.id.chkVMS);
			if ( strVMS.equals("1") )
				chkVMS.setChecked(true);
			else
				chkVMS.setChecked(false);
            
            // Empty default. Checked only by an exact "1".
            CheckBox chkMultiUserSync = (CheckBox) findViewById(R.id.chkMultiUserSync);
            String strMultiUserSync = "";
            Cursor c19 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'", null);
            if ( c19 != null && c19.getCount() > 0 ){
                c19.moveToFirst();
                strMultiUserSync = c19.getString(c19.getColumnIndex("Value")).toString();
            }
            if ( strMultiUserSync.equals("1") )
                chkMultiUserSync.setChecked(true);
            else
                chkMultiUserSync.setChecked(false);
            
            CheckBox chkGeofencing = (CheckBox) findViewById(R.id.chkGeofencing);
            String strGeofencing = "";
            Cursor c20 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Geofencing'", null);
            if ( c20 != null && c20.getCount() > 0 ){
                c20.moveToFirst();
                strGeofencing = c20.getString(c20.getColumnIndex("Value")).toString();
            }
            if ( strGeofencing.equals("1") )
                chkGeofencing.setChecked(true);
            else
                chkGeofencing.setChecked(false);
            
            CheckBox chkImageVerification = (CheckBox) findViewById(R.id.chkImageVerification);
            String strImageVerification = "";
            Cursor c21 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ImageVerification'", null);
            if ( c21 != null && c21.getCount() > 0 ){
                c21.moveToFirst();
                strImageVerification = c21.getString(c21.getColumnIndex("Value")).toString();
            }
            if ( strImageVerification.equals("1") )
                chkImageVerification.setChecked(true);
            else
                chkImageVerification.setChecked(false);
            
            CheckBox chkDisableManualInput = (CheckBox) findViewById(R.id.chkDisableManualInput);
            String strDisableManualInput = "";
            Cursor c22 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'", null);
            if ( c22 != null && c22.getCount() > 0 ){
                c22.moveToFirst();
                strDisableManualInput = c22.getString(c22.getColumnIndex("Value")).toString();
            }
            if ( strDisableManualInput.equals("1") )
                chkDisableManualInput.setChecked(true);
            else
                chkDisableManualInput.setChecked(false);
            
            CheckBox chkCrewValidation = (CheckBox) findViewById(R.id.chkCrewValidation);
            String strCrewValidation = "";
            Cursor c23 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewValidation'", null);
            if ( c23 != null && c23.getCount() > 0 ){
                c23.moveToFirst();
                strCrewValidation = c23.getString(c23.getColumnIndex("Value")).toString();
            }
            if ( strCrewValidation.equals("1") )
                chkCrewValidation.setChecked(true);
            else
                chkCrewValidation.setChecked(false);
            
            CheckBox chkVibrationOnScan = (CheckBox) findViewById(R.id.chkVibrationOnScan);
            String strVibrationOnScan = "";
            Cursor c24 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'", null);
            if ( c24 != null && c24.getCount() > 0 ){
                c24.moveToFirst();
                strVibrationOnScan = c24.getString(c24.getColumnIndex("Value")).toString();
            }
            if ( strVibrationOnScan.equals("1") )
                chkVibrationOnScan.setChecked(true);
            else
                chkVibrationOnScan.setChecked(false);
            
            CheckBox chkSequenceValidation = (CheckBox) findViewById(R.id.chkSequenceValidation);
            String strSequenceValidation = "";
            Cursor c25 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'", null);
            if ( c25 != null && c25.getCount() > 0 ){
                c25.moveToFirst();
                strSequenceValidation = c25.getString(c25.getColumnIndex("Value")).toString();
            }
            if ( strSequenceValidation.equals("1") )
                chkSequenceValidation.setChecked(true);
            else
                chkSequenceValidation.setChecked(false);
            
            CheckBox chkOvernight = (CheckBox) findViewById(R.id.chkOvernight);
            String strOvernight = "";
            Cursor c26 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Overnight'", null);
            if ( c26 != null && c26.getCount() > 0 ){
                c26.moveToFirst();
                strOvernight = c26.getString(c26.getColumnIndex("Value")).toString();
            }
            if ( strOvernight.equals("1") )
                chkOvernight.setChecked(true);
            else
                chkOvernight.setChecked(false);
            
            // Start and end times are shown as stored. Nothing here compares the two or checks
            // that the end falls after the start.
            EditText txtStartTime  = (EditText) findViewById(R.id.txtSetupONStartTime);
			String strStartTime = "";
			Cursor c27 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StartTime'", null);
			if ( c27 != null && c27.getCount() > 0 ) {
                c27.moveToFirst();
                strStartTime = c27.getString(c27.getColumnIndex("Value")).toString();
            }
            txtStartTime.setText(strStartTime);
            
            EditText txtEndTime  = (EditText) findViewById(R.id.txtSetupONEndTime);
			String strEndTime = "";
			Cursor c28 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='EndTime'", null);
			if ( c28 != null && c28.getCount() > 0 ) {
                c28.moveToFirst();
                strEndTime = c28.getString(c28.getColumnIndex("Value")).toString();
            }
            txtEndTime.setText(strEndTime);
            
            // Defaults to "1", so a missing row leaves login required for counts checked.
            String strLoginRequiredForCounts = "1";
			Cursor c29 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'", null);
			if ( c29 != null && c29.getCount() > 0 ) {
                c29.moveToFirst();
				strLoginRequiredForCounts = c29.getString(c29.getColumnIndex("Value")).toString();
		 	}
            CheckBox chkLoginRequiredForCounts = (CheckBox) findViewById(R.id.chkLoginRequiredForCounts);
            if ( strLoginRequiredForCounts.equals("1") )
				chkLoginRequiredForCounts.setChecked(true);
			else
				chkLoginRequiredForCounts.setChecked(false);
            
            // Defaults to "1", so a missing row leaves LockedToCount checked.
            String strLockedToCount = "1";
			Cursor c30 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToCount'", null);
			if ( c30 != null && c30.getCount() > 0 ) {
                c30.moveToFirst();
				strLockedToCount = c30.getString(c30.getColumnIndex("Value")).toString();
		 	}
            CheckBox chkLockedToCount = (CheckBox) findViewById(R.id.chkLockedToCount);
            if ( strLockedToCount.equals("1") )
				chkLockedToCount.setChecked(true);
			else
				chkLockedToCount.setChecked(false);
            
            // Defaults to "0", so counting without a profile is unchecked when the row is missing.
            String strCountWithoutProfile = "0";
			Cursor c31 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'", null);
			if ( c31 != null && c31.getCount() > 0 ) {
                c31.moveToFirst();
				strCountWithoutProfile = c31.getString(c31.getColumnIndex("Value")).toString();
		 	}
            CheckBox chkCountWithoutProfile = (CheckBox) findViewById(R.id.chkCountWithoutProfile);
            if ( strCountWithoutProfile.equals("1") )
				chkCountWithoutProfile.setChecked(true);
			else
				chkCountWithoutProfile.setChecked(false);
            
            // Defaults to "0", which falls to the none button below.
            String strSpeech = "0";
			Cursor c32 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Speech'", null);
			if ( c32 != null && c32.getCount() > 0 ) {
                c32.moveToFirst();
				strSpeech = c32.getString(c32.getColumnIndex("Value")).toString();
		 	}
            RadioButton rdSpeechNone = (RadioButton) findViewById(R.id.rdSpeechNone);
            RadioButton rdSpeechCount = (RadioButton) findViewById(R.id.rdSpeechCount);
            RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);
            // Speech maps three ways. "1" selects count, "2" selects running total, and anything
            // else selects none, including the missing-row default "0". Only the chosen button is
            // set, and the other two are not touched.
            if ( strSpeech.equals("1") )
				rdSpeechCount.setChecked(true);
            else if ( strSpeech.equals("2") )
                rdSpeechRunningTotal.setChecked(true);
			else
				rdSpeechNone.setChecked(true);
            
            CheckBox chkProfileCredit = (CheckBox) findViewById(R.id.chkProfileCredit);
            String strProfileCredit = "";
            Cursor c33 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'", null);
            if ( c33 != null && c33.getCount() > 0 ){
                c33.moveToFirst();
                strProfileCredit = c33.getString(c33.getColumnIndex("Value")).toString();
            }
            if ( strProfileCredit.equals("1") )
                chkProfileCredit.setChecked(true);
            else
                chkProfileCredit.setChecked(false);
            
            CheckBox chkGroupCredit = (CheckBox) findViewById(R.id.chkGroupCredit);
            String strGroupCredit = "";
            Cursor c34 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GroupCredit'", null);
            if ( c34 != null && c34.getCount() > 0 ){
                c34.moveToFirst();
                strGroupCredit = c34.getString(c34.getColumnIndex("Value")).toString();
            }
            if ( strGroupCredit.equals("1") )
                chkGroupCredit.setChecked(true);
            else
                chkGroupCredit.setChecked(false);
            
            // Empty default. A missing row leaves ShowAllEmployee unchecked.
            CheckBox chkShowAllEmployee = (CheckBox) findViewById(R.id.chkShowAllEmployee);
            String strShowAllEmployee = "";
            Cursor c35 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'", null);
            if ( c35 != null && c35.getCount() > 0 ){
                c35.moveToFirst();
                strShowAllEmployee = c35.getString(c35.getColumnIndex("Value")).toString();
            }
            if ( strShowAllEmployee.equals("1") )
                chkShowAllEmployee.setChecked(true);
            else
                chkShowAllEmployee.setChecked(false);
            
            CheckBox chkFullSyncWhenAutoSend = (CheckBox) findViewById(R.id.chkFullSyncWhenAutoSend);
            String strFullSyncWhenAutoSend = "";
            Cursor c36 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'", null);
            if ( c36 != null && c36.getCount() > 0 ){
                c36.moveToFirst();
                strFullSyncWhenAutoSend = c36.getString(c36.getColumnIndex("Value")).toString();
            }
            if ( strFullSyncWhenAutoSend.equals("1") )
                chkFullSyncWhenAutoSend.setChecked(true);
            else
                chkFullSyncWhenAutoSend.setChecked(false);
            
            // spinnerHourlyRateELement and spinnerPieceRateELement have no initializer in this
            // class. They must be assigned before getParameter reaches this point, or setSelection
            // throws and the rest of the options are not loaded.
            String HourlyRateElement = GetOption("HourlyRateElement");
            String PieceRateElement = GetOption("PieceRateElement");
            // The stored element number is 1-based, while spinner positions are 0-based. "3"
            // selects position 2, and "1" selects the first entry. An empty value leaves the
            // spinner as the layout set it. Text that is not an integer throws and ends the
            // method.
            if ( !HourlyRateElement.equals("") ) {
                int idx1 = Integer.parseInt(HourlyRateElement);
                spinnerHourlyRateELement.setSelection(idx1-1);
        	}
            if ( !PieceRateElement.equals("") ) {
                int idx1 = Integer.parseInt(PieceRateElement);
                spinnerPieceRateELement.setSelection(idx1-1);
        	}
            
            // Empty default. A missing row leaves DisableUpgrade unchecked.
            CheckBox chkDisableUpgrade = (CheckBox) findViewById(R.id.chkDisableUpgrade);
            String strDisableUpgrade = "";
            Cursor c37 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'", null);
            if ( c37 != null && c37.getCount() > 0 ){
                c37.moveToFirst();
                strDisableUpgrade = c37.getString(c37.getColumnIndex("Value")).toString();
            }
            if ( strDisableUpgrade.equals("1") )
                chkDisableUpgrade.setChecked(true);
            else
                chkDisableUpgrade.setChecked(false);
            
            // The count value is shown as stored text. A missing row clears the box.
            EditText txtDefaultCountValue = (EditText) findViewById(R.id.txtDefaultCountValue);
            String strDefaultCountValue = "";
            Cursor c38 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'", null);
            if ( c38 != null && c38.getCount() > 0 ){
                c38.moveToFirst();
                strDefaultCountValue = c38.getString(c38.getColumnIndex("Value")).toString();
            }
            txtDefaultCountValue.setText(strDefaultCountValue);
            
            
            CheckBox chkMultiSingleLogout = (CheckBox) findViewById(R.id.chkMultiSingleLogout);
			String strMultiSingleLogout = "";
			Cursor c39 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'", null);
			if ( c39 != null && c39.getCount() > 0 ){
				c39.moveToFirst();
				strMultiSingleLogout = c39.getString(c39.getColumnIndex("Value")).toString();
			}
			if ( strMultiSingleLogout.equals("1") )
				chkMultiSingleLogout.setChecked(true);
			else
				chkMultiSingleLogout.setChecked(false);
			
			CheckBox chkScandit = (CheckBox) findViewById(R.id.chkScandit);
			String strScandit = "";
			Cursor c40 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Scandit'", null);
			if ( c40 != null && c40.getCount() > 0 ){
				c40.moveToFirst();
				strScandit = c40.getString(c40.getColumnIndex("Value")).toString();
			}
			if ( strScandit.equals("1") )
				chkScandit.setChecked(true);
			else
				chkScandit.setChecked(false);
			
			CheckBox chkRows = (CheckBox) findViewById(R.id.chkRows);
			String strRows = "";
			Cursor c41 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Rows'", null);
			if ( c41 != null && c41.getCount() > 0 ){
				c41.moveToFirst();
				strRows = c41.getString(c41.getColumnIndex("Value")).toString();
			}
			if ( strRows.equals("1") )
				chkRows.setChecked(true);
			else
				chkRows.setChecked(false);
			
			// Shown as stored text. A missing row clears the box.
			EditText txtSinglePassCount = (EditText) findViewById(R.id.txtSinglePassCount);
			String strSinglePassCount = "";
			Cursor c42 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'", null);
			if ( c42 != null && c42.getCount() > 0 ){
				c42.moveToFirst();
				strSinglePassCount = c42.getString(c42.getColumnIndex("Value")).toString();
			}
			txtSinglePassCount.setText(strSinglePassCount);
			
			CheckBox chkDisableCount = (CheckBox) findViewById(R.id.chkDisableCount);
			String strDisableCount = "";
			Cursor c43 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCount'", null);
			if ( c43 != null && c43.getCount() > 0 ){
				c43.moveToFirst();
				strDisableCount = c43.getString(c43.getColumnIndex("Value")).toString();
			}
			if ( strDisableCount.equals("1") )
				chkDisableCount.setChecked(true);
			else
				chkDisableCount.setChecked(false);
			
			CheckBox chkSyncDataOnly = (CheckBox) findViewById(R.id.chkSyncDataOnly);
			String strSyncDataOnly = "";
			Cursor c44 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'", null);
			if ( c44 != null && c44.getCount() > 0 ){
				c44.moveToFirst();
				strSyncDataOnly = c44.getString(c44.getColumnIndex("Value")).toString();
			}
			if ( strSyncDataOnly.equals("1") )
				chkSyncDataOnly.setChecked(true);
			else
				chkSyncDataOnly.setChecked(false);
			
			CheckBox chkDisableCountPrompt = (CheckBox) findViewById(R.id.chkDisableCountPrompt);
			String strDisableCountPrompt = "";
			Cursor c45 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'", null);
			if ( c45 != null && c45.getCount() > 0 ){
				c45.moveToFirst();
				strDisableCountPrompt = c45.getString(c45.getColumnIndex("Value")).toString();
			}
			if ( strDisableCountPrompt.equals("1") )
				chkDisableCountPrompt.setChecked(true);
			else
				chkDisableCountPrompt.setChecked(false);
			
			CheckBox chkDisableReportApp = (CheckBox) findViewById(R.id.chkDisableReportApp);
			String strDisableReportApp = "";
			Cursor c46 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'", null);
			if ( c46 != null && c46.getCount() > 0 ){
				c46.moveToFirst();
				strDisableReportApp = c46.getString(c46.getColumnIndex("Value")).toString();
			}
			if ( strDisableReportApp.equals("1") )
				chkDisableReportApp.setChecked(true);
			else
				chkDisableReportApp.setChecked(false);
			
			CheckBox chkKeepCountSelected = (CheckBox) findViewById(R.id.chkKeepCountSelected);
			String strKeepCountSelected = "";
			Cursor c47 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'", null);
			if ( c47 != null && c47.getCount() > 0 ){
				c47.moveToFirst();
				strKeepCountSelected = c47.getString(c47.getColumnIndex("Value")).toString();
			}
			if ( strKeepCountSelected.equals("1") )
				chkKeepCountSelected.setChecked(true);
			else
				chkKeepCountSelected.setChecked(false);
			
			CheckBox chkWorkOrder = (CheckBox) findViewById(R.id.chkWorkOrder);
			String strWorkOrder = "";
			Cursor c48 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='WorkOrder'", null);
			if ( c48 != null && c48.getCount() > 0 ){
				c48.moveToFirst();
				strWorkOrder = c48.getString(c48.getColumnIndex("Value")).toString();
			}
			if ( strWorkOrder.equals("1") )
				chkWorkOrder.setChecked(true);
			else
				chkWorkOrder.setChecked(false);
			
			CheckBox chkChangeWorkOrder = (CheckBox) findViewById(R.id.chkChangeWorkOrder);
			String strChangeWorkOrder = "";
			Cursor c49 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'", null);
			if ( c49 != null && c49.getCount() > 0 ){
				c49.moveToFirst();
				strChangeWorkOrder = c49.getString(c49.getColumnIndex("Value")).toString();
			}
			if ( strChangeWorkOrder.equals("1") )
				chkChangeWorkOrder.setChecked(true);
			else
				chkChangeWorkOrder.setChecked(false);
			
			// Shown as stored text. A missing row clears the box.
			EditText txtCrewSpecificWorkOrder = (EditText) findViewById(R.id.txtCrewSpecificWorkOrder);
			String strCrewSpecificWorkOrder = "";
			Cursor c50 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'", null);
			if ( c50 != null && c50.getCount() > 0 ){
				c50.moveToFirst();
				strCrewSpecificWorkOrder = c50.getString(c50.getColumnIndex("Value")).toString();
			}
			txtCrewSpecificWorkOrder.setText(strCrewSpecificWorkOrder);
			
			CheckBox chkDisableCountInput = (CheckBox) findViewById(R.id.chkDisableCountInput);
			String strDisableCountInput = "";
			Cursor c51 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'", null);
			if ( c51 != null && c51.getCount() > 0 ){
				c51.moveToFirst();
				strDisableCountInput = c51.getString(c51.getColumnIndex("Value")).toString();
			}
			if ( strDisableCountInput.equals("1") )
				chkDisableCountInput.setChecked(true);
			else
				chkDisableCountInput.setChecked(false);
			
			CheckBox chkHideOnlineReport = (CheckBox) findViewById(R.id.chkHideOnlineReport);
			String strHideOnlineReport = "";
			Cursor c52 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'", null);
			if ( c52 != null && c52.getCount() > 0 ){
				c52.moveToFirst();
				strHideOnlineReport = c52.getString(c52.getColumnIndex("Value")).toString();
			}
			if ( strHideOnlineReport.equals("1") )
				chkHideOnlineReport.setChecked(true);
			else
				chkHideOnlineReport.setChecked(false);
			
			CheckBox chkUseDistribute = (CheckBox) findViewById(R.id.chkUseDistribute);
			String strUseDistribute = "";
			Cursor c53 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseDistribute'", null);
			if ( c53 != null && c53.getCount() > 0 ){
				c53.moveToFirst();
				strUseDistribute = c53.getString(c53.getColumnIndex("Value")).toString();
			}
			if ( strUseDistribute.equals("1") )
				chkUseDistribute.setChecked(true);
			else
				chkUseDistribute.setChecked(false);
			
			CheckBox chkReportEmpOnly = (CheckBox) findViewById(R.id.chkReportEmpOnly);
			String strReportEmpOnly = "";
			Cursor c54 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'", null);
			if ( c54 != null && c54.getCount() > 0 ){
				c54.moveToFirst();
				strReportEmpOnly = c54.getString(c54.getColumnIndex("Value")).toString();
			}
			if ( strReportEmpOnly.equals("1") )
				chkReportEmpOnly.setChecked(true);
			else
				chkReportEmpOnly.setChecked(false);
			
			CheckBox chkDisableChangeProfileLevel = (CheckBox) findViewById(R.id.chkDisableChangeProfileLevel);
			String strDisableChangeProfileLevel = "";
			Cursor c55 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'", null);
			if ( c55 != null && c55.getCount() > 0 ){
				c55.moveToFirst();
				strDisableChangeProfileLevel = c55.getString(c55.getColumnIndex("Value")).toString();
			}
			if ( strDisableChangeProfileLevel.equals("1") )
				chkDisableChangeProfileLevel.setChecked(true);
			else
				chkDisableChangeProfileLevel.setChecked(false);
			
			CheckBox chkDisableProfileInCountScreen = (CheckBox) findViewById(R.id.chkDisableProfileInCountScreen);
			String strDisableProfileInCountScreen = "";
			Cursor c56 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'", null);
			if ( c56 != null && c56.getCount() > 0 ){
				c56.moveToFirst();
				strDisableProfileInCountScreen = c56.getString(c56.getColumnIndex("Value")).toString();
			}
			if ( strDisableProfileInCountScreen.equals("1") )
				chkDisableProfileInCountScreen.setChecked(true);
			else
				chkDisableProfileInCountScreen.setChecked(false);
			
			CheckBox chkDisablePiecesOnly = (CheckBox) findViewById(R.id.chkDisablePiecesOnly);
			String strDisablePiecesOnly = "";
			Cursor c57 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'", null);
			if ( c57 != null && c57.getCount() > 0 ){
				c57.moveToFirst();
				strDisablePiecesOnly = c57.getString(c57.getColumnIndex("Value")).toString();
			}
			if ( strDisablePiecesOnly.equals("1") )
				chkDisablePiecesOnly.setChecked(true);
			else
				chkDisablePiecesOnly.setChecked(false);
			
			// Shown as stored text. A missing row clears the box.
			EditText txtDefaultCrewForProfile = (EditText) findViewById(R.id.txtDefaultCrewForProfile);
			String strDefaultCrewForProfile = "";
			Cursor c58 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'", null);
			if ( c58 != null && c58.getCount() > 0 ){
				c58.moveToFirst();
				strDefaultCrewForProfile = c58.getString(c58.getColumnIndex("Value")).toString();
			}
			txtDefaultCrewForProfile.setText(strDefaultCrewForProfile);
			
			CheckBox chkDisableCountFix = (CheckBox) findViewById(R.id.chkDisableCountFix);
			String strDisableCountFix = "";
			Cursor c59 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'", null);
			if ( c59 != null && c59.getCount() > 0 ){
				c59.moveToFirst();
				strDisableCountFix = c59.getString(c59.getColumnIndex("Value")).toString();
			}
			if ( strDisableCountFix.equals("1") )
				chkDisableCountFix.setChecked(true);
			else
				chkDisableCountFix.setChecked(false);
			
			CheckBox chkAllowSameProfileScan = (CheckBox) findViewById(R.id.chkAllowSameProfileScan);
			String strAllowSameProfileScan = "";
			Cursor c60 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'", null);
			if ( c60 != null && c60.getCount() > 0 ){
				c60.moveToFirst();
				strAllowSameProfileScan = c60.getString(c60.getColumnIndex("Value")).toString();
			}
			if ( strAllowSameProfileScan.equals("1") )
				chkAllowSameProfileScan.setChecked(true);
			else
				chkAllowSameProfileScan.setChecked(false);
			
			CheckBox chkChangeSPToLogout = (CheckBox) findViewById(R.id.chkChangeSPToLogout);
			String strChangeSPToLogout = "";
			Cursor c61 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'", null);
			if ( c61 != null && c61.getCount() > 0 ){
				c61.moveToFirst();
				strChangeSPToLogout = c61.getString(c61.getColumnIndex("Value")).toString();
			}
			if ( strChangeSPToLogout.equals("1") )
				chkChangeSPToLogout.setChecked(true);
			else
				chkChangeSPToLogout.setChecked(false);
			
			CheckBox chkDisableButtonRegisterEmployee = (CheckBox) findViewById(R.id.chkDisableButtonRegisterEmployee);
			String strDisableButtonRegisterEmployee = "";
			Cursor c62 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'", null);
			if ( c62 != null && c62.getCount() > 0 ){
				c62.moveToFirst();
				strDisableButtonRegisterEmployee = c62.getString(c62.getColumnIndex("Value")).toString();
			}
			if ( strDisableButtonRegisterEmployee.equals("1") )
				chkDisableButtonRegisterEmployee.setChecked(true);
			else
				chkDisableButtonRegisterEmployee.setChecked(false);
			
			CheckBox chkDisableButtonCount = (CheckBox) findViewById(R.id.chkDisableButtonCount);
			String strDisableButtonCount = "";
			Cursor c63 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'", null);
			if ( c63 != null && c63.getCount() > 0 ){
				c63.moveToFirst();
				strDisableButtonCount = c63.getString(c63.getColumnIndex("Value")).toString();
			}
			if ( strDisableButtonCount.equals("1") )
				chkDisableButtonCount.setChecked(true);
			else
				chkDisableButtonCount.setChecked(false);
			
			CheckBox chkDisableButtonProfiles = (CheckBox) findViewById(R.id.chkDisableButtonProfiles);
			String strDisableButtonProfiles = "";
			Cursor c64 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'", null);
			if ( c64 != null && c64.getCount() > 0 ){
				c64.moveToFirst();
				strDisableButtonProfiles = c64.getString(c64.getColumnIndex("Value")).toString();
			}
			if ( strDisableButtonProfiles.equals("1") )
				chkDisableButtonProfiles.setChecked(true);
			else
				chkDisableButtonProfiles.setChecked(false);
			
			CheckBox chkDisableButtonOnlineReport = (CheckBox) findViewById(R.id.chkDisableButtonOnlineReport);
			String strDisableButtonOnlineReport = "";
			Cursor c65 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'", null);
			if ( c65 != null && c65.getCount() > 0 ){
				c65.moveToFirst();
				strDisableButtonOnlineReport = c65.getString(c65.getColumnIndex("Value")).toString();
			}
			if ( strDisableButtonOnlineReport.equals("1") )
				chkDisableButtonOnlineReport.setChecked(true);
			else
				chkDisableButtonOnlineReport.setChecked(false);
			
			CheckBox chkDisableCollectDataAdminIcon = (CheckBox) findViewById(R.id.chkDisableCollectDataAdminIcon);
			String strDisableCollectDataAdminIcon = "";
			Cursor c66 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'", null);
			if ( c66 != null && c66.getCount() > 0 ){
				c66.moveToFirst();
				strDisableCollectDataAdminIcon = c66.getString(c66.getColumnIndex("Value")).toString();
			}
			if ( strDisableCollectDataAdminIcon.equals("1") )
				chkDisableCollectDataAdminIcon.setChecked(true);
			else
				chkDisableCollectDataAdminIcon.setChecked(false);
			
			CheckBox chkDisableCollectDataOkayButton = (CheckBox) findViewById(R.id.chkDisableCollectDataOkayButton);
			String strDisableCollectDataOkayButton = "";
			Cursor c67 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'", null);
			if ( c67 != null && c67.getCount() > 0 ){
				c67.moveToFirst();
				strDisableCollectDataOkayButton = c67.getString(c67.getColumnIndex("Value")).toString();
			}
			if ( strDisableCollectDataOkayButton.equals("1") )
				chkDisableCollectDataOkayButton.setChecked(true);
			else
				chkDisableCollectDataOkayButton.setChecked(false);
			
			CheckBox chkDisableCollectDataCameraButton = (CheckBox) findViewById(R.id.chkDisableCollectDataCameraButton);
			String strDisableCollectDataCameraButton = "";
			Cursor c68 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'", null);
			if ( c68 != null && c68.getCount() > 0 ){
				c68.moveToFirst();
				strDisableCollectDataCameraButton = c68.getString(c68.getColumnIndex("Value")).toString();
			}
			if ( strDisableCollectDataCameraButton.equals("1") )
				chkDisableCollectDataCameraButton.setChecked(true);
			else
				chkDisableCollectDataCameraButton.setChecked(false);
			
			CheckBox chkDisableSyncTicketSync = (CheckBox) findViewById(R.id.chkDisableSyncTicketSync);
			String strDisableSyncTicketSync = "";
			Cursor c69 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'", null);
			if ( c69 != null && c69.getCount() > 0 ){
				c69.moveToFirst();
				strDisableSyncTicketSync = c69.getString(c69.getColumnIndex("Value")).toString();
			}
			if ( strDisableSyncTicketSync.equals("1") )
				chkDisableSyncTicketSync.setChecked(true);
			else
				chkDisableSyncTicketSync.setChecked(false);
			
			CheckBox chkDisableSyncDataOnly = (CheckBox) findViewById(R.id.chkDisableSyncDataOnly);
			String strDisableSyncDataOnly = "";
			Cursor c70 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'", null);
			if ( c70 != null && c70.getCount() > 0 ){
				c70.moveToFirst();
				strDisableSyncDataOnly = c70.getString(c70.getColumnIndex("Value")).toString();
			}
			if ( strDisableSyncDataOnly.equals("1") )
				chkDisableSyncDataOnly.setChecked(true);
			else
				chkDisableSyncDataOnly.setChecked(false);
			
			CheckBox chkDisableSyncFullSync = (CheckBox) findViewById(R.id.chkDisableSyncFullSync);
			String strDisableSyncFullSync = "";
			Cursor c71 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'", null);
			if ( c71 != null && c71.getCount() > 0 ){
				c71.moveToFirst();
				strDisableSyncFullSync = c71.getString(c71.getColumnIndex("Value")).toString();
			}
			if ( strDisableSyncFullSync.equals("1") )
				chkDisableSyncFullSync.setChecked(true);
			else
				chkDisableSyncFullSync.setChecked(false);
			
			CheckBox chkDisableSyncResyncPrevDay = (CheckBox) findViewById(R.id.chkDisableSyncResyncPrevDay);
			String strDisableSyncResyncPrevDay = "";
			Cursor c72 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'", null);
			if ( c72 != null && c72.getCount() > 0 ){
				c72.moveToFirst();
				strDisableSyncResyncPrevDay = c72.getString(c72.getColumnIndex("Value")).toString();
			}
			if ( strDisableSyncResyncPrevDay.equals("1") )
				chkDisableSyncResyncPrevDay.setChecked(true);
			else
				chkDisableSyncResyncPrevDay.setChecked(false);
			
            // From here to the end, every checkbox default is "0". A missing row leaves each box
            // unchecked, and only an exact "1" checks it.
            String strUseGoogleScanner = "0";
			Cursor c73 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'", null);
			if ( c73 != null && c73.getCount() > 0 ) {
                c73.moveToFirst();
				strUseGoogleScanner = c73.getString(c73.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUseGoogleScanner = (CheckBox) findViewById(R.id.chkUseGoogleScanner);
            if ( strUseGoogleScanner.equals("1") )
				chkUseGoogleScanner.setChecked(true);
			else
				chkUseGoogleScanner.setChecked(false);
            
            String strDisableWorkOrderKeypad = "0";
			Cursor c74 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'", null);
			if ( c74 != null && c74.getCount() > 0 ) {
                c74.moveToFirst();
				strDisableWorkOrderKeypad = c74.getString(c74.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableWorkOrderKeypad = (CheckBox) findViewById(R.id.chkDisableWorkOrderKeypad);
            if ( strDisableWorkOrderKeypad.equals("1") )
				chkDisableWorkOrderKeypad.setChecked(true);
			else
				chkDisableWorkOrderKeypad.setChecked(false);
            
            String strHideMoveWorkOrderEmployees = "0";
			Cursor c75 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'", null);
			if ( c75 != null && c75.getCount() > 0 ) {
                c75.moveToFirst();
				strHideMoveWorkOrderEmployees = c75.getString(c75.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkHideMoveWorkOrderEmployees = (CheckBox) findViewById(R.id.chkHideMoveWorkOrderEmployees);
            if ( strHideMoveWorkOrderEmployees.equals("1") )
				chkHideMoveWorkOrderEmployees.setChecked(true);
			else
				chkHideMoveWorkOrderEmployees.setChecked(false);
            
            // Shown as stored text, with no numeric check. A missing row clears the box.
            EditText txtDefaultMaxCount = (EditText) findViewById(R.id.txtDefaultMaxCount);
			String strDefaultMaxCount = "";
			Cursor c76 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'", null);
			if ( c76 != null && c76.getCount() > 0 ){
				c76.moveToFirst();
				strDefaultMaxCount = c76.getString(c76.getColumnIndex("Value")).toString();
			}
			txtDefaultMaxCount.setText(strDefaultMaxCount);
            
            String strUploadDBWhenFullSync = "0";
			Cursor c77 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'", null);
			if ( c77 != null && c77.getCount() > 0 ) {
                c77.moveToFirst();
				strUploadDBWhenFullSync = c77.getString(c77.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUploadDBWhenFullSync = (CheckBox) findViewById(R.id.chkUploadDBWhenFullSync);
            if ( strUploadDBWhenFullSync.equals("1") )
				chkUploadDBWhenFullSync.setChecked(true);
			else
				chkUploadDBWhenFullSync.setChecked(false);
            
            String strHideTotalInCountScreen = "0";
			Cursor c78 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'", null);
			if ( c78 != null && c78.getCount() > 0 ) {
                c78.moveToFirst();
                strHideTotalInCountScreen = c78.getString(c78.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkHideTotalInCountScreen = (CheckBox) findViewById(R.id.chkHideTotalInCountScreen);
            if ( strHideTotalInCountScreen.equals("1") )
				chkHideTotalInCountScreen.setChecked(true);
			else
				chkHideTotalInCountScreen.setChecked(false);
            

            String strLockedToRegisterScreen = "0";
			Cursor c79 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'", null);
			if ( c79 != null && c79.getCount() > 0 ) {
                c79.moveToFirst();
                strLockedToRegisterScreen = c79.getString(c79.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkLockedToRegisterScreen = (CheckBox) findViewById(R.id.chkLockedToRegisterScreen);
            if ( strLockedToRegisterScreen.equals("1") )
				chkLockedToRegisterScreen.setChecked(true);
			else
				chkLockedToRegisterScreen.setChecked(false);
            

            String strJobOverrideInTimeClock = "0";
			Cursor c80 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'", null);
			if ( c80 != null && c80.getCount() > 0 ) {
                c80.moveToFirst();
                strJobOverrideInTimeClock = c80.getString(c80.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkJobOverrideInTimeClock = (CheckBox) findViewById(R.id.chkJobOverrideInTimeClock);
            if ( strJobOverrideInTimeClock.equals("1") )
				chkJobOverrideInTimeClock.setChecked(true);
			else
				chkJobOverrideInTimeClock.setChecked(false);
            

            String strHideEmployeeInAdminScreen = "0";
			Cursor c81 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'", null);
			if ( c81 != null && c81.getCount() > 0 ) {
                c81.moveToFirst();
                strHideEmployeeInAdminScreen = c81.getString(c81.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkHideEmployeeInAdminScreen = (CheckBox) findViewById(R.id.chkHideEmployeeInAdminScreen);
            if ( strHideEmployeeInAdminScreen.equals("1") )
				chkHideEmployeeInAdminScreen.setChecked(true);
			else
				chkHideEmployeeInAdminScreen.setChecked(false);
            
			
			String strUseActiveProfileInCountScreen = "0";
			Cursor c82 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'", null);
			if ( c82 != null && c82.getCount() > 0 ) {
                c82.moveToFirst();
                strUseActiveProfileInCountScreen = c82.getString(c82.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUseActiveProfileInCountScreen = (CheckBox) findViewById(R.id.chkUseActiveProfileInCountScreen);
            if ( strUseActiveProfileInCountScreen.equals("1") )
				chkUseActiveProfileInCountScreen.setChecked(true);
			else
				chkUseActiveProfileInCountScreen.setChecked(false);
            
			String strDisableRunningTotalOnReceipt = "0";
			Cursor c83 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'", null);
			if ( c83 != null && c83.getCount() > 0 ) {
                c83.moveToFirst();
                strDisableRunningTotalOnReceipt = c83.getString(c83.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableRunningTotalOnReceipt = (CheckBox) findViewById(R.id.chkDisableRunningTotalOnReceipt);
            if ( strDisableRunningTotalOnReceipt.equals("1") )
				chkDisableRunningTotalOnReceipt.setChecked(true);
			else
				chkDisableRunningTotalOnReceipt.setChecked(false);
            
			String strProfileInfoInGroupCount = "0";
			Cursor c84 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'", null);
			if ( c84 != null && c84.getCount() > 0 ) {
                c84.moveToFirst();
                strProfileInfoInGroupCount = c84.getString(c84.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkProfileInfoInGroupCount = (CheckBox) findViewById(R.id.chkProfileInfoInGroupCount);
            if ( strProfileInfoInGroupCount.equals("1") )
				chkProfileInfoInGroupCount.setChecked(true);
			else
				chkProfileInfoInGroupCount.setChecked(false);
			
            String strDisableKeylistOnFullSync = "0";
			Cursor c85 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'", null);
			if ( c85 != null && c85.getCount() > 0 ) {
                c85.moveToFirst();
                strDisableKeylistOnFullSync = c85.getString(c85.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableKeylistOnFullSync = (CheckBox) findViewById(R.id.chkDisableKeylistOnFullSync);
            if ( strDisableKeylistOnFullSync.equals("1") )
				chkDisableKeylistOnFullSync.setChecked(true);
			else
				chkDisableKeylistOnFullSync.setChecked(false);
			
            String strUseFrontCamera = "0";
			Cursor c86 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'", null);
			if ( c86 != null && c86.getCount() > 0 ) {
                c86.moveToFirst();
                strUseFrontCamera = c86.getString(c86.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUseFrontCamera = (CheckBox) findViewById(R.id.chkUseFrontCamera);
            if ( strUseFrontCamera.equals("1") )
				chkUseFrontCamera.setChecked(true);
			else
				chkUseFrontCamera.setChecked(false);
			
            String strNFCOnly = "0";
			Cursor c87 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NFCOnly'", null);
			if ( c87 != null && c87.getCount() > 0 ) {
                c87.moveToFirst();
                strNFCOnly = c87.getString(c87.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkNFCOnly = (CheckBox) findViewById(R.id.chkNFCOnly);
            if ( strNFCOnly.equals("1") )
				chkNFCOnly.setChecked(true);
			else
				chkNFCOnly.setChecked(false);
			
            String strKeepCameraActive = "0";
			Cursor c88 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'", null);
			if ( c88 != null && c88.getCount() > 0 ) {
                c88.moveToFirst();
                strKeepCameraActive = c88.getString(c88.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkKeepCameraActive = (CheckBox) findViewById(R.id.chkKeepCameraActive);
            if ( strKeepCameraActive.equals("1") )
				chkKeepCameraActive.setChecked(true);
			else
				chkKeepCameraActive.setChecked(false);
			
            String strSingleDeduct = "0";
			Cursor c89 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'", null);
			if ( c89 != null && c89.getCount() > 0 ) {
                c89.moveToFirst();
                strSingleDeduct = c89.getString(c89.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSingleDeduct = (CheckBox) findViewById(R.id.chkSingleDeduct);
            if ( strSingleDeduct.equals("1") )
				chkSingleDeduct.setChecked(true);
			else
				chkSingleDeduct.setChecked(false);
			
            String strAdministrativeOption = "0";
			Cursor c90 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'", null);
			if ( c90 != null && c90.getCount() > 0 ) {
                c90.moveToFirst();
                strAdministrativeOption = c90.getString(c90.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkAdministrativeOption = (CheckBox) findViewById(R.id.chkAdministrativeOption);
            if ( strAdministrativeOption.equals("1") )
				chkAdministrativeOption.setChecked(true);
			else
				chkAdministrativeOption.setChecked(false);
			
            String strAdminSpeech = "0";
			Cursor c91 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'", null);
			if ( c91 != null && c91.getCount() > 0 ) {
                c91.moveToFirst();
                strAdminSpeech = c91.getString(c91.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkAdminSpeech = (CheckBox) findViewById(R.id.chkAdminSpeech);
            if ( strAdminSpeech.equals("1") )
				chkAdminSpeech.setChecked(true);
			else
				chkAdminSpeech.setChecked(false);
			
            String strMultiSingleLunch = "0";
			Cursor c92 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'", null);
			if ( c92 != null && c92.getCount() > 0 ) {
                c92.moveToFirst();
                strMultiSingleLunch = c92.getString(c92.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMultiSingleLunch = (CheckBox) findViewById(R.id.chkMultiSingleLunch);
            if ( strMultiSingleLunch.equals("1") )
				chkMultiSingleLunch.setChecked(true);
			else
				chkMultiSingleLunch.setChecked(false);
			
            String strMultiSingleBreak = "0";
			Cursor c93 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'", null);
			if ( c93 != null && c93.getCount() > 0 ) {
                c93.moveToFirst();
                strMultiSingleBreak = c93.getString(c93.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMultiSingleBreak = (CheckBox) findViewById(R.id.chkMultiSingleBreak);
            if ( strMultiSingleBreak.equals("1") )
				chkMultiSingleBreak.setChecked(true);
			else
				chkMultiSingleBreak.setChecked(false);
			
            String strPrintOnCommand = "0";
			Cursor c94 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'", null);
			if ( c94 != null && c94.getCount() > 0 ) {
                c94.moveToFirst();
                strPrintOnCommand = c94.getString(c94.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkPrintOnCommand = (CheckBox) findViewById(R.id.chkPrintOnCommand);
            if ( strPrintOnCommand.equals("1") )
				chkPrintOnCommand.setChecked(true);
			else
				chkPrintOnCommand.setChecked(false);
			
            String strAddTimeInGroupCount = "0";
			Cursor c95 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'", null);
			if ( c95 != null && c95.getCount() > 0 ) {
                c95.moveToFirst();
                strAddTimeInGroupCount = c95.getString(c95.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkAddTimeInGroupCount = (CheckBox) findViewById(R.id.chkAddTimeInGroupCount);
            if ( strAddTimeInGroupCount.equals("1") )
				chkAddTimeInGroupCount.setChecked(true);
			else
				chkAddTimeInGroupCount.setChecked(false);
			
            String strDefaultCollectDataScreen = "0";
			Cursor c96 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'", null);
			if ( c96 != null && c96.getCount() > 0 ) {
                c96.moveToFirst();
                strDefaultCollectDataScreen = c96.getString(c96.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDefaultCollectDataScreen = (CheckBox) findViewById(R.id.chkDefaultCollectDataScreen);
            if ( strDefaultCollectDataScreen.equals("1") )
				chkDefaultCollectDataScreen.setChecked(true);
			else
				chkDefaultCollectDataScreen.setChecked(false);
			
            // The Entry name starts with a digit. It sits inside a quoted SQL string literal, so
            // it is matched as plain text.
            String str8and7DigitBarcode = "0";
			Cursor c97 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'", null);
			if ( c97 != null && c97.getCount() > 0 ) {
                c97.moveToFirst();
                str8and7DigitBarcode = c97.getString(c97.getColumnIndex("Value")).toString();
		 	}
			CheckBox chk8and7DigitBarcode = (CheckBox) findViewById(R.id.chk8and7DigitBarcode);
            if ( str8and7DigitBarcode.equals("1") )
				chk8and7DigitBarcode.setChecked(true);
			else
				chk8and7DigitBarcode.setChecked(false);
			
            String strChangeActiveProfileWithMove = "0";
			Cursor c98 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'", null);
			if ( c98 != null && c98.getCount() > 0 ) {
                c98.moveToFirst();
                strChangeActiveProfileWithMove = c98.getString(c98.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkChangeActiveProfileWithMove = (CheckBox) findViewById(R.id.chkChangeActiveProfileWithMove);
            if ( strChangeActiveProfileWithMove.equals("1") )
				chkChangeActiveProfileWithMove.setChecked(true);
			else
				chkChangeActiveProfileWithMove.setChecked(false);
			
            String strProfileLockedForCountScreen = "0";
			Cursor c99 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'", null);
			if ( c99 != null && c99.getCount() > 0 ) {
                c99.moveToFirst();
                strProfileLockedForCountScreen = c99.getString(c99.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkProfileLockedForCountScreen = (CheckBox) findViewById(R.id.chkProfileLockedForCountScreen);
            if ( strProfileLockedForCountScreen.equals("1") )
				chkProfileLockedForCountScreen.setChecked(true);
			else
				chkProfileLockedForCountScreen.setChecked(false);
			
			
			// Shown as stored text. A missing row clears the box.
			EditText txtDTDatabaseName  = (EditText) findViewById(R.id.txtDTDatabaseName);
			String strDTDatabaseName = "";
			Cursor c100 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'", null);
			if ( c100 != null && c100.getCount() > 0 ) {
                c100.moveToFirst();
                strDTDatabaseName = c100.getString(c100.getColumnIndex("Value")).toString();
            }
            txtDTDatabaseName.setText(strDTDatabaseName);
			
			// Defaults to "0", so NextRow is unchecked when its row is missing.
			String strNextRow = "0";
			Cursor c101 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NextRow'", null);
			if ( c101 != null && c101.getCount() > 0 ) {
                c101.moveToFirst();
                strNextRow = c101.getString(c101.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkNextRow = (CheckBox) findViewById(R.id.chkNextRow);
            if ( strNextRow.equals("1") )
				chkNextRow.setChecked(true);
			else
				chkNextRow.setChecked(false);
			
			
            String strPalletQR = "0";
			Cursor c102 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PalletQR'", null);
			if ( c102 != null && c102.getCount() > 0 ) {
                c102.moveToFirst();
                strPalletQR = c102.getString(c102.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkPalletQR = (CheckBox) findViewById(R.id.chkPalletQR);
            if ( strPalletQR.equals("1") )
				chkPalletQR.setChecked(true);
			else
				chkPalletQR.setChecked(false);
			
			String strSingleDeductLunch = "0";
			Cursor c103 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'", null);
			if ( c103 != null && c103.getCount() > 0 ) {
                c103.moveToFirst();
                strSingleDeductLunch = c103.getString(c103.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSingleDeductLunch = (CheckBox) findViewById(R.id.chkSingleDeductLunch);
            if ( strSingleDeductLunch.equals("1") )
				chkSingleDeductLunch.setChecked(true);
			else
				chkSingleDeductLunch.setChecked(false);
			
			String strSingleDeductBreak = "0";
			Cursor c104 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'", null);
			if ( c104 != null && c104.getCount() > 0 ) {
                c104.moveToFirst();
                strSingleDeductBreak = c104.getString(c104.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSingleDeductBreak = (CheckBox) findViewById(R.id.chkSingleDeductBreak);
            if ( strSingleDeductBreak.equals("1") )
				chkSingleDeductBreak.setChecked(true);
			else
				chkSingleDeductBreak.setChecked(false);
			
			String strSyncSignature = "0";
			Cursor c105 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncSignature'", null);
			if ( c105 != null && c105.getCount() > 0 ) {
                c105.moveToFirst();
                strSyncSignature = c105.getString(c105.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSyncSignature = (CheckBox) findViewById(R.id.chkSyncSignature);
            if ( strSyncSignature.equals("1") )
				chkSyncSignature.setChecked(true);
			else
				chkSyncSignature.setChecked(false);
			
			String strScaleMultiCredit = "0";
			Cursor c106 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'", null);
			if ( c106 != null && c106.getCount() > 0 ) {
                c106.moveToFirst();
                strScaleMultiCredit = c106.getString(c106.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkScaleMultiCredit = (CheckBox) findViewById(R.id.chkScaleMultiCredit);
            if ( strScaleMultiCredit.equals("1") )
				chkScaleMultiCredit.setChecked(true);
			else
				chkScaleMultiCredit.setChecked(false);
			
			String strLiveDataReport = "0";
			Cursor c107 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'", null);
			if ( c107 != null && c107.getCount() > 0 ) {
                c107.moveToFirst();
                strLiveDataReport = c107.getString(c107.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkLiveDataReport = (CheckBox) findViewById(R.id.chkLiveDataReport);
            if ( strLiveDataReport.equals("1") )
				chkLiveDataReport.setChecked(true);
			else
				chkLiveDataReport.setChecked(false);
			
			String strDisableButtonSinglePass = "0";
			Cursor c108 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'", null);
			if ( c108 != null && c108.getCount() > 0 ) {
                c108.moveToFirst();
                strDisableButtonSinglePass = c108.getString(c108.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableButtonSinglePass = (CheckBox) findViewById(R.id.chkDisableButtonSinglePass);
            if ( strDisableButtonSinglePass.equals("1") )
				chkDisableButtonSinglePass.setChecked(true);
			else
				chkDisableButtonSinglePass.setChecked(false);
			
			String strDontCheckSync = "0";
			Cursor c109 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'", null);
			if ( c109 != null && c109.getCount() > 0 ) {
                c109.moveToFirst();
                strDontCheckSync = c109.getString(c109.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDontCheckSync = (CheckBox) findViewById(R.id.chkDontCheckSync);
            if ( strDontCheckSync.equals("1") )
				chkDontCheckSync.setChecked(true);
			else
				chkDontCheckSync.setChecked(false);
			
			
			String strFinalPalletScan = "0";
			Cursor c110 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'", null);
			if ( c110 != null && c110.getCount() > 0 ) {
                c110.moveToFirst();
                strFinalPalletScan = c110.getString(c110.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkFinalPalletScan = (CheckBox) findViewById(R.id.chkFinalPalletScan);
            if ( strFinalPalletScan.equals("1") )
				chkFinalPalletScan.setChecked(true);
			else
				chkFinalPalletScan.setChecked(false);
			
			String strUseIntegratedVoice = "0";
			Cursor c111 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'", null);
			if ( c111 != null && c111.getCount() > 0 ) {
                c111.moveToFirst();
                strUseIntegratedVoice = c111.getString(c111.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUseIntegratedVoice = (CheckBox) findViewById(R.id.chkUseIntegratedVoice);
            if ( strUseIntegratedVoice.equals("1") )
				chkUseIntegratedVoice.setChecked(true);
			else
				chkUseIntegratedVoice.setChecked(false);
			
			// Defaults to "0", so SyncV2 is unchecked when its row is missing.
			String strSyncV2 = "0";
			Cursor c112 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncV2'", null);
			if ( c112 != null && c112.getCount() > 0 ) {
                c112.moveToFirst();
                strSyncV2 = c112.getString(c112.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSyncV2 = (CheckBox) findViewById(R.id.chkSyncV2);
            if ( strSyncV2.equals("1") )
				chkSyncV2.setChecked(true);
			else
				chkSyncV2.setChecked(false);

			
			String strAutoLoginSingleUser = "0";
			Cursor c113 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'", null);
			if ( c113 != null && c113.getCount() > 0 ) {
                c113.moveToFirst();
                strAutoLoginSingleUser = c113.getString(c113.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkAutoLoginSingleUser = (CheckBox) findViewById(R.id.chkAutoLoginSingleUser);
            if ( strAutoLoginSingleUser.equals("1") )
				chkAutoLoginSingleUser.setChecked(true);
			else
				chkAutoLoginSingleUser.setChecked(false);
			
			
			String strDisableProfileRecallProfile= "0";
			Cursor c114 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'", null);
			if ( c114 != null && c114.getCount() > 0 ) {
                c114.moveToFirst();
                strDisableProfileRecallProfile = c114.getString(c114.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableProfileRecallProfile = (CheckBox) findViewById(R.id.chkDisableProfileRecallProfile);
            if ( strDisableProfileRecallProfile.equals("1") )
				chkDisableProfileRecallProfile.setChecked(true);
			else
				chkDisableProfileRecallProfile.setChecked(false);
			
			String strMultiPackNoLogin= "0";
			Cursor c115 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'", null);
			if ( c115 != null && c115.getCount() > 0 ) {
                c115.moveToFirst();
                strMultiPackNoLogin = c115.getString(c115.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMultiPackNoLogin = (CheckBox) findViewById(R.id.chkMultiPackNoLogin);
            if ( strMultiPackNoLogin.equals("1") )
				chkMultiPackNoLogin.setChecked(true);
			else
				chkMultiPackNoLogin.setChecked(false);
			
			String strStrictProductLimit= "0";
			Cursor c116 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'", null);
			if ( c116 != null && c116.getCount() > 0 ) {
                c116.moveToFirst();
                strStrictProductLimit = c116.getString(c116.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkStrictProductLimit = (CheckBox) findViewById(R.id.chkStrictProductLimit);
            if ( strStrictProductLimit.equals("1") )
				chkStrictProductLimit.setChecked(true);
			else
				chkStrictProductLimit.setChecked(false);
			
			
			String strPackFilter= "0";
			Cursor c117 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PackFilter'", null);
			if ( c117 != null && c117.getCount() > 0 ) {
                c117.moveToFirst();
                strPackFilter = c117.getString(c117.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkPackFilter = (CheckBox) findViewById(R.id.chkPackFilter);
            if ( strPackFilter.equals("1") )
				chkPackFilter.setChecked(true);
			else
				chkPackFilter.setChecked(false);
			
			String strClamshellTracker= "0";
			Cursor c118 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'", null);
			if ( c118 != null && c118.getCount() > 0 ) {
                c118.moveToFirst();
                strClamshellTracker = c118.getString(c118.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkClamshellTracker = (CheckBox) findViewById(R.id.chkClamshellTracker);
            if ( strClamshellTracker.equals("1") )
				chkClamshellTracker.setChecked(true);
			else
				chkClamshellTracker.setChecked(false);
			
			
			String strSingleRun= "0";
			Cursor c119 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleRun'", null);
			if ( c119 != null && c119.getCount() > 0 ) {
                c119.moveToFirst();
                strSingleRun = c119.getString(c119.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSingleRun = (CheckBox) findViewById(R.id.chkSingleRun);
            if ( strSingleRun.equals("1") )
				chkSingleRun.setChecked(true);
			else
				chkSingleRun.setChecked(false);
			
			String strTurnOffSgltag= "0";
			Cursor c120 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'", null);
			if ( c120 != null && c120.getCount() > 0 ) {
                c120.moveToFirst();
                strTurnOffSgltag = c120.getString(c120.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkTurnOffSgltag = (CheckBox) findViewById(R.id.chkTurnOffSgltag);
            if ( strTurnOffSgltag.equals("1") )
				chkTurnOffSgltag.setChecked(true);
			else
				chkTurnOffSgltag.setChecked(false);
			
			String strMoveEmployeeProfileOnly = "0";
			Cursor c121 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'", null);
			if ( c121 != null && c121.getCount() > 0 ) {
                c121.moveToFirst();
                strMoveEmployeeProfileOnly = c121.getString(c121.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMoveEmployeeProfileOnly = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnly);
            if ( strMoveEmployeeProfileOnly.equals("1") )
				chkMoveEmployeeProfileOnly.setChecked(true);
			else
				chkMoveEmployeeProfileOnly.setChecked(false);
			
			String strUnderReview = "0";
			Cursor c122 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UnderReview'", null);
			if ( c122 != null && c122.getCount() > 0 ) {
                c122.moveToFirst();
                strUnderReview = c122.getString(c122.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUnderReview = (CheckBox) findViewById(R.id.chkUnderReview);
            if ( strUnderReview.equals("1") )
				chkUnderReview.setChecked(true);
			else
				chkUnderReview.setChecked(false);
			
			String strLostPhone = "0";
			Cursor c123 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LostPhone'", null);
			if ( c123 != null && c123.getCount() > 0 ) {
                c123.moveToFirst();
                strLostPhone = c123.getString(c123.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkLostPhone = (CheckBox) findViewById(R.id.chkLostPhone);
            if ( strLostPhone.equals("1") )
				chkLostPhone.setChecked(true);
			else
				chkLostPhone.setChecked(false);
			
			String strIgnoreProfileForEmpTotal = "0";
			Cursor c124 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'", null);
			if ( c124 != null && c124.getCount() > 0 ) {
                c124.moveToFirst();
                strIgnoreProfileForEmpTotal = c124.getString(c124.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkIgnoreProfileForEmpTotal = (CheckBox) findViewById(R.id.chkIgnoreProfileForEmpTotal);
            if ( strIgnoreProfileForEmpTotal.equals("1") )
				chkIgnoreProfileForEmpTotal.setChecked(true);
			else
				chkIgnoreProfileForEmpTotal.setChecked(false);
			
			String strKeypadNumericOnly = "0";
			Cursor c125 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'", null);
			if ( c125 != null && c125.getCount() > 0 ) {
                c125.moveToFirst();
                strKeypadNumericOnly = c125.getString(c125.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkKeypadNumericOnly = (CheckBox) findViewById(R.id.chkKeypadNumericOnly);
            if ( strKeypadNumericOnly.equals("1") )
				chkKeypadNumericOnly.setChecked(true);
			else
				chkKeypadNumericOnly.setChecked(false);
			
			String strMoveEmployeeProfileOnlyWithCombo = "0";
			Cursor c126 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'", null);
			if ( c126 != null && c126.getCount() > 0 ) {
                c126.moveToFirst();
                strMoveEmployeeProfileOnlyWithCombo = c126.getString(c126.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMoveEmployeeProfileOnlyWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);
            if ( strMoveEmployeeProfileOnlyWithCombo.equals("1") )
				chkMoveEmployeeProfileOnlyWithCombo.setChecked(true);
			else
				chkMoveEmployeeProfileOnlyWithCombo.setChecked(false);
			
			String strDoublePrintQRCode = "0";
			Cursor c127 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'", null);
			if ( c127 != null && c127.getCount() > 0 ) {
                c127.moveToFirst();
                strDoublePrintQRCode = c127.getString(c127.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDoublePrintQRCode = (CheckBox) findViewById(R.id.chkDoublePrintQRCode);
            if ( strDoublePrintQRCode.equals("1") )
				chkDoublePrintQRCode.setChecked(true);
			else
				chkDoublePrintQRCode.setChecked(false);
			
			String strUploadLaterForLiveData = "0";
			Cursor c128 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'", null);
			if ( c128 != null && c128.getCount() > 0 ) {
                c128.moveToFirst();
                strUploadLaterForLiveData = c128.getString(c128.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkUploadLaterForLiveData = (CheckBox) findViewById(R.id.chkUploadLaterForLiveData);
            if ( strUploadLaterForLiveData.equals("1") )
				chkUploadLaterForLiveData.setChecked(true);
			else
				chkUploadLaterForLiveData.setChecked(false);
			
			// Defaults to "0", so RS51 is unchecked when its row is missing.
			String strRS51= "0";
			Cursor c129 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='RS51'", null);
			if ( c129 != null && c129.getCount() > 0 ) {
                c129.moveToFirst();
                strRS51 = c129.getString(c129.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkRS51 = (CheckBox) findViewById(R.id.chkRS51);
            if ( strRS51.equals("1") )
				chkRS51.setChecked(true);
			else
				chkRS51.setChecked(false);
			
			String strMoveEmployeeWithCombo = "0";
			Cursor c130 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'", null);
			if ( c130 != null && c130.getCount() > 0 ) {
                c130.moveToFirst();
                strMoveEmployeeWithCombo = c130.getString(c130.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkMoveEmployeeWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeWithCombo);
            if ( strMoveEmployeeWithCombo.equals("1") )
				chkMoveEmployeeWithCombo.setChecked(true);
			else
				chkMoveEmployeeWithCombo.setChecked(false);
			
			
			String strDisableMoveEmployeeProfileWithCombo = "0";
			Cursor c131 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'", null);
			if ( c131 != null && c131.getCount() > 0 ) {
                c131.moveToFirst();
                strDisableMoveEmployeeProfileWithCombo = c131.getString(c131.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDisableMoveEmployeeProfileWithCombo = (CheckBox) findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);
            if ( strDisableMoveEmployeeProfileWithCombo.equals("1") )
				chkDisableMoveEmployeeProfileWithCombo.setChecked(true);
			else
				chkDisableMoveEmployeeProfileWithCombo.setChecked(false);
			
			
			String strDontRevertDefaultCount = "0";
			Cursor c132 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'", null);
			if ( c132 != null && c132.getCount() > 0 ) {
                c132.moveToFirst();
                strDontRevertDefaultCount = c132.getString(c132.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDontRevertDefaultCount = (CheckBox) findViewById(R.id.chkDontRevertDefaultCount);
            if ( strDontRevertDefaultCount.equals("1") )
				chkDontRevertDefaultCount.setChecked(true);
			else
				chkDontRevertDefaultCount.setChecked(false);
			
			
			String strLanguageManagement = "0";
			Cursor c133 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'", null);
			if ( c133 != null && c133.getCount() > 0 ) {
                c133.moveToFirst();
                strLanguageManagement = c133.getString(c133.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkLanguageManagement = (CheckBox) findViewById(R.id.chkLanguageManagement);
            if ( strLanguageManagement.equals("1") )
				chkLanguageManagement.setChecked(true);
			else
				chkLanguageManagement.setChecked(false);
			
			
			String strSpecialButtonAsCheck = "0";
			Cursor c134 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'", null);
			if ( c134 != null && c134.getCount() > 0 ) {
                c134.moveToFirst();
                strSpecialButtonAsCheck = c134.getString(c134.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkSpecialButtonAsCheck = (CheckBox) findViewById(R.id.chkSpecialButtonAsCheck);
            if ( strSpecialButtonAsCheck.equals("1") )
				chkSpecialButtonAsCheck.setChecked(true);
			else
				chkSpecialButtonAsCheck.setChecked(false);
			
			
			String strAdminButtonAsCheck = "0";
			Cursor c135 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'", null);
			if ( c135 != null && c135.getCount() > 0 ) {
                c135.moveToFirst();
                strAdminButtonAsCheck = c135.getString(c135.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkAdminButtonAsCheck = (CheckBox) findViewById(R.id.chkAdminButtonAsCheck);
            if ( strAdminButtonAsCheck.equals("1") )
				chkAdminButtonAsCheck.setChecked(true);
			else
				chkAdminButtonAsCheck.setChecked(false);
			
			
			// Last option loaded. If any block above threw, this box and everything between the
			// failure and here keep their layout state.
			String strDontUploadRawData = "0";
			Cursor c136 = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'", null);
			if ( c136 != null && c136.getCount() > 0 ) {
                c136.moveToFirst();
                strDontUploadRawData = c136.getString(c136.getColumnIndex("Value")).toString();
		 	}
			CheckBox chkDontUploadRawData = (CheckBox) findViewById(R.id.chkDontUploadRawData);
            if ( strDontUploadRawData.equals("1") )
				chkDontUploadRawData.setChecked(true);
			else
				chkDontUploadRawData.setChecked(false);
			closeCursorsAndDatabase(listCursors, db);
			
		}catch(Exception e){
			// The exception text is held only in this local and is not shown anywhere. A failed
			// load shows up only as widgets left in their layout state.
			String strMsg = e.toString();
		}
	}
	

    // ---- from SetupCustomer.4.java ----
    /**
     * SetupCustomer saves the setup form into the OPTIONS table of the local database. Each setting is
     * one text row of the form Entry = key, Value = setting. setParameter reads its controls with
     * findViewById, so the content view holding every id used below must be set before it runs. A
     * missing id returns null, and the first call on that control throws.
     */

    /**
     * This folder is relative to the external storage root. Keep the trailing slash, because
     * DBFILE is appended to it with no separator.
     */

    /**
     * setParameter writes this value as it stands under the SyncOption entry. It must be set
     * before the save, or the text null is stored.
     */
    /**
     * Written under the Folder entry, but only when a Folder row already exists.
     */

    /**
     * setParameter reads this spinner directly instead of looking it up, so it must be non-null
     * before a save.
     */
    /**
     * Same precondition as spinnerHourlyRateELement: this must be assigned before setParameter
     * runs.
     */

    /**
     * setParameter declares its own local with this name, so the saved DefaultLanguage comes from
     * the radio buttons. This field is neither read nor changed there.
     */


    //Stores the current setup in the OPTIONS table of the local database
    public void setParameter(){
        // Each entry is written by its own statement, in the fixed order below, and no transaction
        // wraps them. An exception stops at the entry that failed, and every entry written before
        // it stays changed.
        try{
            // Example: with an external storage root of /storage/emulated/0, this gives
            // /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
            String strNewDBPath =
                    Environment.getExternalStorageDirectory() + "/"
                            + DBPath+DBFILE;
            // Given an absolute path, openOrCreateDatabase opens that file directly rather than a
            // file in the app's own database folder. It creates an empty file if none exists. The
            // OPTIONS table with Entry and Value columns must already be there, or the first
            // statement below throws and nothing is saved.
            final List<Cursor> listCursors = new ArrayList<Cursor>();
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, trackCursors(listCursors));
            // Unlike every entry below, Folder is only updated and never inserted. With no Folder
            // row this statement changes nothing. The value goes into the SQL text as it stands,
            // so a null folder is saved as the four letters null.
            db.execSQL("update OPTIONS set Value='" + strOnlineFolder + "' where Entry='Folder'");
            Cursor commandScanCursor;
            boolean boolRecord=false;

            //syncoption
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncOption'", null);
            // A count above zero means at least one OPTIONS row with this Entry exists. The update
            // then rewrites every such row, and only a missing row leads to an insert. The table
            // therefore keeps one row per Entry as long as it started with at most one. Every
            // block below repeats this check.
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);

            if (boolRecord == true) {
                // strSyncOption is concatenated into the SQL text, so if it was never set, Java
                // writes null as the text of the value.
                db.execSQL("update OPTIONS set Value='" + strSyncOption + "' where Entry='SyncOption'");
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SyncOption', '" + strSyncOption + "')");
            }
            //Speech
            String strSpeech="";
            RadioButton rdSpeechNone= (RadioButton)findViewById(R.id.rdSpeechNone);
            RadioButton rdSpeechCount = (RadioButton)findViewById(R.id.rdSpeechCount);
            RadioButton rdSpeechRunningTotal = (RadioButton)findViewById(R.id.rdSpeechRunningTotal);
            // The three checks run in order and each one overwrites the last, so if more than one
            // button reads checked, the later one wins. With none checked, an empty Value is
            // stored. Mapping: None is "0", Count is "1", Running total is "2".
            if(rdSpeechNone.isChecked())
                strSpeech = "0";
            if (rdSpeechCount.isChecked())
                strSpeech = "1";
            if (rdSpeechRunningTotal.isChecked())
                strSpeech = "2";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Speech'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);

            if (boolRecord == true) {
                // strSpeech can only be "", "0", "1" or "2" here, so the concatenated SQL text
                // always holds one of those four values.
                db.execSQL("update OPTIONS set Value='" + strSpeech + "' where Entry='Speech'");
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Speech', '" + strSpeech + "')");
            }









//Profile Setting
            String strProfilePack="";
            Spinner mySpinner=(Spinner)findViewById(R.id.spinnerViewProfile);
            // A spinner with no selection, for example one with an empty list, saves an empty
            // string rather than null. Otherwise the selected item's toString() text is stored.
            if(mySpinner.getSelectedItem()!=null)
            {
                strProfilePack=mySpinner.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfilePack'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                // The value is bound as a parameter, so the spinner text is stored exactly as
                // given, quotes included.
                db.execSQL("update OPTIONS set Value=? where Entry='ProfilePack'", new Object[]{strProfilePack});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfilePack', ?)", new Object[]{strProfilePack});
            }

            //profilelocation
            String strProfileLocation="";
            Spinner mySpinnerLocation=(Spinner)findViewById(R.id.spinnerViewLocation);
            // Same empty-selection rule as the profile pack spinner: no selection saves "".
            if(mySpinnerLocation.getSelectedItem()!=null)
            {
                strProfileLocation=mySpinnerLocation.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileLocation'", new Object[]{strProfileLocation});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileLocation', ?)", new Object[]{strProfileLocation});
            }


            //ProfileTeam
            String strProfileTeam="";
            // mySpinnerT feeds the ProfileTeam entry. No selection saves "".
            Spinner mySpinnerT=(Spinner)findViewById(R.id.spinnerViewTeam);
            if(mySpinnerT.getSelectedItem()!=null)
            {
                strProfileTeam=mySpinnerT.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileTeam'", new Object[]{strProfileTeam});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileTeam', ?)", new Object[]{strProfileTeam});
            }


            //ProfileRate
            String strProfileRate="";
            // mySpinnerR feeds the ProfileRate entry. No selection saves "".
            Spinner mySpinnerR=(Spinner)findViewById(R.id.spinnerViewRate);
            if(mySpinnerR.getSelectedItem()!=null)
            {
                strProfileRate=mySpinnerR.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRate'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileRate'", new Object[]{strProfileRate});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileRate', ?)", new Object[]{strProfileRate});
            }


            //ProfileCrew
            String strProfileCrew="";
            // mySpinnerC feeds the ProfileCrew entry. No selection saves "".
            Spinner mySpinnerC=(Spinner)findViewById(R.id.spinnerViewCrew);
            if(mySpinnerC.getSelectedItem()!=null)
            {
                strProfileCrew=mySpinnerC.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileCrew'", new Object[]{strProfileCrew});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileCrew', ?)", new Object[]{strProfileCrew});
            }


            //ProfileRows
            String strProfileRows="";
            // ProfileRows holds the spinner's display text, not a row count; a number shows up
            // only if the item text is numeric.
            Spinner mySpinnerRows=(Spinner)findViewById(R.id.spinnerViewRows);
            if(mySpinnerRows.getSelectedItem()!=null)
            {
                strProfileRows=mySpinnerRows.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRows'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileRows'", new Object[]{strProfileRows});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileRows', ?)", new Object[]{strProfileRows});
            }


            //ProfileRanch
            String strProfileRanch="";
            // No selection saves "" under ProfileRanch.
            Spinner mySpinnerRanch=(Spinner)findViewById(R.id.spinnerViewRanch);
            if(mySpinnerRanch.getSelectedItem()!=null)
            {
                strProfileRanch=mySpinnerRanch.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileRanch'", new Object[]{strProfileRanch});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileRanch', ?)", new Object[]{strProfileRanch});
            }


            //ProfileBin
            String strProfileBin="";
            // No selection saves "" under ProfileBin.
            Spinner mySpinnerBin=(Spinner)findViewById(R.id.spinnerViewBin);
            if(mySpinnerBin.getSelectedItem()!=null)
            {
                strProfileBin=mySpinnerBin.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileBin'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileBin'", new Object[]{strProfileBin});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileBin', ?)", new Object[]{strProfileBin});
            }


            //ProfileOverwriteCount
            String strProfileOverwriteCount="";
            // The spinner text is stored unchanged, so ProfileOverwriteCount holds whatever the
            // item's toString() gives.
            Spinner mySpinnerOverwriteCount=(Spinner)findViewById(R.id.spinnerViewOverwriteCount);
            if(mySpinnerOverwriteCount.getSelectedItem()!=null)
            {
                strProfileOverwriteCount=mySpinnerOverwriteCount.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileOverwriteCount'", new Object[]{strProfileOverwriteCount});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileOverwriteCount', ?)", new Object[]{strProfileOverwriteCount});
            }

            //ProfileProduct
            String strProfileProduct="";
            // ProfileProduct and ProfileProduct2 are separate entries from separate spinners.
            // Nothing here stops both holding the same item.
            Spinner mySpinnerProduct=(Spinner)findViewById(R.id.spinnerViewProduct);
            if(mySpinnerProduct.getSelectedItem()!=null)
            {
                strProfileProduct=mySpinnerProduct.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileProduct'", new Object[]{strProfileProduct});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileProduct', ?)", new Object[]{strProfileProduct});
            }

            //ProfileProduct2
            String strProfileProduct2="";
            // No selection saves "" under ProfileProduct2.
            Spinner mySpinnerProduct2=(Spinner)findViewById(R.id.spinnerViewProduct2);
            if(mySpinnerProduct2.getSelectedItem()!=null)
            {
                strProfileProduct2=mySpinnerProduct2.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileProduct2'", new Object[]{strProfileProduct2});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileProduct2', ?)", new Object[]{strProfileProduct2});
            }

            //ProfileGrouping
            String strProfileGrouping="";
            // No selection saves "" under ProfileGrouping.
            Spinner mySpinnerGrouping=(Spinner)findViewById(R.id.spinnerViewGrouping);
            if(mySpinnerGrouping.getSelectedItem()!=null)
            {
                strProfileGrouping=mySpinnerGrouping.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileGrouping'", new Object[]{strProfileGrouping});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileGrouping', ?)", new Object[]{strProfileGrouping});
            }

            //ProfileTandem
            String strProfileTandem="";
            // No selection saves "" under ProfileTandem.
            Spinner mySpinnerTandem=(Spinner)findViewById(R.id.spinnerViewTandem);
            if(mySpinnerTandem.getSelectedItem()!=null)
            {
                strProfileTandem=mySpinnerTandem.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ProfileTandem'", new Object[]{strProfileTandem});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileTandem', ?)", new Object[]{strProfileTandem});
            }


            //UseProfileSingleLogin
            CheckBox chkUseProfileSingleLogin=(CheckBox)findViewById(R.id.chkUseProfileSingleLogin);
            // Checkbox entries store "1" when checked and "0" otherwise. These two strings are the
            // only values any checkbox entry in this method saves.
            String strUseProfileSingleLogin="";
            if(chkUseProfileSingleLogin.isChecked())
                strUseProfileSingleLogin="1";
            else
                strUseProfileSingleLogin="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                // The value is one of two fixed strings, so it is written into the SQL text rather
                // than bound.
                db.execSQL("update OPTIONS set Value='" + strUseProfileSingleLogin + "' where Entry='UseProfileSingleLogin'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '" + strUseProfileSingleLogin + "')");
            }


            //ShowTicket
            CheckBox chkShowTicket=(CheckBox)findViewById(R.id.chkShowTicket);
            // The Entry key ShowTicket matches the checkbox id without its chk prefix. Rename both
            // together or the saved key drifts from the control.
            String strShowTicket="";
            if(chkShowTicket.isChecked())
                strShowTicket="1";
            else
                strShowTicket="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTicket'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strShowTicket + "' where Entry='ShowTicket'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ShowTicket', '" + strShowTicket + "')");
            }

            //ShowPrinter
            CheckBox chkShowPrinter=(CheckBox)findViewById(R.id.chkShowPrinter);
            // ShowPrinter is saved as "1" or "0" like every other flag.
            String strShowPrinter="";
            if(chkShowPrinter.isChecked())
                strShowPrinter="1";
            else
                strShowPrinter="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strShowPrinter + "' where Entry='ShowPrinter'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ShowPrinter', '" + strShowPrinter + "')");
            }

            //ShowTimeClock
            CheckBox chkShowTimeClock=(CheckBox)findViewById(R.id.chkShowTimeClock);
            // ShowTimeClock is saved as "1" or "0"; no other value is possible.
            String strShowTimeClock="";
            if(chkShowTimeClock.isChecked())
                strShowTimeClock="1";
            else
                strShowTimeClock="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strShowTimeClock + "' where Entry='ShowTimeClock'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ShowTimeClock', '" + strShowTimeClock + "')");
            }

            //ListSkipProfile
            EditText txtSkipOfProfile=(EditText)findViewById(R.id.txtSetupSkipProfile);
            // The text is saved as typed, with no trim and no check. An empty field stores an
            // empty string. The view id txtSetupSkipProfile and the key ListSkipProfile differ, so
            // renaming one does not rename the other.
            String strSkipOfProfile=txtSkipOfProfile.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ListSkipProfile'", new Object[]{strSkipOfProfile});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', ?)", new Object[]{strSkipOfProfile});
            }

            //ListSkipProfileIndividual
            EditText txtSkipOfProfileIndividual=(EditText)findViewById(R.id.txtSetupSkipProfileIndividual);
            // The view id txtSetupSkipProfileIndividual maps to the key ListSkipProfileIndividual.
            // The text is stored untrimmed.
            String strSkipOfProfileIndividual=txtSkipOfProfileIndividual.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ListSkipProfileIndividual'", new Object[]{strSkipOfProfileIndividual});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', ?)", new Object[]{strSkipOfProfileIndividual});
            }

            //ListSkipProfileTeamCredit
            EditText txtSkipOfProfileTeamCredit=(EditText)findViewById(R.id.txtSetupSkipProfileTeamCredit);
            // The view id txtSetupSkipProfileTeamCredit maps to the key ListSkipProfileTeamCredit.
            // The text is stored untrimmed.
            String strSkipOfProfileTeamCredit=txtSkipOfProfileTeamCredit.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='ListSkipProfileTeamCredit'", new Object[]{strSkipOfProfileTeamCredit});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileTeamCredit', ?)", new Object[]{strSkipOfProfileTeamCredit});
            }

            Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            //GPS On Count
            CheckBox chkGPSOnCount=(CheckBox)findViewById(R.id.chkGPSOnCount);
            // The heading says GPS On Count, but the stored key has no spaces: GPSOnCount.
            String strGPSOnCount="";
            if(chkGPSOnCount.isChecked())
                strGPSOnCount="1";
            else
                strGPSOnCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strGPSOnCount + "' where Entry='GPSOnCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '" + strGPSOnCount + "')");
            }


            //MinLunchTime
            EditText txtMinLunchTime=(EditText)findViewById(R.id.txtMinLunchTime);
            // MinLunchTime is stored as text with no numeric check, so a non-number or an empty
            // field is saved as is.
            String strMinLunchTime=txtMinLunchTime.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='MinLunchTime'", new Object[]{strMinLunchTime});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', ?)", new Object[]{strMinLunchTime});
            }

            //MinBreakTime
            EditText txtMinBreakTime=(EditText)findViewById(R.id.txtMinBreakTime);
            // MinBreakTime follows the same rule as MinLunchTime: raw text, untrimmed, not
            // validated.
            String strMinBreakTime=txtMinBreakTime.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='MinBreakTime'", new Object[]{strMinBreakTime});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinBreakTime', ?)", new Object[]{strMinBreakTime});
            }

            //MaxProductLimit
            EditText txtMaxProductLimit=(EditText)findViewById(R.id.txtMaxProductLimit);
            // MaxProductLimit is saved as raw text. Surrounding spaces are kept, unlike
            // DefaultMaxCount, which is trimmed.
            String strMaxProductLimit=txtMaxProductLimit.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='MaxProductLimit'", new Object[]{strMaxProductLimit});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MaxProductLimit', ?)", new Object[]{strMaxProductLimit});
            }

            //DefaultLanguage

            String strDefaultLanguage="";
            RadioButton rdLanguageEnglish= (RadioButton)findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton)findViewById(R.id.rdLanguageSpanish);
            // English saves "1" and Spanish saves "2". If neither button is checked, an empty
            // string is stored, not the field's default "1".
            if(rdLanguageEnglish.isChecked())
                strDefaultLanguage = "1";
            if (rdLanguageSpanish.isChecked())
                strDefaultLanguage = "2";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);

            if (boolRecord == true) {
                // strDefaultLanguage here is always "", "1" or "2".
                db.execSQL("update OPTIONS set Value='" + strDefaultLanguage + "' where Entry='DefaultLanguage'");
            } else {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '" + strDefaultLanguage + "')");
            }

            //DefaultPrinterSerial
            EditText txtDefaultPrinterSerial=(EditText)findViewById(R.id.txtDefaultPrinterSerial);
            // The printer serial is stored as typed, spaces included.
            String strDefaultPrinterSerial=txtDefaultPrinterSerial.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultPrinterSerial'", new Object[]{strDefaultPrinterSerial});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', ?)", new Object[]{strDefaultPrinterSerial});
            }

            //DefaultScaleName
            EditText txtDefaultScaleName=(EditText)findViewById(R.id.txtDefaultScaleName);
            // The scale name is stored as typed. An empty field saves "".
            String strDefaultScaleName=txtDefaultScaleName.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultScaleName'", new Object[]{strDefaultScaleName});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultScaleName', ?)", new Object[]{strDefaultScaleName});
            }

            //SyncTeamEvery
            EditText txtSetupSyncTeamEvery=(EditText)findViewById(R.id.txtSetupSyncTeamEvery);
            // The view id txtSetupSyncTeamEvery maps to the key SyncTeamEvery. The text is not
            // parsed as a number here.
            String strSetupSyncTeamEvery=txtSetupSyncTeamEvery.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='SyncTeamEvery'", new Object[]{strSetupSyncTeamEvery});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SyncTeamEvery', ?)", new Object[]{strSetupSyncTeamEvery});
            }

            //AlarmLunchSingleUser
            EditText txtSetupAlarmLunchSingleUser=(EditText)findViewById(R.id.txtSetupAlarmLunchSingleUser);
            // The view id txtSetupAlarmLunchSingleUser maps to the key AlarmLunchSingleUser. The
            // text is stored untrimmed.
            String strSetupAlarmLunchSingleUser=txtSetupAlarmLunchSingleUser.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='AlarmLunchSingleUser'", new Object[]{strSetupAlarmLunchSingleUser});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AlarmLunchSingleUser', ?)", new Object[]{strSetupAlarmLunchSingleUser});
            }

            //DefaultProfileSinglePass
            EditText txtDefaultProfileSinglePass=(EditText)findViewById(R.id.txtSetupDefaultProfileSinglePass);
            // The view id txtSetupDefaultProfileSinglePass maps to the key
            // DefaultProfileSinglePass. The text is stored untrimmed.
            String strDefaultProfileSinglePass=txtDefaultProfileSinglePass.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultProfileSinglePass'", new Object[]{strDefaultProfileSinglePass});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultProfileSinglePass', ?)", new Object[]{strDefaultProfileSinglePass});
            }

            //DefaultCrew
            EditText txtDefaultCrew=(EditText)findViewById(R.id.txtSetupDefaultCrew);
            // The view id txtSetupDefaultCrew maps to the key DefaultCrew. This key is separate
            // from DefaultCrewForProfile, which is saved further down.
            String strDefaultCrew=txtDefaultCrew.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultCrew'", new Object[]{strDefaultCrew});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultCrew', ?)", new Object[]{strDefaultCrew});
            }

            //vms
            CheckBox chkVMS=(CheckBox)findViewById(R.id.chkVMS);
            // The heading says vms, but the key is written in capitals as VMS. An Entry that
            // differs only in case would be another row unless the column compares without case.
            String strVMS="";
            if(chkVMS.isChecked())
                strVMS="1";
            else
                strVMS="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VMS'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strVMS + "' where Entry='VMS'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('VMS', '" + strVMS + "')");
            }


            //MultiUserSync
            CheckBox chkMultiUserSync=(CheckBox)findViewById(R.id.chkMultiUserSync);
            // MultiUserSync is saved as "1" or "0".
            String strMultiUserSync="";
            if(chkMultiUserSync.isChecked())
                strMultiUserSync="1";
            else
                strMultiUserSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMultiUserSync + "' where Entry='MultiUserSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MultiUserSync', '" + strMultiUserSync + "')");
            }

            //Geofencing
            CheckBox chkGeofencing=(CheckBox)findViewById(R.id.chkGeofencing);
            // Geofencing is saved as "1" or "0".
            String strGeofencing="";
            if(chkGeofencing.isChecked())
                strGeofencing="1";
            else
                strGeofencing="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Geofencing'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strGeofencing + "' where Entry='Geofencing'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Geofencing', '" + strGeofencing + "')");
            }


            //ImageVerification
            CheckBox chkImageVerification=(CheckBox)findViewById(R.id.chkImageVerification);
            // ImageVerification is saved as "1" or "0".
            String strImageVerification="";
            if(chkImageVerification.isChecked())
                strImageVerification="1";
            else
                strImageVerification="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ImageVerification'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strImageVerification + "' where Entry='ImageVerification'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ImageVerification', '" + strImageVerification + "')");
            }

            //DisableManualInput
            CheckBox chkDisableManualInput=(CheckBox)findViewById(R.id.chkDisableManualInput);
            // DisableManualInput is saved as "1" or "0".
            String strDisableManualInput="";
            if(chkDisableManualInput.isChecked())
                strDisableManualInput="1";
            else
                strDisableManualInput="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableManualInput + "' where Entry='DisableManualInput'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableManualInput', '" + strDisableManualInput + "')");
            }

            //CrewValidation
            CheckBox chkCrewValidation=(CheckBox)findViewById(R.id.chkCrewValidation);
            // CrewValidation is saved as "1" or "0".
            String strCrewValidation="";
            if(chkCrewValidation.isChecked())
                strCrewValidation="1";
            else
                strCrewValidation="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewValidation'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strCrewValidation + "' where Entry='CrewValidation'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CrewValidation', '" + strCrewValidation + "')");
            }

            //VibrationOnScan
            CheckBox chkVibrationOnScan=(CheckBox)findViewById(R.id.chkVibrationOnScan);
            // VibrationOnScan is saved as "1" or "0".
            String strVibrationOnScan="";
            if(chkVibrationOnScan.isChecked())
                strVibrationOnScan="1";
            else
                strVibrationOnScan="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strVibrationOnScan + "' where Entry='VibrationOnScan'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('VibrationOnScan', '" + strVibrationOnScan + "')");
            }

            //Sequence Validation
            CheckBox chkSequenceValidation=(CheckBox)findViewById(R.id.chkSequenceValidation);
            // The heading has a space, but the stored key is SequenceValidation.
            String strSequenceValidation="";
            if(chkSequenceValidation.isChecked())
                strSequenceValidation="1";
            else
                strSequenceValidation="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSequenceValidation + "' where Entry='SequenceValidation'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SequenceValidation', '" + strSequenceValidation + "')");
            }


            //Overnight
            CheckBox chkOvernight=(CheckBox)findViewById(R.id.chkOvernight);
            // Overnight is saved on its own. StartTime and EndTime below are stored whether or not
            // this box is checked.
            String strOvernight="";
            if(chkOvernight.isChecked())
                strOvernight="1";
            else
                strOvernight="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Overnight'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strOvernight + "' where Entry='Overnight'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Overnight', '" + strOvernight + "')");
            }

            //StartTime
            EditText txtStartTime=(EditText)findViewById(R.id.txtSetupONStartTime);
            // The view id txtSetupONStartTime maps to the key StartTime. The time text is stored
            // as typed, with no format check.
            String strStartTime=txtStartTime.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StartTime'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='StartTime'", new Object[]{strStartTime});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('StartTime', ?)", new Object[]{strStartTime});
            }

            //EndTime
            EditText txtEndTime=(EditText)findViewById(R.id.txtSetupONEndTime);
            // The view id txtSetupONEndTime maps to the key EndTime. Nothing here compares it with
            // StartTime.
            String strEndTime=txtEndTime.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='EndTime'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='EndTime'", new Object[]{strEndTime});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('EndTime', ?)", new Object[]{strEndTime});
            }

            //LoginRequiredForCounts
            CheckBox chkLoginRequiredForCounts=(CheckBox)findViewById(R.id.chkLoginRequiredForCounts);
            // LoginRequiredForCounts is saved as "1" or "0".
            String strLoginRequiredForCounts="";
            if(chkLoginRequiredForCounts.isChecked())
                strLoginRequiredForCounts="1";
            else
                strLoginRequiredForCounts="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLoginRequiredForCounts + "' where Entry='LoginRequiredForCounts'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LoginRequiredForCounts', '" + strLoginRequiredForCounts + "')");
            }


            //LockedToCount
            CheckBox chkLockedToCount=(CheckBox)findViewById(R.id.chkLockedToCount);
            // LockedToCount is saved as "1" or "0".
            String strLockedToCount="";
            if(chkLockedToCount.isChecked())
                strLockedToCount="1";
            else
                strLockedToCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLockedToCount + "' where Entry='LockedToCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LockedToCount', '" + strLockedToCount + "')");
            }

            //CountWithoutProfile
            CheckBox chkCountWithoutProfile=(CheckBox)findViewById(R.id.chkCountWithoutProfile);
            // CountWithoutProfile is saved as "1" or "0".
            String strCountWithoutProfile="";
            if(chkCountWithoutProfile.isChecked())
                strCountWithoutProfile="1";
            else
                strCountWithoutProfile="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strCountWithoutProfile + "' where Entry='CountWithoutProfile'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CountWithoutProfile', '" + strCountWithoutProfile + "')");
            }

            //ProfileCredit
            CheckBox chkProfileCredit=(CheckBox)findViewById(R.id.chkProfileCredit);
            // ProfileCredit and GroupCredit are separate entries, and both may be "1" at once;
            // nothing here makes them exclusive.
            String strProfileCredit="";
            if(chkProfileCredit.isChecked())
                strProfileCredit="1";
            else
                strProfileCredit="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strProfileCredit + "' where Entry='ProfileCredit'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileCredit', '" + strProfileCredit + "')");
            }



            //GroupCredit
            CheckBox chkGroupCredit=(CheckBox)findViewById(R.id.chkGroupCredit);
            // GroupCredit is saved independently of ProfileCredit.
            String strGroupCredit="";
            if(chkGroupCredit.isChecked())
                strGroupCredit="1";
            else
                strGroupCredit="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GroupCredit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strGroupCredit + "' where Entry='GroupCredit'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GroupCredit', '" + strGroupCredit + "')");
            }

            //ShowAllEmployee
            CheckBox chkShowAllEmployee=(CheckBox)findViewById(R.id.chkShowAllEmployee);
            // ShowAllEmployee is saved as "1" or "0".
            String strShowAllEmployee="";
            if(chkShowAllEmployee.isChecked())
                strShowAllEmployee="1";
            else
                strShowAllEmployee="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strShowAllEmployee + "' where Entry='ShowAllEmployee'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ShowAllEmployee', '" + strShowAllEmployee + "')");
            }

            //FullSyncWhenAutoSend
            CheckBox chkFullSyncWhenAutoSend=(CheckBox)findViewById(R.id.chkFullSyncWhenAutoSend);
            // FullSyncWhenAutoSend is saved as "1" or "0".
            String strFullSyncWhenAutoSend="";
            if(chkFullSyncWhenAutoSend.isChecked())
                strFullSyncWhenAutoSend="1";
            else
                strFullSyncWhenAutoSend="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strFullSyncWhenAutoSend + "' where Entry='FullSyncWhenAutoSend'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('FullSyncWhenAutoSend', '" + strFullSyncWhenAutoSend + "')");
            }
            //HourlyRateElement
            String strHourlyRateElement="";
            // This spinner is a field and is not looked up here, so it must be assigned before
            // setParameter runs. If it is null, the NullPointerException lands in the catch and
            // none of the entries after this point are saved.
            if(spinnerHourlyRateELement.getSelectedItem()!=null)
            {
                strHourlyRateElement=spinnerHourlyRateELement.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HourlyRateElement'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='HourlyRateElement'", new Object[]{strHourlyRateElement});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('HourlyRateElement', ?)", new Object[]{strHourlyRateElement});
            }
            //PieceRateElement
            String strPieceRateElement="";
            // Same precondition as the hourly spinner: this field must already be assigned, or the
            // save stops here with every earlier entry already written.
            if(spinnerPieceRateELement.getSelectedItem()!=null)
            {
                strPieceRateElement=spinnerPieceRateELement.getSelectedItem().toString();
            }
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PieceRateElement'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='PieceRateElement'", new Object[]{strPieceRateElement});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('PieceRateElement', ?)", new Object[]{strPieceRateElement});
            }



            //DisableUpgrade
            CheckBox chkDisableUpgrade=(CheckBox)findViewById(R.id.chkDisableUpgrade);
            // DisableUpgrade is saved as "1" or "0".
            String strDisableUpgrade="";
            if(chkDisableUpgrade.isChecked())
                strDisableUpgrade="1";
            else
                strDisableUpgrade="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableUpgrade + "' where Entry='DisableUpgrade'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableUpgrade', '" + strDisableUpgrade + "')");
            }

            //DefaultCountValue
            EditText txtDefaultCountValue=(EditText)findViewById(R.id.txtDefaultCountValue);
            // Trimmed before saving, so " 5 " is stored as "5". An all-space field becomes "".
            String strDefaultCountValue=txtDefaultCountValue.getText().toString().trim();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultCountValue'", new Object[]{strDefaultCountValue});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultCountValue', ?)", new Object[]{strDefaultCountValue});
            }



            //MultiSingleLogout
            CheckBox chkMultiSingleLogout=(CheckBox)findViewById(R.id.chkMultiSingleLogout);
            // MultiSingleLogout is saved as "1" or "0".
            String strMultiSingleLogout="";
            if(chkMultiSingleLogout.isChecked())
                strMultiSingleLogout="1";
            else
                strMultiSingleLogout="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMultiSingleLogout + "' where Entry='MultiSingleLogout'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MultiSingleLogout', '" + strMultiSingleLogout + "')");
            }


            //Scandit
            CheckBox chkScandit=(CheckBox)findViewById(R.id.chkScandit);
            // The key matches the checkbox id without its chk prefix and is saved as "1" or "0".
            String strScandit="";
            if(chkScandit.isChecked())
                strScandit="1";
            else
                strScandit="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Scandit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strScandit + "' where Entry='Scandit'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Scandit', '" + strScandit + "')");
            }

            //Rows
            CheckBox chkRows=(CheckBox)findViewById(R.id.chkRows);
            // The flag key Rows is separate from the ProfileRows spinner entry above.
            String strRows="";
            if(chkRows.isChecked())
                strRows="1";
            else
                strRows="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Rows'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strRows + "' where Entry='Rows'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Rows', '" + strRows + "')");
            }


            //SinglePassCount
            EditText txtSinglePassCount=(EditText)findViewById(R.id.txtSinglePassCount);
            // Trimmed before saving; for example "  3" is stored as "3".
            String strSinglePassCount=txtSinglePassCount.getText().toString().trim();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='SinglePassCount'", new Object[]{strSinglePassCount});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SinglePassCount', ?)", new Object[]{strSinglePassCount});
            }

            //DisableCount
            CheckBox chkDisableCount=(CheckBox)findViewById(R.id.chkDisableCount);
            // DisableCount, DisableCountPrompt, DisableCountInput and DisableCountFix are four
            // distinct keys, each saved from its own box.
            String strDisableCount="";
            if(chkDisableCount.isChecked())
                strDisableCount="1";
            else
                strDisableCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCount + "' where Entry='DisableCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCount', '" + strDisableCount + "')");
            }

            //SyncDataOnly
            CheckBox chkSyncDataOnly=(CheckBox)findViewById(R.id.chkSyncDataOnly);
            // SyncDataOnly and DisableSyncDataOnly are distinct keys, and both may be "1"
            // together.
            String strSyncDataOnly="";
            if(chkSyncDataOnly.isChecked())
                strSyncDataOnly="1";
            else
                strSyncDataOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSyncDataOnly + "' where Entry='SyncDataOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SyncDataOnly', '" + strSyncDataOnly + "')");
            }



            //DisableCountPrompt
            CheckBox chkDisableCountPrompt=(CheckBox)findViewById(R.id.chkDisableCountPrompt);
            // DisableCountPrompt is saved independently of DisableCount.
            String strDisableCountPrompt="";
            if(chkDisableCountPrompt.isChecked())
                strDisableCountPrompt="1";
            else
                strDisableCountPrompt="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCountPrompt + "' where Entry='DisableCountPrompt'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCountPrompt', '" + strDisableCountPrompt + "')");
            }

            //DisableReportApp
            CheckBox chkDisableReportApp=(CheckBox)findViewById(R.id.chkDisableReportApp);
            // DisableReportApp is saved as "1" or "0".
            String strDisableReportApp="";
            if(chkDisableReportApp.isChecked())
                strDisableReportApp="1";
            else
                strDisableReportApp="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableReportApp + "' where Entry='DisableReportApp'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableReportApp', '" + strDisableReportApp + "')");
            }

            //KeepCountSelected
            CheckBox chkKeepCountSelected=(CheckBox)findViewById(R.id.chkKeepCountSelected);
            // KeepCountSelected is saved as "1" or "0".
            String strKeepCountSelected="";
            if(chkKeepCountSelected.isChecked())
                strKeepCountSelected="1";
            else
                strKeepCountSelected="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strKeepCountSelected + "' where Entry='KeepCountSelected'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('KeepCountSelected', '" + strKeepCountSelected + "')");
            }

            //WorkOrder
            CheckBox chkWorkOrder=(CheckBox)findViewById(R.id.chkWorkOrder);
            // WorkOrder and ChangeWorkOrder are separate entries, each saved from its own box.
            String strWorkOrder="";
            if(chkWorkOrder.isChecked())
                strWorkOrder="1";
            else
                strWorkOrder="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='WorkOrder'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strWorkOrder + "' where Entry='WorkOrder'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('WorkOrder', '" + strWorkOrder + "')");
            }


            //ChangeWorkOrder
            CheckBox chkChangeWorkOrder=(CheckBox)findViewById(R.id.chkChangeWorkOrder);
            // ChangeWorkOrder is saved whether or not WorkOrder is checked.
            String strChangeWorkOrder="";
            if(chkChangeWorkOrder.isChecked())
                strChangeWorkOrder="1";
            else
                strChangeWorkOrder="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strChangeWorkOrder + "' where Entry='ChangeWorkOrder'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ChangeWorkOrder', '" + strChangeWorkOrder + "')");
            }


            //CrewSpecificWorkOrder
            EditText txtCrewSpecificWorkOrder=(EditText)findViewById(R.id.txtCrewSpecificWorkOrder);
            // Trimmed before saving, so leading and trailing spaces are dropped. An all-space
            // field stores "".
            String strCrewSpecificWorkOrder=txtCrewSpecificWorkOrder.getText().toString().trim();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='CrewSpecificWorkOrder'", new Object[]{strCrewSpecificWorkOrder});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CrewSpecificWorkOrder', ?)", new Object[]{strCrewSpecificWorkOrder});
            }

            //DisableCountInput
            CheckBox chkDisableCountInput=(CheckBox)findViewById(R.id.chkDisableCountInput);
            // DisableCountInput is saved independently of the other DisableCount keys.
            String strDisableCountInput="";
            if(chkDisableCountInput.isChecked())
                strDisableCountInput="1";
            else
                strDisableCountInput="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCountInput + "' where Entry='DisableCountInput'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCountInput', '" + strDisableCountInput + "')");
            }

            //HideOnlineReport
            CheckBox chkHideOnlineReport=(CheckBox)findViewById(R.id.chkHideOnlineReport);
            // HideOnlineReport and DisableButtonOnlineReport are different keys and are both
            // saved.
            String strHideOnlineReport="";
            if(chkHideOnlineReport.isChecked())
                strHideOnlineReport="1";
            else
                strHideOnlineReport="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strHideOnlineReport + "' where Entry='HideOnlineReport'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('HideOnlineReport', '" + strHideOnlineReport + "')");
            }

            //UseDistribute
            CheckBox chkUseDistribute=(CheckBox)findViewById(R.id.chkUseDistribute);
            // UseDistribute is saved as "1" or "0".
            String strUseDistribute="";
            if(chkUseDistribute.isChecked())
                strUseDistribute="1";
            else
                strUseDistribute="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseDistribute'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUseDistribute + "' where Entry='UseDistribute'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseDistribute', '" + strUseDistribute + "')");
            }

            //ReportEmpOnly
            CheckBox chkReportEmpOnly=(CheckBox)findViewById(R.id.chkReportEmpOnly);
            // ReportEmpOnly is saved as "1" or "0".
            String strReportEmpOnly="";
            if(chkReportEmpOnly.isChecked())
                strReportEmpOnly="1";
            else
                strReportEmpOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strReportEmpOnly + "' where Entry='ReportEmpOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ReportEmpOnly', '" + strReportEmpOnly + "')");
            }


            //DisableChangeProfileLevel
            CheckBox chkDisableChangeProfileLevel=(CheckBox)findViewById(R.id.chkDisableChangeProfileLevel);
            // DisableChangeProfileLevel is saved as "1" or "0".
            String strDisableChangeProfileLevel="";
            if(chkDisableChangeProfileLevel.isChecked())
                strDisableChangeProfileLevel="1";
            else
                strDisableChangeProfileLevel="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableChangeProfileLevel + "' where Entry='DisableChangeProfileLevel'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableChangeProfileLevel', '" + strDisableChangeProfileLevel + "')");
            }


            //DisableProfileInCountScreen
            CheckBox chkDisableProfileInCountScreen=(CheckBox)findViewById(R.id.chkDisableProfileInCountScreen);
            // DisableProfileInCountScreen is saved as "1" or "0".
            String strDisableProfileInCountScreen="";
            if(chkDisableProfileInCountScreen.isChecked())
                strDisableProfileInCountScreen="1";
            else
                strDisableProfileInCountScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableProfileInCountScreen + "' where Entry='DisableProfileInCountScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableProfileInCountScreen', '" + strDisableProfileInCountScreen + "')");
            }


            //DisablePiecesOnly
            CheckBox chkDisablePiecesOnly=(CheckBox)findViewById(R.id.chkDisablePiecesOnly);
            // DisablePiecesOnly is saved as "1" or "0".
            String strDisablePiecesOnly="";
            if(chkDisablePiecesOnly.isChecked())
                strDisablePiecesOnly="1";
            else
                strDisablePiecesOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisablePiecesOnly + "' where Entry='DisablePiecesOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisablePiecesOnly', '" + strDisablePiecesOnly + "')");
            }

            //DefaultCrewForProfile
            EditText txtDefaultCrewForProfile=(EditText)findViewById(R.id.txtDefaultCrewForProfile);
            // DefaultCrewForProfile is stored untrimmed, unlike CrewSpecificWorkOrder above it.
            String strDefaultCrewForProfile=txtDefaultCrewForProfile.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultCrewForProfile'", new Object[]{strDefaultCrewForProfile});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultCrewForProfile', ?)", new Object[]{strDefaultCrewForProfile});
            }


            //DisableCountFix
            CheckBox chkDisableCountFix=(CheckBox)findViewById(R.id.chkDisableCountFix);
            // DisableCountFix is its own key, apart from DisableCount.
            String strDisableCountFix="";
            if(chkDisableCountFix.isChecked())
                strDisableCountFix="1";
            else
                strDisableCountFix="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCountFix + "' where Entry='DisableCountFix'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCountFix', '" + strDisableCountFix + "')");
            }

            //AllowSameProfileScan
            CheckBox chkAllowSameProfileScan=(CheckBox)findViewById(R.id.chkAllowSameProfileScan);
            // AllowSameProfileScan is saved as "1" or "0".
            String strAllowSameProfileScan="";
            if(chkAllowSameProfileScan.isChecked())
                strAllowSameProfileScan="1";
            else
                strAllowSameProfileScan="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAllowSameProfileScan + "' where Entry='AllowSameProfileScan'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AllowSameProfileScan', '" + strAllowSameProfileScan + "')");
            }

            //ChangeSPToLogout
            CheckBox chkChangeSPToLogout=(CheckBox)findViewById(R.id.chkChangeSPToLogout);
            // ChangeSPToLogout is saved as "1" or "0".
            String strChangeSPToLogout="";
            if(chkChangeSPToLogout.isChecked())
                strChangeSPToLogout="1";
            else
                strChangeSPToLogout="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strChangeSPToLogout + "' where Entry='ChangeSPToLogout'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ChangeSPToLogout', '" + strChangeSPToLogout + "')");
            }

            //DisableButtonRegisterEmployee
            CheckBox chkDisableButtonRegisterEmployee=(CheckBox)findViewById(R.id.chkDisableButtonRegisterEmployee);
            // The DisableButton entries are saved one per box. Several may be "1" at once.
            String strDisableButtonRegisterEmployee="";
            if(chkDisableButtonRegisterEmployee.isChecked())
                strDisableButtonRegisterEmployee="1";
            else
                strDisableButtonRegisterEmployee="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableButtonRegisterEmployee + "' where Entry='DisableButtonRegisterEmployee'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableButtonRegisterEmployee', '" + strDisableButtonRegisterEmployee + "')");
            }

            //DisableButtonCount
            CheckBox chkDisableButtonCount=(CheckBox)findViewById(R.id.chkDisableButtonCount);
            // DisableButtonCount is saved as "1" or "0".
            String strDisableButtonCount="";
            if(chkDisableButtonCount.isChecked())
                strDisableButtonCount="1";
            else
                strDisableButtonCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableButtonCount + "' where Entry='DisableButtonCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableButtonCount', '" + strDisableButtonCount + "')");
            }



            //DisableButtonProfiles
            CheckBox chkDisableButtonProfiles=(CheckBox)findViewById(R.id.chkDisableButtonProfiles);
            // DisableButtonProfiles is saved as "1" or "0".
            String strDisableButtonProfiles="";
            if(chkDisableButtonProfiles.isChecked())
                strDisableButtonProfiles="1";
            else
                strDisableButtonProfiles="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableButtonProfiles + "' where Entry='DisableButtonProfiles'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableButtonProfiles', '" + strDisableButtonProfiles + "')");
            }

            //DisableButtonOnlineReport
            CheckBox chkDisableButtonOnlineReport=(CheckBox)findViewById(R.id.chkDisableButtonOnlineReport);
            // DisableButtonOnlineReport is saved independently of HideOnlineReport.
            String strDisableButtonOnlineReport="";
            if(chkDisableButtonOnlineReport.isChecked())
                strDisableButtonOnlineReport="1";
            else
                strDisableButtonOnlineReport="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableButtonOnlineReport + "' where Entry='DisableButtonOnlineReport'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableButtonOnlineReport', '" + strDisableButtonOnlineReport + "')");
            }


            //DisableCollectDataAdminIcon
            CheckBox chkDisableCollectDataAdminIcon=(CheckBox)findViewById(R.id.chkDisableCollectDataAdminIcon);
            // The three DisableCollectData flags are saved separately and may all be "1".
            String strDisableCollectDataAdminIcon="";
            if(chkDisableCollectDataAdminIcon.isChecked())
                strDisableCollectDataAdminIcon="1";
            else
                strDisableCollectDataAdminIcon="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCollectDataAdminIcon + "' where Entry='DisableCollectDataAdminIcon'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataAdminIcon', '" + strDisableCollectDataAdminIcon + "')");
            }

            //DisableCollectDataOkayButton
            CheckBox chkDisableCollectDataOkayButton=(CheckBox)findViewById(R.id.chkDisableCollectDataOkayButton);
            // DisableCollectDataOkayButton is saved as "1" or "0".
            String strDisableCollectDataOkayButton="";
            if(chkDisableCollectDataOkayButton.isChecked())
                strDisableCollectDataOkayButton="1";
            else
                strDisableCollectDataOkayButton="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCollectDataOkayButton + "' where Entry='DisableCollectDataOkayButton'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataOkayButton', '" + strDisableCollectDataOkayButton + "')");
            }

            //DisableCollectDataCameraButton
            CheckBox chkDisableCollectDataCameraButton=(CheckBox)findViewById(R.id.chkDisableCollectDataCameraButton);
            // DisableCollectDataCameraButton is saved as "1" or "0".
            String strDisableCollectDataCameraButton="";
            if(chkDisableCollectDataCameraButton.isChecked())
                strDisableCollectDataCameraButton="1";
            else
                strDisableCollectDataCameraButton="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableCollectDataCameraButton + "' where Entry='DisableCollectDataCameraButton'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataCameraButton', '" + strDisableCollectDataCameraButton + "')");
            }


            //DisableSyncTicketSync
            CheckBox chkDisableSyncTicketSync=(CheckBox)findViewById(R.id.chkDisableSyncTicketSync);
            // The four DisableSync flags here are saved one by one. Nothing stops all of them
            // being "1" together.
            String strDisableSyncTicketSync="";
            if(chkDisableSyncTicketSync.isChecked())
                strDisableSyncTicketSync="1";
            else
                strDisableSyncTicketSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableSyncTicketSync + "' where Entry='DisableSyncTicketSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableSyncTicketSync', '" + strDisableSyncTicketSync + "')");
            }

            //DisableSyncDataOnly
            CheckBox chkDisableSyncDataOnly=(CheckBox)findViewById(R.id.chkDisableSyncDataOnly);
            // DisableSyncDataOnly is a different key from SyncDataOnly.
            String strDisableSyncDataOnly="";
            if(chkDisableSyncDataOnly.isChecked())
                strDisableSyncDataOnly="1";
            else
                strDisableSyncDataOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableSyncDataOnly + "' where Entry='DisableSyncDataOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableSyncDataOnly', '" + strDisableSyncDataOnly + "')");
            }


            //DisableSyncFullSync
            CheckBox chkDisableSyncFullSync=(CheckBox)findViewById(R.id.chkDisableSyncFullSync);
            // DisableSyncFullSync is saved as "1" or "0".
            String strDisableSyncFullSync="";
            if(chkDisableSyncFullSync.isChecked())
                strDisableSyncFullSync="1";
            else
                strDisableSyncFullSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableSyncFullSync + "' where Entry='DisableSyncFullSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableSyncFullSync', '" + strDisableSyncFullSync + "')");
            }


            //DisableSyncResyncPrevDay
            CheckBox chkDisableSyncResyncPrevDay=(CheckBox)findViewById(R.id.chkDisableSyncResyncPrevDay);
            // DisableSyncResyncPrevDay is saved as "1" or "0".
            String strDisableSyncResyncPrevDay="";
            if(chkDisableSyncResyncPrevDay.isChecked())
                strDisableSyncResyncPrevDay="1";
            else
                strDisableSyncResyncPrevDay="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableSyncResyncPrevDay + "' where Entry='DisableSyncResyncPrevDay'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableSyncResyncPrevDay', '" + strDisableSyncResyncPrevDay + "')");
            }



            //UseGoogleScanner
            CheckBox chkUseGoogleScanner=(CheckBox)findViewById(R.id.chkUseGoogleScanner);
            // The key matches the checkbox id without its chk prefix. The value is "1" or "0".
            String strUseGoogleScanner="";
            if(chkUseGoogleScanner.isChecked())
                strUseGoogleScanner="1";
            else
                strUseGoogleScanner="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUseGoogleScanner + "' where Entry='UseGoogleScanner'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseGoogleScanner', '" + strUseGoogleScanner + "')");
            }


            //DisableWorkOrderKeypad
            CheckBox chkDisableWorkOrderKeypad=(CheckBox)findViewById(R.id.chkDisableWorkOrderKeypad);
            // DisableWorkOrderKeypad is saved as "1" or "0".
            String strDisableWorkOrderKeypad="";
            if(chkDisableWorkOrderKeypad.isChecked())
                strDisableWorkOrderKeypad="1";
            else
                strDisableWorkOrderKeypad="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableWorkOrderKeypad + "' where Entry='DisableWorkOrderKeypad'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableWorkOrderKeypad', '" + strDisableWorkOrderKeypad + "')");
            }

            //HideMoveWorkOrderEmployees
            CheckBox chkHideMoveWorkOrderEmployees=(CheckBox)findViewById(R.id.chkHideMoveWorkOrderEmployees);
            // HideMoveWorkOrderEmployees is saved as "1" or "0".
            String strHideMoveWorkOrderEmployees="";
            if(chkHideMoveWorkOrderEmployees.isChecked())
                strHideMoveWorkOrderEmployees="1";
            else
                strHideMoveWorkOrderEmployees="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strHideMoveWorkOrderEmployees + "' where Entry='HideMoveWorkOrderEmployees'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('HideMoveWorkOrderEmployees', '" + strHideMoveWorkOrderEmployees + "')");
            }



            //DefaultMaxCount
            EditText txtDefaultMaxCount=(EditText)findViewById(R.id.txtDefaultMaxCount);
            // Trimmed before saving, unlike MaxProductLimit, so " 10 " becomes "10".
            String strDefaultMaxCount=txtDefaultMaxCount.getText().toString().trim();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DefaultMaxCount'", new Object[]{strDefaultMaxCount});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultMaxCount', ?)", new Object[]{strDefaultMaxCount});
            }

            //UploadDBWhenFullSync
            CheckBox chkUploadDBWhenFullSync=(CheckBox)findViewById(R.id.chkUploadDBWhenFullSync);
            // UploadDBWhenFullSync is saved as "1" or "0".
            String strUploadDBWhenFullSync="";
            if(chkUploadDBWhenFullSync.isChecked())
                strUploadDBWhenFullSync="1";
            else
                strUploadDBWhenFullSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUploadDBWhenFullSync + "' where Entry='UploadDBWhenFullSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UploadDBWhenFullSync', '" + strUploadDBWhenFullSync + "')");
            }


            //HideTotalInCountScreen
            CheckBox chkHideTotalInCountScreen=(CheckBox)findViewById(R.id.chkHideTotalInCountScreen);
            // HideTotalInCountScreen is saved as "1" or "0".
            String strHideTotalInCountScreen="";
            if(chkHideTotalInCountScreen.isChecked())
                strHideTotalInCountScreen="1";
            else
                strHideTotalInCountScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strHideTotalInCountScreen + "' where Entry='HideTotalInCountScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('HideTotalInCountScreen', '" + strHideTotalInCountScreen + "')");
            }

            //LockedToRegisterScreen
            CheckBox chkLockedToRegisterScreen=(CheckBox)findViewById(R.id.chkLockedToRegisterScreen);
            // LockedToRegisterScreen is saved independently of LockedToCount.
            String strLockedToRegisterScreen="";
            if(chkLockedToRegisterScreen.isChecked())
                strLockedToRegisterScreen="1";
            else
                strLockedToRegisterScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLockedToRegisterScreen + "' where Entry='LockedToRegisterScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LockedToRegisterScreen', '" + strLockedToRegisterScreen + "')");
            }

            //JobOverrideInTimeClock
            CheckBox chkJobOverrideInTimeClock=(CheckBox)findViewById(R.id.chkJobOverrideInTimeClock);
            // JobOverrideInTimeClock is saved as "1" or "0".
            String strJobOverrideInTimeClock="";
            if(chkJobOverrideInTimeClock.isChecked())
                strJobOverrideInTimeClock="1";
            else
                strJobOverrideInTimeClock="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strJobOverrideInTimeClock + "' where Entry='JobOverrideInTimeClock'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('JobOverrideInTimeClock', '" + strJobOverrideInTimeClock + "')");
            }

            //HideEmployeeInAdminScreen
            CheckBox chkHideEmployeeInAdminScreen=(CheckBox)findViewById(R.id.chkHideEmployeeInAdminScreen);
            // HideEmployeeInAdminScreen is saved as "1" or "0".
            String strHideEmployeeInAdminScreen="";
            if(chkHideEmployeeInAdminScreen.isChecked())
                strHideEmployeeInAdminScreen="1";
            else
                strHideEmployeeInAdminScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strHideEmployeeInAdminScreen + "' where Entry='HideEmployeeInAdminScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('HideEmployeeInAdminScreen', '" + strHideEmployeeInAdminScreen + "')");
            }

            //UseActiveProfileInCountScreen
            CheckBox chkUseActiveProfileInCountScreen=(CheckBox)findViewById(R.id.chkUseActiveProfileInCountScreen);
            // UseActiveProfileInCountScreen is saved as "1" or "0".
            String strUseActiveProfileInCountScreen="";
            if(chkUseActiveProfileInCountScreen.isChecked())
                strUseActiveProfileInCountScreen="1";
            else
                strUseActiveProfileInCountScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUseActiveProfileInCountScreen + "' where Entry='UseActiveProfileInCountScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseActiveProfileInCountScreen', '" + strUseActiveProfileInCountScreen + "')");
            }

            //DisableRunningTotalOnReceipt
            CheckBox chkDisableRunningTotalOnReceipt=(CheckBox)findViewById(R.id.chkDisableRunningTotalOnReceipt);
            // DisableRunningTotalOnReceipt is separate from the Speech running-total choice above.
            String strDisableRunningTotalOnReceipt="";
            if(chkDisableRunningTotalOnReceipt.isChecked())
                strDisableRunningTotalOnReceipt="1";
            else
                strDisableRunningTotalOnReceipt="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableRunningTotalOnReceipt + "' where Entry='DisableRunningTotalOnReceipt'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableRunningTotalOnReceipt', '" + strDisableRunningTotalOnReceipt + "')");
            }

            //ProfileInfoInGroupCount
            CheckBox chkProfileInfoInGroupCount=(CheckBox)findViewById(R.id.chkProfileInfoInGroupCount);
            // ProfileInfoInGroupCount is saved as "1" or "0".
            String strProfileInfoInGroupCount="";
            if(chkProfileInfoInGroupCount.isChecked())
                strProfileInfoInGroupCount="1";
            else
                strProfileInfoInGroupCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strProfileInfoInGroupCount + "' where Entry='ProfileInfoInGroupCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileInfoInGroupCount', '" + strProfileInfoInGroupCount + "')");
            }

            //DisableKeylistOnFullSync
            CheckBox chkDisableKeylistOnFullSync=(CheckBox)findViewById(R.id.chkDisableKeylistOnFullSync);
            // DisableKeylistOnFullSync is saved as "1" or "0".
            String strDisableKeylistOnFullSync="";
            if(chkDisableKeylistOnFullSync.isChecked())
                strDisableKeylistOnFullSync="1";
            else
                strDisableKeylistOnFullSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableKeylistOnFullSync + "' where Entry='DisableKeylistOnFullSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableKeylistOnFullSync', '" + strDisableKeylistOnFullSync + "')");
            }

            //UseFrontCamera
            CheckBox chkUseFrontCamera=(CheckBox)findViewById(R.id.chkUseFrontCamera);
            // UseFrontCamera is saved as "1" or "0".
            String strUseFrontCamera="";
            if(chkUseFrontCamera.isChecked())
                strUseFrontCamera="1";
            else
                strUseFrontCamera="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUseFrontCamera + "' where Entry='UseFrontCamera'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseFrontCamera', '" + strUseFrontCamera + "')");
            }

            //NFCOnly
            CheckBox chkNFCOnly=(CheckBox)findViewById(R.id.chkNFCOnly);
            // NFCOnly is saved as "1" or "0".
            String strNFCOnly="";
            if(chkNFCOnly.isChecked())
                strNFCOnly="1";
            else
                strNFCOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NFCOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strNFCOnly + "' where Entry='NFCOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('NFCOnly', '" + strNFCOnly + "')");
            }

            //KeepCameraActive
            CheckBox chkKeepCameraActive=(CheckBox)findViewById(R.id.chkKeepCameraActive);
            // KeepCameraActive is saved as "1" or "0".
            String strKeepCameraActive="";
            if(chkKeepCameraActive.isChecked())
                strKeepCameraActive="1";
            else
                strKeepCameraActive="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strKeepCameraActive + "' where Entry='KeepCameraActive'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('KeepCameraActive', '" + strKeepCameraActive + "')");
            }

            //SingleDeduct
            CheckBox chkSingleDeduct=(CheckBox)findViewById(R.id.chkSingleDeduct);
            // SingleDeduct, SingleDeductLunch and SingleDeductBreak are three independent keys;
            // setParameter does not reconcile them.
            String strSingleDeduct="";
            if(chkSingleDeduct.isChecked())
                strSingleDeduct="1";
            else
                strSingleDeduct="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSingleDeduct + "' where Entry='SingleDeduct'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SingleDeduct', '" + strSingleDeduct + "')");
            }

            //AdministrativeOption
            CheckBox chkAdministrativeOption=(CheckBox)findViewById(R.id.chkAdministrativeOption);
            // AdministrativeOption is saved as "1" or "0".
            String strAdministrativeOption="";
            if(chkAdministrativeOption.isChecked())
                strAdministrativeOption="1";
            else
                strAdministrativeOption="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAdministrativeOption + "' where Entry='AdministrativeOption'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AdministrativeOption', '" + strAdministrativeOption + "')");
            }

            //AdminSpeech
            CheckBox chkAdminSpeech=(CheckBox)findViewById(R.id.chkAdminSpeech);
            // AdminSpeech is a flag, apart from the Speech entry, which holds "0" to "2".
            String strAdminSpeech="";
            if(chkAdminSpeech.isChecked())
                strAdminSpeech="1";
            else
                strAdminSpeech="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAdminSpeech + "' where Entry='AdminSpeech'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AdminSpeech', '" + strAdminSpeech + "')");
            }

            //MultiSingleLunch
            CheckBox chkMultiSingleLunch=(CheckBox)findViewById(R.id.chkMultiSingleLunch);
            // MultiSingleLunch and MultiSingleBreak are saved separately.
            String strMultiSingleLunch="";
            if(chkMultiSingleLunch.isChecked())
                strMultiSingleLunch="1";
            else
                strMultiSingleLunch="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMultiSingleLunch + "' where Entry='MultiSingleLunch'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MultiSingleLunch', '" + strMultiSingleLunch + "')");
            }

            //MultiSingleBreak
            CheckBox chkMultiSingleBreak=(CheckBox)findViewById(R.id.chkMultiSingleBreak);
            // MultiSingleBreak is saved as "1" or "0".
            String strMultiSingleBreak="";
            if(chkMultiSingleBreak.isChecked())
                strMultiSingleBreak="1";
            else
                strMultiSingleBreak="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMultiSingleBreak + "' where Entry='MultiSingleBreak'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MultiSingleBreak', '" + strMultiSingleBreak + "')");
            }

            //PrintOnCommand
            CheckBox chkPrintOnCommand=(CheckBox)findViewById(R.id.chkPrintOnCommand);
            // PrintOnCommand is saved as "1" or "0".
            String strPrintOnCommand="";
            if(chkPrintOnCommand.isChecked())
                strPrintOnCommand="1";
            else
                strPrintOnCommand="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strPrintOnCommand + "' where Entry='PrintOnCommand'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('PrintOnCommand', '" + strPrintOnCommand + "')");
            }

            //AddTimeInGroupCount
            CheckBox chkAddTimeInGroupCount=(CheckBox)findViewById(R.id.chkAddTimeInGroupCount);
            // AddTimeInGroupCount is saved as "1" or "0".
            String strAddTimeInGroupCount="";
            if(chkAddTimeInGroupCount.isChecked())
                strAddTimeInGroupCount="1";
            else
                strAddTimeInGroupCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAddTimeInGroupCount + "' where Entry='AddTimeInGroupCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AddTimeInGroupCount', '" + strAddTimeInGroupCount + "')");
            }

            //DefaultCollectDataScreen
            CheckBox chkDefaultCollectDataScreen=(CheckBox)findViewById(R.id.chkDefaultCollectDataScreen);
            // DefaultCollectDataScreen is saved as "1" or "0".
            String strDefaultCollectDataScreen="";
            if(chkDefaultCollectDataScreen.isChecked())
                strDefaultCollectDataScreen="1";
            else
                strDefaultCollectDataScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDefaultCollectDataScreen + "' where Entry='DefaultCollectDataScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultCollectDataScreen', '" + strDefaultCollectDataScreen + "')");
            }

            //8and7DigitBarcode
            CheckBox chk8and7DigitBarcode=(CheckBox)findViewById(R.id.chk8and7DigitBarcode);
            // The key begins with a digit. That is valid here because it appears only inside
            // quotes as a string value, not as a column name.
            String str8and7DigitBarcode="";
            if(chk8and7DigitBarcode.isChecked())
                str8and7DigitBarcode="1";
            else
                str8and7DigitBarcode="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + str8and7DigitBarcode + "' where Entry='8and7DigitBarcode'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('8and7DigitBarcode', '" + str8and7DigitBarcode + "')");
            }

            //ChangeActiveProfileWithMove
            CheckBox chkChangeActiveProfileWithMove=(CheckBox)findViewById(R.id.chkChangeActiveProfileWithMove);
            // ChangeActiveProfileWithMove is saved as "1" or "0".
            String strChangeActiveProfileWithMove="";
            if(chkChangeActiveProfileWithMove.isChecked())
                strChangeActiveProfileWithMove="1";
            else
                strChangeActiveProfileWithMove="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strChangeActiveProfileWithMove + "' where Entry='ChangeActiveProfileWithMove'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ChangeActiveProfileWithMove', '" + strChangeActiveProfileWithMove + "')");
            }

            //ProfileLockedForCountScreen
            CheckBox chkProfileLockedForCountScreen=(CheckBox)findViewById(R.id.chkProfileLockedForCountScreen);
            // ProfileLockedForCountScreen is saved as "1" or "0".
            String strProfileLockedForCountScreen="";
            if(chkProfileLockedForCountScreen.isChecked())
                strProfileLockedForCountScreen="1";
            else
                strProfileLockedForCountScreen="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strProfileLockedForCountScreen + "' where Entry='ProfileLockedForCountScreen'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ProfileLockedForCountScreen', '" + strProfileLockedForCountScreen + "')");
            }



            //DTDatabase
            EditText txtDTDatabaseName=(EditText)findViewById(R.id.txtDTDatabaseName);
            // The stored key is DTDatabaseName, not the DTDatabase of the heading. The text is
            // saved untrimmed.
            String strDTDatabaseName=txtDTDatabaseName.getText().toString();
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value=? where Entry='DTDatabaseName'", new Object[]{strDTDatabaseName});
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DTDatabaseName', ?)", new Object[]{strDTDatabaseName});
            }

            //NextRow
            CheckBox chkNextRow=(CheckBox)findViewById(R.id.chkNextRow);
            // NextRow is saved as "1" or "0".
            String strNextRow="";
            if(chkNextRow.isChecked())
                strNextRow="1";
            else
                strNextRow="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NextRow'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strNextRow + "' where Entry='NextRow'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('NextRow', '" + strNextRow + "')");
            }

            //PalletQR
            CheckBox chkPalletQR=(CheckBox)findViewById(R.id.chkPalletQR);
            // PalletQR and FinalPalletScan are separate keys.
            String strPalletQR="";
            if(chkPalletQR.isChecked())
                strPalletQR="1";
            else
                strPalletQR="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PalletQR'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strPalletQR + "' where Entry='PalletQR'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('PalletQR', '" + strPalletQR + "')");
            }

            //SingleDeductLunch
            CheckBox chkSingleDeductLunch=(CheckBox)findViewById(R.id.chkSingleDeductLunch);
            // SingleDeductLunch is saved independently of SingleDeduct.
            String strSingleDeductLunch="";
            if(chkSingleDeductLunch.isChecked())
                strSingleDeductLunch="1";
            else
                strSingleDeductLunch="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSingleDeductLunch + "' where Entry='SingleDeductLunch'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SingleDeductLunch', '" + strSingleDeductLunch + "')");
            }

            //SingleDeductBreak
            CheckBox chkSingleDeductBreak=(CheckBox)findViewById(R.id.chkSingleDeductBreak);
            // SingleDeductBreak is saved independently of SingleDeduct.
            String strSingleDeductBreak="";
            if(chkSingleDeductBreak.isChecked())
                strSingleDeductBreak="1";
            else
                strSingleDeductBreak="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSingleDeductBreak + "' where Entry='SingleDeductBreak'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SingleDeductBreak', '" + strSingleDeductBreak + "')");
            }


            //SyncSignature
            CheckBox chkSyncSignature=(CheckBox)findViewById(R.id.chkSyncSignature);
            // SyncSignature is saved as "1" or "0".
            String strSyncSignature="";
            if(chkSyncSignature.isChecked())
                strSyncSignature="1";
            else
                strSyncSignature="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncSignature'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSyncSignature + "' where Entry='SyncSignature'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SyncSignature', '" + strSyncSignature + "')");
            }

            //ScaleMultiCredit
            CheckBox chkScaleMultiCredit=(CheckBox)findViewById(R.id.chkScaleMultiCredit);
            // ScaleMultiCredit is saved as "1" or "0".
            String strScaleMultiCredit="";
            if(chkScaleMultiCredit.isChecked())
                strScaleMultiCredit="1";
            else
                strScaleMultiCredit="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strScaleMultiCredit + "' where Entry='ScaleMultiCredit'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ScaleMultiCredit', '" + strScaleMultiCredit + "')");
            }

            //LiveDataReport
            CheckBox chkLiveDataReport=(CheckBox)findViewById(R.id.chkLiveDataReport);
            // LiveDataReport and UploadLaterForLiveData are separate keys.
            String strLiveDataReport="";
            if(chkLiveDataReport.isChecked())
                strLiveDataReport="1";
            else
                strLiveDataReport="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLiveDataReport + "' where Entry='LiveDataReport'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LiveDataReport', '" + strLiveDataReport + "')");
            }

            //DisableButtonSinglePass
            CheckBox chkDisableButtonSinglePass=(CheckBox)findViewById(R.id.chkDisableButtonSinglePass);
            // DisableButtonSinglePass is saved as "1" or "0".
            String strDisableButtonSinglePass="";
            if(chkDisableButtonSinglePass.isChecked())
                strDisableButtonSinglePass="1";
            else
                strDisableButtonSinglePass="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableButtonSinglePass + "' where Entry='DisableButtonSinglePass'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableButtonSinglePass', '" + strDisableButtonSinglePass + "')");
            }

            //DontCheckSync
            CheckBox chkDontCheckSync=(CheckBox)findViewById(R.id.chkDontCheckSync);
            // DontCheckSync is saved as "1" or "0".
            String strDontCheckSync="";
            if(chkDontCheckSync.isChecked())
                strDontCheckSync="1";
            else
                strDontCheckSync="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDontCheckSync + "' where Entry='DontCheckSync'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DontCheckSync', '" + strDontCheckSync + "')");
            }

            //FinalPalletScan
            CheckBox chkFinalPalletScan=(CheckBox)findViewById(R.id.chkFinalPalletScan);
            // FinalPalletScan is saved as "1" or "0".
            String strFinalPalletScan="";
            if(chkFinalPalletScan.isChecked())
                strFinalPalletScan="1";
            else
                strFinalPalletScan="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strFinalPalletScan + "' where Entry='FinalPalletScan'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('FinalPalletScan', '" + strFinalPalletScan + "')");
            }

            //UseIntegratedVoice
            CheckBox chkUseIntegratedVoice=(CheckBox)findViewById(R.id.chkUseIntegratedVoice);
            // UseIntegratedVoice is saved as "1" or "0".
            String strUseIntegratedVoice="";
            if(chkUseIntegratedVoice.isChecked())
                strUseIntegratedVoice="1";
            else
                strUseIntegratedVoice="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUseIntegratedVoice + "' where Entry='UseIntegratedVoice'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseIntegratedVoice', '" + strUseIntegratedVoice + "')");
            }

            //SyncV2
            CheckBox chkSyncV2=(CheckBox)findViewById(R.id.chkSyncV2);
            // SyncV2 is saved as "1" or "0".
            String strSyncV2="";
            if(chkSyncV2.isChecked())
                strSyncV2="1";
            else
                strSyncV2="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncV2'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSyncV2 + "' where Entry='SyncV2'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SyncV2', '" + strSyncV2 + "')");
            }

            //AutoLoginSingleUser
            CheckBox chkAutoLoginSingleUser=(CheckBox)findViewById(R.id.chkAutoLoginSingleUser);
            // AutoLoginSingleUser is saved as "1" or "0".
            String strAutoLoginSingleUser="";
            if(chkAutoLoginSingleUser.isChecked())
                strAutoLoginSingleUser="1";
            else
                strAutoLoginSingleUser="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAutoLoginSingleUser + "' where Entry='AutoLoginSingleUser'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AutoLoginSingleUser', '" + strAutoLoginSingleUser + "')");
            }

            //DisableProfileRecallProfile
            CheckBox chkDisableProfileRecallProfile=(CheckBox)findViewById(R.id.chkDisableProfileRecallProfile);
            // DisableProfileRecallProfile is saved as "1" or "0".
            String strDisableProfileRecallProfile="";
            if(chkDisableProfileRecallProfile.isChecked())
                strDisableProfileRecallProfile="1";
            else
                strDisableProfileRecallProfile="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableProfileRecallProfile + "' where Entry='DisableProfileRecallProfile'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableProfileRecallProfile', '" + strDisableProfileRecallProfile + "')");
            }

            //MultiPackNoLogin
            CheckBox chkMultiPackNoLogin=(CheckBox)findViewById(R.id.chkMultiPackNoLogin);
            // MultiPackNoLogin is saved as "1" or "0".
            String strMultiPackNoLogin="";
            if(chkMultiPackNoLogin.isChecked())
                strMultiPackNoLogin="1";
            else
                strMultiPackNoLogin="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMultiPackNoLogin + "' where Entry='MultiPackNoLogin'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MultiPackNoLogin', '" + strMultiPackNoLogin + "')");
            }


            //StrictProductLimit
            CheckBox chkStrictProductLimit=(CheckBox)findViewById(R.id.chkStrictProductLimit);
            // StrictProductLimit is a flag. The limit itself is the MaxProductLimit text entry.
            String strStrictProductLimit="";
            if(chkStrictProductLimit.isChecked())
                strStrictProductLimit="1";
            else
                strStrictProductLimit="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strStrictProductLimit + "' where Entry='StrictProductLimit'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('StrictProductLimit', '" + strStrictProductLimit + "')");
            }


            //PackFilter
            CheckBox chkPackFilter=(CheckBox)findViewById(R.id.chkPackFilter);
            // PackFilter is saved as "1" or "0".
            String strPackFilter="";
            if(chkPackFilter.isChecked())
                strPackFilter="1";
            else
                strPackFilter="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PackFilter'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strPackFilter + "' where Entry='PackFilter'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('PackFilter', '" + strPackFilter + "')");
            }

            //ClamshellTracker
            CheckBox chkClamshellTracker=(CheckBox)findViewById(R.id.chkClamshellTracker);
            // ClamshellTracker is saved as "1" or "0".
            String strClamshellTracker="";
            if(chkClamshellTracker.isChecked())
                strClamshellTracker="1";
            else
                strClamshellTracker="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strClamshellTracker + "' where Entry='ClamshellTracker'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ClamshellTracker', '" + strClamshellTracker + "')");
            }

            //SingleRun
            CheckBox chkSingleRun=(CheckBox)findViewById(R.id.chkSingleRun);
            // SingleRun is saved as "1" or "0".
            String strSingleRun="";
            if(chkSingleRun.isChecked())
                strSingleRun="1";
            else
                strSingleRun="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleRun'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSingleRun + "' where Entry='SingleRun'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SingleRun', '" + strSingleRun + "')");
            }


            //TurnOffSgltag
            CheckBox chkTurnOffSgltag=(CheckBox)findViewById(R.id.chkTurnOffSgltag);
            // The key keeps the id's spelling, TurnOffSgltag, exactly.
            String strTurnOffSgltag="";
            if(chkTurnOffSgltag.isChecked())
                strTurnOffSgltag="1";
            else
                strTurnOffSgltag="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strTurnOffSgltag + "' where Entry='TurnOffSgltag'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('TurnOffSgltag', '" + strTurnOffSgltag + "')");
            }

            //MoveEmployeeProfileOnly
            CheckBox chkMoveEmployeeProfileOnly=(CheckBox)findViewById(R.id.chkMoveEmployeeProfileOnly);
            // MoveEmployeeProfileOnly, MoveEmployeeProfileOnlyWithCombo and
            // DisableMoveEmployeeProfileWithCombo are three independent keys.
            String strMoveEmployeeProfileOnly="";
            if(chkMoveEmployeeProfileOnly.isChecked())
                strMoveEmployeeProfileOnly="1";
            else
                strMoveEmployeeProfileOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMoveEmployeeProfileOnly + "' where Entry='MoveEmployeeProfileOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnly', '" + strMoveEmployeeProfileOnly + "')");
            }



            //UnderReview
            CheckBox chkUnderReview=(CheckBox)findViewById(R.id.chkUnderReview);
            // UnderReview is saved as "1" or "0".
            String strUnderReview="";
            if(chkUnderReview.isChecked())
                strUnderReview="1";
            else
                strUnderReview="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UnderReview'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUnderReview + "' where Entry='UnderReview'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UnderReview', '" + strUnderReview + "')");
            }

            //LostPhone
            CheckBox chkLostPhone=(CheckBox)findViewById(R.id.chkLostPhone);
            // LostPhone is saved as "1" or "0".
            String strLostPhone="";
            if(chkLostPhone.isChecked())
                strLostPhone="1";
            else
                strLostPhone="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LostPhone'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLostPhone + "' where Entry='LostPhone'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LostPhone', '" + strLostPhone + "')");
            }

            //IgnoreProfileForEmpTotal
            CheckBox chkIgnoreProfileForEmpTotal = (CheckBox)findViewById(R.id.chkIgnoreProfileForEmpTotal);
            // IgnoreProfileForEmpTotal is saved as "1" or "0".
            String strIgnoreProfileForEmpTotal="";
            if(chkIgnoreProfileForEmpTotal.isChecked())
                strIgnoreProfileForEmpTotal="1";
            else
                strIgnoreProfileForEmpTotal="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strIgnoreProfileForEmpTotal + "' where Entry='IgnoreProfileForEmpTotal'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('IgnoreProfileForEmpTotal', '" + strIgnoreProfileForEmpTotal + "')");
            }




            //KeypadNumericOnly
            CheckBox chkKeypadNumericOnly = (CheckBox)findViewById(R.id.chkKeypadNumericOnly);
            // KeypadNumericOnly is saved as "1" or "0".
            String strKeypadNumericOnly="";
            if(chkKeypadNumericOnly.isChecked())
                strKeypadNumericOnly="1";
            else
                strKeypadNumericOnly="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strKeypadNumericOnly + "' where Entry='KeypadNumericOnly'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('KeypadNumericOnly', '" + strKeypadNumericOnly + "')");
            }


            //MoveEmployeeProfileOnlyWithCombo
            CheckBox chkMoveEmployeeProfileOnlyWithCombo=(CheckBox)findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);
            // This key is saved even when MoveEmployeeProfileOnly is unchecked.
            String strMoveEmployeeProfileOnlyWithCombo="";
            if(chkMoveEmployeeProfileOnlyWithCombo.isChecked())
                strMoveEmployeeProfileOnlyWithCombo="1";
            else
                strMoveEmployeeProfileOnlyWithCombo="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMoveEmployeeProfileOnlyWithCombo + "' where Entry='MoveEmployeeProfileOnlyWithCombo'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnlyWithCombo', '" + strMoveEmployeeProfileOnlyWithCombo + "')");
            }


            //DoublePrintQRCode
            CheckBox chkDoublePrintQRCode=(CheckBox)findViewById(R.id.chkDoublePrintQRCode);
            // DoublePrintQRCode is saved as "1" or "0".
            String strDoublePrintQRCode="";
            if(chkDoublePrintQRCode.isChecked())
                strDoublePrintQRCode="1";
            else
                strDoublePrintQRCode="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDoublePrintQRCode + "' where Entry='DoublePrintQRCode'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DoublePrintQRCode', '" + strDoublePrintQRCode + "')");
            }

            //UploadLaterForLiveData
            CheckBox chkUploadLaterForLiveData=(CheckBox)findViewById(R.id.chkUploadLaterForLiveData);
            // UploadLaterForLiveData is saved independently of LiveDataReport.
            String strUploadLaterForLiveData="";
            if(chkUploadLaterForLiveData.isChecked())
                strUploadLaterForLiveData="1";
            else
                strUploadLaterForLiveData="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strUploadLaterForLiveData + "' where Entry='UploadLaterForLiveData'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UploadLaterForLiveData', '" + strUploadLaterForLiveData + "')");
            }

            //RS51
            CheckBox chkRS51=(CheckBox)findViewById(R.id.chkRS51);
            // The key matches the checkbox id without its chk prefix. The value is "1" or "0".
            String strRS51="";
            if(chkRS51.isChecked())
                strRS51="1";
            else
                strRS51="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='RS51'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strRS51 + "' where Entry='RS51'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('RS51', '" + strRS51 + "')");
            }

            //MoveEmployeeWithCombo
            CheckBox chkMoveEmployeeWithCombo=(CheckBox)findViewById(R.id.chkMoveEmployeeWithCombo);
            // MoveEmployeeWithCombo is separate from the MoveEmployeeProfileOnly keys.
            String strMoveEmployeeWithCombo="";
            if(chkMoveEmployeeWithCombo.isChecked())
                strMoveEmployeeWithCombo="1";
            else
                strMoveEmployeeWithCombo="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strMoveEmployeeWithCombo + "' where Entry='MoveEmployeeWithCombo'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeWithCombo', '" + strMoveEmployeeWithCombo + "')");
            }

            //DisableMoveEmployeeProfileWithCombo
            CheckBox chkDisableMoveEmployeeProfileWithCombo=(CheckBox)findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);
            // This key may be "1" together with MoveEmployeeProfileOnlyWithCombo; nothing here
            // rules that out.
            String strDisableMoveEmployeeProfileWithCombo="";
            if(chkDisableMoveEmployeeProfileWithCombo.isChecked())
                strDisableMoveEmployeeProfileWithCombo="1";
            else
                strDisableMoveEmployeeProfileWithCombo="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDisableMoveEmployeeProfileWithCombo + "' where Entry='DisableMoveEmployeeProfileWithCombo'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DisableMoveEmployeeProfileWithCombo', '" + strDisableMoveEmployeeProfileWithCombo + "')");
            }

            //DontRevertDefaultCount
            CheckBox chkDontRevertDefaultCount=(CheckBox)findViewById(R.id.chkDontRevertDefaultCount);
            // DontRevertDefaultCount is saved as "1" or "0".
            String strDontRevertDefaultCount="";
            if(chkDontRevertDefaultCount.isChecked())
                strDontRevertDefaultCount="1";
            else
                strDontRevertDefaultCount="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDontRevertDefaultCount + "' where Entry='DontRevertDefaultCount'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DontRevertDefaultCount', '" + strDontRevertDefaultCount + "')");
            }

            //LanguageManagement
            CheckBox chkLanguageManagement=(CheckBox)findViewById(R.id.chkLanguageManagement);
            // LanguageManagement is a flag, apart from DefaultLanguage, which holds "", "1" or
            // "2".
            String strLanguageManagement="";
            if(chkLanguageManagement.isChecked())
                strLanguageManagement="1";
            else
                strLanguageManagement="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strLanguageManagement + "' where Entry='LanguageManagement'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('LanguageManagement', '" + strLanguageManagement + "')");
            }

            //SpecialButtonAsCheck
            CheckBox chkSpecialButtonAsCheck=(CheckBox)findViewById(R.id.chkSpecialButtonAsCheck);
            // SpecialButtonAsCheck is saved as "1" or "0".
            String strSpecialButtonAsCheck="";
            if(chkSpecialButtonAsCheck.isChecked())
                strSpecialButtonAsCheck="1";
            else
                strSpecialButtonAsCheck="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strSpecialButtonAsCheck + "' where Entry='SpecialButtonAsCheck'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('SpecialButtonAsCheck', '" + strSpecialButtonAsCheck + "')");
            }

            //AdminButtonAsCheck
            CheckBox chkAdminButtonAsCheck=(CheckBox)findViewById(R.id.chkAdminButtonAsCheck);
            // AdminButtonAsCheck is saved as "1" or "0".
            String strAdminButtonAsCheck="";
            if(chkAdminButtonAsCheck.isChecked())
                strAdminButtonAsCheck="1";
            else
                strAdminButtonAsCheck="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strAdminButtonAsCheck + "' where Entry='AdminButtonAsCheck'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('AdminButtonAsCheck', '" + strAdminButtonAsCheck + "')");
            }


            //DontUploadRawData
            CheckBox chkDontUploadRawData=(CheckBox)findViewById(R.id.chkDontUploadRawData);
            // DontUploadRawData is the last entry written, so any failure earlier in the method
            // leaves it unchanged.
            String strDontUploadRawData="";
            if(chkDontUploadRawData.isChecked())
                strDontUploadRawData="1";
            else
                strDontUploadRawData="0";
            commandScanCursor = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'", null);
            boolRecord = (commandScanCursor != null && commandScanCursor.getCount() > 0);
            if (boolRecord == true)
            {
                db.execSQL("update OPTIONS set Value='" + strDontUploadRawData + "' where Entry='DontUploadRawData'");
            }
            else
            {
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DontUploadRawData', '" + strDontUploadRawData + "')");
            }
            closeCursorsAndDatabase(listCursors, db);

        }catch(Exception exp)
        {
            // Every failure ends up here: a missing view, a missing OPTIONS table, or a failed
            // statement. The exception text is shown in a long toast and the method returns
            // normally, so a caller cannot tell a partial save from a full one.
            String strError=exp.toString();
            Toast.makeText(SetupCustomer.this,strError,Toast.LENGTH_LONG).show();

        }
    }

    // ---- from SetupCustomer.5.java ----
    // Customer setup activity. StartDB creates the application's folder and SQLite database,
    // makes any missing tables and columns, seeds default rows, and then scans the database
    // file so it becomes visible.


    /**
     * Every step here can be rerun on an existing database. Tables use "if not exists", added
     * columns sit in their own try blocks, and default rows are inserted only when missing, so
     * rows already present are never overwritten.
     */
    private void StartDB(){
        try{
            // The folder is made only when this fixed location exists. If it does not, nothing is
            // created and the database open below is still attempted.
            File obFile = new File(ONBOARDLOCATION);
            if(obFile.exists()){
                File f1 = new File(ONBOARDLOCATION + DBPath);
                f1.mkdirs();

            }
        }
        catch (Exception e){
            // A failure while making the folder is ignored, and setup carries on to the database.
            e.getMessage();
        }
        SQLiteDatabase db;
        try{
            // With a storage root of /storage/sdcard0, this gives
            // /storage/sdcard0/ADSBelroBex/ADSBelroBexDB. openOrCreateDatabase needs the
            // ADSBelroBex folder to exist already.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/"+ DBPath + DBFILE;
            db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.CREATE_IF_NECESSARY,null);
            db.execSQL("create table if not exists BADGES (BadgeID TEXT, Type1 TEXT, Type2 TEXT, ButtonID, Description TEXT, Misc TEXT)");
            db.execSQL("create table if not exists LEVELS (lvlOrder INT, lvlName TEXT)");
            db.execSQL("create table if not exists OPTIONS (Entry TEXT, Value TEXT)");
            db.execSQL("create table if not exists DATA (BadgeID TEXT, Count INT, WorkDate TEXT, StartTime TEXT, EndTime TEXT, ProfileID INT, ScanType INT, ScanTypeGroup INT, intMulti INT)");
            db.execSQL("create table if not exists PROFILES (BadgeID TEXT, JobID TEXT, LocationID TEXT, Profile1 TEXT, Profile2 TEXT, Profile3 TEXT)");
            db.execSQL("create table if not exists RAWDATA (ID INTEGER PRIMARY KEY,TimeStamp TEXT, Value TEXT, Sent INT) ");
            db.execSQL("create table if not exists SETUP (strSetupDefaultBadgeNo TEXT, intSetupIsGroup INT, intCountFirstBreak INT, intCountSecondBreak INT, intCountLunch INT, intCountCheckingTime INT, intCountUploadTime INT, strUseKeyList TEXT, strFileName TEXT, LimitTime TEXT) ");
            db.execSQL("create table if not exists DETAILS (BadgeID TEXT, Details TEXT)");
            db.execSQL("create table if not exists DATACOUNTS (strProfileID TEXT, strBadgeID TEXT, intCount double, dtmDate TEXT, strLevel1 TEXT, dtmTime TEXT, dtmDateTime TEXT)");
            db.execSQL("create table if not exists DATACOUNTSPROFILE (_id INTEGER PRIMARY KEY AUTOINCREMENT, strProfileID TEXT, strProductID TEXT, intCount double, dtmDate TEXT)");
            db.execSQL("create table if not exists MsCounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, strCounts TEXT)");
            db.execSQL("create table if not exists MAPPINGPROFILE (strProfile TEXT, strParent TEXT)");
            // The create statement already lists strDateTime2 and intUpload, so a new database
            // gets them here. The ALTERs below then fail as duplicate columns, and that failure is
            // swallowed.
            db.execSQL("create table if not exists DATALOGS (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, ProfileID TEXT, Count double, strDate TEXT, strDateTime TEXT, dtmDate TEXT, dtmTime TEXT, ScanType INT, strLogTeks TEXT, strDateTime2 TEXT, intUpload TEXT)");
            try{
                // Adds the column to a DATALOGS table made before it existed. Each ALTER must stay
                // in its own try block so one duplicate-column failure does not skip the next
                // ALTER.
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN strDateTime2 TEXT");
            } catch(Exception e){}
            try{
                db.execSQL("ALTER TABLE DATALOGS ADD COLUMN intUpload TEXT");
            } catch(Exception e){}
            db.execSQL("create table if not exists MsLocalUpdate (LastUpdate TEXT)");
            db.execSQL("create table if not exists DATADAILY (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, strDate TEXT, dtmDate TEXT, StartScan TEXT, EndScan TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT)");
            try{
                // The DATADAILY create statement has no strProfileID, so this ALTER adds it on new
                // and old databases alike.
                db.execSQL("ALTER TABLE DATADAILY ADD COLUMN strProfileID TEXT");
            } catch(Exception e){}
            db.execSQL("create table if not exists MsParam (strParam1 TEXT, strParam2 TEXT, strParam3 TEXT, strParam4 TEXT, strParam5 TEXT, strParam6 TEXT, strParam7 TEXT, strParam8 TEXT)");
            db.execSQL("create table if not exists MsEmployee (_id INTEGER PRIMARY KEY AUTOINCREMENT, BadgeID TEXT, EmployeeID TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, Status TEXT, ImageLocation TEXT, Desc1 TEXT, Desc2 TEXT, Desc3 TEXT, Desc4 TEXT, Desc5 TEXT)");
            db.execSQL("create table if not exists MultiPackCountTemp (_id INTEGER PRIMARY KEY AUTOINCREMENT, strPackID TEXT, strPack TEXT, intCount double)");
            db.execSQL("create table if not exists MsSequence (dtmDate TEXT, intSequence INTEGER)");
            db.execSQL("create table if not exists MsSetupCrew (BadgeID TEXT)");
            db.execSQL("create table if not exists MsSetupForeman (BadgeID TEXT)");

            db.execSQL("create table if not exists MsButton (DeductLunch TEXT, DeductBreak TEXT, SingleLogout TEXT, LogoutAll TEXT, StartBreak TEXT, EndBreak TEXT, StartLunch TEXT, EndLunch TEXT, GroupStartLunch TEXT, GroupEndLunch TEXT, GroupStartBreak TEXT, GroupEndBreak TEXT, Button1 TEXT, Button2 TEXT, Button3 TEXT, Button4 TEXT, Button5 TEXT, Button6 TEXT)");
            // Defaults are seeded only when the table has no rows at all, so settings saved
            // earlier survive a rerun.
            Cursor c = db.rawQuery("SELECT * FROM MsButton", null);
            boolean bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                // There are 18 columns and 18 values, and every flag starts as '1'. Keep the two
                // lists the same length when adding a button.
                db.execSQL("Insert into MsButton (DeductLunch, DeductBreak, SingleLogout, LogoutAll, StartBreak, EndBreak, StartLunch, EndLunch, GroupStartLunch, GroupEndLunch, GroupStartBreak, GroupEndBreak, Button1, Button2, Button3, Button4, Button5, Button6) VALUES ('1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1')");
            }

            db.execSQL("create table if not exists GPS (strProfileID TEXT, strBadgeID TEXT, strEmployeeName TEXT, strLatitude TEXT, strLongitude TEXT, strLocation TEXT, strCreatedDate TEXT, strType TEXT, intUpload INT)");

            db.execSQL("create table if not exists CustomButton (strBtn1Caption TEXT, strBtn1Key TEXT, bolBtn1Visibility TEXT, strBtn2Caption TEXT, strBtn2Key TEXT, bolBtn2Visibility TEXT, strBtn3Caption TEXT, strBtn3Key TEXT, bolBtn3Visibility TEXT, strBtn4Caption TEXT, strBtn4Key TEXT, bolBtn4Visibility TEXT)");
            c = db.rawQuery("SELECT * FROM CustomButton", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                // The four custom buttons start with empty captions and keys, and their visibility
                // is '0'.
                db.execSQL("Insert into CustomButton (strBtn1Caption, strBtn1Key, bolBtn1Visibility, strBtn2Caption, strBtn2Key, bolBtn2Visibility, strBtn3Caption, strBtn3Key, bolBtn3Visibility, strBtn4Caption, strBtn4Key, bolBtn4Visibility) VALUES ('', '', '0', '', '', '0', '', '', '0', '', '', '0')");
            }

            // Each OPTIONS entry is checked by its Entry name on its own. An entry that is already
            // present keeps its Value, and only missing entries get the default.
            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Folder'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Folder', 'ALEXTEST')");

            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Expired'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('Expired', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseKeyList'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseKeyList', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('CustomerNo', '')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', '0')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '1')");
            }

            c = db.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', '')");
            }

            c = db.rawQuery("SELECT * FROM MsLocalUpdate", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("DELETE FROM MsLocalUpdate");

                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());

                // The timestamp is built from a fixed digit pattern, which is why it can be placed
                // directly inside the quotes.
                db.execSQL("INSERT INTO MsLocalUpdate VALUES ('" + strOrderDateTime + "')");

            }

            c = db.rawQuery("SELECT * FROM MsSequence", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }

            if(bFound == false){
                db.execSQL("DELETE FROM MsSequence");
                // The sequence starts at 0 under today's date in the form yyyyMMdd, for example
                // 20240131.
                SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyyMMdd");
                String strOrderDateTime = sdfOrderDateTime.format(new Date());

                db.execSQL("INSERT INTO MsSequence VALUES ('" + strOrderDateTime + "',0)");
            }

            db.execSQL("create table if not exists MsTeam (_id INTEGER PRIMARY KEY AUTOINCREMENT, TeamID TEXT, TeamDescription TEXT, Status TEXT)");

            c = db.rawQuery("SELECT * FROM MsTeam", null);
            bFound = false;
            if(c != null){
                if(c.getCount()>0){
                    bFound = true;
                }
            }
            if(bFound == false){
                // Seeds 100 teams, "Team 1" to "Team 100". The ID and the description are the same
                // string, and Status is left null.
                for(int i = 1; i <101; i++) {
                    String strTeamID = "Team " + i;
                    db.execSQL("INSERT INTO MsTeam (TeamID, TeamDescription) VALUES ('" + strTeamID + "', '" + strTeamID + "')");
                }
            }

            db.execSQL("create table if not exists MsTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, dtmDate TEXT, TeamID TEXT, BadgeID TEXT, Status TEXT)");

            try{
                // The MsTeamDetail create statement has no ProfileID, so this adds it on every
                // database. A later run fails as a duplicate column, and that failure is ignored.
                db.execSQL("ALTER TABLE MsTeamDetail ADD COLUMN ProfileID TEXT");
            } catch(Exception e){}

            try{
                // Adds strTeamID to DATACOUNTS, which is created earlier without it. This
                // statement must stay after that create.
                db.execSQL("ALTER TABLE DATACOUNTS ADD COLUMN strTeamID TEXT");
            } catch(Exception e){}

            db.execSQL("create table if not exists DATACOUNTDETAILS (strTeamID TEXT, strProfileID TEXT, strBadgeID TEXT, strLevel1 TEXT, strFuture1 TEXT, intCount double, dtmDate TEXT, dtmTime TEXT, dtmDateTime TEXT)");

            db.execSQL("create table if not exists MsTempJson (_id INTEGER PRIMARY KEY AUTOINCREMENT, strTipe TEXT, strMessage TEXT, strStatus TEXT)");

            db.execSQL("create table if not exists MsTempTeamDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, strData TEXT, strStatus TEXT)");

            // The database is closed before the scan, so the file handed to the scanner has all
            // the writes above. The scan path has to match the one opened at the top.
            db.close();
            String[] strFList = {Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE};
            MediaScannerConnection.scanFile(getBaseContext(), strFList, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    System.out.println("SCAN COMPLETED: " + path);
                }
            });
            // This toast is reached only if every statement above succeeded.
            Toast.makeText(SetupCustomer.this, "Database has been re-create successfully", Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            // Any failure stops the remaining steps, and its message is shown instead. Tables and
            // rows created before the failure stay in place, because no transaction wraps these
            // statements.
            String Temp = e.getMessage();
            Toast.makeText(SetupCustomer.this, Temp, Toast.LENGTH_LONG).show();
        }
    }

    // ---- from SetupCustomer.6.java ----




    //======


    void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            // Children are deleted before their directory, because File.delete fails on a
            // directory that is not empty.
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    private void populateSpinner() {
        List<String> listProfiles = new ArrayList<String>();
        List<String> listPrinterList = new ArrayList<String>();
        //================================================================================
        Spinner spinnerViewProfile, spinnerViewLocation, spinnerViewTeam, spinnerViewRate,spinnerViewCrew, spinnerViewBin, spinnerViewOverwriteCount, spinnerViewProduct;
        spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
        spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
        spinnerViewTeam = (Spinner) findViewById(R.id.spinnerViewTeam);
        spinnerViewRate = (Spinner) findViewById(R.id.spinnerViewRate);
        spinnerViewCrew = (Spinner) findViewById(R.id.spinnerViewCrew);
        spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
        spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
        spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
        spinnerPrinterList = findViewById(R.id.spinnerPrinterList);
        //================================================================================
        try {
            // Every method opens the same file under external storage at
            // ADSBelroBex/ADSBelroBexDB, and closes its own connection when done.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            Cursor c;
            String strSql;
            //====================================================
            strSql="SELECT" +
                    " DISTINCT *" +
                    " FROM LEVELS" +
                    " ORDER BY lvlOrder";
            c = db.rawQuery(strSql, null);
            int intLevel = 0;
            if (c != null && c.moveToFirst()) {
                    // The blank first entry is added only when LEVELS has at least one row; an
                    // empty table or failed query leaves every profile spinner empty.
                    listProfiles.add("");
                do {
                    // Levels whose name contains "(" are skipped and do not advance the numbering,
                    // so LEVELS rows A, B(x), C become "1-A", "2-C".
                    if( !(c.getString(c.getColumnIndex("lvlName")).toString().contains("(") ) ) {
                        intLevel = intLevel + 1;
                        String strProfile = "";
                        strProfile = intLevel + "-" + c.getString(c.getColumnIndex("lvlName")).toString();
                        listProfiles.add(strProfile);
                    }
                } while (c.moveToNext());
            }
            // Holds the count of numbered levels only; it stays at its previous value if the query
            // throws before this line.
            intLevelProfile = intLevel;
            //====================================================
            db.close();
        } catch (Exception e) {
        }
        // Creating adapter for spinner is below with the adapter of "spinnerAdapter"
        //================================================================================
        List<String> listRateElement = new ArrayList<String>();
        spinnerHourlyRateELement = (Spinner) findViewById(R.id.spinnerHourlyRateELement);
        spinnerPieceRateELement = (Spinner) findViewById(R.id.spinnerPieceRateELement);
        // The list holds the strings "1" to "26". Both rate spinners share this single adapter.
        for (int i = 1; i <= 26; i++)
        {
            listRateElement.add("" + i);
        }
        ArrayAdapter<String> spinnerAdapterElement = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listRateElement);
        spinnerAdapterElement.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHourlyRateELement.setAdapter(spinnerAdapterElement);
        spinnerPieceRateELement.setAdapter(spinnerAdapterElement);
        //================================================================================
        // Creating adapter for spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listProfiles);
        // Drop down layout style - list view with radio button
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerViewProfile.setAdapter(spinnerAdapter);
        // All eight level spinners share one adapter and list, so they always offer the same
        // choices.
        spinnerViewLocation.setAdapter(spinnerAdapter);
        spinnerViewTeam.setAdapter(spinnerAdapter);
        spinnerViewRate.setAdapter(spinnerAdapter);
        spinnerViewCrew.setAdapter(spinnerAdapter);
        spinnerViewBin.setAdapter(spinnerAdapter);
        spinnerViewOverwriteCount.setAdapter(spinnerAdapter);
        spinnerViewProduct.setAdapter(spinnerAdapter);
        //================================================================================
        // Creating adapter for spinner
        ArrayAdapter<String> spinnerAdapterPrinterList = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listPrinterList);
        // Drop down layout style - list view with radio button
        spinnerAdapterPrinterList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerPrinterList.setAdapter(spinnerAdapterPrinterList);
        final EditText txtDefaultPrinterSerial = findViewById(R.id.txtDefaultPrinterSerial);
        // The printer list is empty here. Whatever entry is later selected is copied as-is into
        // the default printer serial field.
        spinnerPrinterList.post(new Runnable() {
            public void run() {
                spinnerPrinterList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, final int position, long id) {
                        String newValue = (String) spinnerPrinterList.getItemAtPosition(position);
                        txtDefaultPrinterSerial.setText(newValue);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Only a RESULT_OK for request 77 drops the database; any exception from DropDBx is
        // swallowed.
        if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                try {
                    DropDBx();
                } catch (Exception e) {
                    String tstr = e.toString();
                }
            }
        }
    }

    public void exportDatabase(String databaseName) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // Nothing is copied when external storage is not writable or the database file does
            // not exist yet.
            if (sd.canWrite()) {
                String currentDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
                String backupDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + "backupname.db";
                File currentDB = new File(currentDBPath);
                File backupDB = new File(backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // FileOutputStream truncates an existing backupname.db, so each export
                    // replaces the previous backup with a full copy.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();

                }
            }
        } catch (Exception err) {
            String tstr = err.toString();
        }
    }


    public void copyDatabase(File src, File dst) throws IOException {

        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);

            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // The nested finally blocks close the output even if a write throws, and close the
                // input even if opening the output fails.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** As Setup's: the unsent RAWDATA rows go to the raw-data upload before the installer download. */
    public void RetrieveData(int UseDirection) {
        String strFileName = "Pending" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "0" + GetSerialID() + ".RAW";
        Setup.UploadRawFile(this, strFileName, FormatPendingData(), GetOption("Folder"));
    }

    public String GetOption(String UseOptionName) {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // The name is bound as a parameter. Only the first matching row is used, and "" is
            // returned when no row matches or any error occurs.
            Cursor c = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{String.valueOf(UseOptionName)});
            if (c != null) {
                if (c.moveToFirst()) {
                    RetVal = c.getString(c.getColumnIndex("Value"));
                }
            }
            if (c != null) c.close();
            db.close();
        } catch (Exception e) {
        }
        return RetVal;
    }

    public String GetSerialID()
    {
        String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
        SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c;
        c = db.rawQuery("SELECT * FROM SETUP", null);
        if (c != null) {
            // With an empty SETUP table the field keeps its earlier value, initially "".
            // Exceptions are not caught here, so they reach the caller.
            if (c.getCount() > 0) {
                c.moveToFirst();
                strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
            }
            c.close();
        }
        db.close();
        return strFileName;
    }

    private String FormatPendingData() {
        String RetVal = "";
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            //=========================================================================================
            Cursor c = db.rawQuery("SELECT substr(TimeStamp,0,16) as TimeStamp, Value FROM RAWDATA WHERE Sent=0 ORDER BY ID", null);
            Calendar myCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            sdf.setCalendar(myCal);
            // The header has the shape "H <yyyyMMddHHmmss>0 00 <serial>" followed by a newline;
            // the pending rows follow it.
            RetVal = "H " + sdf.format(myCal.getTime()) + "0 00 " + GetSerialID() + "\n";
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        // Each unsent row, taken in ID order, becomes one line "<TimeStamp> AD
                        // <Value>".
                        String LineString = c.getString(c.getColumnIndex("TimeStamp")).toString();
                        LineString = LineString + " AD ";
                        LineString = LineString + c.getString(c.getColumnIndex("Value")).toString();
                        LineString = LineString + "\n";
                        RetVal = RetVal + LineString;
                    } while (c.moveToNext());
                }
                c.close();
            }
            // Runs after the text is built, and afterwards no row has Sent=0, so the next call
            // returns only the header line.
            db.execSQL("update RAWDATA set Sent=1");
            db.close();
            //=========================================================================================
            Intent iDownload = new Intent(this, DownloadAPK.class);
            iDownload.putExtra("EXTRA_PARAM", strDownloadVariant);
            startActivity(iDownload);
        } catch (Exception e) {
        }
        // On failure this returns whatever was built so far, or "" if the failure came before the
        // header.
        return RetVal;
    }

    private SQLiteDatabase.CursorFactory trackCursors(final List<Cursor> listCursors) {
        return new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                Cursor c = new SQLiteCursor(masterQuery, editTable, query);
                listCursors.add(c);
                return c;
            }
        };
    }

    private void closeCursorsAndDatabase(List<Cursor> listCursors, SQLiteDatabase db) {
        for (Cursor c : listCursors) {
            c.close();
        }
        listCursors.clear();
        db.close();
    }

    public void ClearLevels() {
        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String strSql;
            // Removes every row from LEVELS; the table itself remains.
            strSql = "delete from LEVELS";
            db.execSQL(strSql);
            db.close();
        } catch (Exception e) {
        }
    }

    //=============================================================================================
    // function to save new log entry in database table
    private void SaveSetupLogs(String prmLogs)
    {
        SimpleDateFormat sdfOrderDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strOrderDateTime = sdfOrderDateTime.format(new Date());

        try {
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            // add new record to the setup log table
            String strSql = "insert into MsSetupScreenLogs  (strDate, strLogs) VALUES(?, ?)";
            // Values are bound as parameters, so quotes in the log text need no escaping.
            db.execSQL(strSql, new Object[]{strOrderDateTime, prmLogs});
            db.close();
        } catch (Exception err) {
            String tstr = err.toString();
        }
    }

    // ---- from SetupCustomer.7.java ----
    /*
     * Builds the setup data string from the local SETUP table and the stored options,
     * and sends it to the server in the background.
     */


    /**
     * Background sender for the setup string. It expects params[0] as the device id and params[1]
     * as the data string, and returns the server's result message.
     */
    protected class AsyncSaveSetupNew extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            ADSFPRestAPI api = new ADSFPRestAPI();
            String strResultMessage;
            try {
                // The argument order is device id, then data.
                JSONObject jsonObj = api.saveSetupNew(params[0], params[1]);
                JSONParser parser = new JSONParser();
                strResultMessage = parser.getResultMessage(jsonObj);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                // On any failure the exception message is returned in place of the server's
                // message, so the result string does not show whether the call succeeded.
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Gathers the SETUP row and the stored options into one " ;"-separated string and sends it
     * with the device id. It must run on the UI thread, because it calls AsyncTask.execute and
     * shows a Toast.
     */
    public void saveSetupNewToServer(){
        String strData = "";
        String strSetupDefaultBadgeNo = "";
        String strSetupCountFirstBreak = "";
        String strSetupCountSecondBreak = "";
        String strSetupCountLunch = "";
        String strSetupCountCheckingEvery = "";
        String strSetupCountUploadEvery = "";
        String strUseKeyList = "";
        String strFileName = "";
        String strLimitTime = "";
        String intSetupIsGroup = "";

        try {
            //Read DB Parameters
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" +DBPath + DBFILE;
            // openOrCreateDatabase runs before the existence check, so it creates the file if it
            // is absent. The path is absolute under external storage: DBPath ends in "/", which
            // gives ".../ADSBelroBex/ADSBelroBexDB".
            SQLiteDatabase db  = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE,null);
            File dbFile = this.getDatabasePath(strNewDBPath);
            // If the file is missing or SETUP has no rows, the eleven values from the table stay
            // "". Each still takes a slot, so the string starts " ; ; ;" and later fields keep
            // their positions.
            if(dbFile.exists()) {
                // Only the first row is read. If the SETUP table does not exist, rawQuery throws
                // SQLiteException, which is caught below, and nothing is sent.
                Cursor c = db.rawQuery("SELECT * FROM SETUP LIMIT 1",null);
                if ((c != null) && (c.getCount() > 0)){
                    c.moveToFirst();

                    // Columns are looked up by name, so their order in SETUP does not matter. The
                    // order of the send lines below does.
                    strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                    strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                    strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                    strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                    strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                    // This is read as an int and written as decimal text, e.g. 1 becomes "1".
                    intSetupIsGroup = c.getInt(c.getColumnIndex("intSetupIsGroup"))+"";
                    strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                    strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                    strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();
                    // Only this column may be absent from SETUP. getColumnIndex returns -1 for a
                    // missing column, and then "0" is sent in its place.
                    strSetupCountUploadEvery ="0";
                    if(c.getColumnIndex("intCountUploadTime") != -1) {
                        strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                    }
                }
                if (c != null) c.close();
            }
            db.close();

            // Each value has its own ';' removed and is followed by the " ;" separator
            strData += strSetupCountFirstBreak.replace(";","") + " ;";
            // Worked example: a first break of "15" and a second break of "30" begin the string as
            // "15 ;30 ;". A value such as "1;2" is sent as "12 ;", so a value can never split into
            // two fields.
            strData += strSetupCountSecondBreak.replace(";","") + " ;";
            strData += strSetupCountLunch.replace(";","") + " ;";
            strData += strSetupCountCheckingEvery.replace(";","") + " ;";
            strData += intSetupIsGroup.replace(";","") + " ;";
            strData += strSetupDefaultBadgeNo.replace(";","") + " ;";
            strData += strSetupCountUploadEvery.replace(";","") + " ;";
            // Options are mixed in between table values at fixed positions. This one is field 8.
            // replace is called on each GetOption result, so the result must not be null.
            strData += GetOption("Folder").replace(";","") + " ;";
            strData += strUseKeyList.replace(";","") + " ;";
            strData += strFileName.replace(";","") + " ;";
            strData += strLimitTime.replace(";","") + " ;";
            // From here on, every remaining field comes from GetOption, in this fixed order.
            strData += GetOption("SyncOption").replace(";","") + " ;";
            strData += GetOption("ListSkipProfile").replace(";","") + " ;";
            strData += GetOption("CustomerNo").replace(";", "") + " ;";
            strData += GetOption("GPSOnCount").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfileIndividual").replace(";", "") + " ;";
            strData += GetOption("MinLunchTime").replace(";", "") + " ;";
            strData += GetOption("DefaultLanguage").replace(";", "") + " ;";
            strData += GetOption("OverrideUrlServer").replace(";", "") + " ;";
            strData += GetOption("KeylistV2").replace(";", "") + " ;";
            strData += GetOption("VMS").replace(";", "") + " ;";
            strData += GetOption("SpecialButton").replace(";", "") + " ;";
            strData += GetOption("LoginRequiredForCounts").replace(";", "") + " ;";
            strData += GetOption("LockedToCount").replace(";", "") + " ;";
            strData += GetOption("CountWithoutProfile").replace(";", "") + " ;";
            strData += GetOption("Speech").replace(";", "") + " ;";
            strData += GetOption("UseProfileSingleLogin").replace(";", "") + " ;";
            strData += GetOption("ShowTicket").replace(";", "") + " ;";
            strData += GetOption("ShowPrinter").replace(";", "") + " ;";
            strData += GetOption("DefaultPrinterSerial").replace(";", "") + " ;";
            strData += GetOption("Overnight").replace(";", "") + " ;";
            strData += GetOption("StartTime").replace(";", "") + " ;";
            strData += GetOption("EndTime").replace(";", "") + " ;";
            strData += GetOption("ProfilePack").replace(";", "") + " ;";
            strData += GetOption("ProfileLocation").replace(";", "") + " ;";
            strData += GetOption("ProfileTeam").replace(";", "") + " ;";
            strData += GetOption("ProfileRate").replace(";", "") + " ;";
            strData += GetOption("ProfileCrew").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfileTeamCredit").replace(";", "") + " ;";
            strData += GetOption("DefaultProfileSinglePass").replace(";", "") + " ;";
            strData += GetOption("DefaultCrew").replace(";", "") + " ;";
            strData += GetOption("SyncTeamEvery").replace(";", "") + " ;";
            strData += GetOption("AlarmLunchSingleUser").replace(";", "") + " ;";
            strData += GetOption("ShowTimeClock").replace(";", "") + " ;";
            strData += GetOption("Review").replace(";", "") + " ;";
            strData += GetOption("AllowTeamSync").replace(";", "") + " ;";
            strData += GetOption("TeamCreditProfile").replace(";", "") + " ;";
            strData += GetOption("TeamCreditCaption").replace(";", "") + " ;";
            strData += GetOption("ProfileCredit").replace(";", "") + " ;";
            strData += GetOption("GroupCredit").replace(";", "") + " ;";
            strData += GetOption("ShowAllEmployee").replace(";", "") + " ;";
            strData += GetOption("FullSyncWhenAutoSend").replace(";", "") + " ;";
            strData += GetOption("MaxProductLimit").replace(";", "") + " ;";
            strData += GetOption("MultiUserSync").replace(";", "") + " ;";
            strData += GetOption("Geofencing").replace(";", "") + " ;";
            strData += GetOption("ImageVerification").replace(";", "") + " ;";
            strData += GetOption("DisableManualInput").replace(";", "") + " ;";
            strData += GetOption("CrewValidation").replace(";", "") + " ;";
            strData += GetOption("VibrationOnScan").replace(";", "") + " ;";
            strData += GetOption("SequenceValidation").replace(";", "") + " ;";
            strData += GetOption("OnlineFolderList").replace(";", "") + " ;";
            strData += GetOption("HourlyRateElement").replace(";", "") + " ;";
            strData += GetOption("PieceRateElement").replace(";", "") + " ;";
            strData += GetOption("DisableUpgrade").replace(";", "") + " ;";
            strData += GetOption("DefaultCountValue").replace(";", "") + " ;";
            strData += GetOption("MultiSingleLogout").replace(";", "") + " ;";
            strData += GetOption("SinglePassCount").replace(";", "") + " ;";
            strData += GetOption("Scandit").replace(";", "") + " ;";
            strData += GetOption("Rows").replace(";", "") + " ;";
            strData += GetOption("ProfileRows").replace(";", "") + " ;";
            strData += GetOption("DefaultScaleName").replace(";", "") + " ;";
            strData += GetOption("ProfileBin").replace(";", "") + " ;";
            strData += GetOption("DisableCount").replace(";", "") + " ;";
            strData += GetOption("SyncDataOnly").replace(";", "") + " ;";
            strData += GetOption("DisableCountPrompt").replace(";", "") + " ;";
            strData += GetOption("DisableReportApp").replace(";", "") + " ;";
            strData += GetOption("KeepCountSelected").replace(";", "") + " ;";
            strData += GetOption("MinBreakTime").replace(";", "") + " ;";
            strData += GetOption("ProfileRanch").replace(";", "") + " ;";
            strData += GetOption("WorkOrder").replace(";", "") + " ;";
            strData += GetOption("DisableCountInput").replace(";", "") + " ;";
            strData += GetOption("HideOnlineReport").replace(";", "") + " ;";
            strData += GetOption("UseDistribute").replace(";", "") + " ;";
            strData += GetOption("ProfileOverwriteCount").replace(";", "") + " ;";
            strData += GetOption("ProfileProduct").replace(";", "") + " ;";

            strData += GetOption("ReportEmpOnly").replace(";", "")  + " ;";
            strData += GetOption("DefaultCrewForProfile").replace(";", "") + " ;";
            strData += GetOption("DisableCountFix").replace(";", "") + " ;";
            strData += GetOption("DisableChangeProfileLevel").replace(";", "") + " ;";
            strData += GetOption("DisableProfileInCountScreen").replace(";", "") + " ;";

            strData += GetOption("DisablePiecesOnly").replace(";", "") + " ;";
            strData += GetOption("ChangeWorkOrder").replace(";", "") + " ;";
            strData += GetOption("CrewSpecificWorkOrder").replace(";", "") + " ;";
            strData += GetOption("AllowSameProfileScan").replace(";", "") + " ;";
            strData += GetOption("ChangeSPToLogout").replace(";", "") + " ;";

            strData += GetOption("DisableButtonRegisterEmployee").replace(";", "") + " ;";
            strData += GetOption("DisableButtonCount").replace(";", "") + " ;";
            strData += GetOption("DisableButtonProfiles").replace(";", "") + " ;";
            strData += GetOption("DisableButtonOnlineReport").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataAdminIcon").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataOkayButton").replace(";", "") + " ;";
            strData += GetOption("DisableCollectDataCameraButton").replace(";", "") + " ;";
            strData += GetOption("DisableSyncTicketSync").replace(";", "") + " ;";
            strData += GetOption("DisableSyncDataOnly").replace(";", "") + " ;";
            strData += GetOption("DisableSyncFullSync").replace(";", "") + " ;";
            strData += GetOption("DisableSyncResyncPrevDay").replace(";", "") + " ;";
            strData += GetOption("UseGoogleScanner").replace(";", "") + " ;";
            strData += GetOption("DisableWorkOrderKeypad").replace(";", "") + " ;";
            strData += GetOption("HideMoveWorkOrderEmployees").replace(";", "") + " ;";

            strData += GetOption("DefaultMaxCount").replace(";", "") + " ;";
            strData += GetOption("UploadDBWhenFullSync").replace(";", "") + " ;";
            strData += GetOption("HideTotalInCountScreen").replace(";", "") + " ;";
            strData += GetOption("LockedToRegisterScreen").replace(";", "") + " ;";
            strData += GetOption("CheckingBatteryLevel").replace(";", "") + " ;";

            strData += GetOption("JobOverrideInTimeClock").replace(";", "") + " ;";
            strData += GetOption("HideEmployeeInAdminScreen").replace(";", "") + " ;";
            strData += GetOption("UseActiveProfileInCountScreen").replace(";", "") + " ;";
            strData += GetOption("DisableRunningTotalOnReceipt").replace(";", "") + " ;";

            strData += GetOption("ProfileInfoInGroupCount").replace(";", "") + " ;";
            strData += GetOption("DisableKeylistOnFullSync").replace(";", "") + " ;";
            strData += GetOption("UseFrontCamera").replace(";", "") + " ;";
            strData += GetOption("NFCOnly").replace(";", "") + " ;";
            strData += GetOption("KeepCameraActive").replace(";", "") + " ;";

            strData += GetOption("ProfileGrouping").replace(";", "") + " ;";
            strData += GetOption("SingleDeduct").replace(";", "") + " ;";
            strData += GetOption("AdministrativeOption").replace(";", "") + " ;";
            strData += GetOption("AdminSpeech").replace(";", "") + " ;";
            strData += GetOption("MultiSingleLunch").replace(";", "") + " ;";
            strData += GetOption("MultiSingleBreak").replace(";", "") + " ;";

            strData += GetOption("PrintOnCommand").replace(";", "") + " ;";
            strData += GetOption("AddTimeInGroupCount").replace(";", "") + " ;";
            strData += GetOption("DefaultCollectDataScreen").replace(";", "") + " ;";
            // The key starts with a digit and is used exactly as written.
            strData += GetOption("8and7DigitBarcode").replace(";", "") + " ;";
            strData += GetOption("ChangeActiveProfileWithMove").replace(";", "") + " ;";
            strData += GetOption("UpdateAPK").replace(";", "") + " ;";
            strData += GetOption("ProfileLockedForCountScreen").replace(";", "") + " ;";
            strData += GetOption("DTDatabaseName").replace(";", "") + " ;";
            strData += GetOption("NextRow").replace(";", "") + " ;";
            strData += GetOption("PalletQR").replace(";", "") + " ;";

            strData += GetOption("SingleDeductLunch").replace(";", "") + " ;";
            strData += GetOption("SingleDeductBreak").replace(";", "") + " ;";

            strData += GetOption("SyncSignature").replace(";", "") + " ;";

            strData += GetOption("ScaleMultiCredit").replace(";", "") + " ;";
            strData += GetOption("LiveDataReport").replace(";", "") + " ;";

            strData += GetOption("DisableButtonSinglePass").replace(";", "") + " ;";
            strData += GetOption("ProfileProduct2").replace(";", "") + " ;";

            strData += GetOption("DontCheckSync").replace(";", "") + " ;";

            strData += GetOption("FinalPalletScan").replace(";", "") + " ;";

            strData += GetOption("UseIntegratedVoice").replace(";", "") + " ;";

            strData += GetOption("SyncV2").replace(";", "") + " ;";

            strData += GetOption("QREncryption").replace(";", "") + " ;";
            strData += GetOption("AutoLoginSingleUser").replace(";", "") + " ;";
            strData += GetOption("DisableProfileRecallProfile").replace(";", "") + " ;";

            strData += GetOption("MultiPackNoLogin").replace(";", "") + " ;";

            strData += GetOption("StrictProductLimit").replace(";", "") + " ;";

            strData += GetOption("PackFilter").replace(";", "") + " ;";

            strData += GetOption("ClamshellTracker").replace(";", "") + " ;";

            strData += GetOption("SingleRun").replace(";", "") + " ;";

            strData += GetOption("TurnOffSgltag").replace(";", "") + " ;";

            strData += GetOption("MoveEmployeeProfileOnly").replace(";", "") + " ;";
            strData += GetOption("UnderReview").replace(";", "") + " ;";
            strData += GetOption("LostPhone").replace(";", "") + " ;";

            strData += GetOption("IgnoreProfileForEmpTotal").replace(";", "") + " ;";

            strData += GetOption("KeypadNumericOnly").replace(";", "") + " ;";

            strData += GetOption("MoveEmployeeProfileOnlyWithCombo").replace(";", "") + " ;";

            strData += GetOption("DoublePrintQRCode").replace(";", "") + " ;";

            strData += GetOption("UploadLaterForLiveData").replace(";", "") + " ;";

            strData += GetOption("RS51").replace(";", "") + " ;";

            strData += GetOption("MoveEmployeeWithCombo").replace(";", "") + " ;";

            strData += GetOption("DisableMoveEmployeeProfileWithCombo").replace(";", "") + " ;";

            strData += GetOption("DontRevertDefaultCount").replace(";", "") + " ;";

            strData += GetOption("ProfileTandem").replace(";", "") + " ;";

            strData += GetOption("LanguageManagement").replace(";", "") + " ;";

            strData += GetOption("SpecialButtonAsCheck").replace(";", "") + " ;";

            strData += GetOption("AdminButtonAsCheck").replace(";", "") + " ;";

            // The last value gets no trailing " ;", so the string holds 174 values and 173
            // separators. A new field added after this one must add the separator to this line
            // first.
            strData += GetOption("DontUploadRawData").replace(";", "");

            // The device id is sent as the first argument and the data string as the second,
            // matching params[0] and params[1] in the task.
            final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // execute must be called on the UI thread. The upload runs in the background, so this
            // method returns before the server answers.
            new AsyncSaveSetupNew().execute(deviceId,strData);

        }catch (SQLiteException e){
            // Only SQLiteException is caught here. Any other exception thrown while building the
            // string leaves this method, and nothing is sent.
            Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // ---- from SetupCustomer.8.java ----
    // Inner AsyncTask classes of the SetupCustomer activity. Each one saves setup or customer
    // settings through ADSFPRestAPI and reads back the result message.


    /**
     * Takes two strings and passes them unchanged, in order, to saveSetupNew. The two-argument
     * tasks below follow the same pattern, each with its own ADSFPRestAPI call.
     */
    /**
     * Same flow as AsyncSaveSetupNew: voids[0] and voids[1] go to saveSkipProfileIndividual.
     */
    protected class AsyncSaveSkipProfileIndividual extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveSkipProfileIndividual(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Same flow: voids[0] and voids[1] go to saveSkipProfile.
     */
    protected class AsyncSaveSkipProfile extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveSkipProfile(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Same flow: voids[0] and voids[1] go to saveDefaultLanguage.
     */
    protected class AsyncSaveDefaultLanguage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveDefaultLanguage(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Same flow: voids[0] and voids[1] go to saveMinLunchTime, passed as strings without any
     * conversion here.
     */
    protected class AsyncSaveMinLunchTime extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveMinLunchTime(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Same flow: voids[0] and voids[1] go to saveGPSOnCount.
     */
    protected class AsyncSaveGPSOnCount extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveGPSOnCount(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Same flow: voids[0] and voids[1] go to saveCustomerNo.
     */
    protected class AsyncSaveCustomerNo extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                jsonResult = adsfpRestAPI.saveCustomerNo(voids[0], voids[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Inner, non-static class, so its callbacks can reach SetupCustomer.this for the toasts. It
     * expects 13 strings. With fewer, the index lookup throws inside the try, and the task returns
     * that exception's message.
     */
    protected class AsyncSaveSetup extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... voids) {

            ADSFPRestAPI adsfpRestAPI = new ADSFPRestAPI();

            String strResultMessage = "";

            try {
                JSONObject jsonResult = null;
                // The order of voids must match the parameter order of saveSetupInformation.
                // Nothing here checks the count or the meaning of each value.
                jsonResult = adsfpRestAPI.saveSetupInformation(voids[0], voids[1], voids[2], voids[3],
                        voids[4], voids[5], voids[6], voids[7], voids[8], voids[9], voids[10], voids[11], voids[12]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);

            } catch (Exception e) {
                Log.d("AsyncLogin", String.valueOf(e.getMessage()));
                strResultMessage = e.getMessage();
            }

            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, which is why the
            // toast can be shown here.
            Toast.makeText(SetupCustomer.this, "Please Wait...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground returns. The result is not read, so
            // "DONE" appears after a server message and after a caught exception message alike.
            Toast.makeText(SetupCustomer.this, "DONE", Toast.LENGTH_SHORT).show();
        }
    }

}
