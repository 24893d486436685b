/*
 * Lists strings in a RecyclerView, each row inflated from item_list2 and held by a ViewHolder2.
 * Binding sets the row text, adds a fixed 65 by 65 icon to the left of the first four rows, and
 * attaches the click listener if one has been set. A click passes the row's TextView and its
 * position to that listener.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TextClickListener clickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private static final String TAG = "RecyclerAdapter";
    public Context context;
    public String mData;
    /**
     * The list passed to the constructor replaces this empty one, so the caller's list is the one
     * read on every bind.
     */
    public List<String> dataList = new ArrayList<>();

    public RecyclerAdapter2(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    //创建ViewHolder，返回每个item的布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_list2, parent, false);
        Log.e(TAG,"onCreateViewHolder");
        return new ViewHolder2(view);
    }

    //绑定数据到ViewHolder上
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // mData keeps only the text of the most recently bound row.
        mData = dataList.get(position);
        ViewHolder2 holder2=(ViewHolder2) holder;
        holder2.msg.setText(mData);
        // setCompoundDrawables uses the drawable's own bounds, so setBounds must come first or the
        // icon shows at zero size.
        switch(position)
        {
            case 0:
            {
                Drawable drawable=ContextCompat.getDrawable(context,R.drawable.mgxh);
                drawable.setBounds(0,0,65,65);
                holder2.msg.setCompoundDrawables(drawable,null,null,null);
            }
            break;
            case 1:
            {
                Drawable drawable=ContextCompat.getDrawable(context,R.drawable.mdw);
                drawable.setBounds(0,0,65,65);
                holder2.msg.setCompoundDrawables(drawable,null,null,null);
            }
            break;
            case 2:
            {
                Drawable drawable=ContextCompat.getDrawable(context,R.drawable.msm);
                drawable.setBounds(0,0,65,65);
                holder2.msg.setCompoundDrawables(drawable,null,null,null);
            }
            break;
            case 3:
            {
                Drawable drawable=ContextCompat.getDrawable(context,R.drawable.mjy);
                drawable.setBounds(0,0,65,65);
                holder2.msg.setCompoundDrawables(drawable,null,null,null);
            }
            break;
        }
        // Only rows bound after setClickListener get a click handler; rows already on screen get
        // it when they are bound again.
        if (clickListener != null) {
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, not read again when the click
                    // happens.
                    clickListener.OnClick(holder2.msg, position);
                }
            });
        }
        Log.e(TAG,"onBindViewHolder:" + mData);
    }

    //返回item的个数
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Call before the adapter binds rows for the listener to reach them.
     */
    public void setClickListener(TextClickListener cl){
        this.clickListener = cl;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
}
