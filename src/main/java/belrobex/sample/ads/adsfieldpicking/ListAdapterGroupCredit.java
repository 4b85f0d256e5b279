/*
 * Backs a ListView with GroupCredit items; each row shows an ID, a profile, the old count and an
 * editable new count. getView inflates a fresh row and fills it from the item at its position. It
 * then attaches a TextWatcher that writes non-empty text back into that item's intCount and sets
 * the UpdatedGroupCreditCount preference to "1". The constructor keeps a reference to the given
 * list, so getGroupCredit returns that same list with the edits applied.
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

public class ListAdapterGroupCredit extends BaseAdapter {
    private Context context;
    public ArrayList<GroupCredit> listGroupCredit;
    LayoutInflater mInflater;


    public ListAdapterGroupCredit(Context context, ArrayList<GroupCredit> results) {
        this.context = context;
        listGroupCredit = results;
    }

    public ArrayList<GroupCredit> getGroupCredit() {
        return listGroupCredit;
    }

    public int getCount() {
        return listGroupCredit.size();
    }

    public GroupCredit getItem(int position) {
        return listGroupCredit.get(position);
    }

    /**
     * Every item reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every row is inflated fresh; convertView is not reused
        View view = null;
        final ListViewHolderGroupCredit credit;
        if(view == null) {
            credit = new ListViewHolderGroupCredit();
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.group_credit_count, null);

            credit.txtNewCount = (EditText) view.findViewById(R.id.txtNewCount);
            // Read straight back as tag_position, which equals position because the row is always
            // new.
            credit.txtNewCount.setTag(position);

            credit.txtID = (TextView) view.findViewById(R.id.txtID);
            credit.txtProfile = (TextView) view.findViewById(R.id.txtProfile);
            credit.txtOldCount = (TextView) view.findViewById(R.id.txtOldCount);

            view.setTag(credit);
        } else {
            credit = (ListViewHolderGroupCredit) view.getTag();
        }

        int tag_position = (Integer) credit.txtNewCount.getTag();

        GroupCredit data = getItem(tag_position);
        // Filled before the watcher is attached, so showing the row neither changes the item nor
        // sets the preference.
        credit.txtNewCount.setText(data.intCount.toString());
        credit.txtID.setText(data.strID );
        credit.txtProfile.setText(data.strProfile);
        credit.txtOldCount.setText(data.intOldCount.toString());

        // Replaces the layout id with the position; the watcher uses getId() to find its item.
        credit.txtNewCount.setId(tag_position);

        credit.txtNewCount.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int position = credit.txtNewCount.getId();
                EditText Caption = credit.txtNewCount;
                // Empty text is ignored, so clearing the field keeps the last non-empty value. For
                // example, deleting "12" leaves intCount as "1".
                if (Caption.getText().toString().length() > 0) {
                    GroupCredit data = getItem(position);
                    data.intCount = Caption.getText().toString();
                    // Only ever set to "1" here; this adapter never clears it.
                    WinFunction.setPreference( context, "UpdatedGroupCreditCount",  "1");
                }
            }



            public void afterTextChanged(Editable s) {
            }

        });

        return view;
    }

}
