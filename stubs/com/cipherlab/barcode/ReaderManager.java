/*
 * Stand-in for the CipherLab barcode reader SDK (a device SDK that no registry serves).
 * Only the members the app calls. It keeps the settings it is given. Like the reader service,
 * it announces itself with the SERVICE_CONNECTED broadcast; scans are the device's part: they
 * arrive as the PASS_DATA_2_APP / SOFTTRIGGER_DATA broadcasts with the String extra Decoder_Data.
 */
package com.cipherlab.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cipherlab.barcode.decoder.ClResult;
import com.cipherlab.barcode.decoderparams.ReaderOutputConfiguration;
import com.cipherlab.barcode.decoderparams.UserPreference;

public class ReaderManager {

    public static final String ACTION_SERVICE_CONNECTED = "com.cipherlab.barcodebaseapi.SERVICE_CONNECTED";

    private final ReaderOutputConfiguration outputConfiguration = new ReaderOutputConfiguration();
    private final UserPreference userPreference = new UserPreference();
    private Context context;

    private ReaderManager(Context context) {
        this.context = context;
    }

    /** The announcement comes once the service is bound: posted to the main looper, after the caller's own setup. */
    public static ReaderManager InitInstance(final Context context) {
        ReaderManager manager = new ReaderManager(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(new Intent(ACTION_SERVICE_CONNECTED));
            }
        });
        return manager;
    }

    public int GetReaderType() {
        return 0;
    }

    public ClResult Get_ReaderOutputConfiguration(ReaderOutputConfiguration settings) {
        settings.enableKeyboardEmulation = outputConfiguration.enableKeyboardEmulation;
        return ClResult.S_OK;
    }

    public ClResult Set_ReaderOutputConfiguration(ReaderOutputConfiguration settings) {
        outputConfiguration.enableKeyboardEmulation = settings.enableKeyboardEmulation;
        return ClResult.S_OK;
    }

    public ClResult Get_UserPreferences(UserPreference preference) {
        preference.triggerMode = userPreference.triggerMode;
        preference.laserOnTime = userPreference.laserOnTime;
        preference.displayMode = userPreference.displayMode;
        preference.timeoutBetweenSameSymbol = userPreference.timeoutBetweenSameSymbol;
        return ClResult.S_OK;
    }

    public ClResult Set_UserPreferences(UserPreference preference) {
        userPreference.triggerMode = preference.triggerMode;
        userPreference.laserOnTime = preference.laserOnTime;
        userPreference.displayMode = preference.displayMode;
        userPreference.timeoutBetweenSameSymbol = preference.timeoutBetweenSameSymbol;
        return ClResult.S_OK;
    }

    public ClResult SoftScanTrigger() {
        return ClResult.S_OK;
    }

    public void Release() {
        context = null;
    }
}
