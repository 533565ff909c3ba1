/*
 * Turns a list of OptionalBean into a JSON string for one column and back again; null stays null
 * both ways, and an empty list goes through as "[]".
 */
package com.priroren.stock.greendao.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Keeps a group's stock list in one TEXT column, as JSON.
 */
public class OptionalListConverter implements PropertyConverter<List<OptionalBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<OptionalBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds OptionalBean items.
        return gson.fromJson(databaseValue, new TypeToken<List<OptionalBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OptionalBean> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
