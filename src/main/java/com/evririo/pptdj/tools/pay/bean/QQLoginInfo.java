/*
 * Plain holder for a QQ login: nickname, figureurl and a nested openid/unionid object, each with a
 * getter and a setter and no other logic.
 */
package com.evririo.pptdj.tools.pay.bean;

/**
 * QQ登录结果：昵称、头像及 openid/unionid
 */
public class QQLoginInfo {

    private String nickname;
    private String figureurl;
    /**
     * Stays null until setQqLoginUnionInfo is called, so code that reads openid through it must
     * check for null.
     */
    private QQLoginUnionInfo qqLoginUnionInfo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public QQLoginUnionInfo getQqLoginUnionInfo() {
        return qqLoginUnionInfo;
    }

    public void setQqLoginUnionInfo(QQLoginUnionInfo qqLoginUnionInfo) {
        this.qqLoginUnionInfo = qqLoginUnionInfo;
    }
}
