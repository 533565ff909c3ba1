/*
 * Holds a context and the view that a subclass builds in createView, which this constructor calls
 * only after storing context, then tags that view with its wrapper.
 */
package com.priroren.stock.ui.component.complexmenu.view;

import android.content.Context;
import android.view.View;

public abstract class BaseItemView<T> {

    protected Context context    	= null;
    protected View 	  view		 	= null;

    public abstract View createView();

    public BaseItemView (Context context) {
        this.context = context;
        this.view = createView();
        this.view.setTag(this);
    }

    public View getView2() {
        return view;
    }
}
