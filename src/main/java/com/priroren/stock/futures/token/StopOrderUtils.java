/*
 * Static helpers for the stop-loss and take-profit inputs of a futures order screen. They snap a
 * price to the tick size, check a price or ratio against bounds, convert between a price and a
 * margin ratio, and fill hint text, a seek bar and account tag views. applyStopRatio ties the
 * others together: it derives a ratio with calcProfitRatio, builds a price limit with
 * calcStopPrice and alignPrice, tests the input with checkPriceRange, then writes the hint and the
 * progress. The class holds no mutable state. alignPrice lets parse and arithmetic errors reach
 * its caller, while the range checks, both calc methods and applyStopRatio catch them.
 */
package com.priroren.stock.futures.token;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.priroren.stock.util.SpanTextUtils;

public class StopOrderUtils {

    // 币种名称
    private static final String[] CURRENCY_NAMES = {"港币", "美元", "人民币"};
    // 币种编码
    private static final String[] CURRENCY_CODES = {"HKD", "USD", "CNY"};

    /**
     * 对齐价格
     */
    public static String alignPrice(String orgprice, boolean isValidate, String qxLarge, String pricerange) {
        // An empty price is returned unchanged before any parsing; a non-numeric price or tick
        // throws NumberFormatException to the caller.
        if (StringUtil.isEmpty(orgprice)) {
            return orgprice;
        }

        // The tick's written decimals fix both the scale and the output format: "0.05" and "0.50"
        // give digit 2 and pow 100, while "1" gives 0 and pow 1.
        int digit = countDecimals(pricerange);
        Double priceDouble = Double.parseDouble(orgprice);
        Double rangeDouble = Double.parseDouble(pricerange);

        Double f0 = 0.0;

        // 计算倍数
        int pow = decimalScale(digit);
        double priceDouble2 = priceDouble * pow;
        double rangeDouble2 = rangeDouble * pow;

        // Both values are rounded to int before the modulo, so with a tick of 0.05 a price of
        // 12.34 becomes 1234 % 5 = 4, an offset of 0.04. A tick with more than four decimals gets
        // a factor of 1, and a tick below 0.5 then rounds to 0, making the modulo throw
        // ArithmeticException, which is not caught here.
        int point = (int) Math.round(priceDouble2) % (int) Math.round(rangeDouble2);
        // A non-zero remainder is scaled back to price units and rounded to the tick's decimals,
        // so 4 with pow 100 becomes 0.04.
        if (point != 0) {
            String format = "%." + digit + "f";
            f0 = Double.parseDouble(String.format(Locale.US, format, point / (double) pow));
        }
        // A positive off-tick price moves down to the tick below and then up one full tick, so it
        // rounds up: 12.34 - 0.04 + 0.05 = 12.35. A price already on a tick keeps its value.
        if (0 != f0) {
            priceDouble = priceDouble - f0 + rangeDouble;
        }
        // Locale.US keeps a dot as the decimal separator on any device, and the output has exactly
        // the tick's decimals, so 12.3 with tick 0.05 prints "12.30".
        String format = "%." + digit + "f";
        return String.format(Locale.US, format, priceDouble);
    }

    /**
     * 价格范围校验
     *
     * @param checkPrice   当前价格
     * @param lxMin        止损开始
     * @param minPrice     触发价最低
     */
    public static String checkPriceRange(String checkPrice, boolean isClose, boolean isReversal, String lxMin, String qxLarge, String minPrice, boolean isValid) {
        // An empty result means the price passed. Any parse failure, in either branch, is caught
        // and also returns the empty string.
        String result = "";
        try {
            if (isClose) {
                StringUtil.isEmpty(checkPrice);
            }

            double checkPriceDouble = Double.parseDouble(checkPrice);
            double lxMinDouble = Double.parseDouble(lxMin);
            // An empty upper bound becomes 0.0, so in the open-order branch any positive price is
            // reported as above the maximum.
            double qxLargeDouble = !StringUtil.isEmpty(qxLarge) ? Double.parseDouble(qxLarge) : 0.0;
            if (isClose) {
                if (isClose) {
                    double minPriceDouble = Double.parseDouble(minPrice);
                    if (0.0 != checkPriceDouble && checkPriceDouble > minPriceDouble) {

                    }
                    // 非反向的时候
                    if (!isReversal && checkPriceDouble < minPriceDouble) {
                        return "价格超出最小范围";
                    }
                    // 非反向的普通单
                    else if (!isReversal && checkPriceDouble > qxLargeDouble) {
                        return "价格超出最大范围";
                    }

                    // 反向的时候
                    if (isReversal && checkPriceDouble > minPriceDouble) {
                        return "价格超出最大范围";
                    }
                    // 反向的普通单
                    else if (isReversal && checkPriceDouble < qxLargeDouble) {
                        return "价格超出最小范围";
                    }
                }
            } else {
                // This check only records its message, so when the price is both below lxMin and
                // above qxLarge, the maximum message wins.
                if (checkPriceDouble < lxMinDouble) {
                    result = "价格超出最小范围";
                }

                if (checkPriceDouble > qxLargeDouble) {
                    return "价格超出最大范围";
                }
            }
        } catch (Exception e0) {
            e0.printStackTrace();
        }
        return result;
    }

    public static boolean isPriceInRange(String checkPrice, boolean isClose, boolean isReversal, String lxMin, String qxLarge, String minPrice) {
        try {
            // An empty close price means no stop price was entered and passes, as does the literal
            // no-take-profit label.
            if (isClose && StringUtil.isEmpty(checkPrice)) {
                return true;
            }

            if ("不止盈".equals(checkPrice)) {
                return true;
            }

            double checkPriceDouble = Double.parseDouble(checkPrice);
            double lxMinDouble = Double.parseDouble(lxMin);
            double qxLargeDouble = !StringUtil.isEmpty(qxLarge) ? Double.parseDouble(qxLarge) : 0.0;
            if (isClose) {
                if (isClose) {
                    double minPriceDouble = Double.parseDouble(minPrice);
                    // For close orders, only the side of minPrice is checked. Zero and minPrice
                    // itself always pass, and there is no upper bound, which is looser than
                    // checkPriceRange.
                    if (0.0 != checkPriceDouble && checkPriceDouble != minPriceDouble) {
                        // 非反向的时候
                        if (!isReversal && checkPriceDouble < minPriceDouble) {
                            return false;
                        }
                        // 反向的时候
                        if (isReversal && checkPriceDouble > minPriceDouble) {
                            return false;
                        }
                    }
                }
            } else {
                // Open orders need lxMin <= price <= qxLarge, with both bounds inclusive.
                if (checkPriceDouble < lxMinDouble || checkPriceDouble > qxLargeDouble) {
                    return false;
                }
            }
        } catch (Exception e0) {
            // Unlike checkPriceRange, a parse failure here counts as out of range.
            e0.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 查询币种名称
     */
    public static String currencyName(String currency) {
        // Each code maps to the name at the same index in CURRENCY_NAMES. An unknown code gives an
        // empty string, and a null code throws NullPointerException because a String switch
        // dereferences it.
        switch (currency) {
            case "HKD":
                return CURRENCY_NAMES[0];
            case "USD":
                return CURRENCY_NAMES[1];
            case "CNY":
                return CURRENCY_NAMES[2];
            default:
                return "";
        }
    }

    /**
     * 计算止损比例
     *
     * @param side       方向，"1" 为买
     */
    @SuppressLint("DefaultLocale")
    public static String calcProfitRatio(String multiple, String qty, String price, String side,
                                         boolean isFliedOff, int precision, String currency_unit,
                                         String contractSize, String exchange_rate) {
        try {
            // Only these four inputs are tested for emptiness; a bad exchange_rate, currency_unit
            // or contractSize throws while parsing and ends in the empty return below.
            if (StringUtil.isEmpty(multiple) || StringUtil.isEmpty(qty) || StringUtil.isEmpty(price) || StringUtil.isEmpty(side)) {
                return "";
            }

            boolean isBuy = "1".equals(side);
            double rateDouble = Double.parseDouble(exchange_rate);
            double multipleDouble = Double.parseDouble(multiple);
            double currencyUnitDouble = Double.parseDouble(currency_unit);
            double contractSizeDouble = Double.parseDouble(contractSize);
            double qtyDouble = Double.parseDouble(qty.replace("+", "").replace("-", ""));
            Double.parseDouble(price.replace("X", "").replace("x", ""));
            double pleasantlyProfitRatio;
            // A buy without isFliedOff, or a sell with it, uses multiple minus qty; the other
            // cases reverse the subtraction. Example: multiple 105, qty 100, contractSize 10,
            // exchange_rate 1, currency_unit 500 and precision 2 give 5 * 10 / 500 * 100 = 10,
            // returned as "10.00%". A currency_unit of 0 yields Infinity or NaN text rather than
            // an exception.
            if ((!isBuy && isFliedOff) || (isBuy && !isFliedOff)) {
                pleasantlyProfitRatio = (multipleDouble - qtyDouble) * contractSizeDouble * rateDouble / currencyUnitDouble * 100.0;
                String fmt = "%." + precision + "f";
                return String.format(Locale.US, fmt, pleasantlyProfitRatio) + "%";
            } else {
                pleasantlyProfitRatio = (qtyDouble - multipleDouble) * contractSizeDouble * rateDouble / currencyUnitDouble * 100.0;
                String fmt = "%." + precision + "f";
                return String.format(Locale.US, fmt, pleasantlyProfitRatio) + "%";
            }
        } catch (Exception e0) {
            e0.printStackTrace();
        }
        return "";
    }

    /**
     * 计算止损价格
     *
     * @param ratio              止损比例
     * @param side               方向，"1" 为买
     * @param multiple           保证金倍数
     */
    public static String calcStopPrice(String ratio, String qxLarge, String side, String multiple, boolean isFliedOff,
                                       String price, String contractMultiplier, int precision, String realRate) {
        try {
            double ratioDouble;
            double multipleDouble;
            double sideDouble;
            double qtyDouble;
            double contractSizeDouble;
            double exchangeRateDouble;
            // Signs, the percent sign and X or x are stripped, so "20%" and "10X" parse as 20 and
            // 10. All six values must parse, or the method returns an empty string.
            qxLarge = qxLarge.replace("+", "").replace("-", "");
            price = price.replace("+", "").replace("-", "");
            ratio = ratio.replace("%", "");
            multiple = multiple.replace("X", "").replace("x", "");
            ratioDouble = Double.parseDouble(ratio);
            multipleDouble = Double.parseDouble(multiple);
            sideDouble = Double.parseDouble(price);
            qtyDouble = Double.parseDouble(qxLarge);
            contractSizeDouble = Double.parseDouble(contractMultiplier);
            exchangeRateDouble = Double.parseDouble(realRate);
            StringUtil.multiply2(ratioDouble / multipleDouble, 0.01);
            // The offset is qxLarge * ratio / 100 / contractMultiplier / realRate, added in the
            // same direction cases as calcProfitRatio and subtracted otherwise. Example: price
            // 100, qxLarge 500, ratio 20, contractMultiplier 10 and realRate 1 give an offset of
            // 10, so the result is "110.00" or "90.00".
            if ((!"1".equals(side) && isFliedOff) || ("1".equals(side) && !isFliedOff)) {
                return String.format(Locale.US, "%." + precision + "f", sideDouble + ((qtyDouble * ratioDouble) * 0.01) / contractSizeDouble / exchangeRateDouble);
            } else {
                return String.format(Locale.US, "%." + precision + "f", sideDouble - ((qtyDouble * ratioDouble) * 0.01) / contractSizeDouble / exchangeRateDouble);
            }

        } catch (Exception e0) {
            e0.printStackTrace();
        }
        return "";
    }

    public static void showAccountTag(Context ctx, int accountFlag, TextView tagTextView, ImageView tagImageView) {
        try {
            String tag = "";
            int resId = 0;
            int textColor = 0;
            // Flags 1 to 4 each pick a label, a colour and an icon; any other flag hides both
            // views and returns early. A null view is skipped.
            switch (accountFlag) {
                case 1:
                    tag = "安全账户";
                    textColor = Color.parseColor("#4C8BFF");
                    resId = R.drawable.ic_account_type_security;
                    break;
                case 2:
                    tag = "关注账户";
                    resId = R.drawable.ic_account_type_focus;
                    textColor = Color.parseColor("#32BE7F");
                    break;
                case 3:
                    resId = R.drawable.ic_account_type_risk;
                    textColor = Color.parseColor("#FF8000");
                    tag = "风险账户";
                    break;
                case 4:
                    resId = R.drawable.ic_account_type_wait;
                    textColor = Color.parseColor("#FF4D4D");
                    tag = "待平仓账户";
                    break;
                default:
                    if (tagImageView != null) {
                        tagImageView.setVisibility(View.GONE);
                    }
                    if (tagTextView != null) {
                        tagTextView.setVisibility(View.GONE);
                    }
                    return;
            }

            // 图标
            if (tagImageView != null) {
                tagImageView.setVisibility(View.VISIBLE);
                tagImageView.setImageResource(resId);
            }

            // 文字
            if (tagTextView != null) {
                tagTextView.setVisibility(View.VISIBLE);
                tagTextView.setTextColor(textColor);
                tagTextView.setText(tag);
            }
        } catch (Exception e0) {
            e0.printStackTrace();
        }
    }

    /**
     * 校验输入价格，更新提示文字与进度条，返回比例
     */
    public static int applyStopRatio(String slide, boolean isFliedOff, TextView hintTextView, boolean isBuy, String qxMin,
                                     String qxLarge, String checkPrice, String realRate, int precision, Context ctx,
                                     boolean isMin, MarkSeekBar seekBar, String pricerange,
                                     String side, String qty, String multiple, String multiplier) {
        try {
            String slideStr;
            // Arguments are positional. Here slide fills multiple, checkPrice fills qty, realRate
            // fills price, side fills currency_unit, qty fills contractSize and multiple fills
            // exchange_rate, which gives ±(slide - checkPrice) * qty * multiple / side * 100.
            if (StringUtil.isEmpty(multiplier)) {
                slideStr = calcProfitRatio(slide, checkPrice, realRate, isBuy ? "1" : "0", isFliedOff, precision, side, qty, multiple);
            } else {
                slideStr = multiplier;
            }
            if (isFliedOff) {
                double minPrice = 0.0, price;
                try {
                    minPrice = Double.parseDouble(checkPrice);
                    price = Double.parseDouble(slide);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    price = 0.0;
                }
                boolean validate = minPrice == price || checkPrice.equals(slide);
                // 不止盈
                if (StringUtil.isEmpty(slide) || 0.0 == Double.parseDouble(slide) || validate) {
                    if (isMin) {
                        hintTextView.setText(SpanTextUtils.newBuilder("当前为不止盈").setForegroundColor(ctx.getResources().getColor(R.color.f_c4)).create());
                    }
                    seekBar.setProgress((int) Math.round(Double.parseDouble(slideStr.replace("%", ""))));
                    return 0;
                }
                // Also positional: ratio 300, qxLarge = side, side = the buy flag, multiple =
                // realRate, contractMultiplier = qty and realRate = multiple. The tick-aligned
                // result is the far limit of the allowed range, below checkPrice for a buy and
                // above it for a sell.
                String alignPrice = StopOrderUtils.alignPrice(StopOrderUtils.calcStopPrice("300", side, isBuy ? "1" : "0", realRate, true, checkPrice, qty, precision, multiple), false, "", pricerange);
                // With isReversal set to isBuy, a buy's slide must lie between the limit and
                // checkPrice, and a sell's slide between checkPrice and the limit.
                String checkResult = StopOrderUtils.checkPriceRange(slide, true, isBuy, checkPrice, alignPrice, checkPrice, true);
                // 当前触发价超出范围
                if (!StringUtil.isEmpty(checkResult)) {
                    if (isMin) {
                        hintTextView.setText(SpanTextUtils.newBuilder(checkResult).setForegroundColor(ctx.getResources().getColor(R.color.f_c6)).create());
                    }
                    // Out of range still moves the bar and returns the ratio, whereas the
                    // stop-loss branch returns 0 and leaves the bar unchanged.
                    int ratio = (int) Math.round(Double.parseDouble(slideStr.replace("%", "")));
                    seekBar.setProgress(ratio);
                    return ratio;
                }
            } else {
                double minPrice = 0.0, price = 0.0;
                try {
                    minPrice = Double.parseDouble(checkPrice);
                    price = Double.parseDouble(slide);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                boolean validate = minPrice == price || checkPrice.equals(slide);
                // Unlike the take-profit branch, zero is not treated as special here.
                if (StringUtil.isEmpty(slide) || validate) {
                    if (isMin) {
                        hintTextView.setText(SpanTextUtils.newBuilder(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",
                            qxMin, "%", qxLarge, "%")).setForegroundColor(ctx.getResources().getColor(R.color.f_c6)).create());
                    }
                    seekBar.setProgress((int) Math.round(Double.parseDouble(slideStr.replace("%", ""))));
                    return 0;
                }
                // Passing false selects the open branch, so slide must lie within [qxMin,
                // qxLarge].
                String result = checkPriceRange(slide, false, isBuy, qxMin, qxLarge, checkPrice, true);
                if (!StringUtil.isEmpty(result)) {
                    if (isMin) {
                        hintTextView.setText(SpanTextUtils.newBuilder(result).setForegroundColor(ctx.getResources().getColor(R.color.f_c6)).create());
                    }
                    return 0;
                }
            }
            // Take-profit progress equals the ratio. Stop-loss progress is 10 lower and percent
            // adds the 10 back, so "35%" sets progress 25 and returns 35.
            String percent;
            if (isFliedOff) {
                seekBar.setProgress((int) Math.round(Double.parseDouble(slideStr.replace("%", ""))));
                percent = String.valueOf(seekBar.getProgress());
            } else {
                // 进度条与实际比例相差 10
                seekBar.setProgress((int) Math.round(Double.parseDouble(slideStr.replace("%", ""))) - 10);
                percent = String.valueOf(seekBar.getProgress() + 10);
            }
            String tips = isFliedOff ? "盈利" : "亏损";
            if (isMin) {
                hintTextView.setText(SpanTextUtils.newBuilder("此时该订单约").append(tips).append("保证金的")
                    .append(percent + "%").setForegroundColor(ctx.getResources().getColor(R.color.f_c4)).create());
            }
            return Integer.parseInt(percent.replace("%", ""));

        } catch (Exception e0) {
            e0.printStackTrace();
        }

        return 0;
    }

    public static int countDecimals(String price) {
        // 取小数点位数
        int countNum = 0;
        // Counts every character after the last dot, trailing zeros included. "0.50" gives 2,
        // while "5" and "5." give 0.
        if (!StringUtil.isEmpty(price) && price.contains(".")) {
            int dotIndex = price.lastIndexOf(".");
            if (dotIndex > -1) {
                int start = dotIndex + 1;
                int countEnd = price.substring(start).length();
                if (countEnd > 0) {
                    countNum = countEnd;
                }
            }
        }
        return countNum;
    }

    public static void showStopDescription(String stoplossRatio, String multiple, String marginLevel, String multiplier, String posiStatus,
                                           TextView hintTextView, int mobileTradeType, boolean isFliedOff,
                                           String price, String realRate, int precision, String contractGroupType) {
        if (StringUtil.isEmpty(stoplossRatio)) {
            return;
        }
        // An empty ratio leaves the text unchanged, and "0" shows the no-take-profit text even
        // when isFliedOff is false.
        if ("0".equals(stoplossRatio)) {
            hintTextView.setText("当前为不止盈");
        } else {
            // Positional again: multiple fills qxLarge, marginLevel fills side, multiplier fills
            // multiple, realRate fills contractMultiplier and contractGroupType fills realRate. If
            // the calculation fails, its empty string is shown as the price.
            String stopPrice = StopOrderUtils.calcStopPrice(stoplossRatio, multiple, marginLevel,
                multiplier, isFliedOff, price, realRate, precision, contractGroupType);
            String typeStr;
            String action;
            if (isFliedOff) {
                typeStr = "当盈利达到保证金的";
                action = "止盈";
            } else {
                typeStr = "当保证金亏损";
                action = "止损";
            }

            hintTextView.setText(SpanTextUtils.newBuilder(typeStr).append(stoplossRatio + "%")
                .setForegroundColor(hintTextView.getContext().getResources().getColor(R.color.f_c4)).append("时以")
                .append(1 == mobileTradeType ? "市价" : "限价")
                .setForegroundColor(hintTextView.getContext().getResources().getColor(R.color.f_c4)).append("订单进行")
                .append(action).append("，价格约为").append(stopPrice)
                .setForegroundColor(hintTextView.getContext().getResources().getColor(R.color.f_c4)).create());
        }
    }

    /**
     * alignPrice uses the result as the factor that turns prices and ticks into whole tick units,
     * so 3 gives 1000 and a tick of 0.005 becomes 5.
     */
    public static int decimalScale(int digit) {
        // 10 的 digit 次方，仅支持 0~4，其余返回 1
        if (0 == digit) {
            return 1;
        } else if (1 == digit) {
            return 10;
        } else if (2 == digit) {
            return 100;
        } else if (3 == digit) {
            return 1000;
        } else if (4 == digit) {
            return 10000;
        }
        return 1;
    }
}
