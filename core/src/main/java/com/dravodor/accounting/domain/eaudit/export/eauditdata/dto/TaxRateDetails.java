package com.dravodor.accounting.domain.eaudit.export.eauditdata.dto;


public class TaxRateDetails {

}
