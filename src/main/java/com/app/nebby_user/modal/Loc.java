/*
 * Holds a place, a type and a coordinate array; toString prints the array's identity rather than
 * its numbers.
 */
package com.app.nebby_user.modal;

public class Loc {

    private double[] coordinates;

    private String place;

    private String type;

    public double[] getCoordinates() {
        return coordinates;
    }

    public String getPlace() {
        return place;
    }


    @Override
    public String toString() {
        return "ClassPojo [coordinates = " + coordinates + ", place = " + place + ", type = " + type + "]";
    }
}
