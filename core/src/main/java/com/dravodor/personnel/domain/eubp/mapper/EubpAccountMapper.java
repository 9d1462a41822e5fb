/*
 * Converts EubpAccount objects into EubpAccountStruct values in the same array order: the related
 * company, plant and plant place become their object ids, or empty strings when null, dates become
 * strings through DateMapper, and a null error message becomes empty.
 */
package com.dravodor.personnel.domain.eubp.mapper;

import com.dravodor.personnel.domain.eubp.EubpAccountStruct;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.serverbase.mapper.DateMapper;

public class EubpAccountMapper {
	public static EubpAccountStruct[] toIdl(EubpAccount[] eubpAccounts) {
		EubpAccountStruct[] structs = new EubpAccountStruct[eubpAccounts.length];
		for (int i = 0; i < eubpAccounts.length; i++) {
			EubpAccount a = eubpAccounts[i];
			EubpAccountStruct s = new EubpAccountStruct();
			s.objectID = a.getObjectid();
			s.version = a.getVersion();
			// The struct field bbnr takes the value of getBbnrvu.
			s.bbnr = a.getBbnrvu();
			s.oidPCompany = a.getPCompany() == null ? "" : a.getPCompany().getObjectid();
			s.oidPlant = a.getPlant() == null ? "" : a.getPlant().getObjectid();
			s.oidPlantPlace = a.getPlantPlace() == null ? "" : a.getPlantPlace().getObjectid();
			s.description = a.getShortDescription();
			s.validFrom = DateMapper.toString(a.getValidFrom());
			s.validUntil = DateMapper.toString(a.getValidUntil());
			s.deliveryDate = DateMapper.toString(a.getDeliveryDate());
			s.createdOn = a.getCreatedOn();
			// Advice state is the only reference used without a null check, so every account
			// passed in must have one.
			s.adviceState = a.getAdviceState().value();
			s.canceled = a.getCanceled();
			s.fileNumberFrom = a.getFileNumberFrom();
			s.fileNumberUntil = a.getFileNumberUntil();
			s.errorMessage = a.getErrorMessage() == null ? "" : a.getErrorMessage();
			structs[i] = s;
		}
		return structs;
	}
}
