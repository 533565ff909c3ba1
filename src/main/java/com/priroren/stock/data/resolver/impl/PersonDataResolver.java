package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.PersonData;

/**
 * The person parser ({@link PersonParser}) under the name some screens call it by.
 */
public class PersonDataResolver extends PersonParser {

    public static PersonData parse(String json) {
        return parsePersonData(json);
    }
}
