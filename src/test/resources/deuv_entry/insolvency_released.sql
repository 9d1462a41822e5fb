-- (after insolvency.sql) SIEE1 enters as an employee released in the insolvency (insolvency entry reason 2 = E3): no registration,
-- the employment goes on; its withdrawal carries insolvency withdrawal reason 2 = A3: 71.01
UPDATE EMPLOYMENT_T SET insolvencyentryreason = 2, insolvencydsmrgnreason = 2 WHERE objectid = 'SIEM1';
