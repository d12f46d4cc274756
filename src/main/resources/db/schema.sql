CREATE TABLE IF NOT EXISTS sample_item (
  item_code  VARCHAR(20)  NOT NULL PRIMARY KEY,
  item_name  VARCHAR(100),
  version    VARCHAR(30),
  user_id    VARCHAR(30)
);
MERGE INTO sample_item (item_code, item_name, version, user_id) KEY (item_code) VALUES
  ('1', 'Anchor', '2024-01-01 00:00:00.000', 'SYSTEM'),
  ('3', 'Buoy', '2024-01-01 00:00:00.000', 'SYSTEM'),
  ('5', 'Cable', '2024-01-01 00:00:00.000', 'SYSTEM'),
  ('7', NULL, '2024-01-01 00:00:00.000', 'SYSTEM');
