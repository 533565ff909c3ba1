package com.teldavan.library.market;

import android.util.TypedValue;
import android.widget.TextView;

import com.teldavan.library.rx.CommonUtils;

/**
 * 注意 所有状态只能使用 string 不能使用int类型
 */
public class StockMarketUtil {

    //gets name of the market where the stock is in.
    public static String getMarketName(String pStockMarket) {
        // A null market, an empty one (as CommonUtils.isEmpty judges it) or the literal text
        // "null" gives an empty name rather than falling through to "HS".
        if (CommonUtils.isEmpty(pStockMarket) || "null".equals(pStockMarket)) {
            return "";
        } else if (getMarketType(pStockMarket) == 1) {
            return "HK";
        } else if (getMarketType(pStockMarket) == 2) {
            return "US";
        } else if (getMarketType(pStockMarket) == 0) {
            return "HS";
        } else {
            return pStockMarket;
        }
    }

    //get stock market type(1:HK, 2:US, 0:SH/SZ)
    public static int getMarketType(String pStockMarket) {

        // Codes are compared as strings, so "05" or " 5" are not market 5 and fall through to 0.
        if ("5".equals(pStockMarket) ||
                "6".equals(pStockMarket) ||
                "17".equals(pStockMarket) ||
                "18".equals(pStockMarket) ||
                "21".equals(pStockMarket)) {
            return 1;
        }
        if ("7".equals(pStockMarket) || "8".equals(pStockMarket)) {
            return 2;
        }
        // Types 3 and 4 exist here but have no comment above; for example, "15" gives 4 and "19"
        // gives 3.
        if ("14".equals(pStockMarket) ||
                "15".equals(pStockMarket) ||
                "16".equals(pStockMarket)) {
            return 4;
        }
        if ("19".equals(pStockMarket) || "20".equals(pStockMarket)) {
            return 3;
        }
        // Anything unmatched, including null and empty, counts as 0, so unknown codes are treated
        // as SH/SZ.
        return 0;
    }

    //judge whether a stock code is an index code or not.
    public static boolean isIndexCode(String pStockMarket) {
        // "14" is both an index code and type 4 in getMarketType, and "FU" is the only non-numeric
        // code in this class.
        return "1".equals(pStockMarket) ||
                "2".equals(pStockMarket) ||
                "14".equals(pStockMarket) ||
                "22".equals(pStockMarket) ||
                "11".equals(pStockMarket) ||
                "10".equals(pStockMarket) ||
                "12".equals(pStockMarket) ||
                "13".equals(pStockMarket) ||
                "FU".equals(pStockMarket);
    }

    //judge whether a stock code is a fund one or not.
    public static boolean isFundCode(String pStockMarket) {
        return "5".equals(pStockMarket) || "21".equals(pStockMarket);
    }

    //judge whether a code is an etf code or not.
    public static boolean isEtfCode(String pStockMarket) {
        // This is a superset of isFundCode: every fund code ("5", "21") is also an ETF code here.
        return "5".equals(pStockMarket) || "21".equals(pStockMarket) || "17".equals(pStockMarket) || "18".equals(pStockMarket);
    }

    //judge whether a code is an bond code or not.
    public static boolean isBondCode(String pStockMarket) {
        return "19".equals(pStockMarket) || "20".equals(pStockMarket);
    }

    public static boolean isSupportedCode(String pStockMarket) {
        // Like the other checks this is null-safe, because the literal's equals is called, so a
        // null market is just false.
        return "5".equals(pStockMarket) || "17".equals(pStockMarket) || "18".equals(pStockMarket) ||
                "21".equals(pStockMarket) || "6".equals(pStockMarket) || "22".equals(pStockMarket) ||
                "8".equals(pStockMarket) || "7".equals(pStockMarket);
    }

    public static boolean isUsBrokerCode(String pStockMarket) {
        return "7".equals(pStockMarket) || "8".equals(pStockMarket);
    }

    //true for an empty market or one of the restricted market codes.
    public static boolean isRestricted(String pStockMarket) {
        // Unlike the other checks, an empty market returns true here.
        return CommonUtils.isEmpty(pStockMarket) ||
                "3".equals(pStockMarket) ||
                "4".equals(pStockMarket) ||
                "6".equals(pStockMarket) ||
                "8".equals(pStockMarket) ||
                "15".equals(pStockMarket);
    }

    /**
     * 自适应改变字体大小
     */

    public static void bindAdaptiveText(String content, TextView tv) {
        if (content == null) return;
        // A string longer than 15 characters is drawn at 10sp and anything shorter at 15sp.
        setAdaptiveText(content, tv, 15);

    }

    public static void setAdaptiveText(String content, TextView tv, int lengthlimit) {
        // A null content leaves both the size and the text of the TextView unchanged.
        if (content == null) return;
        // The limit is exclusive: with a limit of 15, a 15-character string stays at 15sp and 16
        // characters drop to 10sp.
        if (content.length() > lengthlimit) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        tv.setText(content);
    }


}
