/*
 * Displays a single image whose location arrives in the intent's "image" string extra, loading it
 * with Glide into the layout's image view.
 */
package com.elremex.laowumerchant.imui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elremex.laowumerchant.R;

public class ImageActivity extends AppCompatActivity {
    private ImageView mv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mv=findViewById(R.id.mv);
        String string = getIntent().getStringExtra("image");
        // Without the extra, the view keeps whatever the layout defines.
        if(string!=null){
            Glide.with(this).load(string).into(mv);
        }
    }
}
