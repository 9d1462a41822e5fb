-- Formula test data (after freiwillig.sql): the voluntarily insured employee at the increased KV class key 2 (erhöht), refused after 2008.
UPDATE INSURANCE_T SET contscalevhi = 2 WHERE objectid = 'IN1';
