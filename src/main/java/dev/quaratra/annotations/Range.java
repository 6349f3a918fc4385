package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines an inclusive numeric range for numeric arguments.
 * <p>
 * Example usage:
 * 	 @Range(min = 1, max = 100) int value
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Range {
	/**
	 * Inclusive lower bound; defaults to Long.MIN_VALUE, so no lower limit applies.
	 */
	long min() default Long.MIN_VALUE;

	/**
	 * Inclusive upper bound; defaults to Long.MAX_VALUE, so no upper limit applies.
	 */
	long max() default Long.MAX_VALUE;
}
