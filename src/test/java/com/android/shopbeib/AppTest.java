package com.android.shopbeib;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.android.shopbeib.view.main.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void welcomeOpensMainAfterOneSecond() {
        Activity activity = Robolectric.setupActivity(com.android.shopbeib.view.welcome.WelcomeActivity2.class);
        ShadowLooper.idleMainLooper(900, MILLISECONDS);
        assertNull(started());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(MainActivity2.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
