/*
 * Unchecked wrapper, so cipher and encoding failures need no throws clauses.
 */
package com.zaldetra.util;

public class EncryptionException extends RuntimeException
{
	private static final long serialVersionUID = -5484745772780493413L;

	public EncryptionException(Exception e) {
		super(e);
	}
	public EncryptionException(String s) {
		super(s);
	}
}
