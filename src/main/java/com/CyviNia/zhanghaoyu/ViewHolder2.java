/*
 * Holds an item_list2 row for RecyclerAdapter2 and caches its textView0 TextView.
 */
package com.CyviNia.zhanghaoyu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder2 extends RecyclerView.ViewHolder{
    TextView msg;
    public ViewHolder2(View itemView) {
        super(itemView);
        msg=itemView.findViewById(R.id.textView0);
    }
}
