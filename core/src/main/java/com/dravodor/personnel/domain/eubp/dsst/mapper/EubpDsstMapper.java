/*
 * Converts EubpDsst objects one by one into EubpDsstStruct values in the same array order, turning
 * the period dates into strings with DateMapper and copying error numbers and texts into String
 * arrays.
 */
package com.dravodor.personnel.domain.eubp.dsst.mapper;

import com.dravodor.personnel.domain.eubp.EubpDsstStruct;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.serverbase.mapper.DateMapper;

public class EubpDsstMapper {
	public static EubpDsstStruct[] toIdl(EubpDsst[] eubpDssts) {
		EubpDsstStruct[] structs = new EubpDsstStruct[eubpDssts.length];
		for (int i = 0; i < eubpDssts.length; i++) {
			EubpDsst d = eubpDssts[i];
			EubpDsstStruct s = new EubpDsstStruct();
			s.objectID = d.getObjectid();
			s.fileNumber = d.getFileNumber();
			s.fileName = d.getFileName();
			s.bbnrVU = d.getBbnrVU();
			s.bbnrAS = d.getBbnrAS();
			s.zrVon = DateMapper.toString(d.getZrVon());
			s.zrBis = DateMapper.toString(d.getZrBis());
			// A null KennzSt becomes an empty string; the other string fields are copied as they
			// are.
			s.kennzSt = d.getKennzSt() == null ? "" : d.getKennzSt();
			// Advice state is read without a null check, so every object passed in must have one.
			s.adviceState = d.getAdviceState().value();
			s.errorNumbers = d.getFehlernummern().toArray(new String[0]);
			s.errorTexts = d.getFehlertexte().toArray(new String[0]);
			structs[i] = s;
		}
		return structs;
	}
}
