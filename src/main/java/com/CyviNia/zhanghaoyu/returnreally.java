/*
 * Only shows the activity_returnreally layout; it holds no state and has no handlers.
 */
package com.CyviNia.zhanghaoyu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class returnreally extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnreally);
    }
}
