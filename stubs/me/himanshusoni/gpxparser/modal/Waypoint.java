/*
 * Stand-in for the GPX parser library (me.himanshusoni.gpxparser), which no registry reached
 * here serves: only the members this app and GPXWriter call.
 */
package me.himanshusoni.gpxparser.modal;

import java.util.Date;

public class Waypoint {
    private final double latitude;
    private final double longitude;
    private double elevation;
    private Date time;

    public Waypoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
