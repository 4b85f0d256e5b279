/* Stand-in for the CipherLab reader SDK's result code (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoder;

public enum ClResult {
    S_OK, S_ERR
}
