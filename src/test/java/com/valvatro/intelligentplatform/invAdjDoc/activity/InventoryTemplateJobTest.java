package com.valvatro.intelligentplatform.invAdjDoc.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static com.valvatro.intelligentplatform.InventoryJobEnv.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.bean.MoreItemBean;
import com.valvatro.intelligentplatform.invAdjDoc.view.MorePopup;
import com.valvatro.intelligentplatform.invAdjDoc.fragment.TemplateTypeFragment;
import com.valvatro.intelligentplatform.invAdjDoc.view.TemplateTypeList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

/** A shop assistant creates a counting template, opens one and creates an adjustment document from its counted goods. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTemplateJobTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the topmost view showing the text (a popup's lies over the screen's). */
    private static void tapLast(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        BackendEnv.tap(found.get(found.size() - 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp") // a phone screen, as the start draws it
    public void theTemplateTabCreatesATemplateByFinger() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        InventoryAdjustmentDocumentActivity home = Robolectric.buildActivity(InventoryAdjustmentDocumentActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        TextView create = home.findViewById(R.id.btn_bottom_create_temp_type);
        assertTrue(waitFor(create::isShown)); // at the bottom, under the list of templates
        assertEquals("创建摸盘类型", create.getText().toString());
        BackendEnv.tap(create);
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(screen).contains("选择模板类型")));
        tapLast(screen, "抽盘"); // the template type, then the popup's 确定
        tapLast(screen, "确定");
        assertTrue(waitFor(() -> home.findViewById(R.id.cet) != null));
        ((EditText) home.findViewById(R.id.cet).findViewById(R.id.et_input)).setText("数码抽盘");
        tapLast(screen, "数码类"); // the goods range
        tapLast(screen, "确定");

        next(TemplateTypeDetailActivity.class);
        List<JsonObject> made = backend.store.where("organizes", o -> "数码抽盘".equals(o.get("organizeName").getAsString()));
        assertEquals("R03", made.get(0).get("inventoryGoodsRangeCode").getAsString());
    }

    /** Pulls a refresh layout up by finger from its centre, as to load the next page. */
    private static void pullUp(View layout) {
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f, y = at[1] + layout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = layout.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y - 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp") // a phone screen, where its list is pulled by finger
    public void anEditedSearchShowsItsHistoryWithoutPagingOntoIt() throws Exception {
        backend = BackendEnv.start();
        for (int i = 1; i <= 45; i++) { // three pages of templates to search
            JsonObject o = backend.store.find("organizes", "id", "1").deepCopy();
            o.addProperty("id", String.valueOf(100 + i));
            o.addProperty("organizeName", "数码抽盘" + i);
            backend.store.list("organizes").add(o);
        }
        BackendEnv.signIn("clerk01", "Pass@1234");
        TemplateTypeSearchActivity search = Robolectric.buildActivity(TemplateTypeSearchActivity.class).setup().get();
        TemplateTypeList list = search.viewBinding.listView;
        search.viewBinding.etInput.setText("抽盘");
        search.viewBinding.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> list.getDataList().size() == 20));
        list.scrollBy(0, 100000); // to the end of the first page, which loads the second
        assertTrue(waitFor(() -> list.getDataList().size() == 40));

        search.viewBinding.etInput.setText("抽"); // edited, not searched: the history shows again
        assertEquals(1, list.getDataList().size());
        SmartRefreshLayout refresh = search.viewBinding.refreshLayout;
        pullUp(refresh);
        assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        assertEquals(1, list.getDataList().size()); // only the history row, no results below it
        assertEquals("抽盘", list.getDataList().get(0).getSearchName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp") // a phone screen, where its sort popup opens by finger
    public void aTemplatesCountedGoodsBecomeAnAdjustmentDocument() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        InventoryAdjustmentDocumentActivity home = Robolectric.buildActivity(InventoryAdjustmentDocumentActivity.class).setup().get();
        TemplateTypeFragment templates = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplateTypeFragment) templates = (TemplateTypeFragment) f;
        }
        TemplateTypeFragment list = templates;
        assertTrue(waitFor(() -> list.getMAdapter().getData().size() == 1));
        assertEquals("香氛抽盘", list.getMAdapter().getData().get(0).getOrganizeName());

        RecyclerView rv = list.viewBinding.listView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();

        TemplateTypeDetailActivity detail = next(TemplateTypeDetailActivity.class);
        assertTrue(waitFor(() -> detail.getMGoodsList().size() == 3));
        View screen = detail.getWindow().getDecorView();
        BackendEnv.tap(detail.viewBinding.llMore); // 更多, then its 商品排序 opens the sort popup
        tapLast(screen, "商品排序");
        BackendEnv.draw(screen, "template-sort");
        tapLast(screen, "大类"); // a template sorts by its categories too
        assertEquals(ColorUtils.getColor(R.color.colorAccent), ((TextView) BackendEnv.shown(screen, R.id.tv_category_big)).getCurrentTextColor());
        tapLast(screen, "取消");
        RecyclerView goods = detail.viewBinding.listView;
        detail.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        detail.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        assertTrue(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_template_number).isEnabled()); // not yet submitted

        detail.getOnMoreClick().onClick(0, MoreItemBean.Companion.getDownload(), new MorePopup(detail, List.of(), 0));
        DownloadActivity download = next(DownloadActivity.class);
        download.viewBinding.llSelectAllDownload.performClick();
        download.viewBinding.btnDownload.performClick();
        assertTrue(waitFor(() -> shadowOf(download).peekNextStartedActivity() != null)); // the finished sheet is shared
        shadowOf(download).getNextStartedActivity();
        File sheet = new File(download.getExternalFilesDir(null), "Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/template-1.xls");
        assertEquals(4, Files.readAllLines(sheet.toPath()).size()); // the header and the three rows

        detail.getMGoodsList().get(0).setChecked(true);
        detail.viewBinding.tvCreate.performClick();

        next(InventoryAdjustmentDocumentDetailsActivity.class);
        List<JsonObject> documents = backend.store.where("invents", d -> "1".equals(d.get("organizeOrderId").getAsString()));
        assertEquals(3, documents.size());
        assertEquals("香氛抽盘调整单", documents.get(2).get("adjustName").getAsString());
    }

    /** A view of a shown goods row of the template. */
    private static View row(TemplateTypeDetailActivity detail, int position, int id) {
        return detail.viewBinding.listView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types a goods row's count, its field tapped first. */
    private static void type(TemplateTypeDetailActivity detail, int position, String count) {
        EditText field = (EditText) row(detail, position, R.id.et_template_number);
        BackendEnv.tap(field);
        field.setText(count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses 差异商品 (filter type 1) in the screen's 商品筛选. */
    private static void filterDifferent(TemplateTypeDetailActivity detail) {
        View screen = detail.getWindow().getDecorView();
        BackendEnv.tap(detail.viewBinding.llMore);
        tapLast(screen, "商品筛选");
        tapLast(screen, "差异商品");
        tapLast(screen, "确定");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp") // a phone screen, where its rows are typed into by finger
    public void aCountOfOnlyADotCountsAsNotEnteredUnderTheDifferenceFilter() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateTypeDetailActivity.class)
                .putExtra("organizeOrderId", "1").putExtra("templateTypeName", "香氛抽盘");
        TemplateTypeDetailActivity detail = Robolectric.buildActivity(TemplateTypeDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> detail.getMGoodsList().size() == 3));
        type(detail, 1, "5"); // the second goods (12 in stock) is counted too
        filterDifferent(detail); // the first (20 of 24) and the second differ from their stock
        assertEquals(2, detail.getMAdapter().getData().size());

        type(detail, 0, "."); // the first's count typed anew
        type(detail, 1, "6"); // the row below it binds again
        filterDifferent(detail);
        assertEquals(1, detail.getMAdapter().getData().size()); // the first counts as not entered
        assertEquals("2010000002", detail.getMAdapter().getData().get(0).getProductSkuCode());
    }
}
