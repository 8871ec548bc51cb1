/*
 * Renders a chat message list in which each UiTimeEntity's flag selects one of two row layouts:
 * flag 2 uses layout_item_ui and every other flag uses layout_item_uitwo. Within a row, the
 * entity's type shows an image, an audio bar with its length, or text. The sender avatar is loaded
 * round with Glide on every bind. Taps on images and audio bars go to the OnitemClickInAuImage
 * listener with a code (1 image, 2 audio), the row's views, the message data and the position. The
 * list is stored as passed, not copied.
 */
package com.elremex.laowumerchant.imui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.imui.bean.OnBiaoItemClick;
import com.elremex.laowumerchant.imui.bean.OnitemClickInAuImage;
import com.elremex.laowumerchant.imui.bean.UiTimeEntity;
import com.elremex.laowumerchant.imui.bean.ViewEquaseHelp;

import java.util.List;

public class UiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType, onBindViewHolder and getItemCount all read this same list, so any change to
     * it must be followed by a notify call on the adapter.
     */
    private List<UiTimeEntity> list;
    private OnitemClickInAuImage onitemClickInAuImage;
    private Context context;
    private OnBiaoItemClick onBiaoItemClick;
    public void setOnBiaoItemClick(OnBiaoItemClick onBiaoItemClick){
        this.onBiaoItemClick = onBiaoItemClick;
    }
    public void setOnitemClickInAuImage(OnitemClickInAuImage onitemClickInAuImage) {
        this.onitemClickInAuImage = onitemClickInAuImage;
    }

    public UiAdapter(List<UiTimeEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's flag is used directly as the view type, so onCreateViewHolder and
        // onBindViewHolder must agree on which value picks which holder.
        return list.get(position).getFlag();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Only flag 2 gets ViewHodelUi; any other value, e.g. 0 or 1, gets ViewHodelUiTwo.
        if (viewType == 2) {
            View inflate = layoutInflater.inflate(R.layout.layout_item_ui, parent, false);
            return new ViewHodelUi(inflate);
        } else {
            View inflate = layoutInflater.inflate(R.layout.layout_item_uitwo, parent, false);
            return new ViewHodelUiTwo(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This repeats the flag test from onCreateViewHolder, so the casts below match the holder
        // created for this view type.
        if (list.get(position).getFlag() == 2) {
            final ViewHodelUi ui = (ViewHodelUi) holder;
            ui.time.setText(list.get(position).getTime());
            // A row whose type is empty or unrecognised updates only its time and avatar. Its
            // content views keep the visibility and contents left by the previous bind of the
            // recycled holder.
            if (ViewEquaseHelp.isNotEmpty(list.get(position).getType())) {
                if (list.get(position).getType().equals("image")) {
                    ui.line.setVisibility(View.GONE);
                    ui.mv_pic.setVisibility(View.VISIBLE);
                    ui.data.setVisibility(View.GONE);
                    // For image messages, data holds the image location. It is loaded without the
                    // circle crop used for avatars.
                    GlidePush(list.get(position).getData(), ui.mv_pic);
                    ui.mv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Code 1 marks an image tap. The position passed is the one captured
                            // when this row was bound.
                            onitemClickInAuImage.Onitemclick(1, ui.line, ui.mv_pic,
                                    list.get(position).getData(), ui.mv_lu,position);
                        }
                    });
                } else if (list.get(position).getType().equals("audio")){
                    ui.line.setVisibility(View.VISIBLE);
                    ui.mv_pic.setVisibility(View.GONE);
                    ui.data.setVisibility(View.GONE);
                    // The audio length arrives as a decimal string and is floored for display,
                    // e.g. "3.7" becomes 3. A non-numeric or null value makes the parse throw.
                    int lenth = (int) Math.floor(Double.parseDouble(list.get(position).getLenth()));
                    ui.lenght.setText(""+lenth);
                    ui.line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Code 2 marks an audio tap; the listener receives the same view set
                            // as for an image tap.
                            onitemClickInAuImage.Onitemclick(2, ui.line, ui.mv_pic,
                                    list.get(position).getData(), ui.mv_lu,position);
                        }
                    });
                } else if (list.get(position).getType().equals("text")){
                    ui.line.setVisibility(View.GONE);
                    ui.mv_pic.setVisibility(View.GONE);
                    ui.data.setVisibility(View.VISIBLE);
                    ui.data.setText(list.get(position).getData());
                }
            }
            // The avatar is loaded on every bind, whatever the message type.
            GlideShowPic(list.get(position).getPic(), ui.mv);
        } else {
            final ViewHodelUiTwo two = (ViewHodelUiTwo) holder;
            two.time.setText(list.get(position).getTime());
            if (ViewEquaseHelp.isNotEmpty(list.get(position).getType())) {
                if (list.get(position).getType().equals("image")) {
                    two.mv_pic.setVisibility(View.VISIBLE);
                    GlidePush(list.get(position).getData(), two.mv_pic);
                    two.line.setVisibility(View.GONE);
                    two.data.setVisibility(View.GONE);
                    two.mv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onitemClickInAuImage.Onitemclick(1, two.line, two.mv_pic,
                                    list.get(position).getData(), two.mv_lu,position);
                        }
                    });
                } else if (list.get(position).getType().equals("audio")){
                    two.line.setVisibility(View.VISIBLE);
                    two.mv_pic.setVisibility(View.GONE);
                    two.data.setVisibility(View.GONE);
                    // Unlike the flag-2 layout, this layout shows the length string as received,
                    // e.g. "3.7" stays "3.7".
                    two.lenght.setText(""+list.get(position).getLenth());
                    two.line.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onitemClickInAuImage.Onitemclick(2, two.line, two.mv_pic,
                                    list.get(position).getData(), two.mv_lu,position);
                        }
                    });
                }else if (list.get(position).getType().equals("text")){
                    two.line.setVisibility(View.GONE);
                    two.mv_pic.setVisibility(View.GONE);
                    two.data.setVisibility(View.VISIBLE);
                    two.data.setText(list.get(position).getData());
                }
            }
            GlideShowPic(list.get(position).getPic(), two.mv);
        }
    }
    /**
     * Loads avatars cropped to a circle; the Glide request is tied to the adapter's context.
     */
    private void GlideShowPic(String s, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(s).apply(options).into(imageView);
    }
    /**
     * Loads message images with Glide's default options, without cropping.
     */
    private void GlidePush(String s, ImageView imageView) {
        Glide.with(context).load(s).into(imageView);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data is available.
        return list == null ? 0 : list.size();
    }
    /**
     * Holder for flag-2 rows. It looks up the same view ids as ViewHodelUiTwo, so both layouts
     * need time_ui, data, mv_ui, mv_pic, mv_lu, text_shi and line; findViewById returns null for
     * any that are absent.
     */
    static class ViewHodelUi extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView data;
        private LinearLayout lines;
        private ImageView mv, mv_pic,mv_lu;
        private TextView lenght;
        private LinearLayout line;
        public ViewHodelUi(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time_ui);
            data = itemView.findViewById(R.id.data);
            mv = itemView.findViewById(R.id.mv_ui);
            mv_pic = itemView.findViewById(R.id.mv_pic);
            mv_lu =itemView.findViewById(R.id.mv_lu);
            lenght = itemView.findViewById(R.id.text_shi);
            line = itemView.findViewById(R.id.line);
        }
    }
    /**
     * Holder for rows with any flag other than 2. Its view lookups mirror ViewHodelUi, so the bind
     * code can treat the two alike.
     */
    static class ViewHodelUiTwo extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView data;
        private LinearLayout lines;
        private ImageView mv, mv_pic,mv_lu;
        private ProgressBar pro;
        private TextView lenght;
        private LinearLayout line;
        public ViewHodelUiTwo(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time_ui);
            data = itemView.findViewById(R.id.data);
            mv = itemView.findViewById(R.id.mv_ui);
            mv_pic = itemView.findViewById(R.id.mv_pic);
            mv_lu =itemView.findViewById(R.id.mv_lu);
            lenght = itemView.findViewById(R.id.text_shi);
            line = itemView.findViewById(R.id.line);
        }
    }
}
