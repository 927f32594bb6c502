// Stand-in for the APNG4Android library (penfeizhou), not served by any registry.
package com.github.penfeizhou.animation.loader;

import java.io.IOException;
import java.io.InputStream;

/** Opens the image data; each call gives a fresh stream. */
public interface Loader {
    InputStream obtain() throws IOException;
}
