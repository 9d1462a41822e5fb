package com.dravodor.personnel.domain.global.masterdata;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The GKV master data file as read by {@link StammdatendateiCreator}; it is the file of the
 * version 1 master data classes, so the imports built on them read it directly.
 */
@XmlRootElement(name = "Stammdatendatei")
public class Stammdatendatei extends de.gkv.masterdata.version1.Stammdatendatei {
}
