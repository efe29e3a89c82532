package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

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
     * ARouter finds its route classes by scanning the APK's dex files. Where that scan finds nothing
     * (a JVM), the groups that arouter-compiler generated are registered here by name.
     */
    private void initRouter() {
        ARouter.init(this);
        try {
            // ARouter keeps its state in statics: a later Application takes over its context.
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
            setStatic("com.alibaba.android.arouter.core.LogisticsCenter", "mContext", this);
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            for (String root : new String[]{"moduledev", "arouterapi"}) {
                try {
                    ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root)
                            .getConstructor().newInstance()).loadInto(groups);
                } catch (ClassNotFoundException ignored) {
                    // no routes of that module
                }
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
            // The interceptor service is looked up once at init, before the groups above existed.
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
