/*
 * Sets up the process at startup: onCreate runs library setup, third-party SDK setup, the stored
 * login flag and location tracking, in that order, after MultiDex has been installed in
 * attachBaseContext.
 */
package com.eldatro.loan;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.ViewTarget;
import com.rd.facecardimp.FaceCardManager;
import com.rd.tools.FileStorage;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.common.AppConstants;
import com.eldatro.loan.common.LifecycleApplication;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import unnamed.AppContext;
import unnamed.DataStore;
import unnamed.DatabaseHelper;
import unnamed.LocationHelper;
import unnamed.PermissionHelper;
import unnamed.ResourceUtils;
import unnamed.Router;
import unnamed.ScanType;
import unnamed.ScanVendor;
import unnamed.SettingsManager;
import unnamed.UserInfo2;

public class MyApplication extends LifecycleApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
        initThirdParty();
        syncLandState();
        initServices();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded by the setup that follows.
        MultiDex.install(base);
    }


    private void initLibraries() {
        ResourceUtils.init(this);

        FileStorage.debugEnabled.set(false);
        FileStorage.appDir.set(AppConstants.appKey);
        // Router debug and log modes follow FileStorage.debugEnabled, which is set just above.
        if (FileStorage.debugEnabled.get()) {
            Router.enableDebug();
            Router.enableLog();
        }
        Router.init(this);
        SettingsManager.getInstance().load();
        // DataStore is initialised here because syncLandState reads DataStore.getInstance() later
        // in onCreate.
        DataStore.init("basic_params");
        DatabaseHelper.init("cashloan_db", null);

        // GlideUrl models are fetched as InputStreams through a new OkHttpClient.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
        // Glide keeps its request on each target view under this id, leaving the view's plain
        // setTag free for the app.
        ViewTarget.setTagId(R.id.glide_tag);

        AppContext.addListener(new AppContext.Listener() {

            @Override
            public void onForeground() {

            }

            @Override
            public void onActivityCreated(Activity activity) {
            }
        });
    }

    private void initThirdParty() {
        FaceCardManager.getInstance().initOperators(this,
                ScanType.BOTH,
                ScanVendor.LINK_FACE,
                AppConstants.appKey);
        // 同盾
        if(AppConfig.isEnabled(0)){
            // FMAgent starts in its production environment only when AppConfig.isEnabled(0) holds;
            // an FMException is printed and startup carries on.
            try {
                FMAgent.init(this, FMAgent.ENV_PRODUCTION);
            } catch (FMException e) {
                e.printStackTrace();
            }
        }

        if (AppConfig.isEnabled(0)) {
            PermissionHelper.rationale = "";
        }
    }

    /**
     * Recomputes "isLand" on each process start: true when a UserInfo2 is stored in DataStore,
     * false otherwise.
     */
    private void syncLandState() {
        if (DataStore.getInstance().get(UserInfo2.class) != null) {
            DataStore.getInstance().put("isLand", true);
        } else {
            DataStore.getInstance().put("isLand", false);
        }
    }

    private void initServices() {
        LocationHelper.getInstance().start(this);
    }
}
