/*
 * Binds a list of GridItem_Activity into grid cells, putting each item's title into the text view
 * and its bitmap into the image view. A row is inflated from the given layout id only when no
 * recycled row is supplied. A positive height passed to setItemHeight is applied to each image as
 * it is bound.
 */
package com.jalnenix.kumpulanlagupramuka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridAdapter_Activity extends ArrayAdapter<GridItem_Activity> {

    private int layoutResourceId;
    private int mNumColumns = 0;
    /**
     * Zero leaves the image at the layout's own height.
     */
    private int mItemHeight = 0;

    public GridAdapter_Activity(Context context, int layoutResourceId, ArrayList<GridItem_Activity> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
    }

    public void setItemHeight(int height) {
        mItemHeight = height;
        // Rebinds the shown rows so they take up the new height.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null one is inflated.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        GridItem_Activity item = getItem(position);
        ImageView image = row.findViewById(R.id.item_image);
        ((TextView) row.findViewById(R.id.item_text)).setText(item.title);
        image.setImageBitmap(item.image);
        if (mItemHeight > 0) {
            // Changes the existing layout params in place, so the next layout pass applies the
            // height.
            image.getLayoutParams().height = mItemHeight;
        }
        return row;
    }
}
