package ads;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the protobuf-lite builder
 * of InitConfig.
 */
public final class InitConfigBuilder extends GeneratedMessageLite.Builder {
    public InitConfigBuilder(Object token) {
        super(InitConfig.getDefaultInstance());
    }
}
