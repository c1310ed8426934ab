/*
 * Supplies the picker strip with nine fixed thumbnail drawables, one ImageView per position. Cell
 * size is fixed once from the screen's pixel dimensions, and each cell gets a background resource
 * read from the Gallery style attributes.
 */
package com.zaldavio.mosatsu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
	private Context mContext;
	private DisplayMetrics mDisplayMetrics;
	private int mHeight;
	private int mWidth;
	private int galleryHeight = 100;
	private int galleryWidth = 100;
	
	private int[] mImageArray = {
        R.drawable.g1_icon,
        R.drawable.g2_icon,
        R.drawable.g3_icon,
        R.drawable.g4_icon,
        R.drawable.g5_icon,
        R.drawable.g6_icon,
        R.drawable.g7_icon,
        R.drawable.g8_icon,
        R.drawable.g9_icon,
    };
	
	private int mGalleryItemBackground;

    public GalleryImageAdapter(Context context) {
        mContext = context;    
        mDisplayMetrics=context.getResources().getDisplayMetrics();        
        mHeight=mDisplayMetrics.heightPixels;
        mWidth=mDisplayMetrics.widthPixels;
		// Either dimension reaching 800 pixels switches every cell to 214x160. A 480x800 screen
		// qualifies through its height, while a 480x320 screen keeps 100x100.
		if(mHeight>=800||mWidth>=800){	
			galleryHeight=160;
			galleryWidth=214;
		}
        TypedArray typedArray = mContext.obtainStyledAttributes(R.styleable.Gallery);
        // 0 comes back when the theme leaves galleryItemBackground unset; the array is recycled
        // right after the read.
        mGalleryItemBackground = typedArray.getResourceId(
                R.styleable.Gallery_android_galleryItemBackground, 0);
        typedArray.recycle();        
    }

    public int getCount() {
        return mImageArray.length;
    }

    public Object getItem(int position) {
        return mContext.getResources().getDrawable(mImageArray[position]);
    }

    public long getItemId(int position) {
        // The drawable resource ID also serves as the item ID.
        return mImageArray[position];
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every request builds a new view; FIT_XY stretches the icon to
        // the cell size chosen in the constructor.
        ImageView imageView = new ImageView(mContext);

        imageView.setImageDrawable(mContext.getResources().getDrawable(mImageArray[position]));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams( new Gallery.LayoutParams(galleryWidth, galleryHeight));
        imageView.setBackgroundResource(mGalleryItemBackground);

        return imageView;
    }
    
    
}
