/*
 * Builds a bare activity holding a RecyclerView and drives MultiItemRecycleViewAdapter directly,
 * without the server. A MultiItemTypeSupport maps each string item to a type by its prefix and
 * each type to a layout. convert fills the title view of that layout, and a listener records taps.
 * After a forced measure and layout, every row is checked for its own layout and text. A click on
 * row 1 must report the list, the item and the position.
 */
package com.ralsanex.app;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsanex.app.mjui.adapter.commonadcpter.MultiItemRecycleViewAdapter;
import com.ralsanex.app.mjui.adapter.commonadcpter.MultiItemTypeSupport;
import com.ralsanex.app.mjui.adapter.commonadcpter.OnItemClickListener;
import com.ralsanex.app.mjui.adapter.commonadcpter.ViewHolderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** MultiItemRecycleViewAdapter: a row layout per item type, and taps reported with their item. */
@RunWith(RobolectricTestRunner.class)
public class MultiItemAdapterTest {

    /**
     * Type codes returned by getItemViewType and turned into layouts by getLayoutId; any value
     * other than NEWS gets the hobby layout.
     */
    private static final int NEWS = 0;
    private static final int MATCH = 1;

    @Test
    public void eachRowUsesTheLayoutOfItsTypeAndATapReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        List<String> items = Arrays.asList("news:主场连胜", "match:湖人-勇士", "news:新秀上双");
        MultiItemTypeSupport<String> types = new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int itemType) {
                return itemType == NEWS ? R.layout.item_listview_home : R.layout.item_listview_hobby;
            }

            @Override
            public int getItemViewType(int position, String item) {
                return item.startsWith("news:") ? NEWS : MATCH;
            }
        };
        MultiItemRecycleViewAdapter<String> adapter = new MultiItemRecycleViewAdapter<String>(activity, items, types) {
            // convert is given no type, so it picks the title view by the same prefix test; with
            // the wrong id it would find no view in that layout.
            @Override
            public void convert(ViewHolderHelper helper, String item) {
                ((TextView) helper.getView(item.startsWith("news:") ? R.id.tv_homelist_title : R.id.tv_hobbylist_title)).setText(item);
            }
        };
        // Collects the parent, item and position of each tap in call order, so one tap adds
        // exactly three entries.
        List<Object> taps = new ArrayList<>();
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String item, int position) {
                taps.addAll(Arrays.asList(parent, item, position));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String item, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        // View holders are created only during layout, so without this measure and layout at 720
        // by 1280, findViewHolderForAdapterPosition would return null. All three rows fit on the
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        for (int i = 0; i < items.size(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean news = items.get(i).startsWith("news:");
            int own = news ? R.id.tv_homelist_title : R.id.tv_hobbylist_title;
            int other = news ? R.id.tv_hobbylist_title : R.id.tv_homelist_title;
            // Each row must have its own title view and lack the other layout's, which proves its
            // layout came from its type.
            assertNotNull("row " + i + " has its layout's view", row.findViewById(own));
            assertNull("row " + i + " is not the other layout", row.findViewById(other));
            assertEquals(items.get(i), ((TextView) row.findViewById(own)).getText().toString());
        }

        // Row 1 is the match item, so the listener must get the RecyclerView itself as the parent,
        // that item, and position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, taps.size());
        assertSame(list, taps.get(0));
        assertEquals("match:湖人-勇士", taps.get(1));
        assertEquals(1, taps.get(2));
    }
}
