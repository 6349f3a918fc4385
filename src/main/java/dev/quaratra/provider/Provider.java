/*
 * Turns an input string into a T or throws CommandExitException, and lists tab completions for a
 * sender.
 */
package dev.quaratra.provider;

import dev.quaratra.exception.CommandExitException;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface Provider<T> {

	T provide(String input) throws CommandExitException;
	List<String> tabComplete(CommandSender sender, String input);

}
