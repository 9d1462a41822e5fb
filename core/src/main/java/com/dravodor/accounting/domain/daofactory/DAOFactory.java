package com.dravodor.accounting.domain.daofactory;

public class DAOFactory {
}
