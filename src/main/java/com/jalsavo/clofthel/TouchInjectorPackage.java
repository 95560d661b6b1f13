/*
 * Registers TouchInjectorModule as the only native module, with no view managers, so React Native
 * exposes the module to JavaScript under the name it reports.
 */
package com.jalsavo.clofthel;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

// Added to the app's React Native packages so that JavaScript reaches TouchInjector.
public class TouchInjectorPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module bound to the given context; the tests take element 0 of
        // this one-element list.
        return Collections.<NativeModule>singletonList(new TouchInjectorModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
