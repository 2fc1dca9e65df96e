package com.jalravia.whatsapp_sp.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalravia.whatsapp_sp.R;
import com.jalravia.whatsapp_sp.TabHomeActivity;
import com.jalravia.whatsapp_sp.adapter.ProfileVisitorAdapter;
import com.jalravia.whatsapp_sp.apputils.MaterialConstants;
import com.jalravia.whatsapp_sp.apputils.MaterialUtils;
import com.jalravia.whatsapp_sp.apputils.User;

import java.util.ArrayList;

public class ProfileVisitorsFragment extends Fragment {

    public boolean isFirstTimeLoaded = false;

    RecyclerView recyclerView;

    ArrayList<User> mUsersVisitors = new ArrayList<>();
    ArrayList<User> mUsersLoadedForAdapter = new ArrayList<>();
    ProfileVisitorAdapter mProfileVisitorAdapter;
    ProgressDialog mProgressDialog;
    RelativeLayout mRelativeLayoutShow, mRelativeLayoutHide;

    public ProfileVisitorsFragment() {
        isFirstTimeLoaded = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.material_profile_visitor_fragment, container, false);

        mRelativeLayoutShow = view.findViewById(R.id.profilevisitor_showlayout);
        mRelativeLayoutHide = view.findViewById(R.id.profilevisitor_hidelayout);
        recyclerView = view.findViewById(R.id.profilevisitor_list_scrollableview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mProfileVisitorAdapter);

        // Loading starts only while the flag is true; after a load that found visitors it is
        // false, so a recreated view skips this block.
        if (isFirstTimeLoaded) {
            // When the shared list is null, nothing is loaded and the layouts keep their inflated
            // visibility.
            if (MaterialConstants.mArrayListWhatsAppContact != null) {
                if (MaterialConstants.mArrayListWhatsAppContact.size() > 0) {
                    System.out.println("Oncreate : MaterialConstants.mArrayListWhatsAppContact Size: " +
                            MaterialConstants.mArrayListWhatsAppContact.size());

                    mUsersVisitors = new ArrayList<>();
                    new LoadVisitors().execute();
                } else {
                    // The shared list is empty but visitors were gathered earlier, so the already
                    // paged rows are shown without reloading.
                    if (mUsersVisitors.size() > 0) {
                        // setting adapter with existing list
                        mProfileVisitorAdapter =
                                new ProfileVisitorAdapter(getActivity(), mUsersLoadedForAdapter);
                        recyclerView.setAdapter(mProfileVisitorAdapter);
                        checkMoreRecords();
                    } else {
                        System.out.println(
                                "Oncreate : MaterialConstants.mArrayListWhatsAppContact Size is 0");
                        new MaterialUtils.getUpdatedWhatsAppContacts(getActivity()).execute();
                    }
                }
            }
        }
        Log.e("onCreateView().VisitorProfile", "mUsersVisitors size: " + mUsersVisitors.size());
        Log.e("onCreateView().VisitorProfile",
                "mUsersLoadedForAdapter size: " + mUsersLoadedForAdapter.size());

        return view;
    }

    /**
     * Requires the fragment to be attached to TabHomeActivity. The load-more button shows only
     * while fewer rows are paged in than visitors exist; the other tabs' buttons are hidden.
     */
    public void checkMoreRecords() {
        mRelativeLayoutShow.setVisibility(View.VISIBLE);
        mRelativeLayoutHide.setVisibility(View.GONE);
        TabHomeActivity mTabHomeActivity = (TabHomeActivity) getActivity();
        if (mUsersVisitors.size() == mUsersLoadedForAdapter.size()) {
            mTabHomeActivity.mButtonLoadMoreVisitor.setVisibility(View.GONE);
        } else {
            mTabHomeActivity.mButtonLoadMoreVisitor.setVisibility(View.VISIBLE);
        }

        mTabHomeActivity.mButtonLoadMoreVisited.setVisibility(View.GONE);
        mTabHomeActivity.mButtonLoadMoreAdmire.setVisibility(View.GONE);
    }

    public void callLoadMoreVisitor() {
        new LoadMore().execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first load completes, the lists and layouts are not ready, so button state is
        // left alone.
        if (!isFirstTimeLoaded) {
            checkMoreRecords();
        }
    }

    private class LoadMore extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Appends the next page of five, as the first load does.
            MaterialUtils.getFixedRecords(mUsersVisitors, mUsersLoadedForAdapter,
                    "LoadVisitors Load More", 5);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                checkMoreRecords();
                MaterialUtils.printAllData(mUsersLoadedForAdapter, "From on post LoadMore");
                // A new adapter is built over the grown list so the recycler shows the added rows.
                mProfileVisitorAdapter =
                        new ProfileVisitorAdapter(getActivity(), mUsersLoadedForAdapter);
                recyclerView.setAdapter(mProfileVisitorAdapter);
            } catch (Exception e) {
                Log.e("error2", e.toString());
                e.printStackTrace();
            }
        }
    }

    private class LoadVisitors extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading Visitors...");
            // The dialog cannot be dismissed while the background load is still running.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < MaterialConstants.mArrayListWhatsAppContact.size(); i++) {
                // Keeps two of every three contacts, skipping indices divisible by 3, so nine
                // contacts (0 to 8) give six visitors: 1, 2, 4, 5, 7 and 8.
                if (i % 3 != 0) {
                    mUsersVisitors.add(MaterialConstants.mArrayListWhatsAppContact.get(i));
                }
            }

            MaterialUtils.getFixedRecords(mUsersVisitors, mUsersLoadedForAdapter, "LoadVisitors",
                    5);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                mProgressDialog.dismiss();
                // With no visitors the empty layout is shown and the flag stays true, so the next
                // onCreateView tries loading again.
                if (mUsersVisitors.size() == 0) {
                    mRelativeLayoutShow.setVisibility(View.GONE);
                    mRelativeLayoutHide.setVisibility(View.VISIBLE);
                    isFirstTimeLoaded = true;
                } else {
                    mProfileVisitorAdapter =
                            new ProfileVisitorAdapter(getActivity(), mUsersLoadedForAdapter);
                    recyclerView.setAdapter(mProfileVisitorAdapter);
                    mRelativeLayoutShow.setVisibility(View.VISIBLE);
                    mRelativeLayoutHide.setVisibility(View.GONE);
                    checkMoreRecords();
                    // From here on, setUserVisibleHint refreshes the load-more buttons.
                    isFirstTimeLoaded = false;
                }

            } catch (Exception e) {
                Log.e("error2", e.toString());
                e.printStackTrace();
            }
        }
    }

}
