// Stand-in for the Dongtu sticker SDK (com.dongtu.sdk): a GIF picked in the sticker store. The
// stand-in store has no catalogue, so none is ever handed out.
package com.dongtu.sdk.model;

public class DTImage {
    private String id;
    private String image;
    private int width;
    private int height;
    private boolean animated;

    public String getId() {
        return id;
    }

    /**
     * The image URL.
     */
    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAnimated() {
        return animated;
    }
}
