/*
 * Lets the user choose a fixed day skin, a fixed night skin, or an automatic skin tied to a time
 * window. Every click handler first writes the choice into the shared SkinSwitcher taken from
 * ServiceLocator, then calls viewModel.toggleSkin(). The view model publishes a SkinType on
 * skinLiveData. The observer registered in bindView repaints the preview images and icons, shows
 * or hides the smart-skin row, and syncs the checkbox.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import android.content.Intent
import android.view.View
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.viewmodel.SkinChangeViewModel
import com.priroren.stock.databinding.ActivitySkinChangeBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.mvs.service.Skin
import com.priroren.stock.mvs.service.SkinSwitcher
import com.priroren.stock.mvs.service.SkinTimeRange
import com.priroren.stock.ui.component.TimeRangePickerDialog
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.viewModel

class SkinChangeActivity : BaseBindingActivity<ActivitySkinChangeBinding>() {

    companion object {
        /**
         * No extras are passed. FLAG_ACTIVITY_NEW_TASK is not set, so a caller using a
         * non-Activity context would need to add it.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, SkinChangeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val binding  by ViewBindingLazy<ActivitySkinChangeBinding>(ActivitySkinChangeBinding::class, this)

    private val  viewModel :SkinChangeViewModel  by viewModel()

    /**
     * skinManager holds the current skin and time range, and every handler below writes to it
     * before refreshing the view model.
     */
    private val systemUiService  by ServiceLocator.get(SystemUiService::class.java, null, null)
    private val skinManager  by ServiceLocator.get(SkinSwitcher::class.java, null, null)
    /**
     * LiveData hands its latest value to an observer once it becomes active, so this first refresh
     * reaches the observer from bindView whichever of the two runs first.
     */
    override fun initData() {
        viewModel.toggleSkin()
    }

    override fun addListeners(binding: ActivitySkinChangeBinding) {
        binding.ivBack.setOnClickListener(View.OnClickListener { view: View? -> finish() })
        //时间范围
        binding.tvSmartTimeRange.onClick(this) {            TimeRangePickerDialog(
            activityContext,
            binding.tvSmartTimeRange.text.toString(),
            object : TimeRangePickerDialog.OnTimeSelectListener {
                override fun onConfirm(startTime: String, endTime: String) {
                    // The new window replaces any earlier one, and toggleSkin runs only after the
                    // assignment, so the refresh sees it.
                    val range: SkinTimeRange = SkinTimeRange(startTime, endTime)
                    skinManager.timeRange = range
                    viewModel.toggleSkin()
                    // The label is filled from what the switcher now holds rather than from the
                    // raw dialog values. If the switcher's range is null, the old text stays.
                    skinManager.timeRange?.let {
                        binding.tvSmartTimeRange.text = "${it.startTime}~${it.endTime}"
                    }
                }

                override fun onCancel() {

                }
            }).show()
        }
        // Switching on installs a default window from 21:00 to 08:00, which wraps past midnight.
        // Switching off removes the window. Both paths end with toggleSkin.
        binding.checkboxOpenSmartSkin.SetOnChangedListener { checked ->
            if (checked) {
                val range: SkinTimeRange = SkinTimeRange("21:00", "08:00")
                skinManager.timeRange = range

            } else {
                skinManager.clearTimeRange()
            }
            viewModel.toggleSkin()
        }

        // Clearing the time range first drops smart mode, so the explicit Night choice is not
        // overridden by a window.
        binding.clSkinDark.setOnClickListener {
            skinManager.clearTimeRange()
            skinManager.switchSkin(Skin.Night)
            viewModel.toggleSkin()
        }

        binding.clSkinLight.setOnClickListener {
            // Same order as the night option: the range is cleared, then Day is applied.
            skinManager.clearTimeRange()
            skinManager.switchSkin(Skin.Day)
            viewModel.toggleSkin()
        }

    }

    override fun bindView(binding: ActivitySkinChangeBinding) {
        systemUiService.setTransparentStatusBar(this)
        systemUiService.applyStatusBarHeight(binding.ivStatusBarPlaceHolder)

        // Each type sets both previews and both indicator icons. Only Smart shows the smart-skin
        // row and checks the switch; the other two hide the row and uncheck it.
        viewModel.skinLiveData.observe(this) { type ->
            when (type) {
                SkinChangeViewModel.SkinType.White -> {
                    binding.ivSkinLight.setImageResource(2131233475)
                    binding.ivSkinBlack.setImageResource(2131233474)

                    binding.ivIconDark.setImageResource(2131233477)
                    binding.ivIconWhite.setImageResource(2131233478)
                    binding.llSmartSkin.setVisible(false)
                    binding.checkboxOpenSmartSkin.setCheck(false)
                }

                SkinChangeViewModel.SkinType.Dark -> {
                    binding.ivSkinBlack.setImageResource(2131233473)
                    binding.ivSkinLight.setImageResource(2131233476)

                    binding.ivIconDark.setImageResource(2131233478)
                    binding.ivIconWhite.setImageResource(2131233477)
                    binding.llSmartSkin.setVisible(false)
                    binding.checkboxOpenSmartSkin.setCheck(false)
                }

                SkinChangeViewModel.SkinType.Smart -> {
                    binding.ivSkinLight.setImageResource(2131233476)
                    binding.ivSkinBlack.setImageResource(2131233474)

                    binding.llSmartSkin.setVisible(true)
                    binding.ivIconDark.setImageResource(2131233477)
                    binding.ivIconWhite.setImageResource(2131233477)
                    binding.checkboxOpenSmartSkin.setCheck(true)

                    // The time label is refreshed only in Smart mode, and a null range leaves the
                    // previous text in place.
                    skinManager.timeRange?.let {
                        binding.tvSmartTimeRange.text= "${it.startTime}~${it.endTime}"
                    }
                }
            }
        }


    }

}
