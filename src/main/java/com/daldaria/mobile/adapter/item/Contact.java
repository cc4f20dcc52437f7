package com.daldaria.mobile.adapter.item;

/**
 * A phone contact in the invite list: name, number, photo (thumbnail URI, may be null) and
 * whether the user has ticked it.
 */
public class Contact {

    private final String name;
    private final String number;
    private final String photo;
    private boolean selected;

    public Contact(String name, String number, String photo) {
        this.name = name;
        this.number = number;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
