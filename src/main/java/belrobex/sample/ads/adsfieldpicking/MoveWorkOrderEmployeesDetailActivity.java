package belrobex.sample.ads.adsfieldpicking;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

/**
 * MoveEmployeesDetailActivity for a work order's employees (EXTRA_PROFILE, the work order's profile
 * descriptions): the new profile is that of another work order, picked with ListWorkOrder.
 */
public class MoveWorkOrderEmployeesDetailActivity extends MoveEmployeesDetailActivity {

    @Override
    public void onNewProfileClick(View v) {
        startActivityForResult(new Intent(this, ListWorkOrder.class), 89);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 89 && resultCode == RESULT_OK) {
            String strProfile = GetWorkOrderProfile(data.getStringExtra("result"));
            if (strProfile != null) setNewProfile(strProfile);
        }
    }

    /** The descriptions of the work order's profile IDs, joined by commas. */
    private String GetWorkOrderProfile(String strWorkOrderID) {
        String strResult = "";
        try {
            SQLiteDatabase db = openDB();
            Cursor c = db.rawQuery("SELECT strProfile FROM MsWorkOrders WHERE strWorkOrderID = ?", new String[]{strWorkOrderID});
            String strProfileIDs = c.moveToFirst() ? c.getString(0) : "";
            c.close();
            for (String strProfileID : strProfileIDs.split(",")) {
                c = db.rawQuery("SELECT Description FROM BADGES WHERE Type1='Profile' and Type2='Element' AND BadgeID = ?", new String[]{strProfileID});
                if (c.moveToFirst()) strResult = strResult.equals("") ? c.getString(0) : strResult + "," + c.getString(0);
                c.close();
            }
            db.close();
        } catch (Exception e) {
            Log.e("MoveWorkOrderEmployees", "Could not read the work order's profiles", e);
            return null;
        }
        return strResult;
    }
}
