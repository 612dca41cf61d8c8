/*
 * A Gson UnsafeAllocator that never allocates; each call throws and names the requested class.
 */
package app.profile;

import com.google.gson.internal.UnsafeAllocator;

/** Used when no allocation method can be reached: every allocation fails. */
public final class FailingAllocator extends UnsafeAllocator {
    @Override
    public <T> T newInstance(Class<T> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
