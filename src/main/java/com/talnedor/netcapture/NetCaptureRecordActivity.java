/*
 * Screen that lists the calls held by LocalNetRecordIO, taken once in onCreate, one text line per
 * call. Tapping a line opens a dialog built by detail with that call's headers and bodies. The
 * list is a snapshot: calls captured later do not appear until the screen is created again.
 */
package com.talnedor.netcapture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The captured calls, newest first: method, response code and URL; a tap shows the request and
 * response in full.
 */
public class NetCaptureRecordActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, NetCaptureRecordActivity.class);
        // Starting an activity from a context that is not an activity, such as an Application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网络日志");
        // Kept so the click listener can map a tapped position back to its entry; lines is built
        // in the same order, so positions match.
        final List<CaptureBean.Data> records = LocalNetRecordIO.getRecords();
        List<String> lines = new ArrayList<>();
        for (CaptureBean.Data data : records) {
            // A call that has no response yet shows "-" in place of the code, for example "GET - "
            // followed by the URL.
            lines.add(data.request.method + " " + (data.response == null ? "-" : data.response.code) + " " + data.request.url);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CaptureBean.Data data = records.get(position);
            new AlertDialog.Builder(this).setTitle(data.request.method + " " + data.request.url)
                    .setMessage(detail(data)).setPositiveButton(android.R.string.ok, null).show();
        });
        setContentView(listView);
    }

    /**
     * Expects request.headers and request.params to be non-null, as saveRequest sets them; the
     * maps print as {name=value, ...}.
     */
    static String detail(CaptureBean.Data data) {
        StringBuilder sb = new StringBuilder("Request headers: ").append(data.request.headers.values)
                .append("\nRequest body: ").append(data.request.params.body);
        // A response may not have been attached yet, so the dialog then shows only the request
        // part.
        if (data.response == null) {
            return sb.append("\nNo response").toString();
        }
        return sb.append("\n\nResponse ").append(data.response.code)
                .append("\nResponse headers: ").append(data.response.headers.values)
                .append("\nResponse body: ").append(data.response.body).toString();
    }
}
