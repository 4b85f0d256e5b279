/*
 * Stand-in for the Scandit SDK's licence entry point (a licensed device SDK that no registry
 * serves). The licence stays in force: this stand-in accepts no key, so the picker recognizes
 * nothing.
 */
package com.scandit.barcodepicker;

public class ScanditLicense {
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    /** Always false: no key is accepted here. */
    static boolean isKeyAccepted() {
        return false;
    }
}
