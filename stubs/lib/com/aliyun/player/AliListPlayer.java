// Stand-in for the Aliyun player SDK's AliListPlayer (com.aliyun.player). The real one decodes and
// renders video; this one renders nothing and only keeps the play list and the play state, so
// the app's player screen runs. Only the members the app calls.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A play list of URLs keyed by uid, one current entry, playing or not.
 */
public class AliListPlayer {
    private final Map<String, String> urls = new LinkedHashMap<>();
    private String currentUid;
    private boolean playing;
    private boolean released;

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    /**
     * Makes the entry with this uid the current one, stopped. An unknown uid is ignored.
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        if (released || !urls.containsKey(uid)) {
            return;
        }
        currentUid = uid;
        playing = false;
    }

    public void start() {
        if (!released && currentUid != null) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        released = true;
        playing = false;
        urls.clear();
        currentUid = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
