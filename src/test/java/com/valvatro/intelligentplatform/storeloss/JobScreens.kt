package com.valvatro.intelligentplatform.storeloss

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvatro.intelligentplatform.BackendEnv
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Steps of the loss, transfer and billing jobs as a user takes them (tests at 360x640): the screens the app starts,
 * opened in turn, and the texts a finger can reach on them.
 */
object JobScreens {

    /** Signs in on the login screen, taps 管理 (and 否 on the display-class prompt) and the grid entry; the screen it opens. */
    fun openEntry(user: String, entry: MainFunEnum): ActivityController<out Activity> {
        val main = open(BackendEnv.signIn(user, "Pass@1234")!!)
        BackendEnv.tap(main.get().findViewById(R.id.ll_manage))
        val root = main.get().window.decorView
        // The grid entry appears only after the manage tab loads; 否 is tapped only when the prompt
        // shows.
        BackendEnv.waitFor { text(root, entry.itemName) != null }
        text(root, "否")?.let { BackendEnv.tap(it) }
        BackendEnv.tap(text(root, entry.itemName)!!)
        return next(main)
    }

    /** The activity the app started next, opened after the current one is paused and stopped, as the system does. */
    fun next(current: ActivityController<out Activity>): ActivityController<out Activity> {
        BackendEnv.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The current screen is paused and stopped first, so it goes through the lifecycle it
        // would when covered.
        current.pause().stop()
        return open(BackendEnv.nextStarted()!!)
    }

    /** Leaves a finished screen and brings back the one under it. */
    fun back(finished: ActivityController<out Activity>, under: ActivityController<out Activity>) {
        finished.pause().stop().destroy()
        under.restart().resume()
        // Forty rounds move the looper clock 4 s while about 1 s passes on the wall clock.
        repeat(40) { // about a second for what it reloads to arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    /** Lets the app run and draws the window as the screen shows it (each frame also moves a pager's scroll) to target/<name>.png. */
    fun look(root: View, name: String) {
        // Drawn twice, each after a second of looper time, so the picture shows where the pager
        // has moved to.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            BackendEnv.draw(root, name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** The shown view reading exactly this text on the window (a pager's other page does not count), else null. */
    fun text(root: View, text: String): View? = find(root) { it is TextView && text.contentEquals(it.text) }

    /** The shown view reading exactly this text, brought into sight in the lists on the window as a finger scrolls them. */
    fun reveal(root: View, text: String): View {
        text(root, text)?.let { return it }
        val lists = ArrayList<RecyclerView>()
        // The predicate adds and returns false, so the walk never stops early and every shown
        // RecyclerView is collected.
        find(root) { it is RecyclerView && lists.add(it) && false }
        for (list in lists) for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            text(root, text)?.let { return it }
        }
        throw AssertionError("$text is not on the screen")
    }

    /**
     * Depth-first; the first match wins. Hidden views, and views whose left edge lies outside the
     * window's width (such as a pager's other pages), are skipped along with their children.
     */
    private fun find(view: View, accept: (View) -> Boolean): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (at[0] < 0 || at[0] >= view.rootView.width) return null
        if (accept(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), accept)?.let { return it }
        return null
    }
}
