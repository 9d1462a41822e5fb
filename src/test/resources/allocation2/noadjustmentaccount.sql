-- On allocation2/foreign.sql: customer 10001 has no adjustment account.
UPDATE PERSONALACCOUNT_T SET oidadjustmentacc = NULL WHERE objectid = 'PA1';
