/*
 * Plain holder for the title, body, two button labels and two action codes that WebCommonDialog
 * reads. The codes use that class's CANCEL, OK, SET_PAY_PASSWORD and SET_BIND_USER_INFO constants.
 */
package com.evririo.pptdj.widget.dialog;

public class WebDialogParam {
    private String Title;
    private String Content;
    private String OptText1;
    private int OptType1;//0-只是取消，关闭弹出框；1-只是确定；2-只是启动支付密码设置；3-绑定用户信息
    private String OptText2;
    /**
     * Uses the same codes as OptType1. Both default to 0, so a button whose code is never set acts
     * as CANCEL.
     */
    private int OptType2;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getOptText1() {
        return OptText1;
    }

    public void setOptText1(String optText1) {
        OptText1 = optText1;
    }

    public int getOptType1() {
        return OptType1;
    }

    public void setOptType1(int optType1) {
        OptType1 = optType1;
    }

    public String getOptText2() {
        return OptText2;
    }

    public void setOptText2(String optText2) {
        OptText2 = optText2;
    }

    public int getOptType2() {
        return OptType2;
    }

    public void setOptType2(int optType2) {
        OptType2 = optType2;
    }
}
