/*
 * Loads the technical-indicator configuration into one state flow and exposes its average-line and
 * oscillator lists, plus whether every item in each list is switched on, as LiveData for data
 * binding. All of these are derived only from a successful result, so while loading or after a
 * failure nothing is emitted. Item clicks and the select-all togglers change each item's status in
 * place, then bump a per-list trigger so the all-checked value is worked out again. init must run
 * before the togglers or saveTechIndex can do anything, and saveTechIndex sends back whatever the
 * current successful result holds.
 */
package com.priroren.stock.activity.pager

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.R
import com.priroren.stock.activity.service.TechIndexService
import com.priroren.stock.data.entity.JsonRespEditTechIndex
import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.databinding.ItemCustomTechIndexBinding
import com.priroren.stock.kotlin.ktx.FillType
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.asMutableLiveData
import com.priroren.stock.kotlin.ktx.bindHandlerWithType
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.kotlin.ktx.getDataOrNull
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.randomInt
import com.priroren.stock.kotlin.ktx.setDrawableLeft
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.di.ServiceLocator as a
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * <p>
 *     通过接口获取当前所有的[平均线指标]和[震荡指标]配置，分别存放到对应的[MutableLiveData]中进行展示；
 * 监听所有指标的开关点击事件，根据开关点击实时更新指标状态及相应的全选状态；
 * 当点击[平均线指标]/[震荡指标]的全选实现全选/反选[平均线指标]/[震荡指标]，这里只更新当前[configFlow]的数据，然后手动
 * 调用[MutableLiveData.setValue]来更新数据
 * </p>
 * <p>
 *     所有的状态只能在[RequestResult.OK]下更新，其它状态均为无用功
 * </p>
 */
class CustomTechIndexViewModel(app: Application) : AndroidViewModel(app) {

    private val service: TechIndexService by a.e(TechIndexService::class.java, null, null)

    /**
     * Starts as loading, so no derived LiveData emits until init stores a response.
     */
    private val configFlow = MutableStateFlow<RequestResult<JsonResultTechIndexConfig>>(RequestResult.loading())

    /**
     * 所有平均线指标
     */
    val averageDatas: MutableLiveData<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>> =
        configFlow.filterOk()
            .map { it?.data?.averageTech }                // 取平均线指标
            .filterNotNull()                              // 过滤空
            .asLiveData()
            .asMutableLiveData()

    /**
     * Its value has no meaning of its own: each change only forces the combine below to re-emit,
     * since configFlow keeps the same result object after in-place edits and would not emit again.
     */
    private val averageTrigger = MutableStateFlow(randomInt())

    /**
     * True only when every average item has status 1; an empty list gives true.
     */
    val averageAllChecked: LiveData<Boolean> =
        configFlow.filterOk()
            .combine(averageTrigger) { config, _ -> config?.data?.averageTech }   // 取平均线指标
            .filterNotNull()
            .map { list -> list.all { it.status == 1 } }
            .asLiveData()

    /**
     * 所有震荡指标
     */
    val oscillatorDatas: MutableLiveData<List<JsonResultTechIndexConfig.DataBean.TechIndexItem>> =
        configFlow.filterOk()
            .map { it?.data?.oscillatorTech }             // 取震荡指标
            .filterNotNull()                              // 过滤空
            .asLiveData()
            .asMutableLiveData()

    private val oscillatorTrigger = MutableStateFlow(randomInt())

    val oscillatorAllChecked: LiveData<Boolean> =
        configFlow.filterOk()
            .combine(oscillatorTrigger) { config, _ -> config?.data?.oscillatorTech }   // 取震荡指标
            .filterNotNull()
            .map { list -> list.all { it.status == 1 } }
            .asLiveData()

    /**
     * If every item has status 1 all become 0, otherwise all become 1; for example statuses [1, 0,
     * 1] become [1, 1, 1]. Nothing happens unless the current result is OK or when the list is
     * null.
     */
    fun averageAllCheckToggler(v: View) {
        val result = configFlow.value
        if (result !is RequestResult.OK) return
        // 反转list的所有元素
        result.data.data?.averageTech?.all { it.status == 1 }?.let { averageAllChecked ->
            result.data.data?.averageTech?.forEach { it.status = if (averageAllChecked) 0 else 1 }
            // 手动更新list
            averageTrigger.value = averageTrigger.value + 1
            // Setting the same list again still makes LiveData notify observers, so the bound
            // handler redraws the rows with the new statuses.
            averageDatas.value?.let { averageDatas.value = it }
        }
    }

    fun oscillatorAllCheckToggler(v: View) {
        val result = configFlow.value
        if (result !is RequestResult.OK) return
        // 反转list的所有元素
        result.data.data?.oscillatorTech?.all { it.status == 1 }?.let { oscillatorAllChecked ->
            result.data.data?.oscillatorTech?.forEach { it.status = if (oscillatorAllChecked) 0 else 1 }
            // 手动更新list
            oscillatorTrigger.value = oscillatorTrigger.value + 1
            oscillatorDatas.value?.let { oscillatorDatas.value = it }
        }
    }

    /**
     * Suspends until the request returns; whatever result comes back, including a failure,
     * replaces the current value.
     */
    suspend fun init() {
        // 拉去配置数据
        configFlow.value = service.requestTechIndexConfig()
    }

    /**
     * Sends the whole current configuration, with any status changes made in place, to the edit
     * request.
     */
    suspend fun saveTechIndex(): RequestResult<JsonRespEditTechIndex> {
        // 从configFlow中得到需要保存的指标信息
        val data = configFlow.value.getDataOrNull()
        // Reached when configFlow has no data to send, such as before init or after a failed load.
        if (data == null) {
            toast("系统错误")
            return RequestResult.fail("系统错误")
        }
        return service.requestEditTechIndexConfig(data)
    }

    /**
     * Rebuilds the average rows each time the bound list changes. A click flips that item's status
     * between 0 and 1 and updates only its icon, without rebuilding the rows.
     */
    val average_handler = bindHandlerWithType { view: LinearLayout, data: List<JsonResultTechIndexConfig.DataBean.TechIndexItem> ->
        displayDataItems(view, data) { _, item, dataBinding, _ ->
            item.status = if (item.status == 0) 1 else 0
            setCheckIcon(dataBinding.ivCheck, item.status == 1)
            // Makes averageAllChecked check the list again after the single-item change.
            averageTrigger.value = averageTrigger.value + 1
        }
    }

    fun setCheckIcon(view: ImageView, checked: Boolean) {
        view.setImageResource(if (checked) R.drawable.hycz_xnzq_xz else R.drawable.hycz_xnzq_wxz)
    }

    /**
     * Builds one row per item inside the container, each wired so a click calls decor with the
     * container, the item, its binding and its index.
     */
    private fun displayDataItems(view: ViewGroup, data: List<JsonResultTechIndexConfig.DataBean.TechIndexItem>, fillType: FillType = FillType.none, decor: (ViewGroup, item: JsonResultTechIndexConfig.DataBean.TechIndexItem, binding: ItemCustomTechIndexBinding, position: Int) -> Unit) {
        // Clears the old rows first, so binding a list again replaces the rows rather than adding
        // to them.
        view.removeAllViews()
        val inflater = LayoutInflater.from(view.context)

        data.mapIndexed { index, item ->
            // 通过反射调用 ViewBinding 的 inflate 方法创建条目
            val method: Method = ItemCustomTechIndexBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                ?: throw RuntimeException("error viewBinding class")
            // The row is inflated with attachToParent false, so it joins the container only
            // through the addView calls below.
            val binding = method.invoke(null, inflater, view, false) as ItemCustomTechIndexBinding
            binding.tvName += item.describe
            setCheckIcon(binding.ivCheck, item.status == 1)
            binding.root.setOnClickListener {
                decor(view, item, binding, index)
            }
            return@mapIndexed binding.root
        }.forEach {
            // The layout params depend on fillType: none adds the row with no params, wrap and
            // fitWidth set the width to wrap or match the parent, and any other value adds
            // nothing.
            when (fillType) {
                FillType.none -> view.addView(it)
                FillType.wrap -> view.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                FillType.fitWidth -> view.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                else -> Unit
            }
        }
    }

    fun setCheckDrawable(v: TextView, checked: Boolean) {
        v.setDrawableLeft(if (checked) R.drawable.hycz_xnzq_xz else R.drawable.hycz_xnzq_wxz)
    }

    /**
     * Shows the checked or unchecked icon to the left of the text from a bound boolean, such as an
     * all-checked value.
     */
    val checked_text_handler = bindHandlerWithType { view: TextView, checked: Boolean ->
        setCheckDrawable(view, checked)
    }

    /**
     * Works the same way as average_handler but for the oscillator list and its trigger.
     */
    val oscillator_handler = bindHandlerWithType { view: LinearLayout, data: List<JsonResultTechIndexConfig.DataBean.TechIndexItem> ->
        displayDataItems(view, data) { _, item, dataBinding, _ ->
            item.status = if (item.status == 0) 1 else 0
            setCheckIcon(dataBinding.ivCheck, item.status == 1)
            // Same as the average handler: the change lands in the configFlow data and the trigger
            // recomputes oscillatorAllChecked.
            oscillatorTrigger.value = oscillatorTrigger.value + 1
        }
    }

}
