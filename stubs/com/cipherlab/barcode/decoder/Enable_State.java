/* Stand-in for the CipherLab reader SDK's on/off setting (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoder;

public enum Enable_State {
    FALSE, TRUE
}
