/*
 * Holds a ticket number, a misc value, a badge ID and a description as package-visible strings,
 * all set once by the constructor.
 */
package belrobex.sample.ads.adsfieldpicking;

public class TicketEmployee {
    String TicketNo;
    String Misc;
    String BadgeID;
    String Description;

    public TicketEmployee(String prmTicketNo, String prmMisc, String prmBadgeID, String prmDescription){
        this.TicketNo = prmTicketNo;
        this.Misc = prmMisc;
        this.BadgeID = prmBadgeID;
        this.Description = prmDescription;
    }

}
