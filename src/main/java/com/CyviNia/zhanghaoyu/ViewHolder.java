/*
 * Holds a list row and caches its TextView with id textView, so binding skips the lookup.
 */
package com.CyviNia.zhanghaoyu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    TextView msg;

    public ViewHolder(View itemView) {
        super(itemView);
        msg = itemView.findViewById(R.id.textView);
    }
}
