/*
 * Builds a three-tab order list (neworder, applyorder, comporder), each tab backed by its own
 * fragment class, and remembers the newest instance statically.
 */
package com.solreren.familyservice.ui.fragment;

public class WorkerOrderListFragment extends BaseMainFragment {

    private static WorkerOrderListFragment workerOrderListFragment;

    public static WorkerOrderListFragment newInstance(){
        workerOrderListFragment=new WorkerOrderListFragment();
        return workerOrderListFragment;
    }

    @Override
    protected void onSetupTabAdapter(TabsFragmentPagerAdapter adapter) {
            adapter.addTab("未接单", "neworder", NeworderFragment.class, null);
            adapter.addTab("已接单", "applyorder", ApplyorderFragment.class, null);
            adapter.addTab("已完成", "comporder", ComporderFragment.class, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only when it still points at this instance, so
        // destroying an older instance does not drop a newer one.
        if (workerOrderListFragment == this) {
            workerOrderListFragment = null;
        }
    }
}
