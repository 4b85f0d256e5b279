/*
 * Holds every setting of a barcode reader as public fields and moves them between three forms: the
 * factory defaults set by resetFactory, an XML file, and an Android Parcel. The constructor calls
 * resetFactory first, so every array and option object exists before any load fills it in place.
 * writeThisXml and readThisXml pair up by the name each value carries, while writeToParcel and
 * CREATOR pair up by position only, so those two field orders must stay identical. Nested classes
 * hold the int codes stored in the fields and the indices used for mReadableCode and mLength.
 */
package com.zallalio.barcode;

import android.os.Environment;
import android.os.FileUtils;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Xml;

import com.android.internal.util.FastXmlSerializer;
import com.android.internal.util.XmlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Each instance is a plain value holder with no locking, and callers read and change the public
 * fields directly. After resetFactory, mPrefixByte and mSuffixByte have MAX_PREFIX_SUFFIX entries,
 * mReadableCode has BCRCodeType.CODETYPE_MAX entries and mLength has BCRCodeLengthType.CODE_MAX
 * rows of three, and the XML and Parcel readers depend on these sizes.
 */
public class BCRConfig implements Parcelable{
    private static final String TAG = "BCRConfig";

    /**
     * Built once, when the class loads, from the external storage directory. flush writes here,
     * but reading the file back needs an explicit restore or loadBCRConfig call with this path.
     */
    public static final String BCRCONFIG_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/enterprise/" + "bcrconfig.xml";

    /**
     * Max length of prefix and suffix.
     */
    public static final int MAX_PREFIX_SUFFIX = 4;
    /**
     * Max char to be encoded.
     */
    public static final int MAX_LENGTH_CHAR = 8000;

    public int mEncodeType;  // encode value from BCREncodeType
    public int mFlag;  // value from BCRFlag
    public int mReadMode;  // 0 => single,1 => multiple
    public int mMargin;  // value from BCRMargin
    public int mRedundancy;  // value from BCRRedundancy
    /**
     * Ranges over BCRReadTime, 0 to 10, where 10 is BCR_READ_TIME_INDEFINITE; resetFactory picks
     * 2.
     */
    public int mReadTime; // value from BCRReadTime
    /**
     * Holds a BCRAngle value (NORMAL 0 or NARROW 1) and is saved in XML under the name ANGLE.
     */
    public int mAngle;   //angle is narrow or normal
    // Prefix
    public byte[] mPrefixByte;
    // Suffix
    public byte[] mSuffixByte;
    /**
     * Written and read as KEY_ALLREADABLE and reset to 0; the code here stores it apart from
     * mReadableCode and never derives one from the other.
     */
    public int mAllReadable;
    // readable flag per BCRCodeType, 1 => readable
    public int[] mReadableCode;
    // lengths per BCRCodeLengthType, indexed by BCRCodeLengthMode
    public int[][] mLength;
    /**
     * Saved as KEY_BCR_GS1CONVERSION; the factory value is 0.
     */
    public int mGS1Conversion;

    public int mOutputMode;  // value from BCROutputMode
    public int mIntentMode; // 0: startActivity   1: startService   2: sendBroadcast
    public int mBuzzerVolume; // 0: mute  1,2,3: low, mid, high
    /**
     * Only stored and carried here, as NOTIFICATION_MODE with default 0; this class defines no
     * named values for it.
     */
    public int mNotificationMode;
    /**
     * Kept as a plain string. It defaults to the empty string, and readString also yields the
     * empty string for an empty <string> element.
     */
    public String mNotificationUri;
    /**
     * resetFactory derives it from the module type, and it is saved as KEY_BCR_SHOW_ICON.
     */
    public int mShowIcon; // 1=> show icon, 0 => not show icon
    /**
     * The following is for option params class.
     * mUPCOption, mEANOption, mCODE39Option, mCODABAROption, mCODE25SOption,
     * mCODE128Option, mIATAOption, mMSIOption, mUKOption, mTELEPENOption,
     * mCODE11Option, mKOREANPAOption.
     */
    public UPC_Option mUPCOption;
    /**
     * Each option object is filled in place by its own readXml during readThisXml, but
     * createFromParcel replaces it with the object read from the Parcel.
     */
    public EAN_Option mEANOption;
    public CODE39_Option mCODE39Option;
    public CODABAR_Option mCODABAROption;
    public CODE25S_Option mCODE25SOption;
    public CODE128_Option mCODE128Option;
    public IATA_Option mIATAOption;
    public MSI_Option mMSIOption;
    public UK_Option mUKOption;
    public TELEPEN_Option mTELEPENOption;
    public CODE11_Option mCODE11Option;
    public KOREANPA_Option mKOREANPAOption;

    /**
     * Both trigger key fields are 1 after resetFactory and are saved as KEY_BCR_KEY_LEFT and
     * KEY_BCR_KEY_RIGHT.
     */
    public int mTriggerKeyLeft;
    public int mTriggerKeyRight;

    /**
     * Saved as KEY_BCR_URI_CONTENT and set to 1 by resetFactory.
     */
    public int mHandleWithUriContent;

    /**
     * Saved as a <string> named KEY_BCR_INTENT_ACTION and restored by readString; the category
     * travels the same way under KEY_BCR_INTENT_CATEGORY.
     */
    public String mIntentAction;  // the intent action as defined by user.
    public String mIntentCategory;  // the category as defined by user.

    /**
     * Builds a one-line dump that ends in a newline, spelling out the arrays with Arrays.toString
     * and deepToString. Every option object must be non-null, because each one's toString is
     * called directly. mAngle and the intent, buzzer, notification, trigger, icon and URI-content
     * fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" mEncodeType: ").append(mEncodeType)
                .append(" mOutputMode: ").append(mOutputMode)
                .append(" mReadMode: ").append(mReadMode)
                .append(" mReadTime: ").append(mReadTime)
                .append(" mFlag: ").append(mFlag)
                .append(" mRedundancy: ").append(mRedundancy)
                .append(" mMargin: ").append(mMargin)
                .append(" mPrefix: ").append(Arrays.toString(mPrefixByte))
                .append(" mSuffix: ").append(Arrays.toString(mSuffixByte))
                .append(" mReadableCode:").append(Arrays.toString(mReadableCode))
                .append(" mAllReadable:").append(mAllReadable)
                .append(" mLength:").append(Arrays.deepToString(mLength))
                .append(" mGS1Conversion:").append(mGS1Conversion)
                .append(" mUPC:").append(mUPCOption.toString())
                .append(" mEANOption:").append(mEANOption.toString())
                .append(" mCODE39Option:").append(mCODE39Option.toString())
                .append(" mCODABAROption:").append(mCODABAROption.toString())
                .append(" mCODE25SOption:").append(mCODE25SOption.toString())
                .append(" mCODE128Option:").append(mCODE128Option.toString())
                .append(" mIATAOption:").append(mIATAOption.toString())
                .append(" mMSIOption:").append(mMSIOption.toString())
                .append(" mUKOption:").append(mUKOption.toString())
                .append(" mTELEPENOption:").append(mTELEPENOption.toString())
                .append(" mCODE11Option:").append(mCODE11Option.toString())
                .append(" mKOREANPAOption:").append(mKOREANPAOption.toString())
                .append('\n');
        return sb.toString();
    }

    /**
     * Overwrites every field with its factory value and allocates fresh arrays and option objects,
     * so an array a caller held before is no longer the one this config uses. It asks BCRManager
     * for the module type twice. An MDI module gets five extra matrix code types enabled, and any
     * module type other than unknown turns the icon on.
     */
    public void resetFactory() {
        mEncodeType = BCREncodeType.BCR_ENCODE_TYPE_UTF8;
        mOutputMode = BCROutputMode.BCR_OUTPUT_MODE_KEYCODE;
        mIntentMode = BCRIntentMode.INTENT_BROADCAST;
        mBuzzerVolume = BCRBuzzerVolume.BCR_BUZZER_VOLUME_HIGH;

        mReadMode = BCRReadMode.BCR_READMODE_SINGLE;
        mReadTime = BCRReadTime.BCR_READ_TIME_2;
        mFlag = BCRFlag.BCR_BARCODE_POSITIVE;
        mRedundancy = BCRRedundancy.BCR_REDUNDANCY_1;
        mMargin = BCRMargin.BCR_MARGIN_CHECK_NORMAL;
        mAngle = BCRAngle.NORMAL;

        mPrefixByte = new byte[MAX_PREFIX_SUFFIX];
        for (int i = 0; i < MAX_PREFIX_SUFFIX; i++)
            mPrefixByte[i] = 0;

        mSuffixByte = new byte[MAX_PREFIX_SUFFIX];
        for (int i = 0; i < MAX_PREFIX_SUFFIX; i++)
            mSuffixByte[i] = 0;
        // The default suffix is therefore {13, 0, 0, 0}, which toString prints as [13, 0, 0, 0];
        // the prefix stays all four zeros.
        mSuffixByte[0] = 13;  // Carriage Return.

        // Indexed by BCRCodeType value, so only codes 0 through CODETYPE_MAX - 1 (48) fit. The
        // negative UPC-E constants and CODE_UNKNOWN can never be flagged here.
        mReadableCode = new int[BCRCodeType.CODETYPE_MAX];
        for (int i = 0; i < BCRCodeType.CODETYPE_MAX; i++)
            mReadableCode[i] = 0;

        // Sixteen code types are enabled regardless of module type. Every slot not named stays 0,
        // for example the GS1 DataBar and EAN-13/EAN-8 entries.
        mReadableCode[BCRCodeType.CODE_UPC_A] = 1;
        mReadableCode[BCRCodeType.CODE_EAN] = 1;
        mReadableCode[BCRCodeType.CODE_CODE39] = 1;
        mReadableCode[BCRCodeType.CODE_Tri_Optic] = 1;
        mReadableCode[BCRCodeType.CODE_CODABAR] = 1;
        mReadableCode[BCRCodeType.CODE_INDUSTRIAL_2OF5] = 1;
        mReadableCode[BCRCodeType.CODE_INTERLEAVED_2OF5] = 1;
        mReadableCode[BCRCodeType.CODE_SCODE] = 1;
        mReadableCode[BCRCodeType.CODE_IATA] = 1;
        mReadableCode[BCRCodeType.CODE_MSI_PLESSEY] = 1;
        mReadableCode[BCRCodeType.CODE_TELEPEN] = 1;
        mReadableCode[BCRCodeType.CODE_UK_PLESSEY] = 1;
        mReadableCode[BCRCodeType.CODE_CODE128] = 1;
        mReadableCode[BCRCodeType.CODE_CODE93] = 1;
        mReadableCode[BCRCodeType.CODE_PDF417] = 1;
        mReadableCode[BCRCodeType.CODE_MICRO_PDF417] = 1;

        // Constructing a BCRConfig, including inside createFromParcel, therefore always calls
        // BCRManager.getDefault().
        BCRManager mng = BCRManager.getDefault();

        // The five codes below are switched on only for BCR_MODULE_TYPE_MDI; with MDL or an
        // unknown module they stay 0.
        if( mng.BCRGetModuleType() == BCRModuleType.BCR_MODULE_TYPE_MDI ){
            mReadableCode[BCRCodeType.CODE_DATAMATRIX_ECC200] = 1;
            mReadableCode[BCRCodeType.CODE_AZTEC] = 1;
            mReadableCode[BCRCodeType.CODE_QR_CODE] = 1;
            mReadableCode[BCRCodeType.CODE_MAXI_CODE] = 1;
            mReadableCode[BCRCodeType.CODE_MICRO_QR_CODE] = 1;
        }

        mAllReadable = 0;

        // one row per BCRCodeLengthType, one column per BCRCodeLengthMode
        mLength = new int[BCRCodeLengthType.CODE_MAX][3];
        // 25 rows of 3 give 75 zeros. The literal 3 matches the three BCRCodeLengthMode columns,
        // and readIntArray accepts at most three items for each KEY_BCR_LENGTH row.
        for (int i = 0; i < BCRCodeLengthType.CODE_MAX; i++)
            for (int j = 0; j < 3; j++)
                mLength[i][j] = 0;
        mGS1Conversion = 0;

        // Each option class takes its defaults from its own constructor. writeThisXml and toString
        // then call into every one of these objects.
        mUPCOption = new UPC_Option();
        mEANOption = new EAN_Option();
        mCODE39Option = new CODE39_Option();
        mCODABAROption = new CODABAR_Option();
        mCODE25SOption = new CODE25S_Option();
        mCODE128Option = new CODE128_Option();
        mIATAOption = new IATA_Option();
        mMSIOption = new MSI_Option();
        mUKOption = new UK_Option();
        mTELEPENOption = new TELEPEN_Option();
        mCODE11Option = new CODE11_Option();
        mKOREANPAOption = new KOREANPA_Option();

        mTriggerKeyLeft = 1;
        mTriggerKeyRight = 1;

        mNotificationMode = 0;
        mNotificationUri = "";

        if( BCRManager.getDefault().BCRGetModuleType() != BCRModuleType.BCR_MODULE_TYPE_UNKNOWN )
            mShowIcon = 1;
        else
            mShowIcon = 0;

        mIntentAction = "android.intent.action.bcr.newdata";
        mIntentCategory = "";

        mHandleWithUriContent = 1;
    }

    /**
     * Writes the current fields to any path through writeToFile and returns false, rather than
     * throwing, on any XML or I/O failure.
     */
    public boolean backup(String filepath){
        return writeToFile(filepath);
    }

    /**
     * Overlays values from the file onto the current fields. Anything the file does not name keeps
     * its present value, and a parse error part way through leaves the values already read in
     * place while returning false.
     */
    public boolean restore(String filepath){
        return loadBCRConfig(filepath);
    }

    /**
     * Saves to BCRCONFIG_PATH under external storage.
     */
    public boolean flush(){
        return backup(BCRCONFIG_PATH);
    }

    /**
     * Opens the file, which truncates it, then writes the XML, syncs and closes it, and returns
     * true only when all of these steps succeed. When writing fails after the file was opened, the
     * file is deleted, so the failed save leaves no file rather than a half-written one, and the
     * previous contents are gone as well.
     */
    private boolean writeToFile(String filename) {
        boolean res = false;
        File file =  null;
        try{
            file = new File(filename);
            FileOutputStream stream = null;
            // A FileNotFoundException on the first open is treated as a missing parent directory:
            // mkdirs creates it and the open is tried once more.
            try {
                stream = new FileOutputStream(file);
            } catch (java.io.FileNotFoundException e) {
                // Parent directory may be missing; create it and retry.
                File parent = file.getParentFile();
                // mkdirs also returns false when the directory already exists, so an open that
                // failed for some other reason ends here with false.
                if (!parent.mkdirs()) {
                    Log.e(TAG, "Couldn't create directory for file " + file);
                    return false;
                }
                try {
                    stream = new FileOutputStream(file);
                } catch (java.io.FileNotFoundException e2) {
                    Log.e(TAG, "Couldn't create file " + file, e2);
                }
            }
            // The stream is null here only when the retried open failed as well.
            if (stream == null) return false;
            try {
                writeThisXml(stream);
                // Syncs the stream's file descriptor to storage before the close.
                FileUtils.sync(stream);
            } finally {
                // Closing in finally releases the descriptor even when serialising throws, and the
                // exception still reaches the catch blocks below.
                stream.close();
            }
            res = true;
        }catch (XmlPullParserException e) {
            Log.w(TAG, "writeToFile: Got exception:", e);
        } catch (IOException e) {
            Log.w(TAG, "writeToFile: Got exception:", e);
        }
        // res is still false after an XML or I/O exception, and deleting the file keeps a later
        // loadBCRConfig from meeting partial XML.
        if (!res && file.exists()) {
            if (!file.delete()) {
                Log.e(TAG, "Couldn't clean up partially-written file " + file);
            }
        }
        return res;
    }

    /**
     * Serialises every persisted field into one <BCRConfig> element. It uses XmlUtils for ints,
     * strings and int arrays and writeByteArrayXml for the two byte arrays, and each element
     * carries the name attribute that the private readers match on. The option objects append
     * their own elements last. The caller owns the stream and must close it.
     */
    public void writeThisXml(OutputStream outputstream) throws XmlPullParserException, IOException{
        XmlSerializer s = new FastXmlSerializer();
        s.setOutput(outputstream, "utf-8");
        // Marks the document standalone; the null encoding keeps the utf-8 already given to
        // setOutput.
        s.startDocument(null, true);
        // Indenting adds whitespace text between elements. readThisXml, readIntArray and
        // readByteArray all ignore TEXT events, so the extra text does not disturb loading.
        s.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        s.startTag(null, "BCRConfig");

        // Each int becomes an <int name value/> element. Its name must match one that readInt
        // compares against, or the value is skipped without notice on load.
        XmlUtils.writeValueXml(mEncodeType, "ENCODETYPE", s);
        XmlUtils.writeValueXml(mOutputMode, "OUTPUTMODE", s);
        XmlUtils.writeValueXml(mIntentMode, "INTENTMODE", s);
        XmlUtils.writeValueXml(mBuzzerVolume, "BUZZERVOLUME", s);
        XmlUtils.writeValueXml(mReadMode, "READMODE", s);
        XmlUtils.writeValueXml(mReadTime, "READTIME", s);
        XmlUtils.writeValueXml(mFlag, "FLAG", s);
        XmlUtils.writeValueXml(mRedundancy, "REDUNDANCY", s);
        XmlUtils.writeValueXml(mMargin, "MARGIN", s);
        XmlUtils.writeValueXml(mAngle, "ANGLE", s);
        // The byte arrays go through this class's own writer, which pairs with readByteArray.
        writeByteArrayXml(mPrefixByte, "PREFIX_BYTE", s);
        writeByteArrayXml(mSuffixByte, "SUFFIX_BYTE", s);
        // Written as an int-array whose num is the array length (49 after resetFactory), with one
        // <item value> per entry; readIntArray copies it back into the existing array.
        XmlUtils.writeValueXml(mReadableCode, "KEY_READABLECODE", s);
        XmlUtils.writeValueXml(mAllReadable, "KEY_ALLREADABLE", s);
        XmlUtils.writeValueXml(mNotificationMode, "NOTIFICATION_MODE", s);
        XmlUtils.writeValueXml(mNotificationUri, "NOTIFICATION_URI", s);
        XmlUtils.writeValueXml(mShowIcon, "KEY_BCR_SHOW_ICON", s);
        XmlUtils.writeValueXml(mTriggerKeyLeft, "KEY_BCR_KEY_LEFT", s);
        XmlUtils.writeValueXml(mTriggerKeyRight, "KEY_BCR_KEY_RIGHT", s);

        // intent action info
        XmlUtils.writeValueXml(mIntentAction, "KEY_BCR_INTENT_ACTION", s);
        XmlUtils.writeValueXml(mIntentCategory, "KEY_BCR_INTENT_CATEGORY", s);

        XmlUtils.writeValueXml(mHandleWithUriContent, "KEY_BCR_URI_CONTENT", s);

        // Writes one int-array per row, named KEY_BCR_LENGTH0 through KEY_BCR_LENGTH24.
        // readIntArray turns the number after the prefix back into the row index, so
        // KEY_BCR_LENGTH7 fills mLength[7].
        for (int i = 0; i < BCRCodeLengthType.CODE_MAX; i++) {
            XmlUtils.writeValueXml(mLength[i], "KEY_BCR_LENGTH" + i, s);
        }

        XmlUtils.writeValueXml(mGS1Conversion, "KEY_BCR_GS1CONVERSION", s);

        // readThisXml dispatches on start tags named KEY_BCR_UPCOPTION and the like, so the first
        // tag each writeXml emits has to match those names.
        mUPCOption.writeXml(s);
        mEANOption.writeXml(s);
        mCODE39Option.writeXml(s);
        mCODABAROption.writeXml(s);
        mCODE25SOption.writeXml(s);
        mCODE128Option.writeXml(s);
        mIATAOption.writeXml(s);
        mMSIOption.writeXml(s);
        mUKOption.writeXml(s);
        mTELEPENOption.writeXml(s);
        mCODE11Option.writeXml(s);
        mKOREANPAOption.writeXml(s);

        s.endTag(null, "BCRConfig");
        s.endDocument();
    }

    /**
     * Walks the stream event by event and dispatches each start tag by element name. int, string,
     * int-array and byte-array elements go to the matching private reader, and each option tag
     * goes to that option's readXml. Other start tags, including <BCRConfig> itself and any <null>
     * element, are passed over. The method returns at </BCRConfig> and throws if the document ends
     * first, so a truncated file fails even though the earlier fields were already updated.
     */
    public void readThisXml(InputStream stream) throws XmlPullParserException, IOException{
        XmlPullParser p = Xml.newPullParser();
        // A null encoding lets the parser work out the encoding from the XML declaration.
        p.setInput(stream, null);

        int event = p.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            // getName is null for events such as START_DOCUMENT and TEXT, but it is only
            // dereferenced inside the two tag cases.
            String name = p.getName();
            switch (event){
                case XmlPullParser.START_TAG:
                    if(name.equals("int"))
                        readInt(p);
                    else if(name.equals("string"))
                        readString(p);
                    else if(name.equals("int-array"))
                        readIntArray(p);
                    else if(name.equals("byte-array"))
                        readByteArray(p);
                    else if(name.equals("KEY_BCR_UPCOPTION")){
                        // Steps one event past the option's start tag before handing over the
                        // parser. Wherever readXml leaves the parser decides where this loop
                        // resumes.
                        p.next();
                        mUPCOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_EANOPTION")){
                        p.next();
                        mEANOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_CODE39OPTION")){
                        p.next();
                        mCODE39Option.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_CODABAROPTION")){
                        p.next();
                        mCODABAROption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_CODE25SOPTION")){
                        p.next();
                        mCODE25SOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_CODE128OPTION")){
                        p.next();
                        mCODE128Option.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_IATAOPTION")){
                        p.next();
                        mIATAOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_MSIOPTION")){
                        p.next();
                        mMSIOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_UKOPTION")){
                        p.next();
                        mUKOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_TELEPENOPTION")){
                        p.next();
                        mTELEPENOption.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_CODE11OPTION")){
                        p.next();
                        mCODE11Option.readXml(p);
                    }
                    else if(name.equals("KEY_BCR_KOREANPAOPTION")){
                        p.next();
                        mKOREANPAOption.readXml(p);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (name.equals("BCRConfig")) {
                        Log.d(TAG, "read BCR object complete");
                        return;
                    }
                    break;
            }
            // Advances after every event, including after a reader has already moved onto its own
            // end tag, so the next pass starts past that element.
            event = p.next();
        }
        // Reaching END_DOCUMENT without </BCRConfig> is treated as a corrupt file.
        throw new XmlPullParserException("Unexpected end of document");
    }

    /**
     * Called with the parser on an <int> start tag. It assigns the value attribute to the field
     * picked by the name attribute and then moves to the matching end tag. Unlisted names are read
     * past with no effect. <int> must be empty, so any text or child tag throws
     * XmlPullParserException, while a missing name or a non-numeric value surfaces as a runtime
     * exception.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException, IOException{
        String name = parser.getName();
        if (name.equals("int")) {
            // The name attribute is fetched again for each comparison, and the first match wins;
            // for example value="3" under BUZZERVOLUME sets mBuzzerVolume to 3.
            if (parser.getAttributeValue(null, "name").equals("ENCODETYPE")) {
                mEncodeType = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("OUTPUTMODE")) {
                mOutputMode = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("INTENTMODE")){
                mIntentMode = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("BUZZERVOLUME")){
                mBuzzerVolume = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("READMODE")) {
                mReadMode = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("READTIME")) {
                mReadTime = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("FLAG")) {
                mFlag = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("REDUNDANCY")) {
                mRedundancy = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("MARGIN")) {
                mMargin = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_ALLREADABLE")) {
                mAllReadable = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_BCR_GS1CONVERSION")) {
                mGS1Conversion = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("NOTIFICATION_MODE")) {
                mNotificationMode = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_BCR_SHOW_ICON")) {
                mShowIcon = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("ANGLE")) {
                mAngle = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_BCR_KEY_LEFT")) {
                mTriggerKeyLeft = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_BCR_KEY_RIGHT")) {
                mTriggerKeyRight = Integer.parseInt(parser.getAttributeValue(null, "value"));
            } else if (parser.getAttributeValue(null, "name").equals("KEY_BCR_URI_CONTENT")) {
                mHandleWithUriContent = Integer.parseInt(parser.getAttributeValue(null, "value"));
            }
        }
        // On return the parser sits on </int>, which readThisXml then steps past.
        int eventType;
        while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(name)) {
                    return;
                } else {
                    throw new XmlPullParserException("Unexpected end tag in <" +
                        name + ">: " + parser.getName());
                }
            } else if (eventType == XmlPullParser.TEXT) {
                // Even whitespace between <int> and </int> counts as text and is rejected.
                throw new XmlPullParserException("Unexpected text in <" +
                        name + ">: " + parser.getName());
            } else if (eventType == XmlPullParser.START_TAG) {
                throw new XmlPullParserException("Unexpected start tag in <" +
                        name + ">: " + parser.getName());
            }
        }
        throw new XmlPullParserException("Unexpected end of document in <" + name + ">");
    }

    /**
     * Reads a <string> element. It concatenates every text event up to </string> and, once that
     * end tag arrives, stores the result in the field matching the name attribute. Unknown names
     * are read and dropped. A child start tag or a foreign end tag throws, and so does reaching
     * the end of the document first.
     */
    private void readString(XmlPullParser parser) throws XmlPullParserException, IOException{
        String name = parser.getAttributeValue(null, "name");
        if(parser.getName().equals("string")){
            // Starting from the empty string means an element with no text, <string
            // name="..."></string>, loads as "" and not null.
            String value ="";
            int eventType;
            while((eventType = parser.next()) != XmlPullParser.END_DOCUMENT){
                if(eventType == XmlPullParser.END_TAG){
                    // The field is assigned only here, so a string cut off by the end of the
                    // document never reaches its field.
                    if(parser.getName().equals("string")){
                        // set value at here
                        if(name.equals("NOTIFICATION_URI"))
                            mNotificationUri = value;
                        else if(name.equals("KEY_BCR_INTENT_ACTION")) {
                            mIntentAction = value;
                        }
                        else if(name.equals("KEY_BCR_INTENT_CATEGORY")) {
                            mIntentCategory = value;
                        }
                        return;
                    } else {
                        throw new XmlPullParserException("Unexpected end tag in <string>: " + parser.getName());
                    }
                } else if(eventType == XmlPullParser.TEXT){
                    value += parser.getText();
                } else if(eventType == XmlPullParser.START_TAG){
                    throw new XmlPullParserException("Unexpected start tag in <string>: " + parser.getName());
                }
            }
            throw new XmlPullParserException("Unexpected end of document in <string>");
        }

    }

    /**
     * Reads an <int-array> into an existing int array chosen by its name attribute:
     * KEY_READABLECODE selects mReadableCode and KEY_BCR_LENGTHn selects row n of mLength. Items
     * are parsed into a scratch array and copied over the target only at </int-array>, so a
     * malformed array leaves the target as it was. Arrays with other names are still checked item
     * by item, but their values are discarded.
     */
    private void readIntArray(XmlPullParser parser) throws XmlPullParserException, IOException{
        String name = parser.getAttributeValue(null, "name");
        int num;
        // A missing or non-numeric num attribute ends the load with XmlPullParserException.
        try{
            num = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e){
            throw new XmlPullParserException("Need num attribute in int-array");
        } catch (NumberFormatException e){
            throw new XmlPullParserException("Not a number in num attribute in int-array");
        }
        int[] target = null;
        if ("KEY_READABLECODE".equals(name)) {
            target = mReadableCode;
        } else if (name != null && name.startsWith("KEY_BCR_LENGTH")) {
            int codeType = 0;
            try {
                // The digits after the prefix give the row, so KEY_BCR_LENGTH12 yields 12. A bare
                // KEY_BCR_LENGTH leaves an empty string, which parseInt rejects.
                codeType = Integer.parseInt(name.substring("KEY_BCR_LENGTH".length()));
            } catch (NumberFormatException e){
                throw new XmlPullParserException("Not a number in codeType");
            }
            // Rows outside 0 to mLength.length - 1 (24 after resetFactory) are refused rather than
            // indexed.
            if (codeType < 0 || codeType >= mLength.length) {
                throw new XmlPullParserException("Invalid codeType in int-array: " + codeType);
            }
            target = mLength[codeType];
        }
        // num may be smaller than the target. With num=2 for a three-column length row, only the
        // first two entries are overwritten and the third keeps its value.
        if (num < 0 || (target != null && num > target.length)) {
            throw new XmlPullParserException("Invalid num attribute in int-array: " + num);
        }
        // With no target the scratch array is empty, but items are still counted against num and
        // parsed.
        int[] val = new int[target != null ? num : 0];
        int i = 0;
        // Moves off the <int-array> start tag; a self-closing array with num=0 lands straight on
        // its end tag.
        parser.next();
        int eventType = parser.getEventType();
        do{
            if(eventType == XmlPullParser.START_TAG){
                if(parser.getName().equals("item")){
                    // i counts completed items and grows at each </item>, so an item beyond num is
                    // rejected before anything is stored.
                    if (i >= num) {
                        throw new XmlPullParserException("Too many items in int-array");
                    }
                    int v;
                    try {
                        v = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e){
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e){
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                    if (i < val.length) {
                        val[i] = v;
                    }
                } else {
                    throw new XmlPullParserException("Expected item tag at: " + parser.getName());
                }
            } else if(eventType == XmlPullParser.END_TAG){
                if(parser.getName().equals("int-array")){

                    if(target != null){
                        // Copies exactly num values. If fewer items appeared, the remaining slots
                        // come from the scratch array as 0, so num=3 with items 5 and 9 stores {5,
                        // 9, 0}.
                        System.arraycopy(val, 0, target, 0, num);
                    }
                    return;
                } else if(parser.getName().equals("item")){
                    i++;
                } else {
                    throw new XmlPullParserException("Expected int-array end tag at: " + parser.getName());
                }
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException("Document ended before int-array end tag");
    }


    /**
     * Returns false without touching any field when the file is absent or unreadable. Otherwise it
     * parses the file through a 16 KiB buffer with readThisXml. XML and I/O errors are logged and
     * turned into false, but fields set before the error keep their new values.
     */
    public boolean loadBCRConfig(String filepath){
        File file = new File(filepath);
        if(!file.exists() || !file.canRead())
            return false;

        boolean res = false;
        try{
            BufferedInputStream bufferedInputStream = new
                    BufferedInputStream(
                            new FileInputStream(file), 16 * 1024
                    );
            try {
                readThisXml(bufferedInputStream);
            } finally {
                bufferedInputStream.close();
            }
            res = true;
        }catch (XmlPullParserException e){
            Log.w(TAG, "getBCRconfig", e);
        }catch (java.io.FileNotFoundException e){
            Log.w(TAG, "getBCRconfig", e);
        }catch (java.io.IOException e){
            Log.w(TAG, "getBCRconfig", e);
        }
        return res;
    }

    /**
     * Writes a byte array in the layout XmlUtils uses for int arrays, but under a byte-array tag:
     * a num attribute holding the length, then one <item value> per byte. A null array becomes an
     * empty <null/> element with no name, which readThisXml passes over. Bytes are written as
     * signed decimals, so 0xF0 appears as -16.
     */
    public final static void writeByteArrayXml(byte[] val, String name, XmlSerializer out)
            throws XmlPullParserException, IOException {
        if(val == null){
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "byte-array");
        // With a null name the element gets no name attribute, and readByteArray then stores its
        // items nowhere.
        if(name != null)
            out.attribute(null, "name", name);

        final int N = val.length;
        out.attribute(null, "num", Integer.toString(N));

        for(int i = 0; i < N; i++){
            out.startTag(null, "item");
            out.attribute(null, "value", Integer.toString(val[i]));
            out.endTag(null, "item");
        }
        out.endTag(null, "byte-array");
    }

    /**
     * Mirrors readIntArray for <byte-array>: PREFIX_BYTE fills mPrefixByte and SUFFIX_BYTE fills
     * mSuffixByte, both in place and only once </byte-array> is reached. num may not exceed the
     * target length, which is MAX_PREFIX_SUFFIX (4) after resetFactory, and surplus items throw.
     */
    private void readByteArray(XmlPullParser parser) throws XmlPullParserException, IOException{
        String name = parser.getAttributeValue(null, "name");
        int num;
        try{
            num = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e){
            throw new XmlPullParserException("Need num attribute in byte-array");
        } catch (NumberFormatException e){
            throw new XmlPullParserException("Not a number in num attribute in byte-array");
        }
        byte[] target = null;
        if ("PREFIX_BYTE".equals(name)) {
            target = mPrefixByte;
        } else if ("SUFFIX_BYTE".equals(name)) {
            target = mSuffixByte;
        }
        if (num < 0 || (target != null && num > target.length)) {
            throw new XmlPullParserException("Invalid num attribute in byte-array: " + num);
        }
        byte[] val = new byte[target != null ? num : 0];
        int i = 0;
        parser.next();
        int eventType = parser.getEventType();
        do{
            if(eventType == XmlPullParser.START_TAG){
                if(parser.getName().equals("item")){
                    if (i >= num) {
                        throw new XmlPullParserException("Too many items in byte-array");
                    }
                    byte v;
                    try {
                        // Any int is accepted and narrowed to its low eight bits, so "-16" and
                        // "240" both load as the byte 0xF0. This narrowing is what lets the signed
                        // output of writeByteArrayXml round-trip.
                        v = (byte)Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e){
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e){
                        throw new XmlPullParserException("Not a number in value attribute in item");
                    }
                    if (i < val.length) {
                        val[i] = v;
                    }
                } else {
                    throw new XmlPullParserException("Expected item tag at: " + parser.getName());
                }
            } else if(eventType == XmlPullParser.END_TAG){
                if(parser.getName().equals("byte-array")){
                    if(target != null){
                        // A suffix written with num=4 as 13, 0, 0, 0 restores {13, 0, 0, 0}; a
                        // smaller num leaves the later bytes untouched.
                        System.arraycopy(val, 0, target, 0, num);
                    }
                    return;
                } else if(parser.getName().equals("item")){
                    i++;
                } else {
                    throw new XmlPullParserException("Expected byte-array end tag at: " + parser.getName());
                }
            }
            eventType = parser.next();
        } while(eventType != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException("Document ended before byte-array end tag");
    }

    /**
     * Every new instance starts from factory values, which also gives the arrays that
     * createFromParcel reads into their expected sizes.
     */
    public BCRConfig(){
        resetFactory();
    }

    /**
     * Rebuilds a config from a Parcel in exactly the order writeToParcel wrote it. Parcel data
     * carries no field names, so adding or moving a field on only one side shifts every later
     * value.
     */
    public static final Parcelable.Creator<BCRConfig> CREATOR = new Parcelable.Creator<BCRConfig>(){

        public BCRConfig createFromParcel(Parcel parcel){
            // The factory reset allocates the arrays first, because Parcel.readByteArray and
            // readIntArray fill an existing array and throw when the written length differs from
            // its length.
            BCRConfig config = new BCRConfig();
            config.mEncodeType = parcel.readInt();
            config.mOutputMode = parcel.readInt();
            config.mIntentMode = parcel.readInt();
            config.mBuzzerVolume = parcel.readInt();
            config.mReadMode = parcel.readInt();
            config.mReadTime = parcel.readInt();
            config.mFlag = parcel.readInt();
            config.mRedundancy = parcel.readInt();
            config.mMargin = parcel.readInt();
            config.mAngle = parcel.readInt();
            parcel.readByteArray(config.mPrefixByte);
            parcel.readByteArray(config.mSuffixByte);
            parcel.readIntArray(config.mReadableCode);
            config.mAllReadable = parcel.readInt();
            // Both sides take the row count from BCRCodeLengthType.CODE_MAX, and each row read
            // here must still have three ints.
            for(int i = 0; i < BCRCodeLengthType.CODE_MAX; i ++)
                parcel.readIntArray(config.mLength[i]);
            config.mGS1Conversion = parcel.readInt();
            // Each call replaces the option object that resetFactory created with the one from the
            // Parcel, which is null if null was written.
            config.mUPCOption = parcel.readParcelable(null);
            config.mEANOption = parcel.readParcelable(null);
            config.mCODE39Option = parcel.readParcelable(null);
            config.mCODABAROption = parcel.readParcelable(null);
            config.mCODE25SOption = parcel.readParcelable(null);
            config.mCODE128Option = parcel.readParcelable(null);
            config.mIATAOption = parcel.readParcelable(null);
            config.mMSIOption = parcel.readParcelable(null);
            config.mUKOption = parcel.readParcelable(null);
            config.mTELEPENOption = parcel.readParcelable(null);
            config.mCODE11Option = parcel.readParcelable(null);
            config.mKOREANPAOption = parcel.readParcelable(null);

            // These fields follow the options in the same order as in writeToParcel.
            config.mTriggerKeyLeft = parcel.readInt();
            config.mTriggerKeyRight = parcel.readInt();
            config.mNotificationMode = parcel.readInt();
            config.mNotificationUri = parcel.readString();
            config.mShowIcon = parcel.readInt();
            config.mIntentAction = parcel.readString();
            config.mIntentCategory = parcel.readString();
            config.mHandleWithUriContent = parcel.readInt();
            return config;
        }

        public BCRConfig[] newArray(int size){
            return new BCRConfig[size];
        }

    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the fields by position. Every write here has a read at the same place in
     * CREATOR.createFromParcel, so the two lists must change together, and the XML names play no
     * part in this path.
     */
    public void writeToParcel(Parcel parcel, int flags){
        parcel.writeInt(mEncodeType);
        parcel.writeInt(mOutputMode);
        parcel.writeInt(mIntentMode);
        parcel.writeInt(mBuzzerVolume);
        parcel.writeInt(mReadMode);
        parcel.writeInt(mReadTime);
        parcel.writeInt(mFlag);
        parcel.writeInt(mRedundancy);
        parcel.writeInt(mMargin);
        parcel.writeInt(mAngle);
        // Arrays are written with their length, which the reading side checks against its own
        // preallocated arrays.
        parcel.writeByteArray(mPrefixByte);
        parcel.writeByteArray(mSuffixByte);
        parcel.writeIntArray(mReadableCode);
        parcel.writeInt(mAllReadable);
        for(int i = 0; i < BCRCodeLengthType.CODE_MAX; i ++)
            parcel.writeIntArray(mLength[i]);
        parcel.writeInt(mGS1Conversion);
        // Each option is written with its class name so that readParcelable can recreate it; a
        // null option is written as null.
        parcel.writeParcelable(mUPCOption, flags);
        parcel.writeParcelable(mEANOption, flags);
        parcel.writeParcelable(mCODE39Option, flags);
        parcel.writeParcelable(mCODABAROption, flags);
        parcel.writeParcelable(mCODE25SOption, flags);
        parcel.writeParcelable(mCODE128Option, flags);
        parcel.writeParcelable(mIATAOption, flags);
        parcel.writeParcelable(mMSIOption, flags);
        parcel.writeParcelable(mUKOption, flags);
        parcel.writeParcelable(mTELEPENOption, flags);
        parcel.writeParcelable(mCODE11Option, flags);
        parcel.writeParcelable(mKOREANPAOption, flags);
        parcel.writeInt(mTriggerKeyLeft);
        parcel.writeInt(mTriggerKeyRight);
        parcel.writeInt(mNotificationMode);
        parcel.writeString(mNotificationUri);
        parcel.writeInt(mShowIcon);
        parcel.writeString(mIntentAction);
        parcel.writeString(mIntentCategory);
        parcel.writeInt(mHandleWithUriContent);
    }

    /**
     * Values for mEncodeType; resetFactory picks BCR_ENCODE_TYPE_UTF8.
     */
    public static class BCREncodeType{
        public static final int BCR_ENCODE_TYPE_UTF8 = 0;
        public static final int BCR_ENCODE_TYPE_GB2312 = 1;
        public static final int BCR_ENCODE_TYPE_AUTO = 2;
    }

    /**
     * Values for mOutputMode; the factory default is BCR_OUTPUT_MODE_KEYCODE (1).
     */
    public static class BCROutputMode{
        public static final int BCR_OUTPUT_MODE_BUFFER = 0;
        public static final int BCR_OUTPUT_MODE_KEYCODE = 1;
        public static final int BCR_OUTPUT_MODE_CLIPBOARD = 2;
        public static final int BCR_OUTPUT_MODE_INTENT = 3;
    }

    /**
     * Values for mIntentMode; resetFactory picks INTENT_BROADCAST.
     */
    public static class BCRIntentMode {
        public static final int INTENT_START_ACTIVITY = 0;
        public static final int INTENT_START_SERVICE = 1;
        public static final int INTENT_BROADCAST = 2;
    }

    /**
     * Values for mBuzzerVolume from mute (0) to high (3), which is the factory level.
     */
    public static class BCRBuzzerVolume {
        public static final int BCR_BUZZER_MUTE = 0;
        public static final int BCR_BUZZER_VOLUME_LOW = 1;
        public static final int BCR_BUZZER_VOLUME_MIDDLE = 2;
        public static final int BCR_BUZZER_VOLUME_HIGH = 3;
    }

    /**
     * Values for mAngle; NORMAL is the factory setting.
     */
    public static class BCRAngle {
        public static final int NORMAL = 0;
        public static final int NARROW = 1;
    }

    /**
     * Values for mReadMode; resetFactory picks single.
     */
    public static class BCRReadMode{
        public static final int BCR_READMODE_SINGLE = 0;
        public static final int BCR_READMODE_MULTIPLE = 1;
    }

    /**
     * Values for mReadTime: steps 0 to 9 plus BCR_READ_TIME_INDEFINITE (10); resetFactory picks 2.
     */
    public static class BCRReadTime{
        public static final int BCR_READ_TIME_0 = 0;
        public static final int BCR_READ_TIME_1 = 1;
        public static final int BCR_READ_TIME_2 = 2;
        public static final int BCR_READ_TIME_3 = 3;
        public static final int BCR_READ_TIME_4 = 4;
        public static final int BCR_READ_TIME_5 = 5;
        public static final int BCR_READ_TIME_6 = 6;
        public static final int BCR_READ_TIME_7 = 7;
        public static final int BCR_READ_TIME_8 = 8;
        public static final int BCR_READ_TIME_9 = 9;
        public static final int BCR_READ_TIME_INDEFINITE = 10;
    }

    /**
     * Values for mFlag; resetFactory picks BCR_BARCODE_POSITIVE.
     */
    public static class BCRFlag{
        public static final int BCR_BARCODE_POSITIVE = 0;
        public static final int BCR_BARCODE_NEGATIVE = 1;
        public static final int BCR_BARCODE_BOTH = 2;
    }

    /**
     * Values for mRedundancy from 0 to 8; the factory value is 1.
     */
    public static class BCRRedundancy{
        public static final int BCR_REDUNDANCY_0 = 0;
        public static final int BCR_REDUNDANCY_1 = 1;
        public static final int BCR_REDUNDANCY_2 = 2;
        public static final int BCR_REDUNDANCY_3 = 3;
        public static final int BCR_REDUNDANCY_4 = 4;
        public static final int BCR_REDUNDANCY_5 = 5;
        public static final int BCR_REDUNDANCY_6 = 6;
        public static final int BCR_REDUNDANCY_7 = 7;
        public static final int BCR_REDUNDANCY_8 = 8;

    }

    /**
     * Values for mMargin: NO is 0, the nOF7 steps run from 1 to 6, and NORMAL, the factory value,
     * is 7.
     */
    public static class BCRMargin{
        public static final int BCR_MARGIN_CHECK_NO = 0;
        public static final int BCR_MARGIN_CHECK_1OF7 = 1;
        public static final int BCR_MARGIN_CHECK_2OF7 = 2;
        public static final int BCR_MARGIN_CHECK_3OF7 = 3;
        public static final int BCR_MARGIN_CHECK_4OF7 = 4;
        public static final int BCR_MARGIN_CHECK_5OF7 = 5;
        public static final int BCR_MARGIN_CHECK_6OF7 = 6;
        public static final int BCR_MARGIN_CHECK_NORMAL = 7;
    }

    /**
     * Code type identifiers, and the non-negative ones double as indices into mReadableCode. The
     * highest, CODE_MAXI_CODE (0x30 = 48), is why CODETYPE_MAX is 49. CODE_UNKNOWN and the UPC-E
     * constants are negative, so they have no slot there.
     */
    public static class BCRCodeType{
        public static final int CODE_UNKNOWN = -1;

        public static final int CODE_UPC_A = 0x00;
        public static final int CODE_UPC_A_2 = 0x01;
        public static final int CODE_UPC_A_5 = 0x02;
        public static final int CODE_UPC_E_5 = -2;
        public static final int CODE_UPC_E_2 = -3;
        public static final int CODE_UPC_E = -4;

        public static final int CODE_EAN = 0x03;
        public static final int CODE_EAN_2 = 0x04;
        public static final int CODE_EAN_5 = 0x05;

        public static final int CODE_CODE39 = 0x06;

        public static final int CODE_Tri_Optic = 0x07;

        public static final int CODE_CODABAR = 0x08;

        public static final int CODE_INDUSTRIAL_2OF5 = 0x09;
        public static final int CODE_INTERLEAVED_2OF5 = 0x0A;

        public static final int CODE_SCODE = 0x0B;
        public static final int CODE_MATRIX_2OF5 = 0x0C;
        public static final int CODE_CHINESE_POST_MAT = 0x0D;
        public static final int CODE_KOREAN_POSTAL_AU = 0x0E;
        public static final int CODE_INTELLIGENT_MAIL = 0x0F;
        public static final int CODE_POSTNET = 0x10;

        public static final int CODE_IATA = 0x11;

        public static final int CODE_MSI_PLESSEY = 0X12;
        public static final int CODE_TELEPEN = 0X13;
        public static final int CODE_UK_PLESSEY = 0X14;
        public static final int CODE_CODE128 = 0X15;
        public static final int CODE_CODE93 = 0X16;
        public static final int CODE_CODE11 = 0X17;

        public static final int CODE_GS1_DATABAR = 0x18;
        public static final int CODE_GS1_DATABAR_LIMITED = 0x19;
        public static final int CODE_GS1_DATABAR_EXPANDED = 0x1A;

        public static final int CODE_EAN13 = 0x1B;
        public static final int CODE_EAN13_2 = 0x1C;
        public static final int CODE_EAN13_5 = 0x1D;
        public static final int CODE_EAN8 = 0x1E;
        public static final int CODE_EAN8_2 = 0x1F;
        public static final int CODE_EAN8_5 = 0x20;

        public static final int CODE_GS1_128 = 0x21;
        public static final int CODE_JPN = 0x22;

        public static final int CODE_GS1_CC_A_B_C = 0x23;
        public static final int CODE_UPCA_CC_A_B = 0x25;
        public static final int CODE_EAN13_CC_A_B = 0x24;

        public static final int CODE_CODABLOCK_F = 0x26;
        public static final int CODE_PDF417 = 0x27;
        public static final int CODE_MICRO_PDF417 = 0x28;
        public static final int CODE_DATAMATRIX_ECC000_140 = 0x29;
        public static final int CODE_DATAMATRIX_ECC200 = 0X2A;
        public static final int CODE_AZTEC = 0X2B;
        public static final int CODE_AZTEC_RUNES = 0X2C;
        public static final int CODE_HAN_XIN = 0X2D;
        public static final int CODE_QR_CODE = 0X2E;
        public static final int CODE_MICRO_QR_CODE = 0X2F;
        public static final int CODE_MAXI_CODE = 0X30;

        /**
         * 41 equals 0x29, so the non-negative constants below it run from CODE_UPC_A to
         * CODE_MICRO_PDF417.
         */
        public static final int CODETYPE_COUNT_1D = 41;
        public static final int CODETYPE_MAX = 49;

    }

    /**
     * Row indices of mLength and the number suffixes of the KEY_BCR_LENGTH names in the XML;
     * CODE_MAX (25) is the row count that resetFactory, writeThisXml and the Parcel code all use.
     * These numbers differ from BCRCodeType: code 128 is 6 here but 0x15 there.
     */
    public static class BCRCodeLengthType{
        public static final int CODE_RESET_SETTING = 0;
        public static final int CODE_CODE39 = 1;
        public static final int CODE_CODABAR = 2;
        public static final int CODE_INDUSTRIAL_2OF5 = 3;
        public static final int CODE_INTERLEAVED_2OF5 = 4;

        public static final int CODE_CODE93 = 5;
        public static final int CODE_CODE128 = 6;
        public static final int CODE_MSI_PLESSEY = 7;
        public static final int CODE_IATA = 8;
        public static final int CODE_PDF417 = 9;
        public static final int CODE_QR_CODE = 10;
        public static final int CODE_DATAMATRIX = 11;
        public static final int CODE_MAXI_CODE = 12;
        public static final int CODE_AZTEC = 13;
        public static final int CODE_MICRO_PDF417 = 14;

        public static final int CODE_GS1_DATABAR = 15;
        public static final int CODE_COMPOSITE = 16;
        public static final int CODE_EAN_128 = 17;
        public static final int CODE_SCODE = 18;
        public static final int CODE_UK_PLESSEY = 19;
        public static final int CODE_MATRIX_2OF5_AND_CHINESE_POST_MAT = 20;
        public static final int CODE_TELEPEN = 21;
        public static final int CODE_CODABLOCK_F = 22;
        public static final int CODE_CODE11 = 23;
        public static final int CODE_CHINESE_SENSIBLE = 24;

        public static final int CODE_MAX = 25;
    }

    /**
     * Column indices within each mLength row; the three columns match the literal 3 in
     * resetFactory.
     */
    public static class BCRCodeLengthMode{
        public static final int FIX_LENGTH = 0;
        public static final int MINI_LENGTH = 1;
        public static final int MAX_LENGTH = 2;
    }

    /**
     * resetFactory compares BCRManager.getDefault().BCRGetModuleType() against these values. It
     * enables extra code types only for BCR_MODULE_TYPE_MDI and shows the icon for anything except
     * BCR_MODULE_TYPE_UNKNOWN.
     */
    public static class BCRModuleType{
        public static final int BCR_MODULE_TYPE_UNKNOWN = 0;
        public static final int BCR_MODULE_TYPE_MDL = 1;
        public static final int BCR_MODULE_TYPE_MDI = 2;
    }
}
