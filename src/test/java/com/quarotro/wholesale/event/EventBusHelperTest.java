package com.quarotro.wholesale.event;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens register on every resume and unregister on every destroy: a second register or an
 * unregister without a register must be harmless, and each event arrives once.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {

    public static class Screen {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void onEvent(KeyValue<Boolean> event) {
            keys.add(event.getKey());
        }
    }

    @Test
    public void registerTwice_deliversOnce_andUnregisterIsIdempotent() {
        Screen screen = new Screen();
        EventBusHelper.unregisterIfPresent(screen);
        EventBusHelper.registerIfAbsent(screen);
        EventBusHelper.registerIfAbsent(screen);

        KeyValue<Boolean> event = new KeyValue<>();
        event.setKey("prod_sale_refresh");
        event.setValue(true);
        EventBusHelper.post(event);
        assertEquals(1, screen.keys.size());
        assertEquals("prod_sale_refresh", screen.keys.get(0));

        EventBusHelper.unregisterIfPresent(screen);
        EventBusHelper.unregisterIfPresent(screen);
        EventBusHelper.post(event);
        assertEquals(1, screen.keys.size());
    }
}
