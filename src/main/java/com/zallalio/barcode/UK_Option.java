/*
 * Holds three int settings for UK reading and moves them through an Android Parcel and through
 * XML. Defaults are 1 for UK_CD_transmission and 0 for the other two. writeToParcel and
 * readFromParcel use the same field order. writeXml produces a KEY_BCR_UKOPTION element of int
 * entries. readXml dispatches each child start tag to readInt until that element's end tag, so
 * children may appear in any order.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class UK_Option implements Parcelable {
	/**
	 * Unchecked public ints. Parcel and XML store whatever value they carry.
	 */
	public int UK_CD_transmission;
	public int UK_Space_Insertion;
	public int UK_X_Conversion;

	/**
	 * Parcelable's required factory. createFromParcel builds through the Parcel constructor, and
	 * newArray returns an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<UK_Option> CREATOR = new Parcelable.Creator<UK_Option>() {
		@Override
		public UK_Option createFromParcel(Parcel in) {
			return new UK_Option(in);
		}

		@Override
		public UK_Option[] newArray(int size) {
			return new UK_Option[size];
		}
	};

	/**
	 * Defaults for a fresh instance. readXml changes only the fields whose names it finds.
	 */
	public UK_Option() {
		this.UK_CD_transmission = 1;
		this.UK_Space_Insertion = 0;
		this.UK_X_Conversion = 0;
	}

	public UK_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * The order is transmission, space insertion, X conversion, matching writeToParcel. Reading
	 * fewer or extra ints would shift every later value in the Parcel.
	 */
	private void readFromParcel(Parcel in) {
		UK_CD_transmission = in.readInt();
		UK_Space_Insertion = in.readInt();
		UK_X_Conversion = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(UK_CD_transmission);
		dest.writeInt(UK_Space_Insertion);
		dest.writeInt(UK_X_Conversion);
	}

	/**
	 * Defaults print as " UK_CD_transmission: 1 UK_Space_Insertion: 0 UK_X_Conversion: 0\n".
	 */
	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(" UK_CD_transmission: ").append(UK_CD_transmission);
		sbuf.append(" UK_Space_Insertion: ").append(UK_Space_Insertion);
		sbuf.append(" UK_X_Conversion: ").append(UK_X_Conversion);
		sbuf.append('\n');
		return sbuf.toString();
	}

	/**
	 * Each field's name string must match the name readInt compares against, including the
	 * lowercase t in UK_CD_transmission.
	 */
	public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_UKOPTION");

		XmlUtils.writeValueXml(UK_CD_transmission,"UK_CD_transmission",serializer);
		XmlUtils.writeValueXml(UK_Space_Insertion,"UK_Space_Insertion",serializer);
		XmlUtils.writeValueXml(UK_X_Conversion,"UK_X_Conversion",serializer);
        serializer.endTag(null, "KEY_BCR_UKOPTION");
    }

    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {

        // Starts with the parser's current event, not the next one
        int type = parser.getEventType();

        // Any end tag other than KEY_BCR_UKOPTION throws here. Child end tags never reach this
        // point because readInt stops on them.
        do {
            switch (type){
                case XmlPullParser.START_TAG: 
                    readInt(parser);
                    break;
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_UKOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_UKOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_UKOPTION end tag");
        
    }

    /**
     * The names are compared case-sensitively. For example, "UK_CD_Transmission" with a capital T
     * matches no branch and throws.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{

        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("UK_CD_transmission")) {
                UK_CD_transmission   =  Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("UK_Space_Insertion")){
                UK_Space_Insertion  = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("UK_X_Conversion")){
                UK_X_Conversion  = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        int event;
        // The element must close right after its start tag. Text or nested tags inside it throw.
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
        // The input ended before the current child's end tag.
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
	
}
