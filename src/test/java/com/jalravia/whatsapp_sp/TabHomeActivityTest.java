/*
 * Robolectric tests that seed WhatsApp contacts and start the activity. They check which visitors
 * the list shows, the loading dialog, the empty layout and the Load More buttons.
 */
package com.jalravia.whatsapp_sp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;

import com.jalravia.whatsapp_sp.apputils.MaterialConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabHomeActivityTest {

    /**
     * Entries are name=number with an optional account type. G belongs to com.google and is
     * skipped, which leaves the nine contacts C0 to C8.
     */
    static final String CONTACTS = "G=9=com.google,C0=0,C1=1,C2=2,C3=3,C4=4,C5=5,C6=6,C7=7,C8=8";

    @Test
    public void opensOnFirstFiveVisitorsOfWhatsAppContacts() {
        TabHomeActivity activity = Phone.start(CONTACTS);
        assertEquals(9, MaterialConstants.mArrayListWhatsAppContact.size());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Visitors...", shadowOf(dialog).getMessage());
        // Phone.start runs tasks inline, so loading has finished and the dialog is closed by the
        // time this checks it.
        assertFalse(dialog.isShowing());
        assertEquals("C1 1, C2 2, C4 4, C5 5, C7 7, Load More true", Phone.shown(activity));
    }

    @Test
    public void withoutVisitorsShowsHideLayout() {
        TabHomeActivity activity = Phone.start("C0=0");
        assertFalse(activity.findViewById(R.id.profilevisitor_showlayout).isShown());
        assertTrue(activity.findViewById(R.id.profilevisitor_hidelayout).isShown());
    }

    @Test
    public void loadMoreAppendsNextPageAndHidesButton() {
        TabHomeActivity activity = Phone.start(CONTACTS);
        activity.mButtonLoadMoreVisitor.performClick();
        ShadowLooper.idleMainLooper();
        // Detaching and then attaching rebuilds the fragment's view, so the check covers the
        // appended page surviving a new view.
        activity.getSupportFragmentManager().beginTransaction()
                .detach(activity.mProfileVisitorsFragment).attach(activity.mProfileVisitorsFragment)
                .commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals("C1 1, C2 2, C4 4, C5 5, C7 7, C8 8, Load More false", Phone.shown(activity));
    }

    @Test
    public void shownAgainRefreshesButtons() {
        TabHomeActivity activity = Phone.start(CONTACTS);
        // The test shows this button by hand so it can see the visibility hint hide it again while
        // the visitor button is shown.
        activity.mButtonLoadMoreVisited.setVisibility(View.VISIBLE);
        activity.mProfileVisitorsFragment.setUserVisibleHint(true);
        assertTrue(activity.mButtonLoadMoreVisitor.isShown());
        assertFalse(activity.mButtonLoadMoreVisited.isShown());
    }
}
