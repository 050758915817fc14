/*
 * Hit maps use plain keys, not the real library's parameter keys.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's hit builders: each builds the hit's fields as a map.
 */
public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> mHit = new HashMap<>();

        public EventBuilder(String category, String action) {
            mHit.put("type", "event");
            mHit.put("category", category);
            mHit.put("action", action);
        }

        public Map<String, String> build() {
            return mHit;
        }
    }
}
