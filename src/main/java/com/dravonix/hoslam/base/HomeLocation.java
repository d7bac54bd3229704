/*
 * Serializable record of an address with a longitude and latitude, read only through getters;
 * unset doubles read as 0.0 and the address as null.
 */
package com.dravonix.hoslam.base;

import java.io.Serializable;

public class HomeLocation implements Serializable {

    private String address;
    private double longitude;
    private double latitude;

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

}
