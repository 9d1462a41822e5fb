package com.dravodor.accounting.domain.nominalledger;

public class NLGroupCompanySetting {
}
