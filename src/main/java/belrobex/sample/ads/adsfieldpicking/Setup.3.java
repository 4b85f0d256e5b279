package belrobex.sample.ads.adsfieldpicking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Setup screen that shows the values kept in the OPTIONS table of the local SQLite file. Each
 * option is one row: the Entry column holds its name and the Value column holds its text.
 * getParameter copies those texts into check boxes, radio buttons, spinners and text fields.
 */
public class Setup extends AppCompatActivity {

    /**
     * This is the folder under the external storage root. It must keep its trailing slash, because
     * DBFILE is appended to it with no separator of its own.
     */
    private String DBPath = "ADSBelroBex/";
    /**
     * File name only, with no extension. Joined to DBPath it gives
     * "ADSBelroBex/ADSBelroBexDB".
     */
    private String DBFILE = "ADSBelroBexDB";
    /**
     * This is the highest spinner position getParameter will restore for the "<position>-<text>"
     * profile options. While it is 0, only position 0 can be restored.
     */
    private int intLevelProfile = 0;
    /**
     * Only the exact text "1" unlocks the online folder and override URL fields. Any other value,
     * including this empty default, makes them read-only and grey.
     */
    String strSuperAdmin = "";
    /**
     * This must be assigned before getParameter runs. A non-empty HourlyRateElement makes the
     * method call setSelection on it, and a null here throws into the catch, which skips every
     * option after that point.
     */
    Spinner spinnerHourlyRateELement;
    /**
     * This needs the same early assignment as the hourly spinner, since a non-empty
     * PieceRateElement makes the method call setSelection on it.
     */
    Spinner spinnerPieceRateELement;
    /**
     * getParameter declares a local with this same name and never writes to this field, so loading
     * options leaves it at "1".
     */
    String strDefaultLanguage = "1";

    /*
     * Reads the saved options from the local database and fills the form controls with those values.
     */
    public void getParameter()
    {

        // All loading happens inside one try whose catch does nothing. The first exception ends
        // the load, for example a missing OPTIONS table, a NULL Value or a non-numeric profile
        // index. Controls filled before that point keep their stored values, and every later
        // control keeps what the layout gave it. Reordering the blocks below changes which options
        // survive a bad row.
        try
        {
            // This is seeded at the top rather than next to its query, so a missing
            // DontUploadRawData row near the end of the method still finds "0" and leaves its box
            // clear.
            String strDontUploadRawData = "0";
            String strSyncOption = "";
            String strSpeech = "";
            // An empty seed stands for "no row". No profile value contains a dash then, the sync
            // option matches neither radio, and no check box is ticked.
            String strUseProfileSingleLogin = "";
            String strShowTicket = "";
            String strShowPrinter = "";
            String strShowTimeClock = "";
            String strGPSOnCount = "";
            String strProfilePack = "";
            String strProfileLocation = "";
            String strProfileGrouping = "";
            String strProfileRate = "";
            String strSkipProfile = "";
            String strSkipProfileIndividual = "";
            String strSkipProfileTeamCredit = "";
            String strProfileTeam = "";
            String strProfileCrew = "";
            String strProfileRows = "";
            String strProfileTandem = "";
            String strProfileRanch = "";
            String strProfileBin = "";
            String strProfileProduct = "";
            String strProfileProduct2 = "";

            // findViewById returns null when the current layout has no view with this id. The
            // first call on it then throws, and the catch ends the load.
            EditText txtOnlineFolder = (EditText) findViewById(R.id.txtSetupOnlineFolder);

            // TYPE_NULL keeps the soft keyboard from opening, and LTGRAY marks the field as
            // locked. The super-admin branch only recolours it white and sets no input type, so
            // the field keeps the input type it already has.
            if (!strSuperAdmin.equals("1")) {
                txtOnlineFolder.setInputType(InputType.TYPE_NULL);
                txtOnlineFolder.setBackgroundColor(Color.LTGRAY);
            } else {
                txtOnlineFolder.setBackgroundColor(Color.WHITE);
            }

            // This builds an absolute path from the external storage root. Example: with a root of
            // /storage/emulated/0, the file is
            // /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
            String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + DBPath + DBFILE;
            SQLiteDatabase DB = null;
            // A new empty file is created when none exists. The first query against OPTIONS then
            // throws because the table is absent, and every control below keeps its layout value.
            DB = this.openOrCreateDatabase(strNewDBPath, SQLiteDatabase.OPEN_READWRITE, null);
            String folder = GetOption("Folder");

            // The folder is set before the first rawQuery, so it is shown even when a later query
            // throws.
            txtOnlineFolder.setText(folder);

            // Each option follows this pattern: query by Entry, read the first row only, and keep
            // the seed when no row matches. With duplicate Entry rows, only the first row the
            // cursor returns counts, and SQLite gives no row order without ORDER BY. The Entry
            // match is an exact, case-sensitive text compare.
            Cursor rs1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncOption'", null);
            if (rs1 != null) {
                if (rs1.getCount() > 0) {
                    rs1.moveToFirst();
                    // getColumnIndex returns -1 when the table has no Value column, and getString
                    // then throws. A NULL Value makes toString throw. Both end the load.
                    strSyncOption = rs1.getString(rs1.getColumnIndex("Value")).toString();
                }
            }
            RadioButton rdSyncRawData = (RadioButton) findViewById(R.id.rdSyncRaw);
            RadioButton rdSyncRawDataPost = (RadioButton) findViewById(R.id.rdSyncRawPost);

            // "1" checks the raw radio and "2" the raw-post radio. An empty or any other value
            // touches neither, so the group keeps its layout state.
            if (strSyncOption.equals(("1"))) {
                rdSyncRawData.setChecked(true);
            } else if (strSyncOption.equals(("2"))) {
                rdSyncRawDataPost.setChecked(true);
            }

            // This is seeded "0" so that a missing Speech row falls through to None below.
            strSpeech = "0";

            Cursor rs2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Speech'", null);

            if (rs2 != null) {
                if (rs2.getCount() > 0) {
                    rs2.moveToFirst();
                    strSpeech = rs2.getString(rs2.getColumnIndex("Value")).toString();
                }
            }

            RadioButton rdSpeechNone = (RadioButton) findViewById(R.id.rdSpeechNone);
            RadioButton rdSpeechCount = (RadioButton) findViewById(R.id.rdSpeechCount);
            RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);

            // Any value other than "1" or "2", including "0", an empty string or other text,
            // checks None. Unlike the sync group, this group always ends with one radio set.
            if (strSpeech.equals(("1"))) {
                rdSpeechCount.setChecked(true);
            } else if (strSpeech.equals(("2"))) {
                rdSpeechRunningTotal.setChecked(true);
            } else {
                rdSpeechNone.setChecked(true);
            }


            // Profile options are stored as "<position>-<text>". Only the part before the first
            // dash is used, and it becomes a spinner position.
            Cursor rs6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfilePack'", null);

            if (rs6 != null) {
                if (rs6.getCount() > 0) {
                    rs6.moveToFirst();
                    strProfilePack = rs6.getString(rs6.getColumnIndex("Value")).toString();

                    // A value with no dash is ignored and the spinner stays where it is. Example:
                    // "2-Pack" selects position 2 when intLevelProfile is at least 2.
                    if (strProfilePack.contains("-")) {
                        String[] arr = strProfilePack.split("-");
                        // This throws when the text before the first dash is not an integer, which
                        // ends the whole load. Example: "x-Pack" throws, and so does "-Pack",
                        // because splitting it gives an empty first part.
                        int intIndex = Integer.parseInt(arr[0]);

                        // arr[0] can never start with a dash, so a parsed index is never negative
                        // and only the upper bound needs checking. A stored index above
                        // intLevelProfile is ignored and the spinner keeps its current position.
                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProfile = (Spinner) findViewById(R.id.spinnerViewProfile);
                            spinnerViewProfile.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileLocation uses the same "<position>-<text>" format and the same
            // intLevelProfile cap as ProfilePack.
            Cursor rs7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'", null);

            if (rs7 != null) {
                if (rs7.getCount() > 0) {
                    rs7.moveToFirst();
                    strProfileLocation = rs7.getString(rs7.getColumnIndex("Value")).toString();

                    if (strProfileLocation.contains("-")) {
                        String[] arr = strProfileLocation.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
                            spinnerViewLocation.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileTeam uses the same format and cap, and a missing row leaves the team spinner
            // unchanged.
            Cursor rs8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'", null);

            if (rs8 != null) {
                if (rs8.getCount() > 0) {
                    rs8.moveToFirst();
                    strProfileTeam = rs8.getString(rs8.getColumnIndex("Value")).toString();

                    if (strProfileTeam.contains("-")) {
                        String[] arr = strProfileTeam.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewTeam);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRate follows the same rule. A non-numeric prefix here stops every option
            // after it from loading.
            Cursor rs9 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRate'", null);

            if (rs9 != null) {
                if (rs9.getCount() > 0) {
                    rs9.moveToFirst();
                    strProfileRate = rs9.getString(rs9.getColumnIndex("Value")).toString();

                    if (strProfileRate.contains("-")) {
                        String[] arr = strProfileRate.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewRate);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileCrew follows the same format; only the digits before the first dash matter.
            Cursor rs10 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'", null);

            if (rs10 != null) {
                if (rs10.getCount() > 0) {
                    rs10.moveToFirst();
                    strProfileCrew = rs10.getString(rs10.getColumnIndex("Value")).toString();

                    if (strProfileCrew.contains("-")) {
                        String[] arr = strProfileCrew.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerView = (Spinner) findViewById(R.id.spinnerViewCrew);
                            spinnerView.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRows follows the same rule. Example: "0-Rows" selects position 0 whatever
            // intLevelProfile is.
            Cursor rs11 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRows'", null);

            if (rs11 != null) {
                if (rs11.getCount() > 0) {
                    rs11.moveToFirst();
                    strProfileRows = rs11.getString(rs11.getColumnIndex("Value")).toString();

                    if (strProfileRows.contains("-")) {
                        String[] arr = strProfileRows.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewRows = (Spinner) findViewById(R.id.spinnerViewRows);
                            spinnerViewRows.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileRanch follows the same format and cap.
            Cursor rs12 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'", null);

            if (rs12 != null) {
                if (rs12.getCount() > 0) {
                    rs12.moveToFirst();
                    strProfileRanch = rs12.getString(rs12.getColumnIndex("Value")).toString();

                    if (strProfileRanch.contains("-")) {
                        String[] arr = strProfileRanch.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
                            spinnerViewRanch.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileBin follows the same format and cap.
            Cursor rs13 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileBin'", null);

            if (rs13 != null) {
                if (rs13.getCount() > 0) {
                    rs13.moveToFirst();
                    strProfileBin = rs13.getString(rs13.getColumnIndex("Value")).toString();

                    if (strProfileBin.contains("-")) {
                        String[] arr = strProfileBin.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewBin = (Spinner) findViewById(R.id.spinnerViewBin);
                            spinnerViewBin.setSelection(intIndex);
                        }
                    }
                }
            }

            // This is seeded empty, so a missing ProfileOverwriteCount row leaves its spinner
            // unchanged.
            String strProfileOverwriteCount = "";

            Cursor rs31 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'", null);

            if (rs31 != null) {
                if (rs31.getCount() > 0) {
                    rs31.moveToFirst();
                    strProfileOverwriteCount = rs31.getString(rs31.getColumnIndex("Value")).toString();

                    if (strProfileOverwriteCount.contains("-")) {
                        String[] arr = strProfileOverwriteCount.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
                            spinnerViewOverwriteCount.setSelection(intIndex);
                        }
                    }
                }
            }

            Cursor rs32 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'", null);

            if (rs32 != null) {
                if (rs32.getCount() > 0) {
                    rs32.moveToFirst();
                    strProfileProduct = rs32.getString(rs32.getColumnIndex("Value")).toString();

                    if (strProfileProduct.contains("-")) {
                        String[] arr = strProfileProduct.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
                            spinnerViewProduct.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileProduct2 has its own row and its own spinner; its value is not taken from
            // ProfileProduct.
            Cursor rs33 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'", null);

            if (rs33 != null) {
                if (rs33.getCount() > 0) {
                    rs33.moveToFirst();
                    strProfileProduct2 = rs33.getString(rs33.getColumnIndex("Value")).toString();

                    if (strProfileProduct2.contains("-")) {
                        String[] arr = strProfileProduct2.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
                            spinnerViewProduct2.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileGrouping follows the same format and cap as the other profile spinners.
            Cursor rs33_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'", null);

            if (rs33_1 != null) {
                if (rs33_1.getCount() > 0) {
                    rs33_1.moveToFirst();
                    strProfileGrouping = rs33_1.getString(rs33_1.getColumnIndex("Value")).toString();

                    if (strProfileGrouping.contains("-")) {
                        String[] arr = strProfileGrouping.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
                            spinnerViewGrouping.setSelection(intIndex);
                        }
                    }
                }
            }

            // ProfileTandem is the last profile spinner. An exception in any profile block above
            // skips it and everything after.
            Cursor rs36 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'", null);

            if (rs36 != null) {
                if (rs36.getCount() > 0) {
                    rs36.moveToFirst();
                    strProfileTandem = rs36.getString(rs36.getColumnIndex("Value")).toString();

                    if (strProfileTandem.contains("-")) {
                        String[] arr = strProfileTandem.split("-");
                        int intIndex = Integer.parseInt(arr[0]);

                        if (intIndex <= intLevelProfile) {
                            Spinner spinnerViewTandem = (Spinner) findViewById(R.id.spinnerViewTandem);
                            spinnerViewTandem.setSelection(intIndex);
                        }
                    }
                }
            }

            // This is seeded "1" and tested against "0". The box is ticked when the row is absent
            // and for any stored value except exactly "0", which is the reverse of most options
            // below.
            strUseProfileSingleLogin = "1";

            Cursor rs14 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'", null);

            if (rs14 != null) {
                if (rs14.getCount() > 0) {
                    rs14.moveToFirst();
                    strUseProfileSingleLogin = rs14.getString(rs14.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);

            if (strUseProfileSingleLogin.equals("0")) {
                chkUseProfileSingleLogin.setChecked(false);
            } else {
                chkUseProfileSingleLogin.setChecked(true);
            }

            // From here on, most check boxes are ticked only by the exact text "1". So "0", "",
            // "true" or " 1" all leave them clear.
            strShowTicket = "0";

            Cursor rs15 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTicket'", null);

            if (rs15 != null) {
                if (rs15.getCount() > 0) {
                    rs15.moveToFirst();
                    strShowTicket = rs15.getString(rs15.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowTicket = (CheckBox) findViewById(R.id.chkShowTicket);

            if (strShowTicket.equals("1")) {
                chkShowTicket.setChecked(true);
            } else {
                chkShowTicket.setChecked(false);
            }

            strShowPrinter = "0";

            Cursor rs16 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'", null);

            if (rs16 != null) {
                if (rs16.getCount() > 0) {
                    rs16.moveToFirst();
                    strShowPrinter = rs16.getString(rs16.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowPrinter = (CheckBox) findViewById(R.id.chkShowPrinter);

            if (strShowPrinter.equals("1")) {
                chkShowPrinter.setChecked(true);
            } else {
                chkShowPrinter.setChecked(false);
            }

            strShowTimeClock = "0";

            Cursor rs17 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'", null);

            if (rs17 != null) {
                if (rs17.getCount() > 0) {
                    rs17.moveToFirst();
                    strShowTimeClock = rs17.getString(rs17.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkShowTimeClock = (CheckBox) findViewById(R.id.chkShowTimeClock);

            if (strShowTimeClock.equals("1")) {
                chkShowTimeClock.setChecked(true);
            } else {
                chkShowTimeClock.setChecked(false);
            }

            EditText txtSkipOfProfile = (EditText) findViewById(R.id.txtSetupSkipProfile);
            // The skip lists are shown as stored, without parsing. An absent row clears the field.
            strSkipProfile = "";

            Cursor rs18 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'", null);

            if (rs18 != null) {
                if (rs18.getCount() > 0) {
                    rs18.moveToFirst();
                    strSkipProfile = rs18.getString(rs18.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfile.setText(strSkipProfile);

            EditText txtSkipOfProfileIndividual = (EditText) findViewById(R.id.txtSetupSkipProfileIndividual);
            strSkipProfileIndividual = "";

            Cursor rs19 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'", null);

            if (rs19 != null) {
                if (rs19.getCount() > 0) {
                    rs19.moveToFirst();
                    strSkipProfileIndividual = rs19.getString(rs19.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfileIndividual.setText(strSkipProfileIndividual);

            EditText txtSkipOfProfileTeamCredit = (EditText) findViewById(R.id.txtSetupSkipProfileTeamCredit);
            strSkipProfileTeamCredit = "";

            Cursor rs20 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'", null);

            if (rs20 != null) {
                if (rs20.getCount() > 0) {
                    rs20.moveToFirst();
                    strSkipProfileTeamCredit = rs20.getString(rs20.getColumnIndex("Value")).toString();
                }
            }

            txtSkipOfProfileTeamCredit.setText(strSkipProfileTeamCredit);

            // The customer number is shown as stored; no numeric check is made.
            EditText txtCustomerNo = (EditText) findViewById(R.id.txtSetupCustomerNo);
            String strCustomerNo = "";

            Cursor rs21 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CustomerNo'", null);

            if (rs21 != null) {
                if (rs21.getCount() > 0) {
                    rs21.moveToFirst();
                    strCustomerNo = rs21.getString(rs21.getColumnIndex("Value")).toString();
                }
            }

            txtCustomerNo.setText(strCustomerNo);

            CheckBox chkGPSOnCount = (CheckBox) findViewById(R.id.chkGPSOnCount);
            // This is seeded empty rather than "0". Since only "1" ticks the box, both seeds
            // behave the same.
            strGPSOnCount = "";

            Cursor rs22 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'", null);

            if (rs22 != null) {
                if (rs22.getCount() > 0) {
                    rs22.moveToFirst();
                    strGPSOnCount = rs22.getString(rs22.getColumnIndex("Value")).toString();
                }
            }

            if (strGPSOnCount.equals(("1"))) {
                chkGPSOnCount.setChecked(true);
            } else {
                chkGPSOnCount.setChecked(false);
            }

            CheckBox chkKeylistV2 = (CheckBox) findViewById(R.id.chkKeylistV2);
            // The GPS holder is reused for KeylistV2. Resetting it to "" here stops the GPSOnCount
            // value from ticking the KeylistV2 box when no KeylistV2 row exists.
            strGPSOnCount = "";

            Cursor rs23 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeylistV2'", null);

            if (rs23 != null) {
                if (rs23.getCount() > 0) {
                    rs23.moveToFirst();
                    strGPSOnCount = rs23.getString(rs23.getColumnIndex("Value")).toString();
                }
            }

            if (strGPSOnCount.equals(("1"))) {
                chkKeylistV2.setChecked(true);
            } else {
                chkKeylistV2.setChecked(false);
            }

            CheckBox chkSpecialButton = (CheckBox) findViewById(R.id.chkSpecialButton);
            String strSpecialButton = "";

            Cursor rs24 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButton'", null);

            if (rs24 != null) {
                if (rs24.getCount() > 0) {
                    rs24.moveToFirst();
                    strSpecialButton = rs24.getString(rs24.getColumnIndex("Value")).toString();
                }
            }

            if (strSpecialButton.equals(("1"))) {
                chkSpecialButton.setChecked(true);
            } else {
                chkSpecialButton.setChecked(false);
            }

            // Lunch and break minimums are copied as text; no range or unit check happens here. An
            // absent row clears the field.
            EditText txtMinLunchTime = (EditText) findViewById(R.id.txtMinLunchTime);
            String strMinLunchTime = "";

            Cursor rs25 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'", null);

            if (rs25 != null) {
                if (rs25.getCount() > 0) {
                    rs25.moveToFirst();
                    strMinLunchTime = rs25.getString(rs25.getColumnIndex("Value")).toString();
                }
            }

            txtMinLunchTime.setText(strMinLunchTime);

            EditText txtMinBreakTime = (EditText) findViewById(R.id.txtMinBreakTime);
            String strMinBreakTime = "";

            Cursor rs26 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'", null);

            if (rs26 != null) {
                if (rs26.getCount() > 0) {
                    rs26.moveToFirst();
                    strMinBreakTime = rs26.getString(rs26.getColumnIndex("Value")).toString();
                }
            }

            txtMinBreakTime.setText(strMinBreakTime);

            // This local shadows the field of the same name, so the language read here never
            // reaches the field.
            String strDefaultLanguage = "";

            Cursor rs27 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'", null);

            if (rs27 != null) {
                if (rs27.getCount() > 0) {
                    rs27.moveToFirst();
                    strDefaultLanguage = rs27.getString(rs27.getColumnIndex("Value")).toString();
                }
            }

            RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
            RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);

            // Only "2" selects Spanish. "1", an empty value, a missing row or any other text all
            // select English, so one language radio is always set.
            if (strDefaultLanguage.equals("2")) {
                rdLanguageSpanish.setChecked(true);
            } else {
                rdLanguageEnglish.setChecked(true);
            }

            EditText txtDefaultPrinterSerial = (EditText) findViewById(R.id.txtDefaultPrinterSerial);
            String strDefaultPrinterSerial = "";

            Cursor rs28 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'", null);

            if (rs28 != null) {
                if (rs28.getCount() > 0) {
                    rs28.moveToFirst();
                    strDefaultPrinterSerial = rs28.getString(rs28.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultPrinterSerial.setText(strDefaultPrinterSerial);

            EditText txtDefaultScaleName = (EditText) findViewById(R.id.txtDefaultScaleName);
            String strDefaultScaleName = "";

            Cursor rs29 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'", null);

            if (rs29 != null) {
                if (rs29.getCount() > 0) {
                    rs29.moveToFirst();
                    strDefaultScaleName = rs29.getString(rs29.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultScaleName.setText(strDefaultScaleName);

            EditText txtSetupSyncTeamEvery = (EditText) findViewById(R.id.txtSetupSyncTeamEvery);
            // "00:00" is shown when no SyncTeamEvery row exists, so the field is never blank from
            // a missing row.
            String strSetupSyncTeamEvery = "00:00";

            Cursor rs30 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'", null);

            if (rs30 != null) {
                if (rs30.getCount() > 0) {
                    rs30.moveToFirst();
                    strSetupSyncTeamEvery = rs30.getString(rs30.getColumnIndex("Value")).toString();
                }
            }

            txtSetupSyncTeamEvery.setText(strSetupSyncTeamEvery);

            EditText txtSetupAlarmLunchSingleUser = (EditText) findViewById(R.id.txtSetupAlarmLunchSingleUser);
            // This is the same "00:00" fallback, used for the single-user lunch alarm.
            String strSetupAlarmLunchSingleUser = "00:00";

            Cursor rs30_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'", null);

            if (rs30_1 != null) {
                if (rs30_1.getCount() > 0) {
                    rs30_1.moveToFirst();
                    strSetupAlarmLunchSingleUser = rs30_1.getString(rs30_1.getColumnIndex("Value")).toString();
                }
            }

            txtSetupAlarmLunchSingleUser.setText(strSetupAlarmLunchSingleUser);

            EditText txtDefaultProfileSinglePass = (EditText) findViewById(R.id.txtSetupDefaultProfileSinglePass);
            String strDefaultProfileSinglePass = "";

            Cursor rs34 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'", null);

            if (rs34 != null) {
                if (rs34.getCount() > 0) {
                    rs34.moveToFirst();
                    strDefaultProfileSinglePass = rs34.getString(rs34.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultProfileSinglePass.setText(strDefaultProfileSinglePass);

            EditText txtDefaultCrew = (EditText) findViewById(R.id.txtSetupDefaultCrew);
            String strDefaultCrew = "";

            Cursor rs35 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'", null);

            if (rs35 != null) {
                if (rs35.getCount() > 0) {
                    rs35.moveToFirst();
                    strDefaultCrew = rs35.getString(rs35.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultCrew.setText(strDefaultCrew);

            // From VMS on, each option is seeded with the value that leaves its control clear,
            // except where noted.
            String strVMS = "0";
            Cursor rs35_1 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VMS'", null);

            if (rs35_1 != null) {
                if (rs35_1.getCount() > 0) {
                    rs35_1.moveToFirst();
                    strVMS = rs35_1.getString(rs35_1.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkVMS = (CheckBox) findViewById(R.id.chkVMS);
            if (strVMS.equals("1")) {
                chkVMS.setChecked(true);
            } else {
                chkVMS.setChecked(false);
            }

            // This is seeded "1", so a missing row leaves the box ticked. Unlike
            // UseProfileSingleLogin, a stored "0", an empty value or any text other than "1"
            // clears it.
            String strLoginRequiredForCounts = "1";
            Cursor rs35_2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'", null);

            if (rs35_2 != null) {
                if (rs35_2.getCount() > 0) {
                    rs35_2.moveToFirst();
                    strLoginRequiredForCounts = rs35_2.getString(rs35_2.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLoginRequiredForCounts = (CheckBox) findViewById(R.id.chkLoginRequiredForCounts);
            if (strLoginRequiredForCounts.equals("1")) {
                chkLoginRequiredForCounts.setChecked(true);
            } else {
                chkLoginRequiredForCounts.setChecked(false);
            }

            // This follows the same rule as LoginRequiredForCounts: ticked when the row is absent,
            // clear for anything but "1".
            String strLockedToCount = "1";
            Cursor rs35_3 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToCount'", null);

            if (rs35_3 != null) {
                if (rs35_3.getCount() > 0) {
                    rs35_3.moveToFirst();
                    strLockedToCount = rs35_3.getString(rs35_3.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLockedToCount = (CheckBox) findViewById(R.id.chkLockedToCount);
            if (strLockedToCount.equals("1")) {
                chkLockedToCount.setChecked(true);
            } else {
                chkLockedToCount.setChecked(false);
            }

            String strCountWithoutProfile = "0";
            Cursor rs35_4 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'", null);

            if (rs35_4 != null) {
                if (rs35_4.getCount() > 0) {
                    rs35_4.moveToFirst();
                    strCountWithoutProfile = rs35_4.getString(rs35_4.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkCountWithoutProfile = (CheckBox) findViewById(R.id.chkCountWithoutProfile);
            if (strCountWithoutProfile.equals("1")) {
                chkCountWithoutProfile.setChecked(true);
            } else {
                chkCountWithoutProfile.setChecked(false);
            }

            String strAllowTeamSync = "0";
            Cursor rs35_5 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowTeamSync'", null);

            if (rs35_5 != null) {
                if (rs35_5.getCount() > 0) {
                    rs35_5.moveToFirst();
                    strAllowTeamSync = rs35_5.getString(rs35_5.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAllowTeamSync = (CheckBox) findViewById(R.id.chkAllowTeamSync);
            if (strAllowTeamSync.equals("1")) {
                chkAllowTeamSync.setChecked(true);
            } else {
                chkAllowTeamSync.setChecked(false);
            }

            String strTeamCreditProfile = "0";
            Cursor rs35_6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TeamCreditProfile'", null);

            if (rs35_6 != null) {
                if (rs35_6.getCount() > 0) {
                    rs35_6.moveToFirst();
                    strTeamCreditProfile = rs35_6.getString(rs35_6.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkTeamCreditProfile = (CheckBox) findViewById(R.id.chkTeamCreditProfile);
            if (strTeamCreditProfile.equals("1")) {
                chkTeamCreditProfile.setChecked(true);
            } else {
                chkTeamCreditProfile.setChecked(false);
            }

            String strReview = "0";
            Cursor rs35_7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Review'", null);

            if (rs35_7 != null) {
                if (rs35_7.getCount() > 0) {
                    rs35_7.moveToFirst();
                    strReview = rs35_7.getString(rs35_7.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkReview = (CheckBox) findViewById(R.id.chkReview);
            if (strReview.equals("1")) {
                chkReview.setChecked(true);
            } else {
                chkReview.setChecked(false);
            }

            // The URL is filled before the lock below is applied, so the stored value is visible
            // even when editing is blocked.
            EditText txtOverrideUrlServer = (EditText) findViewById(R.id.txtOverrideUrlServer);
            String strOverrideUrlServer = "";

            Cursor rs35_8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='OverrideUrlServer'", null);

            if (rs35_8 != null) {
                if (rs35_8.getCount() > 0) {
                    rs35_8.moveToFirst();
                    strOverrideUrlServer = rs35_8.getString(rs35_8.getColumnIndex("Value")).toString();
                }
            }

            txtOverrideUrlServer.setText(strOverrideUrlServer);

            // This is the same super-admin gate as the online folder: TYPE_NULL with grey, or
            // white with the input type left as it is.
            if (!strSuperAdmin.equals("1")) {
                txtOverrideUrlServer.setInputType(InputType.TYPE_NULL);
                txtOverrideUrlServer.setBackgroundColor(Color.LTGRAY);
            } else {
                txtOverrideUrlServer.setBackgroundColor(Color.WHITE);
            }

            EditText txtTeamCreditCaption = (EditText) findViewById(R.id.txtTeamCreditCaption);
            String strTeamCreditCaption = "";

            Cursor rs36_2 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TeamCreditCaption'", null);

            if (rs36_2 != null) {
                if (rs36_2.getCount() > 0) {
                    rs36_2.moveToFirst();
                    strTeamCreditCaption = rs36_2.getString(rs36_2.getColumnIndex("Value")).toString();
                }
            }

            txtTeamCreditCaption.setText(strTeamCreditCaption);

            // No numeric check is made here. An absent row leaves the field empty rather than
            // showing a number.
            EditText txtMaxProductLimit = (EditText) findViewById(R.id.txtMaxProductLimit);
            String strMaxProductLimit = "";

            Cursor rs36_3 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'", null);

            if (rs36_3 != null) {
                if (rs36_3.getCount() > 0) {
                    rs36_3.moveToFirst();
                    strMaxProductLimit = rs36_3.getString(rs36_3.getColumnIndex("Value")).toString();
                }
            }

            txtMaxProductLimit.setText(strMaxProductLimit);

            CheckBox chkMultiUserSync = (CheckBox) findViewById(R.id.chkMultiUserSync);
            String strMultiUserSync = "";

            Cursor rs36_4 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'", null);

            if (rs36_4 != null) {
                if (rs36_4.getCount() > 0) {
                    rs36_4.moveToFirst();
                    strMultiUserSync = rs36_4.getString(rs36_4.getColumnIndex("Value")).toString();
                }
            }

            if (strMultiUserSync.equals("1")) {
                chkMultiUserSync.setChecked(true);
            } else {
                chkMultiUserSync.setChecked(false);
            }

            CheckBox chkGeofencing = (CheckBox) findViewById(R.id.chkGeofencing);

            String strGeofencing = "";

            Cursor rs36_5 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Geofencing'", null);

            if (rs36_5 != null) {
                if (rs36_5.getCount() > 0) {
                    rs36_5.moveToFirst();
                    strGeofencing = rs36_5.getString(rs36_5.getColumnIndex("Value")).toString();
                }
            }

            if (strGeofencing.equals("1")) {
                chkGeofencing.setChecked(true);
            } else {
                chkGeofencing.setChecked(false);
            }

            CheckBox chkImageVerification = (CheckBox) findViewById(R.id.chkImageVerification);
            String strImageVerification = "";

            Cursor rs36_6 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ImageVerification'", null);

            if (rs36_6 != null) {
                if (rs36_6.getCount() > 0) {
                    rs36_6.moveToFirst();
                    strImageVerification = rs36_6.getString(rs36_6.getColumnIndex("Value")).toString();
                }
            }

            if (strImageVerification.equals("1")) {
                chkImageVerification.setChecked(true);
            } else {
                chkImageVerification.setChecked(false);
            }

            CheckBox chkDisableManualInput = (CheckBox) findViewById(R.id.chkDisableManualInput);
            String strDisableManualInput = "";

            Cursor rs36_7 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'", null);

            if (rs36_7 != null) {
                if (rs36_7.getCount() > 0) {
                    rs36_7.moveToFirst();
                    strDisableManualInput = rs36_7.getString(rs36_7.getColumnIndex("Value")).toString();
                }
            }

            if (strDisableManualInput.equals("1")) {
                chkDisableManualInput.setChecked(true);
            } else {
                chkDisableManualInput.setChecked(false);
            }

            CheckBox chkCrewValidation = (CheckBox) findViewById(R.id.chkCrewValidation);
            String strCrewValidation = "";

            Cursor rs36_8 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewValidation'", null);

            if (rs36_8 != null) {
                if (rs36_8.getCount() > 0) {
                    rs36_8.moveToFirst();
                    strCrewValidation = rs36_8.getString(rs36_8.getColumnIndex("Value")).toString();
                }
            }

            if (strCrewValidation.equals("1")) {
                chkCrewValidation.setChecked(true);
            } else {
                chkCrewValidation.setChecked(false);
            }

            CheckBox chkVibrationOnScan = (CheckBox) findViewById(R.id.chkVibrationOnScan);
            String strVibrationOnScan = "";

            Cursor rs36_9 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'", null);

            if (rs36_9 != null) {
                if (rs36_9.getCount() > 0) {
                    rs36_9.moveToFirst();
                    strVibrationOnScan = rs36_9.getString(rs36_9.getColumnIndex("Value")).toString();
                }
            }

            if (strVibrationOnScan.equals("1")) {
                chkVibrationOnScan.setChecked(true);
            } else {
                chkVibrationOnScan.setChecked(false);
            }

            CheckBox chkSequenceValidation = (CheckBox) findViewById(R.id.chkSequenceValidation);
            String strSequenceValidation = "";

            Cursor rs36_10 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'", null);

            if (rs36_10 != null) {
                if (rs36_10.getCount() > 0) {
                    rs36_10.moveToFirst();
                    strSequenceValidation = rs36_10.getString(rs36_10.getColumnIndex("Value")).toString();
                }
            }

            if (strSequenceValidation.equals("1")) {
                chkSequenceValidation.setChecked(true);
            } else {
                chkSequenceValidation.setChecked(false);
            }

            CheckBox chkOvernight = (CheckBox) findViewById(R.id.chkOvernight);
            String strOvernight = "";

            Cursor rs36_11 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Overnight'", null);

            if (rs36_11 != null) {
                if (rs36_11.getCount() > 0) {
                    rs36_11.moveToFirst();
                    strOvernight = rs36_11.getString(rs36_11.getColumnIndex("Value")).toString();
                }
            }

            if (strOvernight.equals("1")) {
                chkOvernight.setChecked(true);
            } else {
                chkOvernight.setChecked(false);
            }

            // The start time is shown as stored, with no format check. An absent row empties the
            // field, unlike the "00:00" fallbacks above.
            EditText txtStartTime = (EditText) findViewById(R.id.txtSetupONStartTime);
            String strStartTime = "";

            Cursor rs36_12 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StartTime'", null);

            if (rs36_12 != null) {
                if (rs36_12.getCount() > 0) {
                    rs36_12.moveToFirst();
                    strStartTime = rs36_12.getString(rs36_12.getColumnIndex("Value")).toString();
                }
            }

            txtStartTime.setText(strStartTime);

            // The end time is handled like the start time: no format check, and an empty field
            // when the row is missing.
            EditText txtEndTime = (EditText) findViewById(R.id.txtSetupONEndTime);
            String strEndTime = "";

            Cursor rs36_13 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='EndTime'", null);

            if (rs36_13 != null) {
                if (rs36_13.getCount() > 0) {
                    rs36_13.moveToFirst();
                    strEndTime = rs36_13.getString(rs36_13.getColumnIndex("Value")).toString();
                }
            }

            txtEndTime.setText(strEndTime);

            CheckBox chkProfileCredit = (CheckBox) findViewById(R.id.chkProfileCredit);
            String strProfileCredit = "";

            Cursor rs36_20 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'", null);

            if (rs36_20 != null) {
                if (rs36_20.getCount() > 0) {
                    rs36_20.moveToFirst();
                    strProfileCredit = rs36_20.getString(rs36_20.getColumnIndex("Value")).toString();
                }
            }

            if (strProfileCredit.equals(("1"))) {
                chkProfileCredit.setChecked(true);
            } else {
                chkProfileCredit.setChecked(false);
            }

            CheckBox chkGroupCredit = (CheckBox) findViewById(R.id.chkGroupCredit);
            String strGroupCredit = "";

            Cursor rs36_21 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='GroupCredit'", null);

            if (rs36_21 != null) {
                if (rs36_21.getCount() > 0) {
                    rs36_21.moveToFirst();
                    strGroupCredit = rs36_21.getString(rs36_21.getColumnIndex("Value")).toString();
                }
            }

            if (strGroupCredit.equals(("1"))) {
                chkGroupCredit.setChecked(true);
            } else {
                chkGroupCredit.setChecked(false);
            }


            CheckBox chkShowAllEmployee = (CheckBox) findViewById(R.id.chkShowAllEmployee);
            String strShowAllEmployee = "";

            Cursor rs36_22 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'", null);

            if (rs36_22 != null) {
                if (rs36_22.getCount() > 0) {
                    rs36_22.moveToFirst();
                    strShowAllEmployee = rs36_22.getString(rs36_22.getColumnIndex("Value")).toString();
                }
            }

            if (strShowAllEmployee.equals(("1"))) {
                chkShowAllEmployee.setChecked(true);
            } else {
                chkShowAllEmployee.setChecked(false);
            }


            CheckBox chkFullSyncWhenAutoSend = (CheckBox) findViewById(R.id.chkFullSyncWhenAutoSend);
            String strFullSyncWhenAutoSend = "";

            Cursor rs36_24 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'", null);

            if (rs36_24 != null) {
                if (rs36_24.getCount() > 0) {
                    rs36_24.moveToFirst();
                    strFullSyncWhenAutoSend = rs36_24.getString(rs36_24.getColumnIndex("Value")).toString();
                }
            }

            if (strFullSyncWhenAutoSend.equals(("1"))) {
                chkFullSyncWhenAutoSend.setChecked(true);
            } else {
                chkFullSyncWhenAutoSend.setChecked(false);
            }

            // Both element options come from GetOption rather than a query on this DB handle. An
            // empty result skips the spinner update.
            String HourlyRateElement = GetOption("HourlyRateElement");

            String PieceRateElement = GetOption("PieceRateElement");

            // Stored element numbers are 1-based; spinner positions are 0-based
            if (!HourlyRateElement.equals("")) {
                // Stored element numbers are converted to 0-based positions. Example: "3" selects
                // spinner position 2, and "1" selects position 0. Text that is not an integer
                // throws here and skips every option after this point.
                int idx1 = Integer.parseInt(HourlyRateElement);
                idx1--;
                spinnerHourlyRateELement.setSelection(idx1);
            }

            // This applies the same 1-based to 0-based conversion to the piece-rate spinner.
            if (!PieceRateElement.equals("")) {
                int idx1 = Integer.parseInt(PieceRateElement);
                idx1--;
                spinnerPieceRateELement.setSelection(idx1);
            }

            CheckBox chkDisableUpgrade = (CheckBox) findViewById(R.id.chkDisableUpgrade);
            String strDisableUpgrade = "";

            Cursor rs36_25 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'", null);

            if (rs36_25 != null) {
                if (rs36_25.getCount() > 0) {
                    rs36_25.moveToFirst();
                    strDisableUpgrade = rs36_25.getString(rs36_25.getColumnIndex("Value")).toString();
                }
            }

            if (strDisableUpgrade.equals(("1"))) {
                chkDisableUpgrade.setChecked(true);
            } else {
                chkDisableUpgrade.setChecked(false);
            }


            // The default count value is shown as text; a missing row leaves the field empty.
            EditText txtDefaultCountValue = (EditText) findViewById(R.id.txtDefaultCountValue);

            String strDefaultCountValue = "";

            Cursor rs36_26 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'", null);

            if (rs36_26 != null) {
                if (rs36_26.getCount() > 0) {
                    rs36_26.moveToFirst();
                    strDefaultCountValue = rs36_26.getString(rs36_26.getColumnIndex("Value")).toString();
                }
            }
            txtDefaultCountValue.setText(strDefaultCountValue);


            CheckBox chkMultiSingleLogout = (CheckBox) findViewById(R.id.chkMultiSingleLogout);
            String strMultiSingleLogout = "";

            Cursor rs36_27 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'", null);

            if (rs36_27 != null) {
                if (rs36_27.getCount() > 0) {
                    rs36_27.moveToFirst();
                    strMultiSingleLogout = rs36_27.getString(rs36_27.getColumnIndex("Value")).toString();
                }
            }

            if (strMultiSingleLogout.equals(("1"))) {
                chkMultiSingleLogout.setChecked(true);
            } else {
                chkMultiSingleLogout.setChecked(false);
            }

            CheckBox chkScandit = (CheckBox) findViewById(R.id.chkScandit);
            String strScandit = "";

            Cursor rs36_28 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Scandit'", null);

            if (rs36_28 != null) {
                if (rs36_28.getCount() > 0) {
                    rs36_28.moveToFirst();
                    strScandit = rs36_28.getString(rs36_28.getColumnIndex("Value")).toString();
                }
            }

            if (strScandit.equals(("1"))) {
                chkScandit.setChecked(true);
            } else {
                chkScandit.setChecked(false);
            }


            CheckBox chkRows = (CheckBox) findViewById(R.id.chkRows);
            String strRows = "";

            Cursor rs36_29 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='Rows'", null);

            if (rs36_29 != null) {
                if (rs36_29.getCount() > 0) {
                    rs36_29.moveToFirst();
                    strRows = rs36_29.getString(rs36_29.getColumnIndex("Value")).toString();
                }
            }

            if (strRows.equals(("1"))) {
                chkRows.setChecked(true);
            } else {
                chkRows.setChecked(false);
            }

            // The single-pass count is shown as text, without parsing.
            EditText txtSinglePassCount = (EditText) findViewById(R.id.txtSinglePassCount);

            String strSinglePassCount = "";

            Cursor rs36_30 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'", null);

            if (rs36_30 != null) {
                if (rs36_30.getCount() > 0) {
                    rs36_30.moveToFirst();
                    strSinglePassCount = rs36_30.getString(rs36_30.getColumnIndex("Value")).toString();
                }
            }
            txtSinglePassCount.setText(strSinglePassCount);

            CheckBox chkDisableCount = (CheckBox) findViewById(R.id.chkDisableCount);
            String strDisableCount = "";
            // Cursor names are local to their block. Their numbering, including gaps, has no
            // effect on which option is read.
            Cursor rs36_31 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCount'", null);
            if (rs36_31 != null) {
                if (rs36_31.getCount() > 0) {
                    rs36_31.moveToFirst();
                    strDisableCount = rs36_31.getString(rs36_31.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCount.equals(("1"))) {
                chkDisableCount.setChecked(true);
            } else {
                chkDisableCount.setChecked(false);
            }

            CheckBox chkSyncDataOnly = (CheckBox) findViewById(R.id.chkSyncDataOnly);
            String strSyncDataOnly = "";
            Cursor rs36_32 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'", null);
            if (rs36_32 != null) {
                if (rs36_32.getCount() > 0) {
                    rs36_32.moveToFirst();
                    strSyncDataOnly = rs36_32.getString(rs36_32.getColumnIndex("Value")).toString();
                }
            }
            if (strSyncDataOnly.equals(("1"))) {
                chkSyncDataOnly.setChecked(true);
            } else {
                chkSyncDataOnly.setChecked(false);
            }

            CheckBox chkDisableCountPrompt = (CheckBox) findViewById(R.id.chkDisableCountPrompt);
            String strDisableCountPrompt = "";
            Cursor rs36_33 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'", null);
            if (rs36_33 != null) {
                if (rs36_33.getCount() > 0) {
                    rs36_33.moveToFirst();
                    strDisableCountPrompt = rs36_33.getString(rs36_33.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountPrompt.equals(("1"))) {
                chkDisableCountPrompt.setChecked(true);
            } else {
                chkDisableCountPrompt.setChecked(false);
            }

            CheckBox chkDisableReportApp = (CheckBox) findViewById(R.id.chkDisableReportApp);
            String strDisableReportApp = "";
            Cursor rs36_34 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'", null);
            if (rs36_34 != null) {
                if (rs36_34.getCount() > 0) {
                    rs36_34.moveToFirst();
                    strDisableReportApp = rs36_34.getString(rs36_34.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableReportApp.equals(("1"))) {
                chkDisableReportApp.setChecked(true);
            } else {
                chkDisableReportApp.setChecked(false);
            }

            CheckBox chkKeepCountSelected = (CheckBox) findViewById(R.id.chkKeepCountSelected);
            String strKeepCountSelected = "";
            Cursor rs36_35 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'", null);
            if (rs36_35 != null) {
                if (rs36_35.getCount() > 0) {
                    rs36_35.moveToFirst();
                    strKeepCountSelected = rs36_35.getString(rs36_35.getColumnIndex("Value")).toString();
                }
            }
            if (strKeepCountSelected.equals(("1"))) {
                chkKeepCountSelected.setChecked(true);
            } else {
                chkKeepCountSelected.setChecked(false);
            }

            CheckBox chkWorkOrder = (CheckBox) findViewById(R.id.chkWorkOrder);
            String strWorkOrder = "";
            Cursor rs36_36 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='WorkOrder'", null);
            if (rs36_36 != null) {
                if (rs36_36.getCount() > 0) {
                    rs36_36.moveToFirst();
                    strWorkOrder = rs36_36.getString(rs36_36.getColumnIndex("Value")).toString();
                }
            }
            if (strWorkOrder.equals(("1"))) {
                chkWorkOrder.setChecked(true);
            } else {
                chkWorkOrder.setChecked(false);
            }

            CheckBox chkChangeWorkOrder = (CheckBox) findViewById(R.id.chkChangeWorkOrder);
            String strChangeWorkOrder = "";
            Cursor rs36_37 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'", null);
            if (rs36_37 != null) {
                if (rs36_37.getCount() > 0) {
                    rs36_37.moveToFirst();
                    strChangeWorkOrder = rs36_37.getString(rs36_37.getColumnIndex("Value")).toString();
                }
            }
            if (strChangeWorkOrder.equals(("1"))) {
                chkChangeWorkOrder.setChecked(true);
            } else {
                chkChangeWorkOrder.setChecked(false);
            }

            // The crew-specific work order is shown as stored; a missing row clears the field.
            EditText txtCrewSpecificWorkOrder = (EditText) findViewById(R.id.txtCrewSpecificWorkOrder);
            String strCrewSpecificWorkOrder = "";
            Cursor rs36_38 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'", null);
            if (rs36_38 != null) {
                if (rs36_38.getCount() > 0) {
                    rs36_38.moveToFirst();
                    strCrewSpecificWorkOrder = rs36_38.getString(rs36_38.getColumnIndex("Value")).toString();
                }
            }
            txtCrewSpecificWorkOrder.setText(strCrewSpecificWorkOrder);

            CheckBox chkDisableCountInput = (CheckBox) findViewById(R.id.chkDisableCountInput);
            String strDisableCountInput = "";
            Cursor rs36_39 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'", null);
            if (rs36_39 != null) {
                if (rs36_39.getCount() > 0) {
                    rs36_39.moveToFirst();
                    strDisableCountInput = rs36_39.getString(rs36_39.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountInput.equals(("1"))) {
                chkDisableCountInput.setChecked(true);
            } else {
                chkDisableCountInput.setChecked(false);
            }

            CheckBox chkHideOnlineReport = (CheckBox) findViewById(R.id.chkHideOnlineReport);
            String strHideOnlineReport = "";
            Cursor rs36_40 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'", null);
            if (rs36_40 != null) {
                if (rs36_40.getCount() > 0) {
                    rs36_40.moveToFirst();
                    strHideOnlineReport = rs36_40.getString(rs36_40.getColumnIndex("Value")).toString();
                }
            }
            if (strHideOnlineReport.equals(("1"))) {
                chkHideOnlineReport.setChecked(true);
            } else {
                chkHideOnlineReport.setChecked(false);
            }

            CheckBox chkUseDistribute = (CheckBox) findViewById(R.id.chkUseDistribute);
            String strUseDistribute = "";
            Cursor rs36_41 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseDistribute'", null);
            if (rs36_41 != null) {
                if (rs36_41.getCount() > 0) {
                    rs36_41.moveToFirst();
                    strUseDistribute = rs36_41.getString(rs36_41.getColumnIndex("Value")).toString();
                }
            }
            if (strUseDistribute.equals(("1"))) {
                chkUseDistribute.setChecked(true);
            } else {
                chkUseDistribute.setChecked(false);
            }

            CheckBox chkReportEmpOnly = (CheckBox) findViewById(R.id.chkReportEmpOnly);
            String strReportEmpOnly = "";
            Cursor rs36_42 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'", null);
            if (rs36_42 != null) {
                if (rs36_42.getCount() > 0) {
                    rs36_42.moveToFirst();
                    strReportEmpOnly = rs36_42.getString(rs36_42.getColumnIndex("Value")).toString();
                }
            }
            if (strReportEmpOnly.equals(("1"))) {
                chkReportEmpOnly.setChecked(true);
            } else {
                chkReportEmpOnly.setChecked(false);
            }

            CheckBox chkDisableChangeProfileLevel = (CheckBox) findViewById(R.id.chkDisableChangeProfileLevel);
            String strDisableChangeProfileLevel = "";
            Cursor rs36_43 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'", null);
            if (rs36_43 != null) {
                if (rs36_43.getCount() > 0) {
                    rs36_43.moveToFirst();
                    strDisableChangeProfileLevel = rs36_43.getString(rs36_43.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableChangeProfileLevel.equals(("1"))) {
                chkDisableChangeProfileLevel.setChecked(true);
            } else {
                chkDisableChangeProfileLevel.setChecked(false);
            }

            CheckBox chkDisableProfileInCountScreen = (CheckBox) findViewById(R.id.chkDisableProfileInCountScreen);
            String strDisableProfileInCountScreen = "";
            Cursor rs36_44 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'", null);
            if (rs36_44 != null) {
                if (rs36_44.getCount() > 0) {
                    rs36_44.moveToFirst();
                    strDisableProfileInCountScreen = rs36_44.getString(rs36_44.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableProfileInCountScreen.equals(("1"))) {
                chkDisableProfileInCountScreen.setChecked(true);
            } else {
                chkDisableProfileInCountScreen.setChecked(false);
            }

            CheckBox chkDisablePiecesOnly = (CheckBox) findViewById(R.id.chkDisablePiecesOnly);
            String strDisablePiecesOnly = "";
            Cursor rs36_45 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'", null);
            if (rs36_45 != null) {
                if (rs36_45.getCount() > 0) {
                    rs36_45.moveToFirst();
                    strDisablePiecesOnly = rs36_45.getString(rs36_45.getColumnIndex("Value")).toString();
                }
            }
            if (strDisablePiecesOnly.equals(("1"))) {
                chkDisablePiecesOnly.setChecked(true);
            } else {
                chkDisablePiecesOnly.setChecked(false);
            }

            // The default crew for a profile is shown as stored, with no lookup against crews.
            EditText txtDefaultCrewForProfile = (EditText) findViewById(R.id.txtDefaultCrewForProfile);
            String strDefaultCrewForProfile = "";
            Cursor rs36_46 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'", null);
            if (rs36_46 != null) {
                if (rs36_46.getCount() > 0) {
                    rs36_46.moveToFirst();
                    strDefaultCrewForProfile = rs36_46.getString(rs36_46.getColumnIndex("Value")).toString();
                }
            }
            txtDefaultCrewForProfile.setText(strDefaultCrewForProfile);

            CheckBox chkDisableCountFix = (CheckBox) findViewById(R.id.chkDisableCountFix);
            String strDisableCountFix = "";
            Cursor rs36_47 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'", null);
            if (rs36_47 != null) {
                if (rs36_47.getCount() > 0) {
                    rs36_47.moveToFirst();
                    strDisableCountFix = rs36_47.getString(rs36_47.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCountFix.equals(("1"))) {
                chkDisableCountFix.setChecked(true);
            } else {
                chkDisableCountFix.setChecked(false);
            }

            CheckBox chkAllowSameProfileScan = (CheckBox) findViewById(R.id.chkAllowSameProfileScan);
            String strAllowSameProfileScan = "";
            Cursor rs36_48 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'", null);
            if (rs36_48 != null) {
                if (rs36_48.getCount() > 0) {
                    rs36_48.moveToFirst();
                    strAllowSameProfileScan = rs36_48.getString(rs36_48.getColumnIndex("Value")).toString();
                }
            }
            if (strAllowSameProfileScan.equals(("1"))) {
                chkAllowSameProfileScan.setChecked(true);
            } else {
                chkAllowSameProfileScan.setChecked(false);
            }

            CheckBox chkChangeSPToLogout = (CheckBox) findViewById(R.id.chkChangeSPToLogout);
            String strChangeSPToLogout = "";
            Cursor rs36_49 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'", null);
            if (rs36_49 != null) {
                if (rs36_49.getCount() > 0) {
                    rs36_49.moveToFirst();
                    strChangeSPToLogout = rs36_49.getString(rs36_49.getColumnIndex("Value")).toString();
                }
            }
            if (strChangeSPToLogout.equals(("1"))) {
                chkChangeSPToLogout.setChecked(true);
            } else {
                chkChangeSPToLogout.setChecked(false);
            }

            CheckBox chkDisableButtonRegisterEmployee = (CheckBox) findViewById(R.id.chkDisableButtonRegisterEmployee);
            String strDisableButtonRegisterEmployee = "";
            Cursor rs36_50 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'", null);
            if (rs36_50 != null) {
                if (rs36_50.getCount() > 0) {
                    rs36_50.moveToFirst();
                    strDisableButtonRegisterEmployee = rs36_50.getString(rs36_50.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonRegisterEmployee.equals(("1"))) {
                chkDisableButtonRegisterEmployee.setChecked(true);
            } else {
                chkDisableButtonRegisterEmployee.setChecked(false);
            }

            CheckBox chkDisableButtonCount = (CheckBox) findViewById(R.id.chkDisableButtonCount);
            String strDisableButtonCount = "";
            Cursor rs36_51 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'", null);
            if (rs36_51 != null) {
                if (rs36_51.getCount() > 0) {
                    rs36_51.moveToFirst();
                    strDisableButtonCount = rs36_51.getString(rs36_51.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonCount.equals(("1"))) {
                chkDisableButtonCount.setChecked(true);
            } else {
                chkDisableButtonCount.setChecked(false);
            }

            CheckBox chkDisableButtonProfiles = (CheckBox) findViewById(R.id.chkDisableButtonProfiles);
            String strDisableButtonProfiles = "";
            Cursor rs36_52 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'", null);
            if (rs36_52 != null) {
                if (rs36_52.getCount() > 0) {
                    rs36_52.moveToFirst();
                    strDisableButtonProfiles = rs36_52.getString(rs36_52.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonProfiles.equals(("1"))) {
                chkDisableButtonProfiles.setChecked(true);
            } else {
                chkDisableButtonProfiles.setChecked(false);
            }

            CheckBox chkDisableButtonOnlineReport = (CheckBox) findViewById(R.id.chkDisableButtonOnlineReport);
            String strDisableButtonOnlineReport = "";
            Cursor rs36_53 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'", null);
            if (rs36_53 != null) {
                if (rs36_53.getCount() > 0) {
                    rs36_53.moveToFirst();
                    strDisableButtonOnlineReport = rs36_53.getString(rs36_53.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableButtonOnlineReport.equals(("1"))) {
                chkDisableButtonOnlineReport.setChecked(true);
            } else {
                chkDisableButtonOnlineReport.setChecked(false);
            }

            CheckBox chkDisableCollectDataAdminIcon = (CheckBox) findViewById(R.id.chkDisableCollectDataAdminIcon);
            String strDisableCollectDataAdminIcon = "";
            Cursor rs36_54 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'", null);
            if (rs36_54 != null) {
                if (rs36_54.getCount() > 0) {
                    rs36_54.moveToFirst();
                    strDisableCollectDataAdminIcon = rs36_54.getString(rs36_54.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataAdminIcon.equals(("1"))) {
                chkDisableCollectDataAdminIcon.setChecked(true);
            } else {
                chkDisableCollectDataAdminIcon.setChecked(false);
            }

            CheckBox chkDisableCollectDataOkayButton = (CheckBox) findViewById(R.id.chkDisableCollectDataOkayButton);
            String strDisableCollectDataOkayButton = "";
            Cursor rs36_55 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'", null);
            if (rs36_55 != null) {
                if (rs36_55.getCount() > 0) {
                    rs36_55.moveToFirst();
                    strDisableCollectDataOkayButton = rs36_55.getString(rs36_55.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataOkayButton.equals(("1"))) {
                chkDisableCollectDataOkayButton.setChecked(true);
            } else {
                chkDisableCollectDataOkayButton.setChecked(false);
            }

            CheckBox chkDisableCollectDataCameraButton = (CheckBox) findViewById(R.id.chkDisableCollectDataCameraButton);
            String strDisableCollectDataCameraButton = "";
            Cursor rs36_56 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'", null);
            if (rs36_56 != null) {
                if (rs36_56.getCount() > 0) {
                    rs36_56.moveToFirst();
                    strDisableCollectDataCameraButton = rs36_56.getString(rs36_56.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableCollectDataCameraButton.equals(("1"))) {
                chkDisableCollectDataCameraButton.setChecked(true);
            } else {
                chkDisableCollectDataCameraButton.setChecked(false);
            }

            CheckBox chkDisableSyncTicketSync = (CheckBox) findViewById(R.id.chkDisableSyncTicketSync);
            String strDisableSyncTicketSync = "";
            Cursor rs36_57 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'", null);
            if (rs36_57 != null) {
                if (rs36_57.getCount() > 0) {
                    rs36_57.moveToFirst();
                    strDisableSyncTicketSync = rs36_57.getString(rs36_57.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncTicketSync.equals(("1"))) {
                chkDisableSyncTicketSync.setChecked(true);
            } else {
                chkDisableSyncTicketSync.setChecked(false);
            }

            CheckBox chkDisableSyncDataOnly = (CheckBox) findViewById(R.id.chkDisableSyncDataOnly);
            String strDisableSyncDataOnly = "";
            Cursor rs36_58 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'", null);
            if (rs36_58 != null) {
                if (rs36_58.getCount() > 0) {
                    rs36_58.moveToFirst();
                    strDisableSyncDataOnly = rs36_58.getString(rs36_58.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncDataOnly.equals(("1"))) {
                chkDisableSyncDataOnly.setChecked(true);
            } else {
                chkDisableSyncDataOnly.setChecked(false);
            }

            CheckBox chkDisableSyncFullSync = (CheckBox) findViewById(R.id.chkDisableSyncFullSync);
            String strDisableSyncFullSync = "";
            Cursor rs36_59 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'", null);
            if (rs36_59 != null) {
                if (rs36_59.getCount() > 0) {
                    rs36_59.moveToFirst();
                    strDisableSyncFullSync = rs36_59.getString(rs36_59.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncFullSync.equals(("1"))) {
                chkDisableSyncFullSync.setChecked(true);
            } else {
                chkDisableSyncFullSync.setChecked(false);
            }

            CheckBox chkDisableSyncResyncPrevDay = (CheckBox) findViewById(R.id.chkDisableSyncResyncPrevDay);
            String strDisableSyncResyncPrevDay = "";
            Cursor rs36_60 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'", null);
            if (rs36_60 != null) {
                if (rs36_60.getCount() > 0) {
                    rs36_60.moveToFirst();
                    strDisableSyncResyncPrevDay = rs36_60.getString(rs36_60.getColumnIndex("Value")).toString();
                }
            }
            if (strDisableSyncResyncPrevDay.equals(("1"))) {
                chkDisableSyncResyncPrevDay.setChecked(true);
            } else {
                chkDisableSyncResyncPrevDay.setChecked(false);
            }

            String strUseGoogleScanner = "0";
            Cursor rs36_61 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'", null);

            if (rs36_61 != null) {
                if (rs36_61.getCount() > 0) {
                    rs36_61.moveToFirst();
                    strUseGoogleScanner = rs36_61.getString(rs36_61.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseGoogleScanner = (CheckBox) findViewById(R.id.chkUseGoogleScanner);
            if (strUseGoogleScanner.equals("1")) {
                chkUseGoogleScanner.setChecked(true);
            } else {
                chkUseGoogleScanner.setChecked(false);
            }

            String strDisableWorkOrderKeypad = "0";
            Cursor rs36_62 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'", null);

            if (rs36_62 != null) {
                if (rs36_62.getCount() > 0) {
                    rs36_62.moveToFirst();
                    strDisableWorkOrderKeypad = rs36_62.getString(rs36_62.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableWorkOrderKeypad = (CheckBox) findViewById(R.id.chkDisableWorkOrderKeypad);
            if (strDisableWorkOrderKeypad.equals("1")) {
                chkDisableWorkOrderKeypad.setChecked(true);
            } else {
                chkDisableWorkOrderKeypad.setChecked(false);
            }

            String strHideMoveWorkOrderEmployees = "0";
            Cursor rs36_63 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'", null);

            if (rs36_63 != null) {
                if (rs36_63.getCount() > 0) {
                    rs36_63.moveToFirst();
                    strHideMoveWorkOrderEmployees = rs36_63.getString(rs36_63.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideMoveWorkOrderEmployees = (CheckBox) findViewById(R.id.chkHideMoveWorkOrderEmployees);
            if (strHideMoveWorkOrderEmployees.equals("1")) {
                chkHideMoveWorkOrderEmployees.setChecked(true);
            } else {
                chkHideMoveWorkOrderEmployees.setChecked(false);
            }

            // The default maximum count is copied as text, with no range check here.
            EditText txtDefaultMaxCount = (EditText) findViewById(R.id.txtDefaultMaxCount);
            String strDefaultMaxCount = "";

            Cursor rs36_64 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'", null);

            if (rs36_64 != null) {
                if (rs36_64.getCount() > 0) {
                    rs36_64.moveToFirst();
                    strDefaultMaxCount = rs36_64.getString(rs36_64.getColumnIndex("Value")).toString();
                }
            }

            txtDefaultMaxCount.setText(strDefaultMaxCount);

            String strUploadDBWhenFullSync = "0";
            Cursor rs36_65 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'", null);

            if (rs36_65 != null) {
                if (rs36_65.getCount() > 0) {
                    rs36_65.moveToFirst();
                    strUploadDBWhenFullSync = rs36_65.getString(rs36_65.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUploadDBWhenFullSync = (CheckBox) findViewById(R.id.chkUploadDBWhenFullSync);
            if (strUploadDBWhenFullSync.equals("1")) {
                chkUploadDBWhenFullSync.setChecked(true);
            } else {
                chkUploadDBWhenFullSync.setChecked(false);
            }

            String strHideTotalInCountScreen = "0";
            Cursor rs36_71 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'", null);

            if (rs36_71 != null) {
                if (rs36_71.getCount() > 0) {
                    rs36_71.moveToFirst();
                    strHideTotalInCountScreen = rs36_71.getString(rs36_71.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideTotalInCountScreen = (CheckBox) findViewById(R.id.chkHideTotalInCountScreen);
            if (strHideTotalInCountScreen.equals("1")) {
                chkHideTotalInCountScreen.setChecked(true);
            } else {
                chkHideTotalInCountScreen.setChecked(false);
            }

            String strLockedToRegisterScreen = "0";
            Cursor rs36_72 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'", null);

            if (rs36_72 != null) {
                if (rs36_72.getCount() > 0) {
                    rs36_72.moveToFirst();
                    strLockedToRegisterScreen = rs36_72.getString(rs36_72.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLockedToRegisterScreen = (CheckBox) findViewById(R.id.chkLockedToRegisterScreen);
            if (strLockedToRegisterScreen.equals("1")) {
                chkLockedToRegisterScreen.setChecked(true);
            } else {
                chkLockedToRegisterScreen.setChecked(false);
            }

            String strJobOverrideInTimeClock = "0";
            Cursor rs36_73 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'", null);

            if (rs36_73 != null) {
                if (rs36_73.getCount() > 0) {
                    rs36_73.moveToFirst();
                    strJobOverrideInTimeClock = rs36_73.getString(rs36_73.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkJobOverrideInTimeClock = (CheckBox) findViewById(R.id.chkJobOverrideInTimeClock);
            if (strJobOverrideInTimeClock.equals("1")) {
                chkJobOverrideInTimeClock.setChecked(true);
            } else {
                chkJobOverrideInTimeClock.setChecked(false);
            }

            String strHideEmployeeInAdminScreen = "0";
            Cursor rs36_74 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'", null);

            if (rs36_74 != null) {
                if (rs36_74.getCount() > 0) {
                    rs36_74.moveToFirst();
                    strHideEmployeeInAdminScreen = rs36_74.getString(rs36_74.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkHideEmployeeInAdminScreen = (CheckBox) findViewById(R.id.chkHideEmployeeInAdminScreen);
            if (strHideEmployeeInAdminScreen.equals("1")) {
                chkHideEmployeeInAdminScreen.setChecked(true);
            } else {
                chkHideEmployeeInAdminScreen.setChecked(false);
            }

            String strUseActiveProfileInCountScreen = "0";
            Cursor rs36_75 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'", null);

            if (rs36_75 != null) {
                if (rs36_75.getCount() > 0) {
                    rs36_75.moveToFirst();
                    strUseActiveProfileInCountScreen = rs36_75.getString(rs36_75.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseActiveProfileInCountScreen = (CheckBox) findViewById(R.id.chkUseActiveProfileInCountScreen);
            if (strUseActiveProfileInCountScreen.equals("1")) {
                chkUseActiveProfileInCountScreen.setChecked(true);
            } else {
                chkUseActiveProfileInCountScreen.setChecked(false);
            }

            String strDisableRunningTotalOnReceipt = "0";
            Cursor rs36_76 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'", null);

            if (rs36_76 != null) {
                if (rs36_76.getCount() > 0) {
                    rs36_76.moveToFirst();
                    strDisableRunningTotalOnReceipt = rs36_76.getString(rs36_76.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableRunningTotalOnReceipt = (CheckBox) findViewById(R.id.chkDisableRunningTotalOnReceipt);
            if (strDisableRunningTotalOnReceipt.equals("1")) {
                chkDisableRunningTotalOnReceipt.setChecked(true);
            } else {
                chkDisableRunningTotalOnReceipt.setChecked(false);
            }

            String strProfileInfoInGroupCount = "0";
            Cursor rs36_77 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'", null);

            if (rs36_77 != null) {
                if (rs36_77.getCount() > 0) {
                    rs36_77.moveToFirst();
                    strProfileInfoInGroupCount = rs36_77.getString(rs36_77.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkProfileInfoInGroupCount = (CheckBox) findViewById(R.id.chkProfileInfoInGroupCount);
            if (strProfileInfoInGroupCount.equals("1")) {
                chkProfileInfoInGroupCount.setChecked(true);
            } else {
                chkProfileInfoInGroupCount.setChecked(false);
            }

            String strDisableKeylistOnFullSync = "0";
            Cursor rs36_78 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'", null);

            if (rs36_78 != null) {
                if (rs36_78.getCount() > 0) {
                    rs36_78.moveToFirst();
                    strDisableKeylistOnFullSync = rs36_78.getString(rs36_78.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableKeylistOnFullSync = (CheckBox) findViewById(R.id.chkDisableKeylistOnFullSync);
            if (strDisableKeylistOnFullSync.equals("1")) {
                chkDisableKeylistOnFullSync.setChecked(true);
            } else {
                chkDisableKeylistOnFullSync.setChecked(false);
            }

            String strUseFrontCamera = "0";
            Cursor rs36_79 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'", null);

            if (rs36_79 != null) {
                if (rs36_79.getCount() > 0) {
                    rs36_79.moveToFirst();
                    strUseFrontCamera = rs36_79.getString(rs36_79.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseFrontCamera = (CheckBox) findViewById(R.id.chkUseFrontCamera);
            if (strUseFrontCamera.equals("1")) {
                chkUseFrontCamera.setChecked(true);
            } else {
                chkUseFrontCamera.setChecked(false);
            }

            String strNFCOnly = "0";
            Cursor rs36_80 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NFCOnly'", null);

            if (rs36_80 != null) {
                if (rs36_80.getCount() > 0) {
                    rs36_80.moveToFirst();
                    strNFCOnly = rs36_80.getString(rs36_80.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkNFCOnly = (CheckBox) findViewById(R.id.chkNFCOnly);
            if (strNFCOnly.equals("1")) {
                chkNFCOnly.setChecked(true);
            } else {
                chkNFCOnly.setChecked(false);
            }

            String strKeepCameraActive = "0";
            Cursor rs36_81 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'", null);

            if (rs36_81 != null) {
                if (rs36_81.getCount() > 0) {
                    rs36_81.moveToFirst();
                    strKeepCameraActive = rs36_81.getString(rs36_81.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkKeepCameraActive = (CheckBox) findViewById(R.id.chkKeepCameraActive);
            if (strKeepCameraActive.equals("1")) {
                chkKeepCameraActive.setChecked(true);
            } else {
                chkKeepCameraActive.setChecked(false);
            }

            String strSingleDeduct = "0";
            Cursor rs36_82 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'", null);

            if (rs36_82 != null) {
                if (rs36_82.getCount() > 0) {
                    rs36_82.moveToFirst();
                    strSingleDeduct = rs36_82.getString(rs36_82.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeduct = (CheckBox) findViewById(R.id.chkSingleDeduct);
            if (strSingleDeduct.equals("1")) {
                chkSingleDeduct.setChecked(true);
            } else {
                chkSingleDeduct.setChecked(false);
            }

            String strAdministrativeOption = "0";
            Cursor rs36_83 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'", null);

            if (rs36_83 != null) {
                if (rs36_83.getCount() > 0) {
                    rs36_83.moveToFirst();
                    strAdministrativeOption = rs36_83.getString(rs36_83.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdministrativeOption = (CheckBox) findViewById(R.id.chkAdministrativeOption);
            if (strAdministrativeOption.equals("1")) {
                chkAdministrativeOption.setChecked(true);
            } else {
                chkAdministrativeOption.setChecked(false);
            }


            String strAdminSpeech = "0";
            Cursor rs36_84 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'", null);

            if (rs36_84 != null) {
                if (rs36_84.getCount() > 0) {
                    rs36_84.moveToFirst();
                    strAdminSpeech = rs36_84.getString(rs36_84.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdminSpeech = (CheckBox) findViewById(R.id.chkAdminSpeech);
            if (strAdminSpeech.equals("1")) {
                chkAdminSpeech.setChecked(true);
            } else {
                chkAdminSpeech.setChecked(false);
            }

            String strMultiSingleLunch = "0";
            Cursor rs36_85 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'", null);

            if (rs36_85 != null) {
                if (rs36_85.getCount() > 0) {
                    rs36_85.moveToFirst();
                    strMultiSingleLunch = rs36_85.getString(rs36_85.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiSingleLunch = (CheckBox) findViewById(R.id.chkMultiSingleLunch);
            if (strMultiSingleLunch.equals("1")) {
                chkMultiSingleLunch.setChecked(true);
            } else {
                chkMultiSingleLunch.setChecked(false);
            }

            String strMultiSingleBreak = "0";
            Cursor rs36_86 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'", null);

            if (rs36_86 != null) {
                if (rs36_86.getCount() > 0) {
                    rs36_86.moveToFirst();
                    strMultiSingleBreak = rs36_86.getString(rs36_86.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiSingleBreak = (CheckBox) findViewById(R.id.chkMultiSingleBreak);
            if (strMultiSingleBreak.equals("1")) {
                chkMultiSingleBreak.setChecked(true);
            } else {
                chkMultiSingleBreak.setChecked(false);
            }

            String strPrintOnCommand = "0";
            Cursor rs36_87 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'", null);

            if (rs36_87 != null) {
                if (rs36_87.getCount() > 0) {
                    rs36_87.moveToFirst();
                    strPrintOnCommand = rs36_87.getString(rs36_87.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPrintOnCommand = (CheckBox) findViewById(R.id.chkPrintOnCommand);
            if (strPrintOnCommand.equals("1")) {
                chkPrintOnCommand.setChecked(true);
            } else {
                chkPrintOnCommand.setChecked(false);
            }

            String strAddTimeInGroupCount = "0";
            Cursor rs36_88 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'", null);

            if (rs36_88 != null) {
                if (rs36_88.getCount() > 0) {
                    rs36_88.moveToFirst();
                    strAddTimeInGroupCount = rs36_88.getString(rs36_88.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAddTimeInGroupCount = (CheckBox) findViewById(R.id.chkAddTimeInGroupCount);
            if (strAddTimeInGroupCount.equals("1")) {
                chkAddTimeInGroupCount.setChecked(true);
            } else {
                chkAddTimeInGroupCount.setChecked(false);
            }

            String strDefaultCollectDataScreen = "0";
            Cursor rs36_89 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'", null);

            if (rs36_89 != null) {
                if (rs36_89.getCount() > 0) {
                    rs36_89.moveToFirst();
                    strDefaultCollectDataScreen = rs36_89.getString(rs36_89.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDefaultCollectDataScreen = (CheckBox) findViewById(R.id.chkDefaultCollectDataScreen);
            if (strDefaultCollectDataScreen.equals("1")) {
                chkDefaultCollectDataScreen.setChecked(true);
            } else {
                chkDefaultCollectDataScreen.setChecked(false);
            }

            // The Entry key begins with a digit; it is matched as exact text like every other key.
            String str8and7DigitBarcode = "0";
            Cursor rs36_90 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'", null);

            if (rs36_90 != null) {
                if (rs36_90.getCount() > 0) {
                    rs36_90.moveToFirst();
                    str8and7DigitBarcode = rs36_90.getString(rs36_90.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chk8and7DigitBarcode = (CheckBox) findViewById(R.id.chk8and7DigitBarcode);
            if (str8and7DigitBarcode.equals("1")) {
                chk8and7DigitBarcode.setChecked(true);
            } else {
                chk8and7DigitBarcode.setChecked(false);
            }

            String strChangeActiveProfileWithMove = "0";
            Cursor rs36_91 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'", null);

            if (rs36_91 != null) {
                if (rs36_91.getCount() > 0) {
                    rs36_91.moveToFirst();
                    strChangeActiveProfileWithMove = rs36_91.getString(rs36_91.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkChangeActiveProfileWithMove = (CheckBox) findViewById(R.id.chkChangeActiveProfileWithMove);
            if (strChangeActiveProfileWithMove.equals("1")) {
                chkChangeActiveProfileWithMove.setChecked(true);
            } else {
                chkChangeActiveProfileWithMove.setChecked(false);
            }

            String strProfileLockedForCountScreen = "0";
            Cursor rs36_92 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'", null);

            if (rs36_92 != null) {
                if (rs36_92.getCount() > 0) {
                    rs36_92.moveToFirst();
                    strProfileLockedForCountScreen = rs36_92.getString(rs36_92.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkProfileLockedForCountScreen = (CheckBox) findViewById(R.id.chkProfileLockedForCountScreen);
            if (strProfileLockedForCountScreen.equals("1")) {
                chkProfileLockedForCountScreen.setChecked(true);
            } else {
                chkProfileLockedForCountScreen.setChecked(false);
            }

            // The database name is shown as stored, with no check that such a database exists.
            EditText txtDTDatabaseName = (EditText) findViewById(R.id.txtDTDatabaseName);
            String strDTDatabaseName = "";

            Cursor rs36_93 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'", null);

            if (rs36_93 != null) {
                if (rs36_93.getCount() > 0) {
                    rs36_93.moveToFirst();
                    strDTDatabaseName = rs36_93.getString(rs36_93.getColumnIndex("Value")).toString();
                }
            }

            txtDTDatabaseName.setText(strDTDatabaseName);

            String strNextRow = "0";
            Cursor rs36_94 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='NextRow'", null);

            if (rs36_94 != null) {
                if (rs36_94.getCount() > 0) {
                    rs36_94.moveToFirst();
                    strNextRow = rs36_94.getString(rs36_94.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkNextRow = (CheckBox) findViewById(R.id.chkNextRow);
            if (strNextRow.equals("1")) {
                chkNextRow.setChecked(true);
            } else {
                chkNextRow.setChecked(false);
            }

            String strPalletQR = "0";
            Cursor rs36_95 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PalletQR'", null);

            if (rs36_95 != null) {
                if (rs36_95.getCount() > 0) {
                    rs36_95.moveToFirst();
                    strPalletQR = rs36_95.getString(rs36_95.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPalletQR = (CheckBox) findViewById(R.id.chkPalletQR);
            if (strPalletQR.equals("1")) {
                chkPalletQR.setChecked(true);
            } else {
                chkPalletQR.setChecked(false);
            }

            String strSingleDeductLunch = "0";
            Cursor rs36_96 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'", null);

            if (rs36_96 != null) {
                if (rs36_96.getCount() > 0) {
                    rs36_96.moveToFirst();
                    strSingleDeductLunch = rs36_96.getString(rs36_96.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeductLunch = (CheckBox) findViewById(R.id.chkSingleDeductLunch);
            if (strSingleDeductLunch.equals("1")) {
                chkSingleDeductLunch.setChecked(true);
            } else {
                chkSingleDeductLunch.setChecked(false);
            }

            String strSingleDeductBreak = "0";
            Cursor rs36_97 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'", null);

            if (rs36_97 != null) {
                if (rs36_97.getCount() > 0) {
                    rs36_97.moveToFirst();
                    strSingleDeductBreak = rs36_97.getString(rs36_97.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleDeductBreak = (CheckBox) findViewById(R.id.chkSingleDeductBreak);
            if (strSingleDeductBreak.equals("1")) {
                chkSingleDeductBreak.setChecked(true);
            } else {
                chkSingleDeductBreak.setChecked(false);
            }

            String strSyncSignature = "0";
            Cursor rs36_98 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncSignature'", null);

            if (rs36_98 != null) {
                if (rs36_98.getCount() > 0) {
                    rs36_98.moveToFirst();
                    strSyncSignature = rs36_98.getString(rs36_98.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSyncSignature = (CheckBox) findViewById(R.id.chkSyncSignature);
            if (strSyncSignature.equals("1")) {
                chkSyncSignature.setChecked(true);
            } else {
                chkSyncSignature.setChecked(false);
            }

            String strScaleMultiCredit = "0";
            Cursor rs36_99 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'", null);

            if (rs36_99 != null) {
                if (rs36_99.getCount() > 0) {
                    rs36_99.moveToFirst();
                    strScaleMultiCredit = rs36_99.getString(rs36_99.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkScaleMultiCredit = (CheckBox) findViewById(R.id.chkScaleMultiCredit);
            if (strScaleMultiCredit.equals("1")) {
                chkScaleMultiCredit.setChecked(true);
            } else {
                chkScaleMultiCredit.setChecked(false);
            }

            String strLiveDataReport = "0";
            Cursor rs36_100 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'", null);

            if (rs36_100 != null) {
                if (rs36_100.getCount() > 0) {
                    rs36_100.moveToFirst();
                    strLiveDataReport = rs36_100.getString(rs36_100.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLiveDataReport = (CheckBox) findViewById(R.id.chkLiveDataReport);
            if (strLiveDataReport.equals("1")) {
                chkLiveDataReport.setChecked(true);
            } else {
                chkLiveDataReport.setChecked(false);
            }

            String strDisableButtonSinglePass = "0";
            Cursor rs36_101 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'", null);

            if (rs36_101 != null) {
                if (rs36_101.getCount() > 0) {
                    rs36_101.moveToFirst();
                    strDisableButtonSinglePass = rs36_101.getString(rs36_101.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableButtonSinglePass = (CheckBox) findViewById(R.id.chkDisableButtonSinglePass);
            if (strDisableButtonSinglePass.equals("1")) {
                chkDisableButtonSinglePass.setChecked(true);
            } else {
                chkDisableButtonSinglePass.setChecked(false);
            }

            String strDontCheckSync = "0";
            Cursor rs36_102 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'", null);

            if (rs36_102 != null) {
                if (rs36_102.getCount() > 0) {
                    rs36_102.moveToFirst();
                    strDontCheckSync = rs36_102.getString(rs36_102.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontCheckSync = (CheckBox) findViewById(R.id.chkDontCheckSync);
            if (strDontCheckSync.equals("1")) {
                chkDontCheckSync.setChecked(true);
            } else {
                chkDontCheckSync.setChecked(false);
            }

            String strFinalPalletScan = "0";
            Cursor rs36_103 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'", null);

            if (rs36_103 != null) {
                if (rs36_103.getCount() > 0) {
                    rs36_103.moveToFirst();
                    strFinalPalletScan = rs36_103.getString(rs36_103.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkFinalPalletScan = (CheckBox) findViewById(R.id.chkFinalPalletScan);
            if (strFinalPalletScan.equals("1")) {
                chkFinalPalletScan.setChecked(true);
            } else {
                chkFinalPalletScan.setChecked(false);
            }

            String strUseIntegratedVoice = "0";
            Cursor rs36_104 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'", null);

            if (rs36_104 != null) {
                if (rs36_104.getCount() > 0) {
                    rs36_104.moveToFirst();
                    strUseIntegratedVoice = rs36_104.getString(rs36_104.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUseIntegratedVoice = (CheckBox) findViewById(R.id.chkUseIntegratedVoice);
            if (strUseIntegratedVoice.equals("1")) {
                chkUseIntegratedVoice.setChecked(true);
            } else {
                chkUseIntegratedVoice.setChecked(false);
            }

            // This block and the ones after it use the same rule: only the exact text "1" ticks
            // the box, and a missing row leaves it clear.
            String strSyncV2 = "0";
            Cursor rs37 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SyncV2'", null);

            if (rs37 != null) {
                if (rs37.getCount() > 0) {
                    rs37.moveToFirst();
                    strSyncV2 = rs37.getString(rs37.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSyncV2 = (CheckBox) findViewById(R.id.chkSyncV2);

            if (strSyncV2.equals(("1"))) {
                chkSyncV2.setChecked(true);
            } else {
                chkSyncV2.setChecked(false);
            }

            String strAutoLoginSingleUser = "0";
            Cursor rs38 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'", null);

            if (rs38 != null) {
                if (rs38.getCount() > 0) {
                    rs38.moveToFirst();
                    strAutoLoginSingleUser = rs38.getString(rs38.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAutoLoginSingleUser = (CheckBox) findViewById(R.id.chkAutoLoginSingleUser);

            if (strAutoLoginSingleUser.equals(("1"))) {
                chkAutoLoginSingleUser.setChecked(true);
            } else {
                chkAutoLoginSingleUser.setChecked(false);
            }

            String strDisableProfileRecallProfile = "0";
            Cursor rs39 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'", null);

            if (rs39 != null) {
                if (rs39.getCount() > 0) {
                    rs39.moveToFirst();
                    strDisableProfileRecallProfile = rs39.getString(rs39.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableProfileRecallProfile = (CheckBox) findViewById(R.id.chkDisableProfileRecallProfile);

            if (strDisableProfileRecallProfile.equals(("1"))) {
                chkDisableProfileRecallProfile.setChecked(true);
            } else {
                chkDisableProfileRecallProfile.setChecked(false);
            }

            String strMultiPackNoLogin = "0";
            Cursor rs40 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'", null);

            if (rs40 != null) {
                if (rs40.getCount() > 0) {
                    rs40.moveToFirst();
                    strMultiPackNoLogin = rs40.getString(rs40.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMultiPackNoLogin = (CheckBox) findViewById(R.id.chkMultiPackNoLogin);

            if (strMultiPackNoLogin.equals(("1"))) {
                chkMultiPackNoLogin.setChecked(true);
            } else {
                chkMultiPackNoLogin.setChecked(false);
            }


            String strStrictProductLimit = "0";
            Cursor rs41 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'", null);

            if (rs41 != null) {
                if (rs41.getCount() > 0) {
                    rs41.moveToFirst();
                    strStrictProductLimit = rs41.getString(rs41.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkStrictProductLimit = (CheckBox) findViewById(R.id.chkStrictProductLimit);

            if (strStrictProductLimit.equals(("1"))) {
                chkStrictProductLimit.setChecked(true);
            } else {
                chkStrictProductLimit.setChecked(false);
            }

            String strPackFilter = "0";
            Cursor rs42 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='PackFilter'", null);

            if (rs42 != null) {
                if (rs42.getCount() > 0) {
                    rs42.moveToFirst();
                    strPackFilter = rs42.getString(rs42.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkPackFilter = (CheckBox) findViewById(R.id.chkPackFilter);

            if (strPackFilter.equals(("1"))) {
                chkPackFilter.setChecked(true);
            } else {
                chkPackFilter.setChecked(false);
            }

            String strClamshellTracker = "0";
            Cursor rs43 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'", null);

            if (rs43 != null) {
                if (rs43.getCount() > 0) {
                    rs43.moveToFirst();
                    strClamshellTracker = rs43.getString(rs43.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkClamshellTracker = (CheckBox) findViewById(R.id.chkClamshellTracker);

            if (strClamshellTracker.equals(("1"))) {
                chkClamshellTracker.setChecked(true);
            } else {
                chkClamshellTracker.setChecked(false);
            }

            String strSingleRun = "0";
            Cursor rs44 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SingleRun'", null);

            if (rs44 != null) {
                if (rs44.getCount() > 0) {
                    rs44.moveToFirst();
                    strSingleRun = rs44.getString(rs44.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSingleRun = (CheckBox) findViewById(R.id.chkSingleRun);

            if (strSingleRun.equals(("1"))) {
                chkSingleRun.setChecked(true);
            } else {
                chkSingleRun.setChecked(false);
            }

            String strTurnOffSgltag = "0";
            Cursor rs45 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'", null);

            if (rs45 != null) {
                if (rs45.getCount() > 0) {
                    rs45.moveToFirst();
                    strTurnOffSgltag = rs45.getString(rs45.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkTurnOffSgltag = (CheckBox) findViewById(R.id.chkTurnOffSgltag);

            if (strTurnOffSgltag.equals(("1"))) {
                chkTurnOffSgltag.setChecked(true);
            } else {
                chkTurnOffSgltag.setChecked(false);
            }

            String strMoveEmployeeProfileOnly = "0";
            Cursor rs46 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'", null);

            if (rs46 != null) {
                if (rs46.getCount() > 0) {
                    rs46.moveToFirst();
                    strMoveEmployeeProfileOnly = rs46.getString(rs46.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeProfileOnly = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnly);

            if (strMoveEmployeeProfileOnly.equals(("1"))) {
                chkMoveEmployeeProfileOnly.setChecked(true);
            } else {
                chkMoveEmployeeProfileOnly.setChecked(false);
            }

            String strUnderReview = "0";
            Cursor rs47 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UnderReview'", null);

            if (rs47 != null) {
                if (rs47.getCount() > 0) {
                    rs47.moveToFirst();
                    strUnderReview = rs47.getString(rs47.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUnderReview = (CheckBox) findViewById(R.id.chkUnderReview);

            if (strUnderReview.equals(("1"))) {
                chkUnderReview.setChecked(true);
            } else {
                chkUnderReview.setChecked(false);
            }

            String strLostPhone = "0";
            Cursor rs48 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LostPhone'", null);

            if (rs48 != null) {
                if (rs48.getCount() > 0) {
                    rs48.moveToFirst();
                    strLostPhone = rs48.getString(rs48.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLostPhone = (CheckBox) findViewById(R.id.chkLostPhone);

            if (strLostPhone.equals(("1"))) {
                chkLostPhone.setChecked(true);
            } else {
                chkLostPhone.setChecked(false);
            }

            String strIgnoreProfileForEmpTotal = "0";
            Cursor rs49 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'", null);

            if (rs49 != null) {
                if (rs49.getCount() > 0) {
                    rs49.moveToFirst();
                    strIgnoreProfileForEmpTotal = rs49.getString(rs49.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkIgnoreProfileForEmpTotal = (CheckBox) findViewById(R.id.chkIgnoreProfileForEmpTotal);

            if (strIgnoreProfileForEmpTotal.equals(("1"))) {
                chkIgnoreProfileForEmpTotal.setChecked(true);
            } else {
                chkIgnoreProfileForEmpTotal.setChecked(false);
            }

            String strKeypadNumericOnly = "0";
            Cursor rs50 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'", null);

            if (rs50 != null) {
                if (rs50.getCount() > 0) {
                    rs50.moveToFirst();
                    strKeypadNumericOnly = rs50.getString(rs50.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkKeypadNumericOnly = (CheckBox) findViewById(R.id.chkKeypadNumericOnly);

            if (strKeypadNumericOnly.equals(("1"))) {
                chkKeypadNumericOnly.setChecked(true);
            } else {
                chkKeypadNumericOnly.setChecked(false);
            }

            String strMoveEmployeeProfileOnlyWithCombo = "0";
            Cursor rs51 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'", null);

            if (rs51 != null) {
                if (rs51.getCount() > 0) {
                    rs51.moveToFirst();
                    strMoveEmployeeProfileOnlyWithCombo = rs51.getString(rs51.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeProfileOnlyWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);

            if (strMoveEmployeeProfileOnlyWithCombo.equals(("1"))) {
                chkMoveEmployeeProfileOnlyWithCombo.setChecked(true);
            } else {
                chkMoveEmployeeProfileOnlyWithCombo.setChecked(false);
            }

            String strDoublePrintQRCode = "0";
            Cursor rs52 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'", null);

            if (rs52 != null) {
                if (rs52.getCount() > 0) {
                    rs52.moveToFirst();
                    strDoublePrintQRCode = rs52.getString(rs52.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDoublePrintQRCode = (CheckBox) findViewById(R.id.chkDoublePrintQRCode);

            if (strDoublePrintQRCode.equals(("1"))) {
                chkDoublePrintQRCode.setChecked(true);
            } else {
                chkDoublePrintQRCode.setChecked(false);
            }

            String strUploadLaterForLiveData = "0";
            Cursor rs53 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'", null);

            if (rs53 != null) {
                if (rs53.getCount() > 0) {
                    rs53.moveToFirst();
                    strUploadLaterForLiveData = rs53.getString(rs53.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkUploadLaterForLiveData = (CheckBox) findViewById(R.id.chkUploadLaterForLiveData);

            if (strUploadLaterForLiveData.equals(("1"))) {
                chkUploadLaterForLiveData.setChecked(true);
            } else {
                chkUploadLaterForLiveData.setChecked(false);
            }

            String strRS51 = "0";
            Cursor rs54 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='RS51'", null);

            if (rs54 != null) {
                if (rs54.getCount() > 0) {
                    rs54.moveToFirst();
                    strRS51 = rs54.getString(rs54.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkRS51 = (CheckBox) findViewById(R.id.chkRS51);

            if (strRS51.equals(("1"))) {
                chkRS51.setChecked(true);
            } else {
                chkRS51.setChecked(false);
            }


            String strMoveEmployeeWithCombo = "0";

            Cursor rs55 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'", null);

            if (rs55 != null) {
                if (rs55.getCount() > 0) {
                    rs55.moveToFirst();
                    strMoveEmployeeWithCombo = rs55.getString(rs55.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkMoveEmployeeWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeWithCombo);

            if (strMoveEmployeeWithCombo.equals(("1"))) {
                chkMoveEmployeeWithCombo.setChecked(true);
            } else {
                chkMoveEmployeeWithCombo.setChecked(false);
            }


            String strDisableMoveEmployeeProfileWithCombo = "0";

            Cursor rs56 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'", null);

            if (rs56 != null) {
                if (rs56.getCount() > 0) {
                    rs56.moveToFirst();
                    strDisableMoveEmployeeProfileWithCombo = rs56.getString(rs56.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDisableMoveEmployeeProfileWithCombo = (CheckBox) findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);

            if (strDisableMoveEmployeeProfileWithCombo.equals(("1"))) {
                chkDisableMoveEmployeeProfileWithCombo.setChecked(true);
            } else {
                chkDisableMoveEmployeeProfileWithCombo.setChecked(false);
            }

            String strDontRevertDefaultCount = "0";

            Cursor rs57 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'", null);

            if (rs57 != null) {
                if (rs57.getCount() > 0) {
                    rs57.moveToFirst();
                    strDontRevertDefaultCount = rs57.getString(rs57.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontRevertDefaultCount = (CheckBox) findViewById(R.id.chkDontRevertDefaultCount);

            if (strDontRevertDefaultCount.equals(("1"))) {
                chkDontRevertDefaultCount.setChecked(true);
            } else {
                chkDontRevertDefaultCount.setChecked(false);
            }

            String strLanguageManagement = "0";

            Cursor rs58 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'", null);

            if (rs58 != null) {
                if (rs58.getCount() > 0) {
                    rs58.moveToFirst();
                    strLanguageManagement = rs58.getString(rs58.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkLanguageManagement = (CheckBox) findViewById(R.id.chkLanguageManagement);

            if (strLanguageManagement.equals(("1"))) {
                chkLanguageManagement.setChecked(true);
            } else {
                chkLanguageManagement.setChecked(false);
            }


            String strSpecialButtonAsCheck = "0";

            Cursor rs59 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'", null);

            if (rs59 != null) {
                if (rs59.getCount() > 0) {
                    rs59.moveToFirst();
                    strSpecialButtonAsCheck = rs59.getString(rs59.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkSpecialButtonAsCheck = (CheckBox) findViewById(R.id.chkSpecialButtonAsCheck);

            if (strSpecialButtonAsCheck.equals(("1"))) {
                chkSpecialButtonAsCheck.setChecked(true);
            } else {
                chkSpecialButtonAsCheck.setChecked(false);
            }


            String strAdminButtonAsCheck = "0";

            Cursor rs60 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'", null);

            if (rs60 != null) {
                if (rs60.getCount() > 0) {
                    rs60.moveToFirst();
                    strAdminButtonAsCheck = rs60.getString(rs60.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkAdminButtonAsCheck = (CheckBox) findViewById(R.id.chkAdminButtonAsCheck);

            if (strAdminButtonAsCheck.equals(("1"))) {
                chkAdminButtonAsCheck.setChecked(true);
            } else {
                chkAdminButtonAsCheck.setChecked(false);
            }

            // This uses the "0" seed set at the top of the method, so a missing DontUploadRawData
            // row leaves the box clear.
            Cursor rs61 = DB.rawQuery("SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'", null);

            if (rs61 != null) {
                if (rs61.getCount() > 0) {
                    rs61.moveToFirst();
                    strDontUploadRawData = rs61.getString(rs61.getColumnIndex("Value")).toString();
                }
            }

            CheckBox chkDontUploadRawData = (CheckBox) findViewById(R.id.chkDontUploadRawData);

            if (strDontUploadRawData.equals(("1"))) {
                chkDontUploadRawData.setChecked(true);
            } else {
                chkDontUploadRawData.setChecked(false);
            }

        }
        catch (Exception ex)
        {
        }
    }

}
