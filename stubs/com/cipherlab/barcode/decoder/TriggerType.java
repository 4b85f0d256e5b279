/* Stand-in for the CipherLab reader SDK's trigger mode (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoder;

public enum TriggerType {
    LevelMode, ContinuousMode
}
