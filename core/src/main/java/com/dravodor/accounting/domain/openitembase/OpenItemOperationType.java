/*
 * Defines the three operations an open item can undergo: cancel, delete, update.
 */
package com.dravodor.accounting.domain.openitembase;

public enum OpenItemOperationType {
	CANCEL,
	DELETE,
	UPDATE;

}
