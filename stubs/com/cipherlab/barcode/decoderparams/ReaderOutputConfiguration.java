/* Stand-in for the CipherLab reader SDK's output settings (device SDK; see ReaderManager). */
package com.cipherlab.barcode.decoderparams;

import com.cipherlab.barcode.decoder.KeyboardEmulationType;

public class ReaderOutputConfiguration {
    public KeyboardEmulationType enableKeyboardEmulation = KeyboardEmulationType.InputMethod;
}
