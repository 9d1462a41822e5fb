package com.dravodor.personnel.domain.global.masterdata;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The GKV master data file as read by {@link StammdatendateiCreator}; it is the file of the
 * version 1 master data classes, so the imports built on them read it directly.
 */
@XmlRootElement(name = "Stammdatendatei")
// a type name of its own: the version 1 class it extends holds the type name "stammdatendatei"
@XmlType(name = "stammdatendateiImport")
public class Stammdatendatei extends de.gkv.masterdata.version1.Stammdatendatei {
}
