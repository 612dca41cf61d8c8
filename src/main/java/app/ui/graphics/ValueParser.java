/*
 * Implementations read one value from the JSON stream, given a scale factor; read errors surface
 * as IOException.
 */
package app.ui.graphics;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Parses one value from a JSON reader at a scale. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
