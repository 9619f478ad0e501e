/*
 * Splash screen that shows the welcome layout and, one second after initData runs, opens
 * MainActivity2 and closes itself.
 */
package com.android.shopbeib.view.welcome;

import android.content.Intent;
import android.os.Handler;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseActiity2;
import com.android.shopbeib.view.main.MainActivity2;

public class WelcomeActivity2 extends BaseActiity2 {
    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity2.this, MainActivity2.class);

                // The launch is skipped if the activity is already closing, but finish still runs
                // either way.
                if (!isFinishing()) startActivity(intent);
                finish();
            }
        }, 1000);


    }
}
