package com.bralera.gov.feature.mine.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bralera.gov.manager.DatabaseHolder
import com.bralera.tyfeature.login.User

/**
 * 账号: a row of table `user`, keyed by mobile. pwd is what re-login passes as password;
 * timestamp orders the accounts.
 */
@Entity(tableName = "user")
class AccountEntry(
    @PrimaryKey var mobile: String,
    var name: String?,
    var pwd: String?,
    var dept: String?,
    var breadcrumb: String?,
    var timestamp: Long
) {
    companion object {
        /** The account of a logged-in user; null when the user has no phone. */
        fun fromUser(user: User): AccountEntry? {
            val mobile = user.phone ?: return null
            return AccountEntry(mobile, user.name, user.pwd, null, null, 0)
        }

        /** The stored row of the user's phone, or null. */
        fun findByUser(user: User?): AccountEntry? {
            val mobile = user?.phone ?: return null
            return DatabaseHolder.INSTANCE.getUserDao().findByMobile(mobile)
        }
    }
}
