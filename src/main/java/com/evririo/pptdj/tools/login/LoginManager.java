/*
 * Tracks the signed-in user for the whole app and runs sign-in, registration, password-reset and
 * logout requests through HttpUtil, reporting results as EventBus events. The current UserInfo is
 * kept in memory and mirrored to SharedPreferences along with its token. This lets isLogin restore
 * it after a restart and lets login re-authenticate with the stored token. Every successful
 * sign-in path goes through loginSuccess, which persists the user, binds push, posts events,
 * recomputes the message red dots and then refreshes details from the server. It also runs three
 * independent 60-second countdowns for resending verification codes.
 */
package com.evririo.pptdj.tools.login;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.base.connect.jsons.JsonUtil;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.js.MsgRedPointJsBean;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.msg.push.PushManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.SharedPreUtil;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginManager implements ILoginManager {
    /**
     * Declared volatile, and together with the local copy in getInstance this makes the
     * double-checked locking correct while reading the field only once on the fast path.
     */
    private static volatile LoginManager manager;
    /**
     * The in-memory current user; null means signed out or not yet restored. isLogin refills it
     * lazily from the persisted JSON, so read it through isLogin or getUserInfo rather than
     * directly.
     */
    private UserInfo mUserInfo;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        LoginManager sManager = manager;
        if (sManager == null) {
            synchronized (LoginManager.class) {
                sManager = manager;
                if (sManager == null) {
                    sManager = new LoginManager();
                    manager = sManager;
                }
            }
        }
        return sManager;
    }
    /**
     * Re-authenticates only when a token is stored. loginFaild and logout save the token as an
     * empty string, so after them this call does nothing until the next explicit sign-in.
     */
    @Override
    public void login() {
        try {
            String token = SharedPreUtil.getString(LocalApplication.getInstance(), "sharep_user_token_key");
            if (!TextUtils.isEmpty(token)) {
                autoLogin(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only success or failure through ResetPwdEvent. The response content is ignored and
     * the stored user is left untouched.
     */
    @Override
    public void resetPwd(String tel, String pwd, String checkCode) {
        try {
            HttpUtil.resetPwd(tel,pwd,checkCode).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new Event.ResetPwdEvent(true));
                }

                @Override
                public void onError(Throwable e) {
                    EventBus.getDefault().post(new Event.ResetPwdEvent(false));
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts VerifyCodeEvent(true) when a response arrives and false on error. It does not start a
     * resend countdown itself.
     */
    @Override
    public void requestVerifyCode(String tel, int busType) {
        try {
            HttpUtil.getMobileVerifyCode(tel, busType).subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new Event.VerifyCodeEvent(false));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new Event.VerifyCodeEvent(true));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void modifyPassword(long userID, String oldPwd, String newPwd) {

    }

    /**
     * A successful registration signs the user in as an account login. On error it posts a failure
     * event but, unlike loginFaild, leaves the stored token and user data as they were.
     */
    @Override
    public void completeRegister(String tel, String pwd, String checkCode, int regType) {
        try {
            HttpUtil.register(tel, pwd, checkCode, regType).subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_ACCOUNT));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    loginSuccess(o, ELoginType.E_ACCOUNT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginOnTel(String telNumber, String password) {
        try {
            HttpUtil.login(1, telNumber, password, "", "").subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    loginFaild(e, ELoginType.E_ACCOUNT);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    // The persisted phone-login flag is written before loginSuccess, so it is
                    // already set when the success events are posted.
                    setLoginTypeIsPhone(true);
                    loginSuccess(o, ELoginType.E_ACCOUNT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginOnThird(String openID, String uid, String UserName, int Gender, String Photo, String unionid, int ThirdType) {
        try {
            // Sends the visitor token saved by loginVistor, or an empty string if none was saved.
            String token = getVistorToken();
            HttpUtil.loginTask(openID, uid, UserName, Gender, Photo, unionid, ThirdType, token).subscribe(new DefaultObserver() {
                // Posts E_START as soon as the subscription begins, before any response arrives.
                @Override
                public void onStart() {
                    super.onStart();
                    EventBus.getDefault().post(new Event.LoginResultEvent(ELoginStaute.E_START, ELoginType.E_THIRD));
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_THIRD));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    setLoginTypeIsPhone(false);
                    loginSuccess(o, ELoginType.E_THIRD);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void autoLogin(String token) {
        try {
            HttpUtil.autoLogin(token).subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    // Any error, a rejected token included, goes through loginFaild, which erases
                    // the stored token and user, so login will not retry with that token.
                    e.printStackTrace();
                    loginFaild(e, ELoginType.E_AUTO);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    loginSuccess(o, ELoginType.E_AUTO);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginVistor() {
        try {
            HttpUtil.loginVistor().subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    loginFaild(e, ELoginType.E_VISTOR);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    loginSuccess(o, ELoginType.E_VISTOR);
                    // Must come after loginSuccess, which is what sets mUserInfo from the
                    // response. This token is stored under its own key, apart from the user token,
                    // so a later third-party login can send it.
                    saveVistorToken(LoginManager.this.mUserInfo.Token);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local sign-out happens whether the server call succeeds or fails: both callbacks clear
     * stored user data, unbind push, post the update and logout events, then finish the Activity.
     * The context must therefore be an Activity, or the cast throws.
     */
    @Override
    public void loginOut(final Context context) {
        try {
            // observeOn(Schedulers.io()) delivers the callbacks below on an IO scheduler thread,
            // so the events are posted from that thread.
            HttpUtil.loginOut(mUserInfo.UserId).observeOn(Schedulers.io()).subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    clearData();
                    PushManager.getInstance().unBindAccount();
                    EventBus.getDefault().post(new Event.UpdateUserInfoEvent());
                    EventBus.getDefault().post(new Event.LoginOutEvent());
                    ((Activity) context).finish();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    clearData();
                    PushManager.getInstance().unBindAccount();
                    EventBus.getDefault().post(new Event.UpdateUserInfoEvent());
                    EventBus.getDefault().post(new Event.LoginOutEvent());
                    ((Activity) context).finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored when nobody is signed in, so a details response that arrives after logout or failure
     * cannot bring a user back. The new object is held only in memory; the persisted JSON keeps
     * what loginSuccess wrote.
     */
    @Override
    public void updateUserInfo(UserInfo baseUserInfo) {
        if (isLogin()) {
            mUserInfo = baseUserInfo;
            EventBus.getDefault().post(new Event.UpdateUserInfoEvent());
        }
    }

    /**
     * Clears both the in-memory and the persisted user before announcing failure, so isLogin
     * already returns false when listeners receive the event.
     */
    public void loginFaild(Throwable e, ELoginType type) {
        clearUserData();
        EventBus.getDefault().post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, type));
    }

    /**
     * Callers pass the raw response, and the unchecked cast assumes it is a ResultInfo whose Data
     * is a UserInfo. mUserInfo is set first because the persistence lines and the red-dot check
     * read it. Listeners can get UpdateUserInfoEvent twice: once here and again when the details
     * fetch answers. Errors from that fetch are ignored and leave the first data in place.
     */
    public void loginSuccess(Object o, ELoginType type) {
        ResultInfo<UserInfo> infoResultInfo = (ResultInfo<UserInfo>) o;
        mUserInfo = infoResultInfo.Data;
        PushManager.getInstance().bindAccount();
        SharedPreUtil.put(LocalApplication.getInstance(), "sharep_user_token_key", mUserInfo.Token);
        SharedPreUtil.put(LocalApplication.getInstance(), "sharep_user_key", JsonUtil.objectToString(mUserInfo));
        EventBus.getDefault().post(new Event.LoginResultEvent(ELoginStaute.E_SUCCESS, type));
        // Goes through updateUserInfo so that UpdateUserInfoEvent is posted; isLogin is already
        // true because mUserInfo was just set.
        getInstance().updateUserInfo(mUserInfo);
        isNeedShowMsgRedPoint();
        try {
            HttpUtil.getCurrentUserDetailInfo().subscribe(new DefaultObserver<ResultInfo<UserInfo>>() {
                @Override
                public void onNext(ResultInfo<UserInfo> result) {
                    UserInfo userInfo = result.Data;
                    LoginManager.getInstance().updateUserInfo(userInfo);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes empty strings instead of removing the keys; login and isLogin both treat an empty
     * value as absent.
     */
    private void clearUserData() {
        SharedPreUtil.put(LocalApplication.getInstance(), "sharep_user_token_key", "");
        SharedPreUtil.put(LocalApplication.getInstance(), "sharep_user_key", "");
        mUserInfo = null;
    }

    public void clearData() {
        clearUserData();
    }

    private String getVistorToken() {
        // Returns an empty string when no visitor has signed in yet.
        return SharedPreUtil.getString(LocalApplication.getInstance(), "sharep_vistor_token_key", "");
    }

    private void saveVistorToken(String token) {
        SharedPreUtil.put(LocalApplication.getInstance(), "sharep_vistor_token_key", token);
    }

    private void setLoginTypeIsPhone(boolean isPhoneLogin) {
        SharedPreUtil.put(LocalApplication.getInstance(), "loginTypeIsPhone", isPhoneLogin);
    }

    private boolean getLoginTypeIsPhone() {
        return SharedPreUtil.getBoolean(LocalApplication.getInstance(), "loginTypeIsPhone", false);
    }

    /**
     * Returns null when signed out; getUserId below returns 0 in the same case.
     */
    public UserInfo getUserInfo() {
        return isLogin() ? mUserInfo : null;
    }

    public long getUserId() {
        return isLogin() ? mUserInfo.UserId : 0;
    }

    /**
     * Restores lazily: when memory is empty, it parses the persisted user JSON and caches the
     * result, so the first call after a restart returns true if a user was saved. If parsing
     * yields null, it returns false and mUserInfo stays null.
     */
    public boolean isLogin() {
        if (mUserInfo != null) {
            return true;
        } else {
            String json = SharedPreUtil.getString(LocalApplication.getInstance(), "sharep_user_key", "");
            if (!TextUtils.isEmpty(json)) {
                mUserInfo = JsonUtil.parsData(json, UserInfo.class);
                return mUserInfo != null;
            } else {
                return false;
            }
        }
    }

    /**
     * Always false when signed out, whatever Userid is passed.
     */
    public boolean isMine(long Userid) {
        return isLogin() && mUserInfo.UserId == Userid;
    }
    /**
     * Set by isNeedShowMsgRedPoint and announced with UpdateMsgRedPointEvent, after which the UI
     * can read them.
     */
    public boolean isHasNewNoticeMsg=false;
    public boolean isHasNewPersonalMsg=false;
    /**
     * Each countdown has its own timer and flag, so registration, password reset and general
     * verification codes are timed independently.
     */
    CountDownTimer regCountDownTimer;
    CountDownTimer forgetCountDownTimer;
    CountDownTimer VerifyCodeCountDownTimer;
    boolean isRegCountingDown = false;
    boolean isForgetCountingDown = false;
    boolean isVerifyCodeCountingDown=false;

    public boolean isRegCountingDown() {
        return isRegCountingDown;
    }
    public boolean isForgetCountingDown() {
        return isForgetCountingDown;
    }

    /**
     * Restarting cancels any running timer first, so only one registration countdown ticks at a
     * time. The flag is set before start, so it reads true even before the first tick. The timer
     * runs 60 seconds with 1-second ticks and must be created on a thread with a Looper, such as
     * the main thread.
     */
    public void startRegCountDownTimer(){
        if (regCountDownTimer!=null){
            regCountDownTimer.cancel();
        }
        isRegCountingDown=true;
        regCountDownTimer= new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59,990 ms remaining reports 59.
                long second = millisUntilFinished / 1000;
                EventBus.getDefault().post(new Event.RegCountDownTimeEvent(second));
                isRegCountingDown = true;
            }
            @Override
            public void onFinish() {
                isRegCountingDown = false;
                // -1 signals the end of the countdown, distinct from any count of remaining
                // seconds.
                EventBus.getDefault().post(new Event.RegCountDownTimeEvent(-1L));
            }
        };
        regCountDownTimer.start();
    }
    /**
     * Same scheme as startRegCountDownTimer, using its own timer and flag and posting
     * ForgetCountDownTimeEvent.
     */
    public void startForgetCountDownTimer(){
        if (forgetCountDownTimer!=null){
            forgetCountDownTimer.cancel();
        }
        isForgetCountingDown=true;
        forgetCountDownTimer= new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                EventBus.getDefault().post(new Event.ForgetCountDownTimeEvent(second));
                isForgetCountingDown = true;
            }
            @Override
            public void onFinish() {
                isForgetCountingDown = false;
                EventBus.getDefault().post(new Event.ForgetCountDownTimeEvent(-1L));
            }
        };
        forgetCountDownTimer.start();
    }
    /**
     * Same scheme again, posting VerifyCodeCountDownTimeEvent. Its flag has no getter in this
     * class.
     */
    public void startVerifyCodeCountDownTimer(){
        if (VerifyCodeCountDownTimer!=null){
            VerifyCodeCountDownTimer.cancel();
        }
        isVerifyCodeCountingDown=true;
        VerifyCodeCountDownTimer= new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                EventBus.getDefault().post(new Event.VerifyCodeCountDownTimeEvent(second));
                isVerifyCodeCountingDown = true;
            }
            @Override
            public void onFinish() {
                isVerifyCodeCountingDown = false;
                EventBus.getDefault().post(new Event.VerifyCodeCountDownTimeEvent(-1L));
            }
        };
        VerifyCodeCountDownTimer.start();
    }

    /**
     * 消息提示红点
     */
    public void isNeedShowMsgRedPoint(){
        // Checks mUserInfo directly, so no restore from storage happens here. With no user, both
        // dots are cleared and listeners are still notified.
        if (mUserInfo==null){
            isHasNewNoticeMsg=false;
            isHasNewPersonalMsg=false;
            EventBus.getDefault().post(new Event.UpdateMsgRedPointEvent());
            return;
        }
        // getUserInfo returns mUserInfo here, because isLogin is true whenever it is set.
        UserInfo userInfo=getInstance().getUserInfo();
        // Read IDs are stored per user under the user ID as text; for example, user 1024 uses the
        // key "1024".
        String json=SharedPreUtil.getString(LocalApplication.getInstance().getApplicationContext(),
                getInstance().getUserId()+"");
        CLog.e("reddot-localjson",json);
        MsgRedPointJsBean localMsgRedPointJsBean= null;
        try {
            localMsgRedPointJsBean = JsonUtil.parsData(json,MsgRedPointJsBean.class);
            // When no stored record parses to an object, the read IDs of a fresh bean are compared
            // instead.
            if (localMsgRedPointJsBean==null){
                localMsgRedPointJsBean=new MsgRedPointJsBean();
            }
            //如果最大消息ID>本地保存的ID
            if (userInfo.MaxNoticeId>localMsgRedPointJsBean.ReadNoticeId){
                // For example, MaxNoticeId 12 against ReadNoticeId 10 turns the dot on, and equal
                // values turn it off. Personal letters follow the same rule just below.
                isHasNewNoticeMsg=true;
            }else {
                isHasNewNoticeMsg=false;
            }
            if (userInfo.MaxMessageId>localMsgRedPointJsBean.ReadLetterId){
                isHasNewPersonalMsg=true;
            }else {
                isHasNewPersonalMsg=false;
            }
        } catch (Exception e) {
            // If parsing or a comparison throws, the flags keep their previous values, but the
            // event below is still posted.
            e.printStackTrace();
        }

        // Posted on every path, so the UI always re-reads both flags.
        EventBus.getDefault().post(new Event.UpdateMsgRedPointEvent());
    }

}
