/*
 * Shows a list of ProfileSKU records as rows of the profile_credit_sku layout and writes what the
 * user types back into those records. getView inflates a new row on each call and fills seven
 * views from the record at that position. It stores the position twice on the new-SKU EditText:
 * once as its tag and once as its view id. A TextWatcher on that field reads the id back to find
 * its record, so the list that getProfileSKU returns by reference is changed in place as the user
 * types. Each such edit also sets a preference flag to "1".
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

public class ListAdapterProfileSKU extends BaseAdapter {

    /**
     * This list is shared with callers. getCount and getItem index straight into it, so every
     * position handed to getView must be below its size.
     */
    public ArrayList<ProfileSKU> listProfileSKU;
    /**
     * Reassigned from the context on every getView call rather than once in the constructor.
     */
    LayoutInflater mInflater;
    private Context context;

    public ListAdapterProfileSKU(Context context, ArrayList<ProfileSKU> listProfileSKU) {
        this.context = context;
        this.listProfileSKU = listProfileSKU;
    }

    public ArrayList<ProfileSKU> getProfileSKU(){
        return this.listProfileSKU;
    }

    @Override
    public int getCount() {
        return listProfileSKU.size();
    }

    @Override
    public ProfileSKU getItem(int position) {
        return listProfileSKU.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart; the watcher and the callers
        // go by position instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListViewHolderProfileSKU listViewHolder = null;

        // Made final so the anonymous TextWatcher below can capture the holder of this row.
        final ListViewHolderProfileSKU sku; //to reference the Child View item
        // a fresh row is always inflated so the position tag matches this item
        if (true) {
            //selecting the appropriate UI for the adapter
            listViewHolder = new ListViewHolderProfileSKU();
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.profile_credit_sku, null);

            listViewHolder.txtNewSKU = (EditText) convertView.findViewById(R.id.txtNewSKU);
            // The position is boxed into the tag here and unboxed at the next read to choose the
            // record, so this must run before that read.
            listViewHolder.txtNewSKU.setTag(Integer.valueOf(position));
            listViewHolder.txtID = (TextView) convertView.findViewById(R.id.txtID);
            listViewHolder.txtBadgeID = (TextView) convertView.findViewById(R.id.txtBadgeID);
            listViewHolder.txtMisc = (TextView) convertView.findViewById(R.id.txtMisc);
            listViewHolder.txtJustEmployeeName = (TextView) convertView.findViewById(R.id.txtJustEmployeeName);
            listViewHolder.txtEmployeeName = (TextView) convertView.findViewById(R.id.txtEmployeeName);
            listViewHolder.txtOldSKU = (TextView) convertView.findViewById(R.id.txtOldSKU);
            convertView.setTag(listViewHolder);

        } else {
            listViewHolder = (ListViewHolderProfileSKU) convertView.getTag();
        }

        int tag_position = (int) listViewHolder.txtNewSKU.getTag();


        // For example, position 3 reads listProfileSKU.get(3), and its strSKU becomes the
        // EditText's starting text.
        ProfileSKU data = getItem(tag_position);
        // The text is set before any watcher is attached, so filling the row does not count as a
        // user edit and does not set the update flag.
        listViewHolder.txtNewSKU.setText(data.strSKU);
        listViewHolder.txtID.setText(data.strID);
        listViewHolder.txtBadgeID.setText(data.BadgeID);
        listViewHolder.txtJustEmployeeName.setText(data.strJustEmployeeName);
        listViewHolder.txtMisc.setText(data.Misc);
        listViewHolder.txtEmployeeName.setText(data.strEmployeeName);
        listViewHolder.txtOldSKU.setText(data.strOldSKU);




        // Using the position as the view id lets the watcher find its record with no other lookup;
        // row 3 gets id 3, and typing in it updates listProfileSKU.get(3).
        listViewHolder.txtNewSKU.setId(tag_position);
        sku = listViewHolder;

        // Because each row is freshly inflated, each EditText gets exactly one watcher, added
        // after its text was set.
        sku.txtNewSKU.addTextChangedListener(new TextWatcher()
        {
            @Override//**when text change
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                int itemPosition = sku.txtNewSKU.getId();
                EditText Caption = sku.txtNewSKU;
                // An empty field is ignored, so clearing the text leaves the last non-empty SKU in
                // the record.
                if (Caption.getText().toString().length()>0)
                {
                    ProfileSKU data = getItem(itemPosition);
                    data.strSKU = Caption.getText().toString(); //update

                    // The flag is written as "1" on every non-empty change and is never cleared in
                    // this class.
                    WinFunction.setPreference(context,"UpdatedProfileInfoSku","1");
                }


            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }


            @Override
            public void afterTextChanged(Editable s) { }
        });

        return convertView;

    }


}
