package belrobex.sample.ads.adsfieldpicking;
import android.content.Context;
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

/**
 * Activity that reads the device's stored setup and sends it to the server as one
 * semicolon-separated string keyed by the device's ANDROID_ID.
 */
public class Setup extends AppCompatActivity {
    /**
     * Ends with "/" so the file name can be appended directly, giving "<external
     * storage>/ADSBelroBex/ADSBelroBexDB".
     */
    private String DBPath = "ADSBelroBex/";
    private String DBFILE = "ADSBelroBexDB";

    /**
     * Background upload of the setup string. Parameters are positional: strings[0] is the device
     * id and strings[1] is the packed setup data.
     */
    protected class AsyncSaveSetupNew extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            ADSFPRestAPI restAPI = new ADSFPRestAPI();
            String strResultMessage = "";
            try{
                // Any failure from the call or the parsing is caught below. The exception message
                // then becomes the result string, so the task never throws to its caller.
                JSONObject jsonResult = restAPI.saveSetupNew(strings[0], strings[1]);
                JSONParser jsonParser = new JSONParser();
                strResultMessage = jsonParser.getResultMessage(jsonResult);
            }catch (Exception ex){
                Log.d("AsyncLogin", ex.getMessage());
                strResultMessage = ex.getMessage();
            }
            return strResultMessage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String strResultMessage) {
        }
    }

    /**
     * Builds the setup string from the SETUP table and the options, then starts the upload. The
     * method returns before the server answers. Only SQLiteException is handled here, and it is
     * shown as a toast.
     */
    public void saveSetupNewToServer() {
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
            // Absolute path on external storage, not the app's private database directory.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
            File fileNewDatabase = getDatabasePath(strNewDBPath);
            Cursor c;
            // If there is no file or no SETUP row, every SETUP value stays "" but is still sent as
            // an empty slot, so the field positions do not change.
            if (fileNewDatabase.exists()) {
                // Load setup row
                c = db.rawQuery("SELECT * FROM SETUP LIMIT 1", null);
                // Only the first row is used. Each column read with getString must be non-null: a
                // NULL gives null, and the toString call then throws NullPointerException, which
                // the SQLiteException handler does not catch.
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    // Apart from intCountUploadTime, these columns are looked up without checking
                    // for -1, so the SETUP table must have all of them.
                    strSetupDefaultBadgeNo = c.getString(c.getColumnIndex("strSetupDefaultBadgeNo")).toString();
                    strSetupCountFirstBreak = c.getString(c.getColumnIndex("intCountFirstBreak")).toString();
                    strSetupCountSecondBreak = c.getString(c.getColumnIndex("intCountSecondBreak")).toString();
                    strSetupCountLunch = c.getString(c.getColumnIndex("intCountLunch")).toString();
                    strSetupCountCheckingEvery = c.getString(c.getColumnIndex("intCountCheckingTime")).toString();
                    // Read as an int and turned into text, so a stored 1 is sent as "1".
                    intSetupIsGroup = c.getInt(c.getColumnIndex("intSetupIsGroup")) + "";
                    strUseKeyList = c.getString(c.getColumnIndex("strUseKeyList")).toString();
                    strFileName = c.getString(c.getColumnIndex("strFileName")).toString();
                    strLimitTime = c.getString(c.getColumnIndex("LimitTime")).toString();
                    // "0" is sent when a SETUP row exists but has no intCountUploadTime column.
                    // When there is no row at all, this value stays "".
                    strSetupCountUploadEvery = "0";
                    // getColumnIndex returns -1 for a column the table does not have.
                    if (c.getColumnIndex("intCountUploadTime") != -1) {
                        strSetupCountUploadEvery = c.getString(c.getColumnIndex("intCountUploadTime")).toString();
                    }
                }
            }

            // The payload has no keys, so a value is identified only by its position. The order
            // below is not the order the columns are read above: IsGroup is 5th, DefaultBadgeNo
            // 6th, UploadEvery 7th and the Folder option 8th. Inserting, removing or reordering a
            // line shifts every later field. Semicolons are removed from each value so a value
            // cannot split into two fields. Each separator is a space plus ";". For example, first
            // break "10", second break "15" and an empty lunch give "10 ;15 ; ;".
            strData += strSetupCountFirstBreak.replace(";", "") + " ;";
            strData += strSetupCountSecondBreak.replace(";", "") + " ;";
            strData += strSetupCountLunch.replace(";", "") + " ;";
            strData += strSetupCountCheckingEvery.replace(";", "") + " ;";
            strData += intSetupIsGroup.replace(";", "") + " ;";
            strData += strSetupDefaultBadgeNo.replace(";", "") + " ;";
            strData += strSetupCountUploadEvery.replace(";", "") + " ;";
            // GetOption must return a non-null string for every key used here, because replace is
            // called on its result directly.
            strData += GetOption("Folder").replace(";", "") + " ;";
            strData += strUseKeyList.replace(";", "") + " ;";
            strData += strFileName.replace(";", "") + " ;";
            strData += strLimitTime.replace(";", "") + " ;";
            strData += GetOption("SyncOption").replace(";", "") + " ;";
            strData += GetOption("ListSkipProfile").replace(";", "") + " ;";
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
            strData += GetOption("ReportEmpOnly").replace(";", "") + " ;";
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
            // The last field has no separator after it, so N fields are joined by N-1 separators.
            strData += GetOption("DontUploadRawData").replace(";", "");
            // Sent with the setup so the receiving side can tell which device it came from.
            final String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Starts the upload off the UI thread. The argument order must match strings[0] and
            // strings[1] in doInBackground.
            new AsyncSaveSetupNew().execute(android_id, strData);
        } catch (SQLiteException ex) {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
