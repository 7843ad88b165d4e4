/*
 * Tests MeFragment inside a bare FragmentActivity against a stub backend that is started and
 * signed into before each test and stopped after it. Each test works the fragment's views by click
 * or tap, then polls with BackendEnv.waitFor until the stub's store, ConfigComponent's user info
 * or the screen shows the change. Records in backend.store are read and added under the store's
 * monitor. Two recursive helpers walk the window's view tree: popup finds the version popup, and
 * click presses a shown text view by its text.
 */
package com.valvatro.intelligentplatform.mainpage.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.setting.view.UpdateVersionPopwin;
import com.valvatro.minisolibrary.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

/**
 * The Me tab shows the user and version, changes the avatar on the server, clears the cache, logs
 * out, and checks for a newer app.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private BackendStub backend;
    private FragmentActivity host;
    private MeFragment me;

    /**
     * Signing in comes before the fragment is added, and the avatar test reads the name row right
     * after this method returns, so the fragment's first view must already see the signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        me = new MeFragment();
        // commitNow attaches the fragment synchronously, so requireView() works as soon as setUp
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The record is looked up again on every call, so a waitFor lambda that calls user() sees what
     * the upload later writes.
     */
    private JsonObject user() {
        synchronized (backend.store) {
            return backend.store.find("users", "loginName", "manager01");
        }
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        assertEquals("manager01", ((TextView) me.requireView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("V2.6.1", ((TextView) me.requireView().findViewById(R.id.tv_version)).getText().toString());
        List<LocalMedia> result = tapAvatarAndPick();

        // The picker's UI is never driven: its result is handed straight to the static listener,
        // as if the user had picked and cropped a picture.
        PictureSelectionConfig.listener.onResult(result);

        // String.valueOf keeps the poll from throwing while appHeadUrl is still missing, because
        // Gson's get returns null and that becomes "null".
        assertTrue(BackendEnv.waitFor(() -> String.valueOf(user().get("appHeadUrl")).contains("/files/upload/")));
        String url = user().get("appHeadUrl").getAsString();
        // The URL the backend saved is read once, and then the wait is for the locally cached user
        // info to catch up to it.
        assertTrue(BackendEnv.waitFor(() -> url.equals(ConfigComponent.getInstance().getUserInfo().appHeadUrl)));
    }

    /** Taps the avatar and gives back the picture the picker hands the screen. */
    private List<LocalMedia> tapAvatarAndPick() throws IOException {
        me.requireView().findViewById(R.id.iv_image).performClick();
        // The file is a temporary file with a few bytes written into it, and only its path is
        // handed to the screen as the crop path.
        File picked = File.createTempFile("head", ".jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCutPath(picked.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        return result;
    }

    @Test
    public void avatarUploadWithoutNetworkEndsTheSpinner() throws Exception {
        List<LocalMedia> result = tapAvatarAndPick();
        // The stub is stopped after the pick but before the result is delivered, so the upload
        // request is the call that fails.
        backend.stop(); // the network is gone: the upload request fails

        PictureSelectionConfig.listener.onResult(result);

        assertTrue(BackendEnv.waitFor(() -> "头像更新失败".equals(BackendEnv.toast())));
        // A loading dialog must have been the last one shown, and the next wait checks that the
        // failure dismissed it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(BackendEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Depth-first search of the view tree that returns the first UpdateVersionPopwin it meets, or
     * null when there is none.
     */
    private static UpdateVersionPopwin popup(View root) {
        if (root instanceof UpdateVersionPopwin) return (UpdateVersionPopwin) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                UpdateVersionPopwin found = popup(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void versionRowOffersANewerVersion() throws Exception {
        View decor = host.getWindow().getDecorView();
        JsonObject v107 = new JsonObject();
        v107.addProperty("versionCode", "107");
        v107.addProperty("versionName", "2.6.2");
        v107.addProperty("versionDesc", "新功能");
        v107.addProperty("downloadUrl", "http://127.0.0.1/app/2.6.2.apk");
        v107.addProperty("isForceUpdate", false);
        v107.addProperty("deviceType", "2");
        v107.addProperty("appType", "3");
        synchronized (backend.store) {
            backend.store.list("appVersions").add(v107);
        }
        View row = me.requireView().findViewById(R.id.ll_version);
        // visibleTexts puts each shown text on its own line, indented by two spaces; this row
        // holds the label and the current version.
        assertEquals("  版本\n  V2.6.1\n", BackendEnv.visibleTexts(row));
        BackendEnv.tap(row);

        // The popup is searched for anew on each poll, because it is attached only after the
        // version check answers.
        assertTrue(BackendEnv.waitFor(() -> popup(decor) != null));
        assertTrue(BackendEnv.visibleTexts(popup(decor)).contains("新功能"));
    }

    /** Clicks the shown view under root whose text is text (the buttons of XPopup's confirm). */
    private static boolean click(View root, String text) {
        // Hidden views and all their children are skipped, so only a button that is on screen can
        // match; the first match in depth-first order is clicked, and performClick's result is
        // returned.
        if (!root.isShown()) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        String token = ConfigComponent.getInstance().getToken();
        me.requireView().findViewById(R.id.btn_login_out).performClick();
        assertTrue(click(host.getWindow().getDecorView(), "确定"));

        assertTrue(BackendEnv.waitFor(() -> ConfigComponent.getInstance().getUserInfo() == null));
        synchronized (backend.store) {
            assertNull("the backend ended the session", backend.store.find("sessions", "token", token));
        }
        // After logout the token reads as an empty string, not null.
        assertEquals("", ConfigComponent.getInstance().getToken());
        Intent next = BackendEnv.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void clearCacheDeletesTheFilesAndShowsTheNewSize() throws Exception {
        // Marking external storage as mounted makes PathUtils return external paths, and the next
        // line checks that both are non-empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(PathUtils.getExternalAppDataPath().isEmpty() || PathUtils.getExternalStoragePath().isEmpty());
        File own = new File(PathUtils.getExternalAppDataPath(), "cache/pic.jpg");
        File shared = new File(PathUtils.getExternalStoragePath(), "Miniso/log.txt");
        own.getParentFile().mkdirs();
        // 1536 bytes is 1.5 × 1024, which the row shows as "1.50k" once onHiddenChanged(false)
        // makes the fragment measure the cache again.
        Files.write(own.toPath(), new byte[1536]);
        me.onHiddenChanged(false);
        View row = me.requireView().findViewById(R.id.ll_cache);
        assertEquals("  清除缓存\n  1.50k\n", BackendEnv.visibleTexts(row));
        // Written after the size check: under Robolectric the app data dir is the storage root, so it would count twice.
        shared.getParentFile().mkdirs();
        Files.write(shared.toPath(), new byte[8]);

        BackendEnv.tap(row);
        assertTrue(click(host.getWindow().getDecorView(), "确定"));

        // After confirming, the size reads 0B, and both the app-data file and the shared file are
        // deleted.
        assertTrue(BackendEnv.waitFor(() -> "  清除缓存\n  0B\n".equals(BackendEnv.visibleTexts(row))));
        assertFalse(own.exists());
        assertFalse(shared.exists());
    }
}
