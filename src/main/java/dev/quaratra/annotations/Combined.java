package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation indicating that the next argument
 * should consume all remaining input as a single String.
 *
 * Example usage:
 * 	 @Combined String reason
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Combined {
}
