/*
 * Binds BigV list rows for a RecyclerView. The constructor maps item type 3002 to a live-room
 * layout and 3004 to a subject layout, and convert switches on each item's type to fill that
 * layout's views. Text, poster and logo values come from the DataBean. Images load through Glide
 * with night-mode request options from DayNightIcons, and the subscribe flag drives a
 * SubscribeButton. Items of any other type are left unbound by convert.
 */
package com.priroren.stock.ui.component.seven24.bigv.adapter;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.data.entity.BigVNewEntity;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.seven24.subscribe.SubscribeButton;
import com.priroren.stock.util.DayNightIcons;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class BigVAdapter extends BaseMultiItemQuickAdapter<BigVNewEntity.DataBean, BaseViewHolder> {

    public BigVAdapter(List<BigVNewEntity.DataBean> data) {
        super(data);
        // The type codes registered here must match the case labels in convert; a type registered
        // without a matching case would show an unfilled layout.
        addItemType(3004, R.layout.layout_big_v_stop);
        addItemType(3002, R.layout.layout_big_v_play);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, BigVNewEntity.DataBean item) {
        switch (item.getItemType()) {
            // live room item
            case 3002: {
                ImageView roomPoster = helper.getView(R.id.iv_big_v_poster);
                TextView roomTag = helper.getView(R.id.tvLiveRoomTopicTag);
                TextView roomName = helper.getView(R.id.tvLiveRoomName);
                TextView roomAudience = helper.getView(R.id.tvLiveRoomNum);
                SubscribeButton subscribeButton = helper.getView(R.id.tvLiveRoomSubscribe);
                TextView bigVNmae = helper.getView(R.id.tvLiveRoomTeacher);
                TextView describe = helper.getView(R.id.tvLiveRoomDesc);
                CircleImageView teacherLog = helper.getView(R.id.iv_big_v_teacher);

                helper.c(R.id.tvLiveRoomSubscribe);


                com.bumptech.glide.Glide.with(x).applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsB())
                        .load(StockUtils.nonNullString(item.getRoomPoster()))
                        .into(roomPoster);

                // The background is chosen by exact text match on the tag. Each of the two fixed
                // tag strings picks its own drawable, and any other tag text, including an empty
                // one, falls through to the third.
                if (TextUtils.equals(StockUtils.nonNullString(item.getRoomTag()), "美股交易"))
                    roomTag.setBackgroundResource(2131232850);
                else if (TextUtils.equals(StockUtils.nonNullString(item.getRoomTag()), "日内融"))
                    roomTag.setBackgroundResource(2131232848);
                else
                    roomTag.setBackgroundResource(2131232849);

                roomTag.setText(StockUtils.nonNullString(item.getRoomTag()));
                roomName.setText(StockUtils.nonNullString(item.getRoomName()));
                // The count is turned into text and given the unit character as a suffix, so a
                // count of 120 is shown as 120 followed by that character.
                roomAudience.setText(String.format("%s人", StockUtils.nonNullString(String.valueOf(item.getAudienceCount()))));

                // Only 0 means not subscribed; any other value, such as 1 or 2, sets the button
                // state to 1.
                subscribeButton.setState(item.getIsSubscribe() == 0 ? 0 : 1);

                bigVNmae.setText(StockUtils.nonNullString(item.getTeacherName()));
                describe.setText(StockUtils.nonNullString(item.getDescribe()));
                // TextUtils.isEmpty treats null and empty alike, so either one hides the logo.
                // VISIBLE is set again in the other branch because rows are recycled, and a view
                // hidden for an earlier item would otherwise stay hidden.
                if (TextUtils.isEmpty(item.getTeacherLogoUrl())) {
                    teacherLog.setVisibility(View.GONE);
                } else {
                    teacherLog.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(x).applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsA())
                            .load(StockUtils.nonNullString(item.getTeacherLogoUrl())).into(teacherLog);
                }
                // A roomType of 0 picks the first label; every other value picks the second.
                helper.m(R.id.tvLiveRoomPlayType, item.getRoomType() == 0 ? "视频直播" : "图文直播");
            }
            break;
            // subject item
            case 3004: {
                ImageView subjectPoster = helper.getView(R.id.iv_poster);
                TextView subjectName = helper.getView(R.id.tv_program_name);
                TextView describe = helper.getView(R.id.tv_program_desc);
                SubscribeButton subscribeButton = helper.getView(R.id.tv_program_follow);
                TextView teacherDesc = helper.getView(R.id.tv_program_teacher_desc);
                helper.j(R.id.aiv_pic_text_new_live_type_anim, 2131231979);
                helper.c(R.id.tv_program_follow);
                // Subject rows take their image from the teacher poster field and their title from
                // the teacher name, not from room fields.
                com.bumptech.glide.Glide.with(x).applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsC())
                        .load(StockUtils.nonNullString(item.getTeacherPoster()))
                        .into(subjectPoster);

                subjectName.setText(StockUtils.nonNullString(item.getTeacherName()));
                describe.setText(StockUtils.nonNullString(item.getDescribe()));
                teacherDesc.setText(StockUtils.nonNullString(item.getTeacherDesc()));
                subscribeButton.setState(item.getIsSubscribe() == 0 ? 0 : 1);
            }
            break;
            default:
                break;
        }
    }

}
