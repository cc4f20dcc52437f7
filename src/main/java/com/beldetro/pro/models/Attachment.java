package com.beldetro.pro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The uploaded file of a media message: public URL, name, extension and size in bytes.
 */
public class Attachment {

    @SerializedName("url")
    @Expose
    private String fileUrl;
    @SerializedName("name")
    @Expose
    private String fileName;
    @SerializedName("extension")
    @Expose
    private String fileExtension;
    @SerializedName("size")
    @Expose
    private int fileSize;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public int getFileSize() {
        return fileSize;
    }
}
