package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): schedules the SDK
 * background work.
 */
public interface Scheduler {
}
