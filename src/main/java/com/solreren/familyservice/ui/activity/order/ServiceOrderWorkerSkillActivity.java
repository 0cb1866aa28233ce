/*
 * Shows the services under the category passed in the intent as one tab per child category, and
 * returns the service the user taps to the calling activity. getService loads the child categories
 * into listP, then starts getServiceType, which requests one category's services at a time and
 * appends each answer to listT in the same order. Only when the last category has answered are the
 * SectionsPagerAdapter, the ViewPager and the TabLayout wired up, so every page already has its
 * list. Each page is a PlaceholderFragment whose row tap sets the result and finishes this
 * activity; four text links open AboutActivity with a title and an image address.
 */
package com.solreren.familyservice.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.controller.ServiceController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.ServiceEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.adapter.ProjectsActivityProjectsAdapter;
import com.solreren.familyservice.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderWorkerSkillActivity extends BaseActivity {
    ServiceController serviceController;
    TextView tv_1, tv_2, tv_3, tv_4;
    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Child categories in server order; tab and page i both belong to listP.get(i).
     */
    ArrayList<ServiceEntity> listP;
    /**
     * listT.get(i) is the service list for listP.get(i), so its size is the number of categories
     * that have answered so far.
     */
    ArrayList<ArrayList<ServiceEntity>> listT;
    String categoryId;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    // index of the next category in listP whose services are requested
    int isEnd = 0;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_projects);
    }

    @Override
    protected void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        listP = new ArrayList<>();
        listT = new ArrayList<>();

        mViewPager = (ViewPager) findViewById(R.id.container);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        initTopBarForLeft(getIntent().getStringExtra("categoryName"), R.drawable.btn_back);
    }

    @Override
    protected void initData() {
        categoryId = getIntent().getStringExtra("categoryId");
        serviceController = new ServiceController();
        getService();
    }

    @Override
    protected void initOnClick() {
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        // Each of the four ids sets its own title and image address before starting the intent;
        // any other id matches no case, so nothing starts.
        Intent intent = new Intent(this, AboutActivity.class);
        switch (v.getId()) {
            case R.id.tv_1:
                intent.putExtra("title", getString(R.string.licence1));
                intent.putExtra("URL", "http://files.example/type-pic/SFBZ.png");
                startActivity(intent);
                break;
            case R.id.tv_2:
                intent.putExtra("title", getString(R.string.licence2));
                intent.putExtra("URL", "http://files.example/type-pic/FWBZ.png");
                startActivity(intent);
                break;
            case R.id.tv_3:
                intent.putExtra("title", getString(R.string.licence3));
                intent.putExtra("URL", "http://files.example/type-pic/XHBZ.png");
                startActivity(intent);
                break;
            case R.id.tv_4:
                intent.putExtra("title", getString(R.string.licence4));
                intent.putExtra("URL", "http://files.example/type-pic/ZYSX.png");
                startActivity(intent);
                break;
        }
    }


    /**
     * Requests the child categories of categoryId; a null callback object means a network error,
     * and the loading dialog is hidden after every outcome.
     */
    private void getService() {
        showLoadingDialog(getString(R.string.loading));
        serviceController.getService("http://api.example/eservice/callservice.do", categoryId, getString(R.string.FsGetSonCategoryInfo), new SimpleCallback() {

            @Override
            public void onCallback(Object object) {
                if (object == null) {
                    showShortToast(getString(R.string.neterror));

                } else {
                    ServiceEntity serviceEntity = (ServiceEntity) object;
                    if (serviceEntity.success) {
                        listP.addAll(serviceEntity.outDTO.baseService);
                        // listT is cleared so the per-category lists line up with listP starting
                        // at index 0.
                        listT.clear();
                        // With no child categories the chain never starts, so no adapter or tabs
                        // are created.
                        if (listP.size() > 0) {
                            getServiceType(listP.get(0));
                        }
                    } else {
                        showShortToast(serviceEntity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * The argument must be listP.get(isEnd), because the answer is stored at the next listT slot
     * and isEnd decides when the last one has arrived. Once isEnd reaches listP.size(), further
     * calls do nothing.
     */
    private void getServiceType(ServiceEntity serviceEntity) {
        if (isEnd < listP.size()) {
            String imeil = AppUtil.getIMEI();
            String userId = mConfigDao.getUserId();
            showLoadingDialog(getString(R.string.loading));
            serviceController.getServiceByType("http://api.example/eservice/callservice.do", serviceEntity.categoryId, imeil, userId, getString(R.string.FsGetServiceByType), new SimpleCallback() {

                @Override
                public void onCallback(Object object) {
                    if (object == null) {
                        // A network failure moves isEnd past the end, which stops the chain; the
                        // tabs are then never built.
                        isEnd = listP.size();
                        showShortToast(getString(R.string.neterror));
                        hideLoadingDialog();
                    } else {
                        ServiceEntity serviceEntity1 = (ServiceEntity) object;
                        if (serviceEntity1.success) {
                            listT.add(serviceEntity1.outDTO.serviceList);

                            // Only the last category's answer builds the pager. Example with 3
                            // categories: answers at isEnd 0 and 1 only append, and at isEnd 2
                            // (equal to 3 - 1) listT holds 3 lists and the adapter is created.
                            if (isEnd == (listP.size() - 1)) {
                                // Create the adapter that will return a fragment for each category.
                                mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), listP, listT);

                                // Set up the ViewPager with the sections adapter.
                                mViewPager.setAdapter(mSectionsPagerAdapter);
                                // setupWithViewPager creates the tabs from the adapter's count and
                                // titles, so getTabAt below finds a tab for every index only after
                                // this call.
                                tabLayout.setupWithViewPager(mViewPager);
                                mSectionsPagerAdapter.notifyDataSetChanged();

                                // Replaces each tab's default view with an inflated one showing
                                // the category image, loaded by Glide, and the category name.
                                for (int i = 0; i < listP.size(); i++) {
                                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customview, null);
                                    ImageView iv_tab_icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
                                    Glide.with(getApplicationContext()).load(listP.get(i).categoryImgurl).into(iv_tab_icon);
                                    TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
                                    tv_tab_title.setText(listP.get(i).categoryName);
                                    tabLayout.getTabAt(i).setCustomView(view);
                                }
                            }

                            // The counter advances after the build, so for the last category it
                            // becomes listP.size() and the else branch hides the dialog.
                            isEnd++;

                            if (isEnd < listP.size()) {
                                getServiceType(listP.get(isEnd));
                            } else {
                                hideLoadingDialog();
                            }
                        } else {
                            showShortToast(serviceEntity1.getErrorMsg());
                            // A server-side error also ends the chain by moving isEnd past the
                            // end.
                            isEnd = listP.size();
                            hideLoadingDialog();
                        }
                    }
                }
            });

        }
    }

    /**
     * One page per category, reading the same lists the activity fills, since it stores the
     * references passed in.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        ArrayList<ServiceEntity> listP;
        ArrayList<ArrayList<ServiceEntity>> listT;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList<ServiceEntity> listP, ArrayList<ArrayList<ServiceEntity>> listT) {
            super(fm);
            this.listP = listP;
            this.listT = listT;
        }

        /**
         * A position with no list in listT falls back to the first category's list instead of
         * indexing past the end.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return position > listT.size() - 1 ? PlaceholderFragment.newInstance(listT.get(0)) : PlaceholderFragment.newInstance(listT.get(position));
        }

        @Override
        public int getCount() {
            return listP.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the category name; the superclass value is not used.
            super.getPageTitle(position);
            return listP.get(position).categoryName;
        }
    }


    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment implements ProjectsActivityProjectsAdapter.OnItemClicklistener {

        /**
         * Copy of this page's services made in onCreateView; onClick uses the row position as an
         * index into it.
         */
        List<ServiceEntity> listT;

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given service list.
         */
        public static PlaceholderFragment newInstance(ArrayList<ServiceEntity> listT) {
            // The list travels in the arguments bundle as a Serializable, so the framework can
            // rebuild the fragment with the same list through the empty constructor.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putSerializable("list", listT);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_projects, container, false);
            RecyclerView recyclerView;
            ProjectsActivityProjectsAdapter adapter;
            LinearLayoutManager linearLayoutManager;
            recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_projects);

            listT = new ArrayList<>();
            // Each new view copies the list from the arguments again, so listT always matches what
            // the adapter shows.
            listT.addAll((ArrayList) getArguments().getSerializable("list"));
            adapter = new ProjectsActivityProjectsAdapter(getActivity(), listT);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            return rootView;
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }

        /**
         * Sends the tapped service back to the hosting activity's caller with result code
         * REQ_SERVICEBYTYPE and closes the hosting activity.
         */
        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent();
            intent.putExtra("serviceEntity", listT.get(position));
            getActivity().setResult(ReqCode.REQ_SERVICEBYTYPE, intent);
            getActivity().finish();
        }
    }
}
