package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binds a command parameter to an optional flag.
 * <p>
 *
 * Example usage:
 * @Flag("-a") String alias
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Flag {
	/**
	 * The flag token, such as "-a", that the user types before this value.
	 */
	String value();
}
