/*
 * Robolectric tests that drive the welcome, splash and payment-result screens and check which
 * activity, dialog or toast each one produces. A stub LeanCloud server process is started once for
 * the class and serves objects from target/objects. The splash tests steer the remote record by
 * writing or deleting a file. Launched intents are read through the application shadow, one per
 * call.
 */
package com.android.shopbeib;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.shopbeib.view.main.*;
import com.android.shopbeib.web.*;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static Process server;
    /**
     * The stub serves the UserBean record with this id from this file. Whether it exists and what
     * isshow holds decide the splash screen's branch.
     */
    static File object = new File("target/objects/1.1/classes/UserBean/623c6b819649363f624eb499");

    @BeforeClass
    public static void startServer() throws Exception {
        object.getParentFile().mkdirs();
        server = new ProcessBuilder("stubs/leancloud", "target/objects").start();
        // Blocks until the stub prints its first byte, so no test starts before the server
        // responds.
        server.getInputStream().read();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    static Intent started() {
        // getNextStartedActivity removes what it returns, so repeated calls walk through the
        // launches and give null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void welcomeOpensMainAfterOneSecond() {
        Activity activity = Robolectric.setupActivity(com.android.shopbeib.view.welcome.WelcomeActivity2.class);
        // A second instance that finishes at once must not launch anything, so after the full
        // second exactly one start is recorded.
        Robolectric.setupActivity(activity.getClass()).finish();
        // At 900 ms nothing has launched; the next 100 ms reaches the one-second delay.
        ShadowLooper.idleMainLooper(900, MILLISECONDS);
        assertNull(started());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(MainActivity2.class.getName(), started().getComponent().getClassName());
        assertNull(started());
        assertTrue(activity.isFinishing());
    }

    static SplashActivity2 splash(Integer isshow) throws Exception {
        // Deleting the file and resetting dialogs isolates each call; passing null leaves the
        // record absent.
        object.delete();
        ShadowDialog.reset();
        if (isshow != null) Files.writeString(object.toPath(), "{\"objectId\":\"623c6b819649363f624eb499\",\"isshow\":" + isshow + ",\"url\":\"https://shop/\"}");
        var activity = Robolectric.setupActivity(SplashActivity2.class);
        // Polls up to 99 times at 50 ms (about 5 s) while the server reply arrives off the main
        // thread. Each pass idles the main looper so posted callbacks run. The loop stops once a
        // dialog appears or an activity start is recorded, and peeking leaves that start in place.
        for (int i = 0; i < 99 && ShadowDialog.getLatestDialog() == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void splashOpensUrlOrPrivacyPolicyDialog() throws Exception {
        // With isshow 1, splash opens the stored URL through an external ACTION_VIEW intent.
        splash(1);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop/", intent.getDataString());
        // With no record, declining through tv_no_used shows a toast and finishes splash.
        var activity = splash(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_used).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // With isshow 0, a non-cancelable privacy dialog appears, and its policy link opens the
        // agreement asset in NewWebActivity2.
        activity = splash(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_privacy_policy).performClick();
        Activity page = Robolectric.buildActivity(NewWebActivity2.class, started()).setup().get();
        assertEquals("file:///android_asset/user_agger.html", shadowOf((WebView) shadowOf(page).getContentView()).getLastLoadedUrl());
        // Showing the dialog again hides the earlier one, so only the new dialog is on screen.
        activity.showPrivacyPolicyDialog();
        assertFalse(dialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(LoginActivity2.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static Activity pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Besides the serialized PayResp, the intent carries the token, sender package and
        // checksum extras that the WeChat SDK reads from an incoming message.
        Intent intent = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "wx").putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "wx"));
        return Robolectric.buildActivity(com.android.shopbeib.wxapi.WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void payShowsResult() {
        // errCode 0: a success toast, MainActivity2 with paySuccess=1 on a new cleared task, and
        // the pay activity finishing.
        Activity paid = pay(0);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        Intent main = started();
        assertEquals(1, main.getIntExtra("paySuccess", 0));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertTrue(paid.isFinishing());
        // errCode -2 gives the failure toast and starts no activity.
        pay(-2);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
