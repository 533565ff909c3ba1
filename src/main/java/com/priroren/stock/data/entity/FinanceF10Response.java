/*
 * Wraps a list of FinanceF10Item entries and picks entries out by type code: 1 for top, 2 for
 * bottom, 200 for pie and 3 for getTypeData. Each lookup scans the list in order on every call. It
 * returns null when StockCommonUtils.isListEmpty judges the list empty or no entry matches.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FinanceF10Response
		extends
		FundBaseResponse
{
	private String status;
	private String info;
	private List<FinanceF10Item> list;

	public FinanceF10Item getBottomData()
	{
		if (!StockCommonUtils.isListEmpty(list))
		{
			for (FinanceF10Item item : list)
			{
				if (2 == item.getType())
				{
					return item;
				}
			}
		}
		return null;
	}

	public String getInfo()
	{
		return info;
	}

	public List<FinanceF10Item> getList()
	{
		return list;
	}

	public FinanceF10Item getPieData()
	{
		if (!StockCommonUtils.isListEmpty(list))
		{
			for (FinanceF10Item item : list)
			{
				if (200 == item.getType())
				{
					return item;
				}
			}
		}
		return null;
	}

	public String getStatus()
	{
		return status;
	}

	public FinanceF10Item getTopData()
	{
		if (!StockCommonUtils.isListEmpty(list))
		{
			for (FinanceF10Item item : list)
			{
				if (1 == item.getType())
				{
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Collects every type-3 entry in order. With two or more, index picks one and must be in
	 * range, or get throws IndexOutOfBoundsException; with exactly one, that entry is returned
	 * whatever index is. Example: three matches and index 1 give the second; one match and index 5
	 * give that match.
	 */
	public FinanceF10Item getTypeData(int index)
	{
		List<FinanceF10Item> financeF10Items = new ArrayList<FinanceF10Item>();
		if (!StockCommonUtils.isListEmpty(list))
		{
			for (FinanceF10Item item : list)
			{
				if (3 == item.getType())
				{
					financeF10Items.add(item);
				}
			}
		}
		if (!StockCommonUtils.isListEmpty(financeF10Items))
		{
			if (financeF10Items.size() > 1)
			{
				return financeF10Items.get(index);
			}
			else
			{
				return financeF10Items.get(0);
			}
		}
		return null;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	public void setList(List<FinanceF10Item> list)
	{
		this.list = list;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
