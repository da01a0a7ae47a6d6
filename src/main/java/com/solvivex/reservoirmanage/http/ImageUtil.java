/*
 * A lazily created singleton that loads an image URL into an ImageView through Glide. The image is
 * resized to the given width and height, with one drawable shown while loading and another shown
 * on failure.
 */
package com.solvivex.reservoirmanage.http;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvivex.reservoirmanage.R;

public class ImageUtil {

    private static ImageUtil instance;
    private String savePath = null;

    private ImageUtil() {

    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ImageUtil getInstance() {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    public void displayImage(ImageView imgView, String url, int width, int height) {
        // The same default drawable serves as both the loading placeholder and the error image.
        displayImage(imgView, url, width, height, R.drawable.img_default, R.drawable.img_default);
    }

    public void displayImage(final ImageView imgView, String url, int width, int height, int placeholder, int err) {
        // The source data is cached on disk but the memory cache is skipped, so each display
        // decodes the image again from disk or network.
        Glide.with(imgView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(err)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(imgView);
    }
}
