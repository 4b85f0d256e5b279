/*
 * Stand-in for the Scandit picker's ScanSession (a licensed device SDK that no registry serves):
 * the codes of one processed frame. Only the members the app calls.
 */
package com.scandit.barcodepicker;

import com.scandit.recognition.Barcode;
import com.scandit.recognition.TrackedBarcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanSession {
    private final Map<Long, TrackedBarcode> trackedCodes = new HashMap<Long, TrackedBarcode>();
    private final List<Barcode> newlyRecognizedCodes = new ArrayList<Barcode>();

    ScanSession() {
    }

    public Map<Long, TrackedBarcode> getTrackedCodes() {
        return trackedCodes;
    }

    public List<Barcode> getNewlyRecognizedCodes() {
        return newlyRecognizedCodes;
    }

    public void rejectTrackedCode(TrackedBarcode code) {
        trackedCodes.values().remove(code);
    }
}
