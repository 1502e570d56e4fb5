// Stand-in for the Aliyun player SDK's AliPlayerFactory (com.aliyun.player): hands out the list
// player stand-in. Only the members the app calls.
package com.aliyun.player;

import android.content.Context;

/**
 * Creates players.
 */
public class AliPlayerFactory {
    public static AliListPlayer createAliListPlayer(Context context) {
        return new AliListPlayer();
    }
}
