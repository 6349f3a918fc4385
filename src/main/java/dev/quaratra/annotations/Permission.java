package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines a permission required to use this argument.
 *
 * Example usage:
 * 	 @Permission("admin.use") String option
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
	/**
	 * Permission node the sender must hold to use this argument, e.g. "admin.use".
	 */
	String value();
}
