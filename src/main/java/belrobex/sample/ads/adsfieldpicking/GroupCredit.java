/*
 * Holds one row of the group credit list: its row id, the profile, the count already credited
 * today, and the newly entered count, all kept as strings.
 */
package belrobex.sample.ads.adsfieldpicking;

public class GroupCredit {

    String strID;
    String strProfile;
    String intOldCount;
    String intCount;

    public GroupCredit (String prmID, String prmProfile, String prmOldCount, String prmCount) {
        this.strID = prmID;
        this.strProfile = prmProfile;
        this.intOldCount = prmOldCount;
        this.intCount = prmCount;
    }
}
