/* Stand-in for the CipherLab reader SDK's user preferences (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoderparams;

import com.cipherlab.barcode.decoder.Enable_State;
import com.cipherlab.barcode.decoder.TriggerType;

public class UserPreference {
    public TriggerType triggerMode = TriggerType.LevelMode;
    public int laserOnTime = 3000;
    public Enable_State displayMode = Enable_State.TRUE;
    public int timeoutBetweenSameSymbol = 0;
}
