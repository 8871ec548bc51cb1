package com.elremex.laowumerchant.imui.bean;

/**
 * 表情面板点击接口
 */

public interface OnBiaoItemClick {

    /**
     * position is the index of the tapped entry in the panel.
     */
    void onClickPack(int position);

}
