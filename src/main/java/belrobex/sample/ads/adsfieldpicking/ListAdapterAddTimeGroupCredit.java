/*
 * Backs a ListView with AddTimeGroupCredit items, one row per item with its ID, badge, misc text,
 * two name fields, and editable time and pieces. getView inflates each row, fills it from the item
 * at its position, and disables both editable fields when strNotUpdate is "1". It then attaches
 * two TextWatchers that write edits back into that item; the time watcher also inserts a colon
 * after two digits. The row position rides on each EditText as its view id so the watchers find
 * their item. getAddTimeGroupCredit returns the list held since construction, including edits.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows with editable time and pieces; edits are written straight back into the list items and set
 * the UpdatedAddTimeGroupCreditCount preference to "1".
 */
public class ListAdapterAddTimeGroupCredit extends BaseAdapter {
    private Context context;
    public ArrayList<AddTimeGroupCredit> listAddTimeGroupCredit;
    LayoutInflater mInflater;
    /**
     * The time field's last character before the latest edit. beforeTextChanged sets it and
     * onTextChanged reads it; it is one field shared by every row.
     */
    String lastChar="";

    public ListAdapterAddTimeGroupCredit(Context context, ArrayList<AddTimeGroupCredit> results) {

        lastChar=" ";
        this.context = context;
        listAddTimeGroupCredit = results;
    }

    public ArrayList<AddTimeGroupCredit> getAddTimeGroupCredit() {
        return listAddTimeGroupCredit;
    }

    public int getCount() {
        return listAddTimeGroupCredit.size();
    }

    public AddTimeGroupCredit getItem(int position) {
        return listAddTimeGroupCredit.get(position);
    }

    /**
     * Every item reports id 0, so the ListView cannot tell items apart by id.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every row is inflated fresh; convertView is not reused
        View view = null;
        final ListViewHolderAddTimeGroupCredit credit;
        if(view == null) {
            credit = new ListViewHolderAddTimeGroupCredit();
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.addtime_group_credit, null);

            credit.txtTime = (EditText) view.findViewById(R.id.txtTime);
            // Read back at once as tag_position; since the row is always new, it equals position.
            credit.txtTime.setTag(position);

            credit.txtID = (TextView) view.findViewById(R.id.txtID);
            credit.txtBadgeID = (TextView) view.findViewById(R.id.txtBadgeID);
            credit.txtMisc = (TextView) view.findViewById(R.id.txtMisc);
            credit.txtJustEmployeeName = (TextView) view.findViewById(R.id.txtJustEmployeeName);
            credit.txtEmployeeName = (TextView) view.findViewById(R.id.txtEmployeeName);
            credit.txtPieces = (EditText) view.findViewById(R.id.txtPieces);

            view.setTag(credit);
        } else {
            credit = (ListViewHolderAddTimeGroupCredit) view.getTag();
        }

        int tag_position = (Integer) credit.txtTime.getTag();

        AddTimeGroupCredit data = getItem(tag_position);
        // The fields are filled before the watchers are attached, so this initial fill neither
        // writes back nor sets the preference.
        credit.txtTime.setText(data.strTime.toString());

        credit.txtID.setText(data.strID);
        credit.txtBadgeID.setText(data.BadgeID );
        credit.txtJustEmployeeName.setText(data.strJustEmployeeName);
        credit.txtMisc.setText(data.Misc);
        credit.txtEmployeeName.setText(data.strEmployeeName);
        credit.txtPieces.setText(data.strPieces.toString());

        // Views are never reused, so a row that was disabled never needs re-enabling.
        if(data.strNotUpdate.equals("1")){
            credit.txtTime.setEnabled(false);
            credit.txtPieces.setEnabled(false);
        }

        // Replaces the layout id with the position; the watcher below recovers the item from
        // getId().
        credit.txtTime.setId(tag_position);
        credit.txtTime.addTextChangedListener(new TextWatcher() {

            // Example: when the text is "12:" (length 3), lastChar becomes ":".
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // With one character or none, lastChar is reset to " ".
                int length = credit.txtTime.getText().toString().length();
                if(length>1)
                    lastChar = credit.txtTime.getText().toString().substring(length-1);
                else
                    lastChar = " ";
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = credit.txtTime.getText().toString().length();
                Log.d("LENGTH",""+length);
                // Insert the colon after the two hour digits
                if(!lastChar.equals(":")) {
                    if (length == 2) {
                        if (!credit.txtTime.getText().toString().contains(":")) {
                            credit.txtTime.setText(credit.txtTime.getText().toString() + ":");
                            credit.txtTime.setSelection(credit.txtTime.getText().length());
                        }
                    }
                }

                int position = credit.txtTime.getId();
                EditText Caption = credit.txtTime;
                // Empty text is not written back, so clearing the field keeps the last non-empty
                // value. For example, erasing "09:30" one character at a time leaves strTime as
                // "0".
                if (Caption.getText().toString().length() > 0) {
                    AddTimeGroupCredit data = getItem(position);
                    data.strTime = Caption.getText().toString();
                    // Marks that unsaved add-time edits exist; the pieces field sets the same key.
                    WinFunction.setPreference( context, "UpdatedAddTimeGroupCreditCount",  "1");
                }
            }

            public void afterTextChanged(Editable s) {
            }

        });

        // Same position-as-id approach as the time field.
        credit.txtPieces.setId(tag_position);

        credit.txtPieces.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int position = credit.txtPieces.getId();
                EditText Caption = credit.txtPieces;
                // As with time, a cleared pieces field leaves the item's previous value in place.
                if (Caption.getText().toString().length() > 0) {
                    AddTimeGroupCredit data = getItem(position);
                    data.strPieces = Caption.getText().toString();
                    WinFunction.setPreference( context, "UpdatedAddTimeGroupCreditCount",  "1");
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


        return view;
    }

}
