/*
 * Glide request listener that holds the context, URL, options and target view needed to load an
 * image from a local file into that view. Both callbacks return false, so Glide still applies its
 * own failure or success handling to the target; the failure callback only prints the current
 * thread id.
 */
package com.valvatro.minisolibrary.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideImgRequestListener implements RequestListener<Drawable> {
    private Context context;
    private String imgUrl;
    private RequestOptions options;
    private ImageView imageView;

    public GlideImgRequestListener(Context context, String imgUrl, ImageView imageView,
                                   RequestOptions options) {
        this.context = context;
        this.imgUrl = imgUrl;
        this.options = options;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        System.out.println("onLoadFailed Thread = " + Thread.currentThread().getId());
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }


    private void reloadImg() {
    }

    /**
     * Does nothing if any of the four stored values is null; otherwise it loads the file into the
     * stored view with the stored options.
     */
    private void loadImg(File file) {
        if (context == null || imgUrl == null || options == null || imageView == null) return;
        Glide.with(context)
                .load(file)
                .apply(options)
                .into(imageView);
    }
}
