/*
 * Lets a BrokerDialog be given to BrokerAdapter as its ActionListener, and keeps the dialog in
 * owner.
 */
package com.priroren.stock.ui.component.dialog.misc.broker;

import com.priroren.stock.ui.component.dialog.misc.broker.adapter.BrokerAdapter;

public final class BrokerItemClickBridge implements BrokerAdapter.ActionListener {


    public final BrokerDialog owner;

    public BrokerItemClickBridge(BrokerDialog owner) {
        this.owner = owner;
    }

}
