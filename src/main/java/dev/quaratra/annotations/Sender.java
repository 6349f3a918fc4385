package dev.quaratra.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks command parameters to receive the {@link org.bukkit.command.CommandSender}.
 * <p>
 * Example usage:
 *   @Sender CommandSender sender
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Sender {
}
