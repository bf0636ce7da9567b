package app.support;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The shared bitmap cache, measured in bytes. */
public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
