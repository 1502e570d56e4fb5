/*
 * Animates a set of falling rectangles on a SurfaceView from a background thread. surfaceCreated
 * starts drawLoop; surfaceDestroyed stops it by clearing mRunning and interrupting the thread.
 * Each frame moves every packet down by its own speed, sends any that left the bottom back above
 * the top, draws them on a cleared canvas, then sleeps FRAME_MS. mPackets and mSpeeds are shared
 * between that thread and onTouchEvent on the UI thread, so every access holds the mPackets lock,
 * and the two lists stay index-aligned.
 */
package com.garbenor.kuaiji.common.widget.redpacketani;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red packet rain: packets fall from the top on a drawing thread while the surface exists.
 * Tapping a packet tells the listener.
 */
public class RedPacketsSurfaceVew extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnRedPacketClick {
        void onClick();
    }

    /**
     * Number of packets created the first time the view has a width.
     */
    private static final int COUNT = 8;
    /**
     * Sleep between frames, which caps the rate at about 33 frames a second.
     */
    private static final long FRAME_MS = 30;

    private final List<RectF> mPackets = new ArrayList<>();
    /**
     * Pixels moved per frame; each entry sits at the same index as its packet in mPackets.
     */
    private final List<Float> mSpeeds = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPacketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * volatile so the draw thread sees the stop set by surfaceDestroyed on the UI thread.
     */
    private volatile boolean mRunning;
    private Thread mDrawThread;
    private OnRedPacketClick mListener;

    public RedPacketsSurfaceVew(Context context) {
        this(context, null);
    }

    public RedPacketsSurfaceVew(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // Translucent, so pixels cleared in drawLoop keep an alpha of 0.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mPacketPaint.setColor(Color.parseColor("#E53935"));
        mSealPaint.setColor(Color.parseColor("#FFC107"));
    }

    public void setOnRedPacketClickListener(OnRedPacketClick listener) {
        this.mListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRunning = true;
        mDrawThread = new Thread(this::drawLoop, "red-packet-rain");
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mRunning = false;
        if (mDrawThread != null) {
            // The interrupt wakes the thread from its sleep, so it returns without waiting out the
            // frame.
            mDrawThread.interrupt();
            mDrawThread = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test runs under the lock because the draw thread may be moving or replacing the
        // rectangles.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            synchronized (mPackets) {
                for (RectF packet : mPackets) {
                    if (packet.contains(event.getX(), event.getY())) {
                        if (mListener != null) {
                            mListener.onClick();
                        }
                        // Reports one tap however many packets overlap the point; the tapped
                        // packet keeps falling.
                        return true;
                    }
                }
            }
        }
        // Every event is consumed, so touches never reach views below.
        return true;
    }

    /**
     * Callers hold the mPackets lock. The width is a seventh of the view and the height is 1.3
     * times that; x is random but kept far enough from the right edge that the packet fits.
     */
    private void newPacket(int index, boolean anywhere) {
        float w = getWidth() / 7f;
        float h = w * 1.3f;
        float x = mRandom.nextFloat() * Math.max(1, getWidth() - w);
        // anywhere scatters the first batch down the screen, with the top between -h and height -
        // h; recycled packets start just above the top.
        float y = anywhere ? mRandom.nextFloat() * getHeight() - h : -h;
        RectF rect = new RectF(x, y, x + w, y + h);
        // Speed is 1/200 to 2/200 of the height per frame: at a height of 2000 that is 10 to 20px,
        // so a packet crosses in 100 to 200 frames.
        float speed = getHeight() / 200f * (1 + mRandom.nextFloat());
        // Replacing at the same index keeps mPackets and mSpeeds paired.
        if (index < mPackets.size()) {
            mPackets.set(index, rect);
            mSpeeds.set(index, speed);
        } else {
            mPackets.add(rect);
            mSpeeds.add(speed);
        }
    }

    private void drawLoop() {
        while (mRunning) {
            synchronized (mPackets) {
                // Waits for a laid-out width, since packet size depends on it.
                if (mPackets.isEmpty() && getWidth() > 0) {
                    for (int i = 0; i < COUNT; i++) {
                        newPacket(i, true);
                    }
                }
                for (int i = 0; i < mPackets.size(); i++) {
                    RectF packet = mPackets.get(i);
                    packet.offset(0, mSpeeds.get(i));
                    // Recycled only once the top has passed the bottom edge, meaning the packet is
                    // fully out of view.
                    if (packet.top > getHeight()) {
                        newPacket(i, false);
                    }
                }
            }
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // Clears the whole surface to transparent, erasing the previous frame.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    synchronized (mPackets) {
                        for (RectF packet : mPackets) {
                            float r = packet.width() / 8;
                            canvas.drawRoundRect(packet, r, r, mPacketPaint);
                            canvas.drawCircle(packet.centerX(), packet.top + packet.height() * 0.4f,
                                    packet.width() / 5, mSealPaint);
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Only a canvas that was actually locked is posted.
                if (canvas != null) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
                // The interrupt comes from surfaceDestroyed; leaving the loop ends the thread.
                return;
            }
        }
    }
}
