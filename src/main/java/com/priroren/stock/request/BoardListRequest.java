/*
 * Builds GET query strings for board and sector list endpoints and picks the fields to send by the
 * inherited requestID. Each constructor stores only the fields its endpoint reads, and
 * getRequestData switches on the same IDs. If the constructor does not match the ID, the query
 * carries default zeros and nulls. The response bytes come back as a UTF-8 string, and an ID with
 * no branch gives an empty query.
 */
package com.priroren.stock.request;

import com.priroren.stock.tool.StringUtil;

/**
 * 板块名称列表(请求)--板块分类列表
 *
 */

public class BoardListRequest extends BaseRequest2 {

    /**
     * Set only by the nine-argument constructor when the method is 155, and sent only for ID 155.
     * In every other case it stays null.
     */
    private String market;

    /**
     * 系统类型(极强、极弱或者涨幅排序)
     */
    private int type;

    /**
     * 顺序
     */
    private int sort;

    /**
     * 起始位
     */
    private int extraA;

    /**
     * 终止位
     */
    private int extraB;

    /**
     * 板块分类
     */
    private int block = 0;

    /**
     * 行业分类或概念分类Id(接口合并)
     */
    private int industryOrConceptId;

    /**
     * 是否支持涨跌分页看
     */
    private int riseFall;
    /**
     * 是否支持国港通
     */
    private int isGgt;
    /**
     * 是否支持转债类型
     */
    private int isZb;
    /**
     * 查询板块列表是否过滤掉期货品种
     */
    private int canTrade = 0;


    /**
     * 板块Code
     */
    private String boardCode;
    /**
     * Page number for ID 154 paging, set only by the boardCode constructor.
     */
    private int page;
    /**
     * 每页数量
     */
    private int pageSize;
    /**
     * 股票类型参数
     */
    private int stockType;


    /**
     * Short form for IDs whose branch sends just type and sort: 2, 134, 166, 167, 168 and 404. ID
     * 192 also uses these two fields but sends sort under the key dir.
     */
    public BoardListRequest(int method, int type, int sort) {
        super();
        this.requestID = method;
        this.type = type;
        this.sort = sort;
    }


    /**
     * 构造器(檔口排序-搜索板塊列表)、行业板块列表(支持期货)
     *
     * @param method
     * @param industryOrConceptId
     * @param first
     * @param end
     * @param type
     * @param sort
     */
    public BoardListRequest(int method, int industryOrConceptId, int first, int end, int type, int sort, int canTrade) {
        super();
        this.requestID = method;
        // The second argument is routed by method. For 4 and 135 it is kept as the industry or
        // concept ID and later sent as industryid or conceptid. For 3 it becomes block. For any
        // other method it is dropped.
        if (method == 4 || method == 135) {
            this.industryOrConceptId = industryOrConceptId;
        } else if (method == 3) {
            this.block = industryOrConceptId;
        }
        extraA = first;
        extraB = end;
        this.type = type;
        this.sort = sort;
        //期货支持
        this.canTrade = canTrade;
    }


    public BoardListRequest(int method, int extraA, int extraB, int type, int sort) {
        super();
        this.requestID = method;
        this.extraA = extraA;
        this.extraB = extraB;
        this.type = type;
        this.sort = sort;
    }


    /**
     * 构造方法(港股概念板块列表接口)
     *
     * @param method
     * @param market
     * @param first
     * @param end
     * @param type
     * @param sort
     * @param iszb
     */
    public BoardListRequest(int method, String market, int first, int end, int type, int sort, int isggt, int iszb, int riseFall) {
        super();
        this.requestID = method;
        // Market, isggt and iszb are kept only for method 155, which is the only branch that sends
        // them.
        if (method == 155) {
            this.market = market;
            this.isGgt = isggt;
            this.isZb = iszb;
        }
        extraA = first;
        extraB = end;
        this.type = type;
        this.sort = sort;
    }


    /**
     * 期货分类板块列表构造器
     *
     * @param method
     * @param boardCode 板块代码(分类的type，参考IndustryM,GainianM)
     * @param page
     * @param pageSize  分页请求页数
     * @param type      1时查询期货
     * @param stockType 参考IndustryM与GainianM类的股票类型(普通为0、刚创业、谨慎为2)
     * @param sort      涨跌排序
     */
    public BoardListRequest(int method, String boardCode, int page, int pageSize, int type, int stockType, int sort, int riseFall) {
        super();
        this.requestID = method;
        // Builds the ID 154 request, which sends all seven of its fields, for example
        // boardcode=<code>&stocktype=0&type=1&page=1&pagesize=20&risefall=1&sort=0.
        this.boardCode = boardCode;
        this.page = page;
        this.pageSize = pageSize;
        this.stockType = stockType;
        this.type = type;
        //riseFall 标识是否支持涨跌分页
        this.riseFall = riseFall;
        this.sort = sort;
    }



    /**
     * 请求方式
     */
    @Override
    public String getRequestMethod() {
        return "GET";
    }


    @Override
    public Object getData() throws Exception {
        // Decodes the raw response bytes held in tempData as UTF-8 text.
        return StringUtil.bytesToUtf8(tempData);
    }

    /**
     * get请求数据
     */
    @Override
    public String getRequestData() {
        StringBuffer sb = new StringBuffer();
        // Each branch joins key=value pairs with '&' and adds no leading or trailing separator.
        // Values are appended without URL encoding.
        if (requestID == 2) {//行业板块
            sb.append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort);
        } else if (requestID == 134) {
            sb.append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort);
        } else if (requestID == 4) {//行业板块
            // IDs 4 and 135 differ only in the key name used for the industry or concept ID.
            // canTrade is 0 unless the seven-argument constructor sets it.
            sb.append("industryid").append("=").append(industryOrConceptId).append("&").append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort).append("&").append("canTrade").append("=").append(canTrade);
        } else if (requestID == 135) {//概念板块列表(支持期货)

            sb.append("conceptid").append("=").append(industryOrConceptId).append("&").append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort).append("&").append("canTrade").append("=").append(canTrade);

        } else if (requestID == 3 || requestID == 188) {
            sb.append("block").append("=").append(block).append("&").append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort);
        } else if (requestID == 155) {
            //港股概念板块列表接口
            sb.append("market").append("=").append(market).append("&").append("type").append("=").append(type).
                    append("&").append("sort").append("=").append(sort).
                    append("&").append("isggt").append("=").append(isGgt)
                    .append("&").append("iszb").append("=").append(isZb);
        } else if (requestID == 154) {//期货分类板块分页数据
            sb.append("boardcode").append("=").append(boardCode).append("&").append("stocktype").append("=").append(stockType).append("&").append("type").append("=").append(type).
                    append("&").append("page").append("=").append(page).append("&").append("pagesize").append("=").append(pageSize)
                    .append("&").append("risefall").append("=").append(riseFall).append("&").append("sort").append("=").append(sort);
        } else if (requestID == 166 || requestID == 167 || requestID == 404) {

            sb.append("type").append("=").append(type).append("&").append("sort").append("=").append(sort);
        } else if (requestID == 168) {
            sb.append("type").append("=").append(type).append("&").append("sort").append("=").append(sort);
        } else if (requestID == 192) {
            // ID 192 sends the sort value under the key dir instead of sort.
            sb.append("type").append("=").append(type).append("&").append("dir").append("=").append(sort);
        }

        // An ID that matches no branch returns an empty string.
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 0;
    }
}
