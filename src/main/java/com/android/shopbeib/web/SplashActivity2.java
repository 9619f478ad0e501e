/*
 * On every resume, fetches one fixed UserBean record from LeanCloud and parses it into NewLeanBean
 * through HttpJsonBean. If the parsed server data has isshow equal to 1, its url opens in an
 * outside app; any other value, a failed query or a thrown exception shows a dialog that cannot be
 * cancelled instead. From that dialog the user can read the bundled agreement page in
 * NewWebActivity2, decline and close this activity, or agree and go on to LoginActivity2.
 */
package com.android.shopbeib.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.android.shopbeib.R;
import com.android.shopbeib.view.main.LoginActivity2;
import com.android.shopbeib.web.dialog.AlertDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity2 extends AppCompatActivity {
    private AlertDialog privacyPolicyDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Scales dp by screen density and adds 0.5 so the int cast rounds to nearest, e.g. 3 dp at
     * density 1.5 is 4.5, plus 0.5 gives 5.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen from the agreement page or the
        // browser queries again and can show the dialog again.
        toMain();


    }


    public void showPrivacyPolicyDialog() {
        // Dismisses a dialog left from an earlier call so repeated resumes do not stack two
        // dialogs.
        if (privacyPolicyDialog != null) privacyPolicyDialog.dismiss();
        privacyPolicyDialog = new AlertDialog.Builder(this)
                .addDefaultAnimation()
                .setContentView(R.layout.dialog_privacy_policy)
                .setCancelable(false)
                .setWidthAndHeight(dp2px(SplashActivity2.this, 280), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_privacy_policy, view -> {
                    Intent intent = new Intent(SplashActivity2.this, NewWebActivity2.class);
                    intent.putExtra("url", "file:///android_asset/user_agger.html");
                    startActivity(intent);
                })
                .setOnClickListener(R.id.tv_no_used, view -> {
                    Toast.makeText(SplashActivity2.this, "不同意隐私政策，无法正常使用App，请退出App，重新进入", Toast.LENGTH_SHORT).show();
                    privacyPolicyDialog.dismiss();
                    // Declining closes only this activity; nothing here stores the choice, so the
                    // dialog comes back on the next launch.
                    finish();
                })
                .setOnClickListener(R.id.tv_agree, view -> {
                    privacyPolicyDialog.dismiss();
                    tologin();
                })
                .create();

        privacyPolicyDialog.show();
    }


    /**
     * &#x4E1A;&#x52A1;&#x4EE3;&#x7801;
     */
    @SuppressLint("CheckResult")
    private void toMain() {

        // The catch only sees exceptions thrown while building or subscribing the query; failures
        // of the request itself arrive in onError.
        try {


        AVQuery<AVObject> query = new AVQuery<>("UserBean");
        query.getInBackground("623c6b819649363f624eb499")
                .subscribe(new Observer<AVObject>() {
                    public void onSubscribe(Disposable disposable) {
                    }

                    public void onNext(AVObject object) {

                        Log.e("yp>>>>>>>>>>", JSON.toJSONString(object));

                        // The record is turned back into JSON and parsed; each level is
                        // null-checked before isshow is read, and any other outcome falls to the
                        // dialog.
                        HttpJsonBean<NewLeanBean> bean = new HttpJsonBean<>(JSON.toJSONString(object), NewLeanBean.class);

                        if (bean.getBean() != null && bean.getBean().getServerData() != null
                                && bean.getBean().getServerData().getIsshow() == 1) {
                            openBrowser(bean.getBean().getServerData().getUrl());
                        } else {
                            showPrivacyPolicyDialog();
                        }


                    }

                    public void onError(Throwable throwable) {
                        Log.e("yp>>>>>>>>>>", throwable.toString());
                        showPrivacyPolicyDialog();
                    }

                    public void onComplete() {
                    }
                });
        } catch (Exception e) {
            showPrivacyPolicyDialog();
        }

    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws if none can.
     */
    public void openBrowser(String url) {

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    private void tologin() {
        Intent intent = new Intent(this, LoginActivity2.class);
        startActivity(intent);
        // Finishing keeps this screen off the back stack once login opens.
        finish();
    }


    private void toWebView(String url) {

        Intent intent = new Intent(this, NewWebActivity2.class);

        intent.putExtra("url", url);
        startActivity(intent);

        finish();
    }

}
