/*
 * Stand-in for Google Play services' Vision Barcode (a device SDK that no registry serves here).
 * Only the members the app uses: the format flags it combines and the decoded displayValue.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int CODE_128 = 1;
    public static final int CODE_39 = 2;

    /** One of the format flags. */
    public int format;
    /** The decoded value as the reader shows it. */
    public String displayValue;
}
