/*
 * Drives the login screen: it checks the phone and password input, calls the login endpoints
 * through HttpUtil, and starts Weixin or QQ login through WxModel or QQModel. Each path shows a
 * WaitDialog before its async work and closes it in the callback that ends it. The result then
 * goes to LoginManager, or to BindPhoneActivity when the returned user has no mobile number.
 * Errors appear in the activity's error label. Between subscribe and unsubscribe the presenter is
 * registered on the default EventBus, and it finishes the activity when a LoginResultEvent with
 * E_SUCCESS arrives; this class never posts that event itself.
 */
package com.evririo.pptdj.function.login;

import android.text.TextUtils;
import android.view.View;

import com.base.connect.http.ApiThrowable;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.pay.bean.QQLoginInfo;
import com.evririo.pptdj.tools.pay.qq.QQModel;
import com.evririo.pptdj.tools.pay.wx.WxModel;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter implements LoginContract.ILoginPresenter {
    /**
     * These values are also sent to the server as the login type: 2 goes to HttpUtil.doThirdLogin
     * and 3 goes to HttpUtil.login. Account login passes 1 to HttpUtil.login.
     */
    static final int LOGIN_TYPE_WEIXIN =2;
    static final int LOGIN_TYPE_QQ =3;

    /**
     * The screen this presenter drives. All widget access goes through it, so the presenter keeps
     * no view references of its own.
     */
    private LoginContract.ILoginActivity iLoginActivity;

    public LoginPresenter(LoginContract.ILoginActivity iLoginActivity) {
        this.iLoginActivity = iLoginActivity;
    }

    @Override
    public void doLogin() {
        // Hides any earlier error first. INVISIBLE keeps the label's layout space, so the form
        // does not move.
        iLoginActivity.getTvErrTip().setVisibility(View.INVISIBLE);
        String tel = iLoginActivity.getEtTel().getText().toString();
        String pwd = iLoginActivity.getEtPwd().getText().toString();
        // The checks run in order and stop at the first failure: an empty phone, then a phone that
        // fails Util.isMobileNO, then an empty password. For example, a valid phone with an empty
        // password shows only the password prompt.
        if (TextUtils.isEmpty(tel)) {
            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
            iLoginActivity.getTvErrTip().setText("请输入手机号码");
        } else if (!Util.isMobileNO(tel)) {
            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
            iLoginActivity.getTvErrTip().setText("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
            iLoginActivity.getTvErrTip().setText("请输入密码");
        } else {
            // An exception thrown while starting the request is printed and dropped, and no tip is
            // shown for it.
            try {
                loginOnTel(tel, pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Account login: shows the wait dialog, then subscribes to HttpUtil.login with type 1 and
     * empty openid and unionid.
     */
    public void loginOnTel(String telNumber, String password) {
        try {
            WaitDialog.showDialog(iLoginActivity.getActivity());
            HttpUtil.login(1, telNumber, password, "", "").subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object s) {
                    WaitDialog.dismissDialog();
                    // The raw response goes to LoginManager tagged E_ACCOUNT. This screen closes
                    // only when a success LoginResultEvent later reaches loginResultEvent.
                    LoginManager.getInstance().loginSuccess(s, ELoginType.E_ACCOUNT);
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    e.printStackTrace();
                    // LoginManager learns of the failure before the tip is updated.
                    LoginManager.getInstance().loginFaild(e, ELoginType.E_ACCOUNT);
                    // An ApiThrowable with a non-empty errorMsg shows that message as it is, while
                    // an empty message hides the label with GONE. Any other throwable shows the
                    // fixed network-error prompt.
                    if (e instanceof ApiThrowable) {
                        ApiThrowable apiThrowable = (ApiThrowable) e;
                        if (!TextUtils.isEmpty(apiThrowable.errorMsg)) {
                            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                            iLoginActivity.getTvErrTip().setText("" + apiThrowable.errorMsg);
                        } else {
                            iLoginActivity.getTvErrTip().setVisibility(View.GONE);
                        }
                    } else {
                        iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                        iLoginActivity.getTvErrTip().setText("网络连接错误，请检测网络设置");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toRegisterActivity() {
        IntentUtil.toRegistActivity(iLoginActivity.getActivity());
    }

    @Override
    public void toForgetPwdActivity() {
        IntentUtil.toForgetPwdActivity(iLoginActivity.getActivity());
    }

    @Override
    public void toUserAgreementActivity() {
        // Opens the web screen with the protocol URL from InitManager, an empty third argument and
        // a fixed title.
        IntentUtil.toWebActivity(iLoginActivity.getActivity(), InitManager.getInstance().getProtocolUrl(), "", "用户协议");
    }

    @Override
    public void doThirdLogin(int loginType) {
        // Only 2 and 3 start a login; any other value reaches the empty default and returns
        // without showing the dialog.
        switch (loginType) {
            case LOGIN_TYPE_WEIXIN: {
                // The dialog stays up for the whole Weixin round trip. It is closed by whichever
                // callback ends it: server success, server error, subscribe failure, SDK error or
                // cancel.
                WaitDialog.showDialog(iLoginActivity.getActivity());
                WxModel.getInstance().loginWX(new WxModel.WXListener() {
                    @Override
                    public void onSuccess(String code) {
                        try {
                            // The code from the Weixin SDK is exchanged with the server, with
                            // loginType (2) as the type and an empty second argument.
                            HttpUtil.doThirdLogin(code, "", loginType).subscribe(new DefaultObserver() {
                                @Override
                                public void onNext(Object o) {
                                    // Assumes the emitted object is a ResultInfo<UserInfo> whose
                                    // Data is not null.
                                    ResultInfo<UserInfo> infoResultInfo = (ResultInfo<UserInfo>) o;
                                    UserInfo userInfo = infoResultInfo.Data;
                                    // A null MobileNumber sends the returned user to
                                    // BindPhoneActivity with type 2 instead of logging in. An
                                    // empty but non-null number takes the login branch.
                                    if (userInfo.MobileNumber == null) {
                                        BindPhoneActivity.start(iLoginActivity.getActivity(), userInfo, LOGIN_TYPE_WEIXIN);
                                        WaitDialog.dismissDialog();
                                    } else {
                                        WaitDialog.dismissDialog();
                                        LoginManager.getInstance().loginSuccess(o, ELoginType.E_THIRD);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    WaitDialog.dismissDialog();
                                    e.printStackTrace();
                                    LoginManager.getInstance().loginFaild(e, ELoginType.E_THIRD);
                                    if (e instanceof ApiThrowable) {
                                        ApiThrowable apiThrowable = (ApiThrowable) e;
                                        if (!TextUtils.isEmpty(apiThrowable.errorMsg)) {
                                            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                                            iLoginActivity.getTvErrTip().setText("" + apiThrowable.errorMsg);
                                        } else {
                                            iLoginActivity.getTvErrTip().setVisibility(View.GONE);
                                        }
                                    } else {
                                        iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                                        iLoginActivity.getTvErrTip().setText("网络连接错误，请检测网络设置");
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } catch (Exception e) {
                            WaitDialog.dismissDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        WaitDialog.dismissDialog();
                    }

                    @Override
                    public void onCancel() {
                        WaitDialog.dismissDialog();
                    }
                });
            }
            break;
            case LOGIN_TYPE_QQ: {
                WaitDialog.showDialog(iLoginActivity.getActivity());
                // QQModel is initialised with the application instance and the QQ app id from
                // InitManager on each QQ attempt, right before getUserInfo.
                QQModel.getInstance().init(LocalApplication.getInstance(), InitManager.getInstance().getQQAppId());
                // Starts the QQ user-info request with the activity. LoginActivity forwards its
                // activity results to QQModel.
                QQModel.getInstance().getUserInfo(iLoginActivity.getActivity(), new QQModel.QQListener() {
                    @Override
                    public void onSuccess(final QQLoginInfo info) {
                        try {
                            // QQ login goes through HttpUtil.login with type 3, an empty phone and
                            // password, and the openid and unionid from the QQ user info.
                            HttpUtil.login(loginType, "", "", info.getQqLoginUnionInfo().getOpenid(), info.getQqLoginUnionInfo().getUnionid()).subscribe(new DefaultObserver() {
                                @Override
                                public void onError(Throwable e) {
                                    WaitDialog.dismissDialog();
                                    e.printStackTrace();
                                    LoginManager.getInstance().loginFaild(e, ELoginType.E_THIRD);
                                    if (e instanceof ApiThrowable) {
                                        ApiThrowable apiThrowable = (ApiThrowable) e;
                                        if (!TextUtils.isEmpty(apiThrowable.errorMsg)) {
                                            iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                                            iLoginActivity.getTvErrTip().setText("" + apiThrowable.errorMsg);
                                        } else {
                                            iLoginActivity.getTvErrTip().setVisibility(View.GONE);
                                        }
                                    } else {
                                        iLoginActivity.getTvErrTip().setVisibility(View.VISIBLE);
                                        iLoginActivity.getTvErrTip().setText("网络连接错误，请检测网络设置");
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onNext(Object o) {
                                    ResultInfo<UserInfo> infoResultInfo = (ResultInfo<UserInfo>) o;
                                    UserInfo userInfo = infoResultInfo.Data;
                                    // With no phone on record, the user object is filled with the
                                    // QQ unionid, openid, nickname and figure URL before it is
                                    // handed to BindPhoneActivity with type 3.
                                    if (userInfo.MobileNumber == null) {
                                        userInfo.UnionId = info.getQqLoginUnionInfo().getUnionid();
                                        userInfo.OpenId = info.getQqLoginUnionInfo().getOpenid();
                                        userInfo.NickName = info.getNickname();
                                        userInfo.ThirdHeadImgUrl = info.getFigureurl();
                                        BindPhoneActivity.start(iLoginActivity.getActivity(), userInfo, LOGIN_TYPE_QQ);
                                        WaitDialog.dismissDialog();
                                    } else {
                                        WaitDialog.dismissDialog();
                                        LoginManager.getInstance().loginSuccess(o, ELoginType.E_THIRD);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            WaitDialog.dismissDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        WaitDialog.dismissDialog();
                    }

                    @Override
                    public void onCancel() {
                        WaitDialog.dismissDialog();
                    }
                });
            }
            break;
            default: {
            }
            break;
        }
    }

    //////////////////////////////////////////////////事件/////////////////////////////////////////////////////////////////////////////

    @Override
    public void subscribe() {
        // Registers the @Subscribe method below. It must be paired with unsubscribe, which
        // LoginActivity calls in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    //*******************************************其它事件*******************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResultEvent(Event.LoginResultEvent loginResultEvent) {
        // Runs on the main thread, as the annotation requires, so finishing the activity here is
        // allowed. Only E_SUCCESS has an effect; E_FAILD and E_CANCEL leave the screen open.
        if (loginResultEvent.loginStaute == ELoginStaute.E_SUCCESS) {
            iLoginActivity.getActivity().finish();
        } else if (loginResultEvent.loginStaute == ELoginStaute.E_FAILD) {
        } else if (loginResultEvent.loginStaute == ELoginStaute.E_CANCEL) {
        }
    }
}
