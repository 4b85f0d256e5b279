package belrobex.sample.ads.adsfieldpicking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.json.JSONObject;

/*
 * Builds the setup data string from the local SETUP table and the stored options,
 * and sends it to the server in the background.
 */
public class SetupCustomer extends AppCompatActivity {
    private String DBPath  ="ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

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
                Log.d("AsyncLogin", e.getMessage());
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
            }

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
}
