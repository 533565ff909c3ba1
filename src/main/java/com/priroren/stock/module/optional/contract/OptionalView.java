package com.priroren.stock.module.optional.contract;

/**
 * The watchlist page, under the name its fragment imports; it stands in
 * {@link com.priroren.stock.optional.contract.OptionalView}.
 */
public interface OptionalView extends com.priroren.stock.optional.contract.OptionalView {
}
