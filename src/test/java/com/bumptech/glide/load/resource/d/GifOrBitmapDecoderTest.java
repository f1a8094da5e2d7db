/*
 * Builds a decoder from class c out of an ImageVideoBitmapDecoder, a GIF decoder and one shared
 * bitmap pool, then feeds it images made in memory. The tests expect an animated GIF to come back
 * as a GIF resource with no bitmap. A one-frame GIF or a PNG should come back as a bitmap with no
 * GIF. The decoder's id should be the GIF decoder's id followed by the bitmap decoder's.
 */
package com.bumptech.glide.load.resource.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ImageVideoBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.gif.GifResourceDecoder;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Robolectric supplies the Android Bitmap and application context that the decoders need on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GifOrBitmapDecoderTest {

    private final BitmapPool pool = new BitmapPoolAdapter();
    private final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder = new ImageVideoBitmapDecoder(
            new StreamBitmapDecoder(pool), new FileDescriptorBitmapDecoder(pool, DecodeFormat.DEFAULT));
    /**
     * The anonymous subclass pins the GIF decoder's id to "gif", so the id test can build its
     * expected string from a known prefix.
     */
    private final c decoder = new c(bitmapDecoder,
            new GifResourceDecoder(RuntimeEnvironment.getApplication(), pool) {
                @Override
                public String getId() {
                    return "gif";
                }
            }, pool);

    @Test
    public void animatedGifDecodesToTheGif() throws IOException {
        // A two-frame GIF has to stay a GIF, so the bitmap side must be empty and the frame count
        // must reach 2.
        GifBitmapWrapper image = decode(gif(2));
        assertNull(image.getBitmapResource());
        assertEquals(2, image.getGifResource().get().getFrameCount());
    }

    @Test
    public void oneFrameGifAndOtherTypesDecodeToBitmaps() throws IOException {
        // The same GIF built with one frame is expected to take the bitmap path instead, with a
        // width of 1 from the 1x1 image.
        GifBitmapWrapper image = decode(gif(1));
        assertNull(image.getGifResource());
        assertEquals(1, image.getBitmapResource().get().getWidth());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 image uses different width and height, so a decode that swapped the two would fail
        // the checks below.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        image = decode(png.toByteArray());
        assertNull(image.getGifResource());
        assertEquals(3, image.getBitmapResource().get().getWidth());
        assertEquals(2, image.getBitmapResource().get().getHeight());
    }

    @Test
    public void idIsTheGifDecodersThenTheBitmapDecoders() {
        // The expected id is "gif" joined directly, with no separator, to the bitmap decoder's id.
        assertEquals("gif" + bitmapDecoder.getId(), decoder.getId());
    }

    private GifBitmapWrapper decode(byte[] bytes) throws IOException {
        // The wrapper has a stream and a null file descriptor, so decoding goes through the
        // stream. The 100x100 target is larger than every test image, and get() unwraps the
        // resource.
        return decoder.decode(new ImageVideoWrapper(new ByteArrayInputStream(bytes), null), 100, 100).get();
    }

    /** A 1x1 GIF of two colours with the given number of frames. */
    private static byte[] gif(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every GIF built here starts with the GIF89a signature, followed by the same fixed header
        // bytes.
        out.writeBytes("GIF89a".getBytes());
        out.writeBytes(new byte[] {1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1});
        // Each pass appends the same two blocks, so the frames argument sets the frame count the
        // decoder reports.
        for (int i = 0; i < frames; i++) {
            out.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0});
            out.writeBytes(new byte[] {0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0});
        }
        out.write(0x3B);
        return out.toByteArray();
    }
}
