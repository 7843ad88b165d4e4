package com.valvatro.intelligentplatform.invAdjDoc.activity;

import static com.valvatro.intelligentplatform.InventoryJobEnv.await;
import static com.valvatro.intelligentplatform.InventoryJobEnv.signedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendStub;

/** J16: an adjustment document's type, reason and remark are shown and a changed remark is saved. */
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
        await(() -> doc.getInventDetailBean() != null);
        return doc;
    }

    @Test
    public void aSavedRemarkReachesTheDocument() throws Exception {
        backend = signedIn("clerk01");
        InventoryAdjustmentDocumentDetailsActivity doc = open("1");
        assertEquals("盘盈盘亏", doc.viewBinding.tvAdjustmentType.getText().toString());
        await(() -> doc.viewBinding.listView.getChildCount() == 1); // its goods row shows

        doc.viewBinding.etRemarks.setText("复盘后调整");
        doc.viewBinding.btnSave.performClick();

        JsonObject saved = backend.store.find("invents", "id", "1");
        await(() -> {
            synchronized (backend.store) {
                return "复盘后调整".equals(saved.get("remark").getAsString());
            }
        });
        assertEquals(1, saved.get("editStatus").getAsInt());
    }
}
