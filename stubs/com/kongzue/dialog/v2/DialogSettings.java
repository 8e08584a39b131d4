// Stand-in for kongzue DialogV2 DialogSettings (not the real library): global style fields, stored but not used.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
