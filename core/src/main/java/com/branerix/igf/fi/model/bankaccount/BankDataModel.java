package com.branerix.igf.fi.model.bankaccount;


public class BankDataModel {

	public Object getLanguage() {
		throw new UnsupportedOperationException("BankDataModel.getLanguage");
	}

	public Object getBankCountry() {
		throw new UnsupportedOperationException("BankDataModel.getBankCountry");
	}

	public String getSortCode() {
		throw new UnsupportedOperationException("BankDataModel.getSortCode");
	}

	public String getIban() {
		throw new UnsupportedOperationException("BankDataModel.getIban");
	}

	public String getBankName() {
		throw new UnsupportedOperationException("BankDataModel.getBankName");
	}

	public Object getBranch() {
		throw new UnsupportedOperationException("BankDataModel.getBranch");
	}

	public String getSwiftBIC() {
		throw new UnsupportedOperationException("BankDataModel.getSwiftBIC");
	}

	public String getZipCode() {
		throw new UnsupportedOperationException("BankDataModel.getZipCode");
	}

	public String getAbaNumber() {
		throw new UnsupportedOperationException("BankDataModel.getAbaNumber");
	}

	public Object getPostalAddress() {
		throw new UnsupportedOperationException("BankDataModel.getPostalAddress");
	}

	public Object getElectronicAddress() {
		throw new UnsupportedOperationException("BankDataModel.getElectronicAddress");
	}
}
