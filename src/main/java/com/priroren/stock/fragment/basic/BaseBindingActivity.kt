package com.priroren.stock.fragment.basic

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.util.StatusBarUtil

/**
 * 基于 ViewBinding
 * 规范化 Activity 的使用
 */
abstract class BaseBindingActivity<T: ViewBinding> : SystemBasicActivity() {

    /**
     * 是否需要展示 title_bar
     * 如果不需要，重写 isTitleBarEnabled() 返回 false
     */
    private val titleBarEnabled = true

    /**
     * Chosen once at construction from the day/night mode; a later mode switch does not change it.
     */
    private var statusBarTextColor =
        if (!isDayMode()) StatusBarTextColor.WHITE else StatusBarTextColor.BLACK

    protected fun preInit(savedInstanceState: Bundle?) {}

    /**
     * 获取 Activity 相关的Binding
     */
    abstract val binding: T

    /**
     * Order is fixed: title handling before setContentView, then bindView, addListeners and
     * initData, so listeners see initialised views and data loads last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit(savedInstanceState)
        if (!isTitleBarEnabled()){
            hideActionBar()
        }
        // binding is read several times here, so it must return the same instance each
        // time; a fresh inflate per call would show one view tree and bind listeners to another.
        setContentView(binding.root)
        val binding = this.binding
        // Only data-binding layouts have a lifecycle owner; without it LiveData bound in the
        // layout does not update.
        if (binding is ViewDataBinding) {
            binding.lifecycleOwner = this
        }
        bindView(binding)
        addListeners(binding)
        initData()
    }

    val lifecycleOwner: LifecycleOwner
        get() = this

    private var netChangeListener: (Boolean) -> Unit = {

    }

    open fun isTitleBarEnabled(): Boolean {
        return titleBarEnabled
    }

    val statusBarHeight: Int
        get() = StatusBarUtil.getStatusBarHeight(this)

    val activityContext: Context
        get() = this

    /**
     * 覆盖父类的 netChanged
     *
     * 不允许 子类 重写
     */
    final override fun netChanged(isNetConnect: Boolean) {
        // All network changes go to the private listener, which is an empty lambda, so subclasses
        // cannot react to connectivity here.
        netChangeListener(isNetConnect)
    }

    /**
     * 初始化相关的绑定信息 例如： 页面数据显示 数据请求等
     */
    abstract fun initData()

    /**
     * 初始化View
     */
    abstract fun bindView(binding: T)

    /**
     * 添加监听事件
     */
    abstract fun addListeners(binding: T)

    override fun updateViewData(positionCount: Int, value: String?) {
        //don't use Activity updateViewData
    }

    /**
     * Hiding the title bar this way must run before setContentView, because requestWindowFeature
     * fails once content is set; any exception is swallowed and the title bar stays.
     */
    private fun hideActionBar() {
        try {
            StatusBarUtil.setTranslucentStatus(this)
            if (Build.VERSION.SDK_INT < 21) {
                this.supportActionBar?.hide()
            } else {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        } catch (ex: Exception) {

        }
    }

}
