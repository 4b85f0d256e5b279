/*
 * Stand-in for the Vision barcode reader's overlay graphic (a device library that no registry
 * serves). The app only names the type, in BarcodeRetriever.onRetrievedMultiple.
 */
package com.google.android.gms.samples.vision.barcodereader;

public class BarcodeGraphic {
}
