/*
 * Builds the screen in code: a vertical column of three hidden Load More buttons above a one-page
 * ViewPager whose only page is a ProfileVisitorsFragment. The activity keeps a reference to that
 * fragment when it attaches and sends clicks on the visitor button to it.
 */
package com.jalravia.whatsapp_sp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalravia.whatsapp_sp.fragment.ProfileVisitorsFragment;

public class TabHomeActivity extends FragmentActivity {

    public Button mButtonLoadMoreVisitor, mButtonLoadMoreVisited, mButtonLoadMoreAdmire;
    /**
     * Set in onAttachFragment. The click listener reads it when the button is clicked, not when
     * the listener is registered.
     */
    ProfileVisitorsFragment mProfileVisitorsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mButtonLoadMoreVisitor = addButton(layout);
        mButtonLoadMoreVisited = addButton(layout);
        mButtonLoadMoreAdmire = addButton(layout);
        mButtonLoadMoreVisitor.setOnClickListener(v -> mProfileVisitorsFragment.callLoadMoreVisitor());

        ViewPager viewPager = new ViewPager(this);
        // FragmentPagerAdapter tags its pages with the container id, so the pager needs an id
        // before the adapter adds fragments.
        viewPager.setId(R.id.tabhome_viewpager);
        layout.addView(viewPager);
        setContentView(layout);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ProfileVisitorsFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    Button addButton(LinearLayout layout) {
        Button button = new Button(this);
        button.setText("Load More");
        // Every button starts GONE, and nothing in this class makes one visible.
        button.setVisibility(View.GONE);
        layout.addView(button);
        return button;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Every attached fragment is cast. This holds while the pager's single page is the only
        // fragment added.
        mProfileVisitorsFragment = (ProfileVisitorsFragment) fragment;
    }
}
