/*
 * Parses one topic from JSON with Gson and loads it into HotTopicFindAdapter with setNewData. It
 * then creates and binds a holder for position 0 and reads the title and description views.
 * Because the bean is filled only from JSON, its field names must match these keys for the texts
 * to appear.
 */
package com.priroren.stock.activity.hottopic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.HotTopicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The topic rows keyed by thumbnail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotTopicFindAdapterTest {

    @Test
    public void aTopicRowShowsItsTitleAndDescription() {
        HotTopicBean topic = new Gson().fromJson("{\"id\":7,\"levelStatus\":4,\"title\":\"港股打新\","
                + "\"describe\":\"新股认购讨论\",\"thumbnail\":\"http://img.example/7.png\"}", HotTopicBean.class);
        // The RecyclerView with a layout manager serves only as the parent handed to
        // onCreateViewHolder.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        HotTopicFindAdapter adapter = new HotTopicFindAdapter();
        adapter.setNewData(Collections.singletonList(topic));
        // Asking the adapter for the first item's view type makes the holder use the layout the
        // adapter itself assigns to that row.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("港股打新", ((TextView) row.itemView.findViewById(R.id.adapter_ht_title)).getText().toString());
        // The description comes from the "describe" key, so this checks that this field is mapped
        // and bound as well as the title.
        assertEquals("新股认购讨论", ((TextView) row.itemView.findViewById(R.id.adapter_ht_content)).getText().toString());
    }
}
