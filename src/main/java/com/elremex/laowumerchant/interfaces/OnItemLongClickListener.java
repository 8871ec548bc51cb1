/*
 * Callback that reports the position of a long-pressed list item.
 */
package com.elremex.laowumerchant.interfaces;

public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
