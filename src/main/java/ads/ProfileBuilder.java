/*
 * Protobuf-lite builder that starts from the Profile default instance. The token constructor just
 * delegates to the no-argument one.
 */
package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for profile messages.
 */
public final class ProfileBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public ProfileBuilder() {
    super(Profile.getDefaultInstance());
  }

  public ProfileBuilder(BuilderToken token) {
    this();
  }
}
