/*
 * Checked exception holding only a message, declared as thrown by Provider.provide.
 */
package dev.quaratra.exception;

public class CommandExitException extends Exception {

	public CommandExitException(String message) {
		super(message);
	}

}
