/*
 * Robolectric tests for the saved-track screens. save writes JSON track files into the app's
 * folder on external storage. historyrount is then built to list them, and a tap on a row is
 * followed into look_history, whose zoom buttons and GPX export are checked. Rows are read only
 * after the main looper is idled, so pending layout and binding have run before positions are
 * looked up.
 */
package com.CyviNia.zhanghaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import io.jenetics.jpx.GPX;
import io.jenetics.jpx.WayPoint;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The same folder name under which MainActivity3Test finds the file that a recording saves.
     */
    private static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "轨迹返航");
    }

    /** Saves a track as MainActivity3 does: points (i*10, -i*5) and one fix more than points. */
    private static void save(String name, int points) throws Exception {
        dir().mkdirs();
        JSONObject json = new JSONObject();
        for (int i = 0; i < points; i++) {
            json.put("x" + i, String.valueOf(i * 10f)).put("y" + i, String.valueOf(-i * 5f));
        }
        // Fix keys run from 0 to points inclusive. With points=3, fix 3 gets ori_x3≈116.3003,
        // ori_y3≈39.9003, ele3=53.0 and time3=20261215090503, the values
        // gpxExportsOneTrackPointPerFix expects for its last track point.
        for (int i = 0; i <= points; i++) {
            json.put("ori_x" + i, String.valueOf(116.3 + i * 0.0001)).put("ori_y" + i, String.valueOf(39.9 + i * 0.0001))
                    .put("time" + i, "2026121509050" + i).put("ele" + i, String.valueOf(50.0 + i));
        }
        // Files are named <name>.json. The list tests use names in yyyyMMddHHmm form, which a row
        // shows as date, newline, time: 202612150905 becomes 2026-12-15 and 09:05.
        try (FileOutputStream out = new FileOutputStream(new File(dir(), name + ".json"))) {
            out.write(json.toString().getBytes("UTF-8"));
        }
    }

    private static RecyclerView list(historyrount activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fff);
    }

    /**
     * Expects the row's itemView to be the TextView itself; findViewHolderForAdapterPosition gives
     * null for a position that has not been laid out.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Robolectric records started activities instead of launching them, so look_history is built
     * from exactly the Intent that historyrount tried to start.
     */
    private static look_history replay(String name, int points) throws Exception {
        save(name, points);
        historyrount history = Robolectric.buildActivity(historyrount.class).setup().get();
        list(history).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(look_history.class, intent).setup().get();
    }

    @Test
    public void listShowsNewestFirstAndLongPressDeletes() throws Exception {
        // The later timestamp must come first, whatever order the folder lists the files in.
        save("202612011230", 2);
        save("202612150905", 2);
        historyrount activity = Robolectric.buildActivity(historyrount.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-12-15\n09:05", row(list, 0));
        assertEquals("2026-12-01\n12:30", row(list, 1));

        // A long press must delete that row's file at once. The list is re-read after idling and
        // keeps only the older trip.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list = list(activity);
        assertFalse(new File(dir(), "202612150905.json").exists());
        assertTrue(new File(dir(), "202612011230.json").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2026-12-01\n12:30", row(list, 0));
    }

    @Test
    public void aFileNotNamedByTimeLeavesTheTripsListed() throws Exception {
        save("202612150905", 2);
        // A file whose name is not a timestamp must neither break the listing nor appear as a row,
        // and the real track must stay on disk.
        new File(dir(), "notes.txt").createNewFile();
        RecyclerView list = list(Robolectric.buildActivity(historyrount.class).setup().get());
        assertTrue(new File(dir(), "202612150905.json").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2026-12-15\n09:05", row(list, 0));
    }

    @Test
    public void tapReplaysTheTrackAndButtonsZoom() throws Exception {
        look_history activity = replay("202612150905", 3);
        MyView view = activity.findViewById(R.id.myView5);
        // Three points from save's i*10 and -i*5 give 0,10,20 and 0,-5,-10.
        assertEquals(Arrays.asList(0f, 10f, 20f), view.X);
        assertEquals(Arrays.asList(0f, -5f, -10f), view.Y);
        // bbbb doubles every value (10 becomes 20). Two cccc calls then halve twice (20, 10, 5),
        // and point 0 stays at 0, so the zoom scales about the origin.
        activity.bbbb(null);
        assertEquals(Arrays.asList(0f, 20f, 40f), view.X);
        activity.cccc(null);
        activity.cccc(null);
        assertEquals(Arrays.asList(0f, 5f, 10f), view.X);
        assertEquals(Arrays.asList(0f, -2.5f, -5f), view.Y);
    }

    @Test
    public void gpxExportsOneTrackPointPerFix() throws Exception {
        look_history activity = replay("202612150905", 3);
        MainActivityTest.find(activity, "GPX").performClick();
        // The export goes to a separate folder, and the file is named from the track's timestamp
        // as date and time.
        File file = new File(Environment.getExternalStorageDirectory(), "导出的GPX文件<轨迹返航>/2026-12-15 09:05.gpx");
        List<WayPoint> points = GPX.read(file.toPath()).getTracks().get(0).getSegments().get(0).getPoints();
        // Four track points for three drawn points: the export takes the fixes, and save writes
        // one fix more than points.
        assertEquals(4, points.size());
        WayPoint last = points.get(3);
        assertEquals(39.9003, last.getLatitude().doubleValue(), 1e-9);
        assertEquals(116.3003, last.getLongitude().doubleValue(), 1e-9);
        assertEquals(53.0, last.getElevation().get().doubleValue(), 1e-9);
        // The expected instant is parsed in the JVM's default time zone, so the export must read
        // the stored time the same way.
        assertEquals(new SimpleDateFormat("yyyyMMddHHmmss").parse("20261215090503").toInstant(), last.getTime().get());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("导出成功", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void emptyHistoryAndShortTracksAreRefused() throws Exception {
        // Runs once with no folder and once with an empty folder. Both must show one placeholder
        // row, and a tap on it must start nothing.
        for (boolean folder : new boolean[] {false, true}) {
            if (folder) {
                dir().mkdirs();
            }
            historyrount activity = Robolectric.buildActivity(historyrount.class).setup().get();
            RecyclerView list = list(activity);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("暂无历史记录", row(list, 0));
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        // A one-point track, which has two fixes, must be refused by the GPX button with a toast
        // and must not create the export folder.
        look_history activity = replay("202612150905", 1);
        MainActivityTest.find(activity, "GPX").performClick();
        assertEquals("轨迹为空", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "导出的GPX文件<轨迹返航>").exists());
    }
}
