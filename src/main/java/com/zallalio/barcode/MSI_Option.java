/*
 * Holds two int settings for MSI reading, with defaults of 1 and 1, and moves them through an
 * Android Parcel and through XML. The Parcel constructor reads the fields back in the same order
 * writeToParcel wrote them. writeXml emits a KEY_BCR_MSIOPTION element holding one entry per
 * field. readXml consumes such an element from a parser already inside it, assigning each int
 * entry through readInt.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MSI_Option implements Parcelable {
    /**
     * Public and unchecked: any int from Parcel or XML is kept, and other code may write these
     * directly.
     */
    public int MSI_CD_Check;
 	public int MSI_CD_Transmission;
	
    public static final Parcelable.Creator<MSI_Option> CREATOR = new Parcelable.Creator<MSI_Option>() {
		@Override
		public MSI_Option createFromParcel(Parcel in) {
			return new MSI_Option(in);
		}

		@Override
		public MSI_Option[] newArray(int size) {
			return new MSI_Option[size];
		}
	};


	/**
	 * These defaults survive any XML entry that never mentions the field.
	 */
	public MSI_Option() {
		this.MSI_CD_Check        = 1; 
		this.MSI_CD_Transmission = 1;
    }

	public MSI_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * The order must be MSI_CD_Check and then MSI_CD_Transmission, mirroring writeToParcel, or the
	 * two values trade places.
	 */
	private void readFromParcel(Parcel in) {
		MSI_CD_Check            = in.readInt();
		MSI_CD_Transmission     = in.readInt();
	}

	/**
	 * Zero means the flattened form holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(MSI_CD_Check);
		dest.writeInt(MSI_CD_Transmission);
	}

	/**
	 * Each field is preceded by a space, and the string ends in a newline. The defaults give "
	 * MSI_CD_Check: 1 MSI_CD_Transmission: 1\n".
	 */
	@Override
	public String toString() {
		StringBuilder sbuf    = new StringBuilder();
		sbuf.append(" MSI_CD_Check: ").append(MSI_CD_Check);
		sbuf.append(" MSI_CD_Transmission: ").append(MSI_CD_Transmission);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_MSIOPTION");
		XmlUtils.writeValueXml(MSI_CD_Check,"MSI_CD_Check",serializer);
		XmlUtils.writeValueXml(MSI_CD_Transmission,"MSI_CD_Transmission",serializer);
        serializer.endTag(null, "KEY_BCR_MSIOPTION");
    }

    /**
     * Trace for "<int name="MSI_CD_Check" value="0"/>" followed by the wrapper's end tag.
     * START_TAG calls readInt, which sets MSI_CD_Check to 0 and stops on the int end tag. next()
     * then reaches the KEY_BCR_MSIOPTION end tag, and the method returns with MSI_CD_Transmission
     * unchanged.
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
                    if(!parser.getName().equals("KEY_BCR_MSIOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_MSIOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_MSIOPTION end tag");
        
    }

    /**
     * Returns with the parser on the end tag matching the start tag it began on, so readXml's
     * next() moves to the following sibling or the wrapper's end.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{

        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("MSI_CD_Check")) {
                MSI_CD_Check   =  Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("MSI_CD_Transmission")){
                MSI_CD_Transmission = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                // An int whose name matches neither field throws instead of being ignored.
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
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
        // Reached when input ends inside an open child element.
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
}
