package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sets a custom name for this argument, used in errors and tab completion.
 * <p>
 * Example usage:
 *   @Named("amount") int x
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
	/**
	 * Name shown for this argument in error messages and tab completion.
	 */
	String value();
}
