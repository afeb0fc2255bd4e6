package ads;

/**
 * Builder for profile messages.
 */
public final class ProfileBuilder extends ProtoBuilder
    implements ProtoMessageOrBuilder {
  public ProfileBuilder() {
    super(Profile.getDefaultInstance());
  }

  public ProfileBuilder(BuilderToken token) {
    this();
  }
}
