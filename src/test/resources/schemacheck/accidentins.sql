-- EE1 assigned to the BG AIF1 with class of risk 0100 (as EEAccidentInsuranceFundPersistencyManager stores it)
INSERT INTO ACCIDENTINSURANCEFUND_T (objectid, version, lastuserid, accidentinsurancefundkey) VALUES ('AIF1', 1, 'ADMIN', 'BGHM');
INSERT INTO ACCIDENTINSURANCEFUNDTP_T (objectid, version, lastuserid, oidaccidentinsurancefund, effectivefrom, effectiveuntil, validfrom, validuntil, longdescription)
  VALUES ('AIFTP1', 1, 'ADMIN', 'AIF1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'BG Holz und Metall');
INSERT INTO EEACCIDENTINSURANCEFUND_T (objectid, version, lastuserid, oidemployee, oidaccidentinsurancefund, classofrisk, specialchecks,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EEAIF1', 1, 'ADMIN', 'EE1', 'AIF1', '0100', 'F', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
