/*
 * Builds a POST request for ranking stocks within a block or, when the request ID is 20000000, for
 * the hot ranking of one stock code, and hands the response to requestSplit. Each constructor
 * fills only the fields that its branch of getRequestData reads, and the other fields keep their
 * default values.
 */
package com.priroren.stock.request;

/**
 * 板块内个股排序(股票活动热点类请求)
 *
 */

public class BlockRankRequest extends BaseRequest2 {
    private int block;

    private int sort;

    private int type;

    private int start;

    private int end;

    //查询股票代码的热点排行
    private String code;

    /**
     * Block form: block, sort, type, start and end are all sent, and code stays null.
     */
    public BlockRankRequest(int method, int block, int sort, int type, int start, int end) {
        super();
        this.requestID = method;
        this.block = block;
        this.sort = sort;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    /**
     * Code form, meant for request ID 20000000. Block, start and end stay 0, and that branch does
     * not send them.
     */
    public BlockRankRequest(int method, String code, int sort, int type) {
        super();
        this.requestID = method;
        this.code = code;
        this.sort = sort;
        this.type = type;

    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }


    @Override
    public Object getData() throws Exception {
        return requestSplit();
    }

    @Override
    public String getRequestData() {
        StringBuffer sb = new StringBuffer();
        // Any ID other than 20000000 sends the block form, for example
        // block=1&sort=0&type=2&start=0&end=20.
        if (requestID == 20000000) {//按股票代码查询排行
            sb.append("code").append("=").append(code).append("&");
            sb.append("sort").append("=").append(sort).append("&");
            sb.append("type").append("=").append(type);
        } else {
            sb.append("block").append("=").append(block).append("&");
            sb.append("sort").append("=").append(sort).append("&");
            sb.append("type").append("=").append(type).append("&");
            sb.append("start").append("=").append(start).append("&");
            sb.append("end").append("=").append(end);
        }
        return sb.toString();
    }

    @Override
    public int headerSize() {
        return 3;
    }

}
