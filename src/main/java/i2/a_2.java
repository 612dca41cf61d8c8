package i2;

import java.io.IOException;

/** A malformed value in a JSON stream. */
public class a_2 extends IOException {
    public a_2(String message) {
        super(message);
    }
}
