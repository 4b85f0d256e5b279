/*
 * Plain holder for an ID label, a profile label, an editable new count and a label for the old
 * count.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.widget.EditText;
import android.widget.TextView;

public class ListViewHolderGroupCredit {
	TextView    txtID;
	TextView    txtProfile;
	EditText    txtNewCount;
	TextView 	txtOldCount;
}
