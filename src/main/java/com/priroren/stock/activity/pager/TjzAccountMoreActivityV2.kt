/*
 * Shows a screen of account function groups for the Hk, Us or Hs account, with a header naming the
 * account and its fund account number. The view model's accountData LiveData, a pair of account
 * type and titled sections, drives everything: the observer set in bindView redraws the header and
 * replaces the section list on each emission. initData loads Hk first. Picking an account in a
 * full-screen dialog, or pulling to refresh, reloads data for a type. Each section becomes a
 * four-column grid of function items, and item taps go to TjzAccountMoreService together with the
 * account type shown at that moment.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import com.priroren.stock.di.ServiceLocator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.service.TjzAccountMoreService
import com.priroren.stock.activity.service.SystemUiService.StatusBarTextMode
import com.priroren.stock.activity.viewmodel.TjzAccountMoreViewModel
import com.priroren.stock.databinding.ActivityTjzAccountMoreV2Binding
import com.priroren.stock.databinding.DialogAccountSelectBinding
import com.priroren.stock.databinding.ItemAccountMoreBinding
import com.priroren.stock.databinding.ItemAccountMoreFunctionBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dialogFullScreen
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.loadUrl
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withGridLayoutManager
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class TjzAccountMoreActivityV2 : BaseBindingActivity<ActivityTjzAccountMoreV2Binding>() {

    companion object {

        /**
         * The intent carries no extras, so the screen always opens on the Hk account, as set in
         * initData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TjzAccountMoreActivityV2::class.java))
        }
    }

    /**
     * The binding is inflated lazily on first read of the binding property and is then reused.
     */
    private val bindingLazy: Lazy<ActivityTjzAccountMoreV2Binding> =
        ViewBindingLazy(ActivityTjzAccountMoreV2Binding::class, this)

    /**
     * Both services are resolved lazily from ServiceLocator. They are shared by the dialog, the
     * observer and the nested adapters, which reach them through the activity reference.
     */
    private val systemUiService: SystemUiService by ServiceLocator.e(SystemUiService::class.java, null, null)

    private val viewModel: TjzAccountMoreViewModel by viewModel()

    private val tjzAccountMoreService: TjzAccountMoreService by ServiceLocator.e(TjzAccountMoreService::class.java, null, null)

    override val binding: ActivityTjzAccountMoreV2Binding get() = bindingLazy.value

    override fun initData() {
        // Both calls run in sequence inside one coroutine, so requestDatas starts only after
        // requestData(Hk) has returned.
        coroutine {
            viewModel.requestData(TjzAccountMoreService.AccountType.Hk)
            viewModel.requestDatas()
        }
    }

    override fun addListeners(binding: ActivityTjzAccountMoreV2Binding) {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llAccount.onClick(this) {
            // type is the value later passed to suspendDialogResult.resume; null means the user
            // closed the dialog without choosing an account.
            val type = dialogFullScreen<DialogAccountSelectBinding, TjzAccountMoreService.AccountType?>(this@TjzAccountMoreActivityV2) { dialogBinding, suspendDialogResult -> with(dialogBinding) {
                // The non-null assertion throws if the dialog has no window when this block runs.
                systemUiService.setWindowStatusBarTextMode(StatusBarTextMode.Dark, suspendDialogResult.dialog.window!!)
                // Shape 0 is a rectangle. In the radii array, each pair of values is one corner in
                // the order top-left, top-right, bottom-right, bottom-left, so only the two bottom
                // corners are rounded, by 16dp.
                llHsAccount.background = GradientDrawable().apply {
                    shape = 0
                    setColor(this@TjzAccountMoreActivityV2.getSkinColor(R.color.color_white_ff))
                    setCornerRadii(
                        floatArrayOf(
                            0f, 0f,
                            0f, 0f,
                            16f.getDp(), 16f.getDp(),
                            16f.getDp(), 16f.getDp()
                        )
                    )
                }

                // The dialog marks the current account as selected; if accountData has no
                // value yet, it shows an empty selection.
                val type = viewModel.accountData.value?.first
                ivHkAccountSelect.setVisible(type == TjzAccountMoreService.AccountType.Hk)
                ivUsAccountSelect.setVisible(type == TjzAccountMoreService.AccountType.Us)
                ivHsAccountSelect.setVisible(type == TjzAccountMoreService.AccountType.Hs)

                // A fund account value such as 1234 is shown as "(1234)"; a null value leaves the
                // label empty.
                tvHkAccountNumber.text =
                    tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Hk)
                        ?.let { "($it)" } ?: ""
                tvUsAccountNumber.text =
                    tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Us)
                        ?.let { "($it)" } ?: ""
                tvHsAccountNumber.text =
                    tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Hs)
                        ?.let { "($it)" } ?: ""

                // The open-account link is shown only for types whose trading is not enabled.
                tvHkOpenAccount.setVisible(!tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Hk))
                tvUsOpenAccount.setVisible(!tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Us))
                tvHsOpenAccount.setVisible(!tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Hs))
                // Tapping an open-account link only clears that type's cache; the dialog stays
                // open and nothing is returned.
                tvHkOpenAccount.setOnClickListener {
                    tjzAccountMoreService.clearAccountCache(TjzAccountMoreService.AccountType.Hk)
                }
                tvUsOpenAccount.setOnClickListener {
                    tjzAccountMoreService.clearAccountCache(TjzAccountMoreService.AccountType.Us)
                }
                tvHsOpenAccount.setOnClickListener {
                    tjzAccountMoreService.clearAccountCache(TjzAccountMoreService.AccountType.Hs)
                }

                // Tapping cl closes the dialog with null, and the caller then reloads nothing.
                cl.setOnClickListener {
                    suspendDialogResult.resume(null)
                }
                // Rows whose trading is disabled ignore taps, so the dialog can only return a type
                // that was trade-enabled at the moment of the tap.
                llHkAccount.setOnClickListener {
                    if (tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Hk))
                        suspendDialogResult.resume(TjzAccountMoreService.AccountType.Hk)
                }
                llUsAccount.setOnClickListener {
                    if (tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Us))
                        suspendDialogResult.resume(TjzAccountMoreService.AccountType.Us)
                }
                llHsAccount.setOnClickListener {
                    if (tjzAccountMoreService.isTradeEnabled(TjzAccountMoreService.AccountType.Hs))
                        suspendDialogResult.resume(TjzAccountMoreService.AccountType.Hs)
                }
            } }
            // Any non-null choice triggers a reload, including the type already shown.
            if (type != null) {
                viewModel.requestData(type)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            coroutine {
                // Refreshing reloads whichever account is currently shown; with no data loaded yet
                // there is nothing to reload, and the refresh indicator is just reset.
                val type = viewModel.accountData.value?.first
                if (type != null) {
                    viewModel.requestData(type)
                }
                // finishRefresh runs only after requestData returns, so the indicator stays
                // visible while the reload is in progress.
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun bindView(binding: ActivityTjzAccountMoreV2Binding) {
        systemUiService.setTransparentStatusBar(this)
        systemUiService.applyStatusBarHeight(binding.ivStatusBarPlaceHolder)
        systemUiService.setStatusBarTextMode(
            if (isDayMode()) StatusBarTextMode.Dark else StatusBarTextMode.Light,
            this
        )
        // Only pull-to-refresh is used; the list never pages.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.rv.withLinearLayoutManager()
        // The adapter must be installed before the observer first fires, because getAdapter
        // assumes rv already holds it.
        binding.rv.adapter =
            AccountSectionAdapter(this, binding.rv.context)
        // Each emission overwrites the icon, title and number and replaces the whole section list.
        // It never merges with earlier data.
        viewModel.accountData.observe(this) {
            val (type, data) = it
            // The when covers Hk, Us and Hs and yields an icon, a title and an optional number.
            // For example, Us with no fund account gives ic_uss, the US title and a null number,
            // which hides tvAccountNumber.
            val (ivRes, tvRes, number) = when (type) {
                TjzAccountMoreService.AccountType.Hk -> {
                    Triple(
                        R.drawable.ic_gg,
                        "港股保证金账户",
                        tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Hk)
                            ?.let { "($it)" }
                    )
                }
                TjzAccountMoreService.AccountType.Us -> {
                    Triple(
                        R.drawable.ic_uss,
                        "美股保证金账户",
                        tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Us)
                            ?.let { "($it)" }
                    )
                }
                TjzAccountMoreService.AccountType.Hs -> {
                    Triple(
                        R.drawable.ic_as,
                        "A股保证金账户",
                        tjzAccountMoreService.getFundAccountType(TjzAccountMoreService.AccountType.Hs)
                            ?.let { "($it)" }
                    )
                }
            }
            binding.ivAccountIcon.setImageResource(ivRes)
            binding.tvAccountTitle += tvRes
            binding.getAdapter().replaceData(data)

            // The number label is hidden when the number is null and shown again as soon as a
            // later emission carries a number.
            binding.tvAccountNumber.setVisible(number != null)
            binding.tvAccountNumber += number
        }
    }

    // The section adapter installed on rv in bindView
    fun ActivityTjzAccountMoreV2Binding.getAdapter(): BaseInflateAdapter<Pair<String, List<TjzMoreBean.ItemListBean>>> {
        // The cast cannot check the generic type. If rv has no adapter, or holds one of another
        // class, the result is null and the non-null assertion below throws.
        val adapter = try {
            this.rv.adapter as BaseInflateAdapter<Pair<String, List<TjzMoreBean.ItemListBean>>>?
        } catch (e: Exception) {
            null
        }
        return adapter!!
    }

    /**
     * Each row is one section: the pair's first value is the section title and the second is that
     * section's function items.
     */
    private class AccountSectionAdapter(
        private val activity: TjzAccountMoreActivityV2,
        context: Context
    ) : BaseInflateAdapter<Pair<String, List<TjzMoreBean.ItemListBean>>>(context, null) {

        /**
         * Every section uses the same layout, so the adapter has one view type.
         */
        override fun resolveItemType(position: Int, item: Pair<String, List<TjzMoreBean.ItemListBean>>): Int {
            return R.layout.item_account_more
        }

        override fun bindItem(
            vh: BaseViewHolder,
            item: Pair<String, List<TjzMoreBean.ItemListBean>>,
            viewType: Int,
            position: Int
        ) {
            ItemAccountMoreBinding.bind(vh.itemView).apply {
                tv += item.first
                // Each bind installs a new grid manager and a new AccountFunctionAdapter, so a
                // recycled row never keeps the items of an earlier section.
                rv.withGridLayoutManager(4)
                rv.adapter = AccountFunctionAdapter(activity, this.getContext(), item.second)
            }
        }
    }

    private class AccountFunctionAdapter(
        private val activity: TjzAccountMoreActivityV2,
        context: Context,
        list: List<TjzMoreBean.ItemListBean>?
    ) : BaseInflateAdapter<TjzMoreBean.ItemListBean>(context, list) {

        override fun resolveItemType(position: Int, item: TjzMoreBean.ItemListBean): Int {
            return R.layout.item_account_more_function
        }

        /**
         * Each cell shows an icon loaded from item.iconUrl and the item's name, and its tap is
         * handled by the activity's service.
         */
        override fun bindItem(vh: BaseViewHolder, item: TjzMoreBean.ItemListBean, viewType: Int, position: Int) {
            ItemAccountMoreFunctionBinding.bind(vh.itemView).apply {
                iv.loadUrl(item.iconUrl)
                tv += item.name
                root.setOnClickListener {
                    // The account type is read when the tap happens, so a tap uses the type shown
                    // at that time. If no data has been loaded, the tap does nothing.
                    val (type, _) = activity.viewModel.accountData.value ?: return@setOnClickListener
                    activity.tjzAccountMoreService.handleItemClick(activity, item, type)
                }
            }
        }
    }
}
