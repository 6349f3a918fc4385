/*
 * Tests CommandHandler with the test object playing three roles. It is the sender, which records
 * messages and denies every permission; the registered Long provider, which appends 0 when
 * completing; and the command target.
 */
package dev.quaratra;

import dev.quaratra.annotations.*;
import dev.quaratra.exception.CommandExitException;
import dev.quaratra.provider.Provider;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommandHandlerTest implements CommandSender, Provider<Long> {

	private final List<String> messages = new ArrayList<>();

	public CommandHandlerTest() {
		CommandHandler.register(Long.class, this);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean hasPermission(String name) {
		return false;
	}

	public Long provide(String input) {
		return Long.valueOf(input);
	}

	public List<String> tabComplete(CommandSender sender, String input) {
		return List.of(input + "0");
	}

	public void run(@Sender CommandSender sender, @Flag("-t") String tag, Long big, @Combined String rest, @Optional("3") int count) {
		sender.sendMessage(tag + big + rest + count);
	}

	public void check(@Named("n") @Range(min = 1, max = 5) int n, @Named("s") @Permission("p") @Optional @Hidden String s) throws CommandExitException {
		throw new CommandExitException("stop");
	}

	@Test
	public void runs() {
		// The pair "-t x" is removed first, "5" becomes the Long, "a" and "b" join into rest, and
		// count falls back to 3.
		new CommandHandler(this, "run").execute(this, new String[] {"5", "-t", "x", "a", "b"});
		assertEquals(List.of("x5a b3"), messages);
	}

	@Test
	public void refuses() {
		CommandHandler check = new CommandHandler(this, "check");
		// Each input stops at a different check: nothing typed, a non-number, 9 above the range, a
		// typed s denied permission, and finally the method's own exception.
		for (String[] typed : new String[][] {{}, {"x"}, {"9"}, {"2", "y"}, {"2"}}) {
			check.execute(this, typed);
		}
		assertEquals(List.of("Missing argument: n", "Not a number: x", "n must be between 1 and 5", "No permission to use s", "stop"), messages);
	}

	@Test
	public void completes() {
		// The first positional word completes through the Long provider, so "4" becomes "40".
		assertEquals(List.of("40"), new CommandHandler(this, "run").tabComplete(this, new String[] {"4"}));
		CommandHandler check = new CommandHandler(this, "check");
		assertEquals(List.of("<n>"), check.tabComplete(this, new String[] {"1"}));
		// With two words the cursor reaches s, which is hidden, so no suggestion comes back.
		assertEquals(List.of(), check.tabComplete(this, new String[] {"1", ""}));
	}

}
