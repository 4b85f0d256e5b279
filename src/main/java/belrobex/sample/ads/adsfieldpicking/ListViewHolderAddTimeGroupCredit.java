/*
 * Plain holder of five TextView references and two EditText fields for time and pieces, with no
 * behavior.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.widget.EditText;
import android.widget.TextView;

public class ListViewHolderAddTimeGroupCredit {
	TextView    txtID;
	TextView    txtMisc;
	TextView    txtBadgeID;
	TextView    txtEmployeeName;
	TextView    txtJustEmployeeName;
	EditText    txtTime;
	EditText    txtPieces;
}
