/*
 * Each public method that takes a View starts one other screen through an explicit Intent and does
 * not finish this one, so Back returns here; MainActivityTest reaches them by clicking the
 * layout's buttons by their text.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: record a track, list saved tracks, or open the "more" menu.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void record(View view) {
        startActivity(new Intent(this, MainActivity3.class));
    }

    public void history(View view) {
        startActivity(new Intent(this, historyrount.class));
    }

    public void more(View view) {
        startActivity(new Intent(this, morefiction.class));
    }
}
