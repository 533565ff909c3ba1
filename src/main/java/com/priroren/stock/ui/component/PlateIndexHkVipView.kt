/*
 * A banner view that starts hidden and fills in its image, texts and button target from a
 * market-service request made by loadData. The integer style attribute read at construction both
 * chooses which parts are shown and how tall the image is, and is sent as the request argument. A
 * successful response with content shows the view unless isLv2 is 1, a response without content
 * hides it, and an error shows it. The button opens the stored jumpUrl through ScreenRouter, and
 * the close icon hides the view. The in-flight request is disposed when a new load starts or the
 * view leaves the window.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.priroren.stock.R
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils
import com.teldavan.library.network.ApiObserver
import com.teldavan.library.network.exception.ApiException
import com.teldavan.library.rx.CommonUtils
import com.teldavan.library.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class PlateIndexHkVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), SkinCompatSupportable  {
    private lateinit var jumpUrl: String
    private val skinHelper = SkinCompatBackgroundHelper(this)

    private lateinit var viewContext: Context
    private lateinit var bgImg: ImageView
    private lateinit var titleTV: TextView
    private lateinit var detailsTv: TextView
    private lateinit var btnTv: TextView
    private lateinit var closeImg: ImageView

    private val viewType: Int

    // The banner load that is still in flight, if any.
    private var pendingLoad: Disposable? = null

    init {
        skinHelper.loadFromAttributes(attrs, defStyleAttr)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HKVIPTipViewType)
        // Index 0 of HKVIPTipViewType, defaulting to 0; any value other than 0, 1 or 2 leaves the
        // inflated layout as it is.
        viewType = typedArray.getInteger(0, 0)
        typedArray.recycle()
        initViews(context)
    }

    private fun initViews(context: Context) {
        viewContext = context
        LayoutInflater.from(context).inflate(R.layout.hk_vip_tip_view, this, true)
        bgImg = findViewById(R.id.bgImg)
        titleTV = findViewById(R.id.titleTV)
        detailsTv = findViewById(R.id.detailsTv)
        btnTv = findViewById(R.id.btnTv)
        closeImg = findViewById(R.id.closeImg)

        btnTv.setOnClickListener { openH5Url(it) }
        closeImg.setOnClickListener { hideOnClose(it) }

        when(viewType) {
            0 -> {
                titleTV.visibility = View.VISIBLE
                closeImg.visibility = View.GONE
                val layoutParams = bgImg.layoutParams
                // Type 0 shows the title, hides the close icon and makes the image 55dp tall; the
                // height is changed on the existing params object before the first layout.
                layoutParams.height = DensityUtils.dp2px(55)
            }
            1 -> {
                titleTV.visibility = View.GONE
                closeImg.visibility = View.VISIBLE
                val layoutParams = bgImg.layoutParams
                layoutParams.height = DensityUtils.dp2px(42)
            }
            2 -> {
                titleTV.visibility = View.VISIBLE
                detailsTv.visibility = View.GONE
                closeImg.visibility = View.GONE
                // Colour 0 is fully transparent, so the button in type 2 shows no background fill.
                btnTv.setBackgroundColor(0)
                val layoutParams = bgImg.layoutParams
                layoutParams.height = DensityUtils.dp2px(32)
            }
        }
        // The view stays hidden until a loadData response decides its visibility.
        this.visibility = View.GONE
    }

    private fun openH5Url(view: View?) {
        // jumpUrl is lateinit and only set on a successful load with content, so this check keeps
        // a click before that from throwing.
        if (::jumpUrl.isInitialized && !CommonUtils.isEmpty(jumpUrl)) {
            ScreenRouter.openWebUrl(jumpUrl)
        }
    }

    private fun hideOnClose(view: View?) {
        this.visibility = View.GONE
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    override fun onDetachedFromWindow() {
        // Stops a pending response from touching views that have been removed from the window.
        pendingLoad?.dispose()
        pendingLoad = null
        super.onDetachedFromWindow()
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Disposing the previous request means only the latest load updates the view;
        // doOnSubscribe then records the new one.
        pendingLoad?.dispose()
        ServiceFactory.getMarketService().getLevelTwoAdvertising(viewType)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { pendingLoad = it }
            .subscribe(object : ApiObserver<HKVIPTipVIewData?>() {
                override fun onSuccess(data: HKVIPTipVIewData?) {
                    // 数据有效性检查
                    if (data == null || data.data == null) {
                        return
                    }
                    // isLv2 is read before the content check, and its value only matters when
                    // content is present.
                    val mLv2 : Int = data.data.isLv2

                    if (data.data.content != null) {
                        val content = data.data.content
                        // Glide's RoundedCorners takes the radius in pixels, so the corners are
                        // 8px whatever the screen density.
                        val options = RequestOptions.bitmapTransform(RoundedCorners(8))
                        Glide.with(viewContext)
                            .load(content.imgUrl)
                            .apply(options)
                            .into(bgImg)

                        titleTV.text = content.title
                        detailsTv.text = content.document
                        btnTv.text = content.buttonText
                        jumpUrl = content.jumpUrl

                        // 根据权限状态更新可见性
                        updateVisibility(mLv2)
                    } else {
                        // 如果 content 为空，则隐藏视图
                        this@PlateIndexHkVipView.visibility = View.GONE
                    }
                }
                override fun onError(e: ApiException) {
                    // Passing 0 makes the view visible on failure, showing whatever texts and
                    // image an earlier load left, or the layout defaults.
                    updateVisibility(0)
                }
            })
    }

    /**
     * 根据权限状态更新可见性
     */
    private fun updateVisibility(level: Int) {
        // Only level 1 hides the view; for example 0, 2 or -1 all make it visible.
        this.visibility = if (1 == level) GONE else VISIBLE
    }
}
