/*
 * Runs CipherMain.main with System.in and System.out replaced by in-memory UTF-8 streams and
 * compares the exact printed text for the enc command, its prompting, and the usage message.
 */
package com.zaldetra.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CipherMainTest {
	private static final String NL = System.lineSeparator();

	/**
	 * The finally block restores the real streams even when main throws, so later tests don't read
	 * or write the fake ones.
	 */
	private String run(String the_input, String... the_args) throws Exception {
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(the_input.getBytes("UTF8")));
			System.setOut(new PrintStream(out, true, "UTF8"));
			CipherMain.main(the_args);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		return out.toString("UTF8");
	}

	@Test
	public void encPrintsTextEncrypted() throws Exception {
		// A fixed expected string means encrypting "hello" gives the same output on every run.
		assertEquals("mDTtUYy8j76a88bst164wA==" + NL, run("", "enc", "hello"));
	}

	@Test
	public void encAloneAsksUntilNonEmptyLineOrEndOfInput() throws Exception {
		// The blank first line causes a second prompt, and "more" is never read because output
		// stops after one result.
		assertEquals("Enter string: " + NL + "Enter string: mDTtUYy8j76a88bst164wA==" + NL, run(NL + "hello" + NL + "more" + NL, "enc"));
		// With empty input only the prompt is printed, with no trailing line separator.
		assertEquals("Enter string: ", run("", "enc"));
	}

	@Test
	public void otherArgumentsPrintUsage() throws Exception {
		String usage = "Usage: CipherMain enc [string_to_process]" + NL;
		assertEquals(usage, run(""));
		// A first argument other than enc, including dec, gets the usage line.
		assertEquals(usage, run("", "dec", "hello"));
	}
}
