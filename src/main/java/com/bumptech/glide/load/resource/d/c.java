/*
 * Decodes an ImageVideoWrapper into a GifBitmapWrapper that holds either a bitmap resource or an
 * animated gif resource. The public decode borrows one byte array from ByteArrayPool for the whole
 * call and returns it in a finally block. When the source has a stream, that stream is wrapped
 * through streamFactory with the array, marked, checked by parser and rewound. A GIF type goes to
 * gifDecoder first; any other type, or a gif decode that yields nothing, falls back to
 * bitmapDecoder. getId joins both decoders' ids.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;
import com.bumptech.glide.util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks gif or bitmap decoding for an ImageVideoWrapper source; a null result means neither decoder
 * produced anything.
 */
public class c implements ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> {

    /**
     * Both defaults are static, so every instance made through the public constructor shares the
     * same parser and stream factory objects.
     */
    private static final e DEFAULT_PARSER = new e();
    private static final d DEFAULT_STREAM_FACTORY = new d();
    private final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
    private final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder;
    private final BitmapPool bitmapPool;
    private final e parser;
    private final d streamFactory;
    private String id;

    public c(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder,
             ResourceDecoder<InputStream, GifDrawable> gifDecoder,
             BitmapPool bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, DEFAULT_PARSER, DEFAULT_STREAM_FACTORY);
    }

    /**
     * Package-private so callers in this package can pass their own header parser and stream
     * factory in place of the shared defaults.
     */
    c(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder,
      ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool,
      e headerParser,
      d streamFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.parser = headerParser;
        this.streamFactory = streamFactory;
    }

    private GifBitmapWrapper decodeBitmapWrapper(ImageVideoWrapper source, int width, int height) throws IOException {
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);
        // A null bitmap resource becomes a null wrapper, which the public decode turns into a null
        // resource.
        return bitmapResource != null ? new GifBitmapWrapper(bitmapResource, null) : null;
    }

    private GifBitmapWrapper decodeStream(final ImageVideoWrapper source, final int width, final int height, final byte[] bytes) throws IOException {
        final InputStream bis = streamFactory.build(source.getStream(), bytes);
        // By the InputStream contract, the reset below is guaranteed to work only if parse reads
        // at most 2048 bytes after this mark.
        bis.mark(2048);

        final ImageHeaderParser.ImageType type = parser.parse(bis);
        // Rewinds so whichever decoder runs next reads from the first byte again, not from where
        // the header check stopped.
        bis.reset();

        GifBitmapWrapper result = null;
        // Only a GIF header tries the gif decoder; every other type goes straight to the bitmap
        // path.
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = decodeGifWrapper(bis, width, height);
        }

        // Decoding the gif failed or we intentionally fell through to decoding a bitmap.
        if (result == null) {
            // The bitmap path reads the wrapped stream bis, not source.getStream(), and keeps
            // source.getFileDescriptor().
            final ImageVideoWrapper forBitmapDecoder = new ImageVideoWrapper(bis, source.getFileDescriptor());
            result = decodeBitmapWrapper(forBitmapDecoder, width, height);
        }

        return result;
    }

    private GifBitmapWrapper decodeGifWrapper(InputStream is, int width, int height) throws IOException {
        final GifBitmapWrapper result;

        final Resource<GifDrawable> gifResource = gifDecoder.decode(is, width, height);
        // A null gif resource yields null, which sends decodeStream on to the bitmap decoder.
        if (gifResource != null) {
            final GifDrawable gifDrawable = gifResource.get();
            // Decoding an animated GIF.
            if (gifDrawable.getFrameCount() > 1) {
                // Example: a frame count of 3 keeps the gif resource in the second slot, while a
                // count of 1 takes the else branch.
                result = new GifBitmapWrapper(null, gifResource);
            } else {
                // A single frame is wrapped as a static bitmap.
                final BitmapResource bitmapResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
                result = new GifBitmapWrapper(bitmapResource, null);
            }
        } else {
            result = null;
        }

        return result;
    }

    private GifBitmapWrapper decode(ImageVideoWrapper source,
                int width,
                int height,
                byte[] bytes) throws IOException {
        final GifBitmapWrapper result;

        // Without source.getStream() no type check happens and only the bitmap decoder runs.
        if (source.getStream() != null) {
            result = decodeStream(source, width, height, bytes);
        } else {
            result = decodeBitmapWrapper(source, width, height);
        }

        return result;
    }

    @Override
    public Resource<GifBitmapWrapper> decode(ImageVideoWrapper source, int width, int height) throws IOException {
        final GifBitmapWrapper result;
        // One pooled buffer serves the whole decode and is passed down to the stream factory when
        // a stream is present.
        final ByteArrayPool pool = ByteArrayPool.get();
        final byte[] bytes = pool.getBytes();
        try {
            result = decode(source, width, height, bytes);
        } finally {
            // Released in finally so the buffer goes back to the pool even when decoding throws
            // IOException.
            pool.releaseBytes(bytes);
        }

        // When neither decoder produces a result, the caller gets null here rather than an
        // exception.
        return result != null ? new GifBitmapWrapperResource(result) : null;
    }

    @Override
    public String getId() {
        // Computed once and cached: the gif decoder's id followed by the bitmap decoder's.
        if (id == null) {
            // Example: a gif id "a" and a bitmap id "b" give "ab".
            id = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return id;
    }
}
