package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.UserData;

/**
 * The user parser ({@link UserResponseResolver}) under the name some screens call it by.
 */
public class UserDataParser extends UserResponseResolver {

    public static UserData parseUserData(String json) {
        return parseUserInfo(json);
    }
}
