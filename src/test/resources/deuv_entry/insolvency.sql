-- SIPC1 is the company of the employees released in an insolvency (status by insolvency 2 = for employees released at once):
-- SIEE1 (entered 2024-01-01, withdrawn 2024-11-30, deuv_withdrawal.sql) is registered with the insolvency entry reason of its
-- employment (0 = E1: 13) and de-registered with its insolvency withdrawal reason (3 = A4: 72.01, end of the employment by law)
UPDATE COMPANYFOUNDATIONS_T SET statusbyinsolvency = 2 WHERE objectid = 'SICF1';
UPDATE EMPLOYMENT_T SET insolvencyentryreason = 0, insolvencydsmrgnreason = 3 WHERE objectid = 'SIEM1';
