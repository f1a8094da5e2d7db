package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.engine.v;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks gif or bitmap decoding for a j source; a null result means neither decoder produced
 * anything.
 */
public class c implements com.bumptech.glide.load.d<j, a> {

    private static final e a_3 = new e();
    private static final d b = new d();
    private final com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> d;
    private final com.bumptech.glide.load.d<j, Bitmap> c;
    private final com.bumptech.glide.load.engine.bitmap_recycle.e e;
    private final e f;
    private final d g;
    private String h;

    public c(com.bumptech.glide.load.d<j, Bitmap> bitmapDecoder,
             com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder,
             com.bumptech.glide.load.engine.bitmap_recycle.e bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, a_3, b);
    }

    /**
     * Lets the parser and stream factory be supplied; the public constructor passes the static
     * defaults.
     */
    c(com.bumptech.glide.load.d<j, Bitmap> bitmapDecoder,
      com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder, com.bumptech.glide.load.engine.bitmap_recycle.e bitmapPool,
      e headerParser,
      d streamFactory) {
        this.c = bitmapDecoder;
        this.d = gifDecoder;
        this.e = bitmapPool;
        this.f = headerParser;
        this.g = streamFactory;
    }

    private a b(j source, int width, int height) throws IOException {
        v<Bitmap> bitmapResource = c.a(source, width, height);
        return bitmapResource != null ? new a(bitmapResource, null) : null;
    }

    private a b(final j source, final int width, final int height, final byte[] bytes) throws IOException {
        final InputStream bis = g.a(source.a(), bytes);
        // The type check must read no more than 2048 bytes, or the reset below can fail.
        bis.mark(2048);

        final ImageHeaderParser.ImageType type = f.a(bis);
        bis.reset();

        a result = null;
        // Only a GIF type tries the gif decoder; every other type goes straight to bitmap
        // decoding.
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(bis, width, height);
        }

        // Decoding the gif failed or we intentionally fell through to decoding a bitmap.
        if (result == null) {
            // The bitmap path reads the wrapped stream bis, not source.a(), and keeps source.b().
            final j forBitmapDecoder = new j(bis, source.b());
            result = b(forBitmapDecoder, width, height);
        }

        return result;
    }

    private a a(InputStream is, int width, int height) throws IOException {
        final a result;

        final v<com.bumptech.glide.load.resource.c.b> gifResource = d.a(is, width, height);
        if (gifResource != null) {
            final com.bumptech.glide.load.resource.c.b gifDrawable = gifResource.b();
            // Decoding an animated GIF.
            if (gifDrawable.e() > 1) {
                result = new a(null, gifResource);
            } else {
                // A single frame is wrapped as a static bitmap.
                final com.bumptech.glide.load.resource.bitmap.c bitmapResource = new com.bumptech.glide.load.resource.bitmap.c(gifDrawable.b(), e);
                result = new a(bitmapResource, null);
            }
        } else {
            result = null;
        }

        return result;
    }

    private a a(j source,
                int width,
                int height,
                byte[] bytes) throws IOException {
        final a result;

        // Without source.a() no type check happens and only the bitmap decoder runs.
        if (source.a() != null) {
            result = b(source, width, height, bytes);
        } else {
            result = b(source, width, height);
        }

        return result;
    }

    @Override
    public v<a> a(j source, int width, int height) throws IOException {
        final a result;
        // The borrowed array goes back to the pool in finally, even when decoding throws.
        final com.bumptech.glide.h.a pool = com.bumptech.glide.h.a.a();
        final byte[] bytes = pool.b();
        try {
            result = a(source, width, height, bytes);
        } finally {
            pool.a(bytes);
        }

        return result != null ? new b(result) : null;
    }

    @Override
    public String a() {
        // Computed once and cached: the gif decoder's a() string followed by the bitmap decoder's.
        if (h == null) {
            h = d.a() + c.a();
        }
        return h;
    }
}
