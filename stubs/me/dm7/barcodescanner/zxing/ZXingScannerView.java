/*
 * Stand-in for the ZXing camera scanner view (me.dm7.barcodescanner:zxing, a device library that no
 * registry serves). Only the members the app calls. There is no camera here: the view shows a
 * plain preview area, keeps the handler it is given and whether the camera is on; a decoded code
 * reaches the screen as the library delivers it, through ResultHandler.handleResult.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private int cameraId = -1;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Opens the default (back) camera. */
    public void startCamera() {
        startCamera(0);
    }

    public void startCamera(int cameraId) {
        this.cameraId = cameraId;
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
        cameraId = -1;
    }

    /** Previewing resumes after a result, with the handler that will take the next one. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = cameraId >= 0;
    }
}
