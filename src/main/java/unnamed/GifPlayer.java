package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

/**
 * Plays a GIF: {@link #frame} holds the current frame, replaced by the next one when its duration
 * has passed, while {@link #running}.
 */
public class GifPlayer {

    /** The message that renders the next frame. */
    private static final int MSG_NEXT_FRAME = -1;

    public final Bitmap frame;
    public volatile boolean running;
    public final Handler handler;
    public final Renderer renderer;

    /**
     * Plays gif on looper (null: the main thread), into old's frame bitmap if old is given and of
     * the same size; running starts it.
     */
    public GifPlayer(GifInfoHandle gif, GifPlayer old, Looper looper, boolean running) {
        // When old's bitmap is reused, both players share it, and release on either one recycles
        // it for both.
        this.frame = old != null && old.frame.getWidth() == gif.getWidth() && old.frame.getHeight() == gif.getHeight()
                ? old.frame : Bitmap.createBitmap(gif.getWidth(), gif.getHeight(), Bitmap.Config.ARGB_8888);
        this.running = running;
        this.renderer = new Renderer(gif);
        // The callback ignores the message code; each message renders exactly one frame.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                renderer.next();
                return true;
            }
        });
        // The first frame is rendered at once on the calling thread, so frame has content before
        // any message runs.
        renderer.next();
    }

    /** Plays the GIF resource gifRes. */
    public GifPlayer(Resources res, int gifRes) throws IOException {
        // No old player and no looper, so this draws into a new bitmap on the main thread and
        // starts playing.
        this(new GifInfoHandle(res.openRawResource(gifRes)), null, null, true);
    }

    /**
     * Stops playing, the message loop and the renderer before recycling the frame bitmap, so
     * nothing draws into a recycled bitmap.
     */
    public void release() {
        running = false;
        // Removes a queued frame; one already running finishes first, because next and stop are
        // synchronized.
        handler.removeMessages(MSG_NEXT_FRAME);
        renderer.stop();
        frame.recycle();
    }

    /** All frames' durations in ms. */
    public int getDuration() {
        return renderer.gif.getDuration();
    }

    public int getFrameCount() {
        return renderer.gif.getNumberOfFrames();
    }

    /** Renders the frames in turn into {@link #frame}. */
    public class Renderer {
        final GifInfoHandle gif;
        private boolean stopped;

        Renderer(GifInfoHandle gif) {
            this.gif = gif;
        }

        synchronized void next() {
            // After stop the decoder is recycled, so rendering is skipped.
            if (stopped) return;
            // renderFrame draws into frame and returns how long, in ms, this frame stays.
            long delay = gif.renderFrame(frame);
            // If a frame renders while running is false, no message is queued and playback stays
            // stopped.
            if (running) {
                handler.sendEmptyMessageDelayed(MSG_NEXT_FRAME, delay);
            }
        }

        /** Ends rendering and frees the decoder. */
        public synchronized void stop() {
            stopped = true;
            // Runs under the same lock as next, so no frame is decoding while the decoder is
            // freed.
            gif.recycle();
        }
    }
}
