/*
 * Pages through image URLs full screen. The pager adapter creates one ImageView per page on
 * demand, lets Glide load that page's URL into it, and removes the view again when the pager drops
 * the page. The list is read from the intent once in initView; a missing list yields zero pages.
 */
package com.elremex.laowumerchant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.interfaces.P;

import java.util.ArrayList;

/**
 * Full-screen pager over the image URLs of the "imageList" extra, opened at the
 * "start_item_position" extra.
 */
public class ShowImageActivity extends BaseActivity {

    private ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        initView();
    }

    private void initView() {
        imageList = getIntent().getStringArrayListExtra("imageList");
        int position = getIntent().getIntExtra(P.START_ITEM_POSITION, 0);
        ViewPager viewPager = findViewById(R.id.view_page);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra leaves imageList null; counting that as zero pages keeps the
                // pager empty rather than failing.
                return imageList == null ? 0 : imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so each view
                // matches only its own object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide is bound to this activity, so its requests follow the activity's lifecycle
                // and stop when it is destroyed.
                Glide.with(ShowImageActivity.this).load(imageList.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, because a current item only makes sense once the pager knows
        // how many pages exist.
        viewPager.setCurrentItem(position);
    }
}
