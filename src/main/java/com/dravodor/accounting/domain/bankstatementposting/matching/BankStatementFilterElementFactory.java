/*
 * Builds one filter element (attribute, operation and value list) for looking up open items, from
 * a single bank statement entry and one identification rule. create reads the raw field text,
 * which is either a transfer field or the uppercased reasons for payment. It cuts identification
 * texts out of that text by keywords, by numeric prefixes or by position and format string. It
 * then converts them by the open-item field code into reference strings, formatted dates or LIKE
 * patterns. The same field code drives the value, attribute and operation switches, and a code
 * none of them supports throws IllegalArgumentException, while the predecessor filter can supply
 * leading digits for a shortened reference number.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.bankstatementposting.ReadUntilCharacterTypeEnum;
import com.dravodor.accounting.domain.bankstatementidentification.BankStatementOpenItemIdentification;
import com.dravodor.accounting.domain.bankstatementidentification.BankStatementOpenItemIdentificationUtils;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementField;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingHelper;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BankStatementFilterElementFactory {
	/**
	 * Matches any run, possibly empty, of whitespace, hyphens, underscores or slashes; it is
	 * placed between prefix characters when building the prefix regex and is stripped out when
	 * prefixes are normalized.
	 */
	private static final String OPTIONAL_PREFIX_SEPARATOR = "[\\s\\-_/]*";

	/**
	 * Returns null rather than an element when no value survives extraction, so callers must
	 * handle null; attribute and operation are only derived once values exist.
	 */
	public BankStatementFilterElement create(BankStatementEntry entry, BankStatementOpenItemIdentification openItemIdentification, BankStatementFilterElement predecessorFilter) {
		List<String> values = getValues(entry, openItemIdentification, predecessorFilter);
		if (values == null || values.isEmpty())
			return null;
		
		String attribute = getAttribute(openItemIdentification);
		BankStatementFilterOperationEnum operation = getFilterOperation(openItemIdentification);
		
		return new BankStatementFilterElement(attribute, operation, values);
	}
	
	private List<String> getValues(BankStatementEntry bankStatementEntry, BankStatementOpenItemIdentification openItemIdentification, BankStatementFilterElement predecessorFilter) {
		List<String> identTextList = getIdentText(bankStatementEntry, openItemIdentification);
		if (identTextList.isEmpty())
			return Collections.emptyList();
		
		List<String> result = extractFilterValues(openItemIdentification, identTextList, predecessorFilter);
		// removeAll drops every value equal to the session's current year, so a bare year number
		// read from the text is never used as a filter value.
		List<String> withYearValues = extractYearValues(bankStatementEntry, result);

		if(!withYearValues.isEmpty()) {
			result.removeAll(withYearValues);
		}

		List<String> prefixes = openItemIdentification.getPrefixes();
		// Prefixed variants are appended only when the prefixes were not already used for
		// extraction, because texts found by prefix extraction already carry their prefix; e.g.
		// prefixes ["RE"] and values ["123"] give ["123", "RE123"].
		if (!prefixes.isEmpty() && !isPrefixExtraction(openItemIdentification)) 
			addValuesWithPrefix(prefixes, result);

		return result;
	}
	
	/**
	 * True only for prefix-driven numeric extraction: no positive start position, no keywords, at
	 * least one prefix and the numeric flag set.
	 */
	private boolean isPrefixExtraction(BankStatementOpenItemIdentification openItemIdentification) {
		return openItemIdentification.getPositionFrom() <= 0
				&& openItemIdentification.getKeywords().isEmpty()
				&& !openItemIdentification.getPrefixes().isEmpty()
				&& openItemIdentification.getIsNumeric();
	}
	
	private List<String> extractYearValues(BankStatementEntry bankStatementEntry, List<String> values) {
		List<String> withYearValues = new ArrayList<>();
		String currentYear = bankStatementEntry.getBankStatementPostingSession().getCurrentYear();
		for (String value : values)
			if (StringMapper.equal(currentYear, value))
				withYearValues.add(value);
		
		return withYearValues;
	}

	private void addValuesWithPrefix(List<String> prefixes, List<String> values) {
		List<String> valuesWithPrefix = createValuesWithPrefix(prefixes, values);
		if (!valuesWithPrefix.isEmpty()) 
			values.addAll(valuesWithPrefix);
	}

	/**
	 * Builds a separate list so the caller can addAll afterwards instead of adding to values while
	 * iterating it; the values loop is outer, so values [1, 2] with prefixes [A, B] give A1, B1,
	 * A2, B2.
	 */
	private List<String> createValuesWithPrefix(List<String> prefixes, List<String> values) {
		if (prefixes.isEmpty()) 
			return Collections.emptyList();
		
		List<String> result = new ArrayList<>();
		for (String value : values)
			for(String prefix : prefixes)
				result.add(prefix + value);
		
		return result;
	}
	
	private List<Object> extractValueObjects(BankStatementOpenItemIdentification openItemIdentification, List<String> identTextList, BankStatementFilterElement predecessorFilter) {
		List<Object> valueObjects = new ArrayList<>();
		// getValues returns early on an empty list, so index 0 exists; every field code except the
		// reference-like ones 0, 6, 8 and 9 uses only this first text.
		String identText = identTextList.get(0);
		// Codes 0, 6, 8 and 9 take every text as a reference-like value, 1 and 7 one formatted
		// string, 2 a reference number with possible autocompletion, and 3 to 5 a date;
		// getAttribute and getFilterOperation map the same codes.
		switch (openItemIdentification.getOpenItemField().value()) {
			case 0:
			case 6:
			case 8:
			case 9:
				addReferenceValues(valueObjects, openItemIdentification, identTextList);
			break;
			case 1: 
				addStringValue(valueObjects, openItemIdentification, identText);
			break;
			case 2: 
				addReferenceNumberTo(valueObjects, openItemIdentification, identText, predecessorFilter);
			break;
			case 3: 
			case 4: 
			case 5: 
				addDateValue(valueObjects, openItemIdentification, identText);
			break;
			case 7:
				addStringValue(valueObjects, openItemIdentification, identText);
			break;
			default: throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(openItemIdentification.getOpenItemField().value()));
		}
		
		return valueObjects;
	}

	private void addReferenceNumberTo(List<Object> valueObjects, BankStatementOpenItemIdentification openItemIdentification, String identText, BankStatementFilterElement predecessorFilter) {
		String formatString = openItemIdentification.getFormatString();
		String referenceNumberTo = BankStatementOpenItemIdentificationUtils.extractFormattedValue(formatString, identText);
		
		// Only a format string starting with an asterisk lets the predecessor complete the
		// reference.
		if (BankStatementMatchingUtils.startsWithAsterisk(formatString)) 
			referenceNumberTo = autoCompleteReferenceNumber(referenceNumberTo, predecessorFilter);
		
		if (referenceNumberTo != null)
			valueObjects.add(referenceNumberTo);
	}

	/**
	 * Completes only against a lower-bound reference filter (REFERENCENUMBER with NOTLESS) whose
	 * value is longer; e.g. predecessor "100250" and extracted "310" give "100" + "310" =
	 * "100310", otherwise the value is returned unchanged.
	 */
	private String autoCompleteReferenceNumber(String referenceNumberTo, BankStatementFilterElement predecessorFilter) {
		if (predecessorFilter != null 
				&& predecessorFilter.getAttribute().equals("REFERENCENUMBER") 
				&& predecessorFilter.getOperation() == BankStatementFilterOperationEnum.NOTLESS) {
			
			String referenceNumberPredessor = predecessorFilter.getValue();
			if (referenceNumberPredessor.length() > referenceNumberTo.length()) {
				return referenceNumberPredessor.substring(0, referenceNumberPredessor.length() - referenceNumberTo.length()) + referenceNumberTo;								
			}
		}
		
		return referenceNumberTo;
	}

	private void addDateValue(List<Object> valueObjects, BankStatementOpenItemIdentification openItemIdentification, String identText) {
		Date date = extractDateValue(openItemIdentification.getFormatString(), identText);
		if (date != null)  
			valueObjects.add(date);
	}

	private void addStringValue(List<Object> valueObjects, BankStatementOpenItemIdentification openItemIdentification, String identText) {
		String value = BankStatementOpenItemIdentificationUtils.extractFormattedValue(openItemIdentification.getFormatString(), identText);
		if (value != null) 
			valueObjects.add(value);
	}

	private void addReferenceValues(List<Object> valueObjects, BankStatementOpenItemIdentification openItemIdentification, List<String> identTextList) {
		String formatString = openItemIdentification.getFormatString();
		int positionFrom = openItemIdentification.getPositionFrom();
		// Position 0 keeps the texts as they are, which pairs with EQUAL; a negative position
		// prefixes "%" for a LIKE suffix match; a positive position runs the format string, adding
		// "%" only when it starts with an asterisk.
		if (positionFrom == 0) {
			valueObjects.addAll(identTextList);
			return;
		}

		if (positionFrom < 0) {
			identTextList.forEach(text -> valueObjects.add("%" + text));
			return;
		}

		if (BankStatementMatchingUtils.startsWithAsterisk(formatString)) {
			identTextList.forEach(text -> addFormattedValue(valueObjects, formatString, text, true));
			return;
		} 
		
		// A positive position with no format string yields no values at all.
		if (StringMapper.isNullString(formatString))
			return;
		
		identTextList.forEach(text -> addFormattedValue(valueObjects, formatString, text, false));
	}

	private void addFormattedValue(List<Object> valueObjects, String formatString, String text, boolean addAsteriskPrefix) {
		String value = BankStatementOpenItemIdentificationUtils.extractFormattedValue(formatString, text);
		// Blank formatted values are skipped, so no lone "%" pattern is produced.
		if (!StringMapper.isNullString(value)) {
			if (addAsteriskPrefix)
				value = "%" + value;
			valueObjects.add(value);
		}
	}

	private List<String> extractFilterValues(BankStatementOpenItemIdentification openItemIdentification, List<String> identTextList, BankStatementFilterElement predecessorFilter) {
		List<Object> valueObjects = extractValueObjects(openItemIdentification, identTextList, predecessorFilter);
		
		List<String> result = new ArrayList<>();
		for (Object object : valueObjects) {
			String value = null;
			// Dates are rendered by DateMapper and every other object is taken as a String; blank
			// strings are dropped.
			if (object instanceof java.util.Date)
				value = DateMapper.toString((java.util.Date)object);
			else
				value = (String)object;  
			
			if (!StringMapper.isNullString(value))  
				result.add(value);
		}
		
		return result;
	}

	private List<String> getIdentText(BankStatementEntry entry, BankStatementOpenItemIdentification openItemIdentification) {
		String fieldValue = getFieldValue(entry, openItemIdentification);
		if (StringMapper.isNullString(fieldValue))
			return Collections.emptyList();

		List<String> result = new ArrayList<>();
		// Any exception during extraction, including an unsupported read-until code, becomes an
		// empty list, so create returns null instead of failing.
		try {
			// A start position of zero or below selects keyword or prefix extraction, and a
			// positive one selects position and format string.
			if (openItemIdentification.getPositionFrom() <= 0) 
				result = extractIdentTextViaFixedStrings(openItemIdentification, fieldValue); 
			else 
				result = extractIdentTextViaFormatString(openItemIdentification, fieldValue);
			
			return result;			
		} catch (Exception ex) {
			return Collections.emptyList();
		}
	}

	private List<String> extractIdentTextViaFixedStrings(BankStatementOpenItemIdentification openItemIdentification, String fieldValue) {
		// Keywords take precedence: when both keywords and prefixes are set, prefixes are not used
		// for extraction.
		if (!openItemIdentification.getKeywords().isEmpty())
			return extractIdentTextAfterKeywords(openItemIdentification, fieldValue);
		
		if (isPrefixExtraction(openItemIdentification)) 
			return extractIdentTextViaPrefix(openItemIdentification.getPrefixes(), fieldValue);
		
		return Collections.emptyList();
	}

	/**
	 * Every prefix is matched independently over the whole field, and each hit records the
	 * configured prefix (not the text as written) plus the digit run; e.g. prefix "AB" on
	 * "AB-12345" yields "AB12345", and a prefix "B" would also hit there before filterMatches
	 * removes it.
	 */
	protected List<String> extractIdentTextViaPrefix(List<String> prefixes, String fieldValue) {
		List<Match> matches = new ArrayList<>();

		for (String prefix : prefixes) {
			if (StringMapper.isNullString(prefix))
				continue;

			Pattern pattern = Pattern.compile(createPrefixRegexPattern(prefix));
			Matcher matcher = pattern.matcher(fieldValue);

			while (matcher.find()) {
				// Group 1 is the digit run captured by the pattern from createPrefixRegexPattern.
				String numericPart = StringMapper.toString(matcher.group(1));
				matches.add(new Match(prefix + numericPart, prefix, numericPart));
			}
		}

		return filterMatches(matches);
	}
	
	private List<String> filterMatches(List<Match> matches) {
		// drop matches whose prefix is only the tail of a longer matching prefix, e.g. "B" within "AB-12345"
		return matches.stream()
				.filter(match -> !isSuffixOfLongerPrefix(match, matches))
				.map(match -> match.identText)
				.collect(Collectors.toList());
	}

	/**
	 * Uses identity rather than equals so a match never rules itself out; matches with the same
	 * number and equally long or unrelated prefixes are all kept, duplicates included.
	 */
	private boolean isSuffixOfLongerPrefix(Match candidate, List<Match> matches) {
		String normalizedCandidate = normalizePrefix(candidate.prefix);

		return matches.stream()
				.filter(other -> other != candidate)
				.filter(other -> other.numericPart.equals(candidate.numericPart))
				.map(other -> normalizePrefix(other.prefix))
				.anyMatch(otherPrefix -> 
					otherPrefix.length() > normalizedCandidate.length() && otherPrefix.endsWith(normalizedCandidate)
				);
	}
	
	/**
	 * Removes separators so "A-B" and "AB" compare alike in the suffix check.
	 */
	private String normalizePrefix(String prefix) {
		return prefix.replaceAll(OPTIONAL_PREFIX_SEPARATOR, "");
	}

	/**
	 * Only letters and digits of the prefix go into the pattern, each quoted, with optional
	 * separators between them and before the captured digits; "R/E" becomes R, separators, E,
	 * separators, then (\d+). A prefix without letters or digits matches any digit run, and
	 * matching is case-sensitive.
	 */
	private String createPrefixRegexPattern(String prefix) {
		StringBuilder regex = new StringBuilder();
		
		boolean first = true;
		for (char c : prefix.toCharArray()) 
			if (Character.isLetterOrDigit(c)) {
				if (!first)
					regex.append(OPTIONAL_PREFIX_SEPARATOR);
				
				regex.append(Pattern.quote(String.valueOf(c)));
				first = false;
			}
		
		regex.append(OPTIONAL_PREFIX_SEPARATOR);
		regex.append("(\\d+)");
		return regex.toString();
	}

	/**
	 * Every occurrence of every keyword yields a candidate: the trimmed text after the keyword is
	 * read up to the first separator. With read-until code 0 and keyword "INV", the field "INV
	 * 123; INV 456" gives "123" and then "456".
	 */
	private List<String> extractIdentTextAfterKeywords(BankStatementOpenItemIdentification openItemIdentification, String fieldValue) {
		String identText = "";
		List<String> result = new ArrayList<>();

		ReadUntilCharacterTypeEnum readUntil = openItemIdentification.getReadUntilCharacterType();
		List<String> keywords = openItemIdentification.getKeywords();
		for (String keyword : keywords) {

			boolean stop = false;
			String remainingText = fieldValue;
			do {
				// indexOf is case-sensitive; text read from the reasons for payment has already
				// been uppercased by getFieldValue.
				int pos = remainingText.indexOf(keyword);
				if (pos >= 0) {
					String tmpString = remainingText.substring(pos + keyword.length());
					if (!StringMapper.isNullString(tmpString)) {
						
						tmpString = tmpString.trim();

						char sChars[] = tmpString.toCharArray();
						StringBuilder sTmp = new StringBuilder();
						boolean found = false;
						for (char c : sChars) {
							if (isSeparator(c, readUntil)) {
								// A separator ends the read; if it is the first character,
								// identText becomes empty and nothing is added for this
								// occurrence.
								identText = sTmp.toString();
								sTmp.setLength(0); // clear
								found = true;
							} else
								sTmp.append(c);

							if (found)
								break;
						}

						// Handles text that runs to the end without a separator.
						if (sTmp.length() > 0)
							identText = sTmp.toString();

						if (!StringMapper.isNullString(identText)) {
							identText = validateCharacters(identText, openItemIdentification);
							if (!StringMapper.isNullString(identText))
								result.add(identText);								
						}	

						// Searching resumes after the keyword just used, so the loop ends once the
						// keyword no longer occurs or nothing follows it.
						remainingText = tmpString;
					} else 
						stop = true;
				} else
					stop = true;
			} while (!stop);
		}

		return result;
	}

	private List<String> extractIdentTextViaFormatString(BankStatementOpenItemIdentification identification, String fieldValue) {
		// Repeats the caller's branch condition, so a non-positive start position or an empty
		// field gives an empty list.
		if (identification == null || fieldValue == null || fieldValue.isEmpty() || identification.getPositionFrom() <= 0)
			return Collections.emptyList();

		return BankStatementOpenItemIdentificationUtils.extractIdentTextViaFormatString(
				identification.getLength(), 
				identification.getPositionFrom(), 
				identification.getPositionUntil(), 
				identification.getIsNumeric(),
				identification.getAppearingCharacters(), 
				fieldValue);
	}
	
	private String getAttribute(BankStatementOpenItemIdentification identification) {
		switch (identification.getOpenItemField().value()) {
			case 0:
			case 1:
			case 2: return "REFERENCENUMBER";
			case 3:
			case 4:
			case 5: return "DOCUMENTDATE";
			case 6: return "code";
			case 7: return "esrnumber";
			case 8: return "PROCESSID";
			case 9: return "DETAILS";
			default: throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(identification.getOpenItemField().value()));
		}
	}
	
	private String getFieldValue(BankStatementEntry entry, BankStatementOpenItemIdentification identification) {
		Map<BankStatementTransferFieldTypeEnum, BankStatementField> fieldsByType = entry.getFieldsByType();
		
		// this field type is read from the reasons for payment
		if (identification.getTransferFieldType().value() == 62) {
			String reasons = concatenateReasonsForPayment(entry, identification);
			return reasons.toUpperCase();
		}
		
		BankStatementField field = fieldsByType.get(identification.getTransferFieldType());
		if (field == null)
			return null;
		else 
			return field.getTransferField().getText();
	}
	
	private String concatenateReasonsForPayment(BankStatementEntry entry, BankStatementOpenItemIdentification identification) {
		// Code 0 joins the raw reasons with spaces and any other value joins them without.
		if (identification.getConcatenateReasonsOfPayment().value() == 0)
			return entry.getReasonsForPaymentResolver().getRawReasonsForPaymentWithSpaces();
		else
			return entry.getReasonsForPaymentResolver().getRawReasonsForPaymentWithoutSpaces();
	}
	
	private boolean isSeparator(char character, ReadUntilCharacterTypeEnum untilCharacter) {
		switch (untilCharacter.value()) {
			case 0: return isDefaultSeparator(character);
			// Code 1 reads only digits and stops at the first non-digit; any other code throws.
			case 1: return !BankStatementPostingHelper.isDigit(character);
			default: throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(untilCharacter.value()));
		}
	}

	private boolean isDefaultSeparator(char character) {
		switch (character) {
			case ' ':
			case ';':
			case ',': return true;
		}
		
		return false;
	}

	/**
	 * Format characters line up with text positions: D, M and Y positions must hold digits or the
	 * result is null, other format characters are skipped, and the scan stops at the shorter
	 * string.
	 */
	private Date extractDateValue(String formatString, String identText) {
		StringBuilder day = new StringBuilder();
		StringBuilder month = new StringBuilder();
		StringBuilder year = new StringBuilder();

		char sChars[] = identText.toCharArray();
		char[] formatChars = formatString.toCharArray();

		Date result = null;

		for (int i = 0; i < sChars.length && i < formatChars.length; i++) {
			switch (formatChars[i]) {
				case 'D': 
					if (BankStatementPostingHelper.isDigit(sChars[i])) 
						day.append(sChars[i]);
					else 
						return null;
				break;
				case 'M': 
					if (BankStatementPostingHelper.isDigit(sChars[i])) 
						month.append(sChars[i]);
					else 
						return null;
				break;
				case 'Y':
					if (BankStatementPostingHelper.isDigit(sChars[i])) 
						year.append(sChars[i]);
					else 
						return null;
				break;
			}
		}

		// A year shorter than four digits is completed with the leading characters of today's date
		// string, e.g. two digits get today's first two characters; longer years are appended as
		// they are.
		Date today = DateHelper.today();
		String todayS = DateMapper.toString(today);
		StringBuilder temp = new StringBuilder();
		if (year.length() == 4) 
			temp.append(year);
		else {
			switch (year.length()) {
				case 0: { temp.append(todayS.charAt(0)); temp.append(todayS.charAt(1)); 
					temp.append(todayS.charAt(2));
				  temp.append(todayS.charAt(3));}
				break;
				case 1: { temp.append(todayS.charAt(0)); temp.append(todayS.charAt(1)); temp.append(todayS.charAt(2)); }
				break;
				case 2: { temp.append(todayS.charAt(0)); temp.append(todayS.charAt(1)); }
				break;
				case 3: { temp.append(todayS.charAt(0)); }
				break;
			}
			temp.append(year);
		}

		// The parts are assembled as year-month-day, with one-digit months and days padded with a
		// zero, and any parse failure gives null.
		temp.append('-');
		if(month.length() == 1) 
			temp.append('0');
		
		temp.append(month).append('-');
		if(day.length() == 1) 
			temp.append('0');
		
		temp.append(day);
		try {
			result = DateMapper.toDate(temp.toString());
		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	private String validateCharacters(String identText, BankStatementOpenItemIdentification identification) {
		return BankStatementOpenItemIdentificationUtils.validateCharacters(identText, identification.getIsNumeric(), identification.getAppearingCharacters());
	}

	/**
	 * Code 1 is a reference lower bound (NOTLESS) and 2 an upper bound (NOTGREATER); 3 to 5 are
	 * date equal, lower and upper bounds; the reference-like codes depend on position and format.
	 */
	private static BankStatementFilterOperationEnum getFilterOperation(BankStatementOpenItemIdentification identification) {
		switch (identification.getOpenItemField().value()) {
			case 0:
				return determineReferenceNumberOperation(identification);
			case 1: 
			case 4: return BankStatementFilterOperationEnum.NOTLESS;
			case 2: 
			case 5: return BankStatementFilterOperationEnum.NOTGREATER;
			case 3: return BankStatementFilterOperationEnum.EQUAL;
			case 6: 
			case 7:
			case 8:
			case 9: return determineReferenceNumberOperation(identification);
			default: throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(identification.getOpenItemField().value()));
		}
	}
	
	/**
	 * Position 0, or a positive position without an asterisk format, gives EQUAL; a negative
	 * position or an asterisk format gives LIKE, matching the "%" values built in
	 * addReferenceValues.
	 */
	private static BankStatementFilterOperationEnum determineReferenceNumberOperation(BankStatementOpenItemIdentification identification) {
		if (identification.getPositionFrom() == 0)
			return BankStatementFilterOperationEnum.EQUAL;	
		
		if (identification.getPositionFrom() >= 0 && !BankStatementMatchingUtils.startsWithAsterisk(identification.getFormatString()))
			return BankStatementFilterOperationEnum.EQUAL;	
		
		return BankStatementFilterOperationEnum.LIKE;
	}

	/**
	 * Holds one prefix hit: the configured prefix, the captured digits and their concatenation,
	 * which is the value returned.
	 */
	private static final class Match {
		private final String identText;
		private final String prefix;
		private final String numericPart;
		
		public Match(String identText, String prefix, String numericPart) {
			this.identText = identText;
			this.prefix = prefix;
			this.numericPart = numericPart;
		}
	}
}
