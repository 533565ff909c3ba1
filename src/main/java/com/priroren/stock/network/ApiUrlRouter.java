package com.priroren.stock.network;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.request.StockDetailRequest;
import com.priroren.stock.tool.StringUtil;

// 服务器地址路由计算器
public class ApiUrlRouter{
    /**
     * Each host below is a static final String joined once during class initialization, in the
     * order the fields appear. isTestHTTP() is therefore read for these constants only at that
     * moment, and later changes to what it returns do not alter them. Except strategyHost, none of
     * these values ends with a slash, which is why the paths appended in sendRequest begin with
     * "/". Changing a host here moves every case that uses it at once.
     */
    private static final String quoteHost       		     = "https://"+ MyApplicationLike.isTestHTTP()+"shq.stockapp.example"; // 行情服务器地址
    /**
     * Used by Hong Kong quote cases such as 152, 155-157, 160, 162, 400, 408 and 502, and by the
     * Hong Kong branches of cases 105 and 150. Its paths sit under /hkquote/.
     */
    private static final String quoteHkHost     		     = "https://"+ MyApplicationLike.isTestHTTP()+"shqhk.stockapp.example"; // 港股行情服务器地址
    /**
     * Used by cases 170 and 185, whose paths sit under /fquote/.
     */
    private static final String quoteFuturesHost             = "https://"+ MyApplicationLike.isTestHTTP()+"shqf.stockapp.example"; // 期货行情服务器地址
    /**
     * Used by cases such as 191, 194, 410, 460, 478 and 503, and by the US branches of cases 105
     * and 150. Its paths sit under /usquote/.
     */
    private static final String quoteUsHost                  = "https://"+ MyApplicationLike.isTestHTTP()+"shqus.stockapp.example"; // 美股行情服务器地址
    /**
     * webHost, fundHost and hkTradeHost hold the same string, so URLs built from any of the three
     * point at the same server. They are still separate constants, so editing one of them moves
     * only the cases that append that particular field.
     */
    private static final String webHost         		     = "https://"+ MyApplicationLike.isTestHTTP()+"swww.stockapp.example"; // 主站服务器地址
    /**
     * Used by cases 30-32, 95, 96, 213, 214, 311, 777, 786 and 833, all of whose paths start with
     * /api/ rather than ending in .ashx.
     */
    private static final String stockHost                     = "https://"+ MyApplicationLike.isTestHTTP()+"stocksz.brokerapp.example";
    /**
     * newsHost and newsApiHost (declared further down) hold the same string. Cases on either
     * constant therefore reach the same server, even though 582, 592 and 593 name newsApiHost and
     * the other news cases name newsHost.
     */
    private static final String newsHost                       = "https://"+ MyApplicationLike.isTestHTTP() + "news.brokerapp.example"; // 新闻地址
    /**
     * Used by cases 778-783, 789-798, 808 and 809. Its paths are versioned under /api/v1/.
     */
    private static final String futuresHost                 = "https://" + MyApplicationLike.isTestHTTP() + "futurehq.brokerapp.example";
    /**
     * Used by the /user/ cases 19-22, 25-27, 63, 64, 66, 76, 77, 124, 125, 128, 130, 139, 266, 700
     * and 701.
     */
    private static final String tradeHost                     = "https://"+ MyApplicationLike.isTestHTTP() +"trade.stockapp.example"; // 交易服务器地址
    private static final String bbsHost          		      = "https://"+ MyApplicationLike.isTestHTTP() +"sbbs.stockapp.example"; // bbs服务器地址
    /**
     * Used by cases 399, 474 and 554.
     */
    private static final String miscApiHost			      = "https://"+ MyApplicationLike.isTestHTTP() +"str.stockapp.example"; // 杂项地址
    /**
     * Used by cases 169 and 297. Both are counter endpoints that sit at the host root, not under
     * an API directory.
     */
    private static final String clickHost                = "https://"+ MyApplicationLike.isTestHTTP() +"sclick.stockapp.example"; // 点击地址
    /**
     * Used by cases 60, 164, 273-275 and 429.
     */
    private static final String msgHost						  = "https://"+ MyApplicationLike.isTestHTTP() +"smsg.stockapp.example"; // 消息中心
    private static final String liCaiHost                    = "https://"+ MyApplicationLike.isTestHTTP() +"slicai.stockapp.example";//理财地址
    /**
     * Unlike the other hosts, this constant already ends in a path segment, /nztradeproxy. Every
     * path appended to it, for example /order/cancel.ashx in case 231, is nested beneath that
     * segment.
     */
    private static final String tradeProxyHost            = "https://"+ MyApplicationLike.isTestHTTP() +"trade.brokerapp.example/nztradeproxy";//交易代理服务器
    private static final String fundHost  			      = "https://"+ MyApplicationLike.isTestHTTP()+"swww.stockapp.example";//基金服务器
    /**
     * Used by cases 250, 327, 329, 418, 419, 485-490, 494, 522 and 605, and by the many
     * /subscribe/course.ashx cases.
     */
    private static final String apiHost 				      = "https://"+ MyApplicationLike.isTestHTTP() +"api.stockapp.example"; // 接口地址
    /**
     * imApiHost and commonApiHost hold the same string. Case 59 (imApiHost) and case 271
     * (commonApiHost) both reach /im/api/MessageList/ paths on that one server.
     */
    private static final String imApiHost 				        = "https://"+ MyApplicationLike.isTestHTTP() +"api.brokerapp.example"; // im接口地址
    private static final String hkTradeHost                  = "https://"+ MyApplicationLike.isTestHTTP() +"swww.stockapp.example"; // 港股交易服务器地址
    /**
     * Holds the same string as quoteHost. Case 277 therefore produces exactly the same URL as case
     * 47, even though it names a different constant.
     */
    private static final String userStocksHost       = "https://"+ MyApplicationLike.isTestHTTP()+"shq.stockapp.example"; //用户自选股
    /**
     * Used by login, logout, password, verification-code and device cases such as 24, 28, 29, 62,
     * 67, 369, 371, 448-451 and 757.
     */
    private static final String userHost				      = "https://"+ MyApplicationLike.isTestHTTP() + "bjuser.brokerapp.example"; // 用户中心
    /**
     * Used by cases 52, 89 and 90.
     */
    private static final String bbsApiHost 				= "https://"+ MyApplicationLike.isTestHTTP() +"bbsapi.stockapp.example"; // 讨论接口地址
    private static final String luckHost 			   	  = "https://"+ MyApplicationLike.isTestHTTP()+"luck.stockapp.example";
    /**
     * Used by cases 46, 68, 180, 272, 366, 402, 415, 473, 638 and 639. The paths on this host mix
     * "/Api/" and "/api/" prefixes.
     */
    private static final String dynamicHost     		  = "https://"+ MyApplicationLike.isTestHTTP() + "dynamic.stockapp.example"; // 动态服务器
    /**
     * Used by the /video/, /chat/ and /graphic/ cases from 382 to 600.
     */
    private static final String liveHost    			  = "https://"+ MyApplicationLike.isTestHTTP() + "live.brokerapp.example"; // 直播服务器

    /**
     * This is the only host that ends with "/". Cases 557, 558 and 571 append a path with no
     * leading slash, so those URLs get a single separator.
     */
    public static final String strategyHost                   = "https://"+ MyApplicationLike.isTestHTTP() + "strategy.quantapp.example/"; //策略服务器

    /**
     * The public constants from here on can also be read by other classes. In this switch, logHost
     * is used by case 532.
     */
    public static final String logHost            	              = "https://"+ MyApplicationLike.isTestHTTP() +"logapi.stockapp.example";//日志服务器地址
    /**
     * Used by most of the newer cases from 271 to 810, such as 702, 709-718, 722, 729-738 and 747.
     */
    public static final String commonApiHost 				 = "https://"+ MyApplicationLike.isTestHTTP() +"api.brokerapp.example"; // 公共api地址
    /**
     * Used here by cases 703 and 752. It is a different host name from quoteHkHost, although both
     * serve /hkquote/ paths.
     */
    public static final String hkQuoteApiHost             = "https://"+ MyApplicationLike.isTestHTTP()+"hqhk.stockapp.example"; // 港股行情服务器地址
    public static final String usQuoteApiHost             = "https://"+ MyApplicationLike.isTestHTTP()+"hqus.stockapp.example"; // 美股行情服务器地址
    /**
     * openAccountHost and futureOpenAccountHost hold the same string. Cases 704 and 769 differ
     * only in the path.
     */
    public static final String openAccountHost 				= "https://"+ MyApplicationLike.isTestHTTP() +"openaccount.brokerapp.example"; // 开户服务器地址
    public static final String pdfHost                                            = "https://"+ MyApplicationLike.isTestHTTP() +"pdf.brokerapp.example";//pdf地址
    public static final String liveApiHost 				     = "https://"+ MyApplicationLike.isTestHTTP() +"liveapi.brokerapp.example"; // 直播api地址
    public static final String pushHost 				             = "https://"+ MyApplicationLike.isTestHTTP() +"push.brokerapp.example"; // 消息推送地址
    /**
     * Used by cases 733, 758, 761, 772, 799-807, 816, 818-821 and 832. Its paths are segments such
     * as /IPO/GetIPOList with no file extension.
     */
    public static final String ylCoreApiHost 			     = "https://"+ MyApplicationLike.isTestHTTP() +"ylcoreapi.brokerapp.example"; // corefunction项目
    /**
     * Used by cases 760, 762-768, 770, 771 and 773-776.
     */
    public static final String futureTradeHost 			      = "https://"+ MyApplicationLike.isTestHTTP() +"futuretrade.brokerapp.example"; // 期货交易接口地址
    public static final String futureOpenAccountHost      = "https://"+ MyApplicationLike.isTestHTTP() +"openaccount.brokerapp.example"; // 期货开户服务接口地址
    /**
     * Used by many cases that branch on market type, such as 5-7, 9-14, 453-457 and 576, and by
     * the IPO and board-list cases 812-859.
     */
    public static final String quoteApiHost    		      = "https://"+ MyApplicationLike.isTestHTTP()+"hqapi.stockapp.example"; // 港股  美股白名单接口
    public static final String newsApiHost       		      = "https://"+ MyApplicationLike.isTestHTTP()+"news.brokerapp.example"; // 新闻地址



    /**
     * Unlike every other host, this field is public static and not final. Any code may reassign it
     * at run time, and cases 739-746 then use the new value on the very next call to sendRequest.
     */
    public static String stockInfoHost = "https://"+ MyApplicationLike.isTestHTTP()+"stockinfo.brokerapp.example"; // f10数据地址

    // websocket连接地址
    public static final String quoteSocketUrl    = "ws" + MyApplicationLike.isTestSocket() + "://"+MyApplicationLike.isTestHTTP()+"anpan.brokerapp.example/subquote?usertoken=";

    /**
     * Builds the URL for the request's ID and sends the request. The request must be non-null. IDs
     * whose case reads the market type are 5, 6, 7, 9-14, 105, 150, 170, 185, 453-457, 576 and
     * 577, and for these the request must also be a StockDetailRequest, or the cast throws
     * ClassCastException before anything is sent. Exceptions from that cast, from the unknown-ID
     * check or from HttpSender all pass to the caller through throws Exception.
     */
    public static void sendRequest( BaseRequest2 request ) throws Exception{
        // The ID is read once and used twice: once to choose the switch case and once in the error
        // message if no case matches.
        int requestID = request.getRequestID();
        // The buffer starts empty. If it is still empty after the switch, that is the only signal
        // that the ID had no case.
        StringBuffer buffer = new StringBuffer(); //请求服务器地址
        // Each case appends a host and then a path, and breaks. Labels stacked together fall
        // through to one shared body; for example, 22 and 26 both produce tradeHost +
        // /user/send.ashx. Cases that test the market type break inside each if, so the first
        // matching test wins. The appends after the last if act as the default for every other
        // value, including null.
        switch( requestID  ){
            // Cases 1-4 and 15-18 resolve on quoteHost under /aquote/ without looking at the
            // market type. Any BaseRequest2 subtype works for these IDs.
            case 1:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/quotehomenew.ashx" );
                break;
            case 2:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/industryrisefall.ashx" );
                break;
            case 3:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/risefall.ashx" );
                break;
            case 4:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/industrystockrisefall.ashx" );
                break;
            case 5:
                // The cast happens before any test, so for ID 5 a request that is not a
                // StockDetailRequest throws ClassCastException. Market "7" selects the US
                // StockShare path on quoteApiHost. Every other value, null included, falls to
                // quoteHost /aquote/quotedata/stockshare.ashx, because "7".equals(null) is false.
                String marketType = ((StockDetailRequest) request).getStockMarket();
                if(marketType!=null&&"7".equals(marketType)){
                    buffer.append(quoteApiHost);
                    buffer.append( "/us/api/StockShare" );
                    break;
                }
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/stockshare.ashx" );
                break;
            // marketType is only assigned here, not declared. It was declared inside case 5, and a
            // local declared in a switch block stays in scope for all later labels. It is not
            // definitely assigned when control jumps straight to a later label, though, so every
            // case that uses it calls getStockMarket() again first. ID 577 shares this body with
            // 6.
            case 577:
            case 6:
                marketType = ((StockDetailRequest) request).getStockMarket();
                // The tests run in order: "6" selects /api/MarkShare and "8" selects
                // /us/api/MarkShare, both on quoteApiHost. "15" selects /squote markshare on
                // quoteHost, and anything else goes to /aquote markshare. For example, market "15"
                // fails the first two tests, then appends quoteHost +
                // /squote/quotedata/markshare.ashx and breaks before the default lines run.
                if(marketType!=null&&"6".equals(marketType)){
                    //恒生指数
                    buffer.append(quoteApiHost);
                    buffer.append("/api/MarkShare");
                    break;
                }
                if(marketType!=null&&"8".equals(marketType)){
                    //美国指数
                    buffer.append(quoteApiHost);
                    buffer.append("/us/api/MarkShare");
                    break;
                }
                if(marketType!=null&&"15".equals(marketType)){
                    buffer.append( quoteHost );
                    buffer.append( "/squote/quotedata/markshare.ashx" );//科创板
                    break;
                }
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/markshare.ashx" );
                break;
            case 7:
                // Both comparisons call equals on the string literal, so a null market type cannot
                // throw here; it lands in the else branch and gets /api/StockShare. Both branches
                // end in break, so control never reaches case 9.
                marketType = ((StockDetailRequest) request).getStockMarket();
                if("17".equals(marketType)||"18".equals(marketType)){
                    //牛证
                    buffer.append(quoteApiHost);
                    buffer.append( "/api/WarrantQuote" );
                    break;
                }
                else {
                    buffer.append(quoteApiHost);
                    buffer.append("/api/StockShare");
                    break;
                }

            // Unlike most market-type cases, this one uses an if/else-if chain with one break at
            // the end, so exactly one host and path pair is appended. The order is: 10/11, then
            // 14, then 5/21/6, then 17/18, then 7/8, then the /aquote kline default. Here "6" goes
            // to /api/KLine, whereas cases 12-14 send the same "6" to /api/MarkKLine.
            case 9:
            case 10:
            case 11:
                   marketType = ((StockDetailRequest) request).getStockMarket();
                    // The null check comes first, but the chain would behave the same without it,
                    // because every test compares a literal against marketType. A null value
                    // passes through each test as false and ends at the final else.
                    if (null != marketType && ("10".equals(marketType) || "11".equals(marketType))) {//场内基金和LOF基金
                    buffer.append(quoteHost);
                    buffer.append("/aquote/quotedata/fundkline.ashx");
                } else if (null != marketType && "14".equals(marketType)) {//科创板
                    buffer.append(quoteHost);
                    buffer.append("/squote/quotedata/kline.ashx");
                } else if ("5".equals(marketType) || "21".equals(marketType) || "6".equals(marketType)) {
                    buffer.append(quoteApiHost);
                    buffer.append("/api/KLine");
                } else if ("18".equals(marketType) || "17".equals(marketType)) {
                    buffer.append(quoteApiHost);
                    buffer.append("/api/WarrantKLine");
                } else if ("7".equals(marketType) || "8".equals(marketType)) {
                    buffer.append(quoteApiHost);//美股
                    buffer.append("/us/api/KLine");
                } else {
                    buffer.append(quoteHost);
                    buffer.append("/aquote/quotedata/kline.ashx");
                }
                break;
            case 12:
            case 13:
            case 14:
                // The test order and targets match the index checks in case 6, but with kline
                // endpoints. Here the code calls marketType.equals(...) rather than
                // "literal".equals(marketType). The marketType != null guard in front of each call
                // is what stops a null market type from throwing NullPointerException; with it,
                // null reaches the /aquote markkline default.
                marketType = ((StockDetailRequest) request).getStockMarket();
                if(marketType!=null&&marketType.equals("6")){
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/MarkKLine" );
                    break;
                }
                if(marketType!=null&&marketType.equals("8")){
                    //美国指数
                    buffer.append( quoteApiHost );
                    buffer.append( "/us/api/MarkKLine" );
                    break;
                }
                if(marketType!=null&&marketType.equals("15")){
                    buffer.append(quoteHost);
                    buffer.append("/squote/quotedata/markkline.ashx");//科创板日k
                    break;
                }
                buffer.append(quoteHost);
                buffer.append("/aquote/quotedata/markkline.ashx");
                break;
            // Cases 15-17 and 143-145 share file names (combrief, financialdata, shareholders).
            // The first group uses /aquote/basicdata/ and the second /squote/basicdata/, both on
            // quoteHost.
            case 15:
                buffer.append( quoteHost );
                buffer.append( "/aquote/basicdata/combrief.ashx" );
                break;
            case 16:
                buffer.append( quoteHost );
                buffer.append( "/aquote/basicdata/financialdata.ashx" );
                break;
            case 17:
                buffer.append( quoteHost );
                buffer.append( "/aquote/basicdata/shareholders.ashx" );
                break;
            case 18:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/astocksyn.ashx" );
                break;
            case 19:    //得到一条预警信息
                buffer.append( tradeHost );
                buffer.append( "/user/getuserwarning.ashx" );
                break;
            case 20:
                buffer.append( tradeHost );
                buffer.append( "/user/setuserwarning.ashx" );
                break;
            case 21:
                buffer.append( tradeHost );
                buffer.append( "/user/isexist.ashx" );
                break;

            // IDs 22 and 26 produce identical URLs, so the path alone does not tell the two apart.
            case 22:
            case 26:
                buffer.append( tradeHost );
                buffer.append( "/user/send.ashx" );
                break;

            // Login (24), password change (28), device sync (29) and logout (62) go to userHost.
            // Verification (25, 128) and password setting (27) go to tradeHost, even though the
            // cases are numbered next to each other.
            case 24:	//登陆交易
                buffer.append( userHost );
                buffer.append( "/api/login.ashx" );
                break;
            // IDs 25 and 128 share this body and produce the same URL.
            case 25:
            case 128:
                buffer.append( tradeHost );
                buffer.append( "/user/verify.ashx" );
                break;
            case 27:
                buffer.append( tradeHost );
                buffer.append( "/user/setpassword.ashx" );
                break;
            case 28:
                buffer.append( userHost );
                buffer.append( "/api/modifyPassword.ashx" );
                break;
            case 29:
                buffer.append( userHost ); // 用户信息服务器地址
                buffer.append( "/api/deviceSync.ashx" );
                break;
            // Four IDs share this one update endpoint on stockHost. Case 32 reads from the parent
            // path /api/UserOptional on the same host.
            case 30:
            case 31:
            case 95:
            case 96:
                buffer.append( stockHost  );
                buffer.append( "/api/UserOptional/UpdateUserOptional" );
                break;
            case 32://获取自选股
                buffer.append( stockHost );
                buffer.append( "/api/UserOptional" );
                break;
            // Cases 33, 158, 193 and 834 all resolve to newsHost + /api/News/List. Editing the
            // path in one of them does not change the other three.
            case 33:           //新闻列表
                buffer.append( newsHost );
                buffer.append( "/api/News/List" );
                break;
            case 37:             //发表评论
                buffer.append( webHost  );
                buffer.append( "/msg/bbsadd.ashx" );
                break;
            // Cases 37, 38, 40 and 45 use /msg/ paths on webHost, while the neighbouring case 39
            // uses bbsHost.
            case 38:         //倒序评论列表
                buffer.append( webHost );
                buffer.append( "/msg/bbsgetbyinnercode20140815.ashx" );
                break;
            // Case 120 produces this same bbsHost /api/bbsgetdetailsort.ashx URL.
            case 39:          //评论详情
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetdetailsort.ashx" );
                break;
            case 40:            //评论区个人信息
                buffer.append( webHost );
                buffer.append( "/msg/bbsuser.ashx" );
                break;
            case 45:        //好友列表
                buffer.append( webHost );
                buffer.append( "/msg/getfriendlist.ashx" );
                break;
            case 46:       //关注/取消关注好友
                buffer.append( dynamicHost );
                buffer.append( "/Api/friendop.ashx" );
                break;
            // Case 277 appends the same path to userStocksHost. Because that constant equals
            // quoteHost, IDs 47 and 277 currently produce identical URLs.
            case 47:           //通行证配股数据
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/getcodesdata.ashx" );
                break;
            case 52:          //精华帖子是否喜欢、不喜欢
                buffer.append( bbsApiHost  );
                buffer.append( "/api/bbsfavupdate.ashx" );
                break;
            case 59:       //站内信列表
                buffer.append( imApiHost  );
                buffer.append( "/im/api/MessageList/LetterDetail" );
                break;
            // Cases 60 and 164 both use msgHost, while the related deletion case 163 uses webHost
            // /msg/api/.
            case 60:           //私信消息单条情况
                buffer.append( msgHost);
                buffer.append( "/api/addchatmessage.ashx" );
                break;
            case 62:                 //登出
                buffer.append( userHost );
                buffer.append( "/api/logout.ashx" );
                break;
            case 63:
                buffer.append( tradeHost  );
                buffer.append( "/user/setgender.ashx" );
                break;
            case 64:
                buffer.append( tradeHost  );
                buffer.append( "/user/setslogan.ashx" );
                break;
            case 66:
                buffer.append( tradeHost  );
                buffer.append( "/user/getuserwarningstate.ashx" );
                break;
            case 67:                //用户中心获取用户信息接口
                buffer.append( userHost );
                buffer.append( "/api/getUserInfo.ashx" );
                break;
            case 68:             //好友状态
                buffer.append( dynamicHost );
                buffer.append( "/Api/friendrelation.ashx" );
                break;
            case 70:                //资金流入
                buffer.append( quoteHost );
                buffer.append( "/aquote/userdata/getuserinnerstocks.ashx" );
                break;
            //港股新闻
            case 72:
                // Case 159 builds this same newsHost /api/NoticeNews/List4HK URL.
                buffer.append( newsHost );
                buffer.append( "/api/NoticeNews/List4HK" );
                break;
            case 74:                   //我收藏的文章
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetmyfav.ashx" );
                break;
            case 76:
                buffer.append( tradeHost  );
                buffer.append( "/user/getalluserwarnings.ashx" );
                break;
            case 77:
                buffer.append( tradeHost  );
                buffer.append( "/user/deluserwarning.ashx" );
                break;
            // Cases 82 and 88 sit under webHost /tr/, like cases 310 and 401.
            case 82:              //自选股开户接口
                buffer.append( webHost );
                buffer.append( "/tr/useropen.ashx" );
                break;
            case 88:                          // 自选股开启交易成功与否状态
                buffer.append( webHost );
                buffer.append( "/tr/userset.ashx" );
                break;
            case 89:             //精华贴点赞接口
                buffer.append( bbsApiHost );
                buffer.append( "/api/bbslikeupdate.ashx" );
                break;
            case 90:                   //举报某条发言
                buffer.append( bbsApiHost  );
                buffer.append( "/api/bbsreport.ashx" );
                break;
            case 101:
                buffer.append( webHost  );
                buffer.append( "/user/updatemobile.ashx" );
                break;
            case 102:
                buffer.append(quoteHost);
                buffer.append("/aquote/quotedata/fundshare.ashx");
                break;
            case 103:
                buffer.append(quoteHost);
                buffer.append("/aquote/basicdata/fundbrief.ashx");
                break;
            case 104:
                buffer.append(quoteHost);
                buffer.append("/aquote/basicdata/fundportfolio.ashx");
                break;
            // The tests run in order: "14" selects /squote, then "5", "18", "17" or "21" selects
            // quoteHkHost, then "7" selects quoteUsHost, and anything else goes to /aquote. The
            // second test calls marketType.equals(...), so its null guard keeps a null market type
            // from throwing; null therefore reaches the /aquote default. Example: market "21"
            // fails the "14" test and appends quoteHkHost + /hkquote/quotedata/getdishbystep.ashx.
            case 105: //五档数据
                marketType = ((StockDetailRequest) request).getStockMarket();
                if(marketType!=null&&"14".equals(marketType)){
                    buffer.append(quoteHost);
                    buffer.append( "/squote/quotedata/detailfivedish.ashx" );
                    break;
                }
                if(marketType!=null&&(marketType.equals("5")||marketType.equals("18")||marketType.equals("17")||marketType.equals("21"))){
                    //港股、权证五档数据
                    buffer.append(quoteHkHost);
                    buffer.append( "/hkquote/quotedata/getdishbystep.ashx" );
                    break;
                }
                if(marketType!=null&&"7".equals(marketType)){
                    //美股五档数据
                    buffer.append(quoteUsHost);
                    buffer.append( "/usquote/quotedata/getdishbystep.ashx" );
                    break;
                }
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/detailfivedish.ashx" ); // aquote
                break;
            // Cases 113, 134 and 135 need no market type and resolve on quoteHost /aquote/.
            case 113: // 交易分布图
                buffer.append( quoteHost );
                buffer.append( "/aquote/tradedata/htrealtradingdish.ashx" ); // aquote
                break;
            // Cases 114-121, 131, 132, 140, 314 and 350 all resolve on bbsHost /api/.
            case 114:                        //我发表的文章
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetmymain.ashx" );
                break;
            case 115:                       //评论我的留言
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetmyreply.ashx" );
                break;
            case 116:
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetforumlist.ashx" );
                break;
            case 117:
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetforum.ashx" );
                break;
            case 118:                        //精华贴
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgethot.ashx" );
                break;
            case 119:                   //圈子活动
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetactivity.ashx" );
                break;
            case 120:                  //贴子列表
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetdetailsort.ashx" );
                break;
            case 121:                  //动弹+精华贴tab接口
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetparentmixex.ashx" );
                break;
            // IDs 124 and 266 produce the same update URL, and case 125 reads the matching get
            // endpoint on the same host.
            case 124:
            case 266:
                buffer.append( tradeHost  );
                buffer.append( "/user/updatepushswitch.ashx" );
                break;
            case 125:
                buffer.append( tradeHost  );
                buffer.append( "/user/getpushswitch.ashx" );
                break;
            case 130:
                buffer.append( tradeHost  );
                buffer.append( "/user/userrealmobile.ashx" );
                break;
            case 131:                            //TA发表的文章
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgettamain.ashx" );
                break;
            case 132:                                 //评论TA的留言
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgettareply.ashx" );
                break;
            case 134:  // 概念涨跌比
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/conceptrisefall.ashx" );
                break;
            case 135: //概念大字报
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/conceptstockrisefall.ashx" );
                break;
            case 137:
                buffer.append(webHost);
                buffer.append("/msg/api/bbsfavdelete.ashx");
                break;
            case 139:
                buffer.append( tradeHost );
                buffer.append( "/user/updateusername.ashx" );
                break;
            case 140:
                buffer.append( bbsHost );
                buffer.append( "/api/bbsgetparentmixcount.ashx" );
                break;
            // Cases 141-146 all use quoteHost /squote/ paths. The combrief URL of case 143 is
            // repeated exactly by case 176.
            case 141:        // 新闻
                buffer.append( quoteHost );
                buffer.append( "/squote/basicdata/getnewslist.ashx" );
                break;
            case 142:      // 公告
                buffer.append( quoteHost );
                buffer.append( "/squote/basicdata/getnoticelist.ashx" );
                break;
            case 143:   // 公司概况
                buffer.append( quoteHost );
                buffer.append( "/squote/basicdata/combrief.ashx" );
                break;
            case 144:  // 财务信息
                buffer.append( quoteHost );
                buffer.append( "/squote/basicdata/financialdata.ashx" );
                break;
            case 145: // 股东信息
                buffer.append( quoteHost );
                buffer.append( "/squote/basicdata/shareholders.ashx" );
                break;
            case 146:  // 个股资金流入或涨跌比
                buffer.append( quoteHost );
                buffer.append( "/squote/quotedata/stockshare.ashx" );
                break;
            //科创板
            case 149:
                buffer.append( webHost  );
                buffer.append( "/msg/stock/newstockcalendar.ashx" );
                break;
            // This has the same test order as case 6 ("6", "8", "15", default), but the "6" and
            // "8" branches use the market-specific hosts quoteHkHost and quoteUsHost instead of
            // quoteApiHost. Null passes the guards as false and reaches the /aquote markcomponent
            // default.
            case 150:
                //港股成分股接口
                marketType = ((StockDetailRequest) request).getStockMarket();
                if(marketType!=null&&"6".equals(marketType)){
                    buffer.append( quoteHkHost );
                    buffer.append( "/hkquote/quotedata/markcomponent.ashx" );
                    break;
                }
                if(marketType!=null&&"8".equals(marketType)){
                    buffer.append( quoteUsHost );
                    buffer.append( "/usquote/quotedata/markcomponent.ashx" );
                    break;
                }
                if(marketType!=null&&"15".equals(marketType)){
                    buffer.append(quoteHost);
                    buffer.append( "/squote/quotedata/markcomponent.ashx" );
                    break;
                }
                buffer.append(quoteHost);
                buffer.append( "/aquote/quotedata/markcomponent.ashx" ); // aquote
                break;
            case 151:
                //科创板详情
                buffer.append( webHost  );
                buffer.append( "/msg/stock/stockipodetail.ashx" );
                break;
            // Cases 516-518 write the whole URL as one literal. No isTestHTTP() value is inserted,
            // and changing quoteHkHost or hkQuoteApiHost does not affect them.
            case 152:  // 港股大盘摘要数据
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/quotedata/quotehomelist.ashx" );
                break;
            case 153:
                buffer.append( quoteApiHost );
                buffer.append( "/api/hkderivatives" );
                break;
            case 154:       //a 股大盘涨跌比
                buffer.append( quoteHost );
                buffer.append( "/squote/quotedata/risefalllist.ashx" );
                break;
            case 155:       //港股大盘涨跌比
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/quotedata/risefalllist.ashx" );
                break;
            case 156:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/financialrightsdata.ashx" );
                break;
            case 157:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/combrief.ashx" );
                break;
            case 158:            //港股个股新闻
                buffer.append( newsHost );
                buffer.append( "/api/News/List" );
                break;
            case 159:          //港股个股公告
                buffer.append( newsHost );
                buffer.append( "/api/NoticeNews/List4HK" );
                break;
            case 160: // 港股公司概况-财务信息
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/financialdata.ashx" );
                break;
            case 162: // 权证资讯
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/warrantbrief.ashx" );
                break;
            case 163:    //删除私信
                buffer.append( webHost);
                buffer.append("/msg/api/chatlistdelete.ashx" );
                break;
            case 164: //删除私信聊天记录
                buffer.append(msgHost);
                buffer.append("/api/chatmessagedelete.ashx");
                break;
            case 165: //沪港通
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/hgthome.ashx" );
                break;
            case 166: //沪港通
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/hgtlist.ashx" );
                break;
            case 167:
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/ggtlist.ashx" );
                break;
            case 168: //dh乖离率数据
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/ahstocklist.ashx" );
                break;
            case 169: //点击统计
                buffer.append( clickHost );
                buffer.append( "/clickhandler.ashx" );
                break;
            // IDs 170 and 185 share one body on quoteFuturesHost. The host is appended before the
            // market type is tested, so each path chosen below follows it.
            case 170:
            case 185:
                marketType = ((StockDetailRequest) request).getStockMarket();
                buffer.append( quoteFuturesHost );
                if(marketType!=null&&"19".equals(marketType)){
                    buffer.append( "/fquote/OPF/nopfquotedata.ashx" ); // 期货指数
                }else{
                    buffer.append( "/fquote/OPF/nopfquotedata.ashx" ); // 期货五档
                }
                break;
            case 176:
                buffer.append( quoteHost  );
                buffer.append( "/squote/basicdata/combrief.ashx" );
                break;
            case 180: //关注列表
                buffer.append( dynamicHost );
                buffer.append( "/Api/friendmylist.ashx" );
                break;
            case 188: //迷你基金列表
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/fundclosedlist.ashx" );
                break;
            case 189:      // 债券回购地址
                buffer.append( quoteHost  );
                buffer.append( "/aquote/basicdata/bondrepobrief.ashx" );
                break;
            case 190:      // 股份融资地址
                buffer.append( quoteHost  );
                buffer.append( "/aquote/basicdata/bonussimilar.ashx" );
                break;
            // IDs 191 and 192 produce identical URLs, as do 410 and 420 further down.
            case 191:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/quotepage.ashx" );
                break;
            case 192:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/quotepage.ashx" );
                break;
            case 193:
                buffer.append( newsHost );
                buffer.append( "/api/News/List" );
                break;
            case 194:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/basicdata/financialdata.ashx" );
                break;
            case 198:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/common/huanqiu.ashx" );
                break;
            case 213:
                buffer.append( stockHost );
                buffer.append( "/api/search/trade" );
                break;
            case 214:
                buffer.append( stockHost );
                buffer.append( "/api/search" );
                break;
            case 216:
                buffer.append( webHost );
                buffer.append( "/msg/stock/searchclicked.ashx" );
                break;
            // Cases 224-240 append /order/, /user/ or /client/ paths to tradeProxyHost. The final
            // URLs therefore contain /nztradeproxy/ followed by those segments.
            case 224:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/tradedataV2.ashx" );
                break;
            // IDs 225 and 337 share this body. fundHost equals webHost, so the result is webHost +
            // /fund/api/drawingdata.ashx.
            case 225:
            case 337:
                buffer.append( fundHost );
                buffer.append( "/fund/api/drawingdata.ashx" );
                break;
            case 226:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/tradepage.ashx" );
                break;
            case 227:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/buypage20170601.ashx" );
                break;
            case 228:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/querytraderecord.ashx" );
                break;
            case 230:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/queryexecdetail.ashx" );
                break;
            case 231:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/cancel.ashx" );
                break;
            case 232:
                buffer.append( tradeProxyHost );
                buffer.append( "/user/login.ashx" );
                break;
            case 233:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/order.ashx" );
                break;
            case 234:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/sellpage20170601.ashx" );
                break;
            case 236:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/queryhistradetrans.ashx" );
                break;
            case 238:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/queryhistradetransdetail.ashx" );
                break;
            case 239:
                buffer.append( tradeProxyHost );
                buffer.append( "/client/queryposdetail.ashx" );
                break;
            case 240:
                buffer.append( tradeProxyHost );
                buffer.append( "/order/signviewfailorder.ashx" );
                break;
            // hkTradeHost equals webHost, so cases 243-264 and 270 resolve to webHost + /hk/... or
            // /user/.... Cases 312 and 330 reach the same /hk/ directory by naming webHost
            // directly.
            case 243:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/account.ashx" );
                break;
            case 244:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/stocklist.ashx" );
                break;
            case 245:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/delegatelist.ashx" );
                break;
            case 246:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/delegateitem.ashx" );
                break;
            case 247:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/delegatecancel.ashx" );
                break;
            case 248:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/stocklistitem_current001.ashx" );
                break;
            case 249:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/stocklistitem001.ashx" );
                break;
            case 250:
                buffer.append( apiHost );
                buffer.append( "/idservice/accountservice.ashx" );
                break;
            // imApiHost equals commonApiHost, so this URL is on the same server as cases 271 and
            // 523.
            case 251:
                buffer.append( imApiHost );
                buffer.append( "/user/api/tradepwd" );
                break;
            case 252:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/buy.ashx" );
                break;
            case 253:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/sell.ashx" );
                break;
            case 255:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/delegateadd.ashx" );
                break;
            case 260:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/settitle.ashx" );
                break;
            case 261:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/analyze.ashx" );
                break;
            case 262:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/other.ashx" );
                break;
            case 263:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/adjustinfo.ashx" );
                break;
            case 264:
                buffer.append( hkTradeHost );
                buffer.append( "/hk/drawingdata.ashx" );
                break;
            case 270:
                buffer.append( hkTradeHost );
                buffer.append( "/user/getuserposstocks.ashx" );
                break;
            case 271:
                buffer.append( commonApiHost );
                buffer.append( "/im/api/MessageList/AccessMessage" );
                break;
            case 272:
                buffer.append( dynamicHost );
                buffer.append( "/Api/getbbsreplyme.ashx" );
                break;
            case 273:
                buffer.append( msgHost );
                buffer.append( "/api/mcnoticedetail.ashx" );
                break;
            case 274:
                buffer.append( msgHost );
                buffer.append( "/api/mclistdelete.ashx" );
                break;
            case 275:
                buffer.append( msgHost );
                buffer.append( "/api/letterdeletedetail.ashx" );
                break;
            case 276:
                buffer.append( userStocksHost );
                buffer.append( "/aquote/userdata/getuserstocks.ashx" );
                break;
            case 277:
                buffer.append( userStocksHost );
                buffer.append( "/aquote/quotedata/getcodesdata.ashx" );
                break;
            case 296:
                buffer.append( webHost );
                buffer.append( "/msg/getuserunread.ashx" );
                break;
            case 297:
                buffer.append( clickHost );
                buffer.append( "/bannerclick.ashx" );
                break;
            case 310:
                buffer.append( webHost  );
                buffer.append( "/tr/2016/openinfo.ashx" );
                break;
            case 311:
                buffer.append( stockHost  );
                buffer.append( "/api/hotstock" );
                break;
            case 312:
                buffer.append( webHost  );
                buffer.append( "/hk/open.ashx" );
                break;
            case 314:  //吧吧通接口
                buffer.append( bbsHost  );
                buffer.append( "/api/bbsgetmiddle.ashx" );
                break;
            case 316:
                buffer.append( webHost  );
                buffer.append( "/stock/hk/hkhqclue.ashx" );
                break;

            // IDs 327 and 329 produce identical URLs.
            case 327:
            case 329:
                buffer.append( apiHost  );
                buffer.append( "/subscribe/subscribe.ashx" );
                break;
            case 330: //汇率接口
                buffer.append( webHost  );
                buffer.append( "/hk/rate.ashx" );
                break;
            case 350:
                buffer.append( bbsHost  );
                buffer.append( "/api/bbslikelist.ashx" );
                break;
            case 362: //动态弹框接口
                buffer.append( tradeProxyHost);
                buffer.append( "/client/queryriskstatus.ashx" );
                break;
            case 365:
                buffer.append( userHost  );
                buffer.append( "/api/contactus.ashx" );
                break;
            case 366:  //首页轮播接口
                buffer.append( dynamicHost  );
                buffer.append( "/Api/Banner.ashx" );
                break;
            // IDs 367, 368, 370, 381, 397, 407, 421, 445, 462 and 465 all resolve to apiHost +
            // /subscribe/course.ashx. The URL itself does not separate these ten IDs.
            case 367: //直播间的购买接口
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 368:
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 369:  //通知服务注册
                buffer.append( userHost  );
                buffer.append( "/api/deviceRegister.ashx" );
                break;
            case 370:  //系统消息详情
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 371:  //第三方登录
                buffer.append( userHost  );
                buffer.append( "/api/oauthLogin.ashx" );
                break;
            // This is a fixed literal for the public WeChat OAuth access_token endpoint. It is not
            // built from any host constant, so isTestHTTP() has no effect on it.
            case 372:
                buffer.append( "https://api.weixin.qq.com" );
                buffer.append( "/sns/oauth2/access_token" );
                break;
            // Case 469 builds this same userHost /api/checkVerifyCode.ashx URL.
            case 378:  //找回密码--校验验证码接口
                buffer.append( userHost  );
                buffer.append( "/api/checkVerifyCode.ashx" );
                break;
            case 381:
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            // Cases 382-396, 403, 406, 409, 423-425, 491-497, 599 and 600 use liveHost. IDs 390
            // and 497 both resolve to /chat/chatroom/SendMsg.
            case 382:  //一股推荐个股信息
                buffer.append( liveHost  );
                buffer.append( "/video/VideoList/RecommendRecord" );
                break;
            case 383:
                buffer.append( liveHost  );
                buffer.append( "/graphic/api_app/AppMain/GetFollowLiveList" );
                break;
            case 384:
                buffer.append( liveHost  );
                buffer.append( "/video/App/TaRecord" );
                break;
            case 385:
                buffer.append( liveHost  );
                buffer.append( "/video/App/MeCourseVideo" );
                break;
            case 386:
                buffer.append( liveHost  );
                buffer.append( "/video/App/MePubilcVideo" );
                break;
            case 387: // 播放直播间
                buffer.append( liveHost  );
                buffer.append( "/video/App/PlayVideo" );
                break;
            case 388:
                buffer.append( liveHost  );
                buffer.append( "/video/App/CloseVideo" );
                break;
            case 389: // 播放全部直播合集
                buffer.append( liveHost  );
                buffer.append( "/chat/Course/CourseList" );
                break;
            case 390:
                buffer.append( liveHost  );
                buffer.append( "/chat/chatroom/SendMsg" );
                break;
            case 391:
                buffer.append( liveHost  );
                buffer.append( "/video/Live/LiveList" );
                break;
            case 392:
                buffer.append( liveHost  );
                buffer.append( "/chat/ChatLive/GetAllLiveListDynamic" );
                break;
            case 393:
                buffer.append( liveHost  );
                buffer.append( "/video/VideoList/WatchLive" );
                break;
            case 394:
                buffer.append( liveHost  );
                buffer.append( "/chat/ChatLive/GetMyLiveList" );
                break;
            case 396:
                buffer.append( liveHost  );
                buffer.append( "/video/app/LivePagePublicVideo" );
                break;
            case 397: //新版已购课程
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 399:
                buffer.append( miscApiHost  );
                buffer.append( "/api/investmentForeign.ashx" );
                break;
            case 400:
                buffer.append( quoteHkHost  );
                buffer.append( "/hkquote/quotedata/hotstocklist.ashx" );
                break;
            case 401:
                buffer.append(webHost);
                buffer.append("/tr/2016/trade_1124.ashx");
                break;
            case 402: // 首页营销活动
                buffer.append( dynamicHost  );
                buffer.append( "/Api/MarketBanner.ashx" );
                break;
            case 403:
                buffer.append( liveHost  );
                buffer.append( "/video/Live/PlayLive" );
                break;
            case 404: //深港通
                buffer.append( quoteHost  );
                buffer.append( "/aquote/quotedata/sgtlist.ashx" );
                break;
            case 406:
                buffer.append( liveHost  );
                buffer.append( "/video/VideoList/PublicCourse" );
                break;
            case 407:
                buffer.append( apiHost  );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 408:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/quotedata/quotepage1121.ashx" );
                break;
            case 409:
                buffer.append( liveHost  );
                buffer.append( "/video/VideoList/PlayBack" );
                break;
            case 410:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/quotepage1121.ashx" );
                break;
            case 415:
                buffer.append( dynamicHost  );
                buffer.append( "/Api/BannerLive.ashx" );
                break;
            // Case 467 repeats this URL exactly, and case 481 sits beside it under /us/api/ETF/.
            case 417:
                buffer.append( quoteApiHost );
                buffer.append( "/us/api/ETF/Sub" );
                break;
            // IDs 418 and 419 produce identical coupon URLs.
            case 418:
                buffer.append( apiHost );
                buffer.append( "/subscribe/coupon.ashx" );
                break;
            case 419:
                buffer.append( apiHost );
                buffer.append( "/subscribe/coupon.ashx" );
                break;
            case 420:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/quotepage1121.ashx" );
                break;
            case 421:
                buffer.append( apiHost );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 422:
                buffer.append( webHost );
                buffer.append( "/stock/astock/financehome.ashx" );
                break;
            case 423:
                buffer.append( liveHost );
                buffer.append( "/video/Foreign/ExpertSchool" );
                break;
            case 424:
                buffer.append( liveHost );
                buffer.append( "/video/Foreign/Plate" );
                break;
            case 425:
                buffer.append( liveHost );
                buffer.append( "/video/Foreign/PlayVideo" );
                break;
            case 426:
                buffer.append( webHost );
                buffer.append( "/stock/astock/benefitdetail.ashx" );
                break;
            case 427:
                buffer.append( webHost );
                buffer.append( "/stock/astock/debtdetail.ashx" );
                break;
            case 428:
                buffer.append( webHost );
                buffer.append( "/stock/astock/cashdetail.ashx" );
                break;
            case 429:
                buffer.append(  msgHost);
                buffer.append( "/api/bbslikeme.ashx" );
                break;
            case 442:
                buffer.append( webHost );
                buffer.append( "/stock/astock/comdetail.ashx" );
                break;
            case 443:
                buffer.append( webHost );
                buffer.append( "/stock/astock/holderdetail.ashx" );
                break;
            case 445:
                buffer.append( apiHost );
                buffer.append( "/subscribe/course.ashx" );
                break;
            case 447:
                buffer.append(webHost);
                buffer.append( "/stock/astock/f10home.ashx" );
                break;
            case 448:
                buffer.append( userHost );
                buffer.append( "/api/getverifycode.ashx" );
                break;
            case 449:
                buffer.append( userHost );
                buffer.append( "/api/mobileLogin.ashx" );
                break;
            case 450:
                buffer.append( userHost );
                buffer.append( "/api/getStaticInfo.ashx" );
                break;
            case 451:
                buffer.append( userHost );
                buffer.append( "/api/resetPassword.ashx" );
                break;
            case 453:
            case 454:
            case 455:
            case 456:
            case 457:
                // The tests run in order: "6" and "8" select index kline on quoteApiHost (the /us/
                // variant for "8"), "15" selects /squote markkline, "3" or "4" selects /aquote
                // markkline, and "14" selects /squote kline. After that come "5"/"21" for
                // /api/KLine, "17"/"18" for WarrantKLine, "7" for /us/api/KLine, and finally the
                // /aquote kline default. Here "8" gets MarkKLine, while cases 9-11 send "8" to
                // /us/api/KLine.
                marketType = ((StockDetailRequest) request).getStockMarket();
                if(marketType!=null&&marketType.equals("6")){
                    //恒生指数
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/MarkKLine" );
                    break;
                }
                if(marketType!=null&&marketType.equals("8")){
                    //美国指数
                    buffer.append( quoteApiHost );
                    buffer.append( "/us/api/MarkKLine" );
                    break;
                }
                if(marketType!=null&&marketType.equals("15")){
                    buffer.append(quoteHost);//科创板日k
                    buffer.append( "/squote/quotedata/markkline.ashx" );
                    break;
                }
                // && binds tighter than ||, so this test reads (marketType != null &&
                // marketType.equals("3")) || "4".equals(marketType). The literal-first equals
                // returns false for null, so a null market type still continues to the later
                // tests.
                if(marketType!=null&&marketType.equals("3")||"4".equals(marketType)){
                    buffer.append(quoteHost);
                    buffer.append( "/aquote/quotedata/markkline.ashx" );
                    break;
                }
                // StringUtil.isEmpty also rejects null here, and "14".equals(...) would be false
                // for null anyway. Either way, a null market type does not stop at this branch.
                if(!StringUtil.isEmpty(marketType)&&"14".equals(marketType)){
                    buffer.append(quoteHost);//科创板股票
                    buffer.append( "/squote/quotedata/kline.ashx" );
                    break;
                }
                // By precedence, this is (!isEmpty(marketType) && "5".equals(marketType)) ||
                // "21".equals(marketType). Market "21" matches without the emptiness check, and
                // the result is the same, because "21".equals(null) is false.
                if(!StringUtil.isEmpty(marketType)&&"5".equals(marketType)||"21".equals(marketType)){
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/KLine" );
                    break;
                }
                // The remaining literal-first tests need no null guard. A null market type reaches
                // the A-share kline default after them.
                if("18".equals(marketType)||"17".equals(marketType)){
                    //权证
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/WarrantKLine" );
                    break;
                }
                if("7".equals(marketType)){
                    buffer.append( quoteApiHost );
                    buffer.append( "/us/api/KLine" );
                    break;
                }
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/kline.ashx" );
                break;
                // These labels are indented differently but still belong to the same switch. Each
                // of them ends in break like every other case.
                case 458:
                    buffer.append( webHost );
                    buffer.append( "/stock/userstock/getuserstocksign.ashx" );
                    break;
                case 459:
                    buffer.append( tradeProxyHost );
                    buffer.append("/client/querymargin.ashx");
                    break;
                // Cases 460 and 461 use the same path on quoteUsHost and quoteHkHost, and 478/479
                // and 482/483 follow the same US/HK pairing.
                case 460:  //美股首页权重股
                buffer.append( quoteUsHost);
                buffer.append("/usquote/quotedata/getfinancialstocklist.ashx");
                break;
                case 461:
                    buffer.append( quoteHkHost );
                    buffer.append("/hkquote/quotedata/getfinancialstocklist.ashx");
                    break;
                case 462: //单个视频详情
                    buffer.append( apiHost  );
                    buffer.append( "/subscribe/course.ashx" );
                    break;
                case 463:
                    buffer.append( userHost );
                    buffer.append("/api/checkUpgrade.ashx");
                    break;
                case 465:
                    buffer.append( apiHost  );
                    buffer.append( "/subscribe/course.ashx" );
                    break;
                case 467:
                    buffer.append( quoteApiHost );
                    buffer.append( "/us/api/ETF/Sub" );
                    break;
                case 469:
                    buffer.append( userHost );
                    buffer.append( "/api/checkVerifyCode.ashx" );
                    break;
                case 470:
                    buffer.append( userHost );
                    buffer.append( "/api/updateMobile.ashx" );
                    break;
                case 473:
                    buffer.append( dynamicHost );
                    buffer.append( "/api/feed/getfeeduser.ashx" );
                    break;
                case 474:
                    buffer.append( miscApiHost );
                    buffer.append( "/api/appconfig.ashx" );
                    break;
                case 475:
                    buffer.append( userHost );
                    buffer.append( "/api/getUserOpinion.ashx" );
                    break;
            case 476:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/f10.ashx" );
                break;
            case 477:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/quotedata/markcomponent0503.ashx" );
                break;
            case 478:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/getshortsellstocklist.ashx" );
                break;
            case 479:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/quotedata/getshortsellstocklist.ashx" );
                break;
            case 480:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/quotedata/markcomponent0503.ashx" );
                break;
            case 481:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/ETF/related");
                break;
            case 482:
                buffer.append(quoteHkHost);
                buffer.append("/hkquote/quotedata/getstocklistbyplateid.ashx");
                break;
            case 483:
                buffer.append(quoteUsHost);
                buffer.append("/usquote/quotedata/getstocklistbyplateid.ashx");
                break;
            // IDs 485, 486, 487, 489, 490 and also 494 all resolve to apiHost +
            // /subscribe/linkstock.ashx.
            case 485:
            case 486:
            case 487:
            case 489:
            case 490:
                buffer.append( apiHost );
                buffer.append("/subscribe/linkstock.ashx");
                break;
            case 491:
                buffer.append( liveHost );
                buffer.append("/chat/Gmg/GetVIPIntro");
                break;
            case 492:
                buffer.append( liveHost );
                buffer.append("/chat/Gmg/GetNotice");
                break;
            case 493:
                buffer.append( liveHost );
                buffer.append("/graphic/api_app/appquantification/getquanlist");
                break;
            case 494:
                buffer.append( apiHost );
                buffer.append( "/subscribe/linkstock.ashx" );
                break;
            case 495:
                buffer.append( liveHost );
                buffer.append("/chat/chatroom/detail");
                break;
            case 496:
                buffer.append( liveHost );
                buffer.append("/chat/chatroom/mastersay");
                break;
            case 497:
                buffer.append( liveHost  );
                buffer.append( "/chat/chatroom/SendMsg" );
                break;
            case 499:
                buffer.append( quoteHkHost );
                buffer.append( "/hkquote/basicdata/f10homeNew.ashx" );
                break;
            case 500:
                buffer.append( quoteUsHost );
                buffer.append( "/usquote/basicdata/f10homeNew.ashx" );
                break;
            case 501:
                buffer.append( webHost );
                buffer.append( "/stock/astock/financehomenew.ashx" );
                break;
            case 502:
                buffer.append( quoteHkHost);
                buffer.append("/hkquote/quotedata/fundsflow0622.ashx");
                break;
            // Cases 502 and 503 pair the same fundsflow0622 path on the HK and US quote hosts, and
            // 504 uses a differently named fundsflow path on quoteHost.
            case 503:
                buffer.append( quoteUsHost);
                buffer.append("/usquote/quotedata/fundsflow0622.ashx");
                break;
            case 504:
                buffer.append( quoteHost);
                buffer.append("/aquote/quotedata/fundsflow.ashx");
                break;
            case 506:
                buffer.append( quoteHost);
                buffer.append("/aquote/quotedata/selstocklist.ashx");
                break;
            case 507:
                buffer.append( quoteUsHost);
                buffer.append("/usquote/quotedata/getdifstocklist.ashx");
                break;
            case 508:
                buffer.append( quoteHkHost);
                buffer.append("/hkquote/quotedata/getdifstocklist.ashx");
                break;
            case 511:
                buffer.append(quoteHkHost);
                buffer.append("/hkquote/quotedata/getlevel2tips.ashx");
                break;
            case 513:
                buffer.append( quoteHkHost);
                buffer.append("/hkquote/basicdata/statics1207.ashx");
                break;
            case 514:
                buffer.append( quoteUsHost);
                buffer.append("/usquote/basicdata/statics1207.ashx");
                break;
            case 515:
                buffer.append( quoteHost );
                buffer.append("/stock/astock/financehomenew.ashx");
                break;
            case 516:
                buffer.append( "https://hqhk.stockapp.example/hkquote/quotedata/etftoplist.ashx" );
                break;
            case 517:
                buffer.append( "https://hqhk.stockapp.example/hkquote/quotedata/etftopstartservice.ashx" );
                break;
            case 518:
                buffer.append( "https://hqhk.stockapp.example/hkquote/quotedata/etftopreviewstatus.ashx" );
                break;
            // IDs 519 and 520 produce the same URL as the else branch of case 7, but without
            // casting the request or reading a market type. Any BaseRequest2 therefore works for
            // these two IDs.
            case 519:
                buffer.append(quoteApiHost);
                buffer.append("/api/StockShare");
                break;
            case 520:
                buffer.append(quoteApiHost);
                buffer.append("/api/StockShare");
                break;
            case 521:
                buffer.append( tradeProxyHost );
                buffer.append("/ETF/etfReqStatus.ashx");
                break;
            case 522:
                buffer.append( apiHost );
                buffer.append("/news/hoursnews");
                break;
            case 523:
                buffer.append( commonApiHost );
                buffer.append("/zixun/getnewslist.ashx");
                break;
            // The condition-order cases 527-530 and 536 all use tradeProxyHost /conditions/.
            case 527:
                buffer.append( tradeProxyHost );
                buffer.append("/conditions/conditionorderadd.ashx");
                break;
            case 528:
                buffer.append( tradeProxyHost );
                buffer.append("/conditions/conditionordergetbyid.ashx");
                break;
            case 529:
                buffer.append( tradeProxyHost );
                buffer.append("/conditions/conditionorderupdate.ashx");
                break;
            case 530:
                buffer.append( tradeProxyHost );
                buffer.append("/conditions/conditionordercancle.ashx");
                break;
            case 532:
                buffer.append(logHost);
                buffer.append("/api/log.ashx");
                break;
            case 533:
                buffer.append(tradeProxyHost);
                buffer.append("/client/homepage.ashx");
                break;
            case 536:
                buffer.append( tradeProxyHost );
                buffer.append("/conditions/getconditionorderlist.ashx");
                break;
            case 539:
                buffer.append( quoteHkHost );
                buffer.append("/hkquote/quotedata/eventView.ashx");
                break;
            case 540:
                buffer.append( quoteUsHost );
                buffer.append("/usquote/quotedata/eventView.ashx");
                break;
            case 552:
                buffer.append(quoteHkHost);
                buffer.append("/hkquote/basicdata/ShortSellingRatio.ashx");
                break;
            case 553:
                buffer.append(quoteUsHost);
                buffer.append("/usquote/basicdata/ShortSellingRatio.ashx");
                break;
            case 554:
                buffer.append(miscApiHost);
                buffer.append("/api/livead.ashx");
                break;
            // Because strategyHost ends with "/", this path begins with no slash. For example, the
            // URL for 557 ends in ".example/astock/subscribe.ashx" with a single slash between
            // host and path.
            case 557:
                buffer.append(strategyHost);
                buffer.append("astock/subscribe.ashx");
                break;
            case 558:
                buffer.append(strategyHost);
                buffer.append("astock/unsubscribe.ashx");
                break;
            case 563:
                buffer.append(strategyHost);
                buffer.append("/HKUSAPI/HKUS/GetStrategyMainInfo.ashx");
                break;
            case 564:
                buffer.append(strategyHost);
                buffer.append("/HKUSAPI/HKUS/GetReturnRateHistory.ashx");
                break;
            case 571:
                buffer.append(strategyHost);
                buffer.append("astock/strategyList.ashx");
                break;
            // The tests run in order: "14" selects /squote stockshare, "5"/"21" selects
            // /api/StockShare (same precedence as in case 453), "17"/"18" selects WarrantQuote,
            // and "7" selects /us/api/StockShare. Then "10"/"11" selects fundshare, and anything
            // else, including null, gets /aquote stockshare. Case 5 distinguishes only "7" on the
            // same data.
            case 576:
                marketType = ((StockDetailRequest) request).getStockMarket();
                if(!StringUtil.isEmpty(marketType)&&"14".equals(marketType)){
                    buffer.append(quoteHost);
                    buffer.append("/squote/quotedata/stockshare.ashx");
                    break;
                }
                // This reads as (!isEmpty && "5") || "21". Market "21" is matched by the
                // right-hand test alone.
                if(!StringUtil.isEmpty(marketType)&&"5".equals(marketType)||"21".equals(marketType)){
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/StockShare" );
                    break;
                }
                if("18".equals(marketType)||"17".equals(marketType)){
                    //权证
                    buffer.append( quoteApiHost );
                    buffer.append( "/api/WarrantQuote" );
                    break;
                }
                if("7".equals(marketType)){
                    //美股
                    buffer.append( quoteApiHost );
                    buffer.append( "/us/api/StockShare" );
                    break;
                }
                if("10".equals(marketType)||"11".equals(marketType)){
                    buffer.append( quoteHost );
                    buffer.append( "/aquote/quotedata/fundshare.ashx" );
                    break;
                }
                buffer.append( quoteHost );
                buffer.append( "/aquote/quotedata/stockshare.ashx" );
                break;
            // newsApiHost holds the same string as newsHost, so this URL is on the same server as
            // the /api/News/ cases.
            case 582:
                buffer.append(newsApiHost);
                buffer.append("/api/CalendarNews/List");
                break;
            case 586:
                buffer.append(webHost);
                buffer.append("/stock/astock/F10homeNew.ashx");
                break;
            case 587:
                buffer.append(webHost);
                buffer.append("/stock/astock/F10KPI.ashx");
                break;
            case 588:
                buffer.append(webHost);
                buffer.append("/stock/astock/ConceptDetail.ashx");
                break;
            case 589:
                buffer.append(webHost);
                buffer.append("/stock/astock/ComDetailNew.ashx");
                break;
            case 590:
                buffer.append(webHost);
                buffer.append("/stock/astock/HolderDetailNew.ashx");
                break;
            case 591:
                buffer.append(webHost);
                buffer.append("/stock/astock/rankmore.ashx");
                break;
            case 592:
                buffer.append(newsApiHost);
                buffer.append("/api/NoticeNews/EvenList4A");
                break;
            case 593:
                buffer.append(newsApiHost);
                buffer.append("/api/NoticeNews/List4A");
                break;
            case 594:
                buffer.append(webHost);
                buffer.append("/stock/astock/bonusMore.ashx");
                break;
            case 596:
                buffer.append(tradeProxyHost);
                buffer.append("/dlp/dlporderupdate.ashx");
                break;
            // This is a fixed host literal outside the constant table, so isTestHTTP() is not
            // inserted into it.
            case 597:
                buffer.append("https://kr.brokerapp.example");
                buffer.append("/operate/tracking/addtrackingrecord.ashx");
                break;
            case 598:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/IPOList");
                break;
            case 599:
                buffer.append(liveHost);
                buffer.append("/chat/CallOrder/getStrategyList");
                break;
            case 600:
                buffer.append(liveHost);
                buffer.append("/chat/CallOrder/setPush");
                break;
            case 601:
                buffer.append(webHost);
                buffer.append("/stock/hotstockrcmd.ashx");
                break;
            case 602:
                buffer.append(quoteHost);
                buffer.append("/aquote/quotedata/scrollbar.ashx");
                break;
            case 603:
                buffer.append(quoteApiHost);
                buffer.append("/api/ScrollBar");
                break;
            case 604:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/ScrollBar");
                break;
            case 605:
                buffer.append(apiHost);
                buffer.append("/news/hknews/glhlist");
                break;
            // Cases 626 and 627, like 513 and 514 above, use the same statics path on the HK and
            // US quote hosts.
            case 626:
                buffer.append(quoteHkHost);
                buffer.append("/hkquote/basicdata/statics0720.ashx");
                break;
            case 627:
                buffer.append(quoteUsHost);
                buffer.append("/usquote/basicdata/statics0720.ashx");
                break;
            case 630:
                buffer.append(quoteApiHost);
                buffer.append("/api/HotStockList");
                break;
            case 638:
                buffer.append(dynamicHost);
                buffer.append("/api/badge/getstockunread.ashx");
                break;
            case 639:
                buffer.append(dynamicHost);
                buffer.append("/api/badge/setstockunread.ashx");
                break;
            case 642:
                buffer.append(webHost);
                buffer.append("/stock/astock/newslist.ashx");
                break;
            case 643:
                buffer.append(webHost);
                buffer.append("/stock/hk/newslist.ashx");
                break;
            case 644:
                buffer.append(webHost);
                buffer.append("/stock/us/newslist.ashx");
                break;
            case 651:
                buffer.append(commonApiHost);
                buffer.append("/hq/selfchoose.ashx");
                break;
            case 700:
                buffer.append(tradeHost);
                buffer.append("/user/getgpnpushswitch.ashx");
                break;
            case 701:
                buffer.append(tradeHost);
                buffer.append("/user/setpushswitch.ashx");
                break;
            case 702:
                buffer.append(commonApiHost);
                buffer.append("/discover/discoverpage.ashx");
                break;
            // This is one of the two cases using hkQuoteApiHost; case 752 is the other.
            case 703:
                buffer.append(hkQuoteApiHost);
                buffer.append("/hkquote/quotedata/quotepageconcept.ashx");
                break;
            case 704:
                buffer.append(openAccountHost);
                buffer.append("/embed/api/getAuditStatus2.ashx");
                break;
            case 706:
                buffer.append(tradeProxyHost);
                buffer.append("/IPO/ipobuy.ashx");
                break;
            case 707:
                buffer.append(tradeProxyHost);
                buffer.append("/ipo/ipodetail.ashx");
                break;
            case 709:
                buffer.append(commonApiHost);
                buffer.append("/tabs/getmyalert.ashx");
                break;
            case 710:
                buffer.append(commonApiHost);
                buffer.append("/splash/getflashinfo.ashx");
                break;
            case 711:
                buffer.append(newsHost);
                buffer.append("/api/NoticeNews/List4US");
                break;
            case 712:
                buffer.append(commonApiHost);
                buffer.append("/splash/flashstat.ashx");
                break;
            case 713:
                buffer.append(commonApiHost);
                buffer.append("/bbs/bbsstat.ashx");
                break;
            case 714:
                buffer.append(commonApiHost);
                buffer.append("/push/PushClickHandler.ashx");
                break;
            // IDs 715 and 716 produce identical URLs.
            case 715:
            case 716:
                buffer.append(commonApiHost);
                buffer.append("/activity/ActivePositionGift.ashx");
                break;
            case 717:
                buffer.append(commonApiHost);
                buffer.append("/activity/receievethepos.ashx");
                break;
            case 718:
                buffer.append(commonApiHost);
                buffer.append("/activity/getmyactiveposion.ashx");
                break;
            case 719:
                buffer.append(tradeProxyHost);
                buffer.append("/dlp/dlppage.ashx");
                break;
            case 720:
                buffer.append(tradeProxyHost);
                buffer.append("/dlp/dlporderV2.ashx");
                break;
            case 721:
                buffer.append(tradeProxyHost);
                buffer.append("/dlp/dlpriskconfirm.ashx");
                break;
            case 722:
                buffer.append(commonApiHost);
                buffer.append("/dlp/dlphomepage.ashx");
                break;
            case 723:
                buffer.append(commonApiHost);
                buffer.append("/dlp/dlphotstock.ashx");
                break;
            case 724:
                buffer.append(userHost);
                buffer.append("/api/getAudioCode.ashx");
                break;
            case 725:
                buffer.append(tradeProxyHost);
                buffer.append("/dlp/dlphomepage.ashx");
                break;
            case 726:
                buffer.append(tradeProxyHost);
                buffer.append("/DLP/dlphisdayorder.ashx");
                break;
            case 727:
                buffer.append(tradeProxyHost);
                buffer.append( "/dlp/dlphisdayorderdetail.ashx" );
                break;
            case 728:
                buffer.append(pdfHost);
                buffer.append( "/getpdflist.ashx" );
                break;
            case 729:
                buffer.append(commonApiHost);
                buffer.append( "/dlp/dlpstockrecommend2.ashx" );
                break;
            case 730:
                buffer.append(commonApiHost);
                buffer.append( "/ads/showtradeview.ashx" );
                break;
            case 731:
                buffer.append(tradeProxyHost);
                buffer.append( "/fund/fundFrozen.ashx" );
                break;
            case 732:
                buffer.append(commonApiHost);
                buffer.append( "/ads/getads.ashx" );
                break;
            // Cases 761 and 832 both resolve to ylCoreApiHost /Common/GetToolBar_V2, and cases 816
            // and 818 both resolve to /IPO/GetIPOList.
            case 733:
                buffer.append(ylCoreApiHost);
                buffer.append( "/TradeData/Position" );
                break;
            case 734:
                buffer.append(commonApiHost);
                buffer.append( "/trade/hideshare.ashx" );
                break;
            case 735:
                buffer.append(commonApiHost);
                buffer.append( "/trade/getpositionshare.ashx" );
                break;
            case 737:
                buffer.append(userHost);
                buffer.append( "/api/firstsetpsd.ashx" );
                break;
            case 738:
                buffer.append(commonApiHost);
                buffer.append( "/trade/getfunclist.ashx" );
                break;
            // Cases 739-746 read stockInfoHost at the moment sendRequest runs. Because that field
            // is not final, a value assigned to it elsewhere takes effect here straight away.
            case 739:
                buffer.append(stockInfoHost);
                buffer.append( "/f10us/basicdata/comprofile.ashx" );
                break;
            case 740:
                buffer.append(stockInfoHost);
                buffer.append( "/f10us/basicdata/briefPage.ashx" );
                break;
            case 741:
                buffer.append(stockInfoHost);
                buffer.append( "/f10hk/basicdata/briefPage.ashx" );
                break;
            case 742:
                buffer.append(stockInfoHost);
                buffer.append( "/f10hk/basicdata/comprofile.ashx" );
                break;
            case 743:
                buffer.append(stockInfoHost);
                buffer.append("/f10hk/basicdata/warrentBriefPage.ashx");
                break;
            case 744:
                buffer.append(stockInfoHost);
                buffer.append("/f10hk/basicdata/etfBriefPage.ashx");
                break;
            case 745:
                buffer.append(stockInfoHost);
                buffer.append( "/f10hk/basicdata/stockanalysis.ashx" );
                break;
            case 746:
                buffer.append(stockInfoHost);
                buffer.append( "/f10us/basicdata/stockanalysis.ashx" );
                break;
            case 747:
                buffer.append(commonApiHost);
                buffer.append( "/dlp/dlpnewhomepage.ashx" );
                break;
            case 748:
                buffer.append(pushHost);
                buffer.append( "/api/jpushtoken/bind" );
                break;
            case 749:
                buffer.append(quoteApiHost);
                buffer.append( "/api/FinancialStockList" );
                break;
            case 750:
                buffer.append(quoteApiHost);
                buffer.append( "/us/api/MarginSellList" );
                break;
            case 751:
                buffer.append(quoteApiHost);
                buffer.append( "/us/api/ShortSellList" );
                break;
            case 752:
                buffer.append(hkQuoteApiHost);
                buffer.append( "/hkquote/quotedata/getShortSellList.ashx" );
                break;
            case 753:
                buffer.append(commonApiHost);
                buffer.append( "/hq/stockauction.ashx" );
                break;
            case 754:
                buffer.append(liveApiHost);
                buffer.append( "/api/v2/chat/createsig" );
                break;
            case 755:
                buffer.append(commonApiHost);
                buffer.append( "/dlp/dlptradeconfig.ashx" );
                break;
            case 756:
                buffer.append(commonApiHost);
                buffer.append( "/dlp/gettradeconfig.ashx" );
                break;
            case 757:
                buffer.append(userHost);
                buffer.append( "/api/jianyanLogin.ashx" );
                break;
            case 758:
                buffer.append(ylCoreApiHost);
                buffer.append( "/Fund/GetHomePage" );
                break;
            // This URL is joined at call time, not at class initialization, so isTestHTTP() is
            // called again on each call to sendRequest for ID 759. When it returns the same value
            // it did at startup, the result matches commonApiHost + /trade/gethomefunc.ashx.
            case 759:
                buffer.append( "https://" + MyApplicationLike.isTestHTTP() + "api.brokerapp.example/trade/gethomefunc.ashx" );
                break;
            // Cases 760-776 mix three hosts: futureTradeHost for trade and order paths,
            // ylCoreApiHost for 761 and 772, and futureOpenAccountHost for 769.
            case 760:
                buffer.append(futureTradeHost);
                buffer.append( "/Fund/GetHomePage" );
                break;
            case 761:
                buffer.append(ylCoreApiHost);
                buffer.append( "/Common/GetToolBar_V2" );
                break;
            case 762:
                buffer.append(futureTradeHost);
                buffer.append( "/Fund/GetHomePageTradeInfoV2" );
                break;
            case 763:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/DeleteOrder" );
                break;
            case 764:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/CancelOrder" );
                break;
            case 765:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/TradePage" );
                break;
            case 766:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/AddOrder" );
                break;
            case 767:
                buffer.append(futureTradeHost);
                buffer.append( "/DlpTrade/TradePage" );
                break;
            case 768:
                buffer.append(futureTradeHost);
                buffer.append( "/DlpTrade/AddOrder" );
                break;
            case 769:
                buffer.append(futureOpenAccountHost);
                buffer.append( "/embed/api/futureopenaccount.ashx" );
                break;
            case 770:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/AddConditionOrder" );
                break;
            case 771:
                buffer.append(futureTradeHost);
                buffer.append( "/DlpTrade/UpdateRate" );
                break;
            case 772:
                buffer.append(ylCoreApiHost);
                buffer.append( "/FutureFund/GetFutureTradeInfoV2" );
                break;
            case 773:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/GetConditionOrderByID" );
                break;
            case 774:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/UpdateConditionOrder" );
                break;
            case 775:
                buffer.append(futureTradeHost);
                buffer.append( "/DlpTrade/DlpRiskConfirm" );
                break;
            case 776:
                buffer.append(futureTradeHost);
                buffer.append( "/Trade/CancelConditionOrder" );
                break;
            case 777:
                buffer.append(stockHost);
                buffer.append( "/api/UserOptional/ChangeBlankPage" );
                break;
            case 778:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Contract/Detail" );
                break;
            case 779:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Contract/RelatedContracts" );
                break;
            case 780:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Contract/CurrentContract" );
                break;
            case 781:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Quote/ContractShare" );
                break;
            // Eleven IDs (782, 789-796, 808, 809) share the same futuresHost /api/v1/Quote/Kline
            // URL.
            case 782:
            case 789:
            case 790:
            case 791:
            case 792:
            case 793:
            case 794:
            case 795:
            case 796:
            case 808:
            case 809:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Quote/Kline" );
                break;
            case 783:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Quote/Transaction" );
                break;
            case 786:
                buffer.append(stockHost);
                buffer.append( "/api/UserOptional/GetOptionalSign" );
                break;
            case 797:
                buffer.append(futuresHost);
                buffer.append( "/api/v1/Quote/FiveDayKlines" );
                break;
            case 798:
                buffer.append( futuresHost );
                break;
            case 799:
                buffer.append( ylCoreApiHost );
                buffer.append("/FutureHisPosition/GetHisPosition");
                break;
            // Cases 799-807 all use ylCoreApiHost. Their paths begin with a resource segment such
            // as /FutureHisOrder/ rather than /api/.
            case 800:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureHisExecution/GetPositionExecutionDetail" );
                break;
            case 801:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureConditionOrder/GetHisConditionOrder" );
                break;
            case 802:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureCurrentPosition/GetCurrentPositionDetail" );
                break;
            case 803:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureDlpHisDayOrder/GetDlpHisDayOrder" );
                break;
            case 804:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureHisExecution/GetPositionExecutionDetailEX" );
                break;
            case 805:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureHisOrder/GetHisOrder" );
                break;
            case 806:
                buffer.append( ylCoreApiHost );
                buffer.append( "/FutureHisExecution/GetOrderExecutionDetailEx" );
                break;
            case 807:
                buffer.append( ylCoreApiHost );
                buffer.append( "/Common/GetMore_V2" );
                break;
            case 810:
                buffer.append( commonApiHost );
                buffer.append( "/tabs/openinfo.ashx" );
                break;
            // Cases 812-815, 817 and 822-825 use quoteApiHost, while 816 and 818-821 use
            // ylCoreApiHost.
            case 812:
                buffer.append( quoteApiHost );
                buffer.append("/api/IPO/Submitted");
                break;
            case 813:
                buffer.append( quoteApiHost );
                buffer.append("/api/IPO/Extensions");
                break;
            case 814:
                buffer.append( quoteApiHost );
                buffer.append("/api/IPO/ListedWithDelayQuota");
                break;
            case 815:
                buffer.append( quoteApiHost );
                buffer.append("/api/IPO/Unlisted");
                break;
            case 816:
                buffer.append( ylCoreApiHost );
                buffer.append("/IPO/GetIPOList");
                break;
            case 817:
                buffer.append( quoteApiHost );
                buffer.append("/api/IPO/Subscribing");
                break;
            case 818:
                buffer.append( ylCoreApiHost );
                buffer.append("/IPO/GetIPOList");
                break;
            case 819:
                buffer.append( ylCoreApiHost );
                buffer.append("/IPO/IPOBuyPage");
                break;
            case 820:
                buffer.append( ylCoreApiHost );
                buffer.append("/IPO/GetRecordList");
                break;
            case 821:
                buffer.append( ylCoreApiHost );
                buffer.append("/IPO/GetHistoryInfo");
                break;
            case 822:
                buffer.append( quoteApiHost );
                buffer.append( "/api/IPO/Sponsor" );
                break;
            case 823:
                buffer.append( quoteApiHost );
                buffer.append( "/api/IPO/Underwriter" );
                break;
            case 824:
                buffer.append( quoteApiHost );
                buffer.append( "/api/ipo/SponsorDelayHistory" );
                break;
            case 825:
                buffer.append( quoteApiHost );
                buffer.append( "/api/ipo/UnderwriterDelayHistory" );
                break;
            case 826:
                buffer.append( quoteApiHost );
                buffer.append( "/api/Stock/ADR" );
                break;
            case 827:
                buffer.append( quoteApiHost );
                buffer.append( "/api/USQuote/Extensions" );
                break;
            case 828:
                buffer.append( quoteApiHost );
                buffer.append( "/api/HKQuote/Extensions" );
                break;
            case 829:
                buffer.append( quoteApiHost );
                buffer.append( "/api/USQuote/UpDownDist" );
                break;
            case 830:
                buffer.append( quoteApiHost );
                buffer.append( "/api/HKQuote/UpDownDist" );
                break;
            case 831:
                buffer.append( quoteApiHost );
                buffer.append( "/api/AQuote/Extensions" );
                break;
            case 832:
                buffer.append( ylCoreApiHost );
                buffer.append( "/Common/GetToolBar_V2" );
                break;
            case 833:
                buffer.append( stockHost );
                buffer.append( "/api/search/future" );
                break;
            case 834:
                buffer.append(newsHost);
                buffer.append("/api/News/List");
                break;
            case 835:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/Detail");
                break;
            case 836:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/Top");
                break;
            case 837:
                buffer.append(newsHost);
                buffer.append("/api/News/List4Follow");
                break;
            // Cases 835-843 use newsHost under /api/SpecialColumn/ or /api/News/. Follow (842) and
            // UnFollow (843) differ only in the final segment.
            case 838:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/List4Group");
                break;
            case 839:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/FollowList");
                break;
            case 840:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/FollowList4Group");
                break;
            case 841:
                buffer.append(newsHost);
                buffer.append("/api/News/List4Channel");
                break;
            case 842:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/Follow");
                break;
            case 843:
                buffer.append(newsHost);
                buffer.append("/api/SpecialColumn/UnFollow");
                break;
            // This pairs with case 748: bind and unbind share pushHost and differ only in the last
            // path segment.
            case 844:
                buffer.append(pushHost);
                buffer.append("/api/jpushtoken/unbind");
                break;
            case 845:
                buffer.append(newsHost);
                buffer.append("/api/NoticeNews/List4US");
                break;
            case 846:
                buffer.append(newsHost);
                buffer.append("/api/DlpNews/Top");
                break;
            // Cases 848-859 all use quoteApiHost under /api/ or /us/api/.
            case 848:
                buffer.append(quoteApiHost);
                buffer.append("/api/WarrantBullBear/HKBullBearList");
                break;
            case 849:
                buffer.append(quoteApiHost);
                buffer.append("/api/WarrantBullBear/HKWarrantList");
                break;
            case 850:
                buffer.append(quoteApiHost);
                buffer.append("/api/SHSZGeneral");
                break;
            case 851:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/HKMainBoard");
                break;
            case 852:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/HKGME");
                break;
            case 853:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/GetHotConcept");
                break;
            case 854:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/GetHotIndustry");
                break;
            case 855:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/GetHotIndustryStocks");
                break;
            case 856:
                buffer.append(quoteApiHost);
                buffer.append("/api/BoardSecondaryPage/GetHotConceptStocks");
                break;
            case 857:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/ChineseCompanies");
                break;
            case 858:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/GlamourStock");
                break;
            case 859:
                buffer.append(quoteApiHost);
                buffer.append("/us/api/USHotStock");
                break;


        }
        // The buffer is still empty only when no case matched the ID. The message shows the ID in
        // hexadecimal; for example, ID 8 has no case and gives "error request 0x8", and ID 256
        // gives "error request 0x100". Nothing is sent when this throws.
        if ( StringUtil.isEmpty( buffer.toString().trim() ) ) {
            throw new Exception( "error request" + " 0x" + Integer.toHexString( requestID ) );
        }
        // A new HttpSender is created on every call, so sendRequest keeps no state between calls.
        HttpSender sender = new HttpSender();
        // The comparison is exact and case-sensitive. Only "GET" selects sendGet; "get", "POST",
        // any other value and null all take the sendPost path. Both calls receive the finished URL
        // string and the original request.
        if ( "GET".equals( request.getRequestMethod() ) ) {
            sender.sendGet( buffer.toString(), request );
        } else {
            sender.sendPost( buffer.toString(), request );
        }
    }
}
