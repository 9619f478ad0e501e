/*
 * Bare activity the splash screen opens after the terms are accepted.
 */
package com.android.shopbeib.view.main;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity2 extends AppCompatActivity {
}
