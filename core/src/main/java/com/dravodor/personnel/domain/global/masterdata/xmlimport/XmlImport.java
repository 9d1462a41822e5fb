package com.dravodor.personnel.domain.global.masterdata.xmlimport;

import de.gkv.masterdata.version1.Stammdatendatei;

public class XmlImport {
	private Stammdatendatei mArg0_0;

	public XmlImport(Stammdatendatei p0) {
		mArg0_0 = p0;
	}
}
