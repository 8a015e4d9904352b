// Stands in for the app's backend: the state and the work behind each ApiService endpoint, kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Accounts, teams, match entries and guesses live here; matches, news, goods, banners, guesses, the
 * version and the app keys come from data.json. BackendServer calls it under its lock.
 */
class Backend {

    static final int ERR = 400, NO_LOGIN = 401, NOT_FOUND = 404;

    /** A refused call, answered with a non-success Code and this Msg. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(ERR, msg);
        }
    }

    static class User {
        long id;
        String number, nick, avatar = "", phone, password, payPassword;
        String wxOpen, wxUnion, qqOpen, qqUnion;
        int sex, receiveNotice = 1;
    }

    static class Team {
        long id, number, leader;
        String name, logo;
        final List<Long> members = new ArrayList<>();
    }

    /** A user asking to join a team, or a leader inviting a user, until answered. */
    static class Request {
        long id, team, user;
        boolean invite, answered;
    }

    /** One entry in a match: a user alone, or a leader's team with the members picked for it. */
    static class Entry {
        long user, team;
        final List<Long> members = new ArrayList<>();
    }

    final JsonObject data;
    final Map<String, byte[]> files = new HashMap<>();
    /** The SMS codes sent and not yet used, by phone: {code, scene}. */
    final Map<String, String[]> codes = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, Team> teams = new LinkedHashMap<>();
    private final Map<Long, Request> requests = new LinkedHashMap<>();
    private final Map<Long, List<Entry>> entries = new HashMap<>();
    private final Map<Long, Map<Long, Long>> picks = new HashMap<>();
    private final Random random = new Random();
    private long lastUser = 10000, lastTeam = 100, lastRequest;

    Backend(Path dataFile, String resUrl) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{res}", resUrl)).getAsJsonObject();
        // times in the file are hours from now, so the statuses in it stay true
        for (String list : new String[]{"Matches", "Guesses"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    if (f.getKey().endsWith("Time")) {
                        f.setValue(new JsonPrimitive(now() + f.getValue().getAsLong() * 3600));
                    }
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            newUser(s(u, "MobileNumber"), s(u, "Password"), s(u, "NickName"));
        }
        JsonObject version = data.getAsJsonObject("Version");
        files.put(s(version, "ApkName"), apk(s(version, "VersionNumber")));
    }

    JsonElement call(String path, JsonObject q, String base) throws Fail {
        switch (path) {
            case "/Init": return init(base);
            case "/VersionUpdate": return version(base);
            case "/Gg": return gg(i(q, "AdvertPosition"));
            case "/Home/Content": return home(q);
            case "/SmsVerify": return smsVerify(q);
            case "/User/Register": return register(q);
            case "/User/Login": return login(q);
            case "/User/ThirdLogin": return thirdLogin(q);
            case "/User/BindPhone": return bindPhone(q);
            case "/User/ForgetPassword": return forgetPassword(q);
            case "/AutoLogin": return autoLogin(q);
            case "/User/LogOut": me(q);
                tokens.remove(s(q, "Token"));
                return JsonNull.INSTANCE;
            case "/User/GetProfile": return own(me(q), s(q, "Token"));
            case "/User/UpdateProfile": return updateProfile(q);
            case "/User/UpdatePassword": me(q).password = changed(me(q).password, q, "密码");
                return JsonNull.INSTANCE;
            case "/User/UpdatePayPassword": me(q).payPassword = changed(me(q).payPassword, q, "支付密码");
                return JsonNull.INSTANCE;
            case "/User/SetMessageRemind": me(q).receiveNotice = i(q, "IsReceiveNotice");
                return JsonNull.INSTANCE;
            case "/User/Search": return searchUsers(q);
            case "/Team/CreateTeam": return createTeam(q);
            case "/Team/UpdateTeam": return updateTeam(q);
            case "/Team/MyTeamList": return myTeams(q);
            case "/Team/TeamList": return searchTeams(q);
            case "/Team/Apply": return applyTeam(q);
            case "/Team/Invited": return invite(q);
            case "/Team/ReplyApply": return reply(q, false);
            case "/Team/ReplyInvited": return reply(q, true);
            case "/Team/KickTeamMember": return kick(q);
            case "/Team/QuitTeam": return quit(q);
            case "/Team/DismissTeam": return dismiss(q);
            case "/Team/TeamMemberList": return teamMembers(q);
            case "/Match/List": return matchList(q);
            case "/Match/MyMatches": return myMatches(q);
            case "/Match/MatchInfo": return matchDetail(match(q), viewer(q));
            case "/Match/MatchApplyList": return applyList(q);
            case "/Match/ApplyCheck": checkApply(match(q), me(q));
                return JsonNull.INSTANCE;
            case "/Match/ApplyConfirm": return applyConfirm(q);
            case "/Match/SelectApplyMatchTeamList": return applyTeams(q);
            case "/Match/AddressDetail": return addressDetail(q);
            case "/Match/MatchResultList": return results(q);
            case "/Info/List": return infoList(q);
            case "/Guess/List": return guessList(q, false);
            case "/Guess/MyGuesses": return guessList(q, true);
            case "/Guess/Choose": return chooseGuess(q);
            default: throw new Fail(NOT_FOUND, "接口不存在");
        }
    }

    /** The result line a server page shows for its decrypted Data (empty when the page only shows it). */
    String webPage(String name, JsonObject q) {
        try {
            switch (name) {
                case "Protocol": return s(data, "Protocol");
                case "MatchEnroll": enrol(me(q), match(q), l(q, "TeamId"), q.get("SelectMemberList"), l(q, "AddressId"));
                    return "报名成功";
                case "InfoDetail": JsonObject info = find("Info", "Id", l(q, "InfoId"));
                    if (info == null) throw new Fail("资讯不存在");
                    info.addProperty("ReadCount", i(info, "ReadCount") + 1);
                    return s(info, "Title") + "：" + s(info, "Brief");
                case "MessageIndex":
                case "PrivateLetter": return messages(me(q));
                default: return "";
            }
        } catch (Fail f) {
            return f.getMessage();
        }
    }

    // ---- config

    private JsonObject init(String base) {
        JsonObject urls = new JsonObject();
        for (String name : Arrays.asList("MatchDetail", "MatchEnroll", "MessageIndex", "Protocol", "MatchAgainst",
                "MatchScan", "PrivateLetter", "MessageNotice", "GuessTeamDetail", "InfoDetail", "AccountDetail",
                "MyOrderList", "MallList", "UserAddressList", "MallItemDetail", "PointIntroduce", "AboutUs", "ShopUserHost")) {
            urls.addProperty(name + "Url", base + "page/" + name);
        }
        JsonObject o = obj("AppUrlList", urls);
        o.add("AppInit", data.get("AppInit"));
        return o;
    }

    private JsonObject version(String base) {
        JsonObject o = data.getAsJsonObject("Version").deepCopy();
        o.addProperty("UpdateUrl", base + "res/" + s(o, "ApkName"));
        return o;
    }

    void publishVersion(String innerVersion, int updateType) {
        data.getAsJsonObject("Version").addProperty("InnerVersion", innerVersion);
        data.getAsJsonObject("Version").addProperty("UpdateType", updateType);
    }

    private JsonObject gg(int position) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Banners")) {
            if (i(e.getAsJsonObject(), "AdvertPosition") == position) list.add(e);
        }
        return obj("BannerList", list);
    }

    private JsonObject home(JsonObject q) {
        User u = viewer(q);
        JsonArray matches = new JsonArray(), news = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Matches")) {
            if (e.getAsJsonObject().has("Recommend") && e.getAsJsonObject().get("Recommend").getAsBoolean()) {
                matches.add(matchJson(e.getAsJsonObject(), u));
            }
        }
        for (JsonElement e : data.getAsJsonArray("Info")) {
            if (e.getAsJsonObject().has("Recommend")) news.add(e);
        }
        JsonObject o = obj("RecommendMatchList", matches);
        o.add("RecommendInformationList", news);
        o.add("GoodsList", data.get("Goods"));
        o.add("PlatePosition", data.get("PlatePosition"));
        o.add("BannerList", data.get("Banners"));
        return o;
    }

    // ---- accounts

    private JsonElement smsVerify(JsonObject q) throws Fail {
        String phone = s(q, "MobileNumber");
        int scene = i(q, "Scene");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (scene == 1 && byPhone(phone) != null) throw new Fail("该手机号已注册");
        if (scene == 2 && byPhone(phone) == null) throw new Fail("该手机号未注册");
        if (scene != 1 && scene != 2 && scene != 4) throw new Fail("验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(scene)});
        // the SMS stand-in
        System.out.println("SMS to " + phone + ": " + code);
        return JsonNull.INSTANCE;
    }

    private void checkCode(String phone, int scene, String code) throws Fail {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || !c[1].equals(String.valueOf(scene))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private JsonObject register(JsonObject q) throws Fail {
        String phone = s(q, "MobileNumber");
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, 1, s(q, "VerifyCode"));
        if (s(q, "Password").length() < 6) throw new Fail("密码不能少于6位");
        return session(newUser(phone, s(q, "Password"), null));
    }

    private JsonObject login(JsonObject q) throws Fail {
        if (i(q, "LoginType") == 1) {
            User u = byPhone(s(q, "MobileNumber"));
            if (u == null) throw new Fail("该手机号未注册");
            if (u.password == null || !u.password.equals(s(q, "Password"))) throw new Fail("密码错误");
            return session(u);
        }
        if (i(q, "LoginType") == 3) {
            if (s(q, "OpenId").isEmpty()) throw new Fail("QQ授权失败");
            User u = third(true, s(q, "OpenId"), s(q, "UnionId"));
            // without an account the reply has no phone, and the app goes on to bind one
            return u != null ? session(u) : thirdOnly(s(q, "OpenId"), s(q, "UnionId"), null);
        }
        throw new Fail("不支持的登录方式");
    }

    private JsonObject thirdLogin(JsonObject q) throws Fail {
        String code = s(q, "Code");
        // stands in for WeChat's code exchange: WXCODE_<u> belongs to WXOPENID_<u> / WXUNION_<u>
        if (!code.startsWith("WXCODE_")) throw new Fail("微信授权失败");
        // Any code with this prefix is accepted, and the same code works again on every call; a
        // real WeChat authorization code can be exchanged only once and expires after a few
        // minutes.
        String u = code.substring("WXCODE_".length());
        User user = third(false, "WXOPENID_" + u, "WXUNION_" + u);
        return user != null ? session(user) : thirdOnly("WXOPENID_" + u, "WXUNION_" + u, "微信用户" + u);
    }

    private JsonObject thirdOnly(String openId, String unionId, String nick) {
        JsonObject o = obj("OpenId", new JsonPrimitive(openId));
        o.addProperty("UnionId", unionId);
        o.addProperty("NickName", nick);
        return o;
    }

    private JsonObject bindPhone(JsonObject q) throws Fail {
        String phone = s(q, "MobileNumber"), openId = s(q, "OpenId"), unionId = s(q, "UnionId");
        boolean qq = i(q, "LoginType") == 3;
        if (openId.isEmpty() || (!qq && i(q, "LoginType") != 2)) throw new Fail("第三方账号信息有误");
        checkCode(phone, 4, s(q, "VerifyCode"));
        if (third(qq, openId, unionId) != null) throw new Fail("该账号已绑定手机号");
        User u = byPhone(phone);
        if (u == null) {
            u = newUser(phone, null, s(q, "NickName").isEmpty() ? null : s(q, "NickName"));
        } else if ((qq ? u.qqOpen : u.wxOpen) != null) {
            throw new Fail("该手机号已绑定其他账号");
        }
        bind(u, qq, openId, unionId);
        return session(u);
    }

    private JsonElement forgetPassword(JsonObject q) throws Fail {
        String phone = s(q, "MobileNumber");
        User u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        checkCode(phone, 2, s(q, "VerifyCode"));
        if (s(q, "Password").length() < 6) throw new Fail("密码不能少于6位");
        u.password = s(q, "Password");
        return JsonNull.INSTANCE;
    }

    private JsonObject autoLogin(JsonObject q) throws Fail {
        User u = tokens.get(s(q, "LoginToken"));
        if (u == null) throw new Fail(NO_LOGIN, "登录已失效，请重新登录");
        return own(u, s(q, "LoginToken"));
    }

    private JsonElement updateProfile(JsonObject q) throws Fail {
        User u = me(q);
        // an empty nickname or avatar means unchanged
        if (!s(q, "NickName").isEmpty()) u.nick = s(q, "NickName");
        if (!s(q, "AvatarUrl").isEmpty()) u.avatar = s(q, "AvatarUrl");
        u.sex = i(q, "Sex");
        return JsonNull.INSTANCE;
    }

    /** The new password of a change; where one is set, SourcePassword must match it. */
    private static String changed(String old, JsonObject q, String name) throws Fail {
        if (old != null && !old.equals(s(q, "SourcePassword"))) throw new Fail("原" + name + "错误");
        if (s(q, "NewPassword").length() < 6) throw new Fail("新" + name + "不能少于6位");
        return s(q, "NewPassword");
    }

    private JsonObject searchUsers(JsonObject q) throws Fail {
        me(q);
        long number = l(q, "UserNumber");
        String nick = s(q, "NickName");
        Team t = teams.get(l(q, "TeamId"));
        List<JsonElement> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!((number > 0 && u.number.equals(String.valueOf(number))) || (!nick.isEmpty() && u.nick.contains(nick)))) continue;
            JsonObject o = userJson(u);
            // relative to the team asked about: 1 member, 2 invited, 0 neither
            o.addProperty("IsJoinTeam", t == null ? 0 : t.members.contains(u.id) ? 1 : waiting(t.id, u.id, true) != null ? 2 : 0);
            list.add(o);
        }
        JsonObject o = page(list, q);
        o.addProperty("Count", list.size());
        return o;
    }

    // ---- teams

    private JsonObject createTeam(JsonObject q) throws Fail {
        User u = me(q);
        Team t = new Team();
        t.name = teamName(s(q, "TeamName"), 0);
        t.logo = s(q, "TeamLogo");
        t.id = ++lastTeam;
        t.number = 100000 + t.id;
        t.leader = u.id;
        t.members.add(u.id);
        teams.put(t.id, t);
        return teamJson(t, u);
    }

    private JsonElement updateTeam(JsonObject q) throws Fail {
        Team t = led(q);
        // an empty name or logo means unchanged
        if (!s(q, "TeamName").isEmpty()) t.name = teamName(s(q, "TeamName"), t.id);
        if (!s(q, "TeamLogo").isEmpty()) t.logo = s(q, "TeamLogo");
        return JsonNull.INSTANCE;
    }

    private String teamName(String name, long self) throws Fail {
        name = name.trim();
        if (name.length() < 2 || name.length() > 10) throw new Fail("战队名称限制2-10个字符");
        for (Team t : teams.values()) {
            if (t.id != self && t.name.equals(name)) throw new Fail("战队名称已存在");
        }
        return name;
    }

    private JsonObject myTeams(JsonObject q) throws Fail {
        User u = me(q);
        List<JsonElement> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.members.contains(u.id)) list.add(teamJson(t, u));
        }
        return page(list, q);
    }

    private JsonObject searchTeams(JsonObject q) {
        User u = viewer(q);
        long number = l(q, "TeamNumber");
        String name = s(q, "TeamName");
        List<JsonElement> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if ((number > 0 && t.number == number) || (!name.isEmpty() && t.name.contains(name))) list.add(teamJson(t, u));
        }
        return page(list, q);
    }

    private JsonElement applyTeam(JsonObject q) throws Fail {
        User u = me(q);
        Team t = team(q);
        if (t.members.contains(u.id)) throw new Fail("您已是该战队成员");
        if (t.members.size() >= max()) throw new Fail("战队人数已满");
        if (waiting(t.id, u.id, false) != null) throw new Fail("已申请，请等待队长审核");
        request(t.id, u.id, false);
        return JsonNull.INSTANCE;
    }

    private JsonElement invite(JsonObject q) throws Fail {
        Team t = led(q);
        User u = users.get(l(q, "InvitedUserId"));
        if (u == null) throw new Fail("用户不存在");
        if (t.members.contains(u.id)) throw new Fail("该用户已是战队成员");
        if (t.members.size() >= max()) throw new Fail("战队人数已满");
        if (waiting(t.id, u.id, true) != null) throw new Fail("已邀请，请等待对方回复");
        request(t.id, u.id, true);
        return JsonNull.INSTANCE;
    }

    private JsonElement reply(JsonObject q, boolean invite) throws Fail {
        User u = me(q);
        Request r = requests.get(l(q, "ApplyId"));
        Team t = r == null ? null : teams.get(r.team);
        // an application is answered by the team's leader, an invitation by the invited user
        if (r == null || r.invite != invite || r.answered || t == null || (invite ? r.user : t.leader) != u.id) {
            throw new Fail(invite ? "邀请不存在或已处理" : "申请不存在或已处理");
        }
        if (i(q, "IsAgree") == 1) {
            if (t.members.size() >= max()) throw new Fail("战队人数已满");
            if (!t.members.contains(r.user)) t.members.add(r.user);
        }
        r.answered = true;
        return JsonNull.INSTANCE;
    }

    private JsonElement kick(JsonObject q) throws Fail {
        Team t = led(q);
        long member = l(q, "MemberUserId");
        if (member == t.leader) throw new Fail("不能移除队长");
        if (!t.members.remove(member)) throw new Fail("该用户不是战队成员");
        return JsonNull.INSTANCE;
    }

    private JsonElement quit(JsonObject q) throws Fail {
        User u = me(q);
        Team t = team(q);
        if (t.leader == u.id) throw new Fail("队长不能退出战队，请解散战队");
        if (!t.members.remove(u.id)) throw new Fail("您不是该战队成员");
        return JsonNull.INSTANCE;
    }

    private JsonElement dismiss(JsonObject q) throws Fail {
        Team t = led(q);
        teams.remove(t.id);
        return JsonNull.INSTANCE;
    }

    private JsonObject teamMembers(JsonObject q) throws Fail {
        Team t = team(q);
        List<JsonElement> list = new ArrayList<>();
        for (long id : t.members) list.add(member(users.get(id), t));
        JsonObject o = page(list, q);
        o.addProperty("Count", list.size());
        return o;
    }

    private Team team(JsonObject q) throws Fail {
        Team t = teams.get(l(q, "TeamId"));
        if (t == null) throw new Fail("战队不存在");
        return t;
    }

    /** The team of the request, which the caller must lead. */
    private Team led(JsonObject q) throws Fail {
        User u = me(q);
        Team t = team(q);
        if (t.leader != u.id) throw new Fail("只有队长可以进行此操作");
        return t;
    }

    private int max() {
        return data.get("TeamMaxMemberCount").getAsInt();
    }

    private void request(long team, long user, boolean invite) {
        Request r = new Request();
        r.id = ++lastRequest;
        r.team = team;
        r.user = user;
        r.invite = invite;
        requests.put(r.id, r);
    }

    private Request waiting(long team, long user, boolean invite) {
        for (Request r : requests.values()) {
            if (r.team == team && r.user == user && r.invite == invite && !r.answered) return r;
        }
        return null;
    }

    /** Who a request waits on: the invited user, or the leader of the team applied to. */
    private long addressee(Request r) {
        Team t = teams.get(r.team);
        return r.invite ? r.user : t == null ? 0 : t.leader;
    }

    private String messages(User u) {
        StringBuilder sb = new StringBuilder();
        for (Request r : requests.values()) {
            Team t = teams.get(r.team);
            if (r.answered || t == null || addressee(r) != u.id) continue;
            sb.append("ApplyId ").append(r.id).append("：").append(r.invite ? "战队 " + t.name + " 邀请您加入"
                    : users.get(r.user).nick + " 申请加入战队 " + t.name).append('\n');
        }
        return sb.length() == 0 ? "暂无消息" : sb.toString();
    }

    // ---- matches

    private JsonObject matchList(JsonObject q) {
        User u = viewer(q);
        int status = i(q, "MatchStatus");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Matches")) {
            JsonObject m = e.getAsJsonObject();
            // sub-matches are reached through their big match; unpublished ones are not shown
            if (i(m, "ParentId") != 0 || i(m, "MatchStatus") == 1) continue;
            if (status != 0 && i(m, "MatchStatus") != status) continue;
            if (i(q, "IsActivity") == 1 && i(m, "MatchKind") != 3) continue;
            list.add(matchJson(m, u));
        }
        return page(list, q);
    }

    private JsonObject myMatches(JsonObject q) throws Fail {
        User u = me(q);
        int type = i(q, "MatchStatus");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Matches")) {
            JsonObject m = e.getAsJsonObject();
            int status = i(m, "MatchStatus");
            // tab 3 holds everything before the start, tab 7 everything over
            boolean tab = type == 3 ? status >= 2 && status <= 5 : type == 7 ? status >= 7 : status == type;
            if (tab && entered(m, u.id)) list.add(matchJson(m, u));
        }
        return page(list, q);
    }

    private JsonObject matchJson(JsonObject m, User u) {
        JsonObject o = m.deepCopy();
        o.remove("Results");
        o.remove("Recommend");
        o.addProperty("ApplyUserCount", entries(m).size());
        o.addProperty("IsApply", u != null && entered(m, u.id) ? 1 : 0);
        o.addProperty("ServerTimestamp", now());
        return o;
    }

    private JsonObject matchDetail(JsonObject m, User u) {
        JsonObject o = matchJson(m, u);
        JsonArray userList = new JsonArray(), teamList = new JsonArray(), children = new JsonArray();
        for (Entry e : entries(m)) {
            if (e.team == 0) userList.add(userJson(users.get(e.user)));
            else if (teams.containsKey(e.team)) teamList.add(teamJson(teams.get(e.team), u));
        }
        JsonObject applyList = obj("UserList", userList);
        applyList.add("TeamList", teamList);
        o.add("ApplyList", applyList);
        for (JsonObject c : children(m)) children.add(matchJson(c, u));
        o.add("ChildMatchList", children);
        return o;
    }

    private JsonObject applyList(JsonObject q) throws Fail {
        JsonObject m = match(q);
        boolean personal = i(m, "MatchType") == 1;
        List<JsonElement> list = new ArrayList<>();
        for (Entry e : entries(m)) {
            if (e.team == 0) list.add(userJson(users.get(e.user)));
            else if (teams.containsKey(e.team)) list.add(teamJson(teams.get(e.team), viewer(q)));
        }
        JsonObject o = page(list, q);
        JsonObject join = obj(personal ? "UserList" : "TeamList", o.remove("ReturnList"));
        join.add(personal ? "TeamList" : "UserList", new JsonArray());
        o.add("ReturnList", join);
        o.addProperty("MatchType", i(m, "MatchType"));
        return o;
    }

    private void checkApply(JsonObject m, User u) throws Fail {
        if (i(m, "MatchStatus") != 3) throw new Fail("当前不在报名时间内");
        if (entered(m, u.id)) throw new Fail("您已报名该赛事");
        if (entries(m).size() >= i(m, "MaxApplyCount")) throw new Fail("报名名额已满");
        if (i(m, "MatchType") == 2) {
            for (Team t : teams.values()) {
                if (t.leader == u.id) return;
            }
            throw new Fail("团队赛需由队长报名，请先创建战队");
        }
    }

    /** Enters the user, or the user's team with the picked members, into the match. */
    private void enrol(User u, JsonObject m, long teamId, JsonElement picked, long addressId) throws Fail {
        checkApply(m, u);
        boolean placed = false;
        for (JsonElement a : m.getAsJsonArray("AddressList")) placed |= l(a.getAsJsonObject(), "AddressId") == addressId;
        if (!placed) throw new Fail("请选择报名地点");
        Entry e = new Entry();
        e.user = u.id;
        if (i(m, "MatchType") == 2) {
            Team t = teams.get(teamId);
            if (t == null || t.leader != u.id) throw new Fail("请选择您带领的战队");
            for (JsonElement id : picked == null || picked.isJsonNull() ? new JsonArray() : picked.getAsJsonArray()) {
                if (!t.members.contains(id.getAsLong())) throw new Fail("所选队员不在该战队中");
                if (entered(m, id.getAsLong())) throw new Fail("所选队员已报名该赛事");
                e.members.add(id.getAsLong());
            }
            if (e.members.size() < i(m, "MinApplyTeamMember") || e.members.size() > i(m, "MaxApplyTeamMember")) {
                throw new Fail("参赛人数不符合要求");
            }
            e.team = t.id;
        }
        entries(m).add(e);
    }

    private JsonObject applyConfirm(JsonObject q) throws Fail {
        User u = me(q);
        JsonObject m = match(q), o = new JsonObject();
        for (String k : Arrays.asList("MatchId", "Name", "MinApplyTeamMember", "MaxApplyTeamMember", "MatchType",
                "ApplyFee", "ImageUrl", "AddressList", "MatchStartTime", "MatchEndTime", "MatchKind", "HostType")) {
            o.add(k, m.get(k));
        }
        o.addProperty("IsApply", entered(m, u.id) ? 1 : 0);
        return o;
    }

    private JsonObject applyTeams(JsonObject q) throws Fail {
        User u = me(q);
        JsonObject m = match(q);
        List<JsonElement> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (i(m, "MatchType") != 2 || t.leader != u.id || t.members.size() < i(m, "MinApplyTeamMember")) continue;
            JsonObject o = teamJson(t, u);
            for (JsonElement x : o.getAsJsonArray("TeamMemberList")) {
                JsonObject member = x.getAsJsonObject();
                member.addProperty("IsJoinOtherMatch", entered(m, l(member, "UserId")) ? 1 : 0);
            }
            list.add(o);
        }
        return page(list, q);
    }

    private JsonObject addressDetail(JsonObject q) throws Fail {
        JsonObject m = match(q);
        JsonArray list = new JsonArray();
        for (JsonObject c : children(m)) list.add(matchDetail(c, viewer(q)));
        if (list.size() == 0) list.add(matchDetail(m, viewer(q)));
        return obj("ChildMatchList", list);
    }

    private JsonObject results(JsonObject q) throws Fail {
        JsonObject m = match(q);
        JsonObject r = m.has("Results") ? m.getAsJsonObject("Results") : obj("UserList", new JsonArray());
        JsonObject page = obj("CurrentPage", new JsonPrimitive(1));
        page.addProperty("PageSize", i(q, "PageSize"));
        page.addProperty("IsLastPage", 1);
        JsonObject o = obj("PageInfo", page);
        o.addProperty("MatchType", i(m, "MatchType"));
        o.add("ReturnList", r);
        return o;
    }

    private JsonObject match(JsonObject q) throws Fail {
        JsonObject m = find("Matches", "MatchId", l(q, "MatchId"));
        if (m == null) throw new Fail("赛事不存在");
        return m;
    }

    private List<JsonObject> children(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Matches")) {
            if (l(e.getAsJsonObject(), "ParentId") == l(m, "MatchId")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<Entry> entries(JsonObject m) {
        long id = l(m, "MatchId");
        if (!entries.containsKey(id)) entries.put(id, new ArrayList<Entry>());
        return entries.get(id);
    }

    private boolean entered(JsonObject m, long user) {
        for (Entry e : entries(m)) {
            if (e.user == user || e.members.contains(user)) return true;
        }
        return false;
    }

    // ---- news and guesses

    private JsonObject infoList(JsonObject q) {
        int type = i(q, "InformationType");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Info")) {
            if (type == 0 || i(e.getAsJsonObject(), "InformationType") == type) list.add(e);
        }
        return page(list, q);
    }

    private JsonObject guessList(JsonObject q, boolean mine) throws Fail {
        User u = mine ? me(q) : viewer(q);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Guesses")) {
            JsonObject g = guessJson(e.getAsJsonObject(), u);
            if (!mine || l(g, "SelectTeamId") != 0) list.add(g);
        }
        return page(list, q);
    }

    private JsonObject guessJson(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        Map<Long, Long> chosen = picks.get(l(g, "GuessId"));
        o.addProperty("SelectTeamId", u == null || chosen == null || !chosen.containsKey(u.id) ? 0 : chosen.get(u.id));
        return o;
    }

    private JsonElement chooseGuess(JsonObject q) throws Fail {
        User u = me(q);
        JsonObject g = find("Guesses", "GuessId", l(q, "GuessId"));
        if (g == null) throw new Fail("竞猜不存在");
        if (i(g, "Status") != 1) throw new Fail("当前不在竞猜时间内");
        long team = l(q, "SelectTeamId");
        if (team != l(g.getAsJsonObject("HostTeam"), "Id") && team != l(g.getAsJsonObject("GuestTeam"), "Id")) {
            throw new Fail("请选择参赛队伍");
        }
        if (!picks.containsKey(l(g, "GuessId"))) picks.put(l(g, "GuessId"), new HashMap<Long, Long>());
        if (picks.get(l(g, "GuessId")).containsKey(u.id)) throw new Fail("您已参与该竞猜");
        picks.get(l(g, "GuessId")).put(u.id, team);
        return JsonNull.INSTANCE;
    }

    // ---- users and sessions

    private User newUser(String phone, String password, String nick) {
        User u = new User();
        u.id = ++lastUser;
        u.number = String.valueOf(1000000 + u.id);
        u.phone = phone;
        u.password = password;
        u.nick = nick != null ? nick : "用户" + phone.substring(phone.length() - 4);
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    private User third(boolean qq, String openId, String unionId) {
        for (User u : users.values()) {
            String open = qq ? u.qqOpen : u.wxOpen, union = qq ? u.qqUnion : u.wxUnion;
            if (open != null && (open.equals(openId) || (!unionId.isEmpty() && unionId.equals(union)))) return u;
        }
        return null;
    }

    private void bind(User u, boolean qq, String openId, String unionId) {
        if (qq) {
            u.qqOpen = openId;
            u.qqUnion = unionId;
        } else {
            u.wxOpen = openId;
            u.wxUnion = unionId;
        }
    }

    private JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return own(u, token);
    }

    private JsonObject own(User u, String token) {
        JsonObject o = userJson(u);
        o.addProperty("Token", token);
        return o;
    }

    /** The user the request's Token belongs to. */
    private User me(JsonObject q) throws Fail {
        User u = viewer(q);
        if (u == null) throw new Fail(NO_LOGIN, "登录已失效，请重新登录");
        return u;
    }

    private User viewer(JsonObject q) {
        return tokens.get(s(q, "Token"));
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", u.id);
        o.addProperty("NickName", u.nick);
        o.addProperty("AvatarUrl", u.avatar);
        o.addProperty("UserNumber", u.number);
        o.addProperty("MobileNumber", u.phone);
        o.addProperty("Sex", u.sex);
        o.addProperty("Level", 1);
        o.addProperty("LevelName", "新手");
        o.addProperty("PointCount", 0);
        o.addProperty("IsReceiveNotice", u.receiveNotice);
        o.addProperty("IsSetPayPassword", u.payPassword == null ? 0 : 1);
        o.addProperty("OpenId", u.wxOpen != null ? u.wxOpen : u.qqOpen);
        o.addProperty("UnionId", u.wxOpen != null ? u.wxUnion : u.qqUnion);
        int leader = 0, member = 0;
        for (Team t : teams.values()) {
            if (t.leader == u.id) leader = 1;
            if (t.members.contains(u.id)) member = 1;
        }
        o.addProperty("IsTeamLeader", leader);
        o.addProperty("IsJoinTeam", member);
        long message = 0;
        for (Request r : requests.values()) {
            if (addressee(r) == u.id) message = Math.max(message, r.id);
        }
        o.addProperty("MaxMessageId", message);
        o.addProperty("MaxNoticeId", 0);
        return o;
    }

    private JsonObject member(User u, Team t) {
        JsonObject o = userJson(u);
        o.addProperty("IsTeamLeader", t.leader == u.id ? 1 : 0);
        return o;
    }

    private JsonObject teamJson(Team t, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("TeamId", t.id);
        o.addProperty("TeamNumber", t.number);
        o.addProperty("TeamName", t.name);
        o.addProperty("TeamLogo", t.logo);
        o.addProperty("LeaderUserId", t.leader);
        o.addProperty("LeaderUserNick", users.get(t.leader).nick);
        o.addProperty("MemberCount", t.members.size());
        o.addProperty("MaxMemberCount", max());
        // for the viewer: 1 member, 2 applied, 0 neither
        o.addProperty("IsJoin", viewer == null ? 0 : t.members.contains(viewer.id) ? 1
                : waiting(t.id, viewer.id, false) != null ? 2 : 0);
        JsonArray list = new JsonArray();
        for (long id : t.members) list.add(member(users.get(id), t));
        o.add("TeamMemberList", list);
        return o;
    }

    // ---- helpers

    private JsonObject find(String list, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (l(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** One page of the list, pages counted from 1, as {PageInfo, ReturnList}. */
    private static JsonObject page(List<JsonElement> all, JsonObject q) {
        int size = i(q, "PageSize") > 0 ? i(q, "PageSize") : 10, current = Math.max(1, i(q, "CurrentPage"));
        int from = (int) Math.min(all.size(), (long) (current - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) list.add(e);
        JsonObject info = obj("CurrentPage", new JsonPrimitive(current));
        info.addProperty("PageSize", size);
        info.addProperty("IsLastPage", to >= all.size() ? 1 : 0);
        JsonObject o = obj("PageInfo", info);
        o.add("ReturnList", list);
        return o;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static int i(JsonObject o, String key) {
        return (int) l(o, key);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The update package served under /res/: a zip naming the version it stands for. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
