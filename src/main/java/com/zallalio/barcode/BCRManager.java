package com.zallalio.barcode;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Singleton front end for the "bcr" binder service. The settings live in the service: each setter
 * reads the service's config, changes one field and writes the whole config back. Return codes are
 * -1 when the service call fails or the service is unreachable, -3 for an argument out of range or
 * a code type the module skips, and -4 when the config could not be written back. The static
 * saveConfig flag decides whether setters also send "Z2" and store their change. Batch operations
 * clear it and set it back afterwards.
 */
public class BCRManager {
	
	/** Debug.*/
	private static final String TAG = "BCRManager";

	/** Save config local or not.*/
	private static boolean saveConfig = true;
	
	/** The instance of BCRManager.*/
	private static final BCRManager sInstance = new BCRManager();
	
	/** AIDL interface.*/
    protected static IBarcodeReader sbcr;
    
    /** APP context.*/
    protected static Context sContext;
    
	/** @return The instance of {@link BCRManager} */
	public static BCRManager getDefault() {
		return sInstance;
	}
    
	/**
     * Creates a new BCRManager object.
     */
    private BCRManager() {
    }

    /**
     * To get the BCR binder instance.
     */
    private IBarcodeReader getIBarcodeReader() {
        // The service is looked up again on every call instead of being cached. When it is not
        // registered, the proxy is null, and the callers' NullPointerException handlers turn that
        // into -1 or null.
        return IBarcodeReader.Stub.asInterface(ServiceManager.getService("bcr"));
    }

    /**
     * Enable BCR module.
     * @return 0 on success,error code on failure.
     */
    public int BCREnable() {
        try {
            return getIBarcodeReader().BCREnable();
        } catch (RemoteException ex) {
            // A remote failure and a missing service give the same -1, so callers cannot tell them
            // apart.
            return -1;
        } catch (NullPointerException ex) {
            return -1;
        }
    }

    /**
     * Disable BCR module.
     * @return 0 on success,error code on failure.
     */
    public int BCRDisable() {
        try {
            return getIBarcodeReader().BCRDisable();
        } catch (RemoteException ex) {
            return -1;
        } catch (NullPointerException ex) {
            return -1;
        }
    }

    /**
     * Get the BCR Status(enable/disable).
     * @return 0 on is enable,error code on is disable.
     */
    public int BCRGetStatus() {
        try {
            return getIBarcodeReader().BCRGetStatus();
        } catch (RemoteException ex) {
            return -1;
        } catch (NullPointerException ex) {
            return -1;
        }
    }
    
    /**
     * Send BCR Command to module.
     * @param cmd Command send to module.
     * @return 0 on success,error code on failure.
     */
    public int BCRSendCommand(String cmd) {
        try {
			// The variant that returns a result is used, so every setter built on this method sees
			// the module's own status.
			return getIBarcodeReader().BCRSendCommandWithResult(cmd);
		} catch (RemoteException ex) {
			return -1;
		} catch (NullPointerException ex) {
			return -1;
		}
    }
    
    /**
     * Get BCR module type.
     * @return 0 when there is no module, 1 for the 1D module, 2 for the 2D module.
     */
    public int BCRGetModuleType() {
        int type = 0;
        if (SystemProperties.getInt("anydata.hw.1d", 0) == 1) {
            type = 1;
        }
        // The 2D flag is checked last, so when both properties are 1 the type is 2. With neither
        // set the type stays 0, and setters that branch on the type then send nothing.
        if (SystemProperties.getInt("anydata.hw.2d", 0) == 1) {
            type = 2;
        }
        return type;
    }

    /**
     * Get current BCRFirmware Version,if not get
     * from the BCR module.
     * @return BCRFirmware Version
     */
    public String BCRGetFirmwareVersion() {
        
        String firmwareVersion = SystemProperties.get("anydata.bcr.firmware.version");
        // The property caches the version. An empty value or "unavailable" means it has not been
        // read yet, so the module is asked once and its answer is written back for later calls.
        if (firmwareVersion.equalsIgnoreCase("") || firmwareVersion.equalsIgnoreCase("unavailable")) {

            try {
            	firmwareVersion = getIBarcodeReader().BCRGetFirmwareVersion();
            	SystemProperties.set("anydata.bcr.firmware.version", firmwareVersion);
            } catch (RemoteException ex) {
                // On failure the cached property is left as it was, and "" is returned.
                return "";
            } catch (NullPointerException ex) {
                return "";
            }
        }
        return firmwareVersion;
    }
    
    /**
     * Get BCR Library Version in the system.
     * @return BCRLIb version in the system.
     */
    public String BCRGetLibraryVersion() {
        return SystemProperties.get("anydata.bcr.lib.version");
    }

    /**
     * Set BCR OEM default settings.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetDefault() {
        // result starts at -1, so with module type 0 no reset sequence runs and the method returns
        // -1 before applying any setting.
        int result = -1;
        BCRConfig config = new BCRConfig();
        // These factory values are both what the setters below push to the module and what gets
        // stored at the end.
        config.resetFactory();
        if (BCRGetModuleType() == 1) {
            // Module-specific reset sequence. Each later step runs only if the previous one
            // returned 0.
            result = BCRSendCommand("U2WCZXRY$26A$66A");
            if (result == 0) {
                result = BCRSendCommand("Z5");
            }
        } else if (BCRGetModuleType() == 2) {
            result = BCRSendCommand("U2WC[D1ZK6RY$26A$66A");
            if (result == 0) {
                result = BCRSendCommand("[EB7Q1");
            }
            if (result == 0) {
                result = BCRSendCommand("[XSC");
            }
        }
        if (result != 0) {
            return result;
        }
        // While saveConfig is false, the setters below only send their commands. Their own "Z2"
        // and config writes are skipped, so the whole batch is stored once at the end.
        saveConfig = false;
        if (result == 0) {
            result = BCRSetReadMode(config.mReadMode);
        }
        if (result == 0) {
            result = BCRSetReadTimeOption(config.mReadTime);
        }
        if (result == 0) {
            result = BCRSetNegativeBarcode(config.mFlag);
        }
        if (result == 0) {
            result = BCRSetRedundancy(config.mRedundancy);
        }
        if (result == 0) {
            result = BCRSetMarginCheck(config.mMargin);
        }
        if (result == 0) {
            result = BCRSetAngle(config.mAngle);
        }
        if (result == 0) {
            BCRSetReadableCodeByConfig(config);
        }
        // CODE128 options are pushed only on the 1D module.
        if (BCRGetModuleType() == 1) {
            if (result == 0) {
                BCRSetCODE128Options(config.mCODE128Option);
            }
        }
        // The flag has to be set back here, otherwise every later single setter would stop storing
        // its change.
        saveConfig = true;
        if (result == 0) {
            // One "Z2" and one config write cover the whole batch, including the mAllReadable
            // value recomputed into this config.
            BCRSendCommand("Z2");
            if (!BCRSetConfig(config)) {
                return -4;
            }
        } else {
            return result;
        }
        return 0;
    }
    
    /**
     * Set Encode type.
     * @param type {@link EEncodeType}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetEncodeType(int type) {
        // The value is only stored and is never sent to the module. It is also not range-checked.
        BCRConfig config = BCRGetConfig();
        config.mEncodeType = type;
        if (!BCRSetConfig(config)) {
            return -4;
        } else {
            return 0;
        }
    }
    
    /**
     * Get Encode type.
     * @return All values from {@link EEncodeType}.
     */
    public int BCRGetEncodeType() {
        BCRConfig config = BCRGetConfig();
        return config.mEncodeType;
    }
    
    /**
     * Set Output mode.
     * @param mode {@link EOutputMode}
     * @return 0 on success,error code on failure.
     */
	public int BCRSetOutputMode(int mode) {
        // The value is only stored and is never sent to the module. It is also not range-checked.
        BCRConfig config = BCRGetConfig();
        config.mOutputMode = mode;
        if (!BCRSetConfig(config)) {
            return -4;
        } else {
            return 0;
        }
	}
    
    /**
     * Get Output mode.
     * @return All values from {@link EOutputMode}.
     */
    public int BCRGetOutputMode() {
        BCRConfig config = BCRGetConfig();
        return config.mOutputMode;
    }
    
    /**
     * Press the trigger button.
     * @return 0 on success, error code on failure.
     */
    public int BCRTriggerPress() {
        return BCRSendCommand("Z");
    }

    /**
     * Release the trigger button.
     * @return 0 on success,error code on failure.
     */
    public int BCRTriggerRelease() {
        return BCRSendCommand("Y");
    }

    /**
     * Set Buzzer status.
     * @param context Activity's context.
     * @param buzzer Buzzer volume.
     * @return 0
     */
    public int BCRSetBuzzerStatus(Context context, int buzzer) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The buzzer level is the notification stream volume. Flags 0 change it without showing
        // volume UI or playing a sound. The value is passed to AudioManager unchecked, and 0 is
        // always returned.
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, buzzer, 0);
        return 0;
    }

    /**
     * Get Buzzer status.
     * @param context Activity's context.
     * @return The notification stream volume.
     */
    public int BCRGetBuzzerStatus(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
    }

    /**
     * Read barcode data from BCR Module.
     * @return The barcode data array from the service, null when the service is not reachable.
     */
    public byte[] BCRReadBarcode() {
        try {
            // null is returned both when the remote call fails and when the service is absent.
            return getIBarcodeReader().BCRReadBarcode();
		} catch (RemoteException ex) {
			return null;
		} catch (NullPointerException ex) {
			return null;
		}
    }

    /**
     * Set Read Mode(Continuous/Single).
     * @param readMode value, 0 or 1.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetReadMode(int readMode) {
        // The range check guards the index into the read-mode tables. Module type 0 leaves res at
        // -1 and sends nothing.
        if (readMode >= 0
                && readMode <= 1) {
            int res = -1;
            if (BCRGetModuleType() == 1) {
                res = BCRSendCommand(BCRConstants.CMD_READMODE_MDL2001[readMode]);
            } else if (BCRGetModuleType() == 2) {
                res = BCRSendCommand(BCRConstants.CMD_READMODE[readMode]);
            }
            // This is the common setter pattern. The change is stored only after the module
            // accepted the command, and only outside a batch.
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mReadMode = readMode;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Read Mode(Continuous/Single).
     * @return The saved read mode.
     */
    public int BCRGetReadMode() {
        BCRConfig config = BCRGetConfig();
        return config.mReadMode;
    }

    /**
     * Set Read time option.
     * @param readTime value, 0 to 10.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetReadTimeOption(int readTime) {
        // readTime also matters for trigger handling: a key release sends the release command only
        // when the stored value is 0.
        if (readTime >= 0 && readTime <= 10) {
            int res = BCRSendCommand(BCRConstants.CMD_READTIME[readTime]);
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mReadTime = readTime;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Read time option.
     * @return The saved read time option.
     */
    public int BCRGetReadTimeOption() {
        BCRConfig config = BCRGetConfig();
        return config.mReadTime;
    }
    
    /**
     * Set Negative Barcode.
     * @param flag one of three values, 0 to 2.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetNegativeBarcode(int flag) {
        if (flag >= 0 && flag <= 2) {
            int res = BCRSendCommand(BCRConstants.CMD_FLAG[flag]);
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mFlag = flag;
                if (!BCRSetConfig(config)) {
                   return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Negative Barcode.
     * @return The saved negative barcode flag.
     */
    public int BCRGetNegativeBarcode() {
        BCRConfig config = BCRGetConfig();
        return config.mFlag;
    }
    
    /**
     * Set Redandancy number.
     * @param redundancy Number of times that users want to scan barcode.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetRedundancy(int redundancy) {
        // The bounds here, and in the margin and angle setters, guard the index into the matching
        // command table.
        if (redundancy >= 0 && redundancy <= 8) {
            int res = BCRSendCommand(BCRConstants.CMD_REDUNDANCY[redundancy]);
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mRedundancy = redundancy;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Redandancy number.
     * @return The saved redundancy.
     */
    public int BCRGetRedundancy() {
        BCRConfig config = BCRGetConfig();
        return config.mRedundancy;
    }

    
    /**
     * Set Margin check number.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetMarginCheck(int margin) {
        if (margin >= 0 && margin <= 7) {
            int res = BCRSendCommand(BCRConstants.CMD_MARGIN[margin]);
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mMargin = margin;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Margin check number.
     * @return The saved margin check.
     */
    public int BCRGetMarginCheck() {
        BCRConfig config = BCRGetConfig();
        return config.mMargin;
    }

    /**
     * Set Angle. Does nothing on the 2D module.
     * @param angle Angle mode, 0 or 1.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetAngle(int angle) {
    	// On the 2D module the angle is neither sent nor stored. 0 is returned so that batch
    	// restores continue.
    	if (BCRGetModuleType() == 2) {
    		return 0;
    	}
        if (angle >= 0 && angle <= 1) {
            int res = BCRSendCommand(BCRConstants.CMD_ANGLE[angle]);
            if (res == 0 && saveConfig) {
                BCRSendCommand("Z2");
                BCRConfig config = BCRGetConfig();
                config.mAngle = angle;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Get Angle.
     * @return The saved angle mode.
     */
    public int BCRGetAngle() {
        BCRConfig config = BCRGetConfig();
        return config.mAngle;
    }
    
    /**
     * Set Prefix character.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetPrefixChar(byte[] prefix) {
        // At most 4 bytes are copied over the start of the stored prefix. Bytes past prefix.length
        // keep their earlier values, so a shorter prefix does not clear the tail. An empty array
        // changes nothing and still returns 0.
        if (prefix != null && prefix.length <= 4) {
            BCRConfig config = BCRGetConfig();
            System.arraycopy(prefix, 0, config.mPrefixByte, 0, prefix.length);
            // No command reaches the module. Outside a batch the prefix is only stored, and inside
            // one (saveConfig false) this call has no lasting effect.
            if (saveConfig) {
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return 0;
        }
        return -3;
    }
    
    /**
     * Get Prefix character.
     * @return Prefix character.
     */
    public byte[] BCRGetPrefixChar() {
        BCRConfig config = BCRGetConfig();
        return config.mPrefixByte;
    }
    
    /**
     * Set Suffix character.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetSuffixChar(byte[] suffix) {
        // Same rules as the prefix: up to 4 bytes overwrite the start of the stored suffix, and
        // nothing is sent to the module.
        if (suffix != null && suffix.length <= 4) {
            BCRConfig config = BCRGetConfig();
            System.arraycopy(suffix, 0, config.mSuffixByte, 0, suffix.length);
            if (saveConfig) {
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return 0;
        }
        return -3;
    }
    
    /**
     * Get Suffix character.
     * @return Suffix character.
     */
    public byte[] BCRGetSuffixChar() {
        BCRConfig config = BCRGetConfig();
        return config.mSuffixByte;
    }
    /**
     * Whether a code type is not supported by the 1D module.
     * @param codeType Barcode code type.
     * @return true when the code type has to be skipped.
     */
    private boolean shouldSkipReadableCode(int codeType) {
        // Only the 1D module skips code types. On the 2D module, or with no module, this always
        // returns false. Example: on 1D, code 15 or any code from 41 up returns true.
        boolean ret = false;
        if (BCRGetModuleType() == 1) {
            if (codeType >= 41
                    || codeType == 15
                    || codeType == 16
                    || codeType == 34
                    || codeType == 35
                    || codeType == 36
                    || codeType == 37
                    || codeType == 33) {
                ret = true;
            }
        }
        return ret;
    }
    
    /**
     * Set Readable code.
     * @param codeType Barcode code type.
     * @param status Barcode code type status.When it's true,enable the barcode read mode,
     * on the contrary disable.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetReadableCode(int codeType, boolean status) {

        // -4, -3 and -2 stand for the code types 0, 1 and 2
        if (codeType == -4) {
            codeType = 0;
        }
        if (codeType == -3) {
            codeType = 1;
        }
        if (codeType == -2) {
            codeType = 2;
        }
        // Out-of-range types, and types the module skips, return -3 before anything is read or
        // sent.
        if (codeType >= 0 
                && codeType < 49) {

            if (shouldSkipReadableCode(codeType)) {
                return -3;
            }

            StringBuilder cmd = new StringBuilder();
            BCRConfig config = BCRGetConfig();
            // The new flag goes into the local copy first, so the command built below already
            // reflects it.
            config.mReadableCode[codeType] = status ? 1 : 0;
            // The 1D module handles only the first 41 types.
            int codeCount = 49;
            if (BCRGetModuleType() == 1) {
                codeCount = 41;
            }
            // The command starts with the disable-all entry and then re-enables every stored
            // enabled type. Each change therefore resends the full set instead of toggling one
            // type. Example: with types 0 and 3 enabled, the command is disable-all + enable[0] +
            // enable[3].
            cmd.append(BCRConstants.CMD_ALL_READABLE[1]);
            for (int index = 0; index < codeCount; index++) {
                if (config.mReadableCode[index] > 0 && !shouldSkipReadableCode(index)) {
                    cmd.append(BCRConstants.CMD_READABLE_ENABLE[index]);
                }
            }
            int res = BCRSendCommand(cmd.toString());
            // Here "Z2" is sent whether or not the command succeeded.
            BCRSendCommand("Z2");
            if (res == 0 && saveConfig) {
                // mAllReadable becomes 1 only when every type outside 1, 2, 4, 5, 28, 29, 31, 32,
                // 33 and the skipped ones is enabled. The listed types do not count either way.
                boolean isAllEnabled = true;
                for (int code = 0; code < codeCount; code++) {
                    if (code != 1
                            && code != 2
                            && code != 4
                            && code != 5
                            && code != 28
                            && code != 29
                            && code != 31
                            && code != 32
                            && code != 33
                            && !shouldSkipReadableCode(code)) {
                        if (config.mReadableCode[code] <= 0) {
                            isAllEnabled = false;
                            break;
                        }
                    }
                }
                config.mAllReadable = isAllEnabled ? 1 : 0;
                if (!BCRSetConfig(config)) {
                    return -4;
                }
            }
            return res;
        }
        return -3;
    }

    /**
     * Set Readable code by config.
     * @param config A object of {@link BCRConfig}
     * @return 0 on success,error code on failure.
     */
    private int BCRSetReadableCodeByConfig(BCRConfig config) {
        int res = -1;
        // A null config returns -1 with nothing sent.
        if (config == null) {
            return res;
        }
        StringBuilder cmd = new StringBuilder();
        int codeCount = 49;
        if (BCRGetModuleType() == 1) {
            codeCount = 41;
        }
        // Enable all
        BCRSendCommand(BCRConstants.CMD_ALL_READABLE[0]);
        // After the enable-all above, this builds disable-all followed by the stored enables,
        // leaving the module with exactly the stored set.
        cmd.append(BCRConstants.CMD_ALL_READABLE[1]);
        for (int index = 0; index < codeCount; index++) {
            if (config.mReadableCode[index] > 0 && !shouldSkipReadableCode(index)) {
                cmd.append(BCRConstants.CMD_READABLE_ENABLE[index]);
            }
        }
        res = BCRSendCommand(cmd.toString());

        if (res == 0) {
            // Same all-readable rule as in BCRSetReadableCode. The result is written into the
            // passed config, so a batch caller stores it later.
            boolean isAllEnabled = true;
            for (int code = 0; code < codeCount; code++) {
                if (code != 1
                        && code != 2
                        && code != 4
                        && code != 5
                        && code != 28
                        && code != 29
                        && code != 31
                        && code != 32
                        && code != 33
                        && !shouldSkipReadableCode(code)) {
                    if (config.mReadableCode[code] <= 0) {
                        isAllEnabled = false;
                        break;
                    }
                }
            }
            config.mAllReadable = isAllEnabled ? 1 : 0;
            // Within a batch, neither "Z2" nor the write happens here. The caller's final write
            // covers it.
            if (saveConfig) {
                BCRSendCommand("Z2");
                if (!BCRSetConfig(config)) {
                    return -4;
                }
                return 0;
            }
            return res;
        }
        return res;
    }

    /**
     * Get Readable code.
     * @param codeType Barcode code type.
     * @return Whether the codeType exist,with true on success,on the contrary,false on failure.
     */
    public boolean BCRGetReadableCode(int codeType) {
        // Same aliases as BCRSetReadableCode: -4, -3 and -2 read the types 0, 1 and 2.
        if (codeType == -4) {
            codeType = 0;
        }
        if (codeType == -3) {
            codeType = 1;
        }
        if (codeType == -2) {
            codeType = 2;
        }
        // The upper bound is exclusive here, so type 49 returns false.
        if (codeType >= 0 
                && codeType < 49) {

            if (shouldSkipReadableCode(codeType)) {
                return false;
            }
            BCRConfig config = BCRGetConfig();
            return config.mReadableCode[codeType] > 0 ? true : false;
        }
        return false;
    }
    
    /**
     * Set All Readable Code.
     * @param status Barcode code type status.
     * When it's true,enable the barcode read mode,on the contrary disable.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetAllReadable(boolean status) {

        int res = -1;
        if (status) {
            // Index 0 enables all types and index 1 disables all. These are the same entries the
            // readable-code commands begin with.
            res = BCRSendCommand(BCRConstants.CMD_ALL_READABLE[0]);
        } else {
            res = BCRSendCommand(BCRConstants.CMD_ALL_READABLE[1]);
        }

        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mAllReadable = status ? 1 : 0;
            // When enabling, every type except 1, 2, 4, 5, 28, 29, 31, 32 and those the module
            // skips is marked enabled, and the listed ones are cleared. When disabling, all 49
            // flags are cleared.
            if (status) {
                // Enable every code type except the excluded ones
                for (int code = 0; code < 49; code++) {
                    if (code == 1
                            || code == 2
                            || code == 4
                            || code == 5
                            || code == 28
                            || code == 29
                            || code == 31
                            || code == 32) {
                        config.mReadableCode[code] = 0;
                    } else {
                        if (shouldSkipReadableCode(code)) {
                            config.mReadableCode[code] = 0;
                        } else {
                            config.mReadableCode[code] = 1;
                        }
                    }
                }
            } else {
                for (int code = 0; code < 49; code++) {
                    config.mReadableCode[code] = 0;
                }
            }
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }
    
    /**
     * Get whether set all readable.
     * @return With true on has all readable.
     */
    public boolean BCRGetAllReadable() {
        BCRConfig config = BCRGetConfig();
        return config.mAllReadable > 0 ? true : false;
    }

    /**
     * Set Barcode length by manual.
     * @param codeType Value of barcode type.
     * @param lengthMode Value of length type mode.
     * 0 fixed length, 1 minimum length, 2 maximum length.
     * @param length Length by manual.
     * The value between 0 and 8000
     * @return 0 on success,error code on failure.
     */
    public int BCRSetBarcodeLength(int codeType,int lengthMode,int length) {
        // Only code types 0 to 24 have length tables. Each invalid argument returns -3 before
        // anything is sent.
        if (codeType >= 0 
                && codeType < 25) {
            if (lengthMode >= 0 
                    && lengthMode <= 2) {
                if (length >= 0 && length <= 8000) {
                    StringBuilder cmd = new StringBuilder();
                    if (lengthMode == 0) {
                        cmd.append(BCRConstants.CMD_FIXED_LENGTH[codeType]);
                    } else if (lengthMode == 1) {
                        cmd.append(BCRConstants.CMD_MIN_LENGTH[codeType]);
                    } else if (lengthMode == 2) {
                        cmd.append(BCRConstants.CMD_MAX_LENGTH[codeType]);
                    }
                    // The length is sent digit by digit
                    if (length >= 0
                            && length < 10) {
                        // Digits go most significant first, without leading zeros. Examples: 7
                        // gives 7; 56 gives 5, 6; 1234 gives 1, 2, 3, 4; 8000 gives 8, 0, 0, 0.
                        cmd.append(BCRConstants.NUM_INPUT[length]);
                    } else if (length >= 10
                            && length < 100) {
                        int a = length / 10;
                        int b = length % 10;
                        cmd.append(BCRConstants.NUM_INPUT[a]);
                        cmd.append(BCRConstants.NUM_INPUT[b]);
                    } else if (length >= 100
                            && length <= 999) {
                        int a = length / 100;
                        int b = (length % 100) / 10;
                        int c = length % 10;
                        cmd.append(BCRConstants.NUM_INPUT[a]);
                        cmd.append(BCRConstants.NUM_INPUT[b]);
                        cmd.append(BCRConstants.NUM_INPUT[c]);
                    } else if (length >= 1000 
                            && length <= 8000) {
                        int a = length / 1000;
                        int b = (length % 1000) / 100;
                        int c = (length % 100) / 10;
                        int d = length % 10;
                        cmd.append(BCRConstants.NUM_INPUT[a]);
                        cmd.append(BCRConstants.NUM_INPUT[b]);
                        cmd.append(BCRConstants.NUM_INPUT[c]);
                        cmd.append(BCRConstants.NUM_INPUT[d]);
                    }
                    int res = BCRSendCommand(cmd.toString());
                    if (res == 0 && saveConfig) {
                        BCRSendCommand("Z2");
                        BCRConfig config = BCRGetConfig();
                        // Lengths are stored per code type and mode, so the fixed, minimum and
                        // maximum values for one type are kept separately.
                        config.mLength[codeType][lengthMode] = length;
                        if (!BCRSetConfig(config)) {
                            return -4;
                        }
                    }
                    return res;
                }
                return -3;
            }
            return -3;
        }
        return -3;
    }

    /**
     * Get Barcode length by manual.
     * @param codeType Value of barcode type.
     * @param lengthMode Value of length type mode.
     * 0 fixed length, 1 minimum length, 2 maximum length.
     * @return The length by input value.
     */
    public int BCRGetBarcodeLength(int codeType, int lengthMode) {
        // -3 cannot be confused with a stored length, since stored lengths are 0 to 8000.
        if (codeType >= 0
                && codeType < 25) {
            if (lengthMode >= 0
                    && lengthMode <= 2) {
                BCRConfig config = BCRGetConfig();
                return config.mLength[codeType][lengthMode];
            }
            return -3;
        }
        return -3;
    }
    
    /**
     * Set GS1Conversion(enable/disable).
     * @param conversion Condition by enable/disable GS1Conversion.<br/>
     * With true on enable GS1Conversion.On the contrary disable GS1Conversion.<br/>
     * @return 0 on success,error code on failure.
     */
    public int BCRSetGS1Conversion(boolean conversion) {
        int res = -1;
        if (conversion) {
            // Table index 1 enables the conversion and index 0 disables it.
            res = BCRSendCommand(BCRConstants.CMD_GS1_CONVERSION[1]);
        } else {
            res = BCRSendCommand(BCRConstants.CMD_GS1_CONVERSION[0]);
        }
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mGS1Conversion = conversion ? 1 : 0;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get GS1Conversion(enable/disable).
     * @return Whether set GS1Conversion,with true on success,false on failure.
     */
    public boolean BCRGetGS1Conversion() {
        BCRConfig config = BCRGetConfig();
        return config.mGS1Conversion > 0 ? true : false;
    }
        
    /**
     * Set UPCOptions.
     * @param option an object of {@link UPC_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetUPCOptions(UPC_Option option) {
        // A null option returns -3 with nothing sent. Each field of the option indexes its own
        // command table, and the pieces are joined into one command. The module therefore gets all
        // settings for this barcode type in one send.
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(BCRConstants.CMD_UPC_A_LZ_TRANS[option.UPC_A_LZ_CD_transmission]
                + BCRConstants.CMD_UPC_E_LZ_TRANS[option.UPC_E_LZ_CD_transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mUPCOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get UPCOptions.
     * @return An object of {@link UPC_Option}.
     */
    public UPC_Option BCRGetUPCOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mUPCOption;
    }
    
    /**
     * Set EANOptions.
     * @param option An object of {@link EAN_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetEANOptions(EAN_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(BCRConstants.CMD_EAN8_CD_TRANS[option.EAN8_CD_transmission]
                + BCRConstants.CMD_EAN13_CD_TRANS[option.EAN13_CD_transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mEANOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get EANOptions.
     * @return An object of {@link EAN_Option}.
     */
    public EAN_Option BCRGetEANOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mEANOption;
    }
    
    /**
     * Set CODE39Options.
     * @param option An object of {@link CODE39_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetCODE39Options(CODE39_Option option) {
        if (option == null) {
            return -3;
        }
        int res = 
                BCRSendCommand(
                        BCRConstants.CMD_CODE39_ASCII[option.CODE39_Full_ASCII_Conversion]
                        + BCRConstants.CMD_CODE39_CD_CHECK[option.CODE39_CD_Check]
                        + BCRConstants.CMD_CODE39_CD_TRANS[option.CODE39_CD_Transmission]
                        + BCRConstants.CMD_CODE39_STSP_TRANS[option.CODE39_STSP_Transmission]
                        + BCRConstants.CMD_CODE39_CONCATENATION[option.CODE39_Concatenation]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mCODE39Option = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }
    
    /**
     * Get CODE39Options.
     * @return An object of {@link CODE39_Option}.
     */
    public CODE39_Option BCRGetCODE39Options() {
        BCRConfig config = BCRGetConfig();
        return config.mCODE39Option;
    }
    
    /**
     * Set CODABAROptions.
     * @param option An object of {@link CODABAR_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetCODABAROptions(CODABAR_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_CODABAR_ABC_CX_CONVERSION[option.CODABAR_ABCCX_Conversion]
                + BCRConstants.CMD_CODABAR_CD_CHECK[option.CODABAR_CD_Check]
                + BCRConstants.CMD_CODABAR_CD_TRANS[option.CODABAR_CD_Transmission]
                + BCRConstants.CMD_CODABAR_STSP_TRANS[option.CODABAR_STSP_Transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mCODABAROption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get CODABAROptions.
     * @return An object of {@link CODABAR_Option}.
     */
    public CODABAR_Option BCRGetCODABAROptions() {
        BCRConfig config = BCRGetConfig();
        return config.mCODABAROption;
    }
    
    /**
     * Set CODE25SOptions.
     * @param option An object of {@link CODE25S_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSet25SCODEOptions(CODE25S_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_CODE25S_CD_TRANS[option.CODE25S_CD_Transmission]
                + BCRConstants.CMD_CODE25S_CD_CHECK[option.CODE25S_CD_Check]
                + BCRConstants.CMD_CODE25S_SPACE_CHECK[option.CODE25S_Space_Check]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mCODE25SOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get CODE25SOptions.
     * @return An object of {@link CODE25S_Option}.
     */
    public CODE25S_Option BCRGet25SCODEOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mCODE25SOption;
    }
    
    /**
     * Set CODE128Options.
     * @param option An object of {@link CODE128_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetCODE128Options(CODE128_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_CODE128_CONVERSION[option.CODE128_Conversion]
                + BCRConstants.CMD_CODE128_CONCATENATION[option.CODE128_Concatenation]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mCODE128Option = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }
    
    /**
     * Get CODE128Options.
     * @return An object of {@link CODE128_Option}.
     */
    public CODE128_Option BCRGetCODE128Options() {
        BCRConfig config = BCRGetConfig();
        return config.mCODE128Option;
    }
    
    /**
     * Set IATAOptions.
     * @param option An object of {@link IATA_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetIATAOptions(IATA_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_IATA_CD_CHECK[option.IATA_CD_Check]
                + BCRConstants.CMD_IATA_CD_TRANS[option.IATA_CD_Transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mIATAOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get IATAOptions.An object of {@link IATA_Option}.
     */
    public IATA_Option BCRGetIATAOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mIATAOption;
    }
    
    /**
     * Set MSIOptions.
     * @param option An object of{@link MSI_Option}
     * @return 0 on success,error code on failure.
     */
    public int BCRSetMSIOptions(MSI_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_MSI_CD_CHECK[option.MSI_CD_Check]
                + BCRConstants.CMD_MSI_CD_TRANS[option.MSI_CD_Transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mMSIOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get MSIOptions.An object of {@link MSI_Option}.
     */
    public MSI_Option BCRGetMSIOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mMSIOption;
    }
    
    /**
     * Set UKOptions.
     * @param option An object of {@link UK_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetUKOptions(UK_Option option) {
        if (option == null) {
            return -3;
        }
        // The leading "" makes the table entry a String for BCRSendCommand.
        int res = BCRSendCommand("" + BCRConstants.CMD_UK_CD_TRANS[option.UK_CD_transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mUKOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get UKOptions.An object of {@link UK_Option}.
     */
    public UK_Option BCRGetUKOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mUKOption;
    }
   
    /**
     * Set TELEPENOptions.
     * @param option An object of {@link TELEPEN_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetTELEPENOptions(TELEPEN_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand("" + BCRConstants.CMD_TELEPEN_CONVERSION_MODE[option.TELEPEN_Conversion]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mTELEPENOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get TELEPENOptions.An object of {@link TELEPEN_Option}.
     */
    public TELEPEN_Option BCRGetTELEPENOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mTELEPENOption;
    }
    
    /**
     * Set CODE/11Options.
     * @param option An object of {@link CODE11_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetCODE11Options(CODE11_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand(
                BCRConstants.CMD_CODE11_CD_CHECK[option.CODE11_CD_Check]
                + BCRConstants.CMD_CODE11_CD_TRANS[option.CODE11_CD_Transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mCODE11Option = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get CODE/11Options.An object of {@link CODE11_Option}.
     */
    public CODE11_Option BCRGetCODE11Options() {
        BCRConfig config = BCRGetConfig();
        return config.mCODE11Option;
    }

    /**
     * Set KOREANPAOptions.
     * @param option An object of {@link KOREANPA_Option}.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetKOREANPAOptions(KOREANPA_Option option) {
        if (option == null) {
            return -3;
        }
        int res = BCRSendCommand("" + BCRConstants.CMD_KOREANPA_CD_TRANS[option.KOREANPA_CD_Transmission]);
        if (res == 0 && saveConfig) {
            BCRSendCommand("Z2");
            BCRConfig config = BCRGetConfig();
            config.mKOREANPAOption = option;
            if (!BCRSetConfig(config)) {
                return -4;
            }
        }
        return res;
    }

    /**
     * Get KOREANPAOptions.An object of {@link KOREANPA_Option}.
     */
    public KOREANPA_Option BCRGetKOREANPAOptions() {
        BCRConfig config = BCRGetConfig();
        return config.mKOREANPAOption;
    }
    
    /**
     * Backup BCRConfig to the given path.
     * @return true on backup config success.
     */
    public boolean BCRBackupSettings(String path) {
        BCRConfig config = BCRGetConfig();
        // Writes the service's current config to the path through BCRConfig.backup.
        return config.backup(path);
    }

    /**
     * Reset the module and restore BCRConfig from a file.
     * @param path the path of config data
     * @return true on success,false on failure.
     */
    public boolean BCRRestoreConfig(String path) {

        int ret = -1;
        BCRConfig bcrConfig = new BCRConfig();
        // Nothing is sent unless the file loads, so a bad path leaves both the module and the
        // stored config as they were.
        if (bcrConfig.loadBCRConfig(path)) {

            // Same reset sequence as BCRSetDefault. With no module, ret stays -1 and false is
            // returned.
            if (BCRGetModuleType() == 1) {
                ret = BCRSendCommand("U2WCZXRY$26A$66A");
                if (ret == 0) {
                    ret = BCRSendCommand("Z5");
                }
            } else if (BCRGetModuleType() == 2) {
                ret = BCRSendCommand("U2WC[D1ZK6RY$26A$66A");
                if (ret == 0) {
                    ret = BCRSendCommand("[EB7Q1");
                }
                if (ret == 0) {
                    ret = BCRSendCommand("[XSC");
                }
            }

            if (ret == 0) {
                // The loaded settings are replayed onto the freshly reset module before anything
                // is stored.
                ret = BCRRestoreConfig(bcrConfig);
            }
            if (ret == 0) {
                // The loaded config is stored only after every step returned 0.
                BCRSendCommand("Z2");
                return BCRSetConfig(bcrConfig);
            }
            return false;
        }
        return false;
    }

    /**
     * Restore BCRConfig to BCR Module.
     * @return 0 on success,error code on failure.
     */
    private int BCRRestoreConfig(BCRConfig config) {
        
        int ret = -1;
        // A null config returns -1 and leaves saveConfig untouched.
        if (config != null) {
            // 恢复各个参数设置
            saveConfig = false;
            // Steps run in a fixed order, and each runs only while every earlier step returned 0.
            ret = BCRSetReadMode(config.mReadMode);
            if (ret == 0) {
                ret = BCRSetReadTimeOption(config.mReadTime);
            }
            if (ret == 0) {
                ret = BCRSetNegativeBarcode(config.mFlag);
            }
            if (ret == 0) {
                ret = BCRSetRedundancy(config.mRedundancy);
            }
            if (ret == 0) {
                ret = BCRSetMarginCheck(config.mMargin);
            }
            if (ret == 0) {
                ret = BCRSetAngle(config.mAngle);
            }
            if (ret == 0) {
                ret = BCRSetReadableCodeByConfig(config);
            }
            if (ret == 0) {
                ret = BCRSetUPCOptions(config.mUPCOption);
            }
            if (ret == 0) {
                ret = BCRSetEANOptions(config.mEANOption);
            }
            if (ret == 0) {
                ret = BCRSetCODE39Options(config.mCODE39Option);
            }
            if (ret == 0) {
                ret = BCRSetCODABAROptions(config.mCODABAROption);
            }
            if (ret == 0) {
                ret = BCRSet25SCODEOptions(config.mCODE25SOption);
            }
            if (ret == 0) {
                BCRSetCODE128Options(config.mCODE128Option);
            }
            if (ret == 0) {
                ret = BCRSetIATAOptions(config.mIATAOption);
            }
            if (ret == 0) {
                ret = BCRSetMSIOptions(config.mMSIOption);
            }
            if (ret == 0) {
                ret = BCRSetUKOptions(config.mUKOption);
            }
            if (ret == 0) {
                ret = BCRSetTELEPENOptions(config.mTELEPENOption);
            }
            if (ret == 0) {
                ret = BCRSetCODE11Options(config.mCODE11Option);
            }
            if (ret == 0) {
                ret = BCRSetKOREANPAOptions(config.mKOREANPAOption);
            }
            // The flag is set back after the chain whether or not a step failed. The checks above
            // only skip steps and never return early.
            saveConfig = true;
        }
        return ret;
    }

    /**
     * Restore BCRConfig to BCR Module.
     * @param path Device position BCR config file.
     * @return true on success,false on failure.
     */
    public boolean BCRRestoreSettings(String path) {

        // Unlike BCRRestoreConfig(String), the module is not reset first, so module state outside
        // these settings stays as it was.
        BCRConfig config = new BCRConfig();
        if (config.loadBCRConfig(path)) {
            if (BCRRestoreConfig(config) == 0) {
                BCRSendCommand("Z2");
                return BCRSetConfig(config);
            }
            return false;
        }
        return false;
    }
   
    /**
     * Set action and category to BCRConfig.
     * @param action Intent broadcast action.
     * @param category Intent broadcast category.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetIntentActionAndCategory(String action, String category) {
        // These values are only stored and never sent to the module. saveConfig is not consulted,
        // so they are stored even during a batch.
        BCRConfig config = BCRGetConfig();
        config.mIntentAction = action;
        config.mIntentCategory = category;
        if (BCRSetConfig(config)) {
            return 0;
        }
        return -4;
    }
    
    /**
     * Get action from BCRConfig.
     * @return Intent broadcast action.
     */
    public String BCRGetIntentAction() {
        BCRConfig config = BCRGetConfig();
        return config.mIntentAction;
    }
    
    /**
     * Get category from BCRConfig.
     * @return Intent broadcast category.
     */
    public String BCRGetIntentCategory() {
        BCRConfig config = BCRGetConfig();
        return config.mIntentCategory;
    }
    
    /**
     * Set Intent broadcast mode.
     * @param mode Intent broadcast mode.
     * @return 0 on success,error code on failure.
     */
    public int BCRSetIntentMode(int mode) {
        // The mode is only stored, without a range check or a module command.
        BCRConfig config = BCRGetConfig();
        config.mIntentMode = mode;
        if (BCRSetConfig(config)) {
            return 0;
        }
        return -4;
    }
    
    /**
     * Get Intent broadcast mode.
     * @return Intent broadcast mode.
     */
    public int BCRGetIntentMode() {
        BCRConfig config = BCRGetConfig();
        return config.mIntentMode;
    }
    
    /**
     * Get the copy of BCRConfig value from system hidden config.
     * @return The copy of BCRConfig object.
     */
    public BCRConfig BCRGetConfig() {
        try {
            // Each call returns the service's current config. Changes to it take effect only once
            // passed to BCRSetConfig. null is returned when the remote call fails.
            return getIBarcodeReader().getBCRConfig();
        } catch (RemoteException ex) {
            return null;
        }
    }
    
    /**
     * Set the value to system hidden config.
     * @param config
     */
    public boolean BCRSetConfig(BCRConfig config) {
        try {
            // The whole config is replaced. false on a remote failure is what the setters report
            // as -4.
            getIBarcodeReader().setBCRConfig(config);
            return true;
        } catch (RemoteException ex) {
            return false;
        }
    }
    
    /**
     * Send a command to BCR module,reject to send commands in a black list.
     * @param cmd Command to be sent to the module.
     * @return The result of the command, 0 when the command is not sent.
     */
    public int BCRSendCommandWithBlackList(String cmd) {
        
        boolean isBlack = false;
        int type = BCRGetModuleType();

        // A command is blocked only on a case-insensitive match with a whole list entry. With
        // module type 0, neither branch sends anything.
        if (type == 2) {
            for (int index = 0; index < BCRConstants.BLACKLIST_2D.length; index++) {
                if (cmd.equalsIgnoreCase(BCRConstants.BLACKLIST_2D[index])) {
                    isBlack = true;
                    break;
                }
            }
            if (!isBlack) {
                return BCRSendCommand(cmd);
            }
        } else if (type == 1) {
            for (int index = 0; index < BCRConstants.BLACKLIST_1D.length; index++) {
                if (cmd.equalsIgnoreCase(BCRConstants.BLACKLIST_1D[index])) {
                    isBlack = true;
                    break;
                }
            }
            if (!isBlack) {
                return BCRSendCommand(cmd);
            }
        }
        Log.d(TAG, "Command in blacklist,bcr type is :" + type);
        // 0 here does not mean the command was sent. Blocked commands and an unknown module type
        // both end here without contacting the module.
        return 0;
    }

	/**
	 * Get scan beep.
	 */
    public android.net.Uri BCRGetNotificationUri(RingtoneManager rm) {
        BCRConfig config = BCRGetConfig();
        String uriStr = config.mNotificationUri;
        // A configured URI takes precedence over the ringtone search.
        if (!TextUtils.isEmpty(uriStr)) {
            return Uri.parse(uriStr);
        }
        android.net.Uri tmpUri = null;
        String okbeep = "okbeep";
        try {
            // Notification ringtones are scanned for the title "okbeep", ignoring case. The first
            // match's _id is appended to the internal media URI; for example, id 12 gives that URI
            // with "/12" added.
            rm.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = rm.getCursor();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String title = cursor.getString(cursor
                                .getColumnIndex("title"));
                        if (title.equalsIgnoreCase(okbeep)) {
                            int id = cursor.getInt(cursor
                                    .getColumnIndex("_id"));
                            tmpUri = Uri.withAppendedPath(
                                    android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                                    "" + id);
                            break;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (android.database.sqlite.SQLiteException ex) {
        }
        // null when nothing matches, when there is no cursor, or when the query throws
        // SQLiteException.
        return tmpUri;
    }

    /**
     * Set whether handle UriContent
     * @param on
     * @return 0 on success,error code on failure.
     */
    public int BCRSetHandleWithUriContent(boolean on) {
    	BCRConfig config = BCRGetConfig();
    	// The value is only stored, and no command is sent to the module.
    	config.mHandleWithUriContent = on ? 1 : 0;
    	if (!BCRSetConfig(config)) {
    	    return -4;
    	} else {
    	    return 0;
    	}
    }

    /**
     * Get whether handle UriContent
     * @return true when enabled
     */
    public boolean BCRGetHandleWithUriContent() {
    	BCRConfig config = BCRGetConfig();
    	return config.mHandleWithUriContent != 0;
    }

    /**
     * Handles key-up for L1 and R1; other key codes are ignored.
     */
    public void handleTriggerKeyup(Context context, KeyEvent event) {

        Intent intentTriggerUp;
        switch(event.getKeyCode()) {
        case KeyEvent.KEYCODE_BUTTON_L1:
            // The release is sent only when this key is enabled as a trigger and the read time
            // option is 0.
            if (BCRGetConfig().mTriggerKeyLeft > 0 && BCRGetReadTimeOption() == 0) {
                BCRTriggerRelease();
            }
            // The broadcast goes out whether or not the trigger is enabled. It uses the same
            // action as the press, so receivers tell up from down by the KeyEvent extra. It is
            // ordered and requires no permission.
            intentTriggerUp = new Intent("com.zallalio.hardware.intent.action.LEFT_SCAN");
            intentTriggerUp.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerUp, null);
            break;
        case KeyEvent.KEYCODE_BUTTON_R1:
            if (BCRGetConfig().mTriggerKeyRight > 0 && BCRGetReadTimeOption() == 0) {
                BCRTriggerRelease();
            }
            intentTriggerUp = new Intent("com.zallalio.hardware.intent.action.RIGHT_SCAN");
            intentTriggerUp.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerUp, null);
            break;
        }
    }

	/**
	 * Short presses do nothing.
	 */
	public void handleTriggerKeyShortPressed(Context context, KeyEvent event) {
	}

	/**
	 * A long press only broadcasts; the module is not triggered here.
	 */
	public void handleTriggerKeyLongPressed(Context context, KeyEvent event) {

	    Intent intentTriggerLong;
	    switch(event.getKeyCode()) {
        case KeyEvent.KEYCODE_BUTTON_L1:
            intentTriggerLong = new Intent("com.zallalio.hardware.intent.action.LEFT_SCAN_LONG_PRESS");
            intentTriggerLong.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerLong, null);
            break;
        case KeyEvent.KEYCODE_BUTTON_R1:
            intentTriggerLong = new Intent("com.zallalio.hardware.intent.action.RIGHT_SCAN_LONG_PRESS");
            intentTriggerLong.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerLong, null);
            break;
	    }
	}

    public void handleTriggerKeyPressed(Context context, KeyEvent event) {

        Intent intentTriggerDown;
        switch(event.getKeyCode()) {
        case KeyEvent.KEYCODE_BUTTON_L1:
            // The press is sent regardless of the read time option, unlike the release on key-up.
            if (BCRGetConfig().mTriggerKeyLeft > 0) {
                getDefault().BCRTriggerPress();
            }
            intentTriggerDown = new Intent("com.zallalio.hardware.intent.action.LEFT_SCAN");
            intentTriggerDown.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerDown, null);
            break;
        case KeyEvent.KEYCODE_BUTTON_R1:
            if (BCRGetConfig().mTriggerKeyRight > 0) {
                getDefault().BCRTriggerPress();
            }
            intentTriggerDown = new Intent("com.zallalio.hardware.intent.action.RIGHT_SCAN");
            intentTriggerDown.putExtra(Intent.EXTRA_KEY_EVENT, event);
            context.sendOrderedBroadcast(intentTriggerDown, null);
            break;
        }
    }

    public int BCRSimulateKeycode(byte[] data) {
        // -1 on a remote failure; otherwise the service's result.
        int ret = -1;
        try {
            ret = getIBarcodeReader().BCRSimulateKeycode(data);
        } catch (RemoteException ex) {
            return ret;
        }
        return ret;
    }

    public byte[] BCRSendCommandGetData(String command) {
        try {
            // null when the remote call fails or the service is absent.
            return getIBarcodeReader().BCRSendCommandGetData(command);
        } catch (RemoteException | NullPointerException ex) {
            return null;
        }
    }
}
