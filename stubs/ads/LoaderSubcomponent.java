package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the Dagger subcomponent
 * that gives the ad loader.
 */
public interface LoaderSubcomponent {
    AdLoader getLoader();
}
