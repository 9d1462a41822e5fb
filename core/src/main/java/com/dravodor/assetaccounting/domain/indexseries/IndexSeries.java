package com.dravodor.assetaccounting.domain.indexseries;

import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.indexseries.SeriesTypeEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class IndexSeries extends PersistentObject {

	private int mBaseForCalc;
	private BigDecimal[] mIndexValues;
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

	public BigDecimal[] getIndexValues() {
		requireLoaded();
		return mIndexValues;
	}

	public void setIndexValues(BigDecimal[] value) {
		requireLoaded();
		mIndexValues = value;
	}

	public SeriesTypeEnum getSeriesType() {
		requireLoaded();
		return mSeriesType;
	}

	public void setSeriesType(SeriesTypeEnum value) {
		requireLoaded();
		mSeriesType = value;
	}

}
