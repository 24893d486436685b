/*
 * Shows the activity_authorinformations layout, and closes it when eve is called.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class authorinformations extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorinformations);
    }
    /**
     * Takes a View, the signature a layout's onClick attribute needs, and just finishes the
     * activity.
     */
    public void eve(View view)
    {
        finish();
    }
}
