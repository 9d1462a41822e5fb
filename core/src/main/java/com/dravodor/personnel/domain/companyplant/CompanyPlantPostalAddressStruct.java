package com.dravodor.personnel.domain.companyplant;

public class CompanyPlantPostalAddressStruct {
}
