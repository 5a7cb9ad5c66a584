/*
 * Supplies image streams on demand; decodeSampled opens the stream twice for each decode.
 */
package com.appspot.swisscodemonkeys.image;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface StreamSource {
  InputStream open() throws FileNotFoundException;
}
