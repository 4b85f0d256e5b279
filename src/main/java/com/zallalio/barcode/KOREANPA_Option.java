/*
 * Holds three int settings for KOREANPA reading and carries them through an Android Parcel or an
 * XML stream. writeToParcel and readFromParcel share one fixed field order, and the Parcel
 * constructor depends on that order to fill every field. writeXml wraps the values in a
 * KEY_BCR_KOREANPAOPTION element. readXml walks the parser's events and hands each start tag to
 * readInt, which updates the named field, until the wrapper's end tag arrives.
 */
package com.zallalio.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.internal.util.XmlUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class KOREANPA_Option implements Parcelable {
    /**
     * Nothing checks ranges on these public fields, so any int read from a Parcel or XML is stored
     * as is.
     */
    public int KOREANPA_CD_Transmission;
    public int KOREANPA_Transmit_Dash;
    public int KOREANPA_UpsideDown_Reading;


    /**
     * Parcelable needs this public static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<KOREANPA_Option> CREATOR = new Parcelable.Creator<KOREANPA_Option>() {
		@Override
		public KOREANPA_Option createFromParcel(Parcel in) {
			return new KOREANPA_Option(in);
		}

		@Override
		public KOREANPA_Option[] newArray(int size) {
			return new KOREANPA_Option[size];
		}
	};


	/**
	 * readXml leaves any field absent from the XML untouched, so a fresh instance keeps these
	 * defaults of 0, 1 and 0 for fields the XML omits.
	 */
	public KOREANPA_Option() {
		this.KOREANPA_CD_Transmission    = 0;
		this.KOREANPA_Transmit_Dash       = 1;
		this.KOREANPA_UpsideDown_Reading  = 0;
    }

	public KOREANPA_Option(Parcel in) {
		this.readFromParcel(in);
	}

	/**
	 * The read order must match writeToParcel exactly. Swapping two lines would silently exchange
	 * values rather than fail.
	 */
	private void readFromParcel(Parcel in) {
		KOREANPA_CD_Transmission    = in.readInt();
		KOREANPA_Transmit_Dash      = in.readInt();
		KOREANPA_UpsideDown_Reading = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(KOREANPA_CD_Transmission);
		dest.writeInt(KOREANPA_Transmit_Dash);
		dest.writeInt(KOREANPA_UpsideDown_Reading);
	}

	@Override
	public String toString() {
		StringBuilder sbuf    = new StringBuilder();
		sbuf.append(" KOREANPA_CD_Transmission: ").append(KOREANPA_CD_Transmission);
		sbuf.append(" KOREANPA_Transmit_Dash: ").append(KOREANPA_Transmit_Dash);
		sbuf.append(" KOREANPA_UpsideDown_Reading: ").append(KOREANPA_UpsideDown_Reading);
		sbuf.append('\n');
		return sbuf.toString();
	}

    public void writeXml(XmlSerializer serializer) throws XmlPullParserException,
            java.io.IOException {
        serializer.startTag(null, "KEY_BCR_KOREANPAOPTION");
		XmlUtils.writeValueXml(KOREANPA_CD_Transmission, "KOREANPA_CD_Transmission",serializer);
		XmlUtils.writeValueXml(KOREANPA_Transmit_Dash,"KOREANPA_Transmit_Dash",serializer);
		XmlUtils.writeValueXml(KOREANPA_UpsideDown_Reading, "KOREANPA_UpsideDown_Reading",serializer);
        serializer.endTag(null, "KEY_BCR_KOREANPAOPTION");
    }

    public void readXml(XmlPullParser parser) throws XmlPullParserException, java.io.IOException {

        // Starts with the parser's current event, not the next one
        int type = parser.getEventType();

        // Whitespace text between elements falls through the switch and is skipped.
        do {
            switch (type){
                case XmlPullParser.START_TAG: 
                    readInt(parser);
                    break;
                // The first end tag seen here must be the wrapper's, because readInt consumes each
                // child's own end tag. For example, after <int name="KOREANPA_Transmit_Dash"
                // value="0"/>, readInt returns on the int end tag, and the next end tag should be
                // KEY_BCR_KOREANPAOPTION.
                case XmlPullParser.END_TAG:
                    if(!parser.getName().equals("KEY_BCR_KOREANPAOPTION")){
                        throw new XmlPullParserException( "Expected KEY_BCR_KOREANPAOPTION end tag at: " + parser.getName());
                    }
                    return;
            }
            type = parser.next();
        } while (type != XmlPullParser.END_DOCUMENT);
        throw new XmlPullParserException(  "Document ended before KEY_BCR_KOREANPAOPTION end tag");
        
    }

    /**
     * Handles one child at its start tag and returns positioned on that child's end tag. A
     * repeated name overwrites the earlier value. If the parser still sits on the wrapper's start
     * tag, tagName is the wrapper and its first child throws below, so the caller must move past
     * that tag first.
     */
    private void readInt(XmlPullParser parser) throws XmlPullParserException,java.io.IOException{

        String tagName = parser.getName();
        if(tagName.equals("int")){
            String valueName = parser.getAttributeValue(null,"name");
            if(valueName.equals("KOREANPA_CD_Transmission")) {
                // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                // value, and fields set earlier stay changed.
                KOREANPA_CD_Transmission   =  Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("KOREANPA_Transmit_Dash")){
                KOREANPA_Transmit_Dash   = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else if(valueName.equals("KOREANPA_UpsideDown_Reading")){
                KOREANPA_UpsideDown_Reading = Integer.parseInt(parser.getAttributeValue(null,"value") );
            } else{
                throw new XmlPullParserException( "Map value without name attribute: " + parser.getName());
            }
        }
        // A child is accepted only if it is empty: any text or nested start tag before its
        // matching end tag throws.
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
        throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
    }
}
