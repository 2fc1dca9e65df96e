/*
 * Loads WhatsApp-account phone contacts into the shared list on a background thread and recreates
 * the activity once any exist. It also copies one list into another page by page and logs a list.
 */
package com.jalravia.whatsapp_sp.apputils;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import java.util.ArrayList;

public class MaterialUtils {

    public static class getUpdatedWhatsAppContacts extends AsyncTask<Void, Void, Void> {

        Activity mActivity;

        public getUpdatedWhatsAppContacts(Activity activity) {
            mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Selects phone rows whose raw contact has account type com.whatsapp. It projects the
            // name, then the number, to match getString(0) and getString(1).
            Cursor cursor = mActivity.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, RawContacts.ACCOUNT_TYPE + " = ?",
                    new String[]{"com.whatsapp"}, null);
            while (cursor.moveToNext()) {
                // Appends without clearing, so a second run duplicates every contact.
                MaterialConstants.mArrayListWhatsAppContact
                        .add(new User(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (MaterialConstants.mArrayListWhatsAppContact.size() > 0) {
                mActivity.recreate();
            }
        }
    }

    public static void getFixedRecords(ArrayList<User> all, ArrayList<User> loaded, String tag,
                                       int count) {
        // With all holding 9 and loaded empty, count 5 gives end 5 and copies all[0..5). The next
        // call gives end min(10, 9) = 9 and copies the last 4. loaded must be a prefix of all.
        int end = Math.min(loaded.size() + count, all.size());
        Log.d(tag, "loaded " + end);
        loaded.addAll(all.subList(loaded.size(), end));
    }

    public static void printAllData(ArrayList<User> list, String tag) {
        for (User user : list) {
            Log.d(tag, user.name + " " + user.number);
        }
    }
}
