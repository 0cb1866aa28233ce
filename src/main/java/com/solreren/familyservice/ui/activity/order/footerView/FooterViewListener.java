/*
 * Callback contract for a list footer, covering loading more, error or no-more messages, and
 * connectivity changes.
 */
package com.solreren.familyservice.ui.activity.order.footerView;

public interface FooterViewListener
{
    public void onLoadingMore();

    public void onError(CharSequence errorMsg);

    public void onNoMore(CharSequence noMoreMsg);

    public void onNetChange(boolean isConnect);
}
