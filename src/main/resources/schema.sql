CREATE TABLE IF NOT EXISTS ejc_gyypoc_purchase_process (
    id BIGINT NOT NULL PRIMARY KEY,
    create_user_id BIGINT,
    create_user_code VARCHAR(64),
    name VARCHAR(255),
    process_state INT
);

CREATE TABLE IF NOT EXISTS ejc_gyypoc_purchase_bill (
    id BIGINT NOT NULL PRIMARY KEY,
    create_user_id BIGINT,
    create_user_code VARCHAR(64),
    purchase_process_id BIGINT,
    bill_state INT,
    apply_org_name VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_gyypoc_software_needs_list (
    id BIGINT NOT NULL PRIMARY KEY,
    create_user_id BIGINT,
    create_user_code VARCHAR(64),
    process_id BIGINT,
    purchase_bill_id BIGINT,
    rec_state INT
);

CREATE TABLE IF NOT EXISTS ejc_gyypoc_software_receive_check (
    id BIGINT NOT NULL PRIMARY KEY,
    create_user_id BIGINT,
    create_user_code VARCHAR(64),
    bill_state INT,
    need_id BIGINT,
    org_id BIGINT,
    process_id BIGINT,
    name VARCHAR(255),
    developer_name VARCHAR(255),
    contract_code VARCHAR(255),
    test_unit VARCHAR(255),
    manager VARCHAR(255),
    order_date DATETIME,
    run_test_state VARCHAR(64),
    memo VARCHAR(1000)
);
