package app.ranges;

public abstract class RangeDefaults {
   /**
    * A single shared instance, created when the class loads.
    */
   public static final Platform IMPLEMENTATIONS = new platform.compat.PlatformSelector();
}
