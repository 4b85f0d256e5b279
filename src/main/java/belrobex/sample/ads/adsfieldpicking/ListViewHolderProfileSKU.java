/*
 * Plain holder of six TextView references and one EditText for the new SKU, with no behavior.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.widget.EditText;
import android.widget.TextView;

public class ListViewHolderProfileSKU {
	TextView    txtID;
	TextView    txtBadgeID;
	EditText    txtNewSKU;
	TextView 	txtOldSKU;
	TextView    txtMisc;
	TextView    txtEmployeeName;
	TextView    txtJustEmployeeName;
}
