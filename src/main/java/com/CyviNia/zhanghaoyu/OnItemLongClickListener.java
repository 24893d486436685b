/*
 * A callback that hands a long-pressed row's view and adapter position to its receiver.
 */
package com.CyviNia.zhanghaoyu;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
