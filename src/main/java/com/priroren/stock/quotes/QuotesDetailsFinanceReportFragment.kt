/*
 * Shows a stock's finance report. Its inner code, market, type and subtype are read in onCreate
 * from the arguments that newInstance writes. initView binds the layout to the view model and
 * calls requestData, which queues a keyed request in the request cache. The reply arrives in
 * updateViewData under the same request id, is parsed, and is handed to the view model's
 * requestState only when its type matches this fragment's subtype.
 */
package com.priroren.stock.quotes

import android.os.Bundle
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.data.entity.FinanceAStockDetailsResponse
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.FragmentQuotesDetailsFinanceReportBinding
import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.illegalParams
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuotesDetailsFinanceReportFragment : BaseFragment() {

    /**
     * These four fields are filled only in onCreate, so initView and requestData rely on onCreate
     * having run first.
     */
    private var innerCode: String? = null
    private var stockMarket: String? = null
    private var stockType = 0
    private var stockSubtype = 0

    private lateinit var binding: FragmentQuotesDetailsFinanceReportBinding

    private val viewModel: QuotesDetailsFinanceReportViewModel by viewModel()

    override fun initView(root: View) {
        binding = FragmentQuotesDetailsFinanceReportBinding.bind(root)
        binding.lifecycleOwner = this
        binding.vm = viewModel

        // The previous and next arrows are handled entirely by the view model.
        binding.ivIconPre.setOnClickListener(viewModel::onPreClick)
        binding.ivIconNext.setOnClickListener(viewModel::onNextClick)
        // The request is issued only after the binding and view model are attached, so the result
        // has somewhere to go.
        requestData()
    }

    override fun netChanged(isConnected: Boolean) {
        super.netChanged(isConnected)
    }

    override fun getLayoutId(): Int = R.layout.fragment_quotes_details_finance_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing inner code or market calls illegalParams with the missing key's name.
            args.getString("EXTRA_INNER_CODE")?.let { innerCode = it } ?: illegalParams("EXTRA_INNER_CODE")
            args.getString("EXTRA_STOCK_MARKET")?.let { stockMarket = it } ?: illegalParams("EXTRA_STOCK_MARKET")

            // Bundle.getInt returns 0 for an absent key, so a missing type or subtype silently
            // becomes 0.
            stockType = args.getInt("EXTRA_STOCK_TYPE")
            stockSubtype = args.getInt("EXTRA_STOCK_SUBTYPE")
        }
        // Missing arguments altogether are reported through illegalParams as well.
        if (args == null) {
            illegalParams("QuotesDetailsFinanceReportFragment params")
        }
    }

    override fun updateViewData(requestId: Int, result: String?, message: String?) {
        when (requestId) {
            // finance report responses, one request id per stock type
            426,
            427,
            428 -> {
                CommonDataParser.fromJson2(result, FinanceAStockDetailsResponse::class.java)?.apply {
                    // Replies for another subtype are dropped: with subtype 2, a reply whose type
                    // is 1 never reaches the view model.
                    if (type == stockSubtype) {
                        viewModel.requestState.value = RequestResult.success(this)
                    }
                }
            }
            else -> {}
        }
    }

    override fun requestData() {
        val request = ActivityRequestContext()
        val list = ArrayList<KeyValueData?>().apply {
            add(KeyValueData("code", innerCode))
            // In a standard quote market the subtype is sent as the type, and in any other market
            // the type itself is sent.
            add(KeyValueData("type", if (StockMarketUtil.isStandardQuoteType(stockMarket)) stockSubtype else stockType))
        }

        // the request id is chosen by the stock type
        if (StockMarketUtil.isStandardQuoteType(stockMarket)) {
            // The stock type selects the id: 1 gives 426, 2 gives 427, 3 gives 428. Any other
            // type, or a non-standard market, leaves requestID as ActivityRequestContext sets it,
            // and no case in updateViewData will match it.
            when (stockType) {
                1 -> {
                    request.requestID = 426
                }
                2 -> {
                    request.requestID = 427
                }
                3 -> {
                    request.requestID = 428
                }
                else -> {

                }
            }
        }

        request.keyValueDatas = list
        // The reply comes back through updateViewData with this request's id.
        addRequestToRequestCache(request)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            innerCode: String?,
            stockMarket: String?,
            stockType: Int,
            stockSubtype: Int
        ) =
            QuotesDetailsFinanceReportFragment().apply {
                // These keys must match the ones read in onCreate, or illegalParams is called
                // there.
                arguments = Bundle().apply {
                    putString("EXTRA_INNER_CODE", innerCode)
                    putString("EXTRA_STOCK_MARKET", stockMarket)
                    putInt("EXTRA_STOCK_TYPE", stockType)
                    putInt("EXTRA_STOCK_SUBTYPE", stockSubtype)
                }
            }
    }
}
