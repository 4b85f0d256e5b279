/*
 * Holds seven string values, each copied unchanged from the constructor argument in the same
 * position into its own field; the fields named as counts also hold text and are never parsed
 * here.
 */
package belrobex.sample.ads.adsfieldpicking;

public class ProfileCredit
{
	String strID;
	String BadgeID;
	String strJustEmployeeName;
	String Misc;
	String strEmployeeName;
	String intOldCount;
	String intCount;
	
	public ProfileCredit(String prmID, String prmBadgeID, String prmJustEmployeeName, String prmMisc, String prmEmployeeName, String prmOldCount, String prmCount)
	{
		strID = prmID;
		BadgeID = prmBadgeID;
		strJustEmployeeName = prmJustEmployeeName;
		Misc = prmMisc;
		strEmployeeName = prmEmployeeName;
		intOldCount = prmOldCount;
		intCount = prmCount;
	}
}
