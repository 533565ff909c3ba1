/*
 * Converts response strings into fund base, foreign position, foreign analysis and search entities
 * through one shared Gson instance. The three foreign methods pass the text through
 * ResponseDecoder.decode before mapping, while fund base and search map the raw string. Each
 * method returns null for an empty response and for any exception, whether it comes from decoding
 * or mapping, after printing its stack trace.
 */
package com.priroren.stock.data.resolver.impl;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.ForeignAdjustPositionResponse;
import com.priroren.stock.data.entity.ForeignDataAnalysisResponse;
import com.priroren.stock.data.entity.ForeignOtherPositionResponse;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.SearchResponse;
import com.priroren.stock.tool.StockCommonUtils;

/**
 * 基金相关响应解析器
 * 包括基金基础信息、外资动态分析、搜索等
 */
public class FundResponseParser {
    /**
     * Created once when the class loads and reused by every parse method.
     */
    private static Gson gson = new Gson();

    /**
     * 解析基金基础信息
     */
    @Nullable
    public static FundBaseResponse parseFundBase(@Nullable String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }

        try {
            // Gson maps the JSON onto FundBaseResponse, and malformed text throws and turns into
            // null in the catch below.
            return gson.fromJson(response, FundBaseResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析外资动态调仓信息
     */
    @Nullable
    public static ForeignAdjustPositionResponse parseForeignAdjustPosition(@Nullable String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }

        try {
            // 先解码响应内容
            String decoded = ResponseDecoder.decode(response);
            // Decoding and mapping share one catch, so a caller gets null either way and cannot
            // tell which step failed.
            return gson.fromJson(decoded, ForeignAdjustPositionResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析外资动态数据分析信息
     */
    @Nullable
    public static ForeignDataAnalysisResponse parseForeignDataAnalysis(@Nullable String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }

        try {
            // 先解码响应内容
            String decoded = ResponseDecoder.decode(response);
            return gson.fromJson(decoded, ForeignDataAnalysisResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析外资动态其他持仓信息
     */
    @Nullable
    public static ForeignOtherPositionResponse parseForeignOtherPosition(@Nullable String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }

        try {
            // 先解码响应内容
            String decoded = ResponseDecoder.decode(response);
            return gson.fromJson(decoded, ForeignOtherPositionResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析搜索响应
     */
    @Nullable
    public static SearchResponse parseSearch(@Nullable String response) {
        if (StockCommonUtils.isEmpty(response)) {
            return null;
        }

        try {
            return gson.fromJson(response, SearchResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same result as parseFundBase, including null for empty or unparseable input.
     */
    public static FundBaseResponse parse(@Nullable String response) {
        return parseFundBase(response);
    }
}
