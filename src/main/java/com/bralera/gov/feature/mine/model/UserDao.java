/*
 * Declares insert, update, lookup by mobile and list-all operations on stored account entries.
 */
package com.bralera.gov.feature.mine.model;

import java.util.List;

public interface UserDao {
    void insert(AccountEntry account);

    void update(AccountEntry account);

    AccountEntry findByMobile(String mobile);

    List<AccountEntry> getAll();
}
