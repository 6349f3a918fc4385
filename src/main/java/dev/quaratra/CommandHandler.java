/*
 * Binds typed command words to a target object's public method by reflection, filling each
 * parameter according to its annotations, and suggests completions for the word at the cursor.
 * Converters live in a static map shared by every handler, so register must run before any handler
 * meets a parameter type other than int, Integer or String. execute pulls out flag pairs, hands
 * the remaining words to positional parameters in order, converts and checks them, and then
 * invokes the method.
 */
package dev.quaratra;

import dev.quaratra.annotations.*;
import dev.quaratra.exception.CommandExitException;
import dev.quaratra.provider.Provider;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

/**
 * Runs and completes a command method by its parameters' annotations.
 */
public class CommandHandler {

	private static final Map<Class<?>, Provider<?>> providers = new HashMap<>();
	private final Object target;
	private final Method method;

	public CommandHandler(Object target, String method) {
		this.target = target;
		// Takes the first public method whose name matches, inherited ones included. With
		// overloads, which one wins is not fixed by getMethods, and an unknown name throws
		// NoSuchElementException.
		this.method = Arrays.stream(target.getClass().getMethods()).filter(m -> m.getName().equals(method)).findFirst().orElseThrow();
	}

	public static <T> void register(Class<T> type, Provider<T> provider) {
		// A later registration for the same type replaces the earlier one.
		providers.put(type, provider);
	}

	public void execute(CommandSender sender, String[] args) {
		List<String> words = new ArrayList<>(List.of(args));
		Parameter[] params = method.getParameters();
		String[] typed = new String[params.length];
		Object[] values = new Object[params.length];
		// Flags are removed first so their words never reach positional parameters: in "-t x a"
		// the pair goes and only "a" stays. A flag typed as the last word, with nothing after it,
		// is left in place.
		for (int i = 0; i < params.length; i++) {
			Flag flag = params[i].getAnnotation(Flag.class);
			int at = flag == null ? -1 : words.indexOf(flag.value());
			if (at >= 0 && at + 1 < words.size()) {
				words.remove(at);
				typed[i] = words.remove(at);
			}
		}
		try {
			for (int i = 0; i < params.length; i++) {
				Parameter p = params[i];
				if (p.isAnnotationPresent(Sender.class)) {
					values[i] = sender;
					continue;
				}
				// Each positional parameter takes the next word. A @Combined one takes all the
				// remaining words joined by spaces, which leaves none for later parameters.
				if (!p.isAnnotationPresent(Flag.class) && !words.isEmpty()) {
					boolean combined = p.isAnnotationPresent(Combined.class);
					typed[i] = combined ? String.join(" ", words) : words.get(0);
					words.subList(0, combined ? words.size() : 1).clear();
				}
				Optional optional = p.getAnnotation(Optional.class);
				if (typed[i] == null) {
					if (optional != null) {
						values[i] = convert(p.getType(), optional.value());
					} else if (!p.isAnnotationPresent(Flag.class)) {
						throw new CommandExitException("Missing argument: " + name(p));
					}
					continue;
				}
				Permission permission = p.getAnnotation(Permission.class);
				// Permission is checked only when a value was typed, so an optional default passes
				// without it.
				if (permission != null && !sender.hasPermission(permission.value())) {
					throw new CommandExitException("No permission to use " + name(p));
				}
				values[i] = convert(p.getType(), typed[i]);
				Range range = p.getAnnotation(Range.class);
				// Range assumes the converted value is a Number.
				if (range != null && (((Number) values[i]).longValue() < range.min() || ((Number) values[i]).longValue() > range.max())) {
					throw new CommandExitException(name(p) + " must be between " + range.min() + " and " + range.max());
				}
			}
			method.invoke(target, values);
		} catch (CommandExitException e) {
			sender.sendMessage(e.getMessage());
		} catch (ReflectiveOperationException e) {
			// An exception thrown inside the command method arrives wrapped, so its cause is
			// unwrapped and a CommandExitException from there is reported the same way.
			if (!(e.getCause() instanceof CommandExitException exit)) {
				throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e);
			}
			sender.sendMessage(exit.getMessage());
		}
	}

	public List<String> tabComplete(CommandSender sender, String[] args) {
		int position = args.length - 1;
		for (Parameter p : method.getParameters()) {
			if (p.isAnnotationPresent(Sender.class) || p.isAnnotationPresent(Flag.class)) {
				continue;
			}
			// position counts down across positional parameters only. A @Combined parameter also
			// matches every later word, since it swallows them all. A @Hidden match returns
			// nothing.
			if (position-- == 0 || p.isAnnotationPresent(Combined.class)) {
				if (p.isAnnotationPresent(Hidden.class)) {
					break;
				}
				Provider<?> provider = providers.get(p.getType());
				List<String> list = provider == null ? List.of() : provider.tabComplete(sender, args[args.length - 1]);
				// With no provider, or an empty suggestion list, a placeholder such as <n> is
				// shown.
				return list.isEmpty() ? List.of("<" + name(p) + ">") : list;
			}
		}
		return List.of();
	}

	private static Object convert(Class<?> type, String word) throws CommandExitException {
		if (type == int.class || type == Integer.class) {
			try {
				return Integer.parseInt(word);
			} catch (NumberFormatException e) {
				throw new CommandExitException("Not a number: " + word);
			}
		}
		return type == String.class ? word : providers.get(type).provide(word);
	}

	private static String name(Parameter p) {
		Named named = p.getAnnotation(Named.class);
		return named == null ? p.getName() : named.value();
	}

}
