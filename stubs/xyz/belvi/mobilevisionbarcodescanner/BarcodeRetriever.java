/*
 * Stand-in for the callback interface of the mobile-vision barcode scanner library (a device
 * library that no registry serves). The capture fragment hands each decoded code to it.
 */
package xyz.belvi.mobilevisionbarcodescanner;

import android.util.SparseArray;

import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public interface BarcodeRetriever {
    void onRetrieved(Barcode barcode);

    void onRetrievedMultiple(Barcode closetToClick, List<BarcodeGraphic> barcode);

    void onBitmapScanned(SparseArray<Barcode> sparseArray);

    void onRetrievedFailed(String reason);

    void onPermissionRequestDenied();
}
