/*
 * Shows COVID case counts per country, with Cuba on a card of its own. update first renders the
 * cached JSON, or the built-in DEF_VAL, from mPrefs, then downloads fresh JSON on a background
 * task. setData parses either source, fills the Cuba card and the sorted country list, and caches
 * only downloaded text under the "covid" key. CovidHandler is bound to the layout and also given
 * to the adapter, and supplies flags, names, the formatted update date and the delta text.
 */
package com.daldaria.mobile.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.CovidAdapter;
import com.daldaria.mobile.databinding.ActivityCovidBinding;
import com.daldaria.mobile.models.CovidCountry;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CovidActivity extends BaseActivity {

    /**
     * Sentinel count. parse(int) shows it as "+999" instead of the number.
     */
    private static final int MISSING_COUNT = Integer.MAX_VALUE;
    // Fallback data used when nothing has been cached yet
    private static final String DEF_VAL = "{" +
            "\"timestamp\":\"8:21 PM, 3/28/2020 GMT\"," +
            "\"countries\":{" +
                "\"CU\":{" +
                    "\"name\":\"Cuba\"," +
                    "\"flag\":\"https://restcountries.eu/data/cub.svg\"," +
                    "\"reports\":112," +
                    "\"cases\":119," +
                    "\"deaths\":3," +
                    "\"recovered\":4," +
                    "\"lat\":21," +
                    "\"lng\":-80," +
                    "\"deltaCases\":39," +
                    "\"deltaDeaths\":1" +
                "}" +
            "}" +
        "}";

    private ActivityCovidBinding binding;
    private CovidAdapter adapter;
    /**
     * Holds the payload from the most recent successful parse in setData.
     */
    private JSONObject json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style.AppThemeDark4Chat;
        light = R.style.AppTheme4Chat;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_covid);
        binding.setHandler(new CovidHandler());
        setupRecyclerView(binding.getHandler());
        // The adapter must already exist here, since setData hands the parsed list to it.
        binding.getHandler().update();
    }

    private void setupRecyclerView(CovidHandler handler) {
        adapter = new CovidAdapter(handler);
        binding.recyclerViewCovid.setAdapter(adapter);
    }

    /**
     * A null result, from a failed download, falls back to the cached JSON or, failing that, to
     * DEF_VAL. A non-null result is cached once it has been parsed.
     */
    private void setData(String data) {
        // Records whether the text came from the network before the fallback replaces it, so the
        // cache is written only with downloaded text.
        boolean fresh = data != null;
        if (data == null) {
            data = mPrefs.getString("covid", DEF_VAL);
        }
        try {
            json = new JSONObject(data);
            binding.setUpdated(json.getString("timestamp"));
            JSONObject countries = json.getJSONObject("countries");
            // "timestamp" and the "CU" entry are required. If either is missing, the JSONException
            // skips the rest, leaving the previous list on screen. Because mPrefs.save comes last,
            // a download that fails to parse is never cached.
            setDataCuba(countries.getJSONObject("CU"));
            Iterator<String> iter = countries.keys();
            LinkedList<CovidCountry> list = new LinkedList<>();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject countryJson = countries.getJSONObject(key);
                // The ISO code exists only as the map key, not inside each country object, so it
                // is copied onto the country after Gson maps it.
                CovidCountry country = new Gson().fromJson(countryJson.toString(), CovidCountry.class);
                country.setIso(key);
                list.add(country);
            }
            setList(list);
            if (fresh) {
                mPrefs.save("covid", data);
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    private void setList(LinkedList<CovidCountry> list) {
        // Sorts in the reverse of CovidCountry's own natural ordering.
        Collections.sort(list, Collections.reverseOrder());
        adapter.setItems(list);
    }

    private void setDataCuba(JSONObject cubaJson) {
        binding.setCuba(new Gson().fromJson(cubaJson.toString(), CovidCountry.class));
        // Deltas default to 0 when absent or not an int, which selects the down icons. DEF_VAL's
        // deltaCases of 39 selects the up icon for cases.
        int deltaDeaths = 0;
        int deltaCases = 0;
        try { deltaDeaths = cubaJson.getInt("deltaDeaths");
        } catch (Exception e) { }
        try { deltaCases = cubaJson.getInt("deltaCases");
        } catch (Exception e) { }

        binding.fallecidosNum.setImageDrawable(getResources().getDrawable(deltaDeaths > 0 ? R.drawable.ic_up : R.drawable.ic_down));
        binding.confirmadosNum.setImageDrawable(getResources().getDrawable(deltaCases > 0 ? R.drawable.ic_up : R.drawable.ic_down));
        binding.fallecidosNumLay.setBackgroundDrawable(getResources().getDrawable(deltaDeaths > 0 ? R.drawable.ic_graph_up : R.drawable.ic_graphg_down));
        binding.confirmadosNumLay.setBackgroundDrawable(getResources().getDrawable(deltaCases > 0 ? R.drawable.ic_graph_up : R.drawable.ic_graphg_down));
    }

    /**
     * Downloads the text at params[0] line by line. It returns null on a bad URL or an I/O error,
     * and setData treats that null as a cue to use the cache.
     */
    private class JsonTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.setLoading(true);
        }
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuffer buffer = new StringBuffer();

                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line endings, so a newline is added back. JSON parsing
                    // ignores it.
                    buffer.append(line + "\n");
                }

                return buffer.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Clears the loading flag whatever the result, before the data or its fallback is
            // applied.
            binding.setLoading(false);
            setData(result);
        }
    }

    public class CovidHandler {
        public Drawable flag(CovidCountry country) {
            // Opens the drawable named flag_ plus the lowercase ISO code, so CU gives flag_cu. It
            // returns null when that resource cannot be opened.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/drawable/" + "flag_" + country.getIso().toLowerCase());
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                return Drawable.createFromStream(inputStream, uri.toString());
            } catch (IOException e) {
                return null;
            }
        }
        public String getName(CovidCountry country) {
            // Returns the text between the first and last space of the first country_codes entry
            // ending in the ISO code. When no entry matches, it falls back to the name from the
            // JSON.
            String[] codes = getResources().getStringArray(R.array.country_codes);
            for (String code: codes) {
                if (code.endsWith(country.getIso())) {
                    return code.substring(code.indexOf(" ") + 1, code.lastIndexOf(" "));
                }
            }
            return country.getName();
        }

        public void back() { finish(); }
        public void update() {
            // Cached data is shown at once so the screen is not empty during the download. A
            // failed download then applies that cache again.
            setData(mPrefs.getString("covid", DEF_VAL));
            // The system property daldaria.covid.url points runs and tests at this machine.
            new JsonTask().execute(System.getProperty("daldaria.covid.url", "https://www.covidvisualizer.com/api"));
        }

        public String updated(String updated) {
            // For DEF_VAL's "8:21 PM, 3/28/2020 GMT" the zone is the last word, GMT. A string with
            // no space yields the whole string as the ID, which TimeZone.getTimeZone maps to GMT
            // when the ID is unknown.
            TimeZone timeZone = TimeZone.getTimeZone(updated.substring(updated.lastIndexOf(" ") + 1));
            SimpleDateFormat dateFormatter = new SimpleDateFormat("M/dd/yyyy");
            SimpleDateFormat dateFormat = new SimpleDateFormat("d 'de' MMMM, yyyy");
            dateFormat.setTimeZone(timeZone); // the day in the zone it was given in
            try {
                dateFormatter.setTimeZone(timeZone);
                // The date is cut from just after the comma to just past the last space, "
                // 3/28/2020 " in the DEF_VAL example.
                Date date = dateFormatter.parse(updated.substring(updated.indexOf(",") + 1, updated.lastIndexOf(" ") + 1));
                return getString(R.string.actualizado_1_s, dateFormat.format(date));
            } catch (Exception e) {
                try {
                    // Second attempt handles ISO-style stamps, taking the date before the "T". If
                    // both attempts fail, the raw string is shown.
                    dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                    dateFormatter.setTimeZone(timeZone);
                    Date date = dateFormatter.parse(updated.substring(0, updated.indexOf("T")));
                    return getString(R.string.actualizado_1_s, dateFormat.format(date));
                } catch (Exception ex) { }
                return getString(R.string.actualizado_1_s, updated);
            }
        }
        public String parse(String delta) {
            // A null delta counts as 0. A non-numeric string throws NumberFormatException.
            return parse(delta == null ? 0 : Integer.parseInt(delta));
        }
        public String parse(int delta) {
            // MISSING_COUNT gives "+999", a positive value gives its digits (39 gives "39"), and
            // zero or a negative value gives "0".
            return delta == MISSING_COUNT ? "+999" : delta > 0 ? "" + Math.abs(delta) : "0";
        }
    }
}
