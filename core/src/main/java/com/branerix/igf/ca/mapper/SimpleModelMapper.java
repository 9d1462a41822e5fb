package com.branerix.igf.ca.mapper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Conversions between the business objects (java.util.Date, arrays, null) and the client models
 * (LocalDate, lists, Optional).
 */
public class SimpleModelMapper {

	private static final SimpleModelMapper INSTANCE = new SimpleModelMapper();

	public static SimpleModelMapper getInstance() {
		return INSTANCE;
	}

	/** A Date of a business object as LocalDate; null stays null. */
	public LocalDate toLocalDate(Date date) {
		// Same as toLocalDateOrNull. The day is taken in the JVM default zone.
		return SimpleMapper.asLocalDate(date);
	}

	public LocalDate toLocalDateOrNull(Date date) {
		return SimpleMapper.asLocalDate(date);
	}

	public Optional<LocalDate> toOptionalLocalDate(Date date) {
		return Optional.ofNullable(SimpleMapper.asLocalDate(date));
	}

	/** A LocalDate (or an Optional of one) of a model as Date at the start of the day; absent gives null. */
	public Date toDate(Object localDate) {
		// Same as toDateOrNull.
		return toDateOrNull(localDate);
	}

	public Date toDateOrNull(Object localDate) {
		// Takes a LocalDate, a Date, date text or an Optional of one. Blank text gives null.
		LocalDate date = SimpleMapper.asLocalDate(SimpleMapper.unwrap(localDate));
		// Midnight is taken in the JVM default zone, so asLocalDate in the same zone gives back
		// the same day.
		return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	/** The text of the model for a business object: its value, "" when empty. */
	public String toString(Optional<String> text) {
		// A null Optional also gives "".
		return text == null ? "" : text.orElse("");
	}

	/** A day as written in SQL text and stored date columns ("yyyy-MM-dd"); null gives "". */
	public String toString(LocalDate date) {
		return date == null ? "" : date.toString();
	}

	/** The trimmed text; empty or blank text is absent. */
	public Optional<String> trim(Optional<String> text) {
		// A null Optional counts as empty. For example, " a " gives "a".
		return text == null ? Optional.empty() : text.map(String::trim).filter(s -> !s.isEmpty());
	}

	public <T, M> List<M> toModels(T[] values, Function<? super T, ? extends M> mapper) {
		return SimpleMapper.getInstance().toModels(values, mapper);
	}

	public <T, M> List<M> toModels(Collection<? extends T> values, Function<? super T, ? extends M> mapper) {
		return SimpleMapper.getInstance().toModels(values, mapper);
	}

	public <T, M> Optional<M> toOptionalModel(T value, Function<? super T, ? extends M> mapper) {
		// A mapper that returns null gives empty rather than throwing.
		return value == null ? Optional.empty() : Optional.ofNullable(mapper.apply(value));
	}
}
