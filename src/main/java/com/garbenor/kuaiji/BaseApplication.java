/*
 * Starts the process: it records the single instance for static access, registers AppManager for
 * activity lifecycle callbacks and, only when the stored agreement flag is set, starts the SDKs
 * and the location feed. Position fixes flow from LocationManager into onLocation, which stores
 * each one in RuntimeData and then posts a LocationEvent on RxBus. When the flag is not yet set,
 * both init methods are left for a later caller. They use this instance, so onCreate must have run
 * first.
 */
package com.garbenor.kuaiji;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.event.LocationEvent;
import com.garbenor.kuaiji.common.manager.AppManager;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.sdk.umeng.UMengSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application. Third-party SDKs start only after the user has agreed to the terms: at once on
 * a start after that agreement, otherwise from the splash consent dialog.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate and null before it, so getInstance and getContext return null to any code
     * that runs earlier.
     */
    private static BaseApplication instance;

    static {
        // the lists' pull-to-refresh header and load-more footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below so that code they reach, such as RuntimeData.getContext,
        // already finds the application.
        instance = this;
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        if (SpConfig.getInstance().getHasAgreeDialog()) {
            initThirdPartSDK();
            initMinGanInstance();
        }
    }

    public void initThirdPartSDK() {
        UMengSDK.init(this);
    }

    /**
     * Parts that touch personal data: the device position, kept in RuntimeData and announced with
     * a LocationEvent whenever it changes (without the location permission nothing is known).
     */
    public void initMinGanInstance() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // A cached fix is delivered at once so RuntimeData has a position before the first
            // update arrives; null means the provider has none cached.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocation(last);
            }
            // Updates are asked for at most every 60 000 ms and only after a move of at least 100
            // m, on the main looper, so onLocation always runs on the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 100, this::onLocation, Looper.getMainLooper());
        } catch (SecurityException e) {
            LogUtil.d("BaseApplication", "no location permission");
        }
    }

    private void onLocation(Location location) {
        // A fresh LocationInfo per fix, so whoever holds the previous one keeps the old
        // coordinates.
        LocationInfo info = new LocationInfo();
        info.setLatitude(location.getLatitude());
        info.setLongitude(location.getLongitude());
        RuntimeData.getInstance().setLocationInfo(info);
        RxBus.get().send(LocationEvent.builder().locationInfo(info).build());
    }
}
