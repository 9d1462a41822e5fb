package com.dravodor.accounting.domain.payment.reversefactoring.format;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.converter.OutputTextCleaner;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Context wrapper for formatting strategies.
 *
 * Delegates formatting to the provided {@link ReverseFactoringFormattingStrategy}.
 */
public class ReverseFactoringFormatter
{
    private final ReverseFactoringFormattingStrategy strategy;

    public ReverseFactoringFormatter(ReverseFactoringFormattingStrategy strategy)
    {
        this.strategy = strategy;
    }

    public String formatText(String value, char fieldSeparatorCharacter)
    {
        return strategy.formatText(value, fieldSeparatorCharacter);
    }

    public String formatAmount(BigDecimal amount, ICurrency currency)
    {
        return strategy.formatAmount(amount, currency);
    }

    public String formatDate(Date date)
    {
        return strategy.formatDate(date);
    }

    public String formatLimitedText(String value, int maxLength, char fieldSeparatorCharacter)
    {
        // The length limit applies before the strategy runs, so quoting added by a strategy can
        // make the result longer than maxLength.
        return prepareText(value, maxLength, fieldSeparatorCharacter);
    }

    /**
     * This method removes invalid control characters from the string, truncates it
     * to the specified max length, and then passes it to the strategy's
     * formatText method responsible for the actual formatting.
     */
    protected String prepareText(String value, int maxLength, char fieldSeparatorCharacter)
    {
        if (StringMapper.isNullString(value))
        {
            return "";
        }

        // Control characters are removed before truncation, so they do not use up the allowed
        // length.
        final String raw = OutputTextCleaner.cleanControlChars(value);
        // Example: "ABCDEF" with maxLength 4 becomes "ABCD".
        final String limited = (raw.length() > maxLength) ? raw.substring(0, maxLength) : raw;

        return strategy.formatText(limited, fieldSeparatorCharacter);
    }

}
