/*
 * Stand-in for the GPX parser library (me.himanshusoni.gpxparser), which no registry reached
 * here serves: only the members this app and GPXWriter call.
 */
package me.himanshusoni.gpxparser.modal;

import java.util.ArrayList;

public class Track {
    private final ArrayList<TrackSegment> items = new ArrayList<>();

    public void addTrackSegment(TrackSegment item) {
        items.add(item);
    }

    public ArrayList<TrackSegment> getTrackSegments() {
        return items;
    }
}
