/*
 * Creates view bindings for activities, fragments and adapter view holders, either from a passed
 * inflater lambda or by reflectively calling the generated binding class's static inflate or bind
 * method. The activity and fragment variants return lazies, so the binding is built on first
 * access rather than at declaration. The data binding adapters read XML attributes and skip their
 * work when a bound value is null. They push values into views, or into a CustomDataBindingHandler
 * built by bindHandler or bindHandlerWithType. The flow helpers substitute defaults for nulls and
 * turn flows into StateFlow or LiveData held in a given scope.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * viewBinding 代理 用来代理activity
 */
fun <T: ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) = lazy(LazyThreadSafetyMode.NONE) {
    // Runs once, on first access; NONE mode does no locking, so concurrent first reads could each
    // inflate.
    bindingInflater.invoke(layoutInflater)
}

/**
 * Reified VB lets the class object reach ViewBindingLazy, which inflates through reflection when
 * value is first read.
 */
inline fun <reified VB: ViewBinding> ComponentActivity.viewBinding(): Lazy<VB> {
    return ViewBindingLazy(VB::class, this)
}

/**
 * Captures the reified binding class and the fragment for FragmentViewBindingLazy.
 */
inline fun <reified VB: ViewBinding> BaseBindingFragment<VB>.viewBinding(): FragmentViewBindingLazy<VB> {
    return FragmentViewBindingLazy(VB::class, this)
}

inline fun <reified T: ViewBinding> KClass<T>.newInstance(layoutInflater: LayoutInflater, parent: ViewGroup?): T {
    // Generated binding classes expose a static inflate(LayoutInflater, ViewGroup, boolean), so it
    // is invoked with a null receiver; attachToParent is false, so parent only supplies layout
    // params and the caller adds the root itself.
    val method: Method = java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    method?: throw RuntimeException("error viewBinding class")
    /*T是接口拿不到构造器，只能msg反射*/

    return method.invoke(null, layoutInflater, parent, false) as T
}


inline fun <reified T: ViewBinding> KClass<T>.newInstance(layoutInflater: LayoutInflater): T {
    // Single-argument inflate, for bindings created without a parent.
    val method: Method = java.getMethod("inflate", LayoutInflater::class.java)
    method?: throw RuntimeException("error viewBinding class")
    /*T是接口拿不到构造器，只能msg反射*/

    return method.invoke(null, layoutInflater) as T
}

inline fun <reified T : ViewBinding> BaseRecyclerAdapter.ViewHolder.viewBinding(): T {
    // Binds to the holder's existing view through the static bind(View) instead of inflating; each
    // call reflects again and builds a new binding object.
    val method: Method = T::class.java.getMethod("bind", View::class.java)
    return method.invoke(null, view) as T
}


fun ViewBinding.getContext(): Context {
    return root.context
}

/**
 * 通过根布局 post 到主线程执行
 */
fun ViewBinding.onUiThread(block: () -> Unit) {
    // post queues the block on the root view's message queue, so it runs later on the UI thread
    // even when called from that thread.
    root.post { block() }
}

/**
 * 在xml层进行通用的事件绑定 简化模板代码
 */
@BindingAdapter("visible")
fun viewVisibleAdapter(v: View, visible: Boolean?) {
    // A null value leaves the view as it is rather than hiding or showing it.
    visible ?: return
    v.setVisible(visible)
}

@BindingAdapter("visibleOrInvisible")
fun viewVisibleOrInvisibleAdapter(v: View, visible: Boolean?) {
    visible ?: return
    v.setVisible(visible)
    // This assignment runs last, so false ends as INVISIBLE, which keeps the view's layout space.
    v.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 在xml层进行通用的事件绑定 简化模板代码
 */
@BindingAdapter("expandTouchArea")
fun increaseTouch(view: View, expandArea: Int) {
    try {
        // The cast throws if the parent is not a View, and that is rethrown with the message; the
        // try covers the cast and the post call, not the posted block.
        val parentView = view.parent as View
        // Posting waits until layout has run, so getHitRect gives laid-out bounds; a parent holds
        // one touchDelegate, so expanding another child of the same parent replaces this one.
        parentView.post {
            val rect = Rect()
            view.getHitRect(rect)
            log("before ${view.id}:${rect}")
            // For example, expandArea 10 moves each edge out by 10.dp, so width and height each
            // grow by twice that value.
            val value = expandArea.dp
            rect.top -= value
            rect.left -= value
            rect.bottom += value
            rect.right += value
            log("${view.id}:${rect}")
            // 将点击范围告诉它的父组件
            val touchDelegate = TouchDelegate(rect, view)
            // 为父组件设置 触摸代理
            parentView.touchDelegate = touchDelegate
        }
    } catch (e: Exception) {
        throw RuntimeException("dataBinding.increaseTouch() error ${e.message}")
    }
}

/**
 * 在xml层设置imageView src
 */
@BindingAdapter("imgUrl")
fun imageViewUrl(iv: ImageView, url: String?) {
    // A null URL keeps the current image.
    url ?: return
    iv.loadUrl(url)
}

@BindingAdapter("resId")
fun imageViewResId(iv: ImageView, resId: Int?) {
    resId ?: return
    iv.setImageResource(resId)
}

@BindingAdapter("drawableRight")
fun textViewDrawableRight(tv: TextView, resId: Int?) {
    resId ?: return
    // Passing 0 for start, top and bottom clears any drawables there, leaving only the right one.
    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

@BindingAdapter("bgDrawable")
fun textViewDrawableRight(v: View, bgDrawable: Drawable) {
    v.background = bgDrawable
}

/**
 * 返回一个自定义逻辑的绑定事件
 */
inline fun <reified V : View, reified T> bindHandlerWithType(crossinline block: (V, T) -> Unit):
        CustomDataBindingHandler {
    // The view and data are cast with as? to V and T, and a mismatch in either skips the block,
    // e.g. a String given to a handler typed Int does nothing.
    return object : CustomDataBindingHandler {
        override fun handleBinding(v: View, data: Any?) {
            val view = v as? V ?: return
            val typedData = data as? T ?: return
            block.invoke(view, typedData)
        }
    }
}

@BindingAdapter(value = ["bind", "callback"], requireAll = true)
fun bindView(v: View, bind: Any?, bindHandler: CustomDataBindingHandler?)  {
    // requireAll means both attributes must appear in XML; a null value or handler at runtime
    // still skips the call.
    if (bind == null || bindHandler == null) return
    bindHandler.handleBinding(v, bind)
}

@BindingAdapter(value = ["bindData", "bindHandler"], requireAll = true)
fun customBindData(v: View, data: Any?, bindHandler: CustomDataBindingHandler?)  {
    // Same behavior under another attribute pair, and bindData2 adds a third, so one view can
    // carry independent handlers.
    if (data == null || bindHandler == null) return
    bindHandler.handleBinding(v, data)
}

@BindingAdapter(value = ["bindData2", "bindHandler2"], requireAll = true)
fun customBindData2(v: View, data: Any?, bindHandler: CustomDataBindingHandler?)  {
    if (data == null || bindHandler == null) return
    bindHandler.handleBinding(v, data)
}
/**
 * Untyped counterpart of bindHandlerWithType: the view is passed as is, and null data returns
 * before the block runs.
 */
fun bindHandler(block : (View, Any) -> Unit): CustomDataBindingHandler {
    return object : CustomDataBindingHandler {
        override fun handleBinding(v: View, data: Any?) {
            block(v, data ?: return)
        }
    }
}

/**
 * 将上游发射的空值替换为 backupValue
 */
fun <T: Any> Flow<T?>.elvis(backupValue: T): Flow<T> {
    // For example, emissions 3, null, 5 with backupValue 0 become 3, 0, 5.
    return map { it ?: backupValue }
}

@BindingAdapter(value = ["adapter", "datas"], requireAll = true)
fun recyclerViewAdapter(
    rv: RecyclerView,
    initer: BindingRecyclerAdapterIniter?,
    list: List<*>?,
) {
    if (list == null || initer == null) return

    // Each list update asks the initer for the adapter of this RecyclerView, then passes the whole
    // list to freshList.
    val adapter = initer.initAdaper(rv)
    adapter.freshList(list)
}

/**
 * Upstream collection keeps running until 5 s after the last subscriber leaves, so brief gaps
 * don't restart it; 5 s after it stops, the held value falls back to initialValue.
 */
fun <T> Flow<T>.asStateFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> {

    /**
     * [started] is set to [SharingStarted.WhileSubscribed] with a 5000 ms stop timeout
     * and a 5000 ms replay expiration.
     */
    return this.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000, 5000),
        initialValue = initialValue
    )
}

fun <T> Flow<T>.asLiveDataWithInitialValue(scope: CoroutineScope, initialValue: T): LiveData<T> {
    // Collection runs in the scope's context; each new observer receives the StateFlow's current
    // value.
    return asStateFlow(scope, initialValue).asLiveData(scope.coroutineContext)
}
