/*
 * Stand-in for the Scandit picker's scan callback (a licensed device SDK that no registry serves).
 */
package com.scandit.barcodepicker;

public interface OnScanListener {
    void didScan(ScanSession session);
}
