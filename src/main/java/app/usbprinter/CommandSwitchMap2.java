/*
 * Table from each Command constant's ordinal to 1, 2 or 3 for ESC, TSC and CPCL, with other
 * constants left at 0. The NoSuchFieldError catches keep class setup from failing if a constant is
 * absent at runtime.
 */
package app.usbprinter;

import com.gprinter.utils.Command;

class CommandSwitchMap2 {
	static final int[ ] $SwitchMap$com$gprinter$utils$Command = new int[Command
			.values ( ).length];
	static {
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.ESC.ordinal ( )] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.TSC.ordinal ( )] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.CPCL.ordinal ( )] = 3;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
