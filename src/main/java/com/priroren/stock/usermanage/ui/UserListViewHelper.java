/*
 * Builds the account list view: it inflates the list layout, binds the given UserInfoCache list to
 * a vertical RecyclerView through UserInfoAdapter, connects the caller's row and child tap
 * listeners and returns the view for the caller to place.
 */
package com.priroren.stock.usermanage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.db.cache.ActivityHelper;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.mytab.adapter.UserInfoAdapter;

import java.util.List;

/**
 * 用户列表视图辅助类
 */
public class UserListViewHelper {

    /**
     * 创建用户列表视图
     *
     * @param context      上下文
     * @param userData     用户数据列表
     * @param itemAdapter  列表项点击监听器
     * @param childAdapter 子项点击监听器
     * @return 用户列表视图
     */
    public static View createUserListView(
            Context context,
            List<UserInfoCache> userData,
            BaseQuickAdapter.OnItemClickListener itemAdapter,
            BaseQuickAdapter.OnItemChildClickListener childAdapter) {

        // Inflated with no parent, so the root's XML layout params are ignored until the caller
        // attaches the view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.account_list_layout, null);
        RecyclerView rcvPopup = (RecyclerView) contentView.findViewById(R.id.rcv_account_list);

        // 设置RecyclerView管理器
        rcvPopup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        UserInfoAdapter contentAdapter = new UserInfoAdapter(userData);
        rcvPopup.setAdapter(contentAdapter);

        // 设置点击监听器
        contentAdapter.setOnItemClickListener(itemAdapter);

        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ActivityHelper.getInstance().delete(userData.get(position));
            userData.remove(userData.get(position));
            contentAdapter.notifyDataSetChanged();
            ToastTool.showToast("删除这个Item的数据: " + position);

        });

        // Taps on each row's btDel view reach the caller through this listener.
        contentAdapter.setOnItemChildClickListener(childAdapter);

        return contentView;
    }
}
