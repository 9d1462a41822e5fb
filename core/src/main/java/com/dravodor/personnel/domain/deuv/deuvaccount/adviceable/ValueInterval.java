package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.serverbase.query.PutDataException;
import java.math.BigDecimal;
import java.util.Date;

public class ValueInterval {
	public static Object Field;

	public ValueInterval() {
	}

	public ValueInterval(ValuePosition[] valuePositions) {
	}

	public ValueInterval(Validityable[] validityables) {
	}

	public BigDecimal calculate(Date date, Date date2) {
		return null;
	}

	public ValuePosition[] getValuePositions() {
		return null;
	}

	public boolean isEmpty() throws PutDataException {
		return false;
	}

	public BigDecimal calculate(Object aobject, Object aobject2) {
		return null;
	}
}
