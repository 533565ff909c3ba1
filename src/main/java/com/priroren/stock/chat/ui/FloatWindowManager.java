/*
 * Holds one shared builder for a floating window, set up once with pixel values converted from dp
 * and measured against the screen size. Its listener swaps in an empty View in one callback and,
 * in another, keeps a reported vertical coordinate between 0 and the screen height minus 120dp.
 * showWindow and showView pass calls to the builder only while e_2.e() returns null.
 */
package com.priroren.stock.chat.ui;

import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yhao.floatwindow.e_2;
import com.yhao.floatwindow.p;

public class FloatWindowManager {


    private e_2.a floatBuilder;

    public static FloatWindowManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * These arguments are computed once, on first use, from ScreenUtils. For example, a screen
     * width of 1080 at density 3 gives 1080 - 579 = 501 for i(...).
     */
    private FloatWindowManager() {
        floatBuilder = e_2.g(MyApplicationLike.getInstance().getContext())
                .h(DensityUtil.dp2px(188.0F))
                .c(DensityUtil.dp2px(106.0F))
                .i(ScreenUtils.getScreenWidth() - DensityUtil.dp2px(193.0F))
                .j(ScreenUtils.getScreenHeight() - DensityUtil.dp2px(170.0F))
                .d(3)
                    .g(new p() {
                        @Override
                        public void c() {
                            // 已有悬浮窗视图时，重置为空 View
                            if (e_2.e() != null && e_2.e().b() != null) {
                                // e_2.c() runs before showView, and showView passes the view on
                                // only while e_2.e() is null. The empty View is therefore applied
                                // only if that still holds after e_2.c().
                                e_2.c();
                                FloatWindowManager.this.showView(new View(MyApplicationLike.getInstance().getContext()));
                            }
                        }

                        @Override
                        public void b() {
                        }

                        @Override
                        public void d() {
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void e(int i, int i1) {
                            // 限制悬浮窗的纵向位置
                            if (i1 > ScreenUtils.getScreenHeight() - DensityUtil.dp2px(120.0F)) {
                                if (e_2.e() != null) {
                                    e_2.e().f(ScreenUtils.getScreenHeight() - DensityUtil.dp2px(120.0F));
                                }

                            } else if (i1 < 0) {
                                if (e_2.e() != null) {
                                    e_2.e().f(0);
                                }

                            }


                        }

                        @Override
                        public void f() {
                        }


                        @Override
                        public void a() {
                        }

                    })
                .b(true);
    }

    public void showWindow() {
        if(e_2.e() == null){
            // Repeated calls do nothing while e_2.e() returns a value.
            floatBuilder.a();
        }
    }
    public FloatWindowManager showView(View view) {
        if(e_2.e() == null){
            floatBuilder.f(view);
        }

        // Returns this so calls can be chained, as in showView(v).showWindow().
        return this;
    }




    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes sure that happens once, even across threads.
     */
    private static class InstanceHolder {
        private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    }


}
