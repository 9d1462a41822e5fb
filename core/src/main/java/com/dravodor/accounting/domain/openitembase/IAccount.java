package com.dravodor.accounting.domain.openitembase;

/** The account an open item is kept on (a personal account). */
public interface IAccount {

	String getObjectid();

	String getCode();
}
