/*
 * Builds fixed-width text records (VOSZ, DSKO, NCSZ) for an EUBP data transfer from a BasicRecord
 * and sender data, formats signed amounts, and splits lists into chunks. It also resolves a short
 * description for a company, plant or plant place valid at a date, and locates and parses numbered
 * transfer files. The record builders append literal markers and fields, each passed through a
 * ReportDataTransfer width helper, so every field's position depends on the order of the appends.
 * File handling delegates to PerfidiaHelper with the pension insurance fund type. All methods are
 * static and share no state.
 */
package com.dravodor.personnel.domain.eubp;

import static com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer.makeToNeededAlphanumericLeftLength;
import static com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer.makeToNeededNumberLength;
import static com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer.makeToNeededNumberLengthPEM;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.reports.reportdatatransfer.DEUVDataTransferHelper;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EubpHelper {
	
	/**
	 * Prefix handed to PerfidiaHelper for every file this class creates or locates.
	 */
	public static final String EUBP_FILEPREFIX = "EBE";

	/**
	 * This class contains only static methods 
	 */
	private EubpHelper() {
	}

	/**
	 * The sign is taken from signum, so zero gets "+"; the amount is rounded to two decimals with
	 * HALF_UP (12.345 becomes "12.35") and the resulting text is fitted to the given length by the
	 * helper.
	 */
	public static String makeStringWithSign(BigDecimal bigDecimal, int length) {
		return (bigDecimal.signum() >= 0 ? "+" : "-") + makeToNeededAlphanumericLeftLength(bigDecimal.setScale(2, RoundingMode.HALF_UP).toString(), length);
	}
	
	public static String makeStringWithSign(BigDecimal bigDecimal) {
		return makeStringWithSign(bigDecimal, 10);
	}

	/**
	 * Unlike makeStringWithSign, only a positive signum yields "+", so zero gets "-"; the rounded
	 * text goes through the PEM number helper instead of the alphanumeric one.
	 */
	public static String makeStringWithSignRight(BigDecimal bigDecimal, int length) {
		return (bigDecimal.signum() > 0 ? "+" : "-") + makeToNeededNumberLengthPEM(bigDecimal.setScale(2, RoundingMode.HALF_UP).toString(), length);
		
	}
	
	public static String makeStringWithSignRight(BigDecimal bigDecimal) {
		return makeStringWithSignRight(bigDecimal, 10);
	}
	
	/**
	 * Steps through the list in strides of size: 5 elements with size 2 give ranges [0,2), [2,4)
	 * and [4,5), the last chunk being shorter. An empty list yields an empty result. Each chunk is
	 * a subList view backed by the original list.
	 */
	public static <T> List<List<T>> getSublists(List<T> list, int size) {
		List<List<T>> result = new ArrayList<List<T>>();
		for (int i = 0; i < list.size(); i += size) {
		  result.add(list.subList(i, Math.min(i + size, list.size())));
		}		
		return result;
	}	
	
	public static File getPerfidiaFile(DEUVSender deuvSender, int fileNumber) throws BusinessDomainException {
		return PerfidiaHelper.createPerfidiaFile(deuvSender, TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG, EUBP_FILEPREFIX, fileNumber);
	}
	
	/**
	 * Uses the file for number 1 only to read its parent directory; if creation fails, the literal
	 * "Fehler" is returned instead of a path, so callers always receive a string.
	 */
	public static String getPerfidiaPath(DEUVSender deuvSender) {
		try {
			return getPerfidiaFile(deuvSender,1).getParent();
		} catch (BusinessDomainException e) {
			return "Fehler";
		}
	}	
	
	/**
	 * A null company yields an empty string; otherwise the foundations valid at validDate supply
	 * the description.
	 */
	public static String getShortDescription(PCompany pCompany, Date validDate) {
		CompanyFoundations companyFoundations = pCompany == null ? null : pCompany.getCompanyFoundationsHistory().getItemOrNull(validDate);
		return pCompany == null ? "" : companyFoundations.getFoundations().getShortDescription();
	}
	
	public static String getShortDescription(Plant plant, Date validDate) {
		PlantFoundations plantFoundations = plant == null ? null : plant.getPlantFoundationsHistory().getItemOrNull(validDate);
		// Here an empty string is also returned when no plant foundations are valid at the date,
		// not only when plant is null.
		return plantFoundations == null ? "" : plantFoundations.getFoundations().getShortDescription();
	}
	
	public static String getShortDescription(PlantPlace plantPlace, Date validDate) {
		PlantPlaceTP plantPlaceTP = plantPlace == null ? null : plantPlace.getHistory().getItemOrNull(validDate);
		return plantPlace == null ? "" : plantPlaceTP.getShortdescription();
	}
	
	/**
	 * Precedence is company, then plant, then plant place; when all three are null, the
	 * plant-place overload returns "".
	 */
	public static String getShortDescription(PCompany pCompany, Plant plant, PlantPlace plantPlace, Date validDate) {
		if (pCompany != null) {
			return getShortDescription(pCompany, validDate);
		} else if(plant != null) {
			return getShortDescription(plant, validDate);
		} else {
			return getShortDescription(plantPlace, validDate);
		}
	}	
	
	/**
	 * Header record: "VOSZ", "AGBPL", absn, epnr, ed, the file number, the sender name and "01",
	 * requested at widths 4, 5, 15, 15, 8, 6, 50 and 2.
	 */
	public static String getVOSZ(BasicRecord basicRecord, int fileNumber, DEUVSenderTP deuvSenderTP) {
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append(makeToNeededAlphanumericLeftLength("VOSZ", 4));
		stringBuilder.append(makeToNeededAlphanumericLeftLength("AGBPL", 5));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getAbsn(), 15));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getEpnr(), 15));
		stringBuilder.append(makeToNeededNumberLengthPEM(basicRecord.getEd(), 8));
		stringBuilder.append(makeToNeededNumberLengthPEM(Integer.toString(fileNumber), 6));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(deuvSenderTP.getName(),50));
		stringBuilder.append(makeToNeededAlphanumericLeftLength("01",2));
		return stringBuilder.toString();
	}
	
	public static String getDSKO(BasicRecord basicRecord, DEUVSenderTP deuvSenderTP) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("DSKO");
		stringBuilder.append("EUBP ");
		
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getAbsn(), 15));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getEpnr(), 15));
		stringBuilder.append("04");
		stringBuilder.append(makeToNeededNumberLengthPEM(basicRecord.getEd(),20));
		
		stringBuilder.append('0');
		stringBuilder.append('0');
		// absn is emitted a second time, formatted as a number of width 8 and followed by seven
		// spaces.
		stringBuilder.append(makeToNeededNumberLength(basicRecord.getAbsn(), 8) + "       ");
		stringBuilder.append(DEUVDataTransferHelper.getProdId());
		stringBuilder.append(DEUVDataTransferHelper.getModId());
		
		// The sender name may span lines separated by CRLF, CR or LF; up to three lines fill
		// 30-character fields, and missing lines become empty fields.
		String[] names = deuvSenderTP.getNameWithNewLine().split("\\r\\n?|\\n");
		stringBuilder.append(makeToNeededAlphanumericLeftLength(names[0], 30));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(names.length<=1 ? "" : names[1], 30));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(names.length<=2 ? "" : names[2], 30));
		
		PostalAddress postalAdress = deuvSenderTP.getAddress();
		stringBuilder.append(makeToNeededAlphanumericLeftLength(postalAdress.getPostalCode(),10));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(postalAdress.getCity(),34));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(postalAdress.getStreet(),33));
		stringBuilder.append(makeToNeededAlphanumericLeftLength("",9));
		
		stringBuilder.append(makeToNeededAlphanumericLeftLength(deuvSenderTP.getSex(), 1));
		Communication communication = deuvSenderTP.getCommunication();
		// Without communication data, the contact field falls back to the person in charge, and
		// blank phone, fax and e-mail fields keep the same widths so later fields do not shift.
		if (communication == null) {
			stringBuilder.append(makeToNeededAlphanumericLeftLength(deuvSenderTP.getPersonInCharge(), 30));
			stringBuilder.append(makeToNeededAlphanumericLeftLength("", 20));
			stringBuilder.append(makeToNeededAlphanumericLeftLength("", 20));
			stringBuilder.append(makeToNeededAlphanumericLeftLength("", 70));
		} else {
			stringBuilder.append(makeToNeededAlphanumericLeftLength(communication.getContactPerson(), 30));
			stringBuilder.append(makeToNeededAlphanumericLeftLength(communication.getTelephoneNumber(), 20));
			stringBuilder.append(makeToNeededAlphanumericLeftLength(communication.getFaxNumber(), 20));
			stringBuilder.append(makeToNeededAlphanumericLeftLength(communication.getEMailAddress(), 70));
		}
		stringBuilder.append(makeToNeededAlphanumericLeftLength("",5));
		return stringBuilder.toString();
	}
	
	/**
	 * Trailer record with the same leading fields as VOSZ, followed by count at width 8 in place
	 * of the sender name.
	 */
	public static String getNCSZ(BasicRecord basicRecord, int fileNumber, int count) {
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append(makeToNeededAlphanumericLeftLength("NCSZ", 4));
		stringBuilder.append(makeToNeededAlphanumericLeftLength("AGBPL", 5));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getAbsn(), 15));
		stringBuilder.append(makeToNeededAlphanumericLeftLength(basicRecord.getEpnr(), 15));
		stringBuilder.append(makeToNeededNumberLengthPEM(basicRecord.getEd(), 8));
		stringBuilder.append(makeToNeededNumberLengthPEM(Integer.toString(fileNumber), 6));
		stringBuilder.append(makeToNeededNumberLengthPEM(Integer.toString(count), 8));
		stringBuilder.append(makeToNeededAlphanumericLeftLength("01",2));
		return stringBuilder.toString();
	}	
	
	/**
	 * The name must be exactly 12 characters; characters 4 to 7 and 9 to 11 are joined, skipping
	 * index 8, so "ABCD0012X345" gives "0012345", which parses to 12345. Non-digit characters
	 * there make parseInt throw NumberFormatException.
	 */
	public static int getFileNumber(File file) {
		String fileName = file.getName();
		
		if (fileName.length() != 12) {
			throw new IllegalArgumentException(fileName);
		}
		String fileNumber = fileName.substring(4, 8) + fileName.substring(9, 12);
       
        return Integer.parseInt(fileNumber);
	}
}
