package com.elremex.laowumerchant.interfaces;

/**
 * popupWindow 数据交互接口
 * @see OnGetDataListener
 */
public interface OnWindowDataListener {
    /**
     * Hands data from a popup window back to its owner, tagged by flag.
     */
    void windowData(String flag, Object data);
}
