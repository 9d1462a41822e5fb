/*
 * Carries one value type as public fields: its object, number, validity period, description,
 * category, kind, the id of its group and two cost journal flags. The full constructor stores each
 * argument unchanged.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TypeOfValueTypeEnum;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCValueTypeStruct {
	public ObjectStruct object;
	/**
	 * valueTypeNumber is a primitive int. An instance from the empty constructor therefore holds 0
	 * there, while its object references stay null and both flags false.
	 */
	public int valueTypeNumber;
	public TimePeriodStruct period;
	public String description;
	public CategoryEnum category;
	public TypeOfValueTypeEnum typeOfValueType;
	public String oidValueTypeGroup;
	public boolean costJournalFactor1;
	public boolean costJournalResult;

	public RPCValueTypeStruct() {
	}

	public RPCValueTypeStruct(ObjectStruct object, int valueTypeNumber, TimePeriodStruct period, String description, CategoryEnum category, TypeOfValueTypeEnum typeOfValueType, String oidValueTypeGroup, boolean costJournalFactor1, boolean costJournalResult) {
		this.object = object;
		this.valueTypeNumber = valueTypeNumber;
		this.period = period;
		this.description = description;
		this.category = category;
		this.typeOfValueType = typeOfValueType;
		this.oidValueTypeGroup = oidValueTypeGroup;
		this.costJournalFactor1 = costJournalFactor1;
		this.costJournalResult = costJournalResult;
	}
}
