/*
 * Loads a response through DataLoader and renders it as a VIP tab with up to four header shortcuts
 * above three sections: gold, secret and package. Each section is a ListView with its own adapter.
 * loadData binds every view first and then starts the load, and swipe-to-refresh reruns the same
 * load. Each section first shows a fixed page (4, 2 or 3 items) and keeps the whole list in a
 * field, so its "more" text can append further pages of the same size. The DataLoader is built
 * over a single-thread executor owned by this fragment, and every callback checks isAdded before
 * touching views.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.common.executor.ChatExecutor;
import com.priroren.stock.chatroom.data.DataLoader;
import com.priroren.stock.chatroom.model.entity.HKUSVIPResponse;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements BaseView so a CoursePresenter can be attached through setPresenter; the presenter is
 * only stored in this class and is not called here.
 */
public class HKVipTabFragment extends RoomTabFragment implements BaseView<CoursePresenter> {
    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;

    private GoldAdapter goldAdapter;
    private SecretAdapter secretAdapter;
    private PackageAdapter packageAdapter;

    /**
     * Full lists kept for paging by the "more" handlers. They start empty, so a "more" tap before
     * any successful load returns at once because the adapter count 0 is not below size 0.
     */
    private List<HKUSVIPResponse.GolddataEntity> goldData = new ArrayList<>();
    private List<HKUSVIPResponse.SecretdataEntity> secretData = new ArrayList<>();
    private List<HKUSVIPResponse.PackagedataEntity> packageData = new ArrayList<>();

    private CoursePresenter listener;

    public HKVipTabFragment() {
        // The layout id comes from the RoomTab entry for this tab and is set in the constructor,
        // ahead of any lifecycle callback.
        setLayoutId(RoomTab.CHAT_HK_VIP.fragmentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(CoursePresenter listener) {
        this.listener = listener;
    }

    /**
     * One executor per fragment instance; the DataLoader on the next line wraps it in a
     * ChatExecutor, so it must be declared before dataLoader is initialised.
     */
    private final ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    private DataLoader dataLoader = new DataLoader(new ChatExecutor(loadExecutor));

    @Override
    public void onDestroy() {
        // shutdown stops the executor from accepting new tasks, but tasks already submitted may
        // still finish. That is one reason each load callback checks isAdded.
        loadExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // Tapping the empty root takes focus and hides the soft keyboard, so a tap outside any
        // input dismisses it.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                hideSoftInput(v);
            }
        });

        // bindViews must run before inflateLayout, because the load callbacks write to the views
        // and adapters that bindViews creates.
        bindViews();

        inflateLayout();

    }

    private void inflateLayout() {
        // Subscribes a callback with three outcomes (success, failure code, error). Each outcome
        // stops the refresh spinner, so a pull-to-refresh never stays spinning.
        dataLoader.load().subscribe(new DataCallback<HKUSVIPResponse, Integer>() {
            @Override
            public void onSuccess(final HKUSVIPResponse hkusvipResponse) {

                // The response can arrive after the fragment was removed. Returning here avoids
                // touching views of a fragment that is no longer attached.
                if (!isAdded()) {
                    return;
                }

                // The spinner is stopped before the null check, so a null response still ends the
                // refresh.
                refreshLayout.setRefreshing(false);

                if (hkusvipResponse == null) {
                    return;
                }

                goldTitle.setText(hkusvipResponse.getGoldShares());
                secretTitle.setText(hkusvipResponse.getSecret());
                packageTitle.setText(hkusvipResponse.getPackageX());

                // The prompts are reset on every load because an earlier load or "more" tap may
                // have replaced them with the "no more" text and hidden them.
                goldMoreText.setText("点击查看更多金股");
                secretMoreText.setText("点击查看更多内参");
                packageMoreText.setText("点击查看更多专属");

                List<HKUSVIPResponse.HeaddataEntity> headdata = hkusvipResponse.getHeaddata();
                // Headers are only rewritten when entries exist; on a null or empty list the
                // header slots keep whatever a previous load put there.
                if (headdata != null && !headdata.isEmpty()) {
                    showHeaders(headdata);
                }

                showGoldList(hkusvipResponse.getGolddata());

                showSecretList(hkusvipResponse.getSecretdata());

                showPackageList(hkusvipResponse.getPackagedata());
            }

            @Override
            public void onFailure(Integer code) {
                if (!isAdded()) {
                    return;
                }

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable error) {
                if (!isAdded()) {
                    return;
                }

                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void showHeaders(List<HKUSVIPResponse.HeaddataEntity> headList) {
        TextView[] headerTexts = new TextView[]{
                headerText1,headerText2,headerText3,headerText4};
        ImageView[] headerImages = new ImageView[]{
                headerImage1,headerImage2,headerImage3,headerImage4
        };

        // count is the smaller of the entry count and the four header slots. For example, 6
        // entries fill slots 1 to 4 and ignore the rest, while 2 entries fill slots 1 and 2 and
        // leave slots 3 and 4 untouched.
        int count = headList.size() < headerTexts.length ?
                headList.size() : headerTexts.length;
        for (int i = 0; i < count; i++) {
            HKUSVIPResponse.HeaddataEntity entity = headList.get(i);
            headerTexts[i].setText(entity.getTitle());
            StringUtils.loadImage(entity.getItemLogo(), headerImages[i], 0, 320);
        }
    }

    private void showGoldList(List<HKUSVIPResponse.GolddataEntity> list) {
        // A null or empty list returns early, so the adapter keeps its previous contents and no
        // new click listener is set.
        if (list == null || list.isEmpty()) {

            return;
        }

        // Four items or fewer fit on the first page, so all are shown and the "more" prompt is
        // hidden.
        if (list.size() <= 4) {
            goldAdapter.setData(list);
            goldMoreText.setText("没有更多金股");
            goldMoreText.setVisibility(View.GONE);
        } else {
            goldAdapter.clear();
            // The whole list is kept for later pages, while the adapter gets only items 0 to 3 as
            // a subList view of it.
            goldData = list;
            goldAdapter.setData(list.subList(0, 4));
            goldMoreText.setVisibility(View.VISIBLE);
        }

        goldAdapter.notifyDataSetChanged();

        // A tap opens ImagePagerActivity with a one-element URL array built from the tapped
        // entity, passing the list position as the index extra.
        goldList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HKUSVIPResponse.GolddataEntity entity = (HKUSVIPResponse.GolddataEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(view.getContext(), ImagePagerActivity.class);
                String[] urls = {entity.getItemUrl()};
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                view.getContext().startActivity(intent);
            }
        });
    }

    private void showSecretList(List<HKUSVIPResponse.SecretdataEntity> list) {
        if (list == null || list.isEmpty()) {

            return;
        }

        // Same paging scheme as the gold list, with a page size of 2 instead of 4.
        if (list.size() <= 2) {
            secretAdapter.setData(list);
            secretMoreText.setText("没有更多内参");
            secretMoreText.setVisibility(View.GONE);
        } else {
            secretAdapter.clear();
            secretData = list;
            // After clear, addData with the first two items leaves the adapter holding exactly
            // those two.
            secretAdapter.addData(list.subList(0, 2));
            secretMoreText.setVisibility(View.VISIBLE);
        }

        secretAdapter.notifyDataSetChanged();

        secretList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HKUSVIPResponse.SecretdataEntity entity = (HKUSVIPResponse.SecretdataEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(view.getContext(), ImagePagerActivity.class);
                String[] urls = {entity.getItemUrl()};
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                view.getContext().startActivity(intent);
            }
        });

    }

    private void showPackageList(List<HKUSVIPResponse.PackagedataEntity> list) {
        if (list == null || list.isEmpty()) {

            return;
        }

        // Same paging scheme again, with a page size of 3.
        if (list.size() <= 3) {
            packageAdapter.setData(list);
            packageMoreText.setText("没有更多专属");
            packageMoreText.setVisibility(View.GONE);
        } else {
            packageAdapter.clear();
            packageData = list;
            packageAdapter.setData(list.subList(0, 3));
            packageMoreText.setVisibility(View.VISIBLE);
        }

        packageAdapter.notifyDataSetChanged();

        packageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HKUSVIPResponse.PackagedataEntity entity = (HKUSVIPResponse.PackagedataEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(view.getContext(), ImagePagerActivity.class);
                String[] urls = {entity.getItemUrl()};
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private View icon1;
    private View icon2;
    private View icon3;
    private View icon4;

    private ImageView headerImage1;
    private ImageView headerImage2;
    private ImageView headerImage3;
    private ImageView headerImage4;

    private TextView headerText1;
    private TextView headerText2;
    private TextView headerText3;
    private TextView headerText4;

    private View goldLayout;
    private View secretLayout;
    private View packageLayout;

    private TextView goldTitle;
    private TextView secretTitle;
    private TextView packageTitle;

    private TextView goldMoreText;
    private TextView secretMoreText;
    private TextView packageMoreText;

    private ListView goldList;
    private ListView secretList;
    private ListView packageList;

    private void bindViews() {
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        // Pull-to-refresh reruns the same load. Its callbacks reset titles, prompts and adapters,
        // so a refresh replaces the sections rather than adding to them.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                inflateLayout();
            }
        });
        scrollView = (NestedScrollView) findView(R.id.scrollView);

        icon1 = findView(R.id.icon1);
        icon2 = findView(R.id.icon2);
        icon3 = findView(R.id.icon3);
        icon4 = findView(R.id.icon4);

        // Each icon view contains children with the same ids img1 and text1, so the lookups are
        // scoped to each icon rather than to the whole fragment view.
        headerImage1 = (ImageView) icon1.findViewById(R.id.img1);
        headerImage2 = (ImageView) icon2.findViewById(R.id.img1);
        headerImage3 = (ImageView) icon3.findViewById(R.id.img1);
        headerImage4 = (ImageView) icon4.findViewById(R.id.img1);

        headerText1 = (TextView) icon1.findViewById(R.id.text1);
        headerText2 = (TextView) icon2.findViewById(R.id.text1);
        headerText3 = (TextView) icon3.findViewById(R.id.text1);
        headerText4 = (TextView) icon4.findViewById(R.id.text1);

        // The click listeners read goldLayout, secretLayout and packageLayout when tapped, not
        // when created, so assigning those fields further down this method still works. Each tap
        // scrolls the NestedScrollView to the top of its section.
        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, goldLayout.getTop());
            }
        });

        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, secretLayout.getTop());
            }
        });

        icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, packageLayout.getTop());
            }
        });

        // The three section layouts reuse the ids title, moreText and listView, so each lookup
        // goes through its own layout view.
        goldLayout = findView(R.id.layout1);
        goldTitle = (TextView) goldLayout.findViewById(R.id.title);
        goldMoreText = (TextView) goldLayout.findViewById(R.id.moreText);
        goldList = (ListView) goldLayout.findViewById(R.id.listView);
        secretLayout = findView(R.id.layout2);
        secretTitle = (TextView) secretLayout.findViewById(R.id.title);
        secretMoreText = (TextView) secretLayout.findViewById(R.id.moreText);
        secretList = (ListView) secretLayout.findViewById(R.id.listView);
        packageLayout = findView(R.id.layout3);
        packageTitle = (TextView) packageLayout.findViewById(R.id.title);
        packageMoreText = (TextView) packageLayout.findViewById(R.id.moreText);
        packageList = (ListView) packageLayout.findViewById(R.id.listView);

        goldAdapter = new GoldAdapter();
        goldAdapter.setShowEmptyView(false);
        goldList.setAdapter(goldAdapter);

        secretAdapter = new SecretAdapter();
        secretAdapter.setShowEmptyView(false);
        secretList.setAdapter(secretAdapter);

        packageAdapter = new PackageAdapter();
        packageAdapter.setShowEmptyView(false);
        packageList.setAdapter(packageAdapter);

        goldMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages through goldData four at a time. With 10 items the adapter starts at 4.
                // The first tap finds 4+4=8, which is below 10, and appends items 4 to 7. The next
                // tap finds 8+4=12, which is at least 10, so it appends items 8 and 9 and hides
                // the prompt. A tap once count reaches size does nothing.
                if (goldAdapter.getCount() >= goldData.size()) return;

                if (goldAdapter.getCount() + 4 >= goldData.size()) {
                    goldAdapter.addData(goldData.subList(goldAdapter.getCount(),
                            goldData.size()));
                    goldAdapter.notifyDataSetChanged();
                    goldMoreText.setText("没有更多金股");
                    goldMoreText.setVisibility(View.GONE);
                } else {
                    goldAdapter.addData(goldData.subList(goldAdapter.getCount(),
                            goldAdapter.getCount() + 4));
                    goldAdapter.notifyDataSetChanged();
                    goldMoreText.setVisibility(View.VISIBLE);
                }
            }
        });

        secretMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages through secretData two at a time. With 5 items the adapter starts at 2.
                // The first tap finds 2+2=4, below 5, and appends items 2 and 3. The next tap
                // finds 6, which is at least 5, so it appends item 4 and hides the prompt.
                if (secretAdapter.getCount() >= secretData.size()) return;

                if (secretAdapter.getCount() + 2 >= secretData.size()) {
                    secretAdapter.addData(secretData.subList(secretAdapter.getCount(),
                            secretData.size()));
                    secretAdapter.notifyDataSetChanged();
                    secretMoreText.setText("没有更多内参");
                    secretMoreText.setVisibility(View.GONE);
                } else {
                    secretAdapter.addData(secretData.subList(secretAdapter.getCount(),
                            secretAdapter.getCount() + 2));
                    secretAdapter.notifyDataSetChanged();
                    secretMoreText.setVisibility(View.VISIBLE);
                }
            }
        });

        packageMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages through packageData three at a time. With 7 items the adapter starts at 3.
                // The first tap finds 6, below 7, and appends items 3 to 5. The next tap finds 9,
                // which is at least 7, so it appends item 6 and hides the prompt.
                if (packageAdapter.getCount() >= packageData.size()) return;

                if (packageAdapter.getCount() + 3 >= packageData.size()) {
                    packageAdapter.addData(packageData.subList(packageAdapter.getCount(),
                            packageData.size()));
                    packageAdapter.notifyDataSetChanged();
                    packageMoreText.setText("没有更多专属");
                    packageMoreText.setVisibility(View.GONE);
                } else {
                    packageAdapter.addData(packageData.subList(packageAdapter.getCount(),
                            packageAdapter.getCount() + 3));
                    packageAdapter.notifyDataSetChanged();
                    packageMoreText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds gold rows into chat_hkus_vip_item1, showing the title, the short article text and an
     * icon chosen by vip type.
     */
    private static class GoldAdapter extends BaseListAdapter<HKUSVIPResponse.GolddataEntity> {

        @Override
        protected ViewHolder bindItemView(int position, View convertView, ViewGroup parent) {
            HKUSVIPResponse.GolddataEntity entity = (HKUSVIPResponse.GolddataEntity) getData().get(position);
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.chat_hkus_vip_item1);
            TextView text1 = (TextView) holder.findView(R.id.text1);
            text1.setText(entity.getTitle());
            TextView text2 = (TextView) holder.findView(R.id.text2);
            text2.setText(entity.getArticleShort());
            // The constant is on the left of equals, so a null vip type falls to the else branch
            // without throwing and shows the US stocks icon.
            if ("1".equals(entity.getVipType())){
                ((ImageView)holder.findView(R.id.img1)).setImageResource(R.drawable.live_icon_hkstock);
            }else {
                ((ImageView)holder.findView(R.id.img1)).setImageResource(R.drawable.live_icon_usstocks);
            }

            // The divider is hidden only under the last row. When a "more" tap grows the count,
            // notifyDataSetChanged rebinds the row that used to be last, and its divider shows
            // again.
            if (position == getCount() - 1) {
                holder.findView(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.divider).setVisibility(View.VISIBLE);
            }
            return holder;
        }
       
    }

    /**
     * Binds secret rows into the same item layout as gold, always with the reference icon.
     */
    private static class SecretAdapter extends BaseListAdapter<HKUSVIPResponse.SecretdataEntity> {

        @Override
        protected ViewHolder bindItemView(int position, View convertView, ViewGroup parent) {
            HKUSVIPResponse.SecretdataEntity entity = (HKUSVIPResponse.SecretdataEntity) getData().get(position);
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.chat_hkus_vip_item1);
            TextView text1 = (TextView) holder.findView(R.id.text1);
            text1.setText(entity.getTitle());
            TextView text2 = (TextView) holder.findView(R.id.text2);
            text2.setText(entity.getArticleShort());
            ((ImageView)holder.findView(R.id.img1)).setImageResource(R.drawable.live_icon_reference);
            // Same last-row divider rule as the gold adapter.
            if (position == getCount() - 1) {
                holder.findView(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.divider).setVisibility(View.VISIBLE);
            }
            return holder;
        }
    }

    /**
     * Binds package rows into the same item layout, always with the VIP icon.
     */
    private static class PackageAdapter extends BaseListAdapter<HKUSVIPResponse.PackagedataEntity> {

        @Override
        protected ViewHolder bindItemView(int position, View convertView, ViewGroup parent) {
            HKUSVIPResponse.PackagedataEntity entity = (HKUSVIPResponse.PackagedataEntity) getData().get(position);
            ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.chat_hkus_vip_item1);
            TextView text1 = (TextView) holder.findView(R.id.text1);
            text1.setText(entity.getTitle());
            TextView text2 = (TextView) holder.findView(R.id.text2);
            text2.setText(entity.getArticleShort());
            ((ImageView)holder.findView(R.id.img1)).setImageResource(R.drawable.live_icon_vip);

            // Same last-row divider rule, so only the bottom row of the visible page lacks a
            // divider.
            if (position == getCount() - 1) {
                holder.findView(R.id.divider).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.divider).setVisibility(View.VISIBLE);
            }
            return holder;
        }
    }
}
