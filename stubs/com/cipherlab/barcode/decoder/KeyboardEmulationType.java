/* Stand-in for the CipherLab reader SDK's keyboard emulation setting (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoder;

public enum KeyboardEmulationType {
    None, InputMethod
}
