/*
 * Screen for choosing a track width. Each of five handlers passes the key "bg_width" and a fixed
 * integer to sp_usercolor.putValue, shows a confirmation toast and finishes. Unlike the colour
 * screens, the stored value is an int rather than a code string.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class track_width extends AppCompatActivity {
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_width);
        sp_usercolor=new sp_usercolor();
    }
    /**
     * w1 to w5 map to 3, 4, 6, 7 and 9 in order; the steps are uneven, so a handler's number is
     * not the width it stores.
     */
    public void w1(View view){
        sp_usercolor.putValue(this,"bg_width",3);
        Toast.makeText(track_width.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void w2(View view){
        sp_usercolor.putValue(this,"bg_width",4);
        Toast.makeText(track_width.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void w3(View view){
        sp_usercolor.putValue(this,"bg_width",6);
        Toast.makeText(track_width.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void w4(View view){
        sp_usercolor.putValue(this,"bg_width",7);
        Toast.makeText(track_width.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void w5(View view){
        sp_usercolor.putValue(this,"bg_width",9);
        Toast.makeText(track_width.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
