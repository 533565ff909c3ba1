// Stand-in for FlycoTabLayout 2.x: the decompiled name (a.b) of listener.OnTabSelectListener:
// a is onTabSelect, b onTabReselect (an implementer overrides either name).
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

public interface b_2 extends OnTabSelectListener {
    default void a(int position) {
    }

    default void b(int position) {
    }

    @Override
    default void onTabSelect(int position) {
        a(position);
    }

    @Override
    default void onTabReselect(int position) {
        b(position);
    }
}
