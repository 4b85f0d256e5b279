/*
 * Stand-in for the Scandit recognition SDK's Barcode (a licensed device SDK that no registry
 * serves). Only the members the app uses. Codes come only from the licensed recognition engine;
 * see com.scandit.barcodepicker.BarcodePicker.
 */
package com.scandit.recognition;

public class Barcode {
    public static final int SYMBOLOGY_EAN8 = 1;
    public static final int SYMBOLOGY_CODE39 = 2;
    public static final int SYMBOLOGY_CODE128 = 3;
    public static final int SYMBOLOGY_QR = 4;
    public static final int SYMBOLOGY_MICRO_QR = 5;
    public static final int SYMBOLOGY_DATA_MATRIX = 6;

    private final int symbology;
    private final String data;

    protected Barcode(int symbology, String data) {
        this.symbology = symbology;
        this.data = data;
    }

    public int getSymbology() {
        return symbology;
    }

    public String getData() {
        return data;
    }

    public String getSymbologyName() {
        switch (symbology) {
            case SYMBOLOGY_EAN8: return "ean8";
            case SYMBOLOGY_CODE39: return "code39";
            case SYMBOLOGY_CODE128: return "code128";
            case SYMBOLOGY_QR: return "qr";
            case SYMBOLOGY_MICRO_QR: return "microqr";
            case SYMBOLOGY_DATA_MATRIX: return "data-matrix";
            default: return "unknown";
        }
    }
}
