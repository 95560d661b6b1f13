/*
 * Runs one injected tap end to end under Robolectric and prints what happens instead of asserting.
 * It builds an activity holding a button with id 42, connects a bridge context to it and gets the
 * module through the package. It then calls simulateTouch with a tag and point read from system
 * properties and drains the main looper so that queued UI work and the promise outcome run before
 * the test ends.
 */
package com.jalsavo.clofthel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.queue.ReactQueueConfigurationImpl;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example: does React Native's part for TouchInjector under Robolectric, as the README says.
 * mvn -B -q test -Dtest=TouchInjectorExample -Dtag=42 -Dx=20 -Dy=10
 */
@RunWith(RobolectricTestRunner.class)
public class TouchInjectorExample {

    @Test
    public void tap() {
        // The default tag matches the button's id, so without -D options the tap lands on it; any
        // other tag should reach the reject path.
        int tag = Integer.parseInt(System.getProperty("tag", "42"));
        float x = Float.parseFloat(System.getProperty("x", "20"));
        float y = Float.parseFloat(System.getProperty("y", "10"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(42);
        button.setText("Tap");
        // Returning false leaves the event unconsumed, so the button's own handling still runs and
        // can fire the click listener.
        button.setOnTouchListener((v, e) -> {
            System.out.println(MotionEvent.actionToString(e.getAction()) + " at " + e.getX() + "," + e.getY());
            return false;
        });
        button.setOnClickListener(v -> System.out.println("Button clicked"));
        activity.setContentView(button);

        BridgeReactContext context = new BridgeReactContext(activity);
        // Errors on the queue threads are only printed, so the example keeps running.
        context.initializeMessageQueueThreads(ReactQueueConfigurationImpl.create(
                ReactQueueConfigurationSpec.createDefault(), Throwable::printStackTrace));
        context.onHostResume(activity);
        TouchInjectorModule module =
                (TouchInjectorModule) new TouchInjectorPackage().createNativeModules(context).get(0);

        // A dynamic proxy implements Promise and prints whichever method the module settles it
        // with, resolve or reject, along with its arguments.
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
                new Class<?>[] {Promise.class}, (p, method, args) -> {
                    System.out.println("promise." + method.getName() + Arrays.toString(args));
                    return null;
                });
        module.simulateTouch(tag, x, y, promise);
        // Idling the main looper runs any work the module posted to the UI thread, so its output
        // appears before the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
