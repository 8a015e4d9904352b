/*
 * Static launch helpers that each build an Intent for one screen, attach arguments under string
 * keys, and start it from the caller's Context or Activity; two more helpers broadcast APK
 * download state. The extra keys, such as matchId, BUNDLE_TEAMINFO and loadUrl, form a contract
 * with the receiving screens, which must read the same keys with the same types. Helpers that set
 * FLAG_ACTIVITY_NEW_TASK can be called from a non-Activity context. The rest expect an Activity,
 * since starting an activity from another Context without that flag fails on most Android
 * versions.
 */
package com.evririo.pptdj.tools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.download.ApkDownloadInfo;
import com.evririo.pptdj.bean.response.MatchIntroductionInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.function.guess.MyGuessListView;
import com.evririo.pptdj.function.indext.MoreActionActivity;
import com.evririo.pptdj.function.login.ForgetPwdActivity;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.login.RegisterActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.match.ChooseTeamActivity;
import com.evririo.pptdj.function.match.MatchAddressActivity;
import com.evririo.pptdj.function.match.MatchApplyActivity;
import com.evririo.pptdj.function.match.MatchApplyUserActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.match.MatchIntroductionActivity;
import com.evririo.pptdj.function.match.SubMatchDetailActivity;
import com.evririo.pptdj.function.mine.AboutUsView;
import com.evririo.pptdj.function.mine.eidt.MineEditView;
import com.evririo.pptdj.function.mine.game.MineGameView;
import com.evririo.pptdj.function.mine.setting.ModifyPasswordActivity;
import com.evririo.pptdj.function.mine.setting.SetPayPasswordActivity;
import com.evririo.pptdj.function.mine.setting.SettingView;
import com.evririo.pptdj.function.msg.MsgActivity;
import com.evririo.pptdj.function.qrcode.QrCodeActivity;
import com.evririo.pptdj.function.qrcode.QrCodeActivity2;
import com.evririo.pptdj.function.team.create.TeamCreateView;
import com.evririo.pptdj.function.team.info.TeamInfoView;
import com.evririo.pptdj.function.team.info.edit.KickOutMemberView;
import com.evririo.pptdj.function.team.info.edit.TeamInfoEditView;
import com.evririo.pptdj.function.team.mine.TeamMineView;
import com.evririo.pptdj.function.team.search.TeamSearchView;
import com.evririo.pptdj.function.team.search.user.UserSearchView;
import com.evririo.pptdj.function.web.WebNoToolbarActivity;
import com.evririo.pptdj.function.web.WebToolbarActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Effect : Intent工具类
 */

public class IntentUtil {
    /**
     * Sends an implicit broadcast whose action string must match the receiver's intent filter. The
     * download info travels under the ApkDownloadInfo class name as its key.
     */
    public static void toDownloadNotificationReceiver(ApkDownloadInfo downloadInfo) {
        Intent intent = new Intent("com.kaopu.xylive.tools.download.DownloadNotificationReceiver");
        intent.putExtra(ApkDownloadInfo.class.getName(), downloadInfo);// 传输最新自己的下载消息
        LocalApplication.getInstance().sendBroadcast(intent);// 发送apk下载信息通知
    }

    /**
     * Sends the same broadcast as the one-argument form, plus a flag under
     * keyIsRemoveDownloadNotification so the receiver can tell an update from a removal. The
     * one-argument form omits this key, so the reader needs a default.
     */
    public static void toDownloadNotificationReceiver(ApkDownloadInfo downloadInfo, boolean isRemove) {
        Intent intent = new Intent("com.kaopu.xylive.tools.download.DownloadNotificationReceiver");
        intent.putExtra("keyIsRemoveDownloadNotification", isRemove);
        intent.putExtra(ApkDownloadInfo.class.getName(), downloadInfo);// 传输最新自己的下载消息
        LocalApplication.getInstance().sendBroadcast(intent);// 发送apk
    }

    /**
     * Copies every extra of data into the new Intent; with null data it sets switch to 0 instead,
     * so MainActivity gets either the caller's extras or switch=0.
     */
    public static void toMainActivity(Context context, Intent data) {
        Intent intent = new Intent(context, MainActivity.class);
        if (data != null) {
            intent.putExtras(data);
        } else {
            intent.putExtra("switch", 0);
        }
        context.startActivity(intent);
    }

    /**
     * 登录
     */
    public static void toLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 注册
     */
    public static void toRegistActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 忘记密码
     */
    public static void toForgetPwdActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * 主赛事详情
     */
    public static void toMatchDetailActivity(Context context, long matchId) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("matchId", matchId);
        intent.putExtras(bundle);
        // NEW_TASK lets this start from a non-Activity context such as a service or the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 子赛事详情
     * @param context
     * @param matchId
     */
    public static void toSubMatchDetailActivity(Context context, long matchId) {
        // Uses the same matchId bundle and flag as toMatchDetailActivity, aimed at the sub-match
        // screen.
        Intent intent = new Intent(context, SubMatchDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("matchId", matchId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * matchId is put as a long and type as an int; the screen must read them with matching getters
     * or it gets defaults.
     */
    public static void toMatchApplyActivity(Context context, long matchId, int type) {
        Intent intent = new Intent(context, MatchApplyActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void toMineEditActivity(Context context, UserInfo mUserInfo) {
        Intent intent = new Intent(context, MineEditView.class);
        // The cast picks the Parcelable overload of putExtra. A UserInfo that is not Parcelable
        // throws ClassCastException here.
        intent.putExtra(UserInfo.class.getName(), (Parcelable) mUserInfo);
        context.startActivity(intent);
    }

    public static void toMineGameActivity(Context context, UserInfo mUserInfo) {
        Intent intent = new Intent(context, MineGameView.class);
        // Uses the same UserInfo class-name key as toMineEditActivity.
        intent.putExtra(UserInfo.class.getName(), (Parcelable) mUserInfo);
        context.startActivity(intent);
    }


    /**
     * Uses a Bundle like the detail helpers, but without NEW_TASK, so it needs an Activity
     * context.
     */
    public static void toMatchApplyUserActivity(Context context, long matchId) {
        Intent intent = new Intent(context, MatchApplyUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("matchId", matchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 选队结果
     */
    public static void toChooseTeamActivity(Activity context, int minNum,int maxNum, long matchId) {
        // minNum and maxNum are passed as given, with no check that minNum does not exceed maxNum.
        Intent intent = new Intent(context, ChooseTeamActivity.class);
        intent.putExtra("minNum", minNum);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /**
     * 我的球队
     */
    public static void toMineTeamActivity(Context context, UserInfo mUserInfo) {
        // NEW_TASK allows calling this from a non-Activity context; no extras are attached.
        Intent intent = new Intent(context, TeamMineView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 球队信息 *
     */
    public static void toTeamInfoActivity(Context context, TeamInfo teamInfo){
        Intent intent = new Intent(context, TeamInfoView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // TeamInfo goes under BUNDLE_TEAMINFO, the same key that toTeamInfoEditActivity,
        // toUserSearchActivity and toKickOutTeamMemberActivity use.
        intent.putExtra("BUNDLE_TEAMINFO",teamInfo);
        context.startActivity(intent);
    }

    /**
     *  跳转WebView窗口
     * @param loadUrl 加载成功URL
     * @param errUrl 失败URL
     * @param title 标题
     */
    public static void toWebActivity(Context context, String loadUrl,String errUrl,String title) {
        // errUrl and title are passed through untouched; null values arrive as null extras for
        // WebToolbarActivity to handle.
        Intent intent = new Intent(context, WebToolbarActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("errUrl", errUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //跳转WebView窗口, 无TitleBar
    public static void toWebNoToolbarActivity(Context context, String loadUrl) {
        // Only loadUrl is sent; the toolbar-less screen gets no errUrl or title.
        Intent intent = new Intent(context, WebNoToolbarActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        context.startActivity(intent);
    }

    /**
     * 创建球队 *
     */
    public static void toTeamCreateActivity(Context context){
        Intent intent = new Intent(context, TeamCreateView.class);
        context.startActivity(intent);
    }

    /**
     * 编辑本球队队信息 *
     */
    public static void toTeamInfoEditActivity(Context context, TeamInfo teamInfo){
        // Passes the team being edited under BUNDLE_TEAMINFO without NEW_TASK, so call it from an
        // Activity.
        Intent intent = new Intent(context, TeamInfoEditView.class);
        intent.putExtra("BUNDLE_TEAMINFO",teamInfo);
        context.startActivity(intent);
    }

    /**
     * 搜索球队 *
     */
    public static void toTeamSearchActivity(Context context){
        Intent intent = new Intent(context, TeamSearchView.class);
        context.startActivity(intent);
    }

    /**
     * 关于我们 *
     */
    public static void toAboutUsActivity(Context context){
        Intent intent = new Intent(context, AboutUsView.class);
        context.startActivity(intent);
    }

    /**
     * 系统设置
     */
    public static void toSettingActivity(Context context){
        // Opens the in-app settings screen. PermissionUtil.toSettingActivity is a different method
        // that opens the system app-details page.
        Intent intent = new Intent(context, SettingView.class);
        context.startActivity(intent);
    }

    /**
     * 修改密码
     */
    public static void toModifyPasswordActivity(Context context){
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置支付密码
     */
    public static void toSetPayPasswordActivity(Context context){
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 搜索用户 *
     */
    public static void toUserSearchActivity(Context context, TeamInfo teamInfo){
        // Hands the team to the user search screen under BUNDLE_TEAMINFO.
        Intent intent = new Intent(context, UserSearchView.class);
        intent.putExtra("BUNDLE_TEAMINFO",teamInfo);
        context.startActivity(intent);
    }

    /**
     * 跳转到扫码页面
     */
    public static void toSweepCodeActivity(Activity context) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        // Request code 1 routes the scan result to the calling Activity's onActivityResult, which
        // must check for 1 there.
        context.startActivityForResult(intent, 1);
    }

    /**
     * 跳转到二维码页面
     */
    public static void toSweepCodeActivity2(Activity context) {
        // Plain start with no result expected, unlike toSweepCodeActivity.
        Intent intent = new Intent(context, QrCodeActivity2.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到地址页面
     */
    public static void toMatchAddressActivity(Context context, long matchId) {
        // matchId is put directly on the Intent, not through a Bundle; both end up in the same
        // extras.
        Intent intent = new Intent(context, MatchAddressActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /**
     * 跳转到比赛信息页面
     */
    public static void toMatchIntroductionActivity(Activity context, ArrayList<MatchIntroductionInfo> matchDetails ,boolean isMatch) {
        Intent intent = new Intent(context, MatchIntroductionActivity.class);
        // The list goes under matchDetail as a parcelable ArrayList, so the receiver reads it with
        // getParcelableArrayListExtra; isMatch travels as a separate boolean.
        intent.putParcelableArrayListExtra("matchDetail", matchDetails);
        intent.putExtra("isMatch", isMatch);
        context.startActivity(intent);
    }

    /***
     * 跳转到更多活动视图
     */
    public static void toMoreactionActivity(Context context){
        Intent intent = new Intent(context,MoreActionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到我的竞猜
     */
    public static void toMyGuessActivity(Context context) {
        Intent intent = new Intent(context, MyGuessListView.class);
        // NEW_TASK permits starting from a non-Activity context, as in toMyMsgActivity below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 跳转到我的消息
     */
    public static void toMyMsgActivity(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * context must really be an Activity, because it is cast for startActivityForResult; request
     * code 1 returns the result to that Activity's onActivityResult.
     */
    public static void toKickOutTeamMemberActivity(Context context, TeamInfo teamInfo, List<UserInfo> userInfoList) {
        Intent intent = new Intent(context, KickOutMemberView.class);
        intent.putExtra("BUNDLE_TEAMINFO", teamInfo);
        // The cast needs a List implementation that is Serializable, such as ArrayList, or it
        // throws ClassCastException.
        intent.putExtra("BUNDLE_TEAM_MEMBER", (Serializable) userInfoList);
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
