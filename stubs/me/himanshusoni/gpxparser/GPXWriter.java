/*
 * Stand-in for the GPX parser library (me.himanshusoni.gpxparser), which no registry reached
 * here serves: only the members this app calls. It hands the writing on to io.jenetics:jpx,
 * which writes GPX 1.1.
 */
package me.himanshusoni.gpxparser;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import me.himanshusoni.gpxparser.modal.GPX;
import me.himanshusoni.gpxparser.modal.Track;
import me.himanshusoni.gpxparser.modal.TrackSegment;
import me.himanshusoni.gpxparser.modal.Waypoint;

public class GPXWriter {
    public void writeGPX(GPX gpx, OutputStream out) throws ParserConfigurationException, TransformerException {
        io.jenetics.jpx.GPX.Builder builder = io.jenetics.jpx.GPX.builder();
        for (Track track : gpx.getTracks()) {
            builder.addTrack(t -> {
                for (TrackSegment segment : track.getTrackSegments()) {
                    t.addSegment(s -> {
                        for (Waypoint w : segment.getWaypoints()) {
                            s.addPoint(p -> p.lat(w.getLatitude()).lon(w.getLongitude())
                                    .ele(w.getElevation()).time(w.getTime().toInstant()));
                        }
                    });
                }
            });
        }
        try {
            io.jenetics.jpx.GPX.Writer.DEFAULT.write(builder.build(), out);
        } catch (IOException e) {
            // Any IOException from the jpx writer is rethrown as a TransformerException, so
            // callers need only handle the exceptions that writeGPX declares.
            throw new TransformerException(e);
        }
    }
}
