/*
 * Shows a bottom popup listing captured WebView console messages; each row shows the time, the
 * level and the message text, coloured by level. The constructor configures an XPopup builder
 * around this popup. onCreate sets up a RecyclerView with a WebLogAdapter and a clear button.
 * refreshData asks DebugLib.getWebViewLog for the current log and posts an update that swaps the
 * adapter's two parallel lists together. Clear deletes the file at DebugLib.WEB_VIEW_LOG_SAVE_PATH
 * and reloads.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WebViewLogPopwin extends BottomPopupView {
    public WebViewLogPopwin(@NonNull Context context) {
        super(context);
        // Sizes come from system display metrics rather than the given context.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Drag is disabled, the background is not blurred and outside touches do not dismiss the
        // popup. Max height is 80% of the screen height; for example, a 2000 px screen gives 1600
        // px.
        new XPopup.Builder(context)
                .enableDrag(false)
                .isThreeDrag(true)
                .maxWidth(heightPixels)
                .hasBlurBg(false)
                .maxHeight((int) (heightPixels * 0.8))
                .dismissOnTouchOutside(false)
                .asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_web_view_log;
    }

    RecyclerView rv;

    @Override
    protected void onCreate() {
        super.onCreate();
        rv = findViewById(R.id.rv);
        // At 0.8 alpha the content behind the list stays partly visible.
        rv.setAlpha(0.8f);

        adapter = new WebLogAdapter();
        rv.setAdapter(adapter);

        new Handler(Looper.getMainLooper());
        findViewById(R.id.tv_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is deleted only if present, and delete's result is not checked.
                // refreshData then reloads whatever getWebViewLog returns.
                File f = new File(DebugLib.WEB_VIEW_LOG_SAVE_PATH);
                if (f.exists()) {
                    f.delete();
                }
                refreshData();
            }
        });
        refreshData();
    }

    private void refreshData() {
        // The callback's result is applied inside a posted Runnable. times and data are replaced
        // in the same step so their positions stay aligned.
        DebugLib.getWebViewLog(webViewLog -> {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.times = webViewLog.timeList;
                    adapter.data = webViewLog.list;
                    adapter.notifyDataSetChanged();
                }
            });

        });
    }

    WebLogAdapter adapter;

    class WebLogAdapter extends RecyclerView.Adapter<WebLogAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(@NonNull TextView itemView) {
                super(itemView);
                textView = itemView;
            }
        }
        /**
         * clError is used for ERROR, clWarn for WARNING and clOther for every other level.
         */
        int clError = Color.parseColor("#cc2821");
        int clWarn = Color.parseColor("#e9b463");
        int clOther = Color.parseColor("#333333");
        String split = " | ";
        /**
         * Month-day and 24-hour time, with no year.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        public List<ConsoleMessage> data;
        /**
         * Parallel to data: times.get(i) is the time shown for data.get(i). It must be at least as
         * long as data, or binding fails.
         */
        public List<Long> times;//存储每一个位置的时间

        protected WebLogAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // item_text's root must be a TextView for this cast. Inflating with the parent but
            // false lets the parent supply layout params without attaching the view.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            ViewHolder viewHolder = new ViewHolder(tv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ConsoleMessage msg = data.get(position);
            StringBuilder sb = new StringBuilder();
            // Row text is time, level name and message joined by " | ", for example "<time> |
            // ERROR | <message>".
            sb.append(sdf.format(new Date(times.get(position))))
                    .append(split)
                    .append(msg.messageLevel().name())
                    .append(split)
                    .append(msg.message());
            int cl = clOther;
            if (msg.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                cl = clError;
            } else if (msg.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                cl = clWarn;
            }
            holder.textView.setTextColor(cl);
            holder.textView.setText(sb.toString());
        }

        @Override
        public int getItemCount() {
            // Before the first refresh, data is null and the list has zero rows, so
            // onBindViewHolder never reads the unset lists.
            return data == null ? 0 : data.size();
        }
    }



}
