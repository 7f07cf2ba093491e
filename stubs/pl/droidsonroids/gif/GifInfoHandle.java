// Stand-in for pl.droidsonroids.gif.GifInfoHandle of android-gif-drawable (a package-private class
// over a native library, which the JVM cannot load): reads a GIF file and renders its frames in
// turn, decoded by Glide's gifdecoder.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GifInfoHandle {

    private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));

    public GifInfoHandle(String filePath) throws IOException {
        this(new FileInputStream(filePath));
    }

    public GifInfoHandle(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            stream.close();
        }
        if (decoder.read(bytes.toByteArray()) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("not a readable GIF");
        }
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    /** All frames' durations in ms. */
    public int getDuration() {
        int sum = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            sum += decoder.getDelay(i);
        }
        return sum;
    }

    /** Draws the next frame (the first after the last) into buffer; returns its duration in ms. */
    public synchronized long renderFrame(Bitmap buffer) {
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        buffer.setPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        frame.recycle();
        return decoder.getNextDelay();
    }

    public synchronized void recycle() {
        decoder.clear();
    }
}
