/*
 * Holds a single int setting, TELEPEN_Conversion, which defaults to 0. The class writes it to an
 * Android Parcel or XML and reads it back. In XML it is a KEY_BCR_TELEPENOPTION element with one
 * int entry. readXml reads that entry via readInt until the wrapper closes, and leaves the field
 * unchanged if the entry is absent.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TELEPEN_Option implements Parcelable {

	public int TELEPEN_Conversion;

	/**
	 * Required by Parcelable. Unparcelling goes through the Parcel constructor, which reads the
	 * single int.
	 */
	public static final Parcelable.Creator<TELEPEN_Option> CREATOR = new Parcelable.Creator<TELEPEN_Option>() {
		@Override
		public TELEPEN_Option createFromParcel(Parcel in) {
			return new TELEPEN_Option(in);
		}

		@Override
		public TELEPEN_Option[] newArray(int size) {
			return new TELEPEN_Option[size];
		}
	};

	/**
	 * 0 is kept when an XML wrapper arrives with no TELEPEN_Conversion entry.
	 */
	public TELEPEN_Option() {
		this.TELEPEN_Conversion = 0;
	}

	public TELEPEN_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads exactly one int, matching the one writeToParcel writes. Adding a field means changing
	 * both methods in the same position.
	 */
	private void readFromParcel(Parcel in) {
		TELEPEN_Conversion = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(TELEPEN_Conversion);
	}

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" TELEPEN_Conversion: ").append(TELEPEN_Conversion);
		sbuf.append('\n');
		return sbuf.toString();
	}

	/**
	 * The value goes through XmlUtils.writeValueXml under the name TELEPEN_Conversion, which is
	 * the only name readInt accepts.
	 */
	public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_TELEPENOPTION");
		XmlUtils.writeValueXml(TELEPEN_Conversion,"TELEPEN_Conversion",serializer);
        serializer.endTag(null, "KEY_BCR_TELEPENOPTION");
    }

    /**
     * The parser must already be past the KEY_BCR_TELEPENOPTION start tag; otherwise readInt takes
     * the wrapper as its element and throws on the child. An empty wrapper returns at once and
     * keeps the current value.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {

        // Starts with the parser's current event, not the next one
        int type = parser.getEventType();

        do {
            switch (type){
                case XmlPullParser.START_TAG: 
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_TELEPENOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_TELEPENOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_TELEPENOPTION end tag");
        
    }

    /**
     * Non-int tags are not read but are still walked to their end tag, provided they contain
     * nothing.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{

        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("TELEPEN_Conversion")) {
                // A value of "7" stores 7. A missing or non-numeric value makes parseInt throw
                // NumberFormatException.
                TELEPEN_Conversion   =  Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // next() skips the int's own end tag only when the names match. A mismatched end tag, text
        // or a nested tag each throw.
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
        // Thrown when the document stops before the current child closes.
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
}
