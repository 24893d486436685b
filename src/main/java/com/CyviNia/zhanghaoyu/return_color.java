/*
 * Screen for picking a colour code for the "bg_return" setting. Each click handler passes the key
 * "bg_return" and its own code, such as "c1", to sp_usercolor.putValue, shows a short confirmation
 * toast, and then calls finish(). The helper is built once in onCreate and shared by every
 * handler, so the handlers depend on onCreate having run first. Handlers differ only in the code
 * string they write.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class return_color extends AppCompatActivity {
    /**
     * Null until onCreate assigns it; every handler below dereferences it.
     */
    sp_usercolor sp_usercolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_color);

        // Must happen before any click can reach a handler, since each handler calls putValue on
        // this field.
        sp_usercolor=new sp_usercolor();
    }
    /**
     * Has the public void (View) shape Android needs for a handler named in a layout onClick
     * attribute. The value is written and the toast queued before finish() ends the activity, so
     * the choice is handed to sp_usercolor even though the screen closes at once.
     */
    public void ctr1(View view){
        sp_usercolor.putValue(this,"bg_return","c1");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr2(View view){
        sp_usercolor.putValue(this,"bg_return","c2");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr3(View view){
        sp_usercolor.putValue(this,"bg_return","c3");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr4(View view){
        sp_usercolor.putValue(this,"bg_return","c4");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr5(View view){
        sp_usercolor.putValue(this,"bg_return","c5");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr6(View view){
        sp_usercolor.putValue(this,"bg_return","c6");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    /**
     * Same pattern as above, writing "c8". The View argument is never read, so the code a button
     * stores is fixed by which handler it is bound to.
     */
    public void ctr8(View view){
        sp_usercolor.putValue(this,"bg_return","c8");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr9(View view){
        sp_usercolor.putValue(this,"bg_return","c9");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr10(View view){
        sp_usercolor.putValue(this,"bg_return","c10");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr11(View view){
        sp_usercolor.putValue(this,"bg_return","c11");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr12(View view){
        sp_usercolor.putValue(this,"bg_return","c12");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr13(View view){
        sp_usercolor.putValue(this,"bg_return","c13");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr14(View view){
        sp_usercolor.putValue(this,"bg_return","c14");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr15(View view){
        sp_usercolor.putValue(this,"bg_return","c15");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    public void ctr16(View view){
        sp_usercolor.putValue(this,"bg_return","c16");
        Toast.makeText(return_color.this,"应用成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
