package com.beldetro.pro.models;

import java.io.File;

/**
 * A message carrying a file (type image, video, audio or file). The local file is uploaded by
 * sendMediaMessage; the server's answer carries the attachment with its public URL.
 */
public class MediaMessage extends BaseMessage {

    private File file;
    private String caption;
    private Attachment attachment;

    public MediaMessage(String receiverId, File file, String messageType, String receiverType) {
        super(receiverId, receiverType, messageType, "message");
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
