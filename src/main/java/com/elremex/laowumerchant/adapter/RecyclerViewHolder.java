/*
 * RecyclerView holder passed to the binding adapters' onBindData, with a helper that finds a child
 * view by id.
 */
package com.elremex.laowumerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取view
     */
    public <T extends View> T getChilView(int viewId){
        // The cast is unchecked, so a wrong target type fails at the caller's assignment, and an
        // id not found gives null.
        View view = itemView.findViewById(viewId);
        return (T) view;
    }

}
