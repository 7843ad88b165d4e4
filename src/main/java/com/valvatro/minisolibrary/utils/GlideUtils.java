/*
 * Loads images into ImageViews through Glide with a fluent builder. A static builder() call picks
 * the host (Context, Activity, Fragment or View), and setters record the source (url, file path or
 * resource id), options, border and listener. initImg or initCircleAvatar then runs the load in a
 * fixed order: resolve a RequestManager from the host, build a request from the source, and apply
 * options and an optional listener before into(). The requestOptions field is shared state: it is
 * created lazily with the default placeholder and error image, then changed by placeholder, error
 * and override.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.valvatro.minisolibrary.R;
import com.valvatro.minisolibrary.bean.GlideCircleTransform;
import com.valvatro.minisolibrary.bean.GlideImgRequestListener;

import java.io.File;

public class GlideUtils {

    //默认加载图
    private static final int DEFAULT_IMG = R.drawable.ic_default_pic;

    /**
     * The placeholder shown while loading is the same drawable as the fallback used on error or
     * when no source is set.
     */
    private static final int DEFAULT_PH_IMG = DEFAULT_IMG;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * A caller whose static type is Activity gets this overload, so the load is skipped once the
     * activity is finishing.
     */
    public static Builder builder(Activity context) {
        return new Builder(context);
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(fragment);
    }

    public static Builder builder(View view) {
        return new Builder(view);
    }

    /**
     * Each constructor sets exactly one host field, and nothing else sets them.
     */
    public static class Builder {

        private Context context;

        private Activity activity;

        private Fragment fragment;

        private View view;

        private String url;

        private String path;

        /**
         * Zero means no resource; getRequestBuilder only uses ids above zero.
         */
        private int resId;

        //占位图
        private RequestOptions requestOptions;

        private RequestListener<Drawable> requestListener;

        /**
         * Border width and color are read only by getDefaultCircleOptions.
         */
        private int borderWidth;

        private int borderColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Activity context) {
            this.activity = context;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder(View view) {
            this.view = view;
        }

        /**
         * Creating the defaults first keeps the default error image when only the placeholder is
         * changed, and the reverse in error().
         */
        public Builder placeholder(int placeholder) {
            getDefaultRequestOptions();
            requestOptions.placeholder(placeholder);
            return this;
        }

        public Builder error(int error) {
            getDefaultRequestOptions();
            requestOptions.error(error);
            return this;
        }

        /**
         * Replaces the whole options object, so placeholder, error or override set before this
         * call are dropped; those called after it change the object passed in.
         */
        public Builder option(RequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        public Builder borderWith(int borderWith) {
            this.borderWidth = borderWith;
            return this;
        }

        public Builder borderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder override(int x, int y) {
            getDefaultRequestOptions();
            requestOptions.override(x, y);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder addListener(RequestListener<Drawable> requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        /**
         * If the host yields no manager, for example a finishing activity, nothing is loaded; with
         * no source set, the default image loads without options or listener.
         */
        public void initImg(ImageView imageView) {
            RequestManager requestManager = getRequestManager();
            if (null == requestManager)
                return;

            RequestBuilder<Drawable> requestBuilder = getRequestBuilder(requestManager);
            if (null == requestBuilder) {
                requestManager.load(DEFAULT_IMG).into(imageView);
                return;
            }
            RequestOptions requestOptions = getDefaultRequestOptions();
            // Uses the caller's listener if set, else one built from the url or path; a load from
            // a resource id alone gets no listener.
            RequestListener<Drawable> requestListener = getRequestListener(imageView, requestOptions);
            if (null != requestListener)
                requestBuilder.addListener(requestListener).apply(requestOptions).into(imageView);
            else
                requestBuilder.apply(requestOptions).into(imageView);
        }

        public void initCircleAvatar(ImageView imageView) {
            RequestManager requestManager = getRequestManager();
            if (null == requestManager) {
                return;
            }
            RequestBuilder<Drawable> requestBuilder = getRequestBuilder(requestManager);
            if (null == requestBuilder) {
                requestManager.load(DEFAULT_IMG).into(imageView);
                return;
            }

            // Runs before getDefaultCircleOptions, so if no options call was made requestOptions
            // is still null and no thumbnail is added; otherwise the placeholder, cropped to a
            // circle, shows while the main image loads.
            RequestBuilder<Drawable> thumbnailBuilder = getThumbnail();
            if (null != thumbnailBuilder) {
                requestBuilder.thumbnail(thumbnailBuilder);
            }

            RequestOptions circleOptions = getDefaultCircleOptions();
            RequestListener<Drawable> requestListener = getRequestListener(imageView, circleOptions);
            if (null != requestListener)
                requestBuilder.addListener(requestListener).apply(circleOptions).into(imageView);
            else
                requestBuilder.apply(circleOptions).into(imageView);

        }

        /**
         * Created once and then reused, so every later options call on this builder changes the
         * same instance.
         */
        public RequestOptions getDefaultRequestOptions() {
            if (null == requestOptions)
                requestOptions = new RequestOptions().placeholder(DEFAULT_PH_IMG).error(DEFAULT_IMG);
            return requestOptions;
        }

        /**
         * Returns a new options object with the circle border transform, copying only the
         * placeholder and error ids from the shared options.
         */
        public RequestOptions getDefaultCircleOptions() {
            getDefaultRequestOptions();
            requestOptions.centerCrop();
            return RequestOptions.bitmapTransform(new GlideCircleTransform(borderWidth, borderColor))
                    .placeholder(requestOptions.getPlaceholderId())
                    .error(requestOptions.getErrorId());
        }

        /**
         * A placeholder id above zero wins over a placeholder drawable; with neither set, the
         * result is null.
         */
        public RequestBuilder<Drawable> getThumbnail() {
            RequestManager requestManager = getRequestManager();
            if (null == requestManager)
                return null;
            if (null != requestOptions) {
                if (requestOptions.getPlaceholderId() > 0) {
                    return requestManager.load(requestOptions.getPlaceholderId()).apply(new RequestOptions().circleCrop());
                }
                if (null != requestOptions.getPlaceholderDrawable()) {
                    return requestManager.load(requestOptions.getPlaceholderDrawable()).apply(new RequestOptions().circleCrop());
                }
            }
            return null;
        }

        /**
         * Each set source overwrites the previous one, so resId wins over path and path over url;
         * with url and resId both set, the resource is loaded. Returns null when no source is set.
         */
        public RequestBuilder<Drawable> getRequestBuilder(RequestManager requestManager) {
            RequestBuilder<Drawable> requestBuilder = null;
            if (null != requestManager) {
                if (null != url) {
                    requestBuilder = requestManager.load(url);
                }
                if (null != path) {
                    requestBuilder = requestManager.load(new File(path));
                }
                if (resId > 0) {
                    requestBuilder = requestManager.load(resId);
                }
            }
            return requestBuilder;
        }

        /**
         * Returns null when the host is null, is an activity that is finishing, or is a fragment
         * being removed.
         */
        public RequestManager getRequestManager() {
            RequestManager requestManager = null;
            if (null != context)
                requestManager = Glide.with(context);
            if (null != activity && !activity.isFinishing())
                requestManager = Glide.with(activity);
            if (null != fragment && !fragment.isRemoving()) {
                requestManager = Glide.with(fragment);
            }
            if (null != view) {
                requestManager = Glide.with(view);
            }
            return requestManager;
        }

        /**
         * The listener built here is stored in the field, so later calls on this builder reuse it
         * with the first ImageView and options; a path takes precedence over a url, and an empty
         * source yields none.
         */
        public RequestListener<Drawable> getRequestListener(ImageView imageView, RequestOptions options) {
            if (null == requestListener) {
                String path = "";
                if (null != url)
                    path = url;
                if (null != this.path)
                    path = this.path;
                if (!StringUtils.isEmpty(path)) {
                    requestListener = new GlideImgRequestListener(getContext(), path, imageView, options);
                }
            }
            return requestListener;
        }

        /**
         * Gives the listener a context from whichever host is set: the activity itself, or the
         * fragment's or the view's context.
         */
        public Context getContext() {
            if (null != activity) return activity;
            if (null != fragment) return fragment.getContext();
            if (null != view) return view.getContext();
            return context;
        }

        /**
         * Works on the context passed in, not on the builder's host.
         */
        public void cleanCache(Context context) {
            // Glide requires clearDiskCache to run on a background thread, and clearMemory on the
            // main thread, so the disk is cleared on a new thread and the memory on the main looper.
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(context).clearMemory());
        }
    }
}
