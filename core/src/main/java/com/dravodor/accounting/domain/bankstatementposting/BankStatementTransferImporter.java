package com.dravodor.accounting.domain.bankstatementposting;


public interface BankStatementTransferImporter {

}
