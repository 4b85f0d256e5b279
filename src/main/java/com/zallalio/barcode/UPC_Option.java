/*
 * Holds four int settings for UPC reading: two with LZ_CD_transmission in their names and two
 * conversion flags. Defaults are 0, 0, 0 and 1 for UPC_E1_Conversion. Parcel writing and reading
 * share one fixed order. In XML the settings sit in a KEY_BCR_UPCOPTION element. readXml reads it
 * from inside the element, passing each child to readInt, which sets the named field and stops on
 * the child's end tag.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class UPC_Option implements Parcelable {
	/**
	 * The four fields are public with no range checks. The same order, A LZ, E LZ, A_E, E1, is
	 * used by Parcel writing, Parcel reading, toString and writeXml.
	 */
	public int UPC_A_LZ_CD_transmission;
	public int UPC_E_LZ_CD_transmission;
	
	public int UPC_A_E_Conversion;
	public int UPC_E1_Conversion;

	
	/**
	 * Parcelable's factory, which reconstructs an instance through the Parcel constructor.
	 */
	public static final Parcelable.Creator<UPC_Option> CREATOR = new Parcelable.Creator<UPC_Option>() {
		@Override
		public UPC_Option createFromParcel(Parcel in) {
			return new UPC_Option(in);
		}

		@Override
		public UPC_Option[] newArray(int size) {
			return new UPC_Option[size];
		}
	};



	public UPC_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * The order must mirror writeToParcel. For example, writing A LZ, E LZ, A_E, E1 and reading E
	 * LZ first would put the A value into UPC_E_LZ_CD_transmission without any error.
	 */
	private void readFromParcel(Parcel in) {
		UPC_A_LZ_CD_transmission = in.readInt();
		UPC_E_LZ_CD_transmission = in.readInt();
		UPC_A_E_Conversion = in.readInt();
		UPC_E1_Conversion = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes four ints and ignores flags. describeContents returns 0 because there are no file
	 * descriptors.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(UPC_A_LZ_CD_transmission);
		dest.writeInt(UPC_E_LZ_CD_transmission);
		dest.writeInt(UPC_A_E_Conversion);
		dest.writeInt(UPC_E1_Conversion);
	}

	/**
	 * Unlike the other three fields, UPC_E1_Conversion defaults to 1. That 1 survives reading any
	 * XML that lacks a UPC_E1_Conversion entry.
	 */
	public UPC_Option() {
		this.UPC_A_LZ_CD_transmission=0;
		this.UPC_E_LZ_CD_transmission=0;
		this.UPC_A_E_Conversion=0;
		this.UPC_E1_Conversion=1;
	}

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" UPC_A_LZ_CD_transmission: ").append(UPC_A_LZ_CD_transmission);
		sbuf.append(" UPC_E_LZ_CD_transmission: ").append(UPC_E_LZ_CD_transmission);
		sbuf.append(" UPC_A_E_Conversion: ").append(UPC_A_E_Conversion);
		sbuf.append(" UPC_E1_Conversion: ").append(UPC_E1_Conversion);
		sbuf.append('\n');
		return sbuf.toString();
	}
	
	/**
	 * Writes the fields in Parcel order, but readXml accepts them in any order, since readInt
	 * matches by the name attribute.
	 */
	public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_UPCOPTION");
		XmlUtils.writeValueXml(UPC_A_LZ_CD_transmission,"UPC_A_LZ_CD_transmission",serializer);
		XmlUtils.writeValueXml(UPC_E_LZ_CD_transmission,"UPC_E_LZ_CD_transmission",serializer);
		XmlUtils.writeValueXml(UPC_A_E_Conversion,"UPC_A_E_Conversion",serializer);
		XmlUtils.writeValueXml(UPC_E1_Conversion,"UPC_E1_Conversion",serializer);
        serializer.endTag(null, "KEY_BCR_UPCOPTION");
    }

    /**
     * Trace: the parser sits on "<int name="UPC_E1_Conversion" value="0"/>" inside the wrapper.
     * readInt sets UPC_E1_Conversion to 0 and stops on the int end tag. Whitespace TEXT is
     * skipped, and the KEY_BCR_UPCOPTION end tag returns with the other three fields unchanged.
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
                    if(!parser.getName().equals("KEY_BCR_UPCOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_UPCOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_UPCOPTION end tag");
        
    }

    /**
     * A child named something other than int is skipped if it is empty, but an int with an unknown
     * name throws.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{

        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("UPC_A_LZ_CD_transmission")) {
                UPC_A_LZ_CD_transmission   =  Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("UPC_E_LZ_CD_transmission")){
                UPC_E_LZ_CD_transmission  = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("UPC_A_E_Conversion")){
                UPC_A_E_Conversion  = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("UPC_E1_Conversion")){
                // A value beyond the int range, such as "2147483648", makes parseInt throw
                // NumberFormatException.
                UPC_E1_Conversion  = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // Anything between the child's start and matching end tag throws. A repeated int entry
        // later in the wrapper simply overwrites the earlier value.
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
        // Thrown when the input ends while a child element is still open.
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
}
