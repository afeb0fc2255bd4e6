/*
 * A bitmap drawable that also carries a memory-cache key. The key is stored in a public field and
 * is read or replaced through the MemCacheKeyHolder methods.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class MemCacheDrawable extends BitmapDrawable implements MemCacheKeyHolder {
    /**
     * Null until setMemCacheKey runs or the field is assigned directly.
     */
    public MemCacheKey memCacheKey;

    public MemCacheDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override // app.image.MemCacheKeyHolder
    public MemCacheKey getMemCacheKey() {
        return memCacheKey;
    }

    @Override // app.image.MemCacheKeyHolder
    public void setMemCacheKey(MemCacheKey memCacheKey) {
        this.memCacheKey = memCacheKey;
    }
}
