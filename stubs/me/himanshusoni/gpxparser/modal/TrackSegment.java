/*
 * Stand-in for the GPX parser library (me.himanshusoni.gpxparser), which no registry reached
 * here serves: only the members this app and GPXWriter call.
 */
package me.himanshusoni.gpxparser.modal;

import java.util.ArrayList;

public class TrackSegment {
    private final ArrayList<Waypoint> items = new ArrayList<>();

    public void addWaypoint(Waypoint item) {
        items.add(item);
    }

    public ArrayList<Waypoint> getWaypoints() {
        return items;
    }
}
