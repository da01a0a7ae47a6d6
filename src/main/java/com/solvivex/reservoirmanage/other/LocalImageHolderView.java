/*
 * Supplies ConvenientBanner pages that show local drawables: createView makes one ImageView scaled
 * FIT_XY, and UpdateUI puts the page's data on it as a resource id.
 */
package com.solvivex.reservoirmanage.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One banner page showing a local drawable, stretched to fill the page.
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Uses the view made by createView on this same holder, so createView must run first; data
        // is a drawable resource id.
        imageView.setImageResource(data);
    }
}
