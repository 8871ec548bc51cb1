package com.elremex.laowumerchant.imui.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pager over the images of a chat. "pathList" holds the image URLs or local paths and
 * "idList" the ids of their messages in the same order; the pager opens at the image of "msgId".
 */
public class BrowserImageActivity extends BaseActivity {

    private ArrayList<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_image);
        initView();
    }

    private void initView() {
        pathList = getIntent().getStringArrayListExtra("pathList");
        // Matched to pathList by index; may be missing.
        ArrayList<String> idList = getIntent().getStringArrayListExtra("idList");
        String msgId = getIntent().getStringExtra("msgId");
        // A missing extra gives an empty pager rather than a crash.
        if (pathList == null) {
            pathList = new ArrayList<>();
        }
        ViewPager viewPage = findViewById(R.id.view_page);
        viewPage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pathList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BrowserImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide takes both URLs and local paths; the load is tied to this activity and
                // stops when it is destroyed.
                Glide.with(BrowserImageActivity.this).load(pathList.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pager keeps only nearby pages; pages further away are removed here and
                // rebuilt when reached again.
                container.removeView((View) object);
            }
        });
        // An id that is not in the list (or no list) leaves the pager on the first image.
        int start = idList == null ? -1 : idList.indexOf(msgId);
        // idList may not match pathList in length; an index past the end of pathList is ignored.
        if (start >= 0 && start < pathList.size()) {
            viewPage.setCurrentItem(start, false);
        }
    }
}
