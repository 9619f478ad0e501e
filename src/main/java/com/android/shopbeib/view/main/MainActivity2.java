/*
 * Bare activity reached from the welcome screen and after a successful payment.
 */
package com.android.shopbeib.view.main;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity2 extends AppCompatActivity {
}
