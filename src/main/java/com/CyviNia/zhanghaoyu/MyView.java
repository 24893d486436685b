/*
 * Draws a recorded path on a solid background, with colours, line width and a marker icon taken
 * from stored settings. The constructors all run init, which reads the "bg_width", "bg_track",
 * "bg_color", "bg_return" and "icon" values through sp_usercolor once, builds the three paints and
 * decodes the icon bitmap. onDraw then fills the background, moves the origin to the centre and
 * draws the points held in the parallel X and Y lists as connected segments. It adds a start
 * marker at the first point and the icon at the last. The ctrl field decides whether the path is
 * drawn and whether it is closed back to its start.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MyView extends View {
    /**
     * Stroke paint for the path segments; it also draws the icon when there are few points, and
     * onDraw may recolour it.
     */
    private Paint mpaint;
    /**
     * White fill for the outer start-marker disc and for drawing the icon at the last point.
     */
    private Paint mpaint2;
    /**
     * Blue fill drawn over the white disc, so the start marker shows as a blue dot inside a white
     * ring.
     */
    private Paint mpaint3;
    /**
     * onDraw only handles -1 (open path) and 3 (path closed to its start); any other value draws
     * no path.
     */
    int ctrl=-1;
    float screenHeight;
    float screenWidth;
    /**
     * X and Y are indexed together with the same i in onDraw, so they must stay the same length.
     */
    ArrayList<Float> X=new ArrayList<Float>();
    ArrayList<Float> Y=new ArrayList<Float>();

    /**
     * Colour keys read once in init; a value saved later only reaches views constructed after the
     * save.
     */
    String bgTrack;
    String bgColor;
    String bgReturn;

    /**
     * Decoded once in init and drawn on every frame.
     */
    Bitmap img;
    int strokeWidth;

    public MyView(Context context) {
        super(context);
        init();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Any failed settings read is caught, logged and replaced by a fixed default, so construction
     * goes on with default styling.
     */
    private void init() {
        mpaint = new Paint();

        sp_usercolor obj_color = new sp_usercolor();
        try {
            // A stored value that is not a number fails the cast, lands in the catch and gives 7,
            // the same as the default.
            strokeWidth=(int)obj_color.getValue(getContext(),"bg_width",7);
        } catch (Exception e) {
            strokeWidth=7;
            e.printStackTrace();
        }
        mpaint.setStrokeWidth(strokeWidth);

        try {
            bgTrack = (String) obj_color.getValue(getContext(), "bg_track", "8x8x");
        } catch (Exception e) {
            bgTrack = "8x8x";
            e.printStackTrace();
        }
        // Keys map to fixed ARGB colours at alpha 225; a key with no case, such as the default
        // "8x8x", gives black.
        switch (bgTrack) {
            case "c1":
                mpaint.setARGB(225, 0, 0, 0);
                break;
            case "c2":
                mpaint.setARGB(225, 77, 75, 75);
                break;
            case "c3":
                mpaint.setARGB(225, 149, 148, 148);
                break;
            case "c4":
                mpaint.setARGB(225, 66, 132, 229);
                break;
            case "c5":
                mpaint.setARGB(225, 7, 205, 239);
                break;
            case "c6":
                mpaint.setARGB(225, 14, 139, 5);
                break;
            case "c8":
                mpaint.setARGB(225, 41, 120, 49);
                break;
            case "c9":
                mpaint.setARGB(225,164,143,14);
                break;
            case "c10":
                mpaint.setARGB(225,120,110,48);
                break;
            case "c11":
                mpaint.setARGB(225,209,75,22);
                break;
            case "c12":
                mpaint.setARGB(225,109,24,24);
                break;
            case "c13":
                mpaint.setARGB(225,171,176,42);
                break;
            case "c14":
                mpaint.setARGB(225,195,185,147);
                break;
            case "c15":
                mpaint.setARGB(225,3,101,100);
                break;
            case "c16":
                mpaint.setARGB(225,255,255,255);
                break;
            default:
                mpaint.setARGB(225, 0, 0, 0);
                break;
        }
        mpaint.setStyle(Paint.Style.STROKE);

        mpaint2 = new Paint();
        // One Options object shared by every decode branch below, including the fallback in the
        // catch.
        BitmapFactory.Options opt = new BitmapFactory.Options();

        mpaint2.setARGB(255, 255, 255, 255);
        mpaint2.setStrokeWidth(11);
        mpaint2.setAlpha(255);
        mpaint2.setStyle(Paint.Style.FILL);

        mpaint3 = new Paint();
        mpaint3.setARGB(255, 0, 150, 255);
        mpaint3.setStrokeWidth(11);
        mpaint3.setStyle(Paint.Style.FILL);

        // bgColor and bgReturn are only stored here; onDraw switches on them each frame.
        try {
            bgColor = (String)obj_color.getValue(getContext(), "bg_color", "8x8x");
        } catch (Exception e) {
            bgColor = "8x8x";
            e.printStackTrace();
        }

        try {
            bgReturn = (String)obj_color.getValue(getContext(), "bg_return", "8x8x");
        } catch (Exception e) {
            bgReturn = "8x8x";
            e.printStackTrace();
        }

        try {
            int k;
            // The key is mapped to an index first and the index to a drawable, so "i1" and any
            // unknown key both end up decoding jj.
            switch ((String)obj_color.getValue(getContext(), "icon", "8x8x")) {
                case "i1":
                    k=0;
                    break;
                case "i3":
                    k=1;
                    break;
                case "i4":
                    k=2;
                    break;
                case "i5":
                    k=3;
                    break;
                default :
                    k=-1;
                    break;
            }
            switch (k)
            {
                case 0:
                    // A sample size above 1 makes the decoder subsample the image, so the icon is
                    // loaded much smaller than the resource.
                    opt.inSampleSize = 9;
                    img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj, opt);
                    break;
                case 1:
                    opt.inSampleSize = 9;
                    img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj3, opt);
                    break;
                case 2:
                    opt.inSampleSize = 9;
                    img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj4, opt);
                    break;
                case 3:
                    opt.inSampleSize = 9;
                    img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj5, opt);
                    break;
                default :
                    opt.inSampleSize = 9;
                    img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj, opt);
                    break;
            }
        } catch (Exception e) {
            // Reached if reading the key fails, or if it returns null so the string switch throws;
            // jj is then used.
            opt.inSampleSize = 9;
            img = BitmapFactory.decodeResource(this.getResources(), R.drawable.jj, opt);
            e.printStackTrace();
        }

    }

    /**
     * Each frame fills the background, translates to the centre, may draw the icon at (200, 200),
     * then draws the path by ctrl.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i;
        switch (bgColor)
        {
            case "c1":
                canvas.drawARGB(225, 0, 0, 0);
                break;
            case "c2":
                canvas.drawARGB(225, 77, 75, 75);
                break;
            case "c3":
                canvas.drawARGB(225, 149, 148, 148);
                break;
            case "c4":
                canvas.drawARGB(225, 66, 132, 229);
                break;
            case "c5":
                canvas.drawARGB(225, 7, 205, 239);
                break;
            case "c6":
                canvas.drawARGB(225, 14, 139, 5);
                break;
            case "c8":
                canvas.drawARGB(225, 41, 120, 49);
                break;
            case "c9":
                canvas.drawARGB(225,164,143,14);
                break;
            case "c10":
                canvas.drawARGB(225,120,110,48);
                break;
            case "c11":
                canvas.drawARGB(225,209,75,22);
                break;
            case "c12":
                canvas.drawARGB(225,109,24,24);
                break;
            case "c13":
                canvas.drawARGB(225,171,176,42);
                break;
            case "c14":
                canvas.drawARGB(225,195,185,147);
                break;
            case "c15":
                canvas.drawARGB(225,3,101,100);
                break;
            case "c16":
                canvas.drawARGB(225,255,255,255);
                break;
            default:
                // Unknown keys fall back to the same teal as "c15".
                canvas.drawARGB(225, 3, 101, 100);
                break;
        }
        // All later coordinates are offsets from this point; with a width of 1080 the origin moves
        // to x = 540.
        canvas.translate(screenWidth/2,screenHeight/2);
        // With at most three points, for example none yet, the icon is also drawn at (200, 200)
        // from the centre using mpaint.
        if(Y.size() <= 3)
        {
            canvas.drawBitmap(img, 200, 200, mpaint);
        }

        // Closed mode: a black line from the last point back to the first, then the path in the
        // bgReturn colour.
        if(ctrl==3){
            mpaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
            if(Y.size()>0){
                // With a single point this line starts and ends on that point.
                canvas.drawLine(X.get(X.size() - 1), Y.get(Y.size() - 1),X.get(0), Y.get(0),mpaint);
            }
            // This recolouring stays on mpaint after the frame, so later frames draw their lines
            // in this colour instead of the bg_track colour from init.
            switch(bgReturn)
            {
                case "c1":
                    mpaint.setARGB(225, 0, 0, 0);
                    break;
                case "c2":
                    mpaint.setARGB(225, 77, 75, 75);
                    break;
                case "c3":
                    mpaint.setARGB(225, 149, 148, 148);
                    break;
                case "c4":
                    mpaint.setARGB(225, 66, 132, 229);
                    break;
                case "c5":
                    mpaint.setARGB(225, 7, 205, 239);
                    break;
                case "c6":
                    mpaint.setARGB(225, 14, 139, 5);
                    break;
                case "c8":
                    mpaint.setARGB(225, 41, 120, 49);
                    break;
                case "c9":
                    mpaint.setARGB(225,164,143,14);
                    break;
                case "c10":
                    mpaint.setARGB(225,120,110,48);
                    break;
                case "c11":
                    mpaint.setARGB(225,209,75,22);
                    break;
                case "c12":
                    mpaint.setARGB(225,109,24,24);
                    break;
                case "c13":
                    mpaint.setARGB(225,171,176,42);
                    break;
                case "c14":
                    mpaint.setARGB(225,195,185,147);
                    break;
                case "c15":
                    mpaint.setARGB(225,3,101,100);
                    break;
                case "c16":
                    mpaint.setARGB(225,255,255,255);
                    break;
                default:
                    mpaint.setARGB(255, 70, 130, 180);
                    break;
            }
            // The loop runs X.size() - 1 times, so with zero or one point it draws nothing, not
            // even the start marker.
            for (i = 0;i < X.size() - 1;i++) {
                // The white radius-10 disc goes first and the blue radius-7 disc over it, so a
                // 3-pixel white ring shows.
                canvas.drawCircle(X.get(0), Y.get(0), 10, mpaint2);
                canvas.drawCircle(X.get(0), Y.get(0), 7, mpaint3);
                canvas.drawLine(X.get(i), Y.get(i), X.get(i + 1), Y.get(i + 1), mpaint);
                // Subtracting half the bitmap size centres the icon on the last point; a 40 by 40
                // icon at (100, 50) is drawn from (80, 30).
                canvas.drawBitmap(img, X.get(X.size() - 1) - img.getWidth() / 2f, Y.get(Y.size() - 1) - img.getHeight() / 2f, mpaint2);
            }
        }

        // Open mode: the same markers, segments and icon as closed mode, but no closing line and
        // mpaint keeps its current colour.
        if (ctrl==-1)
        {
            for (i = 0;i < X.size() - 1;i++)
            {
                canvas.drawCircle(X.get(0), Y.get(0),10,mpaint2);
                canvas.drawCircle(X.get(0), Y.get(0),7,mpaint3);
                canvas.drawLine(X.get(i),Y.get(i),X.get(i + 1),Y.get(i + 1),mpaint);
                canvas.drawBitmap(img, X.get(X.size()-1)-img.getWidth()/2f, Y.get(Y.size()-1)-img.getHeight()/2f, mpaint2);
            }
        }
    }
}
