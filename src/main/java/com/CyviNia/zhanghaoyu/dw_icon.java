/*
 * Shows four buttons, each with its own drawable on the left, and records which one the user
 * picks. onCreate loads the four drawables, sizes them and attaches them. Each click method passes
 * a different value under the key "icon" to sp_usercolor, shows a toast and closes the screen.
 */
package com.CyviNia.zhanghaoyu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class dw_icon extends AppCompatActivity {
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dw_icon);
        sp_usercolor=new sp_usercolor();
        Button b=findViewById(R.id.button39);
        Button b2=findViewById(R.id.button41);
        Button b3=findViewById(R.id.button42);
        Button b4=findViewById(R.id.button43);
        Drawable icon1 = ContextCompat.getDrawable(this, R.drawable.jj);
        // setCompoundDrawables uses the drawable's bounds as given, so each icon gets a fixed 65
        // by 65 pixel box before it is attached.
        icon1.setBounds(0,0,65, 65);
        b.setCompoundDrawables(icon1, null, null, null);
        // The variable is reused; button b keeps the drawable it was already given.
        icon1 = ContextCompat.getDrawable(this, R.drawable.jj3);
        icon1.setBounds(0,0,65, 65);
        b2.setCompoundDrawables(icon1, null, null, null);
        icon1 = ContextCompat.getDrawable(this, R.drawable.jj4);
        icon1.setBounds(0,0,65, 65);
        b3.setCompoundDrawables(icon1, null, null, null);
        icon1 = ContextCompat.getDrawable(this, R.drawable.jj5);
        icon1.setBounds(0,0,65, 65);
        b4.setCompoundDrawables(icon1, null, null, null);
    }
    // Click handlers: store the chosen navigation icon and close
    public void i1(View v){
        // The values are i1, i3, i4 and i5, matching the method names, and there is no i2.
        // finish() closes this activity right after the toast, so the user returns to the previous
        // screen.
        sp_usercolor.putValue(this,"icon","i1");
        Toast.makeText(this,"应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
    public void i3(View v){
        sp_usercolor.putValue(this,"icon","i3");
        Toast.makeText(this,"应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
    public void i4(View v){
        sp_usercolor.putValue(this,"icon","i4");
        Toast.makeText(this,"应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
    public void i5(View v){
        sp_usercolor.putValue(this,"icon","i5");
        Toast.makeText(this,"应用成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
