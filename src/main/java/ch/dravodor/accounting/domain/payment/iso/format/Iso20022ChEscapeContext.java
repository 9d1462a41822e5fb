/*
 * Selects which character rules the escape handler applies to a field.
 */
package ch.dravodor.accounting.domain.payment.iso.format;

public enum Iso20022ChEscapeContext {
    DEFAULT,
    UNSTRUCTURED_REMITTANCE
}
