/*
 * Turns an activity's request context into a concrete request object, choosing the request class
 * and constructor from the context's numeric request ID. A single shared instance comes from
 * getInstance, and build is the only working method: it reads getRequestID once for the switch,
 * then pulls from the context only the fields that the chosen constructor takes. Every branch
 * passes the same request ID as the first constructor argument, so the built request carries the
 * ID that selected it. IDs with no case label fall through to a plain key-value request built from
 * the context's key-value list. A null context yields null, and apart from the cached instance the
 * class keeps no state, so the result depends only on the context passed in.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.chatroom.model.LivePackage;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.request.BlockRankRequest;
import com.priroren.stock.request.BoardListRequest;
import com.priroren.stock.request.CodePageRequest;
import com.priroren.stock.request.CodeRequest;
import com.priroren.stock.request.ForeignTradeRequest;
import com.priroren.stock.request.ForumRequest;
import com.priroren.stock.network.request.FriendRequest;
import com.priroren.stock.request.KeyValueRequest;
import com.priroren.stock.request.PagedIdRequest;
import com.priroren.stock.request.RelationRequest;
import com.priroren.stock.request.StockDetailRequest;
import com.priroren.stock.request.StockPageRequest;
import com.priroren.stock.request.StockRequest;
import com.priroren.stock.request.StockVersionRequest;
import com.priroren.stock.request.TradeOrderRequest;
import com.priroren.stock.request.TradePwdRequest;
import com.priroren.stock.request.UserAccountRequest;
import com.priroren.stock.request.UserStockRequest;
import com.priroren.stock.request.WTypeRequest;
import com.priroren.stock.request.builder.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据请求源
 */
public class RequestResolverImpl implements RequestBuilder {

    /**
     * Cached shared instance; it stays null until the first call to getInstance.
     */
    private static RequestResolverImpl instance;

    /**
     * Creates the instance on the first call, when the field is still null, and returns that same
     * object on every later call. Since the class holds no other state, any caller gets identical
     * results from build for the same context.
     */
    public static RequestResolverImpl getInstance() {
        if (instance == null) {
            instance = new RequestResolverImpl();
        }
        return instance;
    }

    /**
     * Builds the request for one context and returns it directly without sending it. The declared
     * return type is BaseRequest2, so every class constructed below, including LivePackage and the
     * network FriendRequest, has to be assignable to it for this to compile.
     */
    @Override
    public BaseRequest2 build(ActivityRequestContext context) {
        // A null context gives null rather than the default key-value request, so callers must
        // check the result before using it.
        if (context == null) {
            return null;
        }
        // Java rejects duplicate case constants, so each request ID can sit under only one label,
        // and adding an ID that is already listed will not compile. Every group ends in a return,
        // so no group falls through into the next. The order of labels inside a group does not
        // matter; several groups list their IDs out of numeric order.
        switch (context.getRequestID()) {
            case 59:
                // IDs 59 and 60 build the same class from different fields: 59 sends id, relation
                // id and type, while 60 sends relation id, relation name and content. The overload
                // is picked from the argument types.
                return new RelationRequest(context.getRequestID(), context.getId(), context.getRelationId(), context.getType());
            case 60:
                return new RelationRequest(context.getRequestID(), context.getRelationId(), context.getRelationName(), context.getContent());
            case 76:
            case 125:
                // IDs 76 and 125 carry nothing but the request ID.
                return new StockRequest(context.getRequestID());
            case 77:
                // Same class as the case just above, with the context's inner code added.
                return new StockRequest(context.getRequestID(), context.getInnerCode());

            // Code requests that need only the request ID; 149 and 311 come after 651 here, which
            // has no effect on matching.
            case 1:
            case 152:
            case 165:
            case 191:
            case 198:
            case 330:
            case 399:
            case 651:
            case 149:
            case 311:
                return new CodeRequest(context.getRequestID());
            // Code requests keyed by the context's inner code. ID 113 further down builds the same
            // class from the stock code instead.
            case 15:
            case 16:
            case 17:
            case 103:
            case 104:
            case 143:
            case 144:
            case 145:
            case 156:
            case 157:
            case 160:
            case 162:
            case 194:
                return new CodeRequest(context.getRequestID(), context.getInnerCode());

            //BoardListRequest
            case 2:
            // Board lists for 2 and 134 send a start/end index range followed by sort type and
            // then sort.
            case 134:
                return new BoardListRequest(context.getRequestID(), context.getStartIndex(), context.getEndIndex(),
                        context.getSortType(), context.getSort());
            // Adds the block before the index range and the can-trade value at the end, so these
            // IDs need the block set on the context as well as the range.
            case 3:
            case 4:
            case 135:
            case 188:
                return new BoardListRequest(context.getRequestID(), context.getBlock(), context.getStartIndex(),
                        context.getEndIndex(), context.getSortType(), context.getSort(), context.getCanTrade());
            // ID 154 takes a size where other board lists take an end index, and passes sort
            // before sort type, the reverse of the other overloads. Arguments must follow each
            // constructor's own order.
            case 154:
                return new BoardListRequest(context.getRequestID(), context.getStockMark(),
                        context.getStartIndex(), context.getSize(), context.getType(), context.getStockType(),
                        context.getSort(), context.getSortType());
            // ID 155 passes the ggt and zb values and then a literal 0 as its last argument,
            // whatever the context holds.
            case 155:
                return new BoardListRequest(context.getRequestID(), context.getStockMark(),
                        context.getStartIndex(), context.getEndIndex(), context.getSortType(),
                        context.getSort(), context.getIsggt(), context.getIszb(), 0);
            // These IDs send only type and sort, with no index range.
            case 166:
            case 167:
            case 168:
            case 192:
            case 404:
                return new BoardListRequest(context.getRequestID(), context.getType(), context.getSort());

            //StockDetailRequest
            case 5:
            // Detail requests for 5, 6, 576 and 577 pass inner code, stock mark, type and the
            // boolean from isBoo.
            case 6:
            case 576:
            case 577:
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getType(), context.isBoo());
            case 7:
                // ID 7 inserts the switch-type flag and the refer value between type and the isBoo
                // flag.
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getType(), context.isSwitchtype(), context.getRefer(),
                        context.isBoo());
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 453:
            case 454:
            case 455:
            case 456:
            case 457:
                // These IDs send capability, time type and start date, with type last rather than
                // third.
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getCapability(), context.getTimeType(),
                        context.getStartDate(), context.getType());
            case 102:
            case 146:
                // IDs 102 and 146 send inner code, stock mark and type with no extra flags.
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getType());
            case 105:
            case 420:
                // IDs 105 and 420 send the context's key-value list and type instead of a stock
                // code.
                return new StockDetailRequest(context.getRequestID(), context.getKeyValueDatas(),
                        context.getType());
            case 150:
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark());
            case 170:
                // ID 170 differs from 185 below only by the start date appended after type.
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getCapability(), context.getType(),
                        context.getStartDate());
            case 185:
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(),
                        context.getStockMark(), context.getCapability(), context.getType());
            case 216:
                // IDs 216 and 225 send the inner code, with 225 adding type.
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode());
            case 225:
                return new StockDetailRequest(context.getRequestID(), context.getInnerCode(), context.getType());

            case 18:
                // ID 18 sends the stock version value from the context.
                return new StockVersionRequest(context.getRequestID(), context.getStockversion());

            //StockRequest
            case 19:
                // ID 19 pairs the inner code with the user token; 20 adds the alert data list.
                return new StockRequest(context.getRequestID(), context.getInnerCode(), context.getUserToken());
            case 20:
                return new StockRequest(context.getRequestID(), context.getInnerCode(), context.getUserToken(),
                        context.getAlertDatas());
            case 124:
                // ID 124 sends the alert data without a code or token, and 266 sends the context's
                // value map.
                return new StockRequest(context.getRequestID(), context.getAlertDatas());
            case 266:
                return new StockRequest(context.getRequestID(), context.getValueMap());

            //UserAccountRequest
            case 21:
                // ID 21 sends user name, an empty string and the phone. IDs 24 and 101 use a
                // four-argument call of the same shape, each filling a different slot with an
                // empty string, so the order of these arguments is what separates them.
                return new UserAccountRequest(context.getRequestID(), context.getUserName(), "",
                        context.getUserPhone());
            case 22:
            case 26:
            case 128:
            case 130:
            case 25:
                // Phone and verify code; 25 is listed after 130 but belongs to the same group.
                return new UserAccountRequest(context.getRequestID(), context.getUserPhone(),
                        context.getVerifyCode());
            case 24:
                return new UserAccountRequest(context.getRequestID(), context.getUserName(),
                        context.getUserPw(), "");
            case 27:
                // ID 27 orders its values as verify code, password, phone, unlike 21 and 101,
                // which start with a name or an empty string.
                return new UserAccountRequest(context.getRequestID(), context.getVerifyCode(),
                        context.getUserPw(), context.getUserPhone());
            case 28:
            case 712:
                // IDs 28 and 712 send the old password before the new one.
                return new UserAccountRequest(context.getRequestID(), context.getOldPw(), context.getUserPw());
            case 29:
            case 369:
            case 463:
            case 710:
            case 62:
            case 66:
            case 735:
                // These IDs carry only the request ID.
                return new UserAccountRequest(context.getRequestID());
            case 63:
                return new UserAccountRequest(context.getRequestID(), context.getType());
            case 64:
                return new UserAccountRequest(context.getRequestID(), context.getContent());
            case 67:
            case 88:
                return new UserAccountRequest(context.getRequestID(), context.getUserId());
            case 101:
                return new UserAccountRequest(context.getRequestID(), "", context.getUserPw(),
                        context.getUserPhone());
            case 139:
                return new UserAccountRequest(context.getRequestID(), context.getUserName());
            case 169:
                // ID 169 sends type, index and days.
                return new UserAccountRequest(context.getRequestID(), context.getType(), context.getIndex(),
                        context.getDays());
            case 297:
                return new UserAccountRequest(context.getRequestID(), context.getId());
            case 378:
            case 469:
                // IDs 378 and 469 extend the phone and verify code pair with type and zone code.
                return new UserAccountRequest(context.getRequestID(), context.getUserPhone(),
                        context.getVerifyCode(), context.getType(), context.getZoneCode());

            //UserStockRequest
            case 30:
            case 31:
            case 95:
            case 96:
            case 189:
            case 190:
            case 151:
                // User stock requests for these IDs need only the inner code.
                return new UserStockRequest(context.getRequestID(), context.getInnerCode());
            case 32:
                // ID 32 sends user id, type, the future filter and the can-trade value.
                return new UserStockRequest(context.getRequestID(), context.getUserId(), context.getType(),
                        context.getFilterFuture(), context.getCanTrade());
            case 47:
                return new UserStockRequest(context.getRequestID(), context.getMultiCode());
            case 70:
            case 458:
                return new UserStockRequest(context.getRequestID());
            case 153:
                // ID 153 is the widest user stock call: stock code and inner code, then type,
                // index, days, current page, sort and ranking index, in that order.
                return new UserStockRequest(context.getRequestID(), context.getStockCode(), context.getInnerCode(),
                        context.getType(), context.getIndex(), context.getDays(), context.getCurPage(),
                        context.getSort(), context.getRankingIndex());
            case 276:
                // ID 276 sends stock mark and the ishkreal value; 277 puts the inner code in front
                // of the same pair.
                return new UserStockRequest(context.getRequestID(), context.getStockMark(), context.getIshkreal());
            case 277:
                return new UserStockRequest(context.getRequestID(), context.getInnerCode(), context.getStockMark(),
                        context.getIshkreal());

            //PagedIdRequest
            case 52:
                // Paged id requests use mid with type for 52, only the current page for 74, and
                // only mid for 137.
                return new PagedIdRequest(context.getRequestID(), context.getMid(), context.getType());
            case 74:
                return new PagedIdRequest(context.getRequestID(), context.getCurPage());
            case 137:
                return new PagedIdRequest(context.getRequestID(), context.getMid());

            case 72:
            case 141:
            case 142:
            case 158:
            case 159:
            case 176:
            case 193:
            case 711:
            case 845:
                // Paged code requests send inner code, current page and the key-value list.
                return new CodePageRequest(context.getRequestID(), context.getInnerCode(), context.getCurPage(),
                        context.getKeyValueDatas());
            case 33:
            case 593:
                // IDs 33 and 593 follow the same shape but send the stock code in place of the
                // inner code.
                return new StockPageRequest(context.getRequestID(), context.getStockCode(), context.getCurPage(),
                        context.getKeyValueDatas());

            case 82:
                return new WTypeRequest(context.getRequestID(), context.getType());
            case 113:
                // ID 113 builds a code request from the stock code, so it stays apart from the
                // inner-code group above.
                return new CodeRequest(context.getRequestID(), context.getStockCode());

            //ForumRequest
            case 37:
                // ID 37 sends inner code, title and content, then the mid, sid and fid
                // identifiers.
                return new ForumRequest(context.getRequestID(), context.getInnerCode(), context.getTitle(),
                        context.getContent(), context.getMid(), context.getSid(), context.getFid());
            case 38:
                // ID 38 passes an empty string ahead of the inner code, then topn and sign.
                return new ForumRequest(context.getRequestID(), "", context.getInnerCode(), context.getTopn(),
                        context.getSign());
            case 39:
            case 120:
                return new ForumRequest(context.getRequestID(), context.getIndex(), context.getSize(),
                        context.getMid(), context.getType(), context.getTopicId());
            case 40:
                return new ForumRequest(context.getRequestID(), context.getUserId(), context.getTopn(),
                        context.getSign(), context.getTopicType());
            case 89:
                // ID 89 fills its sixth argument with an empty string and ends with the sort type.
                return new ForumRequest(context.getRequestID(), context.getMid(), context.getId(),
                        context.getSign(), context.getType(), "", context.getSortType());
            case 90:
                return new ForumRequest(context.getRequestID(), context.getMid());
            case 114:
            case 131:
                // IDs 114 and 131 send user id with index and size; 115 and 132 below add current
                // page and start index to the same start.
                return new ForumRequest(context.getRequestID(), context.getUserId(), context.getIndex(),
                        context.getSize());
            case 115:
            case 132:
                return new ForumRequest(context.getRequestID(), context.getUserId(), context.getIndex(),
                        context.getSize(), context.getCurPage(), context.getStartIndex());
            case 116:
                return new ForumRequest(context.getRequestID());
            case 117:
                return new ForumRequest(context.getRequestID(), context.getIndex(), context.getSize(),
                        context.getType(), context.getFid());
            case 118:
            case 119:
                return new ForumRequest(context.getRequestID(), context.getIndex(), context.getSize());
            case 121:
                return new ForumRequest(context.getRequestID(), context.getInnerCode(), context.getIndex(),
                        context.getSize(), context.getType(), context.getFid());
            case 140:
                return new ForumRequest(context.getRequestID(), context.getType(), context.getInnerCode());
            case 314:
                // ID 314 sends index and size plus the topic id, without the mid or type used by
                // 39 and 120.
                return new ForumRequest(context.getRequestID(), context.getIndex(), context.getSize(),
                        context.getTopicId());

            //FriendRequest
            case 45:
                // Friend requests use friend type and page for 45, an operate value with a
                // relation id for 46, and the relation id alone for 68.
                return new FriendRequest(context.getRequestID(), context.getFriendType(), context.getCurPage());
            case 46:
                return new FriendRequest(context.getRequestID(), context.getOperate(), context.getRelationId());
            case 68:
                return new FriendRequest(context.getRequestID(), context.getRelationId());
            case 180:
                // ID 180 adds a user id in front of friend type and page.
                return new FriendRequest(context.getRequestID(), context.getUserId(), context.getFriendType(),
                        context.getCurPage());

            //RelationRequest
            case 163:
            case 164:
            case 275:
                // Relation requests for 163, 164 and 275 need only the relation id.
                return new RelationRequest(context.getRequestID(), context.getRelationId());
            case 271:
            case 272:
                return new RelationRequest(context.getRequestID(), context.getCurPage());
            case 273:
                // ID 273 sends type, relation id and page; 274 sends the buy/sell type with the
                // relation id.
                return new RelationRequest(context.getRequestID(), context.getType(), context.getRelationId(), context.getCurPage());
            case 274:
                return new RelationRequest(context.getRequestID(), context.getBsType(), context.getRelationId());
            case 400:
                // ID 400 reads getPage and getPageSize rather than getCurPage, so paging for it
                // must be set through those fields.
                return new RelationRequest(context.getRequestID(), context.getDir(), context.getPage(), context.getPageSize());
            case 402:
                // ID 402 sends inner code and stock mark.
                return new RelationRequest(context.getRequestID(), context.getInnerCode(), context.getStockMark());

            //KeyValueRequest
            case 213:
            case 214:
            case 296:
            case 316:
            case 327:
            case 329:
            case 337:
            case 350:
            case 367:
            case 368:
            case 370:
            case 381:
            case 397:
            case 401:
            case 407:
            case 408:
            case 410:
            case 418:
            case 419:
            case 422:
            case 426:
            case 427:
            case 428:
            case 429:
            case 442:
            case 443:
            case 445:
            case 447:
            case 449:
            case 450:
            case 451:
            case 460:
            case 461:
            case 465:
            case 470:
            case 473:
            case 474:
            case 475:
            case 476:
            case 477:
            case 478:
            case 479:
            case 480:
            case 481:
            case 485:
            case 486:
            case 487:
            case 489:
            case 490:
            case 493:
            case 499:
            case 500:
            case 501:
            case 502:
            case 503:
            case 511:
            case 522:
            case 523:
            case 532:
            case 539:
            case 540:
            case 563:
            case 564:
            case 582:
            case 602:
            case 603:
            case 604:
            case 605:
            case 630:
            case 702:
            case 703:
            case 709:
            case 713:
            case 714:
            case 715:
            case 716:
            case 717:
            case 718:
            case 722:
            case 723:
            case 729:
            case 730:
            case 732:
            case 733:
            case 738:
            case 739:
            case 740:
            case 741:
            case 742:
            case 743:
            case 744:
            case 745:
            case 746:
            case 747:
            case 753:
            case 755:
            case 758:
            case 759:
            case 760:
            case 761:
            case 762:
            case 772:
            case 773:
            case 775:
            case 777:
            case 778:
            case 779:
            case 780:
            case 781:
            case 782:
            case 783:
            case 789:
            case 790:
            case 791:
            case 792:
            case 793:
            case 794:
            case 795:
            case 796:
            case 797:
            case 798:
            case 799:
            case 800:
            case 801:
            case 802:
            case 803:
            case 804:
            case 805:
            case 806:
            case 807:
            case 808:
            case 809:
            case 812:
            case 813:
            case 814:
            case 815:
            case 816:
            case 817:
            case 818:
            case 819:
            case 820:
            case 821:
            case 822:
            case 823:
            case 824:
            case 825:
            case 826:
            case 827:
            case 828:
            case 829:
            case 830:
            case 831:
            case 832:
            case 833:
            case 834:
            case 835:
            case 836:
            case 837:
            case 838:
            case 839:
            case 840:
            case 841:
            case 846:
            case 848:
            case 849:
            case 850:
            case 851:
            case 852:
            case 853:
            case 854:
            case 855:
            case 856:
            case 859:
                return new KeyValueRequest(context.getRequestID(), context.getKeyValueDatas());
            case 365:
            case 462:
            case 557:
            case 558:
            case 704:
            case 748:
            case 757:
            case 763:
            case 764:
            case 765:
            case 766:
            case 767:
            case 768:
            case 769:
            case 770:
            case 771:
            case 774:
            case 776:
            case 842:
            case 843:
            case 844:
            case 9999:
                // These IDs call the overload with an extra true, so they must stay listed; the
                // default branch would drop that argument. ID 9999 is in this group.
                return new KeyValueRequest(context.getRequestID(), context.getKeyValueDatas(), true);
            case 366: {
                // ID 366 ignores the context's key-value list and builds a one-entry list under
                // the key category. The type is turned into text by concatenation, so a type of 3
                // is sent as "3".
                List<KeyValueData> list = new ArrayList<>();
                list.add(new KeyValueData("category", "" + context.getType()));
                return new KeyValueRequest(context.getRequestID(), list);
            }
            case 448:
            case 459:
            case 706:
            case 707:
            case 724:
            case 737:
                // These IDs pass two true values after the key-value list, a third overload
                // distinct from both groups above.
                return new KeyValueRequest(context.getRequestID(), context.getKeyValueDatas(), true, true);

            //TradeOrderRequest
            case 224:
            case 533:
                // IDs 224 and 533 send id and stock mark with an empty string as the final
                // argument.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getStockMark(), "");
            case 226:
            case 227:
            case 234:
                // IDs 226, 227 and 234 send id, stock code and stock mark.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getStockCode(),
                        context.getStockMark());
            case 228: {
                // ID 228 turns the current page into text, so page 2 is sent as "2". It then sets
                // the order number after construction, because the constructor takes none.
                TradeOrderRequest request = new TradeOrderRequest(context.getRequestID(), context.getId(),
                        "" + context.getCurPage(), context.getStartDate(), context.getEndDate(), context.getType());
                request.setOrderNo(context.getOrderNO());
                return request;
            }
            case 230:
            case 231:
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getOrderNO());
            case 232:
                // ID 232 sends the password and time with no account id.
                return new TradeOrderRequest(context.getRequestID(), context.getUserPw(), context.getTime());
            case 233:
                // ID 233 places a full order, with its conditional stop parameters and day-order
                // fields. Type is converted with String.valueOf, and the isdlp boolean is sent as
                // "1" for true and "0" for false.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getStockCode(),
                        context.getStockMark(), context.getMainCount(), context.getNewPrice(),
                        String.valueOf(context.getType()), context.getForceOnlyRTH(), context.getBsType(),
                        context.getLoanForBuy(), context.getIsshort(),
                        context.getIsExistConditionOrder(), context.getConditionType(), context.getLifeType(),
                        context.getStopEarnPrice(), context.getStopEarnQty(), context.getStopLossPrice(),
                        context.getStopLossQty(), context.getConditionBsType(),
                        context.getIsdlpclose(), context.getIsdlp() ? "1" : "0",
                        context.getStopLossRate(), context.getStopEarnRate(), context.getDayOrderID(),
                        context.getEarnOrdType(), context.getLossOrdType(), context.getIsodd(), context.getIsFast());
            case 236:
                // ID 236 sends the page and page size as text, followed by the dlp filter value.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), "" + context.getCurPage(),
                        String.valueOf(context.getPageSize()), context.getIsFilterDlp());
            case 238:
                // The negated test gives the same mapping as the other isdlp conversions: true
                // sends "1" and false sends "0".
                return new TradeOrderRequest(context.getRequestID(), context.getId(), "" + context.getCurPage(),
                        !context.getIsdlp() ? "0" : "1");
            case 239:
                return new TradeOrderRequest(context.getRequestID(), context.getId(), "" + context.getCurPage());
            case 240:
                // ID 240 sends only the order number; 362 and 721 send only the id.
                return new TradeOrderRequest(context.getRequestID(), context.getOrderNO());
            case 362:
            case 721:
                return new TradeOrderRequest(context.getRequestID(), context.getId());
            case 527:
                // ID 527 puts stock mark before stock code, the reverse of 226 and 233. The
                // remaining values are condition-order settings, ending with execution type and
                // condition order type.
                return new TradeOrderRequest(context.getRequestID(), context.getStockMark(), context.getStockCode(),
                        context.getBsType(), context.getIsshort(), context.getLifeType(),
                        context.getStopEarnPrice(), context.getStopEarnQty(), context.getStopLossPrice(),
                        context.getStopLossQty(), context.getConditionType(), context.getExeType(),
                        context.getConditionOrderType());
            case 528:
                return new TradeOrderRequest(context.getRequestID(), context.getConditionId(), context.getTypeOrder());
            case 529:
                // ID 529 converts the condition price to text by concatenation and passes the
                // condition quantity unchanged.
                return new TradeOrderRequest(context.getRequestID(), context.getConditionId(),
                        "" + context.getConditionprice(), context.getConditionqty(), context.getTypeOrder(),
                        context.getLifeType(), context.getExeType(), context.getConditionOrderType());
            case 530:
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getConditionId());
            case 536:
                // ID 536 uses the same arguments as 228 but does not set an order number.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), "" + context.getCurPage(),
                        context.getStartDate(), context.getEndDate(), context.getType());
            case 596:
                // ID 596 updates a day order from its id, the loss and earn prices, the isdlp flag
                // as "1" or "0", and the two close order types.
                return new TradeOrderRequest(context.getRequestID(), context.getDayOrderID(),
                        context.getLossPrice(), context.getEarnPrice(), context.getIsdlp() ? "1" : "0",
                        context.getEarnCloseOrdType(), context.getLossCloseOrdType());
            case 719:
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getStockCode(),
                        context.getStockMark(), context.getIsshort());
            case 720:
                // ID 720 sends stock mark before stock code, then quantity, price, order type,
                // leverage, the loss and earn rates, and the dlp settings. The isdlp boolean is
                // again sent as "1" or "0".
                return new TradeOrderRequest(context.getRequestID(), context.getStockMark(), context.getStockCode(),
                        context.getQuantity(), context.getPrice(), context.getOrderType(), context.getBsType(),
                        context.getIsshort(), context.getLeverage(), context.getLossrate(), context.getEarnrate(),
                        context.getIsdlpclose(), context.getIsdlp() ? "1" : "0", context.getDlpType(),
                        context.getDlpMinutes(), context.getDlpDiscount(), context.getDlpFeeRate(),
                        context.getEarnCloseOrdType(), context.getLossCloseOrdType(), context.getDayOrderID());
            case 725:
                // IDs 725, 726, 727 and 731 each fill their unused text positions with empty
                // strings; 726 turns page and page size into text with String.valueOf.
                return new TradeOrderRequest(context.getRequestID(), context.getId(), context.getCurrency(), "");
            case 726:
                return new TradeOrderRequest(context.getRequestID(), String.valueOf(context.getCurPage()),
                        String.valueOf(context.getPageSize()), "");
            case 727:
                return new TradeOrderRequest(context.getRequestID(), context.getDayOrderID(), "", "");
            case 731:
                return new TradeOrderRequest(context.getRequestID(), "", context.getCurrency(), "");

            //TradePwdRequest
            case 250:
                // ID 250 sends user name and IC code.
                return new TradePwdRequest(context.getRequestID(), context.getUserName(), context.getIcCode());
            case 251:
                // This local has no braces around it, so its scope runs to the end of the switch
                // block, and any later case that declares another variable named type will not
                // compile.
                int type = context.getType();
                // The type picks which two values follow it: 4 sends card id and verify code, 5
                // sends password and id, 6 sends phone and id, and 3 sends phone and an empty
                // string.
                if (type == 4) {
                    return new TradePwdRequest(context.getRequestID(), context.getType(), context.getCardID(), context.getVerifyCode());
                } else if (type == 5) {
                    return new TradePwdRequest(context.getRequestID(), context.getType(), context.getUserPw(), context.getId());
                } else if (type == 6) {
                    return new TradePwdRequest(context.getRequestID(), context.getType(), context.getUserPhone(), context.getId());
                } else if (type == 3) {
                    return new TradePwdRequest(context.getRequestID(), context.getType(), context.getUserPhone(), "");
                } else {
                    // Every other type, for example 1 or 2, sends the new password followed by the
                    // old one.
                    return new TradePwdRequest(context.getRequestID(), context.getType(), context.getUserPw(), context.getOldPw());
                }

            //ForeignTradeRequest
            case 243:
                // ID 243 sends stock mark, an empty string and the id.
                return new ForeignTradeRequest(context.getRequestID(), context.getStockMark(), "", context.getId());
            case 244:
                // IDs 244 and 245 send the current page as text; 245 adds start date, end date and
                // type.
                return new ForeignTradeRequest(context.getRequestID(), "" + context.getCurPage(), context.getStockMark());
            case 245:
                return new ForeignTradeRequest(context.getRequestID(), "" + context.getCurPage(), context.getStartDate(),
                        context.getEndDate(), context.getType());
            case 246:
            case 247:
                return new ForeignTradeRequest(context.getRequestID(), context.getOrderNO());
            case 248:
            case 249:
            case 263:
                // IDs 248, 249 and 263 send the id first and the page as text second.
                return new ForeignTradeRequest(context.getRequestID(), context.getId(), "" + context.getCurPage());
            case 252:
            case 253:
                return new ForeignTradeRequest(context.getRequestID(), context.getStockCode(), context.getStockMark());
            case 255:
                // ID 255 sends stock code and mark, then count, price, type as text, and the
                // buy/sell type.
                return new ForeignTradeRequest(context.getRequestID(), context.getStockCode(), context.getStockMark(),
                        context.getMainCount(), context.getNewPrice(), "" + context.getType(), context.getBsType());
            case 260:
                return new ForeignTradeRequest(context.getRequestID(), context.getTitle());
            case 261:
                return new ForeignTradeRequest(context.getRequestID(), context.getId());
            case 262:
                // ID 262 always sends -1 as its third argument; 264 below sends the context's type
                // in that position instead.
                return new ForeignTradeRequest(context.getRequestID(), context.getId(), -1);
            case 264:
                return new ForeignTradeRequest(context.getRequestID(), context.getId(), context.getType());
            case 270:
                // ID 270 sends the fid with the stock mark.
                return new ForeignTradeRequest(context.getRequestID(), context.getFid(), context.getStockMark());

            //LivePackage
            case 382:
            case 383:
            case 385:
            case 386:
            case 391:
            case 392:
            case 393:
            case 394:
                // LivePackage results for these IDs depend only on the current page.
                return new LivePackage(context.getRequestID(), context.getCurPage());
            case 384:
            case 409:
                return new LivePackage(context.getRequestID(), context.getUserId(), context.getCurPage());
            case 387:
                // ID 387 sends id and card id; 388 adds the buy/sell type, and 396 adds the
                // current page.
                return new LivePackage(context.getRequestID(), context.getId(), context.getCardID());
            case 388:
                return new LivePackage(context.getRequestID(), context.getId(), context.getCardID(),
                        context.getBsType());
            case 389:
            case 421:
                return new LivePackage(context.getRequestID(), context.getUserId());
            case 390:
                // ID 390 sends content with a news id.
                return new LivePackage(context.getRequestID(), context.getContent(), context.getNewsId());
            case 396:
                return new LivePackage(context.getRequestID(), context.getId(), context.getCardID(), context.getCurPage());
            case 403:
                // ID 403 turns the type into text and places it before the id.
                return new LivePackage(context.getRequestID(), "" + context.getType(), context.getId());
            case 406:
                return new LivePackage(context.getRequestID());
            case 415:
                return new LivePackage(context.getRequestID(), context.getId());

            //BlockRankRequest
            case 10000000:
                // Block rank IDs sit far outside the other IDs. 10000000 sends block, sort, sort
                // type and an index range.
                return new BlockRankRequest(context.getRequestID(), context.getBlock(), context.getSort(),
                        context.getSortType(), context.getStartIndex(), context.getEndIndex());
            case 20000000:
                // ID 20000000 ranks the codes in the multi-code value by sort and sort type,
                // without an index range.
                return new BlockRankRequest(context.getRequestID(), context.getMultiCode(), context.getSort(),
                        context.getSortType());
            default:
                // Any ID without a label falls back to a key-value request, so an unlisted ID
                // still yields a request object, built from whatever key-value list the context
                // carries.
                return new KeyValueRequest(context.getRequestID(), context.getKeyValueDatas());
        }
    }
}
