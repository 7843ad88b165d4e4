package com.valvatro.intelligentplatform.infocollect.view.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;

import com.valvatro.intelligentplatform.databinding.ItemInfoCollectHeaderBinding;
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HeaderVHTest {
    @Test
    public void theTaskTextIsShownWithItsHtmlMarkup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemInfoCollectHeaderBinding binding = ItemInfoCollectHeaderBinding.inflate(LayoutInflater.from(activity));
        InfoCollectDetail.TempBean data = new InfoCollectDetail.TempBean();
        data.title = "陈列检查";
        data.taskContent = "请拍摄<b>货架</b>照片";
        data.taskStartTime = "2024-05-01";
        data.taskEndTime = "2024-05-07";
        data.enclosurePaths = new ArrayList<>();

        new HeaderVH(binding).bind(data, 0);

        Spanned text = (Spanned) binding.tvText.getText();
        assertEquals("请拍摄货架照片", text.toString());
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("货架", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
    }
}
