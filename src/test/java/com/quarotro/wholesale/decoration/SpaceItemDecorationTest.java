/*
 * Calls SpaceItemDecoration.getItemOffsets directly on a bare RecyclerView with a
 * LinearLayoutManager and a detached View. The whole Rect is compared after each call.
 */
package com.quarotro.wholesale.decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The list spacing: left and right get the first value, the bottom the second, the top nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Test
    public void offsets_areHorizontalOnBothSidesAndVerticalBelow() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        View item = new View(RuntimeEnvironment.getApplication());
        Rect out = new Rect();

        new SpaceItemDecoration(3, 24).getItemOffsets(out, item, list, new RecyclerView.State());
        assertEquals(new Rect(3, 0, 3, 24), out);

        // The second call reuses the same Rect. Getting all zeros shows the decoration overwrites
        // the offsets left by the first call instead of adding to them.
        new SpaceItemDecoration(0, 0).getItemOffsets(out, item, list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, 0), out);
    }
}
