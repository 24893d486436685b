/*
 * Builds a five-row settings menu and opens a separate activity for whichever row is tapped.
 * onCreate fills a string list and hands it to RecyclerAdapter3 along with a click listener. It
 * then attaches the adapter and a vertical LinearLayoutManager to the RecyclerView. The listener
 * chooses its target purely by row index, so the order of the list must match the cases in the
 * switch.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class colorstylelist extends AppCompatActivity {
    /**
     * Assigned only in onCreate.
     */
    RecyclerAdapter3 recyclerAdapter3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorstylelist);
        RecyclerView recyclerView=findViewById(R.id.fffg);
        // The order of these adds fixes the positions that the switch below tests. Inserting or
        // reordering a row shifts every later case onto a different screen.
        ArrayList<String> list3=new ArrayList<>();
        list3.add(" 背景颜色");
        list3.add(" 轨迹颜色");
        list3.add(" 轨迹颜色(返航)");
        list3.add(" 轨迹粗细");
        list3.add(" 导航标样式");
        recyclerAdapter3=new RecyclerAdapter3(this,list3);
        recyclerAdapter3.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                // A position outside 0 to 4 matches no case, so nothing happens. Each case builds
                // a fresh explicit Intent that carries no extras.
                switch (position){
                    case 0:
                        Intent intent = new Intent();
                        intent.setClass(colorstylelist.this, color_style.class);
                        colorstylelist.this.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent();
                        intent.setClass(colorstylelist.this, track_color.class);
                        colorstylelist.this.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent();
                        intent.setClass(colorstylelist.this, return_color.class);
                        colorstylelist.this.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent();
                        intent.setClass(colorstylelist.this, track_width.class);
                        colorstylelist.this.startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent();
                        intent.setClass(colorstylelist.this, dw_icon.class);
                        colorstylelist.this.startActivity(intent);
                        break;
                }
            }
        });
        // The adapter and layout manager are both set before the first layout pass, so their order
        // here does not matter.
        recyclerView.setAdapter(recyclerAdapter3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
