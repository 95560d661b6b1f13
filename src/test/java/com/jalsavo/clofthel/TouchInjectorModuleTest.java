/*
 * Checks TouchInjectorModule against a real view hierarchy under Robolectric in three cases: a tap
 * on a tagged view, a tag that no view has, and a touch handler that throws. setUp builds a padded
 * FrameLayout holding a 300 by 300 view with id 42, connects a bridge context and gets the module
 * from the package. Each test goes through the helper simulateTouch, which records how the promise
 * was settled and drains the main looper before the assertions run.
 */
package com.jalsavo.clofthel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchInjectorModuleTest {

    private View target;
    private TouchInjectorModule module;
    /**
     * Holds one entry per promise call, as the method name plus its arguments, so a test can
     * assert that the promise was settled exactly once and how.
     */
    private final List<String> settled = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The padding moves the target 100 and 200 pixels from the root's corner. The target still
        // sees exactly the x and y passed in, which shows that the point is in the target's own
        // frame.
        root.setPadding(100, 200, 0, 0);
        target = new View(activity);
        target.setId(42);
        root.addView(target, 300, 300);
        activity.setContentView(root);

        BridgeReactContext context = new BridgeReactContext(activity);
        context.initializeMessageQueueThreads(ReactQueueConfigurationImpl.create(
                ReactQueueConfigurationSpec.createDefault(), e -> { throw new AssertionError(e); }));
        context.onHostResume(activity);
        module = (TouchInjectorModule) new TouchInjectorPackage().createNativeModules(context).get(0);
    }

    private void simulateTouch(int tag, float x, float y) {
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
                new Class<?>[] {Promise.class}, (p, method, args) -> {
                    settled.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        module.simulateTouch(tag, x, y, promise);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsTheViewOfTheTagAtItsOwnPointAndResolves() {
        List<MotionEvent> events = new ArrayList<>();
        // A one-element array lets the lambda increment a count that it captures.
        int[] clicks = {0};
        target.setOnTouchListener((v, e) -> {
            // obtain keeps a copy because the dispatcher may recycle the original event after the
            // listener returns.
            events.add(MotionEvent.obtain(e));
            return false;
        });
        target.setOnClickListener(v -> clicks[0]++);

        simulateTouch(42, 12.5f, 30f);

        assertEquals("TouchInjector", module.getName());
        assertEquals(2, events.size());
        MotionEvent down = events.get(0);
        MotionEvent up = events.get(1);
        assertEquals(MotionEvent.ACTION_DOWN, down.getAction());
        assertEquals(MotionEvent.ACTION_UP, up.getAction());
        // Both events share one down time, and the up event comes 50 ms after the down in event
        // time; for example, a down at t gives an up at t + 50.
        assertEquals(down.getDownTime(), up.getDownTime());
        assertEquals(down.getEventTime() + 50, up.getEventTime());
        for (MotionEvent event : events) {
            assertEquals(12.5f, event.getX(), 0f);
            assertEquals(30f, event.getY(), 0f);
        }
        // Exactly one click shows that the down and up pair completes a tap, which is possible
        // because the touch listener returned false.
        assertEquals(1, clicks[0]);
        // The resolve message carries the tag and the point printed as floats, so 30f appears as
        // 30.0.
        assertEquals(Arrays.asList("resolve[Basarili! Tag: 42 | Fiziksel: 12.5,30.0]"), settled);
    }

    @Test
    public void rejectsATagThatNoViewHas() {
        simulateTouch(7, 1f, 1f);

        // With no view for tag 7, the promise is rejected with code ERR and a message naming the
        // tag.
        assertEquals(Arrays.asList("reject[ERR, View bulunamadi (Tag: 7)]"), settled);
    }

    @Test
    public void rejectsWhenTheViewFailsToHandleTheTouch() {
        // The listener's exception reaches the caller as a reject whose message ends with the
        // exception's own message, rather than as a crash.
        target.setOnTouchListener((v, e) -> { throw new IllegalStateException("boom"); });

        simulateTouch(42, 1f, 1f);

        assertEquals(Arrays.asList("reject[ERR, Bilinmeyen Hata: boom]"), settled);
    }
}
