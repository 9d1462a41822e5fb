package com.dravodor.accounting.nominalledger;

public class optAccount {
}
