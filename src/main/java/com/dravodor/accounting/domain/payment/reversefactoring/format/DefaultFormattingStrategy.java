/*
 * Formats reverse-factoring text, amounts and dates for the Eurofactor and Credit Agricole
 * formats, as chosen by the formatter factory. Text is cleaned of control characters and freed of
 * the field separator, amounts use the helper's comma-based format, and dates use DateMapper's
 * dotted date mapping.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.format;

import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.converter.OutputTextCleaner;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reverse Factoring default formatting strategy.
 */
public class DefaultFormattingStrategy implements ReverseFactoringFormattingStrategy {

  @Override
  public String formatText(String value, char fieldSeparatorCharacter) {
    if (StringMapper.isNullString(value)) {
      return "";
    }

    final String cleaned = OutputTextCleaner.cleanControlChars(value);
    final StringBuilder result = new StringBuilder(cleaned.length());

    // Each separator character becomes a space instead of being quoted, and then the ends are
    // trimmed; with ';' the value "  A;B " comes out as "A B".
    for (char currentChar : cleaned.toCharArray()) {
      if (currentChar == fieldSeparatorCharacter) {
        result.append(' ');
      } else {
        result.append(currentChar);
      }
    }

    return result.toString().trim();
  }

  @Override
  public String formatAmount(BigDecimal amount, ICurrency currency) {
    return FactoringHelper.getFormatAmountWithComma(currency, amount);
  }

  @Override
  public String formatDate(Date date) {
    return DateMapper.toDDMMYYYYPointSeparationString(date);
  }
}
