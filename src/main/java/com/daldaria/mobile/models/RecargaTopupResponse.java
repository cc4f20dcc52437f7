/*
 * Response that inherits success and messaje from SimpleResponse and adds a price and a
 * client_secret. price is 0.0 and client_secret is null when their keys are missing.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecargaTopupResponse extends SimpleResponse {
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("client_secret")
    private String client_secret;

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
