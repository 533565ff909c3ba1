/*
 * Holds one stock's quote snapshot plus its bar series, and turns two sets of marked points into
 * chart-ready lists. getTimedataSort gives a time-ordered copy of timedata. getwPointsList and
 * getChannelList walk that copy and give each marked point the position of the bar whose time
 * shares its first eight characters with the point's date. They then store a scaled price string
 * on each point. Both work in place on the KLItemData objects held by WPoint and ChannelPoint, so
 * positions and derived strings stay on those objects between calls.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Quote figures are kept as the strings they arrive as. Only timedata, wPoints and channelPoints
 * take part in the computed lists.
 */
public class QuantTacticsKline {

	private String stockname;
	private String stockcode;
	private String market;
	private String innercode;
	private String nowv;
	private String openp;
	private String highp;
	private String lowp;
	private String preclose;
	private String updown;
	private String updownrate;
	private String curtime;
	private String breakDate;
	private String breakPrice;
	private String suspend;
	private String openstatus;
	private String openstatustext;
	private String litotalvolumetrade;
	private String turnoverrate;
    /**
     * Kept in whatever order it was set in. getTimedataSort sorts a copy and never reorders this
     * list.
     */
    private List<KLItemData> timedata;
	private WPoint wPoints;
	private ChannelPoint channelPoints;

	public String getBreakDate() {
		return breakDate;
	}

	public void setBreakDate(String breakDate) {
		this.breakDate = breakDate;
	}

	public String getBreakPrice() {
		return breakPrice;
	}

	public void setBreakPrice(String breakPrice) {
		this.breakPrice = breakPrice;
	}

	public String getCurtime() {
		return curtime;
	}

	public void setCurtime(String curtime) {
		this.curtime = curtime;
	}

	public String getHighp() {
		return highp;
	}

	public void setHighp(String highp) {
		this.highp = highp;
	}

	public String getInnercode() {
		return innercode;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public String getLitotalvolumetrade() {
		return litotalvolumetrade;
	}

	public void setLitotalvolumetrade(String litotalvolumetrade) {
		this.litotalvolumetrade = litotalvolumetrade;
	}

	public String getLowp() {
		return lowp;
	}

	public void setLowp(String lowp) {
		this.lowp = lowp;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}


	public String getNowv() {
		return nowv;
	}

	public void setNowv(String nowv) {
		this.nowv = nowv;
	}

	public String getOpenp() {
		return openp;
	}

	public void setOpenp(String openp) {
		this.openp = openp;
	}

	public String getOpenstatus() {
		return openstatus;
	}

	public void setOpenstatus(String openstatus) {
		this.openstatus = openstatus;
	}

	public String getOpenstatustext() {
		return openstatustext;
	}

	public void setOpenstatustext(String openstatustext) {
		this.openstatustext = openstatustext;
	}

	public String getPreclose() {
		return preclose;
	}

	public void setPreclose(String preclose) {
		this.preclose = preclose;
	}

	public String getStockcode() {
		return stockcode;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public String getStockname() {
		return stockname;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public String getSuspend() {
		return suspend;
	}

	public void setSuspend(String suspend) {
		this.suspend = suspend;
	}

	public List<KLItemData> getTimedata() {
		return timedata;
	}

	public void setTimedata(List<KLItemData> timedata) {
		this.timedata = timedata;
	}
	
	/**
	 * Copies timedata into a new list and sorts the copy ascending by getTimes, leaving the stored
	 * list untouched. When StringUtil.isListEmpty reports timedata empty, it returns an empty list
	 * instead of null. The order comes from string comparison, so it matches time order only for
	 * fixed-width times: "0930" sorts before "1000", but "930" would sort after it.
	 */
	public List<KLItemData> getTimedataSort() {
		List<KLItemData> list = new ArrayList<KLItemData>();
		if (!StringUtil.isListEmpty(timedata)) {
			list.addAll(timedata);
			// Collections.sort is stable, so bars with equal times keep their relative order from
			// timedata.
			Collections.sort(list, new Comparator<KLItemData>() {

				@Override
				public int compare(KLItemData l, KLItemData r) {

					return l.getTimes().compareTo(r.getTimes());
				}
			});
		}

		return list;
	}

	public String getTurnoverrate() {
		return turnoverrate;
	}

	public void setTurnoverrate(String turnoverrate) {
		this.turnoverrate = turnoverrate;
	}

	public String getUpdown() {
		return updown;
	}

	public void setUpdown(String updown) {
		this.updown = updown;
	}

	public String getUpdownrate() {
		return updownrate;
	}

	public void setUpdownrate(String updownrate) {
		this.updownrate = updownrate;
	}

	public WPoint getwPoints() {
		return wPoints;
	}

	public void setwPoints(WPoint wPoints) {
		this.wPoints = wPoints;
	}

	/**
	 * Returns the five W points in the order a, b, c, d, e after placing each one on the sorted
	 * bars. It returns an empty list when wPoints or its b, c or d point is null. Every point date
	 * and bar time compared must have at least eight characters, because both are cut with
	 * substring(0, 8). When several bars share those eight characters, the last one wins, since
	 * the loop keeps overwriting the index.
	 */
	public List<KLItemData> getwPointsList() {
		List<KLItemData> list = new ArrayList<KLItemData>();
		if (wPoints != null && wPoints.getbPoint() != null && wPoints.getcPoint() != null 
				 && wPoints.getdPoint() != null) {
			// Each getTimedataSort call builds a new sorted copy in the same order, so index i
			// refers to the same bar everywhere in this loop.
			for (int i = 0; i < getTimedataSort().size(); i++) {
				if (!StringUtil.isEmpty(wPoints.getbPoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (wPoints.getbPoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						wPoints.getbPoint().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(wPoints.getcPoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (wPoints.getcPoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						wPoints.getcPoint().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(wPoints.getdPoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (wPoints.getdPoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						wPoints.getdPoint().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(wPoints.getePoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (wPoints.getePoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						wPoints.getePoint().setIndex(i);
					}
				}

				// A date match on aPoint also sets its resistance flag. That keeps the fallback
				// below from replacing the matched position.
				if (!StringUtil.isEmpty(wPoints.getaPoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (wPoints.getaPoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						wPoints.getaPoint().setResistance(true);
						wPoints.getaPoint().setIndex(i);
					}
				}

			}

			// Fallback for an aPoint with no resistance flag: step abDistance bars back from
			// bPoint. For example, bPoint at index 30 with abDistance 10 gives position 20. If
			// that bar's nowv is "1250", aPoint's price becomes "12.5" and its index 20. A
			// negative position leaves aPoint as it was.
			int position = wPoints.getbPoint().getIndex() - wPoints.getAbDistance();
			if (!wPoints.getaPoint().isResistance() && position>=0) {
				wPoints.getaPoint().setPrice(
						String.valueOf(Float.parseFloat(getTimedataSort().get(position).getNowv()) / 100f));
				wPoints.getaPoint().setIndex(position);
			}
			
			list.add(wPoints.getaPoint());
			list.add(wPoints.getbPoint());
			list.add(wPoints.getcPoint());
			list.add(wPoints.getdPoint());
			list.add(wPoints.getePoint());
		}
		// Every returned point gets reversep set to price × 100 as a float string; for example,
		// price "12.5" gives "1250.0". Each price must parse as a float, and an empty list skips
		// this loop.
		for (int i = 0; i < list.size(); i++) {
			String p=String.valueOf(Float.parseFloat(list.get(i).getPrice()) * 100f);
			list.get(i).setReversep(p);
		}
		return list;
	}

	/**
	 * Uses the same date matching as getwPointsList for the channel's break point and four line
	 * ends. It returns them in the order break, lower start, lower end, upper start, upper end. It
	 * returns an empty list when channelPoints or its lowerLineStart, lowerLineEnd or
	 * upperLineStart is null. Unmatched points keep their earlier index.
	 */
	public List<KLItemData> getChannelList() {
		List<KLItemData> list = new ArrayList<KLItemData>();
		if (channelPoints != null && channelPoints.getLowerLineStart()!=null &&
				channelPoints.getLowerLineEnd()!=null && channelPoints.getUpperLineStart()!=null) {
			for (int i = 0; i < getTimedataSort().size(); i++) {
				if (!StringUtil.isEmpty(channelPoints.getBreakPoint().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (channelPoints.getBreakPoint().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						channelPoints.getBreakPoint().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(channelPoints.getLowerLineStart().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (channelPoints.getLowerLineStart().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						channelPoints.getLowerLineStart().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(channelPoints.getLowerLineEnd().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (channelPoints.getLowerLineEnd().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						channelPoints.getLowerLineEnd().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(channelPoints.getUpperLineStart().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (channelPoints.getUpperLineStart().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						channelPoints.getUpperLineStart().setIndex(i);
					}
				}

				if (!StringUtil.isEmpty(channelPoints.getUpperLineEnd().getDate()) && !StringUtil.isEmpty(getTimedataSort().get(i).getTimes())) {
					if (channelPoints.getUpperLineEnd().getDate().substring(0, 8).equals(getTimedataSort().get(i).getTimes().substring(0, 8))) {
						channelPoints.getUpperLineEnd().setIndex(i);
					}
				}

			}

			list.add(channelPoints.getBreakPoint());
			list.add(channelPoints.getLowerLineStart());
			list.add(channelPoints.getLowerLineEnd());
			list.add(channelPoints.getUpperLineStart());
			list.add(channelPoints.getUpperLineEnd());
		}
		for (int i = 0; i < list.size(); i++) {
			// channelPointP is the absolute value of price × 100, so "-12.5" and "12.5" both give
			// "1250.0".
			String p=String.valueOf(Math.abs(Float.parseFloat(list.get(i).getPrice()) * 100f));
			list.get(i).setChannelPointP(p);
		}
		return list;
	}
	/**
	 * A non-static inner class, so every instance is tied to an enclosing QuantTacticsKline.
	 * abDistance is the number of bars between b and a that getwPointsList uses when aPoint has no
	 * resistance flag.
	 */
	public class WPoint {

		int abDistance;
		KLItemData aPoint;
		KLItemData bPoint;
		KLItemData cPoint;
		KLItemData dPoint;
		KLItemData ePoint;
		public int getAbDistance() {
			return abDistance;
		}
		public void setAbDistance(int abDistance) {
			this.abDistance = abDistance;
		}
		public KLItemData getaPoint() {
			return aPoint;
		}
		public void setaPoint(KLItemData aPoint) {
			this.aPoint = aPoint;
		}
		public KLItemData getbPoint() {
			return bPoint;
		}
		public void setbPoint(KLItemData bPoint) {
			this.bPoint = bPoint;
		}
		public KLItemData getcPoint() {
			return cPoint;
		}
		public void setcPoint(KLItemData cPoint) {
			this.cPoint = cPoint;
		}
		public KLItemData getdPoint() {
			return dPoint;
		}
		public void setdPoint(KLItemData dPoint) {
			this.dPoint = dPoint;
		}
		public KLItemData getePoint() {
			return ePoint;
		}
		public void setePoint(KLItemData ePoint) {
			this.ePoint = ePoint;
		}
	}


	/**
	 * Also a non-static inner class. It only groups the five channel points, and getChannelList
	 * does all the position work on them.
	 */
	public class ChannelPoint {
		KLItemData breakPoint;
		KLItemData lowerLineStart;
		KLItemData lowerLineEnd;
		KLItemData upperLineStart;
		KLItemData upperLineEnd;

		public KLItemData getBreakPoint() {
			return breakPoint;
		}


		public KLItemData getLowerLineEnd() {
			return lowerLineEnd;
		}

		public KLItemData getLowerLineStart() {
			return lowerLineStart;
		}

		public KLItemData getUpperLineEnd() {
			return upperLineEnd;
		}

		public KLItemData getUpperLineStart() {
			return upperLineStart;
		}


		public void setBreakPoint(KLItemData breakPoint) {
			this.breakPoint = breakPoint;
		}

		public void setLowerLineEnd(KLItemData lowerLineEnd) {
			this.lowerLineEnd = lowerLineEnd;
		}

		public void setLowerLineStart(KLItemData lowerLineStart) {
			this.lowerLineStart = lowerLineStart;
		}

		public void setUpperLineEnd(KLItemData upperLineEnd) {
			this.upperLineEnd = upperLineEnd;
		}

		public void setUpperLineStart(KLItemData upperLineStart) {
			this.upperLineStart = upperLineStart;
		}
	}
}
