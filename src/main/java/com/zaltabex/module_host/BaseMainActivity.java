package com.zaltabex.module_host;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the two-tab host MainActivity.
 */
public class BaseMainActivity extends AppCompatActivity {
}
