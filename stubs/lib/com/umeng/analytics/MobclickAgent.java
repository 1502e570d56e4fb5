/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which is not served
 * here. It sends nothing anywhere: after init it keeps every custom event and the signed-in
 * profile in memory, where tests can read them. Only the members the app's sdk.umeng wrappers
 * call are present, plus the two readers.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /**
     * One recorded custom event: its id and its attributes.
     */
    public static class RecordedEvent {
        private final String eventId;
        private final Map<String, Object> attributes;

        RecordedEvent(String eventId, Map<String, Object> attributes) {
            this.eventId = eventId;
            this.attributes = attributes;
        }

        public String getEventId() {
            return eventId;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }
    }

    private static final List<RecordedEvent> EVENTS = new ArrayList<>();
    private static boolean initialized;
    private static String profileUserId;

    /**
     * Starts collecting. Events reported before this are dropped, as nothing is collected before
     * the SDK is started.
     */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        if (!initialized) {
            return;
        }
        EVENTS.add(new RecordedEvent(eventId, Collections.unmodifiableMap(new LinkedHashMap<>(attributes))));
    }

    public static synchronized void onProfileSignIn(String userId) {
        if (!initialized) {
            return;
        }
        profileUserId = userId;
    }

    /**
     * The events recorded so far, oldest first (a copy).
     */
    public static synchronized List<RecordedEvent> getRecordedEvents() {
        return new ArrayList<>(EVENTS);
    }

    /**
     * The user id of the last onProfileSignIn, or null.
     */
    public static synchronized String getProfileUserId() {
        return profileUserId;
    }
}
