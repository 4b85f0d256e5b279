/*
 * Stand-in for the Scandit picker's frame callback (a licensed device SDK that no registry serves).
 */
package com.scandit.barcodepicker;

public interface ProcessFrameListener {
    void didProcess(byte[] imageBuffer, int width, int height, ScanSession session);
}
