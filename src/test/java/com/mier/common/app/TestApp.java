package com.mier.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric uses this in place of App (same package, "Test" + name). On a device ARouter fills its
 * route cache by scanning the APK's dex files; here there are none, so the cache is seeded with the
 * generated route classes before App's own onCreate runs ARouter.init. ARouter keeps its state in statics
 * that outlive one test's application, so its init flag is cleared first: each test's App inits it anew.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            seedRouteCache(this);
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // utilcode's SPUtils caches its instance in a static too: start each test from empty settings.
        SPUtils.getInstance().clear(true);
    }

    private static void seedRouteCache(Context context) throws Exception {
        Set<String> routes = new HashSet<>();
        String pkg = "com/alibaba/android/arouter/routes";
        Enumeration<URL> urls = TestApp.class.getClassLoader().getResources(pkg);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if ("file".equals(u.getProtocol())) {
                for (String f : new File(u.toURI()).list()) {
                    if (f.endsWith(".class")) {
                        routes.add(pkg.replace('/', '.') + "." + f.substring(0, f.length() - 6));
                    }
                }
            }
        }
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", routes)
                .putString("LAST_VERSION_NAME", pi.versionName)
                .putInt("LAST_VERSION_CODE", pi.versionCode)
                .commit();
    }
}
