/*
 * Converts any object to text, with null becoming an empty string.
 */
package app.helpers;

public abstract class ObjectUtils {
   public static String toStringOrEmpty(Object value) {
      return value != null ? value.toString() : "";
   }
}
