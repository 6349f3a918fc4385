package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation that disables autocomplete for this argument.
 * <p>
 * Example usage:
 *   @Hidden String secret
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Hidden {
}
