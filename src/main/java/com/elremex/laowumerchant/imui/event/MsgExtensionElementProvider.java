package com.elremex.laowumerchant.imui.event;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the msgext element in the shape written by MsgExtensionElement.toXML.
 */
public class MsgExtensionElementProvider implements PacketExtensionProvider {
    @Override
    public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        MsgExtensionElement extension = new MsgExtensionElement();
        // The parser must sit inside a msgext element. The loop ends only on the closing msgext
        // tag, and unknown child tags pass through without being stored.
        while (true) {
            int event = parser.next();
            // The name is null on text events. It is only switched on for START_TAG, where it is
            // always set.
            String elementName = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                switch (elementName) {
                    case "type":
                        // nextText consumes up to the child's own end tag, so that END_TAG never
                        // reaches the msgext check below.
                        extension.setType(parser.nextText());
                        break;
                    case "ofUserName":
                        extension.setOfUserName(parser.nextText());
                        break;
                    case "nickName":
                        extension.setNickName(parser.nextText());
                        break;
                    case "headPortrait":
                        extension.setHeadPortrait(parser.nextText());
                        break;
                    case "chatType":
                        extension.setChatType(parser.nextText());
                        break;
                    case "length":
                        extension.setLength(parser.nextText());
                        break;
                }
            } else if (event == XmlPullParser.END_TAG) {
                if (MsgExtensionElement.MSG_ELEMENT_NAME.equals(elementName)) {
                    break;
                }
            }
        }
        return extension;
    }
}
