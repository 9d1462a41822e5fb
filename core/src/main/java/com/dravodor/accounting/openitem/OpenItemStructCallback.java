package com.dravodor.accounting.openitem;

public class OpenItemStructCallback {
}
