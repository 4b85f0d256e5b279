/*
 * Stand-in for the Scandit recognition SDK's TrackedBarcode (a licensed device SDK that no
 * registry serves): a code followed across frames in matrix scanning.
 */
package com.scandit.recognition;

public class TrackedBarcode extends Barcode {
    protected TrackedBarcode(int symbology, String data) {
        super(symbology, data);
    }
}
