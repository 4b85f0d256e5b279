/*
 * Moves four Codabar option values two ways. Through a Parcel they travel as four ints in field
 * order, and CREATOR rebuilds an instance with the Parcel constructor. Through XML, writeXml emits
 * one named int element per field, and readXml walks the children while readInt matches each
 * element back to its field by name. The field names, the Parcel order and the XML name strings
 * must stay in step across these methods.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Four integer CODABAR settings sent through Parcel and saved as XML under KEY_BCR_CODABAROPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class CODABAR_Option implements Parcelable {
	public int CODABAR_ABCCX_Conversion;
	public int CODABAR_CD_Check;
	public int CODABAR_CD_Transmission;
	public int CODABAR_STSP_Transmission;

	public static final Parcelable.Creator<CODABAR_Option> CREATOR = new Parcelable.Creator<CODABAR_Option>() {
		@Override
		public CODABAR_Option createFromParcel(Parcel in) {
			return new CODABAR_Option(in);
		}

		@Override
		public CODABAR_Option[] newArray(int size) {
			return new CODABAR_Option[size];
		}
	};

	/**
	 * Defaults: ABC/CX conversion off, check digit not checked, check digit transmitted (index 1
	 * of CMD_CODABAR_CD_TRANS, "H9"), start/stop characters not transmitted.
	 */
	public CODABAR_Option() {
		this.CODABAR_ABCCX_Conversion = 0;
		this.CODABAR_CD_Check = 0;
		this.CODABAR_CD_Transmission = 1;
		this.CODABAR_STSP_Transmission = 0;
	}

	/**
	 * Applies no defaults; every field comes from the parcel, in the order writeToParcel used.
	 */
	public CODABAR_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		CODABAR_ABCCX_Conversion = in.readInt();
		CODABAR_CD_Check = in.readInt();
		CODABAR_CD_Transmission = in.readInt();
		CODABAR_STSP_Transmission = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format: a field added or moved here must go in the same place
		// in readFromParcel, or each later field reads its neighbour's value.
		dest.writeInt(CODABAR_ABCCX_Conversion);
		dest.writeInt(CODABAR_CD_Check);
		dest.writeInt(CODABAR_CD_Transmission);
		dest.writeInt(CODABAR_STSP_Transmission);
	}

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		// For the defaults this yields " CODABAR_ABCCX_Conversion: 0 CODABAR_CD_Check: 0
		// CODABAR_CD_Transmission: 1 CODABAR_STSP_Transmission: 0" and a newline.
		sbuf.append(" CODABAR_ABCCX_Conversion: ").append(CODABAR_ABCCX_Conversion);
		sbuf.append(" CODABAR_CD_Check: ").append(CODABAR_CD_Check);
		sbuf.append(" CODABAR_CD_Transmission: ").append(CODABAR_CD_Transmission);
		sbuf.append(" CODABAR_STSP_Transmission: ").append(CODABAR_STSP_Transmission);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_CODABAROPTION");
		// readInt reads each value back from an int element's name and value attributes, so these
		// name strings must equal the ones it compares.
		XmlUtils.writeValueXml(CODABAR_ABCCX_Conversion,"CODABAR_ABCCX_Conversion",serializer);
		XmlUtils.writeValueXml(CODABAR_CD_Check,"CODABAR_CD_Check",serializer);
		XmlUtils.writeValueXml(CODABAR_CD_Transmission,"CODABAR_CD_Transmission",serializer);
		XmlUtils.writeValueXml(CODABAR_STSP_Transmission,"CODABAR_STSP_Transmission",serializer);
        serializer.endTag(null, "KEY_BCR_CODABAROPTION");
    }

    /**
     * The parser must be past the KEY_BCR_CODABAROPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        // Starts on the current event without advancing. If the parser is still on the
        // KEY_BCR_CODABAROPTION start tag, readInt takes it as a child and throws at the next text
        // or child. Text and other events between children fall through the switch.
        int type = parser.getEventType();
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // Returns after the child's end tag, so the next() below moves on to the event
                    // after that child.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_CODABAROPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_CODABAROPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_CODABAROPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("CODABAR_ABCCX_Conversion")) {
                // A missing or non-numeric value attribute makes Integer.parseInt throw
                // NumberFormatException, not XmlPullParserException.
                CODABAR_ABCCX_Conversion = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODABAR_CD_Check")) {
                CODABAR_CD_Check = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODABAR_CD_Transmission")) {
                CODABAR_CD_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODABAR_STSP_Transmission")) {
                CODABAR_STSP_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // Any int name not listed above stops the whole read, so XML carrying an extra
                // field fails to load.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // The child must close at once: text, a nested start tag or another element's end tag
        // throws. A child not named int sets nothing and is skipped only if it is empty too.
        while((event = parser.next()) != XmlPullParser.END_DOCUMENT){
            if(event == XmlPullParser.END_TAG) {
                if(parser.getName().equals(tagName)){
                    return;
                }
                throw new XmlPullParserException("Unexpected end tag in <" + tagName + ">: "+ parser.getName());
            }
            if (event == XmlPullParser.TEXT){
                throw new XmlPullParserException("Unexpected text in <" + tagName+ ">: " + parser.getName());
            }
            if (event == XmlPullParser.START_TAG){
                throw new XmlPullParserException("Unexpected start tag in <" + tagName+ ">: " + parser.getName());
            }
        }
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
}
