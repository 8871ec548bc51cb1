/*
 * Callback that reports the position of a clicked list item.
 */
package com.elremex.laowumerchant.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);
}
