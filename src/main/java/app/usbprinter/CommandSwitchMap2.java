package app.usbprinter;

import com.gprinter.utils.Command;

class CommandSwitchMap2 {
	static final int[ ] $SwitchMap$com$gprinter$utils$Command = new int[Command
			.values ( ).length];
	static {
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.ESC.ordinal ( )] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1) {
		}
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.TSC.ordinal ( )] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2) {
		}
		try {
			$SwitchMap$com$gprinter$utils$Command[Command.CPCL.ordinal ( )] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError3) {
		}
	}
}
