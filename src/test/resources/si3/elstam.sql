-- ELStAM: tax office 9143 (München, state 91) of SIPC1 with tax number 143/123/45678 and ELStAM start 2013,
-- so the employer tax id in the answer files is 9143 0 12345678 = 9143012345678;
-- tax data of SIEE1 (4711): tax class 1, tax id 86095742719, taking part in ELStAM
INSERT INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town)
  VALUES ('SICA1', 1, 'ADMIN', 'SICO1', '2000-01-01', 'MUSTER', 'Muster GmbH', 'Hauptstr. 1', '80331', 'München');
INSERT INTO TAXOFFICE_T (objectid, version, lastuserid, taxoffice) VALUES ('TO9143', 1, 'ADMIN', '9143');
INSERT INTO COMPANYTAXOFFICE_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, oidtaxoffice, taxnumber, datestartelstam)
  VALUES ('SICTO1', 1, 'ADMIN', 'SIPC1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'TO9143', '143/123/45678', '2013-01-01');
INSERT INTO TAX_T (objectid, version, lastuserid, oidemployee, tin, taxbracket, churchtaxee, churchtaxspouse, childrelief, taxacation, effectivefrom, effectiveuntil, validfrom, validuntil,
  payetax, churchtax, solidaritycharge, pensionfreedues, associationee, devredhhbenfgrp, devredhhbenfrate, payetaxfindings, incometaxreturnyy, evaluationtargetofpayment, noelstam, reregister)
  VALUES ('SITX1', 1, 'ADMIN', 'SIEE1', '86095742719', 1, 0, 0, 0, 2, '2024-01-01', '2099-12-31', '2024-01-01', '2099-12-31', 'F', 'F', 'F', FALSE, FALSE, -1, 0, 1, 0, -1, 'F', 'F');
