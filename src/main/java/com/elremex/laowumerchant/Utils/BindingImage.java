package com.elremex.laowumerchant.Utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elremex.laowumerchant.R;

/**
 * Image loaders the data bindings call with a view and a URL; Glide does the loading.
 */
public class BindingImage {

    /**
     * A head portrait, cropped to a circle; with no URL the default head is shown.
     */
    public static void loadImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_bitmap_head)
                .error(R.mipmap.icon_bitmap_head)
                .fallback(R.mipmap.icon_bitmap_head)
                .circleCrop();
        // An empty URL becomes a null model, so Glide shows the fallback head instead of trying to
        // load "". The placeholder, error and fallback images are all the same default head.
        Glide.with(imageView).load(TextUtils.isEmpty(url) ? null : url).apply(options).into(imageView);
    }

    /** A picked cover image; until there is a URL the view keeps the picture of its layout. */
    public static void loadNormalImage(ImageView imageView, String url) {
        loadPicture(imageView, url);
    }

    /** The first certificate image of the authentication screen. */
    public static void loadFirst(ImageView imageView, String url) {
        loadPicture(imageView, url);
    }

    /** The second certificate image of the authentication screen. */
    public static void loadSecond(ImageView imageView, String url) {
        loadPicture(imageView, url);
    }

    /** The third certificate image of the authentication screen. */
    public static void loadThird(ImageView imageView, String url) {
        loadPicture(imageView, url);
    }

    private static void loadPicture(ImageView imageView, String url) {
        // With no URL no request is made, so the view keeps whatever it showed before. These
        // pictures are not cropped to a circle.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap);
        // Glide.with(imageView) ties the request to the view's lifecycle, and into() replaces any
        // earlier request on the same view.
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }
}
