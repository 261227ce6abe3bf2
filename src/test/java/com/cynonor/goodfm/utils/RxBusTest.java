package com.cynonor.goodfm.utils;

import static org.junit.Assert.assertEquals;

import com.cynonor.goodfm.utils.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void busEventsReachObserversWithTheirCode() {
        List<Integer> codes = new ArrayList<>();
        RxBus.getDefault().toObservable().subscribe(event -> codes.add(event.type));
        RxBus.getDefault().post(new BusEvent(10015, "sign"));
        assertEquals(List.of(10015), codes);
    }

    @Test
    public void taggedEventsGoToSubscribersOfTheirTypeAndStickyOnesReplay() {
        Object owner = new Object();
        List<String> got = new ArrayList<>();
        RxBus.getDefault().subscribe(owner, "tag_a", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                got.add(s);
            }
        });
        RxBus.getDefault().post(42, "tag_a");          // wrong type: not delivered
        RxBus.getDefault().post("hello", "tag_b");     // other tag: not delivered
        RxBus.getDefault().post("hello", "tag_a");
        assertEquals(List.of("hello"), got);

        RxBus.getDefault().postSticky("jump", "sticky_splash_jump");
        RxBus.getDefault().subscribe(owner, "sticky_splash_jump", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                got.add(s);
            }
        });
        assertEquals(List.of("hello", "jump"), got);

        RxBus.getDefault().unregister(owner);
        RxBus.getDefault().post("again", "tag_a");
        assertEquals(2, got.size());
    }
}
