-- cost centre 4712 "Vertrieb" and cost unit KT1 of PC1, for the cost centre / cost unit shares of an employment
INSERT INTO COSTCENTER_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('CC2', 1, 'ADMIN', 'PC1', '4712');
INSERT INTO COSTCENTERTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('CCT2', 1, 'ADMIN', 'CC2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Vert', 'Vertrieb', 'T');
INSERT INTO COSTUNIT_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('CU1', 1, 'ADMIN', 'PC1', 'KT1');
INSERT INTO COSTUNITTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('CUT1', 1, 'ADMIN', 'CU1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KT', 'Kostenträger 1', 'F');
