/*
 * Callback that receives a media period reference along with a timeline snapshot.
 */
package ads;

public interface ResultListener {
    void onResult(MediaPeriodRef periodRef, TimelineSnapshot timeline);
}
