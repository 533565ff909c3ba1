package stockserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The stand-in server's answers for sign-in, the My tab, profile, alerts and messages. */
final class AccountRoutes {

    // hosts as the app names them
    private static final String U = "bjuser.brokerapp.example";
    private static final String R = "user.broker-app.example";
    private static final String T = "trade.stockapp.example";
    private static final String W = "swww.stockapp.example";
    private static final String C = "api.brokerapp.example";
    private static final String M = "smsg.stockapp.example";
    private static final String B = "sbbs.stockapp.example";
    private static final String A = "api.broker-app.example";
    private static final String P = "promote.example";
    private static final String PB = "promote.stockapp.example";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A price alert of a user on a stock (what setuserwarning.ashx sent). */
    static final class Alert {
        int innerCode;
        String maxprice = "", minprice = "", maxrate = "", minrate = "";
        String report = "0", annouce = "0", quanti = "0", posprice = "", uspushall = "0";
        /** The conditions (max, min) the market has reached since the alert was set: each tells once. */
        final Set<String> reached = ConcurrentHashMap.newKeySet();
    }

    /** A message of a conversation (relation) of a user. */
    static final class Message {
        int id;
        String from;
        String title;
        String content;
        String time;
        /** The stock a price-alert notice tells of (its innerCode), else null. */
        Integer innerCode;
    }

    static final class Relation {
        String relationID;
        String relationName;
        String relationLogoUrl;
        int messageType;
        List<Message> messages = new ArrayList<>();
        int unread;
        /** The page a type-5 row opens. */
        String IMUrl = "";
    }

    /** A reply to a post, or a like of it or of a reply to it (no content), by a user: account.json's replies and likes. */
    static final class PostAction {
        /** A reply's own id. */
        int id;
        /** The reply (id) that a like is of; 0 for a like of the post. */
        int replyId;
        int bbsId;
        String userId;
        String content;
        String time;
    }

    /** discovery.json's posts, as far as the replies and likes name them. */
    static final class Posts {
        List<Post> posts;
    }

    static final class Post {
        int bbsId;
        String title;
        String userId;
    }

    static final class Favourite {
        int mainID;
        String title;
        String addTime;
        int replyNum;
    }

    /** The push settings: the quiet hours and the switches (value "0" on, "1" off). */
    static final class Push {
        String pushStartTime;
        String pushEndTime;
        List<Map<String, String>> list = new ArrayList<>();
    }

    static final class Data {
        Map<String, List<Relation>> relations;
        Map<String, List<Favourite>> favourites;
        List<Map<String, Object>> zones;
        Push push;
        Map<String, String> staticInfo;
        /** The conversation that the settings' feedback row opens (a user's first message starts it). */
        Relation feedback;
        /** The message centre's rows of the replies to and likes of the user's posts, and of the price alerts reached. */
        Relation replyRelation, likeRelation, alertRelation;
        List<PostAction> replies, likes;
        /** The cash in HKD that a simulated account (模拟交易) opens with. */
        double virtualCashHKD;
        /** The simulated account's items (243's itemlist: itemname, itemurl), in the order its page taps them by. */
        List<Map<String, Object>> virtualItems;
    }

    /** accounts.json's exchange rates and pages, as the simulated account reads them. */
    static final class Rates {
        double usdToHkd, usdToCny;
        Map<String, String> h5config;
    }

    /** A user's simulated account: its number, its cash in HKD, its holdings and its orders (oldest first). */
    static final class VirtualAccount {
        String accountID;
        double cashHKD;
        final List<VirtualHolding> holdings = new java.util.concurrent.CopyOnWriteArrayList<>();
        final List<VirtualOrder> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /** Shares of a stock held on a simulated account, at their average cost (in the stock's currency). */
    static final class VirtualHolding {
        Market.Stock stock;
        int quantity;
        double cost;
    }

    /** An order on a simulated account: "open" until its price meets the last price ("filled") or it is cancelled. */
    static final class VirtualOrder {
        String orderNo;
        Market.Stock stock;
        String bs;
        double price;
        int quantity;
        String time;
        String status = "open";
        double execPrice;
        /** A filled sell's profit over the holding's cost, in the stock's currency. */
        double profit;
    }

    static final class Banners {
        String bannerUrl;
        List<Map<String, Object>> banners;
    }

    private final StockServer server;
    private final Users users;
    /** The My tab's menu: data/mytab.json, with the user's part computed per request. */
    private final Map<String, Object> myTab;
    private final Banners banners;
    private final Data data;
    private final List<Post> posts;
    private final Map<String, Map<Integer, Alert>> alerts = new ConcurrentHashMap<>();
    private final Map<String, Set<LocalDate>> signIns = new ConcurrentHashMap<>();
    /** Each user's push settings (the device's by its token), from account.json's push as they saved them. */
    private final Map<String, Push> pushes = new ConcurrentHashMap<>();
    /** Each user's simulated account, opened by their first request 312. */
    private final Map<String, VirtualAccount> virtualAccounts = new ConcurrentHashMap<>();
    private final Rates rates;
    /** The trade password resets that passed 忘记交易密码's check: their key (pid) and user. */
    private final Map<String, String> tradePasswordResets = new ConcurrentHashMap<>();
    private int nextMessageId = 1;

    @SuppressWarnings("unchecked")
    AccountRoutes(StockServer server) {
        this.server = server;
        this.users = server.users;
        myTab = server.read("mytab.json", Map.class);
        banners = server.read("banners.json", Banners.class);
        data = server.read("account.json", Data.class);
        posts = server.read("discovery.json", Posts.class).posts;
        rates = server.read("accounts.json", Rates.class);
        server.market.onPrice(this::alertsReached);

        // sign-in: the SMS code, SMS login (a new number registers), first password, password login, sign-out
        server.route("POST", U, "/api/getverifycode.ashx", this::verifyCode);
        server.route(null, R, "/api/getverifycode.ashx", this::verifyCode);
        server.route(null, U, "/api/getAudioCode.ashx", this::verifyCode);
        server.route(null, U, "/api/mobileLogin.ashx", this::mobileLogin);
        server.route(null, U, "/api/firstsetpsd.ashx", this::firstPassword);
        server.route(null, U, "/api/login.ashx", this::passwordLogin);
        server.route(null, U, "/api/logout.ashx", call -> {
            // a token the server no longer knows is signed out already (the app signs out when told so)
            users.signOut(call.token());
            return result("1", "退出成功");
        });
        // password reset
        server.route(null, R, "/api/checkVerifyCode.ashx", call -> {
            String code = users.codeOf(call.get("mobile"));
            boolean ok = code != null && code.equals(call.get("code"));
            return result(ok ? "1" : "0", ok ? "验证成功" : "验证码错误");
        });
        server.route(null, R, "/api/resetPassword.ashx", this::resetPassword);
        // 设置登录密码 (SetLoginPwd, request 451) sends the same to the user host
        server.route(null, U, "/api/resetPassword.ashx", this::resetPassword);
        server.route("GET", R, "/api/registerzonelist.ashx", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 0);
            out.put("message", "");
            out.put("data", data.zones);
            return out;
        });

        // the My tab
        server.route("GET", P, "/api/MyTab/MyTabData", this::myTabData);
        server.route("GET", A, "/ads/weeksigninfo.ashx", this::weekSignInfo);
        server.route("POST", A, "/ads/checkin.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null) return "{\"code\":\"0\",\"message\":\"请先登录\"}";
            signIns.computeIfAbsent(user.userId, k -> ConcurrentHashMap.newKeySet()).add(LocalDate.now());
            return "{\"code\":\"1\",\"message\":\"签到成功\"}";
        });
        server.route("GET", PB, "/api/ActivityBanner/v2", this::banner);
        server.route("GET", null, "/im/api/MessageList/GetUserUnread", call -> {
            Users.User user = users.byToken(call.token());
            int unread = 0;
            if (user != null) {
                for (Relation r : relationsOf(user)) unread += r.unread;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("unreadcontest", 0);
            out.put("unreadfollower", 0);
            out.put("unreadmessage", unread);
            out.put("unreadnotice", 0);
            out.put("unreadtotal", unread);
            return out;
        });
        server.route("GET", A, "/user/api/userinfo", call -> {
            Users.User user = users.byToken(call.get("userToken"));
            Map<String, Object> out = new LinkedHashMap<>();
            if (user == null) {
                out.put("res", 4002);
                out.put("message", "未登录");
                return out;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", Integer.parseInt(user.userId));
            d.put("userName", user.userName);
            d.put("userToken", call.get("userToken"));
            d.put("mobile", user.mobile);
            d.put("userLogoUrl", user.logoUrl);
            out.put("res", 1);
            out.put("message", "");
            out.put("data", d);
            return out;
        });

        // price alerts
        server.route("GET", C, "/tabs/getmyalert.ashx", this::alertList);
        server.route("GET", T, "/user/getuserwarning.ashx", this::alertOf);
        server.route("GET", T, "/user/setuserwarning.ashx", this::setAlert);
        server.route("GET", T, "/user/deluserwarning.ashx", call -> {
            Users.User user = users.byToken(call.token());
            Market.Stock s = server.market.find(call.get("code"));
            if (user == null || s == null || alertsOf(user).remove(s.innerCode) == null) return status("fail");
            return status("success");
        });
        server.route("GET", T, "/user/getalluserwarnings.ashx", call -> {
            Users.User user = users.byToken(call.token());
            List<Map<String, Object>> list = new ArrayList<>();
            if (user != null) {
                for (Alert a : alertsOf(user).values()) {
                    Market.Stock s = server.market.find(String.valueOf(a.innerCode));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", s.name);
                    row.put("stockcode", s.code);
                    row.put("code", String.valueOf(s.innerCode));
                    row.put("market", s.market);
                    list.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });

        // profile and settings
        server.route("GET", U, "/api/getUserInfo.ashx", call -> {
            // the app sends the token under userid
            Users.User user = users.byToken(call.token().isEmpty() ? call.get("userid") : call.token());
            if (user == null) user = users.byToken(call.get("userid"));
            if (user == null) return result("0", "未登录");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userID", user.userId);
            info.put("userName", user.userName);
            info.put("state", user.state);
            if (user.gender != null) info.put("gender", Integer.parseInt(user.gender));
            info.put("genderView", genderView(user.gender));
            info.put("userLogoUrl", user.logoUrl);
            info.put("slogan", user.slogan);
            info.put("mobile", user.mobile);
            info.put("mobileView", masked(user.mobile));
            info.put("isSetPassword", user.password == null ? 0 : 1);
            info.put("zoneCode", user.zoneCode);
            info.put("userIcons", new ArrayList<>());
            Map<String, Object> out = result("1", "");
            out.put("userInfo", info);
            return out;
        });
        server.route("POST", C, "/user/api/tradepwd", this::tradePassword);
        server.route("GET", A, "/tabs/accountsecurity.ashx", call -> {
            Users.User user = users.byToken(call.token());
            Map<String, Object> out = new LinkedHashMap<>();
            if (user == null) {
                out.put("code", 1);
                out.put("message", "未登录");
                return out;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userId", Long.parseLong(user.userId));
            d.put("mobile", user.mobile);
            d.put("mobileView", masked(user.mobile));
            d.put("mobileStatus", 1);
            d.put("zoneCode", user.zoneCode);
            d.put("weChatView", "");
            d.put("weChatStatus", 0);
            out.put("code", 0);
            out.put("message", "");
            out.put("data", d);
            return out;
        });
        server.route("GET", T, "/user/setgender.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null) return result("0", "未登录");
            user.gender = call.get("gender");
            return result("1", "性别已修改为" + genderView(user.gender));
        });
        server.route("GET", T, "/user/setslogan.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null) return result("0", "未登录");
            user.slogan = call.get("slogan");
            return result("1", "简介已保存");
        });
        // 修改登录密码 by the old one (request 28)
        server.route("GET", U, "/api/modifyPassword.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null) return result("0", "未登录");
            if (user.password == null || !user.password.equals(call.get("oldpwd"))) return result("0", "原密码错误");
            if (call.get("newpwd").isEmpty()) return result("0", "请输入新密码");
            user.password = call.get("newpwd");
            return result("1", "密码已修改");
        });
        server.route("GET", T, "/user/updateusername.ashx", call -> {
            Users.User user = users.byToken(call.token());
            String name = call.get("username");
            if (user == null) return result("0", "未登录");
            if (name.isEmpty()) return result("0", "昵称不能为空");
            for (Users.User u : users.all) {
                if (u != user && u.userName.equals(name)) return result("0", "昵称已被使用");
            }
            user.userName = name;
            user.state = "0";
            return result("1", "昵称修改成功");
        });
        server.route("POST", null, "/photo/uploadlogo.ashx", call -> {
            // multipart: the token is a part of the body
            String body = call.request.getBody().clone().readUtf8();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"usertoken\"\\r?\\n\\r?\\n([^\\r\\n]*)").matcher(body);
            Users.User user = m.find() ? users.byToken(m.group(1)) : null;
            if (user == null) return status("fail");
            user.logoUrl = "https://photo.example/logo/" + user.userId + "_" + System.currentTimeMillis() + ".png";
            return status("success");
        });
        // push settings (700, their switches 266, their hours 701) and the about page's addresses (450)
        server.route(null, T, "/user/getgpnpushswitch.ashx", call -> {
            Push push = pushOf(call);
            Map<String, Object> out = status("success");
            out.put("pushStartTime", push.pushStartTime);
            out.put("pushEndTime", push.pushEndTime);
            out.put("list", push.list);
            return out;
        });
        server.route(null, T, "/user/updatepushswitch.ashx", call -> {
            Push push = pushOf(call);
            for (Map<String, String> row : push.list) {
                if (call.has(row.get("key"))) row.put("value", call.get(row.get("key")));
            }
            return status("success");
        });
        server.route(null, T, "/user/setpushswitch.ashx", call -> {
            Push push = pushOf(call);
            push.pushStartTime = call.get("pushStartTime");
            push.pushEndTime = call.get("pushEndTime");
            return status("success");
        });
        server.route(null, U, "/api/getStaticInfo.ashx", call -> {
            Map<String, Object> out = StockServer.map("result", 1, "code", 0, "message", "");
            out.put("messageInfo", data.staticInfo);
            return out;
        });
        server.route("GET", W, "/tr/userset.ashx", call -> {
            Users.User user = users.byToken(call.get("userid"));
            if (user == null) user = users.byToken(call.token());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile", user == null ? "" : user.mobile);
            return out;
        });

        // the feedback chat and the message centre
        server.route("GET", C, "/im/api/MessageList/LetterDetail", call -> {
            Users.User user = users.byToken(call.token());
            Relation r = user == null ? null : relation(user, call.get("relationid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (r != null) {
                r.unread = 0;
                int last = call.getInt("lastID", 0);
                int size = call.getInt("pageSize", 20);
                List<Message> older = new ArrayList<>();
                for (Message msg : r.messages) {
                    if (last <= 0 || msg.id < last) older.add(msg);
                }
                for (Message msg : older.subList(Math.max(0, older.size() - size), older.size())) {
                    list.add(messageRow(user, r, msg));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", list);
            return out;
        });
        // request 273: a notice relation's messages (the stock notices), page by page, newest first
        server.route("GET", null, "/api/mcnoticedetail.ashx", call -> noticeRows(call, call.get("relationID")));
        // a stock's price-alert notices (messageType 13, StockNoticeActivity2), the same rows
        server.route("GET", null, "/im/api/MessageList/NoticeDetail", call -> noticeRows(call, call.get("relationId")));
        server.route("POST", M, "/api/addchatmessage.ashx", call -> {
            Users.User user = users.byToken(call.token());
            String content = call.get("content");
            if (user == null || content.isEmpty()) return status("fail");
            Relation r = relation(user, call.get("relationid"));
            if (r == null) {
                r = new Relation();
                r.relationID = call.get("relationid");
                boolean feedback = data.feedback.relationID.equals(r.relationID);
                r.relationName = feedback ? data.feedback.relationName : call.get("relationid");
                r.relationLogoUrl = feedback ? data.feedback.relationLogoUrl : "";
                r.messageType = data.feedback.messageType;
                relationsOf(user).add(r);
            }
            Message msg = new Message();
            synchronized (this) {
                msg.id = 1000 + nextMessageId++;
            }
            msg.from = user.userId;
            msg.content = content;
            msg.time = now();
            r.messages.add(msg);
            Map<String, Object> out = status("success");
            out.put("ownhead", user.logoUrl);
            out.put("time", msg.time);
            out.put("info", "");
            out.put("id", String.valueOf(msg.id));
            out.put("src", content);
            return out;
        });
        server.route("GET", C, "/im/api/MessageList/AccessMessage", call -> {
            Users.User user = users.byToken(call.token());
            List<Map<String, Object>> list = new ArrayList<>();
            int unread = 0;
            if (user != null) {
                List<Relation> all = new ArrayList<>(relationsOf(user));
                addPostRelation(all, data.replyRelation, onPostsOf(user, data.replies));
                addPostRelation(all, data.likeRelation, likesOf(user));
                all.sort((a, b) -> last(b).time.compareTo(last(a).time));
                int index = Math.max(1, call.getInt("index", 1));
                int size = call.getInt("size", 20);
                for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                    Relation r = all.get(i);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("relationID", r.relationID);
                    row.put("relationName", r.relationName);
                    row.put("relationIcons", new ArrayList<>());
                    row.put("relationLogoUrl", r.relationLogoUrl);
                    row.put("content", last(r).content);
                    row.put("updateTime", last(r).time);
                    row.put("unreadCount", String.valueOf(r.unread));
                    row.put("messageType", String.valueOf(r.messageType));
                    row.put("IMUrl", r.IMUrl);
                    list.add(row);
                }
                for (Relation r : all) unread += r.unread;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("unread", String.valueOf(unread));
            out.put("data", list);
            return out;
        });
        server.route("GET", M, "/api/mclistdelete.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null || !relationsOf(user).removeIf(r -> r.relationID.equals(call.get("relationid")))) {
                return status("fail");
            }
            return status("success");
        });

        // request 272: the replies others wrote to the user's posts, newest first (DynamicDataParser's topic rows)
        server.route("GET", null, "/Api/getbbsreplyme.ashx", call -> {
            Users.User user = users.byToken(call.token());
            List<Map<String, Object>> list = new ArrayList<>();
            if (user != null) {
                List<PostAction> replies = onPostsOf(user, data.replies);
                int size = call.getInt("size", 20);
                int from = (Math.max(1, call.getInt("index", 1)) - 1) * size;
                for (int i = from; i < Math.min(replies.size(), from + size); i++) {
                    PostAction a = replies.get(i);
                    Post p = post(a.bbsId);
                    Users.User by = userById(a.userId);
                    list.add(StockServer.map("type", "2", "userID", a.userId, "userName", by.userName,
                            "userLogoUrl", by.logoUrl, "userIcons", new ArrayList<>(), "id", String.valueOf(a.bbsId * 100 + i),
                            "mainID", String.valueOf(p.bbsId), "parentID", String.valueOf(p.bbsId),
                            "sourceID", String.valueOf(p.bbsId), "sign", 0, "addTime", a.time,
                            "contentFormat", List.of(StockServer.map("content", a.content)),
                            "sourceUserID", user.userId, "sourceUserName", user.userName, "sourceTitle", p.title));
                }
            }
            return StockServer.map("data", list);
        });
        // request 429: who liked the user's posts, newest first (MsgLikeListResponse, parsed by Gson)
        server.route("GET", null, "/api/bbslikeme.ashx", call -> {
            Users.User user = users.byToken(call.token());
            List<Map<String, Object>> list = new ArrayList<>();
            int index = Math.max(1, call.getInt("index", 1));
            int size = call.getInt("size", 20);
            if (user != null) {
                List<PostAction> likes = likesOf(user);
                for (int i = (index - 1) * size; i < Math.min(likes.size(), index * size); i++) {
                    PostAction a = likes.get(i);
                    Users.User by = userById(a.userId);
                    // a like of a reply (bbsType 2) opens the reply's page (TopicReplyActivity)
                    PostAction reply = replyById(a.replyId);
                    list.add(StockServer.map("addTime", a.time, "bbsID", String.valueOf(reply == null ? a.bbsId : reply.id),
                            "bbsType", reply == null ? 1 : 2,
                            "contentFormat", List.of(StockServer.map("text", reply == null ? post(a.bbsId).title : reply.content)),
                            "title", by.userName + (reply == null ? "赞了你的帖子" : "赞了你的回复"), "userLogoUrl", by.logoUrl));
                }
            }
            return StockServer.map("code", 0, "result", 1, "message", "", "dataIndex", index, "dataPageSize", size, "data", list);
        });

        // a reply's page (TopicReplyActivity, 314, the page a like of the reply opens): the reply, under its post, with
        // its likers; no reply to a reply is kept
        server.route(null, null, "/api/bbsgetmiddle.ashx", call -> {
            PostAction r = replyById(call.getInt("id", 0));
            List<Map<String, Object>> list = new ArrayList<>();
            if (r != null) {
                Post p = post(r.bbsId);
                Users.User by = userById(r.userId);
                List<Map<String, Object>> likers = new ArrayList<>();
                for (PostAction a : data.likes) {
                    if (a.replyId == r.id) likers.add(0, StockServer.map("userID", a.userId, "userLogoUrl", userById(a.userId).logoUrl));
                }
                list.add(StockServer.map("id", String.valueOf(r.id), "mainID", String.valueOf(p.bbsId), "parentID", String.valueOf(p.bbsId),
                        "sourceID", String.valueOf(p.bbsId), "sourceTitle", p.title, "sourceUserName", userById(p.userId).userName,
                        "sourceContentFormat", List.of(StockServer.map("__type", "Text", "content", p.title)),
                        "userID", r.userId, "userName", by.userName, "userLogoUrl", by.logoUrl, "addTime", r.time,
                        "contentFormat", List.of(StockServer.map("__type", "Text", "content", r.content)),
                        "likeList", likers, "likeNum", likers.size(), "replyNum", "0"));
            }
            return StockServer.map("data", list, "dataTotalPage", 1, "dataIndex", Math.max(1, call.getInt("index", 1)),
                    "mainID", r == null ? "" : String.valueOf(r.bbsId), "title", r == null ? "" : post(r.bbsId).title);
        });

        // favourites
        server.route("GET", B, "/api/bbsgetmyfav.ashx", call -> {
            Users.User user = users.byToken(call.token());
            List<Favourite> all = user == null ? new ArrayList<>() : favouritesOf(user);
            int index = Math.max(1, call.getInt("index", 1));
            int size = call.getInt("size", 20);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("dataTotalNum", String.valueOf(all.size()));
            out.put("data", all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size)));
            return out;
        });
        server.route("GET", W, "/msg/api/bbsfavdelete.ashx", call -> {
            Users.User user = users.byToken(call.token());
            int id = call.getInt("id", -1);
            if (user == null || !favouritesOf(user).removeIf(f -> f.mainID == id)) return status("fail");
            return status("success");
        });

        // 模拟交易: the user's simulated account (request 312) and its assets in a currency (243)
        server.route(null, W, "/hk/open.ashx", call -> {
            Users.User user = users.byToken(call.token());
            if (user == null) return StockServer.map("error_no", -2, "error_info", "请先登录");
            return StockServer.map("error_no", 0, "accountID", virtualAccountOf(user).accountID);
        });
        server.route(null, W, "/hk/account.ashx", this::virtualAccount);
        // its order page (252 buy, 253 sell), orders (255), cancels (247), orders' list (245) and analysis (261)
        server.route(null, W, "/hk/buy.ashx", call -> virtualOrderPage(call, "B"));
        server.route(null, W, "/hk/sell.ashx", call -> virtualOrderPage(call, "S"));
        server.route(null, W, "/hk/delegateadd.ashx", this::virtualOrder);
        server.route(null, W, "/hk/delegatecancel.ashx", this::virtualCancel);
        server.route(null, W, "/hk/delegatelist.ashx", this::virtualOrders);
        server.route(null, W, "/hk/analyze.ashx", this::virtualAnalysis);
        // a holding's trades (248, 当前持仓 → 详情) and an order's execution (246, 交易记录 → a row)
        server.route(null, W, "/hk/stocklistitem_current001.ashx", this::virtualHoldingTrades);
        server.route(null, W, "/hk/delegateitem.ashx", this::virtualOrderDetail);
        // the order page's (?) note on its cash (330): the account counts in HKD, other currencies at accounts.json's rates
        server.route(null, W, "/hk/rate.ashx", call -> StockServer.map("title", "可用资金",
                "datas", List.of(StockServer.map("text", "模拟账户以港币计价，买卖美股按汇率折算港币")), "rateText", "参考汇率",
                "rate", List.of(StockServer.map("key", "1美元", "value", fixed(hkdPer("USD")) + "港币"),
                        StockServer.map("key", "1人民币", "value", fixed(hkdPer("CNY")) + "港币"))));
    }

    // ---- the trade password (request 251, by action)

    private Object tradePassword(Call call) {
        Users.User user = users.byToken(call.token());
        String action = call.get("action");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("action", action);
        if (user == null) return tradePasswordResult(out, 1, "未登录");
        out.put("result", user.tradePassword == null ? 0 : 1);
        switch (action) {
            case "tradepwdset":
                user.tradePassword = call.get("tradepwd");
                return tradePasswordResult(out, 0, "交易密码设置成功");
            case "checktradelogin":
                boolean right = call.get("tradepwd").equals(user.tradePassword);
                return tradePasswordResult(out, right ? 0 : 1, right ? "" : "交易密码错误");
            case "updatepwdset":
                if (!call.get("oldpwd").equals(user.tradePassword)) return tradePasswordResult(out, 1, "原交易密码错误");
                user.tradePassword = call.get("newpwd");
                return tradePasswordResult(out, 0, "交易密码修改成功");
            case "getphone":
                out.put("zoneCode", user.zoneCode);
                return tradePasswordResult(out, 0, user.mobile);
            case "sendsmsmessage":
                if (!user.mobile.equals(call.get("phone"))) return tradePasswordResult(out, 1, "手机号不正确");
                users.issueCode(user.mobile);
                return tradePasswordResult(out, 0, "验证码已发送");
            case "smsmessagecheck":
                // the ID card and the SMS code: the answer's message is the key of the reset (updatepwd's pid)
                if (user.idCard == null || !user.idCard.equalsIgnoreCase(call.get("idcode"))) return tradePasswordResult(out, 1, "身份证号不正确");
                if (!users.takeCode(user.mobile, call.get("code"))) return tradePasswordResult(out, 1, "验证码错误");
                String pid = java.util.UUID.randomUUID().toString().replace("-", "");
                tradePasswordResets.put(pid, user.userId);
                return tradePasswordResult(out, 0, pid);
            case "updatepwd":
                if (!user.userId.equals(tradePasswordResets.remove(call.get("pid")))) return tradePasswordResult(out, 1, "请重新验证身份");
                user.tradePassword = call.get("newtrade");
                return tradePasswordResult(out, 0, "交易密码重置成功");
            default:
                return tradePasswordResult(out, 0, "");
        }
    }

    private static Map<String, Object> tradePasswordResult(Map<String, Object> out, int code, String message) {
        out.put("code", code);
        out.put("message", message);
        return out;
    }

    // ---- the simulated account

    private VirtualAccount virtualAccountOf(Users.User user) {
        return virtualAccounts.computeIfAbsent(user.userId, k -> {
            VirtualAccount a = new VirtualAccount();
            a.accountID = String.valueOf(700001 + virtualAccounts.size());
            a.cashHKD = data.virtualCashHKD;
            return a;
        });
    }

    /** The signed-in user's simulated account (by niuguToken), or null where the user has none or names another. */
    private VirtualAccount virtualOf(Call call, String account) {
        Users.User user = users.byToken(call.get("niuguToken"));
        VirtualAccount a = user == null ? null : virtualAccounts.get(user.userId);
        return a != null && (account == null || a.accountID.equals(account)) ? a : null;
    }

    /** HKD per unit of a currency (accounts.json's rates). */
    private double hkdPer(String currency) {
        return "USD".equals(currency) ? rates.usdToHkd : "CNY".equals(currency) ? rates.usdToHkd / rates.usdToCny : 1;
    }

    private static String fixed(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** The last price with the sign of the day's change, which the app colours the price by (and strips). */
    private static String signedPrice(Market.Stock s) {
        return (s.change() > 0 ? "+" : s.change() < 0 ? "-" : "") + Market.price(s, s.last());
    }

    private static VirtualHolding holdingOf(VirtualAccount a, Market.Stock s) {
        for (VirtualHolding h : a.holdings) {
            if (h.stock == s) return h;
        }
        return null;
    }

    /** The cash the account's open buys hold, in HKD. */
    private double virtualFrozen(VirtualAccount a) {
        return a.orders.stream().filter(o -> "open".equals(o.status) && "B".equals(o.bs))
                .mapToDouble(o -> o.price * o.quantity * hkdPer(o.stock.currency)).sum();
    }

    /** The shares of a stock that the account can sell: held, less those its open sells hold. */
    private static int virtualSellable(VirtualAccount a, Market.Stock s) {
        VirtualHolding h = holdingOf(a, s);
        int selling = a.orders.stream().filter(o -> "open".equals(o.status) && "S".equals(o.bs) && o.stock == s).mapToInt(o -> o.quantity).sum();
        return h == null ? 0 : h.quantity - selling;
    }

    /** Fills the account's open orders whose price meets their stock's last price, at that price: cash and holdings follow. */
    private synchronized void virtualMatch(VirtualAccount a) {
        for (VirtualOrder o : a.orders) {
            double last = o.stock.last();
            if (!"open".equals(o.status) || ("B".equals(o.bs) ? o.price < last : o.price > last)) continue;
            double amount = last * o.quantity;
            VirtualHolding h = holdingOf(a, o.stock);
            if ("B".equals(o.bs)) {
                if (h == null) {
                    h = new VirtualHolding();
                    h.stock = o.stock;
                    a.holdings.add(h);
                }
                h.cost = (h.cost * h.quantity + amount) / (h.quantity + o.quantity);
                h.quantity += o.quantity;
                a.cashHKD -= amount * hkdPer(o.stock.currency);
            } else {
                o.profit = (last - h.cost) * o.quantity;
                h.quantity -= o.quantity;
                if (h.quantity == 0) a.holdings.remove(h);
                a.cashHKD += amount * hkdPer(o.stock.currency);
            }
            o.execPrice = last;
            o.status = "filled";
        }
    }

    /** Request 243 (ForeignAccountAllData): the account's assets in the currency asked, its holdings and open orders. */
    private Object virtualAccount(Call call) {
        VirtualAccount a = virtualOf(call, call.get("fundAccount"));
        if (a == null) return StockServer.map("error_no", -1, "error_info", "模拟账户不存在");
        virtualMatch(a);
        String currency = call.get("currency", "HKD");
        double rate = 1 / hkdPer(currency);
        List<Object> positions = new ArrayList<>();
        for (VirtualHolding h : a.holdings) {
            Market.Stock s = h.stock;
            double value = s.last() * h.quantity;
            positions.add(StockServer.map("stockName", s.name, "symbol", s.code, "innerCode", String.valueOf(s.innerCode),
                    "detailedMarket", s.market, "market", s.region(), "lastPrice", signedPrice(s), "cost", Market.price(s, h.cost),
                    "marketValue", fixed(value), "profit", String.format(java.util.Locale.ROOT, "%+.2f", value - h.cost * h.quantity),
                    "profitPercent", Market.percent((s.last() / h.cost - 1) * 100), "quantity", String.valueOf(h.quantity),
                    "available", String.valueOf(virtualSellable(a, s)), "tradeAccount", a.accountID, "transID", String.valueOf(s.innerCode)));
        }
        List<Object> open = new ArrayList<>();
        for (VirtualOrder o : a.orders) {
            if ("open".equals(o.status)) open.add(virtualOrderRow(o));
        }
        double total = virtualTotal(a);
        double marketValue = total - a.cashHKD;
        double profit = total - data.virtualCashHKD;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_no", 0);
        out.put("error_info", "");
        out.put("update", "0");
        out.put("fundAccount", a.accountID);
        out.put("totalValue", fixed(total * rate));
        out.put("marketValue", fixed(marketValue * rate));
        out.put("avaliableAsset", fixed((a.cashHKD - virtualFrozen(a)) * rate));
        // the account lives in memory since it opened today: all its profit is the day's
        out.put("todayProfit", fixed(profit * rate));
        out.put("profit", fixed(profit * rate));
        out.put("profitPercent", Market.percent(profit * 100 / data.virtualCashHKD));
        out.put("hisTradeCount", 0);
        out.put("usdToHkd", rates.usdToHkd);
        out.put("usdToCny", rates.usdToCny);
        out.put("menu", StockServer.map("tipUrl", rates.h5config.get("openUrl"), "text", "闪电开户", "imgUrl", ""));
        out.put("itemlist", data.virtualItems);
        out.put("position", positions);
        out.put("order", open);
        return out;
    }

    /** Requests 252 and 253: the order page of a HK or US stock, the most the account can buy (its cash at the last price) or sell. */
    private Object virtualOrderPage(Call call, String bs) {
        VirtualAccount a = virtualOf(call, call.get("fundAccount"));
        if (a == null) return StockServer.map("error_no", -1, "error_info", "模拟账户不存在");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex() || "A".equals(s.region())) return StockServer.map("error_no", -1, "error_info", "该股票暂不支持模拟交易");
        virtualMatch(a);
        double last = s.last();
        double cash = (a.cashHKD - virtualFrozen(a)) / hkdPer(s.currency);
        int lot = Math.max(1, s.lot);
        int most = "B".equals(bs) ? (int) (cash / (last * lot)) * lot : virtualSellable(a, s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_no", 0);
        out.put("error_info", "");
        out.put("update", "0");
        out.put("stockName", s.name);
        out.put("market", s.region());
        out.put("currency", s.currency);
        out.put("lastPrice", signedPrice(s));
        out.put("updownRate", Market.percent(s.changeRate()));
        out.put("updownPirce", String.format(java.util.Locale.ROOT, "%+.3f", s.change()));
        out.put("priceStep", String.valueOf(s.priceStep));
        out.put("lots", String.valueOf(lot));
        out.put("maxQuantity", String.valueOf(Math.max(0, most)));
        out.put("af", fixed(cash));
        out.put("suspend", "0");
        return out;
    }

    /** Request 255: a simulated order; a buy needs the cash, a sell the shares; it fills at once where its price meets the last price. */
    private Object virtualOrder(Call call) {
        VirtualAccount a = virtualOf(call, call.get("fundAccount"));
        if (a == null) return StockServer.map("error_no", -1, "error_info", "模拟账户不存在");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex() || "A".equals(s.region())) return StockServer.map("error_no", -1, "error_info", "该股票暂不支持模拟交易");
        String bs = call.get("bsType");
        int quantity = call.getInt("quantity", 0);
        double price = "1".equals(call.get("orderType")) ? s.last() : call.getDouble("price", 0);
        virtualMatch(a);
        int sellable = virtualSellable(a, s);
        if (quantity <= 0 || price <= 0) return StockServer.map("error_no", -1, "error_info", "委托价格或数量不正确");
        if (quantity % Math.max(1, s.lot) != 0 && !("S".equals(bs) && quantity == sellable)) {
            return StockServer.map("error_no", -1, "error_info", "委托数量须为每手股数的整数倍");
        }
        if ("B".equals(bs) && price * quantity * hkdPer(s.currency) > a.cashHKD - virtualFrozen(a)) {
            return StockServer.map("error_no", -4, "error_info", "可用资金不足");
        }
        if ("S".equals(bs) && quantity > sellable) return StockServer.map("error_no", -4, "error_info", "可卖数量不足，可卖" + sellable + "股");
        VirtualOrder o = new VirtualOrder();
        o.orderNo = a.accountID + "-" + (a.orders.size() + 1);
        o.stock = s;
        o.bs = "S".equals(bs) ? "S" : "B";
        o.price = price;
        o.quantity = quantity;
        o.time = LocalDateTime.now().format(TIME);
        a.orders.add(o);
        virtualMatch(a);
        return StockServer.map("error_no", 0, "error_info", "filled".equals(o.status) ? "委托已成交" : "委托已提交");
    }

    /** Request 247: cancels an open order of the user's simulated account. */
    private Object virtualCancel(Call call) {
        VirtualAccount a = virtualOf(call, null);
        VirtualOrder found = a == null ? null : a.orders.stream().filter(o -> o.orderNo.equals(call.get("orderNo"))).findFirst().orElse(null);
        if (found == null || !"open".equals(found.status)) return StockServer.map("error_no", -1, "error_info", "该委托不能撤单");
        found.status = "cancelled";
        return StockServer.map("error_no", 0, "error_info", "撤单成功");
    }

    private Map<String, Object> virtualOrderRow(VirtualOrder o) {
        Market.Stock s = o.stock;
        boolean filled = "filled".equals(o.status);
        String status = filled ? "3" : "open".equals(o.status) ? "2" : "4";
        return StockServer.map("orderNo", o.orderNo, "id", o.orderNo, "stockName", s.name, "symbol", s.code, "innerCode", String.valueOf(s.innerCode),
                "market", s.region(), "detailedMarket", s.market, "bsType", o.bs, "bsName", "B".equals(o.bs) ? "买入" : "卖出",
                "price", Market.price(s, o.price), "quantity", String.valueOf(o.quantity), "filled", String.valueOf(filled ? o.quantity : 0),
                "execPrice", filled ? Market.price(s, o.execPrice) : "", "filledamount", filled ? fixed(o.execPrice * o.quantity) : "",
                "orderStatus", status, "statusName", filled ? "已成交" : "open".equals(o.status) ? "已报" : "已撤单",
                "orderTime", o.time.substring(11), "orderDate", o.time, "orderDateTime", o.time.substring(11, 16), "tradeDate", o.time.substring(0, 10),
                "lastPrice", signedPrice(s));
    }

    /**
     * Request 248 (港美股模拟-当前持仓明细, transID: the holding's stock's inner code): the holding, its share of the assets, and
     * the filled orders since it was last empty, each with the shares and average cost before and after it.
     */
    private Object virtualHoldingTrades(Call call) {
        VirtualAccount a = virtualOf(call, null);
        if (a == null) return StockServer.map("error_no", -1, "error_info", "模拟账户不存在");
        virtualMatch(a);
        VirtualHolding h = a.holdings.stream().filter(x -> String.valueOf(x.stock.innerCode).equals(call.get("transID"))).findFirst().orElse(null);
        if (h == null) return StockServer.map("error_no", -1, "error_info", "该持仓不存在");
        Market.Stock s = h.stock;
        List<Object> trades = new ArrayList<>();
        int position = 0;
        double cost = 0;
        for (VirtualOrder o : a.orders) {
            if (o.stock != s || !"filled".equals(o.status)) continue;
            int before = position;
            double costBefore = cost;
            boolean buy = "B".equals(o.bs);
            position += buy ? o.quantity : -o.quantity;
            cost = position == 0 ? 0 : buy ? (cost * before + o.execPrice * o.quantity) / position : cost;
            if (before == 0) trades.clear();
            trades.add(0, StockServer.map("execTime", o.time, "bsName", buy ? "买入" : "卖出", "color", buy ? "0" : "1",
                    "price", Market.price(s, o.execPrice), "quantity", String.valueOf(o.quantity), "prePosition", before, "currPosition", position,
                    "preCost", Double.parseDouble(Market.price(s, costBefore)), "currCost", Double.parseDouble(Market.price(s, cost)), "orderNo", o.orderNo));
        }
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("size", 20));
        double value = s.last() * h.quantity;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error_no", 0);
        out.put("error_info", "");
        out.put("transID", String.valueOf(s.innerCode));
        out.put("stockName", s.name);
        out.put("symbol", s.code);
        out.put("market", s.region());
        out.put("detailedMarket", s.market);
        out.put("innerCode", String.valueOf(s.innerCode));
        out.put("lastPrice", signedPrice(s));
        out.put("cost", Market.price(s, h.cost));
        out.put("quantity", String.valueOf(h.quantity));
        out.put("available", String.valueOf(virtualSellable(a, s)));
        out.put("marketValue", fixed(value));
        out.put("profit", String.format(java.util.Locale.ROOT, "%+.2f", value - h.cost * h.quantity));
        out.put("profitPercent", Market.percent((s.last() / h.cost - 1) * 100));
        out.put("position", fixed(value * hkdPer(s.currency) * 100 / virtualTotal(a)) + "%");
        out.put("execution", new ArrayList<>(trades.subList(Math.min(trades.size(), (page - 1) * size), Math.min(trades.size(), page * size))));
        return out;
    }

    /** Request 246 (模拟-成交明细): an order of the user's simulated account, with its execution once filled. */
    private Object virtualOrderDetail(Call call) {
        VirtualAccount a = virtualOf(call, null);
        VirtualOrder o = a == null ? null : a.orders.stream().filter(x -> x.orderNo.equals(call.get("orderNo"))).findFirst().orElse(null);
        if (o == null) return StockServer.map("error_no", -1, "error_info", "该委托不存在");
        virtualMatch(a);
        Map<String, Object> out = new LinkedHashMap<>(virtualOrderRow(o));
        out.put("error_no", 0);
        out.put("error_info", "");
        out.put("execution", !"filled".equals(o.status) ? List.of() : List.of(StockServer.map("execNo", o.orderNo + "-1", "orderNo", o.orderNo,
                "execTime", o.time, "tradeDate", o.time.substring(0, 10), "bsType", o.bs, "price", Market.price(o.stock, o.execPrice),
                "quantity", String.valueOf(o.quantity), "symbol", o.stock.code, "tradeAccount", a.accountID)));
        return out;
    }

    /** Request 245 (模拟-交易记录): the account's orders between two days (yyyyMMdd), newest first, 20 a page; onlyexe other than 1: the filled ones. */
    private Object virtualOrders(Call call) {
        VirtualAccount a = virtualOf(call, call.get("fundAccount"));
        if (a == null) return StockServer.map("error_no", -1, "error_info", "模拟账户不存在");
        virtualMatch(a);
        String from = call.get("startDate"), to = call.get("endDate");
        boolean filledOnly = call.getInt("onlyexe", 1) != 1;
        List<Object> rows = new ArrayList<>();
        for (VirtualOrder o : a.orders) {
            String day = o.time.substring(0, 10).replace("-", "");
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0 || (filledOnly && !"filled".equals(o.status))) continue;
            rows.add(0, virtualOrderRow(o));
        }
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("pagesize", 20));
        return StockServer.map("error_no", 0, "error_info", "", "currPage", String.valueOf(page),
                "data", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
    }

    /**
     * Request 261 (数据分析): the account's yield, the share of its filled sells that made a profit, its worst loss (a sell's or
     * a holding's), this month's filled orders, its rank among the simulated accounts, and its holdings' shares of its assets.
     */
    private Object virtualAnalysis(Call call) {
        VirtualAccount a = virtualOf(call, call.get("aid"));
        if (a == null) return StockServer.map("code", 1, "message", "模拟账户不存在");
        virtualMatch(a);
        double total = virtualTotal(a);
        List<VirtualOrder> sells = new ArrayList<>();
        int thisMonth = 0;
        double worst = 0;
        String month = LocalDate.now().toString().substring(0, 7);
        for (VirtualOrder o : a.orders) {
            if (!"filled".equals(o.status)) continue;
            if (o.time.startsWith(month)) thisMonth++;
            if ("S".equals(o.bs)) {
                sells.add(o);
                worst = Math.min(worst, o.profit * 100 / ((o.execPrice * o.quantity) - o.profit));
            }
        }
        // the assets' shares (percent) by kind, as the chart names them: 港股, 美股 and the cash
        Map<String, Double> kinds = new LinkedHashMap<>();
        for (VirtualHolding h : a.holdings) {
            kinds.merge("HK".equals(h.stock.region()) ? "港股" : "美股", h.stock.last() * h.quantity * hkdPer(h.stock.currency), Double::sum);
            worst = Math.min(worst, (h.stock.last() / h.cost - 1) * 100);
        }
        double held = total - a.cashHKD;
        kinds.put("现金", a.cashHKD);
        List<Object> shares = new ArrayList<>();
        kinds.forEach((kind, value) -> shares.add(StockServer.map("typeName", kind, "ratio", fixed(value * 100 / total))));
        double yield = (total / data.virtualCashHKD - 1) * 100;
        long wins = sells.stream().filter(o -> o.profit > 0).count();
        long below = virtualAccounts.values().stream().filter(o -> o != a && virtualTotal(o) < total).count();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("message", "");
        // the account opened this month (the server keeps it in memory): the month's yield is all of it
        out.put("totalYield", Market.percent(yield));
        out.put("monthAvgYield", Market.percent(yield));
        out.put("winRatio", fixed(sells.isEmpty() ? 0 : wins * 100.0 / sells.size()) + "%");
        // the server keeps no account's history before it started: at yesterday's close the account held nothing, and
        // what it sold it bought today
        out.put("yesterdayGains", "0.00%");
        out.put("maxLoss", Market.percent(worst));
        out.put("avgHoldDay", "0天");
        out.put("monthTradeNumber", thisMonth + "次");
        out.put("rankRatio", fixed(virtualAccounts.size() < 2 ? 0 : below * 100.0 / (virtualAccounts.size() - 1)) + "%");
        out.put("totalRatio", fixed(held * 100 / total) + "%");
        out.put("assetsRatios", shares);
        return out;
    }

    /** The account's cash and holdings at their last prices, in HKD. */
    private double virtualTotal(VirtualAccount a) {
        return a.cashHKD + a.holdings.stream().mapToDouble(h -> h.stock.last() * h.quantity * hkdPer(h.stock.currency)).sum();
    }

    // ---- sign-in

    private Object verifyCode(Call call) {
        String mobile = call.get("mobile");
        if (!mobile.matches("\\d{6,15}")) return codeResult(0, "请输入正确的手机号");
        // smsType 23 is the password reset: only for a registered number
        if ("23".equals(call.get("smsType")) && users.byMobile(mobile) == null) return codeResult(0, "该手机号未注册");
        users.issueCode(mobile);
        return codeResult(1, "验证码已发送至" + mobile);
    }

    /** A password set by the SMS code that the number was sent (mobile, code, newpwd). */
    private Object resetPassword(Call call) {
        Users.User user = users.byMobile(call.get("mobile"));
        if (user == null) return result("0", "该手机号未注册");
        if (!users.takeCode(call.get("mobile"), call.get("code"))) return result("0", "验证码错误");
        user.password = call.get("newpwd");
        return result("1", "密码已重置");
    }

    private Object mobileLogin(Call call) {
        String mobile = call.get("mobile");
        if (!users.takeCode(mobile, call.get("code"))) return result("0", "验证码错误或已失效");
        Users.User user = users.byMobile(mobile);
        if (user == null) user = users.register(mobile, call.get("zoneCode"));
        return login(user, "登录成功");
    }

    private Object firstPassword(Call call) {
        Users.User user = users.byToken(call.get("userToken"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (user == null) {
            out.put("code", "1");
            out.put("message", "登录已失效，请重新登录");
        } else if (call.get("newPwd").isEmpty()) {
            out.put("code", "2");
            out.put("message", "请输入密码");
        } else {
            user.password = call.get("newPwd");
            out.put("code", "0");
            out.put("message", "密码设置成功");
        }
        return out;
    }

    private Object passwordLogin(Call call) {
        String name = call.get("userName");
        Users.User user = users.byMobile(name);
        if (user == null) {
            for (Users.User u : users.all) {
                if (u.userName.equals(name)) user = u;
            }
        }
        if (user == null || user.password == null || !user.password.equals(call.get("password"))) {
            return result("0", "账号或密码错误");
        }
        return login(user, "登录成功");
    }

    /** The login answer: a new token; a user with no password yet is asked to set one (isRegister 1). */
    private Map<String, Object> login(Users.User user, String message) {
        Map<String, Object> out = result("1", message);
        out.put("isRegister", user.password == null ? "1" : "0");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userToken", users.signIn(user));
        info.put("userId", user.userId);
        info.put("userName", user.userName);
        info.put("state", "0");
        info.put("userType", "1");
        info.put("userLogoUrl", user.logoUrl);
        info.put("fundAccountID", "");
        info.put("mobile", user.mobile);
        out.put("userInfo", info);
        return out;
    }

    // ---- the My tab

    @SuppressWarnings("unchecked")
    private Object myTabData(Call call) {
        Users.User user = users.byToken(call.get("userToken"));
        Map<String, Object> d = new LinkedHashMap<>(myTab);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[] {"buleLight", "userIntegral", "hkfreeRemain", "hkfreeLight", "usfreeRemain",
                "usfreeLight", "shfreeRemain", "shfreeLight", "usLv1Light", "usLv1Remain", "hkLv2Remain", "hkLv2Light",
                "followCount", "giftCount", "isDeviceUser"}) {
            info.put(k, 0);
        }
        info.put("showBlue", false);
        if (user != null) {
            info.put("userId", user.userId);
            info.put("userName", user.userName);
            info.put("userLogoUrl", user.logoUrl);
            info.put("mobile", user.mobile);
            info.put("gender", user.gender);
            info.put("slogan", user.slogan);
            Set<LocalDate> days = signIns.get(user.userId);
            info.put("userIntegral", days == null ? 0 : days.size() * 10);
        } else {
            info.put("userId", "");
            info.put("isDeviceUser", 1);
        }
        d.put("userInfo", info);
        // The broker-B card (brokerType 2): opened, and funded while it holds cash, where the user holds its account
        TradeRoutes.Account account = user == null ? null : server.trade.accountOf(call.get("userToken"));
        // and the 盈陆证券 card (brokerType 1) where the user holds a 盈录 account
        TradeRoutes.YlAccount yl = user == null ? null : server.trade.ylAccountOf(call.get("userToken"));
        List<Map<String, Object>> brokers = new ArrayList<>();
        for (Map<String, Object> broker : (List<Map<String, Object>>) myTab.get("brokerInfos")) {
            Map<String, Object> b = new LinkedHashMap<>(broker);
            if (((Number) b.get("brokerType")).intValue() == 2 && account != null) {
                b.put("isOpenAccount", 1);
                b.put("isDeposit", account.cash.values().stream().anyMatch(v -> v > 0) ? 1 : 0);
            }
            if (((Number) b.get("brokerType")).intValue() == 1 && yl != null) {
                b.put("isOpenAccount", 1);
                b.put("isDeposit", yl.funded() ? 1 : 0);
            }
            brokers.add(b);
        }
        d.put("brokerInfos", brokers);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("res", 1);
        out.put("message", "");
        out.put("data", d);
        return out;
    }

    private Object weekSignInfo(Call call) {
        Users.User user = users.byToken(call.token());
        Map<String, Object> out = new LinkedHashMap<>();
        if (user == null) {
            out.put("code", "0");
            out.put("message", "请先登录");
            return out;
        }
        Set<LocalDate> days = signIns.getOrDefault(user.userId, Set.of());
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Map<String, Object>> week = new ArrayList<>();
        int series = 0;
        for (LocalDate d = today; days.contains(d); d = d.minusDays(1)) series++;
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", d.toString());
            row.put("week", d.getDayOfWeek().getValue());
            row.put("score", 10);
            row.put("status", days.contains(d));
            row.put("orderid", i + 1);
            week.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderid", today.getDayOfWeek().getValue());
        d.put("series", series);
        d.put("today", today.toString());
        d.put("todayScore", 10);
        d.put("userIntegral", days.size() * 10);
        d.put("todaySignIn", days.contains(today));
        d.put("weekData", week);
        out.put("code", "1");
        out.put("message", "");
        out.put("data", d);
        return out;
    }

    private Object banner(Call call) {
        int type = call.getInt("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (Map<String, Object> b : banners.banners) {
            if (((Number) b.get("type")).intValue() != type) continue;
            if (today.compareTo((String) b.get("startDate")) < 0 || today.compareTo((String) b.get("endDate")) > 0) continue;
            Map<String, Object> row = new LinkedHashMap<>(b);
            row.remove("type");
            row.remove("startDate");
            row.put("recordId", ((Number) b.get("recordId")).intValue());
            row.put("skipType", ((Number) b.get("skipType")).intValue());
            list.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bannerUrl", banners.bannerUrl);
        d.put("bannerList", list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", 1);
        out.put("message", "");
        out.put("data", d);
        return out;
    }

    // ---- price alerts

    private Map<Integer, Alert> alertsOf(Users.User user) {
        return alerts.computeIfAbsent(user.userId, k -> new java.util.concurrent.ConcurrentSkipListMap<>());
    }

    /** The alert list, a page at a time: type 0 (the one list, which names no market) all of them, 1 US, 2 A shares. */
    private Object alertList(Call call) {
        Users.User user = users.byToken(call.token());
        String region = new String[] {null, "US", "A"}[Math.max(0, Math.min(2, call.getInt("type", 0)))];
        int page = call.getInt("page", 0);
        int size = call.getInt("size", 20);
        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null) {
            int i = 0;
            for (Alert a : alertsOf(user).values()) {
                Market.Stock s = server.market.find(String.valueOf(a.innerCode));
                if (region != null && !s.region().equals(region)) continue;
                if (i++ < page * size || list.size() >= size) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("stockName", s.name);
                row.put("stockCode", s.code);
                row.put("maxPrice", a.maxprice);
                row.put("minPrice", a.minprice);
                row.put("maxUpdownRate", a.maxrate);
                row.put("minUpdownRate", a.minrate);
                row.put("hasWarn", "1".equals(a.report));
                row.put("hasAnnounce", "1".equals(a.annouce));
                row.put("innerCode", String.valueOf(s.innerCode));
                row.put("market", s.market);
                row.put("inDesc", a.maxprice.isEmpty() ? "" : "股价高于" + a.maxprice);
                row.put("outDesc", a.minprice.isEmpty() ? "" : "股价低于" + a.minprice);
                list.add(row);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", d);
        return out;
    }

    private Object alertOf(Call call) {
        Users.User user = users.byToken(call.token());
        Market.Stock s = server.market.find(call.get("code"));
        if (user == null || s == null) return status("fail");
        Alert a = alertsOf(user).getOrDefault(s.innerCode, new Alert());
        Map<String, Object> out = status("success");
        out.put("nowprice", Market.price(s, s.last()));
        out.put("updownrate", String.valueOf(Market.round(s.changeRate(), 2)));
        out.put("uspushall", a.uspushall);
        out.put("maxprice", a.maxprice);
        out.put("minprice", a.minprice);
        out.put("maxrate", a.maxrate);
        out.put("minrate", a.minrate);
        out.put("report", a.report);
        out.put("annouce", a.annouce);
        out.put("quanti", a.quanti);
        out.put("posprice", a.posprice);
        return out;
    }

    private Object setAlert(Call call) {
        Users.User user = users.byToken(call.token());
        Market.Stock s = server.market.find(call.get("code"));
        if (user == null || s == null) return status("fail");
        Alert a = new Alert();
        a.innerCode = s.innerCode;
        a.maxprice = call.get("maxprice");
        a.minprice = call.get("minprice");
        a.maxrate = call.get("maxrate");
        a.minrate = call.get("minrate");
        a.report = call.get("report", "0");
        a.annouce = call.get("annouce", "0");
        a.quanti = call.get("quantiwarn", "0");
        a.posprice = call.get("posprice");
        a.uspushall = call.get("uspushall", "0");
        boolean empty = a.maxprice.isEmpty() && a.minprice.isEmpty() && a.maxrate.isEmpty() && a.minrate.isEmpty()
                && !"1".equals(a.report) && !"1".equals(a.annouce) && !"1".equals(a.quanti);
        if (empty) {
            alertsOf(user).remove(s.innerCode);
        } else {
            alertsOf(user).put(s.innerCode, a);
            alertReached(user.userId, a, s);
        }
        return status("success");
    }

    /** The push settings of the caller: the signed-in user's, else the device's (by the token it sent). */
    private Push pushOf(Call call) {
        Users.User user = users.byToken(call.token());
        return pushes.computeIfAbsent(user == null ? "device:" + call.token() : user.userId, k -> {
            Push push = new Push();
            push.pushStartTime = data.push.pushStartTime;
            push.pushEndTime = data.push.pushEndTime;
            for (Map<String, String> row : data.push.list) push.list.add(new LinkedHashMap<>(row));
            return push;
        });
    }

    // ---- messages

    private List<Relation> relationsOf(Users.User user) {
        return data.relations.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private static Map<String, Object> messageRow(Users.User user, Relation r, Message msg) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(msg.id));
        row.put("direction", user.userId.equals(msg.from) ? "0" : "1");
        row.put("content", msg.content);
        row.put("logoUrl", user.userId.equals(msg.from) ? user.logoUrl : r.relationLogoUrl);
        row.put("time", msg.time);
        row.put("isImg", "0");
        return row;
    }

    private Relation relation(Users.User user, String id) {
        for (Relation r : relationsOf(user)) {
            if (r.relationID.equals(id)) return r;
        }
        return null;
    }

    /** Request 273 and NoticeDetail: a notice relation's messages, a page at a time, newest first. */
    private Object noticeRows(Call call, String relationId) {
        Users.User user = users.byToken(call.token());
        Relation r = user == null ? null : relation(user, relationId);
        List<Map<String, Object>> list = new ArrayList<>();
        if (r != null) {
            r.unread = 0;
            int size = call.getInt("size", 20);
            int from = (Math.max(1, call.getInt("index", 1)) - 1) * size;
            for (int i = r.messages.size() - 1 - from; i >= 0 && list.size() < size; i--) {
                Message msg = r.messages.get(i);
                // the time as the notice lists read it: month-day and minutes (their date headers cut " HH:mm")
                Map<String, Object> row = StockServer.map("guid", String.valueOf(msg.id), "title", msg.title,
                        "content", msg.content, "isImg", "0",
                        "addTime", LocalDateTime.parse(msg.time, TIME).format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
                if (msg.innerCode != null) {
                    Market.Stock s = server.market.find(String.valueOf(msg.innerCode));
                    row.put("linkify", StockServer.map("linkifyType", 0, "stockCode", s.code, "stockName", s.name,
                            "innerCode", String.valueOf(s.innerCode), "market", Integer.parseInt(s.market), "url", "", "type", 0));
                }
                list.add(row);
            }
        }
        return StockServer.map("data", list);
    }

    /** The replies to (or likes of) the user's posts by other users, newest first. */
    private List<PostAction> onPostsOf(Users.User user, List<PostAction> all) {
        List<PostAction> out = new ArrayList<>();
        for (PostAction a : all) {
            Post p = post(a.bbsId);
            if (p != null && user.userId.equals(p.userId) && !user.userId.equals(a.userId)) out.add(a);
        }
        out.sort((a, b) -> b.time.compareTo(a.time));
        return out;
    }

    /** The likes of the user's posts and of the user's replies by other users, newest first. */
    private List<PostAction> likesOf(Users.User user) {
        List<PostAction> out = new ArrayList<>();
        for (PostAction a : onPostsOf(user, data.likes)) {
            if (a.replyId == 0) out.add(a);
        }
        for (PostAction a : data.likes) {
            PostAction reply = replyById(a.replyId);
            if (reply != null && user.userId.equals(reply.userId) && !user.userId.equals(a.userId)) out.add(a);
        }
        out.sort((a, b) -> b.time.compareTo(a.time));
        return out;
    }

    /** account.json's reply with the id, or null (0 names none). */
    private PostAction replyById(int id) {
        for (PostAction r : data.replies) {
            if (id != 0 && r.id == id) return r;
        }
        return null;
    }

    /** The message centre's row of the replies or likes (relation 1, 2): its newest one. */
    private void addPostRelation(List<Relation> rows, Relation kind, List<PostAction> actions) {
        if (actions.isEmpty()) return;
        PostAction newest = actions.get(0);
        Relation r = new Relation();
        r.relationID = kind.relationID;
        r.relationName = kind.relationName;
        r.relationLogoUrl = kind.relationLogoUrl;
        r.messageType = kind.messageType;
        Message msg = new Message();
        msg.content = userById(newest.userId).userName + "：" + (newest.content == null ? post(newest.bbsId).title : newest.content);
        msg.time = newest.time;
        r.messages.add(msg);
        rows.add(r);
    }

    private Post post(int bbsId) {
        for (Post p : posts) {
            if (p.bbsId == bbsId) return p;
        }
        return null;
    }

    private Users.User userById(String userId) {
        for (Users.User u : users.all) {
            if (u.userId.equals(userId)) return u;
        }
        return null;
    }

    /** The market moved a stock: the alerts on it whose price it reached tell their users. */
    private void alertsReached(Market.Stock s) {
        for (Map.Entry<String, Map<Integer, Alert>> e : alerts.entrySet()) {
            Alert a = e.getValue().get(s.innerCode);
            if (a != null) alertReached(e.getKey(), a, s);
        }
    }

    /**
     * A price the alert set that the last price has reached becomes a notice of relation 11 (all the
     * user's stock notices, messageType 3) and of the stock's own relation (its innerCode, messageType 13).
     */
    private synchronized void alertReached(String userId, Alert a, Market.Stock s) {
        double last = s.last();
        String[][] conditions = {{"max", a.maxprice, "高于"}, {"min", a.minprice, "低于"}};
        for (String[] c : conditions) {
            double set;
            try {
                set = Double.parseDouble(c[1]);
            } catch (NumberFormatException e) {
                continue;
            }
            boolean reached = "max".equals(c[0]) ? last >= set : last <= set;
            if (!reached || !a.reached.add(c[0])) continue;
            List<Relation> mine = data.relations.computeIfAbsent(userId, k -> new ArrayList<>());
            Relation all = null, own = null;
            for (Relation r : mine) {
                if (r.relationID.equals(data.alertRelation.relationID)) all = r;
                if (r.relationID.equals(String.valueOf(s.innerCode))) own = r;
            }
            if (all == null) {
                all = new Relation();
                all.relationID = data.alertRelation.relationID;
                all.relationName = data.alertRelation.relationName;
                all.relationLogoUrl = data.alertRelation.relationLogoUrl;
                all.messageType = data.alertRelation.messageType;
                mine.add(all);
            }
            if (own == null) {
                own = new Relation();
                own.relationID = String.valueOf(s.innerCode);
                own.relationName = s.name;
                own.relationLogoUrl = "";
                own.messageType = 13;
                mine.add(own);
            }
            for (Relation r : new Relation[] {all, own}) {
                Message msg = new Message();
                msg.id = 1000 + nextMessageId++;
                msg.from = r.relationID;
                msg.title = s.name + "(" + s.code + ")股价" + c[2] + c[1];
                msg.content = s.name + "最新价" + Market.price(s, last) + "，已" + c[2] + "你设置的" + c[1];
                msg.time = now();
                msg.innerCode = s.innerCode;
                r.messages.add(msg);
                r.unread++;
            }
        }
    }

    private static Message last(Relation r) {
        if (r.messages.isEmpty()) {
            Message none = new Message();
            none.content = "";
            none.time = "";
            return none;
        }
        return r.messages.get(r.messages.size() - 1);
    }

    private List<Favourite> favouritesOf(Users.User user) {
        return data.favourites.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private static String genderView(String gender) {
        return "0".equals(gender) ? "男" : "1".equals(gender) ? "女" : "未设置";
    }

    private static String masked(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    // ---- answers

    private static Map<String, Object> result(String result, String message) {
        return StockServer.map("result", result, "message", message);
    }

    private static Map<String, Object> codeResult(int result, String message) {
        return StockServer.map("result", result, "code", result == 1 ? 0 : 1, "message", message);
    }

    private static Map<String, Object> status(String status) {
        return StockServer.map("status", status);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
