package com.dravodor.assetaccounting.domain.indexseries;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.assetaccounting.domain.AssetTexts;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.indexseries.IndexseriesContainer;

import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.indexseries.SeriesTypeEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;

/**
 * An index series. Its values are kept in one string and parsed on every read.
 */
public class IndexSeries extends PersistentObject {

	private int mBaseForCalc;
	/** the values as "yyyy-MM-dd=value" (no date for a series by years), joined by "|", in their order */
	private String mIndexValues;
	private SeriesTypeEnum mSeriesType;

	public IndexSeries() {
		super(3);
	}

	public IndexSeries(String objectid) {
		super(3, objectid);
	}

	public IndexSeries(boolean readOnly) {
		super(3, readOnly);
	}

	public BaseCalcEnum getBaseForCalc() {
		requireLoaded();
		return BaseCalcEnum.from_int(mBaseForCalc);
	}

	public void setBaseForCalc(BaseCalcEnum value) {
		requireLoaded();
		mBaseForCalc = value.value();
	}

	/** the values of the series, in their order (by date, or by years since the acquisition) */
	public IndexValue[] getIndexValues() {
		requireLoaded();
		if (mIndexValues == null || mIndexValues.isEmpty()) {
			return new IndexValue[0];
		}
		// Split on a literal "|". The bar is escaped because split takes a regular expression.
		String[] parts = mIndexValues.split("\\|");
		IndexValue[] result = new IndexValue[parts.length];
		for (int i = 0; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			// "2020-01-01=1.05" gives a date and 1.05, "=1.05" gives a null date. A part with no
			// '=' is read entirely as the value, and an empty value becomes null.
			Date validFrom = eq <= 0 ? null : java.sql.Date.valueOf(LocalDate.parse(parts[i].substring(0, eq)));
			String value = parts[i].substring(eq + 1);
			result[i] = new IndexValue(validFrom, value.isEmpty() ? null : new BigDecimal(value));
		}
		return result;
	}

	public void setIndexValues(IndexValue[] values) {
		requireLoaded();
		StringBuilder b = new StringBuilder();
		for (IndexValue v : values) {
			if (b.length() > 0) {
				b.append('|');
			}
			if (v.getValidFrom() != null) {
				// Writes the date in the local time zone as yyyy-MM-dd, the form LocalDate.parse
				// reads back.
				b.append(new java.sql.Date(v.getValidFrom().getTime()).toLocalDate());
			}
			// Plain string, so the stored text never carries an exponent.
			b.append('=').append(v.getIndexValue() == null ? "" : v.getIndexValue().toPlainString());
		}
		mIndexValues = b.toString();
	}

	/**
	 * The index valid at the date: the value of the latest entry dated on or before it; null if the
	 * date is before the first entry (or there is no date).
	 */
	public BigDecimal getIndexValueForDate(Date date) {
		if (date == null) {
			return null;
		}
		IndexValue found = null;
		for (IndexValue v : getIndexValues()) {
			// Undated entries are skipped. On equal dates the later entry wins, since ties replace
			// the earlier find.
			if (v.getValidFrom() != null && !v.getValidFrom().after(date)
					&& (found == null || !v.getValidFrom().before(found.getValidFrom()))) {
				found = v;
			}
		}
		return found == null ? null : found.getIndexValue();
	}

	public SeriesTypeEnum getSeriesType() {
		requireLoaded();
		return mSeriesType;
	}

	public void setSeriesType(SeriesTypeEnum value) {
		requireLoaded();
		mSeriesType = value;
	}


	static final AssetPersistencyManager<IndexSeries, IndexseriesContainer> PM = new AssetPersistencyManager<>("indexseriesDao", r -> new IndexSeries(true));

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}


	private String mNames;

	/** the name in the language (the default name if there is none in it) */
	public String getName(Language language) {
		requireLoaded();
		return AssetTexts.get(mNames, language);
	}

	public void setName(Language language, String name) {
		requireLoaded();
		mNames = AssetTexts.put(mNames, language, name);
	}
}
