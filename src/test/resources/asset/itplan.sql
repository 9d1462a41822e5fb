-- an Italian depreciation plan method (three years: 40 %, 30 %, 30 %) and the asset year 2027 of company AC1
INSERT INTO CALCMETHOD_T (objectid, version, lastuserid, code, note, kind, methodtypeenum, baseforcalc, depreciationtype, percentage,
  periodinyears, periodinmonth, validfrom, validuntil, depreciationfirstyear, percents)
  VALUES ('CM_PLAN', 1, 'ADMIN', 'PIT', '', 'DepreciationPlanMethodData', 3, 0, 0, 0, 3, 0, '2000-01-01', '2099-12-31', 0, '40|30|30');
INSERT INTO FAFINANCIALYEAR_T (objectid, version, lastuserid, code, validfrom, validuntil, yearclosed, oidcompany)
  VALUES ('FY2027', 1, 'ADMIN', '2027', '2027-01-01', '2027-12-31', 'F', 'AC1');
