/*
 * Builds each client request to the backend as either an Rx Observable or a ready-made web URL.
 * Observable methods fill a request value object, flatten it into a parameter map with
 * BaseRequestInfo.toMapPrames, and pass that map to the matching method of the service from
 * LoadApiServiceHelp.loadApiService(). They then attach a schedulers transformer, usually
 * ApiServiceHelp.applySchedulers(), and leave subscribing to the caller. URL methods serialize a
 * value object to JSON with JsonUtil, turn it into a query suffix through SignUtil, and append it
 * to a base address read from InitManager, so InitManager must already hold those addresses.
 * getWebUrl instead rewrites an existing encoded link: it merges the base request fields into its
 * Data payload and re-encodes it with a newly drawn R value.
 */
package com.evririo.pptdj.tools.http;

import com.base.connect.http.ApiServiceHelp;
import com.base.connect.jsons.JsonUtil;
import com.evririo.pptdj.bean.request.ApplyCheckRequestInfo;
import com.evririo.pptdj.bean.request.ApplyJoinTeamRequestInfo;
import com.evririo.pptdj.bean.request.ApplyMatchUrlRequestInfo;
import com.evririo.pptdj.bean.request.AutoLoginRequestInfo;
import com.evririo.pptdj.bean.request.BasePageRequestValueInfo;
import com.evririo.pptdj.bean.request.BaseRequestInfo;
import com.evririo.pptdj.bean.request.BaseRequestValueInfo;
import com.evririo.pptdj.bean.request.CreateTeamRequestInfo;
import com.evririo.pptdj.bean.request.DismissTeamRequestInfo;
import com.evririo.pptdj.bean.request.ForgetPwdRequestInfo;
import com.evririo.pptdj.bean.request.GetVerifyCodeRequestInfo;
import com.evririo.pptdj.bean.request.GgRequestInfo;
import com.evririo.pptdj.bean.request.GoodsDetailUrlRequestInfo;
import com.evririo.pptdj.bean.request.GuessV120.GuessChooseRequest;
import com.evririo.pptdj.bean.request.GuessV120.GuessTeamDetailRequest;
import com.evririo.pptdj.bean.request.InfoV120.InfoDetailRequest;
import com.evririo.pptdj.bean.request.InvitedTeamRequestInfo;
import com.evririo.pptdj.bean.request.KickTeamRequestInfo;
import com.evririo.pptdj.bean.request.LoginOnTelRequestInfo;
import com.evririo.pptdj.bean.request.LoginOnThirdRequestInfo;
import com.evririo.pptdj.bean.request.LoginRequestInfo;
import com.evririo.pptdj.bean.request.LoginRespInfo;
import com.evririo.pptdj.bean.request.MatchDetailRequestInfo;
import com.evririo.pptdj.bean.request.MatchDetailUrlRequestInfo;
import com.evririo.pptdj.bean.request.MatchJoinUserListRequestInfo;
import com.evririo.pptdj.bean.request.MatchListRequestInfo;
import com.evririo.pptdj.bean.request.MatchResultListV140.MatchResultRequestV140;
import com.evririo.pptdj.bean.request.QuitTeamRequestInfo;
import com.evririo.pptdj.bean.request.RegisterRequestInfo;
import com.evririo.pptdj.bean.request.ReplyInvtedRequestInfo;
import com.evririo.pptdj.bean.request.ResetPasswordRequestInfo;
import com.evririo.pptdj.bean.request.SelectTeamRequestInfo;
import com.evririo.pptdj.bean.request.SelectedTeamMemberRequestInfo;
import com.evririo.pptdj.bean.request.SetReceiveNoticeRequestInfo;
import com.evririo.pptdj.bean.request.TeamListRequestInfo;
import com.evririo.pptdj.bean.request.TeamMemberRequestInfo;
import com.evririo.pptdj.bean.request.ThirdLoginV140.BindPhoneRequestInfo;
import com.evririo.pptdj.bean.request.ThirdLoginV140.ThirdLoginRequestInfo;
import com.evririo.pptdj.bean.request.UpdatePasswordRequestInfo;
import com.evririo.pptdj.bean.request.UpdateUserInfoRequestInfo;
import com.evririo.pptdj.bean.request.UserListRequestInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.msg.push.PushManager;
import com.evririo.pptdj.tools.util.SignUtil;

import io.reactivex.Observable;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

/**
 * 工具类
 */

public class HttpUtil {

    //测试
    public static Observable test() throws Exception {

        // The value object here is an empty LoginRespInfo rather than a request type; it is only
        // flattened by toMapPrames and handed to getServerTime.
        LoginRespInfo respInfo = new LoginRespInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getServerTime(requestInfo.toMapPrames(respInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //加载域名
    public static Observable loadDomain() throws Exception {
        // Uses the separate domain service instead of loadApiService, sends no parameter map, and
        // uses the no-verify, no-retry transformer, so a failure reaches the subscriber directly.
        return LoadApiServiceHelp.loadDomainService()
                .loadDomain()
                .compose(ApiServiceHelp.applySchedulersNoVerifyNoRetry());
    }

    //游客登录
    public static Observable loginVistor() throws Exception {
        // The visitor login reuses AutoLoginRequestInfo but leaves LoginToken unset, whereas
        // autoLogin below fills it with the stored token.
        AutoLoginRequestInfo requestInfo = new AutoLoginRequestInfo();
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getLoginVistor(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //第三方登录
    public static Observable loginTask(String openID, String uid, String UserName
            , int Gender, String Photo, String unionid,
                                       int ThirdType,String vistorToken) throws Exception {
        // Maps the third-party profile onto the request field by field; note that the unionid
        // argument lands in QQUnique and the visitor token travels with the login.
        LoginOnThirdRequestInfo requestInfo = new LoginOnThirdRequestInfo();
        requestInfo.OpenID = openID;
        requestInfo.UID = uid;
        requestInfo.UserName = UserName;
        requestInfo.Gender = Gender;
        requestInfo.Photo = Photo;
        requestInfo.ThirdType = ThirdType;
        requestInfo.QQUnique = unionid;
        requestInfo.VistorToken = vistorToken;
        // AliKey is read from PushManager at call time, so the device id sent is whatever the push
        // manager reports at that moment.
        requestInfo.AliKey = PushManager.getInstance().getDeviceId();
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getLoginOnThird(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //找回密码
    public static Observable resetPwd(String tel, String newPwd, String checkCode) throws Exception {
        // Posts phone number, new password and SMS code to getPwdBack; forgetPwd further down
        // sends similar data through ForgetPwdRequestInfo, whose phone field is MobilePhone, to a
        // different endpoint.
        ResetPasswordRequestInfo requestInfo = new ResetPasswordRequestInfo();
        requestInfo.MobileNumber = tel;
        requestInfo.Password = newPwd;
        requestInfo.VerifyCode = checkCode;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getPwdBack(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //手机登录+注册 要传游客token
    public static Observable loginTaskTel(String tel, String password,String token) throws Exception {
        LoginOnTelRequestInfo requestInfo = new LoginOnTelRequestInfo();
        // ThirdType is fixed to 4 here regardless of the arguments, so this path never takes a
        // login type from the caller.
        requestInfo.ThirdType = 4;
        requestInfo.Tel = tel;
        requestInfo.Password = password;
        requestInfo.VistorToken = token;
        // As in loginTask, the push device id is fetched at call time and sent as AliKey.
        requestInfo.AliKey = PushManager.getInstance().getDeviceId();
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getLoginOnTel(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //获取手机验证码
    public static Observable getMobileVerifyCode(String tel, int busType) throws Exception {
        // busType is copied into Scene unchanged, with no range check before sending.
        GetVerifyCodeRequestInfo requestInfo = new GetVerifyCodeRequestInfo();
        requestInfo.MobileNumber = tel;
        requestInfo.Scene = busType;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .smsVerify(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Sends only the fields a freshly built BaseRequestValueInfo carries; no caller data is added.
     */
    public static Observable versionUpdate() throws Exception {
        BaseRequestValueInfo requestValueInfo = new BaseRequestValueInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .versionUpdate(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //退出登录
    public static Observable loginOut(long userid) throws Exception {
        // Logout is the only call composed with LoadApiServiceHelp.schedulersTransformer rather
        // than ApiServiceHelp.applySchedulers(), so its threading and result handling follow that
        // transformer.
        BaseRequestValueInfo requestValueInfo = new BaseRequestValueInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getLogout(requestInfo.toMapPrames(requestValueInfo))
                .compose(LoadApiServiceHelp.schedulersTransformer);
    }

    //修改密码
    public static Observable updatePassword(String oldPassword, String newPassword) throws Exception {
        // updatePassword and updatePayPassword build the identical UpdatePasswordRequestInfo; only
        // the service method called differs.
        UpdatePasswordRequestInfo requestValueInfo = new UpdatePasswordRequestInfo();
        requestValueInfo.SourcePassword = oldPassword;
        requestValueInfo.NewPassword = newPassword;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .updatePassword(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //修改支付密码
    public static Observable updatePayPassword(String oldPassword, String newPassword) throws Exception {
        // Same old/new password payload as updatePassword, posted to updatePayPassword instead.
        UpdatePasswordRequestInfo requestValueInfo = new UpdatePasswordRequestInfo();
        requestValueInfo.SourcePassword = oldPassword;
        requestValueInfo.NewPassword = newPassword;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .updatePayPassword(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //设置消息提醒
    public static Observable setMessageRemind(int IsReceiveNotice) throws Exception {
        // The notice flag goes in through the constructor rather than a field assignment and is
        // forwarded as given.
        SetReceiveNoticeRequestInfo requestValueInfo = new SetReceiveNoticeRequestInfo(IsReceiveNotice);
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .setMessageRemind(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //初始化
    public static Observable init() throws Exception {
        // Initialization sends no caller data, only what a new BaseRequestValueInfo contains.
        BaseRequestValueInfo requestValueInfo = new BaseRequestValueInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .init(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //广告
    public static Observable getGg(int advertPosition) throws Exception {
        // advertPosition is copied into AdvertPosition without checking its value.
        GgRequestInfo requestValueInfo = new GgRequestInfo();
        requestValueInfo.AdvertPosition = advertPosition;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getGg(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //注册
    public static Observable register(String MobilePhone, String Password, String VerifyCode, int RegType) throws Exception {
        // Registration forwards phone, password, verification code and RegType as received.
        RegisterRequestInfo requestInfo = new RegisterRequestInfo();
        requestInfo.MobileNumber = MobilePhone;
        requestInfo.Password = Password;
        requestInfo.VerifyCode = VerifyCode;
        requestInfo.RegType = RegType;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .register(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //登录
    public static Observable login(int LoginType, String MobilePhone,
                                   String Password, String OpenId, String UnionId) throws Exception {
        // Phone, password, OpenId and UnionId are all copied regardless of LoginType, so values
        // that do not apply to the chosen login kind are sent exactly as the caller passed them.
        LoginRequestInfo requestInfo = new LoginRequestInfo();
        requestInfo.MobileNumber = MobilePhone;
        requestInfo.Password = Password;
        requestInfo.LoginType = LoginType;
        requestInfo.Password = Password;
        requestInfo.OpenId = OpenId;
        requestInfo.UnionId = UnionId;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .login(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }


    //自动登录
    public static Observable autoLogin(String token) throws Exception {
        // The stored login token is copied into LoginToken as given and posted to getAutoLogin.
        AutoLoginRequestInfo requestInfo = new AutoLoginRequestInfo();

        requestInfo.LoginToken = token;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getAutoLogin(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //忘记密码
    public static Observable forgetPwd(String MobilePhone, String Password, String VerifyCode) throws Exception {
        // Uses ForgetPwdRequestInfo, whose phone field is MobilePhone, unlike the MobileNumber
        // field of resetPwd.
        ForgetPwdRequestInfo requestInfo = new ForgetPwdRequestInfo();
        requestInfo.MobilePhone = MobilePhone;
        requestInfo.Password = Password;
        requestInfo.VerifyCode = VerifyCode;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .forgetPwd(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //更改个人资料
    public static Observable updateProfile(UserInfo userInfo) throws Exception {
        // Copies eight profile fields from the given UserInfo; a null userInfo throws
        // NullPointerException on the first read, before any request object reaches the service.
        UpdateUserInfoRequestInfo requestInfo = new UpdateUserInfoRequestInfo();
        requestInfo.AvatarUrl = userInfo.AvatarUrl;
        requestInfo.UserNumber = userInfo.UserNumber;
        requestInfo.MobileNumber = userInfo.MobileNumber;
        requestInfo.MaxMessageId = userInfo.MaxMessageId;
        requestInfo.MaxNoticeId = userInfo.MaxNoticeId;
        requestInfo.NickName = userInfo.NickName;
        requestInfo.IsTeamLeader = userInfo.IsTeamLeader;
        requestInfo.Sex = userInfo.Sex;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .updateProfile(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //用户列表
    public static Observable userList(String nickName, int pageNum, long userNumber, long teamId) throws Exception {
        // Combines the page number with three filters, nickname, user number and team id, all
        // forwarded without checks.
        UserListRequestInfo requestInfo = new UserListRequestInfo();
        requestInfo.NickName = nickName;
        requestInfo.CurrentPage = pageNum;
        requestInfo.UserNumber = userNumber;
        requestInfo.TeamId = teamId;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .userList(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //用户详情
    public static Observable getCurrentUserDetailInfo() throws Exception {
        // Current-user details need no parameters beyond the base request fields.
        BaseRequestValueInfo requestValueInfo = new BaseRequestValueInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getCurrentUserDetailInfo(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //积分规则信息获取
    public static Observable getPointRuleInfo() throws Exception {
        // Point-rule info is fetched with only the base request fields.
        BaseRequestValueInfo requestValueInfo = new BaseRequestValueInfo();
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getPointRuleInfo(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * 赛事列表
     * @param PageNum 页数
     * @param MatchStatus 赛事状态
     */
    public static Observable getMatchList(int PageNum, int MatchStatus, int IsActivity) throws Exception {
        // One page of matches, with MatchStatus and IsActivity sent as filters exactly as passed.
        MatchListRequestInfo requestValueInfo = new MatchListRequestInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.MatchStatus = MatchStatus;
        requestValueInfo.IsActivity = IsActivity;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .matchList(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //我的赛事
    public static Observable myMatchList(int PageNum, int MatchStatus) throws Exception {
        // Reuses MatchListRequestInfo but leaves IsActivity at its default and posts to
        // myMatchList instead of matchList.
        MatchListRequestInfo requestValueInfo = new MatchListRequestInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.MatchStatus = MatchStatus;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .myMatchList(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Fetches a single match by id through matchInfo.
     */
    public static Observable matchInfo(long MatchId) throws Exception {
        MatchDetailRequestInfo matchDetailRequestInfo = new MatchDetailRequestInfo();
        matchDetailRequestInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .matchInfo(requestInfo.toMapPrames(matchDetailRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Pages the users joined to a match with an explicit page size.
     */
    public static Observable matchJoinList(int PageNum, int pageSize, long MatchId) throws Exception {
        MatchJoinUserListRequestInfo requestValueInfo = new MatchJoinUserListRequestInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.PageSize = pageSize;
        requestValueInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .matchJoinList(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Same request type as matchJoinList, but PageSize stays at its default and the match id
     * arrives as an int.
     */
    public static Observable getMatchJoinTeamMember(int PageNum, int MatchId) throws Exception {
        MatchJoinUserListRequestInfo requestValueInfo = new MatchJoinUserListRequestInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getMatchJoinTeamMember(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Match id, team id and the chosen member ids are sent together; the list object itself is
     * placed in the request, not a copy of it.
     */
    public static Observable selectedTeamMember(int MatchId, int TeamId, List<Integer> SelectMemberList) throws Exception {
        SelectedTeamMemberRequestInfo requestValueInfo = new SelectedTeamMemberRequestInfo();
        requestValueInfo.MatchId = MatchId;
        requestValueInfo.TeamId = TeamId;
        requestValueInfo.SelectMemberList = SelectMemberList;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .selectedTeamMember(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //我的队伍列表
    public static Observable myTeamList(int PageNum, int pageSize) throws Exception {
        // Plain paging request: only CurrentPage and PageSize are set.
        BasePageRequestValueInfo requestValueInfo = new BasePageRequestValueInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.PageSize = pageSize;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .myTeamList(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //选择队伍报名赛事队伍列表
    public static Observable selectApplyMatchTeamList(int PageNum, int pageSize, long MatchId) throws Exception {
        // Pages teams for a given match; MatchId is the only filter beyond paging.
        SelectTeamRequestInfo requestValueInfo = new SelectTeamRequestInfo();
        requestValueInfo.CurrentPage = PageNum;
        requestValueInfo.PageSize = pageSize;
        requestValueInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .selectApplyMatchTeamList(requestInfo.toMapPrames(requestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //队伍页
    public static Observable teamList(int PageNum, String TeamName, long TeamNumber) throws Exception {
        // TeamName and TeamNumber are both sent as passed, so a search by one carries whatever the
        // caller gave for the other.
        TeamListRequestInfo teamListRequestInfo = new TeamListRequestInfo();
        teamListRequestInfo.CurrentPage = PageNum;
        teamListRequestInfo.TeamName = TeamName;
        teamListRequestInfo.TeamNumber = TeamNumber;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .teamList(requestInfo.toMapPrames(teamListRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //  队伍成员列表
    public static Observable teamMemberList(int PageNum, long TeamId) throws Exception {
        // Pages the members of one team by TeamId.
        TeamMemberRequestInfo teamMemberRequestInfo = new TeamMemberRequestInfo();
        teamMemberRequestInfo.CurrentPage = PageNum;
        teamMemberRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .teamMemberList(requestInfo.toMapPrames(teamMemberRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * The UserId argument is stored as InvitedUserId, the user being invited into TeamId.
     */
    public static Observable invitedTeam(long UserId, long TeamId) throws Exception {
        InvitedTeamRequestInfo invitedTeamRequestInfo = new InvitedTeamRequestInfo();
        invitedTeamRequestInfo.InvitedUserId = UserId;
        invitedTeamRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .invitedTeam(requestInfo.toMapPrames(invitedTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * replyInvited and replyApplyJoinTeam share ReplyInvtedRequestInfo; ApplyId and the IsAgree
     * int are forwarded as given.
     */
    public static Observable replyInvited(long ApplyId, int IsAgree) throws Exception {
        ReplyInvtedRequestInfo replyInvtedRequestInfo = new ReplyInvtedRequestInfo();
        replyInvtedRequestInfo.ApplyId = ApplyId;
        replyInvtedRequestInfo.IsAgree = IsAgree;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .replyInvited(requestInfo.toMapPrames(replyInvtedRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * TeamId and ApplyReason are copied as given and posted to applyJoinTeam.
     */
    public static Observable applyJoinTeam(long TeamId, String ApplyReason) throws Exception {
        ApplyJoinTeamRequestInfo applyJoinTeamRequestInfo = new ApplyJoinTeamRequestInfo();
        applyJoinTeamRequestInfo.TeamId = TeamId;
        applyJoinTeamRequestInfo.ApplyReason = ApplyReason;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .applyJoinTeam(requestInfo.toMapPrames(applyJoinTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Same payload as replyInvited, posted to replyApplyJoinTeam.
     */
    public static Observable replyApplyJoinTeam(long ApplyId, int IsAgree) throws Exception {
        ReplyInvtedRequestInfo replyInvtedRequestInfo = new ReplyInvtedRequestInfo();
        replyInvtedRequestInfo.ApplyId = ApplyId;
        replyInvtedRequestInfo.IsAgree = IsAgree;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .replyApplyJoinTeam(requestInfo.toMapPrames(replyInvtedRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * createTeam and updateTeam build the identical CreateTeamRequestInfo, TeamId included; only
     * the service method called decides which operation the server performs.
     */
    public static Observable createTeam(String TeamName, String TeamLogo, long TeamId) throws Exception {
        CreateTeamRequestInfo createTeamRequestInfo = new CreateTeamRequestInfo();
        createTeamRequestInfo.TeamName = TeamName;
        createTeamRequestInfo.TeamLogo = TeamLogo;
        createTeamRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .createTeam(requestInfo.toMapPrames(createTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * Same payload as createTeam, posted to updateTeam.
     */
    public static Observable updateTeam(String TeamName, String TeamLogo, long TeamId) throws Exception {
        CreateTeamRequestInfo createTeamRequestInfo = new CreateTeamRequestInfo();
        createTeamRequestInfo.TeamName = TeamName;
        createTeamRequestInfo.TeamLogo = TeamLogo;
        createTeamRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .updateTeam(requestInfo.toMapPrames(createTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * Only the team id is sent to dismissTeam.
     */
    public static Observable dismissTeam(long TeamId) throws Exception {
        DismissTeamRequestInfo dismissTeamRequestInfo = new DismissTeamRequestInfo();
        dismissTeamRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .dismissTeam(requestInfo.toMapPrames(dismissTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * Sends the team id and the member's user id to kickTeamMember.
     */
    public static Observable kickTeamMember(long TeamId, long MemberUserId) throws Exception {
        KickTeamRequestInfo kickTeamRequestInfo = new KickTeamRequestInfo();
        kickTeamRequestInfo.TeamId = TeamId;
        kickTeamRequestInfo.MemberUserId = MemberUserId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .kickTeamMember(requestInfo.toMapPrames(kickTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * Only the team id is sent to quitTeam.
     */
    public static Observable quitTeam(long TeamId) throws Exception {
        QuitTeamRequestInfo quitTeamRequestInfo = new QuitTeamRequestInfo();
        quitTeamRequestInfo.TeamId = TeamId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .quitTeam(requestInfo.toMapPrames(quitTeamRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * applyCheck, getAddressDetail and applyConfirm all send just a MatchId inside
     * ApplyCheckRequestInfo and differ only in the service method.
     */
    public static Observable applyCheck(long MatchId) throws Exception {
        ApplyCheckRequestInfo applyCheckRequestInfo = new ApplyCheckRequestInfo();
        applyCheckRequestInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .applyCheck(requestInfo.toMapPrames(applyCheckRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }

    /**
     * Same MatchId-only payload as applyCheck, posted to addressDetail.
     */
    public static Observable getAddressDetail(long MatchId) throws Exception {
        ApplyCheckRequestInfo requestInfo = new ApplyCheckRequestInfo();
        requestInfo.MatchId = MatchId;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .addressDetail(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Same MatchId-only payload as applyCheck, posted to applyConfirm.
     */
    public static Observable applyConfirm(long MatchId) throws Exception {
        ApplyCheckRequestInfo applyCheckRequestInfo = new ApplyCheckRequestInfo();
        applyCheckRequestInfo.MatchId = MatchId;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .applyConfirm(requestInfo.toMapPrames(applyCheckRequestInfo))
                .compose(ApiServiceHelp.applySchedulers());

    }



    /**
     * Builds the match sign-up page link: the four values are serialized to JSON, turned into a
     * query suffix by SignUtil.toUrlGetValueJson, and appended to the apply address from
     * InitManager.
     */
    public static String getMatchApplyUrl(long matchId, long teamId, List<Long> selectMenberList, long addressId) {
        ApplyMatchUrlRequestInfo requestInfo = new ApplyMatchUrlRequestInfo();
        requestInfo.MatchId = matchId;
        requestInfo.TeamId = teamId;
        requestInfo.AddressId = addressId;
        requestInfo.SelectMemberList = selectMenberList;
        // data starts empty so that a failure in serialization or signing leaves the bare base
        // address returned with nothing appended; the exception is only printed.
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(requestInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base address is read from InitManager when this runs, so the link reflects whatever
        // InitManager holds at that moment.
        return InitManager.getInstance().getMatchApplyUrl() + data;
    }

    /**
     * Message page link carrying only the base request fields; same empty-suffix fallback as
     * above.
     */
    public static String getMsgUrl() {
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getMsgUrl() + data;
    }

    /**
     * getMatchDetailUrl and getMatchAgainstUrl send the same MatchId payload and differ only in
     * the InitManager base address.
     */
    public static String getMatchDetailUrl(long matchId) {
        MatchDetailUrlRequestInfo baseRequestValueInfo = new MatchDetailUrlRequestInfo();
        baseRequestValueInfo.MatchId = matchId;
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getMatchDetailUrl() + data;
    }

    /**
     * Same MatchId suffix as getMatchDetailUrl, appended to the match-against address.
     */
    public static String getMatchAgainstUrl(long matchId) {
        MatchDetailUrlRequestInfo baseRequestValueInfo = new MatchDetailUrlRequestInfo();
        baseRequestValueInfo.MatchId = matchId;
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getMatchAgainstUrl() + data;
    }

    /**
     * The item id goes into ItemId and the suffix is appended to the goods address.
     */
    public static String getGoodsDetailUrl(long itemID) {
        GoodsDetailUrlRequestInfo goodsDetailUrlRequestInfo = new GoodsDetailUrlRequestInfo();
        goodsDetailUrlRequestInfo.ItemId = itemID;
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(goodsDetailUrlRequestInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getGoodsUrl() + data;
    }


    /**
     * Private-message page link with only the base request fields.
     */
    public static String getPriMsgUrl() {
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getPriMsgUrl() + data;
    }

    /**
     * Store page link with only the base request fields.
     */
    public static String getStoreUrl() {
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getStoreUrl() + data;
    }

    //系统消息
    public static String getSysNoticeUrl() {
        // System-notice page link with only the base request fields.
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getSystemNoticeUrl() + data;
    }

    /**
     * Adds the base request fields to a caller-supplied address instead of one from InitManager.
     */
    public static String getUrl(String preUrl) {
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String data = "";
        try {
            // Only the presence of '?' is checked: addresses with a query string take
            // SignUtil.toUrlValueJsonHasParams, all others take toUrlGetValueJson; a null preUrl
            // throws inside the try, is caught, and the method returns the string "null".
            if(preUrl.contains("?")){
                data = SignUtil.toUrlValueJsonHasParams(JsonUtil.objectToString(baseRequestValueInfo));
            }else {
                data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return preUrl + data;
    }


    /**
     * Takes a link shaped like head Data=payload&R=n, decodes the payload using n, merges in the
     * base request fields, and re-encodes with a new R, keeping everything before Data= unchanged.
     */
    public static String getWebUrl(String preUrl) {
        BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
        String dataParam = "Data=";
        String rParam = "&R=";
        // urlHead is everything before the first "Data="; if the link lacks "Data=" or "&R=",
        // indexOf returns -1 and substring throws StringIndexOutOfBoundsException, which nothing
        // here catches.
        String urlHead = preUrl.substring(0, preUrl.indexOf(dataParam));
        String encodeData = preUrl.substring(preUrl.indexOf(dataParam) + dataParam.length(), preUrl.indexOf(rParam));
        // R is all text after "&R=", so it must be the last parameter; any trailing text makes
        // Integer.parseInt throw NumberFormatException.
        String rString = preUrl.substring(preUrl.indexOf(rParam) + rParam.length());
        // The payload is URL-decoded first and then passed with the parsed R to SignUtil.decode,
        // giving the JSON text that is merged below.
        String decodeData = SignUtil.decode(URLDecoder.decode(encodeData), Integer.parseInt(rString));
        String baseData = JsonUtil.objectToString(baseRequestValueInfo);
        // Dropping the first character removes the opening brace of the base JSON, leaving its
        // fields and closing brace ready to append.
        String afterBaseData = baseData.substring(1);
        // 将原有数据与基础参数合并为一个 JSON 对象
        String newData = decodeData.substring(0, decodeData.lastIndexOf("}"));
        // Worked example: decoded {"a":1} and base {"b":2} give newData {"a":1 and then
        // {"a":1,"b":2}; for decoded {} newData is just {, no comma is added, and the result is
        // {"b":2}. A key present in both ends up twice.
        String newDecodeData = newData + (newData.trim().equals("{") ? "" : ",") + afterBaseData;
        Random random = new Random();
        // r is drawn from 0 to 7 inclusive and is both the key for des and the value written after
        // &R=.
        int r = random.nextInt(8);
        // url starts empty, so if encryption throws, the trace is printed and an empty string is
        // returned instead of the original link.
        String url = "";
        try {
            String encodeJson = SignUtil.des(newDecodeData, r);
            // The encrypted text is URL-encoded before being placed after Data=, matching the
            // URL-decode applied when the payload was read.
            url = urlHead + dataParam + URLEncoder.encode(encodeJson) + rParam + String.valueOf(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Home-page request with no caller data; its BaseRequestInfo is created inline rather than in
     * a local.
     */
    public static Observable getMainPageV120() throws Exception {
        BaseRequestValueInfo requestInfo = new BaseRequestValueInfo();

        return LoadApiServiceHelp.loadApiService()
                .getMainPageV120(new BaseRequestInfo().toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //资讯列表
    public static Observable myInfoList(int PageNum, int pageSize) throws Exception {
        // This overload leaves InformationType at its default; the three-argument form below sets
        // it and calls the same getInfoListV120 endpoint.
        BasePageRequestValueInfo basePageRequestValueInfo = new BasePageRequestValueInfo();
        basePageRequestValueInfo.CurrentPage = PageNum;
        basePageRequestValueInfo.PageSize = pageSize;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getInfoListV120(requestInfo.toMapPrames(basePageRequestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Same as the two-argument myInfoList plus an InformationType filter passed as given.
     */
    public static Observable myInfoList(int PageNum, int pageSize, int InformationType) throws Exception {
        BasePageRequestValueInfo basePageRequestValueInfo = new BasePageRequestValueInfo();
        basePageRequestValueInfo.CurrentPage = PageNum;
        basePageRequestValueInfo.PageSize = pageSize;
        basePageRequestValueInfo.InformationType = InformationType;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getInfoListV120(requestInfo.toMapPrames(basePageRequestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //竞猜列表
    public static Observable getGuessList(int PageNum, int pageSize) throws Exception {
        // Paged guess list using the plain paging request.
        BasePageRequestValueInfo basePageRequestValueInfo = new BasePageRequestValueInfo();
        basePageRequestValueInfo.CurrentPage = PageNum;
        basePageRequestValueInfo.PageSize = pageSize;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getGuessListV120(requestInfo.toMapPrames(basePageRequestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    /**
     * Sends the guess id and the chosen team id to guessChooseTeam.
     */
    public static Observable guessChooseTeam(long guessId, long selectTeamId) throws Exception {
        GuessChooseRequest guessChooseRequest = new GuessChooseRequest();
        guessChooseRequest.GuessId = guessId;
        guessChooseRequest.SelectTeamId = selectTeamId;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .guessChooseTeam(baseRequestInfo.toMapPrames(guessChooseRequest))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //竞猜记录
    public static Observable myGuessList(int PageNum, int pageSize) throws Exception {
        // Paged record of the user's own guesses, same request shape as getGuessList but a
        // different endpoint.
        BasePageRequestValueInfo basePageRequestValueInfo = new BasePageRequestValueInfo();
        basePageRequestValueInfo.CurrentPage = PageNum;
        basePageRequestValueInfo.PageSize = pageSize;
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getMyGuessListV120(requestInfo.toMapPrames(basePageRequestValueInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //竞猜详情
    public static String getGuessTeamDetailUrl(long Id) {
        // The Id argument is stored as TeamId; the JSON becomes a query suffix on the guess team
        // detail address, with the empty-suffix fallback on failure.
        GuessTeamDetailRequest baseRequestValueInfo = new GuessTeamDetailRequest();
        baseRequestValueInfo.TeamId = Id;
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getGuessTeamDetailUrl() + data;
    }

    //资讯详情
    public static String getInfoDetailUrl(long Id) {
        // The Id argument is stored as InfoId and appended as a suffix to the info detail address.
        InfoDetailRequest baseRequestValueInfo = new InfoDetailRequest();
        baseRequestValueInfo.InfoId = Id;
        String data = "";
        try {
            data = SignUtil.toUrlGetValueJson(JsonUtil.objectToString(baseRequestValueInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InitManager.getInstance().getInfoDetailUrl() + data;
    }


    //第三方登录
    public static Observable doThirdLogin(String Code, String State, int LoginType) throws Exception {
        // Sends Code, State and LoginType to thirdLogin; unlike loginTask it carries no profile
        // fields, visitor token or push id.
        ThirdLoginRequestInfo requestInfo = new ThirdLoginRequestInfo();
        requestInfo.Code = Code;
        requestInfo.State = State;
        requestInfo.LoginType = LoginType;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .thirdLogin(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //绑定手机号
    public static Observable bindPhone(String MobileNumber, String OpenId, String UnionId, String NickName,
                                       String VerifyCode, int LoginType) throws Exception {
        // Sends the phone number and SMS VerifyCode together with the OpenId, UnionId, NickName
        // and LoginType identity fields, all copied as passed.
        BindPhoneRequestInfo requestInfo = new BindPhoneRequestInfo();
        requestInfo.MobileNumber = MobileNumber;
        requestInfo.OpenId = OpenId;
        requestInfo.VerifyCode = VerifyCode;
        requestInfo.UnionId = UnionId;
        requestInfo.NickName = NickName;
        requestInfo.LoginType = LoginType;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .bindPhone(baseRequestInfo.toMapPrames(requestInfo))
                .compose(ApiServiceHelp.applySchedulers());
    }

    //赛事结果列表
    public static Observable getMatchResult(int PageNum, int pageSize, long MatchId) throws Exception {
        // Pages the results of one match through MatchResultRequestV140 with an explicit page
        // size.
        MatchResultRequestV140 matchResultRequest = new MatchResultRequestV140();
        matchResultRequest.CurrentPage = PageNum;
        matchResultRequest.PageSize = pageSize;
        matchResultRequest.MatchId = MatchId;
        BaseRequestInfo baseRequestInfo = new BaseRequestInfo();
        return LoadApiServiceHelp.loadApiService()
                .getMatchResultList(baseRequestInfo.toMapPrames(matchResultRequest))
                .compose(ApiServiceHelp.applySchedulers());
    }


}
