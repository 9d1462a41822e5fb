package com.branerix.igf.fi.model.bankaccount;


public class BankAccountShortModel {

}
