-- Formula test data: the global social-insurance values of 2022: average general rate for the allowance 14.6 % plus the average additional
-- rate 1.3 %, contribution ceilings (yearly) KV/PV 58,050.00, RV/AV 84,600.00 (west) / 81,000.00 (east)
INSERT INTO SOCIALINSURANCETP_T (objectid, version, lastuserid, effectivefrom, effectiveuntil, validfrom, validuntil,
  g_averagegeneralcontributionrateforallowanceinphi, g_averagereducedcontributionrateforallowanceinphi, g_additionaldueshi,
  w_maximumassessableearningsforhealthandnursinginsurance, w_maximumassessableearningsforpensionersandunemploymentinsurance,
  e_maximumassessableearningsforhealthandnursinginsurance, e_maximumassessableearningsforpensionersandunemploymentinsurance)
  VALUES ('SITP2022', 1, 'ADMIN', '2000-01-01', '2099-12-31', '2022-01-01', '2022-12-31', 14.6, 14.0, 1.3, 58050, 84600, 58050, 81000);
