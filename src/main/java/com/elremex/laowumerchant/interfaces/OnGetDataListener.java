package com.elremex.laowumerchant.interfaces;

/**
 * Callback through which request classes return results, tagged by a flag string.
 */
public interface OnGetDataListener {
    /**
     * 获取数据
     * @param flag 区别数据 以便区别操作
     * @param data
     */
    void getData(String flag, Object data);
}
