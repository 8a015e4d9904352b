/*
 * Groups small payload classes, each a static nested class that carries the data for one kind of
 * notification: login results, password and verification outcomes, countdown ticks, team and user
 * searches, uploads, payment results, web calls and video navigation. Most fields are public and
 * set once in a constructor. Several classes carry no data, so their type alone marks what
 * happened. Overloaded constructors leave unset fields at their defaults, so a receiver must allow
 * for null or false.
 */
package com.evririo.pptdj.event;

import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.ETeamManagerClickType;
import com.evririo.pptdj.widget.dialog.WebDialogParam;

public class Event {

    /**
     * 登录返回类型
     */
    public static class LoginResultEvent {
        public ELoginStaute loginStaute;
        public ELoginType loginType;

        /**
         * Leaves loginType null; only the two-argument form sets it.
         */
        public LoginResultEvent(ELoginStaute resultType) {
            this.loginStaute = resultType;
        }

        public LoginResultEvent(ELoginStaute resultType, ELoginType loginType) {
            this.loginStaute = resultType;
            this.loginType = loginType;
        }

    }

    /***
     * 重置密码事件
     */
    public static class ResetPwdEvent {
        /**
         * This class has only one constructor and it replaces the false initializer, so the field
         * always holds the value passed in.
         */
        public boolean isSuccess = false;

        public ResetPwdEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /***
     * 验证码事件
     */
    public static class VerifyCodeEvent {
        public boolean result = false;

        public VerifyCodeEvent(boolean result) {
            this.result = result;
        }
    }

    /***
     * 修改密码事件
     */
    public static class ModifyPwdEvent {
        public boolean isModifySuccess = false;

        public ModifyPwdEvent(boolean isModifySuccess) {
            this.isModifySuccess = isModifySuccess;
        }
    }

    /**
     * Like the other classes with no fields here, it carries no data; only its class tells a
     * receiver what happened.
     */
    public static class UpdateUserInfoEvent {
        public UpdateUserInfoEvent() {
        }
    }

    public static class UpdateMsgRedPointEvent {
        public UpdateMsgRedPointEvent() {

        }
    }

    public static class ChangMatchStatusEvent {
        public EMatchDetailStatus eMatchStatus = null;

        public ChangMatchStatusEvent(EMatchDetailStatus eMatchStatus) {
            this.eMatchStatus = eMatchStatus;
        }
    }

    public static class TeamManagerViewClickEvent {
        public ETeamManagerClickType eType = null;

        public TeamManagerViewClickEvent(ETeamManagerClickType eType) {
            this.eType = eType;
        }
    }

    public static class TeamMineRefreshEvent {
        public TeamMineRefreshEvent() {

        }
    }

    public static class TeamInfoRefreshEvent {

        public TeamInfo teamInfo = null;

        public TeamInfoRefreshEvent(TeamInfo _teamInfo) {
            teamInfo = _teamInfo;
        }

        /**
         * Leaves teamInfo null, so a receiver cannot assume a team is attached.
         */
        public TeamInfoRefreshEvent() {

        }
    }

    /**
     * The three countdown events have the same shape, a single long time, and differ only in
     * class, which is how a receiver tells them apart.
     */
    public static class RegCountDownTimeEvent {
        public long time = 0;

        public RegCountDownTimeEvent(long _time) {
            time = _time;
        }
    }

    public static class ForgetCountDownTimeEvent {
        public long time = 0;

        public ForgetCountDownTimeEvent(long _time) {
            time = _time;
        }
    }

    public static class VerifyCodeCountDownTimeEvent {
        public long time = 0;

        public VerifyCodeCountDownTimeEvent(long _time) {
            time = _time;
        }
    }

    public static class ChangSelectedCountEvent {
        public int count = 0;

        public ChangSelectedCountEvent(int perCount) {
            count = perCount;
        }
    }

    public static class TeamSearchKeyEvent {
        public String teamName;
        public String teamId;

        public TeamSearchKeyEvent(String _teamName, String _teamId) {
            this.teamName = _teamName;
            this.teamId = _teamId;
        }

    }

    public static class UserSearchKeyEvent {
        public TeamInfo teamInfo;
        public String nickName;
        public String userNumber;

        public UserSearchKeyEvent(TeamInfo _teamInfo, String _nickName, String _userNumber) {
            this.teamInfo = _teamInfo;
            this.nickName = _nickName;
            this.userNumber = _userNumber;
        }

    }

    public static class TeamChooseUserChangedEvent {
        public TeamChooseUserChangedEvent() {

        }
    }

    /**
     * Each constructor sets only its own arguments. The String form leaves isFail false, and the
     * boolean form leaves picUrl null, so a failure built that way has no URL.
     */
    public static class UploadPicSuccessEvent {
        public boolean isFail = false;
        public String picUrl;

        public UploadPicSuccessEvent(boolean _isFail) {
            isFail = _isFail;
        }

        public UploadPicSuccessEvent(String _picUrl) {
            picUrl = _picUrl;
        }

        public UploadPicSuccessEvent(boolean _isFail, String _picUrl) {
            isFail = _isFail;
            picUrl = _picUrl;
        }
    }

    public static class LoginOutEvent {
        public LoginOutEvent() {

        }
    }

    public static class switchPageEvent {
        public int position;

        public switchPageEvent(int position) {
            this.position = position;
        }
    }

    public static class ChooseTeamEvent {

        public TeamInfo selectTeamInfo = null;

        public ChooseTeamEvent(TeamInfo _selectTeamInfo) {
            selectTeamInfo = _selectTeamInfo;
        }

    }

    public static class ChooseAddrEvent {
        public int selectAddr;

        public ChooseAddrEvent(int _selectAddr) {
            selectAddr = _selectAddr;
        }
    }

    /**
     * 刷新支付返回页面
     */
    public static class RefreshPayResult {
        /**
         * Static but not final, so these are not compile-time constants: they cannot serve as
         * switch case labels, and any code can reassign them.
         */
        public static int SUCCESS = 1; //支付成功
        public static int FAIL = 2;  //支付失败

        /**
         * Takes any int; the constructor does not check it against SUCCESS or FAIL.
         */
        public int Type;
        public String mPayResultUrl;

        public int PayResultShowType;

        public RefreshPayResult(int type, String mPayResultUrl, int PayResultShowType) {
            Type = type;
            this.mPayResultUrl = mPayResultUrl;
            this.PayResultShowType = PayResultShowType;
        }
    }

    // 显示点数充值页面
    public static class ShowPointPay {
        public String type;

        public ShowPointPay(String type) {
            this.type = type;
        }
    }

    //调用h5脚本
    public static class LoadWebFunction {
        public String functionName;
        public String param;

        public LoadWebFunction(String functionName, String param) {
            this.functionName = functionName;
            this.param = param;
        }
    }

    public static class WebShowDialog {
        public WebShowDialog(WebDialogParam webDialogParam) {
            this.webDialogParam = webDialogParam;
        }

        /**
         * Package-private and read through getWebDialogParam, unlike the public fields of the
         * other events.
         */
        WebDialogParam webDialogParam;

        public WebDialogParam getWebDialogParam() {
            return webDialogParam;
        }
    }

    /**
     * Has no explicit constructor, so Java supplies a public no-argument one.
     */
    public static class RefreshPersonInfoEvent {

    }

    public static class OpenMineTab {
        public boolean isOpen = false;

        public OpenMineTab(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }

    /**
     * 跳转到视频页面
     */
    public static class GotoVideo {
        /**
         * GotoVideo and ShowVideo have the same shape. Each has one constructor, so the initial 0
         * is always replaced by the argument, and only the class says which action is meant.
         */
        public long videoId = 0;

        public GotoVideo(long videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * 观看视频
     */
    public static class ShowVideo {
        public long videoId = 0;

        public ShowVideo(long videoId) {
            this.videoId = videoId;
        }
    }
}
