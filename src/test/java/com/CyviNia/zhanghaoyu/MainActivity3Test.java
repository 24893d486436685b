/*
 * Robolectric tests for the recording screen MainActivity3. controller grants or withholds
 * location permission, switches the GPS provider and adds an orientation sensor before setup,
 * since the test checks the activity's reaction as soon as setup returns. fix pushes simulated
 * locations through the activity's own LocationManager. recordTurn records east, east, north. The
 * tests check the drawn track, the saved JSON, the save button's two clicks, panning and zooming,
 * double back, and the permission and GPS error paths.
 */
package com.CyviNia.zhanghaoyu;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {
    private MainActivity3 start(boolean granted, boolean gps) {
        return controller(granted, gps).get();
    }

    private ActivityController<MainActivity3> controller(boolean granted, boolean gps) {
        if (granted) {
            // Permissions are granted on the shared application, so they hold for every activity
            // built later in the same test.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, gps);
        SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Registers a TYPE_ORIENTATION sensor so the activity can find one; the compass test later
        // sends its event through activity.sensor.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // setup() runs create, start and resume, so any listener registration and toasts from
        // those steps have happened before the test looks.
        return Robolectric.buildActivity(MainActivity3.class).setup();
    }

    /** Feeds one GPS fix, in degrees, 2 s after the last: the listener asks for 1.5 s apart. */
    private void fix(MainActivity3 activity, double lon, double lat) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(GPS_PROVIDER);
        location.setLongitude(lon);
        location.setLatitude(lat);
        // Altitude is 100 + lat*10000, so the fix at latitude 0.0001 reads 101.0, the value
        // checked in ele and in ele3.
        location.setAltitude(100 + lat * 10000);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(activity.locationManager).simulateLocation(location);
        // Idling lets the activity's listener callback run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Coordinates come from float arithmetic, so each one is compared within 0.001.
     */
    private static void assertPoints(List<Float> expected, List<Float> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), actual.get(i), 1e-3);
        }
    }

    /** East, east, north: the origin, then (12,0), (24,0), (24,-12). */
    private MainActivity3 recordTurn() {
        MainActivity3 activity = start(true, true);
        // The first fix is the origin and adds no drawn point, so four fixes give three points.
        // Each 0.0001° step moves 12 units, east as +x and north as -y.
        fix(activity, 0, 0);
        fix(activity, 0.0001, 0);
        fix(activity, 0.0002, 0);
        fix(activity, 0.0002, 0.0001);
        return activity;
    }

    @Test
    public void recordDrawsTheTrackShowsTheClockAndTurnsTheCompass() throws Exception {
        MainActivity3 activity = recordTurn();
        assertEquals("GPS定位中,请尽量在前台运行", ShadowToast.getTextOfLatestToast());
        assertPoints(Arrays.asList(12f, 24f, 24f), activity.myView.X);
        assertPoints(Arrays.asList(0f, 0f, -12f), activity.myView.Y);
        // timearrlist and ele keep one entry per fix, the first included, so they hold four
        // entries while the track has three points.
        assertEquals(4, activity.timearrlist.size());
        assertEquals(101.0, (Double) activity.ele.get(3), 1e-6);

        TextView clock = activity.findViewById(R.id.textView5);
        // The clock text is filled from another thread, so the test sleeps in real time and idles
        // the looper, up to 100 times 20 ms, until text appears.
        for (int i = 0; i < 100 && clock.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));

        // A first value of 90 must rotate the hhh image to -90: the rotation is the negative of
        // the reading.
        shadowOf(activity.sManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(activity.sensor, new float[] {90f, 0f, 0f}).build());
        assertEquals(-90f, ((ImageView) activity.findViewById(R.id.hhh)).getRotation(), 1e-3);
    }

    @Test
    public void saveWritesEveryPointAndFixThenFinishes() throws Exception {
        MainActivity3 activity = recordTurn();
        // The first click saves, relabels the button and sets ctrl to 3. PickerTest shows that
        // ctrl 3 draws the lines after the first in the return colour.
        Button button = activity.findViewById(R.id.button12);
        button.performClick();
        assertEquals("结束", button.getText().toString());
        assertEquals(3, activity.myView.ctrl);
        File[] files = new File(Environment.getExternalStorageDirectory(), "轨迹返航").listFiles();
        assertEquals(1, files.length);
        // Exactly one file, named by 12 digits, the yyyyMMddHHmm form that HistoryTest lists.
        assertTrue(files[0].getName().matches("\\d{12}\\.json"));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        // 3 points × 2 keys (x, y) plus 4 fixes × 4 keys (ori_x, ori_y, time, ele) make 22 keys,
        // the layout HistoryTest.save imitates.
        assertEquals(3 * 2 + 4 * 4, json.length());
        assertEquals(-12f, Float.parseFloat(json.getString("y2")), 1e-3);
        // The ori_ keys hold the raw degrees of the last fix (0.0002, 0.0001): ori_y is the
        // latitude and ori_x the longitude.
        assertEquals(0.0001, Double.parseDouble(json.getString("ori_y3")), 1e-9);
        assertEquals(0.0002, Double.parseDouble(json.getString("ori_x3")), 1e-9);
        assertEquals(101.0, Double.parseDouble(json.getString("ele3")), 1e-6);
        assertTrue(json.getString("time3").matches("\\d{14}"));

        // The second click writes to filepath again. On success it toasts and finishes; the next
        // test covers the failing write.
        button.performClick();
        assertEquals("数据已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() {
        MainActivity3 activity = recordTurn();
        Button button = activity.findViewById(R.id.button12);
        button.performClick();
        File file = new File(activity.filepath);
        // Replacing the saved file with a directory of the same name makes the second write fail.
        assertTrue(file.delete() && file.mkdir());
        button.performClick();
        assertEquals("数据保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dragPansZoomScalesAndTheNextFixUndoesTheZoom() {
        MainActivity3 activity = recordTurn();
        // The drag from (100,100) to (150,80) moves the finger by (+50,-20), yet the points move
        // by (+5,-2): the pan applies a tenth of the finger's movement.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 80, 0));
        assertPoints(Arrays.asList(17f, 29f, 29f), activity.myView.X);
        assertPoints(Arrays.asList(-2f, -2f, -14f), activity.myView.Y);

        // bbb doubles the panned values (17 becomes 34, 29 becomes 58). Two ccc calls halve twice
        // (34, 17, 8.5), so both buttons scale every coordinate, pan offset included, about the
        // origin.
        activity.bbb(null);
        assertPoints(Arrays.asList(34f, 58f, 58f), activity.myView.X);
        activity.ccc(null);
        activity.ccc(null);
        assertPoints(Arrays.asList(8.5f, 14.5f, 14.5f), activity.myView.X);

        // A new fix rebuilds the track at scale 1 and keeps the pan. The new point (0.0003,
        // 0.0001) lands at 36+5=41 and -12-2=-14.
        fix(activity, 0.0003, 0.0001);
        assertPoints(Arrays.asList(17f, 29f, 29f, 41f), activity.myView.X);
        assertPoints(Arrays.asList(-2f, -2f, -14f, -14f), activity.myView.Y);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity3 activity = start(true, true);
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes at once, well inside the two-second window, while the first only
        // toasts.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAndGpsMistakesAreReported() {
        // Without permission the activity toasts and registers no location listener.
        MainActivity3 denied = start(false, true);
        assertEquals("请打开设置授予轨迹返航以位置权限~", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(denied.locationManager).getLocationUpdateListeners().isEmpty());

        // A denied result passed straight to the callback must show the settings toast.
        denied.onRequestPermissionsResult(99, new String[] {ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请在手表设置界面授予储存及定位权限", ShadowToast.getTextOfLatestToast());

        MainActivity3 gpsOff = start(true, false);
        assertEquals("请打开GPS", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gpsOff).getNextStartedActivity().getAction());
    }

    @Test
    public void grantingInTheDialogStartsTrackingAndDestroyStopsTheClock() throws Exception {
        // Starts denied so that nothing is tracked yet, then grants and delivers a granted result.
        ActivityController<MainActivity3> controller = controller(false, true);
        MainActivity3 first = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        first.onRequestPermissionsResult(99, new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The granted result must destroy the first instance, ending its clock thread within 5 s.
        // The controller then holds a new instance that registers a listener and draws fixes.
        first.timeThread.join(5000);
        assertFalse(first.timeThread.isAlive());
        MainActivity3 second = controller.get();
        assertFalse(shadowOf(second.locationManager).getLocationUpdateListeners().isEmpty());
        fix(second, 0, 0);
        fix(second, 0.0001, 0);
        // Two fixes give one point 12 units east, as in recordTurn.
        assertPoints(Arrays.asList(12f), second.myView.X);
    }
}
