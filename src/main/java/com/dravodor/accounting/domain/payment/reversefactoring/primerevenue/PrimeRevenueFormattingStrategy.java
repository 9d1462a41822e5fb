package com.dravodor.accounting.domain.payment.reversefactoring.primerevenue;

import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormattingStrategy;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.converter.OutputTextCleaner;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Text, amount and date formatting specific for the Prime-Revenue file format.
 */
public class PrimeRevenueFormattingStrategy implements ReverseFactoringFormattingStrategy
{
    /**
     * Text without quotes is preferred if possible, so the file
     * becomes more readable
     *
     * @param value  the raw value
     * @param fieldSeparatorCharacter the field separator
     * @return a CSV text field, which is only put in double quotes if necessary
     */
    @Override
    public String formatText(String value, char fieldSeparatorCharacter)
    {
        // Null input gives an empty field.
        if (StringMapper.isNullString(value))
        {
            return "";
        }

        final String cleaned = OutputTextCleaner.cleanControlChars(value);

        // quote the value as it contains the field separator
        if (cleaned.indexOf(fieldSeparatorCharacter) >= 0)
        {
            return "\"" + cleaned + "\"";
        }

        return cleaned;
    }

    @Override
    public String formatAmount(BigDecimal amount, ICurrency currency)
    {
        if (amount == null)
        {
            return "";
        }

        // No format with thousands separator
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public String formatDate(Date date)
    {
        return DateMapper.toString(date);
    }
}
