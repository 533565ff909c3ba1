/*
 * Runs the search screen: every edit of the search box is pushed to LocalSearchViewModel, and the
 * page shows browse sections (history, hot stocks, hot news, a banner carousel) while
 * hasKeywordLive is false and a result list while it is true. Loading starts in initData and in a
 * polling loop that requests only while the page is resumed. The view model's LiveData is observed
 * in bindView, and each emission goes to a bind function that replaces one adapter's rows and
 * toggles that section. The four inner adapters use the activity's services to draw market tags,
 * show watchlist state and log tracking events, and they open detail pages through ScreenRouter or
 * OptionService. The get…Adapter helpers require bindView to have installed the adapters first.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.LocalSearchService
import com.priroren.stock.activity.service.OptionService
import com.priroren.stock.activity.service.OptionService.StockType
import com.priroren.stock.activity.service.OrderService
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.SoftKeyboardService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.viewmodel.LocalSearchViewModel
import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.data.entity.SearchResponse
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.databinding.ActivityLocalSearch2Binding
import com.priroren.stock.databinding.ItemHotNewsBinding
import com.priroren.stock.databinding.ItemHotSearchStockBinding
import com.priroren.stock.databinding.ItemSearchHistoryBinding
import com.priroren.stock.databinding.ItemSearchResultBinding
import com.priroren.stock.dynamic.view.FilletImageView
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.comfirmDialog
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.isBlank
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.loop
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withGridLayoutManager
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.ui.component.banner.loader.CornerImageLoader
import com.priroren.stock.util.EmptyEvent
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.StockUtils
import com.bramevan.library.widget.glide.ImageLoader2
import com.bramevan.library.widget.glide.ImagePlaceholder
import com.priroren.stock.di.ServiceLocator as a
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜索页
 */
class LocalSearchActivity2 :
    BaseBindingActivity<ActivityLocalSearch2Binding>() {

    private val viewBinding: ActivityLocalSearch2Binding by ViewBindingLazy(ActivityLocalSearch2Binding::class, this)

    private val mLocalSearchService: LocalSearchService by a.e(LocalSearchService::class.java, null, null)

    /**
     * Owns every LiveData this page observes, and every load request from this page goes through
     * it.
     */
    private val mViewModel: LocalSearchViewModel by viewModel()

    /**
     * Draws the futures tag or market tag on each list row.
     */
    private val mStockTypeService: StockTypeService by a.e(StockTypeService::class.java, null, null)

    /**
     * Answers watchlist membership for row icons; also adds codes, syncs its memory cache and
     * opens detail pages.
     */
    private val mOptionService: OptionService by a.e(OptionService::class.java, null, null)

    private val mSystemUiService: SystemUiService by a.e(SystemUiService::class.java, null, null)

    private val mPercentColorService: PercentColorHelper by a.e(PercentColorHelper::class.java, null, null)

    /**
     * Used in this file only for tracking calls: trackEvent, trackEventWithValue and
     * getPagePrefix.
     */
    private val mTrackService: OrderService by a.e(OrderService::class.java, null, null)

    private val mKeyboardService: SoftKeyboardService by a.e(SoftKeyboardService::class.java, null, null)

    /**
     * Returns the lazily created viewBinding, so the base class and this class share one binding
     * instance.
     */
    override val binding: ActivityLocalSearch2Binding
        get() = viewBinding

    /**
     * Starts the first load in a coroutine; results arrive through the LiveData streams observed
     * in bindView, not through a return value.
     */
    override fun initData() {
        coroutine {
            mViewModel.requestDatas()
        }
    }

    override fun addListeners(binding: ActivityLocalSearch2Binding) {
        // The loop lives as long as lifecycleScope does; a pass made while the page is not RESUMED
        // skips the request, so hot stocks are refreshed only while the page is in the foreground.
        lifecycleScope.loop {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // 当前不在前台，不需要轮询
                return@loop
            }

            mViewModel.requestHotStockData()
        }
        // Closes this page whenever an EmptyEvent is delivered to this observer on LiveEventBus.
        LiveEventBus.observe(this, EmptyEvent::class.java, Lifecycle.State.CREATED) {
            finish()
        }

        // Cancel logs searchCancel first and then closes the page.
        binding.tvCancel.setOnClickListener {

            mTrackService.trackEvent(OrderService.searchCancel)

            finish()
        }

        binding.tvSearchHistoryClear.onClick(this) {

            mTrackService.trackEvent(OrderService.searchClearHistory)

            // comfirmDialog returns a nullable answer; only an explicit true clears the history,
            // and null or false leave it unchanged.
            val choose = comfirmDialog(this@LocalSearchActivity2, "您要清除历史搜索记录吗?", "确定", 300.dp)

            if (choose == true) {

                // The store is cleared first and then the history is requested again, so the shown
                // list is rebuilt from the cleared store.
                mLocalSearchService.clearSearchHistory()
                mViewModel.requestSearchHistory()
            }

        }
        binding.activityCenter.setIndicatorGravity(7)
        // The listener receives a zero-based banner index; the tracking value adds one, so the
        // first banner logs the page prefix followed by "_1".
        binding.activityCenter.setOnBannerListener {
            // 轮播事件监听
            mTrackService.trackEventWithValue(
                OrderService.searchBanner,
                "${mTrackService.getPagePrefix()}_${it.plus(1)}"
            )
            // An index past the end of the current list, or a null list, ends the handler without
            // navigating.
            val data = mViewModel.bannerItemsLive.value?.getOrNull(it) ?: return@setOnBannerListener
            // A non-blank url always wins; otherwise a stock detail page opens only when
            // StockUtils accepts the four code fields, and the tap does nothing if not.
            if (data.url.isNotBlank()) {
                ScreenRouter.openWebPage(data.url)
            } else {
                if (StockUtils.isValidStock(data.innerCode, data.stockCode, data.stockName, data.market)) {
                    ScreenRouter.openStockDetail(
                        StockMarketUtil.getMarketCodeId(data.market),
                        data.innerCode,
                        data.stockCode,
                        data.stockName,
                        data.market,
                    )
                }
            }
        }
        val etSeach = binding.etSeach
        etSeach.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including clearing the box, writes the whole text to keyword and starts
            // a new search request; a null Editable becomes the empty string.
            override fun afterTextChanged(e: Editable?) {
                val key = e?.toString() ?: ""
                mViewModel.keyword.value = key
                coroutine {
                    mViewModel.requestSearchData(key)
                }

            }

        })
    }

    /**
     * Registers the observers that drive every section and sets up the four lists; the adapters
     * must be installed before the related observers deliver data, because the get…Adapter helpers
     * assert a non-null adapter.
     */
    override fun bindView(binding: ActivityLocalSearch2Binding) {

        mViewModel.searchListLive.observe(this) {
            bindSearchHistory(binding, it)
        }

        mViewModel.hasKeywordLive.observe(this) { isSearch ->
            // 是否在搜索
            binding.llHotActivity.setVisible(!isSearch)
            binding.llHotNews.setVisible(!isSearch)
            binding.llHotStock.setVisible(!isSearch)
            binding.llSearchHistory.setVisible(!isSearch)
            binding.rvSearchResult.setVisible(isSearch)
        }

        // 浸入式头部
        mSystemUiService.setTransparentStatusBar(this)
        mSystemUiService.applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
        // Status bar text is dark in day mode and light in night mode.
        mSystemUiService.setStatusBarTextMode(
            if (isDayMode()) SystemUiService.StatusBarTextMode.Dark
            else SystemUiService.StatusBarTextMode.Light,
            this
        )

        binding.rvSearchResult.withLinearLayoutManager()
        binding.rvSearchResult.adapter = SearchResultAdapter(binding.getContext())

        // History and hot stocks are laid out two items per row.
        binding.rvSearchHistory.withGridLayoutManager(2)
        binding.rvSearchHistory.adapter = SearchHistoryAdapter(binding.getContext())

        binding.rvHotStock.withGridLayoutManager(2)
        binding.rvHotStock.adapter = HotStockAdapter(binding.getContext())

        binding.rvHotNews.withLinearLayoutManager()
        binding.rvHotNews.adapter = HotNewsAdapter(binding.getContext())
        mViewModel.hotSearchLive.observe(this) {
            bindHotStock(binding, it)
        }

        mViewModel.searchResultLive.observe(this) {
            bindSearchResult(binding, it)
        }

        mViewModel.hotNewsDataLive.observe(this) {
            bindHotNews(binding, it)
        }

        mViewModel.bannerItemsLive.observe(this) {
            bindActivityCenter(binding, it)
        }
    }

    /**
     * 绑定活动中心
     */
    private fun bindActivityCenter(
        binding: ActivityLocalSearch2Binding,
        it: List<JsonRespBanner2.ItemlistBean>
    ) {
        // The outer banner block is hidden when isBlank holds for the list; images are the items'
        // displayContent values in list order, with a delay setting of 3000.
        binding.llHotActivity2.setVisible(!it.isBlank())
        binding.activityCenter.setImages(it.map { dto -> dto.displayContent })
            .setDelayTime(3000)
            .setImageLoader(object : CornerImageLoader() {
                override fun displayImage(
                    context: Context,
                    path: Any,
                    imageView: FilletImageView
                ) {
                    // Any failure while loading one image, including a path that is not a String,
                    // is caught and printed here rather than leaving displayImage.
                    try {

                        // The placeholder is chosen for day or night mode at the moment each image
                        // is requested.
                        val placeholder = if (MyApplicationLike.isDayMode()) {
                            R.drawable.img_banner_pl_day
                        } else {
                            R.drawable.img_banner_pl_night
                        }

                        ImageLoader2.load(
                            ImageLoader2.ImageLoaderBuilder()
                                .context(context)
                                .url(path as String)
                                .imageView(imageView)
                                .placeholder(ImagePlaceholder.ALLHOLDER)
                                .placeholderResId(placeholder)
                                .build()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
            .start()

    }

    private fun bindHotNews(
        binding: ActivityLocalSearch2Binding,
        it: JsonRespHotNews.DataBean
    ) {
        // The section shows only when newsList is non-null and non-empty; the More link is rebound
        // on every emission, so it always uses the latest moreNewsUrl.
        val show = it.newsList != null && it.newsList.size > 0
        binding.llHotNews2.setVisible(show)
        binding.getHotNewsAdapter().replaceData(it.newsList)
        binding.tvHotNewsMore.setOnClickListener { _ ->
            ScreenRouter.openWebPage(it.moreNewsUrl)
        }
    }

    private fun bindSearchResult(
        binding: ActivityLocalSearch2Binding,
        it: List<JsonRespSearch.ListBean>
    ) {
        binding.getResultAdapter().replaceData(it)
    }

    private fun bindHotStock(
        binding: ActivityLocalSearch2Binding,
        it: List<SearchResponse.SearchData>
    ) {
        // Rows are replaced first, then the section is hidden if the new list is empty.
        binding.getHotStockAdapter().replaceData(it)
        binding.llHotStock2.setVisible(it.size > 0)
    }

    /**
     * The keyboard is hidden when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        coroutine {
            // 隐藏键盘
            mKeyboardService.hideKeyboard(binding.etSeach)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both steps run in one coroutine, so the keyboard is requested for etSeach before
        // syncMemoryCache runs, on every resume.
        coroutine {

            mKeyboardService.showKeyboard(binding.etSeach)

            mOptionService.syncMemoryCache()

        }
    }

    /**
     * Returns the adapter that bindView set on rvHotNews; if no adapter is set, or it is not a
     * BaseInflateAdapter, the null assertion throws.
     */
    fun ActivityLocalSearch2Binding.getHotNewsAdapter(): BaseInflateAdapter<JsonRespHotNews.DataBean.NewsListBean> {
        return try {
            rvHotNews.adapter as BaseInflateAdapter<JsonRespHotNews.DataBean.NewsListBean>
        } catch (e: Exception) {
            null
        }!!
    }

    /**
     * Same rule as getHotNewsAdapter, for rvHotStock.
     */
    fun ActivityLocalSearch2Binding.getHotStockAdapter(): BaseInflateAdapter<SearchResponse.SearchData> {
        return try {
            rvHotStock.adapter as BaseInflateAdapter<SearchResponse.SearchData>
        } catch (e: Exception) {
            null
        }!!
    }

    /**
     * Same rule as getHotNewsAdapter, for rvSearchHistory.
     */
    fun ActivityLocalSearch2Binding.getHistoryAdapter():
            BaseInflateAdapter<JsonRespSearch.ListBean> {
        return try {
            rvSearchHistory.adapter as BaseInflateAdapter<JsonRespSearch.ListBean>
        } catch (e: Exception) {
            null
        }!!
    }

    /**
     * Same rule as getHotNewsAdapter, for rvSearchResult.
     */
    fun ActivityLocalSearch2Binding.getResultAdapter():
            BaseInflateAdapter<JsonRespSearch.ListBean> {
        return try {
            rvSearchResult.adapter as BaseInflateAdapter<JsonRespSearch.ListBean>
        } catch (e: Exception) {
            null
        }!!
    }

    /**
     * 绑定搜索历史
     */
    private fun bindSearchHistory(
        binding: ActivityLocalSearch2Binding,
        it: List<JsonRespSearch.ListBean>
    ) {
        // Rows are replaced first; the inner history block is hidden when the list is empty, for
        // example after history has been cleared.
        binding.getHistoryAdapter().replaceData(it)
        binding.llSearchHistory2.setVisible(it.size > 0)
    }

    /**
     * 搜索结果适配器
     */
    private inner class SearchResultAdapter(
        context: Context,
    ) : BaseInflateAdapter<JsonRespSearch.ListBean>(context) {
        /**
         * Binds one result row: name and code text, a futures tag or a market tag, and a watchlist
         * icon whose state is looked up by a key that depends on the item kind.
         */
        override fun bindItem(
            holder: BaseViewHolder,
            data: JsonRespSearch.ListBean,
            position: Int,
            viewType: Int
        ) {
            val dataBinding = ItemSearchResultBinding.bind(holder.itemView)

            dataBinding.tvStockName.plusAssign(data.stockname)
            dataBinding.tvStockCode.plusAssign(data.stockcode)
            // Only isFutures equal to 1 gets the futures tag; any other value goes to
            // bindMarketTag with the market field.
            if (data.isFutures == 1) {
                // 期货
                mStockTypeService
                    .showFuTag(dataBinding.tvMarketIcon, true)
            } else {

                val market = data.market

                dataBinding.tvMarketIcon.visibility = View.VISIBLE
                mStockTypeService
                    .bindMarketTag(
                        market,
                        dataBinding.tvMarketIcon,
                        true
                    )

            }

            // Watchlist key: productType 3 uses stockcode, otherwise futures use contractcode,
            // otherwise innercode as text; because productType is tested first, an item with
            // productType 3 and isFutures 1 is keyed by stockcode.
            val stockCode = if (data.productType == 3) {
                data.stockcode
            } else if (data.isFutures == 1) {
                data.contractcode
            } else {
                data.innercode.toString()
            }

            // The icon reflects membership at bind time; the notifyItemChanged call after an add
            // runs bindItem again to redraw it.
            dataBinding.ivOption.setBackgroundResource(
                if (!mOptionService.containsOptional(stockCode))
                    R.drawable.ic_add_opional_white else R.drawable.ic_add_optional_select
            )

            dataBinding.root.setOnClickListener {
                onItemClick(data)
            }

            dataBinding.ivOption.onClick(this@LocalSearchActivity2) {
                // 添加自选股
                val stockCode = if (data.productType == 3) {
                    data.stockcode
                } else if (data.isFutures == 1) {
                    data.contractcode
                } else {
                    data.innercode.toString()
                }

                // An item already on the watchlist behaves like a row tap, which opens its detail
                // page and records it in history.
                if (mOptionService.containsOptional(stockCode)) {
                    // 跳转
                    dataBinding.root.performClick()
                    return@onClick
                }

                // The item is added under the type StockType.fromCode maps from productType, the
                // cache is synced, and only this row is redrawn.
                mOptionService.addOptional(stockCode, StockType.fromCode(data.productType))
                mOptionService.syncMemoryCache()
                notifyItemChanged(position)


                // If the add took effect, the detail page opens through OptionService; this chain
                // tests futures before productType 3, so an item with isFutures 1 and productType
                // 3 was added under stockcode but opens with contractcode as a Futures type.
                if (mOptionService.containsOptional(stockCode)) {
                    // 打开详情页

                    val type = if (data.isFutures == 1) {
                        StockType.Futures
                    } else if (data.productType == 3) {
                        StockType.Plate
                    } else {
                        StockType.Stock
                    }
                    val openCode = if (data.isFutures == 1) {
                        data.contractcode
                    } else if (data.productType == 3) {
                        data.stockcode
                    } else {
                        data.innercode.toString()
                    }
                    mOptionService.openStockBean(this@LocalSearchActivity2, openCode, type)
                }
            }

        }

        private fun onItemClick(
            data: JsonRespSearch.ListBean
        ) {
            // Any nonzero isFutures opens the futures page, while bindItem treats only the value 1
            // as futures; stocks open with the market id, codes and the pre-trading status as
            // text.
            if (data.isFutures != 0) {
                ScreenRouter.openFuturesDetail(data.contractcode, data.contractname)
            } else {
                ScreenRouter.openStockDetailWithStatus(
                    StockMarketUtil.getMarketCodeId(
                        data.market
                    ),
                    data.innercode.toString(),
                    data.stockcode,
                    data.stockname,
                    data.market,
                    data.beforetradingstatus.toString()
                )
            }
            // History is recorded in a coroutine after navigation starts, so a tapped result is
            // added to search history whichever detail page opens.
            this@LocalSearchActivity2.coroutine {
                mLocalSearchService.addSearchHistory(data)
            }
        }

        /**
         * Every row uses one layout, so its resource id serves as the view type.
         */
        override fun resolveItemType(position: Int, data: JsonRespSearch.ListBean): Int {
            return R.layout.item_search_result
        }
    }

    /**
     * 搜索历史适配器
     */
    private inner class SearchHistoryAdapter(
        context: Context,
    ) : BaseInflateAdapter<JsonRespSearch.ListBean>(context) {

        /**
         * Binds one history row with the same tag and watchlist key rules as the result list; here
         * the on-watchlist state uses the delete icon.
         */
        override fun bindItem(
            holder: BaseViewHolder,
            data: JsonRespSearch.ListBean,
            position: Int,
            viewType: Int
        ) {
            val dataBinding = ItemSearchHistoryBinding.bind(holder.itemView)

            dataBinding.tvStockName.plusAssign(data.stockname)

            // 设置背景
            val contentColor = "#14919CAD".toColorInt()
            // A new rounded GradientDrawable with a 4dp radius is built on every bind, so rows
            // never share one drawable.
            val cornerRadius: Float = 4f.dp
            val contentDrawable = GradientDrawable()
            contentDrawable.shape = GradientDrawable.RECTANGLE
            contentDrawable.cornerRadius = cornerRadius
            contentDrawable.setColor(contentColor)
            dataBinding.llBg.background = contentDrawable

            val stockCode = if (data.productType == 3) {
                data.stockcode
            } else if (data.isFutures == 1) {
                data.contractcode
            } else {
                data.innercode.toString()
            }

            // 定义当前自选状态
            dataBinding.ivOption.setImageResource(
                if (!mOptionService.containsOptional(stockCode))
                    R.drawable.ic_add_opional_selfdefine else R.drawable.ic_delete_optional_selfdefine
            )

            // Both branches make tvMarketIcon visible before the service draws the tag.
            if (data.isFutures == 1) {
                dataBinding.tvMarketIcon.visibility = View.VISIBLE

                mStockTypeService
                    .showFuTag(dataBinding.tvMarketIcon, true)
            } else {

                val market = data.market

                dataBinding.tvMarketIcon.visibility = View.VISIBLE
                mStockTypeService
                    .bindMarketTag(
                        market,
                        dataBinding.tvMarketIcon,
                        true
                    )
            }

            dataBinding.root.setOnClickListener {
                onItemClick(position, data)
            }

            // The tap target is rlOption, not the icon itself; the tracking value is "data." plus
            // the one-based position, so position 0 logs "data.1".
            dataBinding.rlOption.onClick(this@LocalSearchActivity2) {

                mTrackService.trackEventWithValue(OrderService.searchHistoryOption, "data." + (position + 1))

                // 添加自选股
                val stockCode = if (data.productType == 3) {
                    data.stockcode
                } else if (data.isFutures == 1) {
                    data.contractcode
                } else {
                    data.innercode.toString()
                }

                // Same flow as the result list: an item already on the watchlist opens details,
                // otherwise it is added, synced and redrawn, and details open only if the add took
                // effect.
                if (mOptionService.containsOptional(stockCode)) {
                    // 跳转
                    dataBinding.root.performClick()
                    return@onClick
                }

                mOptionService.addOptional(stockCode, StockType.fromCode(data.productType))
                mOptionService.syncMemoryCache()
                notifyItemChanged(position)

                if (mOptionService.containsOptional(stockCode)) {
                    // 打开详情页
                    val type = if (data.isFutures == 1) {
                        StockType.Futures
                    } else if (data.productType == 3) {
                        StockType.Plate
                    } else {
                        StockType.Stock
                    }
                    val openCode = if (data.isFutures == 1) {
                        data.contractcode
                    } else if (data.productType == 3) {
                        data.stockcode
                    } else {
                        data.innercode.toString()
                    }
                    mOptionService.openStockBean(this@LocalSearchActivity2, openCode, type)
                }
            }


        }

        /**
         * 点击搜索历史条目
         */
        private fun onItemClick(
            position: Int,
            data: JsonRespSearch.ListBean,
        ) {

            // Logs the one-based position before navigating; unlike a tap on a result, a tap on a
            // history entry does not write to history again.
            mTrackService.trackEventWithValue(OrderService.searchHistoryItem, "data." + (position + 1))

            if (data.isFutures != 0) {
                ScreenRouter.openFuturesDetail(
                    data.contractcode,
                    data.contractname
                )
            } else {
                ScreenRouter.openStockDetailWithStatus(
                    StockMarketUtil.getMarketCodeId(
                        data.market
                    ),
                    data.innercode.toString(),
                    data.stockcode,
                    data.stockname,
                    data.market,
                    data.beforetradingstatus.toString()
                )
            }

        }

        override fun resolveItemType(position: Int, data: JsonRespSearch.ListBean): Int {
            return R.layout.item_search_history
        }
    }

    /**
     * 热门搜索适配器
     */
    private inner class HotStockAdapter(
        context: Context
    ) : BaseInflateAdapter<SearchResponse.SearchData>(context, null) {

        /**
         * The rate text and its colour both come from the same updownrate value, with
         * PercentColorHelper choosing the colour.
         */
        override fun bindItem(
            holder: BaseViewHolder,
            data: SearchResponse.SearchData,
            position: Int,
            viewType: Int
        ) {
            val dataBinding = ItemHotSearchStockBinding.bind(holder.itemView)
            dataBinding.tvStockName.plusAssign(data.stockname)
            val rate = data.updownrate
            dataBinding.tvUpDownRate.setTextColor(mPercentColorService.getPercentColor(rate))
            dataBinding.tvUpDownRate.plusAssign(data.updownrate)

            // Unlike the other lists, this adapter never sets tvMarketIcon visibility, so the icon
            // stays as the layout or the tag service leaves it.
            if (data.isFutures == 1) {
                // 期货
                mStockTypeService
                    .showFuTag(dataBinding.tvMarketIcon, true)
            } else {

                val market = data.market

                mStockTypeService
                    .bindMarketTag(
                        market,
                        dataBinding.tvMarketIcon,
                        true
                    )

            }

            dataBinding.root.setOnClickListener {
                onItemClick(position, data)
            }

        }

        private fun onItemClick(
            position: Int,
            data: SearchResponse.SearchData
        ) {
            // Tracking uses "hot_stocks." plus the one-based position; the whole item is then
            // passed to StockMarketUtil, choosing openFutures only when isFutures is 1.
            mTrackService.trackEventWithValue(
                OrderService.searchHotStock,
                "hot_stocks." + (position + 1)
            )
            if (data.isFutures == 1) {

                StockMarketUtil.openFutures(data)

            } else {
                StockMarketUtil.openStock(data)
            }
        }

        override fun resolveItemType(position: Int, data: SearchResponse.SearchData): Int {
            return R.layout.item_hot_search_stock
        }
    }

    /**
     * 热点新闻适配器
     */
    private inner class HotNewsAdapter(
        context: Context,
    ) : BaseInflateAdapter<JsonRespHotNews.DataBean.NewsListBean>(context, null) {
        override fun bindItem(
            holder: BaseViewHolder,
            data: JsonRespHotNews.DataBean.NewsListBean,
            position: Int,
            viewType: Int
        ) {
            val dataBinding = ItemHotNewsBinding.bind(holder.itemView)
            dataBinding.tvNewsTitle.plusAssign(data.newsTitle)
            dataBinding.root.setOnClickListener {
                onItemClick(position, data)
            }
            // Only the first three rows get a rank icon; other rows hide ivIcon, so a recycled row
            // does not keep an earlier icon visible.
            val iconRes = getIconRes(position)
            dataBinding.ivIcon.setVisible(iconRes != null)
            if (iconRes != null) {
                dataBinding.ivIcon.setImageResource(iconRes)
            }
        }

        /**
         * Maps a zero-based position to a drawable: 0, 1 and 2 get the three avatar icons, and any
         * other index gets null.
         */
        private fun getIconRes(index: Int): Int? {

            return when (index) {
                0 -> R.drawable.ic_home_avatar01
                1 -> R.drawable.ic_home_avatar02
                2 -> R.drawable.ic_home_avatar03
                else -> null
            }
        }

        private fun onItemClick(
            position: Int,
            data: JsonRespHotNews.DataBean.NewsListBean
        ) {
            // The event name ends with the one-based position, so the second row logs a name
            // ending in ".2"; the news detail URL then opens as a web page.
            mTrackService.trackEvent(
                "Search.hot_News.No.1_5.3." + (position + 1)
            )
            ScreenRouter.openWebPage(data.newDetailsUrl)

        }

        override fun resolveItemType(position: Int, data: JsonRespHotNews.DataBean.NewsListBean): Int {
            return R.layout.item_hot_news
        }
    }

    companion object {
        /**
         * Launches this page with a plain explicit Intent that carries no extras, because the
         * screen reads no launch arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalSearchActivity2::class.java))
        }
    }

}
