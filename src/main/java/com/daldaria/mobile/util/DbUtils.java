package com.daldaria.mobile.util;

import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.User;

import org.json.JSONException;
import org.json.JSONObject;

public class DbUtils {


    /**
     * Builds a LikedMe from the "sender" value. Returns null when the key is missing or its value
     * is null.
     */
    public static LikedMe createLikedMeFromNotification(JSONObject body) {
        try {
            // The value must already be a User object. A missing key throws JSONException, which
            // is caught below, and a value of another type yields null.
            Object sender = body.get("sender");
            User user = sender instanceof User ? (User) sender : null;
            if (user != null) {

                LikedMe liked = new LikedMe();
                // Zero marks an entry built locally from a notification rather than one loaded
                // with its own id.
                liked.setLikeId(0);
                liked.setIdUsers(user.getIdUsers());
                liked.setFullname(user.getFullname());
                liked.setGender(user.getGender());
                liked.setBirthDate(user.getBirthDate());
                liked.setDescription(user.getDescription());
                liked.setProfilePic(user.getProfilePic());
                liked.setGeoCountry(user.getGeoCountry());
                liked.setGeoCity(user.getGeoCity());

                return liked;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
