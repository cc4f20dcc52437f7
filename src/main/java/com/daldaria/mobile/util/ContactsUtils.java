package com.daldaria.mobile.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import timber.log.Timber;

/**
 * Reads the contacts the user picks.
 */
public class ContactsUtils {

    /**
     * The phone number of a row picked from ContactsContract.CommonDataKinds.Phone, or "" when
     * the row cannot be read (callers go on editing the result).
     */
    public static String getNumber(Uri contactPhoneUri, Context context) {
        if (contactPhoneUri == null) {
            return "";
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(contactPhoneUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String number = cursor.getString(0);
                return number == null ? "" : number;
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }
        return "";
    }
}
