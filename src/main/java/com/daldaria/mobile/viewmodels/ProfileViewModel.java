package com.daldaria.mobile.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.daldaria.mobile.BR;

/**
 * Form model of the profile editor. Bindable fields notify their change, so the editor learns
 * that the search filters (gender, ages, distance) or the profile changed; the birth date
 * selections and the location parts are plain fields, and the location shows through address.
 */
public class ProfileViewModel extends BaseObservable {

    private String fullName;
    private String description;
    private String address;
    private int distance;
    private int selectedGender;
    private int selectedMin;
    private int selectedMax;
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;
    private String geoCity;
    private String geoCountry;
    private double latitude;
    private double longitude;

    @Bindable
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
        notifyPropertyChanged(BR.fullName);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    /** Search distance, the seek bar's progress. */
    @Bindable
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
        notifyPropertyChanged(BR.distance);
    }

    /** Index in the gender spinner (0 = none chosen). */
    @Bindable
    public int getSelectedGender() {
        return selectedGender;
    }

    public void setSelectedGender(int selectedGender) {
        this.selectedGender = selectedGender;
        notifyPropertyChanged(BR.selectedGender);
    }

    /** Index in the minimum age spinner. */
    @Bindable
    public int getSelectedMin() {
        return selectedMin;
    }

    public void setSelectedMin(int selectedMin) {
        this.selectedMin = selectedMin;
        notifyPropertyChanged(BR.selectedMin);
    }

    /** Index in the maximum age spinner. */
    @Bindable
    public int getSelectedMax() {
        return selectedMax;
    }

    public void setSelectedMax(int selectedMax) {
        this.selectedMax = selectedMax;
        notifyPropertyChanged(BR.selectedMax);
    }

    /** Index in the birth day spinner. */
    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    /** Index in the birth month spinner. */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    /** Index in the birth year spinner. */
    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setGeoCity(String geoCity) {
        this.geoCity = geoCity;
    }

    public void setGeoCountry(String geoCountry) {
        this.geoCountry = geoCountry;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Shows the location as "city, country", leaving out a missing part. */
    public void updateAddress() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{geoCity, geoCountry}) {
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        setAddress(text.toString());
    }
}
