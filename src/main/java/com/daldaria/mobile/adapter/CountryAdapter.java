/*
 * Shows the lines of the country_codes string array in a dropdown and parses such lines in static
 * helpers. A line is read as a dial code before the first space, an ISO code after the last space
 * and a name in between. getView turns a raw line into a row with a flag, the formatted code and
 * the name. Each lookup scans the array in order and returns the first match, or null.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.InputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class CountryAdapter extends ArrayAdapter<String> {
    private Context context;

    public CountryAdapter(@NonNull Context context) {
        // The base adapter puts each raw line into the TextView, and getView then rewrites that
        // text.
        super(context, R.layout.country_dropdown, context.getResources().getStringArray(R.array.country_codes));
        this.context = context;
    }

    public static Uri getFlagUriFromCode(int code, Context context) {
        // The dial code must match a line, because getFlagUri parses whatever line it is given.
        return getFlagUri(getCountryLine(code, context), context);
    }

    public static Uri getFlagUriFromCode(String code, Context context) {
        // The string must be a plain integer or Integer.parseInt throws NumberFormatException.
        return getFlagUri(getCountryLine(Integer.parseInt(code), context), context);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        TextView tv = (TextView) super.getView(position, convertView, parent);

        String countryLine = tv.getText().toString();

        Uri uriFlag = getFlagUri(countryLine.toLowerCase(), context);
        Drawable image = null;
        // The flag is optional: any failure leaves the row without an icon
        try (InputStream flagStream = context.getContentResolver().openInputStream(uriFlag)) {
            image = Drawable.createFromStream(flagStream, uriFlag.toString());
            // Width is 30% of row height but at least 48 pixels, and height is 80% of width. A
            // 200-pixel row gives 60 by 48; a row not yet laid out (height 0) gives 48 by 38.
            int padding = Math.max(48, (int) (tv.getHeight() * 0.3));
            image.setBounds(0, 0, padding, (int) (padding * 0.8));
        } catch (Exception ignored) {
        }

        try {
            tv.setCompoundDrawables(image, null, null, null);
            tv.setCompoundDrawablePadding(30);
            tv.setText(getCountryCodeFromLine(countryLine, context) + " " + getCountryName(countryLine));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tv;
    }

    public static String getCountryCodeFromLine(String countryLine, Context context) {
        // The digits before the first space become the format argument of the country_code string
        // resource.
        return context.getString(R.string.country_code, countryLine.substring(0, countryLine.indexOf(" ")));
    }

    public static String getCountryISOCode(String countryISO, Context context) {
        String[] countries = context.getResources().getStringArray(R.array.country_codes);

        for(String country : countries){
            // There is no space check, so the first line whose text ends with the given string
            // wins.
            if(country.endsWith(countryISO)){
                return getCountryCodeFromLine(country, context);
            }
        }
        return null;
    }

    public static String getCountryCode(int phone, Context context) {
        String[] countries = context.getResources().getStringArray(R.array.country_codes);

        for(String country : countries){
            // The trailing space stops dial code 1 from matching a line starting with 12.
            if(country.startsWith(phone + " ")){
                return getCountryCodeFromLine(country, context);
            }
        }
        return null;
    }

    public static String getCountryLine(int phone, Context context) {
        String[] countries = context.getResources().getStringArray(R.array.country_codes);

        for (String country : countries) {
            if (country.startsWith(phone + " ")) {
                return country;
            }
        }
        return null;
    }

    public static String getCountryLine(int phone, String ISO, Context context) {
        String[] countries = context.getResources().getStringArray(R.array.country_codes);

        for (String country : countries) {
            // Requiring the ISO too selects one line among several that share a dial code.
            if (country.startsWith(phone + " ") && country.endsWith(" " + ISO)) {
                return country;
            }
        }
        return null;
    }

    public static String getCountryISO(int phone, Context context) {
        String[] countries = context.getResources().getStringArray(R.array.country_codes);

        for(String country : countries){
            if(country.startsWith(phone + " ")){
                return getCountryISO(country);
            }
        }
        return null;
    }

    public static String getCountryISO(String phoneLine) {
        return phoneLine.substring(phoneLine.lastIndexOf(" ") + 1);
    }

    public static String getCountryName(String phoneLine) {
        // Everything between the first and last space is kept, so a multi-word name such as
        // "United Kingdom" in "44 United Kingdom GB" stays whole.
        return phoneLine.substring(phoneLine.indexOf(" ") + 1, phoneLine.lastIndexOf(" "));
    }

    public static Uri getFlagUri(String phoneLine, Context context) {
        String isoCode = phoneLine.substring(phoneLine.lastIndexOf(" ") + 1);
        // Names a drawable flag_ plus the lowercased ISO in this app's package. If it is missing,
        // getView's open fails and the row has no flag.
        return Uri.parse("android.resource://"+ context.getPackageName() +"/drawable/flag_" + isoCode.toLowerCase());
    }

    public static Uri getFlagUriFromISO(String isoCode, Context context) {
        return Uri.parse("android.resource://"+ context.getPackageName() +"/drawable/flag_" + isoCode.toLowerCase());
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows reuse getView so they match the closed row.
        return getView(position, convertView, parent);
    }
}
