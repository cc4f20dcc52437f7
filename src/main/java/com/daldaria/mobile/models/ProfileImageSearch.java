/*
 * Package-private Gson model pairing an image name with an integer order under the capitalized
 * JSON keys "Name" and "Order"; an unset order reads as 0.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ProfileImageSearch {
    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Order")
    private int Order;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }
}
