/*
 * Records a GPS track and shows it through myView as a path that can be panned and zoomed, with a
 * compass image and a clock. onCreate asks for permissions, then registers two listeners: an
 * orientation listener that rotates the image, and a GPS listener whose fixes go through
 * updateShow. updateShow turns each pair of successive fixes into an offset and appends the
 * running total to myView's X and Y lists. Touch drags and the bbb and ccc buttons rewrite those
 * lists in place, and a new fix undoes any zoom first. The abc button, onPause and onDestroy each
 * write the view points and raw fixes into one JSON file whose name is fixed when the activity is
 * built.
 */
package com.CyviNia.zhanghaoyu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.JsonWriter;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity3 extends AppCompatActivity {
    public MyView myView;
    public SensorManager sManager;
    /**
     * Created only once location permission is held, and stays null otherwise.
     */
    private ThingsAboutLM locationHelper;
    float screenWidth, screenHeight;
    SensorEventListener listener;
    private AboutPremissionThings aboutPermission;
    /**
     * Index of the earlier fix in the newest segment. It starts at -1 so that the first increment,
     * made on the second fix, points at fix 0.
     */
    int ctrl_full = -1;
    LocationListener locationListener;
    /**
     * Raw longitudes, one per non-null fix. The list stays index-aligned with origin_Y,
     * timearrlist and ele, so the JSON loops can read all four with one index.
     */
    ArrayList<Double> origin_X = new ArrayList<Double>();

    /**
     * Scratch sums used by updateShow, reset to 0 after each use.
     */
    float temp_X = 0;
    float temp_Y = 0;
    /**
     * Total pan applied by drags so far. It is added to each new point so the point lines up with
     * the points already shifted.
     */
    float originpointx = 0;
    float originpointy = 0;
    ImageView image;
    /**
     * Zoom factors: scale is 2^ctrl_scale from bbb and scale2 is 0.5^ctrl_scale2 from ccc. Both
     * return to 1, and both counts to 0, on the next fix.
     */
    float scale = 1;
    float scale2 = 1;
    SimpleDateFormat simpleDateFormat2;
    int ctrl_scale = 0;
    int ctrl_scale2 = 0;
    LocationManager locationManager;
    ArrayList<Double> origin_Y = new ArrayList<Double>();
    /**
     * Per-segment offsets between successive fixes; each point's position is the sum of all
     * offsets up to it.
     */
    public ArrayList<Float> arrayList_X = new ArrayList<Float>();
    public ArrayList<Float> arrayList_Y = new ArrayList<Float>();
    /**
     * Fix times as the digits of yyyyMMddHHmmss, parsed into a long.
     */
    public ArrayList<Long> timearrlist = new ArrayList<Long>();
    /**
     * Altitude of each fix, in the order the fixes arrive.
     */
    public ArrayList<Double> ele = new ArrayList<Double>();
    Sensor sensor;
    /**
     * 0 before recording starts and 1 after the first abc press; it selects the branch taken in
     * abc.
     */
    int switch_ctrl = 0;
    FileOutputStream fileOutputStream;
    SimpleDateFormat simpleDateFormat;
    String filepath;
    /*************************
     实现画面滑动
     *************************/
    int last_X = 0, last_Y = 0;
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Taken when the activity object is built. onCreate names the output file from it, so the name
     * stays fixed for this instance.
     */
    Date date = new Date(System.currentTimeMillis());
    JsonWriter jsonWriter;

    /**
     * Static, so the time of the last back press is shared by every instance of this activity.
     */
    private static long back_pressed;

    TextView textView;
    TimeThread timeThread;

    /**
     * Posts a clock-update message every 3 s. The view is changed on the handler's thread, not
     * here. Interruption, as onDestroy sends it, ends the thread.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    return;
                }
            } while (true);
        }
    }

    /**
     * Created without a Looper argument while the activity is built, so it binds to the main
     * thread's looper and handleMessage may update textView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // Only what == 1 is handled. The clock shows hours and minutes, so the 3 s
                    // posting cadence keeps it at most about 3 s behind.
                    simpleDateFormat2 = new SimpleDateFormat("HH:mm");
                    Date curDate = new Date(System.currentTimeMillis());
                    textView.setText(simpleDateFormat2.format(curDate));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        textView = findViewById(R.id.textView5);
        // Icon shown before any fix arrives; updateShow swaps in a different drawable on each
        // location callback.
        Drawable drawable0 = ContextCompat.getDrawable(this, R.drawable.less);
        //第一 0是距左右边距离，第二0是距上下边距离，第三40长度,第四宽度
        drawable0.setBounds(0, 0, 40, 52);
        //只放左边
        textView.setCompoundDrawables(drawable0, null, null, null);

        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        // Runs until the interrupt sent from onDestroy.
        timeThread = new TimeThread();
        timeThread.start();





        //在SD卡目录下创建"轨迹返航"文件夹
        File filepath0 = new File(Environment.getExternalStorageDirectory().toString() + "/轨迹返航");
        if (!filepath0.exists()) {
            filepath0.mkdirs();
        }

        // One file per activity instance. For example, a session started at 09:05 writes to a name
        // ending 0905.json, and each later write in the same run replaces it.
        filepath = Environment.getExternalStorageDirectory().toString() + "/轨迹返航/" + simpleDateFormat.format(date) + ".json";

        myView = findViewById(R.id.myView);
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        screenWidth = outSize.x;
        // Handed to myView each time a new point is added.
        screenHeight = outSize.y;
        sManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // For this sensor, values[0] is the azimuth in degrees.
        sensor = sManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        //动态授权
        aboutPermission = new AboutPremissionThings();
        // The request is asynchronous, so the check below still sees the old state on first
        // launch; the user's answer arrives in onRequestPermissionsResult.
        aboutPermission.requestPermission(MainActivity3.this);

        // Setup is skipped only when both location grants are missing; either one is enough to
        // proceed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
            Toast.makeText(MainActivity3.this, "请打开设置授予轨迹返航以位置权限~", Toast.LENGTH_SHORT).show();
        else {
            locationHelper = new ThingsAboutLM();
            // isGpsAble answers with text, which is matched against "True"; any other value opens
            // the location settings.
            if (locationHelper.isGpsAble(locationManager).equals("True")) {
                Toast.makeText(MainActivity3.this, "GPS定位中,请尽量在前台运行", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity3.this, "请打开GPS", Toast.LENGTH_SHORT).show();
                openGPS2();
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                return;
            listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Looks the image up again on every event. The rounding keeps two decimals:
                    // 123.4567 becomes 12345.67, rounds to 12346, then gives 123.46.
                    image = findViewById(R.id.hhh);
                    float degree = event.values[0];
                    degree = degree * 100;
                    degree = Math.round(degree) / 100f;
                    image.setPivotX(image.getWidth() / 2);
                    image.setPivotY(image.getHeight() / 2);
                    // Rotating by minus the azimuth turns the image against the device's heading.
                    image.setRotation(-degree);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            // 第三个参数是获取指定传感器的数据周期,也就是指定方向感应器的敏感度,可以选择:SENSOR_DELAY_FASTEST > SENSOR_DELAY_GAME
            //> SENSOR_DELAY_NORMAL > SENSOR_DELAY_UI
            sManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);

            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updateShow(location);

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                    if (ActivityCompat.checkSelfPermission(MainActivity3.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity3.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    //用最近一次已知位置更新显示
                    updateShow(locationManager.getLastKnownLocation(provider));
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // A null location only redraws; no point or record is added.
                    updateShow(null);
                }
            };

            //前两个参数：隔多少毫秒多少米更新一次位置信息
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1500, 3, locationListener);


        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int X = (int) event.getX();//相对于控件本身坐标系的xy坐标
        int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remember the touch-down position so the first move is measured from here.
                last_X = X;
                last_Y = Y;
                break;
            // Each move event shifts points by a tenth of the distance from the previous event.
            case MotionEvent.ACTION_MOVE:
                // Together the four sign tests cover any nonzero move, and an axis with no change
                // is left alone. Panning is skipped while either zoom count is nonzero, although
                // the view is still redrawn. Example: a 50 px move to the right adds 5 to every x
                // and to originpointx.
                if (X - last_X > 0) {
                    if (ctrl_scale == 0 && ctrl_scale2 == 0) {
                        for (int i = 0; i < myView.X.size(); i++) {
                            myView.X.set(i, (float) (myView.X.get(i) + 0.1 * (X - last_X)));
                        }
                        originpointx += (float) (0.1 * (X - last_X));
                    }
                    myView.invalidate();
                }
                if (X - last_X < 0) {
                    if (ctrl_scale == 0 && ctrl_scale2 == 0) {
                        for (int i = 0; i < myView.X.size(); i++) {
                            myView.X.set(i, (float) (myView.X.get(i) + 0.1 * (X - last_X)));
                        }
                        originpointx += (float) (0.1 * (X - last_X));
                    }
                    myView.invalidate();
                }
                if (Y - last_Y > 0) {
                    if (ctrl_scale == 0 && ctrl_scale2 == 0) {
                        for (int i = 0; i < myView.Y.size(); i++) {
                            myView.Y.set(i, (float) (myView.Y.get(i) + 0.1 * (Y - last_Y)));
                        }
                        originpointy += (float) (0.1 * (Y - last_Y));
                    }
                    myView.invalidate();
                }
                if (Y - last_Y < 0) {
                    if (ctrl_scale == 0 && ctrl_scale2 == 0) {
                        for (int i = 0; i < myView.X.size(); i++) {
                            myView.Y.set(i, (float) (myView.Y.get(i) + 0.1 * (Y - last_Y)));
                        }
                        originpointy += (float) (0.1 * (Y - last_Y));
                    }
                    myView.invalidate();
                }
                // Move the reference point so the next move event uses only the new distance.
                last_X = X;
                last_Y = Y;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        //动作监听函数执行完毕
        return true;// 这里需要返回true
    }

    /**
     * Called by the location listener with each fix, or with null. It resets the icon. For a real
     * fix it then records time and altitude, undoes any zoom, and from the second fix onward
     * appends one view point. The first fix only seeds origin_X and origin_Y, so n fixes give n-1
     * points.
     */
    private void updateShow(Location location) {
        Date date = new Date(System.currentTimeMillis());
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.hava);
        //第一 0是距左右边距离，第二0是距上下边距离，第三40长度,第四宽度
        drawable.setBounds(0, 0, 40, 52);
        //只放左边
        textView.setCompoundDrawables(drawable, null, null, null);
        if (location != null) {
            // Appended under the same condition as origin_X below, which keeps all four lists the
            // same length.
            timearrlist.add(Long.valueOf(simpleDateFormat3.format(date)));
            ele.add(location.getAltitude());
        }

        if (location == null) {
            myView.invalidate();
        } else {
            // Divide by the net zoom to restore unzoomed coordinates. Example: two bbb presses
            // (scale 4) and one ccc press (scale2 0.5) multiplied every point by 2, so each point
            // is divided by 2.
            if (ctrl_scale != 0 || ctrl_scale2 != 0) {
                for (int i = 0; i < myView.X.size(); i++) {
                    myView.X.set(i, myView.X.get(i) / (scale2 * scale));
                    myView.Y.set(i, myView.Y.get(i) / (scale2 * scale));
                }
            }
            ctrl_scale = 0;
            ctrl_scale2 = 0;
            scale = 1;
            scale2 = 1;

            origin_X.add(location.getLongitude());
            origin_Y.add(location.getLatitude());
            float segmentX = 0;//latitude and longitude conversion to m
            float segmentY = 0;
            // With k fixes stored, ctrl_full becomes k-2 here, so the segment runs from fix k-2 to
            // fix k-1.
            if (origin_X.size() >= 2) {
                ctrl_full++;
                // Degree differences are multiplied by 120000. Latitude uses a negative factor
                // because screen y grows downward, so moving north moves up. Example: a latitude
                // gain of 0.0001 gives segmentY = -12.
                segmentX = (float) ((origin_X.get(ctrl_full + 1) - origin_X.get(ctrl_full)) * 120000);
                segmentY = (float) ((origin_Y.get(ctrl_full + 1) - origin_Y.get(ctrl_full)) * (-120000));
                arrayList_X.add(segmentX);
                arrayList_Y.add(segmentY);
                // The new x is the sum of all segment offsets plus the pan shift originpointx.
                for (int i = 0; i < arrayList_X.size(); i++) {
                    temp_X += arrayList_X.get(i);
                }

                myView.X.add(temp_X + originpointx);
                // temp_X is a field, so it must be zeroed before the next sum.
                temp_X = 0;
                for (int i = 0; i < arrayList_Y.size(); i++) {
                    temp_Y += arrayList_Y.get(i);
                }
                myView.Y.add(temp_Y + originpointy);
                temp_Y = 0;

                myView.screenWidth = screenWidth;
                myView.screenHeight = screenHeight;
                myView.invalidate();
            }
        }
    }


    /**
     * Opens the system location settings. onCreate carries on afterwards and still requests GPS
     * updates.
     */
    private void openGPS2() {
        //跳转GPS设置界面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        MainActivity3.this.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made through AboutPremissionThings.
        if (aboutPermission.permissionRequestCode == requestCode) {
            // onCreate registered nothing without a location grant; restart it to do so now.
            if (locationListener == null && grantResults.length > 1 && (grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED))
                recreate();
            // A denial of any of the three requested permissions, storage included, shows the hint
            // once and ends the loop.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults.length > 0 && grantResults[i] !=
                        PackageManager.PERMISSION_GRANTED) {
                    //提示已经拒绝的权限
                    Log.i("Premission", "protect");
                    Toast.makeText(MainActivity3.this, "请在手表设置界面授予储存及定位权限", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /***************************
     实现地图缩放
     ****************************/
    public void bbb(View view) {
        // Zoom in. Every point is doubled about the view origin, and the press count is kept so
        // updateShow can divide by scale later. Example: after three presses scale is 8.
        ctrl_scale++;
        for (int i = 0; i < myView.X.size(); i++) {
            myView.X.set(i, myView.X.get(i) * 2);
            myView.Y.set(i, myView.Y.get(i) * 2);
        }
        scale = (float) Math.pow(2, ctrl_scale);
        myView.invalidate();
    }

    public void ccc(View view) {
        // Zoom out, the mirror of bbb: every point is halved. After two presses scale2 is 0.25.
        ctrl_scale2++;
        for (int i = 0; i < myView.X.size(); i++) {
            myView.X.set(i, (float) (myView.X.get(i) * 0.5));
            myView.Y.set(i, (float) (myView.Y.get(i) * 0.5));
        }
        scale2 = (float) Math.pow(0.5, ctrl_scale2);
        myView.invalidate();
    }

    @Override
    protected void onDestroy() {
        // Stops the clock thread and both listeners before the file is written. locationListener
        // is null when onCreate skipped setup for lack of permission.
        timeThread.interrupt();
        if (sManager != null)
            sManager.unregisterListener(listener);
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        if (locationListener != null) locationListener = null;
        super.onDestroy();
        try {
            try {
                // FileOutputStream truncates, so this replaces whatever onPause or abc wrote
                // earlier with the full current lists. A failed open is only logged, and any later
                // failure is logged by the outer catch.
                fileOutputStream = new FileOutputStream(filepath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
            try {
                jsonWriter.beginObject();
                // For n points the keys run from x0 to x(n-1), and every fix is written likewise.
                for (int i = 0; i < myView.X.size(); i++) {
                    jsonWriter.name("x" + i).value(String.valueOf(myView.X.get(i)));
                    jsonWriter.name("y" + i).value(String.valueOf(myView.Y.get(i)));
                }

                // Reads origin_Y, timearrlist and ele with the same index, relying on updateShow
                // adding to all four together.
                for (int i = 0; i < origin_X.size(); i++) {
                    jsonWriter.name("ori_x" + i).value(String.valueOf(origin_X.get(i)));
                    jsonWriter.name("ori_y" + i).value(String.valueOf(origin_Y.get(i)));
                    jsonWriter.name("time" + i).value(String.valueOf(timearrlist.get(i)));
                    jsonWriter.name("ele" + i).value(String.valueOf(ele.get(i)));
                }

                jsonWriter.endObject();
            } catch (IOException e) {
                e.printStackTrace();
            }
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    //返回主界面及按下power按键侧屏会执行该方法
    protected void onPause() {
        // Saves a snapshot, in the same layout as onDestroy, every time the activity leaves the
        // foreground; each save overwrites the previous file.
        super.onPause();
        try {
            try {
                fileOutputStream = new FileOutputStream(filepath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
            try {
                jsonWriter.beginObject();
                for (int i = 0; i < myView.X.size(); i++) {
                    jsonWriter.name("x" + i).value(String.valueOf(myView.X.get(i)));
                    jsonWriter.name("y" + i).value(String.valueOf(myView.Y.get(i)));
                }

                for (int i = 0; i < origin_X.size(); i++) {
                    jsonWriter.name("ori_x" + i).value(String.valueOf(origin_X.get(i)));
                    jsonWriter.name("ori_y" + i).value(String.valueOf(origin_Y.get(i)));
                    jsonWriter.name("time" + i).value(String.valueOf(timearrlist.get(i)));
                    jsonWriter.name("ele" + i).value(String.valueOf(ele.get(i)));
                }

                jsonWriter.endObject();
            } catch (IOException e) {
                e.printStackTrace();
            }
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*************************
     实现记录轨迹
     *************************/
    public void abc(View view) throws UnsupportedEncodingException {

        // A short 150 ms vibration confirms the press.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(150);

        // The first press (0) starts recording and writes an initial file. The second press (1)
        // saves, shows a toast and finishes the activity before running the case 0 steps.
        switch (switch_ctrl) {
            case 1:
                try {
                    try {
                        fileOutputStream = new FileOutputStream(filepath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
                    try {
                        jsonWriter.beginObject();
                        for (int i = 0; i < myView.X.size(); i++) {
                            jsonWriter.name("x" + i).value(String.valueOf(myView.X.get(i)));
                            jsonWriter.name("y" + i).value(String.valueOf(myView.Y.get(i)));
                        }

                        for (int i = 0; i < origin_X.size(); i++) {
                            jsonWriter.name("ori_x" + i).value(String.valueOf(origin_X.get(i)));
                            jsonWriter.name("ori_y" + i).value(String.valueOf(origin_Y.get(i)));
                            jsonWriter.name("time" + i).value(String.valueOf(timearrlist.get(i)));
                            jsonWriter.name("ele" + i).value(String.valueOf(ele.get(i)));
                        }

                        jsonWriter.endObject();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    jsonWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a failed save it shows a toast and returns before finish, so the user can
                    // press again.
                    Toast.makeText(MainActivity3.this, "数据保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(MainActivity3.this, "数据已保存", Toast.LENGTH_SHORT).show();
                finish();
                // 无 break，继续执行 case 0
            case 0:
                myView.ctrl = 3;
                myView.invalidate();
                try {
                    try {
                        fileOutputStream = new FileOutputStream(filepath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
                    try {
                        jsonWriter.beginObject();
                        for (int i = 0; i < myView.X.size(); i++) {
                            jsonWriter.name("x" + i).value(String.valueOf(myView.X.get(i)));
                            jsonWriter.name("y" + i).value(String.valueOf(myView.Y.get(i)));
                        }

                        for (int i = 0; i < origin_X.size(); i++) {
                            jsonWriter.name("ori_x" + i).value(String.valueOf(origin_X.get(i)));
                            jsonWriter.name("ori_y" + i).value(String.valueOf(origin_Y.get(i)));
                            jsonWriter.name("time" + i).value(String.valueOf(timearrlist.get(i)));
                            jsonWriter.name("ele" + i).value(String.valueOf(ele.get(i)));
                        }

                        jsonWriter.endObject();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    jsonWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Relabels the button and arms the second-press branch.
                Button button = findViewById(R.id.button12);
                button.setText("结束");
                switch_ctrl = 1;
                break;
        }

    }

    @Override
    //两次返回键退出app
    public void onBackPressed() {
        // Exits only if the previous press was less than 2000 ms ago. For example, presses at t
        // and t+1500 exit, while a press at t+2500 shows the toast again and restarts the window.
        if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
        else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            back_pressed = System.currentTimeMillis();
        }
    }


}
