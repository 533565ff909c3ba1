package stockserver;

import static stockserver.StockServer.map;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/** The stand-in server's answers for news, calendar, topics, columns, famous, live rooms and chat. */
final class DiscoveryRoutes {

    /** data/discovery.json. Times are minutes before the server started, or days from its day. */
    static final class Data {
        List<News> news;
        List<Event> calendar;
        List<Category> categories;
        List<Column> columns;
        List<ColumnNews> columnNews;
        List<Room> rooms;
        List<Ad> chanceAds;
        List<Feed> discoveryNews;
        List<Topic> topics;
        List<Post> posts;
        List<Course> courses;
        List<Banner> banners;
        /** 玩转港美股's icons (/discover/discoverpage.ashx). */
        List<Map<String, String>> discoverIcons;
        /** 机会's module grid (/api/AppInfo/ModuleListChangeUI): title, jumpType 1-9, jumpValue, iconUrl. */
        List<Map<String, Object>> modules;
        List<Strategy> strategies;
        List<Research> research;
        /** 玩转港美股's 投资学堂 (requests 423, 424, 425). */
        School school;
    }

    /** 投资学堂: its banner, its sections (必学: text, iocn, section, banner), must-reads (text, iocn, url) and videos. */
    static final class School {
        String banner;
        List<Map<String, String>> sections;
        List<Map<String, String>> compulsory;
        List<SchoolVideo> videos;
    }

    static final class SchoolVideo {
        String videoId;
        String section;
        String title;
        String timeSpan;
        String imgUrl;
        String replayUrl;
    }

    /** A stock-picking strategy (选股策略) of a market (HK, US), of type "0" 技术面 or "1" 财务面, and the rule it picks by. */
    static final class Strategy {
        String strategyId;
        String strategyName;
        String strategyType;
        String market;
        /** ma, rise, growth or debt (see picked). */
        String rule;
        String memo;
        String warnText;
    }

    /** 主线研究's news (834 by firstCategoryId, and secondCategoryId where sent). */
    static final class Research {
        int newsID;
        int firstCategoryId;
        int secondCategoryId;
        String title;
        String newsFeedName;
        int minutesAgo;
        List<String> stocks;
    }

    static final class Banner {
        String bannerID;
        int category;
        String title;
        String type;
        String url;
        String displayContent;
    }

    static final class Course {
        String courseId;
        String courseName;
        String teacherId;
        String imgUrl;
        List<Map<String, String>> intro;
        List<Video> videos;
    }

    static final class Video {
        String videoId;
        String liveId;
        String title;
        int minutesAgo;
    }

    static final class Topic {
        int id;
        int categoryId;
        String title;
        String describe;
        String listBackground;
        String banner;
        int levelStatus;
    }

    static final class Post {
        int bbsId;
        int topicId;
        String title;
        int minutesAgo;
        String thumbnail;
        int likeNum;
        int replyNum;
        int levelStatus;
        String userId;
        List<String> stocks;
        /** The text of a post written in the app (the data's posts show their title). */
        String content;
        /** The pictures under its text. */
        List<Picture> pictures;
    }

    static final class Picture {
        String src;
        int width;
        int height;
    }

    /** account.json's likes (赞我的 lists them), oldest first: who liked which post, or which reply to it. */
    static final class Likes {
        List<AccountRoutes.PostAction> likes;
    }

    /** A reply written in the app to a post (bbsId), by a user. */
    static final class Reply {
        int id;
        int bbsId;
        String userId;
        String content;
        long time;
    }

    static final class News {
        int newsID;
        String title;
        String description;
        List<Integer> categories;
        int minutesAgo;
        boolean important;
        List<String> stocks;
        String pdfUrl;
        String h5Url;
    }

    static final class Event {
        int newsID;
        int dayOffset;
        String time;
        int eventType;
        String country;
        /** The 筛选 region the country lies in (经济数据, 财经事件): 1 中国, 2 北美洲, 3 欧洲, 4 亚太, 5 其他. */
        int region;
        int star;
        String summary;
        String previous;
        String consensus;
        String actual;
        List<String> stocks;
    }

    static final class Category {
        int categoryId;
        String categoryName;
    }

    static final class Column {
        int columnID;
        String columnName;
        String imgUrl;
        String summary;
        int categoryId;
        boolean isHot;
        int teamId;
        int roomId;
    }

    static final class ColumnNews {
        int newsID;
        int specialColumnID;
        String title;
        String summary;
        int minutesAgo;
        boolean isVip;
        int userVisible;
        List<String> stocks;
        /** The room's status when the item was published (a team's notice before it went live). */
        Integer roomStatus;
    }

    static final class Room {
        int roomId;
        int teamId;
        int specialColumnID;
        String roomName;
        String teacherName;
        String describe;
        String teacherLogoUrl;
        int roomType;
        int roomStatus;
        int roomVisiable;
        int hasVipRoom;
        String chatRoomId;
        long assistantId;
        int audienceCount;
        String lastNewMessage;
        String command;
        String practisCert;
    }

    static final class Ad {
        String bannerID;
        String title;
        String displayContentAndroid;
        String url;
        String stock;
    }

    /**
     * An entry of the 机会 feed (/api/DiscoveryNews): its dataType (1 精选, 2 a news item, 3 concepts,
     * 4 the new stocks, 5 an ad, 6 subjects), its time, and its items (types 2 and 5 have one; type
     * 4 lists the IPOs of data/ipos.json).
     */
    static final class Feed {
        int dataType;
        /** The channel (/api/News/List4Channel, 1 精选) and the news category (834's firstCategoryId) its items belong to. */
        int channelId;
        int categoryId;
        int minutesAgo;
        List<FeedItem> items;
    }

    static final class FeedItem {
        int newsID;
        String title;
        String summary;
        String newsFeedName;
        String marketCode;
        String coverImg;
        String hotSubjectName;
        String hotSubjectUrl;
        boolean isTop;
        int backgroundType;
        String h5Url;
        String bannerID;
        String displayContentAndroid;
        List<String> stocks;
    }

    /** data/plates.json (the quote area's), for the hot concept page that a push of type 15 opens and a concept's discussion. */
    static final class Plates {
        List<Plate> plates;
    }

    static final class Plate {
        String plateId;
        String name;
        String kind;
        String region;
        String describe;
        List<String> stocks;
    }

    /** Entries a page of the 机会 feed holds. */
    private static final int FEED_PAGE = 6;

    /** Rows a page of the news lists holds. */
    private static final int PAGE = 10;

    private final StockServer server;
    private final Data data;
    private final List<Plate> plates;
    private final List<AccountRoutes.PostAction> likes;
    private final long started = System.currentTimeMillis();
    /** The columns each user follows (by user id). */
    private final Map<String, Set<Integer>> follows = new ConcurrentHashMap<>();
    /** Users who entered each room. */
    private final Map<Integer, Set<String>> audience = new ConcurrentHashMap<>();
    /** The messages sent to each chat room (by its chatRoomId), in order. */
    private final Map<String, List<Object>> chat = new ConcurrentHashMap<>();
    /** The replies written to the posts, in order. */
    private final List<Reply> replies = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The strategies each user subscribed to (by user id). */
    private final Map<String, Set<String>> subscribed = new ConcurrentHashMap<>();
    /** data/detail.json's stocks' finance (the 财务面 strategies) and notices (公告掘金). */
    private final Map<String, DetailRoutes.Finance> finance;
    private final Map<String, List<DetailRoutes.Item>> notices;

    DiscoveryRoutes(StockServer server) {
        this.server = server;
        this.data = server.read("discovery.json", Data.class);
        // the posts written in the app join them
        data.posts = new java.util.concurrent.CopyOnWriteArrayList<>(data.posts);
        this.plates = server.read("plates.json", Plates.class).plates;
        this.likes = server.read("account.json", Likes.class).likes;
        DetailRoutes.Data details = server.read("detail.json", DetailRoutes.Data.class);
        this.finance = details.finance;
        this.notices = details.notices;

        // News: the 快讯 lists by category, paged by timestamp
        server.route("GET", null, "/api/News/CategoryList", this::categoryList);
        server.route("GET", null, "/api/CalendarNews/List_V2", this::calendar);
        server.route(null, null, "/ads/getads.ashx", this::ads);
        server.route("GET", null, "/api/DiscoveryNews", this::discoveryNews);
        // the hot concept page (HKUSHotConceptActivity) that a push of type 15 opens: a concept's stocks (856)
        server.route("GET", null, "/api/BoardSecondaryPage/GetHotConceptStocks", this::hotConceptStocks);
        // the same for a US concept (410, which names the plate; the other pages that send 410 name none and get no answer)
        server.route(null, null, "/usquote/quotedata/quotepage1121.ashx", call -> call.get("plateid").isEmpty() ? null : hotConceptStocks(call));
        // 机会's 精选 header (DailySelectionActivity, 841): a channel's news
        // 异动追踪 (NoticeActivity type 6's list asks channel 2): the day's moves of the market's stocks
        server.route(null, null, "/api/News/List4Channel", call -> call.getInt("Channelid", 0) == 2 ? bulletins(call, moves())
                : feedNews(call, f -> f.channelId, call.getInt("Channelid", 0)));
        // 玩转港美股 (PlayHKAndUSStockActivity, 702)
        server.route(null, null, "/discover/discoverpage.ashx", this::discoverPage);
        // the HK and US hot stocks (request 400: 港美股模拟交易's search), by dir (1: risers first), page (from 0) and pagesize
        server.route(null, null, "/hkquote/quotedata/hotstocklist.ashx", call -> {
            int size = Math.max(1, call.getInt("pagesize", 5));
            return map("update", format(System.currentTimeMillis(), "HH:mm"),
                    "lists", hotForeignStocks(call.getInt("dir", 1) == 1, Math.max(0, call.getInt("page", 0)) * size, size));
        });
        server.route(null, null, "/api/investmentForeign.ashx", this::investmentForeign);
        // its 热门概念 (HotConceptHKUSActivity, 703 for plate 0), and a concept's page (HKUSHotConceptActivity, 703 naming it)
        server.route(null, null, "/hkquote/quotedata/quotepageconcept.ashx",
                call -> "0".equals(call.get("plateid")) ? map("title", "热门概念", "dir", 0, "hotlists", concepts()) : hotConceptStocks(call));
        // its 投资学堂 (GeniusSchoolActivity, 423), a section of it (GeniusSchoolIntroductionActivity, 424) and a video's page
        // (GeniusSchoolVideoActivity, 425)
        server.route(null, null, "/video/Foreign/ExpertSchool", this::school);
        server.route(null, null, "/video/Foreign/Plate", this::schoolSection);
        server.route(null, null, "/video/Foreign/PlayVideo", this::schoolVideo);
        server.route(null, null, "/logger/push", call -> map("code", 0));
        // 机会's module grid (ChancePresenter.loadData)
        server.route("GET", null, "/api/AppInfo/ModuleListChangeUI", call -> map("code", 0, "message", "", "data", map("moduleList", data.modules)));
        // 选股策略 (StrategyChooseStockActivity): a type's strategies with their stocks, a user's subscribed ones, one
        // strategy (StrategyDetailActivity) and its 订阅
        server.route("GET", null, "/strategy/strategystock.ashx", this::strategies);
        server.route("POST", null, "/strategy/userstrategy.ashx", this::userStrategies);
        server.route("GET", null, "/strategy/strategydetail2.ashx", this::strategyDetail);
        server.route("POST", null, "/strategy/strategysubscribe.ashx", this::subscribe);

        // Columns and famous
        server.route(null, null, "/api/SpecialColumn/List4Group", call -> columnGroups(call, false));
        server.route(null, null, "/api/SpecialColumn/FollowList4Group", call -> columnGroups(call, true));
        server.route(null, null, "/api/SpecialColumn/FollowList", this::followList);
        server.route(null, null, "/api/SpecialColumn/Top", this::topColumns);
        server.route(null, null, "/api/SpecialColumn/Detail", this::columnDetail);
        server.route(null, null, "/api/SpecialColumn/Follow", call -> follow(call, true));
        server.route(null, null, "/api/SpecialColumn/UnFollow", call -> follow(call, false));
        server.route(null, null, "/api/News/List4Follow", this::followNews);
        // 主线研究 (MajorLinesResearchFragment, 834): its news by category; other categories are the columns'
        server.route(null, null, "/api/News/List", this::research);
        server.route(null, null, "/api/News/List", this::columnNewsList);
        server.route(null, null, "/api/DlpNews/List", this::dlpNews);

        // Hot topics and their posts
        server.route(null, null, "/api/bbsgettopic.ashx", this::topics);
        server.route(null, null, "/api/bbsgettopiclist.ashx", this::topicPosts);
        server.route(null, null, "/api/bbsgetforum.ashx", this::forum);
        server.route(null, null, "/api/bbsgetparentmixex.ashx", this::stockPosts);
        // the count of a discussion's posts (request 140: a concept's page)
        server.route(null, null, "/api/bbsgetparentmixcount.ashx", this::discussionCount);
        // a post's page (TopicActivity, requests 39 and 120) and its view count (713, whose answer no code reads)
        server.route(null, null, "/api/bbsgetdetailsort.ashx", this::postPage);
        // who liked a post (TopicLikeListActivity, 350), by page (index)
        server.route(null, null, "/api/bbslikelist.ashx", this::postLikes);
        // the boards a new post picks (StockTalkActivity, 116): the topics
        server.route(null, null, "/api/bbsgetforumlist.ashx", this::boards);
        // a post or a reply written in the app (StockTalkActivity, TopicActivity...: multipart)
        server.route("POST", null, "/api/bbspost_app.ashx", this::writePost);
        server.route(null, null, "/bbs/bbsstat.ashx", call -> map("code", 0));

        // Courses and their videos
        server.route(null, null, "/subscribe/course.ashx", this::course);
        server.route(null, null, "/video/App/PlayVideo", this::playVideo);
        server.route(null, null, "/video/VideoList/RecommendRecord", this::recommended);

        // Live rooms and chat
        server.route(null, null, "/api/v2/liveextention", this::liveExtension);
        server.route(null, null, "/api/v2/live", this::live);
        server.route(null, null, "/api/v2/chat/createsig", this::createSig);
        // the text-live room (403) and its chat (497)
        server.route(null, null, "/video/Live/PlayLive", this::playLive);
        server.route("POST", null, "/chat/chatroom/SendMsg", this::sendMsg);
        // 我的课程 (MyCourseActivity): the user's rooms and courses (406), its banners (366)
        server.route("GET", null, "/video/VideoList/PublicCourse", this::publicCourse);
        server.route("GET", null, "/Api/Banner.ashx", this::banners);
        server.route(null, null, "/api/ShareOrder", this::shareOrder);
        for (Room room : data.rooms) {
            // the rooms run no ads
            server.route(null, null, "/api/v2/livead/" + room.roomId, call -> map("res", 1, "message", "", "data", null));
        }
    }

    // ---- news

    private Object categoryList(Call call) {
        int category = call.getInt("categoryId", 0);
        // 公告掘金 (NoticeActivity type 5's list asks category 4): the stocks' notices
        if (category == 4) return bulletins(call, noticeRows());
        List<Timed> rows = new ArrayList<>();
        for (News n : data.news) {
            if (category != 0 && !n.categories.contains(category)) continue;
            rows.add(bulletin(n.newsID, n.title, n.description, time(n.minutesAgo), n.important, n.pdfUrl, n.h5Url, n.stocks));
        }
        return bulletins(call, rows);
    }

    /** A row of the 快讯-style lists (BulletinListBean's newsList) with its time, by which the lists page. */
    private static final class Timed {
        final long time;
        final Map<String, Object> row;

        Timed(long time, Map<String, Object> row) {
            this.time = time;
            this.row = row;
        }
    }

    private Timed bulletin(int id, String title, String description, long t, boolean important, String pdfUrl, String h5Url, List<String> stocks) {
        return new Timed(t, map("newsID", id, "title", title, "description", description, "summary", description,
                "formatPublicTime", format(t, "HH:mm"), "publishTime", format(t, "yyyy-MM-dd HH:mm:ss"),
                "important", important, "pdfUrl", pdfUrl, "h5Url", h5Url, "newsFeedName", "", "stockList", stocks(stocks)));
    }

    /** A page of 快讯-style rows, newest first, older than endTimestamp when sent. */
    private static Object bulletins(Call call, List<Timed> rows) {
        long end = parseLong(call.get("endTimestamp"));
        List<Timed> page = rows.stream().filter(r -> end <= 0 || r.time < end)
                .sorted(Comparator.comparingLong((Timed r) -> r.time).reversed()).limit(PAGE).collect(Collectors.toList());
        List<Object> list = page.stream().map(r -> r.row).collect(Collectors.toList());
        return map("code", 0, "isOk", true, "message", "", "data", map(
                "beginTimestamp", page.isEmpty() ? 0 : page.get(0).time,
                "endTimestamp", page.isEmpty() ? end : page.get(page.size() - 1).time,
                "totalPageCount", 0, "totalRecordCount", list.size(), "newsList", list));
    }

    /** The market's stocks' moves today (QuoteRoutes.moves), one row each, numbered in the market's order. */
    private List<Timed> moves() {
        List<Timed> rows = new ArrayList<>();
        for (Market.Stock s : server.market.stocks) {
            if (s.isIndex()) continue;
            for (String[] m : QuoteRoutes.moves(s)) {
                rows.add(bulletin(60_000 + rows.size(), s.name + " " + m[1], "现价" + m[2], at(server.market.date, m[0]), false, "", "",
                        java.util.Collections.singletonList(s.code)));
            }
        }
        return rows;
    }

    /** The stocks' notices (data/detail.json), each naming its stock. */
    private List<Timed> noticeRows() {
        List<Timed> rows = new ArrayList<>();
        notices.forEach((code, items) -> {
            for (DetailRoutes.Item n : items) {
                rows.add(bulletin(Integer.parseInt(n.id), n.title, "", at(n.date, n.time == null ? "00:00" : n.time), false, "", n.url,
                        java.util.Collections.singletonList(code)));
            }
        });
        return rows;
    }

    /** A day and a minute (yyyy-MM-dd, HH:mm) as a time. */
    private static long at(String day, String hm) {
        return java.time.LocalDateTime.parse(day + "T" + hm).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Object calendar(Call call) {
        String begin = call.get("beginTime");
        String end = call.get("endTime", begin);
        int type = call.getInt("eventType", 0);
        int pageIndex = Math.max(1, call.getInt("pageIndex", 1));
        int pageSize = Math.max(1, call.getInt("pageSize", 10));
        // the 筛选 panel's markets ("HK", "US", "SZ,SH") and 自选 (mySelf 1: the watchlist's stocks)
        List<String> markets = call.get("market").isEmpty() ? null : Arrays.asList(call.get("market").split(","));
        List<Market.Stock> watched = call.getInt("mySelf", 0) == 1 ? watched(call) : null;
        // 经济数据 and 财经事件's regions and stars, "0" for all of them
        List<String> regions = "0".equals(call.get("country", "0")) ? null : Arrays.asList(call.get("country").split(","));
        List<String> stars = "0".equals(call.get("star", "0")) ? null : Arrays.asList(call.get("star").split(","));
        List<Event> rows = data.calendar.stream()
                .filter(e -> type == 0 || e.eventType == type)
                .filter(e -> markets == null || e.stocks.stream().anyMatch(c -> markets.contains(exchange(stock(c)))))
                .filter(e -> watched == null || e.stocks.stream().anyMatch(c -> watched.contains(stock(c))))
                .filter(e -> regions == null || regions.contains(String.valueOf(e.region)))
                .filter(e -> stars == null || stars.contains(String.valueOf(e.star)))
                .filter(e -> day(e.dayOffset).compareTo(begin) >= 0 && day(e.dayOffset).compareTo(end) <= 0)
                .sorted(Comparator.comparing((Event e) -> day(e.dayOffset)).thenComparing(e -> e.time))
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Event e : rows.stream().skip((long) (pageIndex - 1) * pageSize).limit(pageSize).collect(Collectors.toList())) {
            List<Object> stocks = new ArrayList<>();
            for (String code : e.stocks) {
                Market.Stock s = stock(code);
                stocks.add(map("stockCode", s.code, "stockName", s.name, "contractCode", "", "contractName", "",
                        "innerCode", s.innerCode, "exchangeCode", "", "productType", 0, "upDownRate", Market.percent(s.changeRate()),
                        "isDelay", 0, "status", s.days.isEmpty() ? 0 : 1, "market", Integer.parseInt(s.market), "marketCode", exchange(s)));
            }
            String publishTime = day(e.dayOffset) + " " + e.time;
            list.add(map("newsID", e.newsID, "publishTime", publishTime, "summary", e.summary, "eventTime", publishTime,
                    "country", e.country, "previous", e.previous, "consensus", e.consensus, "actual", e.actual,
                    "star", e.star, "eventType", e.eventType, "newsType", e.eventType, "stockList", stocks));
        }
        return map("code", 0, "isOk", true, "message", "", "data", map("totalRecordCount", rows.size(), "list", list));
    }

    /** The stocks of the watchlist of the user the token names, else the device's. */
    private List<Market.Stock> watched(Call call) {
        QuoteRoutes.Lists lists = server.quotes.lists(call);
        synchronized (lists) {
            return lists.stocks.stream().map(server.market::find).collect(Collectors.toList());
        }
    }

    /** A stock's exchange as the calendar's market filter names it: SH, SZ, HK or US. */
    private static String exchange(Market.Stock s) {
        return "1".equals(s.market) || "3".equals(s.market) ? "SH" : "2".equals(s.market) || "4".equals(s.market) ? "SZ" : s.region();
    }

    /** The 机会 page's ads (type 97); other types are other areas'. */
    private Object ads(Call call) {
        if (!"97".equals(call.get("type"))) return null;
        List<Object> items = new ArrayList<>();
        for (Ad ad : data.chanceAds) {
            Market.Stock s = stock(ad.stock);
            items.add(map("bannerID", ad.bannerID, "title", ad.title, "displayContentAndroid", ad.displayContentAndroid,
                    "url", ad.url, "type", "97", "innerCode", String.valueOf(s.innerCode), "stockCode", s.code,
                    "stockName", s.name, "market", s.market));
        }
        return map("code", "1", "message", "", "itemlist", items);
    }

    /** The 机会 feed, newest first, older than endTimestamp when given; each entry's data is its JSON text. */
    private Object discoveryNews(Call call) {
        long end = parseLong(call.get("endTimestamp"));
        List<Feed> rows = data.discoveryNews.stream()
                .filter(f -> end <= 0 || time(f.minutesAgo) < end)
                .sorted(Comparator.comparingInt(f -> f.minutesAgo))
                .limit(FEED_PAGE)
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Feed f : rows) {
            List<Object> items = new ArrayList<>();
            if (f.dataType == 4) {
                for (TradeRoutes.Ipo ipo : server.trade.ipos) {
                    items.add(map("stockCode", ipo.stockCode, "stockName", ipo.stockName, "innerCode", ipo.innerCode,
                            "market", Integer.parseInt(ipo.market), "marketCode", ipo.market, "endDate", ipo.endDate,
                            "ipoDate", ipo.listingDate, "isHot", 0, "leverage", "", "mianyong", ""));
                }
            }
            for (FeedItem i : f.items) items.add(feedItem(f, i));
            Object item = f.dataType == 2 || f.dataType == 5 ? items.get(0) : items;
            list.add(map("dataType", f.dataType, "data", server.gson.toJson(item)));
        }
        return map("code", 0, "isOk", true, "message", "", "data", map(
                "beginTimestamp", rows.isEmpty() ? 0 : time(rows.get(0).minutesAgo),
                "endTimestamp", rows.isEmpty() ? end : time(rows.get(rows.size() - 1).minutesAgo), "list", list));
    }

    private Map<String, Object> feedItem(Feed f, FeedItem i) {
        if (f.dataType == 5) {
            Market.Stock s = stock(i.stocks.get(0));
            return map("bannerID", i.bannerID, "title", i.title, "displayContentAndroid", i.displayContentAndroid,
                    "url", i.h5Url, "type", "97", "innerCode", String.valueOf(s.innerCode), "stockCode", s.code,
                    "stockName", s.name, "market", s.market);
        }
        long t = time(f.minutesAgo);
        return map("newsID", i.newsID, "title", i.title, "summary", i.summary, "newsFeedName", i.newsFeedName,
                "formatPublicTime", format(t, "HH:mm"), "publishTime", format(t, "yyyy-MM-dd HH:mm:ss"),
                "marketCode", i.marketCode, "coverImg", i.coverImg, "iconUrl", "", "hotSubjectName", i.hotSubjectName,
                "hotSubjectUrl", i.hotSubjectUrl, "isTop", i.isTop, "backgroundType", i.backgroundType, "h5Url", i.h5Url,
                "userVisible", 1, "isVip", false, "isFollow", false, "stockList", stocks(i.stocks));
    }

    /** A plate's stocks by change rate (dir 0 rising, else falling), paged from page 0, with the plate's counts. */
    private Object hotConceptStocks(Call call) {
        Plate plate = plates.stream().filter(p -> p.plateId.equals(call.get("plateid"))).findFirst().orElse(null);
        if (plate == null) return map("openstatus", "1", "packType", 0, "version", 0, "hotlists", new ArrayList<>());
        return map("openstatus", "1", "packType", 0, "version", 0, "hotlists", java.util.Collections.singletonList(
                plateRow(plate, call.getInt("dir", 0), Math.max(0, call.getInt("page", 0)), Math.max(1, call.getInt("pagesize", 20)))));
    }

    /** A plate with its stocks by change rate (dir 0 rising, else falling), a page of them, and its counts. */
    private Map<String, Object> plateRow(Plate plate, int dir, int page, int size) {
        Comparator<Market.Stock> byRate = Comparator.comparingDouble(Market.Stock::changeRate);
        List<Market.Stock> stocks = plate.stocks.stream().map(this::stock)
                .sorted(dir == 0 ? byRate : byRate.reversed()).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Market.Stock st : stocks.stream().skip((long) page * size).limit(size).collect(Collectors.toList())) {
            rows.add(map("hotcode", st.code, "hotcodename", st.name, "hotcodeprice", String.format(Locale.ROOT, "%.2f", st.last()),
                    "hotcodeupdownrate", Market.percent(st.changeRate()), "hotdetailedmarket", Integer.parseInt(st.market),
                    "hotinnercode", st.innerCode, "isDelay", 0, "selid", "", "seltype", ""));
        }
        long up = stocks.stream().filter(st -> st.changeRate() > 0).count();
        long down = stocks.stream().filter(st -> st.changeRate() < 0).count();
        double rate = Market.indexRate(stocks);
        return map("plateid", Integer.parseInt(plate.plateId), "platename", plate.name, "title", plate.name,
                "describe", plate.describe == null ? "" : plate.describe, "bgurl", "",
                "updatedownrate", Market.percent(rate), "upnum", String.valueOf(up), "downnum", String.valueOf(down),
                "equalnum", String.valueOf(stocks.size() - up - down), "page", String.valueOf(page), "pagesize", String.valueOf(size),
                "lists", rows);
    }

    /**
     * The news of the 机会 feed's entries whose channel or category (key) is the one asked for, newest first, older than
     * endTimestamp when given (841, and 834 by firstCategoryId).
     */
    private Object feedNews(Call call, java.util.function.ToIntFunction<Feed> key, int value) {
        long end = parseLong(call.get("endTimestamp"));
        List<Object> list = new ArrayList<>();
        List<Feed> feeds = data.discoveryNews.stream().filter(f -> key.applyAsInt(f) == value)
                .filter(f -> end <= 0 || time(f.minutesAgo) < end)
                .sorted(Comparator.comparingInt(f -> f.minutesAgo)).collect(Collectors.toList());
        long first = 0, last = end;
        for (Feed f : feeds) {
            for (FeedItem i : f.items) {
                if (list.size() >= Math.max(1, call.getInt("count", 20))) break;
                Map<String, Object> row = feedItem(f, i);
                for (Object stock : (List<?>) row.get("stockList")) ((Map<String, Object>) stock).put("productType", 1);
                list.add(row);
                first = first == 0 ? time(f.minutesAgo) : first;
                last = time(f.minutesAgo);
            }
        }
        return map("code", 0, "isOk", true, "message", "", "data", map("beginTimestamp", first, "endTimestamp", last,
                "totalPageCount", 0, "totalRecordCount", list.size(), "newsList", list));
    }

    /**
     * 玩转港美股's page (702): its icons (data), the Hong Kong and US stocks that rose most today with the newest news that
     * names each, the important news as hot spots, and the Hong Kong and US concepts.
     */
    private Object discoverPage(Call call) {
        List<Object> hot = hotForeignStocks(true, 0, 3);
        List<Object> spots = data.news.stream().filter(n -> n.important).sorted(Comparator.comparingInt(n -> n.minutesAgo))
                .map(n -> (Object) map("content", n.title, "jumptype", "3", "isshow", "1", "url", n.h5Url))
                .collect(Collectors.toList());
        return map("versionType", 1, "iconlilst", data.discoverIcons,
                "hotstock", java.util.Collections.singletonList(map("update", format(System.currentTimeMillis(), "HH:mm"), "lists", hot)),
                "hotspotlist", spots,
                "hotconcept", java.util.Collections.singletonList(map("title", "热门概念", "dir", 0, "hotlists", concepts())));
    }

    /** The Hong Kong and US concepts, each with two of its stocks, by rising change (玩转港美股's page and its 热门概念, 703). */
    private List<Object> concepts() {
        List<Object> concepts = new ArrayList<>();
        for (Plate p : plates) {
            if (!"concept".equals(p.kind) || "A".equals(p.region)) continue;
            Map<String, Object> row = plateRow(p, 0, 0, 2);
            // these pages read selid and seltype as numbers, which no plate holds
            for (Object stock : (List<?>) row.get("lists")) ((Map<?, ?>) stock).keySet().removeAll(List.of("selid", "seltype"));
            concepts.add(row);
        }
        return concepts;
    }

    /**
     * The Hong Kong and US stocks by today's change (risers first, or fallers), a page of them, each with the newest news that
     * names it as its reason.
     */
    private List<Object> hotForeignStocks(boolean risersFirst, int from, int count) {
        List<Market.Stock> ranked = new ArrayList<>(server.market.ranked("HK", Comparator.comparingDouble(Market.Stock::changeRate)));
        ranked.addAll(server.market.ranked("US", Comparator.comparingDouble(Market.Stock::changeRate)));
        ranked.sort(risersFirst ? Comparator.comparingDouble(Market.Stock::changeRate).reversed() : Comparator.comparingDouble(Market.Stock::changeRate));
        List<Object> hot = new ArrayList<>();
        for (Market.Stock st : ranked.subList(Math.min(from, ranked.size()), Math.min(from + count, ranked.size()))) {
            String reason = data.news.stream().filter(n -> n.stocks.stream().anyMatch(c -> stock(c) == st))
                    .min(Comparator.comparingInt(n -> n.minutesAgo)).map(n -> n.title).orElse("");
            hot.add(map("stockname", st.name, "stockcode", st.code, "symbol", st.code, "market", Integer.parseInt(st.market),
                    "innercode", st.innerCode, "nowv", String.format(Locale.ROOT, "%.2f", st.last()),
                    "updown", String.format(Locale.ROOT, "%+.2f", st.change()), "updownrate", Market.percent(st.changeRate()),
                    "rangtitle", "今日涨幅", "rangupdownrate", Market.percent(st.changeRate()), "shortrecreason", reason, "longrecreason", reason));
        }
        return hot;
    }

    /** 玩转港美股's topics and posts (request 399): the hot topics, and the posts newest first as its recommended list. */
    private Object investmentForeign(Call call) {
        List<Object> topics = data.topics.stream().map(t -> (Object) map("id", t.id, "title", t.title,
                "describe", t.describe, "thumbnail", t.listBackground, "levelStatus", t.levelStatus)).collect(Collectors.toList());
        List<Object> posts = new ArrayList<>();
        for (Post p : data.posts.stream().sorted(Comparator.comparingInt(p -> p.minutesAgo)).limit(20).collect(Collectors.toList())) {
            Map<String, Object> row = postRow(p);
            posts.add(map("id", String.valueOf(p.bbsId), "mainID", String.valueOf(p.bbsId), "parentID", "0", "sourceID", "0", "type", "0",
                    "title", p.title, "contentFormat", List.of(map("content", p.title, "linkify", new ArrayList<>())),
                    "addTime", row.get("addTime"), "userName", row.get("userName"), "userLogoUrl", row.get("userLogoUrl"), "sourceUserName", "",
                    "userIcons", new ArrayList<>(), "imageFormat", new ArrayList<>(), "replyNum", String.valueOf(p.replyNum),
                    "sign", "0", "like", "0", "likeNum", p.likeNum));
        }
        return map("hotTopic", topics, "bbsRecommend", map("data", posts));
    }

    /** 投资学堂: its banner, sections, must-reads and a page of all its videos (index from 1, size). */
    private Object school(Call call) {
        return map("code", 0, "data", map("banner", data.school.banner, "mustLearn", data.school.sections,
                "compulsory", data.school.compulsory, "video", schoolVideos("", call)));
    }

    /** A section of 投资学堂: its name and banner, and its videos. */
    private Object schoolSection(Call call) {
        Map<String, String> section = data.school.sections.stream().filter(x -> x.get("section").equals(call.get("section")))
                .findFirst().orElse(null);
        if (section == null) return map("code", 1, "data", null);
        return map("code", 0, "data", map("banner", map("text", section.get("text"), "banner", section.get("banner")),
                "video", schoolVideos(section.get("section"), call)));
    }

    /** A video of 投资学堂 to play (videoid), with a page of the videos of the section sent, or of all. */
    private Object schoolVideo(Call call) {
        SchoolVideo video = data.school.videos.stream().filter(v -> v.videoId.equals(call.get("videoid"))).findFirst().orElse(null);
        return map("code", 0, "data", map("replayUrl", video == null ? null : video.replayUrl, "title", video == null ? "" : video.title,
                "videoList", schoolVideos(call.get("section"), call)));
    }

    /** The videos of a section ("" all), a page of them by index (from 1) and size. */
    private List<SchoolVideo> schoolVideos(String section, Call call) {
        int index = Math.max(1, call.getInt("index", 1)), size = Math.max(1, call.getInt("size", 20));
        return data.school.videos.stream().filter(v -> section.isEmpty() || v.section.equals(section))
                .skip((long) (index - 1) * size).limit(size).collect(Collectors.toList());
    }

    // ---- columns and famous

    private Set<Integer> followed(Call call) {
        Users.User user = server.users.byToken(call.token());
        return user == null ? new java.util.HashSet<>() : follows.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet());
    }

    private Map<String, Object> columnRow(Column c, Set<Integer> followed) {
        Room room = roomOf(c);
        long count = data.columnNews.stream().filter(n -> n.specialColumnID == c.columnID).count();
        return map("columnID", c.columnID, "columnName", c.columnName, "imgUrl", c.imgUrl, "summary", c.summary,
                "categoryId", c.categoryId, "categoryName", category(c.categoryId), "isFollow", followed.contains(c.columnID),
                "newsCount", (int) count, "isHot", c.isHot, "teamId", c.teamId, "roomId", c.roomId,
                "roomName", room == null ? "" : room.roomName, "roomStatus", room == null ? 0 : room.roomStatus,
                "roomType", room == null ? 0 : room.roomType);
    }

    /** All columns by category (838), or only the followed ones (840). */
    private Object columnGroups(Call call, boolean onlyFollowed) {
        Set<Integer> followed = followed(call);
        List<Object> groups = new ArrayList<>();
        for (Category cat : data.categories) {
            List<Object> list = data.columns.stream()
                    .filter(c -> c.categoryId == cat.categoryId && (!onlyFollowed || followed.contains(c.columnID)))
                    .map(c -> columnRow(c, followed)).collect(Collectors.toList());
            if (!list.isEmpty()) {
                groups.add(map("categoryId", onlyFollowed ? (Object) cat.categoryId : String.valueOf(cat.categoryId),
                        "categoryName", cat.categoryName, "list", list));
            }
        }
        return map("code", 0, "isOk", true, "message", "", "totalFollowCount", followed.size(), "data", groups);
    }

    /** A column's header (835). */
    private Object columnDetail(Call call) {
        Column c = column(call.getInt("columnId", 0));
        if (c == null) return map("code", 1, "isOk", false, "message", "专栏不存在", "data", null);
        return map("code", 0, "isOk", true, "message", "", "data", columnRow(c, followed(call)));
    }

    /** The followed columns (839); with none followed, the hot ones as a suggestion. */
    private Object followList(Call call) {
        Set<Integer> followed = followed(call);
        List<Object> rows = data.columns.stream()
                .filter(c -> followed.isEmpty() ? c.isHot : followed.contains(c.columnID))
                .map(c -> columnRow(c, followed)).collect(Collectors.toList());
        return map("code", 0, "isOk", true, "message", "", "data", rows);
    }

    /** The famous viewpoints page's header (836): the hot columns. */
    private Object topColumns(Call call) {
        Set<Integer> followed = followed(call);
        List<Object> rows = data.columns.stream().filter(c -> c.isHot)
                .map(c -> columnRow(c, followed)).collect(Collectors.toList());
        return map("code", 0, "isOk", true, "message", "", "data", rows);
    }

    private Object follow(Call call, boolean on) {
        Users.User user = server.users.byToken(call.token());
        int columnId = call.getInt("columnID", 0);
        boolean known = data.columns.stream().anyMatch(c -> c.columnID == columnId);
        if (user == null || !known) {
            return map("code", 1, "isOk", false, "data", false, "message", user == null ? "请先登录" : "专栏不存在");
        }
        Set<Integer> set = followed(call);
        boolean changed = on ? set.add(columnId) : set.remove(columnId);
        return map("code", 0, "isOk", true, "data", changed, "message", on ? "关注成功" : "已取消关注");
    }

    private Map<String, Object> columnNewsRow(ColumnNews n, Set<Integer> followed) {
        Column c = column(n.specialColumnID);
        Room room = roomOf(c);
        long t = time(n.minutesAgo);
        Map<String, Object> row = map("newsID", n.newsID, "specialColumnImgUrl", c.imgUrl, "newsFeedName", c.columnName,
                "formatPublicTime", format(t, "MM-dd HH:mm"), "publishTime", format(t, "yyyy-MM-dd HH:mm:ss"),
                "isVip", n.isVip, "title", n.title, "summary", n.summary, "follow", followed.contains(c.columnID),
                "userVisible", n.userVisible, "h5Url", "https://articles.example/column/" + n.newsID + ".html",
                "teamId", c.teamId, "specialColumnID", c.columnID, "specialColumnName", c.columnName, "iconUrl", c.imgUrl,
                "coverImg", "", "stockList", stocks(n.stocks),
                "liveRoomInfo", room == null ? null : map("roomName", room.roomName, "roomId", room.roomId, "roomType", room.roomType,
                        "roomStatus", n.roomStatus != null ? n.roomStatus : room.roomStatus));
        return row;
    }

    /** The followed columns' news (837, type 1), or every column's (type 2, 推荐), newest first, older than endTimestamp when given. */
    private Object followNews(Call call) {
        Set<Integer> followed = followed(call);
        boolean recommended = call.getInt("type", 1) == 2;
        int count = Math.max(1, call.getInt("count", 20));
        long end = parseLong(call.get("endTimestamp"));
        List<ColumnNews> rows = data.columnNews.stream()
                .filter(n -> recommended || followed.isEmpty() || followed.contains(n.specialColumnID))
                .filter(n -> end <= 0 || time(n.minutesAgo) < end)
                .sorted(Comparator.comparingInt(n -> n.minutesAgo)).limit(count).collect(Collectors.toList());
        return newsPage(rows, followed, end);
    }

    /** A column's news (834, sent with specialColumnID), or a category's (firstCategoryId); calls that name a stock are the detail area's. */
    private Object columnNewsList(Call call) {
        if (!call.get("stockCode").isEmpty()) return null;
        if (call.has("firstCategoryId")) return feedNews(call, f -> f.categoryId, call.getInt("firstCategoryId", 0));
        if (!call.has("specialColumnID")) return null;
        int columnId = call.getInt("specialColumnID", 0);
        int count = Math.max(1, call.getInt("count", 20));
        long end = parseLong(call.get("endTimestamp"));
        List<ColumnNews> rows = data.columnNews.stream()
                .filter(n -> n.specialColumnID == columnId)
                .filter(n -> end <= 0 || time(n.minutesAgo) < end)
                .sorted(Comparator.comparingInt(n -> n.minutesAgo)).limit(count).collect(Collectors.toList());
        return newsPage(rows, followed(call), end);
    }

    /**
     * 主线研究's news of a category (firstCategoryId, and secondCategoryId where sent), newest first, older than
     * endTimestamp when sent, count at most; null for a category it has none of.
     */
    private Object research(Call call) {
        int first = call.getInt("firstCategoryId", -1);
        int second = call.getInt("secondCategoryId", 0);
        long end = parseLong(call.get("endTimestamp"));
        if (!call.get("stockCode").isEmpty() || data.research.stream().noneMatch(r -> r.firstCategoryId == first)) return null;
        List<Research> rows = data.research.stream()
                .filter(r -> r.firstCategoryId == first && (second == 0 || r.secondCategoryId == second))
                .filter(r -> end <= 0 || time(r.minutesAgo) < end)
                .sorted(Comparator.comparingInt(r -> r.minutesAgo)).limit(Math.max(1, call.getInt("count", 20))).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Research r : rows) {
            long t = time(r.minutesAgo);
            List<Object> stocks = stocks(r.stocks);
            for (Object stock : stocks) ((Map<String, Object>) stock).put("productType", 1);
            list.add(map("newsID", r.newsID, "title", r.title, "newsFeedName", r.newsFeedName, "coverImg", "",
                    "formatPublicTime", format(t, "HH:mm"), "publishTime", format(t, "yyyy-MM-dd HH:mm:ss"),
                    "h5Url", "https://articles.example/research/" + r.newsID + ".html", "userVisible", 1, "isVip", false, "stockList", stocks));
        }
        return map("code", 0, "isOk", true, "message", "", "data", map("bannerUrl", "",
                "beginTimestamp", rows.isEmpty() ? 0 : time(rows.get(0).minutesAgo),
                "endTimestamp", rows.isEmpty() ? end : time(rows.get(rows.size() - 1).minutesAgo),
                "totalRecordCount", list.size(), "totalPageCount", 0, "newsList", list));
    }

    private Object newsPage(List<ColumnNews> rows, Set<Integer> followed, long end) {
        List<Object> list = rows.stream().map(n -> columnNewsRow(n, followed)).collect(Collectors.toList());
        return map("code", 0, "isOk", true, "message", "", "data", map(
                "beginTimestamp", rows.isEmpty() ? 0 : time(rows.get(0).minutesAgo),
                "endTimestamp", rows.isEmpty() ? end : time(rows.get(rows.size() - 1).minutesAgo),
                "totalFollowCount", followed.size(), "newsList", list));
    }

    /** A column's page (ColumnActivity): its news as itemType 402 rows. */
    private Object dlpNews(Call call) {
        int columnId = call.getInt("specialColumnID", 0);
        long end = parseLong(call.get("endTimestamp"));
        int count = Math.max(1, call.getInt("count", 20));
        Column c = column(columnId);
        List<ColumnNews> rows = data.columnNews.stream()
                .filter(n -> c == null || n.specialColumnID == columnId)
                .filter(n -> end <= 0 || time(n.minutesAgo) < end)
                .sorted(Comparator.comparingInt(n -> n.minutesAgo)).limit(count).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (ColumnNews n : rows) {
            long t = time(n.minutesAgo);
            list.add(map("itemType", 402, "title", n.title, "newsFeedName", column(n.specialColumnID).columnName,
                    "formatPublicTime", format(t, "MM-dd HH:mm"), "coverImg", column(n.specialColumnID).imgUrl,
                    "h5Url", "https://articles.example/column/" + n.newsID + ".html", "isTop", false, "tags", new ArrayList<>(),
                    "stockList", stocks(n.stocks)));
        }
        return map("code", 0, "isOk", true, "message", "", "data", map("bannerUrl", c == null ? "" : c.imgUrl,
                "beginTimestamp", rows.isEmpty() ? 0 : time(rows.get(0).minutesAgo),
                "endTimestamp", rows.isEmpty() ? end : time(rows.get(rows.size() - 1).minutesAgo), "newsList", list));
    }

    // ---- hot topics

    private static <T> List<T> page(List<T> rows, Call call) {
        int page = Math.max(1, call.getInt("page", 1));
        int size = Math.max(1, call.getInt("pagesize", 10));
        return rows.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    private Object topics(Call call) {
        int category = call.getInt("categoryId", 0);
        List<Object> rows = page(data.topics.stream().filter(t -> t.categoryId == category).collect(Collectors.toList()), call)
                .stream().map(t -> map("id", t.id, "title", t.title, "describe", t.describe, "listBackground", t.listBackground,
                        "levelStatus", t.levelStatus)).collect(Collectors.toList());
        return map("data", rows);
    }

    private Object topicPosts(Call call) {
        int id = call.getInt("topicId", 0);
        Topic topic = data.topics.stream().filter(t -> t.id == id).findFirst().orElse(null);
        if (topic == null) return map("topicInfo", null, "data", new ArrayList<>());
        List<Object> rows = page(data.posts.stream().filter(p -> p.topicId == id)
                .sorted(Comparator.comparingInt(p -> p.minutesAgo)).collect(Collectors.toList()), call)
                .stream().map(p -> map("bbsId", p.bbsId, "title", p.title, "addTime", format(time(p.minutesAgo), "yyyy-MM-dd HH:mm"),
                        "thumbnail", p.thumbnail, "like", 0, "likeNum", p.likeNum, "replyNum", p.replyNum, "levelStatus", p.levelStatus))
                .collect(Collectors.toList());
        return map("topicInfo", map("id", topic.id, "title", topic.title, "describe", topic.describe, "banner", topic.banner,
                "listBackground", topic.listBackground), "data", rows);
    }

    /** A topic's forum (BbsActivity, request 117): its info and its posts, by fid, index and size. */
    private Object forum(Call call) {
        int id = call.getInt("fid", 0);
        Topic topic = data.topics.stream().filter(t -> t.id == id).findFirst().orElse(null);
        List<Post> posts = data.posts.stream().filter(p -> topic != null && p.topicId == id)
                .sorted(Comparator.comparingInt(p -> p.minutesAgo)).collect(Collectors.toList());
        int index = Math.max(1, call.getInt("index", 1));
        int size = Math.max(1, call.getInt("size", 20));
        List<Object> rows = new ArrayList<>();
        for (Post p : posts.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList())) rows.add(postRow(p));
        Object info = topic == null ? null : map("id", topic.id, "forumName", topic.title, "forumLogo", topic.listBackground,
                "introduction", topic.describe, "mainCount", posts.size(), "replyCount", posts.stream().mapToInt(p -> p.replyNum).sum(),
                "forumStatus", 0, "hide", 0);
        return map("forumInfo", info, "data", rows);
    }

    /** A post as the forum lists it. */
    private Map<String, Object> postRow(Post p) {
        Users.User author = server.users.all.stream().filter(u -> u.userId.equals(p.userId)).findFirst().orElse(null);
        String time = format(time(p.minutesAgo), "yyyy-MM-dd HH:mm:ss");
        return map("id", p.bbsId, "mainID", p.bbsId, "parentID", 0, "forumID", p.topicId, "title", p.title, "titleFormat", p.title,
                "content", p.title, "contentFormat", p.title, "addTime", time, "replyTime", time, "userID", p.userId,
                "userName", author == null ? "" : author.userName, "userLogoUrl", author == null ? "" : author.logoUrl,
                "userIcons", new ArrayList<>(), "likeList", likers(p.bbsId).stream().map(u -> map("userID", u.userId, "userLogoUrl", u.logoUrl))
                        .collect(Collectors.toList()), "like", 0, "likeNum", p.likeNum, "likeSign", 0,
                "downNum", 0, "replyNum", p.replyNum, "mainReplyNum", p.replyNum, "levelSign", p.levelStatus, "sign", 0,
                "deleteSign", 0, "declaration", "", "headimage", "", "followersMessageType", 0);
    }

    /** A post's page (39, 120): the post named by mid on page (index) 1; the data holds no replies. */
    private Object postPage(Call call) {
        int id = call.getInt("mid", 0);
        Post p = data.posts.stream().filter(x -> x.bbsId == id).findFirst().orElse(null);
        int index = Math.max(1, call.getInt("index", 1));
        int size = Math.max(1, call.getInt("size", 20));
        List<Object> all = new ArrayList<>();
        if (p != null) {
            // the page reads the title and text as segments
            Map<String, Object> row = postRow(p);
            row.put("titleFormat", List.of(map("__type", "Text", "content", p.title)));
            List<Object> content = new ArrayList<>(List.of(map("__type", "Text", "content", p.content == null ? p.title : p.content)));
            if (p.pictures != null) {
                for (Picture pic : p.pictures) content.add(map("__type", "Image", "src", pic.src, "width", pic.width, "height", pic.height));
            }
            row.put("contentFormat", content);
            all.add(row);
            for (Reply r : replies) {
                // a reply's floor (sign) is its place under the post: 1 沙发, 2 2楼...
                if (r.bbsId == id) all.add(replyRow(p, r, all.size()));
            }
        }
        List<Object> rows = all.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList());
        return map("data", rows, "dataTotalNum", all.size(), "dataTotalPage", Math.max(1, (all.size() + size - 1) / size), "dataIndex", index, "mainID", id,
                "mainUserID", p == null ? "" : p.userId, "title", p == null ? "" : p.title, "content", p == null ? "" : p.title,
                "replyNum", p == null ? 0 : p.replyNum, "favSign", 0);
    }

    /** The users who liked a post, newest first. */
    private List<Users.User> likers(int bbsId) {
        List<Users.User> out = new ArrayList<>();
        for (AccountRoutes.PostAction l : likes) {
            if (l.bbsId != bbsId || l.replyId != 0) continue;
            server.users.all.stream().filter(u -> u.userId.equals(l.userId)).findFirst().ifPresent(u -> out.add(0, u));
        }
        return out;
    }

    /** A page (index from 1, 20 a page) of the users who liked the post id; dataPageSize is the count of pages. */
    private Object postLikes(Call call) {
        List<Users.User> all = likers(call.getInt("id", 0));
        int index = Math.max(1, call.getInt("index", 1));
        List<Object> rows = all.stream().skip((index - 1) * 20L).limit(20)
                .map(u -> (Object) map("userLogoUrl", u.logoUrl, "userName", u.userName)).collect(Collectors.toList());
        return map("data", map("dataIndex", index, "dataPageSize", (all.size() + 19) / 20, "dataList", rows));
    }

    /** A reply as the post's page lists it, under its post. */
    private Map<String, Object> replyRow(Post p, Reply r, int floor) {
        Users.User author = server.users.all.stream().filter(u -> u.userId.equals(r.userId)).findFirst().orElse(null);
        String time = format(r.time, "yyyy-MM-dd HH:mm:ss");
        Map<String, Object> row = postRow(p);
        row.putAll(map("id", r.id, "parentID", p.bbsId, "title", "", "titleFormat", new ArrayList<>(), "content", r.content,
                "contentFormat", List.of(map("__type", "Text", "content", r.content)), "addTime", time, "replyTime", time,
                "userID", r.userId, "userName", author == null ? "" : author.userName,
                "userLogoUrl", author == null ? "" : author.logoUrl, "likeList", new ArrayList<>(), "likeNum", 0, "replyNum", 0,
                "levelSign", 0, "sign", floor));
        return row;
    }

    /** The boards a post may go to (116): each topic as a forum. */
    private Object boards(Call call) {
        List<Object> rows = new ArrayList<>();
        for (Topic t : data.topics) {
            List<Post> posts = data.posts.stream().filter(p -> p.topicId == t.id).collect(Collectors.toList());
            rows.add(map("id", String.valueOf(t.id), "forumName", t.title, "forumLogo", t.listBackground, "hide", "0",
                    "introduction", t.describe, "mainCount", String.valueOf(posts.size()),
                    "replyCount", String.valueOf(posts.stream().mapToInt(p -> p.replyNum).sum()), "forumStatus", 0));
        }
        return map("data", rows);
    }

    /**
     * A post or a reply written in the app (multipart: usertoken, innercode, type, mid, sid, title, content, fid, tid...):
     * with a mid, a reply to that post, listed under it; else a new post in the topic tid (or the board fid), newest first
     * in its topic. Answers status success, or fail with the reason as info.
     */
    private Object writePost(Call call) {
        Map<String, String> form = multipart(call);
        Users.User user = server.users.byToken(form.getOrDefault("usertoken", ""));
        if (user == null) return map("status", "fail", "info", "请先登录");
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) return map("status", "fail", "info", "内容不能为空");
        String mid = form.getOrDefault("mid", "");
        if (!mid.isEmpty()) {
            Post p = data.posts.stream().filter(x -> String.valueOf(x.bbsId).equals(mid)).findFirst().orElse(null);
            if (p == null) return map("status", "fail", "info", "帖子不存在");
            Reply r = new Reply();
            r.id = p.bbsId * 1000 + replies.size() + 1;
            r.bbsId = p.bbsId;
            r.userId = user.userId;
            r.content = content;
            r.time = System.currentTimeMillis();
            replies.add(r);
            p.replyNum++;
            return map("status", "success", "info", "发表成功", "id", r.id);
        }
        String board = form.getOrDefault("tid", "").isEmpty() ? form.getOrDefault("fid", "") : form.get("tid");
        Topic topic = data.topics.stream().filter(t -> String.valueOf(t.id).equals(board)).findFirst().orElse(null);
        if (topic == null) return map("status", "fail", "info", "请选择板块");
        String title = form.getOrDefault("title", "").trim();
        if (title.isEmpty()) return map("status", "fail", "info", "请输入标题");
        Post p = new Post();
        p.bbsId = data.posts.stream().mapToInt(x -> x.bbsId).max().orElse(9000) + 1;
        p.topicId = topic.id;
        p.title = title;
        p.content = content;
        p.minutesAgo = (int) -((System.currentTimeMillis() - started) / 60_000);
        p.thumbnail = "";
        p.userId = user.userId;
        Market.Stock s = form.getOrDefault("innercode", "").isEmpty() ? null : server.market.find(form.get("innercode"));
        if (s != null) p.stocks = List.of(s.code);
        data.posts.add(p);
        return map("status", "success", "info", "发表成功", "id", p.bbsId);
    }

    /** The text parts of a multipart form body, by name. */
    private static Map<String, String> multipart(Call call) {
        Map<String, String> form = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String type = String.valueOf(call.request.getHeader("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return form;
        String body = call.request.getBody().clone().readUtf8();
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head || part.substring(0, head).contains("filename=")) continue;
            String value = part.substring(head + 4);
            form.putIfAbsent(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }

    /**
     * The posts of a discussion (pid, pt): a stock's (pid its inner code), those that name the stock; a plate's
     * (pt 3, pid the plate, as a concept's page sends), those that name one of its stocks; newest first.
     */
    private List<Post> discussion(Call call) {
        Plate plate = "3".equals(call.get("pt")) ? plates.stream().filter(p -> p.plateId.equals(call.get("pid"))).findFirst().orElse(null) : null;
        Market.Stock s = server.market.find(call.get("pid"));
        List<String> codes = plate != null ? plate.stocks : s != null ? List.of(s.code) : List.of();
        return data.posts.stream().filter(p -> p.stocks != null && p.stocks.stream().anyMatch(codes::contains))
                .sorted(Comparator.comparingInt(p -> p.minutesAgo)).collect(Collectors.toList());
    }

    /** A discussion's count (request 140, TopicJsonParser.parseTopicNumStat): its posts, for pt and pid. */
    private Object discussionCount(Call call) {
        int count = discussion(call).size();
        return map("parentType", call.get("pt"), "parentID", call.get("pid"), "dataTotalNum", count, "dataTotalNumView", String.valueOf(count));
    }

    /** A stock's or a concept's discussion (StockTopicFragment, StockTopicActivity, request 121): its posts, by index and size. */
    private Object stockPosts(Call call) {
        List<Post> posts = discussion(call);
        int index = Math.max(1, call.getInt("index", 1));
        int size = Math.max(1, call.getInt("size", 20));
        List<Object> rows = new ArrayList<>();
        for (Post p : posts.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList())) {
            Users.User author = server.users.all.stream().filter(u -> u.userId.equals(p.userId)).findFirst().orElse(null);
            String time = format(time(p.minutesAgo), "yyyy-MM-dd HH:mm");
            rows.add(map("id", p.bbsId, "mainID", p.bbsId, "parentID", call.get("pid"), "title", p.title, "content", p.title,
                    "contentFormat", List.of(map("__type", "Text", "content", p.title)), "addTime", time, "lastReplyTime", time,
                    "userID", p.userId, "userName", author == null ? "" : author.userName, "userLogoUrl", author == null ? "" : author.logoUrl,
                    "replyNum", p.replyNum, "likeNum", p.likeNum, "like", 0, "stockList", stocks(p.stocks)));
        }
        return map("data", rows, "dataTotalNum", posts.size(), "dataTotalPage", (posts.size() + size - 1) / size, "dataIndex", index);
    }

    // ---- courses

    private Course course(String id) {
        return data.courses.stream().filter(c -> c.courseId.equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> videoRow(Course c, Video v) {
        return map("courseId", c.courseId, "CourseID", c.courseId, "courseName", c.courseName, "CourseName", c.courseName,
                "videoId", v.videoId, "liveId", v.liveId, "liveTitle", v.title, "liveName", c.courseName, "imgUrl", c.imgUrl,
                "m3u8url", "https://live.broker-app.example/vod/" + v.videoId + ".m3u8", "userId", c.teacherId,
                "isFee", "0", "isfee", "0", "isBuy", "1", "isWatcher", "0", "likeNum", "0", "onlineCount", "0",
                "addTime", format(time(v.minutesAgo), "yyyy-MM-dd HH:mm"));
    }

    /** A course's introduction (action getcourseintro) or its videos (getcoursevideo, paged). */
    private Object course(Call call) {
        Course c = course(call.get("courseid"));
        if ("getcourseintro".equalsIgnoreCase(call.get("action"))) {
            return map("courseintroData", c == null ? new ArrayList<>() : c.intro, "descImgData", new ArrayList<>());
        }
        if ("getcoursevideo".equalsIgnoreCase(call.get("action"))) {
            int page = Math.max(1, call.getInt("curpage", 1));
            int size = Math.max(1, call.getInt("pagesize", 10));
            List<Object> rows = c == null ? new ArrayList<>() : c.videos.stream().skip((long) (page - 1) * size).limit(size)
                    .map(v -> videoRow(c, v)).collect(Collectors.toList());
            return map("coursevideoData", rows);
        }
        return null;
    }

    /** Recommended recorded videos (382): every course's videos, newest first, by currentpage and pagesize. */
    private Object recommended(Call call) {
        int page = Math.max(1, call.getInt("currentpage", 1));
        int size = Math.max(1, call.getInt("pagesize", 20));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : data.courses) {
            c.videos.stream().sorted(Comparator.comparingInt(v -> v.minutesAgo)).forEach(v -> rows.add(videoRow(c, v)));
        }
        return map("code", 0, "message", "", "data", rows.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
    }

    /** A recorded video to play (387): code 0 with the video, else a message. */
    private Object playVideo(Call call) {
        for (Course c : data.courses) {
            for (Video v : c.videos) {
                if (v.videoId.equals(call.get("videoid"))) return map("code", 0, "message", "", "data", videoRow(c, v));
            }
        }
        // the screen reads the error's message from the data
        return map("code", 1, "message", "视频不存在", "data", map("message", "视频不存在"));
    }

    // ---- live rooms

    private Room room(Call call) {
        int id = call.getInt("roomId", call.getInt("roomid", 0));
        for (Room r : data.rooms) {
            if (r.roomId == id) return r;
        }
        return null;
    }

    /** A room's 7 play URLs: 0-2 smooth, 3-5 standard (_sd), 6 high (_hd). */
    private static List<String> playUrls(Room r) {
        List<String> urls = new ArrayList<>();
        String base = "rtmp://live.broker-app.example/live/room" + r.roomId;
        for (String q : new String[] {"", "", "", "_sd", "_sd", "_sd", "_hd"}) {
            urls.add(base + q + (urls.size() % 3 == 1 ? ".flv" : urls.size() % 3 == 2 ? ".m3u8" : ""));
        }
        return urls;
    }

    private Object liveExtension(Call call) {
        Room r = room(call);
        if (r == null) return map("res", 0, "isSuccess", false, "message", "直播间不存在", "data", null);
        Users.User user = server.users.byToken(call.token());
        Set<String> present = audience.computeIfAbsent(r.roomId, id -> ConcurrentHashMap.newKeySet());
        if (user != null) present.add(user.userId);
        Object command = r.command == null || r.command.isEmpty() ? null : map("commandId", r.roomId, "content", r.command,
                "endTime", 0, "integral", 0, "leftSeconds", 0, "roomId", r.roomId, "serverTime", System.currentTimeMillis(),
                "sessionId", "", "startTime", 0);
        return map("res", 1, "isSuccess", true, "message", "", "data", map("audienceCount", r.audienceCount + present.size(),
                "lastNewMessage", r.lastNewMessage, "liveCommand", command, "roomStatus", r.roomStatus, "roomType", r.roomType,
                "signIn", 0, "syncRoomId", r.roomId, "playUrls", playUrls(r)));
    }

    private Object live(Call call) {
        Room r = room(call);
        if (r == null) return map("res", 0, "message", "直播间不存在", "data", null);
        Column c = column(r.specialColumnID);
        return map("res", 1, "message", "", "data", map("roomVisiable", r.roomVisiable, "hasVipRoom", r.hasVipRoom,
                "roomType", r.roomType, "roomStatus", r.roomStatus, "roomDescHFiveUrl", "https://live.broker-app.example/room/" + r.roomId,
                "vipUrl", "", "isFollow", c != null && followed(call).contains(c.columnID), "signIn", 0, "sessionId", "s" + r.roomId,
                "surplusTimes", 0, "waitSecond", 0, "isOpenVip", 0, "specialColumnID", r.specialColumnID,
                "roomName", r.roomName, "teacherName", r.teacherName, "describe", r.describe, "teacherLogoUrl", r.teacherLogoUrl,
                "shareUrl", "https://live.broker-app.example/share/" + r.roomId, "chatRoomId", r.chatRoomId,
                "assistantId", r.assistantId, "fundUrl", "", "playUrls", playUrls(r)));
    }

    /** A text-live room by its live id (403): its teacher, and its public room (and VIP room where it has one). */
    private Object playLive(Call call) {
        Room r = null;
        for (Room x : data.rooms) {
            if (String.valueOf(x.roomId).equals(call.get("liveId")) || String.valueOf(x.teamId).equals(call.get("masterId"))) r = x;
        }
        if (r == null) return map("code", -2, "message", "直播间不存在", "data", null);
        Set<String> present = audience.computeIfAbsent(r.roomId, id -> ConcurrentHashMap.newKeySet());
        return map("code", 0, "message", "", "data", map("userId", String.valueOf(r.teamId), "userName", r.teacherName,
                "slogan", r.describe, "practisCert", r.practisCert, "headUrl", r.teacherLogoUrl, "userLogoUrl", r.teacherLogoUrl,
                "assistantId", String.valueOf(r.assistantId), "publicLiveId", String.valueOf(r.roomId),
                "playCount", String.valueOf(r.audienceCount + present.size()),
                "livePulic", textRoom(r, false), "liveVip", r.hasVipRoom == 1 ? textRoom(r, true) : null));
    }

    private static Map<String, Object> textRoom(Room r, boolean vip) {
        return map("isVipRoom", vip, "chatRoomId", r.chatRoomId + (vip ? "vip" : ""), "liveId", String.valueOf(r.roomId),
                "liveName", r.roomName, "liveRoomType", String.valueOf(r.roomType), "streamId", "room" + r.roomId + (vip ? "vip" : ""),
                "onlineCount", String.valueOf(r.audienceCount));
    }

    /** The user's courses page (406): the rooms, the rooms of the columns the user follows, the recorded videos newest first. */
    private Object publicCourse(Call call) {
        Set<Integer> followed = followed(call);
        List<Object> lives = new ArrayList<>();
        List<Object> watched = new ArrayList<>();
        for (Room r : data.rooms) {
            Map<String, Object> item = map("liveId", String.valueOf(r.roomId), "liveName", r.roomName, "liveTitle", r.describe,
                    "liveState", String.valueOf(r.roomStatus), "showLiveText", r.lastNewMessage, "userId", String.valueOf(r.teamId),
                    "userName", r.teacherName, "userLogoUrl", r.teacherLogoUrl);
            lives.add(item);
            if (followed.contains(r.specialColumnID)) watched.add(item);
        }
        List<Object> videos = new ArrayList<>();
        for (Course c : data.courses) {
            c.videos.stream().sorted(Comparator.comparingInt(v -> v.minutesAgo)).forEach(v -> videos.add(videoRow(c, v)));
        }
        return map("code", 0, "message", "", "data", map("buyCourse", new ArrayList<>(), "liveList", lives,
                "watchLive", watched, "recommendRecord", videos));
    }

    /** The banners of a category (366). */
    private Object banners(Call call) {
        int category = call.getInt("category", -1);
        return map("code", 0, "message", "", "data",
                data.banners.stream().filter(b -> b.category == category).collect(Collectors.toList()));
    }

    /** A chat message sent to a text-live room (497): kept with the room's messages, and sent back as the room shows it. */
    private Object sendMsg(Call call) {
        Users.User user = server.users.byToken(call.token());
        if (user == null) return map("code", -1, "message", "请先登录");
        String roomId = call.get("roomId");
        boolean known = false;
        for (Room r : data.rooms) {
            known |= roomId.equals(r.chatRoomId) || roomId.equals(r.chatRoomId + "vip");
        }
        if (!known) return map("code", 1, "message", "聊天室不存在");
        Map<String, Object> msg = map("userId", user.userId, "userName", user.userName, "userLogoUrl", user.logoUrl,
                "userIcons", new ArrayList<>(), "sendTime", String.valueOf(System.currentTimeMillis() / 1000),
                "contentFormat", java.util.Collections.singletonList(map("msgType", 0, "text", call.get("content"))));
        chat.computeIfAbsent(roomId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(msg);
        return map("code", 0, "message", "", "im_msg", msg);
    }

    /** The IM signature of the signed-in user (754). */
    private Object createSig(Call call) {
        Users.User user = server.users.byToken(call.token());
        if (user == null) return map("res", 0, "isSuccess", false, "message", "请先登录", "data", null);
        return map("res", 1, "isSuccess", true, "message", "", "data", map("userId", user.userId, "userSig", sign(user.userId + ":" + call.token())));
    }

    /** How many trade shares the user has left in live rooms. */
    private Object shareOrder(Call call) {
        Users.User user = server.users.byToken(call.token());
        return map("res", user == null ? 0 : 1, "message", user == null ? "请先登录" : "", "data",
                map("surplusTimes", user == null ? 0 : 3, "needwait", 0, "intervalTime", 0));
    }

    // ---- 选股策略

    /** 智能选股's list of a type (0 技术面, 1 财务面), paged from page 0, each strategy with the stocks it picked today. */
    private Object strategies(Call call) {
        String type = String.valueOf(call.getInt("type", 0));
        int size = Math.max(1, call.getInt("size", 20));
        Set<String> mine = subscriptions(call);
        List<Object> rows = data.strategies.stream().filter(st -> st.strategyType.equals(type))
                .skip((long) Math.max(0, call.getInt("page", 0)) * size).limit(size)
                .map(st -> strategyRow(st, true, mine)).collect(Collectors.toList());
        return map("code", "1", "data", rows);
    }

    /** 我的选股: the strategies the caller subscribed to. */
    private Object userStrategies(Call call) {
        Set<String> mine = subscriptions(call);
        return map("code", "1", "data", data.strategies.stream().filter(st -> mine.contains(st.strategyId))
                .map(st -> strategyRow(st, false, mine)).collect(Collectors.toList()));
    }

    /** One strategy (sid) with its stocks; data null for none. */
    private Object strategyDetail(Call call) {
        Strategy st = strategy(call.get("sid"));
        return map("code", "1", "data", st == null ? null : strategyRow(st, false, subscriptions(call)));
    }

    /** 订阅 (type 1) or its undoing (type 2) by a signed-in user: the strategy as it now stands for them. */
    private Object subscribe(Call call) {
        Strategy st = strategy(call.get("sid"));
        Users.User user = server.users.byToken(QuoteRoutes.token(call));
        if (st == null || user == null) return map("code", "0", "data", null);
        Set<String> mine = subscribed.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet());
        if (call.getInt("type", 1) == 2) mine.remove(st.strategyId);
        else mine.add(st.strategyId);
        return map("code", "1", "data", strategyRow(st, false, mine));
    }

    private Set<String> subscriptions(Call call) {
        Users.User user = server.users.byToken(QuoteRoutes.token(call));
        return user == null ? new java.util.HashSet<>() : subscribed.getOrDefault(user.userId, new java.util.HashSet<>());
    }

    private Strategy strategy(String id) {
        return data.strategies.stream().filter(st -> st.strategyId.equals(id)).findFirst().orElse(null);
    }

    /**
     * A strategy (StrategyEntity) with the stocks it picked: bought at today's open, their return since then and the
     * strategy's, their average. The 智能选股 list shows the type and market as sent (labels); the other pages read
     * the codes.
     */
    private Map<String, Object> strategyRow(Strategy st, boolean labels, Set<String> mine) {
        List<Object> stocks = new ArrayList<>();
        double sum = 0;
        for (Market.Stock s : server.market.stocks) {
            if (s.isIndex() || !st.market.equals(s.region()) || !picked(st.rule, s)) continue;
            double ret = Market.round((s.last() / s.open() - 1) * 100, 2);
            sum += ret;
            stocks.add(map("stockName", s.name, "stockCode", s.code, "innerCode", String.valueOf(s.innerCode), "market", s.market,
                    "date", server.market.date, "pickPrice", Market.price(s, s.open()), "nowPrice", Market.price(s, s.last()),
                    "totalUpDownRate", Market.percent(ret), "totalReturnRate", Market.percent(ret),
                    "todayReturnRate", Market.percent(s.changeRate()), "upDownRate", Market.percent(s.changeRate()), "delay", 0));
        }
        return map("strategyId", st.strategyId, "strategyName", st.strategyName,
                "strategyType", labels ? ("0".equals(st.strategyType) ? "技术面" : "财务面") : st.strategyType,
                "market", labels ? ("US".equals(st.market) ? "美股" : "港股") : st.market, "memo", st.memo, "warnText", st.warnText,
                "dayReturnRate", Market.percent(stocks.isEmpty() ? 0 : Market.round(sum / stocks.size(), 2)), "sourceType", 0,
                "isSubscribed", mine.contains(st.strategyId) ? 1 : 0, "statsList", stocks, "stockList", stocks);
    }

    /**
     * Whether a strategy's rule picks a stock, by the days before today and its last two finance years: ma, its close
     * above its 5- and 10-day averages; rise, three closes up in a row; growth, profit above the year before's; debt,
     * liabilities under 40% of assets.
     */
    private boolean picked(String rule, Market.Stock s) {
        List<Double> closes = s.days.stream().map(d -> Market.num(d.get(4))).collect(Collectors.toList());
        int n = closes.size();
        DetailRoutes.Finance f = finance.get(s.code);
        List<DetailRoutes.Year> years = f == null ? new ArrayList<>() : f.years;
        DetailRoutes.Year last = years.isEmpty() ? null : years.get(years.size() - 1);
        switch (rule) {
            case "ma":
                return n >= 10 && closes.get(n - 1) > average(closes, 5) && closes.get(n - 1) > average(closes, 10);
            case "rise":
                return n >= 3 && closes.get(n - 1) > closes.get(n - 2) && closes.get(n - 2) > closes.get(n - 3);
            case "growth":
                return years.size() >= 2 && last.profit > years.get(years.size() - 2).profit;
            case "debt":
                return last != null && last.liabilities < last.assets * 0.4;
            default:
                return false;
        }
    }

    /** The average of the last n values. */
    private static double average(List<Double> values, int n) {
        return values.subList(values.size() - n, values.size()).stream().mapToDouble(Double::doubleValue).average().orElse(0);
    }

    // ---- helpers

    private Column column(int id) {
        for (Column c : data.columns) {
            if (c.columnID == id) return c;
        }
        return null;
    }

    private Room roomOf(Column c) {
        if (c == null || c.roomId == 0) return null;
        for (Room r : data.rooms) {
            if (r.roomId == c.roomId) return r;
        }
        return null;
    }

    private String category(int id) {
        for (Category c : data.categories) {
            if (c.categoryId == id) return c.categoryName;
        }
        return "";
    }

    /** A stock of the market by "code" or "code:market". */
    private Market.Stock stock(String code) {
        String[] parts = code.split(":");
        return server.market.find(parts[0], parts.length > 1 ? parts[1] : null);
    }

    private List<Object> stocks(List<String> codes) {
        List<Object> out = new ArrayList<>();
        for (String code : codes) {
            Market.Stock s = stock(code);
            out.add(map("innerCode", s.innerCode, "market", Integer.parseInt(s.market), "marketCode", s.market, "status", 0,
                    "stockCode", s.code, "stockName", s.name, "upDownRate", Market.percent(s.changeRate())));
        }
        return out;
    }

    private long time(int minutesAgo) {
        return started - minutesAgo * 60_000L;
    }

    private String day(int offset) {
        return format(started + offset * 86_400_000L, "yyyy-MM-dd");
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
