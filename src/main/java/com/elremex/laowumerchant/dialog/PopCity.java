/*
 * Builds a popup under the anchor that lists a fixed set of city names in a vertical RecyclerView.
 * showPop inflates the content, sets up a new PopupWindow and adapter, and binds each row's text
 * and tap handler. A tap writes the city into the anchor when it is a TextView and closes the
 * window.
 */
package com.elremex.laowumerchant.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.PopCityAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * City list dropping down under the anchor; a tapped city becomes the anchor's text and closes the
 * list.
 */
public class PopCity {
    /**
     * Fixed list of 15 names; the adapter shows them in this order.
     */
    private static final List<String> CITIES = Arrays.asList("北京", "上海", "广州", "深圳", "天津",
            "重庆", "成都", "武汉", "杭州", "南京", "西安", "郑州", "长沙", "沈阳", "青岛");

    private Activity activity;
    private View anchor;
    private int layoutId;

    public PopCity(Activity activity, View anchor, int layoutId) {
        this.activity = activity;
        this.anchor = anchor;
        this.layoutId = layoutId;
    }

    public void showPop() {
        // Inflated with no parent, so the window size comes from the PopupWindow arguments below.
        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions a PopupWindow without a background ignores outside touches
        // and the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so back closes it.
        popupWindow.setFocusable(true);

        RecyclerView recycler = contentView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // PopCityAdapter only shows the first-row header, so the city text and the click are set
        // here.
        recycler.setAdapter(new PopCityAdapter(activity, CITIES, R.layout.item_pop_city) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, String city, int position) {
                super.onBindData(holder, city, position);
                TextView tvCity = holder.getChilView(R.id.tv_city);
                tvCity.setText(city);
                tvCity.setOnClickListener(v -> {
                    // An anchor that is not a TextView gets no text, but the list still closes.
                    if (anchor instanceof TextView) {
                        ((TextView) anchor).setText(city);
                    }
                    popupWindow.dismiss();
                });
            }
        });
        // Each call builds a new window and adapter, so two calls show two lists.
        popupWindow.showAsDropDown(anchor);
    }
}
