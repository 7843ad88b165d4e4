/*
 * Checks the page's scheduling bridge against a stub backend. setUp starts the stub, signs in and
 * clears the queue of started activities, so awaitStarted sees only what the bridge starts.
 * awaitStarted runs the main looper up to 300 times at 20 ms apart, about 6 s. It returns the
 * first chooser intent, or null as soon as a failure toast shows. One test checks that the
 * downloaded file holds only the store's rows and that a chooser opened. The other passes an
 * encoded parent-folder name and checks for the refusal toast and that nothing was written above
 * the folder.
 */
package com.valvatro.intelligentplatform.jsbridge

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.valvatro.intelligentplatform.BackendEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendStub

/** The page's "scheduling" bridge downloads the store's schedule through the API and shares it; a name leaving its folder is refused. */
@RunWith(RobolectricTestRunner::class)
class SchedulingJsBridgeTest {
    private lateinit var stub: BackendStub
    /**
     * A getter, so the application is read again on every use.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stub = BackendEnv.start()
        BackendEnv.signIn("manager01", "Pass@1234")
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun tearDown() = stub.stop()

    private fun awaitStarted(): Intent? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes what it returns, so started intents that are not a
            // chooser are dropped while polling.
            shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.let { return it }
            // A failure toast ends the wait early with null instead of spending the full 6 s.
            if (toast()?.startsWith("下载排班失败") == true) return null
            Thread.sleep(20)
        }
        return null
    }

    /** utilcode's ToastUtils puts its text in the toast's own view, not in Toast.setText. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun scheduleIsDownloadedAndShared() {
        // The page's bridge holds its activity (sharing starts the chooser from it).
        val page = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The file name the bridge saves under is the URL's last segment.
        SchedulingJsBridge(page).saveScheduling(stub.baseUrl() + "scheduling/export/week12.csv")

        val chooser = awaitStarted()!!
        val file = app.getExternalFilesDir(null)!!.path + "/Miniso/com.valvatro.intelligentplatform/shceduling/info/week12.csv"
        val text = java.io.File(file).readText()
        // The store's own row must be there and no row of CN0002; the sheet text is the failure
        // message.
        assertTrue(text, text.contains("CN0001,2026-03-16,clerk01") && !text.contains("CN0002"))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }

    @Test
    fun nameLeavingTheFolderIsRefused() {
        // Built on the application here, since this case never reaches the chooser; %2F decodes to
        // a slash, so the name becomes ../../escaped.csv.
        SchedulingJsBridge(app).saveScheduling(stub.baseUrl() + "scheduling/export/..%2F..%2Fescaped.csv")

        assertNull(awaitStarted())
        assertTrue(toast()!!.startsWith("下载排班失败"))
        // Two levels above shceduling/info is the package folder, where the escaped file would
        // have landed.
        assertTrue(!java.io.File(app.getExternalFilesDir(null)!!.path + "/Miniso/com.valvatro.intelligentplatform/escaped.csv").exists())
    }
}
