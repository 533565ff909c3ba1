/*
 * Screen contract for the brief intro page: as a ProgressListener it can serve as the handler's
 * listener, and showIntro receives the rows together with the parsed bean.
 */
package com.priroren.stock.quotes.view2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.brief_intro.home.bean.BriefIntroBean;
import com.priroren.stock.quotes.callback2.ProgressListener;
import com.priroren.stock.quotes.request.RequestParams;

import java.util.List;

public interface BriefIntroView<T extends RequestParams> extends ProgressListener {
    void showIntro(List<MultiItemEntity> entities, BriefIntroBean.DataBean data);
}
