package com.priroren.stock.optional.presenter;

import com.priroren.stock.module.optionalgroup.presenter.OptionalGroupPresenter;
import com.priroren.stock.optional.contract2.OptionalGroupView;

/**
 * The watchlist tab's presenter; it stands in {@link OptionalGroupPresenter}.
 */
public class OptionalPresenter extends OptionalGroupPresenter {

    public OptionalPresenter(OptionalGroupView view) {
        super(view);
    }
}
