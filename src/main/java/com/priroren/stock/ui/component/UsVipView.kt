/*
 * A ConstraintLayout banner that fetches promotional content for its configured type when attached
 * to a window, and hides itself when there is nothing to show. The styleable integer read in init
 * selects one of three layouts (types 0, 1 and 2) for the title, close button and banner height,
 * and the view starts gone. The request's Disposable is captured through doOnSubscribe, so a
 * repeated request or a detach disposes the previous one. On success, the image, texts and target
 * URL are filled in and visibility follows the response's level flag; an error hides the view.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.priroren.stock.R
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.network.ServiceFactory
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils
import com.teldavan.library.network.ApiObserver
import com.teldavan.library.network.exception.ApiException
import com.teldavan.library.rx.CommonUtils
import com.teldavan.library.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class UsVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr), SkinCompatSupportable {
    private lateinit var mContext: Context

    // banner图
    private lateinit var bgImg: ImageView

    // title
    private lateinit var titleTV: TextView

    // 消息
    private lateinit var detailsTv: TextView

    private lateinit var btnTv: TextView

    private lateinit var closeImg: ImageView

    // 换肤服务
    private val skinHelper = SkinCompatBackgroundHelper(this)

    /**
     * Read from the first HKVIPTipViewType attribute and defaulting to 0. It picks the layout
     * branch and is sent as the request parameter.
     */
    private val vipType: Int

    /**
     * Set only from a successful response that has content. As a lateinit, it must be assigned
     * before onBtnClick reads it.
     */
    private lateinit var H5Url: String

    // The tip request that is still in flight, if any.
    private var pendingRequest: Disposable? = null

    init {
        skinHelper.loadFromAttributes(attrs, defStyleAttr)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.HKVIPTipViewType)
        vipType = ta.getInteger(0, 0)

        ta.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        findViewTreeLifecycleOwner()
        mContext = context
        LayoutInflater.from(context)
            .inflate(R.layout.layout_hkvip_component, this, true)
        bgImg = findViewById(R.id.bgImg)
        titleTV = findViewById(R.id.titleTV)
        detailsTv = findViewById(R.id.detailsTv)
        btnTv = findViewById(R.id.btnTv)
        closeImg = findViewById(R.id.closeImg)

        btnTv.setOnClickListener { view -> onBtnClick(view) }
        closeImg.setOnClickListener { view -> onCloseClick(view) }
        // Type 0 shows the title with a 55dp banner. Type 1 hides the title and shows the close
        // button with a 42dp banner. Type 2 also hides the details and clears the button
        // background with a 32dp banner. Any other value keeps the layout's defaults.
        if (vipType == 0) {
            titleTV.visibility = View.VISIBLE
            closeImg.visibility = View.GONE
            bgImg.layoutParams.height = DensityUtils.dp2px(55)
        } else if (1 == vipType) {
            titleTV.visibility = View.GONE
            closeImg.visibility = View.VISIBLE
            bgImg.layoutParams.height = DensityUtils.dp2px(42)
        } else if (2 == vipType) {
            titleTV.visibility = View.VISIBLE
            detailsTv.visibility = View.GONE
            closeImg.visibility = View.GONE
            btnTv.setBackgroundColor(Color.TRANSPARENT)
            bgImg.layoutParams.height = DensityUtils.dp2px(32)
        }
        // Stays hidden until a response decides whether to show it.
        visibility = View.GONE
    }

    private fun onBtnClick(view: View) {
        if (!CommonUtils.isEmpty(H5Url)) {
            ScreenRouter.openWebUrl(H5Url)
        }
    }

    private fun onCloseClick(view: View) {
        // Hides the view only until the next attach, which issues a new request.
        visibility = View.GONE
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestData()
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops a late response from updating a view that is no longer attached.
        pendingRequest?.dispose()
        pendingRequest = null
        super.onDetachedFromWindow()
    }

    fun requestData() {
        // Disposes any earlier request, so only the latest response updates the view.
        pendingRequest?.dispose()
        ServiceFactory.getMarketService().getLevelOneAdvertising(vipType)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { pendingRequest = it }
            .subscribe(object : ApiObserver<HKVIPTipVIewData>() {
                override fun onSuccess(response: HKVIPTipVIewData?) {
                    // A null response or null data leaves visibility unchanged, while null content
                    // hides the view.
                    if (response != null && response.data != null) {

                        // Passed below as setVisible(lv1 != 1), so a value of 1 gives false.
                        val lv1 = response.data.isLv1
                        if (response.data.content != null) {
                            val contentBean = response.data.content
                            // RoundedCorners takes its radius in pixels, so the corners use 8 px.
                            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(8))
                            Glide.with(mContext).load(contentBean.imgUrl)
                                .apply(requestOptions)
                                .into(bgImg)
                            titleTV.text = contentBean.title
                            detailsTv.text = contentBean.document
                            btnTv.text = contentBean.buttonText
                            H5Url = contentBean.jumpUrl
                            this@UsVipView.setVisible(lv1 != 1)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: ApiException) {
                    this@UsVipView.setVisible(false)
                }
            })
    }
}
