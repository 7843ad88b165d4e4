package com.talnedor.netcapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The captured network calls, newest first: method, answer code and address of each.
 */
public class NetCaptureRecordActivity extends Activity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, NetCaptureRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网络日志");
        List<String> rows = new ArrayList<>();
        for (CaptureBean.Data data : LocalNetRecordIO.getRecords()) {
            String code = data.response == null ? "..." : String.valueOf(data.response.code);
            rows.add(data.request.method + " " + code + "\n" + data.request.url);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }
}
