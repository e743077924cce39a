/*
 * Holds a location and a date as strings, set once by the constructor and read through two
 * getters.
 */
package com.draratec.www.posbeanapp;

public class Cons_Stock_Adjust_New {

    private String location;

    private String date;

    public Cons_Stock_Adjust_New(Integer id, String location, String date) {
        this.location = location;
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }
}
