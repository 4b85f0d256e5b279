/*
 * Holds one group time credit row as eight strings (ids, badge, names, misc text, time, pieces and
 * a flag), which the constructor copies as given, with no checks.
 */
package belrobex.sample.ads.adsfieldpicking;

public class AddTimeGroupCredit {
    String strID;
    String BadgeID;         // Badge
    String strJustEmployeeName;   // Employee Name only without badge
    String Misc;
    String strEmployeeName; // Employee Name
    String strTime;         // Time
    String strPieces;       // Pieces
    String strNotUpdate;

    /**
     * Arguments are assigned by position, so swapping the two employee-name arguments still
     * compiles and silently exchanges the fields.
     */
    public AddTimeGroupCredit(String prmID, String prmBadgeID, String prmJustEmployeeName, String prmMisc, String prmEmployeeName, String prmTime, String prmPieces, String prmNotUpdate) {
        this.strID = prmID;
        this.BadgeID = prmBadgeID;
        this.strJustEmployeeName = prmJustEmployeeName;
        this.Misc = prmMisc;
        this.strEmployeeName = prmEmployeeName;
        this.strTime = prmTime;
        this.strPieces = prmPieces;
        this.strNotUpdate = prmNotUpdate;
    }
}
