-- accounting accounts (designation type 0): 4120 Gehälter, 4130 Gesetzl. soziale Aufwendungen, 1740 Lohnverrechnung
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('ACC1', 1, 'ADMIN', 0, '4120');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ACCTP1', 1, 'ADMIN', 'ACC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Gehälter', 'Gehälter');
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('ACC2', 1, 'ADMIN', 0, '4130');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ACCTP2', 1, 'ADMIN', 'ACC2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Soz. Aufw.', 'Gesetzliche soziale Aufwendungen');
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('ACC3', 1, 'ADMIN', 0, '1740');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ACCTP3', 1, 'ADMIN', 'ACC3', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Lohnverr.', 'Lohnverrechnung');
-- the allocation of PC1, assigned by cost centre (criteria 2), wage allocation account 1740:
-- salary of cost centre 4711 and of 4712 to 4120 (allocation key G1), the RV employee part to 4130 for every cost centre (S1)
INSERT INTO COMPALLOCFDT_T (objectid, version, lastuserid, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, oidaccount, assignmentcriteria)
  VALUES ('CAF1', 1, 'ADMIN', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'ACC3', 2);
INSERT INTO COMPALLOCEXTEND_T (objectid, version, lastuserid, objectidroot, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assignmentcriteria,
  oidvaluetype, allocationkey, shortdescription, oidaccount, oidcostcenter, posbookingnote, accountigsymbol, accountingtext, transferaccounting, transfercosting, subtotal, accounting, costcenteronbonote)
  VALUES ('CAE1', 1, 'ADMIN', 'CAF1', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 2,
  'VT110000', 'G1', 'Gehälter', 'ACC1', 'KST1', 1, 0, 'Gehalt', 'T', 1, FALSE, TRUE, 'T');
INSERT INTO COMPALLOCEXTEND_T (objectid, version, lastuserid, objectidroot, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assignmentcriteria,
  oidvaluetype, allocationkey, shortdescription, oidaccount, oidcostcenter, posbookingnote, accountigsymbol, accountingtext, transferaccounting, transfercosting, subtotal, accounting, costcenteronbonote)
  VALUES ('CAE2', 1, 'ADMIN', 'CAF1', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 2,
  'VT110000', 'G1', 'Gehälter', 'ACC1', 'KST2', 1, 0, 'Gehalt', 'T', 1, FALSE, TRUE, 'T');
INSERT INTO COMPALLOCEXTEND_T (objectid, version, lastuserid, objectidroot, oidpcompany, effectivefrom, effectiveuntil, validfrom, validuntil, assignmentcriteria,
  oidvaluetype, allocationkey, shortdescription, oidaccount, oidcostcenter, posbookingnote, accountigsymbol, accountingtext, transferaccounting, transfercosting, subtotal, accounting, costcenteronbonote)
  VALUES ('CAE3', 1, 'ADMIN', 'CAF1', 'PC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 2,
  'VT610200', 'S1', 'RV AN', 'ACC2', NULL, 2, 0, 'RV AN-Anteil', 'F', 0, FALSE, TRUE, 'F');
