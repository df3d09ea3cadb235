package com.valvador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The host's part of running the app's services (robolectric.properties names it for every run, the start
 * command's too). Robolectric by itself only records a start and hands a bound connection no binder. Android,
 * for a service that the app's manifest declares, creates it once on the main thread, passes each start to
 * its onStartCommand and hands a connection what its onBind returns for that Intent; this does the same for
 * any declared service, then lets Robolectric record the start or deliver the binder as it does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class HostContextImpl extends ShadowContextImpl {
    /** This run's application, and what it created: services by component, binders by Intent. */
    private static Application app;
    private static final Map<Object, Object> created = new HashMap<>();
    private static int starts;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        started(intent);
        return super.startService(intent);
    }

    @Implementation(minSdk = Build.VERSION_CODES.O)
    @Override
    protected ComponentName startForegroundService(Intent intent) {
        started(intent);
        return super.startForegroundService(intent);
    }

    /** A start of a declared service reaches its onStartCommand, as Android passes it. */
    private static void started(Intent intent) {
        Intent asked = new Intent(intent);
        onMain(asked, service -> service.onStartCommand(asked, 0, ++starts));
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Intent asked = new Intent(intent);
        return onMain(asked, service -> {
            bound(asked, service);
            super.bindService(asked, connection, flags);
        }) || super.bindService(intent, connection, flags);
    }

    @Implementation(minSdk = Build.VERSION_CODES.Q)
    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        Intent asked = new Intent(intent);
        return onMain(asked, service -> {
            bound(asked, service);
            super.bindService(asked, flags, executor, connection);
        }) || super.bindService(intent, flags, executor, connection);
    }

    /** For a service of the app that the manifest declares: on the main thread, creates it once and passes it on. */
    private static boolean onMain(Intent intent, Consumer<Service> then) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || !RuntimeEnvironment.getApplication().getPackageName().equals(info.serviceInfo.packageName)) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (app != RuntimeEnvironment.getApplication()) {
                app = RuntimeEnvironment.getApplication();
                created.clear();
            }
            then.accept((Service) created.computeIfAbsent(info.serviceInfo.name, name -> {
                try {
                    return Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }));
        });
        return true;
    }

    /** Has Robolectric hand this Intent's connections what the service's onBind returned for it. */
    private static void bound(Intent intent, Service service) {
        Object binder = created.computeIfAbsent(new Intent.FilterComparison(intent), i -> service.onBind(intent));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app.getPackageName(), service.getClass().getName()), (android.os.IBinder) binder);
    }
}
