package com.dravodor.accounting.domain.openitemstatus;

public class OpenItemStatus {
}
