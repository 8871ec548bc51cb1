/*
 * Shows a list of bitmaps in an AdapterView, one SquaredImageView per cell. getView reuses
 * convertView and keeps the image view in an ItemImageViewHolder stored as the view's tag, so
 * findViewById runs only when a cell is first inflated. The adapter keeps the caller's list by
 * reference.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.customView.SquaredImageView;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private ArrayList<Bitmap> data;
    private Context context;
    private LayoutInflater inflater;//用来导入布局


    public GridAdapter(Context context, ArrayList<Bitmap> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * 条目数量
     */
    @Override
    public int getCount() {
        // data must not be null, and the count follows the current size of the list passed in.
        return data.size();
    }

    /**
     * 返回要显示的Item条目
     * @param position 当前Item的位置
     */
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * 返回每个Item的唯一标识
     * @param position 当前Item的位置
     * @return Item的标识
     */
    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    /**
     * 复用已有的Item布局，通过ViewHolder保存子控件
     * @param position 当前Item的位置
     * @param convertView 可复用的Item布局
     * @param parent 父容器
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemImageViewHolder itemImageViewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the item root's layout_* attributes are not turned
            // into layout params here.
            convertView = inflater.inflate(R.layout.item_image_view, null);
            itemImageViewHolder = new ItemImageViewHolder();
            itemImageViewHolder.imageView = convertView.findViewById(R.id.iv_item_image_view);
            convertView.setTag(itemImageViewHolder);
        } else {
            itemImageViewHolder = (ItemImageViewHolder) convertView.getTag();
        }

        // A position past the end of the list gets a null bitmap, which clears any image a reused
        // cell still shows.
        if (position < data.size()) {

            itemImageViewHolder.imageView.setImageBitmap(data.get(position));
        } else {

            itemImageViewHolder.imageView.setImageBitmap(null);

        }

        return convertView;
    }

    class ItemImageViewHolder {
        SquaredImageView imageView;

    }
}
