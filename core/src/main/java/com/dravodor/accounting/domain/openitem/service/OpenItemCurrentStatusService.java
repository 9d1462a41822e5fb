/*
 * Declares a class with no fields or methods, so it has no behavior.
 */
package com.dravodor.accounting.domain.openitem.service;

public class OpenItemCurrentStatusService {
}
