package com.valvatro.intelligentplatform;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.minisolibrary.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of src/main/res inflates with the app theme, and the binding class the code uses
 * for it finds all its views (ids and types) in the inflated tree. As on a device, layouts are
 * inflated in an Activity (some views, e.g. AddPicPopwin, need one) with a user signed in (lists
 * read the user's role when built).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // A bare user with only a role sequence, enough for lists that read the role while being
        // built.
        ConfigComponent.getInstance().loginSucc(GsonUtil.getGsonObject("{\"roleType\":{\"sequence\":0}}", UserBean.class));
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A relative path, so the test must run with the module root as working directory.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue(files != null && files.length > 0);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            try {
                // Looks up the generated id by file name; a file with no R.layout field throws and
                // is recorded as a failure.
                int id = R.layout.class.getField(name).getInt(null);
                // A ConstraintLayout parent takes <merge> layouts too (their Layer helpers need one).
                ViewGroup parent = new ConstraintLayout(context);
                inflater.inflate(id, parent, true);
                Class<?> binding = bindingClass(name);
                if (binding != null) {
                    Method bind = binding.getMethod("bind", View.class);
                    // A merge layout's views sit straight in the parent; any other layout is the
                    // parent's single child.
                    bind.invoke(null, isMerge(binding) ? parent : parent.getChildAt(0));
                }
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Turns a layout name into its binding class name, e.g. item_guide_list into
     * ItemGuideListBinding; null when no such class exists. An empty part from a doubled or
     * trailing underscore throws, which the caller records as a failure.
     */
    private static Class<?> bindingClass(String layout) {
        StringBuilder sb = new StringBuilder("com.valvatro.intelligentplatform.databinding.");
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(sb.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Bindings of <merge> layouts have no inflate(LayoutInflater): their content needs a parent. */
    private static boolean isMerge(Class<?> binding) {
        try {
            binding.getMethod("inflate", LayoutInflater.class);
            return false;
        } catch (NoSuchMethodException e) {
            return true;
        }
    }
}
