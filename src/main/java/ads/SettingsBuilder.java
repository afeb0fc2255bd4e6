package ads;

/**
 * Builder for settings messages.
 */
public final class SettingsBuilder extends ProtoBuilder
    implements ProtoMessageOrBuilder {
  public SettingsBuilder() {
    super(Settings.getDefaultInstance());
  }

  public SettingsBuilder(BuilderToken token) {
    this();
  }
}
