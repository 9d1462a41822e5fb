package com.dravodor.personnel.domain.pcompany.allocation.assignment.mapper;

public class AccountingSymbolEnumMapper {
}
