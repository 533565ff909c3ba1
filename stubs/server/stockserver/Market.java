package stockserver;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The server's market, from data/market.json: stocks and indices of the A-share (markets 1, 2;
 * indices 3, 4), Hong Kong (5; indices 6) and US (7; indices 8) markets, each with its day bars
 * (the days before today) and today's minutes. Today's quote follows from them: the previous close
 * is the last day's close, the last price the last minute's, open, high, low and volume from the
 * minutes. A price set on the server (setPrice) becomes a new last minute and is told to the
 * listeners (the push socket).
 */
public final class Market {

    /** The file's shape. */
    static final class Data {
        String date;
        List<Stock> stocks;
    }

    public static final class Stock {
        public String code;
        public int innerCode;
        public String name;
        public String pinyin;
        public String market;
        /** "stock", "index" or "etf" (an exchange-traded fund, its category a plate of kind "etf"). */
        public String kind;
        public int lot;
        public String currency;
        public double priceStep;
        public long shares;
        /** [date "yyyy-MM-dd", open, high, low, close, volume], oldest first. */
        public List<List<Object>> days;
        /** [time "HH:mm", price, volume], today's, oldest first. */
        public List<List<Object>> minutes;

        public boolean isIndex() {
            return "index".equals(kind);
        }

        /** "A", "HK" or "US". */
        public String region() {
            switch (market) {
                case "5":
                case "6":
                    return "HK";
                case "7":
                case "8":
                    return "US";
                default:
                    return "A";
            }
        }

        public synchronized double last() {
            return num(minutes.get(minutes.size() - 1).get(1));
        }

        public double preClose() {
            return num(days.get(days.size() - 1).get(4));
        }

        public synchronized double open() {
            return num(minutes.get(0).get(1));
        }

        public synchronized double high() {
            return minutes.stream().mapToDouble(m -> num(m.get(1))).max().orElse(preClose());
        }

        public synchronized double low() {
            return minutes.stream().mapToDouble(m -> num(m.get(1))).min().orElse(preClose());
        }

        public synchronized long volume() {
            return minutes.stream().mapToLong(m -> (long) num(m.get(2))).sum();
        }

        /** Turnover: each minute's volume at its price. */
        public synchronized double amount() {
            return minutes.stream().mapToDouble(m -> num(m.get(1)) * num(m.get(2))).sum();
        }

        public double change() {
            return round(last() - preClose(), 3);
        }

        /** In percent. */
        public double changeRate() {
            return round((last() - preClose()) * 100 / preClose(), 2);
        }

        /** In percent of the previous close. */
        public double amplitude() {
            return round((high() - low()) * 100 / preClose(), 2);
        }

        /** In percent of the shares. */
        public double turnoverRate() {
            return shares == 0 ? 0 : round(volume() * 100.0 / shares, 2);
        }

        /** The change over the last five minutes, in percent. */
        public synchronized double fiveMinuteRate() {
            double before = num(minutes.get(Math.max(0, minutes.size() - 6)).get(1));
            return round((last() - before) * 100 / before, 2);
        }

        /** A copy of today's minutes. */
        public synchronized List<List<Object>> minuteList() {
            return new ArrayList<>(minutes);
        }

        synchronized void addMinute(double price) {
            List<Object> lastMinute = minutes.get(minutes.size() - 1);
            List<Object> minute = new ArrayList<>(lastMinute);
            minute.set(1, price);
            minute.set(2, 0.0);
            minutes.add(minute);
        }
    }

    /** One bar of a K-line: day, week or month. */
    public static final class Bar {
        public final String date;
        public final double open, high, low, close;
        public final long volume;

        Bar(String date, double open, double high, double low, double close, long volume) {
            this.date = date;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
        }
    }

    public final String date;
    public final List<Stock> stocks;
    private final List<Consumer<Stock>> listeners = new CopyOnWriteArrayList<>();

    Market(Data data) {
        date = data.date;
        stocks = data.stocks;
    }

    /** A stock by its code or its inner code (and market, when given). */
    public Stock find(String code, String market) {
        if (code == null) return null;
        String c = code.trim();
        for (Stock s : stocks) {
            boolean same = s.code.equalsIgnoreCase(c) || String.valueOf(s.innerCode).equals(c);
            if (same && (market == null || market.isEmpty() || s.market.equals(market) || s.region().equalsIgnoreCase(market))) {
                return s;
            }
        }
        return market == null || market.isEmpty() ? null : find(code, null);
    }

    public Stock find(String code) {
        return find(code, null);
    }

    /** Stocks whose code, name or pinyin contains the text (case-insensitive); nothing for "". */
    public List<Stock> search(String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return new ArrayList<>();
        return stocks.stream().filter(s -> s.code.toLowerCase(Locale.ROOT).contains(q)
                || s.name.toLowerCase(Locale.ROOT).contains(q)
                || s.pinyin.toLowerCase(Locale.ROOT).contains(q)
                || String.valueOf(s.innerCode).equals(q)).collect(Collectors.toList());
    }

    /** The stocks (not indices) of a region ("A", "HK", "US"), sorted by a figure, highest first. */
    public List<Stock> ranked(String region, Comparator<Stock> by) {
        return stocks.stream().filter(s -> !s.isIndex() && s.region().equals(region))
                .sorted(by.reversed()).collect(Collectors.toList());
    }

    public List<Stock> indices(String region) {
        return stocks.stream().filter(s -> s.isIndex() && s.region().equals(region)).collect(Collectors.toList());
    }

    /** Today's day bars, oldest first: the data's days and today's, built from the minutes. */
    public List<Bar> dayBars(Stock s) {
        List<Bar> bars = new ArrayList<>();
        for (List<Object> d : s.days) {
            bars.add(new Bar((String) d.get(0), num(d.get(1)), num(d.get(2)), num(d.get(3)), num(d.get(4)), (long) num(d.get(5))));
        }
        bars.add(new Bar(date, s.open(), s.high(), s.low(), s.last(), s.volume()));
        return bars;
    }

    /** Week ("W") or month ("M") bars built from the day bars; any other period gives the days. */
    public List<Bar> bars(Stock s, String period) {
        List<Bar> days = dayBars(s);
        if (!"W".equals(period) && !"M".equals(period)) return days;
        List<Bar> out = new ArrayList<>();
        List<Bar> group = new ArrayList<>();
        String groupKey = null;
        for (Bar d : days) {
            LocalDate day = LocalDate.parse(d.date);
            String key = "W".equals(period) ? day.get(IsoFields.WEEK_BASED_YEAR) + "-" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : day.getYear() + "-" + day.getMonthValue();
            if (groupKey != null && !groupKey.equals(key)) {
                out.add(merge(group));
                group.clear();
            }
            groupKey = key;
            group.add(d);
        }
        if (!group.isEmpty()) out.add(merge(group));
        return out;
    }

    /** Sets a new last price: today's quote follows, and the listeners are told. */
    public void setPrice(Stock s, double price) {
        s.addMinute(price);
        for (Consumer<Stock> l : listeners) l.accept(s);
    }

    public void onPrice(Consumer<Stock> listener) {
        listeners.add(listener);
    }

    private static Bar merge(List<Bar> group) {
        Bar first = group.get(0);
        Bar last = group.get(group.size() - 1);
        double high = group.stream().mapToDouble(b -> b.high).max().getAsDouble();
        double low = group.stream().mapToDouble(b -> b.low).min().getAsDouble();
        long volume = group.stream().mapToLong(b -> b.volume).sum();
        return new Bar(last.date, first.open, high, low, last.close, volume);
    }

    public static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /** An index's change in percent: its stocks' market value now against their value at the previous close. */
    public static double indexRate(List<Stock> stocks) {
        double base = stocks.stream().mapToDouble(s -> s.shares * s.preClose()).sum();
        return base == 0 ? 0 : round(stocks.stream().mapToDouble(s -> s.shares * s.last()).sum() * 100 / base - 100, 2);
    }

    /** A price as the app shows it: 3 decimals for HK, else 2 (index points 2). */
    public static String price(Stock s, double v) {
        return String.format(Locale.ROOT, "HK".equals(s.region()) && !s.isIndex() ? "%.3f" : "%.2f", v);
    }

    /** A signed percent text, "+1.23%". */
    public static String percent(double v) {
        return String.format(Locale.ROOT, "%+.2f%%", v);
    }
}
