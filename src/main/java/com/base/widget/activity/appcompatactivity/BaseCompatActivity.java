/*
 * Registers each activity with ActivitysManager in onCreate and drops it in onDestroy, so
 * currentActivity gives the latest one still alive.
 */
package com.base.widget.activity.appcompatactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.widget.activity.manager.ActivitysManager;

/**
 * Activity base class: every activity is registered with ActivitysManager while it lives.
 */
public class BaseCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitysManager.getActivitysManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy runs, so the manager stops handing it out first.
        ActivitysManager.getActivitysManager().removeActivity(this);
        super.onDestroy();
    }
}
