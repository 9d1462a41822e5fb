package com.dravodor.accounting.domain.bankaccount;


public class BankData {

	public Object getCorrespondenceLanguage() {
		throw new UnsupportedOperationException("BankData.getCorrespondenceLanguage");
	}

	public ICountry getCountry() {
		throw new UnsupportedOperationException("BankData.getCountry");
	}

	public String getBankSortingCode() {
		throw new UnsupportedOperationException("BankData.getBankSortingCode");
	}

	public String getOtherReference() {
		throw new UnsupportedOperationException("BankData.getOtherReference");
	}

	public String getBankName() {
		throw new UnsupportedOperationException("BankData.getBankName");
	}

	public String getBankbranch() {
		throw new UnsupportedOperationException("BankData.getBankbranch");
	}

	public String getSwift() {
		throw new UnsupportedOperationException("BankData.getSwift");
	}

	public String getPcCode() {
		throw new UnsupportedOperationException("BankData.getPcCode");
	}

	public String getAbaNumber() {
		throw new UnsupportedOperationException("BankData.getAbaNumber");
	}

	public String getBIC() {
		throw new UnsupportedOperationException("BankData.getBIC");
	}

	public Object getPostalAddress() {
		throw new UnsupportedOperationException("BankData.getPostalAddress");
	}

	public Object getElectronicAddress() {
		throw new UnsupportedOperationException("BankData.getElectronicAddress");
	}
}
