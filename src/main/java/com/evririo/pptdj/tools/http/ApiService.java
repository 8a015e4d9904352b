package com.evririo.pptdj.tools.http;

import com.evririo.pptdj.bean.DomainInfo;
import com.evririo.pptdj.bean.response.AppInitTotalInfo;
import com.evririo.pptdj.bean.response.ApplyConfirmResponseInfo;
import com.evririo.pptdj.bean.response.BannerListInfo;
import com.evririo.pptdj.bean.response.GuessV120.GuessListV120Response;
import com.evririo.pptdj.bean.response.InfoV120.InfoListV120Response;
import com.evririo.pptdj.bean.response.JoinListResultInfo;
import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.bean.response.MainPageV120.PointRuleInfo;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.bean.response.MatchList4Address;
import com.evririo.pptdj.bean.response.MatchListResultInfo;
import com.evririo.pptdj.bean.response.MatchResultListV140.MatchResultV140;
import com.evririo.pptdj.bean.response.MyTeamListResultInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.SmsVerifyResponseInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.TeamMemberResultInfo;
import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.bean.response.UserListResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

//网络请求接口
public interface ApiService {

    //根据URL地址获取 域名数据，此请求是GET方式请求，所以比较简单
    @GET("/domain.html")
    Observable<DomainInfo> loadDomain();

    // 登录
    @FormUrlEncoded
    @POST("/User/Login")
    Observable<ResultInfo<UserInfo>> login(
            @FieldMap Map<String, String> map);

    //初始化
    @FormUrlEncoded
    @POST("/Init")
    Observable<ResultInfo<AppInitTotalInfo>> init(
            @FieldMap Map<String, String> map);

    // 注册
    @FormUrlEncoded
    @POST("/User/Register")
    Observable<ResultInfo<UserInfo>> register(
            @FieldMap Map<String, String> map);

    // 退出登陆
    @FormUrlEncoded
    @POST("/User/LogOut")
    Observable<ResultInfo> getLogout(@FieldMap Map<String, String> map);

    //获取公告
    @FormUrlEncoded
    @POST("/Gg")
    Observable<ResultInfo<BannerListInfo>> getGg(@FieldMap Map<String, String> map);

    // 获取当前用户的详细信息
    @FormUrlEncoded
    @POST("/User/GetProfile")
    Observable<ResultInfo<UserInfo>> getCurrentUserDetailInfo(
            @FieldMap Map<String, String> map);

    // 第三方登录
    @FormUrlEncoded
    @POST("/User/ThirdLogin")
    Observable<ResultInfo<UserInfo>> thirdLogin(
            @FieldMap Map<String, String> map);

    // 短信验证码
    @FormUrlEncoded
    @POST("/SmsVerify")
    Observable<ResultInfo<SmsVerifyResponseInfo>> smsVerify(
            @FieldMap Map<String, String> map);

    // 忘记密码
    @FormUrlEncoded
    @POST("/User/ForgetPassword")
    Observable<ResultInfo> getPwdBack(@FieldMap Map<String, String> map);

    //创建队伍
    @FormUrlEncoded
    @POST("/Team/CreateTeam")
    Observable<ResultInfo<TeamInfo>> createTeam(@FieldMap Map<String, String> map);

    //更新战队
    @FormUrlEncoded
    @POST("/Team/UpdateTeam")
    Observable<ResultInfo> updateTeam(@FieldMap Map<String, String> map);

    //战队列表
    @FormUrlEncoded
    @POST("/Team/TeamList")
    Observable<ResultInfo<MyTeamListResultInfo>> teamList(@FieldMap Map<String, String> map);

    //申请加入队伍
    @FormUrlEncoded
    @POST("/Team/Apply")
    Observable<ResultInfo> applyJoinTeam(@FieldMap Map<String, String> map);

    //申请入队审核
    @FormUrlEncoded
    @POST("/Team/ReplyApply")
    Observable<ResultInfo> replyApplyJoinTeam(@FieldMap Map<String, String> map);

    //邀请成员
    @FormUrlEncoded
    @POST("/Team/Invited")
    Observable<ResultInfo> invitedTeam(@FieldMap Map<String, String> map);

    //邀请回复
    @FormUrlEncoded
    @POST("/Team/ReplyInvited")
    Observable<ResultInfo> replyInvited(@FieldMap Map<String, String> map);

    //获取比赛队伍成员列表
    @FormUrlEncoded
    @POST("/Match/MatchApplyTeamMember")
    Observable<ResultInfo<MatchDetailInfo>> getMatchJoinTeamMember(@FieldMap Map<String, String> map);

    //获取比赛报名的列表
    @FormUrlEncoded
    @POST("/Match/MatchApplyList")
    Observable<ResultInfo<JoinListResultInfo>> matchJoinList(@FieldMap Map<String, String> map);

    //踢出战队员
    @FormUrlEncoded
    @POST("/Team/KickTeamMember")
    Observable<ResultInfo> kickTeamMember(@FieldMap Map<String, String> map);

    //选择比赛队伍成员
    @FormUrlEncoded
    @POST("/Match/SelectedTeamMember")
    Observable<ResultInfo> selectedTeamMember(@FieldMap Map<String, String> map);

    //检查是否可以报名
    @FormUrlEncoded
    @POST("/Match/ApplyCheck")
    Observable<ResultInfo> applyCheck(@FieldMap Map<String, String> map);

    /*
     * 报名时获取队伍列表，只包含符合报名条件的队伍
     */
    @FormUrlEncoded
    @POST("/Match/SelectApplyMatchTeamList")
    Observable<ResultInfo<MyTeamListResultInfo>> selectApplyMatchTeamList(@FieldMap Map<String, String> map);

    /**
     * 提交比赛报名信息
     */
    @FormUrlEncoded
    @POST("/Match/ApplyConfirm")
    Observable<ResultInfo<ApplyConfirmResponseInfo>> applyConfirm(@FieldMap Map<String, String> map);


    //退出战队
    @FormUrlEncoded
    @POST("/Team/QuitTeam")
    Observable<ResultInfo> quitTeam(@FieldMap Map<String, String> map);

    //解散战队
    @FormUrlEncoded
    @POST("/Team/DismissTeam")
    Observable<ResultInfo> dismissTeam(@FieldMap Map<String, String> map);

    //战队员列表
    @FormUrlEncoded
    @POST("/Team/TeamMemberList")
    Observable<ResultInfo<TeamMemberResultInfo>> teamMemberList(@FieldMap Map<String, String> map);

    //修改个人资料
    @FormUrlEncoded
    @POST("/User/UpdateProfile")
    Observable<ResultInfo> updateProfile(@FieldMap Map<String, String> map);

    //修改登陆密码
    @FormUrlEncoded
    @POST("/User/UpdatePassword")
    Observable<ResultInfo> updatePassword(@FieldMap Map<String, String> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("/User/UpdatePayPassword")
    Observable<ResultInfo> updatePayPassword(@FieldMap Map<String, String> map);

    /**
     * 比赛结果列表
     */
    @FormUrlEncoded
    @POST("/Match/MatchResultList")
    Observable<ResultInfo<MatchResultV140>> getMatchResultList(@FieldMap Map<String, String> map);

    //获取服务器时间
    @FormUrlEncoded
    @POST("/GetServerTime")
    Observable<ResultInfo<Object>> getServerTime(@FieldMap Map<String, String> map);

    //我的战队列表 获取当前用户的战队列表信息 method:POST
    @FormUrlEncoded
    @POST("/Team/MyTeamList")
    Observable<ResultInfo<MyTeamListResultInfo>> myTeamList(@FieldMap Map<String, String> map);

    //设置 设置消息提醒  method:POST
    @FormUrlEncoded
    @POST("/User/SetMessageRemind")
    Observable<ResultInfo> setMessageRemind(@FieldMap Map<String, String> map);

    // 第三方验证
    @FormUrlEncoded
    @POST("LoginOnThird")
    Observable<ResultInfo<UserInfo>> getLoginOnThird(
            @FieldMap Map<String, String> map);

    // 第三方绑定手机
    @FormUrlEncoded
    @POST("/User/BindPhone")
    Observable<ResultInfo<UserInfo>> bindPhone(@FieldMap Map<String, String> map);

    // 手机登录
    @FormUrlEncoded
    @POST("LoginOnTel")
    Observable<ResultInfo<UserInfo>> getLoginOnTel(@FieldMap Map<String, String> map);

    // 自动登录
    @FormUrlEncoded
    @POST("/AutoLogin")
    Observable<ResultInfo<UserInfo>> getAutoLogin(@FieldMap Map<String, String> map);

    // 用户注册
    @FormUrlEncoded
    @POST("Register")
    Observable<ResultInfo<UserInfo>> getRegisterComplete(
            @FieldMap Map<String, String> map);

    // 游客登录
    @FormUrlEncoded
    @POST("/LoginVistor")
    Observable<ResultInfo<UserInfo>> getLoginVistor(
            @FieldMap Map<String, String> map);

    /**
     * 主页内容接口
     */
    @FormUrlEncoded
    @POST("/Home/Content")
    Observable<ResultInfo<MainPageV120Response>> getMainPageV120(
            @FieldMap Map<String, String> map);

    //地点分析详情
    @FormUrlEncoded
    @POST("/Match/AddressDetail")
    Observable<ResultInfo<MatchList4Address>> addressDetail(
            @FieldMap Map<String, String> map);

    //获取资讯列表
    @FormUrlEncoded
    @POST("/Info/List")
    Observable<ResultInfo<InfoListV120Response>> getInfoListV120(
            @FieldMap Map<String, String> map);

    //竞猜列表
    @FormUrlEncoded
    @POST("/Guess/List")
    Observable<ResultInfo<GuessListV120Response>> getGuessListV120(
            @FieldMap Map<String, String> map);

    //我的竞猜列表
    @FormUrlEncoded
    @POST("/Guess/MyGuesses")
    Observable<ResultInfo<GuessListV120Response>> getMyGuessListV120(
            @FieldMap Map<String, String> map);

    //竞猜
    @FormUrlEncoded
    @POST("/Guess/Choose")
    Observable<ResultInfo> guessChooseTeam(
            @FieldMap Map<String, String> map);

    //获取积分规定信息
    @FormUrlEncoded
    @POST("/User/UserPointRule")
    Observable<ResultInfo<PointRuleInfo>> getPointRuleInfo(
            @FieldMap Map<String, String> map);

    //忘记密码找回
    @FormUrlEncoded
    @POST("/User/ForgetPassword")
    Observable<ResultInfo> forgetPwd(
            @FieldMap Map<String, String> map);

    //获取比赛列表
    @FormUrlEncoded
    @POST("/Match/List")
    Observable<ResultInfo<MatchListResultInfo>> matchList(
            @FieldMap Map<String, String> map);

    //获取我的比赛列表
    @FormUrlEncoded
    @POST("/Match/MyMatches")
    Observable<ResultInfo<MatchListResultInfo>> myMatchList(
            @FieldMap Map<String, String> map);

    //获取比赛详情
    @FormUrlEncoded
    @POST("/Match/MatchInfo")
    Observable<ResultInfo<MatchDetailInfo>> matchInfo(
            @FieldMap Map<String, String> map);

    //检查版本更新 method:POST
    @FormUrlEncoded
    @POST("/VersionUpdate")
    Observable<ResultInfo<UpdateVersionDetailInfo>> versionUpdate(
            @FieldMap Map<String, String> map);

    //搜索用户
    @FormUrlEncoded
    @POST("/User/Search")
    Observable<ResultInfo<UserListResponseInfo>> userList(
            @FieldMap Map<String, String> map);

}
