/*
 * Shows a four-row menu and opens the activity linked to the tapped row. The rows go to
 * RecyclerAdapter2 along with a click listener whose switch maps each position to a target.
 * Position 0 opens colorstylelist, 1 opens translate, 2 opens authorinformations and 3 opens
 * returnreally. Only position 2 vibrates before starting its screen.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class morefiction extends AppCompatActivity {
    RecyclerAdapter2 recyclerAdapter2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morefiction);
        RecyclerView recyclerView=findViewById(R.id.reycleview5);
        // The order of these adds fixes the positions the switch tests, so reordering the rows
        // changes which screen each one opens.
        ArrayList<String> list2=new ArrayList<>();
        list2.add(" 个性化");
        list2.add(" 在线定位");
        list2.add(" 注意事项");
        list2.add(" 问题反馈");
        recyclerAdapter2=new RecyclerAdapter2(this,list2);
        recyclerAdapter2.setClickListener(new TextClickListener() {
            @Override
            public void OnClick(View v, int position) {
                // Any position other than 0 to 3 matches no case and does nothing. Each case
                // builds a new explicit Intent with no extras.
                switch (position){
                    case 0:
                        Intent intent = new Intent();
                        intent.setClass(morefiction.this, colorstylelist.class);
                        morefiction.this.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent();
                        intent.setClass(morefiction.this, translate.class);
                        morefiction.this.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent();
                        // The Vibrator is fetched as a system service and pulses for 50 ms before
                        // the activity starts.
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(50);
                        intent.setClass(morefiction.this,authorinformations.class);
                        morefiction.this.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent();
                        intent.setClass(morefiction.this,returnreally.class);
                        morefiction.this.startActivity(intent);
                        break;
                }
            }
        });
        // The adapter and layout manager are both in place before the first layout pass.
        recyclerView.setAdapter(recyclerAdapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
