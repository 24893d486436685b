/*
 * Stand-in for the GPX parser library (me.himanshusoni.gpxparser), which no registry reached
 * here serves: only the members this app and GPXWriter call.
 */
package me.himanshusoni.gpxparser.modal;

import java.util.ArrayList;

public class GPX {
    private final ArrayList<Track> items = new ArrayList<>();

    public void addTrack(Track item) {
        items.add(item);
    }

    public ArrayList<Track> getTracks() {
        return items;
    }
}
