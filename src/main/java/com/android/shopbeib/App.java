/*
 * Sets up the LeanCloud SDK once per process: results are delivered on the main thread, and the
 * server address comes from resources.
 */
package com.android.shopbeib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;

import io.reactivex.schedulers.Schedulers;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Posting through a main-looper Handler lets SDK callbacks touch views directly.
        AppConfiguration.config(true, () -> Schedulers.from(new Handler(Looper.getMainLooper())::post));
        AVOSCloud.initialize("YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY", getString(R.string.leancloud_server));
    }
}
