/*
 * Shows a shareholder table as rows in a recycler list, under a header that holds a column title
 * and a row of tabs. A caller passes a ProfileItemData to showProfile, which keeps it, builds one
 * tab per sub-item and calls refreshShareholders. refreshShareholders copies the rows of the
 * selected sub-item, puts a title row first and hands the list to the inner adapter. The type
 * given to newInstance decides whether each row has four or five columns. showProfile uses views
 * that are set up in onViewCreated, so it must not run before that.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.ProfileItemData;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileShareholderFragment extends BaseRecyclerLazyFragment {
    /**
     * Read from the arguments in onCreate. The value 3 selects the five-column row layout and
     * binds tabs[4]; any other value uses four columns.
     */
    private int type;
    /**
     * The last profile given to showProfile. refreshShareholders reads its rows from here, and
     * lazyLoad passes it to showProfile again.
     */
    ProfileItemData profileData;
    private ShareholderAdapter adapter;
    /**
     * Column titles, copied from profileData on every refresh and bound as the first row.
     */
    String[] titles;

    /**
     * The type goes into the arguments bundle rather than a field, so onCreate can read it back
     * whenever the fragment is created.
     */
    public static ProfileShareholderFragment newInstance(int type){
        ProfileShareholderFragment fragment = new ProfileShareholderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, which holds for instances built through
        // newInstance.
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView.setFocusableInTouchMode(false);
        adapter = new ShareholderAdapter(rootView.getContext());
        recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // The whole table is set at once, so paging is off. Nested scrolling is off, so the list
        // does not take part in a parent's nested scroll handling.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        inflater = LayoutInflater.from(getContext());;
        // The header is inflated with no parent and kept hidden until showProfile has data to fill
        // it.
        headerView = inflater.inflate( R.layout.profile_shareholder_frag_header, null);
        titleText = (TextView) headerView.findViewById(R.id.tv_column_title);
        tabTitleView = (ProfileTabTitleView) headerView.findViewById(R.id.pptTabView);
        headerView.setVisibility(View.GONE);
        // The header sits above the table rows in the wrapping adapter and is not part of
        // ShareholderAdapter's own data list.
        recyclerViewAdapter.addHeaderView(headerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    View headerView;
    ProfileTabTitleView tabTitleView;
    TextView titleText;
    LayoutInflater inflater;

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
    }

    /**
     * A null profile returns at once and keeps the earlier data. A profile with an empty sub-list
     * is stored, but the views stay as they were.
     */
    public void showProfile(final ProfileItemData profile){
        if(profile==null){
            return;
        }

        profileData = profile;
        if (profile == null || StringUtils.isEmpty(profile.getList())) return;

        titleText.setText(profile.getName());

        // Tab labels follow the order of profile.getList(), so a tab index is also an index into
        // that list.
        List<String> tabTexts = new ArrayList<>();
        for(ProfileItemData p : profile.getList()){
            tabTexts.add(p.getTab());
        }

        // This keeps refreshShareholders in range. For example, if tab 2 was selected and the new
        // profile has only two tabs, selection goes back to 0.
        if (selectedTab >= tabTexts.size()) {
            selectedTab = 0;
        }
        // Rebuilds the tabs and keeps the current selectedTab while it is still in range, so a
        // repeated call keeps the tab the user chose.
        tabTitleView.setTabs(tabTexts, selectedTab, new ProfileTabTitleView.Pro2TabSelectListener() {
            @Override
            public void onSelect(int index) {
                // The field is set before the refresh because refreshShareholders reads
                // selectedTab rather than taking an index.
                selectedTab = index;
                // This check uses the profile captured in this call, but the refresh reads
                // profileData, which is the most recently stored profile.
                if (StringUtils.isEmpty(profile.getList())) return;

                refreshShareholders();
            }
        });

        refreshShareholders();
        // The header only becomes visible after the first fill that succeeds.
        headerView.setVisibility(View.VISIBLE);
    }


    /**
     * Shared by the tab listener, the range check in showProfile and refreshShareholders.
     */
    int selectedTab = 0;
    private void refreshShareholders(){
        // A new list is filled so that inserting the title row does not change the profile's own
        // list. For example, a tab with 3 rows gives the adapter 4 items.
        List list = new ArrayList<>();
        list.addAll(profileData.getList().get(selectedTab).getList());
        titles = profileData.getTitles();

        // the title row is shown as the first list row
        ProfileItemData titleData = new ProfileItemData();
        titleData.setRow(titles);
        list.add(0, titleData);
        adapter.setDataList(list);
    }

    /**
     * The title row is counted, so this is true only until the first refresh has run.
     */
    public boolean isListEmpty(){
        return adapter.getItemCount()<=0;
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base class. Nothing runs until the view is prepared and the
        // page is visible.
        if(!isPrepared || !isUserVisible) {return;}
        if(isListEmpty()) {
            // This shows the stored profile again. If nothing has been stored yet, showProfile
            // gets null and returns.
            showProfile(profileData);
        }
    }

    @Override
    protected void onPageShown() {

    }

    @Override
    protected void onPageHidden() {

    }

    @Override
    protected void onPageSelected(int pageIndex) {

    }

    /**
     * 股东变动
     */
    private class ShareholderAdapter extends RecyclerListBaseAdapter {

        ShareholderAdapter(Context context){
            mContext = context;
        }

        /**
         * The layout depends on type, and it must match the view holder, which looks up tv_tab4
         * only for type 3.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if(ProfileShareholderFragment.this.type== 3){
                holder = new ShareholderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.profile_column_five_item, parent, false));
            }else{
                holder = new ShareholderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.profile_column_four_item, parent, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row array must hold at least 4 entries, or 5 when type is 3, because the
            // indexes below are used without checks.
            String[] tabs = ((ProfileItemData) mDataList.get(position)).getRow();
            ShareholderViewHolder shareholderViewHolder = (ShareholderViewHolder)holder;
            shareholderViewHolder.anchorLine.setVisibility(View.VISIBLE);
            // Position 0 is the title row inserted by refreshShareholders. It gets colour C4, and
            // data rows get C1.
            if(position==0){
                shareholderViewHolder.tabText0.setTextColor(baseActivity.getResColor(R.color.C4));
                shareholderViewHolder.tabText1.setTextColor(baseActivity.getResColor(R.color.C4));
                shareholderViewHolder.tabText2.setTextColor(baseActivity.getResColor(R.color.C4));
                shareholderViewHolder.tabText3.setTextColor(baseActivity.getResColor(R.color.C4));
            }else{
                shareholderViewHolder.tabText0.setTextColor(baseActivity.getResColor(R.color.C1));
                shareholderViewHolder.tabText1.setTextColor(baseActivity.getResColor(R.color.C1));
                shareholderViewHolder.tabText2.setTextColor(baseActivity.getResColor(R.color.C1));
                shareholderViewHolder.tabText3.setTextColor(baseActivity.getResColor(R.color.C1));
            }
            if(ProfileShareholderFragment.this.type==3){
                shareholderViewHolder.tabText0.setText(tabs[0]);
                shareholderViewHolder.tabText1.setText(tabs[1]);
                shareholderViewHolder.tabText2.setText(tabs[2]);
                shareholderViewHolder.tabText3.setText(tabs[3]);
                shareholderViewHolder.tabText4.setText(tabs[4]);
                if(position==0){
                    shareholderViewHolder.tabText4.setTextColor(baseActivity.getResColor(R.color.C4));
                }else{
                    shareholderViewHolder.tabText4.setTextColor(baseActivity.getResColor(R.color.C1));
                }
            }else{
                shareholderViewHolder.tabText0.setText(tabs[0]);
                shareholderViewHolder.tabText1.setText(tabs[1]);
                shareholderViewHolder.tabText2.setText(tabs[2]);
                shareholderViewHolder.tabText3.setText(tabs[3]);
            }
        }

        class ShareholderViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            View anchorLine;
            TextView tabText0;
            TextView tabText1;
            TextView tabText2;
            TextView tabText3;
            TextView tabText4;

            /**
             * tabText4 stays null for types other than 3. Binding touches it only when type is 3.
             */
            public ShareholderViewHolder(View itemView) {super(itemView);
                this.itemView = itemView;
                anchorLine = itemView.findViewById(R.id.anchor_line);
                tabText0 = (TextView) itemView.findViewById(R.id.tv_tab0);
                tabText1 = (TextView) itemView.findViewById(R.id.tv_tab1);
                tabText2 = (TextView) itemView.findViewById(R.id.tv_tab2);
                tabText3 = (TextView) itemView.findViewById(R.id.tv_tab3);
                if(ProfileShareholderFragment.this.type==3){
                    tabText4 = (TextView) itemView.findViewById(R.id.tv_tab4);
                }

            }
        }
    }
}
