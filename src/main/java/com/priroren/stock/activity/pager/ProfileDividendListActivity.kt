/*
 * Lists a stock's dividend records in a RecyclerView. onCreate sets the title, wraps
 * DividendAdapter in an LRecyclerViewAdapter with load-more turned off, and queues request 594
 * with the stock code. updateViewData parses the reply with a custom Gson type and adapter and,
 * when the status is success, passes the rows of the first list element to the adapter. The
 * adapter draws each row as three text columns and styles the first row as a header.
 */
package com.priroren.stock.activity.pager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.ProfileHomeResponse
import com.priroren.stock.data.resolver.impl.JsonResolver
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter

/**
 * @项目： 分红送配
 */
class ProfileDividendListActivity : SystemBasicRecyclerActivity() {

    /**
     * Created in initData; bindDividendList uses it, so initData must run before any reply
     * arrives.
     */
    private lateinit var listAdapter:DividendAdapter

    /**
     * 股票代码
     */
    private var innerCode: String? = null

    private fun bindDividendList(response: ProfileHomeResponse) {
        val list = response.list ?: return
        // Only the first element is read, and only when it is a ProfileHomeItemArray; any other
        // shape returns without changing the list.
        if (list.size <= 0) return

        // Any exception while setting the data is caught and ignored, and the previous rows
        // remain.
        try {
            listAdapter.setDataList(
                ((list.getOrNull(0) as? ProfileHomeResponse.ProfileHomeItemArray)?.list ?: return) as Collection<Any>
            )
        } catch (e: Exception) { }
    }

    @SuppressLint("NewApi")
    private fun initData() {
        // The title is the stock name followed by the dividend label; the innerCode read below is
        // what refreshData sends.
        titleNameView.text = "${initRequest.stockName}-分红送配"

        val request = initRequest
        innerCode = request.innerCode


        mRecyclerView.isFocusableInTouchMode = false
        mRecyclerView.setHasFixedSize(false)
        //init adapter
        listAdapter = DividendAdapter(context = this)
        // The base adapter is wrapped, and the RecyclerView is given this wrapper rather than
        // listAdapter itself.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(listAdapter)

        //setup click Listener
        setRcyclerItemClicklistener(true)

        //setup adapter
        mRecyclerView.adapter = mLRecyclerViewAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Load-more is off, and pullUpRefresh accordingly does nothing.
        mRecyclerView.setLoadMoreEnabled(false)
    }

    private fun initView() {
        titleNameView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        refreshData()
    }

    override fun pullDownRefresh() {
        refreshData()
    }

    override fun pullUpRefresh() {

    }

    /**
     * Queues request 594 with the stock code under key "code"; pull-down refresh sends it again.
     */
    override fun refreshData() {
        val list = ArrayList<KeyValueData>()
        list.add(KeyValueData("code", innerCode)) //innerCode

        addRequestToRequestCache(ActivityRequestContext().apply {
            requestID = 594
            keyValueDatas = list
        })
    }

    override fun setLayout() {
        setContentView(R.layout.profile_dividend_list)
    }

    override fun netChanged(isConnect: Boolean) {
    }

    override fun itemClick(position: Int) {
    }

    override fun updateViewData(requestID: Int, returnData: String) {
        super.updateViewData(requestID, returnData)
        setEnd()
        when (requestID) {
            594 -> {
                // Parsed with the type from ProfileHomeTypeToken and the response's
                // BaseModelAdapter; a null result stops here.
                val response = JsonResolver.fromJsonWithAdapter(
                    returnData,
                    ProfileHomeResponse::class.java,
                    ProfileHomeTypeToken().type,
                    ProfileHomeResponse.BaseModelAdapter()
                ) ?: return
                // Any other status leaves the list unchanged.
                if ("success" == response.status) {
                    bindDividendList(response)
                }
            }
        }
    }

    private inner class DividendAdapter(context: Context) : RecyclerListBaseAdapter<Any>() {

        init {
            this.mContext = context
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.profile_column_three_item2, parent, false)
            return DividendRowHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each item must be a String array with at least three entries. Position 0 is the
            // header row in orange, and other rows use the index colours for day or night mode.
            val cells = mDataList[position] as Array<String>
            holder as DividendRowHolder
            if (position == 0) {
                holder.tv_tab0.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                holder.tv_tab1.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                holder.tv_tab2.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
            } else {
                holder.tv_tab0.setTextColor(
                    getResColor(
                        if (!MyApplicationLike.isDayMode()) R.color.black_index_color else R.color.black_index
                    )
                )
                holder.tv_tab1.setTextColor(
                    getResColor(
                        if (!MyApplicationLike.isDayMode()) R.color.black_index_color else R.color.black_index
                    )
                )
                holder.tv_tab2.setTextColor(
                    getResColor(
                        if (!MyApplicationLike.isDayMode())R.color.black_index_color else R.color.black_index
                    )
                )
            }

            holder.tv_tab0.text = cells[0]
            holder.tv_tab1.text = cells[1]
            holder.tv_tab2.text = cells[2]
        }
    }

    /**
     * Looks up the three column views once, when the holder is created.
     */
    inner class DividendRowHolder(private val rootView: View):RecyclerView.ViewHolder(rootView){
        val tv_tab0: TextView = rootView.findViewById(R.id.tv_tab0)
        val tv_tab1: TextView = rootView.findViewById(R.id.tv_tab1)
        val tv_tab2: TextView = rootView.findViewById(R.id.tv_tab2)
    }

}
