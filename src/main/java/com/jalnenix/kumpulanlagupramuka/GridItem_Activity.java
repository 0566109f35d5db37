/*
 * Holds one grid cell's bitmap and title, which the grid adapter reads directly.
 */
package com.jalnenix.kumpulanlagupramuka;

import android.graphics.Bitmap;

public class GridItem_Activity {

    Bitmap image;
    String title;

    public GridItem_Activity(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
