/*
 * Gson model of per-country case figures, all kept as strings. The count getters turn a missing,
 * empty or literal "null" value into "0". compareTo relies on this to parse case counts and order
 * countries by them, smallest first.
 */
package com.daldaria.mobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CovidCountry implements Comparable<CovidCountry> {
    @Expose
    @SerializedName("cases")
    private String cases;
    @Expose
    @SerializedName("reports")
    private String reports;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("iso")
    private String iso;
    @Expose
    @SerializedName("deaths")
    private String deaths;
    @Expose
    @SerializedName("recovered")
    private String recovered;
    @Expose
    @SerializedName("deltaCases")
    private String deltaCases;
    @Expose
    @SerializedName("deltaDeaths")
    private String deltaDeaths;

    /**
     * Gson can create instances through this constructor, and every field starts out null.
     */
    public CovidCountry() {
        // Default constructor
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getReports() {
        // Example: reports sent as "null" or "", or left out of the JSON, yields "0", while "57"
        // yields "57"; the other count getters follow the same rule.
        if (reports == null || reports.equals("null") || reports.equals(""))
            return "0";
        return reports;
    }

    public String getCases() {
        if (cases == null || cases.equals("null") || cases.equals(""))
            return "0";
        return cases;
    }

    public String getDeaths() {
        if (deaths == null || deaths.equals("null") || deaths.equals(""))
            return "0";
        return deaths;
    }

    public String getRecovered() {
        if (recovered == null || recovered.equals("null") || recovered.equals(""))
            return "0";
        return recovered;
    }

    public String getDeltaCases() {
        if (deltaCases == null || deltaCases.equals("null") || deltaCases.equals(""))
            return "0";
        return deltaCases;
    }

    public String getDeltaDeaths() {
        if (deltaDeaths == null || deltaDeaths.equals("null") || deltaDeaths.equals(""))
            return "0";
        return deltaDeaths;
    }

	/**
	 * Orders by cases in ascending order. "120" against a missing value compares 120 with 0 and
	 * returns a positive number. Counts that Integer.parseInt cannot read, such as "1,200" or
	 * values above Integer.MAX_VALUE, throw NumberFormatException out of the comparison and out of
	 * any sort that uses it.
	 */
	@Override
	public int compareTo(CovidCountry obj) {
       int cases_1 = Integer.parseInt(this.getCases());
       int cases_2 = Integer.parseInt(obj.getCases());

       return Integer.compare(cases_1, cases_2);
	}

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }
}
