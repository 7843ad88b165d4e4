/*
 * Types a goods code by hand on the scan screen and follows what opens next. Each test starts the
 * stub and signs in itself, so the role can differ between tests. A clerk gets the single product
 * page filled from the stub, and an area manager gets no product page. A product page whose load
 * fails keeps working when its stock row is tapped. Screens the scan opens are built through
 * InventoryJobEnv.next or from the recorded start intent, and on-screen text is compared through
 * BackendEnv.visibleTexts.
 */
package com.valvatro.intelligentplatform.qrcode.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static com.valvatro.intelligentplatform.InventoryJobEnv.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStub;

/** A typed code opens the goods' info for the user's store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone screen, as the start draws it
public class QrcodeGoodsInfoTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private QrcodeActivity typeCode(String code) throws InterruptedException {
        QrcodeActivity scan = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // The condition always holds, so this call is made for waitFor's waiting step rather than
        // for its result, before the code is typed.
        waitFor(() -> true);
        ((EditText) scan.findViewById(R.id.edt_input_num)).setText(code);
        scan.findViewById(R.id.btn_confirm).performClick();
        return scan;
    }

    @Test
    public void aTypedCodeShowsTheGoodsAndItsStock() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        typeCode("6941234500011");

        SingleProductInfoDetailActivity info = next(SingleProductInfoDetailActivity.class);
        TextView name = info.findViewById(R.id.tvw_product_name);
        // Polled because the product name arrives from the stub after the page opens; the store,
        // stock and title rows are checked once it is in.
        assertTrue(waitFor(() -> "香薰蜡烛 薰衣草".contentEquals(name.getText())));
        assertEquals("上海南京东路店", ((TextView) info.findViewById(R.id.tvw_store_name)).getText().toString());
        assertEquals("24", ((TextView) info.findViewById(R.id.area_tv)).getText().toString());
        assertEquals("单品信息查询", ((TextView) info.findViewById(R.id.tvw_title)).getText().toString());
        String shown = BackendEnv.visibleTexts(info.getWindow().getDecorView());
        // split with a limit of -1 keeps trailing empty parts, so exactly two parts means the
        // label occurs exactly once in the whole window.
        assertEquals(2, shown.split("  在途库存\n", -1).length); // the label once, in its value's row

        BackendEnv.tap(info.findViewById(R.id.area_two_tv)); // the in-transit row, below the fold, opens its stock by store
        assertTrue(BackendEnv.visibleTexts(info.getWindow().getDecorView()).contains("区域在途库存"));
        // The page stays open after this, so the arrow below can still be tapped.
        info.getOnBackPressedDispatcher().onBackPressed(); // closes the popup

        BackendEnv.tap(info.findViewById(R.id.view_back)); // the arrow shown is the one that has the title bar's listener
        // isFinishing shows that the arrow's listener finished the page.
        assertTrue(info.isFinishing());
    }

    @Test
    public void anAreaManagerMustPickAStoreFirst() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("area01", "Pass@1234");
        typeCode("6941234500011");

        waitFor(() -> true);
        // The only start is the camera permission request; the goods' info does not open.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Every start the scan recorded is drained, and none may be the product page; an
            // intent with no component reads as null instead of throwing.
            assertNotEquals(SingleProductInfoDetailActivity.class.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }
    }

    @Test
    public void aStockTapAfterAFailedLoadKeepsTheScreen() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        typeCode("6941234500011");
        Intent[] started = new Intent[1];
        // started is an array so the lambda can store into it; once an intent is held, the
        // condition short-circuits and pulls no further intents.
        assertTrue(waitFor(() -> started[0] != null || (started[0] = BackendEnv.nextStarted()) != null));
        // Stopped after the scan starts the page but before the page is built, so the page's own
        // load is the call that fails.
        backend.stop(); // the network is gone before the goods' info loads

        // Built by hand from the captured intent, so the page receives the same extras the scan
        // put in.
        SingleProductInfoDetailActivity info = Robolectric.buildActivity(SingleProductInfoDetailActivity.class, started[0]).setup().get();
        // The loading dialog being dismissed marks the end of the failed load.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the load has failed
        BackendEnv.tap(info.findViewById(R.id.area_two_tv)); // the in-transit row
        // With no stock data, the tap shows no popup and leaves the page open.
        assertFalse(BackendEnv.visibleTexts(info.getWindow().getDecorView()).contains("区域在途库存")); // no stock by store to show
        assertFalse(info.isFinishing());
    }
}
