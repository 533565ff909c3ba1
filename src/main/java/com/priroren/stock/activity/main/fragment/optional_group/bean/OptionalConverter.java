/*
 * Stores a list of OptionalBean in one database text column for greenDAO by joining each bean's
 * fastjson JSON with the #0# marker. It rebuilds the list by splitting on that marker and parsing
 * each piece. A null list maps to null and an empty list to an empty string, and both map back the
 * same way.
 */
package com.priroren.stock.activity.main.fragment.optional_group.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OptionalConverter implements PropertyConverter<List<OptionalBean>, String> {

	public static final String SPLIT = "#0#";

	@Override
	public String convertToDatabaseValue(List<OptionalBean> list) {
		if (null == list)
			return null;
		if (list.isEmpty())
			return "";
		StringBuilder strBuilder = new StringBuilder();
		for (OptionalBean optionalBean : list) {
			strBuilder.append(JSON.toJSONString(optionalBean));
			strBuilder.append(SPLIT);
		}
		// Each bean is followed by #0#, so the last three characters are cut off: two beans give
		// {...}#0#{...} with no trailing marker.
		return strBuilder.toString().substring(0, strBuilder.toString().length() - 3);
	}

	@Override
	public List<OptionalBean> convertToEntityProperty(String dbJson) {
		if (null == dbJson)
			return null;
		if (dbJson.isEmpty())
			return new ArrayList<>();
		// String.split takes a regex, and #0# has no special characters, so it splits on that
		// literal text.
		List<String> data = Arrays.asList(dbJson.split(SPLIT));
		List<OptionalBean> fmtData = new ArrayList<>();
		for (String s : data) {
			OptionalBean opBean = JSON.parseObject(s, OptionalBean.class);
			fmtData.add(opBean);
		}
		return fmtData;
	}
}
