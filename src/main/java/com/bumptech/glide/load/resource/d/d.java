package com.bumptech.glide.load.resource.d;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

/**
 * Wraps a stream in a buffered stream over the given buffer, so it can be marked and reset.
 */
class d {

    public InputStream build(InputStream is, byte[] buffer) {
        return new RecyclableBufferedInputStream(is, buffer);
    }
}
