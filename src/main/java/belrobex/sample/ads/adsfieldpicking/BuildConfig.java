package belrobex.sample.ads.adsfieldpicking;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "belrobex.sample.ads.adsfieldpicking";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 506;
  public static final String VERSION_NAME = "50.6";
}
