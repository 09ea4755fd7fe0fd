CREATE TABLE IF NOT EXISTS diary_list(list_id INT PRIMARY KEY, list_name VARCHAR, court_info VARCHAR, jjo_info VARCHAR, list_type_id INT,
	comps_court_id INT, hearing_nature_id INT, juvenile_flag CHAR(1), case_type_id INT, pd_id INT, fp_app_nat_type_id INT, jjo_profile_id INT);
CREATE TABLE IF NOT EXISTS date_diary_list(list_id INT, schd_date DATE, session_time VARCHAR, quota INT, quota_occupied INT, PRIMARY KEY(list_id, schd_date));
CREATE TABLE IF NOT EXISTS court_case(case_id INT PRIMARY KEY, comps_court_id INT, list_type_id INT, juvenile_flag CHAR(1), case_type_id INT, pd_id INT, fp_app_nat_type_id INT);
CREATE TABLE IF NOT EXISTS hearing(case_id INT, list_id INT, schd_date DATE);
