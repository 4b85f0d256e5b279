/*
 * Holds one record of seven strings, each stored once by the constructor and read as
 * package-private fields.
 */
package belrobex.sample.ads.adsfieldpicking;

public class ProfileSKU 
{
	String strID;
	String BadgeID;
	String strJustEmployeeName;
	String Misc;
	String strEmployeeName;
	String strOldSKU;
	String strSKU;

	/**
	 * Copies each argument in order into its field, with no checks or defaults.
	 */
	public ProfileSKU (String prmID, String prmBadgeID, String prmJustEmployeeName, String prmMisc, String prmEmployeeName, String prmOldSKU, String prmSKU) 
	{
		strID = prmID;
		BadgeID = prmBadgeID;
		strJustEmployeeName = prmJustEmployeeName;
		Misc = prmMisc;
		strEmployeeName = prmEmployeeName;
		strOldSKU = prmOldSKU;
		strSKU = prmSKU;
	}    
}
