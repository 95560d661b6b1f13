/*
 * Exposes a React Native method that finds an Android view by its React tag and sends it a
 * synthetic tap, a down event followed by an up event at the same point, reporting the outcome
 * through a promise. The view lookup tries three sources in turn and stops at the first that
 * yields a view: the UIManager for the tag, the UIManagerModule, then the current activity's
 * findViewById. All of this runs on the UI queue thread, where view lookup and touch dispatch
 * belong.
 */
package com.jalsavo.clofthel;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.UIManagerModule;

public class TouchInjectorModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public TouchInjectorModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, as NativeModules.TouchInjector.
        return "TouchInjector";
    }

    @ReactMethod
    public void simulateTouch(final int reactTag, final float x, final float y, final Promise promise) {
        // UI Thread üzerinde çalıştır
        reactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View view = null;

                    // 1. Yöntem: Standart UIManager
                    try {
                        // Any exception from this lookup is swallowed so that a failure here still
                        // lets the next two lookups run.
                        UIManager uiManager = UIManagerHelper.getUIManagerForReactTag(reactContext, reactTag);
                        if (uiManager != null) {
                            view = uiManager.resolveView(reactTag);
                        }
                    } catch (Exception e) { /* ignore */ }

                    // 2. Yöntem: UIManagerModule (Alternatif)
                    if (view == null) {
                        try {
                            // This is reached only when the first lookup left view null, whether
                            // it threw or resolved nothing.
                            UIManagerModule uiManagerModule = reactContext.getNativeModule(UIManagerModule.class);
                            if (uiManagerModule != null) {
                                view = uiManagerModule.resolveView(reactTag);
                            }
                        } catch (Exception e) { /* ignore */ }
                    }

                    // 3. Yöntem: Current Activity (Kaba Kuvvet)
                    if (view == null) {
                        Activity activity = reactContext.getCurrentActivity();
                        if (activity != null) {
                            // This only finds a view whose Android id equals the tag, and it
                            // searches the activity's whole hierarchy.
                            view = activity.findViewById(reactTag);
                        }
                    }

                    // Eğer hala bulamadıysak hata döndür
                    if (view != null) {
                        // --- FİZİKSEL DOKUNMA (DOĞRUDAN HEDEFE) ---
                        // Burada koordinat çevirisi yapmıyoruz. Gelen 'x' ve 'y'
                        // aynen kullanılıyor.
                        // x and y go straight to the view, so they are in its own pixel space from
                        // its top-left corner, not screen coordinates.

                        // DOWN Eventi
                        long downTime = SystemClock.uptimeMillis();
                        // Both times come from the uptime clock, which MotionEvent timestamps are
                        // expected to use.
                        long eventTime = SystemClock.uptimeMillis();
                        
                        // The final 0 is the meta state, so no modifier keys are reported, and the
                        // event carries a single pointer.
                        MotionEvent downEvent = MotionEvent.obtain(downTime, eventTime,
                                MotionEvent.ACTION_DOWN, x, y, 0);
                        
                        // İlgili View'a dokun
                        view.dispatchTouchEvent(downEvent);

                        // UP Eventi (50 ms sonra)
                        MotionEvent upEvent = MotionEvent.obtain(downTime, eventTime + 50, 
                                MotionEvent.ACTION_UP, x, y, 0);
                        
                        // The up event carries a timestamp 50 ms after the down, but it is
                        // dispatched at once with no real wait.
                        view.dispatchTouchEvent(upEvent);

                        // Recycling returns both events to the shared pool, so neither may be
                        // touched after this point.
                        downEvent.recycle();
                        upEvent.recycle();
                        
                        promise.resolve("Basarili! Tag: " + reactTag + " | Fiziksel: " + x + "," + y);
                    } else {
                        // The promise is rejected when all three lookups leave view null.
                        promise.reject("ERR", "View bulunamadi (Tag: " + reactTag + ")");
                    }
                } catch (IllegalViewOperationException e) {
                    promise.reject("ERR", "View Bulunamadi: " + e.getMessage());
                } catch (Exception e) {
                    // An exception thrown by a view's own touch handling during dispatch ends up
                    // here, so the promise is still settled.
                    promise.reject("ERR", "Bilinmeyen Hata: " + e.getMessage());
                }
            }
        });
    }
}
