package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.AEinsAdviceStructPackage.OptDxaa;
import com.dravodor.personnel.domain.aeins.AEinsAdviceStructPackage.OptDxab;

/**
 * An A1 application as handed to the client: its record and the optional answer records
 * (DXAB, DXAA).
 */
public class AEinsAdviceStruct {

	public TypeOfRecordUnion typeOfRecord;
	public OptDxab optDxab;
	public OptDxaa optDxaa;

	/**
	 * Leaves all three fields null.
	 */
	public AEinsAdviceStruct() {
	}

	/**
	 * The given objects are kept themselves; nothing is copied or checked for null.
	 */
	public AEinsAdviceStruct(TypeOfRecordUnion typeOfRecord, OptDxab optDxab, OptDxaa optDxaa) {
		this.typeOfRecord = typeOfRecord;
		this.optDxab = optDxab;
		this.optDxaa = optDxaa;
	}
}
