/*
 * A callback that reports a clicked text view and its adapter position.
 */
package com.CyviNia.zhanghaoyu;

import android.view.View;

//实现TextView的点击接口
public interface TextClickListener {
    void OnClick(View view, int position);
}
