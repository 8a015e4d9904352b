/*
 * Mutable process-wide flag and path; they start as false and null, and clearData resets them.
 */
package com.evririo.pptdj.constants;

public class TempCfg {

    public static boolean isUpdateHead;
    public static String TEMP_USER_HEAD_PORTRAIT_PATH;
    public static void clearData() {
        isUpdateHead = false;
        TEMP_USER_HEAD_PORTRAIT_PATH = "";
    }

}
