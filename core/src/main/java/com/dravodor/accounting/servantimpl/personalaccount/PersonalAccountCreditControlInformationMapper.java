/*
 * Orders a customer's credit control entries for the client by reminder date, latest first. The
 * singleton does no other mapping.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Gives the credit control information (dunning history) of a customer to the client, newest first. */
public class PersonalAccountCreditControlInformationMapper {

	private static final PersonalAccountCreditControlInformationMapper INSTANCE = new PersonalAccountCreditControlInformationMapper();

	private PersonalAccountCreditControlInformationMapper() {
	}

	public static PersonalAccountCreditControlInformationMapper getInstance() {
		return INSTANCE;
	}

	public List<CreditControlInformationModel> toCreditControlInformationModel(List<CreditControlInformationModel> informations) {
		// A copy is sorted, so the caller's list is left unchanged; a null list fails here.
		List<CreditControlInformationModel> result = new ArrayList<>(informations);
		// Entries without a reminder date go to the end. Dates d1 earlier than d2 come out as d2,
		// d1, then the undated entries. List.sort is stable, so entries with equal dates keep
		// their input order.
		result.sort(Comparator.comparing(CreditControlInformationModel::getDateOfReminder,
				Comparator.nullsLast(Comparator.<LocalDate>reverseOrder())));
		return result;
	}
}
