/*
 * Plain holder for one header entry that exposes its fields through ActionItem so handleAction can
 * route it, with getTitle returning the name.
 */
package com.priroren.stock.ui.component.stockheader.model;

import android.net.Uri;

import com.priroren.stock.ui.component.stockheader.action.StockHeaderActions;

public class StockHeaderItem implements StockHeaderActions.ActionItem {
    private Uri uri;
    private String extra;

    private String name;
    private String value;
    private String typeCode;
    private String content;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getLiveId() {
        // Always null, so type 26 opens the text live with a null live id.
        return null;
    }

    @Override
    public String getJumpUrl() {
        // Always null, so handleAction never clears a jump URL for these items.
        return null;
    }

    @Override
    public int getType() {
        // Integer.parseInt throws NumberFormatException when typeCode is null or not a number:
        // "301" gives 301, but "" throws.
        return Integer.parseInt(typeCode);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    public Uri getUri() {
        return uri;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getExtra() {
        return extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getName() {
        return name;
    }
}
