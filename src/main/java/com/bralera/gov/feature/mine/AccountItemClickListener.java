package com.bralera.gov.feature.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralera.gov.feature.mine.model.AccountEntry;

public final class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ChangeAccountActivity activity;

    public AccountItemClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The first row is the current account, so tapping it does nothing
        if (position != 0) {
            Object entry = adapter.getItem(position);
            // Rows whose item is not an AccountEntry are ignored; a match logs in again with that
            // entry's mobile and pwd.
            AccountEntry accountEntry = (entry instanceof AccountEntry) ? (AccountEntry) entry : null;
            if (accountEntry != null) {
                activity.changeUser(true, accountEntry.getMobile(), accountEntry.getPwd());
            }
        }
    }
}
