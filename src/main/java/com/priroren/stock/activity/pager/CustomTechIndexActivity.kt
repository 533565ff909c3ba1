/*
 * Screen for editing custom technical indicators. It makes the status bar transparent, binds the
 * view model to the layout, loads data through the view model's init inside a coroutine, and saves
 * when the finish button is tapped. A successful save posts a MarkerEvent on LiveEventBus and then
 * closes the screen. A failed save shows its message in a long toast and leaves the screen open.
 */
package com.priroren.stock.activity.pager

import android.widget.Toast
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.service.TechIndexService
import com.priroren.stock.databinding.ActivityCustomTechIndexBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.MarkerEvent
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomTechIndexActivity : BaseBindingActivity<ActivityCustomTechIndexBinding>() {
    private val viewBinding by ViewBindingLazy(ActivityCustomTechIndexBinding::class, this)
    private val systemUiService: SystemUiService by ServiceLocator.inject(SystemUiService::class.java, null, null)
    private val statusService: TechIndexService by ServiceLocator.inject(TechIndexService::class.java, null, null)
    private val viewModel: CustomTechIndexViewModel by viewModel()

    /**
     * The base class reads this property; it returns the binding created lazily by
     * ViewBindingLazy.
     */
    override val binding: ActivityCustomTechIndexBinding get() = viewBinding

    override fun bindView(binding: ActivityCustomTechIndexBinding) {
        with(systemUiService) {
            setTransparentStatusBar(this@CustomTechIndexActivity)
            // Gives the placeholder view the status bar height, because the bar is transparent and
            // content would otherwise sit under it.
            applyStatusBarHeight(binding.ivStatusBarPlaceHolder)

            setStatusBarTextModeByDayMode(
                SystemUiService.StatusBarTextMode.Dark,
                this@CustomTechIndexActivity
            )

        }

        // Hands the view model to the layout's data binding, so that views bound in the layout
        // read their state from it.
        binding.vm = viewModel
    }

    override fun initData() {
        coroutine {
            viewModel.init()
        }
    }

    override fun addListeners(binding: ActivityCustomTechIndexBinding) {
        binding.ivBack.setOnClickListener { finish() }

        binding.tvFinish.onClick(this) {
            val result = viewModel.saveTechIndex()
            // Only OK and Fail are handled; any other result leaves the screen open and shows no
            // message.
            if (result is RequestResult.OK) {
                val data = result.data
                // The event is posted before finish(), so listeners receive it while this screen
                // is still closing.
                LiveEventBus.postEvent(MarkerEvent())
                finish()
            }

            if (result is RequestResult.Fail) {
                Toast.makeText(
                    this@CustomTechIndexActivity,
                    result.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

}
