package com.elremex.laowumerchant.imui.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;

public interface OnitemClickInAuImage {

    void Onitemclick(int position, LinearLayout ll, ImageView iv1, String tv, ImageView iv2,int i);

    }
