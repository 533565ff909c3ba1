/*
 * A Fragment base class that takes its view from a binding the subclass supplies through _binding.
 * onCreateView records the container, gives a data binding the fragment's view lifecycle owner,
 * and returns the binding's root. onViewCreated then calls bindView, addListeners and initData in
 * that order with the same binding. onDestroyView clears the container and the binding, so binding
 * can be read only while the view exists. requestPermission turns a permission request's
 * observable result into a suspending Boolean.
 */
package com.priroren.stock.fragment.basic

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.teldavan.library.rx.observer.ResultObserver
import com.bramevan.library.rxjava.permission.PermissionRequester
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * @desc 基于ViewBinding的Fragment基类
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseLazyLoadFragment() {

    /**
     * Subclasses must assign this before onCreateView runs, because binding applies !! and throws
     * while it is null.
     */
    protected abstract var _binding: T?
    val binding get() = _binding!!

    var container: ViewGroup? = null

    /**
     * 重写 初始化binding
     */
    abstract fun bindView(binding: T)

    /**
     * 重写 添加监听事件
     */
    abstract fun addListeners(binding: T)

    /**
     * 重写 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.container = container
        // Only a ViewDataBinding gets the fragment's view lifecycle owner so LiveData bound in the
        // layout updates.
        if (_binding is ViewDataBinding) {
            (_binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
        }
        // The binding's root becomes the fragment's view, so no layout id is inflated.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(binding)
        addListeners(binding)
        initData(savedInstanceState)
    }

    /**
     * Below API 23 this returns true at once; it returns false for an empty array or a detached
     * fragment, and otherwise suspends until the callback resumes it.
     */
    suspend fun requestPermission(permissions: Array<String> = emptyArray()): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        if (permissions.isEmpty()) return false
        val activity = activity ?: return false
        return suspendCancellableCoroutine { continuation ->
            PermissionRequester(activity).request(*permissions)
                .subscribe(RequestPermissionCallback(continuation))
        }
    }

    class RequestPermissionCallback(private val continuation: CancellableContinuation<Boolean>) :
        ResultObserver<Boolean>() {
        override fun handleResult(t: Boolean?) {
            // A null result is treated as denied.
            continuation.resume(t ?: false)
        }

        override fun handleError(error: Throwable) {
            // Errors resume the coroutine with false, so the caller gets a plain denial instead of
            // an exception.
            continuation.resume(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        container = null
        // From here on, binding throws until _binding is assigned again.
        _binding = null
    }

    final override fun updateViewData(position: Int, entity: String?, data: String?) {
        //don't use BaseLazyLoadFragment updateViewData
    }

    /**
     * Returns 0 because the view comes from the binding rather than from a layout resource.
     */
    final override fun getLayoutId(): Int {
        //don't use BaseLazyLoadFragment getLayoutId
        return 0
    }

    val act: FragmentActivity get() = requireActivity()

    val isFragmentResume: Boolean
        get() = ismIsVisible()
}
