package com.dravodor.personnel.domain.uv;

import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appDate;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNk0;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.appNum;
import static com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.personnel.domain.uv.dsln.dbgt.UvDslnDbgt;

/**
 * Fixed-width content of the UV records as they are written into the transfer files and handed to
 * the core check. The header part is laid out like the DSSD answer read by UvsddReceive:
 * identifier, procedure, sender, recipient, version, error flag and count, creation timestamp, a
 * block of 100 (product/module id, cancel flag, reasons), record id, process id, a reserved block
 * of 100, then the membership data and the data blocks.
 */
public class UvComponents {
	/**
	 * Appended verbatim without padding, so it must stay exactly two characters.
	 */
	private static final String VERSION_NR = "01";
	/** Process ids are "<objectid> <DDMMYYYY>". */
	private static final int VOID_LENGTH = 41;
	private static final int BLOCK_100 = 100;

	private UvComponents() {
	}

	/** DSAS: query of the master data of one membership (procedure UVSDD). */
	public static String getContentUvDsas(UvDsas dsas) {
		StringBuilder sb = new StringBuilder("DSAS");
		appendHeader(sb, "UVSDD", dsas.getBbnrab(), dsas.getBbnrep(), dsas.getFehlerKennz(), dsas.getFehlerAnz(), dsas.getEd());
		// The used fields take 7+8+1+4 = 20 characters. The whole inner block is then padded to
		// the 100-wide field.
		StringBuilder block = new StringBuilder();
		append(block, dsas.getProdId(), 7);
		append(block, dsas.getModId(), 8);
		append(block, dsas.getKennzst(), 1);
		append(block, dsas.getAfgrund(), 4);
		append(sb, block.toString(), BLOCK_100);
		append(sb, dsas.getDatensatzId(), 32);
		append(sb, dsas.getVorgangsId(), VOID_LENGTH);
		// This is the reserved block, written empty at full width.
		append(sb, "", BLOCK_100);
		// The order below is the record layout. DSAS carries UNRS after MNR and DSLN does not, so
		// the two methods must not be merged.
		append(sb, dsas.getBbnrlb(), 15);
		append(sb, dsas.getBbnras(), 15);
		appNum(sb, dsas.getLfdNr(), 3);
		append(sb, dsas.getBbnruv(), 15);
		append(sb, dsas.getMnr(), 20);
		append(sb, dsas.getUnrs(), 15);
		append(sb, dsas.getMnrpin(), 20);
		appNum(sb, dsas.getJahr(), 4);
		appDate(sb, dsas.getValidFrom(), 8);
		appDate(sb, dsas.getValidUntil(), 8);
		appendDbap(sb, dsas.getDbap() == null ? null : dsas.getDbap().getDbapData());
		return sb.toString();
	}

	/** DSLN: yearly wage statement of one membership with one DBGT block per hazard tariff position. */
	public static String getContentUvDsln(UvDsln dsln) {
		StringBuilder sb = new StringBuilder("DSLN");
		appendHeader(sb, "UVLNW", dsln.getBbnrab(), dsln.getBbnrep(), dsln.getFehlerKennz(), dsln.getFehlerAnz(), dsln.getEd());
		// Here the used fields take 7+8+1+4+3 = 23 characters of the 100-wide block.
		StringBuilder block = new StringBuilder();
		append(block, dsln.getProdId(), 7);
		append(block, dsln.getModId(), 8);
		append(block, dsln.getKennzst(), 1);
		append(block, dsln.getMdgrund(), 4);
		append(block, dsln.getUvgrund(), 3);
		append(sb, block.toString(), BLOCK_100);
		append(sb, dsln.getDatensatzId(), 32);
		append(sb, dsln.getVorgangsId(), VOID_LENGTH);
		append(sb, "", BLOCK_100);
		append(sb, dsln.getBbnrlb(), 15);
		append(sb, dsln.getBbnras(), 15);
		appNum(sb, dsln.getLfdNr(), 3);
		append(sb, dsln.getBbnruv(), 15);
		append(sb, dsln.getMnr(), 20);
		append(sb, dsln.getMnrpin(), 20);
		appNum(sb, dsln.getJahr(), 4);
		appDate(sb, dsln.getValidFrom(), 8);
		appDate(sb, dsln.getValidUntil(), 8);
		appNum(sb, dsln.getAnzvers(), 6);
		UvDslnDbgt[] dbgts = dsln.getDbgts();
		// The count field has two digits, so at most 99 DBGT blocks fit. getDbgts must not return
		// null.
		appNum(sb, dbgts.length, 2);
		for (UvDslnDbgt dbgt : dbgts) {
			// Each DBGT is 4+15+8+12+12+6 = 57 characters. The blocks follow in array order.
			sb.append("DBGT");
			append(sb, dbgt.getBbnrgt(), 15);
			append(sb, dbgt.getGtst(), 8);
			appNk0(sb, dbgt.getUvegsumme(), 12);
			appNk0(sb, dbgt.getArbstdsumme(), 12);
			appNum(sb, dbgt.getAnzversgtst(), 6);
		}
		appendDbap(sb, dsln.getDbap() == null ? null : dsln.getDbap().getDbapData());
		return sb.toString();
	}

	private static void appendHeader(StringBuilder sb, String procedure, String bbnrab, String bbnrep, String fehlerKennz,
			int fehlerAnz, String ed) {
		append(sb, procedure, 5);
		append(sb, bbnrab, 15);
		append(sb, bbnrep, 15);
		// The version follows the recipient directly; it has no padding of its own.
		sb.append(VERSION_NR);
		appNum(sb, fehlerKennz, 2);
		appNum(sb, fehlerAnz, 2);
		appNum(sb, ed, 20);
	}

	private static void appendDbap(StringBuilder sb, Dbap dbap) {
		// The J/N flag tells the reader whether DBAP content follows. It is always the last part
		// of the record.
		sb.append(dbap == null ? "N" : "J");
		if (dbap != null) {
			sb.append(dbap.toContent());
		}
	}
}
