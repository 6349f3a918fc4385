package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a command argument as optional.
 *
 * The value is the default used when the argument is omitted
 * from the user input.
 *
 * Example usage:
 * 	 @Optional("10") int amount
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Optional {
	/**
	 * Default text used when omitted; the empty string is the default when no value is given.
	 */
	String value() default "";
}
