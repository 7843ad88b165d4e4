package com.valvatro.intelligentplatform.invAdjDoc.activity;

import static com.valvatro.intelligentplatform.InventoryJobEnv.await;
import static com.valvatro.intelligentplatform.InventoryJobEnv.next;
import static com.valvatro.intelligentplatform.InventoryJobEnv.signedIn;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.fragment.TemplateTypeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.BackendStub;

/** J15: a shop assistant opens a counting template and creates an adjustment document from its counted goods. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTemplateJobTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aTemplatesCountedGoodsBecomeAnAdjustmentDocument() throws Exception {
        backend = signedIn("clerk01");
        InventoryAdjustmentDocumentActivity home = Robolectric.buildActivity(InventoryAdjustmentDocumentActivity.class).setup().get();
        TemplateTypeFragment templates = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplateTypeFragment) templates = (TemplateTypeFragment) f;
        }
        TemplateTypeFragment list = templates;
        await(() -> list.getMAdapter().getData().size() == 1);
        assertEquals("香氛抽盘", list.getMAdapter().getData().get(0).getOrganizeName());

        RecyclerView rv = list.viewBinding.listView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();

        TemplateTypeDetailActivity detail = next(TemplateTypeDetailActivity.class);
        await(() -> detail.getMGoodsList().size() == 2);
        detail.getMGoodsList().get(0).setChecked(true);
        detail.viewBinding.tvCreate.performClick();

        next(InventoryAdjustmentDocumentDetailsActivity.class);
        List<JsonObject> documents = backend.store.where("invents", d -> "1".equals(d.get("organizeOrderId").getAsString()));
        assertEquals(3, documents.size());
        assertEquals("香氛抽盘调整单", documents.get(2).get("adjustName").getAsString());
    }
}
