/*
 * Contract for a target that can be cleared and can report its current image request.
 */
package app.ui;

import app.request.ImageRequest;

public interface ImageTarget {
    void clear();

    ImageRequest getRequest();
}
