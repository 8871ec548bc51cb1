package com.elremex.laowumerchant.imui.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;

public interface OnitemClickInAuImage {

    /**
     * The row's views and url are passed together so one callback can serve every kind; position
     * is the tapped index.
     */
    void Onitemclick(int kind, LinearLayout line, ImageView picView, String url, ImageView voiceView,int position);

    }
