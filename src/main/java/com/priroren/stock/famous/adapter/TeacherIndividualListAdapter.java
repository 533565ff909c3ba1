package com.priroren.stock.famous.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TeacherIndividualListData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.ScreenUtils;

import jp.wasabeef.blurry.Blurry;

import java.util.List;

/**
 * A teacher's own post list; VIP posts the user cannot see show a blurred copy of the summary.
 */
public class TeacherIndividualListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public TeacherIndividualListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_teacher_individual_list_layout);
    }

    /**
     * 获取 View 的缓存视图
     *
     * @param view     需要渲染的 view
     * @param bWidth   需要构建 View 的宽
     * @param bHeight  需要构建 View 的高
     */
    public static Bitmap captureViewBitmap(View view, int bWidth, int bHeight) {
        // The caller supplies the size; a zero height makes createBitmap throw, which is caught in
        // blurViewInto.
        Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 毛玻璃效果将 View 填充到另一个 View 里
     * @param targetView        需要被渲染的 View
     * @param contentView       最终显示的 View
     */
    private void blurViewInto(TextView targetView, ImageView contentView) {
        // The capture spans the full screen width at the view's current height and is blurred with
        // radius 20 into contentView. On error the trace is printed and contentView is cleared.
        try {
            Blurry.with(mContext)
                    .radius(20)
                    .from(captureViewBitmap(targetView, ScreenUtils.getScreenWidth(), targetView.getHeight()))
                    .into(contentView);
        } catch (Exception e) {
            e.printStackTrace();
            contentView.setImageDrawable(null);
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final TeacherIndividualListData.DataBean.NewsListBean newsListBean = (TeacherIndividualListData.DataBean.NewsListBean) item;
            helper.m(2131302243, newsListBean.getFormatPublicTime());
            helper.m(R.id.titleView, newsListBean.getTitle());
            // The summary view is hidden when the summary is empty, and its text is still set to
            // an empty string below.
            helper.i(R.id.contentView, !StockCommonUtils.isEmpty(newsListBean.getSummary()));
            //高斯模糊背景
            final ImageView blurView = helper.getView(R.id.blurView);
            final TextView contentView = helper.getView(R.id.contentView);
            contentView.setText(StockUtils.nonNullString(newsListBean.getSummary()));
            // The overlay is shown only for a VIP post with user visibility 0 and hidden
            // otherwise, so recycled rows do not keep the blur.
            if (newsListBean.isIsVip() && 0 == newsListBean.getUserVisible()) {
                //模糊效果图,若为vip，且权限为0
                blurView.setVisibility(View.VISIBLE);
                helper.o(R.id.blurView, true);
                // post() runs the capture after layout, when the text view has its real height.
                contentView.post(() -> blurViewInto(contentView, blurView));
            } else {
                blurView.setVisibility(View.GONE);
            }
        }
    }
}
