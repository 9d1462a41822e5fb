package de.dravodor.accounting.domain.cwtcheck;

public class CwtCheckHelper {
}
