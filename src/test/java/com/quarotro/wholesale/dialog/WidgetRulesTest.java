/*
 * Exercises three shared widgets under Robolectric. MyRadioGroup gets radio buttons wrapped in
 * separate LinearLayouts and must still keep one button checked and report each change once.
 * CustomHorizontalScrollView is laid out 400 px wide around content 1000 px wide, and it must
 * clamp scrolls and pass the clamped x to its listener. GroupRecyclerAdapter is subclassed with
 * groups that are their own child counts, so the flattened row count and view types can be checked
 * by plain arithmetic.
 */
package com.quarotro.wholesale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.MyRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the shared widgets the pages rest on: the main menu's single choice over nested radio
 * buttons, the table rows' scroll sync, and the grouped product lists' row layout.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void radioGroupKeepsOneCheckedAcrossNestedButtons() {
        MyRadioGroup group = new MyRadioGroup(context);
        LinearLayout tab1 = new LinearLayout(context);
        LinearLayout tab2 = new LinearLayout(context);
        RadioButton sale = new RadioButton(context);
        RadioButton stock = new RadioButton(context);
        // The buttons get explicit ids because the group reports changes by checked id.
        sale.setId(101);
        stock.setId(102);
        tab1.addView(sale);
        tab2.addView(stock);
        group.addView(tab1);
        group.addView(tab2);
        final List<Integer> reported = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> reported.add(checkedId));

        sale.performClick();
        stock.performClick();
        // Clicking the already checked button again changes nothing, so no third id is reported.
        stock.performClick();

        // Checking stock unchecked sale, although the two buttons sit in different LinearLayouts.
        assertFalse(sale.isChecked());
        assertTrue(stock.isChecked());
        assertEquals(Arrays.asList(101, 102), reported);
    }

    @Test
    public void scrollViewReportsOffsetsAndRange() {
        CustomHorizontalScrollView scrollView = new CustomHorizontalScrollView(context);
        // A scroll view measures its child without a width limit, so the content's own minimum
        // decides its width.
        View content = new View(context);
        content.setMinimumWidth(1000);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50));
        // An exact 400 × 50 measure and layout fix the viewport, which the scroll range depends
        // on.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 400, 50);
        final List<Integer> xs = new ArrayList<>();
        scrollView.setOnCustomScrollChangeListener((CustomHorizontalScrollView.OnScrollChangedListener) (v, x, y, oldX, oldY) -> xs.add(x));

        // The content is 1000 wide in a 400 wide viewport, so the range is 1000 − 400 = 600.
        assertEquals(600, scrollView.getScrollRange());
        scrollView.scrollTo(150, 0);
        // 900 is past the range, so the view clamps the scroll to 600 and reports 600.
        scrollView.scrollTo(900, 0);

        assertEquals(Arrays.asList(150, 600), xs);
    }

    @Test
    public void groupAdapterFlattensGroupsIntoParentAndChildRows() {
        // Groups with 2, 0 and 1 children give rows A, A0, A1, B, C, C0.
        List<Integer> groups = new ArrayList<>(Arrays.asList(2, 0, 1));
        CountingAdapter adapter = new CountingAdapter(groups);

        // 3 parent rows plus 2 + 0 + 1 child rows gives 6 rows.
        assertEquals(6, adapter.getItemCount());
        // Type 1 marks a parent row and type 2 a child row, following the order A, A0, A1, B, C,
        // C0.
        int[] expected = {1, 2, 2, 1, 1, 2};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], adapter.getItemViewType(i));
        }
        groups.add(3);
        // The grown list adds a group with 3 children, so the count becomes 6 + 1 + 3 = 10.
        adapter.setGroups(groups);
        assertEquals(10, adapter.getItemCount());
        // getGroup takes a group index and not a row index: group 3 is the new group 3, while row
        // 3 would be group B with 0 children.
        assertEquals(Integer.valueOf(3), adapter.getGroup(3));
    }

    /** Each group is its own child count. */
    static class CountingAdapter extends GroupRecyclerAdapter<Integer, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
        CountingAdapter(List<Integer> groups) {
            super(groups);
        }

        @Override
        protected int getChildCount(Integer group) {
            // Using the value itself as the child count lets a test set the row layout just by
            // listing numbers.
            return group;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateParentViewHolder(ViewGroup parent) {
            // Bare views are enough, because the tests only read counts and view types.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        protected void onBindParentViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        }

        @Override
        protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        }
    }
}
