/*
 * Banner that follows network state. It stays hidden while connected and shows an outage row when
 * the connection drops; on reconnect after an outage it fades in a retry row and hides itself a
 * second later. It observes NetworkMonitor for Boolean updates, and screens can also push state
 * through the alias methods. visibleFlag lets the host keep the banner hidden whatever the state.
 * A dark-theme attribute swaps in light icons and colors, skin changes reapply that style, and
 * tapping the outage row opens NetworkUnAvailableActivity.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.NetworkUnAvailableActivity;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.tool.NetworkUtils;

import java.util.Observable;
import java.util.Observer;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class NetworkOutageView extends ConstraintLayout implements SkinCompatSupportable, Observer {
    private Context context;
    private boolean darkTheme;

    private LinearLayout outageLayout;
    private LinearLayout retryLayout;
    private ImageView outageIcon, retryIcon, arrowIcon;
    private TextView outageText, retryText;

    private SkinCompatBackgroundHelper skinSupport;

    /**
     * True while the outage row is the state shown; both the reconnect path and its delayed hide
     * check it.
     */
    private boolean showingOutage;
    /**
     * Host switch set by setVisible; while it is false the banner stays hidden.
     */
    private boolean visibleFlag = true;



    public NetworkOutageView(@NonNull Context context) {
        this(context, null);
    }

    public NetworkOutageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NetworkOutageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        // The skin helper is created after init, so the updateStyle call inside init runs before
        // it exists; applySkin allows for this by checking for null.
        skinSupport = new SkinCompatBackgroundHelper(this);
        skinSupport.loadFromAttributes(attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Registered here and again in onAttachedToWindow; onDetachedFromWindow removes it.
        NetworkMonitor.getInstance().addObserver(this);
        // Starts GONE; updateStyle at the end of init then sets the visibility from the current
        // network state.
        setVisibility(GONE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NetworkOutageView);
        darkTheme = ta.getBoolean(0, false);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.network_outage_view, this, true);
        outageLayout = findViewById(R.id.ll_outage);
        outageIcon = findViewById(R.id.iv_outage);
        retryIcon = findViewById(R.id.iv_retry);
        outageText = findViewById(R.id.text);
        retryLayout = findViewById(R.id.ll_retry);
        arrowIcon = findViewById(R.id.iv_arrow);
        retryText = findViewById(R.id.tv_retry);

        updateStyle();
        setClickListeners();
    }

    /**
     * 通过当前主题类型调整样式
     */
    private void updateStyle() {
        // Reads the network state again, so a skin change also brings the banner back in line with
        // the connection.
        showingOutage = !NetworkUtils.isNetworkAvailable();
        if (visibleFlag) {
            setVisibility(NetworkUtils.isNetworkAvailable() ? GONE : VISIBLE);
        }
        // Only the dark theme sets resources here; otherwise the inflated layout keeps its own
        // look.
        if (darkTheme) {
            outageLayout.setBackgroundResource(R.color.theme_dark_color_gray);
            outageIcon.setImageResource(R.mipmap.iv_outage_light);
            retryIcon.setImageResource(R.mipmap.iv_retry_light);
            outageText.setTextColor(ContextCompat.getColor(context, com.tencent.qcloud.tim.uikit.R.color.white));
            retryLayout.setBackgroundResource(R.color.theme_dark_color_green);
            arrowIcon.setImageResource(R.mipmap.iv_arrow_light);
            retryText.setTextColor(ContextCompat.getColor(context, com.tencent.qcloud.tim.uikit.R.color.white));
        }
    }

    public void setVisible(boolean visible) {
        visibleFlag = visible;
        // This only allows showing and does not force it: with a network available the banner
        // stays GONE.
        if (visible) {
            setVisibility(NetworkUtils.isNetworkAvailable() ? GONE : VISIBLE);
        } else {
            setVisibility(GONE);
        }

        invalidate();
    }

    private void onOutageClick(View view) {
        NetworkUnAvailableActivity.startActivity(context);
    }


    private void setClickListeners() {
        outageLayout.setOnClickListener(view -> onOutageClick(view));
    }

    @Override
    public void applySkin() {
        if (skinSupport != null) {
            skinSupport.applySkin();
            updateStyle();
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        // Any argument that is not a Boolean is ignored.
        if (arg instanceof Boolean) {
            onNetworkChanged((Boolean) arg);
        }
    }

    /**
     * 网络状态改变时触发
     *
     * @param isConnected
     */
    public void onNetworkChanged(boolean isConnected) {

        // Offline: the rows switch even when visibleFlag is false, so the outage row is ready when
        // the host allows showing again.
        if (!isConnected) {
            retryLayout.setVisibility(GONE);
            outageLayout.setVisibility(VISIBLE);
            if (visibleFlag) {
                setVisibility(VISIBLE);
            }
            showingOutage = true;
        } else {
            // Online with no outage showing does nothing, so repeated connected updates do not
            // replay the retry fade.
            if (showingOutage) {

                outageLayout.setVisibility(GONE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                retryLayout.startAnimation(animation);
                retryLayout.setVisibility(VISIBLE);
                showingOutage = false;

                // One second after the retry row appears, the banner hides itself.
                retryLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Hides the view unless an outage was shown again in the meantime.
                        if (!showingOutage) {
                            setVisibility(GONE);
                        }
                    }
                }, 1000);


            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkMonitor.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Stops notifications once the view leaves the window; any exception from the monitor
            // is swallowed so detaching continues.
            NetworkMonitor.getInstance().deleteObserver(this);
        } catch (Exception ignored) {
        }
    }

    // The names below are the ones the screens call; each hands on to the method above.

    public void setNetworkAvailable(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    public void updateNetworkState(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    public void onNetChanged(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    public void setNetworkConnected(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    public void setNetworkState(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    public void setNetState(boolean isConnected) {
        onNetworkChanged(isConnected);
    }

    /**
     * Overloads the Observer callback by parameter type: a call with a plain boolean lands here
     * and changes visibility, not network state.
     */
    public void update(boolean visible) {
        setVisible(visible);
    }

    public void updateVisibility(boolean visible) {
        setVisible(visible);
    }

    public void setVisibleToUser(boolean visible) {
        setVisible(visible);
    }

    public void setUserVisible(boolean visible) {
        setVisible(visible);
    }
}
