package com.dravodor.personnel.domain.eubp.mapper;

import com.dravodor.personnel.domain.eubp.EubpInfoStruct;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import java.util.Date;
import java.util.List;

public class EubpMandantMapper {
	public static EubpInfoStruct[] toInfoStruct(List<EubpMandant> list, Date date) {
		return null;
	}
}
