/*
 * Shows a list of submitted IPO filings, filtered by two spinners and fed by a view model shared
 * with the host activity. initView binds the layout, shows or hides the loading indicator and
 * observes submittedData. Each emission refills SubmittedAdapter, expands the first item and
 * starts a background cache check of that item's document. The check posts a Message to handler,
 * which sets canView on matching items on the handler's looper. The spinners and the layout
 * manager are set up in onFirstVisible, and each row expands accordion-style with a prospectus
 * button that downloads or opens a PDF through NewStockService.
 */
package com.priroren.stock.ipo.newstock.fragment.newstockcenter

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.service.NewStockService
import com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel
import com.priroren.stock.data.entity.HKSubmitted
import com.priroren.stock.databinding.ItemNewStockSubmittedBinding
import com.priroren.stock.databinding.NewStockTenderedBinding
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getMd5
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setDatasLikeAdapter
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.PdfDownloadDialog
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.MapUtil
import com.priroren.stock.util.StockUtils.getColorById
import com.scwang.smartrefresh.layout.util.DensityUtil
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TenderedFragment : BaseLazyLoadFragment(), BaseQuickAdapter.OnItemChildClickListener, NewStockCenterActivity.Refreshable {
    /**
     * Used for storage permission requests, opening industry and sponsor URLs, and prospectus
     * cache checks and removal.
     */
    private val stockService: NewStockService by com.priroren.stock.di.ServiceLocator.e(NewStockService::class.java, null, null)
    /**
     * Spinner entries are mapped from viewModel.boards and viewModel.statuses in the same order,
     * so a selected position indexes the source list directly.
     */
    private lateinit var arr_adapter: ArrayAdapter<String>
    private lateinit var arr_adapter2: ArrayAdapter<String>
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so boardState and
     * statusState written here belong to the activity-wide view model.
     */
    private val viewModel by sharedViewModel<NewStockSubmittedViewModel>()

    companion object Factory {
        @JvmStatic
        fun newInstance(): TenderedFragment {
            // An empty Bundle is attached, so arguments is non-null for fragments created through
            // this factory.
            val fragment = TenderedFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.new_stock_tendered
    }

    override fun onFirstVisible() {
        // Both setup calls use the lateinit binding, so they depend on initView having assigned
        // it; otherwise an UninitializedPropertyAccessException is thrown.
        super.onFirstVisible()
        setupSpinners()
        setupRecyclerView()
    }


    override fun requestData() {
    }

    override fun updateViewData(viewId: Int, obj: String?, `object`: String?) {
    }



    override fun netChanged(isNet: Boolean) {
        super.netChanged(isNet)
    }

    override fun responseErrorCallBack(requestCode: Int, e: Exception) {
        super.responseErrorCallBack(requestCode, e)
    }

    private lateinit var binding: NewStockTenderedBinding
    override fun initView(view: View) {
        // bind returns null when the view is not a data-bound layout, and error turns that into an
        // IllegalStateException at once.
        binding = DataBindingUtil.bind<NewStockTenderedBinding>(view) ?: error("binding error")
        // Using viewLifecycleOwner ties the LiveData bindings to the fragment's view, so they stop
        // when the view is destroyed even if the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        setTipView(binding.loadFlayout)
        viewModel.loading.observe(viewLifecycleOwner) {
            tipsHelper.run {
                // Comparing with true treats a null value like false, so the loading indicator
                // stays hidden until true is emitted.
                if (it == true) showLoading(true) else hideLoading()
            }

        }
        var adapter = SubmittedAdapter(requireContext())
        adapter.K0(false)
        adapter.Y0(false)
        val emptyView = createEmptyView()
        // The height is changed only when the inflated view already carries layout params; a null
        // value leaves it untouched.
        emptyView.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        adapter.J0(emptyView)
        binding.tenderedList.adapter = adapter
        // Each emission forces the first item open and sends only that item's documentsUrl to
        // loadDocument, so no other row gets a cache check here.
        viewModel.submittedData.observe(viewLifecycleOwner) {
            adapter.R0(it.data)
            if (!StringUtil.isListEmpty(it.data)) {
                it.data[0].isShow = true
                val url = it.data[0].documentsUrl
                loadDocument(url)
            }

            // A full refresh is needed because isShow on the first item is changed after the data
            // has been handed to the adapter.
            adapter.notifyDataSetChanged()
        }


    }


    /**
     * 刷新
     */
    override fun reloadData() {
        // Called through NewStockCenterActivity.Refreshable; the list itself changes only when the
        // submittedData observer registered in initView fires.
        viewModel.refresh()
    }

    /**
     * Sets canView to "1" or "0" on every item whose documentsUrl equals url, so items sharing a
     * URL share the flag. A missing list or an empty url does nothing, and no adapter notification
     * is sent, so rows show the flag only when next bound.
     */
    private fun updateCanViewByUrl(url: String?, isCanView: Boolean) {
        val listData = viewModel.submittedData.value?.data ?: return
        if (!StringUtil.isEmpty(url)) {
            for (dataBean in listData) {
                if (url == dataBean.documentsUrl) {
                    dataBean.canView = if (isCanView) "1" else "0"
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, which is
     * how loadDocument's background result reaches the list data. what 0 means the cached file is
     * incomplete and 1 that it is complete; other codes are ignored, and exceptions are only
     * printed.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                val what: Int = msg.what
                val data = msg.data
                when (what) {
                    0 -> updateCanViewByUrl(data.getString("documentsUrl"), false)
                    1 -> updateCanViewByUrl(data.getString("documentsUrl"), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for storage permissions, then shows PdfDownloadDialog and suspends until its finish
     * listener resumes with true. withTimeout cancels the wait after 60000 ms; the resulting
     * TimeoutCancellationException, a refused permission or any other exception yields false.
     */
    private suspend fun downloadFile(activity: AppCompatActivity, fileUrl: String): Boolean {
        return try {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!stockService.requestPermissions(activity, permissions)) return false
            withTimeout(60000) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    PdfDownloadDialog(baseActivity, fileUrl, "").also {
                        it.onFinishListener = object : PdfDownloadDialog.OnFinishListener {
                            override fun onFinish() {
                                continuation.resume(true)
                            }

                        }
                    }.show()
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    // Checks off the main thread whether the cached pdf is complete and reports the result to the handler
    private fun loadDocument(documentsUrl: String) {
        val myThread = Thread(Runnable {
            try {
                val isCacheFileFull = MapUtil.isCachedFileComplete(documentsUrl, "pdf")
                val msg = Message()
                val bb = Bundle()
                bb.putString("documentsUrl", documentsUrl)
                msg.data = bb
                // 1 stands for a complete cached pdf and 0 for anything else, matching the two
                // branches in handler.
                msg.what = if (isCacheFileFull) 1 else 0
                handler.sendMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        myThread.start()
    }

    /**
     * Asks for storage permissions, then builds a local path from the last URL segment and passes
     * it to MapUtil.openPdfFile. For "docs/a/report.pdf" the file is <external
     * storage>/com.priroren.stock/pdf/report.pdf. A URL without "/" gives lastIndexOf -1, so the
     * whole string becomes the name.
     */
    private suspend fun showPdf(activity: AppCompatActivity, fileUrl: String): Boolean {
        return try {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!stockService.requestPermissions(activity, permissions)) return false
            val path = Environment.getExternalStorageDirectory().toString()
            val file = File("$path/com.priroren.stock/", "pdf")
            // The result of mkdirs is not checked; a failure to create the folder shows up only if
            // createNewFile throws.
            file.mkdirs()
            val buffer = StringBuffer(fileUrl)
            val name =
                buffer.substring(buffer.lastIndexOf("/") + 1, buffer.length).toString()
            val file2 = File(file, name)
            try {
                // createNewFile returns false without throwing when the file already exists, so an
                // existing file is kept and opened; only an IOException returns false.
                file2.createNewFile()
            } catch (e: IOException) {
                return false
            }
            MapUtil.openPdfFile(baseActivity, file2.path)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun createEmptyView(): View {
        // Inflated without a parent, so the XML root's layout attributes are not turned into
        // layout params.
        val detailEmptyView =
            LayoutInflater.from(baseActivity).inflate(R.layout.layout_new_stock_no_data, null)
        val tvEmpty = detailEmptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = "暂无已递表数据"
        return detailEmptyView
    }

    private fun setupSpinners() {

        val entries = viewModel.boards.map { it.boardName }
        arr_adapter = ArrayAdapter(baseActivity, R.layout.simple_spinner, entries)
        binding.newStockPlate.adapter = arr_adapter
        binding.newStockPlate.setPopupBackgroundResource(if (MyApplicationLike.isDayMode()) R.color.color_FFFFFF else R.color.color_21242D)
        binding.newStockPlate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View, position: Int, id: Long
                ) {
                    // getOrNull ignores a position outside boards; writing boardState is the only
                    // effect of a selection here.
                    viewModel.boards.getOrNull(position)?.let {
                        viewModel.boardState.value = it
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        val list = viewModel.statuses
            .map { it.statusName }
        arr_adapter2 = ArrayAdapter(baseActivity, R.layout.simple_spinner_1, list)
        binding.newStockState.adapter = arr_adapter2
        binding.newStockState.setPopupBackgroundResource(if (MyApplicationLike.isDayMode()) R.color.color_FFFFFF else R.color.color_21242D)
        binding.newStockState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View, position: Int, id: Long
                ) {
                    // Same mapping as the board spinner: the position is looked up in statuses,
                    // and the match is written to statusState.
                    viewModel.statuses.getOrNull(position)?.let {
                        viewModel.statusState.value = it
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    private fun setupRecyclerView() {
        // Vertical and not reversed, so the first item, which is forced open on each emission,
        // appears at the top.
        binding.tenderedList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.tenderedList.setVerticalFadingEdgeEnabled(false)

    }

    /**
     * Declared inner so that rows can reach stockService, viewLifecycleOwner and baseActivity of
     * the fragment.
     */
    inner class SubmittedAdapter(context: Context) :
        BaseInflateAdapter<HKSubmitted.DataBean>(context) {
        override fun resolveItemType(position: Int, data: HKSubmitted.DataBean): Int {
            // Every item uses the same row layout, so there is a single view type.
            return R.layout.item_new_stock_submitted
        }

        override fun bindItem(holder: BaseViewHolder, data: HKSubmitted.DataBean, position: Int, itemType: Int) {
            // The item binding is obtained through its static bind(View) method by reflection
            (ItemNewStockSubmittedBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemNewStockSubmittedBinding).apply {
                tvDate += data.postingDate
                tvStockName += data.company
                ivIconHot.visible = data.isHot != 0
                clMain.setOnClickListener {
                    // The new state is read before every item is cleared, so clicking an open item
                    // leaves all items closed, and clicking a closed one leaves only that item
                    // open. A full refresh follows because another row may have collapsed.
                    val isShow = !data.isShow
                    mData.forEach { it.isShow = false }
                    data.isShow = isShow
                    this@SubmittedAdapter.notifyDataSetChanged()
                }
                llMore.visible = data.isShow
                ivIconMore.setImageResource(if (data.isShow) R.drawable.icon_ipo_up else R.drawable.icon_ipo_down)
                // Industry, summary and sponsor views are filled only for expanded rows, which are
                // the only ones where llMore is visible.
                if (data.isShow) {
                    clIndustry.visible = !data.industryName.isNullOrBlank()
                    tvIndustryName += data.industryName
                    tvIndustryName.setOnClickListener {
                        stockService.openUrl(data.industryUrl)
                    }
                    clSummary.visible = !data.summary.isNullOrBlank()
                    tvSummary += data.summary
                    clSponsor.visible = !data.sponsors.isNullOrEmpty()
                    if (clSponsor.visible) {
                        // One TextView is built for each sponsor; inside the lambda, this is the
                        // sponsor, so its name and sponsorUrl are captured per view.
                        llSponsor.setDatasLikeAdapter(data.sponsors) {
                            val sponsor = this
                            TextView(mContext).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                                setTextColor(getColorById(R.color.color_2395FF))
                                // A height of 30 dp is converted to pixels for the current screen
                                // density.
                                height = DensityUtil.dp2px(30F)
                                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                                text = sponsor.name
                                setOnClickListener {
                                    stockService.openUrl(sponsor.sponsorUrl)
                                }
                            }
                        }
                    }
                }
                val url = data.documentsUrl
                btnRospectus.visible = !url.isNullOrBlank()
                if (btnRospectus.visible) {
                    coroutine {
                        // The button is tagged with the URL's MD5 before the suspending check, so
                        // a recycled row can tell whether it still belongs to this item. If a row
                        // bound to URL A is rebound to URL B before prospectusExist(A) returns,
                        // the tag holds B's key, and A's result is dropped at the check below.
                        val key = data.documentsUrl.getMd5()
                        btnRospectus.tag = key
                        btnRospectus += "下载招股书"
                        val isCanView = stockService.prospectusExist(data.documentsUrl)
                        // The view was rebound to another item while waiting
                        if (key != btnRospectus.tag) return@coroutine
                        if (isCanView) {
                            btnRospectus += "查看招股书"
                            btnRospectus.onClick(viewLifecycleOwner) { showPdf(baseActivity, data.documentsUrl) }
                        } else {
                            btnRospectus += "下载招股书"
                            btnRospectus.onClick(viewLifecycleOwner) {
                                // After a successful download, the service removes the cache entry
                                // for this URL and the row at the position captured during this
                                // bind is rebound, which runs prospectusExist again and can switch
                                // the button to the view action.
                                if (downloadFile(baseActivity, data.documentsUrl)) {
                                    stockService.removeCache(data.documentsUrl)
                                    notifyItemChanged(position)
                                }
                            }
                        }

                    }

                }
            }

        }

    }


}
