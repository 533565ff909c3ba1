/*
 * An Activity base class on SystemBasicSubActivity that builds its screen from a subclass-supplied
 * binding. onCreate turns off automatic requesting, may hide the title bar, sets the binding's
 * root as content and gives a data binding this activity as lifecycle owner. It then calls
 * bindView, addListeners and initData in that order. getBinding is called several times, so it
 * must hand back one instance every time.
 */
package com.priroren.stock.fragment.basic

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.priroren.stock.activity.basic.SystemBasicSubActivity
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.util.StatusBarUtil

abstract class BaseSubSystemBindingActivity<T : ViewBinding> : SystemBasicSubActivity() {

    private val titleBarEnabled = true
    private var statusBarTextColor =
        if (!isDayMode()) StatusBarTextColor.WHITE else StatusBarTextColor.BLACK

    protected fun preInit(savedInstanceState: Bundle?){}

    abstract fun getBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is cleared before super.onCreate runs, and getAutoRequestFlag also returns false.
        autoRequestFlag=false
        super.onCreate(savedInstanceState)
        preInit(savedInstanceState)
        // This must come before setContentView, because Android accepts requestWindowFeature only
        // before content is added.
        if (!isTitleBarEnabled()) {
            hideActionBar()
        }
        setContentView(getBinding().root)
        val binding = getBinding()
        if (binding is ViewDataBinding){
            binding.lifecycleOwner = this
        }
        bindView(getBinding())
        addListeners(getBinding())
        initData()
    }

    fun getActivityContext(): Context = this
    val lifecycleOwner: LifecycleOwner
        get() = this

    private var netChangeListener: (Boolean) -> Unit = { }

    open fun isTitleBarEnabled(): Boolean {
        return titleBarEnabled
    }

    override fun getAutoRequestFlag(): Boolean {
        return false
    }

    /**
     * 覆盖父类的 netChanged
     *
     * 不允许 子类 重写
     */
    final override fun netChanged(isNetConnect: Boolean) {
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

    /**
     * This override is left empty, so updateViewData calls do nothing in this activity.
     */
    override fun updateViewData(positionCount: Int, value: String?) {
        //don't use Activity updateViewData
    }

    private fun hideActionBar() {
        try {
            StatusBarUtil.setTranslucentStatus(this)

            // Below API 21 the support action bar is hidden; otherwise the window requests no
            // title.
            if (Build.VERSION.SDK_INT < 21) {

                this.supportActionBar?.hide()

            } else {

                // Any exception here is swallowed, so onCreate goes on even if the title bar
                // stays.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }

        } catch (ex: Exception) {

        }

    }
}
