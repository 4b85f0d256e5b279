/*
 * Binds a list of ProfileCredit items to rows showing ID, badge, misc text, two name fields, the
 * old count and an editable new count. getView inflates a new row on every call, fills it from the
 * item at its position and attaches a watcher that writes edits back. The row position is carried
 * on the new-count field as both tag and view id, and the watcher looks its item up by that id.
 * getProfileCredit hands back the list given to the constructor, now holding any edits.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows with an editable new count per employee; edits go straight into the ProfileCredit items and
 * set the UpdatedProfileCreditCount preference to "1".
 */
public class ListAdapterProfileCredit extends BaseAdapter {
    private Context context;
    public ArrayList<ProfileCredit> listProfileCredit;
    LayoutInflater mInflater;

    public ListAdapterProfileCredit(Context context, ArrayList<ProfileCredit> results) {
        this.context = context;
        listProfileCredit = results;
    }

    public ArrayList<ProfileCredit> getProfileCredit() {
        return listProfileCredit;
    }

    public int getCount() {
        return listProfileCredit.size();
    }

    public ProfileCredit getItem(int position) {
        return listProfileCredit.get(position);
    }

    /**
     * All items report id 0, so ids cannot distinguish rows.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every row is inflated fresh; convertView is not reused
        View view = null;
        final ListViewHolderProfileCredit credit;
        if(view == null) {
            credit = new ListViewHolderProfileCredit();
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.profile_credit_count, null);

            credit.txtNewCount = (EditText) view.findViewById(R.id.txtNewCount);
            // Read back at once as tag_position; it equals position since every row is newly
            // inflated.
            credit.txtNewCount.setTag(position);

            credit.txtID = (TextView) view.findViewById(R.id.txtID);
            credit.txtBadgeID = (TextView) view.findViewById(R.id.txtBadgeID);
            credit.txtMisc = (TextView) view.findViewById(R.id.txtMisc);
            credit.txtJustEmployeeName = (TextView) view.findViewById(R.id.txtJustEmployeeName);
            credit.txtEmployeeName = (TextView) view.findViewById(R.id.txtEmployeeName);
            credit.txtOldCount = (TextView) view.findViewById(R.id.txtOldCount);

            view.setTag(credit);
        } else {
            credit = (ListViewHolderProfileCredit) view.getTag();
        }

        int tag_position = (Integer) credit.txtNewCount.getTag();

        ProfileCredit data = getItem(tag_position);
        // The text is set before the watcher is attached, so the initial fill neither rewrites
        // intCount nor sets the preference.
        credit.txtNewCount.setText(data.intCount.toString());
        credit.txtID.setText(data.strID);
        credit.txtBadgeID.setText(data.BadgeID);
        credit.txtJustEmployeeName.setText(data.strJustEmployeeName);
        credit.txtMisc.setText(data.Misc);
        credit.txtEmployeeName.setText(data.strEmployeeName);
        credit.txtOldCount.setText(data.intOldCount.toString());

        // Overwrites the layout id with the position; the watcher relies on this to find the item,
        // so findViewById(R.id.txtNewCount) no longer matches this view afterwards.
        credit.txtNewCount.setId(tag_position);

        credit.txtNewCount.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int position = credit.txtNewCount.getId();
                EditText Caption = credit.txtNewCount;
                // Empty text is skipped, so a cleared field keeps the last non-empty count. For
                // example, deleting "25" digit by digit leaves intCount as "2".
                if (Caption.getText().toString().length() > 0) {
                    ProfileCredit data = getItem(position);
                    data.intCount = Caption.getText().toString();
                    // The flag is only ever set to "1" here, never reset; it marks that at least
                    // one count was edited.
                    WinFunction.setPreference( context, "UpdatedProfileCreditCount",  "1");
                }

            }

            public void afterTextChanged(Editable s) {
            }

        });

        return view;
    }

}
