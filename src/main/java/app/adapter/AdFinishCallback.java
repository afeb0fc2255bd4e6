package app.adapter;

/**
 * Runs when an ad step is over, whether an ad was shown or not. AdManager calls it as onFinished,
 * the launch and the screens as onFinish: both are the one method.
 */
@FunctionalInterface
public interface AdFinishCallback {
    void onFinish();

    default void onFinished() {
        onFinish();
    }
}
