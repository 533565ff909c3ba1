/*
 * An EditText that replaces the system soft keyboard with its own popup keyboard. Touching the
 * field hides the input method and shows a PopupWindow holding a KeyboardView, a percentage price
 * panel, buy and sell price shortcuts and four option buttons. Keys arrive through onKey, which
 * edits the text at the cursor, switches between the number, letter and symbol layouts, fills in
 * the stored buy or sell price, or forwards options 1 to 4 to an OnOptionSelectedListener. Prices
 * must be pushed in with setPrices and the step setters before showKeyboard reads them. Screen
 * metrics live in static fields shared by all instances, and showing the popup scrolls the window
 * content up so the field stays above the keyboard; dismissal scrolls it back.
 */
package com.priroren.stock.ui.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import skin.support.design.widget.SkinMaterialTextInputEditText;

/**
 * 集成数字键盘和分仓控件的输入框
 */
public class TradeKeyboardEditText extends SkinMaterialTextInputEditText implements KeyboardView.OnKeyboardActionListener {
    // 水平方向像素数
    public static int screenWidth = -1;
    // 垂直方向像素数
    public static int screenHeight = -1;
    // 屏幕真实的高度
    public static int realScreenHeight = -1;
    // 真实高度减去状态栏高度
    public static int usableScreenHeight = -1;
    // 屏幕密度因子
    public static float screenDensity = 1.0F;
    // 屏幕密度 DPI
    public static int screenDensityDpi = 160;

    /**
     * Adding 0.5 before the cast rounds positive values to the nearest pixel: 240 dp at density
     * 3.0 gives 720.5, which casts to 720; 10 dp at density 1.5 gives 15.5, which casts to 15.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    /**
     * False when the attribute at index 3 of the keyboard styleable is absent; then no popup is
     * built and touches do not open the custom keyboard.
     */
    private boolean keyboardEnabled;
    // 是否显示随机数字
    private boolean randomizeEnabled;
    // 是否显示百分比
    private boolean percentageEnabled;

    /**
     * Display type handed to the percentage view; it is read from the attribute at index 1, and
     * updatePriceInfo swaps 1 and 2 when priceMode is 1.
     */
    private int priceDisplayType;

    // 价格模式，为1时互换显示类型1和2
    private int priceMode;
    /**
     * Stays null when keyboardEnabled is false, which is why showKeyboard, dismissKeyboard and
     * onKeyDown check it first.
     */
    private PopupWindow keyboardPopup;
    private TradeKeyboardView keyboardView;
    /**
     * The window, decor view and content view are fetched in onAttachedToWindow and cleared on
     * detach; the decor view is the anchor passed to showAtLocation.
     */
    private Window window;
    // 顶级布局的根视图
    private View decorView;
    // 除去标题和电量信息后的内容视图
    private View contentView;

    // 随机数字的键盘
    private Keyboard randomNumberKeyboard;
    // 标准的符号键盘
    private Keyboard symbolKeyboard;
    // 标准字母键盘
    private Keyboard letterKeyboard;

    // 是否为标准的符号键盘
    public boolean symbolMode;
    // 用于标记开启还是关闭标准的字母键盘的大小写
    // false 小写的字母键盘
    // true 大写的字母键盘
    public boolean shiftMode;

    // 价格的键盘
    RelativeLayout keyboardContainer;
    LinearLayout pricePanel;
    LinearLayout priceInfoLayout;
    TextView buyPriceView;
    TextView sellPriceView;
    // 分仓的切换界面
    LinearLayout percentageLayout;
    TextView percentButton1;
    TextView percentButton2;
    TextView percentButton3;
    TextView percentButton4;
    // 百分比的界面
    private PercentageKeyboardView percentageKeyboardView;

    // 当前的买一卖一价格是多少
    private String buyPrice = "";
    private String sellPrice = "";

    // 买一卖一数量
    // The last price and the price tick: the percentage keyboard lists prices around the last
    // price and snaps them to multiples of the tick.
    private String lastPrice = "";
    private String priceStep = "";
    private OnOptionSelectedListener freightSpaceListener;
    /**
     * Distance the content view was scrolled up when the popup last opened; the dismiss listener
     * scrolls back by it and zeroes it, so a second dismissal does not scroll again. A zero or
     * negative value means no scroll was done.
     */
    private int scrollOffset;
    /**
     * Shared by the buy and sell price labels and the four option buttons in the popup: a price
     * label replaces the whole text with its stored price, and an option button passes 1 to 4 to
     * the listener when one is set.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.price_info_buy_one) {
                setText(TradeKeyboardEditText.this.buyPrice);
            } else if (viewId == R.id.price_info_sell_one) {
                setText(TradeKeyboardEditText.this.sellPrice);
            } else if (viewId == R.id.price_input_panel_keyboard_one) {
                if (TradeKeyboardEditText.this.freightSpaceListener != null) {
                    TradeKeyboardEditText.this.freightSpaceListener.onOptionSelected(1);
                }
            } else if (viewId == R.id.price_input_panel_keyboard_two) {
                if (TradeKeyboardEditText.this.freightSpaceListener != null) {
                    TradeKeyboardEditText.this.freightSpaceListener.onOptionSelected(2);
                }
            } else if (viewId == R.id.price_input_panel_keyboard_three) {
                if (TradeKeyboardEditText.this.freightSpaceListener != null) {
                    TradeKeyboardEditText.this.freightSpaceListener.onOptionSelected(3);
                }
            } else if (viewId == R.id.price_input_panel_keyboard_four) {
                if (TradeKeyboardEditText.this.freightSpaceListener != null) {
                    TradeKeyboardEditText.this.freightSpaceListener.onOptionSelected(4);
                }
            }
        }
    };

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity, so the
     * view also works inside wrapped or themed contexts; any other context ends in an
     * IllegalStateException, which onAttachedToWindow does not catch.
     */
    public Activity getContextWindow() {
        for(Context context = this.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
        }

        throw new IllegalStateException("The MediaRouteButton's Context is not an Activity.");
    }

    /**
     * Only 1 has an effect: updatePriceInfo then swaps display types 1 and 2 before passing them
     * on.
     */
    public void setPriceMode(int mode) {
        priceMode = mode;
    }

    /**
     * Defaults are set before the two init steps, so initFromAttributes can then overwrite
     * keyboardEnabled and priceDisplayType from XML.
     */
    public TradeKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.keyboardEnabled = true;
        this.priceDisplayType = 0;
        this.priceMode = 0;
        this.scrollOffset = 50;
        this.symbolMode = false;
        this.shiftMode = false;
        this.initKeyboards(context);
        this.initFromAttributes(context, attrs);
    }

    public TradeKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.keyboardEnabled = true;
        this.priceDisplayType = 0;
        this.priceMode = 0;
        this.scrollOffset = 50;
        this.symbolMode = false;
        this.shiftMode = false;
        this.initKeyboards(context);
        this.initFromAttributes(context, attrs);
    }

    /**
     * Builds the letter and symbol layouts, refreshes the shared screen metrics, and turns off
     * long press, extract UI and the selection action mode so no copy or paste UI appears over the
     * custom keyboard. The cursor moves to the end of any initial text, and losing focus closes
     * the popup.
     */
    private void initKeyboards(Context context) {
        this.letterKeyboard = new Keyboard(context, R.xml.keyboard_letter);
        this.symbolKeyboard = new Keyboard(context, R.xml.keyboard_symbols);
        initScreenMetrics(context);
        this.setLongClickable(false);
        this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.disableActionMode();
        if (this.getText() != null) {
            this.setSelection(this.getText().length());
        }

        this.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    TradeKeyboardEditText.this.dismissKeyboard();
                }
            }
        });
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.keyboard);
        // Indices follow the keyboard styleable order: index 3 gives the number keyboard layout
        // and enables the whole popup, index 2 the shuffle flag, index 0 puts the percentage panel
        // in place of the option buttons, and index 1 sets its display type.
        if (attributes.hasValue(3)) {
            this.keyboardEnabled = true;
            int keyboardResId = attributes.getResourceId(3, 0);
            this.randomNumberKeyboard = new Keyboard(context, keyboardResId);
            // Inflated without a parent because the container becomes the popup's content view at
            // the end of this branch.
            this.keyboardContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_keyboard, null);
            this.keyboardView = (TradeKeyboardView) this.keyboardContainer.findViewById(R.id.keyboard_view);
            this.percentageKeyboardView = (PercentageKeyboardView) this.keyboardContainer.findViewById(R.id.price_percentage);
            this.pricePanel = (LinearLayout) this.keyboardContainer.findViewById(R.id.price_input_panel);
            // 价格信息
            this.priceInfoLayout = (LinearLayout) this.keyboardContainer.findViewById(R.id.price_info);
            this.buyPriceView = (TextView) this.keyboardContainer.findViewById(R.id.price_info_buy_one);
            this.sellPriceView = (TextView) this.keyboardContainer.findViewById(R.id.price_info_sell_one);
            // 分仓的切换界面
            this.percentageLayout = (LinearLayout) this.keyboardContainer.findViewById(R.id.price_input_panel_keyboard);
            this.percentButton1 = (TextView) this.keyboardContainer.findViewById(R.id.price_input_panel_keyboard_one);
            this.percentButton2 = (TextView) this.keyboardContainer.findViewById(R.id.price_input_panel_keyboard_two);
            this.percentButton3 = (TextView) this.keyboardContainer.findViewById(R.id.price_input_panel_keyboard_three);
            this.percentButton4 = (TextView) this.keyboardContainer.findViewById(R.id.price_input_panel_keyboard_four);
            // 点击事件
            this.buyPriceView.setOnClickListener(buttonClickListener);
            this.sellPriceView.setOnClickListener(buttonClickListener);
            this.percentButton1.setOnClickListener(buttonClickListener);
            this.percentButton2.setOnClickListener(buttonClickListener);
            this.percentButton3.setOnClickListener(buttonClickListener);
            this.percentButton4.setOnClickListener(buttonClickListener);
            // The keys are shuffled once here and again before each opening in showKeyboard.
            if (attributes.hasValue(2)) {
                this.randomizeEnabled = attributes.getBoolean(2, false);
                if (this.randomizeEnabled) {
                    this.shuffleNumberKeys(this.randomNumberKeyboard);
                }
            }
            if (attributes.hasValue(0)) {
                this.percentageLayout.setVisibility(View.GONE);
                // In the percentage view, the half callback returns to the number keys, delete and
                // full close the popup, and a chosen price replaces the text; reset writes the buy
                // price and confirm writes the sell price.
                this.percentageKeyboardView.setClickListener(new PercentageKeyboardView.KeyboardClickListener() {
                    @Override
                    public void onHalf() {
                        setPriceKeyboardView(false);
                    }

                    @Override
                    public void onDelete() {
                        dismissKeyboard();
                    }

                    @Override
                    public void onPriceSelected(String price) {
                        setText(price);
                    }

                    @Override
                    public void onReset() {
                        setText(buyPrice);
                    }

                    @Override
                    public void onFull() {
                        dismissKeyboard();
                    }

                    @Override
                    public void onConfirm() {
                        setText(sellPrice);
                    }
                });
                boolean showPercentage = attributes.getBoolean(0, false);
                int displayType = attributes.getInteger(1, 0);
                this.percentageEnabled = showPercentage;
                this.priceDisplayType = displayType;
            } else {
                this.percentageLayout.setVisibility(View.VISIBLE);
            }
            this.keyboardView.setKeyboard(this.randomNumberKeyboard);
            this.keyboardView.setEnabled(true);
            this.keyboardView.setPreviewEnabled(false);
            this.keyboardView.setOnKeyboardActionListener(this);
            // Full width and the height of its content; showKeyboard shows it at the bottom of the
            // decor view.
            this.keyboardPopup = new PopupWindow(this.keyboardContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹框窗体动画
            this.keyboardPopup.setAnimationStyle(R.style.keyboardAnimation);
            this.keyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Each dismissal restores the number keys so the next opening does not start
                    // on the percentage view, then undoes the content scroll made by showKeyboard.
                    setPriceKeyboardView(false);
                    //滚动view
                    if (scrollOffset > 0) {
                        int offset = scrollOffset;
                        scrollOffset = 0;
                        if (contentView != null) {
                            contentView.scrollBy(0, -offset);
                        }
                    }
                }
            });
        } else {
            this.keyboardEnabled = false;
        }
        attributes.recycle();
    }

    /**
     * Either value may be null; the readers check for null or empty and then hide the price row or
     * ignore the buy and sell keys.
     */
    public void setPrices(String buyPrice, String sellPrice) {
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    /**
     * Price tick of this field, as the quote gives it; an empty step takes defaultStep
     * (e.g. "0.01").
     */
    public void setPriceStep(String step, String defaultStep) {
        this.priceStep = (step == null || step.length() == 0) ? defaultStep : step;
    }

    /**
     * Unlike setPriceStep, this stores the step exactly as given, with no default.
     */
    public void setLastPriceAndStep(String lastPrice, String priceStep) {
        this.lastPrice = lastPrice;
        this.priceStep = priceStep;
    }

    public void setContentView(View view) {
        // Null is ignored, so the current content view is kept. onAttachedToWindow replaces this
        // value with the window's content view, so a call made before attach has no lasting
        // effect.
        if (view == null) {
            return;
        }
        contentView = view;
    }


    public void setFreightSpace(OnOptionSelectedListener listener) {
        this.freightSpaceListener = listener;
    }

    /**
     * Closing runs the popup's dismiss listener, which resets the panel and the scroll.
     */
    public void dismissKeyboard() {
        if (this.keyboardPopup != null && this.keyboardPopup.isShowing()) {
            this.keyboardPopup.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getContextWindow throws if the context chain holds no Activity.
        this.window = this.getContextWindow().getWindow();
        this.decorView = this.window.getDecorView();
        this.contentView = this.window.findViewById(Window.ID_ANDROID_CONTENT);
        // Done here because the view now has a window token; hideSoftKeyboard does nothing without
        // one.
        this.hideSoftKeyboard();
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.dismissKeyboard();
        // The popup and number keyboard are kept, so a later attach can show the keyboard again.
        this.decorView = null;
        this.contentView = null;
        this.window = null;
    }

    /**
     * Negative codes are actions, codes 0 to 127 insert that character at the cursor, and larger
     * codes insert the label of the matching number key.
     */
    @Override
    public void onKey(int keyCode, int[] keyCodes) {
        Editable editable = this.getText();
        int start = this.getSelectionStart();
        // Codes -3 and -9 both close the popup.
        if (keyCode == -3) {
            this.dismissKeyboard();
        } else if (keyCode == -5) {
            // 退格键
            if (editable != null && editable.length() > 0 && start > 0) {
                // Deletes the character before the cursor; at the start of the text nothing
                // changes.
                editable.delete(start - 1, start);
            }
        } else if (keyCode == -1) {
            // Shift always lands on the letter keyboard, even when the symbol keyboard was
            // showing, so symbolMode is reset.
            this.symbolMode = false;
            this.toggleKeyboardCase();
            this.keyboardView.setKeyboard(this.letterKeyboard);
        } else if (keyCode == -4) {
            // 在字母键盘和符号键盘之间切换
            if (this.symbolMode) {
                this.symbolMode = false;
                this.keyboardView.setKeyboard(this.letterKeyboard);
            } else {
                this.symbolMode = true;
                this.keyboardView.setKeyboard(this.symbolKeyboard);
            }
        }
        else if (keyCode == -7) {
            // 显示分仓的界面
            setPriceKeyboardView(true);
        } else if (keyCode == -9) {
            this.dismissKeyboard();
        } else if (keyCode == -10) {
            // 买一价格
            if (this.buyPrice != null && this.buyPrice.length() != 0) {
                // Replaces the whole text rather than inserting at the cursor; an unset price
                // leaves the text as it is.
                editable.clear();
                editable.insert(0, this.buyPrice);
            }
        } else if (keyCode == -11) {
            // 卖一价格
            if (this.sellPrice != null && this.sellPrice.length() != 0) {
                editable.clear();
                editable.insert(0, this.sellPrice);
            }
        } else if (keyCode == -12) {
            // Codes -12 to -15 map to options 1 to 4, matching the popup's option buttons.
            if (freightSpaceListener != null) {
                this.freightSpaceListener.onOptionSelected(1);
            }
        } else if (keyCode == -13) {
            if (freightSpaceListener != null) {
                this.freightSpaceListener.onOptionSelected(2);
            }
        } else if (keyCode == -14) {
            if (freightSpaceListener != null) {
                this.freightSpaceListener.onOptionSelected(3);
            }
        } else if (keyCode == -15) {
            if (freightSpaceListener != null) {
                this.freightSpaceListener.onOptionSelected(4);
            }
        } else if (keyCode >= 0 && keyCode <= 127) {
            // Example: code 55 inserts '7' at the cursor; the shuffled digit codes, '0' plus n,
            // fall in this range.
            editable.insert(start, Character.toString((char)keyCode));
        } else if (keyCode > 127) {
            // Only the number keyboard is searched, so codes above 127 are looked up on that
            // layout alone.
            Keyboard.Key key = this.findKeyByCode(keyCode);
            editable.insert(start, key.label);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is open, Back only closes the keyboard and
        // does not leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.keyboardPopup != null && this.keyboardPopup.isShowing()) {
            this.keyboardPopup.dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onText(CharSequence text) {}

    // 输入框按下时回调
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is always consumed by returning true. Focus is taken explicitly so the focus
        // listener can close the popup later, and when the keyboard is enabled the system input
        // method is hidden before the popup opens.
        super.onTouchEvent(event);
        this.requestFocus();
        this.requestFocusFromTouch();
        if (this.keyboardEnabled) {
            this.hideSoftKeyboard();
            this.showKeyboard();
        }
        return true;
    }

    @Override
    public void onPress(int keyCode) {}

    @Override
    public void onRelease(int keyCode) {}

    @Override
    public void swipeDown() {}

    @Override
    public void swipeLeft() {}

    @Override
    public void swipeRight() {}

    @Override
    public void swipeUp() {}

    /**
     * Does nothing if no popup was built or it is already open, so repeated touches neither
     * reshuffle nor scroll again.
     */
    public void showKeyboard() {
        if (this.keyboardPopup != null) {
            if (!this.keyboardPopup.isShowing()) {
                // Reshuffling on each opening gives the digits new positions every time.
                if (this.randomizeEnabled) {
                    this.shuffleNumberKeys(this.randomNumberKeyboard);
                }
                // 更新价格信息
                this.updatePriceInfo();
                // 进行随机数字键盘的显示
                this.keyboardView.setKeyboard(this.randomNumberKeyboard);
                // Gravity.BOTTOM anchors the popup to the bottom of the decor view.
                this.keyboardPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                if (Build.VERSION.SDK_INT == 24) {
                    this.keyboardPopup.showAtLocation(this.decorView, Gravity.BOTTOM, 0, 0);
                } else {
                    this.keyboardPopup.showAtLocation(this.decorView, Gravity.BOTTOM, 0, 0);
                    this.keyboardPopup.update();
                }
                // 滚动内容视图，避免输入框被键盘遮挡
                if (this.decorView != null && this.contentView != null) {
                    // off is how far the field's bottom, measured from the top of the visible
                    // frame, lies below usableScreenHeight minus a fixed 240 dp keyboard height.
                    // Example: field top 1500, height 100, frame top 60, usable height 1860 and a
                    // 720 px keyboard give off = 1540 - 1140 = 400, so the content scrolls up 400
                    // px.
                    int[] location = new int[2];
                    this.getLocationOnScreen(location);
                    float keyboardHeight = (float)TradeKeyboardEditText.dpToPx(this.getContext(), 240);
                    /** 一组矩形数据
                     * left:左上角的X的坐标
                     * top：左上角的Y的坐标
                     * right: 右下角的X的坐标
                     * bottom: 右下角的Y的坐标
                     */
                    Rect visibleFrame = new Rect();
                    // 获取窗口的可见区域
                    this.decorView.getWindowVisibleDisplayFrame(visibleFrame);
                    int off = (int)((float)(location[1] + this.getMeasuredHeight() - visibleFrame.top) - ((float)TradeKeyboardEditText.usableScreenHeight - keyboardHeight));
                    // Stored even when it is not positive, so the dismiss listener can tell that
                    // no scroll happened.
                    this.scrollOffset = off;
                    if (off > 0) {
                        this.contentView.scrollBy(0, off);
                    }
                }
            }
        }
    }

    /**
     * Linear search on each key's first code; returns null when no key matches.
     */
    private Keyboard.Key findKeyByCode(int keyCode) {
        if (this.randomNumberKeyboard != null) {
            List<Keyboard.Key> keys = this.randomNumberKeyboard.getKeys();
            int size = keys.size();
            for(int index = 0; index < size; ++index) {
                Keyboard.Key key = keys.get(index);
                if (key.codes[0] == keyCode) {
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Receives option 1 to 4 from the option buttons or from keys -12 to -15.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int option);
    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and resolves it
     * to pixels; any failure is logged and 0 is returned, which makes usableScreenHeight equal the
     * real height.
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> dimenClass;
        int result = 0;
        try {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            Field heightField = dimenClass.getField("status_bar_height");
            Object fieldValue = heightField.get(dimenInstance);
            int resourceId = Integer.parseInt(fieldValue.toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void hideSoftKeyboard() {
        if (this.getWindowToken() != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager)this.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
            }
        }
    }


    // 初始化屏幕对应的属性
    private void initScreenMetrics(Context context) {
        // Writes the static fields shared by every instance, so each new field refreshes them for
        // all.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 记录当前可用的默认显示屏
        Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        // 把数据填充到达displayMetrics中
        display.getMetrics(displayMetrics);
        //填充对应的数据
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.density;
        screenDensityDpi = displayMetrics.densityDpi;
        realScreenHeight = displayMetrics.heightPixels;
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            // The real height comes from a reflective call to a Display method chosen by SDK
            // level; below level 13, and when reflection fails, the heightPixels value stays.
            if (sdkInt == 13) {
                Method realHeightMethod = display.getClass().getMethod("getRealHeight");
                realScreenHeight = ((Integer) realHeightMethod.invoke(display)).intValue();
            } else if (sdkInt > 13) {
                Method rawHeightMethod = display.getClass().getMethod("getRawHeight");
                realScreenHeight = ((Integer) rawHeightMethod.invoke(display)).intValue();
            }
        } catch (Exception e) {
            // 反射失败时保留 heightPixels
        }
        // Example: a real height of 1920 and a 60 px status bar give 1860, the height showKeyboard
        // measures against.
        usableScreenHeight = realScreenHeight - TradeKeyboardEditText.getStatusBarHeight(context);
    }


    // 随机数字的显示
    private void shuffleNumberKeys(Keyboard keyboard) {
        if (keyboard == null) {
            return;
        }
        // Only keys whose label is a digit take part; other keys keep their place and code.
        List<Keyboard.Key> keys = keyboard.getKeys();
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        int keyCount = keys.size();
        for(int index = 0; index < keyCount; ++index) {
            Keyboard.Key key = keys.get(index);
            if (key.label != null) {
                if (this.isDigit(key.label.toString())) {
                    digitKeys.add(key);
                }
            }
        }
        int digitCount = digitKeys.size();
        List<KeyCodeLabel> shuffled = new ArrayList<>();
        LinkedList<KeyCodeLabel> remaining = new LinkedList<>();
        int index;
        // 把每个数字的标签保存起来留下后来使用
        for(index = 0; index < digitCount; ++index) {
            // Codes are '0' plus index, so with ten digit keys they run 48 to 57 with labels "0"
            // to "9"; the labels are rebuilt from the index, not copied from the keys.
            remaining.add(new KeyCodeLabel(index + '0', "" + index));
        }
        // 随机数生成器
        Random random = new SecureRandom();

        int step;
        // Each step removes a random remaining entry, so every order of the digits has an equal
        // chance.
        for(step = 0; step < digitCount; ++step) {
            index = random.nextInt(remaining.size());
            KeyCodeLabel picked = remaining.get(index);
            shuffled.add(new KeyCodeLabel(picked.getCode(), picked.getLabel()));
            remaining.remove(index);
        }
        step = digitKeys.size();
        // Keys are changed in place on the shared Keyboard object; their labels stay digits, so
        // later shuffles find the same keys again.
        for(index = 0; index < step; ++index) {
            Keyboard.Key key = digitKeys.get(index);
            KeyCodeLabel codeLabel = shuffled.get(index);
            key.label = codeLabel.getLabel();
            key.codes[0] = codeLabel.getCode();
        }
    }

    /**
     * Returning false from onCreateActionMode keeps the selection toolbar from appearing.
     */
    @TargetApi(11)
    private void disableActionMode() {
        if (Build.VERSION.SDK_INT >= 11) {
            this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {}
            });
        }
    }

    /**
     * Case-insensitive substring test against the alphabet; a one-letter label matches in either
     * case.
     */
    private boolean isLetter(String label) {
        return "abcdefghijklmnopqrstuvwxyz".indexOf(label.toLowerCase()) > -1;
    }

    /**
     * Substring test against the digits, so any single digit character matches.
     */
    private boolean isDigit(String label) {
        return "0123456789".indexOf(label) > -1;
    }

    /**
     * Flips shiftMode and rewrites every letter key of the letter keyboard in place. Codes move by
     * 32, the ASCII gap between cases: for example 'q' (113) becomes 'Q' (81) and back again.
     */
    private void toggleKeyboardCase() {
        List<Keyboard.Key> keys = this.letterKeyboard.getKeys();
        CharSequence label;
        if (this.shiftMode) {
            this.shiftMode = false;
            Iterator<Keyboard.Key> lowerIterator = keys.iterator();

            while (lowerIterator.hasNext()) {
                Keyboard.Key key = lowerIterator.next();
                if (key.label != null) {
                    label = key.label.toString();
                    if (this.isLetter(label.toString())) {
                        // 转成小写字母
                        key.label = key.label.toString().toLowerCase();
                        key.codes[0] += 32;
                    }
                }
            }
        } else {
            this.shiftMode = true;
            Iterator<Keyboard.Key> upperIterator = keys.iterator();

            while (upperIterator.hasNext()) {
                Keyboard.Key key = upperIterator.next();
                if (key.label != null) {
                    label = key.label.toString();
                    if (this.isLetter(label.toString())) {
                        // 转成大写字母
                        key.label = key.label.toString().toUpperCase();
                        key.codes[0] -= 32;
                    }
                }
            }
        }
    }

    /**
     * Called by showKeyboard just before each opening, so prices set while the popup is open
     * appear only at the next opening. Example: priceDisplayType 2 with priceMode 1 sends 1, while
     * types other than 1 and 2 pass unchanged. The price row shows only when both prices are
     * non-empty.
     */
    private void updatePriceInfo() {
        // 对价格信息进行更新
        int displayType = this.priceDisplayType;
        if (1 == this.priceMode) {
            if (displayType == 2) {
                displayType = 1;
            } else if (displayType == 1) {
                displayType = 2;
            }
        }
        if (this.buyPrice != null && this.buyPrice.length() != 0 && this.sellPrice != null && this.sellPrice.length() != 0) {
            this.priceInfoLayout.setVisibility(View.VISIBLE);
            // 对显示的数据进行更新
            this.buyPriceView.setText("买一价：" + this.buyPrice);
            this.sellPriceView.setText("卖一价：" + this.sellPrice);
        } else {
            this.priceInfoLayout.setVisibility(View.GONE);
        }
        this.percentageKeyboardView.setParams(this.buyPrice, this.sellPrice, this.lastPrice, this.priceStep, displayType);
    }

    /**
     * Shows exactly one of the number keys and the percentage view.
     */
    private void setPriceKeyboardView(boolean priceKeyboard) {
        if (priceKeyboard) {
            this.percentageKeyboardView.setVisibility(View.VISIBLE);
            this.keyboardView.setVisibility(View.GONE);
        } else {
            this.keyboardView.setVisibility(View.VISIBLE);
            this.percentageKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one code and label pair while shuffleNumberKeys builds the new digit order.
     */
    class KeyCodeLabel {
        private Integer code;
        private String label;

        public KeyCodeLabel(Integer keyCode, String keyLabel) {
            this.code = keyCode;
            this.label = keyLabel;
        }

        public Integer getCode() {
            return this.code;
        }

        public String getLabel() {
            return this.label;
        }
    }
}
