// Stand-in for the Aliyun player SDK's StsInfo (com.aliyun.player.source): the access key pair
// the app hands to its list player. Only the members the app calls.
package com.aliyun.player.source;

/**
 * Access key pair for playing protected sources.
 */
public class StsInfo {
    private String accessKeyId;
    private String accessKeySecret;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
