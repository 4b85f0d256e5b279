package belrobex.sample.ads.adsfieldpicking;

import android.os.Bundle;

/**
 * ProfileCreditCountActivity for a past day: ProfileCreditCorrectionActivity passes the picked day
 * as EXTRA_DATE (MM/dd/yyyy), EXTRA_ORDER_DATE (yyyyMMdd) and EXTRA_POST_MARC_DATE (yyyy-MM-dd);
 * the list and the credited counts are that day's.
 */
public class ProfileCreditCountCorrectionActivity extends ProfileCreditCountActivity {

    @Override
    protected void InitDate() {
        Bundle extras = getIntent().getExtras();
        strDate = extras.getString("EXTRA_DATE");
        strOrderDate = extras.getString("EXTRA_ORDER_DATE");
        strPostMarcDate = extras.getString("EXTRA_POST_MARC_DATE");
    }
}
