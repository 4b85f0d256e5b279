/*
 * Holds the two EAN check-digit transmission settings, one for EAN-8 and one for EAN-13, and
 * carries them as two ints through a Parcel or as two named int elements inside a
 * KEY_BCR_EANOPTION XML element. The parcel methods depend on a shared field order and the XML
 * methods on shared names. readXml runs through the element's children and gives each one to
 * readInt, which sets the named field and stops on the child's end tag.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Two integer EAN settings sent through Parcel and saved as XML under KEY_BCR_EANOPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class EAN_Option implements Parcelable {
	/**
	 * EAN-8 setting; EAN13_CD_transmission below is the same setting for EAN-13.
	 */
	public int EAN8_CD_transmission;
	public int EAN13_CD_transmission;

	/**
	 * Parcelable needs this static CREATOR; it rebuilds an instance from the two ints in
	 * writeToParcel's order.
	 */
	public static final Parcelable.Creator<EAN_Option> CREATOR = new Parcelable.Creator<EAN_Option>() {
		@Override
		public EAN_Option createFromParcel(Parcel in) {
			return new EAN_Option(in);
		}

		@Override
		public EAN_Option[] newArray(int size) {
			return new EAN_Option[size];
		}
	};

	/**
	 * Both settings default to 1 when nothing has been read.
	 */
	public EAN_Option() {
		this.EAN8_CD_transmission = 1;
		this.EAN13_CD_transmission = 1;
	}

	/**
	 * Both fields come from the parcel, so the constructor defaults do not apply here.
	 */
	public EAN_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		EAN8_CD_transmission = in.readInt();
		EAN13_CD_transmission = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// EAN-8 first, then EAN-13; readFromParcel reads by position, so this order must not
		// change on only one side.
		dest.writeInt(EAN8_CD_transmission);
		dest.writeInt(EAN13_CD_transmission);
	}

	@Override
	public String toString() {
		// Produces " EAN8_CD_transmission: 1 EAN13_CD_transmission: 1" and a newline for the
		// defaults.
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" EAN8_CD_transmission: ").append(EAN8_CD_transmission);
		sbuf.append(" EAN13_CD_transmission: ").append(EAN13_CD_transmission);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_EANOPTION");
		// Each int becomes an int element with name and value attributes, the form that readInt
		// expects.
		XmlUtils.writeValueXml(EAN8_CD_transmission,"EAN8_CD_transmission",serializer);
		XmlUtils.writeValueXml(EAN13_CD_transmission,"EAN13_CD_transmission",serializer);
        serializer.endTag(null, "KEY_BCR_EANOPTION");
    }

    /**
     * The parser must be past the KEY_BCR_EANOPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        int type = parser.getEventType();
        // Begins at the current event, so a child the parser is already on is read; text events
        // between children are ignored.
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // readInt leaves the parser on the child's end tag, which the next() below
                    // steps past.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_EANOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_EANOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_EANOPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        // Other element names set nothing but must still be empty up to their end tag.
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("EAN8_CD_transmission")) {
                // A value attribute that is not a decimal int makes Integer.parseInt throw
                // NumberFormatException.
                EAN8_CD_transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("EAN13_CD_transmission")) {
                EAN13_CD_transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // Any int name other than the two fields ends the read with this exception.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // Reads on to the child's own end tag; nested tags, text or a different end tag throw.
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
