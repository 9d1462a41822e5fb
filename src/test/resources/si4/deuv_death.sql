-- SIEE1's withdrawal on 2024-11-30 (deuv_withdrawal.sql) was by death: de-registration reason 49
UPDATE EMPLOYMENT_T SET withdrawaldeath = 'T' WHERE objectid = 'SIEM1';
