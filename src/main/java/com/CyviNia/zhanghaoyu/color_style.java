/*
 * Lets the user pick a background colour key from the activity_color_style layout. Each handler,
 * c1 to c6 and c8 to c16, saves its own key under "bg_color" through sp_usercolor. It then shows a
 * short "应用成功" toast and closes the activity. These keys are the ones MyView checks when it fills
 * its background, and it reads them only when it is constructed.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class color_style extends AppCompatActivity {
    /**
     * The field shares its type's name; it is created in onCreate, before any click handler can
     * run.
     */
    sp_usercolor sp_usercolor ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_style);
        sp_usercolor = new sp_usercolor();
    }

    public void c1(View view)
    {
        // The stored value is the literal key, matched as a string case in MyView.onDraw.
        sp_usercolor.putValue(this, "bg_color", "c1");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c2(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c2");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c3(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c3");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c4(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c4");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c5(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c5");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c6(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c6");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    public void c8(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c8");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c9(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c9");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c10(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c10");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c11(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c11");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c12(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c12");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c13(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c13");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c14(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c14");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c15(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c15");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void c16(View view)
    {
        sp_usercolor.putValue(this, "bg_color", "c16");
        Toast.makeText(this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
