/*
 * Message list bean extended with a message category, so one loaded page can carry which type of
 * messages it holds.
 */
package com.dravonix.hoslam.msg.bean;

import com.thingclips.smart.sdk.bean.message.MessageListBean;
import com.thingclips.smart.sdk.bean.message.MessageType;

public class MessageResult extends MessageListBean {
    private MessageType messageType;

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
