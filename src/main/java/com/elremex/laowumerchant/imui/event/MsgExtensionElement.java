package com.elremex.laowumerchant.imui.event;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.PacketExtension;

/**
 * Smack packet extension that carries the message kind and sender details next to a chat message.
 * toXML writes it and MsgExtensionElementProvider reads it back.
 */
public class MsgExtensionElement implements PacketExtension {
    /**
     * toXML hardcodes the same element name and namespace as these fields. Changing only these
     * fields does not change what is written.
     */
    public static String MSG_ELEMENT_NAME = "msgext";
    public static String MSG_EXT_NAMESPACE = "com.elremex.msg.extension";
    private String type;//消息类型
    private String ofUserName;//发信人jid
    private String nickName;//发信人名字
    private String headPortrait;//发信人头像
    private String chatType;//会话类型
    /**
     * Stored as text like the other fields, so no number parsing happens here.
     */
    private String length;//语音长度

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOfUserName() {
        return ofUserName;
    }

    public void setOfUserName(String ofUserName) {
        this.ofUserName = ofUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    @Override
    public String getNamespace() {
        return MSG_EXT_NAMESPACE;
    }

    @Override
    public String getElementName() {
        return MSG_ELEMENT_NAME;
    }

    @Override
    public String toXML() {
        StringBuilder sb = new StringBuilder();
        // Null or empty fields are left out entirely, so the receiving side keeps them null.
        // htmlEncode keeps values containing < or & from breaking the XML.
        sb.append("<msgext xmlns=\"com.elremex.msg.extension\">");
        if (!TextUtils.isEmpty(type))
            sb.append("<type>").append(TextUtils.htmlEncode(type)).append("</type>");
        if (!TextUtils.isEmpty(ofUserName))
            sb.append("<ofUserName>").append(TextUtils.htmlEncode(ofUserName)).append("</ofUserName>");
        if (!TextUtils.isEmpty(nickName))
            sb.append("<nickName>").append(TextUtils.htmlEncode(nickName)).append("</nickName>");
        if (!TextUtils.isEmpty(headPortrait))
            sb.append("<headPortrait>").append(TextUtils.htmlEncode(headPortrait)).append("</headPortrait>");
        if (!TextUtils.isEmpty(chatType))
            sb.append("<chatType>").append(TextUtils.htmlEncode(chatType)).append("</chatType>");
        if (!TextUtils.isEmpty(length))
            sb.append("<length>").append(TextUtils.htmlEncode(length)).append("</length>");
        sb.append("</msgext>");
        return sb.toString();
    }
}
