// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// the unchecked error its callers throw on a missing setting.
package com.talnora.core.exception;

public class EfunException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public EfunException(String message) {
		super(message);
	}
}
