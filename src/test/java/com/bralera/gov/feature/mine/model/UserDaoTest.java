/*
 * Tests UserDao's handling of a repeated mobile: insert leaves the existing row untouched, update
 * changes it, and lookups and getAll see one row per mobile.
 */
package com.bralera.gov.feature.mine.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralera.gov.manager.DatabaseHolder;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class UserDaoTest {
    @Test
    public void insertKeepsAnExistingRowWhereUpdateChangesItAndAllListsEachOnce() throws Exception {
        AppHost.awaitBackgroundSetup();
        UserDao dao = DatabaseHolder.INSTANCE.getUserDao();
        dao.insert(new AccountEntry("13800000001", "张三", "gov12345", null, null, 1));
        dao.insert(new AccountEntry("13800000002", "李四", null, "办公室", "市政府 / 办公室", 2));
        // Same mobile as the first insert: the stored row keeps its password, null department and
        // timestamp 1.
        dao.insert(new AccountEntry("13800000001", "张三", "new-pwd", "信息中心", null, 3));
        AccountEntry row = dao.findByMobile("13800000001");
        assertEquals("gov12345 null 1", row.getPwd() + " " + row.getDept() + " " + row.getTimestamp());

        row.setDept("政务服务中心");
        row.setBreadcrumb("市政府 / 政务服务中心");
        // Update changes department and breadcrumb but leaves the password as first stored.
        dao.update(row);
        row = dao.findByMobile("13800000001");
        assertEquals("gov12345 政务服务中心 市政府 / 政务服务中心", row.getPwd() + " " + row.getDept() + " " + row.getBreadcrumb());
        assertEquals("李四", dao.findByMobile("13800000002").getName());
        assertNull(dao.findByMobile("13800000009"));
        // Three inserts, but only two distinct mobiles.
        assertEquals(2, dao.getAll().size());
    }
}
