/*
 * Corrects Robolectric's AssetManager.list on the Android host: Robolectric answers with every
 * file of the subtree ("models/a.obj"), a device with one level ("models"). This shadow keeps the
 * first path segment of each entry, once, as a device does. A Robolectric shadow, listed in
 * robolectric.properties.
 */
package com.velrora.stubs;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowDeviceAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        if (entries == null) {
            return null;
        }
        Set<String> level = new LinkedHashSet<>();
        for (String entry : entries) {
            int slash = entry.indexOf('/');
            level.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return level.toArray(new String[0]);
    }
}
