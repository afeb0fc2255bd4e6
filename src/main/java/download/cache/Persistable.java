package download.cache;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * An object that can be parcelled or serialized.
 */
public interface Persistable extends Parcelable, Serializable {
}
