/*
 * Shows a plate index's news as a paged list in a RecyclerView inside a refresh layout. A view
 * model shared with the host supplies the first page through newsList and publishes the current
 * market and symbol pair, and each new pair clears the layout's no-more-data flag. Load-more reads
 * the view model's endTimestamp cursor and the symbol, asks the injected service for the next
 * page, appends it and stores the next cursor back. Tapping a row opens that item's h5Url through
 * DepositNavigator.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.PlateIndexNewsTabService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.viewmodel.PlateIndexTabNewsViewModel
import com.priroren.stock.data.entity.JsonRespPlateIndexNews
import com.priroren.stock.data.entity.JsonRespPlateIndexNews.DataBean.NewsListBean
import com.priroren.stock.data.manager.DepositNavigator
import com.priroren.stock.databinding.FragmentPlateIndexNewsBinding
import com.priroren.stock.databinding.ItemPlateindexNewsBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlateIndexTabNewsFragment : BaseBindingFragment<FragmentPlateIndexNewsBinding>() {
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments there
     * see the same newsList, pair and cursor.
     */
    val viewModel: PlateIndexTabNewsViewModel by sharedViewModel()
    val service: PlateIndexNewsTabService by inject()

    override fun bindView(binding: FragmentPlateIndexNewsBinding) {
        // Clearing no-more-data on each new pair lets load-more run again after an earlier page
        // ended the list.
        viewModel.marketAndSymbol.observe(viewLifecycleOwner) { onRefreshFinished(binding, it) }

        binding.rv.withLinearLayoutManager()
        // The adapter is set before newsList is observed, so the first emission finds an adapter
        // to update.
        binding.setNewsAdapter(NewsAdapter(binding.getContext()))
        viewModel.newsList.observe(viewLifecycleOwner) { onNewsListChanged(binding, it) }
    }

    override fun addListeners(binding: FragmentPlateIndexNewsBinding) {
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(binding) }
    }

    override fun initData(bundle: Bundle?) {
    }

    private fun onNewsListChanged(binding: FragmentPlateIndexNewsBinding, list: List<NewsListBean>) {
        binding.getNewsAdapter().updateData(list)
    }

    private fun onLoadMore(binding: FragmentPlateIndexNewsBinding) {
        viewLifecycleOwner.coroutine {
            // Paging stops while endTimestamp is null, and also while no market and symbol have
            // been published, so load-more before the first data arrives only ends the load-more state.
            val timestamp = viewModel.endTimestamp ?: run {
                binding.refreshLayout.finishLoadMore(false)
                return@coroutine
            }
            // Only the symbol feeds the request; the market half of the pair is dropped.
            val (_, symbol) = viewModel.marketAndSymbol.value ?: run {
                binding.refreshLayout.finishLoadMore(false)
                return@coroutine
            }
            val result = service.requestNewsData(symbol, timestamp)

            // An empty page, such as a null newsList giving size 0, ends load-more as unsuccessful
            // and leaves endTimestamp unchanged, so the next pull asks for the same cursor again.
            if (result is RequestResult.OK) {
                val model = result.data as JsonRespPlateIndexNews
                val dataL = model.data?.newsList
                val size = dataL?.size ?: 0
                val list = dataL


                if (size == 0) {
                    binding.refreshLayout.finishLoadMore(false)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // The next page's cursor is written to endTimestamp, which the next load-more
                    // reads.
                    viewModel.endTimestamp = model.data?.endTimestamp
                    // The non-null assertion holds here because size above 0 can only come from a
                    // non-null dataL.
                    binding.getNewsAdapter()?.appendData(list!!);
                }

            }
            if (result is RequestResult.Fail) {
                val msg = result.message
                result.ex
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    companion object {
        fun newInstance(): PlateIndexTabNewsFragment {
            return PlateIndexTabNewsFragment()
        }
    }

    /**
     * With a nullable receiver, a list that arrives while no matching adapter is set is ignored.
     */
    private fun BaseInflateAdapter<NewsListBean>?.updateData(list: List<NewsListBean>) {
        this?.R0(list)
    }

    class NewsAdapter(context: Context) : BaseInflateAdapter<NewsListBean>(context, null) {
        override fun resolveItemType(position: Int, data: NewsListBean): Int = R.layout.item_plateindex_news

        override fun bindItem(holder: BaseViewHolder, data: NewsListBean, position: Int, itemType: Int) {
            // The generated binding's static bind(View) is called by reflection on the holder's
            // view each time an item is bound.
            val binding = ItemPlateindexNewsBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemPlateindexNewsBinding
            binding.tvNewsTitle.text = data.title
            binding.tvNewsDatetime.text = data.formatPublicTime
            // The listener is set again on every bind, so a recycled row opens the URL of the item
            // it now shows.
            binding.root.setOnClickListener {
                onItemClick(data, it)
            }
        }

        private fun onItemClick(data: NewsListBean, view: View) {
            DepositNavigator.openWebUrl(data.h5Url)
        }
    }

    private fun onRefreshFinished(
        binding: FragmentPlateIndexNewsBinding,
        it: Pair<PlateIndexService.PlateIndexMarket, String>
    ) {
        val (_, symbol) = it
        binding.refreshLayout.setNoMoreData(false)
    }

    // null when no adapter or an adapter of another type is set
    fun FragmentPlateIndexNewsBinding.getNewsAdapter(): BaseInflateAdapter<NewsListBean>? {
        return try {
            // Because of type erasure, the cast checks only the adapter class and not its element
            // type.
            this.rv.adapter?.let { it as BaseInflateAdapter<NewsListBean> }
        } catch (e: Exception) {
            null
        }
    }

    fun FragmentPlateIndexNewsBinding.setNewsAdapter(adapter: BaseInflateAdapter<NewsListBean>?) {
        rv.adapter = adapter
    }

    /**
     * The delegate builds the view binding from its class for this fragment, and bindView and
     * addListeners receive it.
     */
    override var _binding: FragmentPlateIndexNewsBinding? by FragmentViewBindingLazy(
        FragmentPlateIndexNewsBinding::class,
        this
    )


}
