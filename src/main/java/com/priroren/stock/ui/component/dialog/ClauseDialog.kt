/*
 * Shows a non-cancellable two-stage consent dialog and reports the user's final choice to a
 * DialogActionListener. The first stage shows the full privacy and permissions text with decline
 * and accept buttons. Declining sets agreed and re-renders a shorter second stage whose buttons
 * offer browse-only mode or agreement. onClick drives the stages: accepting in either stage calls
 * onConfirm, browse-only in the second stage calls onCancel, and each is followed by dismiss.
 * Links in the text open through an ACTION_VIEW intent with a query string built in onCreate.
 */
package com.priroren.stock.ui.component.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.manager.AppEnvironment
import com.priroren.stock.data.manager.ChannelHelper
import com.priroren.stock.databinding.DialogClauseKtBinding
import com.priroren.stock.ui.component.SpanClickListener
import com.priroren.stock.ui.component.dialog.DialogCallbacks.DialogActionListener
import com.priroren.stock.util.SpanTextUtils
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * @describe 条款确认对话框
 **/
class ClauseDialog(private val mContext: AppCompatActivity,
                   private val clauseDialogListener: DialogActionListener) : Dialog(mContext), View.OnClickListener {

    lateinit var binding: DialogClauseKtBinding

    private val userAgreementUrl = "https://www.brokerapp.example/multipage/user-protocol/index.html"

    private val regDealUrl = "https://www.brokerapp.example/multipage/regDeal/index.html"
    private val agreeText = "同意并使用"

    private var btnExtra: TextView? = null
    private var btnPositive: TextView? = null
    private var btnNegative: TextView? = null
    /**
     * Starts false for the first stage and is set true by the first decline, so it marks the
     * second stage rather than consent.
     */
    private var agreed = false

    /**
     * Appended verbatim to every opened link, and set only by buildQueryParams during onCreate.
     */
    private var queryParams: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.clause_dialog_background)
            window.decorView.setPadding(0, 0, 0, 0)

            val layoutParams = window.attributes
            // Fixed dialog size, passed through DensityUtil.dp2px before being assigned as the window width
            // and height.
            layoutParams.width = DensityUtil.dp2px(300f)
            layoutParams.height = DensityUtil.dp2px(400f)
            // Reassigning attributes is what applies the changed width and height to the window.
            window.attributes = layoutParams
        }

        binding = DialogClauseKtBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // findViews must run before renderClauseContent and bindClickListeners, which dereference
        // the buttons with !!.
        buildQueryParams()
        findViews()
        renderClauseContent()
        bindClickListeners()

        // Back presses and outside taps do not dismiss it, so the user leaves through one of the
        // buttons that call the listener.
        setCancelable(false)
    }

    private fun bindClickListeners() {
        btnNegative!!.setOnClickListener(this)
        btnPositive!!.setOnClickListener(this)
    }

    private fun buildQueryParams() {
        // Stays empty when the package lookup throws, which leaves an empty version value in the
        // query.
        var versionName = ""
        try {
            versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Produces ?s=<channel>&version=<name>&packtype=<marketCode><source param>&style=<0 in day
        // mode, else 1>, with the source param concatenated straight after the market code.
        queryParams = "?s=" + ChannelHelper.getChannel(MyApplicationLike.getInstance().context) +
                "&version=" + versionName + "&packtype=" + AppEnvironment.marketCode + AppEnvironment.getSourceParam() + "&style=" + (if (MyApplicationLike.isDayMode()) 0 else 1)
    }

    private fun findViews() {
        btnExtra = findViewById(R.id.btn_extra)
        btnPositive = findViewById(R.id.btn_positive)
        btnNegative = findViewById(R.id.btn_negative)
    }

    private fun openRegDealLink(v: View) {
        openUrl(regDealUrl)
    }

    private fun openPrivacyLink(v: View) {
        openUrl("https://www.brokerapp.example/multipage/privacy-agreement/index.html")
    }

    private fun openRegDealLinkBrowse(v: View) {
        openUrl(regDealUrl)
    }

    private fun openPrivacyLinkBrowse(v: View) {
        openUrl("https://www.brokerapp.example/multipage/privacy-agreement/index.html")
    }

    private fun openUrl(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The query string is appended to the url as is, so the url must not carry a query of its
        // own.
        intent.data = Uri.parse(url + queryParams)
        mContext.startActivity(intent)
    }

    fun renderClauseContent() {
        // LinkMovementMethod lets the clickable spans in the text receive taps.
        binding.tvClauseContent.movementMethod = LinkMovementMethod.getInstance()
        if (!agreed) {
            // First stage: white body text, with the registration agreement and the privacy terms
            // as clickable spans in the link colour.
            binding.tvClauseContent.text = SpanTextUtils.newBuilder("                    尊敬的用户您好！\n" + "我们非常重视您的个人信息安全和隐私保护，并严格遵守《网络安全法》级相关法律法规保护您的个人信息。同时采取风险防范措施更好地保护您的账户及资金安全，并保障APP稳定运行或为您提供个性化服务体验（例如：发送通知权限），为了给您提供更好的服务，我们需要您开放以下权限：\n" +
                    "手机/电话权限：用户校验设备，以防止您的账户被盗用，以及联系客服；\n" +
                    "存储权限：用户存储您的登录日志、APP内容截图保存、图片缓存；\n" +
                    "相机权限：用于您更换账户头像、证券开户。\n" + "\n" + "敬请认真阅读")
                    .setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).append("《星辰注册协议》").setClickSpan(SpanClickListener({ this.openRegDealLink(it) }, mContext.resources.getColor(R.color.color009eeb))).append("和").setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).append("" + mContext.resources.getString(R.string.Privacy_Terms) + "").setClickSpan(SpanClickListener({ this.openPrivacyLink(it) }, mContext.resources.getColor(R.color.color009eeb))).setForegroundColor(mContext.resources.getColor(R.color.color009eeb)).append("详细条款，如您同意并接受全部条款，请点击“同意”开始接受我们的产品和服务。").setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).build()

            btnNegative!!.text = "不同意"
            btnPositive!!.text = "同意"

        } else {
            // Second stage: the same two links, wired to the Browse handlers, followed by the
            // browse-mode warning.
            binding.tvClauseContent.text = SpanTextUtils.newBuilder("　我们非常重视您的个人信息安全和隐私保护，承诺严格按照").setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).append("《星辰注册协议》").setClickSpan(SpanClickListener({ this.openRegDealLinkBrowse(it) }, mContext.resources.getColor(R.color.color009eeb))).append("和").setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).append("" + mContext.resources.getString(R.string.Privacy_Terms) + "").setClickSpan(SpanClickListener({ this.openPrivacyLinkBrowse(it) }, mContext.resources.getColor(R.color.color009eeb))).setForegroundColor(mContext.resources.getColor(R.color.color009eeb)).append("保护及处理您的信息。\n" + "　　如果选择”仅浏览“，将进入浏览模式，届时您将无法使用自选股、证券开户等功能。").setForegroundColor(mContext.resources.getColor(R.color.qmui_config_color_white)).build()

            btnNegative!!.text = "仅浏览"
            // onClick compares the positive label against agreeText, so changing one requires the
            // same change in the other.
            btnPositive!!.text = agreeText

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_negative //不同意 和 仅浏览
            -> {
                // In the second stage browse-only reports onCancel and closes, while in the first
                // stage declining moves to the second stage instead.
                if (agreed) {
                    clauseDialogListener.onCancel()
                    dismiss()
                } else {
                    agreed = !agreed
                    renderClauseContent()
                }
            }
            R.id.btn_positive //同意
            -> if (agreed) {
                // agreed is flipped back before the label check. When the button reads agreeText,
                // as renderClauseContent sets it in this stage, onConfirm runs and the dialog
                // closes; otherwise the first stage is rendered again.
                agreed = !agreed
                val buttonText = btnPositive!!.text.toString().trim { it <= ' ' }
                if (TextUtils.equals(buttonText, agreeText)) {
                    clauseDialogListener.onConfirm()
                    dismiss()
                } else {
                    renderClauseContent()
                }
            } else {
                // Accepting in the first stage confirms directly.
                clauseDialogListener.onConfirm()
                dismiss()
            }
            else -> {
            }
        }
    }
}
