/*
 * Seeds contact rows from a comma list of name=number entries, where the optional account type
 * defaults to com.whatsapp. It then starts the activity with AsyncTasks run inline.
 */
package com.jalravia.whatsapp_sp;

import android.content.ContentValues;
import android.provider.ContactsContract.Data;
import android.view.ViewGroup;
import android.widget.TwoLineListItem;

import com.jalravia.whatsapp_sp.apputils.MaterialConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Stand-in for the phone, the app's start: fills the contacts stand-in and runs the app. */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static TabHomeActivity start(String contacts) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MaterialConstants.mArrayListWhatsAppContact.clear();
        ContactsProvider provider =
                Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        for (String contact : contacts.split(",")) {
            String[] parts = (contact + "=com.whatsapp").split("=");
            ContentValues values = new ContentValues();
            values.put("display_name", parts[0]);
            values.put("data1", parts[1]);
            values.put("account_type", parts[2]);
            provider.insert(Data.CONTENT_URI, values);
        }
        var controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    public static String shown(TabHomeActivity activity) {
        ViewGroup list = activity.findViewById(R.id.profilevisitor_list_scrollableview);
        String shown = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            TwoLineListItem row = (TwoLineListItem) list.getChildAt(i);
            shown += row.getText1().getText() + " " + row.getText2().getText() + ", ";
        }
        return shown + "Load More " + activity.mButtonLoadMoreVisitor.isShown();
    }

    @Test
    public void run() {
        TabHomeActivity activity = start(System.getProperty("contacts"));
        System.out.println(shown(activity));
        activity.mButtonLoadMoreVisitor.performClick();
        ShadowLooper.idleMainLooper();
        System.out.println(shown(activity));
    }
}
