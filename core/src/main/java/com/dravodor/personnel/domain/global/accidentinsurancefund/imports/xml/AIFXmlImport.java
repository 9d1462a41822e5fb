package com.dravodor.personnel.domain.global.accidentinsurancefund.imports.xml;

/**
 * Declares no fields or methods.
 */
public class AIFXmlImport {
}
