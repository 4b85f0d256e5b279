/*
 * Stand-in for the Scandit BarcodePicker (a licensed camera SDK that no registry serves). Only the
 * members the app calls. The licence stays in force: ScanditLicense accepts no key, so the picker
 * shows that the key was refused, keeps its listeners and recognizes nothing (it never calls
 * them). There is no camera here either.
 */
package com.scandit.barcodepicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BarcodePicker extends RelativeLayout {
    private final ScanSettings settings;
    private final ScanOverlay overlay = new ScanOverlay();
    private OnScanListener onScanListener;
    private ProcessFrameListener processFrameListener;
    private boolean scanning;
    private boolean paused;

    public BarcodePicker(Context context, ScanSettings settings) {
        super(context);
        this.settings = settings;
        setBackgroundColor(Color.DKGRAY);
        if (!ScanditLicense.isKeyAccepted()) {
            TextView message = new TextView(context);
            message.setTextColor(Color.WHITE);
            message.setText("Scandit licence key refused: no codes are recognized.");
            addView(message);
        }
    }

    public static boolean canRunPortraitPicker() {
        return true;
    }

    public ScanOverlay getOverlayView() {
        return overlay;
    }

    public void setOnScanListener(OnScanListener listener) {
        onScanListener = listener;
    }

    public void setProcessFrameListener(ProcessFrameListener listener) {
        processFrameListener = listener;
    }

    public void startScanning() {
        scanning = ScanditLicense.isKeyAccepted();
        paused = false;
    }

    public void stopScanning() {
        scanning = false;
    }

    public void pauseScanning() {
        paused = true;
    }

    public void resumeScanning() {
        paused = false;
    }
}
