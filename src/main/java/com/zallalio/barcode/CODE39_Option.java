/*
 * Holds five CODE39 reader settings and moves them two ways: as a flat run of ints through a
 * Parcel for Binder calls, and as named int elements inside one KEY_BCR_CODE39OPTION element of an
 * XML settings document. writeToParcel and readFromParcel share one field order, and writeXml and
 * readInt share one set of names, so a field added on one side must be added on the other. readXml
 * walks the children of the element and hands each start tag to readInt, which sets the matching
 * field and consumes everything up to that child's end tag.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Five integer CODE39 settings sent through Parcel and saved as XML under KEY_BCR_CODE39OPTION.
 * Each field indexes its own command table in BCRConstants, so it holds 0 or 1.
 */
public class CODE39_Option implements Parcelable {
	/**
	 * With the four fields below, one value per CODE39 setting; the no-arg constructor turns on
	 * only CODE39_CD_Transmission.
	 */
	public int CODE39_Full_ASCII_Conversion;
	public int CODE39_CD_Check;
	public int CODE39_CD_Transmission;
	public int CODE39_STSP_Transmission;
	public int CODE39_Concatenation;

	/**
	 * Parcelable needs this static field named CREATOR; Parcel and the Binder stub use it to
	 * rebuild an instance from the ints that writeToParcel wrote.
	 */
	public static final Parcelable.Creator<CODE39_Option> CREATOR = new Parcelable.Creator<CODE39_Option>() {
		@Override
		public CODE39_Option createFromParcel(Parcel in) {
			return new CODE39_Option(in);
		}

		@Override
		public CODE39_Option[] newArray(int size) {
			return new CODE39_Option[size];
		}
	};

	/**
	 * Defaults used when nothing has been read: CODE39_CD_Transmission is 1 and the other four are
	 * 0.
	 */
	public CODE39_Option() {
		this.CODE39_Full_ASCII_Conversion = 0;
		this.CODE39_CD_Check = 0;
		this.CODE39_CD_Transmission = 1;
		this.CODE39_STSP_Transmission = 0;
		this.CODE39_Concatenation = 0;
	}

	/**
	 * Every field comes from the parcel, so the defaults above do not apply to objects built here.
	 */
	public CODE39_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * Reads follow the write order in writeToParcel.
	 */
	private void readFromParcel(Parcel in) {
		CODE39_Full_ASCII_Conversion = in.readInt();
		CODE39_CD_Check = in.readInt();
		CODE39_CD_Transmission = in.readInt();
		CODE39_STSP_Transmission = in.readInt();
		CODE39_Concatenation = in.readInt();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Five ints in a fixed order; readFromParcel takes them back by position, not by name, so
		// swapping two lines here but not there would swap two settings.
		dest.writeInt(CODE39_Full_ASCII_Conversion);
		dest.writeInt(CODE39_CD_Check);
		dest.writeInt(CODE39_CD_Transmission);
		dest.writeInt(CODE39_STSP_Transmission);
		dest.writeInt(CODE39_Concatenation);
	}

	@Override
	public String toString() {
		// Each entry starts with a space and the text ends with a newline, e.g. "
		// CODE39_Full_ASCII_Conversion: 0 CODE39_CD_Check: 0 CODE39_CD_Transmission: 1 ..." for
		// the defaults.
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" CODE39_Full_ASCII_Conversion: ").append(CODE39_Full_ASCII_Conversion);
		sbuf.append(" CODE39_CD_Check: ").append(CODE39_CD_Check);
		sbuf.append(" CODE39_CD_Transmission: ").append(CODE39_CD_Transmission);
		sbuf.append(" CODE39_STSP_Transmission: ").append(CODE39_STSP_Transmission);
		sbuf.append(" CODE39_Concatenation: ").append(CODE39_Concatenation);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_CODE39OPTION");
		// XmlUtils.writeValueXml boxes each int and writes it as an int element with name and
		// value attributes, the shape that readInt parses back.
		XmlUtils.writeValueXml(CODE39_Full_ASCII_Conversion,"CODE39_Full_ASCII_Conversion",serializer);
		XmlUtils.writeValueXml(CODE39_CD_Check,"CODE39_CD_Check",serializer);
		XmlUtils.writeValueXml(CODE39_CD_Transmission,"CODE39_CD_Transmission",serializer);
		XmlUtils.writeValueXml(CODE39_STSP_Transmission,"CODE39_STSP_Transmission",serializer);
		XmlUtils.writeValueXml(CODE39_Concatenation,"CODE39_Concatenation",serializer);
        serializer.endTag(null, "KEY_BCR_CODE39OPTION");
    }

    /**
     * The parser must be past the KEY_BCR_CODE39OPTION start tag. The method returns on its end tag;
     * any other end tag or the end of the document throws.
     */
    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {
        int type = parser.getEventType();
        // Starts from the current event instead of calling next first, so a child start tag the
        // parser already sits on is not skipped; text between children falls through the switch
        // and is ignored.
        do {
            switch (type){
                case XmlPullParser.START_TAG:
                    // readInt returns with the parser on the child's end tag, so the next() below
                    // moves past that child.
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_CODE39OPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_CODE39OPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_CODE39OPTION end tag");
    }

    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{
        String tagName = parser.getName();
        // Only int elements set a field; any other start tag is skipped, but it must still be
        // empty up to its own end tag.
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("CODE39_Full_ASCII_Conversion")) {
                // Integer.parseInt throws NumberFormatException when the value attribute is not a
                // decimal int, e.g. "true".
                CODE39_Full_ASCII_Conversion = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE39_CD_Check")) {
                CODE39_CD_Check = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE39_CD_Transmission")) {
                CODE39_CD_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE39_STSP_Transmission")) {
                CODE39_STSP_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("CODE39_Concatenation")) {
                CODE39_Concatenation = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // An int element whose name matches none of the five fields stops the whole read
                // with this exception.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // Moves on to the element's own end tag; a nested start tag, text, or an end tag with
        // another name inside it throws.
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
