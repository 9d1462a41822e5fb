/*
 * An empty class that declares no fields or methods.
 */
package com.dravodor.accounting.domain.invoiceallocation;

public class OpenItemAllocationFactory {
}
