/*
 * Gson body carrying a single "intent" value. The no-argument constructor leaves it null, while
 * the other constructor stores the given key as the intent.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmTopup {
    @Expose
    @SerializedName("intent")
    private String intent;

    public ConfirmTopup(){ }

    public ConfirmTopup(String topUpKey){
        setIntent(topUpKey);
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }
}
