package com.branerix.igf.ca.mapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.basictypes.OptAmountMapper;
import com.dravodor.framework.basictypes.optAmount;

/**
 * Conversions between the IDL structs (strings, dates as "yyyy-MM-dd" text, decimals, IDL enums) and the
 * client models (Optional, LocalDate, Java enums). IDL has no null: an absent text is "", an absent date "",
 * an absent amount 0.
 */
public class SimpleMapper {

	private static final SimpleMapper INSTANCE = new SimpleMapper();

	public static SimpleMapper getInstance() {
		return INSTANCE;
	}

	// ---- to IDL ----

	/** A text, an Optional of a text or any other value as IDL string; null and empty become "". */
	public String toIDLString(Object value) {
		Object v = unwrap(value);
		// Blank text also becomes "", e.g. "  " gives "".
		return v == null ? "" : v.toString();
	}

	/** A LocalDate, Date or an Optional of one as IDL date text "yyyy-MM-dd"; absent is "". */
	public String toIDLDate(Object value) {
		LocalDate date = asLocalDate(unwrap(value));
		// A value that is not a date and not date text makes LocalDate.parse throw
		// DateTimeParseException.
		return date == null ? "" : date.toString();
	}

	/** An amount or an Optional of one as IDL decimal text; absent is 0. */
	public String toIDLBigDecimal(Object value) {
		Object v = unwrap(value);
		// A present value must be a BigDecimal; any other type throws ClassCastException.
		return AmountMapper.toIdl(v == null ? BigDecimal.ZERO : (BigDecimal) v);
	}

	/** The constant of the IDL enum that matches the Java enum (or an Optional of one); absent is the first. */
	public <E extends Enum<E>> E toIDLEnum(Class<E> idlClass, Object javaEnum) {
		Object v = unwrap(javaEnum);
		if (v == null) {
			// Absent maps to the first declared constant, so the declaration order of the IDL enum
			// matters.
			return idlClass.getEnumConstants()[0];
		}
		return matchEnum(idlClass, (Enum<?>) v);
	}

	// ---- from IDL ----

	/** IDL text as Optional; "" and blank text are empty. */
	public Optional<String> toOptionalString(Object value) {
		Object v = unwrap(value);
		// Non-blank text is kept untrimmed, e.g. " a" stays " a".
		return v == null ? Optional.empty() : Optional.of(v.toString());
	}

	/** IDL text as Java text; "" gives null. */
	public String toJavaString(Object value) {
		Object v = unwrap(value);
		return v == null ? null : v.toString();
	}

	/** IDL decimal text (or an amount, or an optAmount) as amount; absent is 0. */
	public BigDecimal toBigDecimal(Object value) {
		BigDecimal v = asBigDecimal(unwrap(value));
		return v == null ? BigDecimal.ZERO : v;
	}

	public Optional<BigDecimal> toOptionalBigDecimal(Object value) {
		return Optional.ofNullable(asBigDecimal(unwrap(value)));
	}

	/** IDL date text "yyyy-MM-dd" (or a Date) as LocalDate; "" gives null. */
	public LocalDate toLocalDate(Object value) {
		return asLocalDate(unwrap(value));
	}

	public Optional<LocalDate> toOptionalLocalDate(Object value) {
		return Optional.ofNullable(asLocalDate(unwrap(value)));
	}

	/** The Java enum constant that matches the IDL enum constant. */
	public <J extends Enum<J>> J toJavaEnum(Class<J> javaClass, Object idlEnum) {
		Object v = unwrap(idlEnum);
		if (v == null) {
			// Absent gives null here, whereas toIDLEnum gives the first constant.
			return null;
		}
		return matchEnum(javaClass, (Enum<?>) v);
	}

	/** Maps each element of an IDL sequence to its model. */
	public <T, M> List<M> toModels(T[] values, Function<? super T, ? extends M> mapper) {
		List<M> result = new ArrayList<>();
		if (values != null) {
			for (T value : values) {
				result.add(mapper.apply(value));
			}
		}
		return result;
	}

	public <T, M> List<M> toModels(Collection<? extends T> values, Function<? super T, ? extends M> mapper) {
		List<M> result = new ArrayList<>();
		if (values != null) {
			for (T value : values) {
				result.add(mapper.apply(value));
			}
		}
		return result;
	}

	/** An empty list is absent. */
	public <T> Optional<List<T>> toOptionalList(List<T> values) {
		// The result is a read-only view, so later changes to the passed list still show through
		// it.
		return values == null || values.isEmpty() ? Optional.empty() : Optional.of(Collections.unmodifiableList(values));
	}

	// ---- helpers ----

	/** Unwraps an Optional; null, "" and blank text count as absent. */
	static Object unwrap(Object value) {
		// Blank text is tested after trimming, but any other text is returned untrimmed.
		Object v = value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
		if (v instanceof String && ((String) v).trim().isEmpty()) {
			return null;
		}
		return v;
	}

	static BigDecimal asBigDecimal(Object v) {
		if (v == null) {
			return null;
		}
		if (v instanceof BigDecimal) {
			return (BigDecimal) v;
		}
		if (v instanceof optAmount) {
			return OptAmountMapper.fromIdl((optAmount) v);
		}
		if (v instanceof Number) {
			// Going through toString keeps the decimal text. For example, 0.1d gives exactly 0.1,
			// not its binary expansion.
			return new BigDecimal(v.toString());
		}
		return AmountMapper.fromIdl(v.toString());
	}

	static LocalDate asLocalDate(Object v) {
		if (v == null) {
			return null;
		}
		if (v instanceof LocalDate) {
			return (LocalDate) v;
		}
		// This check must come before the Date check: java.sql.Date is a Date, and its toInstant
		// throws UnsupportedOperationException.
		if (v instanceof java.sql.Date) {
			return ((java.sql.Date) v).toLocalDate();
		}
		if (v instanceof Date) {
			// The day depends on the JVM default zone.
			return ((Date) v).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		}
		String text = v.toString().trim();
		// Only the first 10 characters of longer text are parsed, so a date-time text keeps its
		// leading "yyyy-MM-dd".
		return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
	}

	/**
	 * Finds the constant of the target enum that stands for the source constant: same name without the
	 * IDL prefix (e.g. "PTE_") and without underscores, otherwise the same position.
	 */
	static <T extends Enum<T>> T matchEnum(Class<T> target, Enum<?> source) {
		// A constant of the same enum type is returned as it is.
		if (target.isInstance(source)) {
			return target.cast(source);
		}
		String full = source.name().replace("_", "");
		String key = normalize(source.name());
		T[] constants = target.getEnumConstants();
		for (T c : constants) {
			String cFull = c.name().replace("_", "");
			// Given the full name PTE_NET_AMOUNT, the source gives key NETAMOUNT, which matches
			// the constant NET_AMOUNT; the reverse direction matches through normalize(c.name()).
			// The first match in declaration order wins.
			if (cFull.equals(full) || normalize(c.name()).equals(full) || cFull.equals(key)) {
				return c;
			}
		}
		// The fallback by position needs both enums declared in the same order.
		int ordinal = source.ordinal();
		if (ordinal < constants.length) {
			return constants[ordinal];
		}
		// This is reached only when no name matches and the target has fewer constants than the
		// source's position.
		throw new IllegalArgumentException(source.getDeclaringClass().getSimpleName() + "." + source.name()
				+ " has no counterpart in " + target.getSimpleName());
	}

	private static String normalize(String name) {
		int idx = name.indexOf('_');
		String n = name;
		// A prefix is 1 to 5 characters before the first '_', all upper-case letters, with text
		// after it. Digits are not upper case, so "A1_X" keeps its prefix. A first word such as
		// NET in NET_AMOUNT also counts as a prefix, which gives AMOUNT.
		if (idx > 0 && idx <= 5 && name.substring(0, idx).chars().allMatch(Character::isUpperCase)
				&& name.length() > idx + 1) {
			n = name.substring(idx + 1);
		}
		return n.replace("_", "");
	}
}
