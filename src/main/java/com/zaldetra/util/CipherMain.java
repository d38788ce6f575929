/*
 * Command-line entry that encrypts a string with the default key and prints it as Base64. Given
 * only "enc", it prompts until a non-empty line or end of input. Given a second argument, it
 * encrypts that once.
 */
package com.zaldetra.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public final class CipherMain {
	private static final List<String> ops = Arrays.asList("enc");

	public static void main(String[] args) throws Exception {
		if ((args != null) && (args.length >= 1) && ops.contains(args[0])) {
			boolean isInteractive = (args.length == 1);
			BufferedReader isr = new BufferedReader(new InputStreamReader(System.in));
			do {
				String input = null;
				if (isInteractive) {
					System.out.print("Enter string: ");
					input = isr.readLine();
					// end of input: nothing more to read
					if (input == null)
						break;
					// An empty line is printed back empty and the prompt repeats.
					if (input.length() > 0)
						isInteractive = false;
				} else {
					input = args[1];
				}
				if (ops.get(0).equals(args[0])) {
					System.out.println(CipherHelper.getInstance().encryptToBase64String(input));
				}
			} while (isInteractive);
		} else {
			System.out.println("Usage: CipherMain enc [string_to_process]");
		}
	}
}
