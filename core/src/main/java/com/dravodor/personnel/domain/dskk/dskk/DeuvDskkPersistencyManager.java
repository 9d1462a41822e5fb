package com.dravodor.personnel.domain.dskk.dskk;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.serverbase.query.PutDataException;

public class DeuvDskkPersistencyManager {
	public static void delete(String string) {
	}

	public static DeuvDskk[] query(Object aobject, Conjunction conjunction, boolean bValue) throws PutDataException {
		return null;
	}
}
