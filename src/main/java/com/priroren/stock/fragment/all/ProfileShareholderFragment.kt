/*
 * Shows a shareholder table with a title, a tab strip and a list of rows. bindData stores a
 * ProfileItemData, sets the header title and tabs, and calls rebuildList, which puts a header row
 * of column titles followed by the selected tab's rows into the inner adapter. onViewCreated must
 * run before bindData, because it sets up listAdapter and binding. lazyLoad2 rebinds the stored
 * data when the fragment is visible and the list is empty. fragType, read from the arguments,
 * picks a five-column row layout for type 3 and a four-column layout for any other value.
 */
package com.priroren.stock.fragment.all

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.entity.ProfileItemData
import com.priroren.stock.databinding.ProfileShareholderFragHeaderBinding
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StockCommonUtils
import com.priroren.stock.ui.component.ProfileTabTitleView4
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter

class ProfileShareholderFragment : BaseRecyclerLazyFragment() {

    /**
     * Index into dataCompound.list. It is kept across rebinds and reset to 0 by bindData when the
     * new data has fewer tabs.
     */
    var selectedTab = 0

    companion object {
        /**
         * onCreate reads the "type" value back with requireArguments, so the fragment needs to be
         * created through this factory.
         */
        fun newInstance(type: Int): ProfileShareholderFragment = ProfileShareholderFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Created in onViewCreated. isListEmpty and rebuildList both read it, so they can only run
     * after the view exists.
     */
    lateinit var listAdapter: ProfileShareholderAdapter
    /**
     * Set only by bindData, and only for non-null data with at least one tab.
     */
    lateinit var dataCompound: ProfileItemData
    lateinit var binding: ProfileShareholderFragHeaderBinding
    lateinit var titleList: List<String>

    override fun onRefreshData() {
    }

    override fun onItemClicked(position: Int) {
    }

    /**
     * 根据当前选中的标签重建列表，首行为表头
     */
    private fun rebuildList() {
        // Example: four titles and ten rows for the selected tab give eleven items, and position 0
        // is the title row.
        val list = ArrayList<Any>()
        // Throws if selectedTab is past the last tab. bindData clamps the stored index before it
        // builds the list.
        list.addAll(dataCompound.list[selectedTab].list)
        titleList = dataCompound.titles
        // The title row is a ProfileItemData with only row filled in, so onBindViewHolder can read
        // it the same way as a data row.
        val addItem = ProfileItemData()
        addItem.row = titleList
        list.add(0, addItem)
        listAdapter.setDataList(list)
    }

    override fun onLoadMoreData() {
    }

    override fun lazyLoad2() {
        if (activityCreated && visibleToUser && isListEmpty) {
            // The try expression yields null on success or the caught exception. If dataCompound
            // was never set, reading it throws, and that exception is only logged here.
            val error = try {
                bindData(dataCompound)
                null
            } catch (e: Exception) {
                e
            }
            if (error != null) {
                log("A股,股东股本Fragment $error", tag = "debug")
            }
        }
    }

    private var fragType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        fragType = requireArguments().getInt("type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.profile_shareholder_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.isFocusableInTouchMode = false
        listAdapter = ProfileShareholderAdapter(view.context)
        adapter = LRecyclerViewAdapter(listAdapter)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // The table is filled in one go from dataCompound, so paging is turned off.
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.isNestedScrollingEnabled = false

        // The header is inflated with no parent and stays hidden until bindData has data to show.
        binding = ProfileShareholderFragHeaderBinding.inflate(LayoutInflater.from(context))
        binding.root.setVisible(false)
        adapter.addHeaderView(binding.root)
    }

    /**
     * Counts only the inner adapter's items, not the header view added to the wrapping adapter.
     */
    val isListEmpty: Boolean
        get() = listAdapter.itemCount <= 0

    fun bindData(b: ProfileItemData?) {
        // Null data or data with no tabs returns early and leaves the previous table and header as
        // they are.
        if (b == null || (b.list?.size ?: 0) == 0) {
            return
        }
        dataCompound = b
        binding.tvColumnTitle.text = b.name
        // Example: selectedTab 3 with new data holding two tabs resets it to 0.
        if (selectedTab >= b.list.size) {
            selectedTab = 0
        }

        binding.pptTabView.setTabs(b.list.map { it.tab }, selectedTab, object : ProfileTabTitleView4.TabSelectListener {
            override fun onSelect(index: Int) {
                this@ProfileShareholderFragment.selectedTab = index
                // Checks the list captured by this bind, not any data bound later.
                if (StockCommonUtils.isListEmpty(b.list)) {
                    return
                }
                rebuildList()
            }
        })
        // The tab view does not report the initial selection here, so the list is built once
        // directly. The stored selectedTab is reused while it is still in range, so a rebind keeps
        // the last chosen tab.
        rebuildList()

        binding.root.setVisible(true)
    }


    /**
     * Declared inner so it can read fragType and baseActivity from the fragment.
     */
    inner class ProfileShareholderAdapter(context: Context) : RecyclerListBaseAdapter<Any>() {
        init {
            mContext = context
        }

        inner class ProfileItemViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
            val anchorLine: View = rootView.findViewById(R.id.anchor_line)
            val tv_tab0 = rootView.findViewById<View>(R.id.tv_tab1) as TextView
            val tv_tab1 = rootView.findViewById<View>(R.id.tv_tab2) as TextView
            val tv_tab2 = rootView.findViewById<View>(R.id.tv_tab3) as TextView
            val tvTab3 = rootView.findViewById<View>(R.id.tv_tab4) as TextView
            /**
             * Only the five-column layout has tv_tab5, so the view is looked up for type 3 and
             * left null for other types.
             */
            val tvTab4: TextView? = if (fragType == 3) rootView.findViewById<View>(R.id.tv_tab5) as TextView else null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (fragType == 3) {
                LayoutInflater.from(mContext).inflate(R.layout.profile_shareholder_five_item, parent, false)
            } else {
                LayoutInflater.from(mContext).inflate(R.layout.profile_shareholder_four_item, parent, false)
            }
            return ProfileItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Both casts assume this holder type and that every item in the list is a
            // ProfileItemData.
            val vh = holder as ProfileItemViewHolder
            val b = mDataList[position] as ProfileItemData

            vh.anchorLine.visibility = View.VISIBLE
            val row = b.row
            // Position 0 is the title row from rebuildList. It gets the title colours, and every
            // other row gets the body colours, each chosen for day or night mode.
            if (position == 0) {
                vh.tv_tab0.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_new_day_solid else R.color.text_color_new_8897AE))
                vh.tv_tab1.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_new_day_solid else R.color.text_color_new_8897AE))
                vh.tv_tab2.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_new_day_solid else R.color.text_color_new_8897AE))
                vh.tvTab3.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_new_day_solid else R.color.text_color_new_8897AE))
            } else {
                vh.tv_tab0.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_day else R.color.text_color_C8D1D9))
                vh.tv_tab1.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_day else R.color.text_color_C8D1D9))
                vh.tv_tab2.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_day else R.color.text_color_C8D1D9))
                vh.tvTab3.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_day else R.color.text_color_C8D1D9))
            }
            if (fragType == 3) {

                // Type 3 rows need at least five cells. Other types need at least four, or the
                // indexing throws.
                vh.tv_tab0.text = row[0]
                vh.tv_tab1.text = row[1]
                vh.tv_tab2.text = row[2]
                vh.tvTab3.text = row[3]
                vh.tvTab4?.text = row[4]

                // The fifth column follows the same title/body colour rule as the first four.
                if (position == 0) {
                    vh.tvTab4?.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_new_day_solid else R.color.text_color_new_8897AE))
                } else {
                    vh.tvTab4?.setTextColor(baseActivity.getResColor(if (MyApplicationLike.isDayMode()) R.color.text_color_day else R.color.text_color_C8D1D9))
                }
            } else {

                vh.tv_tab0.text = row[0]
                vh.tv_tab1.text = row[1]
                vh.tv_tab2.text = row[2]
                vh.tvTab3.text = row[3]

            }
        }
    }
}
