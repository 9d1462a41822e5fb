// Stand-in for outside code: error of the VAT check client library.
package com.dravodor.base.vat;

public class VATException extends Exception {

	private static final long serialVersionUID = 1L;

	public VATException(String message) {
		super(message);
	}

	public VATException(String message, Throwable cause) {
		super(message, cause);
	}
}
