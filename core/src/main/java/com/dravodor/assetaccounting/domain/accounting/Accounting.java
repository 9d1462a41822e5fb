package com.dravodor.assetaccounting.domain.accounting;

public class Accounting {
}
