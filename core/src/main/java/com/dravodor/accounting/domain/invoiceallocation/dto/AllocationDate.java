/*
 * An empty class with no fields and no methods beyond the implicit default constructor.
 */
package com.dravodor.accounting.domain.invoiceallocation.dto;

public class AllocationDate {
}
