package com.dravodor.accounting.domain.financialyear;

public class ShowOutsourcedData {
}
