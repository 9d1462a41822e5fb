-- cost centres 4711 "Verw" and 4712 "Vert" of PC1; EE1's employment is in 4711 with 30 % split to 4712
INSERT INTO COSTCENTER_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('KST1', 1, 'ADMIN', 'PC1', '4711');
INSERT INTO COSTCENTERTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('KSTTP1', 1, 'ADMIN', 'KST1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Verw', 'Verwaltung', 'T');
INSERT INTO COSTCENTER_T (objectid, version, lastuserid, oidpcompany, designationkey) VALUES ('KST2', 1, 'ADMIN', 'PC1', '4712');
INSERT INTO COSTCENTERTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, payrollhandling)
  VALUES ('KSTTP2', 1, 'ADMIN', 'KST2', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Vert', 'Vertrieb', 'T');
UPDATE EMPLOYMENT_T SET oidcostcenter = 'KST1' WHERE objectid = 'EM1';
INSERT INTO PARTCOSTCENTER_T (objectid, version, lastuserid, oidemployment, oidcostcenter, percentage) VALUES ('PKST1', 1, 'ADMIN', 'EM1', 'KST2', 30);
-- preset "Kosten je Kostenstelle" on value types: cost centre, value type, amount; salary and KV employee part
INSERT INTO COSTINGREPORTPRE_T (objectid, version, lastuserid, reportname, basisofreport, alignment, column1, column2, column3, column4, column5, column6,
  monthly, includewithdrawal, selectallvaluetype, totalsformation1, totalsformation2, totalsformation3, totalsformation4, totalsformation5, totalsformation6,
  changeofends1, changeofends2, changeofends3, changeofends4, changeofends5, changeofends6)
  VALUES ('CRP1', 1, 'ADMIN', 'Kosten je Kostenstelle', '0', 0, 3, 10, 12, 0, 0, 0,
  FALSE, FALSE, FALSE, TRUE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE);
INSERT INTO COSTINGREPORTVT_T (objectid, version, lastuserid, oidcostingreport, oidvaluetype, reversesign) VALUES ('CRV1', 1, 'ADMIN', 'CRP1', 'VT110000', 'F');
INSERT INTO COSTINGREPORTVT_T (objectid, version, lastuserid, oidcostingreport, oidvaluetype, reversesign) VALUES ('CRV2', 1, 'ADMIN', 'CRP1', 'VT610100', 'F');
-- preset with cost unit and cost centre columns: not allowed together
INSERT INTO COSTINGREPORTPRE_T (objectid, version, lastuserid, reportname, basisofreport, alignment, column1, column2, column3, column4, column5, column6,
  monthly, includewithdrawal, selectallvaluetype, totalsformation1, totalsformation2, totalsformation3, totalsformation4, totalsformation5, totalsformation6,
  changeofends1, changeofends2, changeofends3, changeofends4, changeofends5, changeofends6)
  VALUES ('CRP2', 1, 'ADMIN', 'Kostenträger und Kostenstelle', '0', 0, 4, 3, 12, 0, 0, 0,
  FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE, FALSE);
