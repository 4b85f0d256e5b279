/*
 * Holds the two IATA check-digit settings, whether the check digit is checked and whether it is
 * transmitted, as two ints passed through a Parcel or saved as named int elements inside a
 * KEY_BCR_IATAOPTION XML element. writeToParcel and readFromParcel must keep one order; writeXml
 * and readInt must keep one set of names. readXml walks the element's children and readInt sets
 * one field per int child.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Two integer IATA settings sent through Parcel and saved as XML under KEY_BCR_IATAOPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class IATA_Option implements Parcelable {
	/**
	 * Check setting; IATA_CD_Transmission below decides whether the check digit is passed on.
	 */
	public int IATA_CD_Check;
	public int IATA_CD_Transmission;

	/**
	 * The static CREATOR that Parcelable needs; it rebuilds an instance from the two ints in
	 * writeToParcel's order.
	 */
	public static final Parcelable.Creator<IATA_Option> CREATOR = new Parcelable.Creator<IATA_Option>() {
		@Override
		public IATA_Option createFromParcel(Parcel in) {
			return new IATA_Option(in);
		}

		@Override
		public IATA_Option[] newArray(int size) {
			return new IATA_Option[size];
		}
	};

	/**
	 * By default the check is off (0) and transmission is on (1).
	 */
	public IATA_Option() {
		this.IATA_CD_Check = 0;
		this.IATA_CD_Transmission = 1;
	}

	/**
	 * Both fields come from the parcel; the defaults do not apply here.
	 */
	public IATA_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		IATA_CD_Check = in.readInt();
		IATA_CD_Transmission = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Check first, then transmission; readFromParcel reads by position, so both sides must
		// keep this order.
		dest.writeInt(IATA_CD_Check);
		dest.writeInt(IATA_CD_Transmission);
	}

	@Override
	public String toString() {
		// For the defaults this gives " IATA_CD_Check: 0 IATA_CD_Transmission: 1" followed by a
		// newline.
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" IATA_CD_Check: ").append(IATA_CD_Check);
		sbuf.append(" IATA_CD_Transmission: ").append(IATA_CD_Transmission);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_IATAOPTION");
		// Each int is written as an int element with name and value attributes, which readInt
		// reads back.
		XmlUtils.writeValueXml(IATA_CD_Check,"IATA_CD_Check",serializer);
		XmlUtils.writeValueXml(IATA_CD_Transmission,"IATA_CD_Transmission",serializer);
        serializer.endTag(null, "KEY_BCR_IATAOPTION");
    }

    /**
     * The parser must be past the KEY_BCR_IATAOPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        int type = parser.getEventType();
        // Begins at the current event so a child the parser already sits on is not skipped; text
        // between children is ignored.
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // readInt stops on the child's end tag, and next() below moves past it.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_IATAOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_IATAOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_IATAOPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        // Tags other than int set nothing but must still close with nothing inside them.
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("IATA_CD_Check")) {
                // Integer.parseInt throws NumberFormatException if the value attribute is not a
                // decimal int.
                IATA_CD_Check = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("IATA_CD_Transmission")) {
                IATA_CD_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // An int name other than the two fields stops the read with this exception.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // Advances to the child's end tag; a nested tag, text or a different end tag throws.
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
