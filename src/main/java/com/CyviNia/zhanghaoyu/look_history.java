/*
 * Loads one saved trip's coordinates, lets the user scale and pan them, and exports the trip as
 * GPX. onCreate reads the json file named by the "path" extra and appends each pair under keys x0,
 * y0, x1, y1 and so on to MV.X and MV.Y. bbbb, cccc and onTouchEvent all change those lists in
 * place and then call invalidate. gpx reads the same file again for the ori_x, ori_y, ele and time
 * keys. It writes them as one track with one segment into a folder named from the 12-digit
 * "pathname" extra.
 */
package com.CyviNia.zhanghaoyu;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.snailpad.easyjson.EasyJSONBase;
import cn.snailpad.easyjson.EasyJSONException;
import cn.snailpad.easyjson.EasyJSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import me.himanshusoni.gpxparser.GPXWriter;
import me.himanshusoni.gpxparser.modal.GPX;
import me.himanshusoni.gpxparser.modal.Track;
import me.himanshusoni.gpxparser.modal.TrackSegment;
import me.himanshusoni.gpxparser.modal.Waypoint;

public class look_history extends AppCompatActivity{
    MyView MV;
    String filepath;
    String pathName;
    FileInputStream fileInputStream;
    /**
     * Starts at -1 so that the pre-increment in the loop reads index 0 first.
     */
    int pointIndex=-1;
    /**
     * Touch position from the previous event. Each move applies only the travel made since that
     * event.
     */
    int last_X=0;
    int last_Y=0;
    String GPXpath;
    String oriX;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_history);
        MV = findViewById(R.id.myView5);
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        // getSize gives the display size in pixels. The size is copied onto MV before any points
        // are added.
        display.getSize(size);
        MV.screenWidth = size.x;
        MV.screenHeight = size.y;
        Intent intent = getIntent();
        filepath = intent.getStringExtra("path");
        GPXpath=Environment.getExternalStorageDirectory().toString()+"/导出的GPX文件<轨迹返航>";
        pathName = intent.getStringExtra("pathname");
        try {
            fileInputStream=new FileInputStream(filepath);
            // The whole file is read in a single call into a buffer sized by available().
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            EasyJSONBase b= EasyJSONObject.parse(new String(buffer));
            String g;
            String h;
            // Keeps reading indexes until both the x and the y lookups return null for the same
            // index.
            do{
                pointIndex++;
                g=b.getString("x" + pointIndex);
                MV.X.add(Float.valueOf(g));
                h=b.getString("y" + pointIndex);
                MV.Y.add(Float.valueOf(h));
            }while(!(g==null&&h==null));
        } catch (IOException | EasyJSONException e) {
            e.printStackTrace();
        }
        MV.invalidate();
    }
    /**
     * Doubles every coordinate, which scales the points about the origin: (10, 20) becomes (20,
     * 40).
     */
    public void bbbb(View v){
        for(int i=0;i<MV.X.size();i++){
            MV.X.set(i, 2*MV.X.get(i));
            MV.Y.set(i, 2*MV.Y.get(i));
        }
       MV.invalidate();
    }
    /**
     * Halves every coordinate: (20, 40) becomes (10, 20). Calling bbbb and then cccc returns the
     * original values, apart from float rounding.
     */
    public void cccc(View v){
        for(int i=0;i<MV.X.size();i++){
            MV.X.set(i, (float) (MV.X.get(i)*0.5));
            MV.Y.set(i, (float) (MV.Y.get(i)*0.5));
        }
        MV.invalidate();
    }
    public void gpx(View v) throws IOException, ParserConfigurationException, TransformerException {
        // Needs at least two loaded points. With fewer, only a toast is shown and no file is
        // created.
        if(MV.X.size()>=2) {
            File dir = new File(GPXpath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // pathName is read as yyyyMMddHHmm, so the output is named "YYYY-MM-DD HH:MM.gpx". A
            // value shorter than 12 characters makes substring throw.
            String year = pathName.substring(0, 4);
            String month = pathName.substring(4, 6);
            String day = pathName.substring(6, 8);
            String hour = pathName.substring(8, 10);
            String minute = pathName.substring(10, 12);
            File fle = new File(GPXpath + "/" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ".gpx");
            fle.createNewFile();
            GPXWriter gpxWriter = new GPXWriter();
            // Opening the stream truncates any existing file at this path, so exporting the same
            // trip again overwrites it.
            FileOutputStream out = new FileOutputStream(GPXpath + "/" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ".gpx");

            GPX gpx = new GPX();

            Track track = new Track();

            TrackSegment segment = new TrackSegment();
            try {
                fileInputStream = new FileInputStream(filepath);
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                fileInputStream.close();
                EasyJSONBase b = EasyJSONObject.parse(new String(buffer));
                // Uses its own counter so that pointIndex, which belongs to the loaded
                // coordinates, is left untouched.
                int m = -1;
                do {
                    m++;
                    oriX = b.getString("ori_x" + m);
                    String oriY = b.getString("ori_y" + m);
                    String ele = b.getString("ele" + m);
                    String time = b.getString("time" + m);
                    // Each time value is expected as 14 digits in yyyyMMddHHmmss form and is
                    // parsed in the device's default time zone.
                    Date date = new SimpleDateFormat("yyyyMMddHHmmss").parse(time);
                    double latitude = Double.parseDouble(oriY);
                    double longitude = Double.parseDouble(oriX);
                    // ori_y is the latitude, ori_x the longitude
                    Waypoint waypoint = new Waypoint(latitude, longitude);
                    waypoint.setElevation(Double.valueOf(ele));
                    waypoint.setTime(date);
                    segment.addWaypoint(waypoint);
                } while (oriX != null);
            } catch (EasyJSONException | ParseException e) {
                e.printStackTrace();
            }
            track.addTrackSegment(segment);

            gpx.addTrack(track);


            try {
                gpxWriter.writeGPX(gpx, out);
            } finally {
                out.close();
            }
            AlertDialog.Builder success = new AlertDialog.Builder(this);
            success.setTitle("导出成功").setMessage("导出路径为:\n" + GPXpath + "/" + year + "-" + month + "-" + day + " "
                    + hour + ":" + minute + ".gpx\n  可导入谷歌地图或在线gpx网站查看精确轨迹").setPositiveButton("确定", null).show();
        }else{
            Toast.makeText(this,"轨迹为空", Toast.LENGTH_SHORT).show();
        }
        }
        @Override
        public boolean onTouchEvent (MotionEvent event){
        // Panning moves the points by 10% of finger travel since the previous event. A finger
        // moved 50 px to the right adds 5 px.
        final double times=0.1;
            int x = (int) event.getX();
            int y = (int) event.getY();
            // ACTION_DOWN only records the start point, ACTION_MOVE shifts the points, and
            // ACTION_UP does nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    last_X = x;
                    last_Y = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each axis is checked for a positive and a negative step on its own, so a
                    // zero step on one axis skips that axis. A diagonal drag shifts both axes.
                    if((x-last_X)>0) {
                    for (int i = 0; i < MV.X.size(); i++) {
                        MV.X.set(i, (float) (MV.X.get(i)+((x-last_X)*times)));
                    }
                        MV.invalidate();
                }
                    if ((x-last_X)<0) {
                    for (int i = 0; i < MV.X.size(); i++) {
                        MV.X.set(i, (float) (MV.X.get(i)+((x-last_X)*times)));
                    }
                        MV.invalidate();
                    }
                    if((y-last_Y)>0) {
                        for (int i = 0; i < MV.Y.size(); i++) {
                            MV.Y.set(i, (float) (MV.Y.get(i) + ((y - last_Y) * times)));
                        }
                        MV.invalidate();
                    }
                    if ((y - last_Y) < 0) {
                        for (int i = 0; i < MV.X.size(); i++) {
                            MV.Y.set(i,(float) (MV.Y.get(i)+((y-last_Y)*times)));
                        }
                        MV.invalidate();
                    }
                    // Saving the position after every move makes the shifts add up: two moves of
                    // 20 px each add 2 px twice, 4 px in total.
                    last_X = x;
                    last_Y = y;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true claims the whole gesture, so move events keep arriving after the down
            // event.
            return true;
        }
    }
