/*
 * Stand-in for the Scandit SDK's ScanSettings (a licensed device SDK that no registry serves).
 * Only the members the app calls; it keeps the settings it is given.
 */
package com.scandit.barcodepicker;

import java.util.HashSet;
import java.util.Set;

public class ScanSettings {
    private final Set<Integer> enabledSymbologies = new HashSet<Integer>();
    private boolean matrixScanEnabled;
    private int maxNumberOfCodesPerFrame = 1;
    private boolean codeRejectionEnabled;
    private boolean highDensityModeEnabled;
    private int cameraFacingPreference;

    private ScanSettings() {
    }

    public static ScanSettings create() {
        return new ScanSettings();
    }

    public void setSymbologyEnabled(int symbology, boolean enabled) {
        if (enabled) {
            enabledSymbologies.add(symbology);
        } else {
            enabledSymbologies.remove(symbology);
        }
    }

    public void setMatrixScanEnabled(boolean enabled) {
        matrixScanEnabled = enabled;
    }

    public void setMaxNumberOfCodesPerFrame(int max) {
        maxNumberOfCodesPerFrame = max;
    }

    public void setCodeRejectionEnabled(boolean enabled) {
        codeRejectionEnabled = enabled;
    }

    public void setHighDensityModeEnabled(boolean enabled) {
        highDensityModeEnabled = enabled;
    }

    public void setCameraFacingPreference(int facing) {
        cameraFacingPreference = facing;
    }
}
