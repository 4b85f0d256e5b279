package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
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
 * Settings screen that copies the state of its inputs into the OPTIONS table of a SQLite file on
 * external storage. OPTIONS is used as a key/value store: Entry is the key and Value is always
 * stored as text. Checkboxes become "0" or "1", radio groups become small number strings, spinners
 * and text boxes are stored as their displayed text, and an empty input becomes "".
 */
public class Setup extends AppCompatActivity {

    private String DBPath = "ADSBelroBex/";
    /**
     * File name of the settings database, appended to the DBPath folder to form the full path
     * opened in setParameter.
     */
    private String DBFILE = "ADSBelroBexDB";
    /**
     * setParameter declares a local of the same name, so this field keeps "1" no matter what is
     * saved there.
     */
    String strDefaultLanguage = "1";
    /**
     * Unlike the other views, this spinner is not looked up by id inside setParameter. It must be
     * assigned before setParameter runs, or the hourly rate step throws.
     */
    Spinner spinnerHourlyRateELement;
    /**
     * Like the hourly rate spinner, this one is used by setParameter without a lookup. It must be
     * assigned before setParameter runs.
     */
    Spinner spinnerPieceRateELement;
    
    
    /**
     * Saves every setting on the screen in one pass, in a fixed order, one OPTIONS row per Entry
     * key. Apart from Folder, each entry follows the same steps: read the view, turn it into a
     * string, count existing rows for the key, then update them or insert one. The method takes no
     * input and returns nothing. Failures end the pass early through the catch at the end, and
     * entries already written are not rolled back.
     */
    public void setParameter() {
    	try
    	{
	        //Save the path
	        EditText  txtOnlineFolder= (EditText)findViewById(R.id.txtSetupOnlineFolder);
	        String strOnlineFolder = txtOnlineFolder.getText().toString();
    		// Builds an absolute path under external storage. For example, if the storage
    		// directory is /storage/emulated/0, the result is /storage/emulated/0/ADSBelroBex/
    		// and the database file becomes /storage/emulated/0/ADSBelroBex/ADSBelroBexDB.
    		// DBPath must keep its trailing slash, because DBFILE is appended to it directly.
    		String path = Environment.getExternalStorageDirectory() + "/" + DBPath;
    		String strNewDBPath = path + DBFILE;
    		// When the file does not exist, openOrCreateDatabase creates it empty. An empty file
    		// has no OPTIONS table, so the first statement below throws and the catch reports it
    		// before anything is saved. The same handle is reused by every statement in this
    		// method.
    		SQLiteDatabase comdb = openOrCreateDatabase(strNewDBPath, Context.MODE_PRIVATE, null);
    		String strSQL;
    		// Folder is the only entry that is updated without the look-up-then-insert step used
    		// below. If OPTIONS has no row with Entry='Folder', this statement changes zero rows
    		// and the typed folder is not stored, with no error raised. The value is bound as a
    		// parameter, so quotes or other SQL characters in the typed text are stored as typed.
    		comdb.execSQL("update OPTIONS set Value=? where Entry='Folder'", new Object[] { strOnlineFolder });
    		//Sync option (raw, raw and post).
    		String strSyncOption = "";
    		RadioButton rdSyncRaw = (RadioButton) findViewById(R.id.rdSyncRaw);
    		RadioButton rdSyncRawPost = (RadioButton) findViewById(R.id.rdSyncRawPost);
    		// Maps the sync choice to "1" for raw and "2" for raw and post. The second check runs
    		// after the first, so if both buttons report checked, "2" is stored. If neither is
    		// checked, the empty string set above is what gets written.
    		if (rdSyncRaw.isChecked())
    			strSyncOption = "1";
    		if (rdSyncRawPost.isChecked()) 
    			strSyncOption = "2";
    		//Save it now.
 	        int bFound = 0;
	        // Checks for an existing row so the entry is written once rather than inserted again
	        // on every save. If the key already has more than one row, the update below sets all
	        // of them to the same value, and no new row is added. The Entry literal is the key:
	        // changing the spelling here makes the next save insert a new row under the new name
	        // and leave the old row untouched.
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncOption'";
	        // Only getCount is used, so the columns returned by SELECT * do not matter. A key with
	        // zero rows takes the insert branch.
	        Cursor c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The value spliced into the SQL text here is always one of the literals set just
		        // above ("1", "2" or ""), so it never contains a quote.
		        strSQL = "update OPTIONS set Value='"+ strSyncOption + "' where Entry='SyncOption'";
		        comdb.execSQL(strSQL);
	        } else {
	        		// The first save for a key creates its row. Later saves take the update branch
	        		// because the count check then finds it.
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncOption', '" + strSyncOption + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Speech
	        String strSpeech = "";
	        // From here on, each block repeats the same read, look up, and update-or-insert steps.
	        // Only the Entry key, the view id and the way the view state becomes a string differ.
	        RadioButton rdSpeechNone = (RadioButton) findViewById(R.id.rdSpeechNone);
	        RadioButton rdSpeechCount = (RadioButton) findViewById(R.id.rdSpeechCount);
	        RadioButton rdSpeechRunningTotal = (RadioButton) findViewById(R.id.rdSpeechRunningTotal);   	
	        // Speech choice: "0" means none, "1" means count and "2" means running total. Later
	        // checks overwrite earlier ones, and with no button checked, "" is stored.
	        if (rdSpeechNone.isChecked())
	        		strSpeech = "0";
	        if (rdSpeechCount.isChecked()) 
	        		strSpeech = "1";
	        if (rdSpeechRunningTotal.isChecked()) 
	        		strSpeech = "2";
	        //Save it now.
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Speech'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpeech + "' where Entry='Speech'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Speech', '" + strSpeech + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Profile Pack Default
	        String strProfilePack = "";
	        Spinner mySpinner = (Spinner) findViewById(R.id.spinnerViewProfile);
	        // A spinner with no selection, for example one with an empty adapter, stores "".
	        // Otherwise the selected item's toString text is stored, so what is saved is the
	        // displayed text, not a position or id.
	        if (mySpinner.getSelectedItem() != null) {
	        		strProfilePack = mySpinner.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfilePack'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfilePack'";
		        // Spinner and text-box values are bound as parameters. A quote in the item text is
		        // stored as-is and does not change the statement.
		        comdb.execSQL(strSQL, new Object[] { strProfilePack });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfilePack', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfilePack });
	        	}
	        //Profile Location Default
	        String strProfileLocation = "";
	        Spinner mySpinnerLocation = (Spinner) findViewById(R.id.spinnerViewLocation);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerLocation.getSelectedItem() != null) {
	        		strProfileLocation = mySpinnerLocation.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileLocation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileLocation'";
		        comdb.execSQL(strSQL, new Object[] { strProfileLocation });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileLocation', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileLocation });
	        	}
	        //Profile Team Default
	        String strProfileTeam = "";
	        Spinner mySpinnerT = (Spinner) findViewById(R.id.spinnerViewTeam);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerT.getSelectedItem() != null) {
	        		strProfileTeam = mySpinnerT.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileTeam'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileTeam'";
		        comdb.execSQL(strSQL, new Object[] { strProfileTeam });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileTeam', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileTeam });
	        	}
	        //Profile Rate Default
	        String strProfileRate = "";
	        Spinner mySpinnerR = (Spinner) findViewById(R.id.spinnerViewRate);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerR.getSelectedItem() != null) {
	        		strProfileRate = mySpinnerR.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRate'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRate'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRate });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRate', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRate });
	        	}
	        //Profile Crew Default
	        String strProfileCrew = "";
	        Spinner mySpinnerC = (Spinner) findViewById(R.id.spinnerViewCrew);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerC.getSelectedItem() != null) {
	        		strProfileCrew = mySpinnerC.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileCrew'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileCrew'";
		        comdb.execSQL(strSQL, new Object[] { strProfileCrew });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileCrew', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileCrew });
	        	}
	        //Profile Rows Default
	        String strProfileRows = "";
	        Spinner mySpinnerRows = (Spinner) findViewById(R.id.spinnerViewRows);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerRows.getSelectedItem() != null) {
	        		strProfileRows = mySpinnerRows.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRows'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRows'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRows });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRows', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRows });
	        	}
	        //Profile Ranch Default
	        String strProfileRanch = "";
	        Spinner mySpinnerRanch = (Spinner) findViewById(R.id.spinnerViewRanch);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerRanch.getSelectedItem() != null) {
	        		strProfileRanch = mySpinnerRanch.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileRanch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileRanch'";
		        comdb.execSQL(strSQL, new Object[] { strProfileRanch });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileRanch', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileRanch });
	        	}
	        //Profile Bin Default
	        String strProfileBin = "";
	        Spinner mySpinnerBin = (Spinner) findViewById(R.id.spinnerViewBin);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerBin.getSelectedItem() != null) {
	        		strProfileBin = mySpinnerBin.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileBin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileBin'";
		        comdb.execSQL(strSQL, new Object[] { strProfileBin });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileBin', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileBin });
	        	}
	        //Profile Overwrite Count Default
	        String strProfileOverwriteCount = "";
	        Spinner mySpinnerOverwriteCount = (Spinner) findViewById(R.id.spinnerViewOverwriteCount);
	        // The overwrite count is stored as the spinner's text, not converted to a number. No
	        // selection stores "".
	        if (mySpinnerOverwriteCount.getSelectedItem() != null) {
	        		strProfileOverwriteCount = mySpinnerOverwriteCount.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileOverwriteCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileOverwriteCount'";
		        comdb.execSQL(strSQL, new Object[] { strProfileOverwriteCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileOverwriteCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileOverwriteCount });
	        	}
	        //Profile Product Default
	        String strProfileProduct = "";
	        Spinner mySpinnerProduct = (Spinner) findViewById(R.id.spinnerViewProduct);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerProduct.getSelectedItem() != null) {
	        		strProfileProduct = mySpinnerProduct.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileProduct'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileProduct'";
		        comdb.execSQL(strSQL, new Object[] { strProfileProduct });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileProduct', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileProduct });
	        	}
	        //Profile Product2 Default
	        String strProfileProduct2 = "";
	        Spinner mySpinnerProduct2 = (Spinner) findViewById(R.id.spinnerViewProduct2);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerProduct2.getSelectedItem() != null) {
	        		strProfileProduct2 = mySpinnerProduct2.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileProduct2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileProduct2'";
		        comdb.execSQL(strSQL, new Object[] { strProfileProduct2 });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileProduct2', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileProduct2 });
	        	}
	        //Grouping Default
	        String strProfileGrouping = "";
	        Spinner mySpinnerGrouping = (Spinner) findViewById(R.id.spinnerViewGrouping);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerGrouping.getSelectedItem() != null) {
	        		strProfileGrouping = mySpinnerGrouping.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileGrouping'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileGrouping'";
		        comdb.execSQL(strSQL, new Object[] { strProfileGrouping });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileGrouping', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileGrouping });
	        	}
	        //Tandem Default
	        String strProfileTandem = "";
	        Spinner mySpinnerTandem = (Spinner) findViewById(R.id.spinnerViewTandem);
	        // Same as the pack spinner: no selection stores "", otherwise the item's text.
	        if (mySpinnerTandem.getSelectedItem() != null) {
	        		strProfileTandem = mySpinnerTandem.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileTandem'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ProfileTandem'";
		        comdb.execSQL(strSQL, new Object[] { strProfileTandem });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileTandem', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strProfileTandem });
	        	}
	        //Use Profile Individual Login
	        String strUseProfileSingleLogin = "";
	        CheckBox chkUseProfileSingleLogin = (CheckBox) findViewById(R.id.chkUseProfileSingleLogin);
	        // Checkbox entries always store exactly "1" for checked and "0" for unchecked, never
	        // "". Every later checkbox block uses the same mapping.
	        if (chkUseProfileSingleLogin.isChecked()) {
	        		strUseProfileSingleLogin = "1";
	        } else {
	        		strUseProfileSingleLogin = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseProfileSingleLogin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The spliced value can only be "0" or "1" here, so the quoted literal always
		        // stays well formed.
		        strSQL = "update OPTIONS set Value='"+ strUseProfileSingleLogin + "' where Entry='UseProfileSingleLogin'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseProfileSingleLogin', '" + strUseProfileSingleLogin + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Show Ticket
	        String strShowTicket = "";
	        CheckBox chkShowTicket = (CheckBox) findViewById(R.id.chkShowTicket);
	        if (chkShowTicket.isChecked()) {
	        		strShowTicket = "1";
	        } else {
	        		strShowTicket= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowTicket'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowTicket + "' where Entry='ShowTicket'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowTicket', '" + strShowTicket + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //Show Printer
	        String strShowPrinter = "";
	        CheckBox chkShowPrinter = (CheckBox) findViewById(R.id.chkShowPrinter);
	        if (chkShowPrinter.isChecked()) {
	        		strShowPrinter = "1";
	        } else {
	        		strShowPrinter= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowPrinter'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowPrinter + "' where Entry='ShowPrinter'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowPrinter', '" + strShowPrinter + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //Show TimeClock
	        String strShowTimeClock = "";
	        CheckBox chkShowTimeClock = (CheckBox) findViewById(R.id.chkShowTimeClock);
	        if (chkShowTimeClock.isChecked()) {
	        		strShowTimeClock = "1";
	        } else {
	        		strShowTimeClock= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowTimeClock'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowTimeClock + "' where Entry='ShowTimeClock'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowTimeClock', '" + strShowTimeClock + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //List Skip Profile
	        EditText  txtSkipOfProfile= (EditText)findViewById(R.id.txtSetupSkipProfile);
	        // Text boxes are stored exactly as typed, including leading and trailing spaces,
	        // unlike the few entries below that trim. An empty box stores "". No format or length
	        // is checked.
	        String strSkipOfProfile = txtSkipOfProfile.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfile'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfile });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfile', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfile });
	        	}  
	        //List Skip Profile Individual
	        EditText  txtSkipOfProfileIndividual= (EditText)findViewById(R.id.txtSetupSkipProfileIndividual);
	        // Stored as typed. An empty box stores "".
	        String strSkipOfProfileIndividual = txtSkipOfProfileIndividual.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileIndividual'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfileIndividual'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfileIndividual });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileIndividual', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfileIndividual });
	        	}  
	        //List Skip Profile Team Credit
	        EditText  txtSkipOfProfileTeamCredit= (EditText)findViewById(R.id.txtSetupSkipProfileTeamCredit);
	        // Stored as typed. An empty box stores "".
	        String strSkipOfProfileTeamCredit = txtSkipOfProfileTeamCredit.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ListSkipProfileTeamCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='ListSkipProfileTeamCredit'";
		        comdb.execSQL(strSQL, new Object[] { strSkipOfProfileTeamCredit });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ListSkipProfileTeamCredit', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSkipOfProfileTeamCredit });
	        	}  
	        //Reads the android_id; the value is not used
	        Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID); 
	        //Save the Customer Number
	        EditText  txtCustomerNo= (EditText)findViewById(R.id.txtSetupCustomerNo);
	        // The customer number is saved as text exactly as typed. Leading zeros and spaces are
	        // kept, and an empty box stores "".
	        String strCustomerNo = txtCustomerNo.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CustomerNo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='CustomerNo'";
		        comdb.execSQL(strSQL, new Object[] { strCustomerNo });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CustomerNo', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strCustomerNo });
	        	}
	        //GPSOnCount
	        String strGPSOnCount = "";
	        CheckBox chkGPSOnCount = (CheckBox) findViewById(R.id.chkGPSOnCount);
	        if (chkGPSOnCount.isChecked()) {
	        		strGPSOnCount = "1";
	        } else {
	        		strGPSOnCount= "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='GPSOnCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGPSOnCount + "' where Entry='GPSOnCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('GPSOnCount', '" + strGPSOnCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}    
	        //KeylistV2
	        String strKeylistV2 = "";
	        CheckBox chkKeylistV2 = (CheckBox) findViewById(R.id.chkKeylistV2);
	        if (chkKeylistV2.isChecked()) {
	        		strKeylistV2 = "1";
	        } else {
	        		strKeylistV2 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeylistV2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeylistV2 + "' where Entry='KeylistV2'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeylistV2', '" + strKeylistV2 + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Special Button Available
	        String strSpecialButton = "";
	        CheckBox chkSpecialButton = (CheckBox) findViewById(R.id.chkSpecialButton);
	        if (chkSpecialButton.isChecked()) {
	        		strSpecialButton = "1";
	        } else {
	        		strSpecialButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SpecialButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpecialButton + "' where Entry='SpecialButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SpecialButton', '" + strSpecialButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Min Lunch Time
	        EditText  txtMinLunchTime= (EditText)findViewById(R.id.txtMinLunchTime);
	        // Saved as text with no number check. For example, "30", " 30" and "abc" are each
	        // stored unchanged, and an empty box stores "".
	        String strMinLunchTime = txtMinLunchTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MinLunchTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MinLunchTime'";
		        comdb.execSQL(strSQL, new Object[] { strMinLunchTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MinLunchTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMinLunchTime });
	        	}  
	        //Min Break Time
	        EditText  txtMinBreakTime= (EditText)findViewById(R.id.txtMinBreakTime);
	        // Saved as text with no number check, the same as the minimum lunch time. An empty box
	        // stores "".
	        String strMinBreakTime = txtMinBreakTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MinBreakTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MinBreakTime'";
		        comdb.execSQL(strSQL, new Object[] { strMinBreakTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MinBreakTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMinBreakTime });
	        	}  
	        //Set the Default Language
	        String strDefaultLanguage = "";
	        RadioButton rdLanguageEnglish = (RadioButton) findViewById(R.id.rdLanguageEnglish);
	        RadioButton rdLanguageSpanish = (RadioButton) findViewById(R.id.rdLanguageSpanish);
	        // English maps to "1" and Spanish to "2". The Spanish check runs second, so it wins if
	        // both report checked. If neither is checked, "" is stored.
	        if (rdLanguageEnglish.isChecked())
	        		strDefaultLanguage = "1";
	        if (rdLanguageSpanish.isChecked()) 
	        		strDefaultLanguage = "2";
	        //Update it.
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultLanguage'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        // The spliced value is one of "1", "2" or "", so the SQL text always stays well
		        // formed.
		        strSQL = "update OPTIONS set Value='"+ strDefaultLanguage + "' where Entry='DefaultLanguage'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultLanguage', '" + strDefaultLanguage + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Default Printer Serial
	        EditText  txtDefaultPrinterSerial= (EditText)findViewById(R.id.txtDefaultPrinterSerial);
	        // Stored as typed. An empty box stores "".
	        String strDefaultPrinterSerial = txtDefaultPrinterSerial.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultPrinterSerial'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultPrinterSerial'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultPrinterSerial });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultPrinterSerial', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultPrinterSerial });
	        	}  
	        //Default Scale Name
	        EditText  txtDefaultScaleName= (EditText)findViewById(R.id.txtDefaultScaleName);
	        // Stored as typed. An empty box stores "".
	        String strDefaultScaleName = txtDefaultScaleName.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultScaleName'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultScaleName'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultScaleName });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultScaleName', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultScaleName });
	        	}  
	        //Sync Team Every
	        EditText  txtSetupSyncTeamEvery= (EditText)findViewById(R.id.txtSetupSyncTeamEvery);
	        // Saved as text with no number check. An empty box stores "".
	        String strSetupSyncTeamEvery = txtSetupSyncTeamEvery.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncTeamEvery'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='SyncTeamEvery'";
		        comdb.execSQL(strSQL, new Object[] { strSetupSyncTeamEvery });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncTeamEvery', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSetupSyncTeamEvery });
	        	}  
	        //Alarm Lunch Single User Every
	        EditText  txtSetupAlarmLunchSingleUser= (EditText)findViewById(R.id.txtSetupAlarmLunchSingleUser);
	        // Saved as text with no number check. An empty box stores "".
	        String strSetupAlarmLunchSingleUser = txtSetupAlarmLunchSingleUser.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AlarmLunchSingleUser'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='AlarmLunchSingleUser'";
		        comdb.execSQL(strSQL, new Object[] { strSetupAlarmLunchSingleUser });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AlarmLunchSingleUser', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSetupAlarmLunchSingleUser });
	        	}  
	        //Default Profile Single Pass
	        EditText  txtDefaultProfileSinglePass= (EditText)findViewById(R.id.txtSetupDefaultProfileSinglePass);
	        // Stored as typed. An empty box stores "".
	        String strDefaultProfileSinglePass = txtDefaultProfileSinglePass.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultProfileSinglePass'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultProfileSinglePass'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultProfileSinglePass });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultProfileSinglePass', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultProfileSinglePass });
	        	}  
	        //Default Crew
	        EditText  txtDefaultCrew= (EditText)findViewById(R.id.txtSetupDefaultCrew);
	        // Stored as typed. An empty box stores "".
	        String strDefaultCrew = txtDefaultCrew.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCrew'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCrew'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCrew });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCrew', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCrew });
	        	}  
	        //VMS On/Off
	        String strVMS = "";
	        CheckBox chkVMS = (CheckBox) findViewById(R.id.chkVMS);
	        if (chkVMS.isChecked()) {
	        		strVMS = "1";
	        } else {
	        		strVMS = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='VMS'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strVMS + "' where Entry='VMS'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('VMS', '" + strVMS + "')"; 
	        		comdb.execSQL(strSQL);
	        	}  
	        //LoginRequiredForCounts On/Off
	        String strLoginRequiredForCounts = "";
	        CheckBox chkLoginRequiredForCounts = (CheckBox) findViewById(R.id.chkLoginRequiredForCounts);
	        if (chkLoginRequiredForCounts.isChecked()) {
	        		strLoginRequiredForCounts = "1";
	        } else {
	        		strLoginRequiredForCounts = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LoginRequiredForCounts'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLoginRequiredForCounts + "' where Entry='LoginRequiredForCounts'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LoginRequiredForCounts', '" + strLoginRequiredForCounts + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //LockedToCount On/Off
	        String strLockedToCount = "";
	        CheckBox chkLockedToCount = (CheckBox) findViewById(R.id.chkLockedToCount);
	        if (chkLockedToCount.isChecked()) {
	        		strLockedToCount = "1";
	        } else {
	        		strLockedToCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LockedToCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLockedToCount + "' where Entry='LockedToCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LockedToCount', '" + strLockedToCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //CountWithoutProfile On/Off
	        String strCountWithoutProfile = "";
	        CheckBox chkCountWithoutProfile = (CheckBox) findViewById(R.id.chkCountWithoutProfile);
	        if (chkCountWithoutProfile.isChecked()) {
	        		strCountWithoutProfile = "1";
	        } else {
	        		strCountWithoutProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CountWithoutProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strCountWithoutProfile + "' where Entry='CountWithoutProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CountWithoutProfile', '" + strCountWithoutProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //AllowTeamSync On/Off
	        String strAllowTeamSync = "";
	        CheckBox chkAllowTeamSync = (CheckBox) findViewById(R.id.chkAllowTeamSync);
	        if (chkAllowTeamSync.isChecked()) {
	        		strAllowTeamSync = "1";
	        } else {
	        		strAllowTeamSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AllowTeamSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAllowTeamSync + "' where Entry='AllowTeamSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AllowTeamSync', '" + strAllowTeamSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //TeamCreditProfile On/Off
	        String strTeamCreditProfile = "";
	        CheckBox chkTeamCreditProfile = (CheckBox) findViewById(R.id.chkTeamCreditProfile);
	        if (chkTeamCreditProfile.isChecked()) {
	        		strTeamCreditProfile = "1";
	        } else {
	        		strTeamCreditProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TeamCreditProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strTeamCreditProfile + "' where Entry='TeamCreditProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TeamCreditProfile', '" + strTeamCreditProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Review On/Off
	        String strReview = "";
	        CheckBox chkReview = (CheckBox) findViewById(R.id.chkReview);
	        if (chkReview.isChecked()) {
	        		strReview = "1";
	        } else {
	        		strReview = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Review'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strReview + "' where Entry='Review'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Review', '" + strReview + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //OverrideUrlServer
	        EditText  txtOverrideUrlServer= (EditText)findViewById(R.id.txtOverrideUrlServer);
	        // Saved exactly as typed, with no URL format check and no trimming. An empty box
	        // stores "".
	        String strOverrideUrlServer = txtOverrideUrlServer.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='OverrideUrlServer'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='OverrideUrlServer'";
		        comdb.execSQL(strSQL, new Object[] { strOverrideUrlServer });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('OverrideUrlServer', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strOverrideUrlServer });
	        	}
	        //TeamCreditCaption
	        EditText  txtTeamCreditCaption= (EditText)findViewById(R.id.txtTeamCreditCaption);
	        // Stored as typed, spaces included. An empty box stores "".
	        String strTeamCreditCaption = txtTeamCreditCaption.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TeamCreditCaption'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='TeamCreditCaption'";
		        comdb.execSQL(strSQL, new Object[] { strTeamCreditCaption });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TeamCreditCaption', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strTeamCreditCaption });
	        	}
	        //MaxProductLimit
	        EditText  txtMaxProductLimit= (EditText)findViewById(R.id.txtMaxProductLimit);
	        // Saved as text with no number check. An empty box stores "".
	        String strMaxProductLimit = txtMaxProductLimit.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MaxProductLimit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='MaxProductLimit'";
		        comdb.execSQL(strSQL, new Object[] { strMaxProductLimit });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MaxProductLimit', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strMaxProductLimit });
	        	}
	        //Multi User Sync
	        String strMultiUserSync = "";
	        CheckBox chkMultiUserSync = (CheckBox) findViewById(R.id.chkMultiUserSync);
	        if (chkMultiUserSync.isChecked()) {
	        		strMultiUserSync = "1";
	        } else {
	        		strMultiUserSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiUserSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiUserSync + "' where Entry='MultiUserSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiUserSync', '" + strMultiUserSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Geofencing
	        String strGeofencing = "";
	        CheckBox chkGeofencing = (CheckBox) findViewById(R.id.chkGeofencing);
	        if (chkGeofencing.isChecked()) {
	        		strGeofencing = "1";
	        } else {
	        		strGeofencing = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Geofencing'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGeofencing + "' where Entry='Geofencing'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Geofencing', '" + strGeofencing + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Image Verification
	        String strImageVerification = "";
	        CheckBox chkImageVerification = (CheckBox) findViewById(R.id.chkImageVerification);
	        if (chkImageVerification.isChecked()) {
	        		strImageVerification = "1";
	        } else {
	        		strImageVerification = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ImageVerification'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strImageVerification + "' where Entry='ImageVerification'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ImageVerification', '" + strImageVerification + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Manual Input
	        String strDisableManualInput = "";
	        CheckBox chkDisableManualInput = (CheckBox) findViewById(R.id.chkDisableManualInput);
	        if (chkDisableManualInput.isChecked()) {
	        		strDisableManualInput = "1";
	        } else {
	        		strDisableManualInput = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableManualInput'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableManualInput + "' where Entry='DisableManualInput'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableManualInput', '" + strDisableManualInput + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Crew Validation
	        String strCrewValidation = "";
	        CheckBox chkCrewValidation = (CheckBox) findViewById(R.id.chkCrewValidation);
	        if (chkCrewValidation.isChecked()) {
	        		strCrewValidation = "1";
	        } else {
	        		strCrewValidation = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CrewValidation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strCrewValidation + "' where Entry='CrewValidation'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CrewValidation', '" + strCrewValidation + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Vibration On Scan
	        String strVibrationOnScan = "";
	        CheckBox chkVibrationOnScan = (CheckBox) findViewById(R.id.chkVibrationOnScan);
	        if (chkVibrationOnScan.isChecked()) {
	        		strVibrationOnScan = "1";
	        } else {
	        		strVibrationOnScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='VibrationOnScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strVibrationOnScan + "' where Entry='VibrationOnScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('VibrationOnScan', '" + strVibrationOnScan + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Sequence Validation
	        String strSequenceValidation = "";
	        CheckBox chkSequenceValidation = (CheckBox) findViewById(R.id.chkSequenceValidation);
	        if (chkSequenceValidation.isChecked()) {
	        		strSequenceValidation = "1";
	        } else {
	        		strSequenceValidation = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SequenceValidation'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSequenceValidation + "' where Entry='SequenceValidation'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SequenceValidation', '" + strSequenceValidation + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Overnight
	        String strOvernight = "";
	        CheckBox chkOvernight = (CheckBox) findViewById(R.id.chkOvernight);
	        if (chkOvernight.isChecked()) {
	        		strOvernight = "1";
	        } else {
	        		strOvernight = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Overnight'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strOvernight + "' where Entry='Overnight'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Overnight', '" + strOvernight + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        EditText txtStartTime= (EditText)findViewById(R.id.txtSetupONStartTime);
	        // The start time is stored as the raw text of the box. No time format is enforced, and
	        // nothing here compares it with EndTime.
	        String strStartTime = txtStartTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='StartTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='StartTime'";
		        comdb.execSQL(strSQL, new Object[] { strStartTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('StartTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strStartTime });
	        	} 
	        EditText txtEndTime= (EditText)findViewById(R.id.txtSetupONEndTime);
	        // The end time is stored as typed. No check is made that it falls after StartTime, and
	        // an empty box stores "".
	        String strEndTime = txtEndTime.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='EndTime'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='EndTime'";
		        comdb.execSQL(strSQL, new Object[] { strEndTime });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('EndTime', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strEndTime });
	        	}
	        //ProfileCredit
	        String strProfileCredit = "";
	        CheckBox chkProfileCredit = (CheckBox) findViewById(R.id.chkProfileCredit);
	        if (chkProfileCredit.isChecked()) {
	        		strProfileCredit = "1";
	        } else {
	        		strProfileCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileCredit + "' where Entry='ProfileCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileCredit', '" + strProfileCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //GroupCredit
	        String strGroupCredit = "";
	        CheckBox chkGroupCredit = (CheckBox) findViewById(R.id.chkGroupCredit);
	        if (chkGroupCredit.isChecked()) {
	        		strGroupCredit = "1";
	        } else {
	        		strGroupCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='GroupCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strGroupCredit + "' where Entry='GroupCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('GroupCredit', '" + strGroupCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Show All Employee
	        String strShowAllEmployee = "";
	        CheckBox chkShowAllEmployee = (CheckBox) findViewById(R.id.chkShowAllEmployee);
	        if (chkShowAllEmployee.isChecked()) {
	        		strShowAllEmployee = "1";
	        } else {
	        		strShowAllEmployee = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ShowAllEmployee'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strShowAllEmployee + "' where Entry='ShowAllEmployee'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ShowAllEmployee', '" + strShowAllEmployee + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //FullSync When Auto Send
	        String strFullSyncWhenAutoSend = "";
	        CheckBox chkFullSyncWhenAutoSend = (CheckBox) findViewById(R.id.chkFullSyncWhenAutoSend);
	        if (chkFullSyncWhenAutoSend.isChecked()) {
	        		strFullSyncWhenAutoSend = "1";
	        } else {
	        		strFullSyncWhenAutoSend = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='FullSyncWhenAutoSend'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strFullSyncWhenAutoSend + "' where Entry='FullSyncWhenAutoSend'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('FullSyncWhenAutoSend', '" + strFullSyncWhenAutoSend + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //Hourly Rate Element
	        String strHourlyRateElement = "";
	        // spinnerHourlyRateELement is a field, and unlike the other spinners it is not looked
	        // up here with findViewById. It must already hold the spinner when setParameter runs.
	        // If it is null, the NullPointerException goes to the catch at the end, and
	        // HourlyRateElement and every entry after it are left unsaved.
	        if (spinnerHourlyRateELement.getSelectedItem() != null) {
	        		strHourlyRateElement = spinnerHourlyRateELement.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HourlyRateElement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='HourlyRateElement'";
		        comdb.execSQL(strSQL, new Object[] { strHourlyRateElement });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HourlyRateElement', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strHourlyRateElement });
	        	}
	        //Piece Rate Element
	        String strPieceRateElement = "";
	        // The same rule applies to spinnerPieceRateELement. The field must be assigned before
	        // setParameter runs, or the save stops here with PieceRateElement and all later
	        // entries unwritten.
	        if (spinnerPieceRateELement.getSelectedItem() != null) {
	        		strPieceRateElement = spinnerPieceRateELement.getSelectedItem().toString();
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PieceRateElement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='PieceRateElement'";
		        comdb.execSQL(strSQL, new Object[] { strPieceRateElement });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PieceRateElement', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strPieceRateElement });
	        	}	        
	        //Disable Upgrade
	        String strDisableUpgrade = "";
	        CheckBox chkDisableUpgrade = (CheckBox) findViewById(R.id.chkDisableUpgrade);
	        if (chkDisableUpgrade.isChecked()) {
	        		strDisableUpgrade = "1";
	        } else {
	        		strDisableUpgrade = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableUpgrade'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableUpgrade + "' where Entry='DisableUpgrade'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableUpgrade', '" + strDisableUpgrade + "')"; 
	        		comdb.execSQL(strSQL);
	        	}	        	        
	        //defaultCountValue
	        EditText  txtDefaultCountValue= (EditText)findViewById(R.id.txtDefaultCountValue);
	        // Trimmed before saving, unlike most text entries. For example, "  12 " is stored as
	        // "12", and a box holding only spaces stores "".
	        String strDefaultCountValue = txtDefaultCountValue.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCountValue'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCountValue'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCountValue });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCountValue', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCountValue });
	        	}
	        //MultiSingleLogout
	        String strMultiSingleLogout = "";
	        CheckBox chkMultiSingleLogout = (CheckBox) findViewById(R.id.chkMultiSingleLogout);
	        if (chkMultiSingleLogout.isChecked()) {
	        		strMultiSingleLogout = "1";
	        } else {
	        		strMultiSingleLogout = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleLogout'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleLogout + "' where Entry='MultiSingleLogout'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleLogout', '" + strMultiSingleLogout + "')"; 
	        		comdb.execSQL(strSQL);
	        	}	
	        //Scandit
	        String strScandit = "";
	        CheckBox chkScandit = (CheckBox) findViewById(R.id.chkScandit);
	        if (chkScandit.isChecked()) {
	        		strScandit = "1";
	        } else {
	        		strScandit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Scandit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strScandit + "' where Entry='Scandit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Scandit', '" + strScandit + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Row
	        String strRows = "";
	        CheckBox chkRows = (CheckBox) findViewById(R.id.chkRows);
	        if (chkRows.isChecked()) {
	        		strRows = "1";
	        } else {
	        		strRows = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='Rows'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strRows + "' where Entry='Rows'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('Rows', '" + strRows + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //singlePassCount
	        EditText  txtSinglePassCount= (EditText)findViewById(R.id.txtSinglePassCount);
	        // Trimmed before saving. For example, " 3" is stored as "3", and a box of spaces
	        // stores "".
	        String strSinglePassCount = txtSinglePassCount.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SinglePassCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='SinglePassCount'";
		        comdb.execSQL(strSQL, new Object[] { strSinglePassCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SinglePassCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strSinglePassCount });
	        	}
	        //Disable Count Option
	        String strDisableCount = "";
	        CheckBox chkDisableCount = (CheckBox) findViewById(R.id.chkDisableCount);
	        if (chkDisableCount.isChecked()) {
	        		strDisableCount = "1";
	        } else {
	        		strDisableCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCount + "' where Entry='DisableCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCount', '" + strDisableCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Sync Data Only Option
	        String strSyncDataOnly = "";
	        CheckBox chkSyncDataOnly = (CheckBox) findViewById(R.id.chkSyncDataOnly);
	        if (chkSyncDataOnly.isChecked()) {
	        		strSyncDataOnly = "1";
	        } else {
	        		strSyncDataOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncDataOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncDataOnly + "' where Entry='SyncDataOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncDataOnly', '" + strSyncDataOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Count Prompt 
	        String strDisableCountPrompt = "";
	        CheckBox chkDisableCountPrompt = (CheckBox) findViewById(R.id.chkDisableCountPrompt);
	        if (chkDisableCountPrompt.isChecked()) {
	        		strDisableCountPrompt = "1";
	        } else {
	        		strDisableCountPrompt = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountPrompt'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountPrompt + "' where Entry='DisableCountPrompt'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountPrompt', '" + strDisableCountPrompt + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Report App
	        String strDisableReportApp = "";
	        CheckBox chkDisableReportApp = (CheckBox) findViewById(R.id.chkDisableReportApp);
	        if (chkDisableReportApp.isChecked()) {
	        		strDisableReportApp = "1";
	        } else {
	        		strDisableReportApp = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableReportApp'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableReportApp + "' where Entry='DisableReportApp'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableReportApp', '" + strDisableReportApp + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Keep Count Selected
	        String strKeepCountSelected = "";
	        CheckBox chkKeepCountSelected = (CheckBox) findViewById(R.id.chkKeepCountSelected);
	        if (chkKeepCountSelected.isChecked()) {
	        		strKeepCountSelected = "1";
	        } else {
	        		strKeepCountSelected = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeepCountSelected'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeepCountSelected + "' where Entry='KeepCountSelected'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeepCountSelected', '" + strKeepCountSelected + "')"; 
	        		comdb.execSQL(strSQL);
	        	}        
	        //Work Order
	        String strWorkOrder = "";
	        CheckBox chkWorkOrder = (CheckBox) findViewById(R.id.chkWorkOrder);
	        if (chkWorkOrder.isChecked()) {
	        		strWorkOrder = "1";
	        } else {
	        		strWorkOrder = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='WorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strWorkOrder + "' where Entry='WorkOrder'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('WorkOrder', '" + strWorkOrder + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Change Work Order
	        String strChangeWorkOrder = "";
	        CheckBox chkChangeWorkOrder = (CheckBox) findViewById(R.id.chkChangeWorkOrder);
	        if (chkChangeWorkOrder.isChecked()) {
	        		strChangeWorkOrder = "1";
	        } else {
	        		strChangeWorkOrder = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeWorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeWorkOrder + "' where Entry='ChangeWorkOrder'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeWorkOrder', '" + strChangeWorkOrder + "')"; 
	        		comdb.execSQL(strSQL);
	        	}   
	        //crewSpecificWorkOrder
	        EditText  txtCrewSpecificWorkOrder= (EditText)findViewById(R.id.txtCrewSpecificWorkOrder);
	        // Trimmed before saving. Surrounding spaces are dropped, and a box of spaces stores
	        // "".
	        String strCrewSpecificWorkOrder = txtCrewSpecificWorkOrder.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='CrewSpecificWorkOrder'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='CrewSpecificWorkOrder'";
		        comdb.execSQL(strSQL, new Object[] { strCrewSpecificWorkOrder });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('CrewSpecificWorkOrder', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strCrewSpecificWorkOrder });
	        	}  
	      //Disable Count Input
	        String strDisableCountInput = "";
	        CheckBox chkDisableCountInput = (CheckBox) findViewById(R.id.chkDisableCountInput);
	        if (chkDisableCountInput.isChecked()) {
	        		strDisableCountInput = "1";
	        } else {
	        		strDisableCountInput = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountInput'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountInput + "' where Entry='DisableCountInput'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountInput', '" + strDisableCountInput + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	      //Hide Online Report
	        String strHideOnlineReport = "";
	        CheckBox chkHideOnlineReport = (CheckBox) findViewById(R.id.chkHideOnlineReport);
	        if (chkHideOnlineReport.isChecked()) {
	        		strHideOnlineReport = "1";
	        } else {
	        		strHideOnlineReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideOnlineReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideOnlineReport + "' where Entry='HideOnlineReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideOnlineReport', '" + strHideOnlineReport + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Use Distribute
	        String strUseDistribute = "";
	        CheckBox chkUseDistribute = (CheckBox) findViewById(R.id.chkUseDistribute);
	        if (chkUseDistribute.isChecked()) {
	        		strUseDistribute = "1";
	        } else {
	        		strUseDistribute = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseDistribute'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseDistribute + "' where Entry='UseDistribute'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseDistribute', '" + strUseDistribute + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Report Employee Totals Only
	        String strReportEmpOnly = "";
	        CheckBox chkReportEmpOnly = (CheckBox) findViewById(R.id.chkReportEmpOnly);
	        if (chkReportEmpOnly.isChecked()) {
	        		strReportEmpOnly = "1";
	        } else {
	        		strReportEmpOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ReportEmpOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strReportEmpOnly + "' where Entry='ReportEmpOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ReportEmpOnly', '" + strReportEmpOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Change Profile Level
	        String strDisableChangeProfileLevel = "";
	        CheckBox chkDisableChangeProfileLevel = (CheckBox) findViewById(R.id.chkDisableChangeProfileLevel);
	        if (chkDisableChangeProfileLevel.isChecked()) {
	        		strDisableChangeProfileLevel = "1";
	        } else {
	        		strDisableChangeProfileLevel = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableChangeProfileLevel'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableChangeProfileLevel + "' where Entry='DisableChangeProfileLevel'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableChangeProfileLevel', '" + strDisableChangeProfileLevel + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Profile in Count Screen
	        String strDisableProfileInCountScreen = "";
	        CheckBox chkDisableProfileInCountScreen = (CheckBox) findViewById(R.id.chkDisableProfileInCountScreen);
	        if (chkDisableProfileInCountScreen.isChecked()) {
	        		strDisableProfileInCountScreen = "1";
	        } else {
	        		strDisableProfileInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableProfileInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableProfileInCountScreen + "' where Entry='DisableProfileInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableProfileInCountScreen', '" + strDisableProfileInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //Disable Pieces Only
	        String strDisablePiecesOnly = "";
	        CheckBox chkDisablePiecesOnly = (CheckBox) findViewById(R.id.chkDisablePiecesOnly);
	        if (chkDisablePiecesOnly.isChecked()) {
	        		strDisablePiecesOnly = "1";
	        } else {
	        		strDisablePiecesOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisablePiecesOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisablePiecesOnly + "' where Entry='DisablePiecesOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisablePiecesOnly', '" + strDisablePiecesOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //defaultCrewForProfile
	        EditText  txtDefaultCrewForProfile= (EditText)findViewById(R.id.txtDefaultCrewForProfile);
	        // Not trimmed, unlike the trimmed entries before it. Surrounding spaces are kept as
	        // typed.
	        String strDefaultCrewForProfile = txtDefaultCrewForProfile.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCrewForProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultCrewForProfile'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultCrewForProfile });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCrewForProfile', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultCrewForProfile });
	        	}  
	        //Disable Count Fix Option
	        String strDisableCountFix = "";
	        CheckBox chkDisableCountFix = (CheckBox) findViewById(R.id.chkDisableCountFix);
	        if (chkDisableCountFix.isChecked()) {
	        		strDisableCountFix = "1";
	        } else {
	        		strDisableCountFix = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCountFix'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCountFix + "' where Entry='DisableCountFix'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCountFix', '" + strDisableCountFix + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //AllowSameProfileScan
	        String strAllowSameProfileScan = "";
	        CheckBox chkAllowSameProfileScan = (CheckBox) findViewById(R.id.chkAllowSameProfileScan);
	        if (chkAllowSameProfileScan.isChecked()) {
	        		strAllowSameProfileScan = "1";
	        } else {
	        		strAllowSameProfileScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AllowSameProfileScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAllowSameProfileScan + "' where Entry='AllowSameProfileScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AllowSameProfileScan', '" + strAllowSameProfileScan + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //ChangeSPToLogout
	        String strChangeSPToLogout = "";
	        CheckBox chkChangeSPToLogout = (CheckBox) findViewById(R.id.chkChangeSPToLogout);
	        if (chkChangeSPToLogout.isChecked()) {
	        		strChangeSPToLogout = "1";
	        } else {
	        		strChangeSPToLogout = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeSPToLogout'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeSPToLogout + "' where Entry='ChangeSPToLogout'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeSPToLogout', '" + strChangeSPToLogout + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonRegisterEmployee
	        String strDisableButtonRegisterEmployee = "";
	        CheckBox chkDisableButtonRegisterEmployee = (CheckBox) findViewById(R.id.chkDisableButtonRegisterEmployee);
	        if (chkDisableButtonRegisterEmployee.isChecked()) {
	        		strDisableButtonRegisterEmployee = "1";
	        } else {
	        		strDisableButtonRegisterEmployee = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonRegisterEmployee'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonRegisterEmployee + "' where Entry='DisableButtonRegisterEmployee'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonRegisterEmployee', '" + strDisableButtonRegisterEmployee + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonCount
	        String strDisableButtonCount = "";
	        CheckBox chkDisableButtonCount = (CheckBox) findViewById(R.id.chkDisableButtonCount);
	        if (chkDisableButtonCount.isChecked()) {
	        		strDisableButtonCount = "1";
	        } else {
	        		strDisableButtonCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonCount + "' where Entry='DisableButtonCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonCount', '" + strDisableButtonCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonProfiles
	        String strDisableButtonProfiles = "";
	        CheckBox chkDisableButtonProfiles = (CheckBox) findViewById(R.id.chkDisableButtonProfiles);
	        if (chkDisableButtonProfiles.isChecked()) {
	        		strDisableButtonProfiles = "1";
	        } else {
	        		strDisableButtonProfiles = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonProfiles'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonProfiles + "' where Entry='DisableButtonProfiles'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonProfiles', '" + strDisableButtonProfiles + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableButtonOnlineReport
	        String strDisableButtonOnlineReport = "";
	        CheckBox chkDisableButtonOnlineReport = (CheckBox) findViewById(R.id.chkDisableButtonOnlineReport);
	        if (chkDisableButtonOnlineReport.isChecked()) {
	        		strDisableButtonOnlineReport = "1";
	        } else {
	        		strDisableButtonOnlineReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonOnlineReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonOnlineReport + "' where Entry='DisableButtonOnlineReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonOnlineReport', '" + strDisableButtonOnlineReport + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataAdminIcon
	        String strDisableCollectDataAdminIcon = "";
	        CheckBox chkDisableCollectDataAdminIcon = (CheckBox) findViewById(R.id.chkDisableCollectDataAdminIcon);
	        if (chkDisableCollectDataAdminIcon.isChecked()) {
	        		strDisableCollectDataAdminIcon = "1";
	        } else {
	        		strDisableCollectDataAdminIcon = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataAdminIcon'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataAdminIcon + "' where Entry='DisableCollectDataAdminIcon'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataAdminIcon', '" + strDisableCollectDataAdminIcon + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataOkayButton
	        String strDisableCollectDataOkayButton = "";
	        CheckBox chkDisableCollectDataOkayButton = (CheckBox) findViewById(R.id.chkDisableCollectDataOkayButton);
	        if (chkDisableCollectDataOkayButton.isChecked()) {
	        		strDisableCollectDataOkayButton = "1";
	        } else {
	        		strDisableCollectDataOkayButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataOkayButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataOkayButton + "' where Entry='DisableCollectDataOkayButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataOkayButton', '" + strDisableCollectDataOkayButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableCollectDataCameraButton
	        String strDisableCollectDataCameraButton = "";
	        CheckBox chkDisableCollectDataCameraButton = (CheckBox) findViewById(R.id.chkDisableCollectDataCameraButton);
	        if (chkDisableCollectDataCameraButton.isChecked()) {
	        		strDisableCollectDataCameraButton = "1";
	        } else {
	        		strDisableCollectDataCameraButton = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableCollectDataCameraButton'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableCollectDataCameraButton + "' where Entry='DisableCollectDataCameraButton'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableCollectDataCameraButton', '" + strDisableCollectDataCameraButton + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncTicketSync
	        String strDisableSyncTicketSync = "";
	        CheckBox chkDisableSyncTicketSync = (CheckBox) findViewById(R.id.chkDisableSyncTicketSync);
	        if (chkDisableSyncTicketSync.isChecked()) {
	        		strDisableSyncTicketSync = "1";
	        } else {
	        		strDisableSyncTicketSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncTicketSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncTicketSync + "' where Entry='DisableSyncTicketSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncTicketSync', '" + strDisableSyncTicketSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncDataOnly
	        String strDisableSyncDataOnly = "";
	        CheckBox chkDisableSyncDataOnly = (CheckBox) findViewById(R.id.chkDisableSyncDataOnly);
	        if (chkDisableSyncDataOnly.isChecked()) {
	        		strDisableSyncDataOnly = "1";
	        } else {
	        		strDisableSyncDataOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncDataOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncDataOnly + "' where Entry='DisableSyncDataOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncDataOnly', '" + strDisableSyncDataOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncFullSync
	        String strDisableSyncFullSync = "";
	        CheckBox chkDisableSyncFullSync = (CheckBox) findViewById(R.id.chkDisableSyncFullSync);
	        if (chkDisableSyncFullSync.isChecked()) {
	        		strDisableSyncFullSync = "1";
	        } else {
	        		strDisableSyncFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncFullSync + "' where Entry='DisableSyncFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncFullSync', '" + strDisableSyncFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableSyncResyncPrevDay
	        String strDisableSyncResyncPrevDay = "";
	        CheckBox chkDisableSyncResyncPrevDay = (CheckBox) findViewById(R.id.chkDisableSyncResyncPrevDay);
	        if (chkDisableSyncResyncPrevDay.isChecked()) {
	        		strDisableSyncResyncPrevDay = "1";
	        } else {
	        		strDisableSyncResyncPrevDay = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableSyncResyncPrevDay'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableSyncResyncPrevDay + "' where Entry='DisableSyncResyncPrevDay'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableSyncResyncPrevDay', '" + strDisableSyncResyncPrevDay + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseGoogleScanner
	        String strUseGoogleScanner = "";
	        CheckBox chkUseGoogleScanner = (CheckBox) findViewById(R.id.chkUseGoogleScanner);
	        if (chkUseGoogleScanner.isChecked()) {
	        		strUseGoogleScanner = "1";
	        } else {
	        		strUseGoogleScanner = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseGoogleScanner'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseGoogleScanner + "' where Entry='UseGoogleScanner'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseGoogleScanner', '" + strUseGoogleScanner + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableWorkOrderKeypad
	        String strDisableWorkOrderKeypad = "";
	        CheckBox chkDisableWorkOrderKeypad = (CheckBox) findViewById(R.id.chkDisableWorkOrderKeypad);
	        if (chkDisableWorkOrderKeypad.isChecked()) {
	        		strDisableWorkOrderKeypad = "1";
	        } else {
	        		strDisableWorkOrderKeypad = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableWorkOrderKeypad'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableWorkOrderKeypad + "' where Entry='DisableWorkOrderKeypad'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableWorkOrderKeypad', '" + strDisableWorkOrderKeypad + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideMoveWorkOrderEmployees
	        String strHideMoveWorkOrderEmployees = "";
	        CheckBox chkHideMoveWorkOrderEmployees = (CheckBox) findViewById(R.id.chkHideMoveWorkOrderEmployees);
	        if (chkHideMoveWorkOrderEmployees.isChecked()) {
	        		strHideMoveWorkOrderEmployees = "1";
	        } else {
	        		strHideMoveWorkOrderEmployees = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideMoveWorkOrderEmployees'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideMoveWorkOrderEmployees + "' where Entry='HideMoveWorkOrderEmployees'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideMoveWorkOrderEmployees', '" + strHideMoveWorkOrderEmployees + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //defaultMaxCount
	        EditText  txtDefaultMaxCount= (EditText)findViewById(R.id.txtDefaultMaxCount);
	        // Trimmed before saving. For example, " 500 " is stored as "500". No number check is
	        // made, and a blank box stores "".
	        String strDefaultMaxCount = txtDefaultMaxCount.getText().toString().trim();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultMaxCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DefaultMaxCount'";
		        comdb.execSQL(strSQL, new Object[] { strDefaultMaxCount });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultMaxCount', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDefaultMaxCount });
	        	}
	        //UploadDBWhenFullSync
	        String strUploadDBWhenFullSync = "";
	        CheckBox chkUploadDBWhenFullSync = (CheckBox) findViewById(R.id.chkUploadDBWhenFullSync);
	        if (chkUploadDBWhenFullSync.isChecked()) {
	        		strUploadDBWhenFullSync = "1";
	        } else {
	        		strUploadDBWhenFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UploadDBWhenFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUploadDBWhenFullSync + "' where Entry='UploadDBWhenFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UploadDBWhenFullSync', '" + strUploadDBWhenFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideTotalInCountScreen
	        String strHideTotalInCountScreen = "";
	        CheckBox chkHideTotalInCountScreen = (CheckBox) findViewById(R.id.chkHideTotalInCountScreen);
	        if (chkHideTotalInCountScreen.isChecked()) {
	        		strHideTotalInCountScreen = "1";
	        } else {
	        		strHideTotalInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideTotalInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideTotalInCountScreen + "' where Entry='HideTotalInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideTotalInCountScreen', '" + strHideTotalInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //LockedToRegisterScreen
	        String strLockedToRegisterScreen = "";
	        CheckBox chkLockedToRegisterScreen = (CheckBox) findViewById(R.id.chkLockedToRegisterScreen);
	        if (chkLockedToRegisterScreen.isChecked()) {
	        		strLockedToRegisterScreen = "1";
	        } else {
	        		strLockedToRegisterScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LockedToRegisterScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLockedToRegisterScreen + "' where Entry='LockedToRegisterScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LockedToRegisterScreen', '" + strLockedToRegisterScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //JobOverrideInTimeClock
	        String strJobOverrideInTimeClock = "";
	        CheckBox chkJobOverrideInTimeClock = (CheckBox) findViewById(R.id.chkJobOverrideInTimeClock);
	        if (chkJobOverrideInTimeClock.isChecked()) {
	        		strJobOverrideInTimeClock = "1";
	        } else {
	        		strJobOverrideInTimeClock = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='JobOverrideInTimeClock'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strJobOverrideInTimeClock + "' where Entry='JobOverrideInTimeClock'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('JobOverrideInTimeClock', '" + strJobOverrideInTimeClock + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //HideEmployeeInAdminScreen
	        String strHideEmployeeInAdminScreen = "";
	        CheckBox chkHideEmployeeInAdminScreen = (CheckBox) findViewById(R.id.chkHideEmployeeInAdminScreen);
	        if (chkHideEmployeeInAdminScreen.isChecked()) {
	        		strHideEmployeeInAdminScreen = "1";
	        } else {
	        		strHideEmployeeInAdminScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='HideEmployeeInAdminScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strHideEmployeeInAdminScreen + "' where Entry='HideEmployeeInAdminScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('HideEmployeeInAdminScreen', '" + strHideEmployeeInAdminScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseActiveProfileInCountScreen
	        String strUseActiveProfileInCountScreen = "";
	        CheckBox chkUseActiveProfileInCountScreen = (CheckBox) findViewById(R.id.chkUseActiveProfileInCountScreen);
	        if (chkUseActiveProfileInCountScreen.isChecked()) {
	        		strUseActiveProfileInCountScreen = "1";
	        } else {
	        		strUseActiveProfileInCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseActiveProfileInCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseActiveProfileInCountScreen + "' where Entry='UseActiveProfileInCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseActiveProfileInCountScreen', '" + strUseActiveProfileInCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableRunningTotalOnReceipt
	        String strDisableRunningTotalOnReceipt = "";
	        CheckBox chkDisableRunningTotalOnReceipt = (CheckBox) findViewById(R.id.chkDisableRunningTotalOnReceipt);
	        if (chkDisableRunningTotalOnReceipt.isChecked()) {
	        		strDisableRunningTotalOnReceipt = "1";
	        } else {
	        		strDisableRunningTotalOnReceipt = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableRunningTotalOnReceipt'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableRunningTotalOnReceipt + "' where Entry='DisableRunningTotalOnReceipt'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableRunningTotalOnReceipt', '" + strDisableRunningTotalOnReceipt + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //ProfileInfoInGroupCount
	        String strProfileInfoInGroupCount = "";
	        CheckBox chkProfileInfoInGroupCount = (CheckBox) findViewById(R.id.chkProfileInfoInGroupCount);
	        if (chkProfileInfoInGroupCount.isChecked()) {
	        		strProfileInfoInGroupCount = "1";
	        } else {
	        		strProfileInfoInGroupCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileInfoInGroupCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileInfoInGroupCount + "' where Entry='ProfileInfoInGroupCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileInfoInGroupCount', '" + strProfileInfoInGroupCount + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //DisableKeylistOnFullSync
	        String strDisableKeylistOnFullSync = "";
	        CheckBox chkDisableKeylistOnFullSync = (CheckBox) findViewById(R.id.chkDisableKeylistOnFullSync);
	        if (chkDisableKeylistOnFullSync.isChecked()) {
	        		strDisableKeylistOnFullSync = "1";
	        } else {
	        		strDisableKeylistOnFullSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableKeylistOnFullSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableKeylistOnFullSync + "' where Entry='DisableKeylistOnFullSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableKeylistOnFullSync', '" + strDisableKeylistOnFullSync + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //UseFrontCamera
	        String strUseFrontCamera = "";
	        CheckBox chkUseFrontCamera = (CheckBox) findViewById(R.id.chkUseFrontCamera);
	        if (chkUseFrontCamera.isChecked()) {
	        		strUseFrontCamera = "1";
	        } else {
	        		strUseFrontCamera = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseFrontCamera'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseFrontCamera + "' where Entry='UseFrontCamera'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseFrontCamera', '" + strUseFrontCamera + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        //NFCOnly
	        String strNFCOnly = "";
	        CheckBox chkNFCOnly = (CheckBox) findViewById(R.id.chkNFCOnly);
	        if (chkNFCOnly.isChecked()) {
	        		strNFCOnly = "1";
	        } else {
	        		strNFCOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='NFCOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strNFCOnly + "' where Entry='NFCOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('NFCOnly', '" + strNFCOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        	} 
	        //KeepCameraActive
	        String strKeepCameraActive = "";
	        CheckBox chkKeepCameraActive = (CheckBox) findViewById(R.id.chkKeepCameraActive);
	        if (chkKeepCameraActive.isChecked()) {
	        		strKeepCameraActive = "1";
	        } else {
	        		strKeepCameraActive = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeepCameraActive'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeepCameraActive + "' where Entry='KeepCameraActive'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeepCameraActive', '" + strKeepCameraActive + "')"; 
	        		comdb.execSQL(strSQL);
	        	}
	        //SingleDeduct
	        String strSingleDeduct = "";
	        CheckBox chkSingleDeduct = (CheckBox) findViewById(R.id.chkSingleDeduct);
	        if (chkSingleDeduct.isChecked()) {
	        		strSingleDeduct = "1";
	        } else {
	        		strSingleDeduct = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeduct'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeduct + "' where Entry='SingleDeduct'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeduct', '" + strSingleDeduct + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AdministrativeOption
	        String strAdministrativeOption = "";
	        CheckBox chkAdministrativeOption = (CheckBox) findViewById(R.id.chkAdministrativeOption);
	        if (chkAdministrativeOption.isChecked()) {
	        		strAdministrativeOption = "1";
	        } else {
	        		strAdministrativeOption = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdministrativeOption'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdministrativeOption + "' where Entry='AdministrativeOption'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdministrativeOption', '" + strAdministrativeOption + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AdminSpeech
	        String strAdminSpeech = "";
	        CheckBox chkAdminSpeech = (CheckBox) findViewById(R.id.chkAdminSpeech);
	        if (chkAdminSpeech.isChecked()) {
	        		strAdminSpeech = "1";
	        } else {
	        		strAdminSpeech = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdminSpeech'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdminSpeech + "' where Entry='AdminSpeech'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdminSpeech', '" + strAdminSpeech + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //MultiSingleLunch
	        String strMultiSingleLunch = "";
	        CheckBox chkMultiSingleLunch = (CheckBox) findViewById(R.id.chkMultiSingleLunch);
	        if (chkMultiSingleLunch.isChecked()) {
	        		strMultiSingleLunch = "1";
	        } else {
	        		strMultiSingleLunch = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleLunch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleLunch + "' where Entry='MultiSingleLunch'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleLunch', '" + strMultiSingleLunch + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //MultiSingleBreak
	        String strMultiSingleBreak = "";
	        CheckBox chkMultiSingleBreak = (CheckBox) findViewById(R.id.chkMultiSingleBreak);
	        if (chkMultiSingleBreak.isChecked()) {
	        		strMultiSingleBreak = "1";
	        } else {
	        		strMultiSingleBreak = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiSingleBreak'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiSingleBreak + "' where Entry='MultiSingleBreak'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiSingleBreak', '" + strMultiSingleBreak + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //PrintOnCommand
	        String strPrintOnCommand = "";
	        CheckBox chkPrintOnCommand = (CheckBox) findViewById(R.id.chkPrintOnCommand);
	        if (chkPrintOnCommand.isChecked()) {
	        		strPrintOnCommand = "1";
	        } else {
	        		strPrintOnCommand = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PrintOnCommand'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPrintOnCommand + "' where Entry='PrintOnCommand'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PrintOnCommand', '" + strPrintOnCommand + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //AddTimeInGroupCount
	        String strAddTimeInGroupCount = "";
	        CheckBox chkAddTimeInGroupCount = (CheckBox) findViewById(R.id.chkAddTimeInGroupCount);
	        if (chkAddTimeInGroupCount.isChecked()) {
	        		strAddTimeInGroupCount = "1";
	        } else {
	        		strAddTimeInGroupCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AddTimeInGroupCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAddTimeInGroupCount + "' where Entry='AddTimeInGroupCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AddTimeInGroupCount', '" + strAddTimeInGroupCount + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //DefaultCollectDataScreen
	        String strDefaultCollectDataScreen = "";
	        CheckBox chkDefaultCollectDataScreen = (CheckBox) findViewById(R.id.chkDefaultCollectDataScreen);
	        if (chkDefaultCollectDataScreen.isChecked()) {
	        		strDefaultCollectDataScreen = "1";
	        } else {
	        		strDefaultCollectDataScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DefaultCollectDataScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDefaultCollectDataScreen + "' where Entry='DefaultCollectDataScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DefaultCollectDataScreen', '" + strDefaultCollectDataScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //8and7DigitBarcode
	        String str8and7DigitBarcode = "";
	        CheckBox chk8and7DigitBarcode = (CheckBox) findViewById(R.id.chk8and7DigitBarcode);
	        if (chk8and7DigitBarcode.isChecked()) {
	        		str8and7DigitBarcode = "1";
	        } else {
	        		str8and7DigitBarcode = "0";
	        }
 	        bFound = 0;
	        // The key begins with a digit, which works because it is a quoted string value and not
	        // a column name.
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='8and7DigitBarcode'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ str8and7DigitBarcode + "' where Entry='8and7DigitBarcode'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('8and7DigitBarcode', '" + str8and7DigitBarcode + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //ChangeActiveProfileWithMove
	        String strChangeActiveProfileWithMove = "";
	        CheckBox chkChangeActiveProfileWithMove = (CheckBox) findViewById(R.id.chkChangeActiveProfileWithMove);
	        if (chkChangeActiveProfileWithMove.isChecked()) {
	        		strChangeActiveProfileWithMove = "1";
	        } else {
	        		strChangeActiveProfileWithMove = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ChangeActiveProfileWithMove'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strChangeActiveProfileWithMove + "' where Entry='ChangeActiveProfileWithMove'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ChangeActiveProfileWithMove', '" + strChangeActiveProfileWithMove + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //ProfileLockedForCountScreen
	        String strProfileLockedForCountScreen = "";
	        CheckBox chkProfileLockedForCountScreen = (CheckBox) findViewById(R.id.chkProfileLockedForCountScreen);
	        if (chkProfileLockedForCountScreen.isChecked()) {
	        		strProfileLockedForCountScreen = "1";
	        } else {
	        		strProfileLockedForCountScreen = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ProfileLockedForCountScreen'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strProfileLockedForCountScreen + "' where Entry='ProfileLockedForCountScreen'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ProfileLockedForCountScreen', '" + strProfileLockedForCountScreen + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //DTDatabaseName
	        EditText  txtDTDatabaseName= (EditText)findViewById(R.id.txtDTDatabaseName);
	        // Stored as typed and not trimmed. An empty box stores "".
	        String strDTDatabaseName = txtDTDatabaseName.getText().toString();
	        bFound = 0;
 	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DTDatabaseName'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value=? where Entry='DTDatabaseName'";
		        comdb.execSQL(strSQL, new Object[] { strDTDatabaseName });
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DTDatabaseName', ?)"; 
	        		comdb.execSQL(strSQL, new Object[] { strDTDatabaseName });
	        }
	        //NextRow
	        String strNextRow = "";
	        CheckBox chkNextRow = (CheckBox) findViewById(R.id.chkNextRow);
	        if (chkNextRow.isChecked()) {
	        		strNextRow = "1";
	        } else {
	        		strNextRow = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='NextRow'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strNextRow + "' where Entry='NextRow'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('NextRow', '" + strNextRow + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //PalletQR
	        String strPalletQR = "";
	        CheckBox chkPalletQR = (CheckBox) findViewById(R.id.chkPalletQR);
	        if (chkPalletQR.isChecked()) {
	        		strPalletQR = "1";
	        } else {
	        		strPalletQR = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PalletQR'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPalletQR + "' where Entry='PalletQR'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PalletQR', '" + strPalletQR + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	      //SingleDeduct Lunch
	        String strSingleDeductLunch = "";
	        CheckBox chkSingleDeductLunch = (CheckBox) findViewById(R.id.chkSingleDeductLunch);
	        if (chkSingleDeductLunch.isChecked()) {
	        		strSingleDeductLunch = "1";
	        } else {
	        		strSingleDeductLunch = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeductLunch'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeductLunch + "' where Entry='SingleDeductLunch'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeductLunch', '" + strSingleDeductLunch + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SingleDeduct Break
	        String strSingleDeductBreak = "";
	        CheckBox chkSingleDeductBreak = (CheckBox) findViewById(R.id.chkSingleDeductBreak);
	        if (chkSingleDeductBreak.isChecked()) {
	        		strSingleDeductBreak = "1";
	        } else {
	        		strSingleDeductBreak = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleDeductBreak'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleDeductBreak + "' where Entry='SingleDeductBreak'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleDeductBreak', '" + strSingleDeductBreak + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //SyncSignature
	        String strSyncSignature = "";
	        CheckBox chkSyncSignature = (CheckBox) findViewById(R.id.chkSyncSignature);
	        if (chkSyncSignature.isChecked()) {
	        		strSyncSignature = "1";
	        } else {
	        		strSyncSignature = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncSignature'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncSignature + "' where Entry='SyncSignature'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncSignature', '" + strSyncSignature + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //ScaleMultiCredit
	        String strScaleMultiCredit = "";
	        CheckBox chkScaleMultiCredit = (CheckBox) findViewById(R.id.chkScaleMultiCredit);
	        if (chkScaleMultiCredit.isChecked()) {
	        		strScaleMultiCredit = "1";
	        } else {
	        		strScaleMultiCredit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ScaleMultiCredit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strScaleMultiCredit + "' where Entry='ScaleMultiCredit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ScaleMultiCredit', '" + strScaleMultiCredit + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LiveDataReport
	        String strLiveDataReport = "";
	        CheckBox chkLiveDataReport = (CheckBox) findViewById(R.id.chkLiveDataReport);
	        if (chkLiveDataReport.isChecked()) {
	        		strLiveDataReport = "1";
	        } else {
	        		strLiveDataReport = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LiveDataReport'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLiveDataReport + "' where Entry='LiveDataReport'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LiveDataReport', '" + strLiveDataReport + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //DisableButtonSinglePass
	        String strDisableButtonSinglePass = "";
	        CheckBox chkDisableButtonSinglePass = (CheckBox) findViewById(R.id.chkDisableButtonSinglePass);
	        if (chkDisableButtonSinglePass.isChecked()) {
	        		strDisableButtonSinglePass = "1";
	        } else {
	        		strDisableButtonSinglePass = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableButtonSinglePass'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableButtonSinglePass + "' where Entry='DisableButtonSinglePass'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableButtonSinglePass', '" + strDisableButtonSinglePass + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	        //DontCheckSync
	        String strDontCheckSync = "";
	        CheckBox chkDontCheckSync = (CheckBox) findViewById(R.id.chkDontCheckSync);
	        if (chkDontCheckSync.isChecked()) {
	        		strDontCheckSync = "1";
	        } else {
	        		strDontCheckSync = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontCheckSync'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontCheckSync + "' where Entry='DontCheckSync'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontCheckSync', '" + strDontCheckSync + "')"; 
	        		comdb.execSQL(strSQL);
	        } 
	        //FinalPalletScan
	        String strFinalPalletScan = "";
	        CheckBox chkFinalPalletScan = (CheckBox) findViewById(R.id.chkFinalPalletScan);
	        if (chkFinalPalletScan.isChecked()) {
	        		strFinalPalletScan = "1";
	        } else {
	        		strFinalPalletScan = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='FinalPalletScan'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strFinalPalletScan + "' where Entry='FinalPalletScan'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('FinalPalletScan', '" + strFinalPalletScan + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UseIntegratedVoice
	        String strUseIntegratedVoice = "";
	        CheckBox chkUseIntegratedVoice = (CheckBox) findViewById(R.id.chkUseIntegratedVoice);
	        if (chkUseIntegratedVoice.isChecked()) {
	        		strUseIntegratedVoice = "1";
	        } else {
	        		strUseIntegratedVoice = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UseIntegratedVoice'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUseIntegratedVoice + "' where Entry='UseIntegratedVoice'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UseIntegratedVoice', '" + strUseIntegratedVoice + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SyncV2
	        String strSyncV2 = "";
	        CheckBox chkSyncV2 = (CheckBox) findViewById(R.id.chkSyncV2);
	        if (chkSyncV2.isChecked()) {
	        		strSyncV2 = "1";
	        } else {
	        		strSyncV2 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SyncV2'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSyncV2 + "' where Entry='SyncV2'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SyncV2', '" + strSyncV2 + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //AutoLoginSingleUser
	        String strAutoLoginSingleUser = "";
	        CheckBox chkAutoLoginSingleUser = (CheckBox) findViewById(R.id.chkAutoLoginSingleUser);
	        if (chkAutoLoginSingleUser.isChecked()) {
	        		strAutoLoginSingleUser = "1";
	        } else {
	        		strAutoLoginSingleUser = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AutoLoginSingleUser'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAutoLoginSingleUser + "' where Entry='AutoLoginSingleUser'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AutoLoginSingleUser', '" + strAutoLoginSingleUser + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DisableProfileRecallProfile
	        String strDisableProfileRecallProfile = "";
	        CheckBox chkDisableProfileRecallProfile = (CheckBox) findViewById(R.id.chkDisableProfileRecallProfile);
	        if (chkDisableProfileRecallProfile.isChecked()) {
	        		strDisableProfileRecallProfile = "1";
	        } else {
	        		strDisableProfileRecallProfile = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableProfileRecallProfile'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableProfileRecallProfile + "' where Entry='DisableProfileRecallProfile'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableProfileRecallProfile', '" + strDisableProfileRecallProfile + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MultiPackNoLogin
	        String strMultiPackNoLogin = "";
	        CheckBox chkMultiPackNoLogin = (CheckBox) findViewById(R.id.chkMultiPackNoLogin);
	        if (chkMultiPackNoLogin.isChecked()) {
	        		strMultiPackNoLogin = "1";
	        } else {
	        		strMultiPackNoLogin = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MultiPackNoLogin'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMultiPackNoLogin + "' where Entry='MultiPackNoLogin'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MultiPackNoLogin', '" + strMultiPackNoLogin + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //StrictProductLimit
	        String strStrictProductLimit = "";
	        CheckBox chkStrictProductLimit = (CheckBox) findViewById(R.id.chkStrictProductLimit);
	        if (chkStrictProductLimit.isChecked()) {
	        		strStrictProductLimit = "1";
	        } else {
	        		strStrictProductLimit = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='StrictProductLimit'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strStrictProductLimit + "' where Entry='StrictProductLimit'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('StrictProductLimit', '" + strStrictProductLimit + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //PackFilter
	        String strPackFilter = "";
	        CheckBox chkPackFilter = (CheckBox) findViewById(R.id.chkPackFilter);
	        if (chkPackFilter.isChecked()) {
	        		strPackFilter = "1";
	        } else {
	        		strPackFilter = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='PackFilter'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strPackFilter + "' where Entry='PackFilter'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('PackFilter', '" + strPackFilter + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //ClamshellTracker
	        String strClamshellTracker = "";
	        CheckBox chkClamshellTracker = (CheckBox) findViewById(R.id.chkClamshellTracker);
	        if (chkClamshellTracker.isChecked()) {
	        		strClamshellTracker = "1";
	        } else {
	        		strClamshellTracker = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='ClamshellTracker'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strClamshellTracker + "' where Entry='ClamshellTracker'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('ClamshellTracker', '" + strClamshellTracker + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SingleRun
	        String strSingleRun = "";
	        CheckBox chkSingleRun = (CheckBox) findViewById(R.id.chkSingleRun);
	        if (chkSingleRun.isChecked()) {
	        		strSingleRun = "1";
	        } else {
	        		strSingleRun = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SingleRun'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSingleRun + "' where Entry='SingleRun'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SingleRun', '" + strSingleRun + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //TurnOffSgltag
	        String strTurnOffSgltag = "";
	        CheckBox chkTurnOffSgltag = (CheckBox) findViewById(R.id.chkTurnOffSgltag);
	        if (chkTurnOffSgltag.isChecked()) {
	        		strTurnOffSgltag = "1";
	        } else {
	        		strTurnOffSgltag = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='TurnOffSgltag'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strTurnOffSgltag + "' where Entry='TurnOffSgltag'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('TurnOffSgltag', '" + strTurnOffSgltag + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeProfileOnly
	        String strMoveEmployeeProfileOnly = "";
	        CheckBox chkMoveEmployeeProfileOnly = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnly);
	        if (chkMoveEmployeeProfileOnly.isChecked()) {
	        		strMoveEmployeeProfileOnly = "1";
	        } else {
	        		strMoveEmployeeProfileOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeProfileOnly + "' where Entry='MoveEmployeeProfileOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnly', '" + strMoveEmployeeProfileOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UnderReview
	        String strUnderReview = "";
	        CheckBox chkUnderReview = (CheckBox) findViewById(R.id.chkUnderReview);
	        if (chkUnderReview.isChecked()) {
	        		strUnderReview = "1";
	        } else {
	        		strUnderReview = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UnderReview'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUnderReview + "' where Entry='UnderReview'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UnderReview', '" + strUnderReview + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LostPhone
	        String strLostPhone = "";
	        CheckBox chkLostPhone = (CheckBox) findViewById(R.id.chkLostPhone);
	        if (chkLostPhone.isChecked()) {
	        		strLostPhone = "1";
	        } else {
	        		strLostPhone = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LostPhone'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLostPhone + "' where Entry='LostPhone'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LostPhone', '" + strLostPhone + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //IgnoreProfileForEmpTotal
	        String strIgnoreProfileForEmpTotal = "";
	        CheckBox chkIgnoreProfileForEmpTotal = (CheckBox) findViewById(R.id.chkIgnoreProfileForEmpTotal);
	        if (chkIgnoreProfileForEmpTotal.isChecked()) {
	        		strIgnoreProfileForEmpTotal = "1";
	        } else {
	        		strIgnoreProfileForEmpTotal = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='IgnoreProfileForEmpTotal'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strIgnoreProfileForEmpTotal + "' where Entry='IgnoreProfileForEmpTotal'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('IgnoreProfileForEmpTotal', '" + strIgnoreProfileForEmpTotal + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //KeypadNumericOnly
	        String strKeypadNumericOnly = "";
	        CheckBox chkKeypadNumericOnly = (CheckBox) findViewById(R.id.chkKeypadNumericOnly);
	        if (chkKeypadNumericOnly.isChecked()) {
	        		strKeypadNumericOnly = "1";
	        } else {
	        		strKeypadNumericOnly = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='KeypadNumericOnly'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strKeypadNumericOnly + "' where Entry='KeypadNumericOnly'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('KeypadNumericOnly', '" + strKeypadNumericOnly + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeProfileOnlyWithCombo
	        String strMoveEmployeeProfileOnlyWithCombo = "";
	        CheckBox chkMoveEmployeeProfileOnlyWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeProfileOnlyWithCombo);
	        if (chkMoveEmployeeProfileOnlyWithCombo.isChecked()) {
	        		strMoveEmployeeProfileOnlyWithCombo = "1";
	        } else {
	        		strMoveEmployeeProfileOnlyWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeProfileOnlyWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeProfileOnlyWithCombo + "' where Entry='MoveEmployeeProfileOnlyWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeProfileOnlyWithCombo', '" + strMoveEmployeeProfileOnlyWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DoublePrintQRCode
	        String strDoublePrintQRCode = "";
	        CheckBox chkDoublePrintQRCode = (CheckBox) findViewById(R.id.chkDoublePrintQRCode);
	        if (chkDoublePrintQRCode.isChecked()) {
	        		strDoublePrintQRCode = "1";
	        } else {
	        		strDoublePrintQRCode = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DoublePrintQRCode'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDoublePrintQRCode + "' where Entry='DoublePrintQRCode'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DoublePrintQRCode', '" + strDoublePrintQRCode + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //UploadLaterForLiveData
	        String strUploadLaterForLiveData = "";
	        CheckBox chkUploadLaterForLiveData = (CheckBox) findViewById(R.id.chkUploadLaterForLiveData);
	        if (chkUploadLaterForLiveData.isChecked()) {
	        		strUploadLaterForLiveData = "1";
	        } else {
	        		strUploadLaterForLiveData = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='UploadLaterForLiveData'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strUploadLaterForLiveData + "' where Entry='UploadLaterForLiveData'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('UploadLaterForLiveData', '" + strUploadLaterForLiveData + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //RS51
	        String strRS51 = "";
	        CheckBox chkRS51 = (CheckBox) findViewById(R.id.chkRS51);
	        if (chkRS51.isChecked()) {
	        		strRS51 = "1";
	        } else {
	        		strRS51 = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='RS51'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strRS51 + "' where Entry='RS51'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('RS51', '" + strRS51 + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //MoveEmployeeWithCombo
	        String strMoveEmployeeWithCombo = "";
	        CheckBox chkMoveEmployeeWithCombo = (CheckBox) findViewById(R.id.chkMoveEmployeeWithCombo);
	        if (chkMoveEmployeeWithCombo.isChecked()) {
	        		strMoveEmployeeWithCombo = "1";
	        } else {
	        		strMoveEmployeeWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='MoveEmployeeWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strMoveEmployeeWithCombo + "' where Entry='MoveEmployeeWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('MoveEmployeeWithCombo', '" + strMoveEmployeeWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DisableMoveEmployeeProfileWithCombo
	        String strDisableMoveEmployeeProfileWithCombo = "";
	        CheckBox chkDisableMoveEmployeeProfileWithCombo = (CheckBox) findViewById(R.id.chkDisableMoveEmployeeProfileWithCombo);
	        if (chkDisableMoveEmployeeProfileWithCombo.isChecked()) {
	        		strDisableMoveEmployeeProfileWithCombo = "1";
	        } else {
	        		strDisableMoveEmployeeProfileWithCombo = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DisableMoveEmployeeProfileWithCombo'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDisableMoveEmployeeProfileWithCombo + "' where Entry='DisableMoveEmployeeProfileWithCombo'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DisableMoveEmployeeProfileWithCombo', '" + strDisableMoveEmployeeProfileWithCombo + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DontRevertDefaultCount
	        String strDontRevertDefaultCount = "";
	        CheckBox chkDontRevertDefaultCount = (CheckBox) findViewById(R.id.chkDontRevertDefaultCount);
	        if (chkDontRevertDefaultCount.isChecked()) {
	        		strDontRevertDefaultCount = "1";
	        } else {
	        		strDontRevertDefaultCount = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontRevertDefaultCount'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontRevertDefaultCount + "' where Entry='DontRevertDefaultCount'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontRevertDefaultCount', '" + strDontRevertDefaultCount + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //LanguageManagement
	        String strLanguageManagement = "";
	        CheckBox chkLanguageManagement = (CheckBox) findViewById(R.id.chkLanguageManagement);
	        if (chkLanguageManagement.isChecked()) {
	        		strLanguageManagement = "1";
	        } else {
	        		strLanguageManagement = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='LanguageManagement'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strLanguageManagement + "' where Entry='LanguageManagement'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('LanguageManagement', '" + strLanguageManagement + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //SpecialButtonAsCheck
	        String strSpecialButtonAsCheck = "";
	        CheckBox chkSpecialButtonAsCheck = (CheckBox) findViewById(R.id.chkSpecialButtonAsCheck);
	        if (chkSpecialButtonAsCheck.isChecked()) {
	        		strSpecialButtonAsCheck = "1";
	        } else {
	        		strSpecialButtonAsCheck = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='SpecialButtonAsCheck'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strSpecialButtonAsCheck + "' where Entry='SpecialButtonAsCheck'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('SpecialButtonAsCheck', '" + strSpecialButtonAsCheck + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //AdminButtonAsCheck
	        String strAdminButtonAsCheck = "";
	        CheckBox chkAdminButtonAsCheck = (CheckBox) findViewById(R.id.chkAdminButtonAsCheck);
	        if (chkAdminButtonAsCheck.isChecked()) {
	        		strAdminButtonAsCheck = "1";
	        } else {
	        		strAdminButtonAsCheck = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='AdminButtonAsCheck'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strAdminButtonAsCheck + "' where Entry='AdminButtonAsCheck'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('AdminButtonAsCheck', '" + strAdminButtonAsCheck + "')"; 
	        		comdb.execSQL(strSQL);
	        }
	      //DontUploadRawData
	        String strDontUploadRawData = "";
	        CheckBox chkDontUploadRawData = (CheckBox) findViewById(R.id.chkDontUploadRawData);
	        if (chkDontUploadRawData.isChecked()) {
	        		strDontUploadRawData = "1";
	        } else {
	        		strDontUploadRawData = "0";
	        }
 	        bFound = 0;
	        strSQL = "SELECT * FROM OPTIONS WHERE Entry='DontUploadRawData'";
	        c = comdb.rawQuery(strSQL, null);
	        if (c != null) {
	        		if (c.getCount() > 0) {
	        			bFound = 1;
	        		}
	        }
	        if (bFound == 1) {
		        strSQL = "update OPTIONS set Value='"+ strDontUploadRawData + "' where Entry='DontUploadRawData'";
		        comdb.execSQL(strSQL);
	        } else {
	        		strSQL = "insert into OPTIONS (Entry, Value) VALUES('DontUploadRawData', '" + strDontUploadRawData + "')"; 
	        		comdb.execSQL(strSQL);
	        }
    	}
	    catch (Exception e)
	    {
	    		// This catch is the only error handling for the whole save. Many things land here:
	    		// a view id missing from the layout, a null spinner field, a database file that
	    		// cannot be opened, or an OPTIONS table that does not exist. No transaction is
	    		// started in this method, so each execSQL above commits on its own. Entries
	    		// written before the failing statement keep their new values, and every entry
	    		// after it keeps its old value. The user sees only a long toast with the exception
	    		// text, and the method returns normally, so the caller cannot tell a partial save
	    		// from a full one.
	    		String strError = e.toString();
	    	    // The toast shows e.toString(), which is the exception's class name followed by
	    	    // its message.
	    	    Toast.makeText(this, strError, Toast.LENGTH_LONG).show();
	    	    // Returning here skips nothing further, because the catch is the last step. The
	    	    // early stop already happened at the statement that threw.
	    	    return;
	    }
    }
}
