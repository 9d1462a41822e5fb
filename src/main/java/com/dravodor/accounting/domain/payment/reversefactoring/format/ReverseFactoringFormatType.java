package com.dravodor.accounting.domain.payment.reversefactoring.format;

/**
 * It defines the available factoring companies.
 */
public enum ReverseFactoringFormatType
{
    /**
     * Each constant must be mapped in ReverseFactoringFormatterFactory, or creating its formatter
     * throws.
     */
    EUROFACTOR,
    CREDIT_AGRICOLE,
    PRIME_REVENUE
}
