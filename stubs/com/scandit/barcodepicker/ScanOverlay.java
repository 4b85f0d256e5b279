/*
 * Stand-in for the Scandit picker's overlay (a licensed device SDK that no registry serves).
 * Only the members the app calls; it keeps the settings it is given.
 */
package com.scandit.barcodepicker;

public class ScanOverlay {
    private int guiStyle;
    private boolean vibrateEnabled = true;

    public void setGuiStyle(int guiStyle) {
        this.guiStyle = guiStyle;
    }

    public void setVibrateEnabled(boolean enabled) {
        vibrateEnabled = enabled;
    }
}
