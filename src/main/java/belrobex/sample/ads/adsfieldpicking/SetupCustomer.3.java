package belrobex.sample.ads.adsfieldpicking;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Setup screen for the options kept in the OPTIONS table of the shared SQLite file on external
 * storage. getParameter loads each stored option into its matching spinner, checkbox, radio button
 * or text box.
 */
public class SetupCustomer extends AppCompatActivity {
	
	/**
	 * Ends with "/" because DBFILE is appended with no separator between them.
	 */
	private String DBPath = "ADSBelroBex/";
	/**
	 * File name inside DBPath. The database is reached only through the path built from these two
	 * fields.
	 */
	private String DBFILE = "ADSBelroBexDB";
	
	private String strOnlineFolder;
	private String strSyncOption;
	private String strCustomerNo;

	/**
	 * Upper bound for profile indices that getParameter will apply to the profile spinners. A
	 * stored index above this value is skipped. At 0, only index 0 is ever applied.
	 */
	private int intLevelProfile = 0;
	
	/**
	 * Used directly by getParameter without a findViewById lookup. Both must be assigned before
	 * that method runs.
	 */
	Spinner spinnerHourlyRateELement, spinnerPieceRateELement;

	/**
	 * Starts as "1". getParameter reads DefaultLanguage into a local of the same name, so this
	 * field is not updated there.
	 */
	String strDefaultLanguage = "1";
	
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
	 		SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
	 		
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
			
		}catch(Exception e){
			// The exception text is held only in this local and is not shown anywhere. A failed
			// load shows up only as widgets left in their layout state.
			String strMsg = e.toString();
		}
	}
	
}
