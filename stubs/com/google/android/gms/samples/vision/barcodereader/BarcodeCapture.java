/*
 * Stand-in for the Vision barcode capture fragment (a device library that no registry serves).
 * Only the members the app calls. There is no camera here: the fragment shows a plain preview
 * area and keeps the settings it is given; a decoded code reaches the screen as the library
 * delivers it, through BarcodeRetriever.onRetrieved.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class BarcodeCapture extends Fragment {
    private BarcodeRetriever retriever;
    private boolean autoFocus;
    private int barcodeFormat;
    private int cameraFacing;
    private boolean showFlash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    public void setRetrieval(BarcodeRetriever retriever) {
        this.retriever = retriever;
    }

    public BarcodeCapture shouldAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    /** Flags of Barcode formats, ORed together. */
    public BarcodeCapture setBarcodeFormat(int barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
        return this;
    }

    /** 0 = back camera, 1 = front camera. */
    public BarcodeCapture setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
        return this;
    }

    public BarcodeCapture setShowFlash(boolean showFlash) {
        this.showFlash = showFlash;
        return this;
    }

    /** Applies the settings to the camera source; with no camera there is nothing to restart. */
    public void refresh(boolean restart) {
    }
}
