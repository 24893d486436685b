/*
 * Checks that each personalization picker stores its choice where MyView reads it. pick opens a
 * picker, clicks one button by its text and expects the picker to close. draw then builds a new
 * MyView with a fixed three-point track, after the pick, and records through RecordingCanvas the
 * background fill, each line's paint and the marker bitmap. Saved choices persist in
 * SharedPreferences for the rest of the test, so the order of pick and draw matters.
 */
package com.CyviNia.zhanghaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** Records what MyView.onDraw fills, the paint of each line and the last bitmap drawn. */
    static class RecordingCanvas extends Canvas {
        int fill;
        final List<Paint> lines = new ArrayList<>();
        Bitmap bitmap;

        @Override
        public void drawARGB(int a, int r, int g, int b) {
            // Packed into one colour int so tests can compare with Color.argb.
            fill = Color.argb(a, r, g, b);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // A copy is kept because the view may change one Paint between lines.
            lines.add(new Paint(paint));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Only the last bitmap drawn is kept.
            this.bitmap = bitmap;
        }
    }

    /** Clicks the button showing text in a new picker, which must then close. */
    private static void pick(Class<? extends Activity> picker, String text) {
        Activity activity = Robolectric.buildActivity(picker).setup().get();
        MainActivityTest.find(activity, text).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A new MyView with a three-point track, drawn once with the given ctrl. */
    private static RecordingCanvas draw(int ctrl) {
        MyView view = new MyView(RuntimeEnvironment.getApplication());
        view.X.addAll(Arrays.asList(0f, 10f, 20f));
        view.Y.addAll(Arrays.asList(0f, 5f, 5f));
        view.ctrl = ctrl;
        RecordingCanvas canvas = new RecordingCanvas();
        // Called directly, with no measure or layout pass.
        view.onDraw(canvas);
        return canvas;
    }

    @Test
    public void backgroundColourFillsANewView() {
        pick(color_style.class, "c4");
        // Picked colours are expected with alpha 225, not 255.
        assertEquals(Color.argb(225, 66, 132, 229), draw(-1).fill);
    }

    @Test
    public void trackColourPaintsTheTrack() {
        pick(track_color.class, "c11");
        assertEquals(Color.argb(225, 209, 75, 22), draw(-1).lines.get(0).getColor());
    }

    @Test
    public void returnColourPaintsTheTrackOnceClosed() {
        pick(return_color.class, "c6");
        // With ctrl 3 the first line keeps the default track colour, black, and the later lines
        // take the picked return colour.
        List<Paint> lines = draw(3).lines;
        assertEquals(Color.BLACK, lines.get(0).getColor());
        assertEquals(Color.argb(225, 14, 139, 5), lines.get(1).getColor());
        assertEquals(Color.argb(225, 14, 139, 5), lines.get(2).getColor());
    }

    @Test
    public void trackWidthSetsTheStroke() {
        pick(track_width.class, "6");
        // The stroke width must equal the number on the button.
        assertEquals(6f, draw(-1).lines.get(0).getStrokeWidth(), 0);
    }

    @Test
    public void markerIconIsShownAndDrawn() {
        dw_icon activity = Robolectric.buildActivity(dw_icon.class).setup().get();
        // All four marker buttons must show a left icon.
        for (int id : new int[] {R.id.button39, R.id.button41, R.id.button42, R.id.button43}) {
            assertNotNull(((Button) activity.findViewById(id)).getCompoundDrawables()[0]);
        }
        activity.findViewById(R.id.button41).performClick();
        assertTrue(activity.isFinishing());
        // getCreatedFromResId tells which drawable resource the drawn bitmap came from; after
        // button41 it must be jj3.
        assertEquals(R.drawable.jj3, shadowOf(draw(-1).bitmap).getCreatedFromResId());
    }

    @Test
    public void unknownOrMissingSettingsFallBack() {
        sp_usercolor settings = new sp_usercolor();
        // The same code goes into all four keys and no width is stored. The view must then draw
        // the fill argb(225,3,101,100), the track argb(225,0,0,0) at width 7 and the icon jj. With
        // ctrl 3 it must draw the return colour rgb(70,130,180), the only one at full alpha.
        for (String key : new String[] {"bg_color", "bg_track", "bg_return", "icon"}) {
            settings.putValue(RuntimeEnvironment.getApplication(), key, "c7");
        }
        RecordingCanvas open = draw(-1);
        assertEquals(Color.argb(225, 3, 101, 100), open.fill);
        assertEquals(Color.argb(225, 0, 0, 0), open.lines.get(0).getColor());
        assertEquals(7f, open.lines.get(0).getStrokeWidth(), 0);
        assertEquals(R.drawable.jj, shadowOf(open.bitmap).getCreatedFromResId());
        assertEquals(Color.rgb(70, 130, 180), draw(3).lines.get(1).getColor());
    }
}
