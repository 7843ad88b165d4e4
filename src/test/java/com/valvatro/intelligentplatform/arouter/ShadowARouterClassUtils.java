package com.valvatro.intelligentplatform.arouter;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * What a device gives ARouter: on a device {@link ClassUtils#getFileNameByPackageName} lists the classes of a package
 * in the app's dex files. The Robolectric host has no dex, so this lists the same classes from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // ARouter calls this while it initialises, so the previous init's tables are dropped
        // before its routes load again.
        clearRoutes();
        Set<String> classNames = new HashSet<>();
        // A package name a.b.c becomes the resource path a/b/c.
        String dir = packageName.replace('.', '/');
        // A package may sit in several roots, jars and class directories alike; classes from all
        // of them are gathered.
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // Only classes directly in the package: no further '/' after the package
                    // prefix, so subpackages are skipped.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        // Drops ".class" (6 characters) and turns the entry path into a class
                        // name.
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // A directory lists only its own level, so subpackages are skipped here too; a
                // null listing counts as empty.
                File[] files = new File(root.toURI()).listFiles((d, name) -> name.endsWith(".class"));
                for (File f : files == null ? new File[0] : files) {
                    classNames.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
        return classNames;
    }
    /**
     * A device inits ARouter once a process; the host inits it again for each test: drop the last init's tables
     * (Warehouse.clear() leaves the interceptor index, and loading it again fails on the repeated priority).
     */
    public static void clearRoutes() throws ReflectiveOperationException {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        java.lang.reflect.Method clear = warehouse.getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        java.lang.reflect.Field interceptorsIndex = warehouse.getDeclaredField("interceptorsIndex");
        interceptorsIndex.setAccessible(true);
        ((java.util.Map<?, ?>) interceptorsIndex.get(null)).clear();
    }
}
