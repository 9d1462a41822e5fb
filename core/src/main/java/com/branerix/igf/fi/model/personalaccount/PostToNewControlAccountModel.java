package com.branerix.igf.fi.model.personalaccount;

import java.util.Date;
import java.util.List;

public class PostToNewControlAccountModel {

	public static Date getTransactionDate() {
		throw new UnsupportedOperationException("PostToNewControlAccountModel.getTransactionDate");
	}

	public static String getFinancialYearOID() {
		throw new UnsupportedOperationException("PostToNewControlAccountModel.getFinancialYearOID");
	}

	public static List<PersonalAccountNoteModel> getNotes() {
		throw new UnsupportedOperationException("PostToNewControlAccountModel.getNotes");
	}

	public static String getSequenceNumber() {
		throw new UnsupportedOperationException("PostToNewControlAccountModel.getSequenceNumber");
	}
}
