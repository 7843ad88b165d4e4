package com.valvatro.intelligentplatform.invAdjDoc.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import stubserver.BackendStub;

/** An adjustment document's type, reason and remark are shown, a changed remark is saved, the document is submitted and the store manager approves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone screen with its real text sizes, as the start draws it
public class InventoryDocumentJobTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private InventoryAdjustmentDocumentDetailsActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryAdjustmentDocumentDetailsActivity.class)
                .putExtra("inventAdjustId", id);
        InventoryAdjustmentDocumentDetailsActivity doc = Robolectric.buildActivity(InventoryAdjustmentDocumentDetailsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> doc.getInventDetailBean() != null));
        return doc;
    }

    /** Taps the topmost view showing the text (a popup's lies over the screen's). */
    private static void tapLast(InventoryAdjustmentDocumentDetailsActivity doc, String text) {
        ArrayList<View> found = new ArrayList<>();
        doc.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        BackendEnv.tap(found.get(found.size() - 1));
    }

    @Test
    public void aSavedRemarkReachesTheDocument() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        InventoryAdjustmentDocumentDetailsActivity doc = open("1");
        assertEquals("盘盈盘亏", doc.viewBinding.tvAdjustmentType.getText().toString());
        assertTrue(waitFor(() -> doc.viewBinding.listView.getChildCount() > 0)); // its goods rows show

        BackendEnv.tap(doc.viewBinding.tvCauseOverview); // the reason's text lies in its row, which opens its chooser
        assertTrue(BackendEnv.visibleTexts(doc.getWindow().getDecorView()).contains("系统错误"));
        tapLast(doc, "取消");
        BackendEnv.tap(doc.viewBinding.listView.getChildAt(0).findViewById(R.id.tv_reason)); // a goods' reason lies in its row, which opens its chooser
        assertTrue(BackendEnv.visibleTexts(doc.getWindow().getDecorView()).contains("系统错误"));
        tapLast(doc, "取消");

        BackendEnv.tap(doc.viewBinding.llMore); // 排序 in its popup opens the sort popup
        View sort = BackendEnv.shown(doc.getWindow().getDecorView(), R.id.tv_sort);
        assertTrue(waitFor(sort::hasOnClickListeners)); // its buttons take their listeners 100 ms after it shows
        BackendEnv.tap(sort);
        BackendEnv.draw(doc.getWindow().getDecorView(), "document-sort");
        assertNull(BackendEnv.shown(doc.getWindow().getDecorView(), R.id.tv_category_big)); // a document sorts by no category
        tapLast(doc, "价格");
        tapLast(doc, "降序");
        tapLast(doc, "确定");
        assertEquals("2020000001", doc.getMAdapter().getData().get(0).getProductSkuCode()); // the dearer goods first

        doc.viewBinding.etRemarks.setText("复盘后调整");
        BackendEnv.tap(doc.viewBinding.btnSave); // the bottom bar's buttons are on screen below the goods list

        JsonObject saved = backend.store.find("invents", "id", "1");
        assertTrue(waitFor(() -> {
            synchronized (backend.store) {
                return "复盘后调整".equals(saved.get("remark").getAsString());
            }
        }));
        assertEquals(1, saved.get("editStatus").getAsInt());

        BackendEnv.tap(doc.viewBinding.btnCommit); // it holds a goods of 50 or more, checked by its SPU
        tapLast(doc, "确定");
        assertTrue(waitFor(() -> {
            synchronized (backend.store) {
                return saved.get("editStatus").getAsInt() == 5;
            }
        }));

        BackendEnv.signIn("manager01", "Pass@1234"); // the store manager approves it
        InventoryAdjustmentDocumentDetailsActivity approval = open("1");
        BackendEnv.tap(approval.viewBinding.btnExamineAndApprove);
        View pass = approval.findViewById(R.id.tv_pass); // the popup's 通过, beside 不通过
        assertTrue(waitFor(pass::hasOnClickListeners)); // its buttons take their listeners 100 ms after it shows
        BackendEnv.tap(pass);
        assertTrue(waitFor(() -> {
            synchronized (backend.store) {
                return saved.get("editStatus").getAsInt() == 2;
            }
        }));
    }

    /** The choice mark of a goods row, shown while deleting in batch. */
    private static View mark(InventoryAdjustmentDocumentDetailsActivity doc, int row) {
        return doc.viewBinding.listView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_select);
    }

    @Test
    public void aCancelledBatchDeleteLeavesOnlyTheNewChoiceToDelete() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        InventoryAdjustmentDocumentDetailsActivity doc = open("1");
        assertTrue(waitFor(() -> doc.viewBinding.listView.getChildCount() == 2));
        String kept = doc.getMAdapter().getData().get(1).getProductSkuCode();

        BackendEnv.tap(doc.viewBinding.llMore); // 批量删除 in its popup shows a choice mark on each row
        View batch = BackendEnv.shown(doc.getWindow().getDecorView(), R.id.tv_delete_goods_in_batch);
        assertTrue(waitFor(batch::hasOnClickListeners)); // its buttons take their listeners 100 ms after it shows
        BackendEnv.tap(batch);
        BackendEnv.tap(doc.viewBinding.llSelectAll); // both goods
        BackendEnv.tap(doc.viewBinding.btnDelete);
        tapLast(doc, "取消"); // not both after all
        BackendEnv.tap(doc.viewBinding.llSelectAll); // none
        BackendEnv.tap(mark(doc, 0)); // only the first
        BackendEnv.tap(doc.viewBinding.btnDelete);
        tapLast(doc, "确定");

        JsonObject saved = backend.store.find("invents", "id", "1");
        assertTrue(waitFor(() -> {
            synchronized (backend.store) {
                return saved.getAsJsonArray("products").size() == 1;
            }
        }));
        assertTrue(waitFor(() -> doc.getMAdapter().getData().size() < 2));
        assertEquals(1, doc.getMAdapter().getData().size()); // the screen keeps the second, as the document does
        assertEquals(kept, doc.getMAdapter().getData().get(0).getProductSkuCode());
        assertFalse(doc.isFinishing());
    }
}
