/*
 * Process-wide holder: a single instance created eagerly, with volatile fields so a value set on
 * one thread is seen on others. The setters are plain stores, except setUserInfo, which also
 * writes the user's JSON through SpUtil. The list getters derive from the config on each call,
 * parsing its JSON fields again and returning a new empty list when no config is loaded or the
 * parse yields null, so callers get a different list object each time. getPublishContentJsonCommon
 * is the exception: it returns the config's own list.
 */
package com.garbenor.kuaiji.common.constant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.common.bean.AutoContent;
import com.garbenor.kuaiji.common.bean.ChargeBean;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.manager.AppManager;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app knows while it runs: the logged-in user (also saved, so the next start restores
 * it), the backend's system config, the last known location, and values derived from them.
 */
public class RuntimeData {
    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final RuntimeData INSTANCE = new RuntimeData();

    private volatile UserInfo userInfo;
    private volatile SystemConfigClient systemConfigClient;
    /**
     * Set by BaseApplication.onLocation; null until the first fix.
     */
    private volatile LocationInfo locationInfo;

    public static RuntimeData getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        // The application object, which is null if this is called before BaseApplication.onCreate
        // has run.
        return BaseApplication.getContext();
    }

    public Activity getTopActivity() {
        return AppManager.getInstance().getTopActivity();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the user and saves it for SpConfig.synUserInfoFromLocal; null (logout) clears both.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The copy in memory and the saved copy are updated together on every call, so this setter
        // keeps them in step.
        SpUtil.save(Constants.SP_USERINFO, userInfo == null ? "" : JsonUtil.toJson(userInfo));
    }

    public SystemConfigClient getSystemConfigClient() {
        return systemConfigClient;
    }

    public void setSystemConfigClient(SystemConfigClient systemConfigClient) {
        this.systemConfigClient = systemConfigClient;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    /**
     * The user's gender, or the one chosen on the splash guide while nobody is logged in.
     */
    public GenderEnum getGender() {
        // Read into a local once, so a logout on another thread between the null check and the use
        // cannot cause a null dereference.
        UserInfo user = userInfo;
        if (user != null) {
            return GenderEnum.getByValue(user.getGender());
        }
        return SpConfig.getInstance().getNotLoginGender();
    }

    /**
     * A VIP, or a user who has paid anything.
     */
    public boolean isPayUser() {
        UserInfo user = userInfo;
        // Example: a non-VIP with totalCharge 6 counts as paying, a non-VIP with 0 does not, and
        // with no logged-in user the answer is always false.
        return user != null && (VipGradeEnum.getByCode(user.getVipGrade()) != VipGradeEnum.NOT_VIP || user.getTotalCharge() > 0);
    }

    public boolean isOpenLocalPaymentIntercept() {
        // False while no config is loaded.
        return systemConfigClient != null && systemConfigClient.getIsOpenLocalVipIntercept() == 1;
    }

    /**
     * True while this app version is the one under store review (config auditingAppversionAllAndroid).
     */
    public boolean getIsAuditVersion() {
        // With no config, or an empty auditing version in it, the build counts as not under
        // review.
        if (systemConfigClient == null || systemConfigClient.getAuditingAppversionAllAndroid().isEmpty()) {
            return false;
        }
        try {
            Context context = getContext();
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The installed versionName must equal the config value exactly; there is no prefix or
            // range match.
            return systemConfigClient.getAuditingAppversionAllAndroid().equals(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, the answer is false.
            return false;
        }
    }

    public int getNearbyOnlineCount() {
        // 0 while no config is loaded.
        return systemConfigClient == null ? 0 : systemConfigClient.getCurrentNearbyOnlineCount();
    }

    /**
     * Shortcut chat messages for the user's gender.
     */
    public List<String> getShortMessage() {
        if (systemConfigClient == null) {
            return new ArrayList<>();
        }
        // Girls get the girl list; any other gender value gets the boy list.
        String json = getGender() == GenderEnum.GIRL ? systemConfigClient.getShortcutMessageGirlJson() : systemConfigClient.getShortcutMessageBoyJson();
        // Parsed from JSON again on each call.
        return listOrEmpty(JsonUtil.fromJsonToList(json));
    }

    public List<CustomizePublishContent> getPublishContentJsonCommon() {
        // Unlike the other lists here, this one is returned as the config holds it, without
        // parsing or a null guard.
        return systemConfigClient == null ? new ArrayList<>() : systemConfigClient.getPublishContentJsonCommon();
    }

    public List<ChargeBean> getChargeList() {
        // The TypeToken keeps the element type, so the parse can build ChargeBean objects rather
        // than untyped maps.
        return systemConfigClient == null ? new ArrayList<>()
                : listOrEmpty(JsonUtil.<List<ChargeBean>>fromJson(systemConfigClient.getChargeList(), new TypeToken<List<ChargeBean>>() {
        }.getType()));
    }

    public List<ChargeBean> getChargeVipList() {
        // Same parsing as getChargeList, from the VIP price JSON.
        return systemConfigClient == null ? new ArrayList<>()
                : listOrEmpty(JsonUtil.<List<ChargeBean>>fromJson(systemConfigClient.getVipChargeList(), new TypeToken<List<ChargeBean>>() {
        }.getType()));
    }

    public List<AutoContent> getAutoContent() {
        // Parsed as AutoContent elements from the config's auto-say JSON, with the same empty-list
        // fallback.
        return systemConfigClient == null ? new ArrayList<>()
                : listOrEmpty(JsonUtil.<List<AutoContent>>fromJson(systemConfigClient.getAutoSayJson(), new TypeToken<List<AutoContent>>() {
        }.getType()));
    }

    private static <T> List<T> listOrEmpty(List<T> list) {
        // Turns a null parse result into a new empty list, so callers can iterate without a null
        // check.
        return list == null ? new ArrayList<>() : list;
    }
}
