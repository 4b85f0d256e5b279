/*
 * Carries the Code 128 conversion and concatenation settings two ways. Through a Parcel they
 * travel as two ints. Through XML they are written as two named int elements inside
 * KEY_BCR_CODE128OPTION, which readXml reads back child by child through readInt, matching each
 * element to a field by its name attribute. The Parcel order and the XML name strings are the only
 * link between writer and reader, so both must track the fields.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Two integer CODE128 settings sent through Parcel and saved as XML under KEY_BCR_CODE128OPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class CODE128_Option implements Parcelable {
	public int CODE128_Conversion;
	public int CODE128_Concatenation;

	public static final Parcelable.Creator<CODE128_Option> CREATOR = new Parcelable.Creator<CODE128_Option>() {
		@Override
		public CODE128_Option createFromParcel(Parcel in) {
			return new CODE128_Option(in);
		}

		@Override
		public CODE128_Option[] newArray(int size) {
			return new CODE128_Option[size];
		}
	};

	/**
	 * Both off by default: index 0 picks "OA" from CMD_CODE128_CONVERSION and "OC" from
	 * CMD_CODE128_CONCATENATION.
	 */
	public CODE128_Option() {
		this.CODE128_Conversion = 0;
		this.CODE128_Concatenation = 0;
	}

	/**
	 * All values come from the parcel; the defaults above are not applied.
	 */
	public CODE128_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		CODE128_Conversion = in.readInt();
		CODE128_Concatenation = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Read back by position in readFromParcel; reordering only one of the two methods swaps
		// conversion and concatenation.
		dest.writeInt(CODE128_Conversion);
		dest.writeInt(CODE128_Concatenation);
	}

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" CODE128_Conversion: ").append(CODE128_Conversion);
		sbuf.append(" CODE128_Concatenation: ").append(CODE128_Concatenation);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_CODE128OPTION");
		// Each call writes an element that readInt matches by its name attribute, so these strings
		// must equal the names compared there.
		XmlUtils.writeValueXml(CODE128_Conversion,"CODE128_Conversion",serializer);
		XmlUtils.writeValueXml(CODE128_Concatenation,"CODE128_Concatenation",serializer);
        serializer.endTag(null, "KEY_BCR_CODE128OPTION");
    }

    /**
     * The parser must be past the KEY_BCR_CODE128OPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        // Begins with the current event. While still on the KEY_BCR_CODE128OPTION start tag,
        // readInt would treat it as a child and throw at the next text or child. Text between
        // children is ignored here.
        int type = parser.getEventType();
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // Returns positioned on the child's end tag; the next() below steps past it.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_CODE128OPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_CODE128OPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_CODE128OPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("CODE128_Conversion")) {
                CODE128_Conversion = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE128_Concatenation")) {
                CODE128_Concatenation = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // An int with any other name ends the read with an exception, so an extra field in
                // stored XML blocks loading.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // Only the child's own end tag may follow; text or another start tag throws, including for
        // non-int children.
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
