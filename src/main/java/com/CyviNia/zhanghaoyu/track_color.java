/*
 * Colour picker for the "bg_track" setting, built like the return-colour screen. Each handler
 * hands the key "bg_track" and a fixed code string such as "c3" to sp_usercolor.putValue, shows a
 * confirmation toast, and finishes the activity. One helper instance, created in onCreate, is
 * shared by all handlers, so none of them may run before onCreate. The handlers differ only in the
 * code they pass.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class track_color extends AppCompatActivity {
    /**
     * Assigned in onCreate and used by every ct handler, so it is null before then.
     */
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_color);
        // Needed before the first click, because each handler calls putValue on this field without
        // a null check.
        sp_usercolor=new sp_usercolor();
    }
    /**
     * Click-handler signature: public, void, one View. It writes "c1" under "bg_track", confirms
     * with a toast, and then closes the screen; finish() comes last so the write and toast happen
     * first.
     */
    public void ct1(View view){
        sp_usercolor.putValue(this,"bg_track","c1");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct2(View view){
        sp_usercolor.putValue(this,"bg_track","c2");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct3(View view){
        sp_usercolor.putValue(this,"bg_track","c3");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct4(View view){
        sp_usercolor.putValue(this,"bg_track","c4");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct5(View view){
        sp_usercolor.putValue(this,"bg_track","c5");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct6(View view){
        sp_usercolor.putValue(this,"bg_track","c6");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    /**
     * Follows the same steps with "c8"; the View is ignored, so which code is stored depends only
     * on the handler a button calls.
     */
    public void ct8(View view){
        sp_usercolor.putValue(this,"bg_track","c8");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct9(View view){
        sp_usercolor.putValue(this,"bg_track","c9");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct10(View view){
        sp_usercolor.putValue(this,"bg_track","c10");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct11(View view){
        sp_usercolor.putValue(this,"bg_track","c11");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct12(View view){
        sp_usercolor.putValue(this,"bg_track","c12");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct13(View view){
        sp_usercolor.putValue(this,"bg_track","c13");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct14(View view){
        sp_usercolor.putValue(this,"bg_track","c14");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct15(View view){
        sp_usercolor.putValue(this,"bg_track","c15");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ct16(View view){
        sp_usercolor.putValue(this,"bg_track","c16");
        Toast.makeText(track_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
