package com.bumptech.glide.load.resource.d;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image type from the header of a stream.
 */
class e {

    public ImageHeaderParser.ImageType parse(InputStream is) throws IOException {
        return new ImageHeaderParser(is).getType();
    }
}
