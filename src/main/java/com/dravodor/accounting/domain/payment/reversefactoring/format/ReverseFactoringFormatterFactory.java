package com.dravodor.accounting.domain.payment.reversefactoring.format;

import com.dravodor.accounting.domain.payment.reversefactoring.primerevenue.PrimeRevenueFormattingStrategy;
import com.dravodor.base.text.TextFactory;

/**
 * Factory creating specific {@link ReverseFactoringFormatter} objects based on the factoring.
 */
public class ReverseFactoringFormatterFactory
{
    private ReverseFactoringFormatterFactory()
    {
        // no implementation needed
    }

    /**
     * Creates a new formatter for the given format type.
     * @param type type of the factoring format type
     * @return a new formatter for the given format type
     */
    public static ReverseFactoringFormatter createFormatter(ReverseFactoringFormatType type)
    {
        // A new formatter and strategy are built per call; nothing is shared between generators.
        return switch (type)
        {
            case PRIME_REVENUE -> new ReverseFactoringFormatter(new PrimeRevenueFormattingStrategy());
            case CREDIT_AGRICOLE, EUROFACTOR -> new ReverseFactoringFormatter(new DefaultFormattingStrategy());
            // Reached by a constant added without a case here.
            default -> throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(type));
        };
    }
}
