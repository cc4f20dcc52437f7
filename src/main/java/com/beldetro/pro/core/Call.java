package com.beldetro.pro.core;

import com.beldetro.pro.models.BaseMessage;

/**
 * A call entry of the message history (category "call", type "audio" or "video"). The app only
 * renders it; its status is e.g. "initiated".
 */
public class Call extends BaseMessage {

    private String callStatus;

    public Call(String receiverId, String receiverType, String callType, String callStatus) {
        super(receiverId, receiverType, callType, "call");
        this.callStatus = callStatus;
    }

    public String getCallStatus() {
        return callStatus;
    }
}
