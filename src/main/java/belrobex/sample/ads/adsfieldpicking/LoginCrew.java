/*
 * Lets the user pick crew members from a multi-select list of employees and returns their badge
 * IDs to the caller. onCreate sets the language strings, looks up the views in InitScreen, loads
 * employee labels from the database into listEmployee, and then binds them in fillListView; the
 * list view must be found before it is bound. Check states survive search filtering through the
 * CheckedLabels helper, which both the search listener and onDoneCrewClick use. The Done button
 * joins the checked IDs into one string returned in the prmCrew extra.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoginCrew extends AppCompatActivity {
	String 		strParam;
	TextView	txtViewReportTitle;
	TextView	txtViewReportInfo;
	EditText 	inputSearch;

	ArrayAdapter<String> adapter;
	private ListView listViewA;

	private String SDCARDLOCATION = "/storage/sdcard1/";
	private String ONBOARDLOCATION = "/storage/sdcard0/";
	private String DBPath = "ADSBelroBex/";
	private String DBFILE = "ADSBelroBexDB";

	private List<String> listEmployee        = new ArrayList<String>();
	private List<String> listResult        = new ArrayList<String>();
	private List<String> listValue     = new ArrayList<String>();
	private CheckedLabels checkedBadges = new CheckedLabels();
	private SimpleCursorAdapter dataAdapter;

	final String[] from = new String[]
			{ "_id", "BadgeID", "EmployeeName"};
	final int[] to = new int[]
			{ R.id.txtEmployeeID, R.id.txtBadgeID, R.id.txtEmployeeName};

	String strReturnLoginCrew = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_crewsetup_add);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		SetLanguage();

		InitScreen();

		getListEmployee();

		fillListView();
	}

	public void SetLanguage()
	{
		String strLanguage = "";
		strLanguage   = GetOption("DefaultLanguage");
		// Only the value "2" relabels the title, caption and buttons in Spanish; other values keep
		// the layout's text.
		if (strLanguage.equals("2"))
		{
			setTitle("Login Cuadrilla");
			TextView txtViewReportInfo   = (TextView)findViewById(R.id.txtViewReportInfo);
			Button btnDoneCrew = (Button)findViewById(R.id.btnDoneCrew);
			Button btnSelectAllCrew = (Button)findViewById(R.id.btnSelectAllCrew);
			Button btnDeSelectAllCrew = (Button)findViewById(R.id.btnDeSelectAllCrew);

			txtViewReportInfo.setText("Agregar Cuadrilla");
			btnDoneCrew.setText("TERMINAR");
			btnSelectAllCrew.setText("SELEC. TODO");
			btnDeSelectAllCrew.setText("DESELEC. TODO");
		}
	}

	/**
	 * Gives the Value of the first OPTIONS row matching the name, or the initial value when no row
	 * matches or a query error is caught.
	 */
	public String GetOption(String UseOptionName)
	{
		String  RetVal      = "";

		try {

			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
			SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

			Cursor c23 = db.rawQuery("select * from OPTIONS where Entry=?", new String[]{UseOptionName});

			if (c23 != null) {
				if  (c23.moveToFirst()) {
					RetVal      = c23.getString(c23.getColumnIndex("Value"));
				}
			}
			if (c23 != null) c23.close();
			db.close();

		} catch (Exception e) {
		}

		return RetVal;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.menu_back_all, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			case R.id.action_back: {
				// Leaving through back sets no result, so the caller sees RESULT_CANCELED.
				finish();
				return true;
			}

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Appends one label per employee badge to listEmployee, ordered by description. Any error is
	 * swallowed, so the list keeps whatever rows were added before it.
	 */
	private void getListEmployee(){
		try {

			String strNewDBPath = Environment.getExternalStorageDirectory() + "/" + this.DBPath + this.DBFILE;
			SQLiteDatabase db = this.openOrCreateDatabase(strNewDBPath, MODE_PRIVATE, null);

			String strQuery = "";
			// With ShowAllEmployee set to "1", every employee badge is listed; otherwise only
			// badges whose ButtonID appears as a BadgeID in MsSetupCrew are listed.
			if (GetOption("ShowAllEmployee").equals("1")) {
				// The name is built as "Description _ BadgeID", and onDoneCrewClick takes the text
				// after the last " _ " to recover the ID.
				strQuery = " SELECT 0 as _id, B.BadgeID as BadgeID, B.Description || ' _ ' ||  B.BadgeID  as EmployeeName";
				strQuery = strQuery + " FROM ";
				strQuery = strQuery + " BADGES B ";
				strQuery = strQuery + " WHERE B.Type1 = 'Employee' ORDER BY B.Description";
			}
			else {
				strQuery = " SELECT 0 as _id, B.BadgeID as BadgeID, B.Description || ' _ ' ||  B.BadgeID  as EmployeeName";
				strQuery = strQuery + " FROM MsSetupCrew C ";
				strQuery = strQuery + " INNER JOIN BADGES B ON C.BadgeID = B.ButtonID ";
				strQuery = strQuery + " WHERE B.Type1 = 'Employee' ORDER BY B.Description";
			}

			Cursor c = db.rawQuery( strQuery, null);

			if (c != null) {
				if  (c.moveToFirst()) {
					do {
						String strOrderItem = c.getString(c.getColumnIndex("EmployeeName")).toString();
						listEmployee.add(strOrderItem);
					} while (c.moveToNext());
				}
			}
			db.close();
		}
		catch (Exception e) {
		}
	}

	/**
	 * No TextView id is passed, so the row layout's root must itself be a TextView. The adapter
	 * wraps listEmployee, so that list must already be filled and listViewA already found by
	 * InitScreen.
	 */
	private void fillListView(){
		adapter = new ArrayAdapter<String>(this, R.layout.view_crewsetup_listcrew_add, listEmployee);
		listViewA.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listViewA.setAdapter(adapter);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 ) {
			if(resultCode == RESULT_OK){
				String result=data.getStringExtra("result");
			}
		}
	}

	public void InitScreen() {
		txtViewReportTitle = (TextView)findViewById(R.id.txtViewReportTitle);
		txtViewReportInfo = (TextView)findViewById(R.id.txtViewReportInfo);

		listViewA = (ListView) findViewById(R.id.list_view);

		inputSearch = (EditText) findViewById(R.id.inputSearch);
		// The listener reads adapter only when the text changes; adapter is assigned later in
		// fillListView, which still runs within onCreate before any typing can happen.
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// When user changed the Text
				checkedBadges.filter(listViewA, adapter, cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
										  int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {


			}
		});

	}

	public void onSelectAllCrewClick(View v) {
		// getCount reflects the current filter, so only visible rows are checked and hidden rows
		// keep their state.
		for (int i=0; i< listViewA.getAdapter().getCount(); i++) {
			listViewA.setItemChecked(i, true);
		}

	}

	public void onDeSelectAllCrewClick(View v) {
		// Like select-all, this clears only the rows that pass the current filter.
		for (int i=0; i< listViewA.getAdapter().getCount(); i++) {
			listViewA.setItemChecked(i, false);
		}

	}

	/**
	 * Checked rows are kept by label, so rows hidden by the search filter still count. Example:
	 * row "Crew Lead _ 1042" gives the text after the last " _ ", which is "1042".
	 */
	public void onDoneCrewClick(View v) {
		// Saving first records the list view's current checks under their labels, so the loop
		// below can test every employee, visible or not.
		checkedBadges.save(listViewA, adapter);
		int cntChoice = listEmployee.size();

		int intChecked = 0;
		// The loop runs over the full unfiltered list, so IDs come out in description order, each
		// followed by a semicolon; for example, two picks give "1042;2210;".
		for (int i = 0; i < cntChoice; i++) {
			if (checkedBadges.contains(listEmployee.get(i))) {
				// item text is "Description _ BadgeID"
				String strLabel = listEmployee.get(i);
				// lastIndexOf keeps the ID correct even when a description itself contains " _ ",
				// and +3 skips the separator.
				String strBadgeID = strLabel.substring(strLabel.lastIndexOf(" _ ") + 3).trim();
				strReturnLoginCrew = strReturnLoginCrew + strBadgeID + ";";
				intChecked = intChecked + 1;
			}
		}

		// The joined IDs travel to the caller in the prmCrew extra with RESULT_OK.
		Intent returnIntent = new Intent();
		setResult(RESULT_OK, returnIntent);
		returnIntent.putExtra("prmCrew", strReturnLoginCrew);

		finish();

	}

}
