package com.dravodor.personnel.domain.zahls;

public interface IZahlsAccountsCreator {
}
