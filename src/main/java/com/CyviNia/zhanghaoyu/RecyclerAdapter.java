/*
 * Binds a caller-owned list of strings to rows inflated from item_list, setting each row's text.
 * When listeners were registered, binding also attaches tap and long-press handlers that report
 * the row's text view and its position. The constructor keeps the caller's list by reference and
 * does not copy it, so a caller that changes that list must notify the adapter itself. The
 * listeners are read during binding, so they must be set before rows are bound, or the adapter
 * must be notified afterwards.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter without icons for the saved-track list. Rows use item_list and ViewHolder; a tap
 * goes to the click listener and a long press to the long-click listener.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TextClickListener clickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private static final String TAG = "RecyclerAdapter";
    public Context context;
    /**
     * Holds only the text of the row bound most recently; every bind overwrites it, and the log
     * line reads it.
     */
    public String mData;
    /**
     * The only constructor always replaces this empty list with its argument.
     */
    public List<String> dataList = new ArrayList<>();

    public RecyclerAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    //创建ViewHolder，返回每个item的布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so item_list's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        Log.e(TAG,"onCreateViewHolder");
        return new ViewHolder(view);
    }

    //绑定数据到ViewHolder上
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        mData = dataList.get(position);
        // The cast holds because onCreateViewHolder always builds a ViewHolder.
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.msg.setText(mData);
        // A null listener leaves the row without a click handler from this bind, so taps on it do
        // nothing.
        if (clickListener != null) {
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.OnClick(holder1.msg, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder1.msg, position);
                    // Returning true consumes the long press, so no tap is also delivered when the
                    // finger lifts.
                    return true;
                }
            });
        }
        Log.e(TAG,"onBindViewHolder:" + mData);
    }

    //返回item的个数
    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the count follows the caller's changes once the
        // adapter is notified.
        return dataList.size();
    }

    public void setClickListener(TextClickListener cl){
        this.clickListener = cl;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
}
