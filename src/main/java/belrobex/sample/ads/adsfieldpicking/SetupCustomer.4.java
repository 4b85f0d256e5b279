package belrobex.sample.ads.adsfieldpicking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SetupCustomer saves the setup form into the OPTIONS table of the local database. Each setting is
 * one text row of the form Entry = key, Value = setting. setParameter reads its controls with
 * findViewById, so the content view holding every id used below must be set before it runs. A
 * missing id returns null, and the first call on that control throws.
 */
public class SetupCustomer extends AppCompatActivity {
    /**
     * This folder is relative to the external storage root. Keep the trailing slash, because
     * DBFILE is appended to it with no separator.
     */
    private  String DBPath="ADSBelroBex/";
    private String DBFILE="ADSBelroBexDB";

    /**
     * setParameter writes this value as it stands under the SyncOption entry. It must be set
     * before the save, or the text null is stored.
     */
    private String strSyncOption;
    /**
     * Written under the Folder entry, but only when a Folder row already exists.
     */
    private String strOnlineFolder;

    /**
     * setParameter reads this spinner directly instead of looking it up, so it must be non-null
     * before a save.
     */
    Spinner spinnerHourlyRateELement;
    /**
     * Same precondition as spinnerHourlyRateELement: this must be assigned before setParameter
     * runs.
     */
    Spinner spinnerPieceRateELement;

    /**
     * setParameter declares its own local with this name, so the saved DefaultLanguage comes from
     * the radio buttons. This field is neither read nor changed there.
     */
    String strDefaultLanguage="1"; 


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
            SQLiteDatabase db = openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);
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

        }catch(Exception exp)
        {
            // Every failure ends up here: a missing view, a missing OPTIONS table, or a failed
            // statement. The exception text is shown in a long toast and the method returns
            // normally, so a caller cannot tell a partial save from a full one.
            String strError=exp.toString();
            Toast.makeText(SetupCustomer.this,strError,Toast.LENGTH_LONG).show();

        }
    }
}
