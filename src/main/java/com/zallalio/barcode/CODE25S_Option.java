/*
 * Carries three S-Code and 2 of 5 option values two ways. Through a Parcel they travel as ints in
 * field order. Through XML, writeXml emits a named int element per field inside
 * KEY_BCR_CODE25SOPTION, and readXml passes each child to readInt to set the field whose name
 * matches. The field names, Parcel order and XML name strings must stay aligned in all of them.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Three integer CODE25S settings sent through Parcel and saved as XML under KEY_BCR_CODE25SOPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class CODE25S_Option implements Parcelable {
	public int CODE25S_CD_Transmission;
	public int CODE25S_CD_Check;
	public int CODE25S_Space_Check;

	public static final Parcelable.Creator<CODE25S_Option> CREATOR = new Parcelable.Creator<CODE25S_Option>() {
		@Override
		public CODE25S_Option createFromParcel(Parcel in) {
			return new CODE25S_Option(in);
		}

		@Override
		public CODE25S_Option[] newArray(int size) {
			return new CODE25S_Option[size];
		}
	};

	/**
	 * Defaults: check digit transmitted ("GB", index 1 of CMD_CODE25S_CD_TRANS), check digit not
	 * checked ("G0"), space check off ("GC").
	 */
	public CODE25S_Option() {
		this.CODE25S_CD_Transmission = 1;
		this.CODE25S_CD_Check = 0;
		this.CODE25S_Space_Check = 0;
	}

	/**
	 * Every field is taken from the parcel; no defaults apply.
	 */
	public CODE25S_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		CODE25S_CD_Transmission = in.readInt();
		CODE25S_CD_Check = in.readInt();
		CODE25S_Space_Check = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Three ints read back by position: readFromParcel must use this exact order, or the
		// transmission, check and space-check values shift into each other.
		dest.writeInt(CODE25S_CD_Transmission);
		dest.writeInt(CODE25S_CD_Check);
		dest.writeInt(CODE25S_Space_Check);
	}

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		// For the defaults this gives " CODE25S_CD_Transmission: 1 CODE25S_CD_Check: 0
		// CODE25S_Space_Check: 0" plus a newline.
		sbuf.append(" CODE25S_CD_Transmission: ").append(CODE25S_CD_Transmission);
		sbuf.append(" CODE25S_CD_Check: ").append(CODE25S_CD_Check);
		sbuf.append(" CODE25S_Space_Check: ").append(CODE25S_Space_Check);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_CODE25SOPTION");
		// readInt recognises exactly these three name strings; a renamed field must be renamed in
		// both places.
		XmlUtils.writeValueXml(CODE25S_CD_Transmission,"CODE25S_CD_Transmission",serializer);
		XmlUtils.writeValueXml(CODE25S_CD_Check,"CODE25S_CD_Check",serializer);
		XmlUtils.writeValueXml(CODE25S_Space_Check,"CODE25S_Space_Check",serializer);
        serializer.endTag(null, "KEY_BCR_CODE25SOPTION");
    }

    /**
     * The parser must be past the KEY_BCR_CODE25SOPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        // Reads from the current event without first calling next(). If the parser is still on the
        // KEY_BCR_CODE25SOPTION start tag, readInt takes it as a child and throws at the next text
        // or child. Text and other non-tag events between children are skipped.
        int type = parser.getEventType();
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // Consumes up to the child's end tag, which the next() below then leaves.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_CODE25SOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_CODE25SOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_CODE25SOPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("CODE25S_CD_Transmission")) {
                // A value attribute that is missing or not a decimal int throws
                // NumberFormatException here.
                CODE25S_CD_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE25S_CD_Check")) {
                CODE25S_CD_Check = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE25S_Space_Check")) {
                CODE25S_Space_Check = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // Any other name throws, so stored XML with a field unknown to this class cannot
                // be read.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // After the start tag only its own end tag is allowed: text, a nested start tag or another
        // end tag throws, and running out of document throws below.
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
