/*
 * Protobuf-lite builder that starts from the Settings default instance. The token constructor just
 * delegates to the no-argument one.
 */
package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for settings messages.
 */
public final class SettingsBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public SettingsBuilder() {
    super(Settings.getDefaultInstance());
  }

  public SettingsBuilder(BuilderToken token) {
    this();
  }
}
