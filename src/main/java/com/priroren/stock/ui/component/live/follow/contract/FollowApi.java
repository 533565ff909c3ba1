/*
 * Network-facing contract for following or unfollowing a teacher by numeric id.
 */
package com.priroren.stock.ui.component.live.follow.contract;

public interface FollowApi {
    void subscribe(int teacherId);
    void unsubscribe(int teacherId);
}
