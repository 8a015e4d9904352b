// Stands in for Umeng's analytics service: no statistics are sent; it keeps the scenario and the page in front.
package com.umeng.analytics;

import android.content.Context;

/**
 * Keeps what the app tells the analytics service: the scenario type, and which page is resumed.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static EScenarioType sScenarioType = EScenarioType.E_UM_NORMAL;
    /** Class name of the page resumed and not yet paused, or null. */
    private static String sResumedPage;

    public static void setScenarioType(Context context, EScenarioType type) {
        sScenarioType = type;
    }

    public static void onResume(Context context) {
        sResumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(sResumedPage)) {
            sResumedPage = null;
        }
    }
}
