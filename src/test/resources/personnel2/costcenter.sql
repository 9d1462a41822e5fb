-- cost center 4711 "Verwaltung" of PC1; EE1's employment is in it, the salary in cost center 4712
INSERT INTO COSTCENTER_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('CC1', 1, 'ADMIN', 'PC1', '4711');
INSERT INTO COSTCENTERTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('CCT1', 1, 'ADMIN', 'CC1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Verw', 'Verwaltung', 'T');
INSERT INTO COSTCENTER_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('CC2', 1, 'ADMIN', 'PC1', '4712');
INSERT INTO COSTCENTERTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('CCT2', 1, 'ADMIN', 'CC2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Vert', 'Vertrieb', 'T');
INSERT INTO COSTUNIT_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('CU1', 1, 'ADMIN', 'PC1', 'KT1');
INSERT INTO COSTUNITTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('CUT1', 1, 'ADMIN', 'CU1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'KT', 'Kostenträger 1', 'F');
-- employee circle "AT" (type 1) and person in charge "MB"
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('DS1', 1, 'ADMIN', 1, 'AT');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('DST1', 1, 'ADMIN', 'DS1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'AT', 'Außertariflich');
INSERT INTO PERSONINCHARGE_T (objectid, version, lastuserid, designationkey) VALUES ('PI1', 1, 'ADMIN', 'MB');
INSERT INTO PERSONINCHARGETP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, telephonenumber, emailaddress)
  VALUES ('PIT1', 1, 'ADMIN', 'PI1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'MB', 'Maria Berger', '089 123', 'berger@example.org');
UPDATE EMPLOYMENT_T SET oidcostcenter = 'CC1', oidcostunit = 'CU1', oidemployeecircle = 'DS1', oidpersonincharge1 = 'PI1' WHERE objectid = 'EM1';
UPDATE FIXEDPAYMENTTP_T SET oidcostcenter = 'CC2' WHERE objectid = 'FPT1';
