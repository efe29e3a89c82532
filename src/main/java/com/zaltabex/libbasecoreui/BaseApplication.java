package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The application of every module: sets up the utility library and ARouter.
 */
public class BaseApplication extends Application {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        initRouter();
    }

    /**
     * ARouter finds its route classes by scanning the APK's dex files, or through the register calls
     * that its Gradle plugin writes into LogisticsCenter. Where neither ran (a JVM), the classes that
     * arouter-compiler generated, this app's and ARouter's own, are registered the plugin's way.
     */
    private void initRouter() {
        ARouter.init(this);
        try {
            // ARouter keeps its state in statics: a later Application takes over its context.
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
            setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", this);
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"moduledev", "arouterapi"}) {
                for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module);
                }
            }
            // The interceptor service is looked up once at init, before the classes above were known.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field service = router.getDeclaredField("interceptorService");
            service.setAccessible(true);
            if (service.get(null) == null) {
                Method afterInit = router.getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter routes", e);
        }
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
