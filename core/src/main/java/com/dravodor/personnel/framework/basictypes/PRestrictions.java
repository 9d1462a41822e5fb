package com.dravodor.personnel.framework.basictypes;

import com.dravodor.base.persistency.criterion.Criterion;
import java.util.List;

public class PRestrictions {
	public static List<Criterion> in(String p0, String[] p1) {
		throw new UnsupportedOperationException("PRestrictions.in is not implemented");
	}
}
