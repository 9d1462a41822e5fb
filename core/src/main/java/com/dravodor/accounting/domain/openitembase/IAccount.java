package com.dravodor.accounting.domain.openitembase;

public interface IAccount {
}
