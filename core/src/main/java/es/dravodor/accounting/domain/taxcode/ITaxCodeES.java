/*
 * Empty interface that declares no members and adds no methods to its implementers.
 */
package es.dravodor.accounting.domain.taxcode;

public interface ITaxCodeES {
}
